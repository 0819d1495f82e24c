/*
 * Mod entry point that, when constructed, registers Config.SPEC as a common config so the loader
 * can fill it.
 */
package com.miriria.forgemodtest;

import net.minecraftforge.fml.ModLoadingContext;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.config.ModConfig;

@Mod("custombooks")
public class CustomBooks {
    public CustomBooks() {
        ModLoadingContext.get().registerConfig(ModConfig.Type.COMMON, Config.SPEC);
    }
}

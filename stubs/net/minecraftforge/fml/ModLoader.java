// Stand-in for Forge's mod loader.
package net.minecraftforge.fml;

import com.electronwill.nightconfig.core.file.FileConfig;
import com.electronwill.nightconfig.core.file.FileNotFoundAction;
import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.lang.reflect.Modifier;
import java.nio.file.Path;
import java.util.Scanner;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.event.config.ModConfigEvent;

public class ModLoader {
    public static void loadConfigs(Path file, Class<?>... classes) throws Exception {
        FileConfig config = FileConfig.builder(file).onFileNotFound(FileNotFoundAction.READ_NOTHING).build();
        config.load();
        ModLoadingContext.SPECS.forEach(spec -> spec.load(config));
        for (Class<?> type : classes) {
            Mod.EventBusSubscriber subscriber = type.getAnnotation(Mod.EventBusSubscriber.class);
            for (Method method : type.getDeclaredMethods()) {
                if (subscriber != null && subscriber.bus() == Mod.EventBusSubscriber.Bus.MOD
                        && method.isAnnotationPresent(SubscribeEvent.class) && Modifier.isStatic(method.getModifiers())) {
                    method.setAccessible(true);
                    // Each matching method gets a plain ModConfigEvent whatever its parameter
                    // type, whereas Forge posts Loading or Reloading events only to listeners
                    // declared for them.
                    method.invoke(null, new ModConfigEvent());
                }
            }
        }
    }

    public static void main(String[] args) throws Exception {
        Class<?>[] classes = new Class<?>[args.length];
        for (int i = 0; i < args.length; i++) {
            classes[i] = Class.forName(args[i]);
        }
        classes[0].getConstructor().newInstance();
        Path file = Path.of("config", classes[0].getAnnotation(Mod.class).value() + "-common.toml");
        Scanner input = new Scanner(System.in);
        do {
            loadConfigs(file, classes);
            for (Class<?> type : classes) {
                for (Field field : type.getFields()) {
                    if (Modifier.isStatic(field.getModifiers())) {
                        System.out.println(field.getName() + " = " + field.get(null));
                    }
                }
            }
        } while (input.hasNextLine() && input.nextLine() != null);
    }
}

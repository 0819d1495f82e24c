// Stand-in for Forge's ForgeConfigSpec.
package net.minecraftforge.common;

import com.electronwill.nightconfig.core.Config;
import com.electronwill.nightconfig.core.ConfigSpec;
import java.util.List;
import java.util.function.Predicate;

public class ForgeConfigSpec {
    private final ConfigSpec spec = new ConfigSpec();
    private Config config;

    public void load(Config config) {
        spec.correct(config);
        this.config = config;
    }

    public static class Builder {
        private final ForgeConfigSpec built = new ForgeConfigSpec();

        /**
         * The comment is discarded here, whereas Forge's builder attaches it to the next value it
         * defines.
         */
        public Builder comment(String comment) {
            return this;
        }

        public IntValue defineInRange(String path, int defaultValue, int min, int max) {
            built.spec.defineInRange(path, defaultValue, min, max);
            return value(path, new IntValue());
        }

        public DoubleValue defineInRange(String path, double defaultValue, double min, double max) {
            built.spec.defineInRange(path, defaultValue, min, max);
            return value(path, new DoubleValue());
        }

        public <T> ConfigValue<List<? extends T>> defineListAllowEmpty(
                String path, List<? extends T> defaultValue, Predicate<Object> elementValidator) {
            built.spec.defineList(path, defaultValue, elementValidator);
            return value(path, new ConfigValue<>());
        }

        private <V extends ConfigValue<?>> V value(String path, V value) {
            value.spec = built;
            value.path = path;
            return value;
        }

        public ForgeConfigSpec build() {
            return built;
        }
    }

    public static class ConfigValue<T> {
        ForgeConfigSpec spec;
        String path;

        public T get() {
            return spec.config.get(path);
        }
    }

    public static class IntValue extends ConfigValue<Integer> {
    }

    public static class DoubleValue extends ConfigValue<Double> {
    }
}

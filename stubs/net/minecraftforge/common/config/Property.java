// Stand-in for Forge: one entry of a Configuration.
package net.minecraftforge.common.config;

public class Property {
    private final Configuration config;
    private final String name;

    Property(Configuration config, String name) {
        this.config = config;
        this.name = name;
    }

    String getString() {
        return config.values.getProperty(name);
    }

    public void set(int value) {
        set(String.valueOf(value));
    }

    public void set(boolean value) {
        set(String.valueOf(value));
    }

    private void set(String value) {
        // Only a differing value marks a change; Forge marks any set.
        if (!value.equals(getString())) {
            config.values.setProperty(name, value);
            config.changed = true;
        }
    }
}

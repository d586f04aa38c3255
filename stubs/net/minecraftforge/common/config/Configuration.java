// Stand-in for Forge: a config file of category.key=value entries, kept by java.util.Properties.
package net.minecraftforge.common.config;

import java.io.File;
import java.io.FileReader;
import java.io.FileWriter;
import java.io.IOException;
import java.io.Reader;
import java.io.UncheckedIOException;
import java.io.Writer;
import java.util.Properties;

public class Configuration {
    final Properties values = new Properties();
    boolean changed;
    private final File file;

    public Configuration(File file) {
        // Forge's constructor also loads the file; this one does not, so load must come first.
        this.file = file;
    }

    public void load() {
        values.clear();
        if (file.exists()) {
            try (Reader in = new FileReader(file)) {
                values.load(in);
            } catch (IOException e) {
                throw new UncheckedIOException(e);
            }
        }
        changed = false;
    }

    public void save() {
        try (Writer out = new FileWriter(file)) {
            values.store(out, null);
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
        changed = false;
    }

    public boolean hasChanged() {
        return changed;
    }

    public Property get(String category, String key, int defaultValue) {
        return get(category, key, String.valueOf(defaultValue));
    }

    public Property get(String category, String key, boolean defaultValue) {
        return get(category, key, String.valueOf(defaultValue));
    }

    private Property get(String category, String key, String defaultValue) {
        String name = category + "." + key;
        if (values.getProperty(name) == null) {
            values.setProperty(name, defaultValue);
            changed = true;
        }
        return new Property(this, name);
    }

    /** A stored value outside min..max is clamped; one that is not a number takes the default. */
    public int getInt(String name, String category, int defaultValue, int minValue, int maxValue, String comment) {
        int value;
        try {
            value = Integer.parseInt(get(category, name, defaultValue).getString());
        } catch (NumberFormatException e) {
            value = defaultValue;
        }
        // The comment is ignored here; Forge stores it and writes it into the file.
        return Math.max(minValue, Math.min(maxValue, value));
    }

    public boolean getBoolean(String name, String category, boolean defaultValue, String comment) {
        return Boolean.parseBoolean(get(category, name, defaultValue).getString());
    }
}

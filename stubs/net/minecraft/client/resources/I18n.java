// Stand-in for the game: translations from the loaded mods' en_us.lang files (key=value lines).
package net.minecraft.client.resources;

import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.util.Properties;

public class I18n {
    private static final Properties translations = new Properties();

    public static String func_135052_a(String key, Object... args) {
        String value = translations.getProperty(key);
        return value == null ? key : String.format(value, args);
    }

    /** Loads the lang file of the mod with this id, as the game does for each loaded mod. */
    public static void load(String modid) throws IOException {
        try (InputStream in = I18n.class.getResourceAsStream("/assets/" + modid + "/lang/en_us.lang")) {
            if (in != null) {
                translations.load(new InputStreamReader(in, StandardCharsets.UTF_8));
            }
        }
    }
}

/*
 * Runs the mod in its own JVM under standin.Runner, using this JVM's java binary and class path,
 * with a fresh temporary folder as the working directory, so each test reads and writes its own
 * config file. As a JUnit rule the folder exists only while a test runs, and writeConfig must come
 * before play for the mod to read it.
 */
package com.example.DaysCounterMod;

import static org.junit.Assert.assertEquals;

import java.io.BufferedReader;
import java.io.File;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.OutputStreamWriter;
import java.io.Writer;
import java.nio.file.Files;
import java.util.regex.Pattern;
import java.util.stream.Collectors;

import org.junit.rules.TemporaryFolder;

/**
 * Starts the mod in the stand-in game's runner, in a new folder for each test, and types lines to
 * it.
 */
public class Game extends TemporaryFolder {

    public Game() {
        // The folder is made under the current working directory, not the system temp folder.
        super(new File("."));
    }

    /** Plays these lines in a new game and returns what it printed. */
    public String play(String... lines) throws Exception {
        Process game = new ProcessBuilder(new File(System.getProperty("java.home"), "bin/java").getPath(), "-cp",
                System.getProperty("java.class.path"), "standin.Runner", DaysCounterMod.class.getName())
                .directory(getRoot()).redirectError(ProcessBuilder.Redirect.INHERIT).start();
        try (Writer in = new OutputStreamWriter(game.getOutputStream())) {
            // Closing the writer ends the child's standard input, which ends the Runner's read
            // loop.
            in.write(String.join("\n", lines));
        }
        // Lines are joined with \n and a trailing \n is added, so a check may end with \n even on
        // the last line.
        String out = new BufferedReader(new InputStreamReader(game.getInputStream())).lines()
                .collect(Collectors.joining("\n", "", "\n"));
        assertEquals(0, game.waitFor());
        return out;
    }

    private File configFile() {
        return new File(getRoot(), "config/dayscountermod.cfg");
    }

    public void writeConfig(String entries) throws IOException {
        configFile().getParentFile().mkdirs();
        Files.write(configFile().toPath(), entries.getBytes());
    }

    public String config() throws IOException {
        return new String(Files.readAllBytes(configFile().toPath()));
    }

    /**
     * Limit -1 keeps trailing empty pieces, so a match at the very end counts: "x;y;" split on ";"
     * gives 3 pieces, count 2.
     */
    public static int count(String out, String text) {
        return out.split(Pattern.quote(text), -1).length - 1;
    }
}

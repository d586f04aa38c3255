/*
 * Each test feeds Game a script that hits a limit or gives bad input, then checks the printed
 * lines or the saved config to see that the state stayed in range or did not change.
 */
package com.example.DaysCounterMod;

import static com.example.DaysCounterMod.Game.count;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.Rule;
import org.junit.Test;

/** The rules and error paths that the jobs rest on. */
public class RulesTest {

    @Rule
    public final Game game = new Game();

    @Test
    public void badCommandArgumentsGetTheirOwnMessagesAndChangeNothing() throws Exception {
        // Eight chat lines: six refusals, the welcome at start and the day change at 24000. The
        // render shows the defaults kept, with white text at 85.
        String out = game.play("/sethud 10", "/sethud a b", "/dayscolor", "/dayscolor #fff", "/dayscolor 1000000",
                "/daymessages maybe", "render", "time 23999", "tick");
        assertTrue(out.contains("[CHAT] Usage: /sethud <x> <y>\n[CHAT] The coordinates must be whole numbers.\n"
                + "[CHAT] Usage: /dayscolor <hex>, for example /dayscolor FF8800\n"
                + "[CHAT] The colour must be hex digits without # or 0x, for example FF8800.\n"
                + "[CHAT] The colour must lie between 000000 and FFFFFF.\n[CHAT] Usage: /daymessages <on|off>\n"
                + "[DRAW] rect 49,49 151,61 #FF000000\n"));
        assertTrue(out.contains("[DRAW] text \"Day 0\" 85,50 #FFFFFF\n"));
        assertEquals(8, count(out, "[CHAT]"));
    }

    @Test
    public void styleKeyPressedWhileHiddenIsIgnored() throws Exception {
        // Key 36 pressed while hidden changes nothing, so the HUD shown again still draws the
        // default background.
        String out = game.play("press 35", "press 36", "press 35", "render");
        assertFalse(out.contains("style"));
        assertTrue(out.contains("[DRAW] rect 50,50 150,60 #80000000\n"));
    }

    @Test
    public void movementStopsAtTheScreenEdge() throws Exception {
        game.play("hold 205", "hold 208", "tick 100", "leave");
        assertTrue(game.config().contains("General.defaultHudX=330"));
        assertTrue(game.config().contains("General.defaultHudY=230"));
    }

    @Test
    public void outOfRangeConfigValuesAreClampedOnStart() throws Exception {
        game.writeConfig("General.defaultHudX=5000\nGeneral.defaultFontColor=-5\n");
        // The stored x of 5000 is clamped to the config maximum of 1000 and saved back, while
        // drawing keeps the box on screen, with the text at 327 + 35 = 362. The colour -5 is
        // clamped to 0, black.
        String out = game.play("render", "leave");
        assertTrue(out.contains("[DRAW] text \"Day 0\" 362,50 #000000\n"));
        assertTrue(game.config().contains("General.defaultHudX=1000"));
    }

    @Test
    public void noSecondNewDayMessageOnTheSameDay() throws Exception {
        // The second tick and the sleep fall on the same day as the change at 24000, so only the
        // welcome and one day message appear.
        String out = game.play("time 23999", "tick", "tick", "sleep", "tick");
        assertEquals(2, count(out, "[CHAT]"));
    }
}

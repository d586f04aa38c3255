/*
 * Each test plays a short script through Game in a fresh folder, then checks the chat and draw
 * lines printed and the config left behind. The numbers assume the Runner's 427 by 240 screen, a
 * font 6 px wide and 9 px high, a 100 by 10 box at 50, 50 by default and 24000 ticks a day; the
 * scripts use 35 as the HUD key and 36 as the style key.
 */
package com.example.DaysCounterMod;

import static com.example.DaysCounterMod.Game.count;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.Rule;
import org.junit.Test;

/** One test for each job a player starts, in the order of the job list. */
public class JobsTest {

    @Rule
    public final Game game = new Game();

    @Test
    public void loadLogsCreatesTheConfigAndRegistersKeysCommandsAndListener() throws Exception {
        // No tick follows the key, so the saved hudEnabled=true is the default written when the
        // config was created, not the toggled value.
        String out = game.play("press 35", "/daymessages maybe");
        assertTrue(out.contains("[INFO] Days Counter Mod is initializing.\n"));
        assertTrue(out.contains("[CHAT] Days HUD disabled.\n[CHAT] Usage: /daymessages <on|off>\n"));
        assertTrue(game.config().contains("General.hudEnabled=true"));
    }

    @Test
    public void configSettingsAndKeyCodesAreReadOnStart() throws Exception {
        game.writeConfig("General.hudEnabled=false\nGeneral.transparentStyle=true\nKeybindings.toggleHUDKey=30\n");
        // The file rebinds the toggle to 30, so 35 does nothing and the first render draws nothing
        // while hidden; only the render after 30 draws, as red text alone.
        String out = game.play("press 35", "render", "press 30", "render");
        assertEquals(1, count(out, "[CHAT] Days HUD"));
        assertEquals(1, count(out, "[DRAW]"));
        assertTrue(out.contains("[DRAW] text \"Day 0\" 50,50 #FF0000\n"));
    }

    @Test
    public void defaultStyleDrawsBorderBackgroundFillAndCentredText() throws Exception {
        // Time 888000 is day 37, and the 36 px "Day 37" is centred in the box at 50 + (100 - 36) /
        // 2 = 82. The move to 400, -10 lands at 327, 0, since 427 - 100 = 327 and y stops at 0,
        // and at day 250 the fill spans the whole 100 px.
        String out = game.play("time 888000", "render", "/sethud 400 -10", "time 6000000", "render");
        assertTrue(out.contains("[DRAW] rect 49,49 151,61 #FF000000\n[DRAW] rect 50,50 150,60 #80000000\n"
                + "[DRAW] rect 50,50 87,60 #FF00FF00\n[DRAW] text \"Day 37\" 82,50 #FFFFFF\n"));
        assertTrue(out.contains("[DRAW] rect 327,0 427,10 #FF00FF00\n[DRAW] text \"Day 250\" 356,0 #FFFFFF\n"));
    }

    @Test
    public void transparentStyleDrawsOnlyTheText() throws Exception {
        // The text stays on screen: the 30 px wide, 9 px high "Day 0" moves from 500, 500 to 427 -
        // 30 = 397 and 240 - 9 = 231.
        String out = game.play("press 36", "/sethud 500 500", "render");
        assertTrue(out.contains("[DRAW] text \"Day 0\" 397,231 #FF0000\n"));
        assertFalse(out.contains("[DRAW] rect"));
    }

    @Test
    public void toggleHudKeyHidesTheHudAndSavesOnTheNextTick() throws Exception {
        String out = game.play("press 35", "render", "tick");
        assertTrue(out.contains("[CHAT] Days HUD disabled.\n"));
        assertFalse(out.contains("[DRAW]"));
        assertTrue(game.config().contains("General.hudEnabled=false"));
    }

    @Test
    public void toggleStyleKeySwitchesStyleAndSaves() throws Exception {
        String out = game.play("press 36", "tick");
        assertTrue(out.contains("[CHAT] Days HUD style: transparent.\n"));
        assertTrue(game.config().contains("General.transparentStyle=true"));
    }

    @Test
    public void heldArrowKeyMovesFivePixelsATickAndSavesAtMostOnceASecond() throws Exception {
        // Two ticks move y from 50 to 40, yet the file holds 45: it was saved after the first
        // step, and the second, in the same second, was not.
        String out = game.play("hold 200", "tick 2", "render");
        assertTrue(out.contains("[DRAW] rect 50,40 150,50 #80000000\n"));
        assertTrue(game.config().contains("General.defaultHudY=45"));
    }

    @Test
    public void setHudCommandMovesTheActiveStyleAndSaves() throws Exception {
        String out = game.play("/sethud 10 20", "render");
        assertTrue(out.contains("[CHAT] Default HUD position set to 10, 20.\n"));
        assertTrue(out.contains("[DRAW] rect 10,20 110,30 #80000000\n"));
        assertTrue(game.config().contains("General.defaultHudX=10"));
    }

    @Test
    public void daysColorCommandSetsTheActiveStyleColourAndSaves() throws Exception {
        String out = game.play("/dayscolor ff8800", "render");
        assertTrue(out.contains("[CHAT] Default HUD colour set to ff8800.\n"));
        // 85 = 50 + (100 - 30) / 2 for the 30 px wide "Day 0".
        assertTrue(out.contains("[DRAW] text \"Day 0\" 85,50 #FF8800\n"));
        // The file stores the colour in decimal: 0xFF8800 is written as 16746496.
        assertTrue(game.config().contains("General.defaultFontColor=" + 0xFF8800));
    }

    @Test
    public void dayMessagesCommandTurnsNewDayMessagesOffAndOnInAnyCase() throws Exception {
        // The day change at 24000 falls while messages are off, so the four chat lines are the
        // welcome, the two replies and the change at 48000.
        String out = game.play("/daymessages OFF", "time 23999", "tick", "/daymessages On", "time 47999", "tick");
        assertTrue(out.contains("[CHAT] New day messages disabled.\n[CHAT] New day messages enabled.\n"));
        assertEquals(4, count(out, "[CHAT]"));
        assertTrue(game.config().contains("General.newDayMessages=true"));
    }

    @Test
    public void newDaySendsASayingAtMidnightAndAfterSleepingIntoANewDay() throws Exception {
        // Three chat lines: the welcome, the change at 24000 and the sleep at time 50000, which is
        // in day 2.
        String out = game.play("time 23999", "tick", "time 50000", "sleep", "tick");
        assertEquals(3, count(out, "[CHAT]"));
        assertFalse(out.contains("[CHAT] message."));
    }

    @Test
    public void joinWelcomesOnceUntilTheWorldUnloads() throws Exception {
        String out = game.play("join");
        assertEquals(1, count(out, "[CHAT] Welcome! The Days Counter shows how many days have passed.\n"));
    }

    @Test
    public void leaveSavesAndTheNextWorldStartsAfresh() throws Exception {
        // Five chat lines: two welcomes, two day changes and one toggle. No tick follows key 35,
        // so the saved hudEnabled=false comes from leaving.
        String out = game.play("time 23999", "tick", "leave", "join", "time 23999", "tick", "press 35", "leave");
        assertEquals(2, count(out, "[CHAT] Welcome!"));
        assertEquals(5, count(out, "[CHAT]"));
        assertTrue(game.config().contains("General.hudEnabled=false"));
    }
}

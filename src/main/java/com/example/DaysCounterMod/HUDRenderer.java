/*
 * Draws a client-side counter of the world's day, either as plain text or as a bar filling over
 * the first 100 days, which keys and chat commands toggle, restyle, move and recolour. The
 * constructor loads settings into static fields, builds key bindings from codes in the same
 * config, registers three commands and subscribes itself to the event bus. Key-driven changes only
 * set configDirty, which the tick handler flushes at most once a second, while commands and world
 * unload call saveConfig directly. The tick handler also posts a random chat message when a new
 * day begins.
 */
package com.example.DaysCounterMod;

import java.io.File;
import java.util.Random;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.ScaledResolution;
import net.minecraft.client.renderer.BufferBuilder;
import net.minecraft.client.renderer.GlStateManager;
import net.minecraft.client.renderer.Tessellator;
import net.minecraft.client.renderer.vertex.DefaultVertexFormats;
import net.minecraft.client.resources.I18n;
import net.minecraft.client.settings.KeyBinding;
import net.minecraft.command.CommandBase;
import net.minecraft.command.ICommandSender;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.server.MinecraftServer;
import net.minecraft.util.text.TextComponentString;
import net.minecraftforge.client.ClientCommandHandler;
import net.minecraftforge.client.event.RenderGameOverlayEvent;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.common.config.Configuration;
import net.minecraftforge.event.entity.player.PlayerSleepInBedEvent;
import net.minecraftforge.event.world.WorldEvent;
import net.minecraftforge.fml.client.registry.ClientRegistry;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.common.eventhandler.SubscribeEvent;
import net.minecraftforge.fml.common.gameevent.InputEvent;
import net.minecraftforge.fml.common.gameevent.TickEvent;
import net.minecraftforge.fml.relauncher.Side;
import net.minecraftforge.fml.relauncher.SideOnly;

@Mod.EventBusSubscriber(modid = DaysCounterMod.MODID, value = Side.CLIENT)
@SuppressWarnings("unused")
public class HUDRenderer {

    public static boolean hudEnabled;
    private static KeyBinding toggleHUDKey;
    private static KeyBinding moveHUDUpKey;
    private static KeyBinding moveHUDDownKey;
    private static KeyBinding moveHUDLeftKey;
    private static KeyBinding moveHUDRightKey;
    private static KeyBinding toggleStyleKey;

    /**
     * Each style keeps its own position pair, and commands and movement keys change only the pair
     * of the style active at that moment. Switching style therefore brings back the other pair
     * untouched.
     */
    public static int defaultHudX;
    public static int defaultHudY;
    public static int transparentHudX;
    public static int transparentHudY;
    public static boolean transparentStyle = false;
    public static int transparentFontColor = 0xFF0000; // Default in transparent style
    public static int defaultFontColor = 0xFFFFFF;     // Default in default style
    public static boolean newDayMessages; // New day messages setting

    /**
     * Day number last announced. -1 means none since the last world unload, so any day number
     * compares as new.
     */
    private long lastDay = -1;
    private static final Random random = new Random();
    /**
     * Set by onPlayerSleep and cleared only after a message goes out or on world unload. It lets
     * the tick handler announce a day without waiting for an exact day boundary.
     */
    private boolean playerSlept = false;
    /**
     * Assigned only in the constructor and dereferenced by saveConfig, so saveConfig must not run
     * before a HUDRenderer has been built.
     */
    private static Configuration config;
    private boolean configDirty = false;
    private long lastConfigSaveTime = 0;

    public HUDRenderer() {
        File configDir = new File("config");
        if (!configDir.exists()) {
            configDir.mkdirs();
        }
        File configFile = new File(configDir, "dayscountermod.cfg");
        config = new Configuration(configFile);
        loadConfig(); // Load initial config values
        // Initialize config and keys only after config is loaded
        toggleHUDKey = new KeyBinding("key.toggleHUD", config.getInt("toggleHUDKey", "Keybindings", 35, 0, 255, "Key to toggle HUD"), "key.categories.misc");
        // Key codes come from the Keybindings section, bounded 0 to 255 by getInt. saveConfig
        // writes only the General section, so it never updates these codes.
        moveHUDUpKey = new KeyBinding("key.moveHUDUp", config.getInt("moveHUDUpKey", "Keybindings", 200, 0, 255, "Key to move HUD up"), "key.categories.misc");
        moveHUDDownKey = new KeyBinding("key.moveHUDDown", config.getInt("moveHUDDownKey", "Keybindings", 208, 0, 255, "Key to move HUD down"), "key.categories.misc");
        moveHUDLeftKey = new KeyBinding("key.moveHUDLeft", config.getInt("moveHUDLeftKey", "Keybindings", 203, 0, 255, "Key to move HUD left"), "key.categories.misc");
        moveHUDRightKey = new KeyBinding("key.moveHUDRight", config.getInt("moveHUDRightKey", "Keybindings", 205, 0, 255, "Key to move HUD right"), "key.categories.misc");
        toggleStyleKey = new KeyBinding("key.toggleStyle", config.getInt("toggleStyleKey", "Keybindings", 36, 0, 255, "Key to toggle HUD style"), "key.categories.misc");
        ClientRegistry.registerKeyBinding(toggleHUDKey);
        ClientRegistry.registerKeyBinding(moveHUDUpKey);
        ClientRegistry.registerKeyBinding(moveHUDDownKey);
        ClientRegistry.registerKeyBinding(moveHUDLeftKey);
        ClientRegistry.registerKeyBinding(moveHUDRightKey);
        ClientRegistry.registerKeyBinding(toggleStyleKey);
        ClientCommandHandler.instance.func_71560_a(new DaysColorCommand());
        ClientCommandHandler.instance.func_71560_a(new CommandSetHUD());
        ClientCommandHandler.instance.func_71560_a(new CommandDayMessages());
        MinecraftForge.EVENT_BUS.register(this);
    }

    /**
     * Client command that takes a hex colour for the active style's text. Radix 16 turns "FFAA00"
     * into 0xFFAA00. "-1" parses to -1 and "1000000" to 0x1000000, and the range check rejects
     * both, while text such as "red" lands in the NumberFormatException branch.
     */
    private static class DaysColorCommand extends CommandBase {
        @Override
        public String func_71517_b() {
            return "dayscolor";
        }

        @Override
        public String func_71518_a(ICommandSender sender) {
            return I18n.func_135052_a("command.dayscolor.usage");
        }

        @Override
        public void func_184881_a(MinecraftServer server, ICommandSender sender, String[] args) {
            if (args.length != 1) {
                sender.func_145747_a(new TextComponentString(I18n.func_135052_a("command.dayscolor.invalid_usage")));
                return;
            }

            try {
                int color = Integer.parseInt(args[0], 16);
                if (color >= 0x000000 && color <= 0xFFFFFF) {
                    if (HUDRenderer.transparentStyle) {
                        HUDRenderer.transparentFontColor = color;
                        // The reply echoes the argument as typed, not the parsed value, so "ff" is
                        // shown as "ff" though 0x0000FF is stored.
                        sender.func_145747_a(new TextComponentString(I18n.func_135052_a("command.dayscolor.success_transparent", args[0])));
                    } else {
                        HUDRenderer.defaultFontColor = color;
                        sender.func_145747_a(new TextComponentString(I18n.func_135052_a("command.dayscolor.success_default", args[0])));
                    }
                    HUDRenderer.saveConfig();
                } else {
                    sender.func_145747_a(new TextComponentString(I18n.func_135052_a("command.dayscolor.invalid_range")));
                }
            } catch (NumberFormatException e) {
                sender.func_145747_a(new TextComponentString(I18n.func_135052_a("command.dayscolor.invalid_format")));
            }
        }

        @Override
        public int func_82362_a() {
            return 0; // 0 = all players, 2 = ops only
        }
    }

    /**
     * Nested sethud variant. Unlike the top-level class, it refuses senders whose func_174793_f()
     * is null, demands exactly two arguments and replies with fixed English text.
     */
    private static class CommandSetHUD extends CommandBase {

        @Override
        public String func_71517_b() {
            return "sethud";
        }

        @Override
        public String func_71518_a(ICommandSender sender) {
            return "/sethud <x> <y>";
        }

        @Override
        public void func_184881_a(MinecraftServer server, ICommandSender sender, String[] args) {
            if (sender.func_174793_f() == null) {
                sender.func_145747_a(new TextComponentString("This command can only be used by players in-game"));
                return;
            }

            if (args.length != 2) {
                sender.func_145747_a(new TextComponentString("Usage: /sethud <x> <y>"));
                return;
            }

            try {
                int x = Integer.parseInt(args[0]);
                int y = Integer.parseInt(args[1]);
                if (HUDRenderer.transparentStyle) {
                    HUDRenderer.transparentHudX = x;
                    HUDRenderer.transparentHudY = y;
                } else {
                    HUDRenderer.defaultHudX = x;
                    HUDRenderer.defaultHudY = y;
                }
                // This runs only when both coordinates parsed. No range check is applied, so
                // negative or off-screen values reach the renderer, which clamps them when
                // drawing.
                HUDRenderer.saveConfig();
                sender.func_145747_a(new TextComponentString("HUD position set to (" + x + ", " + y + ")"));
            } catch (NumberFormatException e) {
                sender.func_145747_a(new TextComponentString("Invalid coordinates"));
            }
        }

        @Override
        public int func_82362_a() {
            return 0; // 0 = all players, 2 = ops only
        }
    }

    /**
     * Switches new-day chat messages. "on" and "off" match case-insensitively, so "ON" enables
     * them, and any other or missing argument leaves the setting unchanged.
     */
    private static class CommandDayMessages extends CommandBase {
        @Override
        public String func_71517_b() {
            return "daymessages";
        }

        @Override
        public String func_71518_a(ICommandSender sender) {
            return "/daymessages <on|off>";
        }

        @Override
        public void func_184881_a(MinecraftServer server, ICommandSender sender, String[] args) {
            if (args.length != 1 || (!args[0].equalsIgnoreCase("on") && !args[0].equalsIgnoreCase("off"))) {
                sender.func_145747_a(new TextComponentString(I18n.func_135052_a("command.daymessages.invalid_usage")));
                return;
            }

            HUDRenderer.newDayMessages = args[0].equalsIgnoreCase("on");
            HUDRenderer.saveConfig();
            sender.func_145747_a(new TextComponentString(I18n.func_135052_a("command.daymessages.success", HUDRenderer.newDayMessages ? "enabled" : "disabled")));
        }

        @Override
        public int func_82362_a() {
            return 0; // 0 = all players, 2 = ops only
        }
    }

    /**
     * Reads the nine General settings, each with a default and bounds: positions 0 to 1000 and
     * colours 0x000000 to 0xFFFFFF. The file is written back only when config.hasChanged() reports
     * a change after these reads.
     */
    private void loadConfig() {
        config.load();
        hudEnabled = config.getBoolean("hudEnabled", "General", true, "Enable HUD by default");
        defaultHudX = config.getInt("defaultHudX", "General", 50, 0, 1000, "Default style X position");
        defaultHudY = config.getInt("defaultHudY", "General", 50, 0, 1000, "Default style Y position");
        transparentHudX = config.getInt("transparentHudX", "General", 50, 0, 1000, "Transparent style X position");
        transparentHudY = config.getInt("transparentHudY", "General", 50, 0, 1000, "Transparent style Y position");
        transparentStyle = config.getBoolean("transparentStyle", "General", false, "Use transparent HUD style by default");
        transparentFontColor = config.getInt("transparentFontColor", "General", 0xFF0000, 0x000000, 0xFFFFFF, "Font color for transparent HUD style (hex)");
        defaultFontColor = config.getInt("defaultFontColor", "General", 0xFFFFFF, 0x000000, 0xFFFFFF, "Font color for default HUD style (hex)");
        newDayMessages = config.getBoolean("newDayMessages", "General", true, "Show new day messages in chat");
        if (config.hasChanged()) {
            config.save();
        }
    }

    /**
     * Handles single presses. Each toggle flips a static flag, reports the new state in chat and
     * only marks the config dirty, leaving the write to onClientTick.
     */
    @SubscribeEvent
    public void onKeyInput(InputEvent.KeyInputEvent event) {
        Minecraft mc = Minecraft.func_71410_x();
        if (mc.field_71439_g == null) return;
        if (toggleHUDKey.func_151468_f()) {
            hudEnabled = !hudEnabled;
            mc.field_71439_g.func_145747_a(new TextComponentString(I18n.func_135052_a("message.hud_toggle", hudEnabled ? I18n.func_135052_a("message.enabled") : I18n.func_135052_a("message.disabled"))));
            markConfigDirty();
        }
        // The style key's press is used up either way, so it has no effect while hidden, not even
        // once the HUD is shown again.
        if (toggleStyleKey.func_151468_f() && hudEnabled) {
            transparentStyle = !transparentStyle;
            mc.field_71439_g.func_145747_a(new TextComponentString(I18n.func_135052_a("message.style_toggle", transparentStyle ? I18n.func_135052_a("message.transparent") : I18n.func_135052_a("message.default"))));
            markConfigDirty();
        }
    }

    /**
     * Runs once per client tick at the END phase. With no world or player it skips everything,
     * including any pending config save.
     */
    @SubscribeEvent
    public void onClientTick(TickEvent.ClientTickEvent event) {
        if (event.phase != TickEvent.Phase.END) return;
        Minecraft mc = Minecraft.func_71410_x();
        if (mc.field_71441_e == null || mc.field_71439_g == null) return;

        // Handle new day messages
        if (newDayMessages) {
            long worldTime = mc.field_71441_e.func_72820_D();
            long currentDay = worldTime / 24000;
            // A day is announced when its number differs from lastDay and either the time sits
            // exactly on a day boundary or the player has slept. For example, worldTime 48000
            // gives currentDay 2 with remainder 0, so a message goes out and lastDay becomes 2; at
            // 48001 the number matches and nothing repeats.
            if (currentDay != lastDay && (worldTime % 24000 == 0 || playerSlept)) {
                sendNewDayMessage(mc.field_71439_g);
                lastDay = currentDay;
                playerSlept = false;
            }
        }

        // Handle movement keys
        if (hudEnabled && mc.field_71462_r == null) {
            ScaledResolution res = new ScaledResolution(mc);
            int maxX = res.func_78326_a() - (transparentStyle ? mc.field_71466_p.func_78256_a(I18n.func_135052_a("hud.day", 0)) : 100);
            int maxY = res.func_78328_b() - (transparentStyle ? mc.field_71466_p.field_78288_b : 10);
            // Each tick in which func_151470_d reports true moves the active position 5 units
            // while it is still inside its bound, so it can pass the bound by up to 4. With maxX
            // 327, an X of 325 steps to 330, and onRenderGameOverlay clamps it back when drawing.
            if (moveHUDUpKey.func_151470_d() && (transparentStyle ? transparentHudY > 0 : defaultHudY > 0)) {
                if (transparentStyle) transparentHudY -= 5; else defaultHudY -= 5;
                markConfigDirty();
            }
            if (moveHUDDownKey.func_151470_d() && (transparentStyle ? transparentHudY < maxY : defaultHudY < maxY)) {
                if (transparentStyle) transparentHudY += 5; else defaultHudY += 5;
                markConfigDirty();
            }
            if (moveHUDLeftKey.func_151470_d() && (transparentStyle ? transparentHudX > 0 : defaultHudX > 0)) {
                if (transparentStyle) transparentHudX -= 5; else defaultHudX -= 5;
                markConfigDirty();
            }
            if (moveHUDRightKey.func_151470_d() && (transparentStyle ? transparentHudX < maxX : defaultHudX < maxX)) {
                if (transparentStyle) transparentHudX += 5; else defaultHudX += 5;
                markConfigDirty();
            }
        }

        // Periodically save config if dirty
        long currentTime = System.currentTimeMillis();
        // The first dirty tick saves at once because lastConfigSaveTime starts at 0. After a save
        // at 10,000 ms, a move at 10,500 ms only sets configDirty, and the write happens on the
        // first tick past 11,000 ms.
        if (configDirty && currentTime - lastConfigSaveTime > 1000) { // Save at most once per second
            saveConfig();
            configDirty = false;
            lastConfigSaveTime = currentTime;
        }
    }

    @SubscribeEvent
    @SideOnly(Side.CLIENT)
    public void onWorldLoad(WorldEvent.Load event) {
        Minecraft mc = Minecraft.func_71410_x();
        // The welcome goes out at most once between unloads: only when
        // event.getWorld().field_72995_K is true and the player field is already set. messageSent
        // then blocks repeats on later Load events.
        if (event.getWorld().field_72995_K && mc.field_71439_g != null && !messageSent) {
            mc.field_71439_g.func_145747_a(new TextComponentString(I18n.func_135052_a("message.welcome")));
            messageSent = true;
        }
    }

    @SubscribeEvent
    @SideOnly(Side.CLIENT)
    public void onWorldUnload(WorldEvent.Unload event) {
        if (event.getWorld().field_72995_K) {
            // Saves unconditionally, so changes still waiting on the throttle are written. It also
            // resets the per-session day state so the next world starts from lastDay -1.
            saveConfig(); // Ensure config is saved on world unload
            lastDay = -1;
            playerSlept = false;
            messageSent = false;
        }
    }

    @SubscribeEvent
    @SideOnly(Side.CLIENT)
    public void onPlayerSleep(PlayerSleepInBedEvent event) {
        // Only records the sleep; onClientTick sends the message once the day number differs from
        // lastDay. With messages off, the flag is never set.
        if (event.getEntityPlayer().field_70170_p.field_72995_K && newDayMessages) {
            playerSlept = true;
        }
    }

    private void sendNewDayMessage(EntityPlayer player) {
        // random.nextInt(5) yields 0 to 4, so one of five keys is used; for example, 3 gives
        // "message.new_day_saying_3".
        String sayingKey = "message.new_day_saying_" + random.nextInt(5);
        player.func_145747_a(new TextComponentString(I18n.func_135052_a(sayingKey)));
    }

    /**
     * The day number is world time divided by 24000 with integer division, so worldTime 50000
     * shows day 2. The bar fill is capped at 100 days: day 37 fills 37 of the 100 pixels, and day
     * 250 fills all 100.
     */
    @SubscribeEvent
    @SideOnly(Side.CLIENT)
    public void onRenderGameOverlay(RenderGameOverlayEvent.Text event) {
        if (!hudEnabled) return;
        Minecraft mc = Minecraft.func_71410_x();
        if (mc.field_71441_e == null || mc.field_71439_g == null) return;

        long worldTime = mc.field_71441_e.func_72820_D();
        long days = worldTime / 24000;
        ScaledResolution res = new ScaledResolution(mc);
        int screenWidth = res.func_78326_a();
        int screenHeight = res.func_78328_b();

        int progressBarWidth = 100;
        int progressBarHeight = 10;
        String dayText = I18n.func_135052_a("hud.day", days);
        int textWidth = mc.field_71466_p.func_78256_a(dayText);
        int filledWidth = (int)((Math.min(days, 100) / 100.0F) * progressBarWidth);

        if (transparentStyle) {
            // The position is clamped each frame. A stored X of -20 draws at 0, and on a 427-wide
            // screen with a 40-wide label an X of 500 draws at 387.
            int x = Math.max(0, Math.min(screenWidth - textWidth, transparentHudX));
            int y = Math.max(0, Math.min(screenHeight - mc.field_71466_p.field_78288_b, transparentHudY));
            renderText(mc, x, y, textWidth, mc.field_71466_p.field_78288_b, days, transparentFontColor);
        } else {
            int x = Math.max(0, Math.min(screenWidth - progressBarWidth, defaultHudX));
            int y = Math.max(0, Math.min(screenHeight - progressBarHeight, defaultHudY));
            // Draw background and border
            drawRect(x - 1, y - 1, x + progressBarWidth + 1, y + progressBarHeight + 1, 0xFF000000); // Black border
            drawRect(x, y, x + progressBarWidth, y + progressBarHeight, 0x80000000); // Semi-transparent background
            // Draw fill
            drawRect(x, y, x + filledWidth, y + progressBarHeight, 0xFF00FF00); // Green for progress
            // Draw centered text
            renderText(mc, x, y, progressBarWidth, progressBarHeight, days, defaultFontColor);
        }
    }

    /**
     * Centres the day label in the given box, so a 40-wide label in the 100-wide bar starts 30 to
     * the right of x. Transparent style passes the label's own width and the font height, which
     * makes both offsets 0, so the text starts at the clamped position.
     */
    private void renderText(Minecraft mc, int x, int y, int width, int height, long days, int textColor) {
        String dayText = I18n.func_135052_a("hud.day", days);
        int dayTextWidth = mc.field_71466_p.func_78256_a(dayText);
        int dayTextX = x + (width - dayTextWidth) / 2;
        int dayTextY = y + (height - mc.field_71466_p.field_78288_b) / 2;
        mc.field_71466_p.func_175063_a(dayText, dayTextX, dayTextY, textColor);
    }

    /**
     * Fills a rectangle in one colour given as 0xAARRGGBB, and every vertex gets the same colour.
     * Each byte is scaled to 0..1, so 0x80000000 gives alpha 128/255, about 0.5, with red, green
     * and blue at 0; a colour whose top byte is 0 gets alpha 0.
     */
    private void drawRect(int left, int top, int right, int bottom, int color) {
        Tessellator tessellator = Tessellator.func_178181_a();
        BufferBuilder buffer = tessellator.func_178180_c();
        GlStateManager.func_179147_l();
        GlStateManager.func_179090_x();
        GlStateManager.func_179120_a(770, 771, 1, 0); // GL_SRC_ALPHA, GL_ONE_MINUS_SRC_ALPHA, GL_ONE, GL_ZERO
        float a = (color >> 24 & 0xFF) / 255.0F;
        float r = (color >> 16 & 0xFF) / 255.0F;
        float g = (color >> 8 & 0xFF) / 255.0F;
        float b = (color & 0xFF) / 255.0F;
        buffer.func_181668_a(7, DefaultVertexFormats.field_181706_f);
        buffer.func_181662_b(left, bottom, 0.0D).func_181666_a(r, g, b, a).func_181675_d();
        buffer.func_181662_b(right, bottom, 0.0D).func_181666_a(r, g, b, a).func_181675_d();
        buffer.func_181662_b(right, top, 0.0D).func_181666_a(r, g, b, a).func_181675_d();
        buffer.func_181662_b(left, top, 0.0D).func_181666_a(r, g, b, a).func_181675_d();
        tessellator.func_78381_a();
        GlStateManager.func_179098_w();
        GlStateManager.func_179084_k();
    }

    private boolean messageSent = false;

    private void markConfigDirty() {
        configDirty = true;
    }

    /**
     * Copies the nine General settings from the static fields into config and writes the file. The
     * defaults passed to config.get match those in loadConfig. Called from the commands,
     * onWorldUnload and the throttled tick save.
     */
    public static void saveConfig() {
        config.get("General", "hudEnabled", true).set(hudEnabled);
        config.get("General", "defaultHudX", 50).set(defaultHudX);
        config.get("General", "defaultHudY", 50).set(defaultHudY);
        config.get("General", "transparentHudX", 50).set(transparentHudX);
        config.get("General", "transparentHudY", 50).set(transparentHudY);
        config.get("General", "transparentStyle", false).set(transparentStyle);
        config.get("General", "transparentFontColor", 0xFF0000).set(transparentFontColor);
        config.get("General", "defaultFontColor", 0xFFFFFF).set(defaultFontColor);
        config.get("General", "newDayMessages", true).set(newDayMessages);
        config.save();
    }
}

/*
 * Handles a client command that moves the day-counter HUD. It parses two integer arguments and
 * writes them into the HUDRenderer position pair of whichever style is active, then persists them
 * through HUDRenderer.saveConfig. Each outcome is reported to the sender as localized chat text.
 */
package com.example.DaysCounterMod;

import net.minecraft.client.resources.I18n;
import net.minecraft.command.CommandBase;
import net.minecraft.command.ICommandSender;
import net.minecraft.server.MinecraftServer;
import net.minecraft.util.text.TextComponentString;

@SuppressWarnings("unused")
public class CommandSetHUD extends CommandBase {

    @Override
    public String func_71517_b() {
        return "sethud";
    }

    @Override
    public String func_71518_a(ICommandSender sender) {
        return I18n.func_135052_a("command.sethud.usage");
    }

    @Override
    public void func_184881_a(MinecraftServer server, ICommandSender sender, String[] args) {
        // Fewer than two arguments stops here. A third or later argument is accepted and ignored,
        // so "10 20 30" sets (10, 20).
        if (args.length < 2) {
            sender.func_145747_a(new TextComponentString(I18n.func_135052_a("command.sethud.invalid_usage")));
            return;
        }

        try {
            int x = Integer.parseInt(args[0]);
            int y = Integer.parseInt(args[1]);

            if (HUDRenderer.transparentStyle) {
                HUDRenderer.transparentHudX = x;
                HUDRenderer.transparentHudY = y;
                sender.func_145747_a(new TextComponentString(I18n.func_135052_a("command.sethud.success_transparent", x, y)));
            } else {
                HUDRenderer.defaultHudX = x;
                HUDRenderer.defaultHudY = y;
                sender.func_145747_a(new TextComponentString(I18n.func_135052_a("command.sethud.success_default", x, y)));
            }

            // The save is immediate, not through the renderer's once-a-second dirty flag. It is
            // reached only when both numbers parsed.
            HUDRenderer.saveConfig();
        } catch (NumberFormatException e) {
            sender.func_145747_a(new TextComponentString(I18n.func_135052_a("command.sethud.invalid_coords")));
        }
    }

    @Override
    public int func_82362_a() {
        return 0; // 0 = all players, 2 = ops only
    }
}

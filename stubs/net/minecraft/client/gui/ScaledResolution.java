// Stand-in for the game: the screen in scaled pixels, always 427 x 240.
package net.minecraft.client.gui;

import net.minecraft.client.Minecraft;

public class ScaledResolution {
    public ScaledResolution(Minecraft mc) {
    }

    public int func_78326_a() {
        return 427;
    }

    public int func_78328_b() {
        return 240;
    }
}

// Stand-in for the game: the font, 6 px a character and 9 px a line; drawn text is printed.
package net.minecraft.client.gui;

public class FontRenderer {
    public int field_78288_b = 9;

    public int func_78256_a(String text) {
        return 6 * text.length();
    }

    public int func_175063_a(String text, float x, float y, int color) {
        System.out.printf("[DRAW] text \"%s\" %d,%d #%06X%n", text, (int) x, (int) y, color & 0xFFFFFF);
        return (int) x + func_78256_a(text);
    }
}

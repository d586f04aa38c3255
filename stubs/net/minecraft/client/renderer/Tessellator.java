// Stand-in for the game: draws the buffer's quad by printing its corners and colour.
package net.minecraft.client.renderer;

public class Tessellator {
    private static final Tessellator instance = new Tessellator();
    private final BufferBuilder buffer = new BufferBuilder();

    public static Tessellator func_178181_a() {
        return instance;
    }

    public BufferBuilder func_178180_c() {
        return buffer;
    }

    public void func_78381_a() {
        System.out.printf("[DRAW] rect %d,%d %d,%d #%08X%n", (int) buffer.left, (int) buffer.top, (int) buffer.right, (int) buffer.bottom, buffer.color);
    }
}

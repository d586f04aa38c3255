// Stand-in for the game: collects one quad's bounds and its ARGB colour for the Tessellator.
package net.minecraft.client.renderer;

import net.minecraft.client.renderer.vertex.VertexFormat;

public class BufferBuilder {
    double left, top, right, bottom;
    int color;

    public void func_181668_a(int mode, VertexFormat format) {
        left = top = Double.MAX_VALUE;
        right = bottom = -Double.MAX_VALUE;
    }

    public BufferBuilder func_181662_b(double x, double y, double z) {
        left = Math.min(left, x);
        right = Math.max(right, x);
        top = Math.min(top, y);
        bottom = Math.max(bottom, y);
        return this;
    }

    public BufferBuilder func_181666_a(float r, float g, float b, float a) {
        // Keeps only the last colour set, where the game's buffer stores one per vertex.
        color = Math.round(a * 255) << 24 | Math.round(r * 255) << 16 | Math.round(g * 255) << 8 | Math.round(b * 255);
        return this;
    }

    public void func_181675_d() {
    }
}

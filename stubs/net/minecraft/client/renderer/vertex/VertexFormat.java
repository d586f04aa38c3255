// Stand-in for the game: a vertex layout.
package net.minecraft.client.renderer.vertex;

public class VertexFormat {
}

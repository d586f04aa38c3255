// Stand-in for Forge: one frame of the in-game overlay.
package net.minecraftforge.client.event;

public class RenderGameOverlayEvent {
    public static class Text extends RenderGameOverlayEvent {
    }
}

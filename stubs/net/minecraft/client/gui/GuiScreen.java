// Stand-in for the game: an open screen (none is opened here).
package net.minecraft.client.gui;

public class GuiScreen {
}

// Stand-in for the game: the server, which a client command is never given here.
package net.minecraft.server;

public class MinecraftServer {
}

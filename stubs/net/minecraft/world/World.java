// Stand-in for the game: a world with its time in ticks.
package net.minecraft.world;

public class World {
    public final boolean field_72995_K;
    private long worldTime;

    public World(boolean isRemote) {
        field_72995_K = isRemote;
    }

    public long func_72820_D() {
        return worldTime;
    }

    /** The server's side: sets the world time. */
    public void setWorldTime(long time) {
        worldTime = time;
    }
}

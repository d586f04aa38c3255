// Stand-in for the game: the client's player; every message sent to it is printed as a chat line.
package net.minecraft.client.entity;

import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.util.text.ITextComponent;
import net.minecraft.world.World;

public class EntityPlayerSP extends EntityPlayer {
    public EntityPlayerSP(World world) {
        super(world);
    }

    @Override
    public void func_145747_a(ITextComponent component) {
        System.out.println("[CHAT] " + component.func_150260_c());
    }
}

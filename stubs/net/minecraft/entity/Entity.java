// Stand-in for the game: a thing in a world.
package net.minecraft.entity;

import net.minecraft.command.ICommandSender;
import net.minecraft.world.World;

public abstract class Entity implements ICommandSender {
    public World field_70170_p;

    public Entity(World world) {
        field_70170_p = world;
    }

    @Override
    public Entity func_174793_f() {
        return this;
    }
}

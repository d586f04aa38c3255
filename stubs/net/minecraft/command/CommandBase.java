// Stand-in for the game: a command that needs permission level 4 unless it says otherwise.
package net.minecraft.command;

public abstract class CommandBase implements ICommand {
    public int func_82362_a() {
        return 4;
    }
}

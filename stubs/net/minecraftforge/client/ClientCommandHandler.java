// Stand-in for Forge: the client's chat commands by name; a player may run those of level 0.
package net.minecraftforge.client;

import java.util.Arrays;
import java.util.HashMap;
import java.util.Map;

import net.minecraft.command.CommandBase;
import net.minecraft.command.CommandException;
import net.minecraft.command.ICommand;
import net.minecraft.command.ICommandSender;
import net.minecraft.util.text.TextComponentString;

public class ClientCommandHandler {
    public static final ClientCommandHandler instance = new ClientCommandHandler();
    private final Map<String, ICommand> commands = new HashMap<>();

    public ICommand func_71560_a(ICommand command) {
        commands.put(command.func_71517_b(), command);
        return command;
    }

    /** The game's side: the sender typed this line, such as "/sethud 10 20". */
    public void executeCommand(ICommandSender sender, String line) {
        String[] words = line.substring(1).split(" ");
        ICommand command = commands.get(words[0]);
        // An unknown name gets this chat line here; Forge's handler instead returns 0, so the game
        // sends the line on to the server.
        if (command == null) {
            sender.func_145747_a(new TextComponentString("Unknown command"));
        } else if (command instanceof CommandBase && ((CommandBase) command).func_82362_a() > 0) {
            sender.func_145747_a(new TextComponentString("You do not have permission to use this command."));
        } else {
            try {
                command.func_184881_a(null, sender, Arrays.copyOfRange(words, 1, words.length));
            } catch (CommandException e) {
                sender.func_145747_a(new TextComponentString(String.valueOf(e.getMessage())));
            }
        }
    }
}

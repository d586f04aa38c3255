// Stand-in for the game: a command's failure, told to its sender.
package net.minecraft.command;

public class CommandException extends Exception {
}

// Stand-in for Forge: the loading step in which a mod initializes.
package net.minecraftforge.fml.common.event;

public class FMLInitializationEvent {
}

// Stand-in for Minecraft's StructureManager (handed to pieces, unused by this mod).
package net.minecraft.world.level;

public class StructureManager {
}

// Stand-in for Minecraft's StructurePieceSerializationContext (handed to pieces when saved or loaded).
package net.minecraft.world.level.levelgen.structure.pieces;

public class StructurePieceSerializationContext {
}

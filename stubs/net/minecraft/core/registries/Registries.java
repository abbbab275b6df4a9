// Stand-in for Minecraft's Registries: the registries this mod fills.
package net.minecraft.core.registries;

import net.minecraft.core.Registry;
import net.minecraft.world.level.levelgen.structure.StructureType;
import net.minecraft.world.level.levelgen.structure.pieces.StructurePieceType;

public class Registries {
    public static final Registry<StructureType<?>> STRUCTURE_TYPE = new Registry<>();
    public static final Registry<StructurePieceType> STRUCTURE_PIECE = new Registry<>();
}

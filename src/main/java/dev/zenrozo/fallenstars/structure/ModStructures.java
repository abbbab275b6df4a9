/*
 * Holds the deferred registers for the mod's structure type and structure piece type, plus their
 * two entries, meteor and meteor_piece, under the mod's namespace. FallenStars attaches both
 * registers to the mod bus, and MeteorStructure and MeteorStructurePiece get their types through
 * these holders.
 */
package dev.zenrozo.fallenstars.structure;

import com.mojang.serialization.MapCodec;

import dev.zenrozo.fallenstars.FallenStars;

import net.minecraft.core.registries.Registries;
import net.minecraft.world.level.levelgen.structure.Structure;
import net.minecraft.world.level.levelgen.structure.StructureType;
import net.minecraft.world.level.levelgen.structure.pieces.StructurePieceType;
import net.neoforged.neoforge.registries.DeferredHolder;
import net.neoforged.neoforge.registries.DeferredRegister;

public class ModStructures {

    public static final DeferredRegister<StructureType<?>> STRUCTURE_TYPES =
        DeferredRegister.create(Registries.STRUCTURE_TYPE, FallenStars.MOD_ID);

    public static final DeferredRegister<StructurePieceType> STRUCTURE_PIECE_TYPES =
        DeferredRegister.create(Registries.STRUCTURE_PIECE, FallenStars.MOD_ID);

    public static final DeferredHolder<StructureType<?>, StructureType<MeteorStructure>> METEOR_STRUCTURE =
        STRUCTURE_TYPES.register("meteor", () -> explicitStructureTypeTyping(MeteorStructure.CODEC));

    /**
     * The piece type is MeteorStructurePiece's (context, tag) constructor, which rebuilds saved
     * pieces from NBT.
     */
    public static final DeferredHolder<StructurePieceType, StructurePieceType> METEOR_PIECE =
        STRUCTURE_PIECE_TYPES.register("meteor_piece",
            () -> MeteorStructurePiece::new);

    /**
     * StructureType has one method that returns the codec, so a lambda implements it; the helper
     * fixes T so the result fits StructureType<MeteorStructure>.
     */
    private static <T extends Structure> StructureType<T> explicitStructureTypeTyping(MapCodec<T> structureCodec) {
        return () -> structureCodec;
    }
}

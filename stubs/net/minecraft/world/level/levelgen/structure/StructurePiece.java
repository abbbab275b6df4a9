// Stand-in for Minecraft's StructurePiece: a part of a structure, saved to a tag and placed chunk by chunk.
package net.minecraft.world.level.levelgen.structure;

import net.minecraft.core.BlockPos;
import net.minecraft.core.registries.Registries;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.util.RandomSource;
import net.minecraft.world.level.ChunkPos;
import net.minecraft.world.level.StructureManager;
import net.minecraft.world.level.WorldGenLevel;
import net.minecraft.world.level.chunk.ChunkGenerator;
import net.minecraft.world.level.levelgen.structure.pieces.StructurePieceSerializationContext;
import net.minecraft.world.level.levelgen.structure.pieces.StructurePieceType;

public abstract class StructurePiece {
    private final StructurePieceType type;
    private final BoundingBox boundingBox;

    /**
     * The stub drops genDepth, unlike Minecraft, which keeps it on the piece.
     */
    protected StructurePiece(StructurePieceType type, int genDepth, BoundingBox boundingBox) {
        this.type = type;
        this.boundingBox = boundingBox;
    }

    protected StructurePiece(StructurePieceType type, CompoundTag tag) {
        this(type, 0, new BoundingBox(tag.getIntOr("BB0", 0), tag.getIntOr("BB1", 0), tag.getIntOr("BB2", 0),
            tag.getIntOr("BB3", 0), tag.getIntOr("BB4", 0), tag.getIntOr("BB5", 0)));
    }

    public BoundingBox getBoundingBox() {
        return boundingBox;
    }

    /**
     * The stub saves the box as six ints, BB0 to BB5, and saves no depth; Minecraft writes the box
     * under one BB key and the depth under GD.
     */
    public CompoundTag createTag(StructurePieceSerializationContext context) {
        CompoundTag tag = new CompoundTag();
        tag.putString("id", Registries.STRUCTURE_PIECE.getKey(type));
        int[] box = {boundingBox.minX(), boundingBox.minY(), boundingBox.minZ(), boundingBox.maxX(), boundingBox.maxY(), boundingBox.maxZ()};
        for (int i = 0; i < box.length; i++) tag.putInt("BB" + i, box[i]);
        addAdditionalSaveData(context, tag);
        return tag;
    }

    protected abstract void addAdditionalSaveData(StructurePieceSerializationContext context, CompoundTag tag);

    public abstract void postProcess(WorldGenLevel level, StructureManager structureManager, ChunkGenerator chunkGenerator,
            RandomSource random, BoundingBox box, ChunkPos chunkPos, BlockPos pivot);
}

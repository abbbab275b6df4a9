package dev.zenrozo.fallenstars.structure;

import dev.zenrozo.fallenstars.FallenStars;
import dev.zenrozo.fallenstars.worldgen.MeteorGenerator;

import net.minecraft.core.BlockPos;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.util.RandomSource;
import net.minecraft.world.level.ChunkPos;
import net.minecraft.world.level.StructureManager;
import net.minecraft.world.level.WorldGenLevel;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.chunk.ChunkGenerator;
import net.minecraft.world.level.levelgen.structure.BoundingBox;
import net.minecraft.world.level.levelgen.structure.StructurePiece;
import net.minecraft.world.level.levelgen.structure.pieces.StructurePieceSerializationContext;

/**
 * Structure piece that places actual meteor blocks during structure generation.
 * Also places a beacon at the center with an iron block beneath it.
 */
public class MeteorStructurePiece extends StructurePiece {
    
    private final BlockPos center;
    private final int radius;
    
    public MeteorStructurePiece(BlockPos center, int radius, int genDepth) {
        super(ModStructures.METEOR_PIECE.get(), genDepth, makeBoundingBox(center, radius));
        this.center = center;
        this.radius = radius;
    }
    
    public MeteorStructurePiece(StructurePieceSerializationContext context, CompoundTag nbt) {
        super(ModStructures.METEOR_PIECE.get(), nbt);
        this.center = new BlockPos(
            nbt.getIntOr("cx", 0),
            nbt.getIntOr("cy", 0),
            nbt.getIntOr("cz", 0)
        );
        this.radius = nbt.getIntOr("radius", 2);
    }
    
    private static final int CHAR_WIDTH = 3;
    
    private static BoundingBox makeBoundingBox(BlockPos center, int radius) {
        // Bounding box must cover the sphere + crater + char zone
        int totalRadius = radius + CHAR_WIDTH + 2; // sphere + char + crater size
        int craterDepth = Math.max(2, (int)(radius * 0.5));
        return new BoundingBox(
            center.getX() - totalRadius,
            center.getY() - radius - craterDepth - 1,
            center.getZ() - totalRadius,
            center.getX() + totalRadius,
            center.getY() + radius + 1,
            center.getZ() + totalRadius
        );
    }
    
    @Override
    protected void addAdditionalSaveData(StructurePieceSerializationContext context, CompoundTag nbt) {
        nbt.putInt("cx", center.getX());
        nbt.putInt("cy", center.getY());
        nbt.putInt("cz", center.getZ());
        nbt.putInt("radius", radius);
    }
    
    @Override
    public void postProcess(WorldGenLevel level, StructureManager structureManager, 
            ChunkGenerator chunkGenerator, RandomSource random, BoundingBox box, 
            ChunkPos chunkPos, BlockPos pivot) {
        FallenStars.LOGGER.info("MeteorStructurePiece.postProcess called at center={}, radius={}, chunk={}", 
            center, radius, chunkPos);
        
        // Generate the meteor within this chunk's bounding box
        MeteorGenerator.generate(level, center, radius, random, box);
        
        // Place beacon at the meteor center with iron block beneath it,
        // after the meteor so the sphere does not overwrite them
        if (box.isInside(center)) {
            level.setBlock(center, Blocks.BEACON.defaultBlockState(), 3);
            level.setBlock(center.below(), Blocks.IRON_BLOCK.defaultBlockState(), 3);
        }
    }
}

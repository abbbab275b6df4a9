/*
 * Chooses where a meteor lands during world generation. For each candidate chunk it takes the
 * middle block column, reads the generated surface height, and rejects columns below min_y or
 * whose surface block holds a fluid. It then rolls a radius and returns a stub that adds one
 * MeteorStructurePiece centered on that surface point. The codec reads the usual structure
 * settings plus min_y, and type() links the class to the type registered in ModStructures.
 */
package dev.zenrozo.fallenstars.structure;

import com.mojang.serialization.Codec;
import com.mojang.serialization.MapCodec;
import com.mojang.serialization.codecs.RecordCodecBuilder;

import dev.zenrozo.fallenstars.FallenStars;
import dev.zenrozo.fallenstars.worldgen.MeteorGenerator;

import java.util.Optional;

import net.minecraft.core.BlockPos;
import net.minecraft.world.level.ChunkPos;
import net.minecraft.world.level.NoiseColumn;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.levelgen.Heightmap;
import net.minecraft.world.level.levelgen.structure.Structure;
import net.minecraft.world.level.levelgen.structure.StructureType;

/**
 * The custom meteor structure that spawns meteor impacts.
 */
public class MeteorStructure extends Structure {

    /**
     * min_y may be left out of the structure JSON; it then defaults to 62.
     */
    public static final MapCodec<MeteorStructure> CODEC = RecordCodecBuilder.mapCodec(instance -> 
        instance.group(
            Structure.settingsCodec(instance),
            Codec.INT.fieldOf("min_y").orElse(62).forGetter(s -> s.minY)
        ).apply(instance, MeteorStructure::new)
    );

    private final int minY;

    public MeteorStructure(StructureSettings settings, int minY) {
        super(settings);
        this.minY = minY;
    }

    @Override
    public Optional<GenerationStub> findGenerationPoint(GenerationContext context) {
        ChunkPos chunkPos = context.chunkPos();
        // Every meteor sits on its chunk's middle column, e.g. chunk x 2 gives block x 40 (2 * 16
        // + 8).
        int x = chunkPos.getMiddleBlockX();
        int z = chunkPos.getMiddleBlockZ();

        // Get surface height
        int y = context.chunkGenerator().getFirstOccupiedHeight(
            x, z, Heightmap.Types.WORLD_SURFACE_WG,
            context.heightAccessor(), context.randomState()
        );

        // Don't spawn below minimum Y
        if (y < minY) {
            return Optional.empty();
        }

        // Check we're not in water, lava or any other fluid
        NoiseColumn column = context.chunkGenerator().getBaseColumn(
            x, z, context.heightAccessor(), context.randomState()
        );
        // The block just under y is tested. The fluid-state check also catches blocks other than
        // plain water or lava that hold a fluid.
        BlockState blockAtSurface = column.getBlock(y - 1);
        if (blockAtSurface.is(Blocks.WATER) || blockAtSurface.is(Blocks.LAVA) 
            || !blockAtSurface.getFluidState().isEmpty()) {
            return Optional.empty();
        }

        // The radius comes from the generation context's random, using the same odds as the spawn
        // command.
        int radius = MeteorGenerator.rollMeteorRadius(context.random());
        BlockPos impactCenter = new BlockPos(x, y, z);

        FallenStars.LOGGER.debug("Generating meteor at {} with radius {}", impactCenter, radius);

        // The piece is created only when the stub's builder runs; genDepth 0 marks it as the
        // single top-level piece.
        return Optional.of(new GenerationStub(
            impactCenter,
            builder -> builder.addPiece(new MeteorStructurePiece(impactCenter, radius, 0))
        ));
    }

    @Override
    public StructureType<?> type() {
        return ModStructures.METEOR_STRUCTURE.get();
    }
}

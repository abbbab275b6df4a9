// Stand-in for Minecraft's Structure: settings read from its data file, and where it generates.
package net.minecraft.world.level.levelgen.structure;

import com.google.gson.JsonElement;
import com.mojang.serialization.Codec;
import com.mojang.serialization.codecs.RecordCodecBuilder;

import java.util.Optional;
import java.util.function.Consumer;

import net.minecraft.core.BlockPos;
import net.minecraft.util.RandomSource;
import net.minecraft.world.level.ChunkPos;
import net.minecraft.world.level.LevelHeightAccessor;
import net.minecraft.world.level.chunk.ChunkGenerator;
import net.minecraft.world.level.levelgen.RandomState;
import net.minecraft.world.level.levelgen.structure.pieces.StructurePiecesBuilder;

public abstract class Structure {
    /**
     * Unlike Minecraft's Structure, which keeps its settings on the structure, this stub drops
     * them.
     */
    protected Structure(StructureSettings settings) {
    }

    public static <S extends Structure> RecordCodecBuilder<S, StructureSettings> settingsCodec(RecordCodecBuilder.Instance<S> instance) {
        Codec<String> text = JsonElement::getAsString;
        // This stub reads only biomes and step, both as plain strings, and ignores instance;
        // Minecraft decodes them into a biome set and a generation step.
        return new RecordCodecBuilder<>(json -> new StructureSettings(text.fieldOf("biomes").decode(json), text.fieldOf("step").decode(json)));
    }

    public abstract Optional<GenerationStub> findGenerationPoint(GenerationContext context);

    public abstract StructureType<?> type();

    public record StructureSettings(String biomes, String step) {
    }

    public record GenerationContext(ChunkPos chunkPos, ChunkGenerator chunkGenerator, LevelHeightAccessor heightAccessor,
            RandomState randomState, RandomSource random) {
    }

    public record GenerationStub(BlockPos position, Consumer<StructurePiecesBuilder> generator) {
    }
}

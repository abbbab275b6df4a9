// Stand-in for Minecraft's ChunkGenerator: reads the terrain of the level it is over.
package net.minecraft.world.level.chunk;

import net.minecraft.core.BlockPos;
import net.minecraft.world.level.LevelHeightAccessor;
import net.minecraft.world.level.NoiseColumn;
import net.minecraft.world.level.WorldGenLevel;
import net.minecraft.world.level.levelgen.Heightmap;
import net.minecraft.world.level.levelgen.RandomState;

public class ChunkGenerator {
    private final WorldGenLevel level;

    public ChunkGenerator(WorldGenLevel level) {
        this.level = level;
    }

    public int getFirstOccupiedHeight(int x, int z, Heightmap.Types type, LevelHeightAccessor height, RandomState state) {
        // This scans the blocks actually set and ignores the heightmap type; Minecraft computes
        // this height from terrain noise alone.
        int y = height.getMaxY();
        while (y > height.getMinY() && level.getBlockState(new BlockPos(x, y, z)).isAir()) y--;
        return y;
    }

    public NoiseColumn getBaseColumn(int x, int z, LevelHeightAccessor height, RandomState state) {
        return new NoiseColumn(level, x, z);
    }
}

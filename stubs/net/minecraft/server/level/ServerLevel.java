// Stand-in for Minecraft's ServerLevel: the blocks set over a fixed terrain (land where x >= 0, ocean where x < 0).
package net.minecraft.server.level;

import java.util.HashMap;
import java.util.Map;
import java.util.TreeMap;

import net.minecraft.core.BlockPos;
import net.minecraft.util.RandomSource;
import net.minecraft.world.level.WorldGenLevel;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.state.BlockState;

public class ServerLevel implements WorldGenLevel {
    public final Map<String, Integer> placed = new TreeMap<>();
    private final Map<BlockPos, BlockState> blocks = new HashMap<>();
    private final RandomSource random;

    public ServerLevel(long seed) {
        random = RandomSource.create(seed);
    }

    public RandomSource getRandom() {
        return random;
    }

    @Override
    public BlockState getBlockState(BlockPos pos) {
        // Ignores world height; Minecraft gives void air outside it.
        return blocks.getOrDefault(pos, terrain(pos.getX(), pos.getY()).defaultBlockState());
    }

    private static Block terrain(int x, int y) {
        if (x >= 0) return y > 64 ? Blocks.AIR : y == 64 ? Blocks.GRASS_BLOCK : y >= 61 ? Blocks.DIRT : Blocks.STONE;
        return y > 62 ? Blocks.AIR : y >= 50 ? Blocks.WATER : Blocks.SAND;
    }

    @Override
    public boolean setBlock(BlockPos pos, BlockState state, int flags) {
        // Ignores flags and always returns true; Minecraft returns false when unchanged or outside
        // the world.
        blocks.put(pos, state);
        placed.merge(state.getBlock().toString(), 1, Integer::sum);
        return true;
    }
}

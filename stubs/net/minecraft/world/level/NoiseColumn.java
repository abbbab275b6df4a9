// Stand-in for Minecraft's NoiseColumn: one column of a level's blocks.
package net.minecraft.world.level;

import net.minecraft.core.BlockPos;
import net.minecraft.world.level.block.state.BlockState;

public record NoiseColumn(WorldGenLevel level, int x, int z) {
    public BlockState getBlock(int y) {
        return level.getBlockState(new BlockPos(x, y, z));
    }
}

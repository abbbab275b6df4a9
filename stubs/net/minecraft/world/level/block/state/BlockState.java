// Stand-in for Minecraft's BlockState: one per block.
package net.minecraft.world.level.block.state;

import net.minecraft.tags.TagKey;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.material.FluidState;

public class BlockState {
    private final Block block;
    private final FluidState fluidState;

    public BlockState(Block block, boolean fluid) {
        this.block = block;
        this.fluidState = new FluidState(!fluid);
    }

    public Block getBlock() {
        return block;
    }

    public boolean is(Block other) {
        return block == other;
    }

    public boolean is(TagKey<Block> tag) {
        return tag.values().contains(block);
    }

    public boolean isAir() {
        // Only AIR counts here; in Minecraft, isAir also covers cave and void air.
        return block == Blocks.AIR;
    }

    public FluidState getFluidState() {
        return fluidState;
    }
}

// Stand-in for Minecraft's BlockTags, with a few fitting members each.
package net.minecraft.tags;

import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.Blocks;

import java.util.Set;

public class BlockTags {
    public static final TagKey<Block> DIRT = new TagKey<>(Set.of(Blocks.DIRT, Blocks.GRASS_BLOCK, Blocks.PODZOL, Blocks.MUD));
    public static final TagKey<Block> STONE_ORE_REPLACEABLES = new TagKey<>(Set.of(Blocks.STONE, Blocks.GRANITE, Blocks.TUFF));
}

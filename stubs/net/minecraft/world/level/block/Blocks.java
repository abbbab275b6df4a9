// Stand-in for Minecraft's Blocks: the blocks this mod names.
package net.minecraft.world.level.block;

public class Blocks {
    /**
     * Each block has a single state; in Minecraft, water, basalt and fire have many property-based
     * states.
     */
    public static final Block AIR = of("air"), STONE = of("stone"), GRANITE = of("granite"), DIORITE = of("diorite"),
        ANDESITE = of("andesite"), DEEPSLATE = of("deepslate"), CALCITE = of("calcite"), TUFF = of("tuff"),
        GRASS_BLOCK = of("grass_block"), DIRT = of("dirt"), COARSE_DIRT = of("coarse_dirt"), PODZOL = of("podzol"),
        ROOTED_DIRT = of("rooted_dirt"), MUD = of("mud"), MUDDY_MANGROVE_ROOTS = of("muddy_mangrove_roots"),
        MYCELIUM = of("mycelium"), DIRT_PATH = of("dirt_path"), SAND = of("sand"), RED_SAND = of("red_sand"),
        GRAVEL = of("gravel"), SANDSTONE = of("sandstone"), RED_SANDSTONE = of("red_sandstone"), CLAY = of("clay"),
        SNOW_BLOCK = of("snow_block"), PACKED_ICE = of("packed_ice"), TERRACOTTA = of("terracotta"),
        WHITE_TERRACOTTA = of("white_terracotta"), ORANGE_TERRACOTTA = of("orange_terracotta"),
        MAGENTA_TERRACOTTA = of("magenta_terracotta"), LIGHT_BLUE_TERRACOTTA = of("light_blue_terracotta"),
        YELLOW_TERRACOTTA = of("yellow_terracotta"), LIME_TERRACOTTA = of("lime_terracotta"),
        PINK_TERRACOTTA = of("pink_terracotta"), GRAY_TERRACOTTA = of("gray_terracotta"),
        LIGHT_GRAY_TERRACOTTA = of("light_gray_terracotta"), CYAN_TERRACOTTA = of("cyan_terracotta"),
        PURPLE_TERRACOTTA = of("purple_terracotta"), BLUE_TERRACOTTA = of("blue_terracotta"),
        BROWN_TERRACOTTA = of("brown_terracotta"), GREEN_TERRACOTTA = of("green_terracotta"),
        RED_TERRACOTTA = of("red_terracotta"), BLACK_TERRACOTTA = of("black_terracotta"),
        IRON_BLOCK = of("iron_block"), OBSIDIAN = of("obsidian"), BASALT = of("basalt"), BLACKSTONE = of("blackstone"),
        MAGMA_BLOCK = of("magma_block"), FIRE = of("fire"), BEACON = of("beacon"),
        WATER = new Block("water", true), LAVA = new Block("lava", true);

    /**
     * Nothing is registered here, unlike Minecraft, which registers every block.
     */
    private static Block of(String name) {
        return new Block(name, false);
    }
}

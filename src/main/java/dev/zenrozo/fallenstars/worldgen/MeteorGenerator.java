package dev.zenrozo.fallenstars.worldgen;

import dev.zenrozo.fallenstars.util.NoiseHelper;

import java.util.Set;

import javax.annotation.Nullable;

import net.minecraft.core.BlockPos;
import net.minecraft.tags.BlockTags;
import net.minecraft.util.RandomSource;
import net.minecraft.world.level.WorldGenLevel;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.levelgen.structure.BoundingBox;

/**
 * Generates meteor sphere structures for "Fallen Stars".
 * Places IRON_BLOCK, OBSIDIAN, and BASALT in a noise-distorted spherical pattern.
 */
public class MeteorGenerator {

    private static final double NOISE_SCALE = 0.3;
    private static final double NOISE_INFLUENCE = 0.15; // How much noise affects boundaries (0-1)

    // Layer thresholds (distance ratio from center to edge)
    private static final double CORE_THRESHOLD = 0.35;    // Inner 35% = iron core
    private static final double MIDDLE_THRESHOLD = 0.60;  // 35-60% = obsidian shell
    // 60-100% = outer layer (basalt with some obsidian)

    // Crater parameters
    private static final int CHAR_WIDTH = 3;  // Width of blackened/scorched terrain around crater

    // Terrain blocks that may be scorched during crater generation
    private static final Set<Block> REPLACEABLE_TERRAIN = Set.of(
        Blocks.GRASS_BLOCK,
        Blocks.DIRT,
        Blocks.COARSE_DIRT,
        Blocks.PODZOL,
        Blocks.ROOTED_DIRT,
        Blocks.MUD,
        Blocks.MUDDY_MANGROVE_ROOTS,
        Blocks.SAND,
        Blocks.RED_SAND,
        Blocks.GRAVEL,
        Blocks.STONE,
        Blocks.GRANITE,
        Blocks.DIORITE,
        Blocks.ANDESITE,
        Blocks.DEEPSLATE,
        Blocks.CALCITE,
        Blocks.TUFF,
        Blocks.SANDSTONE,
        Blocks.RED_SANDSTONE,
        Blocks.TERRACOTTA,
        Blocks.WHITE_TERRACOTTA,
        Blocks.ORANGE_TERRACOTTA,
        Blocks.MAGENTA_TERRACOTTA,
        Blocks.LIGHT_BLUE_TERRACOTTA,
        Blocks.YELLOW_TERRACOTTA,
        Blocks.LIME_TERRACOTTA,
        Blocks.PINK_TERRACOTTA,
        Blocks.GRAY_TERRACOTTA,
        Blocks.LIGHT_GRAY_TERRACOTTA,
        Blocks.CYAN_TERRACOTTA,
        Blocks.PURPLE_TERRACOTTA,
        Blocks.BLUE_TERRACOTTA,
        Blocks.BROWN_TERRACOTTA,
        Blocks.GREEN_TERRACOTTA,
        Blocks.RED_TERRACOTTA,
        Blocks.BLACK_TERRACOTTA,
        Blocks.CLAY,
        Blocks.MYCELIUM,
        Blocks.SNOW_BLOCK,
        Blocks.PACKED_ICE,
        Blocks.DIRT_PATH
    );

    /**
     * Generates a meteor sphere at the given center position.
     * Also digs a crater below the meteor's silhouette.
     * 
     * @param level The world generation level
     * @param center The center position of the meteor
     * @param radius The radius of the meteor (number of blocks from center to edge)
     * @param random Random source for generation
     * @return true if generation was successful
     */
    public static boolean generate(WorldGenLevel level, BlockPos center, int radius, RandomSource random) {
        return generate(level, center, radius, random, null);
    }

    /**
     * Generates a meteor sphere at the given center position.
     * Also digs a crater below the meteor's silhouette.
     * 
     * @param level The world generation level
     * @param center The center position of the meteor
     * @param radius The radius of the meteor (number of blocks from center to edge)
     * @param random Random source for generation
     * @param worldBounds Optional bounding box to limit block modifications (for structure generation). 
     *                    If null, modifications are not limited by a box.
     * @return true if generation was successful
     */
    public static boolean generate(WorldGenLevel level, BlockPos center, int radius, RandomSource random, 
            @Nullable BoundingBox worldBounds) {
        
        // Dig crater first (before placing the meteor)
        generateCrater(level, center, radius, random, worldBounds);
        
        // Generate the main meteor sphere
        generateSphere(level, center, radius, random, worldBounds);
        
        return true;
    }
    
    /**
     * Digs a crater below the meteor's silhouette, clearing it to air.
     * The crater is a rounded bowl shape, deeper near the center.
     * The topmost terrain block of each column in the outer ring of the crater is scorched:
     * turned into blackstone, or at random into a magma block with fire on top.
     */
    private static void generateCrater(WorldGenLevel level, BlockPos center, int radius, RandomSource random,
            @Nullable BoundingBox worldBounds) {
        
        // Determine the effective shape radius
        boolean useCubeShape = radius <= 2;
        int cubeRadius = 1;
        int effectiveRadius = useCubeShape ? cubeRadius : radius;
        
        int craterDepth = Math.max(2, (int)(effectiveRadius * 0.5)); // Half radius, min 2
        int craterRadius = effectiveRadius + CHAR_WIDTH; // Slightly larger than meteor
        int craterRadiusSq = craterRadius * craterRadius;
        
        for (int x = -craterRadius; x <= craterRadius; x++) {
            for (int z = -craterRadius; z <= craterRadius; z++) {
                double horizontalDistSq = x * x + z * z;
                
                if (horizontalDistSq > craterRadiusSq) continue;
                
                double horizontalDist = Math.sqrt(horizontalDistSq);
                double normalizedDist = horizontalDist / craterRadius;
                
                // Quadratic falloff: deeper at center, shallower at edges
                int localDepth = (int)(craterDepth * (1.0 - normalizedDist * normalizedDist));
                
                // Check if this column is in the char zone (outside effective radius but inside crater)
                boolean inCharZone = horizontalDist > effectiveRadius - 1 && horizontalDist <= craterRadius;
                
                // Carve out from y=0 down to -localDepth, skipping the meteor silhouette
                for (int y = -localDepth; y <= 0; y++) {
                    BlockPos pos = center.offset(x, y, z);
                    
                    // Skip blocks outside world bounds (important for structure generation across chunks)
                    if (worldBounds != null && !worldBounds.isInside(pos)) continue;
                    
                    // Check if this position is part of the meteor sphere
                    boolean insideMeteor;
                    if (useCubeShape) {
                        insideMeteor = Math.abs(x) <= cubeRadius && Math.abs(y) <= cubeRadius && Math.abs(z) <= cubeRadius;
                    } else {
                        double distFromCenterSq = x * x + y * y + z * z;
                        insideMeteor = distFromCenterSq < radius * radius;
                    }
                    
                    // Only carve if not inside the meteor silhouette
                    if (!insideMeteor) {
                        BlockState currentState = level.getBlockState(pos);
                        if (!currentState.isAir()) {
                            level.setBlock(pos, Blocks.AIR.defaultBlockState(), 3);
                        }
                    }
                }
                
                // Handle the burnt zone - turn exposed surface terrain into blackened blocks
                if (inCharZone) {
                    // Scan downward from y=0 to find exposed terrain
                    for (int searchY = 0; searchY >= -craterDepth - 2; searchY--) {
                        BlockPos checkPos = center.offset(x, searchY, z);
                        
                        // Skip blocks outside world bounds
                        if (worldBounds != null && !worldBounds.isInside(checkPos)) continue;
                        
                        BlockState checkState = level.getBlockState(checkPos);
                        
                        // Found solid terrain - scorch it (only if it's terrain-like)
                        if (!checkState.isAir() && isReplaceableTerrain(checkState)) {
                            // 10% chance of a magma block with fire
                            if (random.nextFloat() < 0.1f) {
                                level.setBlock(checkPos, Blocks.MAGMA_BLOCK.defaultBlockState(), 3);
                                
                                // Put fire on top if the block above is air
                                BlockPos firePos = checkPos.above();
                                if (worldBounds == null || worldBounds.isInside(firePos)) {
                                    if (level.getBlockState(firePos).isAir()) {
                                        level.setBlock(firePos, Blocks.FIRE.defaultBlockState(), 3);
                                    }
                                }
                            } else {
                                // Turn the surface block into blackstone
                                level.setBlock(checkPos, Blocks.BLACKSTONE.defaultBlockState(), 3);
                            }
                            break; // Only affect the topmost solid block
                        }
                    }
                }
            }
        }
    }
    
    /**
     * Generates the main meteor sphere (called after crater is dug).
     */
    private static void generateSphere(WorldGenLevel level, BlockPos center, int radius, RandomSource random,
            @Nullable BoundingBox worldBounds) {
        int radiusSq = radius * radius;
        
        // For radius 2 or less, use a cube shape instead of sphere
        boolean useCubeShape = radius <= 2;
        int cubeRadius = 1; // 3x3x3 = 27 blocks (always centered)
        
        // Get a random offset for the noise to vary each meteor's shape
        double offsetX = random.nextDouble() * 1000.0;
        double offsetY = random.nextDouble() * 1000.0;
        double offsetZ = random.nextDouble() * 1000.0;

        int iterRadius = useCubeShape ? cubeRadius : radius;
        
        // Iterate over the bounding box
        for (int x = -iterRadius; x <= iterRadius; x++) {
            for (int y = -iterRadius; y <= iterRadius; y++) {
                for (int z = -iterRadius; z <= iterRadius; z++) {
                    // Check if we're outside the sphere (skip only for sphere shapes)
                    double distSq = x * x + y * y + z * z;
                    if (!useCubeShape && distSq > radiusSq) continue;
                    
                    BlockPos pos = center.offset(x, y, z);
                    
                    // Skip blocks outside world bounds (important for structure generation across chunks)
                    if (worldBounds != null && !worldBounds.isInside(pos)) continue;
                    
                    // Calculate distance ratio from center
                    double distanceRatio;
                    if (useCubeShape) {
                        // Use Chebyshev distance (max of abs values) for cube shape
                        double maxCoord = Math.max(Math.max(Math.abs(x), Math.abs(y)), Math.abs(z));
                        distanceRatio = maxCoord / cubeRadius;
                    } else {
                        distanceRatio = Math.sqrt(distSq) / radius;
                    }
                    
                    // Apply noise to the distance ratio to create irregular boundaries
                    // Use 3D noise for truly organic shapes (with random offset per meteor)
                    double noise = NoiseHelper.noise3D(
                        (pos.getX() + offsetX) * NOISE_SCALE,
                        (pos.getY() + offsetY) * NOISE_SCALE,
                        (pos.getZ() + offsetZ) * NOISE_SCALE
                    );
                    
                    // Combine distance with noise
                    double adjustedRatio = distanceRatio + (noise * NOISE_INFLUENCE);

                    // Determine which block to place based on adjusted ratio
                    BlockState blockState = getBlockForLayer(adjustedRatio, random);

                    level.setBlock(pos, blockState, 3);
                }
            }
        }
    }

    /**
     * Determines which block to place based on adjusted distance ratio.
     * Includes small amounts of obsidian/iron mixing between layers for visual interest.
     */
    private static BlockState getBlockForLayer(double adjustedRatio, RandomSource random) {
        if (adjustedRatio < CORE_THRESHOLD) {
            // Core layer: solid iron
            return Blocks.IRON_BLOCK.defaultBlockState();
        } else if (adjustedRatio < MIDDLE_THRESHOLD) {
            // Middle layer: mostly obsidian, with 25% chance of iron peppered in
            if (random.nextFloat() < 0.25f) {
                return Blocks.IRON_BLOCK.defaultBlockState();
            }
            return Blocks.OBSIDIAN.defaultBlockState();
        } else {
            // Outer layer: mostly basalt, with 40% chance of obsidian peppered in
            if (random.nextFloat() < 0.40f) {
                return Blocks.OBSIDIAN.defaultBlockState();
            }
            return Blocks.BASALT.defaultBlockState();
        }
    }

    /**
     * Checks if a block state is natural terrain that may be scorched around the crater.
     */
    private static boolean isReplaceableTerrain(BlockState state) {
        if (REPLACEABLE_TERRAIN.contains(state.getBlock())) {
            return true;
        }
        // Also check for blocks commonly found in terrain generation
        return state.is(BlockTags.DIRT) || 
               state.is(BlockTags.STONE_ORE_REPLACEABLES);
    }

    /**
     * Rolls a random meteor radius based on weighted probabilities.
     * 80% chance for radius 2,
     * 15% chance for radius 3,
     * 2.5% chance for radius 4,
     * 2.5% chance for radius 5.
     */
    public static int rollMeteorRadius(RandomSource random) {
        float roll = random.nextFloat();
        if (roll < 0.80f) {
            return 2;
        } else if (roll < 0.95f) {
            return 3;
        } else {
            // Remaining 5% split evenly between radius 4 and 5
            return random.nextBoolean() ? 4 : 5;
        }
    }
}

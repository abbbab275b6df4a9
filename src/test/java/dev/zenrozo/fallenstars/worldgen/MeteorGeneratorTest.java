/*
 * Calls MeteorGenerator directly on a fresh level seeded with 1, where land at x >= 0 has grass at
 * y 64, dirt from 61 to 63 and stone below. The tests check the iron core and the basalt or
 * obsidian shell, the crater dug around a meteor sitting on the surface, clipping to a bounding
 * box, and how rolled radii are spread.
 */
package dev.zenrozo.fallenstars.worldgen;

import static org.junit.jupiter.api.Assertions.*;

import net.minecraft.core.BlockPos;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.util.RandomSource;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.levelgen.structure.BoundingBox;

import org.junit.jupiter.api.Test;

class MeteorGeneratorTest {
    private final ServerLevel level = new ServerLevel(1);

    private static boolean isShell(BlockState state) {
        return state.is(Blocks.BASALT) || state.is(Blocks.OBSIDIAN);
    }

    @Test
    void coreIsIronAndEdgeIsShell() {
        // At y 100 both shapes sit in open air, so only meteor blocks are read; points 5 away
        // along +x and -y lie on the radius-5 edge.
        BlockPos sphere = new BlockPos(40, 100, 8), cube = new BlockPos(60, 100, 8);
        assertTrue(MeteorGenerator.generate(level, sphere, 5, RandomSource.create(1)));
        assertTrue(level.getBlockState(sphere).is(Blocks.IRON_BLOCK));
        assertTrue(isShell(level.getBlockState(sphere.offset(5, 0, 0))));
        assertTrue(isShell(level.getBlockState(sphere.offset(0, -5, 0))));
        // Radius 2 is a 3 x 3 x 3 cube
        MeteorGenerator.generate(level, cube, 2, RandomSource.create(1));
        assertTrue(level.getBlockState(cube).is(Blocks.IRON_BLOCK));
        // Offset 1, 1, -1 is a corner of that cube and must be shell, while x offset 2 lies
        // outside it and stays air.
        assertTrue(isShell(level.getBlockState(cube.offset(1, 1, -1))));
        assertTrue(level.getBlockState(cube.offset(2, 0, 0)).isAir());
    }

    @Test
    void craterIsDugAndRimScorched() {
        // The centre is on the grass at y 64, and x 44 is one past radius 3; there the test
        // expects air at y 64 and 63, a blackstone or magma rim at 62, and dirt left at 61.
        MeteorGenerator.generate(level, new BlockPos(40, 64, 8), 3, RandomSource.create(1));
        assertTrue(level.getBlockState(new BlockPos(44, 64, 8)).isAir());
        assertTrue(level.getBlockState(new BlockPos(44, 63, 8)).isAir());
        BlockState rim = level.getBlockState(new BlockPos(44, 62, 8));
        assertTrue(rim.is(Blocks.BLACKSTONE) || rim.is(Blocks.MAGMA_BLOCK));
        assertTrue(level.getBlockState(new BlockPos(44, 61, 8)).is(Blocks.DIRT));
    }

    @Test
    void nothingChangesOutsideTheBox() {
        ServerLevel untouched = new ServerLevel(1);
        // The box covers chunk 0,0, x 0 to 15, at full height, while a radius-4 meteor centred on
        // x 16 spans x 12 to 20, so only the part west of x 16 may appear.
        BoundingBox chunk = new BoundingBox(0, -64, 0, 15, 319, 15);
        MeteorGenerator.generate(level, new BlockPos(16, 64, 8), 4, RandomSource.create(1), chunk);
        assertTrue(isShell(level.getBlockState(new BlockPos(12, 64, 8))));
        for (int x = 16; x <= 24; x++) {
            for (int y = 56; y <= 70; y++) {
                for (int z = 0; z <= 16; z++) {
                    BlockPos pos = new BlockPos(x, y, z);
                    // assertSame holds for untouched blocks because each block has one shared
                    // state object.
                    assertSame(untouched.getBlockState(pos), level.getBlockState(pos), pos.toString());
                }
            }
        }
    }

    @Test
    void radiusIsTwoToFiveMostlyTwo() {
        // Over 10000 rolls from seed 1 the test expects no 0 or 1, more than three quarters 2,
        // more 3s than 4s or 5s, and at least one each of 4 and 5.
        RandomSource random = RandomSource.create(1);
        int[] counts = new int[6];
        for (int i = 0; i < 10000; i++) counts[MeteorGenerator.rollMeteorRadius(random)]++;
        assertEquals(0, counts[0] + counts[1]);
        assertTrue(counts[2] > 7500 && counts[3] > counts[4] && counts[3] > counts[5] && counts[4] > 0 && counts[5] > 0);
    }
}

/*
 * Decodes the meteor structure by its registry id after the mod loads, and checks where it
 * generates in a level built from the shared seed. In that level, land lies at x >= 0 with grass
 * at y 64, and ocean lies at x < 0.
 */
package dev.zenrozo.fallenstars.structure;

import static org.junit.jupiter.api.Assertions.*;

import dev.zenrozo.fallenstars.FallenStars;

import java.util.Map;
import java.util.Optional;

import net.minecraft.core.BlockPos;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.level.ChunkPos;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.levelgen.structure.Structure;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

import standin.Server;

class MeteorStructureTest {
    private static Structure meteor;
    private final ServerLevel level = new ServerLevel(Server.SEED);

    @BeforeAll
    static void loadMod() throws Exception {
        Server.start(FallenStars.class.getName());
        meteor = Server.decode("fallen_stars:meteor");
    }

    @Test
    void landChunkGetsMeteorWithBeaconOverIron() {
        assertInstanceOf(MeteorStructure.class, meteor);
        // Chunk 0,0 has its middle block at 8, 8, so a start on the grass at y 64 is expected,
        // with a beacon there over an iron block.
        assertEquals(Optional.of(new BlockPos(8, 64, 8)), Server.generate(meteor, level, new ChunkPos(0, 0)));
        assertTrue(level.getBlockState(new BlockPos(8, 64, 8)).is(Blocks.BEACON));
        assertTrue(level.getBlockState(new BlockPos(8, 63, 8)).is(Blocks.IRON_BLOCK));
    }

    @Test
    void noMeteorOnWaterOrBelowMinY() {
        // Chunk -1,0 is centred at x -8, which is over water.
        assertEquals(Optional.empty(), Server.generate(meteor, level, new ChunkPos(-1, 0)));
        // These three air blocks clear the column at x 24, the middle of chunk 1,0; placed then
        // counts only them, so neither refused chunk set a block.
        for (int y = 62; y <= 64; y++) level.setBlock(new BlockPos(24, y, 8), Blocks.AIR.defaultBlockState(), 3);
        assertEquals(Optional.empty(), Server.generate(meteor, level, new ChunkPos(1, 0)));
        assertEquals(Map.of("air", 3), level.placed);
    }
}

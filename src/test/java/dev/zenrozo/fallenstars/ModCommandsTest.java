/*
 * Drives the mod's fallenstars spawn command through a Brigadier dispatcher and checks the result
 * code, the chat replies and the blocks placed in a level. The dispatcher is built once for the
 * class, after the mod is loaded by its class name. Each test gets a fresh level seeded with 1 and
 * an operator player source, and the replies sent to a source are collected in its message list.
 */
package dev.zenrozo.fallenstars;

import static org.junit.jupiter.api.Assertions.*;

import com.mojang.brigadier.CommandDispatcher;
import com.mojang.brigadier.exceptions.CommandSyntaxException;

import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import net.minecraft.commands.CommandSourceStack;
import net.minecraft.core.BlockPos;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.phys.Vec3;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

import standin.Server;

class ModCommandsTest {
    private static CommandDispatcher<CommandSourceStack> dispatcher;
    private final ServerLevel level = new ServerLevel(1);
    /**
     * Permission level 2, standing at 40.5, 65, 8.5, so the block position is 40, 65, 8; the
     * meteor is expected at that x and z, raised by the radius.
     */
    private final CommandSourceStack player = new CommandSourceStack(new Player(new Vec3(40.5, 65, 8.5)), level, 2);

    @BeforeAll
    static void loadMod() throws ReflectiveOperationException {
        dispatcher = Server.start(FallenStars.class.getName());
    }

    @Test
    void spawnWithRadiusDropsMeteorAbovePlayer() throws CommandSyntaxException {
        // Execute passes on the command's own result, and 1 means success; radius 3 from y 65
        // gives the centre 40, 68, 8, and x 43, three blocks east of the centre, must be shell.
        assertEquals(1, dispatcher.execute("fallenstars spawn 3", player));
        assertEquals(List.of("Spawned meteor with radius 3 at 40, 68, 8"), player.messages());
        assertTrue(level.getBlockState(new BlockPos(40, 68, 8)).is(Blocks.IRON_BLOCK));
        BlockState edge = level.getBlockState(new BlockPos(43, 68, 8));
        assertTrue(edge.is(Blocks.OBSIDIAN) || edge.is(Blocks.BASALT));
    }

    @Test
    void spawnWithoutRadiusRollsOne() throws CommandSyntaxException {
        assertEquals(1, dispatcher.execute("fallenstars spawn", player));
        // With no argument the radius is rolled, so any radius from 2 to 5 is accepted, and the
        // reported height must then be 65 plus that radius.
        Matcher spawned = Pattern.compile("Spawned meteor with radius ([2-5]) at 40, (\\d+), 8").matcher(player.messages().get(0));
        assertTrue(spawned.matches(), player.messages().get(0));
        int y = Integer.parseInt(spawned.group(2));
        assertEquals(65 + Integer.parseInt(spawned.group(1)), y);
        assertTrue(level.getBlockState(new BlockPos(40, y, 8)).is(Blocks.IRON_BLOCK));
    }

    @Test
    void consoleAndNonOperatorAreRefused() throws CommandSyntaxException {
        // The console has permission 4 but no entity, so both forms of the command answer with a
        // failure message and return 0 instead of throwing.
        CommandSourceStack console = new CommandSourceStack(null, level, 4);
        assertEquals(0, dispatcher.execute("fallenstars spawn", console));
        assertEquals(0, dispatcher.execute("fallenstars spawn 3", console));
        assertEquals(List.of("This command must be run by a player", "This command must be run by a player"), console.messages());
        // At permission level 0 the dispatcher skips nodes whose requirement fails, so the test
        // expects a syntax exception and an empty placement count.
        CommandSourceStack guest = new CommandSourceStack(player.getEntity(), level, 0);
        assertThrows(CommandSyntaxException.class, () -> dispatcher.execute("fallenstars spawn 3", guest));
        assertTrue(level.placed.isEmpty());
    }

    @Test
    void radiusOutsideBoundsIsRefused() {
        // Radius 9 is refused by the argument's upper bound of 5 before the command runs.
        CommandSyntaxException refused = assertThrows(CommandSyntaxException.class, () -> dispatcher.execute("fallenstars spawn 9", player));
        assertEquals("Integer must not be more than 5, found 9", refused.getMessage());
        assertTrue(level.placed.isEmpty());
    }
}

/*
 * Adds the operator-only /fallenstars spawn command, which builds a meteor just above the calling
 * player. Without an argument the radius is rolled with MeteorGenerator's weighted odds; with an
 * argument it is taken as given, and Brigadier limits it to 2..5. Both handlers follow the same
 * steps: reject non-player sources, place the center radius blocks above the player's floored
 * position, call MeteorGenerator.generate, and report the outcome, returning 1 on success and 0
 * otherwise.
 */
package dev.zenrozo.fallenstars;

import com.mojang.brigadier.CommandDispatcher;
import com.mojang.brigadier.arguments.IntegerArgumentType;
import com.mojang.brigadier.context.CommandContext;

import dev.zenrozo.fallenstars.worldgen.MeteorGenerator;

import net.minecraft.commands.CommandSourceStack;
import net.minecraft.commands.Commands;
import net.minecraft.core.BlockPos;
import net.minecraft.network.chat.Component;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.util.RandomSource;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.phys.Vec3;

public class ModCommands {

    public static void register(CommandDispatcher<CommandSourceStack> dispatcher) {
        // Sources below permission level 2 cannot see or run the command.
        dispatcher.register(Commands.literal("fallenstars")
            .requires(source -> source.hasPermission(2))
            .then(Commands.literal("spawn")
                .executes(ModCommands::spawnMeteorRandom)
                .then(Commands.argument("radius", IntegerArgumentType.integer(2, 5))
                    .executes(ModCommands::spawnMeteorWithSize)
                )
            )
        );
    }

    private static int spawnMeteorRandom(CommandContext<CommandSourceStack> context) {
        CommandSourceStack source = context.getSource();
        
        // Console and command blocks have no player entity, so they get a failure and result 0;
        // the pattern match also binds player for the position read below.
        if (!(source.getEntity() instanceof Player player)) {
            source.sendFailure(Component.literal("This command must be run by a player"));
            return 0;
        }

        ServerLevel level = source.getLevel();
        Vec3 pos = player.position();
        RandomSource random = level.getRandom();
        
        int radius = MeteorGenerator.rollMeteorRadius(random);
        // Math.floor before the cast keeps negative coordinates correct: x = -0.3 floors to -1,
        // while a plain cast gives 0. Raising the center by radius puts the sphere's lowest row at
        // the feet, e.g. feet at y 64 with radius 3 gives center 67 and bottom row 64.
        BlockPos center = new BlockPos((int) Math.floor(pos.x), (int) Math.floor(pos.y) + radius, (int) Math.floor(pos.z));
        
        boolean success = MeteorGenerator.generate(level, center, radius, random);
        
        if (success) {
            // The text is built by the supplier only when needed; true also sends it to other
            // operators.
            source.sendSuccess(() -> Component.literal(
                String.format("Spawned meteor with radius %d at %d, %d, %d", 
                    radius, center.getX(), center.getY(), center.getZ())), 
                true);
            // Brigadier takes this as the command's result count.
            return 1;
        } else {
            source.sendFailure(Component.literal("Failed to spawn meteor"));
            return 0;
        }
    }

    private static int spawnMeteorWithSize(CommandContext<CommandSourceStack> context) {
        CommandSourceStack source = context.getSource();
        
        if (!(source.getEntity() instanceof Player player)) {
            source.sendFailure(Component.literal("This command must be run by a player"));
            return 0;
        }

        // Already within 2..5, because the argument type rejects other values before this handler
        // runs.
        int radius = IntegerArgumentType.getInteger(context, "radius");
        ServerLevel level = source.getLevel();
        Vec3 pos = player.position();
        // Same centering as spawnMeteorRandom; here the random source only drives the noise and
        // block choices, not the radius.
        BlockPos center = new BlockPos((int) Math.floor(pos.x), (int) Math.floor(pos.y) + radius, (int) Math.floor(pos.z));
        RandomSource random = level.getRandom();
        
        boolean success = MeteorGenerator.generate(level, center, radius, random);
        
        if (success) {
            source.sendSuccess(() -> Component.literal(
                String.format("Spawned meteor with radius %d at %d, %d, %d", 
                    radius, center.getX(), center.getY(), center.getZ())), 
                true);
            return 1;
        } else {
            source.sendFailure(Component.literal("Failed to spawn meteor"));
            return 0;
        }
    }
}

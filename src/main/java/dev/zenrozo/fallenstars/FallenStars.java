/*
 * Mod entry point. On construction it attaches the structure type and piece type registers to the
 * mod event bus. It also listens on the game event bus for command registration and hands the
 * dispatcher to ModCommands.
 */
package dev.zenrozo.fallenstars;

import com.mojang.logging.LogUtils;

import dev.zenrozo.fallenstars.structure.ModStructures;

import net.neoforged.bus.api.IEventBus;
import net.neoforged.fml.ModContainer;
import net.neoforged.fml.common.Mod;
import net.neoforged.neoforge.common.NeoForge;
import net.neoforged.neoforge.event.RegisterCommandsEvent;

import org.slf4j.Logger;

@Mod(FallenStars.MOD_ID)
public class FallenStars {
    public static final String MOD_ID = "fallen_stars";
    public static final Logger LOGGER = LogUtils.getLogger();

    public FallenStars(IEventBus modEventBus, ModContainer modContainer) {
        LOGGER.info("Fallen Stars initializing...");

        // Both registers are attached here, during mod construction, so their entries exist when
        // the registry events fire; METEOR_STRUCTURE.get() and METEOR_PIECE.get() rely on this.
        ModStructures.STRUCTURE_TYPES.register(modEventBus);
        ModStructures.STRUCTURE_PIECE_TYPES.register(modEventBus);

        // Register commands
        NeoForge.EVENT_BUS.addListener(this::onRegisterCommands);
    }

    private void onRegisterCommands(RegisterCommandsEvent event) {
        ModCommands.register(event.getDispatcher());
    }
}

// Stand-in for Minecraft's CommandSourceStack: who runs a command, where; prints and keeps each message sent back.
package net.minecraft.commands;

import java.util.ArrayList;
import java.util.List;
import java.util.function.Supplier;

import net.minecraft.network.chat.Component;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.entity.Entity;

public record CommandSourceStack(Entity getEntity, ServerLevel getLevel, int permissionLevel, List<String> messages) {
    public CommandSourceStack(Entity entity, ServerLevel level, int permissionLevel) {
        this(entity, level, permissionLevel, new ArrayList<>());
    }

    public boolean hasPermission(int level) {
        return permissionLevel >= level;
    }

    /**
     * The broadcast flag is ignored here; Minecraft also relays the message to operators when it
     * is true.
     */
    public void sendSuccess(Supplier<Component> message, boolean broadcast) {
        send(message.get());
    }

    public void sendFailure(Component message) {
        send(message);
    }

    private void send(Component message) {
        messages.add(message.getString());
        System.out.println(message.getString());
    }
}

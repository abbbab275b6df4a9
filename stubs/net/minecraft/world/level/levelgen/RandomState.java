// Stand-in for Minecraft's RandomState (handed to the chunk generator).
package net.minecraft.world.level.levelgen;

public class RandomState {
}

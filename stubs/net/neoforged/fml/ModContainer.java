// Stand-in for NeoForge's ModContainer: the loader hands one to the mod class.
package net.neoforged.fml;

public class ModContainer {
}

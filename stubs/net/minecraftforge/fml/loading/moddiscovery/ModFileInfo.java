// Stand-in for Forge 36 (host): a mod file found at loading.
package net.minecraftforge.fml.loading.moddiscovery;

public class ModFileInfo {}

// Stand-in for Forge 36 (host): mod lifecycle events.
package net.minecraftforge.fml.event.lifecycle;

public class FMLCommonSetupEvent extends ParallelDispatchEvent {}

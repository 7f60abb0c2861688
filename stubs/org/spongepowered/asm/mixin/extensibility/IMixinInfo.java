// Stand-in for Mixin 0.8 (host): the config plugin interfaces.
package org.spongepowered.asm.mixin.extensibility;

public interface IMixinInfo {}

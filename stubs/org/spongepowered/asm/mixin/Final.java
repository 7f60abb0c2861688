// Stand-in for Mixin 0.8 (host): annotation only, nothing is woven.
package org.spongepowered.asm.mixin;

import java.lang.annotation.*;

@Retention(RetentionPolicy.RUNTIME) @Target({ElementType.FIELD})
public @interface Final {}

// Stand-in for Mixin 0.8 (host): annotation only, nothing is woven.
package org.spongepowered.asm.mixin.gen;

import java.lang.annotation.*;

@Retention(RetentionPolicy.RUNTIME) @Target(ElementType.METHOD)
public @interface Accessor { String value() default ""; }

// Stand-in for Mixin 0.8 (host): annotation only, nothing is woven.
package org.spongepowered.asm.mixin.injection;

import java.lang.annotation.*;

@Retention(RetentionPolicy.RUNTIME) @Target(ElementType.METHOD)
public @interface Redirect {
    String[] method();
    At at();
    int require() default -1;
}

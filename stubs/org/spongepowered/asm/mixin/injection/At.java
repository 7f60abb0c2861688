// Stand-in for Mixin 0.8 (host): annotation only, nothing is woven.
package org.spongepowered.asm.mixin.injection;

import java.lang.annotation.*;

@Retention(RetentionPolicy.RUNTIME) @Target({})
public @interface At {
    String value();
    String target() default "";
    int opcode() default -1;
    int ordinal() default -1;
}

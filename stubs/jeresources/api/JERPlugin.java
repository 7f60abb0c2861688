// Stand-in for the Just Enough Resources (JER) mod: marks static fields that receive the API.
package jeresources.api;

import java.lang.annotation.*;

@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.FIELD)
public @interface JERPlugin {}

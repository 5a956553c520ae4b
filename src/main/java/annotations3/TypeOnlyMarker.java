/*
 * Marks class, interface, enum or annotation declarations only, and is discarded once compiled.
 */
package annotations3;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Retention(RetentionPolicy.SOURCE)
@Target(ElementType.TYPE)
public @interface TypeOnlyMarker {
}

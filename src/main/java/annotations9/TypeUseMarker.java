/*
 * Declares an element-less, documented annotation for type uses and type parameters, kept at run
 * time so reflection can read it, and tagged ApiMarker.
 */
package annotations9;

import java.lang.annotation.Documented;
import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

import meta.ApiMarker;

@Documented
@Retention(RetentionPolicy.RUNTIME)
@Target({ElementType.TYPE_USE, ElementType.TYPE_PARAMETER})
@ApiMarker
public @interface TypeUseMarker {
}

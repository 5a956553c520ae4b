/*
 * Memberless annotation, kept at run time and documented, for type uses and type parameters; it is
 * meta-annotated with ApiMarker and DeprecatedMarker, and their order has no effect.
 */
package app.annotations9;

import java.lang.annotation.Documented;
import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

import markers.ApiMarker;
import markers.DeprecatedMarker;

@Documented
@Retention(RetentionPolicy.RUNTIME)
@DeprecatedMarker
@Target({ElementType.TYPE_USE, ElementType.TYPE_PARAMETER})
@ApiMarker
public @interface TypeUseNullable {
}

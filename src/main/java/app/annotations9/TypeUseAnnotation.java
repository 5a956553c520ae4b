/*
 * Memberless annotation, kept at run time and documented, that can be placed on any type use or
 * type parameter; it carries ApiMarker itself.
 */
package app.annotations9;

import java.lang.annotation.Documented;
import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

import markers.ApiMarker;

@Documented
@Retention(RetentionPolicy.RUNTIME)
@Target({ElementType.TYPE_USE, ElementType.TYPE_PARAMETER})
@ApiMarker
public @interface TypeUseAnnotation {
}

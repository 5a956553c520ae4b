/*
 * Element-free marker for type uses and type parameters, kept at RUNTIME so reflection over
 * annotated types, such as AnnotatedType, can read it.
 */
package app.annotations4;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

import markers.ApiMarker;
import markers.ExperimentalMarker;

@Retention(value = RetentionPolicy.RUNTIME)
@Target(value = {ElementType.TYPE_USE, ElementType.TYPE_PARAMETER})
@ApiMarker
@ExperimentalMarker
public @interface TypeMarker {
}

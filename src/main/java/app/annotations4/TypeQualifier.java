/*
 * Element-free runtime-retained qualifier for type uses and type parameters, readable by
 * reflection through annotated types, like TypeMarker but with different meta-markers.
 */
package app.annotations4;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

import markers.ApiMarker;
import markers.SinceMarker;

@Retention(value = RetentionPolicy.RUNTIME)
@Target(value = {ElementType.TYPE_USE, ElementType.TYPE_PARAMETER})
@ApiMarker
@SinceMarker
public @interface TypeQualifier {
}

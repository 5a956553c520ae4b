/*
 * Declares a documented annotation kept at run time, allowed on type uses and type parameters, and
 * tagged with two qualifier annotations.
 */
package app.annotations;

import java.lang.annotation.Documented;
import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

import app.qualifiers.ApiMarker;
import app.qualifiers.SinceMarker;

@Documented
@Retention(RetentionPolicy.RUNTIME)
@Target({ElementType.TYPE_USE, ElementType.TYPE_PARAMETER})
@ApiMarker
@SinceMarker
public @interface NullableMarker {
}

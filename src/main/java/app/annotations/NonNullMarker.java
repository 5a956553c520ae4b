/*
 * Declares a documented annotation kept at run time, allowed on type uses and type parameters, and
 * tagged with three qualifier annotations.
 */
package app.annotations;

import java.lang.annotation.Documented;
import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

import app.qualifiers.ApiMarker;
import app.qualifiers.DeprecatedMarker;
import app.qualifiers.OptInMarker;

@Documented
@Retention(RetentionPolicy.RUNTIME)
@Target({ElementType.TYPE_USE, ElementType.TYPE_PARAMETER})
@DeprecatedMarker
@ApiMarker
@OptInMarker
public @interface NonNullMarker {
}

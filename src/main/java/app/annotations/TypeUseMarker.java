/*
 * Declares a documented annotation for type uses and type parameters, kept at run time so
 * reflection can read it, tagged with Confidence.
 */
package app.annotations;

import java.lang.annotation.Documented;
import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

import app.qualifiers.Confidence;

@Documented
@Retention(RetentionPolicy.RUNTIME)
@Target({ElementType.TYPE_USE, ElementType.TYPE_PARAMETER})
@Confidence
public @interface TypeUseMarker {
}

/*
 * Declares an element-less, documented annotation for type uses and type parameters, kept at run
 * time and itself tagged ApiMarker, OptInMarker and ExperimentalMarker.
 */
package annotations9;

import java.lang.annotation.Documented;
import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

import meta.ApiMarker;
import meta.ExperimentalMarker;
import meta.OptInMarker;

@Documented
@Retention(RetentionPolicy.RUNTIME)
@Target({ElementType.TYPE_USE, ElementType.TYPE_PARAMETER})
@ApiMarker
@OptInMarker
@ExperimentalMarker
public @interface TypeUseQualifiers {
}

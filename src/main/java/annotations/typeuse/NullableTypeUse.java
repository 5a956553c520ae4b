/*
 * Declares a member-less annotation retained at run time for type uses and type parameters, tagged
 * with two marker annotations.
 */
package annotations.typeuse;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

import markers.ApiMarker;
import markers.ExperimentalMarker;

@ApiMarker
@ExperimentalMarker
@Retention(RetentionPolicy.RUNTIME)
@Target({ElementType.TYPE_USE, ElementType.TYPE_PARAMETER})
public @interface NullableTypeUse {
}

/*
 * Declares a member-less annotation kept at run time, allowed on type uses and type parameters,
 * and marked with two marker annotations.
 */
package annotations.typeuse;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

import markers.ExperimentalMarker;
import markers.TypeMarker;

@Retention(RetentionPolicy.RUNTIME)
@Target({ElementType.TYPE_USE, ElementType.TYPE_PARAMETER})
@ExperimentalMarker
@TypeMarker
public @interface NotNullTypeUse {
}

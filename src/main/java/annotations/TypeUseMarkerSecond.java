/*
 * Runtime-retained type-use and type-parameter marker, like TypeUseMarkerFirst but carrying f0_2
 * rather than h_2 among its meta-annotations.
 */
package annotations;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

import lu.e0_2;
import lu.f0_2;

@Retention(RetentionPolicy.RUNTIME)
@Target({ElementType.TYPE_USE, ElementType.TYPE_PARAMETER})
@e0_2
@f0_2
public @interface TypeUseMarkerSecond {
}

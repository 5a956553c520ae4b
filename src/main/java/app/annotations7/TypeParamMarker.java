/*
 * Marker kept at runtime that can be placed on type uses and type parameters, for example
 * List<@TypeParamMarker String>.
 */
package app.annotations7;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

import lu.e0_2;

@Retention(RetentionPolicy.RUNTIME)
@Target({ElementType.TYPE_USE, ElementType.TYPE_PARAMETER})
@e0_2
public @interface TypeParamMarker {

}

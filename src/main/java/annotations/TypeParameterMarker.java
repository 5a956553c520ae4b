/*
 * Type-use marker kept only in class files and invisible to reflection.
 */
package annotations;

import java.lang.annotation.ElementType;
import java.lang.annotation.Target;

import lu.v_2;

@Target({ElementType.TYPE_USE, ElementType.TYPE_PARAMETER})
@v_2
public @interface TypeParameterMarker {
}

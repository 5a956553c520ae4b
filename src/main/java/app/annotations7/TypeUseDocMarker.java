/*
 * Marker kept at runtime for type uses and type parameters; because it is @Documented, it appears
 * in the generated Javadoc of annotated elements.
 */
package app.annotations7;

import java.lang.annotation.Documented;
import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

import lu.v_2;

@Documented
@Retention(RetentionPolicy.RUNTIME)
@Target({ElementType.TYPE_USE, ElementType.TYPE_PARAMETER})
@v_2
public @interface TypeUseDocMarker {

}

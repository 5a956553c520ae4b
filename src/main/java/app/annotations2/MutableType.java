/*
 * Declares an element-free annotation for type uses and type parameters, readable by reflection at
 * run time and meta-annotated with the Mutable and Sealed qualifiers.
 */
package app.annotations2;

import java.lang.annotation.Documented;
import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

import qualifiers.Mutable;
import qualifiers.NonNullByDefault;
import qualifiers.Sealed;

@Documented
@Retention(RetentionPolicy.RUNTIME)
@Target({ElementType.TYPE_USE, ElementType.TYPE_PARAMETER})
@NonNullByDefault
@Mutable
@Sealed
public @interface MutableType {

}

/*
 * Runtime-retained marker annotation with no elements, for type uses and type parameters, which is
 * meta-annotated with three further annotations.
 */
package annotations7;

import java.lang.annotation.Documented;
import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

import mu.e0_2;
import mu.e_2;
import mu.h_2;

@Documented
@Retention(RetentionPolicy.RUNTIME)
@Target({ElementType.TYPE_USE, ElementType.TYPE_PARAMETER})
@e0_2
@e_2
@h_2
public @interface NullableType {
}

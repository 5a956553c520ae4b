/*
 * Declares an element-free marker for type uses and type parameters, kept at run time and listed
 * in generated Javadoc; of the qualifiers it carries only NonNullByDefault.
 */
package app.annotations2;

import java.lang.annotation.Documented;
import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

import qualifiers.NonNullByDefault;

@Documented
@Retention(RetentionPolicy.RUNTIME)
@Target({ElementType.TYPE_USE, ElementType.TYPE_PARAMETER})
@NonNullByDefault
public @interface NonNullType {

}

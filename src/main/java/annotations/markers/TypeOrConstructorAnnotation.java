/*
 * Declares an element-free, documented marker annotation that may be placed on a type declaration
 * or a constructor, and is readable at run time.
 */
package annotations.markers;

import java.lang.annotation.Documented;
import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Documented
@Retention(value = RetentionPolicy.RUNTIME)
@Target(value = {ElementType.TYPE, ElementType.CONSTRUCTOR})
public @interface TypeOrConstructorAnnotation {}

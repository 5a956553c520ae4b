/*
 * Declares an element-free marker annotation for methods, retained at run time and marked
 * @Inherited but not @Documented.
 */
package annotations2;

import java.lang.annotation.ElementType;
import java.lang.annotation.Inherited;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Inherited
@Retention(value = RetentionPolicy.RUNTIME)
@Target(value = {ElementType.METHOD})
public @interface MethodInheritedAnnotation {}

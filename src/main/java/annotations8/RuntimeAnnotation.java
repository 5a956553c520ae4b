/*
 * Meta-annotation with no elements that can be placed only on annotation types, is kept at runtime
 * for reflection, and appears in generated documentation.
 */
package annotations8;

import java.lang.annotation.Documented;
import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.ANNOTATION_TYPE)
@Documented
public @interface RuntimeAnnotation {
}

/*
 * Declares an element-free marker annotation that may sit on a package declaration or on a type,
 * and is visible to reflection at run time.
 */
package annotations.markers;

import java.lang.annotation.Documented;
import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Documented
@Retention(value = RetentionPolicy.RUNTIME)
@Target(value = {ElementType.PACKAGE, ElementType.TYPE})
public @interface PackageOrTypeAnnotation {}

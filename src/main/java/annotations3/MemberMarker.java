/*
 * Source-only marker for fields, methods and types that @Documented includes in generated docs,
 * with a nested method-only annotation.
 */
package annotations3;

import java.lang.annotation.Documented;
import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * Applies to fields, methods and types.
 */
@Documented
@Retention(RetentionPolicy.SOURCE)
@Target({ElementType.FIELD, ElementType.METHOD, ElementType.TYPE})
public @interface MemberMarker {

  // Implicitly public and static as a member of an annotation type, and CLASS-retained because it
  // has no @Retention.
  @Target({ElementType.METHOD})
  @interface MethodTargetMarker { }
}

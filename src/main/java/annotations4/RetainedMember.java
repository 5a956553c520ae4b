/*
 * Annotation for fields and methods, recorded in class files but not visible to reflection at
 * runtime.
 */
package annotations4;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Retention(RetentionPolicy.CLASS)
@Target({ElementType.FIELD, ElementType.METHOD})
public @interface RetainedMember {
}

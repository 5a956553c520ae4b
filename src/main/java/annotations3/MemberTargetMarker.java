/*
 * Marks types, methods, constructors or fields; lacking @Retention, it defaults to CLASS
 * retention.
 */
package annotations3;

import java.lang.annotation.ElementType;
import java.lang.annotation.Target;

@Target({ElementType.TYPE, ElementType.METHOD, ElementType.CONSTRUCTOR, ElementType.FIELD})
public @interface MemberTargetMarker {
}

/*
 * Marks types, methods, constructors or fields; with no @Retention it gets CLASS retention.
 */
package annotations3;

import java.lang.annotation.ElementType;
import java.lang.annotation.Target;

@Target({ElementType.TYPE, ElementType.METHOD, ElementType.CONSTRUCTOR, ElementType.FIELD})
public @interface DeclarationMarker {
}

/*
 * Annotation for types, methods, constructors and fields, retained in class files by default.
 */
package app.annotations7;

import java.lang.annotation.ElementType;
import java.lang.annotation.Target;

@Target({ElementType.TYPE, ElementType.METHOD, ElementType.CONSTRUCTOR, ElementType.FIELD})
public @interface MemberTarget {
}

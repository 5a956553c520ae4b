/*
 * Marker for types, methods, constructors and fields, with default class retention.
 */
package app.annotations7;

import java.lang.annotation.ElementType;
import java.lang.annotation.Target;

@Target({ElementType.TYPE, ElementType.METHOD, ElementType.CONSTRUCTOR, ElementType.FIELD})
public @interface MemberMarker {
}

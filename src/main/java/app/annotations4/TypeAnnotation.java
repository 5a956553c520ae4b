/*
 * Element-free type-use marker; lacking @Retention, it gets CLASS retention, so runtime reflection
 * cannot read it.
 */
package app.annotations4;

import java.lang.annotation.ElementType;
import java.lang.annotation.Target;

import markers.TypeUseMarker;

@Target(value = {ElementType.TYPE_USE, ElementType.TYPE_PARAMETER})
@TypeUseMarker
public @interface TypeAnnotation {
}

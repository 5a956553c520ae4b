/*
 * Runtime-retained, documented annotation that may be placed on type parameters and on any use of
 * a type; itself marked with ApiMarker, OptInMarker and SinceMarker.
 */
package app.annotations2;

import java.lang.annotation.Documented;
import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

import app.annotations.meta.ApiMarker;
import app.annotations.meta.OptInMarker;
import app.annotations.meta.SinceMarker;

@Documented
@Retention(RetentionPolicy.RUNTIME)
@Target({ElementType.TYPE_PARAMETER, ElementType.TYPE_USE})
@ApiMarker
@OptInMarker
@SinceMarker
public @interface TypeParameterMarker {
}

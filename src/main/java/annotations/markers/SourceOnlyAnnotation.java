/*
 * Declares a marker annotation for type uses and type parameters that the compiler discards, so it
 * never reaches class files or reflection; it also carries the ApiMarker, SinceMarker and
 * ThreadMarker meta-annotations.
 */
package annotations.markers;

import java.lang.annotation.Documented;
import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

import meta.ApiMarker;
import meta.SinceMarker;
import meta.ThreadMarker;

@Documented
@Retention(value = RetentionPolicy.SOURCE)
@Target(value = {ElementType.TYPE_USE, ElementType.TYPE_PARAMETER})
@ApiMarker
@SinceMarker
@ThreadMarker
public @interface SourceOnlyAnnotation {}

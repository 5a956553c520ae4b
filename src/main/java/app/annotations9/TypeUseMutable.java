/*
 * Memberless annotation, kept at run time and documented, for type uses and type parameters; its
 * targets and meta-annotations match TypeUseKeyed exactly, so the two differ only in name.
 */
package app.annotations9;

import java.lang.annotation.Documented;
import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

import markers.ApiMarker;
import markers.SinceMarker;
import markers.ThreadMarker;

@Documented
@Retention(RetentionPolicy.RUNTIME)
@Target({ElementType.TYPE_USE, ElementType.TYPE_PARAMETER})
@ApiMarker
@SinceMarker
@ThreadMarker
public @interface TypeUseMutable {
}

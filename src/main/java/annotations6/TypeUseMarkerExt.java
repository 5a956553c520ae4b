/*
 * Documented marker annotation without members, kept at runtime on type uses and type parameters,
 * and meta-annotated with three markers: ApiMarker, OptInMarker and ExperimentalMarker.
 */
package annotations6;

import java.lang.annotation.Documented;
import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

import markers.ApiMarker;
import markers.ExperimentalMarker;
import markers.OptInMarker;

@Documented
@Retention(RetentionPolicy.RUNTIME)
@Target({ElementType.TYPE_USE, ElementType.TYPE_PARAMETER})
@ApiMarker
@OptInMarker
@ExperimentalMarker
public @interface TypeUseMarkerExt {}

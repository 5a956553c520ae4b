/*
 * Runtime-retained, documented marker annotation with no members for type uses and type
 * parameters, itself carrying four marker annotations: ApiMarker, ExperimentalMarker, SinceMarker
 * and ThreadMarker.
 */
package annotations6;

import java.lang.annotation.Documented;
import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

import markers.ApiMarker;
import markers.ExperimentalMarker;
import markers.SinceMarker;
import markers.ThreadMarker;

@Documented
@Retention(RetentionPolicy.RUNTIME)
@Target({ElementType.TYPE_USE, ElementType.TYPE_PARAMETER})
@ApiMarker
@ExperimentalMarker
@SinceMarker
@ThreadMarker
public @interface TypeUseMarkerD {}

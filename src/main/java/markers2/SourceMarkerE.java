package markers2;

import app.annotations.AnnotationMarker;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

/**
 * Source retention only, so nothing about it survives past compilation.
 */
@Retention(RetentionPolicy.SOURCE)
@AnnotationMarker
public @interface SourceMarkerE {
}

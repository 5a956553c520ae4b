package markers2;

import app.annotations.AnnotationMarker;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

/**
 * Source retention: dropped at compile time and never visible through reflection.
 */
@Retention(RetentionPolicy.SOURCE)
@AnnotationMarker
public @interface SourceMarkerC {
}

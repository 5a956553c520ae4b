package markers2;

import app.annotations.AnnotationMarker;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

/**
 * Exists only in source; compiled code keeps no trace of it.
 */
@Retention(RetentionPolicy.SOURCE)
@AnnotationMarker
public @interface SourceMarkerG {
}

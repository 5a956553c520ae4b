package markers2;

import app.annotations.AnnotationMarker;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

/**
 * Source-only marker; not readable through reflection at run time.
 */
@Retention(RetentionPolicy.SOURCE)
@AnnotationMarker
public @interface SourceMarkerF {
}

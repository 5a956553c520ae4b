package app.marker2;

import h.f1_2;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

/**
 * Source retention: the annotation is gone from compiled class files.
 */
@f1_2
@Retention(RetentionPolicy.SOURCE)
public @interface SourceMarker {
}

package app.markers;

import meta.MetaAnnotation;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

/**
 * Kept only in source; absent from class files and runtime reflection.
 */
@MetaAnnotation
@Retention(RetentionPolicy.SOURCE)
public @interface RetryHint {
}

package app.markers;

import meta.MetaAnnotation;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

/**
 * Source retention: the compiler drops it, so reflection never sees it.
 */
@MetaAnnotation
@Retention(RetentionPolicy.SOURCE)
public @interface CacheHint {
}

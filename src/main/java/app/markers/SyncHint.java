package app.markers;

import meta.MetaAnnotation;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

/**
 * Discarded by the compiler, so no runtime code can read it.
 */
@MetaAnnotation
@Retention(RetentionPolicy.SOURCE)
public @interface SyncHint {
}

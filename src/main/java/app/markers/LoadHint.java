package app.markers;

import meta.MetaAnnotation;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

/**
 * Source-only retention means tooling sees it only during compilation.
 */
@MetaAnnotation
@Retention(RetentionPolicy.SOURCE)
public @interface LoadHint {
}

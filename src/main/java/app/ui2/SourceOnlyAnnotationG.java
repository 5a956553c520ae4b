/*
 * Marker annotation without elements, discarded after compilation and invisible at runtime.
 */
package app.ui2;

import annotation.InternalApi;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@Retention(RetentionPolicy.SOURCE)
@InternalApi
public @interface SourceOnlyAnnotationG {
}

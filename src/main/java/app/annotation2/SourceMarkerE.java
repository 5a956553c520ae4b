/*
 * Source-retention marker annotation with no members, discarded at compile time.
 */
package app.annotation2;

import h.f1_2;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@Retention(RetentionPolicy.SOURCE)
@f1_2
public @interface SourceMarkerE {
}

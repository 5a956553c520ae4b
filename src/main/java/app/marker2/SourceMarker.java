/*
 * Declares an empty integer-constant annotation that is retained only in source.
 */
package app.marker2;

import androidx.annotation.IntDef;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@IntDef
@Retention(RetentionPolicy.SOURCE)
public @interface SourceMarker {
}

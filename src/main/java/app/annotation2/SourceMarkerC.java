/*
 * Source-retention marker annotation with no members, discarded at compile time.
 */
package app.annotation2;

import androidx.annotation.IntDef;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@Retention(RetentionPolicy.SOURCE)
@IntDef
public @interface SourceMarkerC {
}

/*
 * Source-only int-constant annotation built on IntDef, discarded after compilation.
 */
package app.markers;

import androidx.annotation.IntDef;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@IntDef
@Retention(RetentionPolicy.SOURCE)
public @interface CacheHint {
}

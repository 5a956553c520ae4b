/*
 * Source-only IntDef-based int annotation that the compiler discards.
 */
package app.markers;

import androidx.annotation.IntDef;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@IntDef
@Retention(RetentionPolicy.SOURCE)
public @interface RetryHint {
}

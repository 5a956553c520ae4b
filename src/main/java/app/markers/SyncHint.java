/*
 * Source-only int-value annotation built on IntDef, absent from class files.
 */
package app.markers;

import androidx.annotation.IntDef;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@IntDef
@Retention(RetentionPolicy.SOURCE)
public @interface SyncHint {
}

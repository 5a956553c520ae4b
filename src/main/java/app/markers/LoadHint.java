/*
 * Source-only IntDef-based annotation for int values, dropped once compiled.
 */
package app.markers;

import androidx.annotation.IntDef;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@IntDef
@Retention(RetentionPolicy.SOURCE)
public @interface LoadHint {
}

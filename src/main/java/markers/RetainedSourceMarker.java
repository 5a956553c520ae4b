/*
 * An empty @IntDef annotation with source retention, so it lists no allowed values and is absent
 * from compiled classes.
 */
package markers;

import androidx.annotation.IntDef;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@Retention(RetentionPolicy.SOURCE)
@IntDef
public @interface RetainedSourceMarker {
}

package markers2;

import androidx.annotation.IntDef;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

/**
 * Exists only in source; compiled code keeps no trace of it.
 */
@Retention(RetentionPolicy.SOURCE)
@IntDef
public @interface SourceMarkerG {
}

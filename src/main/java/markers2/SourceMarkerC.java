package markers2;

import androidx.annotation.IntDef;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

/**
 * Source retention: dropped at compile time and never visible through reflection.
 */
@Retention(RetentionPolicy.SOURCE)
@IntDef
public @interface SourceMarkerC {
}

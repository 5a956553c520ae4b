package markers2;

import androidx.annotation.IntDef;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

/**
 * Source retention only, so nothing about it survives past compilation.
 */
@Retention(RetentionPolicy.SOURCE)
@IntDef
public @interface SourceMarkerE {
}

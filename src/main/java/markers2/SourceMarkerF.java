package markers2;

import androidx.annotation.IntDef;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

/**
 * Source-only marker; not readable through reflection at run time.
 */
@Retention(RetentionPolicy.SOURCE)
@IntDef
public @interface SourceMarkerF {
}

package markers;

import annotations.MetaMarker;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

/**
 * Kept only in source; the compiler discards it.
 */
@Retention(RetentionPolicy.SOURCE)
@MetaMarker
public @interface SourceOnlyMarker {
}

/*
 * Deprecated annotation with source retention, so it is dropped from class files and invisible to
 * reflection.
 */
package app.legacy;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@Deprecated
@Retention(RetentionPolicy.SOURCE)
public @interface LegacyMarker {
}

/*
 * Empty marker annotation that the compiler discards, so it exists in source only.
 */
package app.annotation;

import androidx.annotation.Keep;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@Retention(RetentionPolicy.SOURCE)
@Keep
public @interface SourceMarker {
}

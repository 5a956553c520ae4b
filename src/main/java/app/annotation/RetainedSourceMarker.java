/*
 * Empty annotation kept only in source; compiled classes never carry it.
 */
package app.annotation;

import androidx.annotation.Keep;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@Retention(RetentionPolicy.SOURCE)
@Keep
public @interface RetainedSourceMarker {
}

/*
 * Empty source-retained marker annotation; lint's UniqueConstants check is suppressed on its
 * declaration.
 */
package app.annotation;

import android.annotation.SuppressLint;

import androidx.annotation.Keep;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@Retention(RetentionPolicy.SOURCE)
@SuppressLint("UniqueConstants")
@Keep
public @interface UniqueConstantsMarker {
}

/*
 * A second opt-in requirement marker, kept only in source, so nothing of it reaches compiled
 * classes.
 */
package app.annotations8;

import androidx.annotation.RequiresOptIn;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@RequiresOptIn
@Retention(RetentionPolicy.SOURCE)
public @interface ApiMarkerExperimental {}

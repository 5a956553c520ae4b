package markers;

import android.annotation.SuppressLint;

import annotations.MetaMarker;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

/**
 * Source-only; the lint suppression silences the unique-constants check here.
 */
@SuppressLint({"UniqueConstants"})
@Retention(RetentionPolicy.SOURCE)
@MetaMarker
public @interface UniqueConstantsMarker {
}

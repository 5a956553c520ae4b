/*
 * An empty source-retained @IntDef annotation; SuppressLint on UniqueConstants turns off the lint
 * check that flags repeated constant values in an IntDef.
 */
package markers;

import android.annotation.SuppressLint;

import androidx.annotation.IntDef;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@SuppressLint({"UniqueConstants"})
@Retention(RetentionPolicy.SOURCE)
@IntDef
public @interface UniqueConstantsMarker {
}

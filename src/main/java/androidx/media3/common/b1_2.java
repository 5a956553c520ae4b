/*
 * Generic interface over a Throwable type; its single method a returns a Pair.
 */
package androidx.media3.common;

import android.util.Pair;

public interface b1_2<T extends Throwable> {
   Pair a();
}

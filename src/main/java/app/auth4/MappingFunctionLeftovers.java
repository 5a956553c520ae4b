/*
 * Kinds 7 and 18 and the former default branch (the image URL) of app/auth4/MappingFunction, moved here
 * whole (NOTES item 22): no file in the tree builds app.auth4.MappingFunction with these kinds or with a
 * kind outside its cases (the project builds 0, 4, 5, 9-12, 16, 19, 21, 24 and 25), and they stand on
 * classes the tree lacks (v.t1_2, coroutines2.k2_2, android.support.v4.media.session.h_2.W). Kept out of
 * the build as a leftover.
 */
package app.auth4;

import android.support.v4.media.session.h_2;
import v.t1_2;
import coroutines2.k2_2;

abstract class MappingFunctionLeftovers {
    static Object invoke(int index, Object obj) {
            switch (index) {
                case 7:
                    androidx.compose.runtime.DisposableEffectScope DisposableEffect = (androidx.compose.runtime.DisposableEffectScope) obj;
                    Intrinsics.checkNotNullParameter(DisposableEffect, "$this$DisposableEffect");
                    timber.log.Timber.Forest.i("[PagePerf][Settings] retained main grid created");
                    return new t1_2(1);
                case 18:
                    int it12 = ((Integer) obj).intValue();
                    return new k2_2(it12);
                default:
                    String imageUrl = (String) obj;
                    // Casts obj to String, so the argument must be the image URL.
                    return h_2.W(imageUrl);
            }
    }
}

/*
 * d_2.e(Preference) (an R8-merged class of small callbacks), moved here whole with the imports only it uses
 * and kept out (leftover): a preference click that runs a holder's handler, then a callback. Nothing in the
 * tree hands a d_2 to a preference, and it stands on classes the tree lacks.
 */
package androidx.media3.exoplayer.analytics;

import androidx.preference.Preference;
import callbacks.Callback;
import prefs.PrefsHolder;
    @Override
    public void e(final Preference preference) {
        final PrefsHolder prefsHolder = (PrefsHolder) this.z;
        final Callback callback = (Callback) this.A;
        // The handler runs before the callback, so the callback sees its effects.
        prefsHolder.handler.handle();
        callback.run();
    }


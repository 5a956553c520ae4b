/*
 * Callbacks built around one captured object z, with the kind in i choosing the case where one
 * method serves several. accept feeds text cues into a parser or a list builder, b builds one
 * entry per track of a group, d hands a timestamped buffer to one of two extractor helpers, e
 * scales and clamps a value, j opens a database helper only for a named configuration, and
 * onTouchExplorationStateChanged toggles a view's accessibility importance. Most methods cast z to
 * the type their case expects, so a callback must only be invoked through the method that matches
 * its kind.
 */
package androidx.activity;

import android.content.Context;
import android.view.View;
import android.widget.TextView;
import androidx.core.view.w1_2;
import androidx.media3.common.a4_2;
import androidx.media3.common.e1_2;
import androidx.media3.common.r3_2;
import androidx.media3.common.t2;
import androidx.media3.common.util.i0_2;
import androidx.media3.common.util.w0_2;
import androidx.media3.common.w2_2;
import androidx.media3.exoplayer.source.u0_2;
import androidx.media3.extractor.ts.g0_2;
import com.google.common.collect.m0_2;
import com.google.common.collect.p0_2;
import com.google.common.collect.x1_2;
import java.util.WeakHashMap;

/**
 * Library code moved verbatim out of y_2 (media3 text-cue consumer kind 7, track-selection, extractor, SEI
 * consumer kind 10, listener-set events, analytics kind 2; WorkManager SQLite open-helper factory kind 12; Material
 * end-icon touch-exploration listener). Kept out of the build.
 */
final class y_2LibraryCopies {
    /**
     * Selects kind 2 and keeps only the list as z; the analytics argument is not stored.
     */
    public y_2(androidx.media3.exoplayer.analytics.c_2 c2, List list) {
        this.i = 2;
        this.z = list;
    }

    @Override
    public final void accept(Object object) {
        int kind = this.i;
        Object obj = this.z;
        // Kind 7 feeds a parser, and every other kind treats z as a builder that collects the cue
        // object.
        switch (kind) {
            case 7:
                androidx.media3.extractor.text.i_2 parser = (androidx.media3.extractor.text.i_2) obj;
                androidx.media3.extractor.text.a_2 cues = (androidx.media3.extractor.text.a_2) object;
                // Pairs the cue's b with a value derived from a and c, so each stored entry
                // carries both.
                androidx.media3.extractor.text.h_2 entry = new androidx.media3.extractor.text.h_2(cues.b, l9.f_2.t(cues.a, cues.c));
                parser.c.add(entry);
                long j = parser.j;
                // The entry is always kept in parser.c, but it is passed on through parser.e only
                // when j holds the constant Long.MIN_VALUE + 1 or the cue's d is at or past j. For
                // example, with j = 5,000,000 and d = 4,000,000 the entry is stored but not passed
                // on.
                if (j == -9223372036854775807L || cues.d >= j) {
                    parser.e(entry);
                    return;
                }
                return;
            default:
                m0_2 builder = (m0_2) obj;
                builder.a((androidx.media3.extractor.text.a_2) object);
                return;
        }
    }

    @Override
    public final x1_2 b(int index, a4_2 group, int[] formatSupport) {
        androidx.media3.exoplayer.trackselection.l_2 parameters = (androidx.media3.exoplayer.trackselection.l_2) this.z;
        m0_2 builder = p0_2.n();
        // formatSupport must hold at least group.a values, one per track index, or the loop throws
        // ArrayIndexOutOfBoundsException. An empty group adds nothing to the builder.
        for (int trackIndex = 0; trackIndex < group.a; trackIndex++) {
            builder.a(new androidx.media3.exoplayer.trackselection.i_2(index, group, trackIndex, parameters, formatSupport[trackIndex]));
        }
        return builder.f();
    }

    @Override
    public final void d(long timestamp, i0_2 buffer) {
        int kind = this.i;
        Object obj = this.z;
        // Both cases pass the same timestamp, buffer and output field c of z; only the static
        // helper differs, d for kind 10 and e otherwise.
        switch (kind) {
            case 10:
                androidx.media3.extractor.c_2.d(timestamp, buffer, ((g0_2) obj).c);
                return;
            default:
                androidx.media3.extractor.c_2.e(timestamp, buffer, ((g0_2) obj).c);
                return;
        }
    }

    @Override
    public final long e(long j) {
        androidx.media3.extractor.b0_2 header = (androidx.media3.extractor.b0_2) this.z;
        // Multiplies j by header.e, divides by 1,000,000 and clamps the result to 0..header.j - 1.
        // For example, e = 48,000 and j = 500,000 give 24,000, which is lowered to header.j - 1
        // when header.j is 24,000 or less.
        return w0_2.i((header.e * j) / 1000000, 0, header.j - 1);
    }

    @Override
    public final a2.b_2 h() {
        return new a2.b_2((androidx.media3.extractor.y_2) this.z);
    }

    @Override
    public final void i(Object object, e1_2 e1) {
        r3_2 tracks = (r3_2) this.z;
        ((t2.d_2) object).E(tracks, new w2_2(e1));
    }

    @Override
    public final void invoke(Object object) {
        androidx.media3.exoplayer.analytics.b_2 listener = (androidx.media3.exoplayer.analytics.b_2) object;
        // getClass() does nothing with the listener except throw NullPointerException when it is
        // null.
        listener.getClass();
    }

    @Override
    public final q6.b_2 j(fl.r_2 configuration) {
        Context context = (Context) this.z;
        Intrinsics.checkNotNullParameter(context, "context");
        Object obj = configuration.d;
        String name = (String) obj;
        a8.j_2 callback = (a8.j_2) configuration.e;
        Intrinsics.checkNotNullParameter(callback, "callback");
        // Both a null name and an empty name are rejected before any helper is created.
        if (name == null || name.length() == 0) {
            throw new IllegalArgumentException("Must set a non-null database name to a configuration that uses the no backup directory.");
        }
        return new r6.g_2(context, name, callback, true, true);
    }

    @Override
    public final void onTouchExplorationStateChanged(boolean enabled) {
        o9.j_2 delegate = (o9.j_2) this.z;
        TextView textView = delegate.h;
        if (textView != null) {
            // Only a TextView with no input type is changed; one with any input type keeps its
            // current setting.
            if (textView.getInputType() != 0) {
                return;
            }
            View view = delegate.d;
            // Android's importance constants: 2 hides the view from accessibility services while
            // touch exploration is on, and 1 exposes it again when touch exploration is off.
            int mode = enabled ? 2 : 1;
            WeakHashMap weakHashMap = w1_2.a;
            view.setImportantForAccessibility(mode);
        }
    }
}

// y_2.a(), moved here whole (NOTES item 14): Compose runtime's ObserverHandle of Snapshot.registerApplyObserver
// (kinds 16 and 18, built as such only by kept-out library copies; the project builds kinds 16 and 18 only as
// holders of z), which reaches the snapshot system's private observer list.
    @Override
    public final void a() {
        // The observer removed from the list is the one that was captured as z when this handle
        // was built.
        uj.p_2 observer = (uj.p_2) this.z;
        // Drops the observer from the shared observer list under its lock.
        synchronized (o1.s_2.c) {
            o1.s_2.h = kotlin.collections.r_2.h0((Iterable) o1.s_2.h, observer);
        }
    }

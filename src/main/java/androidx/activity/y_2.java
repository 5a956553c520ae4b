package androidx.activity;

import android.content.Context;
import android.content.Intent;
import android.view.KeyEvent;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import androidx.core.view.w1_2;
import androidx.leanback.widget.VerticalGridView;
import androidx.lifecycle.x0_2;
import androidx.media3.common.a4_2;
import androidx.media3.common.e1_2;
import androidx.media3.common.r3_2;
import androidx.media3.common.t2;
import androidx.media3.common.util.i0_2;
import androidx.media3.common.util.w0_2;
import androidx.media3.common.w2_2;
import androidx.media3.exoplayer.source.u0_2;
import androidx.media3.extractor.ts.g0_2;
import androidx.room.o0_2;

import app.compose.runtime.k2_2;

import com.google.common.collect.m0_2;
import com.google.common.collect.p0_2;
import com.google.common.collect.x1_2;
import com.garretec.tv.R;
import com.garretec.tv.ui.browsing.DiscoverFragment;
import com.garretec.tv.ui.files.FileBrowserActivity;
import com.garretec.tv.ui.startup.StartupActivity;

import app.media.LookupFlow;
import app.media.sync.SubtitleSource;
import app.session2.AuthRepository;

import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.WeakHashMap;

import app.task.g2_2;
import kotlin.jvm.internal.Intrinsics;

public final class y_2
        implements x5.p_2, androidx.media3.common.util.s_2, androidx.media3.common.util.r_2,
        androidx.media3.exoplayer.audio.e_2, u0_2.a_2, androidx.media3.exoplayer.trackselection.p_2,
        androidx.media3.extractor.i_2, androidx.media3.common.util.j_2, androidx.media3.decoder.h_2,
        androidx.media3.container.w_2, q6.b_2.a_2, androidx.activity.result.b_2,
        androidx.media3.exoplayer.mediacodec.v_2, o1.f_2, t4.d_2, g2_2, androidx.leanback.widget.n_2 {

    // Selects which callback body runs for the shared interface methods.
    public final int i;
    /**
     * Cast to a different type in each callback, so the object passed in must match the kind that
     * will run, or a ClassCastException follows.
     */
    public final Object z;

    public y_2(int kind, Object target) {
        this.i = kind;
        this.z = target;
    }

    /**
     * The first argument is not kept; only the list is stored, under kind 2.
     */
    public y_2(androidx.media3.exoplayer.analytics.c_2 c2, List list) {
        this.i = 2;
        this.z = list;
    }

    /**
     * Kind is fixed at 19 and only the grid is stored as the target.
     */
    public y_2(VerticalGridView verticalGridView, DiscoverFragment discoverFragment) {
        this.i = 19;
        this.z = verticalGridView;
    }

    @Override
    public final void a() {
        uj.p_2 observer = (uj.p_2) this.z;
        // Drops the observer from the shared observer list under its lock.
        synchronized (o1.s_2.c) {
            o1.s_2.h = kotlin.collections.r_2.h0((Iterable) o1.s_2.h, observer);
        }
    }

    @Override
    public final void accept(Object object) {
        int kind = this.i;
        Object obj = this.z;
        switch (kind) {
            case 7:
                androidx.media3.extractor.text.i_2 parser = (androidx.media3.extractor.text.i_2) obj;
                androidx.media3.extractor.text.a_2 cues = (androidx.media3.extractor.text.a_2) object;
                androidx.media3.extractor.text.h_2 entry = new androidx.media3.extractor.text.h_2(cues.b, l9.f_2.t(cues.a, cues.c));
                parser.c.add(entry);
                long j = parser.j;
                // Every entry is stored. It is passed on only when no threshold is set
                // (-9223372036854775807, which is Long.MIN_VALUE + 1) or the cues start at or
                // after it. Earlier cues are kept but not passed on.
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
        // One entry per track in the group. formatSupport needs at least group.a slots, or
        // indexing throws.
        for (int trackIndex = 0; trackIndex < group.a; trackIndex++) {
            builder.a(new androidx.media3.exoplayer.trackselection.i_2(index, group, trackIndex, parameters, formatSupport[trackIndex]));
        }
        return builder.f();
    }

    @Override
    public final void c(Object object) {
        int kind = this.i;
        Object obj = this.z;
        String str = null;
        switch (kind) {
            case 13:
                ((uj.l_2) ((k2_2) obj).getValue()).invoke(object);
                return;
            case 14:
                StartupActivity startupActivity = (StartupActivity) obj;
                Map map = (Map) object;
                int stability = StartupActivity.STABILITY;
                Intrinsics.checkNotNullParameter(map, "grants");
                // An empty map counts as all granted. Any single denial shows the toast and
                // finishes before the state flow below is set up.
                if (!map.isEmpty()) {
                    Iterator it = map.entrySet().iterator();
                    while (true) {
                        if (!it.hasNext()) {
                            break;
                        }
                        if (!(Boolean) ((Map.Entry) it.next()).getValue()) {
                            Toast.makeText(startupActivity, R.string.no_network_permissions, 1).show();
                            startupActivity.finish();
                            return;
                        }
                    }
                }
                zm.c_2 stateFlow = x0_2.d(((AuthRepository) ((aj.v_2) startupActivity.settingsLazy).getValue()).getState(), startupActivity.i, androidx.lifecycle.r_2.RESUMED);
                LookupFlow lookupFlow = new LookupFlow(2, stateFlow);
                zm.g_2 flow = zm.m_2.l(new o0_2(1, lookupFlow, startupActivity));
                SubtitleSource subtitleSource = new SubtitleSource(startupActivity, null, 7);
                zm.m_2.s(new zm.r_2(flow, subtitleSource), x0_2.h(startupActivity));
                return;
            default:
                FileBrowserActivity fileBrowserActivity = (FileBrowserActivity) obj;
                androidx.activity.result.a_2 result = (androidx.activity.result.a_2) object;
                int resultNone = FileBrowserActivity.RESULT_NONE;
                Intrinsics.checkNotNullParameter(result, "result");
                // Only result code -1 (Activity.RESULT_OK) is handled; any other code is ignored.
                if (result.i == -1) {
                    Intent intent = result.z;
                    String str2 = fileBrowserActivity.sourceId;
                    // With a known source id, the returned extra must match it. A missing intent
                    // or extra gives null, which never equals a non-null id, so authorization is
                    // skipped.
                    if (str2 != null) {
                        if (intent != null) {
                            str = intent.getStringExtra("evvanor_source_id");
                        }
                        if (!Intrinsics.areEqual(str, str2)) {
                            Toast.makeText(fileBrowserActivity, "扫码的是另一个光鸭账号，原来源仍需用原账号授权", 1).show();
                            return;
                        }
                    }
                    fileBrowserActivity.getViewModel().onAuthorized();
                    return;
                }
                return;
        }
    }

    @Override
    public final void d(long timestamp, i0_2 buffer) {
        int kind = this.i;
        Object obj = this.z;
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
        // Multiplies before dividing to keep precision, then clamps into 0..header.j-1. For
        // example, e=1000 and j=2,500,000 give 2500, clamped to 99 if header.j is 100. A very
        // large product overflows the long.
        return w0_2.i((header.e * j) / 1000000, 0, header.j - 1);
    }

    @Override
    public final boolean f(KeyEvent keyEvent) {
        VerticalGridView verticalGridView = (VerticalGridView) this.z;
        Intrinsics.checkNotNullParameter(keyEvent, "event");
        boolean blocked = false;
        // Action 0 is ACTION_DOWN and key 19 is KEYCODE_DPAD_UP. Returning true consumes UP only
        // on row 0 while the grid holds focus; other keys and rows fall through.
        if (keyEvent.getAction() == 0 && keyEvent.getKeyCode() == 19 && verticalGridView.hasFocus() && verticalGridView.getSelectedPosition() == 0) {
            blocked = true;
        }
        if (blocked) {
            qw.c_2.a.f("[DiscoverFocusPilot][L1] top-row UP blocked after Leanback navigation row=%d repeat=%d focused=%s", verticalGridView.getSelectedPosition(), keyEvent.getRepeatCount(), DiscoverFragment.describeView(verticalGridView.findFocus()));
        }
        return blocked;
    }

    @Override
    public final List g(String mimeType, boolean secure, boolean tunneling) {
        androidx.media3.exoplayer.mediacodec.v_2 selector = (androidx.media3.exoplayer.mediacodec.v_2) this.z;
        Intrinsics.checkNotNullParameter(mimeType, "mime");
        // Always passes true for secure, whatever the caller asked for; tunneling is forwarded
        // unchanged.
        return selector.g(mimeType, true, tunneling);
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
        // Null or empty names are rejected before any helper is built.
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
            // Acts only when a text view exists and its input type is 0. Editable fields are left
            // alone.
            if (textView.getInputType() != 0) {
                return;
            }
            View view = delegate.d;
            // 2 is IMPORTANT_FOR_ACCESSIBILITY_NO and 1 is YES, so view d is hidden from
            // accessibility while touch exploration is on.
            int mode = enabled ? 2 : 1;
            WeakHashMap weakHashMap = w1_2.a;
            view.setImportantForAccessibility(mode);
        }
    }
}

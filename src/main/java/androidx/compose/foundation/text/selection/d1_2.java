/*
 * Each instance plays one of several unrelated roles, fixed by the kind field that its constructor
 * sets, and the shared flag, payload and state fields mean something different in each role. Kind
 * 11 loads a size-bounded cache from shared preferences. Kind 1 drives text selection gestures
 * against an r1_2: c starts a gesture, b, g and h extend it through updateSelection, and e commits
 * a multi-click selection only if nothing changed it. Kind 6 runs a data source through
 * openSource, then f, then closeSource, and pools closed sources for reuse. Kind 7 computes and
 * caches a poster size, and kinds 4 and 5 handle a media session result in d and i. Most methods
 * cast the fields without checking kind, so each must only be called on an instance built for it.
 */
package androidx.compose.foundation.text.selection;

import android.content.Context;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.Handler;
import android.view.ViewGroup;

import androidx.media3.common.u2_2;
import androidx.media3.session.d2_2;
import androidx.media3.session.d3_2;
import androidx.media3.session.f2_2;
import androidx.media3.session.f4_2;
import androidx.media3.session.i2_2;
import androidx.media3.session.o2_2;

import com.garretec.tv.ui.itemdetail.LocalDetailsActivity;

import app.mitenex.MiteNexLetterbox;
import app.tvui.CardSpec;
import app.tvui.PosterLayoutUtils;
import app.tvui.PosterSize;

import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentLinkedQueue;
import java.util.concurrent.atomic.AtomicBoolean;

import org.json.JSONArray;
import org.json.JSONObject;
import kotlin.jvm.internal.Intrinsics;

public final class d1_2 implements u0_2, o_2, com.google.common.util.concurrent.m0_2, hf.s_2, em.c_2.a_2 {
    /**
     * Only d, i and toString switch on this value. Every other method assumes the instance came
     * from the matching constructor and casts its fields blindly.
     */
    public final int kind;
    /**
     * The meaning depends on the role. For kind 11 it marks the cache as loaded, for kind 1 a
     * multi-click selection still waiting to be committed, for kind 6 a source that opened without
     * a read failure, for kind 7 a resolved size, and for kinds 4 and 5 an accepted result.
     */
    public boolean flag;
    public Object payload;
    public Object state;

    public d1_2() {
        this.kind = 2;
    }

    /**
     * Runs at most once per holder. The flag is set under the holder's monitor before anything is
     * read, so later or concurrent calls return without touching preferences, and a failed load is
     * never retried.
     */
    public static final void loadLetterboxCache(d1_2 holder) {
        synchronized (holder) {
            if (!holder.flag) {
                holder.flag = true;
                try {
                    SharedPreferences prefs = (SharedPreferences) holder.payload;
                    // The stored value is a JSON array of objects, each with key, top and bottom.
                    // A missing value parses as an empty array and yields an empty cache.
                    JSONArray array = new JSONArray(prefs.getString("entries", "[]"));
                    int length = array.length();
                    for (int i = 0; i < length; i++) {
                        JSONObject item = array.getJSONObject(i);
                        float top = (float) item.getDouble("top");
                        float bottom = (float) item.getDouble("bottom");
                        // The bounds checks reject infinities, because NaN fails every comparison
                        // here. They also reject negatives and any pair whose sum reaches 0.6, so
                        // top 0.1 with bottom 0.2 is kept while 0.4 with 0.3 (sum 0.7) is skipped.
                        if (Math.abs(top) <= Float.MAX_VALUE
                                && Math.abs(bottom) <= Float.MAX_VALUE
                                && top >= 0.0f
                                && bottom >= 0.0f
                                && top + bottom < 0.6f) {
                            ((LinkedHashMap) holder.state).put(
                                    item.getString("key"),
                                    new MiteNexLetterbox(top, bottom));
                        }
                    }
                    // Drop the eldest entries until the cache fits its limit
                    while (((LinkedHashMap) holder.state).size() > 200) {
                        // The map is built access-ordered in the kind 11 constructor, so its keys
                        // iterate from the least recently used entry. Each pass removes that entry
                        // until 200 remain.
                        LinkedHashMap<String, MiteNexLetterbox> map =
                                (LinkedHashMap<String, MiteNexLetterbox>) holder.state;
                        Set<String> keys = map.keySet();
                        Intrinsics.checkNotNullExpressionValue(keys, "<get-keys>(...)");
                        Object first = kotlin.collections.s_2.T((Iterable) keys);
                        map.remove(first);
                    }
                } catch (Exception e) {
                    // A failure is logged by exception class only. Entries added before the
                    // failing item stay in the map, and because the flag is already set there is
                    // no retry.
                    pw.a_2 logger = pw.c_2.a;
                    Object[] args = new Object[1];
                    args[0] = e.getClass().getSimpleName();
                    logger.n("[MiteNexTV] letterbox cache invalid type=%s elapsedMs=0", args);
                }
            }
        }
    }

    private final void reportFailure(Throwable e) {
    }

    @Override
    public boolean a(dm.q0_2 c1, dm.q0_2 c2) {
        boolean equality = this.flag;
        jk.a_2 first = (jk.a_2) this.payload;
        jk.a_2 second = (jk.a_2) this.state;
        Intrinsics.checkNotNullParameter(c1, "c1");
        Intrinsics.checkNotNullParameter(c2, "c2");
        if (c1.equals(c2)) {
            return true;
        }
        jk.i_2 kind1 = c1.r();
        jk.i_2 kind2 = c2.r();
        if ((kind1 instanceof jk.d1_2) && (kind2 instanceof jk.d1_2)) {
            return ql.c_2.a.b(
                    (jk.d1_2) kind1,
                    (jk.d1_2) kind2,
                    equality,
                    new ag.z_2(1, first, second));
        }
        return false;
    }

    @Override
    public boolean b(long position) {
        r1_2 state = (r1_2) this.state;
        if (!state.k() || state.n().a.A.length() == 0) return false;
        m0.w0_2 selectionHandle = state.d;
        if (selectionHandle == null || selectionHandle.d() == null) return false;
        updateSelection(state.n(), position, false, d0_2.d);
        return true;
    }

    @Override
    public boolean c(long position, e0_2 anchor, int clickCount) {
        r1_2 state = (r1_2) this.state;
        if (!state.k() || state.n().a.A.length() == 0) return false;
        m0.w0_2 selectionHandle = state.d;
        if (selectionHandle == null || selectionHandle.d() == null) return false;

        w1.d0_2 focus = state.m;
        if (focus != null) {
            w1.d0_2.a(focus);
        }

        state.p = position;
        state.u = -1;
        state.h(true);

        long selection =
                updateSelection(state.n(), state.p, true, anchor);

        if (clickCount >= 2) {
            this.flag = true;
            this.payload = new b3.w0_2(selection);
        }
        return true;
    }

    @Override
    public void d(Object callback) {
        switch (kind) {
            case 4:
                f2_2 cb4 = (f2_2) callback;
                o2_2 outer4 = (o2_2) state;
                d2_2 result4 = (d2_2) payload;
                boolean accepted = flag;

                f4_2.k(outer4.t, cb4);
                androidx.media3.common.util.x0_2.H(outer4.t);
                if (accepted) {
                    outer4.q(result4);
                }
                break;
            default:
                f2_2 cb = (f2_2) callback;
                o2_2 outer = ((d3_2) state).g;
                Handler handler = outer.l;
                d2_2 result2 = (d2_2) payload;
                boolean accepted2 = flag;
                i2_2 onResult = new i2_2(this, cb, accepted2, result2);
                androidx.media3.common.util.x0_2.U(handler, new androidx.media3.session.l1_2(outer, result2, onResult));
                break;
        }
    }

    @Override
    public void e() {
        if (flag) {
            r1_2 state = (r1_2) this.state;
            b3.w0_2 cursor = (b3.w0_2) this.payload;
            r1_2.b(state, cursor);
        }
    }

    @Override
    public int f(byte[] buffer, int length) {
        androidx.media3.common.u0_2 source = (androidx.media3.datasource.i_2) this.payload;
        if (source != null) {
            int bytesRead;
            try {
                bytesRead = source.read(buffer, 0, length);
            } catch (Exception e) {
                flag = false;
                throw e;
            }
            if (bytesRead != -1) {
                return bytesRead;
            }
        }
        return -1;
    }

    @Override
    public boolean g(long position, e0_2 anchor) {
        r1_2 state = (r1_2) this.state;
        if (!state.k() || state.n().a.A.length() == 0) return false;
        m0.w0_2 selectionHandle = state.d;
        if (selectionHandle == null || selectionHandle.d() == null) return false;
        updateSelection(state.n(), position, false, anchor);
        return true;
    }

    @Override
    public boolean h(long position) {
        r1_2 state = (r1_2) this.state;
        m0.w0_2 selectionHandle = state.d;
        if (selectionHandle == null || selectionHandle.d() == null || !state.k()) return false;

        state.u = -1;
        w1.d0_2 focus = state.m;
        if (focus != null) {
            w1.d0_2.a(focus);
        }

        f3.c0_2 textLayoutResult = state.n();

        updateSelection(textLayoutResult, position, false, d0_2.d);
        return true;
    }

    @Override
    public void i(Throwable error) {
        switch (kind) {
            case 4:
                o2_2 outer = (o2_2) state;
                if (error instanceof UnsupportedOperationException) {
                    androidx.media3.common.util.a_2.s(
                            "MediaSessionImpl",
                            "UnsupportedOperationException: Make sure to implement MediaSession.Callback.onPlaybackResumption() if you add a media button receiver to your manifest or if you implement the recent media item contract with your MediaLibraryService.",
                            error);
                } else {
                    androidx.media3.common.util.a_2.i(
                            "MediaSessionImpl",
                            "Failure calling MediaSession.Callback.onPlaybackResumption(): "
                                    + error.getMessage(),
                            error);
                }
                androidx.media3.common.util.x0_2.H(outer.t);
                if (flag) {
                    d2_2 item = (d2_2) payload;
                    outer.q(item);
                }
                break;
            default:
                break;
        }
    }

    public boolean isWithinSegment(long positionMs) {
        // Scans state.A in order and stops at the first segment for which m2.x_2.e(seg.a,
        // positionMs) holds, returning that segment's h. Later segments are never consulted, and
        // the result is false when none match.
        List segments = (List) ((en.f_2) this.state).A;
        Object first = null;
        for (Object item : segments) {
            m2.a0_2 seg = (m2.a0_2) item;
            if (m2.x_2.e(seg.a, positionMs)) {
                first = item;
                break;
            }
        }
        m2.a0_2 segment = (m2.a0_2) first;
        return segment != null ? segment.h : false;
    }

    public void closeSource() {
        // Clearing payload first makes a second call do nothing. The source is discarded through
        // kd.t_2.d unless pooling is on (state.d), the last open and reads succeeded (flag), and f
        // is not yet set. Otherwise it is closed and queued in e for openSource to reuse. Errors
        // from closing or discarding go to x6.c_2.u and do not stop the method.
        hf.a_2 state = (hf.a_2) this.state;
        ConcurrentLinkedQueue queue = state.e;
        AtomicBoolean closed = state.f;
        androidx.media3.datasource.i_2 source = (androidx.media3.datasource.i_2) this.payload;
        if (source != null) {
            this.payload = null;
            if (!state.d || !flag || closed.get()) {
                try {
                    kd.t_2.d(source);
                } catch (Throwable t) {
                    x6.c_2.u(t);
                }
                return;
            }

            // Keep the closed source for reuse by a later open
            try {
                source.close();
            } catch (Throwable t) {
                x6.c_2.u(t);
            }
            queue.offer(source);

            // f is checked again after the offer, because it can be set between the first check
            // and the offer. Draining the queue then keeps any source from staying pooled after f
            // is set.
            if (closed.get()) {
                while (true) {
                    androidx.media3.datasource.i_2 drained = (androidx.media3.datasource.i_2) queue.poll();
                    if (drained == null) break;
                    try {
                        kd.t_2.d(drained);
                    } catch (Throwable t) {
                        x6.c_2.u(t);
                    }
                }
            }
        }
    }

    public l_2 getCrossedState() {
        // Compares b and c of the z_2: 2 and 5 give NOT_CROSSED, 5 and 2 give CROSSED, and 4 and 4
        // give COLLAPSED.
        z_2 layout = (z_2) this.state;
        int start = layout.b;
        int end = layout.c;
        if (start < end) return l_2.NOT_CROSSED;
        if (start > end) return l_2.CROSSED;
        return l_2.COLLAPSED;
    }

    public long openSource(long position, long length) {
        // Takes a pooled source when pooling is on and the queue is not empty, and creates one
        // from state.a otherwise.
        hf.a_2 state = (hf.a_2) this.state;
        kd.s_2 dataSpec = state.c;
        Uri uri = state.b;

        androidx.media3.datasource.i_2 pooledSource = null;
        if (state.d) {
            pooledSource = (androidx.media3.datasource.i_2) state.e.poll();
        }
        androidx.media3.datasource.i_2 source = pooledSource != null
                ? pooledSource
                : state.a.c(uri, dataSpec);

        // The source is stored and flag cleared before o runs. If opening throws, flag stays false
        // and closeSource discards the source.
        payload = source;
        flag = false;

        Map map = Collections.EMPTY_MAP;
        // Any negative length is passed as -1. Position and the request's headers go into the
        // spec, and the value returned by o is passed back unchanged.
        long dataLength = length >= 0L ? length : -1L;
        Map headers = dataSpec.a;

        androidx.media3.datasource.r_2 openSpec =
                new androidx.media3.datasource.r_2(uri, 1, null, headers, position, dataLength, null, 0);
        long openedBytes = source.o(openSpec);
        flag = true;
        return openedBytes == -1L ? -1L : openedBytes;
    }

    public PosterSize resolveTvLayout(ViewGroup container) {
        // Returns the stored size once resolved, or the stored default while the container is not
        // wide. No measurement happens in either case.
        if (flag || !PosterLayoutUtils.isWideContainer(container)) {
            return (PosterSize) state;
        }

        String sectionLabel = (String) payload;

        int fixedGapDp = 8;
        int gapPx = CardSpec.computeSideSpace(160, 8);

        float density = container.getResources().getDisplayMetrics().density;
        int containerWidth = container.getWidth();
        PosterSize poster;

        if (PosterLayoutUtils.isWideContainer(container)) {
            float available = (containerWidth - container.getPaddingLeft() - container.getPaddingRight()) / density;
            if (available <= 0) {
                poster = new PosterSize(160, 240, false);
            } else {
                int uncappedWidth = (int) (float) Math.floor(
                        ((available + fixedGapDp) - 5 * gapPx) / 6 - 16);
                int imageWidth = androidx.media3.session.legacy.n_2.i(uncappedWidth, 96, 160);
                // A width under 160 is flagged as limited by the container. Its height is then
                // derived from 1.5 times the width through wj.b_2.X, instead of the nominal 240.
                boolean limitedByContainer = imageWidth < 160;
                int imageHeight = limitedByContainer
                        ? wj.b_2.X(imageWidth * 3f / 2f)
                        : 240;
                poster = new PosterSize(imageWidth, imageHeight, limitedByContainer);
            }

            int paddingStart = container.getPaddingLeft();
            int paddingEnd = container.getPaddingRight();
            String availableFormatted =
                    String.format("%.1f", new Object[]{available});
            int imageWidthPx = wj.b_2.X(poster.imageWidthDp * density);
            int imageHeightPx = wj.b_2.X(poster.imageHeightDp * density);
            String densityFormatted =
                    String.format("%.2f", new Object[]{density});

            String message =
                    "[TvLayout] " + sectionLabel +
                            " poster fit container=" + containerWidth +
                            "px padding=" + paddingStart + "+" + paddingEnd +
                            "px available=" + availableFormatted +
                            "dp columns=6 gap=" + gapPx +
                            "dp image=" + poster.imageWidthDp + "x" + poster.imageHeightDp +
                            "dp (=" + imageWidthPx + "x" + imageHeightPx +
                            "px) outer=" + (poster.imageWidthDp + 16) +
                            "dp density=" + densityFormatted +
                            " limited=" + poster.limitedByContainer;

            // Log only when the message for this section changed
            Object previous = PosterLayoutUtils.sizeCache.put(sectionLabel, message);
            if (!Intrinsics.areEqual(previous, message)) {
                pw.c_2.a.f("%s", new Object[]{message});
            }
        } else {
            // Falls back to PosterLayoutUtils.defaultSize and logs the unmeasured width, using the
            // same per-section dedupe as the measured path.
            poster = PosterLayoutUtils.defaultSize;

            String message =
                    "[TvLayout] " + sectionLabel +
                            " container not measured yet (width=" + containerWidth +
                            "px), use nominal 160x240dp";

            Object previous = PosterLayoutUtils.sizeCache.put(sectionLabel, message);
            if (!Intrinsics.areEqual(previous, message)) {
                pw.c_2.a.f("%s", new Object[]{message});
            }
        }

        // Stores the size and sets flag, so every later call returns it at once and the
        // measurement never repeats for this instance.
        state = poster;
        flag = true;
        return poster;
    }

    public long updateSelection(f3.c0_2 textLayoutResult, long position, boolean isStartHandle, e0_2 adjustment) {
        // r1_2.c computes the new packed range. When it differs from the one c saved in payload,
        // flag is cleared so e will not commit a stale multi-click selection. The mode is Cursor
        // when b3.w0_2.c(newRaw) holds and Selection otherwise.
        r1_2 outer = (r1_2) this.state;
        long newRaw = r1_2.c(
                outer,
                textLayoutResult,
                position,
                isStartHandle,
                false,
                adjustment,
                false);
        if (!b3.w0_2.a(newRaw, (b3.w0_2) payload)) {
            flag = false;
        }
        m0.h0_2 handle = b3.w0_2.c(newRaw) ? m0.h0_2.Cursor : m0.h0_2.Selection;
        outer.q(handle);
        return newRaw;
    }

    @Override
    public String toString() {
        int idx = kind;
        switch (idx) {
            case 0:
                return "SingleSelectionLayout(isStartHandle=" + flag
                        + ", crossed=" + getCrossedState() + ", info=\n\t" + (z_2) state
                        + ")";
            case 10:
                return "JavaTypeEnhancementState(jsr305=" + (wk.x_2) payload
                        + ", getReportLevelForAnnotation=" + (al.a_2) state + ")";
            default:
                return super.toString();
        }
    }

    /**
     * Stores the arguments as given, so the caller must pass the types that the chosen kind's
     * methods cast to.
     */
    public d1_2(int kind, Object extra, Object state, boolean loaded) {
        this.kind = kind;
        this.flag = loaded;
        this.payload = extra;
        this.state = state;
    }

    public d1_2(wk.x_2 jsr305State, al.a_2 getReportLevelForAnnotation) {
        this.kind = 10;
        this.payload = jsr305State;
        this.state = getReportLevelForAnnotation;
        // flag is set when jsr305State.d holds or the report level for wk.u_2.a is IGNORE.
        this.flag = jsr305State.d
                || getReportLevelForAnnotation.invoke(wk.u_2.a) == wk.d0_2.IGNORE;
    }

    public d1_2(LocalDetailsActivity activity) {
        this.kind = 11;
        // Mode 0 is Context.MODE_PRIVATE. Entries are read only later, by loadLetterboxCache.
        this.payload = activity.getApplicationContext()
                .getSharedPreferences("hero_trailer_letterbox", 0);
        // The third argument true makes the map access-ordered, which the trimming in
        // loadLetterboxCache relies on to evict the least recently used key.
        this.state = new LinkedHashMap(200, 0.75f, true);
    }

    public d1_2(s.p_2 segment, en.f_2 allSegments) {
        this.kind = 8;
        this.payload = segment;
        // isWithinSegment reads the segment list from allSegments.A.
        this.state = allSegments;
    }

    public d1_2(hf.a_2 request) {
        this.kind = 6;
        // payload starts null, so f returns -1 and closeSource does nothing until openSource
        // succeeds in storing a source.
        this.state = request;
    }

    public d1_2(Context context) {
        this.kind = 3;
        this.payload = context;
        this.state = new androidx.media3.session.m1_2(20);
    }

    public d1_2(String sectionLabel) {
        this.kind = 7;
        this.payload = sectionLabel;
        // The default size is what resolveTvLayout returns until the container is wide.
        this.state = PosterLayoutUtils.defaultSize;
    }

    public d1_2(r1_2 outer) {
        this.kind = 1;
        this.state = outer;
        this.flag = true;
    }

    public d1_2(d3_2 owner, d2_2 mediaSession, boolean isForeground) {
        this.kind = 5;
        // Kind 5 takes the default branch of d and does nothing in i.
        this.state = owner;
        this.payload = mediaSession;
        this.flag = isForeground;
    }

    public d1_2(o2_2 outer, d2_2 result, boolean accepted, u2_2 callback) {
        // Kind 4 handles the result directly in both d and i, applying it only when accepted is
        // true.
        this.kind = 4;
        this.state = outer;
        this.payload = result;
        this.flag = accepted;
    }
}

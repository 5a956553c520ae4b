package androidx.compose.foundation.text.selection;

import android.content.Context;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.Handler;
import android.view.ViewGroup;

import androidx.media3.common.DataReader;
import androidx.media3.common.util.Log;
import androidx.media3.common.util.Util;
import androidx.media3.common.v2_2;
import androidx.media3.datasource.DataSource;
import androidx.media3.datasource.DataSpec;
import androidx.media3.session.c2_2;
import androidx.media3.session.c3_2;
import androidx.media3.session.e2_2;
import androidx.media3.session.e4_2;
import androidx.media3.session.h2_2;
import androidx.media3.session.k1_2;
import androidx.media3.session.l1_2;
import androidx.media3.session.n2_2;

import checks.Checks;
import com.google.common.util.concurrent.FutureCallback;
import com.garretec.tv.ui.itemdetail.LocalDetailsActivity;
import descriptors.CallableDecl;
import descriptors.Declaration;
import descriptors.TypeParam;
import editing.EditingValue;
import app.descriptors.DescriptorEquivalence;
import app.util2.AppUtils;
import app.combined.MultiTypeHolder;
import lambdas.PairLambda;
import logging.LogRoot;
import logging.LogTree;
import lookups.ReportLevelLookup;
import menu.ContextMenu;
import nullability.AnnotationNames;
import nullability.Jsr305Config;
import nullability.ReportLevelKind;
import numbers.Ranges;
import app.di.CompositeDataSourceFactory;
import app.di.RequestSnapshot;
import pointer.TouchChange;
import pointer.TouchIds;
import states.StateHost;
import streaming.SourceListener;
import app.module2.UriMediaSource;
import strings.Builders;
import support.SharedOps;
import app.tasks2.CursorState;
import textinput.SelectionMode;
import app.mapping.SaverLong;
import trailer.LetterboxInsets;
import app.tv.layout.PosterLayoutUtils;
import app.tv.layout.PosterSize;
import tvlayout.Spacing;
import typecheck.SegmentSettingLambdaMaker;
import types.TypeHead;

import java.io.IOException;
import java.util.Arrays;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentLinkedQueue;
import java.util.concurrent.atomic.AtomicBoolean;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * One class serves several unrelated roles picked by the constructor; i records the kind, and z, A
 * and B mean different things per kind, so each method only works for the kinds whose constructor
 * set matching types.
 */
public final class c1_2 implements t0_2, o_2, FutureCallback, SourceListener, SegmentSettingLambdaMaker.Listener {
    public final int i;
    public boolean z;
    public Object A;
    public Object B;

    public c1_2() {
        i = 2;
    }

    /**
     * Loads the stored letterbox entries into the map in B at most once; runs under the object's
     * lock so concurrent callers do not load twice.
     */
    public static final void j(c1_2 cache) {
        synchronized (cache) {
            if (!cache.z) {
                // The flag is set before parsing, so a failed or partial load is never retried;
                // entries read before the failure stay in the map.
                cache.z = true;
                try {
                    // A missing preference reads as an empty array, which leaves the map empty.
                    JSONArray array = new JSONArray(((SharedPreferences) cache.A).getString("entries", "[]"));
                    int length = array.length();
                    for (int i = 0; i < length; i++) {
                        JSONObject jsonObject = array.getJSONObject(i);
                        float top = (float) jsonObject.getDouble("top");
                        float bottom = (float) jsonObject.getDouble("bottom");
                        // The absolute-value checks reject NaN and infinities, since any
                        // comparison with NaN is false. Entries with a negative inset or with top
                        // plus bottom of 0.6 or more are skipped without a log; a missing or
                        // non-numeric field throws and ends the whole load.
                        if (Math.abs(top) <= Float.MAX_VALUE && Math.abs(bottom) <= Float.MAX_VALUE && top >= 0.0F
                                && bottom >= 0.0F && top + bottom < 0.6F) {
                            ((LinkedHashMap) cache.B).put(jsonObject.getString("key"), new LetterboxInsets(top, bottom));
                        }
                    }
                    // Drops the least recently used entries beyond 200.
                    while (((LinkedHashMap) cache.B).size() > 200) {
                        LinkedHashMap map = (LinkedHashMap) cache.B;
                        Set set = map.keySet();
                        Checks.checkExpressionValue("<get-keys>(...)", set);
                        map.remove(kotlin.collections.r_2.T((Iterable) set));
                    }
                } catch (Exception e) {
                    // Only the exception type is logged, not the message.
                    Object[] args = new Object[1];
                    LogTree tree = LogRoot.tree;
                    args[0] = e.getClass().getSimpleName();
                    tree.warn("[MiteNexTV] letterbox cache invalid type=%s elapsedMs=0", args);
                }
                return;
            }
        }
    }

    private final void n(Throwable e) {}

    /**
     * Returns false, and changes nothing, unless k() holds, the text is non-empty and a layout
     * result exists; otherwise it extends the selection with the d0_2.d adjustment.
     */
    @Override
    public boolean a(long position) {
        q1_2 manager = (q1_2) B;
        if (manager.k() && manager.n().annotated.text.length() != 0) {
            CursorState state = manager.d;
            if (state != null && state.layoutResult() != null) {
                q(manager.n(), position, false, d0_2.d);
                return true;
            }
        }
        return false;
    }

    /**
     * Starts a selection at position. Same preconditions as a(); on success it dismisses the menu,
     * stores position in p and sets u to -1 before computing the range.
     */
    @Override
    public boolean b(long position, e0_2 adjustment, int clickCount) {
        q1_2 manager = (q1_2) B;
        if (manager.k() && manager.n().annotated.text.length() != 0) {
            CursorState state = manager.d;
            if (state != null && state.layoutResult() != null) {
                ContextMenu menu = manager.m;
                if (menu != null) {
                    ContextMenu.dismiss(menu);
                }
                manager.p = position;
                manager.u = -1;
                manager.h(true);
                long range = q(manager.n(), manager.p, true, adjustment);
                // On a double or later click the resulting range is kept in A and z is raised, so
                // c() can act on it; q() clears z as soon as a later range differs from the kept
                // one.
                if (clickCount >= 2) {
                    z = true;
                    A = new SaverLong(range);
                }
                return true;
            }
        }
        return false;
    }

    /**
     * Does nothing unless the multi-click range from b() is still the current one.
     */
    @Override
    public void c() {
        if (z) {
            q1_2.b((q1_2) B, (SaverLong) A);
        }
    }

    @Override
    public void onSuccess(Object o) {
        // Kind 4 handles the result on the calling thread; kind 5 hands it to the session's
        // handler through Util.postOrRun.
        switch (i) {
            case 4:
                {
                    e2_2 result = (e2_2) o;
                    n2_2 session = (n2_2) B;
                    c2_2 controller = (c2_2) A;
                    boolean flag = this.z;
                    e4_2.k(session.t, result);
                    Util.H(session.t);
                    // z chooses whether q() is called on the controller after the result has been
                    // handled.
                    if (flag) {
                        session.q(controller);
                    }
                    return;
                }
            default:
                {
                    e2_2 result = (e2_2) o;
                    n2_2 session = ((c3_2) B).g;
                    Handler handler = session.l;
                    c2_2 controller = (c2_2) A;
                    boolean flag = this.z;
                    h2_2 callback = new h2_2(this, result, flag, controller);
                    Util.postOrRun(handler, new k1_2(session, controller, callback));
                    return;
                }
        }
    }

    /**
     * Returns -1 when no source is open or the source reports end of input.
     */
    @Override
    public int read(byte[] buffer, int length) throws IOException {
        DataReader reader = (DataSource) A;
        if (reader != null) {
            int read;
            try {
                read = reader.read(buffer, 0, length);
            } catch (Exception e) {
                // A failed read clears z, so l() closes this source instead of queuing it for
                // reuse.
                z = false;
                throw e;
            }
            if (read != -1) {
                return read;
            }
        }
        return -1;
    }

    /**
     * Types that are equal are equivalent; otherwise only two type parameters are compared, using
     * z and a lambda over the callables in A and B. Any other pair is not equivalent.
     */
    @Override
    public boolean equals(TypeHead first, TypeHead second) {
        boolean flag = this.z;
        CallableDecl left = (CallableDecl) A;
        CallableDecl right = (CallableDecl) B;
        Checks.checkParameter("c1", first);
        Checks.checkParameter("c2", second);
        if (first.equals(second)) {
            return true;
        }
        Declaration firstDeclaration = first.declaration();
        Declaration secondDeclaration = second.declaration();
        if (firstDeclaration instanceof TypeParam && secondDeclaration instanceof TypeParam) {
            TypeParam firstParam = (TypeParam) firstDeclaration;
            TypeParam secondParam = (TypeParam) secondDeclaration;
            PairLambda lambda = new PairLambda(1, left, right);
            return DescriptorEquivalence.INSTANCE.equivalentParameters(firstParam, secondParam, flag, lambda);
        }
        return false;
    }

    @Override
    public boolean g(long position, e0_2 adjustment) {
        q1_2 manager = (q1_2) B;
        if (manager.k() && manager.n().annotated.text.length() != 0) {
            CursorState state = manager.d;
            if (state != null && state.layoutResult() != null) {
                q(manager.n(), position, false, adjustment);
                return true;
            }
        }
        return false;
    }

    /**
     * Unlike a(), this does not require non-empty text; it also resets u and dismisses the menu
     * before updating the selection.
     */
    @Override
    public boolean h(long position) {
        q1_2 manager = (q1_2) B;
        CursorState state = manager.d;
        if (state != null && state.layoutResult() != null && manager.k()) {
            manager.u = -1;
            ContextMenu menu = manager.m;
            if (menu != null) {
                ContextMenu.dismiss(menu);
            }
            q(manager.n(), position, false, d0_2.d);
            return true;
        }
        return false;
    }

    @Override
    public void onFailure(Throwable e) {
        // Only kind 4 reacts to failure; every other kind ignores it.
        switch (i) {
            case 4:
                {
                    n2_2 session = (n2_2) B;
                    if (e instanceof UnsupportedOperationException) {
                        Log.s("MediaSessionImpl",
                                "UnsupportedOperationException: Make sure to implement MediaSession.Callback.onPlaybackResumption() if you add a media button receiver to your manifest or if you implement the recent media item contract with your MediaLibraryService.",
                                e);
                    } else {
                        Log.i("MediaSessionImpl",
                                "Failure calling MediaSession.Callback.onPlaybackResumption(): " + e.getMessage(), e);
                    }
                    // Same follow-up as on success, so the controller is handled whether
                    // resumption worked or not.
                    Util.H(session.t);
                    if (this.z) {
                        session.q((c2_2) A);
                    }
                    return;
                }
            default:
                return;
        }
    }

    /**
     * Returns the pressed state of the first change whose id matches, or false when no change
     * matches.
     */
    public boolean k(long id) {
        List changes = (List) ((MultiTypeHolder) B).items;
        int size = changes.size();
        int index = 0;
        Object found;
        while (true) {
            if (index >= size) {
                found = null;
                break;
            }
            found = changes.get(index);
            if (TouchIds.same(((TouchChange) found).id, id)) {
                break;
            }
            index++;
        }
        TouchChange change = (TouchChange) found;
        if (change != null) {
            return change.pressed;
        }
        return false;
    }

    /**
     * Releases the source opened by o(). A is cleared first, so a second call does nothing.
     */
    public void l() {
        UriMediaSource source = (UriMediaSource) B;
        ConcurrentLinkedQueue pending = source.pending;
        AtomicBoolean closed = source.closed;
        DataSource dataSource = (DataSource) A;
        if (dataSource != null) {
            A = null;
            // An SMB source whose open and reads succeeded is closed and queued for reuse by o(),
            // unless the owner is already closed.
            if (source.isSmb && z && !closed.get()) {
                try {
                    dataSource.close();
                } catch (Throwable failure) {
                    AppUtils.wrapFailure(failure);
                }
                pending.offer(dataSource);
                // closed is read again after the offer: if it became true meanwhile, this call
                // drains and closes everything queued so no source stays in the queue.
                if (closed.get()) {
                    while (true) {
                        DataSource queued = (DataSource) pending.poll();
                        if (queued == null) {
                            return;
                        }
                        try {
                            CompositeDataSourceFactory.closeDataSource(queued);
                        } catch (Throwable failure) {
                            AppUtils.wrapFailure(failure);
                        }
                    }
                }
            } else {
                try {
                    CompositeDataSourceFactory.closeDataSource(dataSource);
                } catch (Throwable failure) {
                    AppUtils.wrapFailure(failure);
                }
            }
        }
    }

    /**
     * Compares b with c: smaller first means NOT_CROSSED, larger first CROSSED, equal COLLAPSED.
     */
    public l_2 m() {
        z_2 info = (z_2) B;
        int start = info.b;
        int end = info.c;
        if (start < end) {
            return l_2.NOT_CROSSED;
        }
        if (start > end) {
            return l_2.CROSSED;
        }
        return l_2.COLLAPSED;
    }

    /**
     * Opens the content at position. SMB reuses a queued source when one is waiting; other schemes
     * always create a new one.
     */
    public long o(long position, long length) throws IOException {
        UriMediaSource source = (UriMediaSource) B;
        RequestSnapshot snapshot = source.snapshot;
        Uri uri = source.uri;
        DataSource pooled;
        if (source.isSmb) {
            pooled = (DataSource) source.pending.poll();
        } else {
            pooled = null;
        }
        DataSource dataSource = pooled == null ? source.source.createForUri(uri, snapshot) : pooled;
        A = dataSource;
        Map map = Collections.EMPTY_MAP;
        // Any negative length becomes -1, media3's marker for an unknown length.
        long requested = length >= 0L ? length : -1L;
        Map headers = snapshot.headers;
        long opened = dataSource.open(new DataSpec(uri, 1, null, headers, position, requested, null, 0));
        // Set only after open returns, so a source whose open threw is never queued by l().
        z = true;
        if (opened == -1L) {
            return -1L;
        }
        return opened;
    }

    /**
     * Computes the poster size once, and only after the group is measured; before that, or after
     * the first computation, it returns the size held in B.
     */
    public PosterSize p(ViewGroup group) {
        if (!this.z && PosterLayoutUtils.isMeasured(group)) {
            String tag = (String) A;
            int gap = Spacing.resolveGap(160, 8);
            float density = group.getResources().getDisplayMetrics().density;
            int width = group.getWidth();
            PosterSize size;
            if (!PosterLayoutUtils.isMeasured(group)) {
                size = PosterLayoutUtils.defaultPosterSize;
                String message = "[TvLayout] " + tag + " container not measured yet (width=" + width
                        + "px), use nominal 160x240dp";
                if (!Checks.areEqual(PosterLayoutUtils.lastMessages.put(tag, message), message)) {
                    LogRoot.tree.debug("%s", message);
                }
            } else {
                // Available width in dp, excluding horizontal padding.
                float available = (width - group.getPaddingLeft() - group.getPaddingRight()) / density;
                boolean limited = false;
                int defaultHeight = 240;
                if (!(available <= 0.0F)) {
                    // Solves six posters plus five gaps, each poster with 16dp of outer space,
                    // then clamps to 96..160. With gap 8 and 900dp available: (8 + 900 - 40) / 6 -
                    // 16 = 128.67, floored to 128, height 192.
                    int posterWidth = Ranges.clamp((int) (float) Math.floor((8 + available - 5 * gap) / 6 - 16), 96, 160);
                    if (posterWidth < 160) {
                        limited = true;
                    }
                    // A limited poster keeps a 2:3 ratio; a full 160dp poster uses the default
                    // height 240.
                    int posterHeight = limited ? SharedOps.roundToInt(posterWidth * 3.0F / 2.0F) : defaultHeight;
                    size = new PosterSize(posterWidth, posterHeight, limited);
                } else {
                    // A zero or negative available width falls back to the full size.
                    size = new PosterSize(160, 240, false);
                }
                int paddingLeft = group.getPaddingLeft();
                int paddingRight = group.getPaddingRight();
                String availableText = String.format("%.1f", Arrays.copyOf(new Object[]{Float.valueOf(available)}, 1));
                int sizeWidth = size.width;
                int widthPx = SharedOps.roundToInt(sizeWidth * density);
                int sizeHeight = size.height;
                int heightPx = SharedOps.roundToInt(sizeHeight * density);
                String densityText = String.format("%.2f", Arrays.copyOf(new Object[]{Float.valueOf(density)}, 1));
                StringBuilder builder = Builders.start("[TvLayout] ", tag, " poster fit container=", width, "px padding=");
                Builders.appendIntPair(builder, paddingLeft, "+", paddingRight, "px available=");
                Builders.appendTextInt(builder, availableText, "dp columns=6 gap=", gap, "dp image=");
                Builders.appendIntPair(builder, sizeWidth, "x", sizeHeight, "dp (=");
                Builders.appendIntPair(builder, widthPx, "x", heightPx, "px) outer=");
                String message = builder.append(sizeWidth + 16).append("dp density=").append(densityText).append(" limited=")
                        .append(size.limited).toString();
                // Logs only when the message differs from the last one stored for this tag,
                // avoiding repeated identical lines.
                if (!Checks.areEqual(PosterLayoutUtils.lastMessages.put(tag, message), message)) {
                    LogRoot.tree.debug("%s", message);
                }
            }
            B = size;
            this.z = true;
        }
        return (PosterSize) B;
    }

    /**
     * Updates the selection for position, clears the multi-click mark when the range changed, and
     * switches to cursor mode for a collapsed range, selection mode otherwise.
     */
    public long q(EditingValue value, long position, boolean isStart, e0_2 adjustment) {
        q1_2 manager = (q1_2) B;
        long range = q1_2.c(manager, value, position, isStart, false, adjustment, false);
        if (!SaverLong.sameAs(range, (SaverLong) A)) {
            this.z = false;
        }
        manager.q(SaverLong.isCollapsed(range) ? SelectionMode.Cursor : SelectionMode.Selection);
        return range;
    }

    @Override
    public String toString() {
        switch (i) {
            case 0:
                return "SingleSelectionLayout(isStartHandle=" + z + ", crossed=" + m() + ", info=\n\t" + (z_2) B + ")";
            case 10:
                return "JavaTypeEnhancementState(jsr305=" + (Jsr305Config) A + ", getReportLevelForAnnotation="
                        + (ReportLevelLookup) B + ")";
            default:
                return super.toString();
        }
    }

    public c1_2(int kind, Object first, Object second, boolean flag) {
        i = kind;
        z = flag;
        A = first;
        B = second;
    }

    public c1_2(Jsr305Config settings, ReportLevelLookup lookup) {
        i = 10;
        A = settings;
        B = lookup;
        // Annotation checks are off when JSR-305 is disabled or the primary annotation's level is
        // IGNORE.
        z = settings.disabled || lookup.invoke(AnnotationNames.PRIMARY) == ReportLevelKind.IGNORE;
    }

    public c1_2(LocalDetailsActivity activity) {
        i = 11;
        A = activity.getApplicationContext().getSharedPreferences("hero_trailer_letterbox", 0);
        // Access order, the final true, makes iteration start at the least recently used key,
        // which the eviction loop in j() relies on.
        B = new LinkedHashMap<>(200, 0.75F, true);
    }

    public c1_2(StateHost host, MultiTypeHolder holder) {
        i = 8;
        A = host;
        B = holder;
    }

    public c1_2(UriMediaSource source) {
        i = 6;
        B = source;
    }

    public c1_2(Context context) {
        i = 3;
        A = context;
        B = new l1_2(20);
    }

    /**
     * Starts with the default size so p() has a value before measurement.
     */
    public c1_2(String tag) {
        i = 7;
        A = tag;
        B = PosterLayoutUtils.defaultPosterSize;
    }

    /**
     * z starts raised.
     */
    public c1_2(q1_2 manager) {
        i = 1;
        B = manager;
        z = true;
    }

    public c1_2(c3_2 holder, c2_2 controller, boolean flag) {
        i = 5;
        B = holder;
        A = controller;
        this.z = flag;
    }

    public c1_2(n2_2 session, c2_2 controller, boolean flag, v2_2 item) {
        i = 4;
        B = session;
        A = controller;
        this.z = flag;
    }
}

/*
 * Groups several unrelated callbacks that share one field layout, chosen by the kind stored in i.
 * They cover text-field selection gestures that compute a range through q1_2 and switch between
 * cursor and selection mode, pointer-change lookup by id, media-session playback-resumption
 * results, type-parameter equivalence and a JSR-305 enhancement flag. Each constructor sets i and
 * fills the shared fields A, B and z, and each method reads them through that kind's casts, so it
 * works only on an instance built by the matching constructor. In the selection gestures, b
 * records a multi-click range in A and sets z, q clears z once a computed range differs from it,
 * and c applies it.
 */
package androidx.compose.foundation.text.selection;

import android.content.Context;
import android.os.Handler;
import androidx.media3.common.util.Log;
import androidx.media3.common.util.Util;
import androidx.media3.common.v2_2;
import androidx.media3.session.c2_2;
import androidx.media3.session.c3_2;
import androidx.media3.session.e2_2;
import androidx.media3.session.e4_2;
import androidx.media3.session.h2_2;
import androidx.media3.session.k1_2;
import androidx.media3.session.l1_2;
import androidx.media3.session.n2_2;
import com.google.common.util.concurrent.FutureCallback;
import descriptors.CallableDecl;
import descriptors.Declaration;
import descriptors.TypeParam;
import editing.EditingValue;
import app.descriptors.DescriptorEquivalence;
import app.combined.MultiTypeHolder;
import lambdas.PairLambda;
import lookups.ReportLevelLookup;
import menu.ContextMenu;
import nullability.AnnotationNames;
import nullability.Jsr305Config;
import nullability.ReportLevelKind;
import pointer.TouchChange;
import pointer.TouchIds;
import states.StateHost;
import app.tasks2.CursorState;
import textinput.SelectionMode;
import app.mapping.SaverLong;
import typecheck.SegmentSettingLambdaMaker;
import types.TypeHead;
import java.util.List;

/**
 * Library code (Compose foundation text-field selection observer, kinds 0 and 1; pointer-input change lookup,
 * kind 8; media3 session playback-resumption callbacks, kinds 3-5; kotlin-reflect type equivalence and
 * JSR-305 state, kinds 9 and 10) moved verbatim out of c1_2. Kept out of the build.
 */
final class c1_2LibraryCopies {
    /**
     * Acts only when manager.k() holds, the text from n() is non-empty and the cursor state has a
     * layout result. It then updates the range through q as an end position with the fixed
     * adjustment d0_2.d and reports the event as handled. Any failed check returns false without
     * touching state.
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
     * Starts a gesture under the same three checks as a. It dismisses any open context menu,
     * stores the position in p, resets u to -1, calls h(true) and computes the range with isStart
     * set. For a click count of 2 or more, the range is kept in A and z is set, so c can apply it
     * later unless q meanwhile sees a different range.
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
     * Applies the range in A through q1_2.b only while z is still set, that is, when q has not
     * computed a range unequal to A since z was last set.
     */
    @Override
    public void c() {
        if (z) {
            q1_2.b((q1_2) B, (SaverLong) A);
        }
    }

    /**
     * Kind 4 hands the resumption result to e4_2.k with session.t, then calls Util.H(session.t)
     * and, if the flag is set, session.q with the controller. Any other kind does not act here. It
     * builds an h2_2 callback and passes it, wrapped in a k1_2, to Util.postOrRun on the session's
     * handler, which runs it at once when already on that handler's thread and posts it otherwise.
     */
    @Override
    public void onSuccess(Object o) {
        switch (i) {
            case 4:
                {
                    e2_2 result = (e2_2) o;
                    n2_2 session = (n2_2) B;
                    c2_2 controller = (c2_2) A;
                    boolean flag = this.z;
                    e4_2.k(session.t, result);
                    Util.H(session.t);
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
     * Two type heads are equivalent when they are equal. Otherwise they match only when both
     * declarations are type parameters, which DescriptorEquivalence compares using the flag in z
     * and a PairLambda over the two callables kept in A and B. Any other mix of declarations is
     * unequal.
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

    /**
     * Same as a, except it uses the caller's adjustment instead of d0_2.d.
     */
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
     * Unlike a and g, this does not require non-empty text. Before recomputing the end-position
     * range with d0_2.d, it resets u to -1 and dismisses any context menu.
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

    /**
     * Kind 4 logs the failure, with a separate message for UnsupportedOperationException. It then
     * continues as a success does after its result is stored: Util.H(session.t) and, if the flag
     * is set, session.q with the controller. Other kinds ignore failures.
     */
    @Override
    public void onFailure(Throwable e) {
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
     * Scans the list in order and returns the pressed state of the first change whose id matches
     * by TouchIds.same. An empty list or no match gives false.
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
     * Compares the two offsets in info. For example, b 3 and c 7 give NOT_CROSSED, 7 and 3 give
     * CROSSED, and equal offsets give COLLAPSED.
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
     * Computes the range through q1_2.c with its other flags false, and clears z as soon as the
     * result differs from the range saved in A. A collapsed range sets the mode to Cursor and any
     * other range to Selection. The range is returned so b can keep it.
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

            /**
             * The start-handle flag is z, and crossed is recomputed by m on every call.
             */
            case 0:
                return "SingleSelectionLayout(isStartHandle=" + z + ", crossed=" + m() + ", info=\n\t" + (z_2) B + ")";
            case 10:
                return "JavaTypeEnhancementState(jsr305=" + (Jsr305Config) A + ", getReportLevelForAnnotation="
                        + (ReportLevelLookup) B + ")";
    /**
     * z is set when the settings are disabled or the primary annotation's report level is IGNORE.
     * It is computed once here, not on each read.
     */
    public c1_2(Jsr305Config settings, ReportLevelLookup lookup) {
        i = 10;
        A = settings;
        B = lookup;
        z = settings.disabled || lookup.invoke(AnnotationNames.PRIMARY) == ReportLevelKind.IGNORE;
    }

    public c1_2(StateHost host, MultiTypeHolder holder) {
        i = 8;
        A = host;
        B = holder;
    }

    public c1_2(Context context) {
        i = 3;
        A = context;
        B = new l1_2(20);
    }

    /**
     * Selection gestures start with z set and nothing saved in A.
     */
    public c1_2(q1_2 manager) {
        i = 1;
        B = manager;
        z = true;
    }

    /**
     * Kind 5 keeps the holder whose g field gives onSuccess the session and its handler.
     */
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

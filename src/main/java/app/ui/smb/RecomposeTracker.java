/*
 * Records remember, forget, abandon and side-effect events during a composition pass and replays
 * them afterwards in a fixed order. setRecords resets the state and supplies the abandon set and
 * error context; while abandonSet is null, b and dispatchForgetAndRemember do nothing. e records
 * holders in currentStack, which is either rootStack or the list of a paused scope that h switches
 * in and f switches back out. Forgotten holders and callbacks collect in pendingObjects and
 * effects collect in sideEffects. The dispatch methods then call each recorded object inside
 * platform trace sections.
 */
package app.ui.smb;

import android.os.Trace;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.compose.ui.platform.ComposeView;
import androidx.recyclerview.widget.RecyclerView;

import app.media.internal.a4_2;
import app.media.internal.m3_2;
import app.media.internal.q_2;
import app.media.internal.y3_2;
import app.media.internal.z3_2;

import k1.p_2;

import s.g0_2;
import s.h0_2;
import s.o0_2;
import s.p0_2;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.Set;

public final class RecomposeTracker implements y6.a_2, y3_2 {
    public Object reusedSet;
    public Object retainedSet;
    public Object scopeStates;
    public Object abandonSet;
    public Object forgottenSet;
    public final Object sideEffects;
    public Object stackHistory;
    public Object errorContext;
    public Object currentStack;
    public final Object rootStack;
    public final Object pendingObjects;

    public RecomposeTracker() {
        this.rootStack = new e1.e_2(new a4_2[16]);
        final h0_2 empty = p0_2.a;
        this.reusedSet = new h0_2();
        this.currentStack = this.rootStack;
        this.pendingObjects = new e1.e_2(new Object[16]);
        this.sideEffects = new e1.e_2(new tj.a_2[16]);
    }

    /**
     * Searches depth-first. For each of the first B entries of list.i whose observer is a p_2, it
     * checks that scope's nested list A with k and then recurses into it. It returns true on the
     * first match at any depth and false if there is none.
     */
    public static final boolean containsMatchingScope(final a4_2 holder, final e1.e_2 list) {
        final Object[] items = list.i;
        final int size = list.B;
        for (int n = 0; n < size; ++n) {
            final z3_2 observer = ((a4_2) items[n]).a;
            if (observer instanceof p_2) {
                final e1.e_2 nested = ((p_2) observer).A;
                if (nested.k(holder) || containsMatchingScope(holder, nested)) {
                    return true;
                }
            }
        }
        return false;
    }

    /**
     * Drops the abandon set, the error context and every lazily made structure, and calls h on the
     * three lists and b on reusedSet. It points currentStack back at rootStack, so a switch left
     * by h does not survive.
     */
    public void clear() {
        this.abandonSet = null;
        this.errorContext = null;
        final e1.e_2 currentStack = (e1.e_2) this.rootStack;
        currentStack.h();
        ((h0_2) this.reusedSet).b();
        this.currentStack = currentStack;
        ((e1.e_2) this.pendingObjects).h();
        ((e1.e_2) this.sideEffects).h();
        this.forgottenSet = null;
        this.scopeStates = null;
        this.stackHistory = null;
    }

    public void dispatchAbandons() {
        final Set set = (Set) this.abandonSet;
        // Returns early when there is no set or the set is empty. Each observer is removed before
        // D runs, so if D throws, that observer is gone while later ones stay in the set, and the
        // finally block still closes the trace section.
        if (set != null) {
            if (((Collection) set).isEmpty()) {
                return;
            }
            Trace.beginSection("Compose:abandons");
            try {
                final Iterator iterator = set.iterator();
                while (iterator.hasNext()) {
                    final z3_2 observer = (z3_2) iterator.next();
                    iterator.remove();
                    observer.D();
                }
            } finally {
                Trace.endSection();
            }
        }
    }

    public void dispatchForgetAndRemember() {
        final e1.e_2 list = (e1.e_2) this.rootStack;
        final e1.e_2 list2 = (e1.e_2) this.pendingObjects;
        final Set set = (Set) this.abandonSet;
        if (set == null) {
            return;
        }
        this.retainedSet = null;
        if (list2.B != 0) {
            Trace.beginSection("Compose:onForgotten");
            try {
                final h0_2 released = (h0_2) this.forgottenSet;
                // Walks pendingObjects from last to first, so entries recorded as A, B, C are
                // handled as C, B, A. Holders leave the abandon set and have O called. Callbacks
                // recorded through d were also put in forgottenSet, and the check against that set
                // decides between a and l.
                int n = list2.B - 1;
                while (-1 < n) {
                    final Object o = list2.i[n];
                    try {
                        if (o instanceof a4_2) {
                            final z3_2 observer = ((a4_2) o).a;
                            set.remove(observer);
                            observer.O();
                        }
                        if (o instanceof q_2) {
                            if (released != null && released.c(o)) {
                                ((q_2) o).a();
                            }
                            else {
                                ((q_2) o).l();
                            }
                        }
                    }
                    catch (final Throwable t) {
                        // A failure is handed to the error context together with the failing
                        // object, if a context is set, and then rethrown. The entries before it in
                        // the list are therefore not processed.
                        final q1.e_2 errorHandler = (q1.e_2) this.errorContext;
                        if (errorHandler != null) {
                            errorHandler.a(t, o);
                        }
                        throw t;
                    }
                    --n;
                }
            }
            finally {
                Trace.endSection();
            }
        }
        // Runs after the forget pass and walks rootStack in order. Each observer leaves the
        // abandon set before j0 is called.
        if (list.B != 0) {
            Trace.beginSection("Compose:onRemembered");
            try {
                final Set set2 = (Set) this.abandonSet;
                if (set2 != null) {
                    final Object[] items = list.i;
                    final int size = list.B;
                    int n2 = 0;
                    while (n2 < size) {
                        final a4_2 holder = (a4_2) items[n2];
                        final z3_2 observer2 = holder.a;
                        set2.remove(observer2);
                        try {
                            observer2.j0();
                            n2++;
                        }
                        catch (final Throwable t2) {
                            final q1.e_2 errorHandler2 = (q1.e_2) this.errorContext;
                            if (errorHandler2 != null) {
                                errorHandler2.a(t2, holder);
                            }
                            throw t2;
                        }
                    }
                }
            }
            finally {
                Trace.endSection();
            }
        }
    }

    public void dispatchSideEffects() {
        final e1.e_2 list = (e1.e_2) this.sideEffects;
        if (list.B != 0) {
            Trace.beginSection("Compose:sideeffects");
            try {
                final Object[] items = list.i;
                // Effects run in the order they were recorded. h on the list is reached only if no
                // effect throws, so a throwing effect leaves the whole list in place.
                for (int size = list.B, n = 0; n < size; ++n) {
                    ((tj.a_2) items[n]).d();
                }
                list.h();
            }
            finally {
                Trace.endSection();
            }
        }
    }

    @Override
    public void d(final q_2 callback) {
        h0_2 forgottenSet = (h0_2) this.forgottenSet;
        if (forgottenSet == null) {
            final h0_2 empty = p0_2.a;
            forgottenSet = new h0_2();
            this.forgottenSet = forgottenSet;
        }
        forgottenSet.j(callback);
        ((e1.e_2) this.pendingObjects).c(callback);
    }

    @Override
    public void c(final q_2 callback) {
        ((e1.e_2) this.pendingObjects).c(callback);
    }

    @Override
    public void b(final m3_2 scope) {
        final Set set = (Set) this.abandonSet;
        if (set == null) {
            return;
        }
        final p_2 pausedScope = new p_2(set);
        g0_2 scopeStates;
        if ((scopeStates = (g0_2) this.scopeStates) == null) {
            final long[] empty = o0_2.a;
            scopeStates = new g0_2();
            this.scopeStates = scopeStates;
        }
        scopeStates.m(scope, pausedScope);
        ((e1.e_2) this.currentStack).c(new a4_2(pausedScope, -1));
    }

    @Override
    public void e(final a4_2 holder) {
        ((e1.e_2) this.currentStack).c(holder);
        ((h0_2) this.reusedSet).a(holder);
    }

    /**
     * If reusedSet.c(holder) holds, the holder is passed to l on reusedSet and its observer goes
     * into the abandon set. Otherwise it is recorded in pendingObjects, unless
     * retainedSet.c(holder) holds.
     */
    @Override
    public void a(final a4_2 holder) {
        final e1.e_2 list = (e1.e_2) this.rootStack;
        if (((h0_2) this.reusedSet).c(holder)) {
            ((h0_2) this.reusedSet).l(holder);
            if (!((e1.e_2) this.currentStack).k(holder) && !list.k(holder)) {
                containsMatchingScope(holder, list);
            }
            final Set set = (Set) this.abandonSet;
            if (set != null) {
                set.add(holder.a);
            }
        }
        else {
            final h0_2 retained = (h0_2) this.retainedSet;
            if (retained == null || !retained.c(holder)) {
                ((e1.e_2) this.pendingObjects).c(holder);
            }
        }
    }

    /**
     * Undoes h for a scope that b registered: it restores the stack saved by h as currentStack and
     * drops the scope from scopeStates. Calls must nest with h, because if stackHistory exists but
     * is empty, ArrayList.remove(-1) throws IndexOutOfBoundsException.
     */
    @Override
    public void f(final m3_2 scope) {
        final g0_2 scopeStates = (g0_2) this.scopeStates;
        if (scopeStates != null && ((p_2) scopeStates.g(scope)) != null) {
            final ArrayList list = (ArrayList) this.stackHistory;
            if (list != null) {
                final e1.e_2 previousStack = (e1.e_2) list.remove(list.size() - 1);
                if (previousStack != null) {
                    this.currentStack = previousStack;
                }
            }
            scopeStates.k(scope);
        }
    }

    @Override
    public void g(final tj.a_2 effect) {
        ((e1.e_2) this.sideEffects).c(effect);
    }

    /**
     * For a scope registered by b, saves currentStack on stackHistory and makes the paused scope's
     * list A current. Holders from e then land there until f restores the saved list.
     */
    @Override
    public void h(final m3_2 scope) {
        final g0_2 scopeStates = (g0_2) this.scopeStates;
        p_2 pausedScope;
        if (scopeStates != null) {
            pausedScope = (p_2) scopeStates.g(scope);
        }
        else {
            pausedScope = null;
        }
        if (pausedScope != null) {
            ArrayList stackHistory;
            if ((stackHistory = (ArrayList) this.stackHistory) == null) {
                stackHistory = new ArrayList();
                this.stackHistory = stackHistory;
            }
            stackHistory.add((e1.e_2) this.currentStack);
            this.currentStack = pausedScope.A;
        }
    }

    /**
     * clear runs first, so the records from an earlier pass are dropped before the new set and
     * context take effect.
     */
    public void setRecords(final Set abandonSet, final q1.g_2 errorContext) {
        this.clear();
        this.abandonSet = abandonSet;
        this.errorContext = errorContext;
    }

    /**
     * Stores views in the same fields. The bookkeeping methods cast these fields to list, set and
     * map types, so they need an instance from the no-arg constructor.
     */
    public RecomposeTracker(final LinearLayout abandonSet, final TextView errorContext, final TextView rootStack,
            final ProgressBar sideEffects, final RecyclerView forgottenSet, final Button stackHistory,
            final ComposeView retainedSet, final RecyclerView scopeStates, final TextView reusedSet,
            final TextView currentStack, final TextView pendingObjects) {
        this.abandonSet = abandonSet;
        this.errorContext = errorContext;
        this.rootStack = rootStack;
        this.sideEffects = sideEffects;
        this.forgottenSet = forgottenSet;
        this.stackHistory = stackHistory;
        this.retainedSet = retainedSet;
        this.scopeStates = scopeStates;
        this.reusedSet = reusedSet;
        this.currentStack = currentStack;
        this.pendingObjects = pendingObjects;
    }
}

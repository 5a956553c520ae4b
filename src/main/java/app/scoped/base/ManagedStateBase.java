/*
 * Base for objects that hold a coroutine scope, an AnalyticsTracker and a SubtitlePanel, each
 * assigned from outside through a public field. Each require accessor returns its field or, while
 * that field is still null, throws Kotlin's uninitialized-property exception with the name given
 * in the call. Subclasses supply release.
 */
package app.scoped.base;

import kotlin.jvm.internal.Intrinsics;

import app.subtitle.panel.SubtitlePanel;

import kotlinx.coroutines.CoroutineScope;

import app.audio.AnalyticsTracker;
import app.audio.Panel;

public abstract class ManagedStateBase {
    public CoroutineScope scope;
    public AnalyticsTracker manager;
    public SubtitlePanel state;

    public final CoroutineScope requireScope() {
        CoroutineScope cs = this.scope;
        if (cs != null) return cs;
        Intrinsics.throwUninitializedPropertyAccessException("_coroutineScope");
        // The Intrinsics call always throws, so this throw is never reached.
        throw null;
    }

    public final AnalyticsTracker requireManager() {
        AnalyticsTracker mgr = this.manager;
        if (mgr != null) return mgr;
        Intrinsics.throwUninitializedPropertyAccessException("_manager");
        throw null;
    }

    public final Panel requireState() {
        SubtitlePanel s = this.state;
        if (s != null) return s;
        Intrinsics.throwUninitializedPropertyAccessException("_state");
        throw null;
    }

    public abstract void release();
}

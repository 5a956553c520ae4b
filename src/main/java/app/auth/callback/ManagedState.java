/*
 * Base for objects that hold a player manager, a subtitle panel and a coroutine scope, all
 * assigned after construction from outside this class. Each getter returns its field or throws
 * Kotlin's uninitialized-property exception naming that field, so the fields must be set before
 * any getter is read. Subclasses supply release.
 */
package app.auth.callback;

import app.subtitles.SubtitlePanel;

import kotlinx.coroutines.CoroutineScope;

import kotlin.jvm.internal.Intrinsics;

import player.PlayerManager;
import player.PlayerPanelHost;

public abstract class ManagedState {

    public PlayerManager manager;

    public SubtitlePanel state;

    public CoroutineScope coroutineScope;

    public final CoroutineScope getCoroutineScope() {
        CoroutineScope scope = this.coroutineScope;
        if (scope != null) {
            return scope;
        }
        Intrinsics.throwUninitializedPropertyAccessException("_coroutineScope");
        // Unreachable because the call above always throws; the statement only gives the method a
        // terminating path for Java's return rules.
        throw null;
    }

    public final PlayerManager getManager() {
        PlayerManager playerManager = this.manager;
        if (playerManager != null) {
            return playerManager;
        }
        Intrinsics.throwUninitializedPropertyAccessException("_manager");
        throw null;
    }

    public final PlayerPanelHost getState() {
        SubtitlePanel panel = this.state;
        if (panel != null) {
            return panel;
        }
        Intrinsics.throwUninitializedPropertyAccessException("_state");
        throw null;
    }

    public abstract void release();
}

/*
 * Dispatches one no-argument invoke() to one of several bodies chosen by an integer kind fixed at
 * construction, with target holding the receiver that body casts. Each body either returns a value
 * from the target (a loaded config or an AtomicInteger's current value) or runs a side effect and
 * returns Unit. Case 3 unregisters a DestroyObserver from its lifecycle and its HeroViewModel at
 * most once per registration, and cases 11 and 12 set a flag on a SettingsFragment before
 * recreating its activity.
 */
package androidx.compose.ui.platform;

import android.os.Build;
import android.view.View;
import android.view.contentcapture.ContentCaptureSession;

import com.garretec.tv.data.scraper.ai.CustomAiConfigStore;
import com.garretec.tv.ui.player.local.LocalVideoPlayerFragment;
import com.garretec.tv.ui.settings.SettingsFragment;
import app.detail.DestroyObserver;
import app.detail.HeroViewModel;

import java.util.concurrent.atomic.AtomicInteger;
import kotlin.Unit;

/**
 * One function class for many receivers: kind picks the body at construction and target is the receiver
 * each body casts.
 */
public final class FunctionReferences extends kotlin.jvm.internal.FunctionReferenceImpl implements kotlin.jvm.functions.Function0 {

    /**
     * Selects the branch in invoke(), so it must match the runtime type of target or the cast
     * there throws ClassCastException.
     */
    public final int kind;
    public final Object target;

    public FunctionReferences(int arity, Object receiver, Class owner, String name, String signature, int flags, int extraFlags, int kind) {
        super(arity, receiver, owner, name, signature, flags);
        this.kind = kind;
        // Kept as its own field so invoke() can cast the receiver directly.
        this.target = receiver;
    }

    @Override
    public final Object invoke() {
        int kind = this.kind;
        final Unit unit = Unit.INSTANCE;
        Object obj = null;
        switch (kind) {
            case 2:
                return ((CustomAiConfigStore)this.target).loadConfig();
            case 3:
                final DestroyObserver destroyObserver = (DestroyObserver)this.target;
                final HeroViewModel owner = destroyObserver.owner;
                // Makes repeated calls harmless: registered is cleared only after the count drop,
                // observer removal and state update, so a second call returns Unit without
                // decrementing activeCount again.
                if (!destroyObserver.registered) {
                    return unit;
                }
                owner.activeCount--;
                destroyObserver.lifecycle.removeObserver(destroyObserver);
                owner.updateState(false);
                destroyObserver.registered = false;
                return unit;
            case 4:
                ((LocalVideoPlayerFragment)this.target).restoreDanmakuPanelFocus();
                return unit;
            case 5:
                ((LocalVideoPlayerFragment)this.target).restoreDanmakuPanelFocus();
                return unit;
            case 6:
                ((LocalVideoPlayerFragment)this.target).restoreDanmakuPanelFocus();
                return unit;
            case 7:
                ((LocalVideoPlayerFragment)this.target).restoreDanmakuPanelFocus();
                return unit;
            case 11:
                ((SettingsFragment)this.target).restoreFontAppearance = true;
                timber.log.Timber.Forest.i("[InterfaceFont] reload requested; preserve settings tab and restore appearance route");
                ((SettingsFragment)this.target).requireActivity().recreate();
                return unit;
            case 12:
                ((SettingsFragment)this.target).restoreFontAppearance = true;
                timber.log.Timber.Forest.i("[InterfaceFont] reload requested; preserve settings tab and restore appearance route");
                ((SettingsFragment)this.target).requireActivity().recreate();
                return unit;
            case 14:
                return ((AtomicInteger)this.target).get();
            // Any kind not listed, such as 0 or 1, lands here and needs an AtomicInteger target,
            // returning the same value as kind 14.
            default:
                return ((AtomicInteger)this.target).get();
        }
    }
}

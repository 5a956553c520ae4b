/*
 * A single SharedPreferences listener type that serves several owners, chosen by kind. Kind 0
 * reloads DanmakuPrefs settings, kind 1 reloads SubtitleAppearanceStore appearance, kind 3
 * restyles a TVNavigationRailView, and any other kind emits Unit on a MutableSharedFlow. The
 * target must have the type its kind expects, or the cast throws ClassCastException.
 */
package app.media.sync;

import android.content.SharedPreferences;

import app.nav.SubtitleAppearanceSettings;
import com.garretec.tv.ui.widget.TVNavigationRailView;
import danmaku.DanmakuSettings;
import kotlin.jvm.internal.Intrinsics;
import kotlin.Unit;

public final class PrefsChangeListener implements SharedPreferences.OnSharedPreferenceChangeListener {

    /**
     * Kind 2 has no case of its own, so it takes the default branch.
     */
    public final int kind;
    public final Object target;

    public PrefsChangeListener(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void onSharedPreferenceChanged(SharedPreferences preferences, String key) {
        switch (kind) {
            case 0: {
                DanmakuPrefs owner = (DanmakuPrefs) target;
                timber.log.Timber.Forest logger = timber.log.Timber.Forest;
                logger.d("[DanmakuPrefs] Listener triggered for key: " + key);
                kotlinx.coroutines.flow.MutableStateFlow flow = owner.settingsState;
                DanmakuSettings currentAfter = (DanmakuSettings) flow.getValue();
                DanmakuSettings allValues = owner.loadSettings();
                // Publishes only when the reloaded settings differ, so rewriting an unchanged
                // value or changing an unrelated key causes no update and no info log.
                if (!Intrinsics.areEqual(currentAfter, allValues)) {
                    flow.setValue(allValues);
                    logger.i(
                            "[DanmakuPrefs] Settings updated in StateFlow: key=" + key);
                }
                return;
            }
            case 1: {
                SubtitleAppearanceStore owner = (SubtitleAppearanceStore) target;
                // Holding the store's lock keeps each reload and its publish together; unlike kind
                // 0, it sets the flow on every change.
                synchronized (owner) {
                    kotlinx.coroutines.flow.MutableStateFlow flow = owner.appearanceState;
                    SubtitleAppearanceSettings settings = owner.loadAppearance();
                    flow.setValue(settings);
                    timber.log.Timber.Forest.d("[SubtitlePrefs] changed key=%s", key);
                }
                return;
            }
            case 3: {
                TVNavigationRailView view = (TVNavigationRailView) target;
                // Only the "background_style" key triggers a restyle; every other key is ignored.
                if ("background_style".equals(key)) {
                    view.updateCapsuleStyle();
                }
                return;
            }
            default: {
                ((kotlinx.coroutines.flow.MutableSharedFlow) target).tryEmit(Unit.INSTANCE);
                return;
            }
        }
    }
}

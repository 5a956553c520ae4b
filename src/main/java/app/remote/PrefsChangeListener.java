/*
 * Routes SharedPreferences changes to one of five targets, with kind fixing the target's type.
 * Danmaku and subtitle settings are reloaded into their state flows, and two views restyle only
 * when background_style changes. Any other kind forwards Unit to the target.
 */
package app.remote;

import android.content.SharedPreferences;

import app.danmaku.DanmakuSettings;
import app.subtitle2.SubtitleAppearanceSettings;
import com.garretec.tv.ui.background.AmbientLightView;
import com.garretec.tv.ui.widget.TVNavigationRailView;
import kotlin.jvm.internal.Intrinsics;
import kotlin.Unit;
import timber.log.Timber;

public final class PrefsChangeListener implements SharedPreferences.OnSharedPreferenceChangeListener {
    public final int kind;
    public final Object target;

    public PrefsChangeListener(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void onSharedPreferenceChanged(SharedPreferences sharedPreferences, String key) {
        switch (kind) {
            case 0: {
                DanmakuPrefs prefs = (DanmakuPrefs) target;
                Timber.d(new StringBuilder("[DanmakuPrefs] Listener triggered for key: ").append(key).toString());
                ym.j1_2 stateFlow = prefs.configState;
                DanmakuSettings current = (DanmakuSettings) stateFlow.getValue();
                DanmakuSettings settings = prefs.loadConfig();
                // Danmaku settings are pushed only when the reloaded value differs from the flow's
                // current one, so a change that leaves them equal touches neither the flow nor the
                // info log.
                if (!Intrinsics.areEqual(current, settings)) {
                    stateFlow.getClass();
                    stateFlow.q(null, settings);
                    Timber.i("[DanmakuPrefs] Settings updated in StateFlow: key=" + key);
                }
                return;
            }
            case 1: {
                SubtitlePrefs prefs = (SubtitlePrefs) target;
                // Subtitle appearance is reloaded and pushed on every change under the prefs
                // object's monitor, with no comparison against the current value.
                synchronized (prefs) {
                    ym.j1_2 stateFlow = prefs.configState;
                    SubtitleAppearanceSettings appearance = prefs.loadAppearance();
                    stateFlow.getClass();
                    stateFlow.q(null, appearance);
                    Timber.d("[SubtitlePrefs] changed key=%s", key);
                }
                return;
            }
            case 2: {
                AmbientLightView view = (AmbientLightView) target;
                int i = AmbientLightView.ZERO;
                // A null key is skipped before hashCode is called. Only background_style triggers
                // applyStyle(true), and it must pass both the hash test and the exact equals
                // check.
                if (key != null && key.hashCode() == 2051717984 && key.equals("background_style")) {
                    view.applyStyle(true);
                }
                return;
            }
            case 3: {
                TVNavigationRailView view = (TVNavigationRailView) target;
                int i = TVNavigationRailView.DEFAULT_FLAGS;
                // Same key filter as the ambient view, but this branch calls applyCapsuleStyle.
                if (key != null && key.hashCode() == 2051717984 && key.equals("background_style")) {
                    view.applyCapsuleStyle();
                }
                return;
            }
            // Any other kind treats the target as an xm.y_2 and sends it Unit on every change,
            // whatever the key.
            default: {
                ((xm.y_2) target).n(Unit.INSTANCE);
                return;
            }
        }
    }
}

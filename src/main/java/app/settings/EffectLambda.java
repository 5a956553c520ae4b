/*
 * Builds the body of a DisposableEffect for one settings row. Each kind builds a
 * FocusRequestHandler from the effect scope and the stored FocusRequester and registers it under a
 * fixed row key in the zone registry. It then returns a SettingsEventReporter for that registry.
 * Kinds 0 to 3 map to the about website, danmaku enabled, segment enabled and subtitle size keys.
 */
package app.settings;

import app.settings.focus.SettingsZoneRegistry;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

public final class EffectLambda implements Function1 {
    public final int kind;
    public final SettingsZoneRegistry settingsRepo;
    /**
     * Passed to every FocusRequestHandler this object creates.
     */
    public final androidx.compose.ui.focus.FocusRequester state;

    public EffectLambda(SettingsZoneRegistry settingsRepo, androidx.compose.ui.focus.FocusRequester state, int kind) {
        this.kind = kind;
        this.settingsRepo = settingsRepo;
        this.state = state;
    }

    @Override
    public final Object invoke(Object scopeObj) {
        int kind = this.kind;
        androidx.compose.runtime.DisposableEffectScope scope = (androidx.compose.runtime.DisposableEffectScope) scopeObj;
        switch (kind) {
            case 0: {
                Intrinsics.checkNotNullParameter(scope, "$this$DisposableEffect");
                SettingsZoneRegistry settings = this.settingsRepo;
                // A null registry skips registration, yet the reporter is still returned, holding
                // null.
                if (settings != null) {
                    settings.register("settings.about.website", new FocusRequestHandler(scope, state, 0));
                }
                return new SettingsEventReporter(settings, 0);
            }
            case 1: {
                Intrinsics.checkNotNullParameter(scope, "$this$DisposableEffect");
                SettingsZoneRegistry settings = this.settingsRepo;
                if (settings != null) {
                    settings.register("settings.danmaku.enabled", new FocusRequestHandler(scope, state, 1));
                }
                return new SettingsEventReporter(settings, 1);
            }
            case 2: {
                Intrinsics.checkNotNullParameter(scope, "$this$DisposableEffect");
                SettingsZoneRegistry settings = this.settingsRepo;
                if (settings != null) {
                    // From here the handler and reporter numbers no longer match: handler 3 pairs
                    // with reporter 2, and in the default branch handler 4 pairs with reporter 3.
                    settings.register("settings.segment.enabled", new FocusRequestHandler(scope, state, 3));
                }
                return new SettingsEventReporter(settings, 2);
            }
            default: {
                Intrinsics.checkNotNullParameter(scope, "$this$DisposableEffect");
                SettingsZoneRegistry settings = this.settingsRepo;
                if (settings != null) {
                    settings.register("settings.subtitle.size", new FocusRequestHandler(scope, state, 4));
                }
                return new SettingsEventReporter(settings, 3);
            }
        }
    }
}

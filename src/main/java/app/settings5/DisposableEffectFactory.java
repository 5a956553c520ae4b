/*
 * Disposable-effect body that, per kind, registers one settings entry id with a possibly null
 * FocusRegistry, pairing it with a RequesterCallback over the effect scope and focus target, and
 * returns a SettingsDisposer of the same kind. Kinds 0 to 2 map to the website, danmaku and
 * segment entries, and every other kind maps to subtitle size. The kind numbers here and in
 * SettingsDisposer must stay aligned, or dispose would unregister a different id.
 */
package app.settings5;

import checks.ParamChecks;

import effects.RequesterCallback;

import focus.FocusTarget;

import focusnav.FocusRegistry;

import lambdas.Lambda1;

import runtime.EffectScope;

// Registers a settings entry with the focus registry; the returned disposer unregisters it.
public final class DisposableEffectFactory implements Lambda1 {

    public final int kind;
    public final FocusRegistry settingsStore;
    public final FocusTarget focusRequester;

    public DisposableEffectFactory(FocusRegistry settingsStore, FocusTarget focusRequester, int kind) {
        this.kind = kind;
        this.settingsStore = settingsStore;
        this.focusRequester = focusRequester;
    }

    @Override
    public final Object invoke(Object obj) {
        int i = this.kind;
        EffectScope effectScope = (EffectScope) obj;
        switch (i) {
            case 0:
                {
                    ParamChecks.checkNotNull("$this$DisposableEffect", effectScope);

                    FocusRegistry store = this.settingsStore;
                    // A null registry skips registration, but a disposer is still returned, and
                    // its dispose checks for null too.
                    if (store != null) {
                        // The callback kind differs from the effect kind: effect 0 uses callback
                        // 1, effect 1 uses 2, effect 2 uses 4, and the default uses 5.
                        store.register("settings.about.website", new RequesterCallback(effectScope, this.focusRequester, 1));
                    }
                    return new SettingsDisposer(store, 0);
                }
            case 1:
                {
                    ParamChecks.checkNotNull("$this$DisposableEffect", effectScope);

                    FocusRegistry store = this.settingsStore;
                    if (store != null) {
                        store.register("settings.danmaku.enabled", new RequesterCallback(effectScope, this.focusRequester, 2));
                    }
                    return new SettingsDisposer(store, 1);
                }
            case 2:
                {
                    ParamChecks.checkNotNull("$this$DisposableEffect", effectScope);

                    FocusRegistry store = this.settingsStore;
                    if (store != null) {
                        store.register("settings.segment.enabled", new RequesterCallback(effectScope, this.focusRequester, 4));
                    }
                    return new SettingsDisposer(store, 2);
                }
            default:
                {
                    ParamChecks.checkNotNull("$this$DisposableEffect", effectScope);

                    FocusRegistry store = this.settingsStore;
                    if (store != null) {
                        store.register("settings.subtitle.size", new RequesterCallback(effectScope, this.focusRequester, 5));
                    }
                    return new SettingsDisposer(store, 3);
                }
        }
    }

}

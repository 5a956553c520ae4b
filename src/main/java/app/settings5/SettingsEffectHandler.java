/*
 * One class serves two callbacks, chosen by kind. Kind 0 handles a focus change for an appearance
 * option: it stores the focus flag and previews that appearance. Any other kind is a
 * DisposableEffect body that registers an entry and returns a g0_2 for disposal. The types of
 * first and second change with kind, so constructor arguments must match it.
 */
package app.settings5;

import app.media.internal.a1_2;
import app.media.internal.k2_2;

import zi.y0_2;
import kotlin.jvm.internal.Intrinsics;

public final class SettingsEffectHandler implements tj.l_2 {
    public final int kind;
    public final boolean active;
    public final Object first;
    public final Object second;

    public SettingsEffectHandler(int kind, Object first, Object second, boolean active) {
        this.kind = kind;
        this.active = active;
        this.first = first;
        this.second = second;
    }

    @Override
    public final Object invoke(Object obj) {
        switch (this.kind) {
            case 0:
                {
                    be.Appearance appearance = (be.Appearance) this.first;
                    k2_2 focusedState = (k2_2) this.second;
                    w1.n0_2 focusState = (w1.n0_2) obj;
                    Intrinsics.checkNotNullParameter(focusState, "it");
                    // The focus flag is stored whatever active is. Only the preview below depends
                    // on it.
                    focusedState.setValue(focusState.d());
                    if (focusState.d() && this.active) {
                        app.appearance.AppearancePreview.a(appearance);
                    }
                    return y0_2.a;
                }
            default:
                {
                    pelrobex.FocusEntryRegistry registry = (pelrobex.FocusEntryRegistry) this.first;
                    w1.d0_2 requester = (w1.d0_2) this.second;
                    a1_2 effectScope = (a1_2) obj;
                    Intrinsics.checkNotNullParameter(effectScope, "$this$DisposableEffect");
                    boolean enabled = this.active;
                    if (enabled && registry != null) {
                        // Registration happens only when enabled and registry is non-null. The
                        // kf.e_2 passed along captures the effect scope and requester, with mode
                        // 3.
                        registry.a("settings.garretec_account.action", new kf.e_2(effectScope, requester, 3));
                    }
                    // A g0_2 is returned even when nothing was registered. It receives the same
                    // enabled flag and registry.
                    return new g0_2(enabled, registry);
                }
        }
    }
}

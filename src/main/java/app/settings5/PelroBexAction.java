/*
 * Calls SubtitleSettingsKt.requestFocus with the stored scope and styleState for every kind, the
 * default included, and returns y0_2.a.
 */
package app.settings5;

import zi.y0_2;

public final class PelroBexAction implements tj.a_2 {
    /**
     * SubtitleSettingsAction creates kinds 0 to 4; the value does not change what d does.
     */
    public final int kind;
    public final w1.d0_2 styleState;
    public final vm.f0_2 scope;

    public PelroBexAction(w1.d0_2 styleState, vm.f0_2 scope, int kind) {
        this.kind = kind;
        this.styleState = styleState;
        this.scope = scope;
    }

    @Override
    public final Object d() {
        switch (this.kind) {
            case 0:
                SubtitleSettingsKt.requestFocus(this.scope, this.styleState);
                break;
            case 1:
                SubtitleSettingsKt.requestFocus(this.scope, this.styleState);
                break;
            case 2:
                SubtitleSettingsKt.requestFocus(this.scope, this.styleState);
                break;
            case 3:
                SubtitleSettingsKt.requestFocus(this.scope, this.styleState);
                break;
            default:
                SubtitleSettingsKt.requestFocus(this.scope, this.styleState);
                break;
        }
        return y0_2.a;
    }
}

/*
 * Writes a fixed Boolean into the view model's enabled state when invoked. Kind 0 writes TRUE,
 * every other kind writes FALSE, and the call returns y0_2.a.
 */
package app.settings2;

import viewmodel.ToggleViewModel;

import zi.y0_2;

public final class SetStateAction implements tj.a_2 {
    public final ToggleViewModel holder;
    public final int kind;

    public SetStateAction(ToggleViewModel viewModel, int i) {
        this.kind = i;
        this.holder = viewModel;
    }

    @Override
    public final Object d() {
        switch (this.kind) {
            case 0:
                this.holder.enabled.q(null, Boolean.TRUE);
                break;
            default:
                this.holder.enabled.q(null, Boolean.FALSE);
                break;
        }
        return y0_2.a;
    }
}

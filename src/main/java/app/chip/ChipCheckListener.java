/*
 * Relays a chip's checked-state change in a fixed order: first the chip's internal listener I,
 * called with no arguments, then the listener H with the original button and state; either one is
 * skipped when null.
 */
package app.chip;

import android.widget.CompoundButton;

import com.google.android.material.chip.Chip;
import com.google.android.material.internal.g_2;

/**
 * Forwards checked changes to the chip's internal listener and then to its own listener.
 */
public final class ChipCheckListener implements CompoundButton.OnCheckedChangeListener {
    public final Chip chip;

    public ChipCheckListener(Chip chip) {
        this.chip = chip;
    }

    @Override
    public final void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        Chip chip = this.chip;
        g_2.a_2 internalListener = chip.I;
        if (internalListener != null) {
            internalListener.a();
        }
        CompoundButton.OnCheckedChangeListener listener = chip.H;
        if (listener != null) {
            listener.onCheckedChanged(buttonView, isChecked);
        }
    }
}

/*
 * Records one pointer sample as a snapshot of its current and previous state: id, time, packed
 * position, pressed flag and pressure now, plus the previous time, position and pressed flag. Only
 * isConsumed can change after construction, so whoever handles the change can mark it as used.
 * toString prints every field and renders both positions through Offset.format rather than as raw
 * longs.
 */
package app.dialogs;

import androidx.work.impl.background.systemjob.c_2;

import coroutines.LoadSeriesRunnable;

import androidx.compose.ui.geometry.Offset;

public final class IndirectPointerInputChange {
    public final long id;
    /**
     * The constructor does not set this, so every new change starts unconsumed (false); it is the
     * one field that can be written after construction.
     */
    public boolean isConsumed;
    public final long position;
    public final boolean pressed;
    public final float pressure;
    public final long previousPosition;
    public final boolean previousPressed;
    public final long previousUptimeMillis;
    public final long uptimeMillis;

    /**
     * Argument order differs from field order: each time value comes before its position, and the
     * previous time, position and pressed flag follow the current ones.
     */
    public IndirectPointerInputChange(long id, long uptimeMillis, long position, boolean pressed, float pressure, long previousUptimeMillis, long previousPosition, boolean previousPressed) {
        this.id = id;
        this.uptimeMillis = uptimeMillis;
        this.position = position;
        this.pressed = pressed;
        this.pressure = pressure;
        this.previousUptimeMillis = previousUptimeMillis;
        this.previousPosition = previousPosition;
        this.previousPressed = previousPressed;
    }

    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder("IndirectPointerInputChange(id=");
        sb.append(LoadSeriesRunnable.formatId(this.id));
        sb.append(", uptimeMillis=");
        sb.append(this.uptimeMillis);
        sb.append(", position=");
        sb.append(Offset.format(this.position));
        sb.append(", pressed=");
        sb.append(this.pressed);
        sb.append(", pressure=");
        sb.append(this.pressure);
        sb.append(", previousUptimeMillis=");
        sb.append(this.previousUptimeMillis);
        sb.append(", previousPosition=");
        sb.append(Offset.format(this.previousPosition));
        sb.append(", previousPressed=");
        sb.append(this.previousPressed);
        sb.append(", isConsumed=");
        return c_2.o(sb, this.isConsumed, ')');
    }
}

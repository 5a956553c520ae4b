/*
 * Holds one indirect pointer sample: its id, current and previous uptime, current and previous
 * position, pressed state and pressure, plus a mutable consumed flag. Only toString is overridden,
 * so equality is by identity.
 */
package app.pointer;

import app.compose.pipeline.Strings;

import app.pointerid.PointerId;

import app.geometry.SizeSaver;

/**
 * 间接指针输入改变
 */
public final class PointerInputChange {
    public final long id;
    public final long uptimeMillis;
    /**
     * Position is held in a single long and printed through SizeSaver.offsetToString, so it is not
     * a plain number.
     */
    public final long position;
    public final boolean pressed;
    public final float pressure;
    public final long previousUptimeMillis;
    public final long previousPosition;
    public final boolean previousPressed;
    /**
     * The only non-final field: starts false and is the last value printed by toString.
     */
    public boolean isConsumed;

    public PointerInputChange(long id, long uptimeMillis, long position, boolean pressed, float pressure,
            long previousUptimeMillis, long previousPosition, boolean previousPressed) {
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
        // The label reads IndirectPointerInputChange, not the class name, so log output shows that
        // text.
        StringBuilder sb = new StringBuilder("IndirectPointerInputChange(id=");
        // The id is printed through PointerId.idToString instead of as a raw long.
        sb.append((Object) PointerId.idToString(id));
        sb.append(", uptimeMillis=");
        sb.append(uptimeMillis);
        sb.append(", position=");
        sb.append((Object) SizeSaver.offsetToString(position));
        sb.append(", pressed=");
        sb.append(pressed);
        sb.append(", pressure=");
        sb.append(pressure);
        sb.append(", previousUptimeMillis=");
        sb.append(previousUptimeMillis);
        sb.append(", previousPosition=");
        sb.append((Object) SizeSaver.offsetToString(previousPosition));
        sb.append(", previousPressed=");
        sb.append(previousPressed);
        sb.append(", isConsumed=");
        return Strings.buildStringWithBoolean(sb, isConsumed, ')');
    }
}

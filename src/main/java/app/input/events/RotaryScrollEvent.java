/*
 * Immutable value for one rotary scroll step: the vertical and horizontal pixel deltas, the event
 * time and the source device id, with field-by-field equality, hashing and text form.
 */
package app.input.events;

public final class RotaryScrollEvent {
    public final float verticalScrollPixels;
    public final float horizontalScrollPixels;
    public final long uptimeMillis;
    public final int deviceId;

    /**
     * The parameter order differs from the field order, because deviceId comes before
     * uptimeMillis.
     */
    public RotaryScrollEvent(float verticalScrollPixels, float horizontalScrollPixels, int deviceId, long uptimeMillis) {
        this.verticalScrollPixels = verticalScrollPixels;
        this.horizontalScrollPixels = horizontalScrollPixels;
        this.uptimeMillis = uptimeMillis;
        this.deviceId = deviceId;
    }

    @Override
    public final boolean equals(Object obj) {
        if (obj instanceof RotaryScrollEvent) {
            RotaryScrollEvent other = (RotaryScrollEvent) obj;
            if (other.verticalScrollPixels == verticalScrollPixels && other.horizontalScrollPixels == horizontalScrollPixels
                    && other.uptimeMillis == uptimeMillis && other.deviceId == deviceId) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final int hashCode() {
        // The hash works out to 31^3·v + 31^2·h + 31·t + d over the boxed-type hashes of the four
        // fields, so every field that equals compares takes part.
        int result = Float.hashCode(verticalScrollPixels) * 31;
        result = (Float.hashCode(horizontalScrollPixels) + result) * 31;
        result = (Long.hashCode(uptimeMillis) + result) * 31;
        return Integer.hashCode(deviceId) + result;
    }

    @Override
    public final String toString() {
        return "RotaryScrollEvent(verticalScrollPixels=" + verticalScrollPixels
                + ",horizontalScrollPixels=" + horizontalScrollPixels
                + ",uptimeMillis=" + uptimeMillis
                + ",deviceId=" + deviceId + ')';
    }
}

/*
 * Immutable snapshot of a navigation back gesture. The constructor rejects a null event, then
 * copies the event's touch position, progress, swipe edge and frame time into final fields, which
 * toString prints.
 */
package androidx.activity;

import navigation.NavigationEventInfo;
import kotlin.jvm.internal.Intrinsics;

public final class BackEventCompat {

    public final long frameTimeMillis;

    public final int swipeEdge;

    public final float touchY;

    public final float touchX;

    public final float progress;

    public BackEventCompat(NavigationEventInfo navigationEvent) {
        // Fails before any field is read, so no partly filled object can exist.
        Intrinsics.checkNotNullParameter(navigationEvent, "navigationEvent");

        this.touchX = navigationEvent.touchX;
        this.touchY = navigationEvent.touchY;
        this.progress = navigationEvent.progress;
        this.swipeEdge = navigationEvent.swipeEdge;
        this.frameTimeMillis = navigationEvent.frameTimeMillis;
    }

    @Override
    public final String toString() {
        return "BackEventCompat(touchX=" + this.touchX + ", touchY=" + this.touchY + ", progress=" + this.progress + ", swipeEdge=" + this.swipeEdge + ", frameTimeMillis=" + this.frameTimeMillis + ")";
    }
}

/*
 * Value key that wraps the PendingIntent used to open the app. Equality and hashing depend only on
 * that intent, and toString reports fixed settings alongside it.
 */
package app.playback5;

import android.app.PendingIntent;

import com.garretec.tv.R;


public final class MediaSessionKey {
    public final PendingIntent openIntent;

    public MediaSessionKey(PendingIntent openIntent) {
        this.openIntent = openIntent;
    }

    @Override
    public final boolean equals(Object other) {
        if (this != other) {
            if (other instanceof MediaSessionKey) {
                MediaSessionKey mediaSessionKey = (MediaSessionKey) other;
                if (this.openIntent.equals(mediaSessionKey.openIntent)) {
                    return true;
                }
            }
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // Only openIntent varies between keys; the other terms are the same constants for every
        // instance, so equal keys hash alike. Both this method and equals call methods on
        // openIntent, so it must not be null.
        return this.openIntent.hashCode() + (((1405079594 + 1) * 31) + R.drawable.app_icon_foreground) * 31;
    }

    @Override
    public final String toString() {
        // Every part of this text is fixed except the intent.
        return "MediaSessionOptions(channelId=session, notificationId=1, iconSmall=2131230857, openIntent=" + this.openIntent + ")";
    }
}

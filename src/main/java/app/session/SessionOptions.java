/*
 * Holds the pending intent that opens the app from a media session, with equality and hashing
 * based only on that intent.
 */
package app.session;

import android.app.PendingIntent;

import com.garretec.tv.R;

import util.HashCombiner;

public final class SessionOptions {
    public final PendingIntent intent;

    public SessionOptions(PendingIntent pendingIntent) {
        this.intent = pendingIntent;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj instanceof SessionOptions) {
            // Only the intent is compared; a null intent here throws NullPointerException rather
            // than comparing unequal.
            return this.intent.equals(((SessionOptions) obj).intent);
        }
        return false;
    }

    @Override
    public final int hashCode() {
        // Adds the intent's hash to a term built only from fixed arguments, so two options with
        // equal intents hash alike, as equals requires.
        return this.intent.hashCode() + HashCombiner.combine(R.drawable.app_icon_foreground, HashCombiner.combine(1, 1405079594, 31), 31);
    }

    @Override
    public final String toString() {
        // Only the intent varies in this text; every other value shown is a fixed literal.
        return "MediaSessionOptions(channelId=session, notificationId=1, iconSmall=2131230857, openIntent=" + this.intent + ")";
    }
}

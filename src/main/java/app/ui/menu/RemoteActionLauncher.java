package app.ui.menu;

import android.app.PendingIntent;
import android.app.RemoteAction;
import android.util.Log;

/**
 * Runs a menu item that stands for a RemoteAction (an action a text classifier suggested for the
 * selected text): it sends the action's PendingIntent. A cancelled intent is logged and dropped.
 */
public final class RemoteActionLauncher {
    private RemoteActionLauncher() {
    }

    public static void launch(RemoteAction action) {
        try {
            action.getActionIntent().send();
        } catch (PendingIntent.CanceledException e) {
            Log.e("RemoteActionLauncher", "error sending the action's PendingIntent: " + action.getTitle(), e);
        }
    }
}

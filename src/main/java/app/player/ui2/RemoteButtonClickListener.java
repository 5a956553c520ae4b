/*
 * Click handler for an UpNextOverlay: id 0 plays the next item and any other id cancels, each
 * passing a reason string.
 */
package app.player.ui2;

import android.view.View;

public final class RemoteButtonClickListener implements View.OnClickListener {
    public final int $id;
    public final UpNextOverlay this$0;

    public RemoteButtonClickListener(UpNextOverlay upNextOverlay, int i) {
        this.$id = i;
        this.this$0 = upNextOverlay;
    }

    @Override
    public final void onClick(View view) {
        switch (this.$id) {
            case 0:
                // The two reason strings tell the overlay which button caused the action.
                this.this$0.playNext("remote_ok");
                return;
            default:
                this.this$0.cancel("remote_cancel");
                return;
        }
    }
}

/*
 * Click listener for the up-next overlay: switch_field 0 plays the next item and any other value
 * cancels, each passing the overlay a reason string that names the remote button.
 */
package app.player2;

import android.view.View;

public final class RemoteButtonListener implements View.OnClickListener {
    public final UpNextOverlay overlay;
    public final int switch_field;

    public RemoteButtonListener(UpNextOverlay upNextOverlay, int i) {
        this.switch_field = i;
        this.overlay = upNextOverlay;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        switch (this.switch_field) {
            case 0:
                this.overlay.playNext("remote_ok");
                break;
            default:
                this.overlay.cancel("remote_cancel");
                break;
        }
    }
}

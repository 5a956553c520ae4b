/*
 * Restyles a version row each time its focus changes: the background is rebuilt through
 * VersionPanel.createBackground from the row's fixed selected flag and the new focus state.
 */
package app.episodes;

import android.view.View;

public final class VersionFocusListener implements View.OnFocusChangeListener {

    public final VersionPanel panel;

    public final boolean selected;

    public VersionFocusListener(VersionPanel versionPanel, boolean selected) {
        this.panel = versionPanel;
        this.selected = selected;
    }

    @Override
    public final void onFocusChange(View view, boolean hasFocus) {
        VersionPanel versionPanel = this.panel;
        view.setBackground(VersionPanel.createBackground(versionPanel, this.selected, hasFocus));
    }
}

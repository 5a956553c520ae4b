/*
 * Keeps the port field of two add-source forms in step with their protocol radio buttons. Kind 0
 * serves AddEmbyActivity and any other kind serves AddWebDavActivity. Each branch reads the port
 * text, tests whether the newly checked id belongs to its form's marked radio button, and rewrites
 * the field only for a fixed set of preset values. The form is reached through the activity's
 * binding, which must be non-null when the listener fires.
 */
package app.tasks;

import android.widget.RadioButton;
import android.widget.RadioGroup;

import androidx.appcompat.app.AppCompatActivity;

import app.player.ui2.EpisodePanel;
import app.ui.smb.AddWebDavBinding;
import com.google.android.material.textfield.TextInputEditText;
import com.garretec.tv.ui.browsing.AddEmbyActivity;
import com.garretec.tv.ui.browsing.AddWebDavActivity;
import kotlin.jvm.internal.Intrinsics;

public final class PortPresetListener implements RadioGroup.OnCheckedChangeListener {
    public final int kind;
    public final AppCompatActivity Service;

    public PortPresetListener(AppCompatActivity activity, int i) {
        this.kind = i;
        this.Service = activity;
    }

    // Switches the port field between the protocol defaults, but only while it is empty or still holds a default.
    @Override // android.widget.RadioGroup.OnCheckedChangeListener
    public final void onCheckedChanged(RadioGroup radioGroup, int i) {
        // str starts as 443 and becomes 80 only where the WebDAV branch tests its checked flag;
        // the Emby branch never reads it.
        String str = "443";
        switch (this.kind) {
            // The default label is written first but still runs only for kinds other than 0.
            default:
                AddWebDavActivity addWebDavActivity = (AddWebDavActivity) this.Service;
                int webDavMode = AddWebDavActivity.DEFAULT_MODE;
                Intrinsics.checkNotNullParameter(radioGroup, "<unused var>");
                AddWebDavBinding addWebDavBinding = addWebDavActivity.binding;
                // Throws if the activity's binding is null at the time of the change.
                Intrinsics.checkNotNull(addWebDavBinding);
                String webDavPort = kotlin.text.t_2.B1(String.valueOf(addWebDavBinding.portInput.getText())).toString();
                AddWebDavBinding addWebDavBinding2 = addWebDavActivity.binding;
                Intrinsics.checkNotNull(addWebDavBinding2);
                // True only when the newly checked id is secureRadio's id.
                boolean webDavRadioChecked = i == addWebDavBinding2.secureRadio.getId();
                // Dispatches on the hash of the port text and confirms with equals, so another
                // string with the same hash falls through unchanged.
                switch (webDavPort.hashCode()) {
                    case 0:
                        if (webDavPort.equals("")) {
                            AddWebDavBinding addWebDavBinding3 = addWebDavActivity.binding;
                            Intrinsics.checkNotNull(addWebDavBinding3);
                            if (webDavRadioChecked) {
                                str = "80";
                            }
                            // An empty, 80 or 443 field is toggled between 80 and 443 according to
                            // the checked flag.
                            addWebDavBinding3.portInput.setText(str);
                            return;
                        }
                        return;
                    case 1626592:
                        // 5005 and 5006 form their own pair: the checked flag gives 5005,
                        // otherwise 5006.
                        if (webDavPort.equals("5005")) {
                            AddWebDavBinding addWebDavBinding4 = addWebDavActivity.binding;
                            Intrinsics.checkNotNull(addWebDavBinding4);
                            addWebDavBinding4.portInput.setText(webDavRadioChecked ? "5005" : "5006");
                            return;
                        }
                        return;
                    case 1626593:
                        if (webDavPort.equals("5006")) {
                            AddWebDavBinding addWebDavBinding5 = addWebDavActivity.binding;
                            Intrinsics.checkNotNull(addWebDavBinding5);
                            addWebDavBinding5.portInput.setText(webDavRadioChecked ? "5005" : "5006");
                            return;
                        }
                        return;
                    case 1784:
                        if (webDavPort.equals("80")) {
                            AddWebDavBinding addWebDavBinding6 = addWebDavActivity.binding;
                            Intrinsics.checkNotNull(addWebDavBinding6);
                            if (webDavRadioChecked) {
                                str = "80";
                            }
                            addWebDavBinding6.portInput.setText(str);
                            return;
                        }
                        return;
                    case 51635:
                        if (webDavPort.equals("443")) {
                            AddWebDavBinding addWebDavBinding7 = addWebDavActivity.binding;
                            Intrinsics.checkNotNull(addWebDavBinding7);
                            if (webDavRadioChecked) {
                                str = "80";
                            }
                            addWebDavBinding7.portInput.setText(str);
                            return;
                        }
                        return;
                    // Any other port text is treated as user-entered and left as it is.
                    default:
                        return;
                }
            case 0:
                AddEmbyActivity addEmbyActivity = (AddEmbyActivity) this.Service;
                int embyMode = AddEmbyActivity.DEFAULT_MODE;
                Intrinsics.checkNotNullParameter(radioGroup, "<unused var>");
                EpisodePanel episodePanel = addEmbyActivity.binding;
                Intrinsics.checkNotNull(episodePanel);
                // The Emby form reaches its port field through onRetry and its marked radio
                // through seasonScroll on the EpisodePanel binding.
                String embyPort = kotlin.text.t_2.B1(String.valueOf(((TextInputEditText) episodePanel.onRetry).getText())).toString();
                EpisodePanel episodePanel2 = addEmbyActivity.binding;
                Intrinsics.checkNotNull(episodePanel2);
                boolean embyRadioChecked = i == ((RadioButton) episodePanel2.seasonScroll).getId();
                // Same hash-then-equals dispatch; the five preset values all map to 8096 when
                // seasonScroll is checked and 8920 otherwise, e.g. 8096 with another button
                // checked becomes 8920.
                switch (embyPort.hashCode()) {
                    case 0:
                        if (embyPort.equals("")) {
                            EpisodePanel episodePanel3 = addEmbyActivity.binding;
                            Intrinsics.checkNotNull(episodePanel3);
                            ((TextInputEditText) episodePanel3.onRetry).setText(embyRadioChecked ? "8096" : "8920");
                            return;
                        }
                        return;
                    case 1716245:
                        if (embyPort.equals("8096")) {
                            EpisodePanel episodePanel4 = addEmbyActivity.binding;
                            Intrinsics.checkNotNull(episodePanel4);
                            ((TextInputEditText) episodePanel4.onRetry).setText(embyRadioChecked ? "8096" : "8920");
                            return;
                        }
                        return;
                    case 1724671:
                        if (embyPort.equals("8920")) {
                            EpisodePanel episodePanel5 = addEmbyActivity.binding;
                            Intrinsics.checkNotNull(episodePanel5);
                            ((TextInputEditText) episodePanel5.onRetry).setText(embyRadioChecked ? "8096" : "8920");
                            return;
                        }
                        return;
                    // 80 and 443 count as presets here too and are replaced by the Emby ports.
                    case 1784:
                        if (embyPort.equals("80")) {
                            EpisodePanel episodePanel6 = addEmbyActivity.binding;
                            Intrinsics.checkNotNull(episodePanel6);
                            ((TextInputEditText) episodePanel6.onRetry).setText(embyRadioChecked ? "8096" : "8920");
                            return;
                        }
                        return;
                    case 51635:
                        if (embyPort.equals("443")) {
                            EpisodePanel episodePanel7 = addEmbyActivity.binding;
                            Intrinsics.checkNotNull(episodePanel7);
                            ((TextInputEditText) episodePanel7.onRetry).setText(embyRadioChecked ? "8096" : "8920");
                            return;
                        }
                        return;
                    // Any other port text is left untouched.
                    default:
                        return;
                }
        }
    }
}

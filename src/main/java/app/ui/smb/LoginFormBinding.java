/*
 * Holds direct references to the views of a form. These are text fields for server, share, user,
 * password, domain and path, two progress bars, an icon, an authentication radio group with its
 * two buttons, status and title text, and the submit button.
 */
package app.ui.smb;

import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.google.android.material.textfield.TextInputEditText;

public final class LoginFormBinding implements androidx.viewbinding.ViewBinding {
    public final TextInputEditText domainField;
    public final TextInputEditText passwordField;
    public final TextInputEditText usernameField;
    public final TextInputEditText serverField;
    public final TextInputEditText pathField;
    public final ProgressBar progressBar;
    public final ProgressBar loadingBar;
    public final ImageView iconView;
    public final RadioGroup authGroup;
    public final RadioButton ntlmRadio;
    public final RadioButton smbRadio;
    public final TextInputEditText shareField;
    public final TextView statusText;
    public final Button submitButton;
    public final TextView titleText;

    /**
     * Arguments are matched by position, and many share a type. The six text fields, the two
     * progress bars or the two text views can be swapped at a call site without a compile error,
     * which wires a field to the wrong view. The second argument becomes submitButton and the
     * third becomes serverField.
     */
    public LoginFormBinding(final LinearLayout linearLayout, final Button button, final TextInputEditText textInputEditText, final TextInputEditText shareField, final TextInputEditText usernameField, final TextInputEditText passwordField, final TextInputEditText domainField, final TextInputEditText pathField, final ImageView iconView, final ProgressBar loadingBar, final ProgressBar progressBar, final RadioButton smbRadio, final RadioButton ntlmRadio, final RadioGroup authGroup, final TextView statusText, final TextView titleText) {
        this.submitButton = button;
        this.serverField = textInputEditText;
        this.shareField = shareField;
        this.usernameField = usernameField;
        this.passwordField = passwordField;
        this.domainField = domainField;
        this.pathField = pathField;
        this.iconView = iconView;
        this.loadingBar = loadingBar;
        this.progressBar = progressBar;
        this.smbRadio = smbRadio;
        this.ntlmRadio = ntlmRadio;
        this.authGroup = authGroup;
        this.statusText = statusText;
        this.titleText = titleText;
    }
}

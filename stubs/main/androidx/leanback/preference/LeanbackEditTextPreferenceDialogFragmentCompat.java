package androidx.leanback.preference;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.preference.EditTextPreference;

/**
 * Stand-in for the text dialog of androidx.leanback:leanback-preference (not served by the registry
 * reachable here): the dialog title over a one-line text field holding the preference's text; the
 * keyboard's done action stores the text and closes the dialog.
 */
public class LeanbackEditTextPreferenceDialogFragmentCompat extends LeanbackPreferenceDialogFragmentCompat {
    public LeanbackEditTextPreferenceDialogFragmentCompat() {
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        EditTextPreference preference = (EditTextPreference) getPreference();
        LinearLayout layout = new LinearLayout(inflater.getContext());
        layout.setOrientation(LinearLayout.VERTICAL);
        TextView title = new TextView(inflater.getContext());
        title.setText(preference.getDialogTitle());
        layout.addView(title);
        EditText field = new EditText(inflater.getContext());
        field.setSingleLine(true);
        field.setImeOptions(EditorInfo.IME_ACTION_DONE);
        field.setText(preference.getText());
        field.setOnEditorActionListener((view, actionId, event) -> {
            if (actionId != EditorInfo.IME_ACTION_DONE) {
                return false;
            }
            String text = view.getText().toString();
            if (preference.callChangeListener(text)) {
                preference.setText(text);
            }
            getParentFragmentManager().popBackStack();
            return true;
        });
        layout.addView(field);
        field.requestFocus();
        return layout;
    }
}

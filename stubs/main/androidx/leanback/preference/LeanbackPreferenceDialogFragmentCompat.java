package androidx.leanback.preference;

import androidx.fragment.app.Fragment;
import androidx.preference.DialogPreference;

/**
 * Stand-in for the dialog fragment base of androidx.leanback:leanback-preference, which the
 * registry reachable here does not serve. The app's preference dialogs (the rich list and the
 * colour picker) are opened with the preference key in the argument {@link #ARG_KEY} and the
 * preference fragment that shows the preference as their target fragment, as PreferencesFragment
 * does; {@link #getPreference()} finds the preference there.
 */
public class LeanbackPreferenceDialogFragmentCompat extends Fragment {
    public static final String ARG_KEY = "key";

    private DialogPreference preference;

    public LeanbackPreferenceDialogFragmentCompat() {
    }

    /** The preference this dialog edits, looked up once by its key in the target fragment. */
    @SuppressWarnings("deprecation")
    public DialogPreference getPreference() {
        if (preference == null) {
            String key = requireArguments().getString(ARG_KEY);
            DialogPreference.TargetFragment target = (DialogPreference.TargetFragment) getTargetFragment();
            preference = target.findPreference(key);
        }
        return preference;
    }
}

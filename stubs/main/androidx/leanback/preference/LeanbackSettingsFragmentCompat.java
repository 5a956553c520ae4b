package androidx.leanback.preference;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.preference.EditTextPreference;
import androidx.preference.ListPreference;
import androidx.preference.MultiSelectListPreference;
import androidx.preference.Preference;
import androidx.preference.PreferenceFragmentCompat;

/**
 * Stand-in for the settings container of androidx.leanback:leanback-preference, which the registry
 * reachable here does not serve: a fragment that shows one preference fragment (or a preference
 * dialog fragment) at a time in its own view, with the earlier ones on its back stack. The app's
 * PreferencesFragment extends it and opens its first screen in onPreferenceStartInitialScreen.
 */
public abstract class LeanbackSettingsFragmentCompat extends Fragment implements
        PreferenceFragmentCompat.OnPreferenceStartFragmentCallback,
        PreferenceFragmentCompat.OnPreferenceStartScreenCallback,
        PreferenceFragmentCompat.OnPreferenceDisplayDialogCallback {
    /** A framework id, so the container keeps its id when the fragment is restored. */
    private static final int CONTAINER_ID = android.R.id.tabcontent;

    public LeanbackSettingsFragmentCompat() {
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        FrameLayout root = new FrameLayout(inflater.getContext());
        root.setId(CONTAINER_ID);
        return root;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        if (savedInstanceState == null) {
            onPreferenceStartInitialScreen();
        }
    }

    /** Opens the dialog fragment of the library's own dialog preferences; others are not handled. */
    @Override
    @SuppressWarnings("deprecation")
    public boolean onPreferenceDisplayDialog(PreferenceFragmentCompat caller, Preference pref) {
        Fragment fragment;
        if (pref instanceof ListPreference || pref instanceof MultiSelectListPreference) {
            fragment = new LeanbackListPreferenceDialogFragmentCompat();
        } else if (pref instanceof EditTextPreference) {
            fragment = new LeanbackEditTextPreferenceDialogFragmentCompat();
        } else {
            return false;
        }
        Bundle args = new Bundle(1);
        args.putString(LeanbackPreferenceDialogFragmentCompat.ARG_KEY, pref.getKey());
        fragment.setArguments(args);
        fragment.setTargetFragment(caller, 0);
        startPreferenceFragment(fragment);
        return true;
    }

    /** Called once, when the fragment is first created, to show the first preference screen. */
    public abstract void onPreferenceStartInitialScreen();

    /** Shows fragment in place of the current one; the current one is kept on the back stack. */
    public void startPreferenceFragment(Fragment fragment) {
        FragmentManager manager = getChildFragmentManager();
        boolean first = manager.findFragmentById(CONTAINER_ID) == null;
        androidx.fragment.app.FragmentTransaction transaction = manager.beginTransaction()
                .replace(CONTAINER_ID, fragment);
        if (!first) {
            transaction.addToBackStack(null);
        }
        transaction.commit();
    }

    /** Shows a full-screen fragment above the settings; here the same as a preference fragment. */
    public void startImmersiveFragment(Fragment fragment) {
        startPreferenceFragment(fragment);
    }
}

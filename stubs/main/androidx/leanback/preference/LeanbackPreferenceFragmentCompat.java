package androidx.leanback.preference;

import androidx.preference.PreferenceFragmentCompat;

/**
 * Stand-in for the preference fragment of androidx.leanback:leanback-preference, which the
 * registry reachable here does not serve: the base of the app's options screens. The list of
 * preferences is AndroidX's PreferenceFragmentCompat itself; the library's TV look is not copied.
 */
public abstract class LeanbackPreferenceFragmentCompat extends PreferenceFragmentCompat {
    public LeanbackPreferenceFragmentCompat() {
    }
}

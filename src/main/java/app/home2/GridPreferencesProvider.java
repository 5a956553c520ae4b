/*
 * Supplies grid preferences from d(), chosen by kind. Kind 0 opens the private SharedPreferences
 * file media_grid_options. Any other kind wraps the fragment's sortPreferences value in a
 * SortPreferenceStore.
 */
package app.home2;

import android.content.SharedPreferences;
import com.garretec.tv.ui.home.AllMediaGridActivity;
import prefs.SortPreferenceStore;
import tj.a_2;
import kotlin.jvm.internal.Intrinsics;
public final class GridPreferencesProvider implements a_2 {
    public final int kind;
    public final AllMediaGridActivity.GridFragment fragment;

    public GridPreferencesProvider(AllMediaGridActivity.GridFragment gridFragment, int i) {
        this.kind = i;
        this.fragment = gridFragment;
    }

    @Override
    public final Object d() {
        switch (this.kind) {
            case 0:
                return this.fragment.d0().getSharedPreferences("media_grid_options", 0);
            default:
                SharedPreferences value = (SharedPreferences) this.fragment.sortPreferences.getValue();
                // Throws NullPointerException if sortPreferences yields null, instead of building
                // a store around null.
                Intrinsics.checkNotNullExpressionValue(value, "<get-sortPreferences>(...)");
                return new SortPreferenceStore(value);
        }
    }
}

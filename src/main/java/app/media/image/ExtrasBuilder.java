/*
 * Insertion-ordered map for assembling extras. putEntry stores a non-null value and treats null as
 * removal of the key.
 */
package app.media.image;

import com.google.android.material.snackbar.l_2;

import java.util.LinkedHashMap;
import java.util.Map;

import kotlin.collections.e0_2;

public final class ExtrasBuilder {
    public final LinkedHashMap entries;

    public ExtrasBuilder() {
        this.entries = new LinkedHashMap();
    }

    public final void putEntry(l_2 key, Object obj) {
        Map entries = this.entries;
        if (obj != null) {
            entries.put(key, obj);
        } else {
            entries.remove(key);
        }
    }

    public ExtrasBuilder(Extras extras) {
        // Seeds entries from an existing Extras map through e0_2.O.
        this.entries = e0_2.O(extras.data);
    }
}

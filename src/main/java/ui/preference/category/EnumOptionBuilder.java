package ui.preference.category;

import android.content.Context;

/**
 * A row that picks one constant of an enum (support/AppUtils.addWithConfig builds it, the
 * callers' configure blocks set the title and bind it to a store and key). Written from its
 * callers.
 */
public final class EnumOptionBuilder {
    public final Context context;
    public final Class type;
    public String title;
    public Object store;
    public Object preference;

    public EnumOptionBuilder(Context context, Class type) {
        this.context = context;
        this.type = type;
    }

    /** Reads and writes the chosen constant through the given store under the given key. */
    public void bind(Object store, Object preference) {
        this.store = store;
        this.preference = preference;
    }
}

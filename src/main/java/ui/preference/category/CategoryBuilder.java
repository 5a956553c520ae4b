package ui.preference.category;

import android.content.Context;

import java.util.ArrayList;
import java.util.List;

/**
 * One titled group of rows on a preference screen, filled in a builder block (DisplayPreferences,
 * the auth and licenses screens, support/AppUtils.addWithConfig). Written from its callers; the
 * same shape as app.prefs.CategoryBuilder, which the other preference DSL uses.
 */
public final class CategoryBuilder {
    public final Context context;
    public String title;
    public final List<Object> items = new ArrayList<>();

    public CategoryBuilder(Context context) {
        this.context = context;
    }

    /** Appends a row (checkbox, enum option, link, ...) after the rows already added. */
    public void add(Object item) {
        items.add(item);
    }
}

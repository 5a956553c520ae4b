package app.prefs;

import android.content.Context;

import java.util.ArrayList;
import java.util.List;

/**
 * One titled group of rows on an options screen (the About and Licenses categories, the list of
 * libraries). Callers fill it in a builder block: they set the title and add rows, in display
 * order. Written from its users (the class was missing).
 */
public final class CategoryBuilder {
    public final Context context;
    public String title;
    public final List<Object> items = new ArrayList<>();

    public CategoryBuilder(Context context) {
        this.context = context;
    }

    /** Appends a row (for example a {@link LinkBuilder}) after the rows already added. */
    public void add(Object item) {
        items.add(item);
    }
}

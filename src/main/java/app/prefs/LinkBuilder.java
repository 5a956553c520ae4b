package app.prefs;

import android.content.Context;
import android.os.Bundle;

import kotlin.reflect.KClass;

/**
 * A row of an options screen that shows a title, a summary and an icon, and opens the
 * destination screen with the given arguments when chosen (a row without a destination only
 * shows its text, such as a version number). Written from its users (the class was missing); one
 * rendering calls the summary the description.
 */
public final class LinkBuilder {
    private final Context context;
    public String title;
    public String summary;
    public int icon;
    public KClass destination;
    public Bundle arguments;

    public LinkBuilder(Context context) {
        this.context = context;
    }

    public Context getContext() {
        return context;
    }

    public String getDescription() {
        return summary;
    }

    public void setDescription(String description) {
        this.summary = description;
    }
}

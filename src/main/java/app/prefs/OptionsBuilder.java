package app.prefs;

import android.content.Context;

import java.util.ArrayList;
import java.util.List;

import kotlin.jvm.functions.Function0;

/**
 * The content of one options screen: its title and its categories, in display order, and the
 * action run when the screen's content is chosen (set by a screen that shows one item rather
 * than a list). Written from its users (the class was missing).
 */
public final class OptionsBuilder {
    public final Context context;
    public String title;
    public final List<Object> items = new ArrayList<>();
    public Function0 onClick;

    public OptionsBuilder(Context context) {
        this.context = context;
    }

    public void onClick(Function0 action) {
        this.onClick = action;
    }
}

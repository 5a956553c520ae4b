/*
 * Keeps one static preview and a set of listeners; setPreview stores a new preview, logs it and
 * calls d() on each listener.
 */
package app.appearance;

import java.util.Iterator;
import java.util.LinkedHashSet;

import kotlin.collections.s_2;

import preview.AppearancePreview;

public abstract class AppearanceState {
    public static AppearancePreview preview;
    public static final LinkedHashSet listeners = new LinkedHashSet<>();

    public static void setPreview(AppearancePreview preview) {
        // Compares by reference, so passing the current instance again, including null twice,
        // notifies nobody.
        if (AppearanceState.preview != preview) {
            AppearanceState.preview = preview;
            pw.c_2.a.f("[Appearance] preview=%s", preview);
            // Listeners are notified from a copy of the set.
            Iterator iterator = s_2.B0(listeners).iterator();
            while (iterator.hasNext()) {
                ((tj.a_2) iterator.next()).d();
            }
        }
    }
}

package app.ui.dispatch;

import android.view.View;

import java.lang.ref.WeakReference;
import java.util.HashMap;

/**
 * Focus memory of the main screen's tabs (DualTabMainActivity.focusManager): for each tab key it
 * keeps the id name of the view that had focus when the tab was left, and a weak reference to
 * that view for views without an id. TabSwitchTask reads both back when the tab is shown again.
 * The compiled app merged other small classes into this one (app/images makes it with a kind);
 * kind 0 is the focus memory.
 */
public final class AmbientBackground {
    public final int kind;
    public final HashMap focusIdMap = new HashMap();
    public final HashMap focusRefMap = new HashMap();

    public AmbientBackground() {
        this(0);
    }

    public AmbientBackground(int kind) {
        this.kind = kind;
    }

    /**
     * Records the focused view for tabKey when it lies inside the tab's root view; focus outside
     * the tab (on the rail, or none) clears the record.
     */
    public final void save(String tabKey, View focused, View root) {
        if (focused == null || root == null || !isInside(focused, root)) {
            focusIdMap.remove(tabKey);
            focusRefMap.remove(tabKey);
            return;
        }
        String name = null;
        if (focused.getId() != View.NO_ID) {
            try {
                name = focused.getResources().getResourceEntryName(focused.getId());
            } catch (android.content.res.Resources.NotFoundException e) {
                name = null;
            }
        }
        if (name != null) {
            focusIdMap.put(tabKey, name);
        } else {
            focusIdMap.remove(tabKey);
        }
        focusRefMap.put(tabKey, new WeakReference(focused));
    }

    /** The view under container whose id has the resource entry name, or null. */
    public static View findViewByName(View container, String name) {
        int id = container.getResources().getIdentifier(name, "id", container.getContext().getPackageName());
        if (id == 0) {
            return null;
        }
        return container.findViewById(id);
    }

    private static boolean isInside(View view, View root) {
        View current = view;
        while (current != null) {
            if (current == root) {
                return true;
            }
            current = current.getParent() instanceof View ? (View) current.getParent() : null;
        }
        return false;
    }
}

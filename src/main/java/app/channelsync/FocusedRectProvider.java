/*
 * Supplies a Rect on demand for a FocusHost: mode 0 returns its fallbackRect, any other mode
 * computes the focused area of the host's view, or null.
 */
package app.channelsync;

import app.focus.FocusState;
import app.focus.RectProvider;
import app.focus.ViewOwner;
import app.geometry.Rect;
import app.view.ViewUtils;
import kotlin.jvm.functions.Function0;

public final class FocusedRectProvider implements Function0 {
    public final int mode;
    public final FocusHost owner;

    public FocusedRectProvider(FocusHost focusHost, int i) {
        this.mode = i;
        this.owner = focusHost;
    }

    @Override
    public final Object invoke() {
        switch (this.mode) {
            case 0:
                return this.owner.fallbackRect;
            default:
                // Null when the view's root is not visible or its focus state is invalid. A
                // focused view, which must implement RectProvider, gives its own rect; otherwise
                // the current focus node gives its rect relative to the view's bounds, or null if
                // there is no node.
                ViewOwner view = this.owner.view;
                boolean visible = view.getRootInfo().visible;
                Rect rectFindRect = null;
                if (visible) {
                    FocusState focusState = view.getFocusState();
                    if (focusState.isValid()) {
                        if (focusState.isFocused()) {
                            rectFindRect = ((RectProvider) view).findRect(null);
                        } else {
                            RectProvider currentNode = ViewUtils.ownerOf(view).getFocusOwner().getCurrentNode();
                            if (currentNode != null) {
                                rectFindRect = currentNode.findRect(ViewUtils.boundsOf(view));
                            }
                        }
                    }
                }
                return rectFindRect;
        }
    }
}

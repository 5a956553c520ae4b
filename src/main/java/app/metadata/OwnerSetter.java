/*
 * Callback that stores the LayoutNode it receives as the owner's layoutNode, replacing any earlier
 * value.
 */
package app.metadata;

import androidx.compose.ui.layout.k2_2;

import app.layout.node.LayoutNode;

public final class OwnerSetter implements k2_2 {
    public final ImportFailure owner;

    public OwnerSetter(ImportFailure tooltipPopup) {
        this.owner = tooltipPopup;
    }

    @Override
    public final void i(LayoutNode root) {
        this.owner.layoutNode = root;
    }
}

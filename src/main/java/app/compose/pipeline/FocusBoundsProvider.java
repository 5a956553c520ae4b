/*
 * Supplies on demand either a SubtitleSource's stored value (mode 0) or its focus node's focus
 * rectangle (any other mode). The rectangle branch yields null when the node is detached, holds no
 * focus, or its owner has no active focus target.
 */
package app.compose.pipeline;

import app.focus.FocusNode;
import app.focus.FocusState;
import app.focus.FocusTarget;
import kotlin.jvm.functions.Function0;
import app.layout.LayoutNodes;

public final class FocusBoundsProvider implements Function0 {
	public final int mode;
	public final SubtitleSource node;

	public FocusBoundsProvider(SubtitleSource tabsTypeState, int i) {
		this.mode = i;
		this.node = tabsTypeState;
	}

	@Override
	public final Object invoke() {
		return switch (this.mode) {
			case 0 -> this.node.value;
			default -> {
				SubtitleSource modifierNode = this.node;
				FocusNode focusNode = modifierNode.focusNode;
				// Attachment is checked first, because only an attached node is asked for its
				// focus state.
				if (focusNode.getNode().isAttached) {
					FocusState focusState = focusNode.getFocusState();
					if (focusState.hasFocus()) {
						// Focus is held somewhere inside but not on this node, so the rectangle
						// comes from the owner's active target, measured against this node's
						// layout node.
						if (!focusState.isFocused()) {
							FocusTarget focusTarget = LayoutNodes.requireOwner(focusNode).getFocusOwner().getActiveFocusTarget();
							if (focusTarget != null) {
								yield focusTarget.focusRect(LayoutNodes.requireLayoutNode(focusNode));
							}
						} else {
							// The node itself is focused, so it computes its own rectangle with a
							// null argument.
							yield ((FocusTarget) focusNode).focusRect(null);
						}
					}
				}
				yield null;
			}
		};
	}
}

/*
 * Exposes a chip to accessibility services as up to two virtual views: id 0 always, and id 1 for
 * the close icon only when it is showing. Populating id 1 gives it a content description, bounds
 * from Chip.b, a click action and the chip's enabled state; any other id gets an empty description
 * and the Chip.W bounds.
 */
package app.chip;

import a11y.NodeAction;
import a11y.NodeInfo;

import android.text.TextUtils;
import android.view.accessibility.AccessibilityNodeInfo;

import com.google.android.material.chip.Chip;
import com.garretec.tv.R;

import java.util.ArrayList;

import touch.VirtualViewHelper;

/**
 * 芯片的无障碍助手：虚拟视图 0 为芯片本身，1 为关闭图标。
 */
public final class ChipAccessibilityHelper extends VirtualViewHelper {
    public final Chip chip;

    public ChipAccessibilityHelper(Chip chip, Chip host) {
        super(host);
        this.chip = chip;
    }

    @Override
    public final void getVisibleVirtualViews(ArrayList virtualViewIds) {
        virtualViewIds.add(Integer.valueOf(0));
        Chip chip = this.chip;
        // Id 1 is added only when chip.d() holds, the state D exists with closeIconVisible set,
        // and G is non-null; failing any of these leaves a single virtual view.
        if (chip.d()) {
            ChipState state = chip.D;
            if (state != null && state.closeIconVisible && chip.G != null) {
                virtualViewIds.add(Integer.valueOf(1));
            }
        }
    }

    @Override
    public final void onPopulateNodeForVirtualView(int virtualViewId, NodeInfo node) {
        AccessibilityNodeInfo info = node.info;
        CharSequence empty = "";
        if (virtualViewId == 1) {
            Chip chip = this.chip;
            CharSequence closeIconContentDescription = chip.getCloseIconContentDescription();
            if (closeIconContentDescription != null) {
                info.setContentDescription(closeIconContentDescription);
            } else {
                CharSequence chipText = chip.getText();
                info.setContentDescription(chip.getContext()
                        .getString(R.string.mtrl_chip_close_icon_content_description,
                                !TextUtils.isEmpty(chipText) ? chipText : empty).trim());
            }
            info.setBoundsInParent(Chip.b(chip));
            node.addAction(NodeAction.CLICK);
            info.setEnabled(chip.isEnabled());
            return;
        }
        info.setContentDescription("");
        info.setBoundsInParent(Chip.W);
    }
}

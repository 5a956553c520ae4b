/*
 * Holds one item with an ordered list of buttons and per-row settings that stay null, or 0 for
 * selectedIndex, until a caller assigns them.
 */
package app.episodes;

import androidx.leanback.widget.b2_2;

import java.util.ArrayList;

import app.listeners.LabeledImageButton;
import app.trailer.TrailerAction;
import org.jellyfin.sdk.model.api.BaseItemDto;

public final class ButtonRow extends b2_2 {

    /**
     * Untyped list; addButton appends, so the order matches the call order.
     */
    public final ArrayList buttons = new ArrayList();
    public final BaseItemDto item;
    public String background = null;
    public String backgroundItemId = null;
    public TrailerAction created = null;
    public TrailerAction errorLoading = null;
    public TrailerAction progress = null;
    public int selectedIndex = 0;

    public ButtonRow(BaseItemDto item) {
        this.item = item;
    }

    public final void addButton(LabeledImageButton button) {
        this.buttons.add(button);
    }

}

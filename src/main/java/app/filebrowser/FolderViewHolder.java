/*
 * Row holder for a folder entry in the mixed browser list. It caches the name and icon views and a
 * scope-state button, and wires the row and the button to the hosting FileBrowserActivity's key,
 * focus, click and long-click handling. The row and its button get separate listeners, so focus
 * can rest on either one independently.
 */
package app.filebrowser;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import app.player2.MixedListAdapter;
import app.usercard.MenuLongClickListener;
import com.garretec.tv.R;
import com.garretec.tv.ui.files.FileBrowserActivity;
import kotlin.jvm.internal.Intrinsics;
public final class FolderViewHolder extends RecyclerView.ViewHolder {
    public final TextView folderName;
    public final Button scopeStateButton;
    public final ImageView folderIcon;

    public FolderViewHolder(MixedListAdapter this$0, View view) {
        super(view);
        View viewFindViewById = view.findViewById(R.id.folder_name);
        Intrinsics.checkNotNullExpressionValue(viewFindViewById, "findViewById(...)");
        this.folderName = (TextView) viewFindViewById;
        View viewFindViewById2 = view.findViewById(R.id.folder_icon);
        Intrinsics.checkNotNullExpressionValue(viewFindViewById2, "findViewById(...)");
        this.folderIcon = (ImageView) viewFindViewById2;
        // The view with this id must be a Button, because the cast fails for other view types.
        View viewFindViewById3 = view.findViewById(R.id.folder_scope_state);
        Intrinsics.checkNotNullExpressionValue(viewFindViewById3, "findViewById(...)");
        this.scopeStateButton = (Button) viewFindViewById3;
        view.setFocusable(true);
        FileBrowserActivity fileBrowserActivity = (FileBrowserActivity) this$0.items;
        // Touch-mode focus is enabled for the row only in picker mode, matching the other row
        // holders.
        if (fileBrowserActivity.pickerMode) {
            view.setFocusableInTouchMode(true);
        }
        view.setOnKeyListener(new BrowserKeyListener(fileBrowserActivity, view, 0));
        view.setOnFocusChangeListener(new BrowserFocusListener(fileBrowserActivity, null, 0));
        view.setOnClickListener(new BrowserClickListener(5, fileBrowserActivity));
        // Unlike the row, the button is focusable in touch mode whatever the picker mode is, so it
        // can take focus apart from its row.
        this.scopeStateButton.setFocusableInTouchMode(true);
        this.scopeStateButton.setOnClickListener(new BrowserClickListener(6, fileBrowserActivity));
        // The button's key and focus listeners use variant 1 and receive the enclosing row view,
        // while the row's own listeners use variant 0. The focus listener for the row receives
        // null.
        this.scopeStateButton.setOnKeyListener(new BrowserKeyListener(fileBrowserActivity, view, 1));
        this.scopeStateButton.setOnFocusChangeListener(new BrowserFocusListener(fileBrowserActivity, view, 1));
        // Among the holders here, only folder rows register a long-click listener.
        view.setOnLongClickListener(new MenuLongClickListener(fileBrowserActivity, 1));
    }
}

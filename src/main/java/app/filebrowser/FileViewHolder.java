/*
 * Row holder for a plain file entry in the mixed browser list. It caches the name, size and icon
 * views and sends key, focus and click events to the hosting FileBrowserActivity. The activity is
 * read from the adapter's items field, and its picker-mode flag decides whether the row can hold
 * focus in touch mode.
 */
package app.filebrowser;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import app.player2.MixedListAdapter;
import com.garretec.tv.R;
import com.garretec.tv.ui.files.FileBrowserActivity;
import kotlin.jvm.internal.Intrinsics;
public final class FileViewHolder extends RecyclerView.ViewHolder {
    public final TextView fileName;
    public final TextView fileSize;
    public final ImageView fileIcon;

    public FileViewHolder(MixedListAdapter this$0, View view) {
        super(view);
        View viewFindViewById = view.findViewById(R.id.file_name);
        // Each lookup fails fast with NullPointerException when the inflated layout lacks the id,
        // so any layout used with this holder must contain file_name, file_size and file_icon.
        Intrinsics.checkNotNullExpressionValue(viewFindViewById, "findViewById(...)");
        this.fileName = (TextView) viewFindViewById;
        View viewFindViewById2 = view.findViewById(R.id.file_size);
        Intrinsics.checkNotNullExpressionValue(viewFindViewById2, "findViewById(...)");
        this.fileSize = (TextView) viewFindViewById2;
        View viewFindViewById3 = view.findViewById(R.id.file_icon);
        Intrinsics.checkNotNullExpressionValue(viewFindViewById3, "findViewById(...)");
        this.fileIcon = (ImageView) viewFindViewById3;
        view.setFocusable(true);
        // The adapter's items field must hold the FileBrowserActivity. Any other object throws
        // ClassCastException here, before any listener is attached.
        FileBrowserActivity fileBrowserActivity = (FileBrowserActivity) this$0.items;
        if (fileBrowserActivity.pickerMode) {
            view.setFocusableInTouchMode(true);
        }
        view.setOnKeyListener(new BrowserKeyListener(fileBrowserActivity, view, 0));
        view.setOnFocusChangeListener(new BrowserFocusListener(fileBrowserActivity, null, 0));
        // Selector 4 is distinct from the 5 to 8 passed by the folder row, scope button, library
        // and poster holders, so changing it makes file rows share another row kind's click path.
        view.setOnClickListener(new BrowserClickListener(4, fileBrowserActivity));
    }
}

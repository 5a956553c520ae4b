/*
 * Builds one row of the file browser list. It finds the name, size and icon views inside the row
 * and makes the row focusable. It then attaches key, focus and click listeners that all report to
 * the FileBrowserActivity taken from the adapter's host.
 */
package app.files;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import app.player.ui2.MultiTypeAdapter;
import com.garretec.tv.R;
import com.garretec.tv.ui.files.FileBrowserActivity;
import kotlin.jvm.internal.Intrinsics;

public final class FileItemViewHolder extends androidx.recyclerview.widget.u1_2 {
    public final TextView nameView;
    public final TextView sizeView;
    public final ImageView iconView;

    public FileItemViewHolder(MultiTypeAdapter multiTypeAdapter, View view) {
        super(view);
        // Each checkNotNull throws here if the row layout lacks the id.
        View findViewById = view.findViewById(R.id.file_name);
        Intrinsics.checkNotNullExpressionValue(findViewById, "findViewById(...)");
        this.nameView = (TextView) findViewById;
        View findViewById2 = view.findViewById(R.id.file_size);
        Intrinsics.checkNotNullExpressionValue(findViewById2, "findViewById(...)");
        this.sizeView = (TextView) findViewById2;
        View findViewById3 = view.findViewById(R.id.file_icon);
        Intrinsics.checkNotNullExpressionValue(findViewById3, "findViewById(...)");
        this.iconView = (ImageView) findViewById3;
        view.setFocusable(true);
        // The adapter's host must be a FileBrowserActivity; any other host makes this cast throw.
        FileBrowserActivity fileBrowserActivity = (FileBrowserActivity) multiTypeAdapter.host;
        if (fileBrowserActivity.pickerMode) {
            view.setFocusableInTouchMode(true);
        }
        // Type 0 listeners are the row variants. Key handling only acts in picker mode on the file
        // list, and focus styling scales the row because no poster view is passed.
        view.setOnKeyListener(new KeyPressListener(fileBrowserActivity, view, 0));
        view.setOnFocusChangeListener(new FocusChangeListener(fileBrowserActivity, null, 0));
        view.setOnClickListener(new FileBrowserClickListener(4, fileBrowserActivity));
    }
}

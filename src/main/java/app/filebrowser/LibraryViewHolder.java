/*
 * Row holder for a library entry in the mixed browser list. It caches the library name and image
 * views and sends key, focus and click events to the hosting FileBrowserActivity, read from the
 * adapter's items field. It follows the same focus rules as the file and folder rows and differs
 * only in its views and its click selector.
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
public final class LibraryViewHolder extends RecyclerView.ViewHolder {
    public final TextView libraryName;
    public final ImageView libraryImage;

    public LibraryViewHolder(MixedListAdapter this$0, View view) {
        super(view);
        View viewFindViewById = view.findViewById(R.id.library_name);
        Intrinsics.checkNotNullExpressionValue(viewFindViewById, "findViewById(...)");
        // A missing library_name or library_image id throws NullPointerException at bind-holder
        // creation, so the library layout must define both.
        this.libraryName = (TextView) viewFindViewById;
        View viewFindViewById2 = view.findViewById(R.id.library_image);
        Intrinsics.checkNotNullExpressionValue(viewFindViewById2, "findViewById(...)");
        this.libraryImage = (ImageView) viewFindViewById2;
        view.setFocusable(true);
        FileBrowserActivity fileBrowserActivity = (FileBrowserActivity) this$0.items;
        // Touch-mode focus is enabled only in picker mode, as for the other row kinds.
        if (fileBrowserActivity.pickerMode) {
            view.setFocusableInTouchMode(true);
        }
        view.setOnKeyListener(new BrowserKeyListener(fileBrowserActivity, view, 0));
        view.setOnFocusChangeListener(new BrowserFocusListener(fileBrowserActivity, null, 0));
        // Selector 7 sets library rows apart from file (4), folder (5), scope button (6) and
        // poster (8) clicks in the shared listener.
        view.setOnClickListener(new BrowserClickListener(7, fileBrowserActivity));
    }
}

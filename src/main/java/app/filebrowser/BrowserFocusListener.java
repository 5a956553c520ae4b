/*
 * Reacts to focus changes on file-browser views, and kind picks the behaviour: kind 0 serves a
 * list or grid row, and any other kind serves a row's select control. Both branches write into
 * maps on the activity that are keyed by activity.currentPath. focusedItems records the path of
 * the focused FileItem, and focusColumnFlags records whether focus sits on the row (false) or on
 * its select control (true). The row branch also drives the focus visuals: a poster helper when a
 * poster view was supplied, and a plain scale-and-elevation lift otherwise.
 */
package app.filebrowser;

import app.files.FileItem;
import android.graphics.drawable.Drawable;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import timber.log.Timber;
import app.tv.layout.TvFocusVisuals;
import com.garretec.tv.ui.files.FileBrowserActivity;

public final class BrowserFocusListener implements View.OnFocusChangeListener {
    public final int kind;

    /**
     * Row branch: an optional poster view whose presence switches to poster visuals.
     * Select-control branch: the control whose tag supplies the FileItem, used instead of the
     * callback's view argument.
     */
    public final View view;
    public final FileBrowserActivity activity;

    @Override
    public final void onFocusChange(View view, boolean hasFocus) {
        switch (this.kind) {
            case 0: {
                // Stops any running property animation so that it cannot keep changing the view
                // after this callback sets scale and elevation.
                view.animate().cancel();
                Timber.Forest logger = Timber.Forest;
                FileBrowserActivity activity = this.activity;
                // A position is found only when the view is a direct child of a RecyclerView;
                // otherwise, or when the adapter has no position for the view, the log shows -1.
                RecyclerView.ViewHolder holder = view.getParent() instanceof RecyclerView ? ((RecyclerView) view.getParent()).getChildViewHolder(view) : null;
                Integer position = holder != null ? holder.getAbsoluteAdapterPosition() : -1;
                Drawable background = view.getBackground();
                String backgroundName = background != null ? background.getClass().getSimpleName() : null;
                Drawable stateBackground = view.getBackground();
                logger.d("[BrowserRowBackground] focus=%s position=%d mode=%s picker=%s background=%s stateful=%s", Boolean.valueOf(hasFocus), position, activity.browserMode, Boolean.valueOf(activity.pickerMode), backgroundName, stateBackground != null ? Boolean.valueOf(stateBackground.isStateful()) : null);
                View poster = this.view;
                if (hasFocus) {
                    Object object = view.getTag();
                    FileItem item = object instanceof FileItem ? (FileItem) object : null;
                    String directory = activity.currentPath;
                    if (directory != null && item != null) {
                        // Storing the path with the column flag set to false records that focus
                        // was on the row itself rather than on its select control.
                        activity.focusedItems.put(directory, item.path);
                        activity.focusColumnFlags.put(directory, false);
                        logger.d("[FilesFocusPilot][L2] browser remember directory=%s item=%s", directory, item.path);
                    }
                    if (poster != null) {
                        // The background is cleared here and is not restored by this listener when
                        // focus is lost.
                        view.setBackground(null);
                        TvFocusVisuals.applyPosterFocus(poster, view, true, "EmbyBrowser");
                    } else {
                        // A plain row that gains focus while the activity is already in
                        // poster-grid mode is only logged; it still receives the plain lift below.
                        if (activity.browserMode == DisplayMode.EMBY_POSTER_GRID) {
                            RecyclerView.ViewHolder rowHolder = view.getParent() instanceof RecyclerView ? ((RecyclerView) view.getParent()).getChildViewHolder(view) : null;
                            logger.i("[FilesFocus] old non-poster row focused during transition position=%d", rowHolder != null ? rowHolder.getAbsoluteAdapterPosition() : -1);
                        }
                        view.setScaleX(1.05f);
                        view.setScaleY(1.05f);
                        view.setElevation(8.0f);
                    }
                } else {
                    if (poster != null) {
                        TvFocusVisuals.applyPosterFocus(poster, view, false, "EmbyBrowser");
                    }
                    // The reset runs for poster and plain rows alike, returning scale to 1.0 and
                    // elevation to 0.
                    view.setScaleX(1.0f);
                    view.setScaleY(1.0f);
                    view.setElevation(0.0f);
                }
                break;
            } default: {
                FileBrowserActivity activity = this.activity;
                View toolbar = this.view;
                if (hasFocus) {
                    // The column flag is set to true whenever a directory is known, even when the
                    // control's tag holds no FileItem and focusedItems is left unchanged.
                    String directory = activity.currentPath;
                    if (directory != null) {
                        Object object = toolbar.getTag();
                        FileItem item = object instanceof FileItem ? (FileItem) object : null;
                        if (item != null) {
                            activity.focusedItems.put(directory, item.path);
                        }
                        activity.focusColumnFlags.put(directory, true);
                    }
                    Timber.Forest logger = Timber.Forest;
                    Object itemTag = toolbar.getTag();
                    FileItem currentItem = itemTag instanceof FileItem ? (FileItem) itemTag : null;
                    logger.d("[ScopeFocus] select control focused item=%s", currentItem != null ? currentItem.name : null);
                }
            }
        }
    }

    public BrowserFocusListener(FileBrowserActivity activity, View view, int kind) {

        this.kind = kind;
        this.activity = activity;
        this.view = view;
    }
}

/*
 * Reacts to focus changes in the file browser, in one of two modes picked by type. Type 0 serves
 * list rows: it logs the row state, records which item was last focused in the current directory,
 * and either applies poster focus styling or scales and lifts the row. Any other type serves a
 * row's select control. On gaining focus it records the item and marks that the control column,
 * not the row, had focus. Both modes write into the activity's focusItemByPath and
 * focusColumnByPath maps, keyed by the current directory path.
 */
package app.files;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.garretec.tv.ui.files.FileBrowserActivity;

import app.tvui.TvFocusVisuals;
import kotlin.jvm.internal.Intrinsics;
import timber.log.Timber;

public final class FocusChangeListener implements View.OnFocusChangeListener {
    public final int type;
    public final FileBrowserActivity activity;
    /**
     * For type 0 this is an optional poster view, null for plain rows. For other types it must be
     * non-null, because its tag is read to find the item.
     */
    public final View posterView;

    public FocusChangeListener(FileBrowserActivity fileBrowserActivity, View view, int type) {
        this.type = type;
        this.activity = fileBrowserActivity;
        this.posterView = view;
    }

    @Override
    public final void onFocusChange(View view, boolean z) {
        switch (this.type) {
            case 0:
                // Stops any running view animation first so it cannot keep changing the scale set
                // below.
                view.animate().cancel();
                Timber.Forest logger = Timber.Forest;
                FileBrowserActivity fileBrowserActivity = this.activity;
                // Throws if the activity has not set its recyclerView yet, so focus must not
                // change before the activity has set up its list.
                if (fileBrowserActivity.recyclerView == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("recyclerView");
                    throw null;
                } else {
                    androidx.recyclerview.widget.u1_2 holder = RecyclerView.N(view);
                    // Logs -1 as the position when no holder is found for the view.
                    logger.d("[BrowserRowBackground] focus=%s position=%d mode=%s picker=%s background=%s stateful=%s", Boolean.valueOf(z), Integer.valueOf(holder != null ? holder.c() : -1), fileBrowserActivity.browserMode, fileBrowserActivity.pickerMode, view.getBackground() != null ? view.getBackground().getClass().getSimpleName() : null, view.getBackground() != null ? Boolean.valueOf(view.getBackground().isStateful()) : null);
                    View view3 = this.posterView;
                    if (z) {
                        Object tag = view.getTag();
                        FileItem fileItem = tag instanceof FileItem ? (FileItem) tag : null;
                        final String str = fileBrowserActivity.currentPath;
                        // Recorded only when both a current directory and a tagged FileItem exist.
                        // For example, focusing /movies/a.mkv inside /movies stores /movies/a.mkv
                        // under /movies, with column flag false meaning the row itself held focus.
                        if (str != null && fileItem != null) {
                            final String str2 = fileItem.path;
                            fileBrowserActivity.focusItemByPath.put(str, str2);
                            fileBrowserActivity.focusColumnByPath.put(str, Boolean.FALSE);
                            logger.d("[FilesFocusPilot][L2] browser remember directory=%s item=%s", str, str2);
                        }
                        // Poster rows drop their own background and let applyPosterFocus style the
                        // poster and row instead of scaling.
                        if (view3 != null) {
                            view.setBackground(null);
                            TvFocusVisuals.applyPosterFocus(view3, view, true, "EmbyBrowser");
                        } else {
                            if (fileBrowserActivity.browserMode == ViewMode.EMBY_POSTER_GRID) {
                                if (fileBrowserActivity.recyclerView == null) {
                                    Intrinsics.throwUninitializedPropertyAccessException("recyclerView");
                                    throw null;
                                } else {
                                    androidx.recyclerview.widget.u1_2 holder2 = RecyclerView.N(view);
                                    logger.i("[FilesFocus] old non-poster row focused during transition position=%d", Integer.valueOf(holder2 != null ? holder2.c() : -1));
                                }
                            }
                            // Plain rows grow by 5% and rise to elevation 8 while focused.
                            view.setScaleX(1.05f);
                            view.setScaleY(1.05f);
                            view.setElevation(8.0f);
                        }
                    } else {
                        // On focus loss every row is reset to scale 1 and elevation 0, after
                        // poster focus is turned off when a poster exists.
                        if (view3 != null) {
                            TvFocusVisuals.applyPosterFocus(view3, view, false, "EmbyBrowser");
                        }
                        view.setScaleX(1.0f);
                        view.setScaleY(1.0f);
                        view.setElevation(0.0f);
                    }
                }
                return;
            default:
                // Only gaining focus does anything here; losing focus is ignored.
                if (z) {
                    FileBrowserActivity fileBrowserActivity2 = this.activity;
                    String str3 = fileBrowserActivity2.currentPath;
                    View view4 = this.posterView;
                    if (str3 != null) {
                        Object tag2 = view4.getTag();
                        FileItem fileItem2 = tag2 instanceof FileItem ? (FileItem) tag2 : null;
                        if (fileItem2 != null) {
                            fileBrowserActivity2.focusItemByPath.put(str3, fileItem2.path);
                        }
                        // The column flag is set to TRUE whenever a directory is known, even if
                        // the tag holds no FileItem.
                        fileBrowserActivity2.focusColumnByPath.put(str3, Boolean.TRUE);
                    }
                    Timber.Forest logger2 = Timber.Forest;
                    Object tag3 = view4.getTag();
                    FileItem fileItem3 = tag3 instanceof FileItem ? (FileItem) tag3 : null;
                    logger2.d("[ScopeFocus] select control focused item=%s", fileItem3 != null ? fileItem3.name : null);
                    return;
                }
                return;
        }
    }
}

/*
 * Runnable that moves focus in the files fragment's source list to a given position and logs
 * whether it worked. Direction 0 is logged as a DOWN move and any other value as UP; both branches
 * do the same lookup and focus request.
 */
package app.files;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.garretec.tv.ui.files.FilesFragment;
import timber.log.Timber;

public final class SourceFocusTask implements Runnable {
    public final int direction;
    public final int fromIndex;
    public final FilesFragment fragment;
    public final int position;

    /**
     * Arguments are fragment, target position, index focus moves from, then direction; e.g. (f, 3,
     * 2, 0) tries position 3 and logs DOWN from=2 to=3.
     */
    public SourceFocusTask(final FilesFragment filesFragment, final int n, final int n2, final int n3) {
        this.direction = n3;
        this.fragment = filesFragment;
        this.position = n;
        this.fromIndex = n2;
    }

    @Override
    public final void run() {
        switch (this.direction) {
            case 0: {
                final RecyclerView sourceList = this.fragment.sourceList;
                final int position = this.position;
                androidx.recyclerview.widget.f1_2 layoutManager;
                View target;
                // The row view comes from the layout manager's s(position); a missing list,
                // missing layout manager or a null view all count as no target.
                if (sourceList != null && (layoutManager = sourceList.getLayoutManager()) != null) {
                    target = layoutManager.s(position);
                } else {
                    target = null;
                }
                boolean focused;
                // focused is true only when a view was found and requestFocus accepted focus; a
                // failure is logged and not retried.
                if (target != null) {
                    final boolean requestFocus = target.requestFocus();
                    focused = true;
                    if (!requestFocus) {
                        focused = false;
                    }
                } else {
                    focused = false;
                }
                Timber.i("[FilesFocusPilot][L1] source DOWN async next source result=" + focused + " from="
                        + this.fromIndex + " to=" + position);
                break;
            }
            default: {
                final RecyclerView sourceList = this.fragment.sourceList;
                final int position = this.position;
                androidx.recyclerview.widget.f1_2 layoutManager;
                View target;
                // Same lookup as the DOWN branch; only the log message differs.
                if (sourceList != null && (layoutManager = sourceList.getLayoutManager()) != null) {
                    target = layoutManager.s(position);
                } else {
                    target = null;
                }
                boolean focused;
                if (target != null) {
                    final boolean requestFocus = target.requestFocus();
                    focused = true;
                    if (!requestFocus) {
                        focused = false;
                    }
                } else {
                    focused = false;
                }
                Timber.i("[FilesFocusPilot][L1] source UP async prev source result=" + focused + " from="
                        + this.fromIndex + " to=" + position);
                break;
            }
        }
    }
}

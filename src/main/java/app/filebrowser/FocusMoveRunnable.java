/*
 * Posted to move focus to one row of the files fragment's RecyclerView later, then logs whether
 * the move worked. Both branches look up the view at targetPosition through the layout manager and
 * call requestFocus on it. The mode only picks the log wording: 0 for a DOWN move to the next
 * source, any other value for an UP move to the previous one. sourcePosition appears only in the
 * log.
 */
package app.filebrowser;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import timber.log.Timber;
import com.garretec.tv.ui.files.FilesFragment;

public final class FocusMoveRunnable implements Runnable {
    public final int mode;
    public final FilesFragment fragment;
    public final int targetPosition;
    public final int sourcePosition;

    /**
     * The argument order differs from the field order: target position, source position, then mode
     * last.
     */
    public FocusMoveRunnable(FilesFragment filesFragment, int i, int i2, int i3) {
        this.mode = i3;
        this.fragment = filesFragment;
        this.targetPosition = i;
        this.sourcePosition = i2;
    }

    @Override // java.lang.Runnable
    public final void run() {
        switch (this.mode) {
            case 0:
                boolean z2 = false;
                RecyclerView recyclerView = this.fragment.getRecyclerView();
                int i = this.targetPosition;
                RecyclerView.LayoutManager layoutManager;
                View findViewByPosition;
                // With no RecyclerView, no layout manager, or a target row that is not currently
                // laid out, no view is found. The run then logs result=false and does not retry.
                if (recyclerView != null && (layoutManager = recyclerView.getLayoutManager()) != null) {
                    findViewByPosition = layoutManager.findViewByPosition(i);
                } else {
                    findViewByPosition = null;
                }
                // The result is true only when the view exists and requestFocus accepts the focus.
                if (findViewByPosition != null && findViewByPosition.requestFocus()) {
                    z2 = true;
                }
                Timber.Forest logger2 = Timber.Forest;
                int i2 = this.sourcePosition;
                StringBuilder sb = new StringBuilder("[FilesFocusPilot][L1] source DOWN async next source result=");
                sb.append(z2);
                sb.append(" from=");
                sb.append(i2);
                sb.append(" to=");
                sb.append(i);
                logger2.i(sb.toString());
                return;
            default:
                boolean z3 = false;
                RecyclerView recyclerView2 = this.fragment.getRecyclerView();
                int i3 = this.targetPosition;
                RecyclerView.LayoutManager layoutManager2;
                View findViewByPosition2;
                if (recyclerView2 != null && (layoutManager2 = recyclerView2.getLayoutManager()) != null) {
                    findViewByPosition2 = layoutManager2.findViewByPosition(i3);
                } else {
                    findViewByPosition2 = null;
                }
                if (findViewByPosition2 != null && findViewByPosition2.requestFocus()) {
                    z3 = true;
                }
                Timber.Forest logger22 = Timber.Forest;
                int i4 = this.sourcePosition;
                StringBuilder sb2 = new StringBuilder("[FilesFocusPilot][L1] source UP async prev source result=");
                sb2.append(z3);
                sb2.append(" from=");
                sb2.append(i4);
                sb2.append(" to=");
                sb2.append(i3);
                logger22.i(sb2.toString());
                return;
        }
    }
}

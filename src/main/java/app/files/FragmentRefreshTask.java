/*
 * Runnable for the files fragment: mode 0 hides the login tip, and any other mode reloads the
 * sources with the reason "sources_updated".
 */
package app.files;

import com.garretec.tv.ui.files.FilesFragment;

public final class FragmentRefreshTask implements Runnable {
    public final int mode;
    public final FilesFragment fragment;

    /**
     * The mode comes second in the argument list, after the fragment.
     */
    public FragmentRefreshTask(final FilesFragment filesFragment, final int n) {
        this.mode = n;
        this.fragment = filesFragment;
    }

    @Override
    public final void run() {
        switch (this.mode) {
            case 0:
                this.fragment.hideLoginTip();
                break;
            default:
                FilesFragment.reloadSources(this.fragment, "sources_updated");
                break;
        }
    }
}

/*
 * Runnable that runs FilesFragment work by kind: kind 0 calls runDeferredUpdate, and every other
 * kind logs the fragment's viewport state with the reason "sources_updated".
 */
package app.filebrowser;

import com.garretec.tv.ui.files.FilesFragment;

public final class FilesFragmentTask implements Runnable {
    public final int kind;
    public final FilesFragment fragment;

    public FilesFragmentTask(FilesFragment filesFragment, int i) {
        this.kind = i;
        this.fragment = filesFragment;
    }

    @Override
    public final void run() {
        switch (this.kind) {
            case 0:
                this.fragment.runDeferredUpdate();
                break;
            default:
                FilesFragment.logViewportState(this.fragment, "sources_updated");
                break;
        }
    }
}

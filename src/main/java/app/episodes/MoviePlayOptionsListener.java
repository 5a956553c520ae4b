/*
 * Acts on a choice in a LocalDetailsActivity's movie play options dialog; whichButton is ignored
 * and the mode fixed at construction decides. Both branches first set data.i. The restart branch
 * cancels any pending version load and prefers the current version from the VersionsController
 * over playing a path.
 */
package app.episodes;

import android.content.DialogInterface;

import com.garretec.tv.ui.itemdetail.LocalDetailsActivity;

import app.loading.VersionLoadJob;
import app.playback4.MediaVersion;
import app.playback4.VersionSelection;

/**
 * Handles the movie play options dialog selection: mode 0 continues playback,
 * any other mode restarts it from the beginning.
 */
public final class MoviePlayOptionsListener implements DialogInterface.OnClickListener {

    @Override
    public void onClick(DialogInterface dialog, int whichButton) {
        if (this.mode == 0) {
            this.data.i = true;
            pw.c_2.a.f("[MoviePlayOptions] selected continue playback");
            this.activity.continuePlayback(this.path);
        } else {
            this.data.i = true;
            VersionsController controller = this.activity.getVersionsController();
            VersionLoadJob pendingLoad = controller.pendingLoad;
            if (pendingLoad != null) {
                // Marks an in-flight version load as cancelled before playback is started.
                pendingLoad.cancelled = true;
            }
            MediaVersion version = controller.versionStore.current();
            VersionSelection selection;
            if (version == null) {
                selection = null;
            } else {
                pw.c_2.a.f("[DetailVersions] locked reason=play gen=%d", controller.generation.get());
                // Position 0L makes this a restart of the current version; the generation logged
                // above is read from the same controller.
                selection = new VersionSelection(version, 0L, true);
            }
            pw.c_2.a.f("[MoviePlayOptions] selected restart: versionAvailable=%s", selection != null);
            if (selection != null) {
                this.activity.playSelection(selection);
            } else {
                String resolvedPath = this.activity.resolvedPath;
                // Without a current version, this plays activity.resolvedPath, or path when
                // resolvedPath is null, with activity.resolvedSource and true as the third
                // argument.
                this.activity.playPath(resolvedPath != null ? resolvedPath : this.path, this.activity.resolvedSource, true);
            }
        }
    }

    /**
     * Set once an option has been chosen.
     */
    public final uj.z_2 data;

    public final LocalDetailsActivity activity;

    /**
     * The path used to continue playback, and the restart fallback when the activity has no
     * resolved path.
     */
    public final String path;

    public final int mode;

    public MoviePlayOptionsListener(uj.z_2 data, LocalDetailsActivity activity, String path, int mode) {
        this.mode = mode;
        this.data = data;
        this.activity = activity;
        this.path = path;
    }

}

package transforms;

import app.files.FileItem;
import kotlin.jvm.functions.Function1;

/**
 * A merged one-argument transform chosen by kind, written from its caller (the tree lacks it).
 * Kind 14 is the folder picker's log of an import request (app/filebrowser/BrowserClickListener):
 * a selected folder is shown by its path. No other kind is built.
 */
public final class PathTransform implements Function1<Object, CharSequence> {
    public final int kind;

    public PathTransform(int kind) {
        this.kind = kind;
    }

    @Override
    public final CharSequence invoke(Object value) {
        if (this.kind != 14) {
            throw new IllegalStateException("PathTransform kind " + this.kind + " has no body in the tree");
        }
        return ((FileItem) value).path;
    }
}

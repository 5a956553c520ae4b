/*
 * Handler whose T method passes each throwable, with a message naming its simple class name, to
 * qw.c_2.a.e and does not rethrow it.
 */
package app.progress.sync;

public final class ProgressSyncErrorHandler extends gj.a_2 implements wm.b0_2 {
    @Override
    public final void T(gj.j_2 context, Throwable exception) {
        qw.c_2.a.e(exception, "[ProgressSync] background task failed type=".concat(exception.getClass().getSimpleName()));
    }

    public ProgressSyncErrorHandler(gj.j_2.b_2 key) {
        super(key);
    }
}

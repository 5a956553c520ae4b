/*
 * Two unrelated actions share this Function1, selected by kind. Kind 0 deletes one progress_outbox
 * entry matched by user, local content key and local sequence, and returns the number of rows
 * deleted. Kind 1 takes extracted colors and starts a LightingApplyCoroutine on the activity's
 * lifecycle scope. primaryValue and secondaryValue carry the two longs each action needs, and
 * target carries either the content key or the activity.
 */
package app.media.db;

import app.cards.ExtractedColors;
import app.episodes.LightingApplyCoroutine;
import com.garretec.tv.ui.itemdetail.LocalDetailsActivity;
import kotlin.jvm.internal.Intrinsics;
import kotlin.Unit;

public final class OutboxActionRunner implements kotlin.jvm.functions.Function1 {
    public final int kind;
    public final Object target;
    public final long primaryValue;
    public final long secondaryValue;

    /**
     * Builds kind 0. In the parameter order (userId, j, str), j is bound as localSeq and str as
     * contentKeyLocal in the DELETE.
     */
    public OutboxActionRunner(long userId, long j, String str) {
        this.kind = 0;
        this.primaryValue = userId;
        this.target = str;
        this.secondaryValue = j;
    }

    /**
     * Builds kind 1; j and j2 are passed on to LightingApplyCoroutine in that order.
     */
    public OutboxActionRunner(LocalDetailsActivity localDetailsActivity, long j, long j2) {
        this.kind = 1;
        this.target = localDetailsActivity;
        this.primaryValue = j;
        this.secondaryValue = j2;
    }

    @Override
    public final Object invoke(Object _connection) {
        try {
            int changes;
            int i = this.kind;
            Object obj = this.target;
            switch (i) {
                case 0:
                    long j = this.primaryValue;
                    String str = (String) obj;
                    long j2 = this.secondaryValue;
                    androidx.sqlite.SQLiteConnection _connection2 = (androidx.sqlite.SQLiteConnection) _connection;
                    Intrinsics.checkNotNullParameter(_connection2, "_connection");
                    // Because localSeq is part of the match, only that exact entry is removed; if
                    // the stored entry has a different localSeq, nothing is deleted and 0 is
                    // returned.
                    androidx.sqlite.SQLiteStatement prepare = _connection2.prepare("DELETE FROM progress_outbox WHERE userId = ? AND contentKeyLocal = ? AND localSeq = ?");
                    try {
                        prepare.bindLong(1, j);
                        prepare.bindText(2, str);
                        prepare.bindLong(3, j2);
                        prepare.step();
                        changes = androidx.room.util.SQLiteConnectionUtil.getTotalChangedRows(_connection2);
                        return Integer.valueOf(changes);
                    } finally {
                        prepare.close();
                    }
                default:
                    LocalDetailsActivity localDetailsActivity = (LocalDetailsActivity) obj;
                    ExtractedColors extractedColors = (ExtractedColors) _connection;
                    Intrinsics.checkNotNullParameter(extractedColors, "colors");
                    // The lifecycle scope cancels the launched work when the activity is
                    // destroyed, and Dispatchers.Main.immediate runs it at once when the caller is
                    // already on the main thread.
                    androidx.lifecycle.LifecycleCoroutineScope lifecycleScope = androidx.lifecycle.LifecycleOwnerKt.getLifecycleScope(localDetailsActivity);
                    kotlinx.coroutines.CoroutineDispatcher dispatcher = kotlinx.coroutines.Dispatchers.getDefault();
                    kotlinx.coroutines.BuildersKt.launch(lifecycleScope, kotlinx.coroutines.Dispatchers.getMain().getImmediate(), kotlinx.coroutines.CoroutineStart.DEFAULT, new LightingApplyCoroutine(this.primaryValue, localDetailsActivity, this.secondaryValue, extractedColors, null));
                    // Returns right after launching; the coroutine applies the lighting later.
                    return Unit.INSTANCE;
            }
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    // Rethrows a checked exception without declaring it.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}

/*
 * Serves as a one-argument callback with two unrelated behaviours, chosen by kind. Kind 0 deletes
 * one progress_outbox row matching a user, content key and local sequence, using the connection it
 * is given. Kind 1 receives detail colors and launches a DetailLightingApplier in the activity's
 * lifecycle scope. The constructor that is used fixes kind, and the shared fields firstValue,
 * target and secondValue mean different things in each case.
 */
package app.db.query;

import com.garretec.tv.ui.itemdetail.LocalDetailsActivity;

import app.episodes.DetailLightingApplier;
import app.sqlite.Connection;
import app.sqlite.SqlStatement;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import palette.DetailColors;
import kotlin.jvm.internal.Intrinsics;

public final class DeleteOutboxEntryAction implements Function1 {
    /**
     * 0 selects the outbox delete and 1 the lighting launch; invoke switches on this value and
     * never changes it.
     */
    public final int kind;
    public final long firstValue;
    public final Object target;
    public final long secondValue;

    /**
     * For kind 0, firstValue holds the user id, target holds the content key and secondValue holds
     * the local sequence.
     */
    public DeleteOutboxEntryAction(long userId, long localSeq, String contentKeyLocal) {
        this.kind = 0;
        this.firstValue = userId;
        this.target = contentKeyLocal;
        this.secondValue = localSeq;
    }

    @Override
    public final Object invoke(Object input) {
        switch (this.kind) {
            case 0: {
                long userId = this.firstValue;
                String contentKeyLocal = (String) this.target;
                long localSeq = this.secondValue;
                Connection it = (Connection) input;
                Intrinsics.checkNotNullParameter(it, "_connection");
                SqlStatement statement = it.prepare("DELETE FROM progress_outbox WHERE userId = ? AND contentKeyLocal = ? AND localSeq = ?");
                int changes;
                try {
                    statement.bindLong(1, userId);
                    statement.bindText(2, contentKeyLocal);
                    statement.bindLong(3, localSeq);
                    statement.step();
                    changes = androidx.work.impl.a0_2.D(it);
                } finally {
                    statement.close();
                }
                return changes;
            }
            // Any kind other than 0 ends up here, so this branch expects a LocalDetailsActivity in
            // target and DetailColors as the input; any other input type throws ClassCastException
            // on the cast.
            default: {
                LocalDetailsActivity activity = (LocalDetailsActivity) this.target;
                DetailColors colors = (DetailColors) input;
                int stable = LocalDetailsActivity.$stable;
                Intrinsics.checkNotNullParameter(colors, "colors");
                androidx.lifecycle.t_2 scope = androidx.lifecycle.y0_2.h(activity);
                dn.e_2 defaultDispatcher = vm.w0_2.a;
                // firstValue and secondValue go to DetailLightingApplier in that order, with the
                // activity between them; the colors come from the invoke argument.
                vm.i0_2.p(scope, bn.q_2.a.E, null, new DetailLightingApplier(this.firstValue, activity, this.secondValue, colors, null), 2);
                return Unit.INSTANCE;
            }
        }
    }

    /**
     * Kind 1 constructor: target is the activity, and the two longs are only passed through to
     * DetailLightingApplier.
     */
    public DeleteOutboxEntryAction(LocalDetailsActivity activity, long firstValue, long secondValue) {
        this.kind = 1;
        this.target = activity;
        this.firstValue = firstValue;
        this.secondValue = secondValue;
    }
}

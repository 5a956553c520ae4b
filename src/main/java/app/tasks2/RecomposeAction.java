/*
 * Re-invokes a composable body with the captured selection state, state holder and flags. Kind 0
 * calls primaryContent, and any other kind calls secondaryContent. Both pass flags with bit 1 set,
 * run through b1.m_2.v. The second invoke argument is never read.
 */
package app.tasks2;

import kotlin.Unit;

public final class RecomposeAction
implements kotlin.jvm.functions.Function2 {
    public final int kind;
    public final androidx.compose.foundation.text.selection.q1_2 selectionState;
    public final k1.e_2 stateHolder;
    public final int flags;

    public RecomposeAction(androidx.compose.foundation.text.selection.q1_2 selectionState, k1.e_2 stateHolder, int flags, int kind) {
        this.kind = kind;
        this.selectionState = selectionState;
        this.stateHolder = stateHolder;
        this.flags = flags;
    }

    @Override
    public final Object invoke(Object composerArg, Object changed) {
        int kind = this.kind;
        b1.v_2 composer = (b1.v_2)composerArg;
        switch (kind) {
            default: {
                int updatedFlags = b1.m_2.v(this.flags | 1);
                MediaConverters.secondaryContent(this.selectionState, this.stateHolder, composer, updatedFlags);
                break;
            }
            case 0: {
                int updatedFlags = b1.m_2.v(this.flags | 1);
                MediaConverters.primaryContent(this.selectionState, this.stateHolder, composer, updatedFlags);
                break;
            }
        }
        return Unit.INSTANCE;
    }
}

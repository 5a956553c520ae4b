/*
 * One Function2 class serving several composable call shapes, chosen by caseIndex. Cases 0, 1, 2
 * and 6, and the default, apply the usual skip check and then invoke content with changed 0. Case
 * 4 does the same but supplies a row scope. Cases 3 and 5 hand content to SectionLayout.Section or
 * LazySaveableStateHolderProvider with fresh flags. Every path returns Unit.
 */
package app.detail;

import kotlin.Unit;

import androidx.compose.foundation.layout.RowScopeInstance;

import app.media3.SectionLayout;
import androidx.compose.foundation.lazy.layout.LazySaveableStateHolderKt;

/** Composable lambda forwarding to {@link #content}; {@link #caseIndex} selects how it is invoked. */
public final class ButtonContentLambda implements kotlin.jvm.functions.Function2 {
    /**
     * Values above 6, or below 0, take the default branch, which behaves like cases 0, 1, 2 and 6.
     */
    public final int caseIndex;
    public final androidx.compose.runtime.internal.ComposableLambda content;

    @Override
    public final Object invoke(Object obj, Object obj2) {
        androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) obj;
        Integer num = (Integer) obj2;
        switch (this.caseIndex) {
            case 0:
                // Low two bits equal to 2, with skipping allowed, means nothing changed, so
                // content is not invoked.
                if (composer.shouldExecute((num.intValue() & 3) != 2, num.intValue() & 1)) {
                    this.content.invoke(composer, Integer.valueOf(0));
                } else {
                    composer.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            case 1:
                if (composer.shouldExecute((num.intValue() & 3) != 2, num.intValue() & 1)) {
                    this.content.invoke(composer, Integer.valueOf(0));
                } else {
                    composer.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            case 2:
                if (composer.shouldExecute((num.intValue() & 3) != 2, num.intValue() & 1)) {
                    this.content.invoke(composer, Integer.valueOf(0));
                } else {
                    composer.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            case 3:
                num.getClass();
                // The incoming flags are only null-checked through getClass; Section always
                // receives updateChangedFlags(7).
                int changed = androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(7);
                SectionLayout.Section(this.content, composer, changed);
                break;
            case 4:
                // Case 4 calls the three-argument form, passing RowScopeInstance ahead of the composer.
                if (composer.shouldExecute((num.intValue() & 3) != 2, num.intValue() & 1)) {
                    this.content.invoke(RowScopeInstance.INSTANCE, composer, Integer.valueOf(0));
                } else {
                    composer.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            case 5:
                num.getClass();
                int changed2 = androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(7);
                // content is cast to Function3 here, so in this case it must accept three
                // arguments.
                LazySaveableStateHolderKt.LazySaveableStateHolderProvider((kotlin.jvm.functions.Function3) this.content, composer, changed2);
                break;
            case 6:
                if (composer.shouldExecute((num.intValue() & 3) != 2, num.intValue() & 1)) {
                    this.content.invoke(composer, Integer.valueOf(0));
                } else {
                    composer.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            default:
                if (composer.shouldExecute((num.intValue() & 3) != 2, num.intValue() & 1)) {
                    this.content.invoke(composer, Integer.valueOf(0));
                } else {
                    composer.skipToGroupEnd();
                }
                return Unit.INSTANCE;
        }
        return Unit.INSTANCE;
    }

    public ButtonContentLambda(androidx.compose.runtime.internal.ComposableLambda content, int i, int caseIndex) {
        this.caseIndex = caseIndex;
        this.content = content;
    }

    public ButtonContentLambda(androidx.compose.runtime.internal.ComposableLambda content, int caseIndex) {
        this.caseIndex = caseIndex;
        this.content = content;
    }
}

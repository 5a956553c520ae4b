/*
 * Bodies that stood in app.ui.ComposeEffectAction under kinds that no built or start-path file constructs (the
 * project builds kinds 1 (ItemActions' toggle button restart) and 5, the default (DreamScreenKt); kind 0 only the
 * library copy app/util/AppUtilsLibraryCopies builds): kinds 0, 2, 3 and 4 with kind 4's constructor, moved here
 * verbatim with the imports only they use (NOTES 14 and 22). Kind 0 is activity-compose's BackHandler restart and
 * kind 4 kotlinx.coroutines' copyable context folding (library code); 2 and 3 restart composables the tree lacks.
 * Kept out of the build (build/excluded.txt) as a leftover.
 */
package app.ui;

import androidx.compose.foundation.text.selection.q1_2;
import androidx.compose.runtime.internal.ComposableLambda;
import app.compat.util.CompatUtils;
import app.content.ContentUtils;
import app.coroutines.CopyableContextElement;
import kotlin.jvm.functions.Function0;
import app.internal.DetailsState;
import app.tasks2.MediaConverters;

            case 0:
                Function0 onBack = (Function0) target;
                Composer composer = (Composer) first;
                ((Integer) second).getClass();
                // second is only checked for null and then discarded; the callee receives
                // updateFlags(1) instead.
                CompatUtils.BackPressHandler(enabled, onBack, composer, ComposeState.updateFlags(1));
                return Unit.INSTANCE;
            case 2:
                q1_2 selectionState = (q1_2) target;
                Composer composer3 = (Composer) first;
                ((Integer) second).getClass();
                MediaConverters.SelectionHandle(selectionState, enabled, composer3, ComposeState.updateFlags(1));
                return Unit.INSTANCE;
            case 3:
                ComposableLambda composableContent = (ComposableLambda) target;
                Composer composer4 = (Composer) first;
                ((Integer) second).getClass();
                ContentUtils.updateComposable(enabled, composableContent, composer4, ComposeState.updateFlags(49));
                return Unit.INSTANCE;
            case 4:
                DetailsState details = (DetailsState) target;
                CoroutineContext context = (CoroutineContext) first;
                CoroutineContext.Element element = (CoroutineContext.Element) second;
                // Non-copyable elements are added to the context unchanged.
                if (!(element instanceof CopyableContextElement)) {
                    combined = context.plus(element);
                } else if (((CoroutineContext) details.value).get(element.getKey()) == null) {
                    CopyableContextElement copyable = (CopyableContextElement) element;
                    combined = context.plus(enabled ? copyable.copy() : copyable);
                } else {
                    // A key already present is removed from details.value before merging, so a
                    // later call no longer finds it there.
                    details.value = ((CoroutineContext) details.value).minusKey(element.getKey());
                    combined = context.plus(((CopyableContextElement) element).merge());
                }
                return combined;
    /**
     * Always kind 4, the context-combining case.
     */
    public ComposeEffectAction(DetailsState detailsState, boolean enabled) {
        this.kind = 4;
        this.target = detailsState;
        this.enabled = enabled;
    }


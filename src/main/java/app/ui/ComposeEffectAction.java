package app.ui;

import androidx.compose.foundation.text.selection.q1_2;

import androidx.compose.runtime.internal.ComposableLambda;

import app.carousel.ItemActions;
import app.compat.util.CompatUtils;
import androidx.compose.runtime.Composer;
import app.content.ContentUtils;
import app.core.EpisodeAdapter;
import kotlin.Unit;
import app.coroutines.CopyableContextElement;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import app.internal.DetailsState;
import app.tasks2.MediaConverters;

import kotlin.coroutines.CoroutineContext;

import dream.DreamScreen;

import library.showcase.ShowcaseEntry;

public final class ComposeEffectAction implements Function2 {

    public final int kind;

    public final Object target;

    public final boolean enabled;

    public ComposeEffectAction(Object target, boolean enabled, int flags, int kind) {
        this.kind = kind;
        this.target = target;
        this.enabled = enabled;
    }

    @Override // app.functions.Function2
    public final Object invoke(Object first, Object second) {
        CoroutineContext combined;
        int kind = this.kind;
        boolean enabled = this.enabled;
        Object target = this.target;
        // kind picks the target's type and how first and second are read. Case 4 treats them as a
        // coroutine context and an element; every other case treats them as a Composer and an
        // Integer.
        switch (kind) {
            case 0:
                Function0 onBack = (Function0) target;
                Composer composer = (Composer) first;
                ((Integer) second).getClass();
                // second is only checked for null and then discarded; the callee receives
                // updateFlags(1) instead.
                CompatUtils.BackPressHandler(enabled, onBack, composer, ComposeState.updateFlags(1));
                return Unit.INSTANCE;
            case 1:
                Function1 onToggle = (Function1) target;
                Composer composer2 = (Composer) first;
                ((Integer) second).getClass();
                ItemActions.ToggleIconButton(enabled, onToggle, composer2, ComposeState.updateFlags(1));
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
            default:
                ShowcaseEntry segmentSettingLambdaMaker = (ShowcaseEntry) target;
                Composer composer5 = (Composer) first;
                ((Integer) second).getClass();
                DreamScreen.showContent(segmentSettingLambdaMaker, enabled, composer5, ComposeState.updateFlags(1));
                return Unit.INSTANCE;
        }
    }

    /**
     * Always kind 4, the context-combining case.
     */
    public ComposeEffectAction(DetailsState detailsState, boolean enabled) {
        this.kind = 4;
        this.target = detailsState;
        this.enabled = enabled;
    }

    /**
     * kind comes from the caller and must select a case whose cast accepts an EpisodeAdapter, or
     * invoke throws ClassCastException.
     */
    public ComposeEffectAction(boolean enabled, EpisodeAdapter episodeAdapter, int flags, int kind) {
        this.kind = kind;
        this.enabled = enabled;
        this.target = episodeAdapter;
    }
}

/*
 * Exposes an ImportFailure's scroll state through SyncPolicy. It turns the item index and pixel
 * offset into one float position, reports the viewport's main-axis size, scrolls to an item
 * through the owner's scroll, and builds collection info from a derived state.
 */
package app.metadata;

import app.combined.MultiTypeHolder;
import app.compose.pipeline.Orientation;
import app.compose.runtime.ComposeState;
import app.compose.runtime.ComputedState;
import app.compose.runtime.IntState;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.Unit;
import app.lazylayout.EnglishTitlesState;
import app.lazylayout.SyncPolicy;
import app.semantics.CollectionInfo;
import app.settings.BackgroundTask3;
import app.settings.SuspendTaskLambda;

import coroutines2.LibraryRepository;

public final class LazyListStateAdapter implements SyncPolicy {
    public final ImportFailure owner;
    public final ComputedState state;

    public LazyListStateAdapter(ImportFailure uiState) {
        this.owner = uiState;
        // The derived state is created once from BackgroundTask3(15, uiState); getLayoutInfo reads
        // its current Number value as the first CollectionInfo argument.
        this.state = ComposeState.derivedStateOf(new BackgroundTask3(15, uiState));
    }

    @Override
    public final int getScrollOffset() {
        // Main-axis viewport size: the low 32 bits of the packed size for vertical lists, the high
        // 32 bits otherwise.
        return (int) (owner.getLayoutInfo().getOrientation() == Orientation.Vertical ? owner.getLayoutInfo().getViewportSize() & 4294967295L : owner.getLayoutInfo().getViewportSize() >> 32);
    }

    @Override
    public final float getScrollPosition() {
        // Each item counts as 500 units plus the pixel offset: index 3 with offset 40 gives 1540.
        return (((IntState) owner.scrollPosition.indexState).getIntValue() * 500) + ((IntState) owner.scrollPosition.offsetState).getIntValue();
    }

    @Override
    public final int getLastVisibleIndex() {
        // Returns the sum of the start and end padding from the layout info.
        int startPadding = owner.getLayoutInfo().getStartPadding();
        return owner.getLayoutInfo().getEndPadding() + startPadding;
    }

    @Override
    public final float getMaxScrollPosition() {
        int index = ((IntState) owner.scrollPosition.indexState).getIntValue();
        int offset = ((IntState) owner.scrollPosition.offsetState).getIntValue();
        if (owner.canScrollForward()) {
            // While forward scrolling is possible, the maximum lies 100 beyond the current
            // position, for example 1640 rather than 1540; otherwise it equals the current
            // position.
            return (float) (index * 500 + offset) + 100;
        }
        return index * 500 + offset;
    }

    @Override
    public final Object scrollToItem(int i, EnglishTitlesState continuationImpl) {
        MultiTypeHolder holder = ImportFailure.saver;
        ImportFailure chapterContentState = owner;
        // scroll may suspend. COROUTINE_SUSPENDED is passed back unchanged so the caller suspends
        // too, and any other result is replaced by Unit.
        Object c = chapterContentState.scroll(LibraryRepository.Default, new SuspendTaskLambda(chapterContentState, i, null, 9), continuationImpl);
        CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        Unit unit = Unit.INSTANCE;
        if (c != suspended) {
            c = unit;
        }
        return c == suspended ? c : unit;
    }

    @Override
    public final CollectionInfo getLayoutInfo() {
        return new CollectionInfo(((Number) state.getValue()).intValue(), 1);
    }
}

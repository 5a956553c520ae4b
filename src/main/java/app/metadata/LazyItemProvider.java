/*
 * Supplies a lazy list with item count, keys, content types and item composition, looked up in the
 * intervals of a LazyBuilder, along with key-to-index lookup through the given cache vector.
 * getKey and getContentType both map a global index to its interval, then to an index local to
 * that interval. renderItem wraps each item in a pinnable container tied to the owner's pinned
 * items. Equality and hashing depend on the builder alone.
 */
package app.metadata;

import annotations3.ComposableLambdaFactory;
import app.collections.IndexMap;
import app.collections.IndexMaps;
import androidx.compose.runtime.ComposerImpl;
import androidx.compose.runtime.Composer;
import app.compose.runtime.LoadRootContinuation;
import androidx.compose.runtime.ScopeUpdateScope;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import app.lazylayout.DefaultLazyKey;
import app.lazylayout.Interval;
import app.lazylayout.KeyIndexMap;
import app.lazylayout.PinnableItems;

public final class LazyItemProvider implements ScanProgress {
    public final ItemState state;
    public final LazyBuilder builder;
    public final androidx.appcompat.widget.e0_2 cache;
    public final ImportFailure owner;

    public LazyItemProvider(ImportFailure uiState, LazyBuilder lazyListIntervalContent, ItemState lazyListItemScopeImpl, androidx.appcompat.widget.e0_2 cacheWindow) {
        this.owner = uiState;
        this.builder = lazyListIntervalContent;
        this.state = lazyListItemScopeImpl;
        this.cache = cacheWindow;
    }

    /**
     * Returns the shared empty IndexMap on every call; the class check only throws if builder is
     * null.
     */
    @Override
    public final IndexMap getLazyListState() {
        ((LazyBuilder) builder).getClass();
        return IndexMaps.empty;
    }

    @Override
    public final int getItemCount() {
        LazyBuilder lazyListIntervalContent = builder;
        lazyListIntervalContent.getClass();
        return lazyListIntervalContent.content.z;
    }

    @Override
    public final ItemState getItemState() {
        return state;
    }

    @Override
    public final KeyIndexMap getScrollState() {
        return cache;
    }

    @Override
    public final int indexOfKey(Object obj) {
        return cache.a(obj);
    }

    @Override
    public final Object getKey(int i) {
        androidx.appcompat.widget.e0_2 cache2 = cache;

        // The cached array is read at i minus cache2.z; a position outside the array counts as a
        // miss, just like a null entry.
        Object[] objArr = (Object[]) cache2.B;
        int z = i - cache2.z;
        Object obj = z >= 0 && z < objArr.length ? objArr[z] : null;

        if (obj == null) {
            LazyBuilder lazyListIntervalContent = builder;
            lazyListIntervalContent.getClass();
            // On a miss the key comes from the interval holding i: for an interval starting at 5,
            // index 7 asks its key function for local index 2.
            Interval interval = lazyListIntervalContent.content.o(i);
            int i2 = i - interval.startIndex;
            Function1 itemKeyProvider = interval.value.getKey();

            if (itemKeyProvider != null) {
                Object key = itemKeyProvider.invoke(i2);
                if (key != null) {
                    return key;
                }
            }

            // With no key function, or a null key from it, the fallback DefaultLazyKey(i) gives
            // each index a non-null key.
            obj = new DefaultLazyKey(i);
        }
        return obj;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof LazyItemProvider)) {
            return false;
        }
        // Providers are equal when their builders are equal, whatever their state, cache or owner;
        // hashCode uses the same field, so equal providers hash alike.
        return Intrinsics.areEqual(this.builder, ((LazyItemProvider) other).builder);
    }

    @Override
    public final Object getContentType(int index) {
        final LazyBuilder lazyListIntervalContent = builder;

        final Interval interval = lazyListIntervalContent.content.o(index);
        final int localIndex = index - interval.startIndex;

        // getType() is invoked without a null check, so each interval reached here must supply a
        // type function.
        return interval.value.getType().invoke(localIndex);
    }

    @Override
    public final void renderItem(final int index, final Object key, Composer composer, final int i) {
        final ComposerImpl composerImpl = composer.startRestartGroup(-462424778);
        // One of two bits each records whether index, key and this provider changed since the last
        // composition, merged with the caller's flags i.
        int i2 = (composerImpl.changedInt(index) ? 4 : 2) | i | (composerImpl.changed(key) ? 32 : 16)
                | (composerImpl.changedInstance(this) ? 256 : 128);
        if (composerImpl.shouldExecute((i2 & 147) != 146, i2 & 1)) {
            PinnableItems.pinnableItem(key, index, owner.pinnedItems,
                    ComposableLambdaFactory.rememberLambda(-824725566, new androidx.compose.foundation.layout.q_2(index, 2, this), composerImpl),
                    composerImpl, (i2 >> 3 & 14) | 3072 | ((i2 << 3) & 112));
        } else {
            composerImpl.skipToGroupEnd();
        }
        // The restart block replays renderItem with the same provider, index, key and flags.
        ScopeUpdateScope c0 = composerImpl.endRestartGroup();
        if (c0 != null) {
            c0.block = new LoadRootContinuation(this, index, key, i);
        }
    }

    @Override
    public final int hashCode() {
        return builder.hashCode();
    }
}

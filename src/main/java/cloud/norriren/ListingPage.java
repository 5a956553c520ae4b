/*
 * Value object for one page of a listing: its items, whether more pages follow, and a next cursor
 * that may be null.
 */
package cloud.norriren;

import kotlin.jvm.internal.Intrinsics;
import text.TextFormat;
import descriptors.Utils;

import java.util.ArrayList;

public final class ListingPage {
    public final ArrayList items;
    public final boolean hasMore;
    public final String nextCursor;

    public ListingPage(ArrayList items, boolean hasMore, String nextCursor) {
        this.items = items;
        this.hasMore = hasMore;
        this.nextCursor = nextCursor;
    }

    @Override
    public final boolean equals(Object other) {
        if (this != other) {
            if (other instanceof ListingPage) {
                ListingPage page = (ListingPage) other;
                // Items are compared with list equals, so pages holding equal elements in the same
                // order match even when they are different ArrayList objects.
                if (items.equals(page.items) && hasMore == page.hasMore && Intrinsics.areEqual(nextCursor, page.nextCursor)) {
                    return true;
                }
            }
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        int hash = Utils.hashBoolean(items.hashCode() * 31, 31, hasMore);
        String nextCursor = this.nextCursor;
        // A null cursor adds 0. Equals still separates a null cursor from a non-null one whose
        // hash happens to be 0.
        return hash + (nextCursor == null ? 0 : nextCursor.hashCode());
    }

    @Override
    public final String toString() {
        return TextFormat.finish(new StringBuilder("ListingPage(items=").append(items).append(", hasMore=").append(hasMore)
                .append(", nextCursor="), nextCursor, ")");
    }
}

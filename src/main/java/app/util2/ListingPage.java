/*
 * One page of a listing: the items, whether more pages follow, and the cursor for the next page,
 * which may be null.
 */
package app.util2;

import java.util.ArrayList;
import kotlin.jvm.internal.Intrinsics;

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
                ListingPage listingPage = (ListingPage) other;
                // items is compared with its own equals, so a page built with null items throws
                // here unless compared with itself.
                if (items.equals(listingPage.items) && hasMore == listingPage.hasMore && Intrinsics.areEqual(nextCursor, listingPage.nextCursor)) {
                    return true;
                }
            }
            return false;
        } else {
            return true;
        }
    }

    @Override
    public final int hashCode() {
        // For empty items, hasMore false and no cursor: (1 * 31 + 1237) * 31 = 39308, plus 0 for
        // the null cursor.
        int hc = (items.hashCode() * 31 + Boolean.hashCode(hasMore)) * 31;
        String cursor = nextCursor;
        return hc + (cursor == null ? 0 : cursor.hashCode());
    }

    @Override
    public final String toString() {
        StringBuilder builder = new StringBuilder("ListingPage(items=").append(items).append(", hasMore=").append(hasMore).append(", nextCursor=");
        return builder.append(nextCursor).append(")").toString();
    }
}

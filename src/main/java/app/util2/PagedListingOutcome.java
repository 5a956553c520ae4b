/*
 * Result of a paged listing: the items gathered, whether the listing finished, the failure that
 * stopped it if any, a cursor to resume from, and how many pages were read. Only items must be
 * non-null; equality and hashing cover all five fields, and the Throwable is compared with its own
 * equals, which for most throwables is identity.
 */
package app.util2;

import java.util.List;
import kotlin.jvm.internal.Intrinsics;

public final class PagedListingOutcome {
    public final boolean complete;
    public final java.util.List items;
    public final Throwable failure;
    public final int pagesLoaded;
    public final String resumeCursor;

    /**
     * Argument order is items, complete, failure, resumeCursor, pagesLoaded, which differs from
     * the field order.
     */
    public PagedListingOutcome(List items, boolean complete, Throwable failure, String resumeCursor, int pagesLoaded) {
        Intrinsics.checkNotNullParameter(items, "items");
        this.items = items;
        this.complete = complete;
        this.failure = failure;
        this.resumeCursor = resumeCursor;
        this.pagesLoaded = pagesLoaded;
    }

    public final boolean isComplete() {
        return complete;
    }

    public final Throwable getFailure() {
        return failure;
    }

    public final int getPagesLoaded() {
        return pagesLoaded;
    }

    @Override
    public final boolean equals(Object other) {
        if (this != other) {
            if (other instanceof PagedListingOutcome) {
                PagedListingOutcome pagedListingOutcome = (PagedListingOutcome) other;
                if (Intrinsics.areEqual(items, pagedListingOutcome.items) && complete == pagedListingOutcome.complete && Intrinsics.areEqual(failure, pagedListingOutcome.failure) && Intrinsics.areEqual(resumeCursor, pagedListingOutcome.resumeCursor) && pagesLoaded == pagedListingOutcome.pagesLoaded) {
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
        int hc = (items.hashCode() * 31 + Boolean.hashCode(complete)) * 31;
        Throwable error = failure;
        int hc2 = (hc + (error == null ? 0 : error.hashCode())) * 31;
        String cursor = resumeCursor;
        // For empty items, complete true, no failure, no cursor and 3 pages: hc = (31 + 1231) * 31
        // = 39122, hc2 = 39122 * 31 = 1212782, result = 1212782 * 31 + 3 = 37596245.
        return Integer.hashCode(pagesLoaded) + ((hc2 + (cursor != null ? cursor.hashCode() : 0)) * 31);
    }

    @Override
    public final String toString() {
        StringBuilder builder = new StringBuilder("PagedListingOutcome(items=").append(items).append(", complete=").append(complete).append(", failure=").append(failure).append(", resumeCursor=").append(resumeCursor).append(", pagesLoaded=");
        return builder.append(pagesLoaded).append(")").toString();
    }
}

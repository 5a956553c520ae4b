/*
 * Value object for a multi-page listing: the gathered items, a complete flag, an optional failure,
 * an optional resume cursor and a page count. Items must be non-null, while failure and
 * resumeCursor may be null, and equality and hashing cover all five fields. Only complete, failure
 * and pagesLoaded have getters; items and resumeCursor are read through the public fields.
 */
package cloud.norriren;

import kotlin.jvm.internal.Intrinsics;
import descriptors.Utils;

import java.util.List;

public final class PagedListingOutcome {
    public final List items;
    public final boolean complete;
    public final Throwable failure;
    public final String resumeCursor;
    public final int pagesLoaded;

    public PagedListingOutcome(List items, boolean complete, Throwable failure, String resumeCursor, int pagesLoaded) {
        // A null list fails at construction, so equals and hashCode can always use items.
        Intrinsics.checkNotNullParameter(items, "items");
        this.items = items;
        this.complete = complete;
        this.failure = failure;
        this.resumeCursor = resumeCursor;
        this.pagesLoaded = pagesLoaded;
    }

    public final boolean getComplete() {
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
                PagedListingOutcome outcome = (PagedListingOutcome) other;
                // Throwable does not override equals. Unless a subclass does, two outcomes holding
                // different exception objects are unequal even with the same message.
                if (Intrinsics.areEqual(items, outcome.items) && complete == outcome.complete && Intrinsics.areEqual(failure, outcome.failure)
                        && Intrinsics.areEqual(resumeCursor, outcome.resumeCursor) && pagesLoaded == outcome.pagesLoaded) {
                    return true;
                }
            }
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        int hash = Utils.hashBoolean(items.hashCode() * 31, 31, complete);
        Throwable failure = this.failure;
        int withFailure = (hash + (failure == null ? 0 : failure.hashCode())) * 31;
        String resumeCursor = this.resumeCursor;
        int withCursor = (withFailure + (resumeCursor != null ? resumeCursor.hashCode() : 0)) * 31;
        // Each step multiplies by 31 and a null field adds 0. With no failure and no cursor the
        // result is h*961 + pagesLoaded, where h is the items-and-complete hash: for h = 2 and 3
        // pages, that gives 1925.
        return Integer.hashCode(pagesLoaded) + withCursor;
    }

    @Override
    public final String toString() {
        return androidx.work.impl.background.systemjob.c_2.l(new StringBuilder("PagedListingOutcome(items=").append(items)
                .append(", complete=").append(complete).append(", failure=").append(failure).append(", resumeCursor=").append(resumeCursor)
                .append(", pagesLoaded="), pagesLoaded, ")");
    }
}

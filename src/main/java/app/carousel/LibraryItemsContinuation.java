/*
 * Holds the state of one suspended loadItem call on a CarouselViewModel. The public fields keep
 * values across the suspension, and invokeSuspend calls loadItem again with this same object so
 * the call can pick up where it stopped.
 */
package app.carousel;

import java.util.Collection;
import java.util.UUID;

import org.jellyfin.sdk.model.api.BaseItemDto;
import org.jellyfin.sdk.model.api.SortOrder;

public final class LibraryItemsContinuation extends ij.c_2 {
    public UUID itemId;
    public SortOrder sortOrder;
    public Object result;
    public BaseItemDto item;
    public Collection children;
    public int label;

    public final CarouselViewModel owner;

    public LibraryItemsContinuation(CarouselViewModel carouselViewModel, ij.c_2 continuation) {
        super(continuation);
        this.owner = carouselViewModel;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // The sign bit marks this call as a resumption of the suspended call.
        this.label |= Integer.MIN_VALUE;
        // The null arguments are passed on re-entry. The state travels in this object together
        // with the label that was just marked.
        return this.owner.loadItem(null, null, null, this);
    }
}

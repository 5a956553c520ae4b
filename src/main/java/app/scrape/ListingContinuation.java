/*
 * Holds the resume state of CloudScraper.preFilterFiles, including two lists plus an iterator,
 * index and name for a loop in progress. invokeSuspend records the delivered result, sets label's
 * sign bit to flag a resume, and re-enters the static preFilterFiles with owner and this object.
 */
package app.scrape;

import java.util.Iterator;
import java.util.List;

/** Suspended state of {@link CloudScraper#preFilterFiles}. */
public final class ListingContinuation extends ij.c_2 {
    public List kept;
    public List skipped;
    public Iterator iterator;
    public String name;
    public int index;
    public Object result;
    public int label;
    public List files;
    public String folder;
    public final CloudScraper owner;

    public ListingContinuation(CloudScraper owner, ij.c_2 completion) {
        super(completion);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        label |= Integer.MIN_VALUE;
        return CloudScraper.preFilterFiles(owner, null, null, this);
    }
}

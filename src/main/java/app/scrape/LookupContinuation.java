/*
 * Carries the resume point of CloudScraper.lookupEmbeddedId, with the same field layout as
 * CacheLookupContinuation; invokeSuspend stores the result, sets label's sign bit to flag a
 * resume, and re-enters lookupEmbeddedId with this object.
 */
package app.scrape;

/** Suspended state of {@link CloudScraper#lookupEmbeddedId}. */
public final class LookupContinuation extends ij.c_2 {
    public Object pending;
    public boolean refresh;
    public Object result;
    public int label;
    public int id;
    public String language;
    public final CloudScraper owner;

    public LookupContinuation(CloudScraper owner, ij.c_2 completion) {
        super(completion);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        label |= Integer.MIN_VALUE;
        return owner.lookupEmbeddedId(0, null, false, this);
    }
}

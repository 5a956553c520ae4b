/*
 * Carries the resume point and saved values of CloudScraper.loadTvDetails across suspensions;
 * invokeSuspend records the delivered result, sets the sign bit of label to flag a resume, and
 * re-enters loadTvDetails with this object.
 */
package app.scrape;

/** Suspended state of {@link CloudScraper#loadTvDetails}. */
public final class CacheLookupContinuation extends ij.c_2 {
    public Object pending;
    public boolean refresh;
    public Object result;
    public int label;
    public int id;
    public String language;
    public final CloudScraper owner;

    public CacheLookupContinuation(CloudScraper owner, ij.c_2 completion) {
        super(completion);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        label |= Integer.MIN_VALUE;
        return owner.loadTvDetails(0, null, false, this);
    }
}

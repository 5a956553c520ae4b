/*
 * Keeps the resume label and saved values of CloudScanCoordinator.awaitScrapeQueue between
 * suspensions; invokeSuspend stores the result, sets label's sign bit to flag a resume, and calls
 * awaitScrapeQueue again with this object.
 */
package app.scrape;

/** Suspended state of {@link CloudScanCoordinator#awaitScrapeQueue}. */
public final class FetchContinuation extends ij.c_2 {
    public Object result;
    public int label;
    public String title;
    public int attempt;
    public final CloudScanCoordinator owner;

    public FetchContinuation(CloudScanCoordinator owner, ij.c_2 completion) {
        super(completion);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        label |= Integer.MIN_VALUE;
        return owner.awaitScrapeQueue(null, this);
    }
}

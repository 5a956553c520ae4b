/*
 * Holds counters, a key and a collector for SegmentRepository.fetchMedia between suspensions;
 * resuming stores the result, sets the sign bit of label and re-enters fetchMedia with null and
 * zero arguments and this object.
 */
package app.media.sync;

/** Continuation state of {@code SegmentRepository.fetchMedia}. */
public final class FetchMediaContinuation extends ij.c_2 {
    public int count;
    public int offset;
    public long total;
    public Object result;
    public int label;
    public String key;
    public cj.c_2 collector;
    public final SegmentRepository owner;

    public FetchMediaContinuation(SegmentRepository owner, ij.c_2 completion) {
        super(completion);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        label |= 0x80000000;
        return owner.fetchMedia(null, 0, 0, this);
    }
}

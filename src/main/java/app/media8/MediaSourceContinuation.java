/*
 * Stores five strings and a MediaSourceEntity for EmbyRepository.findMediaSource while it is
 * suspended. On resume it keeps the value in result, sets the high bit of label and calls
 * findMediaSource again with a null argument and itself.
 */
package app.media8;

import com.garretec.tv.data.database.entity.MediaSourceEntity;

public final class MediaSourceContinuation extends ij.c_2 {
    public Object result;
    public int label;
    public String firstString;
    public String secondString;
    public String thirdString;
    public String fourthString;
    public MediaSourceEntity mediaSource;
    public String fifthString;

    public final EmbyRepository repository;
    public MediaSourceContinuation(EmbyRepository repository, ij.c_2 continuation) {
        super(continuation);
        this.repository = repository;
    }
    @Override
    public final Object invokeSuspend(Object obj) {
        result = obj;
        label |= Integer.MIN_VALUE;
        EmbyRepository repository = this.repository;
        return repository.findMediaSource(null,this);
    }
}

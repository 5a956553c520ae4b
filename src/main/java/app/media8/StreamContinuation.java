package app.media8;

import android.net.Uri;

import app.baidu.PanelItem;
import app.cloud.resolver.SourceType;
import coroutines.CoroutineJob;

/**
 * Keeps resolveStream's locals across suspension points. One instance serves every resume of the
 * same call.
 */
public final class StreamContinuation extends ij.c_2 {
    // This field will hold a reference to the result of the coroutine.
    public Object result;
    // This field will hold the current state of the coroutine.
    public int label;
    // The following fields are used to save the state of the coroutine when it suspends.
    public PanelItem baiduQuality;
    public boolean firstFlag;
    public boolean secondFlag;
    public String firstString;
    public String secondString;
    public String thirdString;
    public final EmbyRepository repository;
    public Uri uri;
    public String fourthString;
    public int firstInt;
    public int secondInt;
    public long longValue;
    public SourceType sourceType;
    public String fifthString;
    public CoroutineJob job;
    // Define the constructor for the coroutine, which takes an EmbyRepository and a parent continuation.
    public StreamContinuation(EmbyRepository repository, ij.c_2 continuation) {
        super(continuation);
        this.repository = repository;
    }
    // This method is called when the coroutine is resumed.
    @Override
    public final Object invokeSuspend(Object obj) {
        // Save the result of the suspended call.
        result = obj;
        // Update the state of the coroutine to indicate that it is resuming.
        label |= Integer.MIN_VALUE;
        // Call the original method that was suspended.
        EmbyRepository repository = this.repository;
        // Passes null and false for every parameter except this object, so the resumed call must
        // take its inputs from the saved fields.
        return repository.resolveStream(null, null, false, false, null,this);
    }
}

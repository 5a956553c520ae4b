/*
 * Suspension frame for ImageRepository.run. It keeps the iterator, row, item, background, ints and
 * flags across suspensions, so run can continue from the point that label records.
 */
package app.images;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

import app.media.db.ImageRow;

import app.ui.dispatch.AmbientBackground;

import java.security.NoSuchAlgorithmException;
import java.util.Iterator;

public final class RunContinuation extends ContinuationImpl {
    public ImageRow row;
    public Boolean boxedFlag;
    public Iterator iterator;
    public int firstInt;
    public int secondInt;
    public boolean flag;
    public Object result;
    public int label;
    public MissingItem item;
    public AmbientBackground background;
    public final ImageRepository repository;

    public RunContinuation(ImageRepository imageRepository, ContinuationImpl continuation) {
        super(continuation);
        this.repository = imageRepository;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Sign bit marks the continuation as being resumed
        this.label |= Integer.MIN_VALUE;
        // Catching Exception also covers checked exceptions from run that invokeSuspend does not
        // declare. rethrow passes on the same object unwrapped, because the cast to T is erased
        // and nothing is checked at runtime.
        try {
            return ImageRepository.run(this.repository, null, null, this);
        } catch (Exception e) {
            throw RunContinuation.<RuntimeException>rethrow(e);
        }
    }

    @SuppressWarnings("unchecked")
    private static <T extends Throwable> T rethrow(Throwable t) throws T {
        throw (T) t;
    }
}

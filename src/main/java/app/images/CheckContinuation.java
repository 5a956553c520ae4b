/*
 * Suspension frame for ImageRepository.fetchImageUrls. On resume it stores the result, marks the
 * resume in label and calls fetchImageUrls again with itself as the continuation.
 */
package app.images;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class CheckContinuation extends ContinuationImpl {
    public int label;
    public Object result;
    public final ImageRepository repository;

    public CheckContinuation(ImageRepository imageRepository, ContinuationImpl continuation) {
        super(continuation);
        this.repository = imageRepository;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Sign bit marks the continuation as being resumed
        this.label |= Integer.MIN_VALUE;
        return this.repository.fetchImageUrls(0, false, this);
    }
}

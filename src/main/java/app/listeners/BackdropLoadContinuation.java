/*
 * Runs once a backdrop image request finishes. It is a coroutine body that captures the outcome
 * flag, the target view, the source key, the elapsed milliseconds and the request result, and it
 * does only bookkeeping and logging. On failure it first clears the view's remembered source key
 * if that key still matches this request. It then writes two log lines, and the second adds the
 * decoded size and data source when the result is a success.
 */
package app.listeners;

import timber.log.Timber;
import coil3.Image;
import coil3.request.ImageResult;
import coil3.request.SuccessResult;
import com.garretec.tv.ui.AsyncImageView;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.coroutines.CoroutineScope;

public final class BackdropLoadContinuation extends SuspendLambda implements Function2 {
    public final boolean success;
    public final AsyncImageView view;
    public final String sourceKey;
    public final long costMs;
    public final ImageResult source;

    public BackdropLoadContinuation(boolean z, AsyncImageView asyncImageView, String str, long j, ImageResult imageResult, Continuation continuation) {
        super(2, continuation);
        this.success = z;
        this.view = asyncImageView;
        this.sourceKey = str;
        this.costMs = j;
        this.source = imageResult;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        // The scope argument is not used; all five captured values are copied into a fresh
        // instance bound to the given continuation.
        return new BackdropLoadContinuation(this.success, this.view, this.sourceKey, this.costMs, this.source, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // A new instance is built and its body runs at once. The body has no suspension points, so
        // Unit comes straight back.
        BackdropLoadContinuation continuation = (BackdropLoadContinuation) create((CoroutineScope) obj, (Continuation) obj2);
        continuation.invokeSuspend(Unit.INSTANCE);
        return Unit.INSTANCE;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        // Only a failed load whose key is still the view's current one clears it. If another key
        // has been set since, that newer key is left untouched.
        if (!this.success && Intrinsics.areEqual(this.view.lastSourceKey, this.sourceKey)) {
            this.view.lastSourceKey = null;
        }
        // The key is logged by its hashCode, and a null key logs as 0.
        Timber.i("[DetailBackdropLoad] complete sourceHash=%d success=%s costMs=%d", new Integer(this.sourceKey != null ? this.sourceKey.hashCode() : 0), Boolean.valueOf(this.success), new Long(this.costMs));
        // Any result that is not a SuccessResult leaves image null, so the second line logs
        // decoded=0x0 and source=null.
        SuccessResult successResult = this.source instanceof SuccessResult ? (SuccessResult) this.source : null;
        Image image = successResult != null ? successResult.getImage() : null;
        Timber.i("[DetailBackdropQuality] complete sourceHash=%d success=%s decoded=%dx%d source=%s costMs=%d", new Integer(this.sourceKey != null ? this.sourceKey.hashCode() : 0), Boolean.valueOf(this.success), new Integer(image != null ? image.getWidth() : 0), new Integer(image != null ? image.getHeight() : 0), successResult != null ? successResult.getDataSource() : null, new Long(this.costMs));
        return Unit.INSTANCE;
    }
}

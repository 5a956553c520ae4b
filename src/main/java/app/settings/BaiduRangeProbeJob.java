/*
 * Runs as a coroutine body that either draws this.url as a QR bitmap at a fixed pixel size or
 * probes the URL with a byte-range request, depending on caseIndex. invoke gets a new copy from
 * create, carrying over caseIndex and url, and runs invokeSuspend on it with Unit. invokeSuspend
 * first rethrows any failure passed in as the resume value. The probe reports its outcome as a
 * boxed kotlin Result instead of throwing. Cases 0 and 2 let QR errors escape, while case 3 and
 * the default log them and return null.
 */
package app.settings;

import android.graphics.Bitmap;

import app.baidu.BaiduHttpClient;
import app.cloud.resolver.CloudDriveError;
import kotlinx.coroutines.CoroutineScope;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import okhttp3.Request;
import okhttp3.Response;
import timber.log.Timber;
import app.media5.QrAndSecureStore;
import app.media.MediaUtilsKt;
import app.util2.AppUtils;
import kotlin.coroutines.Continuation;
import kotlin.Result;
import kotlin.Unit;
import net.CloseUtils;

import java.io.IOException;
import java.util.concurrent.CancellationException;

public final class BaiduRangeProbeJob extends SuspendLambda implements Function2<Object, Object, Object> {
    /**
     * Selects the branch; create maps any value outside 0–3 to 4, which invokeSuspend handles in
     * its default branch.
     */
    public final int caseIndex;
    public final String url;

    public BaiduRangeProbeJob(int i, String str, Continuation continuation) {
        super(2, continuation);
        this.caseIndex = i;
        this.url = str;
    }

    @Override // app.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        int caseIndex = this.caseIndex;
        CoroutineScope coroutineScope = (CoroutineScope) obj;
        Continuation continuation = (Continuation) obj2;
        // Every branch is identical: the body always runs on a new instance from create, never on
        // this one.
        switch (caseIndex) {
            case 0:
                return ((BaiduRangeProbeJob) create(coroutineScope, continuation)).invokeSuspend(Unit.INSTANCE);
            case 1:
                return ((BaiduRangeProbeJob) create(coroutineScope, continuation)).invokeSuspend(Unit.INSTANCE);
            case 2:
                return ((BaiduRangeProbeJob) create(coroutineScope, continuation)).invokeSuspend(Unit.INSTANCE);
            case 3:
                return ((BaiduRangeProbeJob) create(coroutineScope, continuation)).invokeSuspend(Unit.INSTANCE);
            default:
                return ((BaiduRangeProbeJob) create(coroutineScope, continuation)).invokeSuspend(Unit.INSTANCE);
        }
    }

    @Override // app.coroutines2.SuspendLambda
    public final Continuation create(Object obj, Continuation continuation) {
        switch (this.caseIndex) {
            case 0:
                return new BaiduRangeProbeJob(0, this.url, continuation);
            case 1:
                return new BaiduRangeProbeJob(1, this.url, continuation);
            case 2:
                return new BaiduRangeProbeJob(2, this.url, continuation);
            case 3:
                return new BaiduRangeProbeJob(3, this.url, continuation);
            default:
                return new BaiduRangeProbeJob(4, this.url, continuation);
        }
    }

    @Override // app.coroutines2.SuspendLambda
    public final Object invokeSuspend(Object obj) {
        Bitmap bitmap = null;
        switch (this.caseIndex) {
            case 0:
                AppUtils.throwIfFailed(obj);
                // 420-pixel QR; any exception from the generator propagates to the caller.
                return QrAndSecureStore.createQrBitmap(420, this.url);
            case 1: {
                AppUtils.throwIfFailed(obj);
                Object result;
                // Checks that the original link answers a byte-range request with a partial response.
                try {
                    Request.Builder builder = new Request.Builder();
                    builder.url(this.url);
                    // Asks only for the first 1024 bytes (0 to 1023 inclusive), so a passing check
                    // downloads at most that much.
                    builder.header("Range", "bytes=0-1023");
                    Response response = BaiduHttpClient.CLIENT.newCall(builder.build()).execute();
                    try {
                        int code = response.code();
                        String contentRange;
                        // Passes only on 206 with a Content-Range starting "bytes 0-". For
                        // example, 206 with "bytes 0-1023/5000" passes, while a 200 from a server
                        // that ignores Range, or a 206 without the header, fails.
                        if (code != 206 || (contentRange = response.header("Content-Range")) == null
                                || !kotlin.text.StringsKt.startsWith(contentRange, "bytes 0-", false)) {
                            // peekBody reads up to 2048 bytes without consuming the body. If
                            // parseBaiduError returns null, the HTTP code goes into the message
                            // instead.
                            IOException errorFromBody = MediaUtilsKt.parseBaiduError(response.peekBody(2048L).string());
                            throw errorFromBody == null ? new IOException("Baidu original Range HTTP " + code) : errorFromBody;
                        }
                    } catch (Throwable e) {
                        // Closes the response with e kept as the primary exception, then rethrows
                        // to the outer handlers below.
                        kotlin.io.CloseableKt.closeFinally(response, e);
                        throw e;
                    }
                    response.close();
                    result = Unit.INSTANCE;
                } catch (CancellationException e) {
                    // Rethrown unwrapped so coroutine cancellation still propagates instead of
                    // turning into a failed Result.
                    throw e;
                } catch (Exception e) {
                    // Only the exception's class name is logged, never its message.
                    Timber.Forest.w("[Baidu][Original] range probe failed type=%s", e.getClass().getSimpleName());
                    // A CloudDriveError, including one thrown from the parsed body above, keeps
                    // its own type; any other exception becomes a generic IOException and its
                    // message is dropped.
                    result = AppUtils.wrapFailure(e instanceof CloudDriveError ? (IOException) e
                            : new IOException("Baidu original Range unavailable"));
                }
                return ResultJava.box(result);
            }
            case 2:
                AppUtils.throwIfFailed(obj);
                // 720-pixel QR; errors propagate as in case 0.
                return QrAndSecureStore.createQrBitmap(720, this.url);
            case 3:
                AppUtils.throwIfFailed(obj);
                try {
                    // 512-pixel QR; on failure the error is logged and null is returned, so
                    // callers must handle a null bitmap.
                    bitmap = QrAndSecureStore.createQrBitmap(512, this.url);
                } catch (Exception e) {
                    Timber.Forest.e(e, "QR generation failed");
                }
                return bitmap;
            default:
                AppUtils.throwIfFailed(obj);
                try {
                    // Same as case 3; caseIndex 4 from create lands here.
                    bitmap = QrAndSecureStore.createQrBitmap(512, this.url);
                } catch (Exception e) {
                    Timber.Forest.e(e, "QR generation failed");
                }
                return bitmap;
        }
    }
}

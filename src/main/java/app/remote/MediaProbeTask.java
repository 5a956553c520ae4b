/*
 * Runs one of five short jobs for a url as a coroutine body, chosen by kind. Kind 0 checks whether
 * the url answers a byte-range request for its start and returns the outcome wrapped in zi.i0_2.
 * The other kinds render the url with QrCodeGenerator at a fixed size. invoke builds a fresh copy
 * through create and runs it at once with Unit.
 */
package app.remote;

import app.baidu2.HttpClientProvider;
import app.media.MediaUtilsKt;
import app.media3.QrCodeGenerator;
import app.cloud.resolver.CloudDriveError;
import java.io.IOException;
import java.util.concurrent.CancellationException;
import kotlin.Unit;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import timber.log.Timber;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;

public final class MediaProbeTask extends SuspendLambda implements Function2<Object, Object, Object> {
    public final String url;
    public final int kind;

    public MediaProbeTask(int kind, String url, Continuation continuation) {
        super(2, continuation);
        this.kind = kind;
        this.url = url;
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        return ((MediaProbeTask) create((CoroutineScope) p1, (Continuation) p2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Continuation create(Object value, Continuation continuation) {
        int i = kind;
        return new MediaProbeTask(i, url, continuation);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons suspendedMarker = CoroutineSingletons.COROUTINE_SUSPENDED;
        String url = this.url;
        switch (kind) {
            case 0: {
                x6.c_2.j0(obj);
                Object outcome;
                try {
                    vn.g0_2 requestBuilder = new vn.g0_2();
                    requestBuilder.f(url);
                    // Asks for only the first 1024 bytes, which is enough to test range support
                    // without fetching the whole resource.
                    requestBuilder.c("Range", "bytes=0-1023");
                    vn.h0_2 httpRequest = new vn.h0_2(requestBuilder);
                    vn.q0_2 response = HttpClientProvider.CLIENT.a(httpRequest).execute();
                    try {
                        int code = response.C;
                        String range;
                        // A usable range response is a 206 whose Content-Range starts at byte 0
                        if (code != 206 || (range = vn.q0_2.a("Content-Range", response)) == null
                                || !kotlin.text.a0_2.H0(range, "bytes 0-", false)) {
                            // On a bad answer, an error parsed from the body is preferred. When
                            // none parses, an IOException naming the status code, for example 200,
                            // is thrown instead.
                            IOException unwrapped = MediaUtilsKt.parseErrorBody(response.e(2048L).string());
                            throw unwrapped == null
                                    ? new IOException("Baidu original Range HTTP " + code)
                                    : unwrapped;
                        }
                    } catch (Throwable th) {
                        try {
                            throw th;
                        } finally {
                            // The failure is rethrown after the response and the throwable are
                            // passed to i8.a_2.h; the close below runs only on the success path.
                            i8.a_2.h(response, th);
                        }
                    }
                    response.close();
                    outcome = Unit.INSTANCE;
                } catch (CancellationException e) {
                    throw e;
                } catch (Exception exception) {
                    Timber.w("[Baidu][Original] range probe failed type=%s", exception.getClass().getSimpleName());
                    // A CloudDriveError is kept as the outcome's cause. Any other exception is
                    // replaced by a generic IOException, and only its class name reaches the log.
                    outcome = x6.c_2.u(exception instanceof CloudDriveError
                            ? (IOException) exception
                            : new IOException("Baidu original Range unavailable"));
                }
                return new zi.i0_2(outcome);
            }
            case 1: {
                x6.c_2.j0(obj);
                // Kind 1 renders at 720; unlike kinds 2 and 3, an exception from the generator
                // propagates to the caller.
                return QrCodeGenerator.generate(720, url);
            }
            case 2: {
                x6.c_2.j0(obj);
                try {
                    // Kinds 2 and 3 behave identically: they render at size 512, and a generator
                    // failure is logged and turned into a null result.
                    return QrCodeGenerator.generate(512, url);
                } catch (Exception e2) {
                    Timber.e(e2, "QR generation failed");
                    return null;
                }
            }
            case 3: {
                x6.c_2.j0(obj);
                try {
                    return QrCodeGenerator.generate(512, url);
                } catch (Exception e2) {
                    Timber.e(e2, "QR generation failed");
                    return null;
                }
            }
            default: {
                x6.c_2.j0(obj);
                // Any kind above 3, or below 0, renders at 420 and lets exceptions propagate.
                return QrCodeGenerator.generate(420, url);
            }
        }
    }
}

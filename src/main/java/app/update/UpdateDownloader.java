/*
 * Coroutine body with two modes chosen by constructor: mode 0 downloads and verifies the update
 * APK, and mode 1 only re-verifies the APK already at apkFile. Mode 0 validates the record and
 * checks HTTPS, version and free space. If apkFile already exists and verifies, it is reused.
 * Otherwise the response is streamed into partFile while progress goes to the view model's state;
 * the file is then verified, renamed to apkFile, and persistPending is called. Cancellation is
 * handled through ensureActive checks and through the Call stored on the view model, which
 * onCleared cancels. Any throwable, checked or not, leaves invokeSuspend unchanged.
 */
package app.update;

import kotlin.Unit;

import android.os.SystemClock;

import okhttp3.Call;

import kotlin.ResultKt;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.CoroutineContext;

import kotlin.coroutines.jvm.internal.SuspendLambda;

import kotlin.io.CloseableKt;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.util.concurrent.CancellationException;

import kotlin.text.StringsKt;

import timber.log.Timber;


import app.util3.UiDataHelpers;

import kotlin.jvm.functions.Function2;

import kotlin.jvm.internal.Intrinsics;

import kotlinx.coroutines.JobKt;
import kotlinx.coroutines.CoroutineScope;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.HttpUrl;
import okhttp3.MediaType;

import okhttp3.ResponseBody;


import kotlinx.coroutines.flow.MutableStateFlow;

public final class UpdateDownloader extends SuspendLambda implements Function2<Object, Object, Object> {
    /**
     * 0 for download, 1 for re-verify; fixed by the constructor used and kept by create.
     */
    public final int mode;
    /**
     * Holds the coroutine scope passed to create; invokeSuspend takes the coroutine context from
     * it for ensureActive and for the verification callbacks.
     */
    public Object result;
    public final AppUpdateInfo info;
    public final AppUpdateViewModel model;

    public UpdateDownloader(AppUpdateInfo appUpdateInfo, AppUpdateViewModel appUpdateViewModel, Continuation continuation) {
        super(2, continuation);
        mode = 0;
        info = appUpdateInfo;
        model = appUpdateViewModel;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        int i = mode;
        CoroutineScope coroutineScope = (CoroutineScope) obj;
        Continuation continuation = (Continuation) obj2;
        switch (i) {
            case 0: {
                Unit unit = Unit.INSTANCE;
                ((UpdateDownloader) create(coroutineScope, continuation)).invokeSuspend(unit);
                return unit;
            }
            default: {
                Unit unit = Unit.INSTANCE;
                ((UpdateDownloader) create(coroutineScope, continuation)).invokeSuspend(unit);
                return unit;
            }
        }
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        switch (mode) {
            case 0:
                UpdateDownloader updateDownloader = new UpdateDownloader(info, model, continuation);
                updateDownloader.result = obj;
                return updateDownloader;
            default:
                UpdateDownloader updateDownloader2 = new UpdateDownloader(model, info, continuation);
                updateDownloader2.result = obj;
                return updateDownloader2;
        }
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        try {
            switch (mode) {
                case 0: {
                    Unit unit = Unit.INSTANCE;
                    CoroutineScope coroutineScope = (CoroutineScope) result;
                    // A failure passed in as the resume value is rethrown before any work starts.
                    ResultKt.throwOnFailure(obj);
                    CoroutineContext coroutineContext = coroutineScope.getCoroutineContext();
                    UiDataHelpers.validateUpdateInfo(info);
                    String downloadUrl = info.installUrl;
                    if (downloadUrl == null) {
                        throw new IllegalStateException("\u65e0\u6cd5\u83b7\u53d6\u6709\u6548\u66f4\u65b0\u5730\u5740");
                    }
                    HttpUrl.Companion urlBuilder = HttpUrl.Companion;
                    // HttpUrl.get throws IllegalArgumentException for a malformed URL, so bad
                    // input stops the download here.
                    HttpUrl parsedUrl = urlBuilder.get(downloadUrl);
                    HttpUrl httpUrl = parsedUrl;
                    // Plain HTTP is rejected before any connection is made.
                    if (!httpUrl.isHttps()) {
                        throw new IllegalArgumentException("\u66f4\u65b0\u4e0b\u8f7d\u5fc5\u987b\u4f7f\u7528 HTTPS \u5730\u5740");
                    }
                    Integer versionCode = info.versionCode;
                    // Only versions newer than 12 are accepted.
                    if ((versionCode != null ? versionCode.intValue() : 0) <= 12) {
                        throw new IllegalArgumentException("\u66f4\u65b0\u7248\u672c\u4e0d\u662f\u65b0\u7248\u672c");
                    }
                    File parentFile = model.apkFile.getParentFile();
                    Intrinsics.checkNotNull(parentFile);
                    boolean directoryReady;
                    // If the updates directory is missing it is created; if mkdirs returns false,
                    // the download cannot continue.
                    if (!parentFile.isDirectory()) {
                        File parentDir = model.apkFile.getParentFile();
                        Intrinsics.checkNotNull(parentDir);
                        directoryReady = parentDir.mkdirs();
                    } else {
                        directoryReady = true;
                    }
                    if (!directoryReady) {
                        throw new IllegalStateException("\u65e0\u6cd5\u521b\u5efa\u66f4\u65b0\u76ee\u5f55");
                    }
                    // Removes any leftover partial file, so the new download starts from zero
                    // bytes.
                    model.partFile.delete();
                    // An APK already at the final path is reused without any network access if it
                    // verifies against this record.
                    if (model.apkFile.isFile()) {
                        boolean verified = false;
                        try {
                            AppUpdateViewModel viewModel = model;
                            viewModel.apkStore.verifyApk(viewModel.apkFile, info, new SuspendAction(0, coroutineContext));
                            verified = true;
                        } catch (CancellationException e) {
                            throw e;
                        } catch (Exception e) {
                            // An APK that fails verification is deleted and downloaded again.
                        }
                        if (verified) {
                            Timber.Forest.i("[AppUpdate] reuse verified APK code=%s bytes=%d",
                                    info.versionCode, Long.valueOf(model.apkFile.length()));
                            AppUpdateViewModel.persistPending(model, info);
                            return unit;
                        }
                        model.apkFile.delete();
                    }
                    File updatesDir = model.apkFile.getParentFile();
                    Intrinsics.checkNotNull(updatesDir);
                    // Example: for a 40 MiB APK (41,943,040 bytes), usable space must exceed
                    // 50,331,648 bytes; exactly that amount is rejected.
                    long usableSpace = updatesDir.getUsableSpace();
                    Long fileSize = info.fileSize;
                    // fileSize must be present from here on; a null value throws.
                    Intrinsics.checkNotNull(fileSize);
                    // Require 8 MiB of free space beyond the APK size.
                    if (usableSpace <= fileSize.longValue() + 8388608) {
                        throw new IllegalArgumentException("\u5b58\u50a8\u7a7a\u95f4\u4e0d\u8db3");
                    }
                    Timber.Forest logger = Timber.Forest;
                    logger.i("[AppUpdate] download start channel=android_tv code=%s host=%s expectedBytes=%s",
                            info.versionCode, httpUrl.host(), info.fileSize);
                    OkHttpClient client = model.client;
                    Request.Builder requestBuilder = new Request.Builder();
                    requestBuilder.url(httpUrl);
                    Call call = client.newCall(requestBuilder.build());
                    // Stored before execute so onCleared can cancel the request while execute
                    // blocks.
                    model.call = call;
                    // Stops before connecting if the job was cancelled while the checks above ran.
                    JobKt.ensureActive(coroutineContext);
                    Response response = call.execute();
                    AppUpdateInfo updateInfo = info;
                    AppUpdateViewModel viewModel = model;
                    try {
                        // The final request's URL, after any redirects, must also be HTTPS.
                        if (!response.request().url().isHttps()) {
                            throw new IllegalArgumentException("\u66f4\u65b0\u5730\u5740\u91cd\u5b9a\u5411\u5230\u4e86\u4e0d\u5b89\u5168\u7684 HTTP \u94fe\u63a5");
                        }
                        if (!response.isSuccessful()) {
                            String message = "\u4e0b\u8f7d\u5931\u8d25\uff1aHTTP " + response.code();
                            throw new IllegalArgumentException(message.toString());
                        }
                        ResponseBody body = response.body();
                        if (body == null) {
                            throw new IllegalStateException("\u66f4\u65b0\u670d\u52a1\u5668\u8fd4\u56de\u7a7a\u5185\u5bb9");
                        }
                        long contentLength = body.contentLength();
                        logger.i("[AppUpdate] download response status=%d host=%s contentType=%s length=%d",
                                Integer.valueOf(response.code()), response.request().url().host(), body.contentType(),
                                Long.valueOf(contentLength));
                        long downloaded = 0L;
                        boolean sizeMatches;
                        // A positive Content-Length must equal fileSize exactly. An unknown length
                        // (-1) or zero skips this check, and the read loop enforces the limit
                        // instead.
                        if (contentLength > 0L) {
                            Long expectedSize = updateInfo.fileSize;
                            sizeMatches = expectedSize != null && contentLength == expectedSize.longValue();
                        } else {
                            sizeMatches = true;
                        }
                        if (!sizeMatches) {
                            throw new IllegalArgumentException("\u670d\u52a1\u5668\u6587\u4ef6\u5927\u5c0f\u4e0e\u66f4\u65b0\u8bb0\u5f55\u4e0d\u7b26");
                        }
                        MediaType mediaType = body.contentType();
                        // An HTML subtype, matched case-insensitively, means a web page was served
                        // instead of a package.
                        if (mediaType != null && StringsKt.contains(mediaType.subtype(), "html", true)) {
                            throw new IllegalArgumentException("\u66f4\u65b0\u5730\u5740\u8fd4\u56de\u7f51\u9875\uff0c\u8bf7\u8054\u7cfb\u53d1\u5e03\u65b9");
                        }
                        InputStream stream = body.byteStream();
                        try {
                            FileOutputStream output = new FileOutputStream(viewModel.partFile);
                            try {
                                byte[] buffer = new byte[65536];
                                // Starting at 0 lets the first chunk publish progress, since
                                // elapsedRealtime counts from boot.
                                long lastStateUpdate = 0L;
                                // Starting at -10 makes the first chunk always log, at 0 percent
                                // or more.
                                int lastLoggedPercent = -10;
                                while (true) {
                                    // Checked before each read, so a cancelled job stops between
                                    // the blocking reads.
                                    JobKt.ensureActive(coroutineContext);
                                    int read = stream.read(buffer);
                                    if (read < 0) {
                                        break;
                                    }
                                    downloaded += (long) read;
                                    Long maxSize = updateInfo.fileSize;
                                    Intrinsics.checkNotNull(maxSize);
                                    // Aborts as soon as the running total exceeds fileSize, before
                                    // the extra bytes are written; this also covers responses that
                                    // carry no length.
                                    if (downloaded > maxSize.longValue()) {
                                        throw new IllegalArgumentException("\u4e0b\u8f7d\u6587\u4ef6\u8d85\u8fc7\u9884\u671f\u5927\u5c0f");
                                    }
                                    output.write(buffer, 0, read);
                                    long elapsedRealtime = SystemClock.elapsedRealtime();
                                    // Publish progress at most every 250 ms.
                                    if (elapsedRealtime - lastStateUpdate >= 250L) {
                                        MutableStateFlow state = viewModel.state;
                                        UpdateDownloadState progress = new UpdateDownloadState(UpdatePhase.DOWNLOADING, updateInfo,
                                                downloaded, updateInfo.fileSize, null, 16);
                                        state.setValue(progress);
                                        lastStateUpdate = elapsedRealtime;
                                    }
                                    // Integer division, for example 3,500,000 of 10,000,000 bytes
                                    // gives 350,000,000 / 10,000,000 = 35; a line is logged only
                                    // when the percent is at least 10 above the last one logged.
                                    long scaled = 100 * downloaded;
                                    Long total = updateInfo.fileSize;
                                    Intrinsics.checkNotNull(total);
                                    int percent = (int) (scaled / total);
                                    if (percent >= lastLoggedPercent + 10) {
                                        Timber.Forest.i("[AppUpdate] progress code=%s bytes=%d total=%s percent=%d",
                                                updateInfo.versionCode, Long.valueOf(downloaded), updateInfo.fileSize,
                                                Integer.valueOf(percent));
                                        lastLoggedPercent = percent;
                                    }
                                }
                                // Flushes the written bytes to storage before the file is closed
                                // and verified.
                                output.getFD().sync();
                            } catch (Throwable th) {
                                // closeFinally closes the stream and attaches any close error to
                                // th as suppressed, then the original error is rethrown.
                                CloseableKt.closeFinally(output, th);
                                throw th;
                            }
                            output.close();
                        } catch (Throwable th) {
                            CloseableKt.closeFinally(stream, th);
                            throw th;
                        }
                        stream.close();
                    } catch (Throwable th) {
                        CloseableKt.closeFinally(response, th);
                        throw th;
                    }
                    // Closed here only after streaming succeeds; on error paths the catch above
                    // closes it.
                    response.close();
                    MutableStateFlow state = model.state;
                    UpdateDownloadState verifying = new UpdateDownloadState(UpdatePhase.VERIFYING, info, 0L, null, null, 28);
                    state.setValue(verifying);
                    AppUpdateViewModel verifyingModel = model;
                    // Verifies partFile, so a file that fails never reaches the final path.
                    verifyingModel.apkStore.verifyApk(verifyingModel.partFile, info, new SuspendAction(1, coroutineContext));
                    // Checked again after verification, so a job cancelled during the check does
                    // not reach persistPending.
                    JobKt.ensureActive(coroutineContext);
                    AppUpdateViewModel savingModel = model;
                    // apkFile is absent here, because an existing one was either reused and
                    // returned or deleted above; a failed rename throws before any READY state is
                    // set.
                    if (!savingModel.partFile.renameTo(savingModel.apkFile)) {
                        throw new IllegalStateException("\u65e0\u6cd5\u4fdd\u5b58\u66f4\u65b0\u5305");
                    }
                    AppUpdateViewModel.persistPending(model, info);
                    return unit;
                }
                default: {
                    // Re-verification only: checks apkFile against the record and returns; it
                    // changes neither the state nor the preferences itself.
                    CoroutineScope coroutineScope = (CoroutineScope) result;
                    ResultKt.throwOnFailure(obj);
                    CoroutineContext coroutineContext = coroutineScope.getCoroutineContext();
                    AppUpdateViewModel viewModel = model;
                    viewModel.apkStore.verifyApk(viewModel.apkFile, info, new SuspendAction(2, coroutineContext));
                    return Unit.INSTANCE;
                }
            }
        } catch (Throwable th) {
            // Lets checked exceptions such as an IOException from execute or read escape a method
            // that declares none.
            throw sneakyThrow(th);
        }
    }

    /**
     * This argument order selects mode 1, and create relies on it to rebuild re-verify instances.
     */
    public UpdateDownloader(AppUpdateViewModel appUpdateViewModel, AppUpdateInfo appUpdateInfo, Continuation continuation) {
        super(2, continuation);
        mode = 1;
        model = appUpdateViewModel;
        info = appUpdateInfo;
    }

    // Rethrows checked exceptions unchanged.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast to T is erased at runtime, so the original throwable is thrown as is and no
        // return value is ever produced.
        throw (T) thrown;
    }
}

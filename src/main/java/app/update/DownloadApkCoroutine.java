/*
 * Runs as a coroutine body in one of two modes, chosen by constructor argument order: mode 0
 * obtains and stores an update APK, and mode 1 re-checks the stored APK through the view model's
 * downloader. Mode 0 first checks the update record (HTTPS URL, version above 11, enough free
 * space) and reuses an existing apkFile if the downloader call on it succeeds. Otherwise it
 * streams the HTTP body into partFile while publishing DOWNLOADING progress to the view model's
 * state flow. After the stream ends it syncs the file, posts VERIFYING, runs the downloader call
 * on partFile, renames it onto apkFile and calls persistPending. All files, the HTTP client,
 * activeCall, downloader and state live on the shared AppUpdateViewModel.
 */
package app.update;

import android.os.SystemClock;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.util.concurrent.CancellationException;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.CoroutineContext;
import kotlin.text.t_2;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.coroutines.CoroutineScope;
import vm.i0_2;
import vn.HttpUrl;
import vn.MediaType;
import vn.ResponseBody;
import vn.g0_2;
import vn.h0_2;
import vn.q0_2;
import vn.w_2;
import kotlin.ResultKt;
import ym.j1_2;
import kotlin.Unit;
import zn.p_2;

public final class DownloadApkCoroutine extends hj.j_2 implements Function2 {
    // 0: download, verify and store a new APK; 1: verify the stored APK again
    public final int kind;
    /**
     * Receiver scope handed to create; invokeSuspend reads its coroutine context, so it must be
     * set before the body runs.
     */
    public Object scope;
    /**
     * Update record supplying downloadUrl, versionCode and expectedBytes, despite its type name.
     */
    public final AppUpdateError update;
    public final AppUpdateViewModel viewModel;

    public DownloadApkCoroutine(AppUpdateError appUpdateError, AppUpdateViewModel appUpdateViewModel, Continuation continuation) {
        super(2, continuation);
        this.kind = 0;
        this.update = appUpdateError;
        this.viewModel = appUpdateViewModel;
    }

    /**
     * Same parameters as the other constructor in swapped order; the order alone selects mode 1.
     */
    public DownloadApkCoroutine(AppUpdateViewModel appUpdateViewModel, AppUpdateError appUpdateError, Continuation continuation) {
        super(2, continuation);
        this.kind = 1;
        this.viewModel = appUpdateViewModel;
        this.update = appUpdateError;
    }

    @Override // hj.j_2
    public final Continuation create(Object obj, Continuation continuation) {
        switch (this.kind) {
            case 0:
                DownloadApkCoroutine downloadApkCoroutine = new DownloadApkCoroutine(this.update, this.viewModel, continuation);
                downloadApkCoroutine.scope = obj;
                return downloadApkCoroutine;
            default:
                DownloadApkCoroutine downloadApkCoroutine2 = new DownloadApkCoroutine(this.viewModel, this.update, continuation);
                downloadApkCoroutine2.scope = obj;
                return downloadApkCoroutine2;
        }
    }

    @Override // tj.Function2
    public final Object invoke(Object obj, Object obj2) {
        int i = this.kind;
        CoroutineScope coroutineScope = (CoroutineScope) obj;
        Continuation continuation = (Continuation) obj2;
        switch (i) {
            case 0:
                DownloadApkCoroutine downloadApkCoroutine = (DownloadApkCoroutine) create(coroutineScope, continuation);
                Unit unit = Unit.INSTANCE;
                downloadApkCoroutine.invokeSuspend(unit);
                return unit;
            default:
                DownloadApkCoroutine downloadApkCoroutine2 = (DownloadApkCoroutine) create(coroutineScope, continuation);
                Unit unit2 = Unit.INSTANCE;
                downloadApkCoroutine2.invokeSuspend(unit2);
                return unit2;
        }
    }

    @Override // hj.j_2
    public final Object invokeSuspend(Object obj) {
        try {
            int read;
            Long l;
            switch (this.kind) {
                case 0:
                    Unit unit = Unit.INSTANCE;
                    CoroutineScope coroutineScope = (CoroutineScope) this.scope;
                    // A resumed failure result is rethrown here before any work starts.
                    ResultKt.throwOnFailure(obj);
                    CoroutineContext coroutineContext = coroutineScope.getCoroutineContext();
                    AppUpdateError appUpdateError = this.update;
                    ho.g_2.H(appUpdateError);
                    String str = appUpdateError.downloadUrl;
                    // A missing download URL stops the update before any network or file access.
                    if (str == null) {
                        throw new IllegalStateException("无法获取有效更新地址");
                    }
                    w_2 httpClientBuilder = new w_2();
                    httpClientBuilder.j(null, str);
                    HttpUrl build = httpClientBuilder.d();
                    // Plain HTTP URLs are refused outright, before any directory or disk-space
                    // work.
                    if (!build.isHttps()) {
                        throw new IllegalArgumentException("更新下载必须使用 HTTPS 地址");
                    }
                    Integer num = appUpdateError.versionCode;
                    // only versions above 11 count as newer
                    if (!((num != null ? num.intValue() : 0) > 11)) {
                        throw new IllegalArgumentException("更新版本不是新版本");
                    }
                    AppUpdateViewModel appUpdateViewModel = this.viewModel;
                    File parentFile = appUpdateViewModel.apkFile.getParentFile();
                    // Fails when apkFile has no parent path; the directory must already exist or
                    // be creatable, otherwise the update stops.
                    Intrinsics.checkNotNull(parentFile);
                    boolean z = parentFile.isDirectory() || appUpdateViewModel.apkFile.getParentFile().mkdirs();
                    if (!z) {
                        throw new IllegalStateException("无法创建更新目录");
                    }
                    // Clears any leftover partial download before deciding whether to reuse the
                    // finished file.
                    appUpdateViewModel.partFile.delete();
                    // An existing apkFile is reused only if the downloader call on it completes
                    // without an exception.
                    if (appUpdateViewModel.apkFile.isFile()) {
                        boolean verified = true;
                        try {
                            AppUpdateViewModel appUpdateViewModel2 = this.viewModel;
                            appUpdateViewModel2.downloader.download(appUpdateViewModel2.apkFile, this.update, new StepCallback(0, coroutineContext));
                        } catch (CancellationException e) {
                            // Cancellation is passed through instead of being taken as a failed
                            // check, so a cancelled run leaves apkFile in place.
                            throw e;
                        } catch (Exception unused) {
                            verified = false;
                        }
                        if (verified) {
                            pw.a_2 logger2 = pw.c_2.a;
                            Object[] objArr = new Object[2];
                            objArr[0] = appUpdateError.versionCode;
                            objArr[1] = new Long(this.viewModel.apkFile.length());
                            logger2.f("[AppUpdate] reuse verified APK code=%s bytes=%d", objArr);
                            AppUpdateViewModel.persistPending(this.viewModel, appUpdateError);
                            return unit;
                        }
                        // A stored file that fails the check is removed, and a fresh download
                        // follows.
                        this.viewModel.apkFile.delete();
                    }
                    File parentFile2 = this.viewModel.apkFile.getParentFile();
                    Intrinsics.checkNotNull(parentFile2);
                    long usableSpace = parentFile2.getUsableSpace();
                    Long l2 = this.update.expectedBytes;
                    // expectedBytes must be non-null from here on; the space check, the read loop
                    // and the percent math all depend on it.
                    Intrinsics.checkNotNull(l2);
                    // keep 8 MiB free beyond the expected APK size
                    if (!(usableSpace > l2.longValue() + 8388608)) {
                        throw new IllegalArgumentException("存储空间不足");
                    }
                    pw.a_2 logger22 = pw.c_2.a;
                    Object[] objArr2 = new Object[3];
                    objArr2[0] = appUpdateError.versionCode;
                    objArr2[1] = build.host;
                    objArr2[2] = appUpdateError.expectedBytes;
                    logger22.f("[AppUpdate] download start channel=android_tv code=%s host=%s expectedBytes=%s", objArr2);
                    AppUpdateViewModel appUpdateViewModel3 = this.viewModel;
                    g0_2 requestBuilder = new g0_2();
                    requestBuilder.a = build;
                    p_2 newCall = appUpdateViewModel3.httpClient.a(new h0_2(requestBuilder));
                    // The call is recorded on the view model before execute runs.
                    appUpdateViewModel3.activeCall = newCall;
                    i0_2.h(coroutineContext);
                    q0_2 execute = newCall.execute();
                    try {
                        // The HttpUrl reached from the response is checked for HTTPS again, so a
                        // request that began on HTTPS can still fail here before any body is read.
                        if (!execute.i.a.isHttps()) {
                            throw new IllegalArgumentException("更新地址重定向到了不安全的 HTTP 链接");
                        }
                        if (!execute.O) {
                            throw new IllegalArgumentException(("下载失败：HTTP " + execute.C).toString());
                        }
                        ResponseBody responseBody = execute.F;
                        if (responseBody == null) {
                            throw new IllegalStateException("更新服务器返回空内容");
                        }
                        long contentLength = responseBody.contentLength();
                        pw.c_2.a.f("[AppUpdate] download response status=%d host=%s contentType=%s length=%d", new Integer(execute.C), execute.i.a.host, responseBody.contentType(), new Long(contentLength));
                        Long expectedBytes = this.update.expectedBytes;
                        // An unknown or zero length (-1 or 0) is accepted and left to the read
                        // loop's cap; a positive length must equal expectedBytes exactly.
                        if (!(contentLength <= 0 || (expectedBytes != null && contentLength == expectedBytes.longValue()))) {
                            throw new IllegalArgumentException("服务器文件大小与更新记录不符");
                        }
                        MediaType contentType = responseBody.contentType();
                        // Bodies whose subtype passes the L0 test against "html" are rejected
                        // without writing anything.
                        if (!(contentType != null && t_2.L0(contentType.subtype, "html", true))) {
                            InputStream byteStream = responseBody.byteStream();
                            try {
                                FileOutputStream fileOutputStream = new FileOutputStream(this.viewModel.partFile);
                                try {
                                    // 64 KiB read buffer; j is the time of the last state post and
                                    // j2 the running byte count.
                                    byte[] bArr = new byte[65536];
                                    long j = 0;
                                    long j2 = 0;
                                    // Starting the last logged percent at -10 makes the first
                                    // chunk always log, since any percent of 0 or more meets the
                                    // threshold of 0.
                                    int i = -10;
                                    while (true) {
                                        i0_2.h(coroutineContext);
                                        read = byteStream.read(bArr);
                                        if (read < 0) {
                                            break;
                                        }
                                        j2 += read;
                                        Long l3 = this.update.expectedBytes;
                                        Intrinsics.checkNotNull(l3);
                                        // The cap is checked before writing, so partFile never
                                        // receives more than expectedBytes bytes.
                                        if (!(j2 <= l3.longValue())) {
                                            throw new IllegalArgumentException("下载文件超过预期大小");
                                        }
                                        fileOutputStream.write(bArr, 0, read);
                                        long elapsedRealtime = SystemClock.elapsedRealtime();
                                        // State is posted at most every 250 ms; with j starting at
                                        // 0, the first chunk posts unless the clock reads under
                                        // 250 ms.
                                        if (elapsedRealtime - j >= 250) {
                                            AppUpdateViewModel appUpdateViewModel4 = this.viewModel;
                                            j1_2 mutableStateFlow = appUpdateViewModel4.state;
                                            AppUpdateState appUpdateState = new AppUpdateState(AppUpdatePhase.DOWNLOADING, this.update, j2, this.update.expectedBytes, null, 16);
                                            mutableStateFlow.q(null, appUpdateState);
                                            j = elapsedRealtime;
                                        }
                                        // Integer percent of expected size: 65,536 of 1,000,000
                                        // bytes gives 6, which logs and raises the threshold to
                                        // 16.
                                        long j3 = (int) ((j2 * 100) / this.update.expectedBytes.longValue());
                                        if (j3 >= i + 10) {
                                            l = new Long(j2);
                                            pw.c_2.a.f("[AppUpdate] progress code=%s bytes=%d total=%s percent=%d", this.update.versionCode, l, this.update.expectedBytes, new Integer((int) j3));
                                            i = (int) j3;
                                        } else {
                                            l = new Long(j2);
                                        }
                                        j2 = l.longValue();
                                    }
                                    // The data is forced to disk before closing and renaming, so
                                    // the renamed APK is not left holding unwritten bytes.
                                    fileOutputStream.getFD().sync();
                                    fileOutputStream.close();
                                    byteStream.close();
                                    execute.close();
                                    j1_2 mutableStateFlow2 = this.viewModel.state;
                                    // Byte progress resets to 0 for the verifying phase.
                                    AppUpdateState appUpdateState2 = new AppUpdateState(AppUpdatePhase.VERIFYING, this.update, 0L, null, null, 28);
                                    mutableStateFlow2.q(null, appUpdateState2);
                                    AppUpdateViewModel appUpdateViewModel5 = this.viewModel;
                                    // The downloader call now runs on partFile; an exception here
                                    // skips the rename, leaving apkFile absent and nothing
                                    // persisted.
                                    appUpdateViewModel5.downloader.download(appUpdateViewModel5.partFile, this.update, new StepCallback(1, coroutineContext));
                                    i0_2.h(coroutineContext);
                                    AppUpdateViewModel appUpdateViewModel6 = this.viewModel;
                                    // Only a file that passed the stream checks and the downloader
                                    // call reaches apkFile through this rename.
                                    if (!appUpdateViewModel6.partFile.renameTo(appUpdateViewModel6.apkFile)) {
                                        throw new IllegalStateException("无法保存更新包");
                                    }
                                    // Records the update as pending only after the file is stored
                                    // under apkFile.
                                    AppUpdateViewModel.persistPending(this.viewModel, this.update);
                                    return unit;
                                } catch (Throwable th3) {
                                    // On any failure the output stream and the error go to
                                    // i8.a_2.h before the error is rethrown; the success path
                                    // closed the stream explicitly above.
                                    try {
                                        throw th3;
                                    } catch (Throwable th4) {
                                        i8.a_2.h(fileOutputStream, th3);
                                        throw th4;
                                    }
                                }
                            } catch (Throwable th5) {
                                // The same failure handling for the input stream, covering errors
                                // raised while opening the output file too.
                                try {
                                    throw th5;
                                } catch (Throwable th6) {
                                    i8.a_2.h(byteStream, th5);
                                    throw th6;
                                }
                            }
                        } else {
                            throw new IllegalArgumentException("更新地址返回网页，请联系发布方");
                        }
                    } catch (Throwable th7) {
                        // Any failure after execute, including the HTTPS, size and content-type
                        // checks, passes the response to i8.a_2.h before rethrowing.
                        try {
                            throw th7;
                        } catch (Throwable th8) {
                            i8.a_2.h(execute, th7);
                            throw th8;
                        }
                    }
                default:
                    // Mode 1 does no download; it runs the downloader call on the stored apkFile
                    // with step 2, and any exception reaches the caller without the file being
                    // deleted.
                    CoroutineScope coroutineScope2 = (CoroutineScope) this.scope;
                    ResultKt.throwOnFailure(obj);
                    CoroutineContext coroutineContext2 = coroutineScope2.getCoroutineContext();
                    AppUpdateViewModel appUpdateViewModel7 = this.viewModel;
                    appUpdateViewModel7.downloader.download(appUpdateViewModel7.apkFile, this.update, new StepCallback(2, coroutineContext2));
                    return Unit.INSTANCE;
            }
        } catch (Throwable undeclared) {
            // Errors from either mode leave through sneakyThrow unchanged rather than wrapped.
            throw sneakyThrow(undeclared);
        }
    }

    // Rethrows checked exceptions unchanged, as the Kotlin code does.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}

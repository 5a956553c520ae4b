/*
 * Runs one of twenty small background jobs, chosen by caseIndex. The jobs include letterbox
 * detection from sample luminance, disk cache journal upkeep, palette extraction from a bitmap,
 * starting a QrServer and publishing its address, image cache pruning, an OpenSubtitlesClient
 * readiness check, launching a login, font weight registration, session teardown and settings
 * logging. Each instance pairs caseIndex with one target object. invoke builds a fresh instance
 * through create, then calls invokeSuspend, which casts target to the type its case expects and
 * runs that body. No body suspends, so each returns its value directly, with Unit where there is
 * nothing to report.
 */
package androidx.compose.foundation.text.selection;

import android.app.Application;
import android.graphics.Bitmap;
import android.util.SparseBooleanArray;
import android.widget.EditText;

import androidx.compose.ui.text.android.MixedRoleHelper;
import androidx.lifecycle.BackgroundTaskLambda;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModelKt;
import androidx.work.impl.background.systemjob.StringConcat;
import androidx.work.impl.model.WorkSpec;

import app.auth.LoadingState;
import app.auth.LoginRequest;
import app.auth.SavedServer;
import app.background.LoginViewModel;
import app.background2.BackgroundService;
import app.callback.ErrorCallback;
import app.connection.ActionCallback;
import app.font.FontFamilyConfig;
import app.font.FontFamilyLoader;
import app.font.FontFamilyRegistry;
import app.formatting.EntryFormatter;
import app.mitenex.MiteNexLetterbox;
import app.bravatro.LetterboxResult;
import app.bravatro.Sample;
import app.logging.AppLog;
import app.logging.Logger2;
import app.media3.ImageCache;
import app.playback5.SessionPlayer;
import app.player.ui2.EpisodePanel;
import app.player.ui2.SubtitleEngine;
import app.session.Handle;
import app.session.SessionHolder;
import app.settings5.SettingsCardEntry;
import app.settings5.SettingsScreenKt;
import app.smb.FileSubtitleSource;
import app.subtitle.ExtractionEvent;
import app.subtitle.HashLayer;
import app.subtitle.HashTelemetry;
import app.subtitle.OpenSubtitlesClient;
import app.storage.DiskLruCache;
import app.tasks.AddSmbViewModel;
import app.tasks.DispatchFunction;
import app.update.AppUpdateViewModel;
import app.work.WorkLogger;
import app.work.constraints.ConstraintTags;

import com.garretec.tv.ui.player.local.LocalVideoPlayerFragment;
import com.garretec.tv.ui.startup.fragment.UserLoginCredentialsFragment;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import kotlin.Lazy;
import kotlin.Pair;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.collections.EmptyList;
import kotlin.collections.MapsKt;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.flow.FlowKt;

import okio.Okio;

import qrserver.QrServer;

// Several suspend lambdas merged into one class; caseIndex selects which body runs.
public final class SuspendTaskRunner extends SuspendLambda implements Function2 {
    /**
     * Selects the body in invoke, create and invokeSuspend. Any value outside 0 to 18 is turned
     * into 19 by create, and 19 reaches the default body that logs settings entries.
     */
    public final int caseIndex;
    /**
     * The object the selected body works on. create and invokeSuspend cast it to the type its case
     * expects, so a non-null object of another type fails with ClassCastException.
     */
    public final Object target;

    /**
     * Entry point used as a Function2. Every branch copies this runner into a new instance bound
     * to the passed continuation and runs it at once with Unit as the resume value, so the shared
     * fields of this instance are never changed by a run.
     */
    @Override
    public final Object invoke(Object obj, Object value) {
        switch (this.caseIndex) {
            case 18:
                return ((SuspendTaskRunner) create((CoroutineScope) obj, (Continuation) value)).invokeSuspend(Unit.INSTANCE);
            case 17:
                return ((SuspendTaskRunner) create((CoroutineScope) obj, (Continuation) value)).invokeSuspend(Unit.INSTANCE);
            case 16:
                return ((SuspendTaskRunner) create((CoroutineScope) obj, (Continuation) value)).invokeSuspend(Unit.INSTANCE);
            case 15:
                return ((SuspendTaskRunner) create((CoroutineScope) obj, (Continuation) value)).invokeSuspend(Unit.INSTANCE);
            case 14:
                return ((SuspendTaskRunner) create((CoroutineScope) obj, (Continuation) value)).invokeSuspend(Unit.INSTANCE);
            case 13:
                return ((SuspendTaskRunner) create((CoroutineScope) obj, (Continuation) value)).invokeSuspend(Unit.INSTANCE);
            case 12:
                // This branch hands obj to create without the CoroutineScope cast used by the
                // others. create ignores obj in every case, so the result is the same.
                return ((SuspendTaskRunner) create(obj, (Continuation) value)).invokeSuspend(Unit.INSTANCE);
            case 11:
                return ((SuspendTaskRunner) create((CoroutineScope) obj, (Continuation) value)).invokeSuspend(Unit.INSTANCE);
            case 10:
                return ((SuspendTaskRunner) create((CoroutineScope) obj, (Continuation) value)).invokeSuspend(Unit.INSTANCE);
            case 9:
                return ((SuspendTaskRunner) create((CoroutineScope) obj, (Continuation) value)).invokeSuspend(Unit.INSTANCE);
            case 8:
                return ((SuspendTaskRunner) create((CoroutineScope) obj, (Continuation) value)).invokeSuspend(Unit.INSTANCE);
            case 7:
                return ((SuspendTaskRunner) create((CoroutineScope) obj, (Continuation) value)).invokeSuspend(Unit.INSTANCE);
            case 6:
                return ((SuspendTaskRunner) create((CoroutineScope) obj, (Continuation) value)).invokeSuspend(Unit.INSTANCE);
            case 5:
                return ((SuspendTaskRunner) create((CoroutineScope) obj, (Continuation) value)).invokeSuspend(Unit.INSTANCE);
            case 4:
                return ((SuspendTaskRunner) create((CoroutineScope) obj, (Continuation) value)).invokeSuspend(Unit.INSTANCE);
            case 3:
                return ((SuspendTaskRunner) create((CoroutineScope) obj, (Continuation) value)).invokeSuspend(Unit.INSTANCE);
            case 2:
                return ((SuspendTaskRunner) create((CoroutineScope) obj, (Continuation) value)).invokeSuspend(Unit.INSTANCE);
            case 1:
                return ((SuspendTaskRunner) create((CoroutineScope) obj, (Continuation) value)).invokeSuspend(Unit.INSTANCE);
            default:
                return ((SuspendTaskRunner) create((CoroutineScope) obj, (Continuation) value)).invokeSuspend(Unit.INSTANCE);
        }
    }

    /**
     * Builds the per-run instance with the same target and caseIndex and the caller's
     * continuation. The obj argument is not stored.
     */
    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        switch (this.caseIndex) {
            case 18:
                return new SuspendTaskRunner((Sample) this.target, continuation, 18);
            case 17:
                return new SuspendTaskRunner((DiskLruCache) this.target, continuation, 17);
            case 16:
                return new SuspendTaskRunner((Bitmap) this.target, continuation, 16);
            case 15:
                return new SuspendTaskRunner((DispatchFunction) this.target, continuation, 15);
            case 14:
                return new SuspendTaskRunner((AddSmbViewModel) this.target, continuation, 14);
            case 13:
                return new SuspendTaskRunner((SessionPlayer) this.target, continuation, 13);
            case 12:
                return new SuspendTaskRunner((WorkSpec) this.target, continuation, 12);
            case 11:
                return new SuspendTaskRunner((ImageCache) this.target, continuation, 11);
            case 10:
                return new SuspendTaskRunner((AppUpdateViewModel) this.target, continuation, 10);
            case 9:
                return new SuspendTaskRunner((BackgroundService) this.target, continuation, 9);
            case 8:
                return new SuspendTaskRunner((FontFamilyConfig) this.target, continuation, 8);
            case 7:
                return new SuspendTaskRunner((OpenSubtitlesClient) this.target, continuation, 7);
            case 6:
                return new SuspendTaskRunner((FileSubtitleSource) this.target, continuation, 6);
            case 5:
                return new SuspendTaskRunner((UserLoginCredentialsFragment) this.target, continuation, 5);
            case 4:
                return new SuspendTaskRunner((SubtitleEngine) this.target, continuation, 4);
            case 3:
                return new SuspendTaskRunner((LocalVideoPlayerFragment) this.target, continuation, 3);
            case 2:
                return new SuspendTaskRunner((FontFamilyLoader) this.target, continuation, 2);
            case 1:
                return new SuspendTaskRunner((SessionHolder) this.target, continuation, 1);
            case 0:
                return new SuspendTaskRunner((ResolvedInput) this.target, continuation, 0);
            default:
                // The fallthrough maps any unknown index to 19, which invokeSuspend sends to its
                // default branch, so target must then be a List.
                return new SuspendTaskRunner((List) this.target, continuation, 19);
        }
    }

    /**
     * Runs the body for caseIndex. Each branch first calls ResultKt.throwOnFailure, which rethrows
     * if the value passed in is a failed Result rather than running the body.
     */
    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        switch (this.caseIndex) {
            case 18:
                ResultKt.throwOnFailure(obj);
                Sample sample = (Sample) this.target;
                int i = sample.width;
                int[] iArr = sample.pixels;
                // Converts each packed ARGB pixel to grey using the 0.299, 0.587 and 0.114 luma
                // weights on the red, green and blue bytes. For example, pure red 0xFFFF0000 gives
                // 255 × 0.299, which truncates to 76.
                ArrayList arrayList = new ArrayList(iArr.length);
                for (int i2 : iArr) {
                    arrayList.add(new Integer((int) ((((double) (i2 & 255)) * 0.114d) + ((((double) ((i2 >> 8) & 255)) * 0.587d) + (((double) ((i2 >> 16) & 255)) * 0.299d)))));
                }
                int[] iArr2 = CollectionsKt.toIntArray(arrayList);
                int i3 = sample.height;
                float f = sample.sampleHeight;
                float f2 = sample.frameTop;
                float f3 = sample.frameHeight;
                MiteNexLetterbox miteNexLetterbox = null;
                // Detection needs a positive width, height and frame height, and at least width ×
                // height grey values. Otherwise the letterbox stays null and the case returns
                // null.
                if (i > 0 && i3 > 0 && !(f3 <= 0.0f) && iArr2.length >= i * i3) {
                    int i4;
                    // Scans rows from the top and stops at the first row that is not dark. After
                    // the loop, i4 counts the dark rows above it.
                    for (i4 = 0; i4 < i3; i4++) {
                        int i5 = 0;
                        int i6 = 0;
                        int i7 = i4 * i;
                        int i8 = i7 + i;
                        for (; i7 < i8; i7++) {
                            i5 += iArr2[i7];
                            i6 = Math.max(i6, iArr2[i7]);
                        }
                        // A row counts as bright when its integer mean grey exceeds 24 or any
                        // pixel exceeds 56. Both checks use the same limits as the first-row test
                        // further down.
                        if (i5 / i > 24 || i6 > 56) {
                            break;
                        }
                    }
                    // If every row is dark, i4 equals the height and no letterbox is reported.
                    if (i4 != i3) {
                        // Maps the dark fraction of the sample into the frame. For example, 10
                        // dark rows of 100 with sampleHeight 1080, frameTop 0 and frameHeight 1080
                        // gives (0.1 × 1080 − 0) / 1080 = 0.1. A negative result is clamped to 0.
                        float f4 = ((((float) i4) / ((float) i3)) * f + -f2) / f3;
                        if (f4 < 0.0f) {
                            f4 = 0.0f;
                        }
                        // Accepts only bands whose top and bottom together stay under 0.6 of the
                        // frame, so f4 must be below 0.3. The example value 0.1 passes and yields
                        // equal top and bottom bands of 0.1.
                        miteNexLetterbox = f4 * ((float) 2) < 0.6f ? new MiteNexLetterbox(f4, f4) : null;
                    }
                }
                // Width is known to be positive here, because a letterbox is only built after the
                // earlier check on i.
                if (miteNexLetterbox != null) {
                    int i9 = 0;
                    int i10 = 0;
                    for (int i11 = 0; i11 < i; i11++) {
                        i9 += iArr2[i11];
                        i10 = Math.max(i10, iArr2[i11]);
                    }
                    // The flag repeats the bright-row test on row 0 alone, so it is true when the
                    // very first row is already not dark.
                    return new LetterboxResult(miteNexLetterbox, i9 / i > 24 || i10 > 56);
                }
                return null;
            case 17:
                ResultKt.throwOnFailure(obj);
                DiskLruCache diskLruCache = (DiskLruCache) this.target;
                // Holds the cache lock for the whole upkeep, and skips all work unless the cache
                // is initialized and not closed.
                synchronized (diskLruCache.lock) {
                    if (diskLruCache.initialized) {
                        if (!diskLruCache.closed) {
                            try {
                                if (false) {
                                    throw (IOException) null;
                                }
                                // A failure here does not propagate. It only sets
                                // processJournalFailed, and the rebuild step below still runs.
                                diskLruCache.processJournal();
                            } catch (IOException unused) {
                                diskLruCache.processJournalFailed = true;
                            }
                            try {
                                if (false) {
                                    throw (IOException) null;
                                }
                                // The journal is rewritten once 2000 or more operations have been
                                // recorded.
                                if (diskLruCache.operationCount >= 2000) {
                                    diskLruCache.rebuildJournal();
                                }
                            } catch (IOException unused2) {
                                diskLruCache.rebuildFailed = true;
                                // After a failed rebuild, the writer is swapped for a buffered
                                // blackhole sink, so later journal writes are discarded instead of
                                // throwing.
                                diskLruCache.journalWriter = Okio.buffer(Okio.blackhole());
                            }
                        }
                    }
                }
                return Unit.INSTANCE;
            case 16:
                ResultKt.throwOnFailure(obj);
                Bitmap bitmap = (Bitmap) this.target;
                ArrayList arrayList2 = new ArrayList();
                ArrayList arrayList3 = new ArrayList();
                int i12 = 0;
                // A recycled bitmap skips all work and reaches the IllegalArgumentException at the
                // end.
                if (!bitmap.isRecycled()) {
                    arrayList3.add(app.palette.Palette.DEFAULT_FILTER);
                    arrayList2.add(app.palette.Target.LIGHT_VIBRANT);
                    arrayList2.add(app.palette.Target.VIBRANT);
                    arrayList2.add(app.palette.Target.DARK_VIBRANT);
                    arrayList2.add(app.palette.Target.LIGHT_MUTED);
                    arrayList2.add(app.palette.Target.MUTED);
                    arrayList2.add(app.palette.Target.DARK_MUTED);
                    double d = -1.0d;
                    int width = bitmap.getWidth() * bitmap.getHeight();
                    // Bitmaps above 12544 pixels are scaled so their area is near 12544. For
                    // example, 224 × 224 = 50176 gives d = sqrt(12544 / 50176) = 0.5, which scales
                    // the bitmap to 112 × 112. A negative d means the original is used.
                    if (width > 12544) {
                        d = Math.sqrt(((double) 12544) / ((double) width));
                    }
                    if (d <= 0.0d) {
                        i12 = 1;
                    }
                    Bitmap bitmap2;
                    if (i12 != 0) {
                        bitmap2 = bitmap;
                    } else {
                        // The scaled size is rounded up with ceil, so neither side drops to zero.
                        bitmap2 = Bitmap.createScaledBitmap(bitmap, (int) Math.ceil(((double) bitmap.getWidth()) * d), (int) Math.ceil(((double) bitmap.getHeight()) * d), false);
                    }
                    int width2 = bitmap2.getWidth();
                    int height2 = bitmap2.getHeight();
                    int[] iArr3 = new int[(width2 * height2)];
                    bitmap2.getPixels(iArr3, 0, width2, 0, 0, width2, height2);
                    app.palette.Filter[] filterArr = arrayList3.isEmpty() ? null : (app.palette.Filter[]) arrayList3.toArray(new app.palette.Filter[arrayList3.size()]);
                    app.palette.Quantizer quantizer = new app.palette.Quantizer(iArr3, filterArr);
                    // Only the temporary scaled copy is recycled. The caller's bitmap is left
                    // intact.
                    if (bitmap2 != bitmap) {
                        bitmap2.recycle();
                    }
                    app.palette.Palette palette = new app.palette.Palette(quantizer.swatches, arrayList2);
                    SparseBooleanArray sparseBooleanArray = palette.usedColors;
                    int size = arrayList2.size();
                    // Targets are handled in list order, and each marks its chosen colour as used.
                    // Later targets therefore cannot pick a colour already taken by LIGHT_VIBRANT,
                    // VIBRANT and so on before them.
                    for (int i14 = 0; i14 < size; i14++) {
                        app.palette.Target target = (app.palette.Target) arrayList2.get(i14);
                        float[] fArr = target.weights;
                        float[] fArr2 = target.saturation;
                        float f5 = 0.0f;
                        // Normalises the positive weights to sum to 1, in place on the target's
                        // own array. For example, weights 1, 2 and 1 become 0.25, 0.5 and 0.25.
                        // All-zero or negative weights are left unchanged.
                        for (float f6 : fArr) {
                            if (f6 > 0.0f) {
                                f5 += f6;
                            }
                        }
                        if (f5 != 0.0f) {
                            for (int i15 = 0; i15 < fArr.length; i15++) {
                                if (fArr[i15] > 0.0f) {
                                    fArr[i15] = fArr[i15] / f5;
                                }
                            }
                        }
                        java.util.Map map = palette.targetSwatches;
                        List list = palette.swatches;
                        int size2 = list.size();
                        app.palette.Swatch swatch = null;
                        float f7 = 0.0f;
                        for (int i16 = 0; i16 < size2; i16++) {
                            app.palette.Swatch swatch2 = (app.palette.Swatch) list.get(i16);
                            float[] hsl = swatch2.getHsl();
                            float f8 = hsl[1];
                            float[] fArr3 = target.lightness;
                            // Index 0 and 2 of the saturation and lightness arrays bound the
                            // accepted range. A swatch outside either range, or one whose rgb is
                            // already used, is skipped.
                            if (f8 >= fArr2[0] && f8 <= fArr2[2] && hsl[2] >= fArr3[0] && hsl[2] <= fArr3[2] && !sparseBooleanArray.get(swatch2.rgb)) {
                                float[] hsl2 = swatch2.getHsl();
                                app.palette.Swatch swatch3 = palette.dominantSwatch;
                                int i17 = swatch3 != null ? swatch3.population : 1;
                                float f9 = target.weights[0];
                                // Each score term is 1 minus the distance from the target's middle
                                // value, times its weight. A weight of zero or less drops the
                                // term.
                                float abs = f9 > 0.0f ? (1.0f - Math.abs(hsl2[1] - fArr2[1])) * f9 : 0.0f;
                                float f10 = target.weights[1];
                                float abs2 = f10 > 0.0f ? (1.0f - Math.abs(hsl2[2] - fArr3[1])) * f10 : 0.0f;
                                float f11 = target.weights[2];
                                // Population is scored relative to the dominant swatch's
                                // population, or to 1 when there is no dominant swatch.
                                float f12 = abs + abs2 + (f11 > 0.0f ? (((float) swatch2.population) / ((float) i17)) * f11 : 0.0f);
                                // The first candidate always wins, and later ones replace it only
                                // with a strictly higher score, so ties keep the earlier swatch.
                                if (swatch == null || f12 > f7) {
                                    f7 = f12;
                                    swatch = swatch2;
                                }
                            }
                        }
                        if (swatch != null) {
                            sparseBooleanArray.append(swatch.rgb, true);
                        }
                        // A target with no candidate is stored with a null swatch.
                        map.put(target, swatch);
                    }
                    // Clears the used-colour set once all targets are assigned, so it holds
                    // nothing after this call.
                    sparseBooleanArray.clear();
                    return palette;
                }
                throw new IllegalArgumentException("Bitmap is not valid");
            case 15:
                // Calls the target with a null argument and ignores its result.
                ResultKt.throwOnFailure(obj);
                ((DispatchFunction) this.target).invoke(null);
                return Unit.INSTANCE;
            case 14:
                ResultKt.throwOnFailure(obj);
                final AddSmbViewModel addSmbViewModel = (AddSmbViewModel) this.target;
                androidx.lifecycle.MutableLiveData mutableLiveData = addSmbViewModel.messageLiveData;
                androidx.lifecycle.MutableLiveData mutableLiveData2 = addSmbViewModel.validationLiveData;
                try {
                    Application application = addSmbViewModel.getApplication();
                    ErrorCallback errorCallback = new ErrorCallback(24);
                    ActionCallback actionCallback = new ActionCallback(23, addSmbViewModel);
                    QrServer qrServer = new QrServer(application, errorCallback, actionCallback, null);
                    // The client is stored before start is called, so the view model keeps it even
                    // when start returns false or throws.
                    addSmbViewModel.client = qrServer;
                    if (qrServer.start()) {
                        String localIpAddress = AddSmbViewModel.localIpAddress(addSmbViewModel);
                        String str = "http://" + (localIpAddress == null ? "unknown" : localIpAddress) + ":" + addSmbViewModel.client.port + "/?type=smb";
                        addSmbViewModel.qrCodeLiveData.setValue(str);
                        // LiveData.setValue throws when called off the main thread, so this case
                        // must run on the main thread. The QR bitmap goes into messageLiveData and
                        // the status text into validationLiveData.
                        mutableLiveData2.setValue("等待手机扫码...");
                        Bitmap generateQrCode = AddSmbViewModel.generateQrCode(addSmbViewModel, str);
                        mutableLiveData.setValue(generateQrCode);
                    } else {
                        // A false start clears the QR bitmap and leaves the address value
                        // unchanged.
                        mutableLiveData2.setValue("服务器启动失败");
                        mutableLiveData.setValue(null);
                    }
                    return Unit.INSTANCE;
                } catch (Exception e) {
                    // Any exception, including one from QR generation after a successful start, is
                    // logged and shown as a status text with its message, and the case returns
                    // normally.
                    AppLog.INSTANCE.error(e, "[AddSmbVM] Server start failed");
                    mutableLiveData2.setValue("启动失败: " + e.getMessage());
                    return Unit.INSTANCE;
                }
            case 13:
                // Asks the target player to resume and returns Unit.
                ResultKt.throwOnFailure(obj);
                ((SessionPlayer) this.target).resumePlayback();
                return Unit.INSTANCE;
            case 12:
                ResultKt.throwOnFailure(obj);
                // Only logs the WorkSpec under the constraint tag and returns Unit.
                WorkLogger.get().debug(ConstraintTags.TAG, "Constraints changed for " + ((WorkSpec) this.target));
                return Unit.INSTANCE;
            case 11:
                ResultKt.throwOnFailure(obj);
                ImageCache imageCache = (ImageCache) this.target;
                try {
                    // A null listing, whether the directory is missing or unreadable, skips the
                    // whole cleanup.
                    File[] listFiles = ((File) imageCache.cacheDir.getValue()).listFiles();
                    if (listFiles != null) {
                        ArrayList arrayList4 = new ArrayList();
                        for (File file : listFiles) {
                            // Each data file is assumed to sit beside a metadata file carrying the
                            // .meta suffix.
                            if (StringsKt.endsWith(file.getName(), ".meta", false)) {
                                arrayList4.add(file);
                            }
                        }
                        Iterator it = arrayList4.iterator();
                        while (it.hasNext()) {
                            File file2 = (File) it.next();
                            File file3 = new File(StringsKt.removeSuffix(file2.getAbsolutePath(), ".meta"));
                            // Expiry is judged on the data file. When it has expired, the metadata
                            // file is deleted first, then the data file if it exists.
                            if (ImageCache.isExpired(imageCache, file3)) {
                                file2.delete();
                                if (file3.exists()) {
                                    file3.delete();
                                }
                            }
                        }
                        // The size is summed from a fresh listing, so files deleted above are not
                        // counted.
                        File[] listFiles2 = ((File) imageCache.cacheDir.getValue()).listFiles();
                        long j = 0;
                        if (listFiles2 != null) {
                            for (File file4 : listFiles2) {
                                j += file4.length();
                            }
                        }
                        // The limit is 524288000 bytes, which is 500 × 1024 × 1024.
                        if (j > 524288000L) {
                            ImageCache.trimCache(imageCache, listFiles);
                        }
                    }
                } catch (Exception e2) {
                    // Any exception is printed and swallowed, so the caller always gets Unit.
                    e2.printStackTrace();
                }
                return Unit.INSTANCE;
            case 10:
                ResultKt.throwOnFailure(obj);
                // Returns whether the partial file was deleted. File.delete returns false when
                // nothing was removed.
                return Boolean.valueOf(((AppUpdateViewModel) this.target).partFile.delete());
            case 9:
                // Delegates the clearing to the target service and returns Unit.
                ResultKt.throwOnFailure(obj);
                ((BackgroundService) this.target).clearBackgrounds();
                return Unit.INSTANCE;
            case 8:
                ResultKt.throwOnFailure(obj);
                // Only logs the configured family name and returns Unit.
                AppLog.INSTANCE.info("[InterfaceFont] compose theme family=%s", ((FontFamilyConfig) this.target).family);
                return Unit.INSTANCE;
            case 7:
                ResultKt.throwOnFailure(obj);
                OpenSubtitlesClient openSubtitlesClient = (OpenSubtitlesClient) this.target;
                boolean z = true;
                // While the backoff reports blocked, no check is made. The breaker opening is
                // logged and false is returned.
                if (openSubtitlesClient.backoff.isBlocked()) {
                    HashTelemetry.INSTANCE.logCircuitBreakerOpen("system", "login_guest");
                    z = false;
                } else {
                    try {
                        // The API key counts as missing when it is empty after trimming
                        // whitespace. This path logs a failure and returns false.
                        if (StringsKt.trim((CharSequence) openSubtitlesClient.credentials.apiKey).toString().length() == 0) {
                            HashTelemetry.INSTANCE.logFailure("system", ExtractionEvent.SEARCH_STARTED, HashLayer.LAYER2, null, "search_opensubtitles_error", 0L, (Map) MapsKt.mapOf(new Pair("error", "API key not configured")));
                            return Boolean.FALSE;
                        }
                        HashTelemetry.INSTANCE.logSuccess("system", ExtractionEvent.SEARCH_STARTED, HashLayer.LAYER2, null, 0L, (Map) MapsKt.mapOf(new Pair("auth_mode", "api_key_only")));
                    } catch (Exception e3) {
                        // An exception from the check or from telemetry is reported through the
                        // client and turns the result into false.
                        openSubtitlesClient.reportFailure(e3, "system", "guest_login");
                        z = false;
                    }
                }
                // True only when the client is not blocked, a non-blank key is present and nothing
                // threw.
                return Boolean.valueOf(z);
            case 6:
                long j2;
                ResultKt.throwOnFailure(obj);
                FileSubtitleSource fileSubtitleSource = (FileSubtitleSource) this.target;
                // Returns the file length boxed as a Long, and throws IllegalStateException naming
                // the absolute path when the file does not exist.
                if (fileSubtitleSource.file.exists()) {
                    j2 = fileSubtitleSource.file.length();
                } else {
                    throw new IllegalStateException(StringConcat.concat("File does not exist: ", fileSubtitleSource.file.getAbsolutePath()));
                }
                return new Long(j2);
            case 5:
                ResultKt.throwOnFailure(obj);
                UserLoginCredentialsFragment userLoginCredentialsFragment = (UserLoginCredentialsFragment) this.target;
                // The view model comes from the fragment's lazy delegate, so this call may create
                // it.
                LoginViewModel loginViewModel = (LoginViewModel) ((Lazy) userLoginCredentialsFragment.viewModelLazy).getValue();
                MixedRoleHelper mixedRoleHelper = userLoginCredentialsFragment.binding;
                // The quinary field supplies the first LoginRequest argument and the quaternary
                // field the second.
                String obj2 = ((EditText) mixedRoleHelper.quinary).getText().toString();
                MixedRoleHelper mixedRoleHelper2 = userLoginCredentialsFragment.binding;
                String obj3 = ((EditText) mixedRoleHelper2.quaternary).getText().toString();
                SavedServer savedServer = (SavedServer) loginViewModel.session.serverFlow.getValue();
                // Without a saved server the case does nothing and returns Unit, so no loading
                // state is shown.
                if (savedServer != null) {
                    loginViewModel.resultFlow.setValue(LoadingState.INSTANCE);
                    // The loading state is published before the login flow starts. The flow is
                    // collected in the view model scope, so this case returns before login
                    // finishes.
                    FlowKt.launchIn(FlowKt.onEach(loginViewModel.repository.login(savedServer, new LoginRequest(obj2, obj3)), new BackgroundTaskLambda(loginViewModel, null, 8)), ViewModelKt.getViewModelScope(loginViewModel));
                }
                return Unit.INSTANCE;
            case 4:
                ResultKt.throwOnFailure(obj);
                ((SubtitleEngine) this.target).subtitleView.setCues(EmptyList.INSTANCE);
                // Replaces the shown subtitle cues with an empty list and returns Unit.
                return Unit.INSTANCE;
            case 3:
                ResultKt.throwOnFailure(obj);
                LocalVideoPlayerFragment localVideoPlayerFragment = (LocalVideoPlayerFragment) this.target;
                // The panel is optional, and the state is bound only when one exists.
                EpisodePanel episodePanel = localVideoPlayerFragment.fullscreenHelper;
                if (episodePanel != null) {
                    episodePanel.bindState(localVideoPlayerFragment.episodeState);
                }
                // The episode button is refreshed even when there is no panel.
                LocalVideoPlayerFragment.refreshEpisodeButton(localVideoPlayerFragment);
                return Unit.INSTANCE;
            case 2:
                ResultKt.throwOnFailure(obj);
                // Registers weights 400, 500 and 700 in that order for the loader's config, using
                // the application context rather than the view's context.
                for (int intValue : CollectionsKt.listOf(new Integer[]{new Integer(400), new Integer(500), new Integer(700)})) {
                    FontFamilyRegistry.INSTANCE.registerFontWeight(((FontFamilyLoader) this.target).view.getContext().getApplicationContext(), ((FontFamilyLoader) this.target).config, intValue, false);
                }
                return Unit.INSTANCE;
            case 1:
                ResultKt.throwOnFailure(obj);
                SessionHolder sessionHolder = (SessionHolder) this.target;
                // Closes the current handle if there is one, then clears the field, so a second
                // run finds null and does nothing.
                Handle handle = sessionHolder.handle;
                if (handle != null) {
                    handle.close();
                }
                sessionHolder.handle = null;
                return Unit.INSTANCE;
            case 0:
                ResultKt.throwOnFailure(obj);
                ResolvedInput resolvedInput = (ResolvedInput) this.target;
                // Resolves from the input's two parts, stores the result on the input and returns
                // the same value.
                return resolvedInput.result = InputResolver.resolve(resolvedInput.first, resolvedInput.second);
            default:
                ResultKt.throwOnFailure(obj);
                Logger2 logger2 = AppLog.INSTANCE;
                List list2 = (List) this.target;
                boolean z2 = false;
                // Sets z2 when any entry's key equals subtitle. An empty list leaves it false.
                if (!list2.isEmpty()) {
                    Iterator it2 = list2.iterator();
                    while (true) {
                        if (it2.hasNext()) {
                            if (Intrinsics.areEqual(((SettingsCardEntry) it2.next()).key, "subtitle")) {
                                z2 = true;
                                break;
                            }
                        } else {
                            break;
                        }
                    }
                }
                logger2.info("[SubtitleSettingsEntry] source=settings_main visible=%s buildType=%s", Boolean.valueOf(z2), "release");
                Logger2 logger22 = AppLog.INSTANCE;
                // Joins the entries with commas and no length limit, since -1 disables truncation,
                // formatting each through EntryFormatter mode 5.
                logger22.info("[SettingsIcons] iOS Flex Gradient assets active entries=%s appearance=custom_palette account=brand_logo", CollectionsKt.joinToString((Iterable) list2, ",", "", "", -1, "...", new EntryFormatter(5)));
                // Logs the full category list as hidden and the given entries as visible, the
                // latter formatted with EntryFormatter mode 6.
                logger22.info("[SettingsGrid] filtered entries hidden=%s visible=%s reason=nimbus_business_settings_cleanup", CollectionsKt.joinToString((Iterable) SettingsScreenKt.categories, ",", "", "", -1, "...", null), CollectionsKt.joinToString((Iterable) list2, ",", "", "", -1, "...", new EntryFormatter(6)));
                return Unit.INSTANCE;
        }
    }

    /**
     * Arity 2 matches Function2, since invoke takes a scope and a continuation.
     */
    public SuspendTaskRunner(Object obj, Continuation continuation, int i) {
        super(2, continuation);
        this.caseIndex = i;
        this.target = obj;
    }
}

/*
 * Drives the in-app update flow: it publishes UpdateDownloadState values through a mutable state
 * flow, keeps the update record in shared preferences, and launches coroutine jobs in the
 * view-model scope that download or re-verify the APK. On construction it reloads a saved record.
 * If that record's version code is above 12, it goes straight to VERIFYING; otherwise the
 * preferences are cleared. The download path in UpdateDownloader ends in persistPending, which
 * sets READY. The UI then calls launchInstaller, or onLaunchFailed on error, and resumePending
 * re-verifies an APK that is waiting to be installed. All writes go through state, and observers
 * read uiState.
 */
package app.update;

import kotlinx.coroutines.BuildersKt;

import kotlin.Result;

import android.app.Application;
import android.content.SharedPreferences;

import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.ViewModelKt;

import okhttp3.Call;

import kotlin.ResultKt;

import java.io.File;
import java.util.List;
import java.util.concurrent.TimeUnit;

import kotlin.collections.CollectionsKt;

import kotlinx.serialization.DeserializationStrategy;
import kotlinx.serialization.SerializationStrategy;

import kotlinx.serialization.json.JsonKt;

import org.jetbrains.annotations.NotNull;

import timber.log.Timber;


import kotlinx.serialization.json.Json;

import app.metadata.annotations.MetadataMethodOrConstructor;

import kotlinx.coroutines.Job;
import kotlinx.coroutines.CoroutineStart;
import kotlin.coroutines.EmptyCoroutineContext;

import okhttp3.OkHttpClient;


import kotlinx.coroutines.flow.FlowKt;
import kotlinx.coroutines.flow.StateFlow;
import kotlinx.coroutines.flow.MutableStateFlow;

public final class AppUpdateViewModel extends AndroidViewModel {
    /**
     * Used by the download code to check both the partial file and the final APK against the
     * update record.
     */
    public final UpdateApkVerifier apkStore;
    /**
     * Final APK path in the app's private files directory; partFile receives the bytes during
     * download and is renamed onto this path only after it verifies.
     */
    public final File apkFile;
    /**
     * Set by the downloader just before execute so onCleared can cancel a request in flight;
     * volatile makes that write visible to other threads.
     */
    public volatile Call call;
    public final OkHttpClient client;
    public final Json json;
    /**
     * Most recently stored job; startUpdate checks whether it is still active before starting a
     * new download.
     */
    public Job job;
    public final SharedPreferences prefs;
    public final File partFile;
    public final MutableStateFlow state;
    public final StateFlow uiState;

    @MetadataMethodOrConstructor
    public AppUpdateViewModel(@NotNull Application application) {
        super(application);
        OkHttpClient.Builder builder = new OkHttpClient.Builder();
        TimeUnit timeUnit = TimeUnit.SECONDS;
        // The 8 s connect and 60 s per-read limits bound each step, and the 15-minute call timeout
        // bounds the whole download.
        builder.connectTimeout(8L, timeUnit);
        builder.readTimeout(60L, timeUnit);
        builder.callTimeout(15L, TimeUnit.MINUTES);
        // Redirects between HTTPS and HTTP are not followed; the downloader also rejects any
        // response whose final URL is not HTTPS.
        builder.followSslRedirects(false);
        this.client = builder.build();
        this.state = kotlinx.coroutines.flow.StateFlowKt.MutableStateFlow(new UpdateDownloadState(null, null, 0L, null, null, 31));
        // Read-only view of the same flow, so only this class and code holding the model can
        // change the state.
        this.uiState = FlowKt.asStateFlow(this.state);
        this.prefs = application.getSharedPreferences("garretec_pending_update", 0);
        this.json = JsonKt.Json(Json.Default, (kotlin.jvm.functions.Function1) new LambdaDispatcher(1));
        this.apkStore = new UpdateApkVerifier(application);
        this.apkFile = new File(application.getFilesDir(), "updates/garretec-update.apk");
        this.partFile = new File(application.getFilesDir(), "updates/garretec-update.apk.part");
        // The record survives process death; a decode error is turned into a failure value, so a
        // corrupt entry is handled like a missing one.
        String stringExtra = this.prefs.getString("info", null);
        AppUpdateInfo appUpdateInfo;
        if (stringExtra != null) {
            Object objF;
            try {
                objF = (AppUpdateInfo) this.json.decodeFromString((DeserializationStrategy) AppUpdateInfo.Companion.serializer(), stringExtra);
            } catch (Throwable th) {
                objF = ResultKt.createFailure(th);
            }
            appUpdateInfo = (AppUpdateInfo) ((objF instanceof Result.Failure) ? null : objF);
        } else {
            appUpdateInfo = null;
        }
        if (appUpdateInfo != null) {
            Integer versionCode = appUpdateInfo.versionCode;
            // A missing version code counts as 0, so that record is dropped; for example, 13
            // resumes verification and 12 clears the preferences.
            if ((versionCode != null ? versionCode.intValue() : 0) > 12) {
                MutableStateFlow mutableStateFlow = this.state;
                UpdateDownloadState updateDownloadStateA = new UpdateDownloadState(UpdatePhase.VERIFYING, appUpdateInfo, 0L, null, null, 28);
                mutableStateFlow.setValue(updateDownloadStateA);
                verify(appUpdateInfo);
                // Returning here skips the clear below, so the record stays stored while
                // verification runs.
                return;
            }
        }
        // Reached when nothing was saved, decoding failed, or the version is not above 12.
        this.prefs.edit().clear().apply();
    }

    /**
     * Uses commit rather than apply, so the record is on disk before the state becomes READY; a
     * failed write throws and the state is left unchanged.
     */
    public static final void persistPending(AppUpdateViewModel appUpdateViewModel, AppUpdateInfo appUpdateInfo) {
        if (!appUpdateViewModel.prefs.edit().putString("info", appUpdateViewModel.json.encodeToString((SerializationStrategy) AppUpdateInfo.Companion.serializer(), appUpdateInfo)).commit()) {
            throw new IllegalStateException("无法保存待安装状态");
        }
        MutableStateFlow mutableStateFlow = appUpdateViewModel.state;
        UpdateDownloadState updateDownloadStateA = new UpdateDownloadState(UpdatePhase.READY, appUpdateInfo, 0L, null, null, 28);
        mutableStateFlow.setValue(updateDownloadStateA);
        Timber.Forest.i("[AppUpdate] pending APK persisted code=%s bytes=%d", appUpdateInfo.versionCode, appUpdateViewModel.apkFile.length());
    }

    @Override
    public final void onCleared() {
        // Read once so that the null check and the cancel act on the same call; cancelling an
        // executing OkHttp call makes its blocking I/O fail.
        Call call = this.call;
        if (call != null) {
            call.cancel();
        }
    }

    public final void startUpdate(AppUpdateInfo appUpdateInfo) {
        Job loadJob = this.job;
        MutableStateFlow mutableStateFlow = this.state;
        // When the previous job is still active, a request during DOWNLOADING or VERIFYING is
        // ignored. Otherwise the state is reset and UpdateRecheckJob is launched with the old job;
        // this launch is not stored in job.
        if (loadJob != null && loadJob.isActive()) {
            UpdatePhase[] updatePhaseArr = {UpdatePhase.DOWNLOADING, UpdatePhase.VERIFYING};
            // The first array entry, DOWNLOADING.
            UpdatePhase updatePhase = updatePhaseArr[0];
            if (CollectionsKt.listOf(updatePhaseArr).contains(((UpdateDownloadState) this.uiState.getValue()).phase)) {
                return;
            }
            Job loadJob2 = this.job;
            UpdateDownloadState updateDownloadStateA = new UpdateDownloadState(updatePhase, appUpdateInfo, 0L, appUpdateInfo.fileSize, null, 20);
            mutableStateFlow.setValue(updateDownloadStateA);
            BuildersKt.launch(ViewModelKt.getViewModelScope(this), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new UpdateRecheckJob(loadJob2, this, appUpdateInfo, null, 0));
            return;
        }
        // Mandatory updates (forced, or not skippable) are saved before downloading so the
        // constructor can pick them up after a restart; other records are saved only by
        // persistPending.
        if (appUpdateInfo.forced || !appUpdateInfo.allowSkip) {
            SharedPreferences.Editor editor = this.prefs.edit();
            SerializationStrategy<AppUpdateInfo> serializer = (SerializationStrategy) AppUpdateInfo.Companion.serializer();
            editor.putString("info", this.json.encodeToString(serializer, appUpdateInfo)).commit();
            Timber.Forest.i("[AppUpdate] mandatory workflow persisted code=%s", appUpdateInfo.versionCode);
        }
        // Progress starts at 0 bytes, with the record's fileSize as the total.
        UpdateDownloadState updateDownloadStateA2 = new UpdateDownloadState(UpdatePhase.DOWNLOADING, appUpdateInfo, 0L, appUpdateInfo.fileSize, null, 20);
        mutableStateFlow.setValue(updateDownloadStateA2);
        this.job = BuildersKt.launch(ViewModelKt.getViewModelScope(this), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new app.settings.UpdateDownloadJob(appUpdateInfo, this, null, 29));
    }

    /**
     * Moves to INSTALL_PENDING with the message prefix plus the exception message; resumePending
     * accepts this phase, so a later call re-verifies and the install can be retried.
     */
    public final void onLaunchFailed(Exception exc) {
        Timber.Forest.e(exc, "[AppUpdate] installer/permission activity launch failed");
        UpdatePhase updatePhase = UpdatePhase.INSTALL_PENDING;
        StringBuilder sb = new StringBuilder("无法打开安装界面：");
        sb.append(exc.getMessage());
        UpdateDownloadState updateDownloadStateA = UpdateDownloadState.copy((UpdateDownloadState) this.uiState.getValue(), updatePhase, sb.toString(), 14);
        MutableStateFlow mutableStateFlow = this.state;
        mutableStateFlow.setValue(updateDownloadStateA);
    }

    /**
     * Changes only the state and the log: it sets INSTALLING, then logs the version code of the
     * record now held in the state, or null if there is none.
     */
    public final void launchInstaller() {
        StateFlow readOnlyStateFlow = this.uiState;
        UpdateDownloadState updateDownloadStateA = UpdateDownloadState.copy((UpdateDownloadState) readOnlyStateFlow.getValue(), UpdatePhase.INSTALLING, null, 30);
        MutableStateFlow mutableStateFlow = this.state;
        mutableStateFlow.setValue(updateDownloadStateA);
        Timber.Forest logger2 = Timber.Forest;
        AppUpdateInfo appUpdateInfo = ((UpdateDownloadState) readOnlyStateFlow.getValue()).info;
        logger2.i("[AppUpdate] handing verified APK to installer code=%s", appUpdateInfo != null ? appUpdateInfo.versionCode : null);
    }

    /**
     * Only READY, PERMISSION and INSTALL_PENDING states that carry a record are re-verified; other
     * phases, such as a running download, are left alone.
     */
    public final void resumePending() {
        List list = CollectionsKt.listOf(new UpdatePhase[]{UpdatePhase.READY, UpdatePhase.PERMISSION, UpdatePhase.INSTALL_PENDING});
        StateFlow readOnlyStateFlow = this.uiState;
        if (list.contains(((UpdateDownloadState) readOnlyStateFlow.getValue()).phase)) {
            UpdateDownloadState updateDownloadState = (UpdateDownloadState) readOnlyStateFlow.getValue();
            AppUpdateInfo appUpdateInfo = updateDownloadState.info;
            if (appUpdateInfo != null) {
                verify(appUpdateInfo);
            }
        }
    }

    /**
     * Publishes VERIFYING first, then launches UpdateRecheckJob with the previous job and stores
     * the new job in its place.
     */
    public final void verify(AppUpdateInfo appUpdateInfo) {
        Job loadJob = this.job;
        UpdateDownloadState updateDownloadStateA = new UpdateDownloadState(UpdatePhase.VERIFYING, appUpdateInfo, 0L, null, null, 28);
        MutableStateFlow mutableStateFlow = this.state;
        mutableStateFlow.setValue(updateDownloadStateA);
        this.job = BuildersKt.launch(ViewModelKt.getViewModelScope(this), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new UpdateRecheckJob(loadJob, this, appUpdateInfo, null, 2));
    }
}

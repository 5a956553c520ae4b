/*
 * Holds the WebDAV add screen's LiveData for status, error, result and save state, plus a pending
 * SingleLiveEvent, and the two operations that post to them. testConnection runs the connection
 * work in viewModelScope, one job at a time. startConfigServer starts the configuration server and
 * publishes its address, a status text and the QR image. The stores passed to the constructor are
 * kept as fields, and state starts as Idle.
 */
package app.task;

import android.app.Application;

import app.items.WebDavConfigPayload;
import app.media.sync.CredentialStore;
import app.media.sync.MediaSourceStore;
import app.media.sync.SuspendWorkTask;
import app.media5.SingleLiveEvent;
import app.server.QrConfigServer;
import app.webdav.WebDavSource;

public final class MediaSourceViewModel extends androidx.lifecycle.AndroidViewModel {
    public QrConfigServer session;
    public final MediaSourceStore repository;
    public final WebDavSource configStore;
    public final CredentialStore connector;
    public final androidx.lifecycle.MutableLiveData statusMutable;
    /**
     * Each public LiveData field refers to the same object as its Mutable counterpart, so holders
     * of either field can post values.
     */
    public final androidx.lifecycle.MutableLiveData status;
    public final androidx.lifecycle.MutableLiveData errorMutable;
    public final androidx.lifecycle.MutableLiveData error;
    public final androidx.lifecycle.MutableLiveData resultMutable;
    public final androidx.lifecycle.MutableLiveData result;
    public final SingleLiveEvent pendingMutable;
    public final SingleLiveEvent pending;
    public final androidx.lifecycle.MutableLiveData stateMutable;
    public final androidx.lifecycle.MutableLiveData state;
    public long timestamp;
    public kotlinx.coroutines.Job job;

    public MediaSourceViewModel(Application application, MediaSourceStore repository, WebDavSource configStore, CredentialStore connector) {
        super(application);
        this.repository = repository;
        this.configStore = configStore;
        this.connector = connector;
        this.statusMutable = new androidx.lifecycle.MutableLiveData();
        this.status = this.statusMutable;
        this.errorMutable = new androidx.lifecycle.MutableLiveData();
        this.error = this.errorMutable;
        this.resultMutable = new androidx.lifecycle.MutableLiveData();
        this.result = this.resultMutable;
        this.pendingMutable = new SingleLiveEvent();
        this.pending = this.pendingMutable;
        // state is seeded with Idle.INSTANCE, so an observer receives Idle at once, before any
        // test runs.
        this.stateMutable = new androidx.lifecycle.MutableLiveData(Idle.INSTANCE);
        this.state = this.stateMutable;
    }

    public final void testConnection(WebDavConfigPayload payload) {
        // Any earlier test job is cancelled before the new one starts, so only the latest
        // payload's test keeps running. Because the job runs in viewModelScope, it is also
        // cancelled when the view model is cleared.
        kotlinx.coroutines.Job currentJob = this.job;
        if (currentJob != null) {
            currentJob.cancel((java.util.concurrent.CancellationException) null);
        }
        this.job = kotlinx.coroutines.BuildersKt.launch(androidx.lifecycle.ViewModelKt.getViewModelScope(this), kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT, new SuspendWorkTask(payload, this, null, 3));
    }

    /**
     * Starts the phone-side configuration server of the WebDAV screen (AddWebDavActivity, on the
     * IO dispatcher) and posts what the screen shows: the page's address to error (the address
     * line), a status text to result, and the QR code of the address to status (null when the
     * server did not start). A WebDAV form the phone submits comes back through
     * ItemActionCallback kind 27 (pending, then testConnection). Written from AddWebDavCallback's
     * kinds 0-2 on the SMB screen's pattern (app.tasks.AddSmbViewModel.startConfigServer).
     */
    public final void startConfigServer() {
        try {
            QrConfigServer server = new QrConfigServer(getApplication(), new app.player2.ItemActionCallback(27, this), null, null);
            this.session = server;
            if (server.start()) {
                String localIp = app.tasks.AddSmbViewModel.localIpAddress(null);
                String url = "http://" + (localIp == null ? "unknown" : localIp) + ":" + server.port + "/?type=webdav";
                this.errorMutable.postValue(url);
                this.resultMutable.postValue("\u7b49\u5f85\u624b\u673a\u626b\u7801...");
                this.statusMutable.postValue(app.tasks.AddSmbViewModel.generateQrCode(null, url));
            } else {
                this.resultMutable.postValue("\u670d\u52a1\u5668\u542f\u52a8\u5931\u8d25");
                this.statusMutable.postValue(null);
            }
        } catch (Exception e) {
            // Any exception while creating or starting the server, or while building the QR image,
            // lands here. It posts the same failure text and null image as a start() that returns
            // false, so the screen ends in one failure state either way.
            timber.log.Timber.e(e, "[QrConfig] WebDAV config server failed to start");
            this.resultMutable.postValue("\u670d\u52a1\u5668\u542f\u52a8\u5931\u8d25");
            this.statusMutable.postValue(null);
        }
    }
}

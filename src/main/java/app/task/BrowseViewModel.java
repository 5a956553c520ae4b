package app.task;

import android.app.Application;

import androidx.lifecycle.AndroidViewModel;

import app.emby.EmbyUaModeStore;
import app.media.sync.CredentialStore;
import app.media.sync.MediaSourceStore;
import kotlinx.serialization.json.JsonKt;
import app.media5.SingleLiveEvent;
import app.player.events.SwitchLambda;
import app.server.QrConfigServer;
import kotlinx.serialization.json.Json;
import kotlinx.coroutines.Job;
import okhttp3.OkHttpClient;

/**
 * Each *View field holds the same instance as its backing state field, so both names see the same
 * value. Only emptyState is created with an initial value, Empty.INSTANCE.
 */
public final class BrowseViewModel extends AndroidViewModel {
    public QrConfigServer disposable;
    public final OkHttpClient authService;
    public final androidx.lifecycle.MutableLiveData emptyState;
    public final androidx.lifecycle.MutableLiveData emptyStateView;
    public final androidx.lifecycle.MutableLiveData errorState;
    public final androidx.lifecycle.MutableLiveData errorStateView;
    public final SingleLiveEvent eventChannel;
    public final SingleLiveEvent eventChannelView;
    public final Json lazyHolder;
    public long lastUpdate;
    public final androidx.lifecycle.MutableLiveData loadState;
    public final androidx.lifecycle.MutableLiveData loadStateView;
    public final EmbyUaModeStore preferences;
    public final MediaSourceStore sourceRepo;
    public final CredentialStore sourceStore;
    public final androidx.lifecycle.MutableLiveData resultState;
    public final androidx.lifecycle.MutableLiveData resultStateView;
    public Job smbProbe;
    public final androidx.lifecycle.MutableLiveData sortState;
    public final androidx.lifecycle.MutableLiveData sortStateView;
    public String statusText;
    // The source being edited (null when adding), so a save updates it instead of reporting a duplicate.
    public String editingSourceId;
    // The connect job of a config received by QR; a newer config cancels it.
    public Job connectJob;

    public BrowseViewModel(Application application, MediaSourceStore mediaSourceStore, CredentialStore credentialStore, OkHttpClient httpClient, EmbyUaModeStore embyConfigDataStore) {
        super(application);
        this.sourceRepo = mediaSourceStore;
        this.sourceStore = credentialStore;
        this.authService = httpClient;
        this.preferences = embyConfigDataStore;
        this.lazyHolder = JsonKt.Json(Json.Default, (kotlin.jvm.functions.Function1) new SwitchLambda(7));
        this.loadState = new androidx.lifecycle.MutableLiveData();
        this.loadStateView = this.loadState;
        this.sortState = new androidx.lifecycle.MutableLiveData();
        this.sortStateView = this.sortState;
        this.errorState = new androidx.lifecycle.MutableLiveData();
        this.errorStateView = this.errorState;
        this.eventChannel = new SingleLiveEvent();
        this.eventChannelView = this.eventChannel;
        this.emptyState = new androidx.lifecycle.MutableLiveData(Empty.INSTANCE);
        this.emptyStateView = this.emptyState;
        this.resultState = new androidx.lifecycle.MutableLiveData();
        this.resultStateView = this.resultState;
    }

    @Override
    public final void onCleared() {
        // Stops the config server when the model is cleared. Clearing the reference means a later
        // call does not stop it again.
        QrConfigServer qrConfigServer = this.disposable;
        if (qrConfigServer != null) {
            qrConfigServer.stop();
        }
        this.disposable = null;
    }

    /*
     * What AddEmbyActivity reads: the running QR config server (configServer), its start
     * (startConfigServer) and the edit-mode prefill (loadSource). The config server is the
     * disposable field, so onCleared stops the one the activity started.
     */
    public final QrConfigServer getConfigServer() {
        return this.disposable;
    }

    public final void setConfigServer(QrConfigServer server) {
        this.disposable = server;
    }

    // Starts the QR config server; an Emby config sent from the phone arrives through
    // ItemActionCallback kind 25. Its address goes to loadState, the status text to errorState and
    // the QR bitmap to sortState (AddEmbyStateHandler kinds 0, 1, 2). Posted, as callers run it
    // off the main thread too.
    public final void startConfigServer() {
        try {
            QrConfigServer server = new QrConfigServer(getApplication(), new SwitchLambda(8), null, new app.player2.ItemActionCallback(25, this));
            this.disposable = server;
            if (server.start()) {
                String localIp = app.tasks.AddSmbViewModel.localIpAddress(null);
                String url = "http://" + (localIp == null ? "unknown" : localIp) + ":" + server.port + "/?type=emby";
                this.loadState.postValue(url);
                this.errorState.postValue("\u7b49\u5f85\u624b\u673a\u626b\u7801...");
                this.sortState.postValue(app.tasks.AddSmbViewModel.generateQrCode(null, url));
            } else {
                this.errorState.postValue("\u670d\u52a1\u5668\u542f\u52a8\u5931\u8d25");
                this.sortState.postValue(null);
            }
        } catch (Exception e) {
            timber.log.Timber.e(e, "[QrConfig] Server start failed");
            this.errorState.postValue("\u542f\u52a8\u5931\u8d25: " + e.getMessage());
        }
    }

    // Edit mode: reads the stored source and posts its fields as an EditPrefill (resultState,
    // AddEmbyStateHandler kind 3). The password is not stored in the prefill. Blocks: callers run
    // it on the IO dispatcher.
    public final void loadSource(String sourceId) {
        this.editingSourceId = sourceId;
        try {
            com.garretec.tv.data.database.entity.MediaSourceEntity source = (com.garretec.tv.data.database.entity.MediaSourceEntity) kotlinx.coroutines.BuildersKt.runBlocking(kotlin.coroutines.EmptyCoroutineContext.INSTANCE,
                    (scope, continuation) -> this.sourceRepo.findSourceById(sourceId, (kotlin.coroutines.Continuation) continuation));
            if (source == null) {
                timber.log.Timber.w("[AddEmby] Source not found: " + sourceId);
                return;
            }
            java.net.URI uri = java.net.URI.create(source.getBaseUrl());
            String scheme = uri.getScheme() == null ? "http" : uri.getScheme();
            // buildUrl leaves the default ports out, so a URL without a port had 80 or 443.
            String port = uri.getPort() > 0 ? String.valueOf(uri.getPort()) : (scheme.equals("https") ? "443" : "80");
            this.resultState.postValue(new EditPrefill(source.getId(), source.getName(), scheme, uri.getHost(), port, null));
        } catch (Exception e) {
            timber.log.Timber.e(e, "[AddEmby] Failed to load source " + sourceId);
        }
    }

    // Default HTTP/HTTPS ports are left out of the URL
    public static String buildUrl(String scheme, String host, String port) {
        int length = port.length();
        String portSuffix = "";
        if (length > 0 && !("http".equalsIgnoreCase(scheme) && port.equals("80")) && !("https".equalsIgnoreCase(scheme) && port.equals("443"))) {
            portSuffix = ":".concat(port);
        }
        return scheme + "://" + host + portSuffix;
    }
}

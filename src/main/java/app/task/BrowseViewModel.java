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
        this.lazyHolder = JsonKt.Json(Json.Default, new SwitchLambda(7));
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

    // Default HTTP/HTTPS ports are left out of the URL
    public static String buildUrl(String scheme, String host, String port) {
        int length = port.length();
        String portSuffix = "";
        if (length > 0 && !port.equals("80") && !port.equals("443")) {
            portSuffix = ":".concat(port);
        }
        return scheme + "://" + host + portSuffix;
    }
}

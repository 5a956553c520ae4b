package app.task;

import android.app.Application;

import androidx.lifecycle.AndroidViewModel;

import app.emby.EmbyUaModeStore;
import app.media.sync.CredentialStore;
import app.media.sync.MediaSourceStore;
import app.media.util.MediaUtilsKt;
import app.media5.SingleLiveEvent;
import app.player.events.SwitchLambda;
import app.server.QrConfigServer;
import rn.Json2;
import wm.LoadJob;
import wn.HttpClient;

/**
 * Each *View field holds the same instance as its backing state field, so both names see the same
 * value. Only emptyState is created with an initial value, Empty.INSTANCE.
 */
public final class BrowseViewModel extends AndroidViewModel {
    public QrConfigServer disposable;
    public final HttpClient authService;
    public final androidx.lifecycle.i0_2 emptyState;
    public final androidx.lifecycle.i0_2 emptyStateView;
    public final androidx.lifecycle.i0_2 errorState;
    public final androidx.lifecycle.i0_2 errorStateView;
    public final SingleLiveEvent eventChannel;
    public final SingleLiveEvent eventChannelView;
    public final Json2 lazyHolder;
    public long lastUpdate;
    public final androidx.lifecycle.i0_2 loadState;
    public final androidx.lifecycle.i0_2 loadStateView;
    public final EmbyUaModeStore preferences;
    public final MediaSourceStore sourceRepo;
    public final CredentialStore sourceStore;
    public final androidx.lifecycle.i0_2 resultState;
    public final androidx.lifecycle.i0_2 resultStateView;
    public LoadJob smbProbe;
    public final androidx.lifecycle.i0_2 sortState;
    public final androidx.lifecycle.i0_2 sortStateView;
    public String statusText;

    public BrowseViewModel(Application application, MediaSourceStore mediaSourceStore, CredentialStore credentialStore, HttpClient httpClient, EmbyUaModeStore embyConfigDataStore) {
        super(application);
        this.sourceRepo = mediaSourceStore;
        this.sourceStore = credentialStore;
        this.authService = httpClient;
        this.preferences = embyConfigDataStore;
        this.lazyHolder = MediaUtilsKt.buildJsonConfig(new SwitchLambda(7));
        this.loadState = new androidx.lifecycle.i0_2();
        this.loadStateView = this.loadState;
        this.sortState = new androidx.lifecycle.i0_2();
        this.sortStateView = this.sortState;
        this.errorState = new androidx.lifecycle.i0_2();
        this.errorStateView = this.errorState;
        this.eventChannel = new SingleLiveEvent();
        this.eventChannelView = this.eventChannel;
        this.emptyState = new androidx.lifecycle.i0_2(Empty.INSTANCE);
        this.emptyStateView = this.emptyState;
        this.resultState = new androidx.lifecycle.i0_2();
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

/*
 * Holds state for managing media sources: injected repository, credential store, HTTP client and
 * Emby UA mode store, a configured Json instance, and paired LiveData fields where each plain name
 * refers to the same object as its Mutable twin. state starts at IdleState and the rest start
 * without a value. buildUrl composes a base URL from form parts, and onCleared stops any QR config
 * server still held.
 */
package app.tasks;

import android.app.Application;

import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.MutableLiveData;

import app.media5.SingleLiveEvent;
import app.media.sync.CredentialStore;
import app.remote.MediaSourceRepository;
import app.emby.EmbyUaModeStore;
import app.server.QrConfigServer;

public final class SourcesViewModel extends AndroidViewModel {
    /**
     * The running QrConfigServer or null; onCleared stops it and clears the field.
     */
    public QrConfigServer connection;
    public kotlinx.coroutines.Job server;
    public String lastUrl;
    public long lastTime;
    public final MediaSourceRepository onCancel;
    public final CredentialStore onStart;
    public final okhttp3.OkHttpClient onTimeout;
    public final EmbyUaModeStore lazyCache;
    public final kotlinx.serialization.json.Json format;
    public final MutableLiveData sourcesMutable;
    public final MutableLiveData sources;
    public final MutableLiveData statusMutable;
    public final MutableLiveData status;
    public final MutableLiveData detailsMutable;
    public final MutableLiveData details;
    public final SingleLiveEvent progressMutable;
    public final SingleLiveEvent progress;
    public final MutableLiveData stateMutable;
    public final MutableLiveData state;
    public final MutableLiveData resultMutable;
    public final MutableLiveData result;

    public SourcesViewModel(Application application, MediaSourceRepository mediaSourceRepository, CredentialStore credentialStore, okhttp3.OkHttpClient contextProvider, EmbyUaModeStore embyUaModeStore) {
        super(application);
        this.onCancel = mediaSourceRepository;
        this.onStart = credentialStore;
        this.onTimeout = contextProvider;
        this.lazyCache = embyUaModeStore;
        // Built from Json.Default with settings applied by the SwitchLambda passed in.
        this.format = kotlinx.serialization.json.JsonKt.Json(kotlinx.serialization.json.Json.Default, (kotlin.jvm.functions.Function1) new app.player.events.SwitchLambda(7));
        this.sourcesMutable = new MutableLiveData();
        // sources is the same object as sourcesMutable, so a value set through one is seen through
        // the other; the pairs below follow the same pattern.
        this.sources = this.sourcesMutable;
        this.statusMutable = new MutableLiveData();
        this.status = this.statusMutable;
        this.detailsMutable = new MutableLiveData();
        this.details = this.detailsMutable;
        this.progressMutable = new SingleLiveEvent();
        this.progress = this.progressMutable;
        // Starting at IdleState gives observers a value as soon as they subscribe.
        this.stateMutable = new MutableLiveData(IdleState.INSTANCE);
        this.state = this.stateMutable;
        this.resultMutable = new MutableLiveData();
        this.result = this.resultMutable;
    }

    // Leaves the port out when it is empty or the default HTTP/HTTPS port.
    public static String buildUrl(String protocol, String host, String port) {
        boolean isDefaultPort = (protocol.equalsIgnoreCase("http") && port.equals("80")) || (protocol.equalsIgnoreCase("https") && port.equals("443"));
        return protocol + "://" + host + (port.length() > 0 && !isDefaultPort ? ":".concat(port) : "");
    }

    @Override
    public final void onCleared() {
        QrConfigServer qrServer = this.connection;
        // The null check lets onCleared run when no server was ever started.
        if (qrServer != null) {
            qrServer.stop();
        }
        this.connection = null;
    }
}

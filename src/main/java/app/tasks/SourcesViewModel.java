package app.tasks;

import android.app.Application;

import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.MutableLiveData;

import app.media3.SingleEventLiveData;
import app.remote.CredentialStore;
import app.remote.MediaSourceRepository;
import emby.EmbyUaModeStore;
import app.server.QrConfigServer;

/**
 * Each exposed LiveData field is the same object as its Mutable twin, not a read-only view.
 */
public final class SourcesViewModel extends AndroidViewModel {
    public QrConfigServer connection;
    public vm.j2_2 server;
    public String lastUrl;
    public long lastTime;
    public final MediaSourceRepository onCancel;
    public final CredentialStore onStart;
    public final vn.e0_2 onTimeout;
    public final EmbyUaModeStore lazyCache;
    public final qn.u_2 format;
    public final MutableLiveData sourcesMutable;
    public final MutableLiveData sources;
    public final MutableLiveData statusMutable;
    public final MutableLiveData status;
    public final MutableLiveData detailsMutable;
    public final MutableLiveData details;
    public final SingleEventLiveData progressMutable;
    public final SingleEventLiveData progress;
    public final MutableLiveData stateMutable;
    public final MutableLiveData state;
    public final MutableLiveData resultMutable;
    public final MutableLiveData result;

    public SourcesViewModel(Application application, MediaSourceRepository mediaSourceRepository, CredentialStore credentialStore, vn.e0_2 contextProvider, EmbyUaModeStore embyUaModeStore) {
        super(application);
        this.onCancel = mediaSourceRepository;
        this.onStart = credentialStore;
        this.onTimeout = contextProvider;
        this.lazyCache = embyUaModeStore;
        this.format = ng.a_2.E(new m0.v0_2(23));
        this.sourcesMutable = new MutableLiveData();
        this.sources = this.sourcesMutable;
        this.statusMutable = new MutableLiveData();
        this.status = this.statusMutable;
        this.detailsMutable = new MutableLiveData();
        this.details = this.detailsMutable;
        this.progressMutable = new SingleEventLiveData();
        this.progress = this.progressMutable;
        // state starts as IdleState, so observers get a value at once. The other streams start
        // empty.
        this.stateMutable = new MutableLiveData(IdleState.INSTANCE);
        this.state = this.stateMutable;
        this.resultMutable = new MutableLiveData();
        this.result = this.resultMutable;
    }

    // Leaves the port out when it is empty or the default HTTP/HTTPS port.
    public static String buildUrl(String protocol, String host, String port) {
        return protocol + "://" + host + (port.length() > 0 && !port.equals("80") && !port.equals("443") ? ":".concat(port) : "");
    }

    @Override
    public final void onCleared() {
        // The server is stopped before the reference is cleared. A second call finds connection
        // null and does nothing.
        QrConfigServer qrServer = this.connection;
        if (qrServer != null) {
            qrServer.stop();
        }
        this.connection = null;
    }
}

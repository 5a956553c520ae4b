/*
 * Keeps the browse screen's state in observable holders and starts its background load. Each
 * mutable holder has a second field that points at the same object, so the two names always see
 * the same value. startLoad keeps a single job handle in itemsRepository. It first passes any
 * earlier job to q, then launches a PayloadLoadTask in the view model's scope and hands it this
 * instance.
 */
package app.tasks;

import android.app.Application;

import vm.j2_2;
import kotlin.jvm.internal.Intrinsics;

public final class BrowseViewModel extends androidx.lifecycle.a_2 {

    public app.browse.BrowseEntry currentEntry;
    public j2_2 itemsRepository;
    public long lastLoadTime;
    public final app.remote.MediaSourceRepository libraryRepository;
    public final app.webdav.WebDavApi preferences;
    public final app.remote.CredentialStore mediaSource;

    public final androidx.lifecycle.j0_2 mutableItems = new androidx.lifecycle.j0_2();
    public final androidx.lifecycle.j0_2 items = mutableItems;
    public final androidx.lifecycle.j0_2 mutableError = new androidx.lifecycle.j0_2();
    public final androidx.lifecycle.j0_2 error = mutableError;
    public final androidx.lifecycle.j0_2 mutableSelection = new androidx.lifecycle.j0_2();
    public final androidx.lifecycle.j0_2 selection = mutableSelection;
    public final app.events.LiveEvent mutableEvents = new app.events.LiveEvent();
    public final app.events.LiveEvent events = mutableEvents;
    /**
     * UI state begins holding IdleSource.INSTANCE rather than no value.
     */
    public final androidx.lifecycle.j0_2 mutableUiState = new androidx.lifecycle.j0_2(IdleSource.INSTANCE);
    public final androidx.lifecycle.j0_2 uiState = mutableUiState;

    public BrowseViewModel(Application application, app.remote.MediaSourceRepository libraryRepository, app.webdav.WebDavApi preferences, app.remote.CredentialStore mediaSource) {
        super(application);
        this.libraryRepository = libraryRepository;
        this.preferences = preferences;
        this.mediaSource = mediaSource;
    }

    public final void startLoad(app.trailer.ServerAddress destination) {
        Intrinsics.checkNotNullParameter(destination, "payload");
        kotlinx.coroutines.Job existing = itemsRepository;
        if (existing != null) {
            // The earlier job is handled here because once the field is overwritten this model
            // keeps no reference to it.
            existing.q(null);
        }
        // viewModelScope ties the task to this model's lifetime, and EmptyCoroutineContext adds
        // nothing to the scope's context. The null and 3 are passed straight to PayloadLoadTask.
        itemsRepository = (j2_2) kotlinx.coroutines.BuildersKt.launch(androidx.lifecycle.ViewModelKt.getViewModelScope(this), kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT,
                new app.remote.PayloadLoadTask(destination,
                        this,
                        null,
                        3));
    }

}

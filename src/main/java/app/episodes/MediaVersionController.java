package app.episodes;

import androidx.lifecycle.LifecycleCoroutineScope;

import com.garretec.tv.data.database.dao.MediaVersionPreferenceDao;

import coroutines.LoadJob;
import java.util.concurrent.atomic.AtomicInteger;
import app.media6.HistoryMerger;
import runtime.Checks;
import sync.EventLock;
import app.combined.VersionSelection;

/**
 * Holds the version state for one details screen and reports each replacement through onChange.
 */
public final class MediaVersionController {
    public VersionSelection lock;
    public final MediaVersionPreferenceDao preferences;
    public final LifecycleCoroutineScope scope;
    public final app.ui.callbacks.CallbackDispatcher onChange;
    public DetailVersionState state;
    public final HistoryMerger resolver;
    public final AtomicInteger generation;
    public final EventLock events;
    public LoadJob job;
    public final boolean enabled;

    public MediaVersionController(LifecycleCoroutineScope scope, HistoryMerger historyMerger, MediaVersionPreferenceDao mediaVersionPreferenceDao, boolean enabled, app.ui.callbacks.CallbackDispatcher onChange) {
        // Only these two arguments are null-checked here.
        Checks.checkParameter("resolveMediaVersions", historyMerger);
        Checks.checkParameter("versionPreferences", mediaVersionPreferenceDao);
        this.scope = scope;
        this.resolver = historyMerger;
        this.preferences = mediaVersionPreferenceDao;
        this.enabled = enabled;
        this.onChange = onChange;
        this.state = new DetailVersionState(kotlin.collections.CollectionsKt.emptyList(), null, false, null);
        this.generation = new AtomicInteger(0);
        this.events = new EventLock();
    }

    /**
     * State is assigned before notifying, so a callback that reads state back sees the new value.
     * onChange gets the same object that was stored.
     */
    public final void setState(DetailVersionState versionState) {
        this.state = versionState;
        this.onChange.invoke(versionState);
    }
}

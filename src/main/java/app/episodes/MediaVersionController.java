/*
 * Holds the media version state for the details screen and reports each change through the
 * onChange callback given by the caller. state starts as an empty version list with no selection,
 * and setState is the only method here that replaces it. generation, the mutex, the current job
 * and the optional lock are held for callers; MoviePlayOptionsClickListener locks the selection
 * and reads generation.
 */
package app.episodes;

import androidx.lifecycle.LifecycleCoroutineScope;

import com.garretec.tv.data.database.dao.MediaVersionPreferenceDao;

import kotlinx.coroutines.Job;
import java.util.concurrent.atomic.AtomicInteger;
import app.media6.HistoryMerger;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.coroutines.sync.Mutex;
import app.combined.VersionSelection;

public final class MediaVersionController {
    public VersionSelection lock;
    public final MediaVersionPreferenceDao preferences;
    public final LifecycleCoroutineScope scope;
    public final kotlin.jvm.functions.Function1 onChange;
    public DetailVersionState state;
    public final HistoryMerger resolver;
    public final AtomicInteger generation;
    public final Mutex events;
    public Job job;
    public final boolean enabled;

    public MediaVersionController(LifecycleCoroutineScope scope, HistoryMerger historyMerger, MediaVersionPreferenceDao mediaVersionPreferenceDao, boolean enabled, kotlin.jvm.functions.Function1 onChange) {
        Intrinsics.checkNotNullParameter(historyMerger, "resolveMediaVersions");
        Intrinsics.checkNotNullParameter(mediaVersionPreferenceDao, "versionPreferences");
        this.scope = scope;
        this.resolver = historyMerger;
        this.preferences = mediaVersionPreferenceDao;
        this.enabled = enabled;
        this.onChange = onChange;
        // Initial state: no versions, nothing selected, flag false.
        this.state = new DetailVersionState(kotlin.collections.CollectionsKt.emptyList(), null, false, null);
        this.generation = new AtomicInteger(0);
        // The mutex starts unlocked.
        this.events = kotlinx.coroutines.sync.MutexKt.Mutex(false);
    }

    public final void setState(DetailVersionState versionState) {
        this.state = versionState;
        // onChange runs synchronously on the caller's thread, after the field has already been
        // updated.
        this.onChange.invoke(versionState);
    }
}

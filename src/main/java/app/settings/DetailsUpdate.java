/*
 * Wraps a font-option change as a no-argument callback. The constructor stores the current and
 * requested font settings, a coroutine scope, a Compose boolean state, a context and a completion
 * callback in the generic fields. invoke() logs both setting ids and casts the fields back. Unless
 * forceRefresh is true or the state already holds true, it sets the state and launches a
 * FourCaptureSuspendLambda coroutine in the scope with the context, the requested settings, the
 * callback and the state.
 */
package app.settings;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.RecyclerView;

import app.episodes.EpisodeBrowser;
import app.episodes.EpisodeLoadResult;
import app.episodes.MovieItem;
import app.episodes.TechnicalBadgeRenderer;
import app.episodes.TvItem;
import app.episodes.WarmupManager;
import app.font.FontSettings;

import com.garretec.tv.data.database.entity.MediaEntity;
import com.garretec.tv.ui.itemdetail.LocalDetailsActivity;

import java.util.List;

import tmdb.TmdbMovieDetail;
import tmdb.TmdbTvDetail;
import kotlin.jvm.internal.Intrinsics;
import kotlin.Unit;

/**
 * Callback object with two unrelated uses picked by mode: 0 handles a font option change, 1
 * applies an episode load result to the details screen. The fields are named for mode 1, but in
 * mode 0 they hold the font arguments, so invoke() must cast them by mode.
 */
public final class DetailsUpdate implements kotlin.jvm.functions.Function0 {
    public final boolean forceRefresh;
    public final int mode;
    public final Object recyclerView;
    public final Object sourceId;
    public final Object seriesKey;
    public final Object state;
    public final Object layout;
    public final Object activity;

    /**
     * Each argument lands in a field named for another use: current goes to activity, requested to
     * layout, scope to state, guard to seriesKey, context to sourceId and onChanged to
     * recyclerView. invoke() depends on this exact mapping when it casts them back.
     */
    public DetailsUpdate(FontSettings current, FontSettings requested, boolean forceRefresh, kotlinx.coroutines.CoroutineScope scope, androidx.compose.runtime.MutableState guard, Context context, kotlin.jvm.functions.Function0 onChanged) {
        // This is the only constructor shown, so every instance built here runs with mode 0.
        this.mode = 0;
        this.activity = current;
        this.layout = requested;
        this.forceRefresh = forceRefresh;
        this.state = scope;
        this.seriesKey = guard;
        this.sourceId = context;
        this.recyclerView = onChanged;
    }

    @Override
    public final Object invoke() {
        int mode = this.mode;
        Unit unit = Unit.INSTANCE;
        Object recyclerValue = this.recyclerView;
        Object sourceValue = this.sourceId;
        Object seriesKeyValue = this.seriesKey;
        Object stateValue = this.state;
        Object layoutValue = this.layout;
        Object activityValue = this.activity;
        switch (mode) {
            // The switch has no other case, so this branch runs for any mode value. Each cast
            // throws ClassCastException if a field holds a different type.
            default: {
                FontSettings fontSettings = (FontSettings) activityValue;
                FontSettings newSettings = (FontSettings) layoutValue;
                kotlinx.coroutines.CoroutineScope coroutineScope = (kotlinx.coroutines.CoroutineScope) stateValue;
                androidx.compose.runtime.MutableState guard = (androidx.compose.runtime.MutableState) seriesKeyValue;
                Context context = (Context) sourceValue;
                kotlin.jvm.functions.Function0 onChanged = (kotlin.jvm.functions.Function0) recyclerValue;

                timber.log.Timber.Forest logger = timber.log.Timber.Forest;
                logger.i("[InterfaceFont] option activated current=%s requested=%s", new Object[]{fontSettings.id, newSettings.id});
                // The guard acts as a busy flag. It is set to true before the launch, so a repeat
                // call while it stays true does nothing. When forceRefresh is true, no coroutine
                // starts at all.
                if (!this.forceRefresh && !((Boolean) guard.getValue()).booleanValue()) {
                    guard.setValue(Boolean.TRUE);
                    kotlinx.coroutines.BuildersKt.launch(coroutineScope, kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT, (kotlin.jvm.functions.Function2) new FourCaptureSuspendLambda(context, newSettings, onChanged, guard, null, 0));
                }
                return unit;
            }
        }
    }
}

/*
 * Shows the ratings for a media entity in the activity's ratings container. Unless the data came
 * from cache, it then launches a coroutine that refreshes those ratings. When the container is
 * null, get() does nothing but return Unit.
 */
package app.episodes;

import android.widget.LinearLayout;

import com.garretec.tv.data.database.entity.MediaEntity;
import com.garretec.tv.ui.itemdetail.LocalDetailsActivity;
import kotlin.Unit;
import coroutines.CoroutineLauncher;
import functions.Supplier;
import scopes.UiScope;

public final class MediaDetailsRefresher implements Supplier {
    public final LocalDetailsActivity activity;
    public final UiScope uiScope;
    public final MediaEntity entity;
    public final boolean fromCache;

    public MediaDetailsRefresher(LocalDetailsActivity localDetailsActivity, MediaEntity mediaEntity, boolean z, UiScope uiScope) {
        this.activity = localDetailsActivity;
        this.entity = mediaEntity;
        this.fromCache = z;
        this.uiScope = uiScope;
    }

    @Override // functions.Supplier
    public final Object get() {
        UiScope uiScope = this.uiScope;
        MediaEntity mediaEntity = this.entity;
        boolean z = this.fromCache;
        LocalDetailsActivity localDetailsActivity = this.activity;
        LinearLayout linearLayout = localDetailsActivity.ratingsContainer;
        if (linearLayout != null) {
            // The display call runs before the refresh is launched, so whatever displayRatings
            // draws stays on screen while the refresh runs.
            RatingsDisplay prefetchController = localDetailsActivity.getPrefetchController();
            prefetchController.displayRatings(localDetailsActivity, linearLayout, mediaEntity);
            // Cached results are shown as they are; otherwise refresh in the background
            if (!z) {
                CoroutineLauncher.launch(uiScope, null, null, new MediaDetailsRenderCoroutine(localDetailsActivity, linearLayout, mediaEntity, null, 0), 3);
            }
        }
        return Unit.INSTANCE;
    }
}

/*
 * Supplies one lazily requested dependency per instance: invoke switches on kind, casts target to
 * the owner that kind expects, and fetches the object from Koin. Kinds 0 and 1 resolve view models
 * through the activity's ViewModelStore and default creation extras, so repeated calls reuse the
 * stored instance. Most other kinds ask the owner's Koin scope for a service such as ApiClient,
 * TmdbService or ImageLoader, and kind 14 returns the target itself. Any Throwable raised along
 * the way leaves invoke through rethrow.
 */
package app.task;

import com.garretec.tv.GarretecApplication;
import com.garretec.tv.integration.provider.ImageProvider;
import com.garretec.tv.ui.browsing.AddSmbActivity;
import app.tasks.AddSmbViewModel;
import com.garretec.tv.ui.browsing.AddWebDavActivity;
import com.garretec.tv.ui.browsing.BrowseViewFragment;
import com.garretec.tv.ui.browsing.ByGenreFragment;
import com.garretec.tv.ui.browsing.DiscoverFragment;
import com.garretec.tv.ui.browsing.DiscoverRankingGridActivity;
import com.garretec.tv.ui.browsing.DisplayPreferencesScreen;
import com.garretec.tv.ui.browsing.SuggestedMoviesFragment;
import com.garretec.tv.ui.home.HomeFragment;
import com.garretec.tv.ui.itemdetail.PersonDetailsActivity;
import com.garretec.tv.ui.preference.PreferencesActivity;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

public final class DependencyFactory implements kotlin.jvm.functions.Function0 {
    /**
     * Selects the branch in invoke. Values without a case, such as 3, 10 or 12, fall to the
     * default branch, which expects an ImageProvider target.
     */
    public final int kind;
    /**
     * Must be an instance of the type that the kind's branch casts to; otherwise invoke fails with
     * a ClassCastException.
     */
    public final Object target;

    public DependencyFactory(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final Object invoke() {
        try {
            int kind = this.kind;
            Map emptyMap = kotlin.collections.MapsKt.emptyMap();
            Map result = null;
            Object target = this.target;
            switch (kind) {
                case 0: {
                    // The view model is keyed in this activity's ViewModelStore, so the same
                    // instance comes back on later calls while that store lives. The activity's
                    // Koin scope is used to build it.
                    androidx.activity.ComponentActivity activity = (AddSmbActivity) target;
                    androidx.lifecycle.ViewModelStore store = activity.getViewModelStore();
                    androidx.lifecycle.viewmodel.CreationExtras creationExtras = activity.getDefaultViewModelCreationExtras();
                    org.koin.core.scope.Scope scope = org.koin.android.ext.android.AndroidKoinScopeExtKt.getKoinScope(activity);
                    return org.koin.viewmodel.GetViewModelKt.resolveViewModel(kotlin.jvm.internal.Reflection.getOrCreateKotlinClass(AddSmbViewModel.class), store, null,
                            creationExtras, null, scope, null);
                }
                case 1: {
                    // Same path as kind 0, producing a MediaSourceViewModel for AddWebDavActivity.
                    androidx.activity.ComponentActivity activity = (AddWebDavActivity) target;
                    androidx.lifecycle.ViewModelStore store = activity.getViewModelStore();
                    androidx.lifecycle.viewmodel.CreationExtras creationExtras = activity.getDefaultViewModelCreationExtras();
                    org.koin.core.scope.Scope scope = org.koin.android.ext.android.AndroidKoinScopeExtKt.getKoinScope(activity);
                    return org.koin.viewmodel.GetViewModelKt.resolveViewModel(kotlin.jvm.internal.Reflection.getOrCreateKotlinClass(MediaSourceViewModel.class), store, null,
                            creationExtras, null, scope, null);
                }
                case 2:
                    // Fragment-owned kinds look the service up in the owner's Koin scope; the two
                    // nulls mean no qualifier and no parameters.
                    return org.koin.android.ext.android.AndroidKoinScopeExtKt.getKoinScope((BrowseViewFragment) target)
                            .get(kotlin.jvm.internal.Reflection.getOrCreateKotlinClass(org.jellyfin.sdk.api.client.ApiClient.class), null, null);
                case 4:
                    return org.koin.android.ext.android.AndroidKoinScopeExtKt.getKoinScope((ByGenreFragment) target)
                            .get(kotlin.jvm.internal.Reflection.getOrCreateKotlinClass(org.jellyfin.sdk.api.client.ApiClient.class), null, null);
                case 5:
                    return org.koin.android.ext.android.AndroidKoinScopeExtKt.getKoinScope((DiscoverFragment) target)
                            .get(kotlin.jvm.internal.Reflection.getOrCreateKotlinClass(tmdb.TmdbService.class), null, null);
                case 6:
                    return org.koin.android.ext.android.AndroidKoinScopeExtKt.getKoinScope((DiscoverRankingGridActivity.GridFragment) target)
                            .get(kotlin.jvm.internal.Reflection.getOrCreateKotlinClass(tmdb.TmdbService.class), null, null);
                case 7:
                    return org.koin.android.ext.android.AndroidKoinScopeExtKt.getKoinScope((DisplayPreferencesScreen) target)
                            .get(kotlin.jvm.internal.Reflection.getOrCreateKotlinClass(app.settings.ClientRegistry.class), null, null);
                case 8:
                    return org.koin.android.ext.android.AndroidKoinScopeExtKt.getKoinScope((SuggestedMoviesFragment) target)
                            .get(kotlin.jvm.internal.Reflection.getOrCreateKotlinClass(org.jellyfin.sdk.api.client.ApiClient.class), null, null);
                case 9:
                    return org.koin.android.ext.android.AndroidKoinScopeExtKt.getKoinScope((PreferencesActivity) target)
                            .get(kotlin.jvm.internal.Reflection.getOrCreateKotlinClass(app.ai.BackgroundService.class), null, null);
                case 11:
                    return org.koin.android.ext.android.AndroidKoinScopeExtKt.getKoinScope((GarretecApplication) target)
                            .get(kotlin.jvm.internal.Reflection.getOrCreateKotlinClass(app.media.sync.ViewSource.class), null, null);
                case 13: {
                    app.cards.GenreCardPresenter binder = (app.cards.GenreCardPresenter) target;
                    // The presenter's own scope is used only when it implements
                    // KoinScopeComponent. Otherwise the root scope of the global Koin context is
                    // used, which requires Koin to be started.
                    return ((Object) binder instanceof org.koin.core.component.KoinScopeComponent
                            ? ((org.koin.core.component.KoinScopeComponent) (Object) binder).getScope()
                            : org.koin.core.context.GlobalContext.INSTANCE.get().getScopeRegistry().getRootScope())
                            .get(kotlin.jvm.internal.Reflection.getOrCreateKotlinClass(coil3.ImageLoader.class), null, null);
                }
                case 14:
                    // No lookup: the HomeFragment target is returned as is.
                    return (HomeFragment) target;
                case 15: {
                    app.episodes.BackdropImageLoader binder = (app.episodes.BackdropImageLoader) target;
                    // Same scope choice as kind 13, for BackdropImageLoader.
                    return ((Object) binder instanceof org.koin.core.component.KoinScopeComponent
                            ? ((org.koin.core.component.KoinScopeComponent) (Object) binder).getScope()
                            : org.koin.core.context.GlobalContext.INSTANCE.get().getScopeRegistry().getRootScope())
                            .get(kotlin.jvm.internal.Reflection.getOrCreateKotlinClass(coil3.ImageLoader.class), null, null);
                }
                case 16:
                    return org.koin.android.ext.android.AndroidKoinScopeExtKt.getKoinScope((PersonDetailsActivity) target)
                            .get(kotlin.jvm.internal.Reflection.getOrCreateKotlinClass(tmdb.TmdbService.class), null, null);
                default:
                    // Catches every unlisted kind, so it must stay last and its target must be an
                    // ImageProvider.
                    return org.koin.android.ext.android.AndroidKoinScopeExtKt.getKoinScope((ImageProvider) target)
                            .get(kotlin.jvm.internal.Reflection.getOrCreateKotlinClass(coil3.ImageLoader.class), null, null);
            }
        } catch (Throwable thrown) {
            // rethrow never returns. The throw keyword only satisfies the compiler, and the caught
            // Throwable, checked or not, propagates unwrapped.
            throw rethrow(thrown);
        }
    }

    // Rethrows checked reflection exceptions without declaring them
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // T is erased, so this cast performs no check at runtime and the Throwable leaves exactly
        // as caught.
        throw (T) thrown;
    }
}

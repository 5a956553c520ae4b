/*
 * Defers Koin lookups until invoked. Each instance pairs a kind with a target object, and invoke
 * casts the target to the type that kind expects, then returns a dependency resolved for it. Kinds
 * 0 and 1 resolve view models tied to an activity's ViewModelStore, and kind 14 returns the target
 * unchanged. The other kinds fetch an ApiClient, TmdbService, ClientRegistry, BackgroundService,
 * SourceObserver or coil ImageLoader from a Koin scope. Any exception raised during the lookup
 * leaves invoke unchanged through rethrow.
 */
package app.tasks;

import com.garretec.tv.GarretecApplication;
import com.garretec.tv.integration.provider.ImageProvider;
import com.garretec.tv.ui.browsing.AddSmbActivity;
import com.garretec.tv.ui.browsing.AddWebDavActivity;
import com.garretec.tv.ui.browsing.BrowseRecordingsFragment;
import com.garretec.tv.ui.browsing.BrowseViewFragment;
import com.garretec.tv.ui.browsing.ByGenreFragment;
import com.garretec.tv.ui.browsing.DiscoverFragment;
import com.garretec.tv.ui.browsing.DiscoverRankingGridActivity;
import com.garretec.tv.ui.browsing.DisplayPreferencesScreen;
import com.garretec.tv.ui.browsing.SuggestedMoviesFragment;
import com.garretec.tv.ui.home.HomeFragment;
import com.garretec.tv.ui.itemdetail.PersonDetailsActivity;
import com.garretec.tv.ui.preference.PreferencesActivity;

import app.ai.BackgroundService;
import app.episodes.BackdropImageLoader;
import app.cards.GenreCardPresenter;
import app.remote.SourceObserver;
import app.settings.ClientRegistry;
import tmdb.TmdbService;
import org.jellyfin.sdk.api.client.ApiClient;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import kotlin.jvm.internal.Intrinsics;

public final class ServiceFactory implements kotlin.jvm.functions.Function0 {
    /**
     * Picks the case in invoke. Values without a case, such as 10, 12, anything above 16 and
     * anything below 0, fall to the default branch.
     */
    public final int kind;
    /**
     * Must be an instance of the class the chosen kind casts to; otherwise invoke throws
     * ClassCastException.
     */
    public final Object target;

    public ServiceFactory(int kind, Object target) {

        this.kind = kind;
        this.target = target;
    }

    @Override
    public final Object invoke() {
        try {
            int i = this.kind;
            Map emptyMap = kotlin.collections.MapsKt.emptyMap();
            Map map = null;
            Object obj = this.target;

            switch (i) {
                case 0: {
                    // The view model is kept in the activity's ViewModelStore and built with its
                    // default creation extras and Koin scope, with qualifier, key and parameters
                    // left null. Repeated invocations for the same activity therefore yield the
                    // same AddSmbViewModel while that store lives.
                    androidx.activity.ComponentActivity activity = (AddSmbActivity) obj;
                    androidx.lifecycle.ViewModelStore store = activity.getViewModelStore();
                    androidx.lifecycle.viewmodel.CreationExtras extras = activity.getDefaultViewModelCreationExtras();
                    org.koin.core.scope.Scope scope = org.koin.android.ext.android.AndroidKoinScopeExtKt.getKoinScope(activity);
                    return org.koin.viewmodel.GetViewModelKt.resolveViewModel(kotlin.jvm.internal.Reflection.getOrCreateKotlinClass(AddSmbViewModel.class), store, null, extras, null, scope, null);
                }
                case 1: {
                    // Same resolution as kind 0, for AddWebDavViewModel on an AddWebDavActivity.
                    androidx.activity.ComponentActivity activity = (AddWebDavActivity) obj;
                    androidx.lifecycle.ViewModelStore store = activity.getViewModelStore();
                    androidx.lifecycle.viewmodel.CreationExtras extras = activity.getDefaultViewModelCreationExtras();
                    org.koin.core.scope.Scope scope = org.koin.android.ext.android.AndroidKoinScopeExtKt.getKoinScope(activity);
                    return org.koin.viewmodel.GetViewModelKt.resolveViewModel(kotlin.jvm.internal.Reflection.getOrCreateKotlinClass(AddWebDavViewModel.class), store, null, extras, null, scope, null);
                }
                case 2:
                    // Kinds 2, 3, 4 and 8 fetch the ApiClient type from each fragment's Koin scope
                    // with no qualifier or parameters. Whether they share one instance is decided
                    // by the Koin definitions, not here.
                    return org.koin.android.ext.android.AndroidKoinScopeExtKt.getKoinScope((BrowseViewFragment) obj).get(kotlin.jvm.internal.Reflection.getOrCreateKotlinClass(ApiClient.class), null, null);
                case 3:
                    return org.koin.android.ext.android.AndroidKoinScopeExtKt.getKoinScope((BrowseRecordingsFragment) obj).get(kotlin.jvm.internal.Reflection.getOrCreateKotlinClass(ApiClient.class), null, null);
                case 4:
                    return org.koin.android.ext.android.AndroidKoinScopeExtKt.getKoinScope((ByGenreFragment) obj).get(kotlin.jvm.internal.Reflection.getOrCreateKotlinClass(ApiClient.class), null, null);
                case 5:
                    // Kinds 5, 6 and 16 fetch TmdbService the same way for DiscoverFragment, the
                    // ranking grid fragment and PersonDetailsActivity.
                    return org.koin.android.ext.android.AndroidKoinScopeExtKt.getKoinScope((DiscoverFragment) obj).get(kotlin.jvm.internal.Reflection.getOrCreateKotlinClass(TmdbService.class), null, null);
                case 6:
                    return org.koin.android.ext.android.AndroidKoinScopeExtKt.getKoinScope((DiscoverRankingGridActivity.GridFragment) obj)
                            .get(kotlin.jvm.internal.Reflection.getOrCreateKotlinClass(TmdbService.class), null, null);
                case 7:
                    return org.koin.android.ext.android.AndroidKoinScopeExtKt.getKoinScope((DisplayPreferencesScreen) obj).get(kotlin.jvm.internal.Reflection.getOrCreateKotlinClass(ClientRegistry.class), null, null);
                case 8:
                    return org.koin.android.ext.android.AndroidKoinScopeExtKt.getKoinScope((SuggestedMoviesFragment) obj).get(kotlin.jvm.internal.Reflection.getOrCreateKotlinClass(ApiClient.class), null, null);
                case 9:
                    return org.koin.android.ext.android.AndroidKoinScopeExtKt.getKoinScope((PreferencesActivity) obj).get(kotlin.jvm.internal.Reflection.getOrCreateKotlinClass(BackgroundService.class), null, null);
                // Kind 11 targets the GarretecApplication object rather than a screen.
                case 11:
                    return org.koin.android.ext.android.AndroidKoinScopeExtKt.getKoinScope((GarretecApplication) obj).get(kotlin.jvm.internal.Reflection.getOrCreateKotlinClass(SourceObserver.class), null, null);
                case 13: {
                    // The presenter's own scope is used when it implements org.koin.core.component.KoinScopeComponent. Otherwise the
                    // lookup goes through rb.a_2.y().
                    GenreCardPresenter presenter = (GenreCardPresenter) obj;
                    // Without its own scope, the presenter falls back to the root scope from the
                    // global Koin context, which needs Koin to have been started before this runs.
                    return ((Object) presenter instanceof org.koin.core.component.KoinScopeComponent ? ((org.koin.core.component.KoinScopeComponent) (Object) presenter).getScope() : org.koin.core.context.GlobalContext.INSTANCE.get().getScopeRegistry().getRootScope())
                            .get(kotlin.jvm.internal.Reflection.getOrCreateKotlinClass(coil3.ImageLoader.class), null, null);
                }
                case 14:
                    // Kind 14 does no lookup: it checks the target by casting and hands back the
                    // HomeFragment itself.
                    return (HomeFragment) obj;
                case 15: {
                    BackdropImageLoader loader = (BackdropImageLoader) obj;
                    // Same scope choice as kind 13, applied to the backdrop loader.
                    return ((Object) loader instanceof org.koin.core.component.KoinScopeComponent ? ((org.koin.core.component.KoinScopeComponent) (Object) loader).getScope() : org.koin.core.context.GlobalContext.INSTANCE.get().getScopeRegistry().getRootScope())
                            .get(kotlin.jvm.internal.Reflection.getOrCreateKotlinClass(coil3.ImageLoader.class), null, null);
                }
                case 16:
                    return org.koin.android.ext.android.AndroidKoinScopeExtKt.getKoinScope((PersonDetailsActivity) obj).get(kotlin.jvm.internal.Reflection.getOrCreateKotlinClass(TmdbService.class), null, null);
                default:
                    // The default casts to ImageProvider, so a kind meant for another target that
                    // has no case of its own ends in ClassCastException here.
                    return org.koin.android.ext.android.AndroidKoinScopeExtKt.getKoinScope((ImageProvider) obj).get(kotlin.jvm.internal.Reflection.getOrCreateKotlinClass(coil3.ImageLoader.class), null, null);
            }
        } catch (Throwable thrown) {
            // Every Throwable, checked or not, leaves unchanged. rethrow never returns, and the
            // throw keyword only tells the compiler that invoke ends here.
            throw rethrow(thrown);
        }
    }

    // Rethrows checked reflection exceptions without wrapping them.
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // T is erased, so the cast has no effect at run time and the original Throwable object is
        // thrown. The compiler infers an unchecked T at the call site, so invoke needs no throws
        // clause.
        throw (T) thrown;
    }
}

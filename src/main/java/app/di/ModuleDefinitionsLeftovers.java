/*
 * Dispatches on an index to one of several bodies, each of which reads its inputs from obj and
 * obj2 while receiver and argument go unused. Index 0 returns a model map or null, 1 and 2 draw
 * Compose previews, and 10, 15, 16 and 24 build objects from a Koin scope. Each dependency is
 * resolved by its Kotlin class, with no qualifier and no parameters. The calls share no state, but
 * index 16 asks the scope for a RemoteMediaFetcher, the type index 15 builds, so a scope serving
 * 16 needs that definition too.
 */
package app.di;

import org.koin.core.scope.Scope;
import org.koin.core.parameter.ParametersHolder;
import kotlin.jvm.internal.Reflection;
import kotlin.jvm.internal.Intrinsics;
import artwork.ArtworkProvider;
import app.melnenia.PlaybackHistoryDao;
import app.media.merge.RemoteMediaFetcher;
import app.playback4.ResumeItemsProvider;
import app.remote.MediaRepository;
import app.remote.OmdbRatingsFetcher;
import trailer.TrailerSource;
import composition.ComposeConstants;
import androidx.compose.runtime.Composer;
import previews.CollectionUtils;
import app.media.support.MediaUtils;
import viewmodel.ViewModelOwner;
import java.util.Map;

/**
 * Leftover (kept out of the build): kinds 0-2 (a reasoning-model map and two Compose previews, which no file builds) and the Koin bodies of kinds 10, 15, 16 and 24, which only the registrations in app/di4/AppModulesLeftovers built, moved here verbatim from ModuleDefinitions. Nothing in the app asks Koin for these types and the classes they build are missing from the tree (another app version); see README (P01).
 */
final class ModuleDefinitionsLeftovers {
    static Object invoke(int index, Object receiver, Object argument, Object obj, Object obj2) {
        switch (index) {
            case 0:
                ViewModelOwner viewModelOwner = (ViewModelOwner) obj;
                Map mapAsMap = ((ReasoningModelPool) obj2).getModels();
                // An empty map is turned into null, so a pool with zero models yields null, not an
                // empty map.
                if (mapAsMap.isEmpty()) {
                    mapAsMap = null;
                }
                return mapAsMap;
            case 1:
                Composer composer = (Composer) obj;
                ((Integer) obj2).getClass();
                // The cast and getClass() above only fail when obj2 is not a non-null Integer. Its
                // value plays no part, and the preview always gets ComposeConstants.of(1).
                CollectionUtils.insertPreview(ComposeConstants.of(1), composer);
                return unit;
            case 2:
                Composer composer2 = (Composer) obj;
                ((Integer) obj2).getClass();
                MediaUtils.showPreview(ComposeConstants.of(1), composer2);
                return unit;
            case 10:
                Scope diScope5 = (Scope) obj;
                ParametersHolder parametersHolder5 = (ParametersHolder) obj2;
                // These checks throw, naming the parameter, when the scope or the parameters are
                // null. The names are the Kotlin ones: $this$single for the receiver and it for
                // the lambda parameter.
                Intrinsics.checkNotNullParameter(diScope5, "$this$single");
                Intrinsics.checkNotNullParameter(parametersHolder5, "it");
                // The two nulls are the qualifier and the parameters. If a type has no definition,
                // Koin's get throws instead of returning null, so the provider is never built with
                // a missing dependency.
                return new ArtworkProvider((MediaDao) diScope5.get(Reflection.getOrCreateKotlinClass(MediaDao.class), null, null), (OmdbRatingsFetcher) diScope5.get(Reflection.getOrCreateKotlinClass(OmdbRatingsFetcher.class), null, null));
            case 15:
                Scope diScope10 = (Scope) obj;
                ParametersHolder parametersHolder10 = (ParametersHolder) obj2;
                Intrinsics.checkNotNullParameter(diScope10, "$this$single");
                Intrinsics.checkNotNullParameter(parametersHolder10, "it");
                // Resolves the EmbyRepository built in branch 14, so that definition must be
                // resolvable from this scope.
                return new RemoteMediaFetcher((EmbyRepository) diScope10.get(Reflection.getOrCreateKotlinClass(EmbyRepository.class), null, null), (MediaSourceRepository) diScope10.get(Reflection.getOrCreateKotlinClass(MediaSourceRepository.class), null, null), (CredentialStore) diScope10.get(Reflection.getOrCreateKotlinClass(CredentialStore.class), null, null));
            case 16:
                Scope diScope11 = (Scope) obj;
                ParametersHolder parametersHolder11 = (ParametersHolder) obj2;
                Intrinsics.checkNotNullParameter(diScope11, "$this$single");
                Intrinsics.checkNotNullParameter(parametersHolder11, "it");
                // All four dependencies are resolved before the constructor runs, so a missing
                // MediaRepository, PlaybackHistoryDao, RemoteMediaFetcher or MediaSourceRepository
                // definition stops the build of this provider.
                return new ResumeItemsProvider((MediaRepository) diScope11.get(Reflection.getOrCreateKotlinClass(MediaRepository.class), null, null), (PlaybackHistoryDao) diScope11.get(Reflection.getOrCreateKotlinClass(PlaybackHistoryDao.class), null, null), kotlin.collections.e0_2.m(diScope11.get(Reflection.getOrCreateKotlinClass(RemoteMediaFetcher.class), null, null)), (MediaSourceRepository) diScope11.get(Reflection.getOrCreateKotlinClass(MediaSourceRepository.class), null, null));
            case 24:
                Scope diScope19 = (Scope) obj;
                ParametersHolder parametersHolder19 = (ParametersHolder) obj2;
                Intrinsics.checkNotNullParameter(diScope19, "$this$single");
                Intrinsics.checkNotNullParameter(parametersHolder19, "it");
                // TrailerSource takes nothing from the scope, yet the checks above still reject
                // null inputs.
                return new TrailerSource();
        }
        // Reached for any index without a case, such as 3 or 11; the exception carries no message.
        throw new IllegalArgumentException();
    }
}

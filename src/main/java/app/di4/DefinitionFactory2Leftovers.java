package app.di4;

import org.koin.core.scope.Scope;
import org.koin.core.parameter.ParametersHolder;
import kotlin.jvm.internal.Reflection;
import kotlin.jvm.internal.Intrinsics;
import android.media.AudioManager;
import app.trailer.TrailerRepository;
import app.navigation.Navigator;
import app.command.CommandRouter;
import app.providers.MediaService;
import app.media3.EpisodeSource;
import org.jellyfin.sdk.api.client.ApiClient;

/**
 * Leftover (kept out of the build): the Koin body of kind 22, which only the CommandDispatcher registration in AppModulesLeftovers built, moved here verbatim from DefinitionFactory2. Nothing in the app asks Koin for these types and the classes they build are missing from the tree (another app version); see README (P01).
 */
final class DefinitionFactory2Leftovers {
    static Object invoke(int index, Object receiver, Object argument, Object obj, Object obj2) {
        switch (index) {
            case 22: {
                Scope $this$single = (Scope) receiver;
                ParametersHolder it = (ParametersHolder) argument;
                Intrinsics.checkNotNullParameter($this$single, "$this$single");
                Intrinsics.checkNotNullParameter(it, "it");
                return new CommandRouter(
                        ModuleExtKt.androidContext($this$single),
                        (ApiClient) $this$single.get(Reflection.getOrCreateKotlinClass(ApiClient.class), null, null),
                        (TrailerRepository) $this$single.get(Reflection.getOrCreateKotlinClass(TrailerRepository.class), null, null),
                        (Navigator) $this$single.get(Reflection.getOrCreateKotlinClass(Navigator.class), null, null),
                        (AudioManager) $this$single.get(Reflection.getOrCreateKotlinClass(AudioManager.class), null, null),
                        (MediaService) $this$single.get(Reflection.getOrCreateKotlinClass(MediaService.class), null, null),
                        (EpisodeSource) $this$single.get(Reflection.getOrCreateKotlinClass(EpisodeSource.class), null, null),
                        androidx.lifecycle.p0_2.H.E
                );
            }

        }
        throw new IllegalArgumentException();
    }
}

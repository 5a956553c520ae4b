/*
 * Builds Koin definition instances chosen by an integer index. invoke casts the receiver to the
 * Koin Scope and the argument to the ParametersHolder, checks that both are non-null, then
 * resolves each constructor dependency from the scope by its Kotlin class and returns the new
 * object. Index 8 and 16 build connection objects, 12 and 13 view models, 10 a SegmentActionMap
 * while parsing stored segment settings, and 14 an EmbyMediaRepository wired to a cache store. The
 * last two arguments are not read, and any other index throws IllegalArgumentException.
 */
package app.di4;

import org.koin.core.scope.Scope;
import org.koin.core.parameter.ParametersHolder;
import kotlin.jvm.internal.Reflection;
import kotlin.jvm.internal.Intrinsics;
import app.background.SessionViewModel;
import app.background.StartupViewModel;
import app.config.ConfigRepository;
import app.connection.ConnectionMonitor;
import app.connection.ConnectionRepository;
import app.connection.ConnectionViewModel;
import app.emby.library.EmbyMediaRepository;
import app.segments.SegmentAction;
import app.segments.SegmentActionMap;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import org.jellyfin.sdk.model.api.MediaSegmentType;

/**
 * Leftover (kept out of the build): the Koin bodies of kinds 8, 10, 12, 13, 14, 16 and 19, which only the registrations in AppModulesLeftovers built, moved here verbatim from DefinitionFactory. Nothing in the app asks Koin for these types and the classes they build are missing from the tree (another app version); see README (P01).
 */
final class DefinitionFactoryLeftovers {
    /**
     * Dependencies are resolved at call time, so a type with no binding in the scope makes Koin's
     * get fail inside the case that asks for it.
     */
    static Object invoke(int index, Object receiver, Object argument, Object obj, Object obj2) {
        switch (index) {
            case 8: {
                Scope scope = (Scope) receiver;
                ParametersHolder parameters = (ParametersHolder) argument;
                // The string passed to checkNotNullParameter only names the parameter in the
                // exception message; a null receiver fails here, before any lookup.
                Intrinsics.checkNotNullParameter(scope, "$this$single");
                Intrinsics.checkNotNullParameter(parameters, "it");
                // A null qualifier and null parameters select the unqualified ApiClient binding.
                return new ConnectionMonitor((ApiClient) scope.get(Reflection.getOrCreateKotlinClass(ApiClient.class), null, null));
            }
            case 10: {
                Scope scope = (Scope) receiver;
                ParametersHolder parameters = (ParametersHolder) argument;
                Intrinsics.checkNotNullParameter(scope, "$this$single");
                Intrinsics.checkNotNullParameter(parameters, "it");
                // Both bindings are resolved before any parsing starts, so a missing ApiClient
                // fails the whole definition even though parsing only needs the settings.
                PlaybackSettings playbackSettings = (PlaybackSettings) scope.get(Reflection.getOrCreateKotlinClass(PlaybackSettings.class), null, null);
                ApiClient serviceScope = (ApiClient) scope.get(Reflection.getOrCreateKotlinClass(ApiClient.class), null, null);
                SegmentActionMap segmentActionMap = new SegmentActionMap();
                LinkedHashMap map = new LinkedHashMap();
                // Stored as comma-separated "TYPE=ACTION" entries; malformed entries are skipped.
                Iterable entries = kotlin.text.t_2.k1((CharSequence) playbackSettings.H(PlaybackSettings.segmentActionsKey), new String[]{","}, 6);
                // Holds only the entries that parse, in their input order.
                ArrayList pairs = new ArrayList();
                for (Object entry : entries) {
                    Object result = null;
                    // Splitting on '=' with a limit of 2 yields at most two parts, so "A=B=C"
                    // gives ["A", "B=C"], while an entry with no '=' gives one part and
                    // parts.get(1) throws.
                    try {
                        char[] separator = new char[1];
                        separator[0] = '=';
                        List parts = kotlin.text.StringsKt.split((String) entry, separator, false, 2);
                        result = new kotlin.Pair(MediaSegmentType.Companion.fromName((String) parts.get(0)), SegmentAction.valueOf((String) parts.get(1)));
                    } catch (Throwable e) {
                        // Catching Throwable and wrapping it as a Result failure matches Kotlin's
                        // runCatching: an unknown enum name from valueOf or a missing action part
                        // is recorded here rather than thrown.
                        result = kotlin.ResultKt.createFailure(e);
                    }
                    // A failure becomes null, so a malformed entry is dropped without raising an
                    // error.
                    if (result instanceof kotlin.Result.Failure) {
                        result = null;
                    }
                    kotlin.Pair pair = (kotlin.Pair) result;
                    if (pair != null) {
                        pairs.add(pair);
                    }
                }
                // putAll inserts the pairs in order, so when a segment type appears twice the
                // later action wins, while the key keeps the position of its first insertion in
                // the LinkedHashMap.
                map.clear();
                kotlin.collections.MapsKt.putAll(map, pairs);
                return segmentActionMap;
            }
            case 12: {
                Scope scope = (Scope) receiver;
                ParametersHolder parameters = (ParametersHolder) argument;
                // The "$this$viewModel" label marks a view-model definition rather than a single.
                Intrinsics.checkNotNullParameter(scope, "$this$viewModel");
                Intrinsics.checkNotNullParameter(parameters, "it");
                // DeviceInfo must be registered under AppModules.defaultDeviceInfoQualifier; the
                // other three dependencies are looked up without a qualifier.
                return new StartupViewModel((ConfigRepository) scope.get(Reflection.getOrCreateKotlinClass(ConfigRepository.class), null, null), (AuthRepository) scope.get(Reflection.getOrCreateKotlinClass(AuthRepository.class), null, null), (UserService) scope.get(Reflection.getOrCreateKotlinClass(UserService.class), null, null), (DeviceInfo) scope.get(Reflection.getOrCreateKotlinClass(DeviceInfo.class), AppModules.defaultDeviceInfoQualifier, null));
            }
            case 13: {
                Scope scope = (Scope) receiver;
                ParametersHolder parameters = (ParametersHolder) argument;
                Intrinsics.checkNotNullParameter(scope, "$this$viewModel");
                Intrinsics.checkNotNullParameter(parameters, "it");
                return new SessionViewModel((AuthRepository) scope.get(Reflection.getOrCreateKotlinClass(AuthRepository.class), null, null));
            }
            case 14: {
                Scope scope = (Scope) receiver;
                ParametersHolder parameters = (ParametersHolder) argument;
                // As a factory definition, this case runs on every request and returns a new
                // repository each time.
                Intrinsics.checkNotNullParameter(scope, "$this$factory");
                Intrinsics.checkNotNullParameter(parameters, "it");
                // The client must be bound under the string qualifier "embyOkHttpClient"; an
                // unqualified OkHttpClient binding does not match.
                OkHttpClient httpClient = (OkHttpClient) scope.get(Reflection.getOrCreateKotlinClass(OkHttpClient.class), new StringQualifier("embyOkHttpClient"), null);
                MediaSourceStore mediaSourceRepository = (MediaSourceStore) scope.get(Reflection.getOrCreateKotlinClass(MediaSourceStore.class), null, null);
                CredentialStore credentialStore = (CredentialStore) scope.get(Reflection.getOrCreateKotlinClass(CredentialStore.class), null, null);
                new app.di.ServerSessionFactory(httpClient, 7);
                // The repository is built with no arguments, and its cacheStore field is set
                // before it is returned, so callers receive it already linked to the
                // MediaSourceStore.
                EmbyMediaRepository embyMediaRepository = new EmbyMediaRepository();
                embyMediaRepository.cacheStore = mediaSourceRepository;
                ng.a_2.E(new m0.v0_2(22));
                return embyMediaRepository;
            }
            case 16: {
                Scope scope = (Scope) receiver;
                ParametersHolder parameters = (ParametersHolder) argument;
                Intrinsics.checkNotNullParameter(scope, "$this$viewModel");
                Intrinsics.checkNotNullParameter(parameters, "it");
                // The repository comes from the scope, so when it is a single every
                // ConnectionViewModel shares the same instance.
                return new ConnectionViewModel((ConnectionRepository) scope.get(Reflection.getOrCreateKotlinClass(ConnectionRepository.class), null, null));
            }
        }
        // Reached for any index that has no case, for example 9 or 11.
        throw new IllegalArgumentException();
    }
}

/*
 * Bodies that stood in app.compose.DependencyFactory under kinds that no built or start-path file constructs (the
 * project builds kinds 0 and 1 (ProviderHolderZero/One), 5 (UserCardView), 8 (MediaResourceHub), 9-15 (the codec
 * lazy holders) and 25 (ContentSizes); the library copy ProfileRuleFunctionLibraryCopies builds 19-23 and the
 * not-yet app/auth/screen/AuthOptionsBuilder, outside the start, builds 24): kinds 2-4, 6, 7, 16, 17, 19-24, 26-28
 * and the former default, moved here verbatim with the imports only they use (NOTES 14 and 22). Kinds 16 and 17
 * (androidx.sqlite's framework transaction lookup), 19-23 (kotlinx.serialization's JSON element serializers), 26
 * (coil3's disk cache size), 27 and 28 and the default (Koin's platform scope provider) are library code; 2-4, 6, 7
 * and 24 are app bodies on classes the tree lacks. Kept out of the build (build/excluded.txt) as a leftover.
 */
package app.compose;

import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteTransactionListener;
import android.os.CancellationSignal;
import android.os.StatFs;
import app.prefs.SortPreference;
import app.server3.ServerHolder;
import com.garretec.tv.ui.preference.screen.AuthPreferencesScreen;
import core.Lazy2;
import di.KoinContainer;
import effects.EffectLambda;
import filesystem.CachePath;
import filesystem.FileSystem;
import filesystem.FileSystems;
import injection.ScopeOptions;
import injection.ScopeProvider;
import java.io.File;
import org.jellyfin.sdk.model.serializer.UUIDSerializer;
import reflection.MethodCache;
import serialization.SerializerFactory;
import settings.ui.HandleSelectionLambda;
import settings.ui.SettingsDialog;
import singletons.AndroidComposeView;
import singletons.BrowseContinuation;
import singletons.FocusHost;
import singletons.FolderPageState;
import singletons.RecognitionStopped;
import sort.SortOrder;
import startup.KoinApplicationHolder;
import storage.DiskCache;
import util.MathUtils;
import work.task.RunnerHolder;
import work.task.Selector2;
import work.task.SuspendRunner;

            case 2:
                ProvidableCompositionLocal producerFactory = EffectLambda.INSTANCE;
                return null;
            case 3:
                StaticProvidableCompositionLocal providerWrapper3 = RunnerHolder.INSTANCE;
                return SuspendRunner.INSTANCE;
            case 4:
                return Selector2.INSTANCE;
            case 6:
                return new HandleSelectionLambda();
            case 7:
                return new SettingsDialog();
            case 16:
                try {
                    // A null parameter list selects the no-argument overload.
                    Method declaredMethod = SQLiteDatabase.class.getDeclaredMethod("getThreadSession", null);
                    // Any failure here, including denied access, yields null instead of throwing.
                    declaredMethod.setAccessible(true);
                    method = declaredMethod;
                    return method;
                } catch (Throwable ignored) {
                    return null;
                }
            case 17:
                try {
                    // The result stays null if the cached method, its return type or the lookup is
                    // missing or fails.
                    Method value = (Method) ((Lazy2) MethodCache.LAZY_METHOD).getValue();
                    if (value != null) {
                        Class<?> returnType = value.getReturnType();
                        if (returnType != null) {
                            // The parameter types must match exactly: int, listener, int,
                            // CancellationSignal.
                            method = returnType.getDeclaredMethod("beginTransaction", Integer.TYPE, SQLiteTransactionListener.class, Integer.TYPE, CancellationSignal.class);
                        }
                        return method;
                    }
                } catch (Throwable ignored) {
                }
                return null;
            case 19:
                return BrowseContinuation.INSTANCE;
            case 20:
                return FolderPageState.INSTANCE;
            case 21:
                return FocusHost.INSTANCE;
            case 22:
                return AndroidComposeView.INSTANCE;
            case 23:
                return RecognitionStopped.INSTANCE;
            case 24:
                kotlin.reflect.n_2[] delegatedProperties = AuthPreferencesScreen.delegatedProperties;
                SortOrder sortOrder = SortOrder.LAST_USER;
                // Each call builds a new SortPreference that defaults to SortOrder.LAST_USER.
                return new SortPreference(sortOrder, null, null);
            case 26:
                FileSystem fileSystem = FileSystems.SYSTEM;
                CachePath cachePathResolve = FileSystems.CACHE_ROOT.resolve("coil3_disk_cache");
                // The 10 MiB floor is kept if creating the directory or reading StatFs throws.
                long j = 10485760;
                // 2% of the disk size, kept between 10 MB and 250 MB
                try {
                    File file = cachePathResolve.toFile();
                    // StatFs needs an existing path, and the mkdir result is ignored because the
                    // directory may already exist.
                    file.mkdir();
                    StatFs statFs = new StatFs(file.getAbsolutePath());
                    // Computed in long, so large disks do not overflow. Example: a 2 GiB disk
                    // gives about 41 MiB, while 64 GiB clamps to 250 MiB.
                    j = MathUtils.clamp((long) (0.02d * (statFs.getBlockCountLong() * statFs.getBlockSizeLong())), 10485760L, 262144000L);
                } catch (Exception ignored) {
                }
                return new DiskCache(j, fileSystem, cachePathResolve);
            case 27:
                return new SerializerFactory(new UUIDSerializer(), ServerHolder.INSTANCE, 1);
            case 28:
                // Fails fast with IllegalStateException when no application has been started.
                KoinContainer container = KoinApplicationHolder.current;
                if (container != null) {
                    return new ScopeProvider(container, new ScopeOptions(1));
                }
                throw new IllegalStateException("KoinApplication has not been started");
            // Any kind not listed, including negative values, lands here and uses the root scope
            // with option 0.
            default:
                KoinContainer container2 = KoinApplicationHolder.current;
                if (container2 != null) {
                    return new ScopeProvider(container2.scopeRegistry.rootScope, new ScopeOptions(0));
                }
                throw new IllegalStateException("KoinApplication has not been started");

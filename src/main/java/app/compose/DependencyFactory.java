package app.compose;

import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteTransactionListener;
import android.media.MediaCodecList;
import android.os.Build;
import android.os.CancellationSignal;
import android.os.StatFs;

import androidx.compose.runtime.ProvidableCompositionLocal;
import androidx.compose.runtime.StaticProvidableCompositionLocal;

import kotlin.jvm.functions.Function0;

import app.media.codec.ByteHexFormatHolder;
import app.media.codec.LazySerializerHolder;

import app.playback.PlayerUtils;

import app.prefs.SortPreference;

import app.server3.ServerHolder;

import com.garretec.tv.ui.preference.screen.AuthPreferencesScreen;

import config.ConfigValues;

import kotlin.Lazy;
import core.Lazy2;
import kotlin.Unit;

import di.KoinContainer;

import effects.EffectLambda;

import filesystem.CachePath;
import filesystem.FileSystem;
import filesystem.FileSystems;

import injection.ScopeOptions;
import injection.ScopeProvider;

import java.io.File;
import java.lang.reflect.Method;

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

import ui.content.ContentSizes;

import util.MathUtils;

import work.task.RunnerHolder;
import work.task.Selector2;
import work.task.SuspendRunner;

/**
 * A single Function0 whose kind picks what invoke yields; ProviderHolderZero and ProviderHolderOne
 * use kinds 0 and 1.
 */
public final class DependencyFactory implements Function0 {
    public final int kind;

    public DependencyFactory(int i) {
        this.kind = i;
    }

    @Override
    public final Object invoke() {
        int i = this.kind;
        Method method = null;
        // Several cases read a static field, discard it, and then return null, Unit or a constant.
        switch (i) {
            case 0:
                StaticProvidableCompositionLocal providerWrapper = ProviderHolderZero.PROVIDER;
                return null;
            case 1:
                StaticProvidableCompositionLocal providerWrapper2 = ProviderHolderOne.PROVIDER;
                return null;
            case 2:
                ProvidableCompositionLocal producerFactory = EffectLambda.INSTANCE;
                return null;
            case 3:
                StaticProvidableCompositionLocal providerWrapper3 = RunnerHolder.INSTANCE;
                return SuspendRunner.INSTANCE;
            case 4:
                return Selector2.INSTANCE;
            case 5:
                int code = ConfigValues.CODE;
                return Unit.INSTANCE;
            case 6:
                return new HandleSelectionLambda();
            case 7:
                return new SettingsDialog();
            case 8:
                return new MediaCodecList(0);
            case 9:
                Lazy lazy = LazySerializerHolder.serializer;
                // Kinds 9 to 14 return plain Integer constants after reading a lazy holder.
                return 2;
            case 10:
                Lazy lazy2 = LazySerializerHolder.serializer;
                return 4096;
            case 11:
                Lazy lazy3 = LazySerializerHolder.serializer;
                return 8192;
            case 12:
                Lazy lazy4 = LazySerializerHolder.serializer;
                return 1024;
            case 13:
                Lazy lazy5 = ByteHexFormatHolder.byteHexFormatter;
                return 32;
            case 14:
                Lazy lazy6 = ByteHexFormatHolder.byteHexFormatter;
                return 128;
            case 15:
                // Callers get -1 below SDK 27, so they must accept a negative value.
                return Build.VERSION.SDK_INT >= 27 ? 256 : -1;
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
            case 18:
                return "db86b5dc00cad3c92378a8407c75fce176432a363fcce479f2c2c060f8d2ff07";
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
            case 25:
                ProvidableCompositionLocal producerFactory2 = ContentSizes.sizeSmall;
                return null;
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
        }
    }

    public DependencyFactory(PlayerUtils playerUtils) {
        // This constructor always selects kind 18, which returns a fixed string.
        this.kind = 18;
    }
}

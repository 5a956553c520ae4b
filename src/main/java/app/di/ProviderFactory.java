/*
 * Supplies one value per invoke() call, choosing the kind by the caseIndex given at construction
 * and drawing on the stored Koin scope. The cases return a RemoteApi, a (row, type) pair read from
 * the "image_repair" preferences, a coil3 memory cache sized from the app's heap class, a coil3
 * disk cache in the app cache directory, or whether the SessionManager's access token is usable.
 * DefinitionFactory's image-loader case hands cases 2 and 3 to its builder.
 */
package app.di;

import android.app.ActivityManager;
import android.content.Context;
import android.content.SharedPreferences;

import app.auth.SessionManager;
import app.media.sync.RemoteApi;

import java.io.File;
import kotlin.jvm.internal.Intrinsics;

public final class ProviderFactory implements kotlin.jvm.functions.Function0 {
    /**
     * Selects the branch taken in invoke(). It is final, so one instance always produces the same
     * kind of value.
     */
    public final int caseIndex;
    public final org.koin.core.scope.Scope scope;

    public ProviderFactory(org.koin.core.scope.Scope koinScope, int i) {
        this.caseIndex = i;
        this.scope = koinScope;
    }

    @Override
    public final Object invoke() {
        final org.koin.core.scope.Scope koinScope = this.scope;
        switch (this.caseIndex) {
            case 0:
                return (RemoteApi) koinScope.get(kotlin.jvm.internal.Reflection.getOrCreateKotlinClass(RemoteApi.class), null, null);
            case 1: {
                SharedPreferences sharedPreferences = org.koin.android.ext.koin.ModuleExtKt.androidContext(koinScope).getSharedPreferences("image_repair", 0);
                // Missing keys yield row 0 and type -1.
                Long row = sharedPreferences.getLong("row", 0L);
                Integer type = sharedPreferences.getInt("type", -1);
                return new kotlin.Pair(row, type);
            }
            case 2: {
                Context context = org.koin.android.ext.koin.ModuleExtKt.androidContext(koinScope);
                // The same weak cache instance is passed both to the strong cache and to the outer
                // RealMemoryCache.
                coil3.memory.RealWeakMemoryCache cacheConfig = new coil3.memory.RealWeakMemoryCache();
                // The default of 256 is kept when getting or querying the ActivityManager throws,
                // because the catch block is empty. At 256 the strong cache gets 0.12 × 256 ×
                // 1048576 = 32212254.72, truncated to 32212254 bytes.
                int memoryClass = 256;
                try {
                    Object systemService = context.getSystemService(ActivityManager.class);
                    Intrinsics.checkNotNull(systemService);
                    ActivityManager activityManager = (ActivityManager) systemService;
                    // Large-heap apps use the large memory class
                    memoryClass = (context.getApplicationInfo().flags & 0x100000) != 0 ? activityManager.getLargeMemoryClass() : activityManager.getMemoryClass();
                } catch (Exception unused) {
                }
                // 12% of the memory class (in megabytes) as the memory cache size in bytes
                return new coil3.memory.RealMemoryCache(new coil3.memory.RealStrongMemoryCache((long) (0.12 * (memoryClass * 1048576L)), cacheConfig), cacheConfig);
            }
            case 3: {
                File cacheDir = org.koin.android.ext.koin.ModuleExtKt.androidContext(koinScope).getCacheDir();
                Intrinsics.checkNotNullExpressionValue(cacheDir, "getCacheDir(...)");
                File resolveChild = kotlin.io.FilesKt.resolve(cacheDir, "image_cache");
                // The directory is created only when it is missing, so later calls reuse the
                // existing "image_cache" folder.
                if (!resolveChild.exists()) {
                    resolveChild.mkdirs();
                }
                okio.FileSystem fileSystem = okio.FileSystem.SYSTEM;
                String directorySeparator = okio.Path.DIRECTORY_SEPARATOR;
                String absolutePath = resolveChild.getAbsolutePath();
                Intrinsics.checkNotNullExpressionValue(absolutePath, "getAbsolutePath(...)");
                okio.Path directory = okio.Path.get(absolutePath);
                // The size limit 524288000 is 500 × 1048576 bytes. Dispatchers.getIO() is passed
                // as the cache's dispatcher.
                return new coil3.disk.RealDiskCache(524288000L, directory, fileSystem, kotlinx.coroutines.Dispatchers.getIO());
            }
            // Any index other than 0 to 3 returns the Boolean from isAccessTokenUsable, with
            // SessionManager requested from the scope on every call.
            default:
                return ((SessionManager) koinScope.get(kotlin.jvm.internal.Reflection.getOrCreateKotlinClass(SessionManager.class), null, null)).isAccessTokenUsable();
        }
    }
}

package app.di;

import android.app.ActivityManager;
import android.content.Context;
import android.content.SharedPreferences;

import app.auth.SessionManager;
import app.media.sync.RemoteApi;

import java.io.File;
import kotlin.jvm.internal.Intrinsics;

/**
 * caseIndex picks what d returns from scope. Any value other than 0 to 3 falls through to
 * isAccessTokenUsable.
 */
public final class ProviderFactory implements uj.a_2 {
    public final int caseIndex;
    public final jw.a_2 scope;

    public ProviderFactory(jw.a_2 koinScope, int i) {
        this.caseIndex = i;
        this.scope = koinScope;
    }

    @Override
    public final Object d() {
        final jw.a_2 koinScope = this.scope;
        switch (this.caseIndex) {
            case 0:
                return (RemoteApi) koinScope.a(vj.e0_2.a.b(RemoteApi.class), null, null);
            case 1: {
                // Mode 0 is MODE_PRIVATE. Missing keys give row 0 and type -1, so a file that was
                // never written still yields a pair.
                SharedPreferences sharedPreferences = og.a_2.I(koinScope).getSharedPreferences("image_repair", 0);
                Long row = sharedPreferences.getLong("row", 0L);
                Integer type = sharedPreferences.getInt("type", -1);
                return new aj.c0_2(row, type);
            }
            // Example: memoryClass 256 gives 0.12 × 268435456 = 32212254 bytes after truncation to
            // long. The product is computed in long because 2048 × 1048576 would overflow int.
            case 2: {
                Context context = og.a_2.I(koinScope);
                a8.j_2 cacheConfig = new a8.j_2(0, (byte) 0);
                // This value is kept when any Exception is thrown while querying the
                // ActivityManager.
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
                return new a8.e_2(new a8.h_2((long) (0.12 * (memoryClass * 1048576L)), cacheConfig), cacheConfig);
            }
            case 3: {
                File cacheDir = og.a_2.I(koinScope).getCacheDir();
                Intrinsics.checkNotNullExpressionValue(cacheDir, "getCacheDir(...)");
                File resolveChild = oj.i_2.a0(cacheDir, "image_cache");
                // The directory is created only when it is absent.
                if (!resolveChild.exists()) {
                    resolveChild.mkdirs();
                }
                po.w_2 fileSystem = po.n_2.i;
                String directorySeparator = po.a0_2.z;
                String absolutePath = resolveChild.getAbsolutePath();
                Intrinsics.checkNotNullExpressionValue(absolutePath, "getAbsolutePath(...)");
                po.a0_2 directory = cm.d_2.n(absolutePath);
                // 524288000 is 500 × 1048576.
                return new t7.h_2(524288000L, fileSystem, directory);
            }
            default:
                return ((SessionManager) koinScope.a(vj.e0_2.a.b(SessionManager.class), null, null)).isAccessTokenUsable();
        }
    }
}

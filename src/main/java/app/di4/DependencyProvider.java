/*
 * Supplies Koin-scoped dependencies on demand; the kind fixed at construction chooses what each
 * invoke() builds. The DAO comes straight from the scope, while both image caches are built from
 * the Android context. The memory cache is sized from the app's heap class, and the disk cache
 * sits in an image_cache folder under the cache directory. Kinds 1 and 2 build a new cache on
 * every call, so a caller that wants one shared cache must keep the result.
 */
package app.di4;

import android.app.ActivityManager;
import android.content.Context;

import org.koin.android.ext.koin.ModuleExtKt;
import kotlin.jvm.functions.Function0;
import coil3.memory.MemoryCache;
import coil3.disk.DiskCache;
import okio.FileSystem;
import kotlin.io.FilesKt;
import okio.Path;
import com.garretec.tv.data.database.dao.MediaDao;
import kotlin.jvm.internal.Reflection;
import kotlin.jvm.internal.Intrinsics;
import org.koin.core.scope.Scope;

import java.io.File;

/**
 * Kind selects the result: 0 gives the media repository, 1 the memory image cache, 2 the disk
 * image cache; other kinds throw (their session check is in DependencyProviderLeftovers).
 */
public final class DependencyProvider implements Function0 {
	public final int kind;
	public final Scope scope;

	public DependencyProvider(Scope scope, int kind) {
		this.kind = kind;
		this.scope = scope;
	}

	@Override
	public final Object invoke() {
		int kind = this.kind;
		Scope scope = this.scope;
		switch (kind) {
			case 0:
				return (MediaDao) scope.get(Reflection.getOrCreateKotlinClass(MediaDao.class), null, null);
			case 1: {
				Context context = ModuleExtKt.androidContext(scope);
				MemoryCache.Builder cacheOptions = new MemoryCache.Builder();
				// Heap class in MB, kept when the service lookup or flag read throws; a null
				// ActivityManager also lands there, because checkNotNull throws inside the try.
				int memoryClassMb = 256;
				try {
					Object systemService = context.getSystemService(ActivityManager.class);
					Intrinsics.checkNotNull(systemService);
					ActivityManager activityManager = (ActivityManager) systemService;
					// 0x100000 is ApplicationInfo.FLAG_LARGE_HEAP
					memoryClassMb = (context.getApplicationInfo().flags & 0x100000) != 0 ? activityManager.getLargeMemoryClass()
							: activityManager.getMemoryClass();
				} catch (Exception e) {
					// Keep the default memory class
				}
				// Budget is 12% of the heap class: with the 256 MB default, 256 * 1048576 =
				// 268435456 bytes, times 0.12 = 32212254 after the long cast truncates; the long
				// literal keeps large heap classes from overflowing int.
				MemoryCache.Builder memoryBudget = cacheOptions.maxSizeBytes((long) (0.12 * (memoryClassMb * 1048576L)));
				return memoryBudget.build();
			}
			case 2: {
				File cacheDir = ModuleExtKt.androidContext(scope).getCacheDir();
				Intrinsics.checkNotNullExpressionValue(cacheDir, "getCacheDir(...)");
				File file = FilesKt.resolve(cacheDir, "image_cache");
				// Creates the directory tree if it is missing before the disk cache is pointed at
				// it.
				if (!file.exists()) {
					file.mkdirs();
				}
				FileSystem serializer = FileSystem.SYSTEM;
				String separator = Path.DIRECTORY_SEPARATOR;
				String absolutePath = file.getAbsolutePath();
				Intrinsics.checkNotNullExpressionValue(absolutePath, "getAbsolutePath(...)");
				// The false argument asks okio not to normalize the already absolute path.
				Path cachePath = Path.Companion.get(absolutePath, false);
				// 524288000 bytes is 500 * 1048576, a 500 MiB cap on the image_cache directory.
				return new DiskCache.Builder().maxSizeBytes(524288000L).fileSystem(serializer).directory(cachePath).build();
			}
			default:
				// The session check of the other kinds is in DependencyProviderLeftovers; only a copy
				// (app/di4/ServiceDefinitions2) built those kinds.
				throw new IllegalArgumentException("kind " + kind);
		}
	}
}

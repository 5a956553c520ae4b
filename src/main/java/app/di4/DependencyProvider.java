package app.di4;

import android.app.ActivityManager;
import android.content.Context;

import api.SessionRecoveryManager;
import collections.CollectionUtils;
import functions.Supplier;
import image.CacheOptions;
import image.ImageMemoryCache;
import image.MemoryBudget;
import io.FileUtils;
import app.playback.MediaCallbacks;
import app.remote.MediaRepository;
import runtime.ClassRefs;
import runtime.NullChecks;
import scope.DiScope;
import serial.Serializer;
import serial.Serializers;
import serial.TypeKey;
import storage.ImageDiskCache;

import java.io.File;

/**
 * Kind selects the result: 0 gives the media repository, 1 the memory image cache, 2 the disk
 * image cache. Any other kind gives the isAccessTokenUsable result instead of a component.
 */
public final class DependencyProvider implements Supplier {
	public final int kind;
	public final DiScope scope;

	public DependencyProvider(DiScope scope, int kind) {
		this.kind = kind;
		this.scope = scope;
	}

	@Override
	public final Object get() {
		int kind = this.kind;
		DiScope scope = this.scope;
		switch (kind) {
			case 0:
				return (MediaRepository) scope.get(ClassRefs.factory.of(MediaRepository.class), null, null);
			case 1: {
				Context context = CollectionUtils.contextOf(scope);
				CacheOptions cacheOptions = new CacheOptions(0, (byte) 0);
				// This 256 MB value is used when the ActivityManager lookup or read throws.
				int memoryClassMb = 256;
				// Apps with the large-heap flag use the large memory class.
				try {
					Object systemService = context.getSystemService(ActivityManager.class);
					NullChecks.checkNotNull(systemService);
					ActivityManager activityManager = (ActivityManager) systemService;
					// 0x100000 is ApplicationInfo.FLAG_LARGE_HEAP
					memoryClassMb = (context.getApplicationInfo().flags & 0x100000) != 0 ? activityManager.getLargeMemoryClass()
							: activityManager.getMemoryClass();
				} catch (Exception e) {
					// Keep the default memory class
				}
				// The budget is 12% of the memory class. For 256 MB: 0.12 × 268,435,456 =
				// 32,212,254 bytes after the long cast drops the fraction.
				MemoryBudget memoryBudget = new MemoryBudget((long) (0.12 * (memoryClassMb * 1048576L)), cacheOptions);
				return new ImageMemoryCache(memoryBudget, cacheOptions);
			}
			case 2: {
				File cacheDir = CollectionUtils.contextOf(scope).getCacheDir();
				NullChecks.checkExpression("getCacheDir(...)", cacheDir);
				File file = FileUtils.resolveChild(cacheDir, "image_cache");
				// The mkdirs result is ignored, so the cache gets this path even if the folder
				// could not be created.
				if (!file.exists()) {
					file.mkdirs();
				}
				Serializer serializer = Serializers.DEFAULT;
				String separator = TypeKey.SEPARATOR;
				String absolutePath = file.getAbsolutePath();
				NullChecks.checkExpression("getAbsolutePath(...)", absolutePath);
				TypeKey cachePath = MediaCallbacks.parseUri(absolutePath);
				// The disk cache is capped at 524,288,000 bytes, which is 500 MiB.
				return new ImageDiskCache(524288000L, serializer, cachePath);
			}
			default:
				return ((SessionRecoveryManager) scope.get(ClassRefs.factory.of(SessionRecoveryManager.class), null, null)).isAccessTokenUsable();
		}
	}
}

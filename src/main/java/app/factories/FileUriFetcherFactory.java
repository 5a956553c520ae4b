/*
 * Hands a FolderPageState to a ModelFetcher when it has a path and either no scheme or the file
 * scheme. A file value is rejected when the segment that r_2.W takes from its path segments is
 * android_asset.
 */
package app.factories;

import android.graphics.Bitmap;

import app.media.bitmap.BitmapConfigs;
import app.media.image.FolderPageState;
import app.media.image.HunyuanService;
import app.media.image.ImageUtils;
import app.viewtarget.EpisodeAdapter;
import kotlin.jvm.internal.Intrinsics;

public final class FileUriFetcherFactory implements ModelProvider.Factory {
    @Override
    public final ModelProvider create(Object obj, EpisodeAdapter episodeAdapter, HunyuanService hunyuanService) {
        FolderPageState folderPageState = (FolderPageState) obj;
        String str = folderPageState.scheme;
        // A null scheme counts as a plain path, and any scheme other than file falls through to
        // the final null.
        if (str == null || str.equals("file")) {
            if (folderPageState.path != null) {
                Bitmap.Config[] configs = BitmapConfigs.CONFIGS;
                // For a null scheme the first test is already true, so the android_asset check
                // only runs for the file scheme.
                if (!Intrinsics.areEqual(folderPageState.scheme, "file") || !Intrinsics.areEqual(kotlin.collections.r_2.W(ImageUtils.getPathSegments(folderPageState)), "android_asset")) {
                    return new ModelFetcher(folderPageState, episodeAdapter, 2);
                }
            }
            return null;
        }
        return null;
    }
}

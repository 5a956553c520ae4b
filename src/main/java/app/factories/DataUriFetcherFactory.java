/*
 * Claims a FolderPageState for a ModelFetcher only when its scheme is exactly data. Any other
 * scheme, including a null one, makes create return null.
 */
package app.factories;

import app.media.image.FolderPageState;
import app.media.image.HunyuanService;
import app.viewtarget.EpisodeAdapter;
import kotlin.jvm.internal.Intrinsics;

public final class DataUriFetcherFactory implements ModelProvider.Factory {
    @Override
    public final ModelProvider create(Object obj, EpisodeAdapter episodeAdapter, HunyuanService hunyuanService) {
        // A model of any other type fails this cast with ClassCastException.
        FolderPageState folderPageState = (FolderPageState) obj;
        if (!Intrinsics.areEqual(folderPageState.scheme, "data")) {
            return null;
        }
        return new ModelFetcher(folderPageState, episodeAdapter, 1);
    }
}

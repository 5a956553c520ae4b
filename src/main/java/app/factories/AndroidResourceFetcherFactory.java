/*
 * Claims a FolderPageState for a ModelFetcher only when its scheme is exactly android.resource.
 * Any other scheme, including a null one, makes create return null.
 */
package app.factories;

import app.media.image.FolderPageState;
import app.media.image.HunyuanService;
import app.viewtarget.EpisodeAdapter;
import kotlin.jvm.internal.Intrinsics;

public final class AndroidResourceFetcherFactory implements ModelProvider.Factory {
    @Override
    public final ModelProvider create(Object obj, EpisodeAdapter viewTargetHelper, HunyuanService hunyuanService) {
        // Any model that is not a FolderPageState fails here with ClassCastException.
        FolderPageState folderPageState = (FolderPageState) obj;
        if (!Intrinsics.areEqual(folderPageState.scheme, "android.resource")) {
            return null;
        }
        return new ModelFetcher(folderPageState, viewTargetHelper, 4);
    }
}

/*
 * Claims a FolderPageState for a ModelFetcher only when its whole scheme string is jar:file. Any
 * other scheme, including null, returns null.
 */
package app.factories;

import app.media.image.FolderPageState;
import app.media.image.HunyuanService;
import app.viewtarget.EpisodeAdapter;
import kotlin.jvm.internal.Intrinsics;

public final class JarFileFetcherFactory implements ModelProvider.Factory {
    @Override
    public final ModelProvider create(Object obj, EpisodeAdapter viewTargetHelper, HunyuanService hunyuanService) {
        // Any model that is not a FolderPageState fails here with ClassCastException.
        FolderPageState folderPageState = (FolderPageState) obj;
        if (!Intrinsics.areEqual(folderPageState.scheme, "jar:file")) {
            return null;
        }
        return new ModelFetcher(folderPageState, viewTargetHelper, 3);
    }
}

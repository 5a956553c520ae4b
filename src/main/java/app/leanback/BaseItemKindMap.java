/*
 * Maps Jellyfin BaseItemKind ordinals to the small ints 1 to 6 so that a switch can branch on
 * them; kinds not listed keep 0. Each entry sits in its own try. If the runtime SDK lacks one of
 * these constants, only that entry raises NoSuchFieldError, its slot stays 0, and the other
 * entries still load.
 */
package app.leanback;

import org.jellyfin.sdk.model.api.BaseItemKind;

public abstract class BaseItemKindMap
{
    public static final int[] $SwitchMap$org$jellyfin$sdk$model$api$BaseItemKind;

    static
    {
        int[] map = new int[BaseItemKind.values().length];
        try
        {
            map[BaseItemKind.SERIES.ordinal()] = 1;
        }
        catch (NoSuchFieldError e)
        {
        }
        try
        {
            map[BaseItemKind.MOVIE.ordinal()] = 2;
        }
        catch (NoSuchFieldError e)
        {
        }
        try
        {
            map[BaseItemKind.EPISODE.ordinal()] = 3;
        }
        catch (NoSuchFieldError e)
        {
        }
        try
        {
            map[BaseItemKind.AUDIO.ordinal()] = 4;
        }
        catch (NoSuchFieldError e)
        {
        }
        try
        {
            map[BaseItemKind.PLAYLIST.ordinal()] = 5;
        }
        catch (NoSuchFieldError e)
        {
        }
        try
        {
            map[BaseItemKind.COLLECTION_FOLDER.ordinal()] = 6;
        }
        catch (NoSuchFieldError e)
        {
        }
        $SwitchMap$org$jellyfin$sdk$model$api$BaseItemKind = map;
    }
}

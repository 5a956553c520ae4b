/*
 * The body that stood in DispatchAction.invoke under kind 3 (the restart of a media source selector), which no
 * project file constructs (the project builds kinds 0, the danmaku area option's restart, and 1, the settings tile's,
 * now the default), with the imports only it uses, moved here verbatim (NOTES 22). It stands on classes the tree
 * lacks. Kept out of the build (build/excluded.txt) as a leftover. Also kind 2 (the episode refresh of a media sync
 * holder, with its constructor; only the not-yet app/media5/ItemMenuListener, outside the start, builds it, with
 * another type) and the former default (a settings fragment's content, which nothing constructs).
 */
package app.settings;

import com.garretec.tv.ui.settings.SettingsFragment;
import kotlinx.coroutines.CoroutineScope;
import app.lang.Lazy2;
import app.layout.BoxModifierScope;
import app.media.sync.SegmentSyncSource;
import app.media5.MediaSyncHolder;
import kotlin.coroutines.Continuation;
import java.util.UUID;
import app.playback.ItemSourceSelector;
import org.jellyfin.sdk.model.api.BaseItemDto;
import org.jellyfin.sdk.model.api.MediaSourceInfo;

            case 3:
                BaseItemDto selected = (BaseItemDto) first;
                MediaSourceInfo selectedMediaSourceInfo = (MediaSourceInfo) second;
                Composer composerArg2 = (Composer) composer;
                ((Integer) i).intValue();
                int flags3 = RecomposeScopeImplKt.updateChangedFlags(1);
                ItemSourceSelector.select(selected, selectedMediaSourceInfo, flag, composerArg2, flags3);
                return Unit.INSTANCE;
            case 2:
                // Kind 2 is a coroutine body: the arguments are the scope and the continuation,
                // not a composer. The result of refreshEpisodes is returned as it is.
                CoroutineScope scope = (CoroutineScope) composer;
                Continuation it2 = (Continuation) i;
                MediaSyncHolder mediaSync = (MediaSyncHolder) first;
                java.util.UUID episodeId = (java.util.UUID) second;
                return ((SegmentSyncSource) ((Lazy2) mediaSync.lazySource).getValue()).refreshEpisodes(episodeId, flag, it2);
            default:
                SettingsFragment fragment = (SettingsFragment) first;
                BoxModifierScope composable = (BoxModifierScope) second;
                Composer fragmentComposer = (Composer) composer;
                ((Integer) i).intValue();
                int flags4 = RecomposeScopeImplKt.updateChangedFlags(49);
                fragment.renderContent(flag, composable, fragmentComposer, flags4);
                return Unit.INSTANCE;
    /**
     * Always builds kind 2, the episode refresh for the given id and force flag.
     */
    public DispatchAction(MediaSyncHolder mediaSync, UUID episodeId, boolean force) {
        this.kind = 2;
        this.first = mediaSync;
        this.second = episodeId;
        this.flag = force;
    }

/*
 * The body that stood in DispatchAction.invoke under kind 3 (the restart of a media source selector), which no
 * project file constructs (the project builds kinds 0, the danmaku area option's restart, 1, the settings tile's,
 * and 2, the episode refresh), with the imports only it uses, moved here verbatim (NOTES 22). It stands on classes
 * the tree lacks. Kept out of the build (build/excluded.txt) as a leftover.
 */
package app.settings;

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

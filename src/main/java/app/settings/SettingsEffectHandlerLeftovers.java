/*
 * The former default body of SettingsEffectHandler.invoke, kind 3 (the details screen's episode results posted
 * under the tag episodes_update), with its constructor, moved here verbatim (NOTES 22): nothing constructs it, and
 * kind 1 is now the default. Kind 0 (the appearance screen's focus registration) went back to SettingsEffectHandler
 * in session 9. Kept out of the build (build/excluded.txt) as a leftover.
 */
package app.settings;

import android.widget.FrameLayout;
import androidx.recyclerview.widget.RecyclerView;
import app.episodes.EpisodeLoadResult;
import com.garretec.tv.ui.itemdetail.LocalDetailsActivity;
import kotlin.Unit;
import app.font.FontSettings;
import lists.ImmutableItems;
import lists.PersistentItems;

            default:
                {
                    // Episode results are posted through postUiUpdate under the tag
                    // episodes_update rather than applied here.
                    LocalDetailsActivity activity = (LocalDetailsActivity) registry;
                    FrameLayout layout = (FrameLayout) cards;
                    String primaryKey = (String) presets;
                    String secondaryKey = (String) fontSettings;
                    RecyclerView list = (RecyclerView) focusState;
                    EpisodeLoadResult result = (EpisodeLoadResult) o;
                    LocalDetailsActivity.postUiUpdate(layout, "episodes_update",
                            new EpisodesUpdateTask(activity, layout, result, primaryKey, this.enabled, secondaryKey, list));
                    return Unit.INSTANCE;
                }
    /**
     * Kind 3: registry holds the activity, cards the layout, presets and fontSettings the two
     * keys, and focusState the list.
     */
    public SettingsEffectHandler(LocalDetailsActivity activity, FrameLayout layout, String primaryKey, boolean enabled,
            String secondaryKey, RecyclerView list) {
        kind = 3;
        registry = activity;
        cards = layout;
        presets = primaryKey;
        this.enabled = enabled;
        fontSettings = secondaryKey;
        focusState = list;
    }

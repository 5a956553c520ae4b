/*
 * The body that stood in SettingsEffectHandler.invoke under kind 0 (the font list's focus restore), which no
 * project file constructs (the project builds kind 1, the settings grid's focus registration), with its
 * constructor and the imports only it uses, moved here verbatim (NOTES 22). It stands on classes the tree lacks.
 * Kept out of the build (build/excluded.txt) as a leftover. Also the former default, kind 3 (the details screen's
 * episode results posted under the tag episodes_update), with its constructor: nothing constructs it either, and
 * kind 1 is now the default.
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

            case 0:
                {
                    SettingsZoneRegistry zoneRegistry = (SettingsZoneRegistry) registry;
                    List cardList = (List) cards;
                    ImmutableItems presetItems = (ImmutableItems) presets;
                    FontSettings font = (FontSettings) fontSettings;
                    MutableState state = (MutableState) focusState;
                    DisposableEffectScope scope = (DisposableEffectScope) o;
                    boolean enabled = this.enabled;
                    // Registration needs both enabled and a registry. The disposable is returned
                    // either way and is handed both.
                    if (enabled && zoneRegistry != null) {
                        zoneRegistry.register("settings.appearance", new AppearanceFocusRestorer(scope, cardList, presetItems, font));
                    }
                    return new RegistrationDisposable(enabled, zoneRegistry, state, 0);
                }

    public SettingsEffectHandler(boolean enabled, SettingsZoneRegistry zoneRegistry, List cardList,
            PersistentItems presetItems, FontSettings font, MutableState state) {
        kind = 0;
        this.enabled = enabled;
        registry = zoneRegistry;
        cards = cardList;
        presets = presetItems;
        fontSettings = font;
        focusState = state;
    }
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

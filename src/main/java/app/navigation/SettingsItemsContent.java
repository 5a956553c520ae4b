/*
 * Each invoke reads the one MutableState and casts its value to the type the chosen kind expects:
 * a Function2 for kind 0, AutoPlayMode for 1 and 2, LocalizedText for 4, DanmakuSettings for 5,
 * ProgressSyncStatus for 6, and Boolean for every other kind. Kind 0 is not a composable body; it
 * passes both arguments straight to the function held in the state. Kinds 1 to 3, 7 to 14, 16 and
 * 18 give a boolean to MiscUtils.renderPanelContainer. Kinds 4 to 6, 15, 17, 19 and the default
 * turn the value into a label and draw it with TextStyles.StyledText. Because the state is read
 * inside the composable body, a change to it makes Compose run that body again.
 */
package app.navigation;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.MutableState;
import app.progress.ProgressSyncStatus;
import app.danmaku.DanmakuSettings;

import app.playback.AutoPlayMode;

import app.localization.LocalizedText;

import kotlin.jvm.functions.Function2;

import kotlin.Unit;

import pr.MiscUtils;

import app.ui.text.TextStyles;

import kotlin.ResultKt;

// Renders the value shown next to a settings row; kind selects the row. Each composable case
// only draws when the changed flags ask for it, otherwise it skips to the end of the group.
public final class SettingsItemsContent implements Function2 {
    public final int kind;
    /**
     * The held value's type must match what the current kind casts it to, or invoke throws
     * ClassCastException. For the Boolean kinds, a null value fails when unboxed.
     */
    public final MutableState valueProvider;

    public SettingsItemsContent(MutableState valueProvider, int kind) {
        this.kind = kind;
        this.valueProvider = valueProvider;
    }

    @Override
    public final Object invoke(Object a, Object b) {
        // Cases 0 to 19 are explicit. Any other kind, including a negative one, takes the trailer
        // label in the default branch.
        switch (kind) {
            case 0: {
                // For this kind both arguments are NavEntry objects, not a Composer and flags.
                // Whatever the held function returns is dropped in favour of Unit.
                NavEntry first = (NavEntry) a;
                NavEntry second = (NavEntry) b;
                ((Function2) valueProvider.getValue()).invoke(first, second);
                return Unit.INSTANCE;
            }
            case 1: {
                Composer composer = (Composer) a;
                // The Integer passed in by Compose is unboxed here, so a null second argument
                // would throw NullPointerException.
                int changed = (Integer) b;
                // Example: changed 2 makes (2 & 3) != 2 false, so the composer may skip; changed
                // 0, 1 or 3 makes it true and the body runs.
                if (composer.shouldExecute((changed & 3) != 2, changed & 1)) {
                    // The enum is compared by identity, so the panel gets true only when the mode
                    // is DISABLED. The trailing 0 is the panel's own changed word.
                    MiscUtils.renderPanelContainer((AutoPlayMode) valueProvider.getValue() == AutoPlayMode.DISABLED, null, null, 0L, 0L, composer, 0);
                } else {
                    composer.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }
            case 2: {
                Composer composer = (Composer) a;
                int changed = (Integer) b;
                // The second argument carries only the lowest bit of changed, the same bit the
                // restart lambdas in this package set before recalling a composable.
                if (composer.shouldExecute((changed & 3) != 2, changed & 1)) {
                    // Same as kind 1, except the panel gets true only when the mode is LAST_USER.
                    MiscUtils.renderPanelContainer((AutoPlayMode) valueProvider.getValue() == AutoPlayMode.LAST_USER, null, null, 0L, 0L, composer, 0);
                } else {
                    composer.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }
            case 3: {
                Composer composer = (Composer) a;
                int changed = (Integer) b;
                if (composer.shouldExecute((changed & 3) != 2, changed & 1)) {
                    // The Boolean is unboxed as is. Kinds 7 to 14, 16 and 18 repeat this exact
                    // body and differ only in which state the caller passes in.
                    MiscUtils.renderPanelContainer((Boolean) valueProvider.getValue(), null, null, 0L, 0L, composer, 0);
                } else {
                    composer.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }
            case 4: {
                Composer composer = (Composer) a;
                int changed = (Integer) b;
                if (composer.shouldExecute((changed & 3) != 2, changed & 1)) {
                    // The label comes from the resource id held in the LocalizedText, resolved
                    // through the composer. The defaults and trailing constants after the text are
                    // the same in every StyledText call in this class.
                    TextStyles.StyledText(ResultKt.stringResource(((LocalizedText) valueProvider.getValue()).textResId, composer), null, 0L, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null, null, composer, 0, 0, 131070);
                } else {
                    composer.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }
            case 5: {
                Composer composer = (Composer) a;
                int changed = (Integer) b;
                if (composer.shouldExecute((changed & 3) != 2, changed & 1)) {
                    // Chooses between two fixed literal labels on avoidSubtitleArea alone; no
                    // string resource is looked up for this kind.
                    String str = ((DanmakuSettings) valueProvider.getValue()).avoidSubtitleArea ? "\u5df2\u5f00\u542f" : "\u5df2\u5173\u95ed";
                    TextStyles.StyledText(str, null, 0L, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null, null, composer, 0, 0, 131070);
                } else {
                    composer.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }
            case 6: {
                Composer composer = (Composer) a;
                int changed = (Integer) b;
                if (composer.shouldExecute((changed & 3) != 2, changed & 1)) {
                    // Only localEnabled decides the label, picking the on or off resource before
                    // stringResource resolves it.
                    TextStyles.StyledText(ResultKt.stringResource(((ProgressSyncStatus) valueProvider.getValue()).localEnabled ? com.garretec.tv.R.string.progress_sync_on : com.garretec.tv.R.string.progress_sync_off, composer), null, 0L, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null, null, composer, 0, 0, 131070);
                } else {
                    composer.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }
            case 7: {
                Composer composer = (Composer) a;
                int changed = (Integer) b;
                if (composer.shouldExecute((changed & 3) != 2, changed & 1)) {
                    // Identical to kind 3.
                    MiscUtils.renderPanelContainer((Boolean) valueProvider.getValue(), null, null, 0L, 0L, composer, 0);
                } else {
                    composer.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }
            case 8: {
                Composer composer = (Composer) a;
                int changed = (Integer) b;
                if (composer.shouldExecute((changed & 3) != 2, changed & 1)) {
                    MiscUtils.renderPanelContainer((Boolean) valueProvider.getValue(), null, null, 0L, 0L, composer, 0);
                } else {
                    composer.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }
            case 9: {
                Composer composer = (Composer) a;
                int changed = (Integer) b;
                if (composer.shouldExecute((changed & 3) != 2, changed & 1)) {
                    // Identical to kind 3.
                    MiscUtils.renderPanelContainer((Boolean) valueProvider.getValue(), null, null, 0L, 0L, composer, 0);
                } else {
                    composer.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }
            case 10: {
                Composer composer = (Composer) a;
                int changed = (Integer) b;
                if (composer.shouldExecute((changed & 3) != 2, changed & 1)) {
                    MiscUtils.renderPanelContainer((Boolean) valueProvider.getValue(), null, null, 0L, 0L, composer, 0);
                } else {
                    composer.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }
            case 11: {
                Composer composer = (Composer) a;
                int changed = (Integer) b;
                if (composer.shouldExecute((changed & 3) != 2, changed & 1)) {
                    MiscUtils.renderPanelContainer((Boolean) valueProvider.getValue(), null, null, 0L, 0L, composer, 0);
                } else {
                    composer.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }
            case 12: {
                Composer composer = (Composer) a;
                int changed = (Integer) b;
                if (composer.shouldExecute((changed & 3) != 2, changed & 1)) {
                    MiscUtils.renderPanelContainer((Boolean) valueProvider.getValue(), null, null, 0L, 0L, composer, 0);
                } else {
                    composer.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }
            case 13: {
                Composer composer = (Composer) a;
                int changed = (Integer) b;
                if (composer.shouldExecute((changed & 3) != 2, changed & 1)) {
                    MiscUtils.renderPanelContainer((Boolean) valueProvider.getValue(), null, null, 0L, 0L, composer, 0);
                } else {
                    composer.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }
            case 14: {
                Composer composer = (Composer) a;
                int changed = (Integer) b;
                if (composer.shouldExecute((changed & 3) != 2, changed & 1)) {
                    MiscUtils.renderPanelContainer((Boolean) valueProvider.getValue(), null, null, 0L, 0L, composer, 0);
                } else {
                    composer.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }
            case 15: {
                Composer composer = (Composer) a;
                int changed = (Integer) b;
                if (composer.shouldExecute((changed & 3) != 2, changed & 1)) {
                    if ((Boolean) valueProvider.getValue()) {
                        // Each branch opens its own replaceable group with a distinct key, so
                        // flipping the value swaps one group for the other instead of reusing the
                        // slot. Every start must be matched by the endReplaceableGroup below
                        // before the branch ends.
                        composer.startReplaceableGroup(2137605514);
                        TextStyles.StyledText(ResultKt.stringResource(com.garretec.tv.R.string.pref_crash_reports_enabled, composer), null, 0L, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null, null, composer, 0, 0, 131070);
                        composer.endReplaceableGroup();
                    } else {
                        composer.startReplaceableGroup(2137680937);
                        TextStyles.StyledText(ResultKt.stringResource(com.garretec.tv.R.string.pref_crash_reports_disabled, composer), null, 0L, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null, null, composer, 0, 0, 131070);
                        composer.endReplaceableGroup();
                    }
                } else {
                    // Reached only when shouldExecute returns false, so the label drawn earlier
                    // for this group is kept.
                    composer.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }
            case 16: {
                Composer composer = (Composer) a;
                int changed = (Integer) b;
                if (composer.shouldExecute((changed & 3) != 2, changed & 1)) {
                    MiscUtils.renderPanelContainer((Boolean) valueProvider.getValue(), null, null, 0L, 0L, composer, 0);
                } else {
                    composer.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }
            case 17: {
                Composer composer = (Composer) a;
                int changed = (Integer) b;
                if (composer.shouldExecute((changed & 3) != 2, changed & 1)) {
                    if ((Boolean) valueProvider.getValue()) {
                        // Same two-group pattern as kind 15, with its own keys and the log-report
                        // resources.
                        composer.startReplaceableGroup(436262397);
                        TextStyles.StyledText(ResultKt.stringResource(com.garretec.tv.R.string.pref_crash_report_logs_enabled, composer), null, 0L, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null, null, composer, 0, 0, 131070);
                        composer.endReplaceableGroup();
                    } else {
                        composer.startReplaceableGroup(436341788);
                        TextStyles.StyledText(ResultKt.stringResource(com.garretec.tv.R.string.pref_crash_report_logs_disabled, composer), null, 0L, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null, null, composer, 0, 0, 131070);
                        composer.endReplaceableGroup();
                    }
                } else {
                    composer.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }
            case 18: {
                Composer composer = (Composer) a;
                int changed = (Integer) b;
                if (composer.shouldExecute((changed & 3) != 2, changed & 1)) {
                    // Identical to kind 3.
                    MiscUtils.renderPanelContainer((Boolean) valueProvider.getValue(), null, null, 0L, 0L, composer, 0);
                } else {
                    composer.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }
            case 19: {
                Composer composer = (Composer) a;
                int changed = (Integer) b;
                if (composer.shouldExecute((changed & 3) != 2, changed & 1)) {
                    // Picks between two fixed literal labels on the boolean, the longer one when
                    // it is true; no resource lookup happens here.
                    String label = ((Boolean) valueProvider.getValue()).booleanValue()
                            ? "\u5df2\u5f00\u542f \u00b7 \u64ad\u5b8c 5 \u79d2\u540e\u81ea\u52a8\u64ad\u653e\u4e0b\u4e00\u96c6"
                            : "\u5df2\u5173\u95ed";
                    TextStyles.StyledText(label, null, 0L, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null, null, composer, 0, 0, 131070);
                } else {
                    composer.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }
            default: {
                Composer composer = (Composer) a;
                int changed = (Integer) b;
                if (composer.shouldExecute((changed & 3) != 2, changed & 1)) {
                    // Only the resource id is chosen here; stringResource then resolves it through
                    // the composer.
                    int labelRes = ((Boolean) valueProvider.getValue()).booleanValue()
                            ? com.garretec.tv.R.string.settings_detail_hero_trailer_on
                            : com.garretec.tv.R.string.settings_detail_hero_trailer_off;
                    TextStyles.StyledText(ResultKt.stringResource(labelRes, composer), null, 0L, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null, null, composer, 0, 0, 131070);
                } else {
                    // Skips the whole group, so the trailer label shown before stays in place.
                    composer.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }
        }
    }
}

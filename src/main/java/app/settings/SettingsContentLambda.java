/*
 * Renders the trailing content of settings rows as Compose slot lambdas. caseIndex chooses both
 * which row is drawn and what type the shared state value must hold. Most cases take the Composer
 * and the changed-flags int, skip when Compose allows it, and otherwise draw a caption from the
 * state or a selection indicator. Case 16 differs: it is not composable and forwards two
 * RouteContext arguments to a Function2 held in the state. A caseIndex paired with a state of the
 * wrong value type fails with a ClassCastException when the lambda runs.
 */
package app.settings;

import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.Composer;
import kotlin.jvm.functions.Function2;
import pr.MiscUtils;
import app.progress.ProgressSyncStatus;
import app.auth.AutoSignInMode;
import app.theme2.TextComponents;
import app.navigation.RouteContext;
import androidx.compose.ui.res.StringResources_androidKt;
import com.garretec.tv.R;
import danmaku.DanmakuSettings;
import kotlin.Unit;

public final class SettingsContentLambda implements Function2 {
    /**
     * Fixed at construction and checked on every invocation, so one instance always renders the
     * same row.
     */
    public final int caseIndex;
    /**
     * Read through State inside the body, so each run sees the current value, not one captured
     * when the lambda was built.
     */
    public final androidx.compose.runtime.State state;

    public SettingsContentLambda(androidx.compose.runtime.State state, int caseIndex) {
        this.caseIndex = caseIndex;
        this.state = state;
    }

    @Override // app.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        // Any index above 19 takes case 19's body (the former default, a ServerInfo label, is
        // in SettingsContentLambdaLeftovers): TwoCaptureComposeLambda kind 2 passes 20 with a Boolean state.
        switch (this.caseIndex) {
            // State must hold DanmakuSettings; only avoidSubtitleArea is shown.
            case 0: {
                Composer composer = (Composer) obj;
                int intValue = ((Number) obj2).intValue();
                // (intValue & 3) != 2 is false only when the low two bits of the changed flags are
                // exactly 2. For example, flags 2 pass false, letting shouldExecute skip the body,
                // while flags 3 pass true.
                if (composer.shouldExecute((intValue & 3) != 2, intValue & 1)) {
                    // Fixed Chinese on/off literals are used here, not string resources.
                    TextComponents.caption(((DanmakuSettings) this.state.getValue()).avoidSubtitleArea ? "已开启" : "已关闭", null, 0L, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null, null, composer, 0, 0, 131070);
                } else {
                    // Skipping keeps the previously emitted group in place, so the caption stays
                    // as last drawn.
                    composer.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }
            // State must hold ProgressSyncStatus; only localEnabled is read.
            case 1: {
                Composer composer = (Composer) obj;
                int intValue = ((Number) obj2).intValue();
                if (!composer.shouldExecute((intValue & 3) != 2, intValue & 1)) {
                    composer.skipToGroupEnd();
                } else {
                    // The resource id is chosen from localEnabled first and then resolved, so both
                    // branches share one stringResource call.
                    String label = StringResources_androidKt.stringResource(((ProgressSyncStatus) this.state.getValue()).localEnabled ? R.string.progress_sync_on : R.string.progress_sync_off, composer, 0);
                    TextComponents.caption(label, null, 0L, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null, null, composer, 0, 0, 131070);
                }
                return Unit.INSTANCE;
            }
            // Cases 2–9, 11, 13 and 19 share this body: the Boolean state value becomes the
            // indicator's selected flag, and a non-Boolean state throws on the cast.
            case 2: {
                Composer composer = (Composer) obj;
                int intValue = ((Number) obj2).intValue();
                if (!composer.shouldExecute((intValue & 3) != 2, intValue & 1)) {
                    composer.skipToGroupEnd();
                } else {
                    // Only the selected flag is passed; the remaining arguments are left as null
                    // or zero.
                    MiscUtils.selectionIndicator(((Boolean) this.state.getValue()).booleanValue(), null, null, 0L, 0L, composer, 0);
                }
                return Unit.INSTANCE;
            }
            case 3: {
                Composer composer = (Composer) obj;
                int intValue = ((Number) obj2).intValue();
                if (!composer.shouldExecute((intValue & 3) != 2, intValue & 1)) {
                    composer.skipToGroupEnd();
                } else {
                    MiscUtils.selectionIndicator(((Boolean) this.state.getValue()).booleanValue(), null, null, 0L, 0L, composer, 0);
                }
                return Unit.INSTANCE;
            }
            case 4: {
                Composer composer = (Composer) obj;
                int intValue = ((Number) obj2).intValue();
                if (!composer.shouldExecute((intValue & 3) != 2, intValue & 1)) {
                    composer.skipToGroupEnd();
                } else {
                    MiscUtils.selectionIndicator(((Boolean) this.state.getValue()).booleanValue(), null, null, 0L, 0L, composer, 0);
                }
                return Unit.INSTANCE;
            }
            case 5: {
                Composer composer = (Composer) obj;
                int intValue = ((Number) obj2).intValue();
                if (!composer.shouldExecute((intValue & 3) != 2, intValue & 1)) {
                    composer.skipToGroupEnd();
                } else {
                    MiscUtils.selectionIndicator(((Boolean) this.state.getValue()).booleanValue(), null, null, 0L, 0L, composer, 0);
                }
                return Unit.INSTANCE;
            }
            case 6: {
                Composer composer = (Composer) obj;
                int intValue = ((Number) obj2).intValue();
                if (!composer.shouldExecute((intValue & 3) != 2, intValue & 1)) {
                    composer.skipToGroupEnd();
                } else {
                    MiscUtils.selectionIndicator(((Boolean) this.state.getValue()).booleanValue(), null, null, 0L, 0L, composer, 0);
                }
                return Unit.INSTANCE;
            }
            case 7: {
                Composer composer = (Composer) obj;
                int intValue = ((Number) obj2).intValue();
                if (!composer.shouldExecute((intValue & 3) != 2, intValue & 1)) {
                    composer.skipToGroupEnd();
                } else {
                    MiscUtils.selectionIndicator(((Boolean) this.state.getValue()).booleanValue(), null, null, 0L, 0L, composer, 0);
                }
                return Unit.INSTANCE;
            }
            case 8: {
                Composer composer = (Composer) obj;
                int intValue = ((Number) obj2).intValue();
                if (!composer.shouldExecute((intValue & 3) != 2, intValue & 1)) {
                    composer.skipToGroupEnd();
                } else {
                    MiscUtils.selectionIndicator(((Boolean) this.state.getValue()).booleanValue(), null, null, 0L, 0L, composer, 0);
                }
                return Unit.INSTANCE;
            }
            case 9: {
                Composer composer = (Composer) obj;
                int intValue = ((Number) obj2).intValue();
                if (!composer.shouldExecute((intValue & 3) != 2, intValue & 1)) {
                    composer.skipToGroupEnd();
                } else {
                    MiscUtils.selectionIndicator(((Boolean) this.state.getValue()).booleanValue(), null, null, 0L, 0L, composer, 0);
                }
                return Unit.INSTANCE;
            }
            // Boolean state shown as enabled/disabled crash-report captions.
            case 10: {
                Composer composer = (Composer) obj;
                int intValue = ((Number) obj2).intValue();
                if (!composer.shouldExecute((intValue & 3) != 2, intValue & 1)) {
                    composer.skipToGroupEnd();
                } else if (((Boolean) this.state.getValue()).booleanValue()) {
                    // Each branch opens a replace group with its own key, so toggling the state
                    // swaps the whole group instead of reusing the other branch's slots.
                    composer.startReplaceGroup(2137605514);
                    TextComponents.caption(StringResources_androidKt.stringResource(R.string.pref_crash_reports_enabled, composer, 0), null, 0L, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null, null, composer, 0, 0, 131070);
                    composer.endReplaceGroup();
                } else {
                    // Different key from the enabled branch above; the two keys must stay distinct
                    // for that swap to happen.
                    composer.startReplaceGroup(2137680937);
                    TextComponents.caption(StringResources_androidKt.stringResource(R.string.pref_crash_reports_disabled, composer, 0), null, 0L, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null, null, composer, 0, 0, 131070);
                    composer.endReplaceGroup();
                }
                return Unit.INSTANCE;
            }
            case 11: {
                Composer composer = (Composer) obj;
                int intValue = ((Number) obj2).intValue();
                if (!composer.shouldExecute((intValue & 3) != 2, intValue & 1)) {
                    composer.skipToGroupEnd();
                } else {
                    MiscUtils.selectionIndicator(((Boolean) this.state.getValue()).booleanValue(), null, null, 0L, 0L, composer, 0);
                }
                return Unit.INSTANCE;
            }
            // Same pattern as case 10, with the crash-report-log strings and their own pair of
            // group keys.
            case 12: {
                Composer composer = (Composer) obj;
                int intValue = ((Number) obj2).intValue();
                if (!composer.shouldExecute((intValue & 3) != 2, intValue & 1)) {
                    composer.skipToGroupEnd();
                } else if (((Boolean) this.state.getValue()).booleanValue()) {
                    // Keys differ from those in case 10, so the two rows' groups cannot be
                    // confused.
                    composer.startReplaceGroup(436262397);
                    TextComponents.caption(StringResources_androidKt.stringResource(R.string.pref_crash_report_logs_enabled, composer, 0), null, 0L, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null, null, composer, 0, 0, 131070);
                    composer.endReplaceGroup();
                } else {
                    composer.startReplaceGroup(436341788);
                    TextComponents.caption(StringResources_androidKt.stringResource(R.string.pref_crash_report_logs_disabled, composer, 0), null, 0L, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null, null, composer, 0, 0, 131070);
                    composer.endReplaceGroup();
                }
                return Unit.INSTANCE;
            }
            case 13: {
                Composer composer = (Composer) obj;
                int intValue = ((Number) obj2).intValue();
                if (!composer.shouldExecute((intValue & 3) != 2, intValue & 1)) {
                    composer.skipToGroupEnd();
                } else {
                    MiscUtils.selectionIndicator(((Boolean) this.state.getValue()).booleanValue(), null, null, 0L, 0L, composer, 0);
                }
                return Unit.INSTANCE;
            }
            // Boolean state; the enabled caption also states that the next episode plays 5 seconds
            // after the current one ends.
            case 14: {
                Composer composer = (Composer) obj;
                int intValue = ((Number) obj2).intValue();
                if (!composer.shouldExecute((intValue & 3) != 2, intValue & 1)) {
                    composer.skipToGroupEnd();
                } else {
                    TextComponents.caption(((Boolean) this.state.getValue()).booleanValue() ? "已开启 · 播完 5 秒后自动播放下一集" : "已关闭", null, 0L, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null, null, composer, 0, 0, 131070);
                }
                return Unit.INSTANCE;
            }
            // Boolean state picks between the hero-trailer on and off string resources.
            case 15: {
                Composer composer = (Composer) obj;
                int intValue = ((Number) obj2).intValue();
                if (!composer.shouldExecute((intValue & 3) != 2, intValue & 1)) {
                    composer.skipToGroupEnd();
                } else {
                    TextComponents.caption(StringResources_androidKt.stringResource(((Boolean) this.state.getValue()).booleanValue() ? R.string.settings_detail_hero_trailer_on : R.string.settings_detail_hero_trailer_off, composer, 0), null, 0L, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null, null, composer, 0, 0, 131070);
                }
                return Unit.INSTANCE;
            }
            // State must hold a Function2, and the two arguments must both be RouteContext; no
            // Composer is involved, so there is no skip check.
            case 16:
                ((Function2) this.state.getValue()).invoke((RouteContext) obj, (RouteContext) obj2);
                return Unit.INSTANCE;
            // Cases 17 and 18 form a choice on AutoSignInMode: each indicator is selected only
            // when the state equals its own mode.
            case 17: {
                Composer composer = (Composer) obj;
                int intValue = ((Number) obj2).intValue();
                if (!composer.shouldExecute((intValue & 3) != 2, intValue & 1)) {
                    composer.skipToGroupEnd();
                } else {
                    // Selected only for DISABLED, so any other mode, including LAST_USER, leaves
                    // this indicator unselected.
                    MiscUtils.selectionIndicator((AutoSignInMode) this.state.getValue() == AutoSignInMode.DISABLED, null, null, 0L, 0L, composer, 0);
                }
                return Unit.INSTANCE;
            }
            case 18: {
                Composer composer = (Composer) obj;
                int intValue = ((Number) obj2).intValue();
                if (!composer.shouldExecute((intValue & 3) != 2, intValue & 1)) {
                    composer.skipToGroupEnd();
                } else {
                    // Selected only for LAST_USER; if the state holds neither DISABLED nor
                    // LAST_USER, both rows show unselected.
                    MiscUtils.selectionIndicator((AutoSignInMode) this.state.getValue() == AutoSignInMode.LAST_USER, null, null, 0L, 0L, composer, 0);
                }
                return Unit.INSTANCE;
            }
            default:
            case 19: {
                Composer composer = (Composer) obj;
                int intValue = ((Number) obj2).intValue();
                if (!composer.shouldExecute((intValue & 3) != 2, intValue & 1)) {
                    composer.skipToGroupEnd();
                } else {
                    // Same Boolean indicator as case 2, so a caseIndex above 19 also needs a
                    // Boolean state.
                    MiscUtils.selectionIndicator(((Boolean) this.state.getValue()).booleanValue(), null, null, 0L, 0L, composer, 0);
                }
                return Unit.INSTANCE;
            }
        }
    }
}

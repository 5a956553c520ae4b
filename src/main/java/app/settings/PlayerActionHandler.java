/*
 * Holds up to thirty small Compose content bodies for the settings screens, selected by an integer
 * fixed at construction, which a caller passes where a two-argument composable lambda is expected.
 * Each call receives the current Composer and the changed-flags integer and always returns
 * Unit.INSTANCE. Cases 0 through 25 render one caption line through TextComponents.caption, using
 * either a localized string resource or a fixed literal. They first ask the composer whether they
 * may skip. The remaining cases delegate to larger settings screens without that skip check. No
 * state is shared between instances or calls beyond the immutable case number.
 */
package app.settings;

import kotlin.Unit;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.Composer;
import com.garretec.tv.R;
import androidx.compose.ui.res.StringResources_androidKt;
import app.theme2.TextComponents;
import java.util.Locale;
import kotlin.jvm.functions.Function2;

/**
 * Composable content lambdas for the settings screens; {@link #caseId} selects which one runs.
 */
public final class PlayerActionHandler implements Function2 {
    /**
     * Chooses which branch of invoke runs, and never changes after construction. Values 0 through
     * 28 have their own branches; any other value, negative ones included, falls through to the
     * default branch.
     */
    public final int caseId;

    /**
     * Builds a body whose branch is the given case number. Nothing checks the range, so an
     * out-of-range number quietly selects the default branch.
     */
    public PlayerActionHandler(int i) {
        // Copied once; because the field is final, one instance always renders the same content on
        // every recomposition.
        this.caseId = i;
    }

    /**
     * The first argument must be a Composer and the second a boxed Integer; other types fail with
     * ClassCastException at the casts. In cases 0 through 25 a null second argument fails with
     * NullPointerException when it is unboxed. Cases 26 and up never read the second argument, so
     * for them it may be anything.
     */
    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        // Each branch returns on its own, so there is no fall-through between cases even though no
        // break statements appear.
        switch (this.caseId) {
            // Cases 0 through 25 share one shape: cast, unbox the flags, ask shouldExecute, then
            // emit a single caption. Only the text source and the flag passed after the composer
            // differ between them.
            case 0:
                Composer composer = (Composer) composerArg;
                // Only the low two bits of this value are read below: bit 0 is passed on as is,
                // and both bits together decide whether anything changed.
                int changed = (Integer) changedArg;
                // Skip recomposition when nothing has changed.
                if (!composer.shouldExecute((changed & 3) != 2, changed & 1)) {
                    // When skipping, the composer must be told to jump over this group so the
                    // caption emitted on the previous pass stays in place. Returning without this
                    // call would leave the group's contents unvisited.
                    composer.skipToGroupEnd();
                    return Unit.INSTANCE;
                }
                // The string is resolved through the composer, so it follows the current
                // configuration's language. The trailing arguments are identical across all
                // resource-based cases; a caption needing different styling would need its own
                // arguments here rather than a shared helper.
                TextComponents.caption(StringResources_androidKt.stringResource(R.string.garretec_account_sign_out, composer, 0), null, 0L, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null, null, composer, 0, 0, 131070);
                return Unit.INSTANCE;
            case 1:
                Composer composer2 = (Composer) composerArg;
                int changed2 = (Integer) changedArg;
                // Worked example: changed2 = 2 gives (2 & 3) != 2 false and 2 & 1 = 0, so the
                // composer may skip. changed2 = 0 or 3 make the first argument true, and the
                // caption is emitted again.
                if (!composer2.shouldExecute((changed2 & 3) != 2, changed2 & 1)) {
                    composer2.skipToGroupEnd();
                    return Unit.INSTANCE;
                }
                TextComponents.caption(StringResources_androidKt.stringResource(R.string.garretec_account_refresh, composer2, 0), null, 0L, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null, null, composer2, 0, 0, 131070);
                return Unit.INSTANCE;
            case 2:
                Composer composer3 = (Composer) composerArg;
                int changed3 = (Integer) changedArg;
                if (!composer3.shouldExecute((changed3 & 3) != 2, changed3 & 1)) {
                    composer3.skipToGroupEnd();
                    return Unit.INSTANCE;
                }
                TextComponents.caption(StringResources_androidKt.stringResource(R.string.garretec_account_cancel, composer3, 0), null, 0L, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null, null, composer3, 0, 0, 131070);
                return Unit.INSTANCE;
            case 3:
                Composer composer4 = (Composer) composerArg;
                int changed4 = (Integer) changedArg;
                if (!composer4.shouldExecute((changed4 & 3) != 2, changed4 & 1)) {
                    composer4.skipToGroupEnd();
                    return Unit.INSTANCE;
                }
                // The telemetry category title shares the plain caption styling with the other
                // labels; nothing here sets a heading style.
                TextComponents.caption(StringResources_androidKt.stringResource(R.string.pref_telemetry_category, composer4, 0), null, 0L, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null, null, composer4, 0, 0, 131070);
                return Unit.INSTANCE;
            case 4:
                Composer composer5 = (Composer) composerArg;
                int changed5 = (Integer) changedArg;
                if (!composer5.shouldExecute((changed5 & 3) != 2, changed5 & 1)) {
                    composer5.skipToGroupEnd();
                    return Unit.INSTANCE;
                }
                // Uppercasing with Locale.ROOT keeps the result independent of the device locale.
                // For example, under a Turkish locale the default toUpperCase would turn a
                // lowercase i into a dotted capital instead of I.
                String upperCase = StringResources_androidKt.stringResource(R.string.settings, composer5, 0).toUpperCase(Locale.ROOT);
                TextComponents.caption(upperCase, null, 0L, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null, null, composer5, 0, 0, 131070);
                return Unit.INSTANCE;
            case 5:
                Composer composer6 = (Composer) composerArg;
                int changed6 = (Integer) changedArg;
                if (!composer6.shouldExecute((changed6 & 3) != 2, changed6 & 1)) {
                    composer6.skipToGroupEnd();
                    return Unit.INSTANCE;
                }
                TextComponents.caption(StringResources_androidKt.stringResource(R.string.pref_telemetry_description, composer6, 0), null, 0L, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null, null, composer6, 0, 0, 131070);
                return Unit.INSTANCE;
            case 6:
                Composer composer7 = (Composer) composerArg;
                int changed7 = (Integer) changedArg;
                if (!composer7.shouldExecute((changed7 & 3) != 2, changed7 & 1)) {
                    composer7.skipToGroupEnd();
                    return Unit.INSTANCE;
                }
                TextComponents.caption(StringResources_androidKt.stringResource(R.string.pref_crash_reports, composer7, 0), null, 0L, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null, null, composer7, 0, 0, 131070);
                return Unit.INSTANCE;
            case 7:
                Composer composer8 = (Composer) composerArg;
                int changed8 = (Integer) changedArg;
                if (!composer8.shouldExecute((changed8 & 3) != 2, changed8 & 1)) {
                    composer8.skipToGroupEnd();
                    return Unit.INSTANCE;
                }
                TextComponents.caption(StringResources_androidKt.stringResource(R.string.pref_crash_report_logs, composer8, 0), null, 0L, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null, null, composer8, 0, 0, 131070);
                return Unit.INSTANCE;
            case 8:
                Composer composer9 = (Composer) composerArg;
                int changed9 = (Integer) changedArg;
                if (!composer9.shouldExecute((changed9 & 3) != 2, changed9 & 1)) {
                    composer9.skipToGroupEnd();
                    return Unit.INSTANCE;
                }
                // The literal-text cases pass 6 in the slot right after the composer, where
                // resource-based cases pass 0. That value is handed to TextComponents.caption
                // unchanged.
                TextComponents.caption("跳过片头片尾", null, 0L, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null, null, composer9, 6, 0, 131070);
                return Unit.INSTANCE;
            case 9:
                Composer composer10 = (Composer) composerArg;
                int changed10 = (Integer) changedArg;
                if (!composer10.shouldExecute((changed10 & 3) != 2, changed10 & 1)) {
                    composer10.skipToGroupEnd();
                    return Unit.INSTANCE;
                }
                // Back to a resource-based caption, so this text follows the device language,
                // unlike the fixed literal captions around it.
                TextComponents.caption(StringResources_androidKt.stringResource(R.string.settings_detail_hero_trailer_description, composer10, 0), null, 0L, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null, null, composer10, 0, 0, 131070);
                return Unit.INSTANCE;
            case 10:
                Composer composer11 = (Composer) composerArg;
                int changed11 = (Integer) changedArg;
                if (!composer11.shouldExecute((changed11 & 3) != 2, changed11 & 1)) {
                    composer11.skipToGroupEnd();
                    return Unit.INSTANCE;
                }
                // This longer explanatory line goes through the same caption call as the short
                // labels, so wrapping and size come from whatever defaults TextComponents.caption
                // applies.
                TextComponents.caption("数据来自 IntroDB，需要已识别的剧集、季号和集号。暂无数据时继续正常播放。", null, 0L, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null, null, composer11, 6, 0, 131070);
                return Unit.INSTANCE;
            case 11:
                Composer composer12 = (Composer) composerArg;
                int changed12 = (Integer) changedArg;
                if (!composer12.shouldExecute((changed12 & 3) != 2, changed12 & 1)) {
                    composer12.skipToGroupEnd();
                    return Unit.INSTANCE;
                }
                // The caption is a fixed literal, so it is not looked up from resources and does
                // not change with the device language.
                TextComponents.caption("启用跳过片头片尾", null, 0L, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null, null, composer12, 6, 0, 131070);
                return Unit.INSTANCE;
            case 12:
                Composer composer13 = (Composer) composerArg;
                int changed13 = (Integer) changedArg;
                if (!composer13.shouldExecute((changed13 & 3) != 2, changed13 & 1)) {
                    composer13.skipToGroupEnd();
                    return Unit.INSTANCE;
                }
                TextComponents.caption("片头行为", null, 0L, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null, null, composer13, 6, 0, 131070);
                return Unit.INSTANCE;
            case 13:
                Composer composer14 = (Composer) composerArg;
                int changed14 = (Integer) changedArg;
                if (!composer14.shouldExecute((changed14 & 3) != 2, changed14 & 1)) {
                    composer14.skipToGroupEnd();
                    return Unit.INSTANCE;
                }
                TextComponents.caption("片尾行为", null, 0L, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null, null, composer14, 6, 0, 131070);
                return Unit.INSTANCE;
            case 14:
                Composer composer15 = (Composer) composerArg;
                int changed15 = (Integer) changedArg;
                if (!composer15.shouldExecute((changed15 & 3) != 2, changed15 & 1)) {
                    composer15.skipToGroupEnd();
                    return Unit.INSTANCE;
                }
                TextComponents.caption("自动跳过延迟", null, 0L, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null, null, composer15, 6, 0, 131070);
                return Unit.INSTANCE;
            case 15:
                Composer composer16 = (Composer) composerArg;
                int changed16 = (Integer) changedArg;
                if (!composer16.shouldExecute((changed16 & 3) != 2, changed16 & 1)) {
                    composer16.skipToGroupEnd();
                    return Unit.INSTANCE;
                }
                // The arrow character is part of the literal and is passed through as text; no
                // icon or special glyph handling happens here.
                TextComponents.caption("播放时按 ↑ 选中跳过按钮，确定执行；倒计时中确定取消自动跳过。", null, 0L, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null, null, composer16, 6, 0, 131070);
                return Unit.INSTANCE;
            case 16:
                Composer composer17 = (Composer) composerArg;
                int changed17 = (Integer) changedArg;
                if (!composer17.shouldExecute((changed17 & 3) != 2, changed17 & 1)) {
                    composer17.skipToGroupEnd();
                    return Unit.INSTANCE;
                }
                TextComponents.caption("连续播放", null, 0L, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null, null, composer17, 6, 0, 131070);
                return Unit.INSTANCE;
            case 17:
                Composer composer18 = (Composer) composerArg;
                int changed18 = (Integer) changedArg;
                if (!composer18.shouldExecute((changed18 & 3) != 2, changed18 & 1)) {
                    composer18.skipToGroupEnd();
                    return Unit.INSTANCE;
                }
                // Like the other literal cases, this text is fixed in code, so changing it means
                // editing this line rather than a resource file.
                TextComponents.caption("自动播放下一集", null, 0L, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null, null, composer18, 6, 0, 131070);
                return Unit.INSTANCE;
            case 18:
                Composer composer19 = (Composer) composerArg;
                int changed19 = (Integer) changedArg;
                if (!composer19.shouldExecute((changed19 & 3) != 2, changed19 & 1)) {
                    composer19.skipToGroupEnd();
                    return Unit.INSTANCE;
                }
                // Resource-based again, and it passes 0 after the composer like every other
                // stringResource case.
                TextComponents.caption(StringResources_androidKt.stringResource(R.string.settings_detail_hero_trailer, composer19, 0), null, 0L, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null, null, composer19, 0, 0, 131070);
                return Unit.INSTANCE;
            case 19:
                Composer composer20 = (Composer) composerArg;
                int changed20 = (Integer) changedArg;
                if (!composer20.shouldExecute((changed20 & 3) != 2, changed20 & 1)) {
                    composer20.skipToGroupEnd();
                    return Unit.INSTANCE;
                }
                TextComponents.caption(StringResources_androidKt.stringResource(R.string.settings_subtitle_label, composer20, 0), null, 0L, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null, null, composer20, 0, 0, 131070);
                return Unit.INSTANCE;
            case 20:
                Composer composer21 = (Composer) composerArg;
                int changed21 = (Integer) changedArg;
                if (!composer21.shouldExecute((changed21 & 3) != 2, changed21 & 1)) {
                    composer21.skipToGroupEnd();
                    return Unit.INSTANCE;
                }
                // Cases 20 through 25 label the individual subtitle options. Each is still a
                // separate caption body selected by its own case number.
                TextComponents.caption(StringResources_androidKt.stringResource(R.string.subtitle_settings_size, composer21, 0), null, 0L, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null, null, composer21, 0, 0, 131070);
                return Unit.INSTANCE;
            case 21:
                Composer composer22 = (Composer) composerArg;
                int changed22 = (Integer) changedArg;
                if (!composer22.shouldExecute((changed22 & 3) != 2, changed22 & 1)) {
                    composer22.skipToGroupEnd();
                    return Unit.INSTANCE;
                }
                TextComponents.caption(StringResources_androidKt.stringResource(R.string.subtitle_settings_position, composer22, 0), null, 0L, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null, null, composer22, 0, 0, 131070);
                return Unit.INSTANCE;
            case 22:
                Composer composer23 = (Composer) composerArg;
                int changed23 = (Integer) changedArg;
                if (!composer23.shouldExecute((changed23 & 3) != 2, changed23 & 1)) {
                    composer23.skipToGroupEnd();
                    return Unit.INSTANCE;
                }
                TextComponents.caption(StringResources_androidKt.stringResource(R.string.subtitle_settings_text_color, composer23, 0), null, 0L, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null, null, composer23, 0, 0, 131070);
                return Unit.INSTANCE;
            case 23:
                Composer composer24 = (Composer) composerArg;
                int changed24 = (Integer) changedArg;
                if (!composer24.shouldExecute((changed24 & 3) != 2, changed24 & 1)) {
                    composer24.skipToGroupEnd();
                    return Unit.INSTANCE;
                }
                TextComponents.caption(StringResources_androidKt.stringResource(R.string.subtitle_settings_outline_color, composer24, 0), null, 0L, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null, null, composer24, 0, 0, 131070);
                return Unit.INSTANCE;
            case 24:
                Composer composer25 = (Composer) composerArg;
                int changed25 = (Integer) changedArg;
                if (!composer25.shouldExecute((changed25 & 3) != 2, changed25 & 1)) {
                    composer25.skipToGroupEnd();
                    return Unit.INSTANCE;
                }
                TextComponents.caption(StringResources_androidKt.stringResource(R.string.subtitle_settings_background, composer25, 0), null, 0L, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null, null, composer25, 0, 0, 131070);
                return Unit.INSTANCE;
            case 25:
                Composer composer26 = (Composer) composerArg;
                int changed26 = (Integer) changedArg;
                if (!composer26.shouldExecute((changed26 & 3) != 2, changed26 & 1)) {
                    composer26.skipToGroupEnd();
                    return Unit.INSTANCE;
                }
                TextComponents.caption(StringResources_androidKt.stringResource(R.string.subtitle_settings_reset, composer26, 0), null, 0L, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null, null, composer26, 0, 0, 131070);
                return Unit.INSTANCE;
            case 26:
                Composer composer27 = (Composer) composerArg;
                // From here on there is no shouldExecute check; the called screen makes its own
                // skip decision. The flags passed are computed from the constant 1 by
                // updateChangedFlags, not taken from changedArg.
                DanmakuSettingsKt.DanmakuSettingsContent(RecomposeScopeImplKt.updateChangedFlags(1), composer27);
                return Unit.INSTANCE;
            case 27:
                Composer composer28 = (Composer) composerArg;
                // Cases 27 and 28 make the same call, so either case number produces the same
                // sync-status content.
                SettingsComposables.renderSyncStatus(RecomposeScopeImplKt.updateChangedFlags(1), composer28);
                return Unit.INSTANCE;
            case 28:
                Composer composer29 = (Composer) composerArg;
                // Same call as case 27; a change meant for only one of these two case numbers has
                // to be made in its own branch.
                SettingsComposables.renderSyncStatus(RecomposeScopeImplKt.updateChangedFlags(1), composer29);
                return Unit.INSTANCE;
            // Catches every case number not listed above, so the appearance screen is what an
            // unexpected number produces, rather than an exception.
            default:
                Composer composer30 = (Composer) composerArg;
                AppearanceSettings.AppearanceScreen(RecomposeScopeImplKt.updateChangedFlags(1), composer30);
                return Unit.INSTANCE;
        }
    }

    /**
     * The first argument is ignored; the case number comes only from the second. new
     * PlayerActionHandler(5, 2) therefore behaves like new PlayerActionHandler(2).
     */
    public PlayerActionHandler(int unused, int caseId) {
        this.caseId = caseId;
    }
}

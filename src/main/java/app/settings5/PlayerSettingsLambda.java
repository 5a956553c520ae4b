/*
 * Bundles many small two-argument functions behind one Function2, chosen by the index given at
 * construction. Indexes 0 to 4 draw a subtitle-settings caption from string resources. Indexes 5
 * to 16 call a settings composable again, which is how restart blocks such as the one set in
 * SettingsScreenHost.show with index 14 recompose their screen. Indexes 17 and 18 return the
 * character at a position of a CharSequence or of a TextMatch's text, and any other index returns
 * its first argument plus one.
 */
package app.settings5;

import kotlin.jvm.functions.Function2;
import kotlin.Unit;
import kotlin.jvm.internal.Intrinsics;

public final class PlayerSettingsLambda implements Function2 {
    /**
     * Fixed at construction and read only by invoke; a new case needs a number not already taken
     * in the switch.
     */
    public final int $switch$index;
    public PlayerSettingsLambda(int $tmp) {
        super();
        this.$switch$index = $tmp;
    }
    @Override
    public final Object invoke(Object $composer, Object $changed) {
        switch ($switch$index) {
            case 0: {
                app.media.internal.Composer composer = (app.media.internal.Composer) $composer;
                int it = ((Number) $changed).intValue();
                // The caption branches share one pattern: the text is looked up with
                // stringResource under the current composer and drawn with StyledText, and the
                // body is skipped when the low two bits of the flags equal 2. The last argument
                // 0x1FFFE has bit 0 clear and bits 1 to 16 set, marking every argument after the
                // text as defaulted under the Compose default-mask convention.
                if (composer.shouldExecute((it & 3) != 2, it & 1)) app.ui.text.TextStyles.StyledText(x6.StringResources.stringResource(com.garretec.tv.R.string.subtitle_settings_position, composer), null, 0L, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null, null, composer, 0, 0, 0x1FFFE);
                else composer.skipToGroupEnd();
            } break;
            case 1: {
                app.media.internal.Composer composer = (app.media.internal.Composer) $composer;
                int it = ((Number) $changed).intValue();
                if (composer.shouldExecute((it & 3) != 2, it & 1)) app.ui.text.TextStyles.StyledText(x6.StringResources.stringResource(com.garretec.tv.R.string.subtitle_settings_text_color, composer), null, 0L, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null, null, composer, 0, 0, 0x1FFFE);
                else composer.skipToGroupEnd();
            } break;
            case 2: {
                app.media.internal.Composer composer = (app.media.internal.Composer) $composer;
                int it = ((Number) $changed).intValue();
                if (composer.shouldExecute((it & 3) != 2, it & 1)) app.ui.text.TextStyles.StyledText(x6.StringResources.stringResource(com.garretec.tv.R.string.subtitle_settings_outline_color, composer), null, 0L, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null, null, composer, 0, 0, 0x1FFFE);
                else composer.skipToGroupEnd();
            } break;
            case 3: {
                app.media.internal.Composer composer = (app.media.internal.Composer) $composer;
                int it = ((Number) $changed).intValue();
                if (composer.shouldExecute((it & 3) != 2, it & 1)) app.ui.text.TextStyles.StyledText(x6.StringResources.stringResource(com.garretec.tv.R.string.subtitle_settings_background, composer), null, 0L, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null, null, composer, 0, 0, 0x1FFFE);
                else composer.skipToGroupEnd();
            } break;
            case 4: {
                app.media.internal.Composer composer = (app.media.internal.Composer) $composer;
                int it = ((Number) $changed).intValue();
                if (composer.shouldExecute((it & 3) != 2, it & 1)) app.ui.text.TextStyles.StyledText(x6.StringResources.stringResource(com.garretec.tv.R.string.subtitle_settings_reset, composer), null, 0L, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null, null, composer, 0, 0, 0x1FFFE);
                else composer.skipToGroupEnd();
            } break;
            case 5: {
                app.media.internal.Composer composer = (app.media.internal.Composer) $composer;
                int it = ((Number) $changed).intValue();
                // The restart branches do not forward the incoming flags; each calls its screen
                // with updateChangedFlags(1), the same value for every screen.
                DanmakuSettingsKt.DanmakuSettingsScreen(app.media.internal.ComposeHelpers.updateChangedFlags(1), composer);
            } break;
            case 6: {
                app.media.internal.Composer composer = (app.media.internal.Composer) $composer;
                int it = ((Number) $changed).intValue();
                // Indexes 6 and 7 both call SyncProgressContent, so either number restarts the
                // same screen.
                SyncProgressComposables.SyncProgressContent(app.media.internal.ComposeHelpers.updateChangedFlags(1), composer);
            } break;
            case 7: {
                app.media.internal.Composer composer = (app.media.internal.Composer) $composer;
                int it = ((Number) $changed).intValue();
                SyncProgressComposables.SyncProgressContent(app.media.internal.ComposeHelpers.updateChangedFlags(1), composer);
            } break;
            case 8: {
                app.media.internal.Composer composer = (app.media.internal.Composer) $composer;
                int it = ((Number) $changed).intValue();
                AppearanceSettingsKt.showAppearanceSettings(app.media.internal.ComposeHelpers.updateChangedFlags(1), composer);
            } break;
            case 9: {
                app.media.internal.Composer composer = (app.media.internal.Composer) $composer;
                int it = ((Number) $changed).intValue();
                SettingsScreen.Content(app.media.internal.ComposeHelpers.updateChangedFlags(1), composer);
            } break;
            case 10: {
                app.media.internal.Composer composer = (app.media.internal.Composer) $composer;
                int it = ((Number) $changed).intValue();
                SettingsScreenKt.dataSupportSection(app.media.internal.ComposeHelpers.updateChangedFlags(1), composer);
            } break;
            case 11: {
                app.media.internal.Composer composer = (app.media.internal.Composer) $composer;
                int it = ((Number) $changed).intValue();
                SettingsScreenKt.appInfoScreen(app.media.internal.ComposeHelpers.updateChangedFlags(1), composer);
            } break;
            case 12: {
                app.media.internal.Composer composer = (app.media.internal.Composer) $composer;
                int it = ((Number) $changed).intValue();
                SettingsScreenKt.settingsMainScreen(app.media.internal.ComposeHelpers.updateChangedFlags(1), composer);
            } break;
            case 13: {
                app.media.internal.Composer composer = (app.media.internal.Composer) $composer;
                int it = ((Number) $changed).intValue();
                AccountScreenKt.AccountScreen(app.media.internal.ComposeHelpers.updateChangedFlags(1), composer);
            } break;
            case 14: {
                app.media.internal.Composer composer = (app.media.internal.Composer) $composer;
                int it = ((Number) $changed).intValue();
                // SettingsScreenHost.show stores index 14 as its restart block, so renumbering it
                // must be mirrored there.
                SettingsScreenHost.show(app.media.internal.ComposeHelpers.updateChangedFlags(1), composer);
            } break;
            case 15: {
                app.media.internal.Composer composer = (app.media.internal.Composer) $composer;
                int it = ((Number) $changed).intValue();
                SegmentSettingsScreen.SegmentSettingsContent(app.media.internal.ComposeHelpers.updateChangedFlags(1), composer);
            } break;
            case 16: {
                app.media.internal.Composer composer = (app.media.internal.Composer) $composer;
                int it = ((Number) $changed).intValue();
                SubtitleSettingsKt.SubtitleSettingsContent(app.media.internal.ComposeHelpers.updateChangedFlags(1), composer);
            } break;
            case 17: {
                CharSequence s = (CharSequence) $composer;
                int index = ((Number) $changed).intValue();
                uj.Intrinsics.checkNotNullParameter(s, "s");
                // The first argument is the sequence and the second the position, so s="abc" with
                // index 1 yields the boxed char 'b'; an index outside the sequence fails inside
                // charAt.
                return s.charAt(index);
            }
            case 18: {
                xg.TextMatch m = (xg.TextMatch) $composer;
                int index = ((Number) $changed).intValue();
                uj.Intrinsics.checkNotNullParameter(m, "m");
                // Same lookup as index 17, but on the text field of an xg.TextMatch.
                return m.text.charAt(index);
            }
            default: {
                int i = ((Number) $composer).intValue();
                fj.ContextChain.Element result = (fj.ContextChain.Element) $changed;
                // Takes the first argument as a Number and returns its int value plus one, so 4
                // gives 5; the second argument is only cast to fj.ContextChain.Element.
                return Integer.valueOf(i + 1);
            }
        }
        // Only the composable branches reach this return; the others return their own result
        // above.
        return Unit.INSTANCE;
    }

    // The first argument is ignored; only the switch index is kept.
    public PlayerSettingsLambda(int ignored, int $tmp) {
        // Keeps nothing but the index, so a caller that passes its changed flags here gets the
        // same function as with the one-argument constructor.
        this.$switch$index = $tmp;
    }
}

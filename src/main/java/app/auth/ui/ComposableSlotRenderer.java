/*
 * Renders one of many fixed pieces of Compose UI, chosen once by the integer kind given at
 * construction, each time the runtime invokes the instance as a three-argument composable lambda.
 * The arguments are a receiver or content lambda, the active Composer and the changed-bit flags,
 * and every branch returns Unit. Most branches test the flags with shouldExecute, then either draw
 * captions, icons or section headings or call skipToGroupEnd. Kinds 0 to 5 pass slot lambdas held
 * as static fields of ComposableSlots and ComposableLambdas to MiscUtils.sectionHeading.
 * ComposableSlots in turn wraps several instances of this class, so the two classes share those
 * static objects.
 */
package app.auth.ui;

import androidx.compose.foundation.layout.SpacerKt;
import androidx.compose.ui.res.PainterResources_androidKt;
import androidx.compose.ui.res.StringResources_androidKt;
import app.compose.ComposeJava;

import com.garretec.tv.R;

import pr.MiscUtils;
import licenses.ComposableLambdas;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;
import app.settings.AccountScreen;
import app.settings.AppearanceSettings;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.graphics.painter.Painter;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.text.TextStyle;
import app.theme2.TextComponents;
import app.util.AppUtils;

public final class ComposableSlotRenderer implements Function3 {
    /**
     * Selects the branch of invoke and is final, so it never changes for an instance. A kind with
     * no case of its own, such as 14, any value above 28 or any negative value, takes the default
     * branch.
     */
    public final int kind;

    public ComposableSlotRenderer(final int kind) {
        this.kind = kind;
    }

    @Override
    public final Object invoke(final Object o, Object o2, Object o3) {
        switch (this.kind) {
            case 0: {
                final Composer composer = (Composer) o2;
                final int changed = (Integer) o3;
                // The skip test: the masked flags equal 16 only when bit 0x10 is set and bit 0x01
                // is clear. For changed = 16, shouldExecute gets false and may let the composer
                // skip, while 17 or 0 gives true. The low bit is passed on as the second argument.
                // Most branches below use the same test.
                if (composer.shouldExecute((changed & 0x11) != 16, changed & 1)) {
                    // Passes introSlot and introIconSlot as the second and third arguments.
                    // Reading these statics starts ComposableSlots initialisation on first use,
                    // and that initialisation itself constructs ComposableSlotRenderer instances.
                    MiscUtils.sectionHeading(null, ComposableSlots.introSlot, ComposableSlots.introIconSlot, null, null, composer, 432, 57);
                }
                else {
                    // When the body is skipped, skipToGroupEnd moves the composer past this
                    // group's stored contents so they stay matched to the next group. Every else
                    // branch in this method does the same.
                    composer.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }
            case 1: {
                final Composer composer = (Composer) o2;
                final int changed = (Integer) o3;
                if (composer.shouldExecute((changed & 0x11) != 16, changed & 1)) {
                    // Passes Modifier.Companion as the first argument where kinds 0, 2 and 4 pass
                    // null, and fills only one slot, the check icon.
                    MiscUtils.sectionHeading(Modifier.Companion, ComposableSlots.checkIconSlot, null, null, null, composer, 54, 60);
                }
                else {
                    composer.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }
            case 2: {
                final Composer composer = (Composer) o2;
                final int changed = (Integer) o3;
                if (composer.shouldExecute((changed & 0x11) != 16, changed & 1)) {
                    // Fills three slots at once, the home, search and settings buttons, with the
                    // last slot argument left null.
                    MiscUtils.sectionHeading(null, ComposableSlots.homeButtonSlot, ComposableSlots.searchButtonSlot, ComposableSlots.settingsButtonSlot, null, composer, 3504, 49);
                }
                else {
                    composer.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }
            case 3: {
                final Composer composer = (Composer) o2;
                final int changed = (Integer) o3;
                if (composer.shouldExecute((changed & 0x11) != 16, changed & 1)) {
                    // Same call shape and trailing numbers as kind 1, with the ended-label slot in
                    // place of the check icon.
                    MiscUtils.sectionHeading(Modifier.Companion, ComposableSlots.endedLabelSlot, null, null, null, composer, 54, 60);
                }
                else {
                    composer.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }
            case 4: {
                final Composer composer = (Composer) o2;
                final int changed = (Integer) o3;
                if (composer.shouldExecute((changed & 0x11) != 16, changed & 1)) {
                    // Same argument pattern as kind 0, pairing the hearing-impaired subtitles slot
                    // with the unreleased label slot.
                    MiscUtils.sectionHeading(null, ComposableSlots.hearingImpairedSubtitlesSlot, ComposableSlots.unreleasedLabelSlot, null, null, composer, 432, 57);
                }
                else {
                    composer.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }
            case 5: {
                final Composer composer = (Composer) o2;
                final int changed = (Integer) o3;
                if (composer.shouldExecute((changed & 0x11) != 16, changed & 1)) {
                    // Unlike the other render branches, this one takes its three slots from
                    // the licences' ComposableLambdas, not ComposableSlots.
                    MiscUtils.sectionHeading(Modifier.Companion, ComposableLambdas.itemLambda, ComposableLambdas.screenLambda, ComposableLambdas.labelLambda, null, composer, 3510, 48);
                }
                else {
                    composer.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }
            case 6: {
                final Composer composer = (Composer) o2;
                final int changed = (Integer) o3;
                if (composer.shouldExecute((changed & 0x11) != 16, changed & 1)) {
                    // stringResource resolves the text against the composition's resources on
                    // every run of this body. The remaining caption arguments are left at zero,
                    // null or false. Kinds 7 and 15 to 22 differ from this one only in the string
                    // resource they show.
                    TextComponents.caption(StringResources_androidKt.stringResource(R.string.lbl_home, composer, 0), null, 0L, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null, null, composer, 0, 0, 131070);
                }
                else {
                    composer.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }
            case 7: {
                final Composer composer = (Composer) o2;
                final int changed = (Integer) o3;
                if (composer.shouldExecute((changed & 0x11) != 16, changed & 1)) {
                    TextComponents.caption(StringResources_androidKt.stringResource(R.string.lbl_search, composer, 0), null, 0L, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null, null, composer, 0, 0, 131070);
                }
                else {
                    composer.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }
            case 8: {
                final Composer composer = (Composer) o2;
                final int changed = (Integer) o3;
                if (composer.shouldExecute((changed & 0x11) != 16, changed & 1)) {
                    // Settings icon, using the settings label as its content description. Kind 10
                    // draws exactly the same thing.
                    ComposeJava.icon(PainterResources_androidKt.painterResource(R.drawable.ic_settings, composer, 0), StringResources_androidKt.stringResource(R.string.lbl_settings, composer, 0), Modifier.Companion, composer, 0);
                }
                else {
                    composer.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }
            case 9: {
                final Composer composer = (Composer) o2;
                final int changed = (Integer) o3;
                if (composer.shouldExecute((changed & 0x11) != 16, changed & 1)) {
                    // Help icon, described by the help string.
                    ComposeJava.icon(PainterResources_androidKt.painterResource(R.drawable.ic_help, composer, 0), StringResources_androidKt.stringResource(R.string.help, composer, 0), Modifier.Companion, composer, 0);
                }
                else {
                    composer.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }
            case 10: {
                final Composer composer = (Composer) o2;
                final int changed = (Integer) o3;
                if (composer.shouldExecute((changed & 0x11) != 16, changed & 1)) {
                    ComposeJava.icon(PainterResources_androidKt.painterResource(R.drawable.ic_settings, composer, 0), StringResources_androidKt.stringResource(R.string.lbl_settings, composer, 0), Modifier.Companion, composer, 0);
                }
                else {
                    composer.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }
            case 11: {
                final Composer composer = (Composer) o2;
                final int changed = (Integer) o3;
                if (composer.shouldExecute((changed & 0x11) != 16, changed & 1)) {
                    // Emits three pieces in this order: a check icon of size 20 with no content
                    // description, a spacer of size 8, then the got-it caption.
                    final Painter painter = PainterResources_androidKt.painterResource(R.drawable.ic_check, composer, 0);
                    final Modifier.Companion modifier = Modifier.Companion;
                    ComposeJava.icon(painter, null, ComposeJava.size(modifier, 20), composer, 0);
                    SpacerKt.Spacer(ComposeJava.size(modifier, 8), composer, 0);
                    // The caption style starts from the TextStyle read through composer.consume on
                    // TextComponents.fontCache. It then merges in a 16 sp font size and leaves the
                    // colour and the other text units unspecified.
                    TextComponents.caption(StringResources_androidKt.stringResource(R.string.btn_got_it, composer, 0), null, 0L, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null,
                            ComposeJava.mergeTextStyle((TextStyle) composer.consume(TextComponents.fontCache), ComposeJava.colorUnspecified(), ComposeJava.sp(16), null, null, ComposeJava.textUnitUnspecified(), 0, ComposeJava.textUnitUnspecified()), composer, 0, 0, 65534);
                }
                else {
                    composer.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }
            case 12: {
                final Composer composer = (Composer) o2;
                final int changed = (Integer) o3;
                if (composer.shouldExecute((changed & 0x11) != 16, changed & 1)) {
                    // Previous and next (kind 13) navigation icons, each described by its own
                    // label string.
                    ComposeJava.icon(PainterResources_androidKt.painterResource(R.drawable.ic_previous, composer, 0), StringResources_androidKt.stringResource(R.string.lbl_prev_item, composer, 0), Modifier.Companion, composer, 0);
                }
                else {
                    composer.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }
            case 13: {
                final Composer composer = (Composer) o2;
                final int changed = (Integer) o3;
                if (composer.shouldExecute((changed & 0x11) != 16, changed & 1)) {
                    ComposeJava.icon(PainterResources_androidKt.painterResource(R.drawable.ic_next, composer, 0), StringResources_androidKt.stringResource(R.string.lbl_next_item, composer, 0), Modifier.Companion, composer, 0);
                }
                else {
                    composer.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }
            case 15: {
                final Composer composer = (Composer) o2;
                final int changed = (Integer) o3;
                if (composer.shouldExecute((changed & 0x11) != 16, changed & 1)) {
                    TextComponents.caption(StringResources_androidKt.stringResource(R.string.lbl__continuing, composer, 0), null, 0L, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null, null, composer, 0, 0, 131070);
                }
                else {
                    composer.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }
            case 16: {
                final Composer composer = (Composer) o2;
                final int changed = (Integer) o3;
                if (composer.shouldExecute((changed & 0x11) != 16, changed & 1)) {
                    TextComponents.caption(StringResources_androidKt.stringResource(R.string.lbl_ended, composer, 0), null, 0L, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null, null, composer, 0, 0, 131070);
                }
                else {
                    composer.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }
            case 17: {
                final Composer composer = (Composer) o2;
                final int changed = (Integer) o3;
                if (composer.shouldExecute((changed & 0x11) != 16, changed & 1)) {
                    TextComponents.caption(StringResources_androidKt.stringResource(R.string.unreleased, composer, 0), null, 0L, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null, null, composer, 0, 0, 131070);
                }
                else {
                    composer.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }
            case 18: {
                final Composer composer = (Composer) o2;
                final int changed = (Integer) o3;
                if (composer.shouldExecute((changed & 0x11) != 16, changed & 1)) {
                    TextComponents.caption(StringResources_androidKt.stringResource(R.string.indicator_subtitles_hearing_impaired, composer, 0), null, 0L, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null, null, composer, 0, 0, 131070);
                }
                else {
                    composer.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }
            case 19: {
                final Composer composer = (Composer) o2;
                final int changed = (Integer) o3;
                if (composer.shouldExecute((changed & 0x11) != 16, changed & 1)) {
                    TextComponents.caption(StringResources_androidKt.stringResource(R.string.indicator_subtitles, composer, 0), null, 0L, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null, null, composer, 0, 0, 131070);
                }
                else {
                    composer.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }
            case 20: {
                final Composer composer = (Composer) o2;
                final int changed = (Integer) o3;
                if (composer.shouldExecute((changed & 0x11) != 16, changed & 1)) {
                    TextComponents.caption(StringResources_androidKt.stringResource(R.string.lbl_new, composer, 0), null, 0L, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null, null, composer, 0, 0, 131070);
                }
                else {
                    composer.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }
            case 21: {
                final Composer composer = (Composer) o2;
                final int changed = (Integer) o3;
                if (composer.shouldExecute((changed & 0x11) != 16, changed & 1)) {
                    TextComponents.caption(StringResources_androidKt.stringResource(R.string.lbl_repeat, composer, 0), null, 0L, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null, null, composer, 0, 0, 131070);
                }
                else {
                    composer.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }
            case 22: {
                final Composer composer = (Composer) o2;
                final int changed = (Integer) o3;
                if (composer.shouldExecute((changed & 0x11) != 16, changed & 1)) {
                    TextComponents.caption(StringResources_androidKt.stringResource(R.string.lbl_live, composer, 0), null, 0L, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null, null, composer, 0, 0, 131070);
                }
                else {
                    composer.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }
            case 23: {
                // Wraps another composable: o is the content lambda run inside this group.
                final Function2 content = (Function2) o;
                final Composer composer = (Composer) o2;
                int changed = (Integer) o3;
                // Bits 0x6 hold what the caller knows about content. When both are zero nothing is
                // known, so composer.changed compares content with the value stored by the
                // previous composition and records 4 if it differs or 2 if it is the same.
                if ((changed & 6) == 0) {
                    changed |= composer.changed(content) ? 4 : 2;
                }
                // Mask 0x13 adds the content bits to the usual test, so only 18 (16 plus 2 for
                // unchanged content) allows a skip. For example, changed 16 with the same content
                // becomes 18 and may skip. Changed 16 with new content becomes 20, masks to 16 and
                // runs.
                if (composer.shouldExecute((changed & 0x13) != 18, changed & 1)) {
                    // Forwards only the content's own bits (mask 0xe) as the inner changed flags,
                    // so the inner lambda sees whether it changed without the outer bits.
                    content.invoke(composer, changed & 0xe);
                }
                else {
                    composer.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }
            case 24: {
                final Composer composer = (Composer) o2;
                final int changed = (Integer) o3;
                if (composer.shouldExecute((changed & 0x11) != 16, changed & 1)) {
                    // Microphone icon at size 28 with no content description.
                    ComposeJava.icon(PainterResources_androidKt.painterResource(R.drawable.ic_microphone, composer, 0), null, ComposeJava.size(Modifier.Companion, 28), composer, 0);
                }
                else {
                    composer.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }
            case 25: {
                final Composer composer = (Composer) o2;
                // The screen branches run with no skip test and never read o or o3. Each passes 0
                // and the composer to its screen function.
                AppearanceSettings.AppearanceScreen(0, composer);
                return Unit.INSTANCE;
            }
            case 26: {
                final Composer composer = (Composer) o2;
                AccountScreen.showAccountScreen(0, composer);
                return Unit.INSTANCE;
            }
            case 27: {
                final Composer composer = (Composer) o2;
                app.screen.AccountSection.Content(0, composer);
                return Unit.INSTANCE;
            }
            case 28: {
                final Composer composer = (Composer) o2;
                app.screen.SettingsScreen.SettingsContent(0, composer);
                return Unit.INSTANCE;
            }
            default: {
                final Composer composer = (Composer) o2;
                // Any kind without its own case ends up here and shows this settings screen.
                app.settings.CrashReportSettingsScreenKt.SettingsScreen(0, composer);
                return Unit.INSTANCE;
            }
        }
    }
}

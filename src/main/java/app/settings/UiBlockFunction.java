/*
 * Packs many unrelated two-argument bodies into one function class, chosen by caseIndex. They
 * cover two preference migrations, a navigation callback, text rows and whole-screen renders for
 * the settings and account screens, a layout offset, and savers that turn text annotations,
 * baseline shift, geometric transform and indent into saveable values. Each instance is built with
 * a fixed index, and callers must pass the argument types that case casts to, or the cast throws
 * ClassCastException. Every text case has one shape: ask the composer, from the changed flags,
 * whether the group must run, then draw one localized string or skip to the group end.
 */
package app.settings;

import android.content.SharedPreferences;

import composition.ChangedFlags;
import composition.GroupComposer;
import composition.LocalValue;

import kotlin.Unit;

import function.BinaryFunction;

import geometry.LayoutDirection;
import geometry.TextUnitValue;

import java.util.Locale;

import kotlin.collections.e0_2;

import navigation.NavDestination;
import app.navigation.NavHosts;

import resources.StringResources;

import kotlin.jvm.internal.Intrinsics;

import saveable.SaverScope;

import app.screen.AccountSection;
import app.screen.SettingsScreen;
import screens.SettingsSection;

import app.ui.text.TextStyles;

import app.text.saver.AnnotatedText;
import textsaver.Saver;
import textsaver.Savers;

import textstyle.BaselineShiftValue;
import textstyle.GeometricTransform;
import textstyle.Indent;

public final class UiBlockFunction implements BinaryFunction {
    /**
     * Fixed at construction; invoke dispatches on it, and any value outside 0 to 28 falls into the
     * default indent saver.
     */
    public final int caseIndex;

    public UiBlockFunction(int caseIndex) {
        this.caseIndex = caseIndex;
    }

    /**
     * Returns Unit for the migration, navigation and UI cases; case 23 returns an Integer offset,
     * and cases 26 onwards return the saved form of their value.
     */
    @Override
    public final Object invoke(Object first, Object second) {
        int index = this.caseIndex;
        // Never set to true, so every skip test below reduces to (changed & 3) != 2. Example:
        // changed 2 or 6 passes false and lets the composer decide whether to skip, while 0, 1 or
        // 3 passes true and forces the body to run.
        boolean unchanged = false;
        Unit unit = Unit.INSTANCE;
        // The cases are independent; adding one means taking a free index and keeping every
        // existing number, since instances are bound to their index when built.
        switch (index) {
            case 0:
                {
                    SharedPreferences.Editor editor = (SharedPreferences.Editor) first;
                    SharedPreferences preferences = (SharedPreferences) second;
                    // Migration body: the editor receives the write and the preferences hold the
                    // current values, but this case ignores them and always sets the flag to true.
                    Intrinsics.checkNotNullParameter(editor, "$this$migration");
                    Intrinsics.checkNotNullParameter(preferences, "it");
                    editor.putBoolean("playback_new_audio", true);
                    return unit;
                }
            case 1:
                {
                    SharedPreferences.Editor editor = (SharedPreferences.Editor) first;
                    SharedPreferences preferences = (SharedPreferences) second;
                    Intrinsics.checkNotNullParameter(editor, "$this$migration");
                    Intrinsics.checkNotNullParameter(preferences, "it");
                    // Old on/off subtitle settings become opaque black or transparent white colours
                    editor.putLong("subtitles_background_color",
                            preferences.getBoolean("subtitles_background_enabled", true) ? 4278190080L : 16777215L);
                    // Only the stroke size is read here, with no separate switch, so a size of 0
                    // means no stroke.
                    editor.putLong("subtitles_text_stroke_color",
                            preferences.getInt("subtitles_stroke_size", 0) > 0 ? 4278190080L : 16777215L);
                    return unit;
                }
            case 2:
                {
                    NavDestination from = (NavDestination) first;
                    NavDestination to = (NavDestination) second;
                    LocalValue local = NavHosts.current;
                    return unit;
                }
            case 3:
                {
                    GroupComposer composer = (GroupComposer) first;
                    int changed = (Integer) second;
                    // Auto sign-in label; case 15 draws the same string, so a change to this label
                    // belongs in both.
                    if (composer.shouldExecute((changed & 3) != 2 ? true : unchanged, changed & 1)) {
                        TextStyles.StyledText(StringResources.stringResource(com.garretec.tv.R.string.auto_sign_in, composer),
                                null, 0L, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null, null, composer, 0, 0, 131070);
                    } else {
                        // On the skip path nothing is emitted; the composer moves past this
                        // group's content.
                        composer.skipToGroupEnd();
                    }
                    return unit;
                }
            case 4:
                {
                    GroupComposer composer = (GroupComposer) first;
                    int changed = (Integer) second;
                    if (composer.shouldExecute((changed & 3) != 2 ? true : unchanged, changed & 1)) {
                        // Locale.ROOT keeps the upper-casing independent of the device language,
                        // so locales with special case rules such as Turkish do not alter the
                        // heading.
                        String text = StringResources.stringResource(com.garretec.tv.R.string.pref_login, composer)
                                .toUpperCase(Locale.ROOT);
                        Intrinsics.checkNotNullExpressionValue(text, "toUpperCase(...)");
                        TextStyles.StyledText(text, null, 0L, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null, null,
                                composer, 0, 0, 131070);
                    } else {
                        composer.skipToGroupEnd();
                    }
                    return unit;
                }
            case 5:
                {
                    GroupComposer composer = (GroupComposer) first;
                    int changed = (Integer) second;
                    if (composer.shouldExecute((changed & 3) != 2 ? true : unchanged, changed & 1)) {
                        // Title of the option that disables the user picker; case 6 draws its
                        // summary.
                        TextStyles.StyledText(
                                StringResources.stringResource(com.garretec.tv.R.string.user_picker_disable_title, composer),
                                null, 0L, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null, null, composer, 0, 0, 131070);
                    } else {
                        composer.skipToGroupEnd();
                    }
                    return unit;
                }
            case 6:
                {
                    GroupComposer composer = (GroupComposer) first;
                    int changed = (Integer) second;
                    if (composer.shouldExecute((changed & 3) != 2 ? true : unchanged, changed & 1)) {
                        // Summary paired with the case 5 title; the two are separate bodies, so
                        // each one is run or skipped on its own flags.
                        TextStyles.StyledText(
                                StringResources.stringResource(com.garretec.tv.R.string.user_picker_disable_summary, composer),
                                null, 0L, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null, null, composer, 0, 0, 131070);
                    } else {
                        composer.skipToGroupEnd();
                    }
                    return unit;
                }
            case 7:
                {
                    GroupComposer composer = (GroupComposer) first;
                    int changed = (Integer) second;
                    if (composer.shouldExecute((changed & 3) != 2 ? true : unchanged, changed & 1)) {
                        // Title of the last-user option; case 8 supplies its summary.
                        TextStyles.StyledText(
                                StringResources.stringResource(com.garretec.tv.R.string.user_picker_last_user_title, composer),
                                null, 0L, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null, null, composer, 0, 0, 131070);
                    } else {
                        composer.skipToGroupEnd();
                    }
                    return unit;
                }
            case 8:
                {
                    GroupComposer composer = (GroupComposer) first;
                    int changed = (Integer) second;
                    if (composer.shouldExecute((changed & 3) != 2 ? true : unchanged, changed & 1)) {
                        // Summary of the last-user option, paired with the title in case 7.
                        TextStyles.StyledText(
                                StringResources.stringResource(com.garretec.tv.R.string.user_picker_last_user_summary, composer),
                                null, 0L, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null, null, composer, 0, 0, 131070);
                    } else {
                        composer.skipToGroupEnd();
                    }
                    return unit;
                }
            case 9:
                {
                    GroupComposer composer = (GroupComposer) first;
                    int changed = (Integer) second;
                    if (composer.shouldExecute((changed & 3) != 2 ? true : unchanged, changed & 1)) {
                        // Same pref_login string as cases 4 and 19, but drawn as stored, without
                        // upper-casing.
                        TextStyles.StyledText(StringResources.stringResource(com.garretec.tv.R.string.pref_login, composer),
                                null, 0L, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null, null, composer, 0, 0, 131070);
                    } else {
                        composer.skipToGroupEnd();
                    }
                    return unit;
                }
            case 10:
                {
                    GroupComposer composer = (GroupComposer) first;
                    int changed = (Integer) second;
                    if (composer.shouldExecute((changed & 3) != 2 ? true : unchanged, changed & 1)) {
                        // Advanced settings label; like every text case, it looks the string up
                        // through the composer each time the group runs.
                        TextStyles.StyledText(
                                StringResources.stringResource(com.garretec.tv.R.string.advanced_settings, composer),
                                null, 0L, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null, null, composer, 0, 0, 131070);
                    } else {
                        composer.skipToGroupEnd();
                    }
                    return unit;
                }
            case 11:
                {
                    GroupComposer composer = (GroupComposer) first;
                    int changed = (Integer) second;
                    if (composer.shouldExecute((changed & 3) != 2 ? true : unchanged, changed & 1)) {
                        // Always-authenticate title; case 12 draws its description.
                        TextStyles.StyledText(
                                StringResources.stringResource(com.garretec.tv.R.string.always_authenticate, composer),
                                null, 0L, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null, null, composer, 0, 0, 131070);
                    } else {
                        composer.skipToGroupEnd();
                    }
                    return unit;
                }
            case 12:
                {
                    GroupComposer composer = (GroupComposer) first;
                    int changed = (Integer) second;
                    if (composer.shouldExecute((changed & 3) != 2 ? true : unchanged, changed & 1)) {
                        // Description paired with the title in case 11.
                        TextStyles.StyledText(
                                StringResources.stringResource(com.garretec.tv.R.string.always_authenticate_description, composer),
                                null, 0L, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null, null, composer, 0, 0, 131070);
                    } else {
                        composer.skipToGroupEnd();
                    }
                    return unit;
                }
            case 13:
                {
                    GroupComposer composer = (GroupComposer) first;
                    int changed = (Integer) second;
                    if (composer.shouldExecute((changed & 3) != 2 ? true : unchanged, changed & 1)) {
                        // Settings heading, upper-cased with Locale.ROOT like the login headings
                        // in cases 4 and 19.
                        String text = StringResources.stringResource(com.garretec.tv.R.string.settings, composer)
                                .toUpperCase(Locale.ROOT);
                        Intrinsics.checkNotNullExpressionValue(text, "toUpperCase(...)");
                        TextStyles.StyledText(text, null, 0L, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null, null,
                                composer, 0, 0, 131070);
                    } else {
                        composer.skipToGroupEnd();
                    }
                    return unit;
                }
            case 14:
                {
                    GroupComposer composer = (GroupComposer) first;
                    int changed = (Integer) second;
                    if (composer.shouldExecute((changed & 3) != 2 ? true : unchanged, changed & 1)) {
                        // Login description; unlike the login heading, it is drawn as stored.
                        TextStyles.StyledText(
                                StringResources.stringResource(com.garretec.tv.R.string.pref_login_description, composer),
                                null, 0L, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null, null, composer, 0, 0, 131070);
                    } else {
                        composer.skipToGroupEnd();
                    }
                    return unit;
                }
            case 15:
                {
                    GroupComposer composer = (GroupComposer) first;
                    int changed = (Integer) second;
                    if (composer.shouldExecute((changed & 3) != 2 ? true : unchanged, changed & 1)) {
                        // Repeats case 3 exactly.
                        TextStyles.StyledText(StringResources.stringResource(com.garretec.tv.R.string.auto_sign_in, composer),
                                null, 0L, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null, null, composer, 0, 0, 131070);
                    } else {
                        composer.skipToGroupEnd();
                    }
                    return unit;
                }
            case 16:
                {
                    GroupComposer composer = (GroupComposer) first;
                    int changed = (Integer) second;
                    if (composer.shouldExecute((changed & 3) != 2 ? true : unchanged, changed & 1)) {
                        // Sort-accounts label; case 18 is identical, so both must change together.
                        TextStyles.StyledText(
                                StringResources.stringResource(com.garretec.tv.R.string.sort_accounts_by, composer),
                                null, 0L, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null, null, composer, 0, 0, 131070);
                    } else {
                        composer.skipToGroupEnd();
                    }
                    return unit;
                }
            case 17:
                {
                    GroupComposer composer = (GroupComposer) first;
                    int changed = (Integer) second;
                    if (composer.shouldExecute((changed & 3) != 2 ? true : unchanged, changed & 1)) {
                        // Manage-servers label; this is the only case that draws this string.
                        TextStyles.StyledText(
                                StringResources.stringResource(com.garretec.tv.R.string.lbl_manage_servers, composer),
                                null, 0L, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null, null, composer, 0, 0, 131070);
                    } else {
                        composer.skipToGroupEnd();
                    }
                    return unit;
                }
            case 18:
                {
                    GroupComposer composer = (GroupComposer) first;
                    int changed = (Integer) second;
                    if (composer.shouldExecute((changed & 3) != 2 ? true : unchanged, changed & 1)) {
                        // Identical to case 16.
                        TextStyles.StyledText(
                                StringResources.stringResource(com.garretec.tv.R.string.sort_accounts_by, composer),
                                null, 0L, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null, null, composer, 0, 0, 131070);
                    } else {
                        composer.skipToGroupEnd();
                    }
                    return unit;
                }
            case 19:
                {
                    GroupComposer composer = (GroupComposer) first;
                    int changed = (Integer) second;
                    if (composer.shouldExecute((changed & 3) != 2 ? true : unchanged, changed & 1)) {
                        // Repeats case 4: the upper-cased login heading.
                        String text = StringResources.stringResource(com.garretec.tv.R.string.pref_login, composer)
                                .toUpperCase(Locale.ROOT);
                        Intrinsics.checkNotNullExpressionValue(text, "toUpperCase(...)");
                        TextStyles.StyledText(text, null, 0L, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null, null,
                                composer, 0, 0, 131070);
                    } else {
                        composer.skipToGroupEnd();
                    }
                    return unit;
                }
            case 20:
                {
                    GroupComposer composer = (GroupComposer) first;
                    ((Integer) second).getClass();
                    SettingsScreen.render(ChangedFlags.update(1), composer);
                    return unit;
                }
            case 21:
                {
                    GroupComposer composer = (GroupComposer) first;
                    ((Integer) second).getClass();
                    // Same pattern as case 20, rendering the settings section.
                    SettingsSection.render(ChangedFlags.update(1), composer);
                    return unit;
                }
            case 22:
                {
                    GroupComposer composer = (GroupComposer) first;
                    ((Integer) second).getClass();
                    // Same pattern as case 20, rendering the account section.
                    AccountSection.render(ChangedFlags.update(1), composer);
                    return unit;
                }
            case 23:
                {
                    // Centred offset, mirrored for right-to-left layouts
                    int size = (Integer) first;
                    // Worked through: for left-to-right the factor is 1 + (-1) = 0, so the result
                    // is always 0; otherwise -1 × -1 = 1 gives 2 × size/2. Example: size 101 gives
                    // 0 for left-to-right and round(101.0) = 101 for right-to-left.
                    return Math.round((1 + ((LayoutDirection) second != LayoutDirection.Ltr ? -1.0F * -1 : -1.0F))
                            * (size / 2.0F));
                }
            case 24:
                {
                    GroupComposer composer = (GroupComposer) first;
                    int changed = (Integer) second;
                    // Draws nothing when the group runs; the composer skips only when it is
                    // allowed to. Case 25 behaves the same way.
                    if (!composer.shouldExecute((changed & 3) != 2 ? true : unchanged, changed & 1)) {
                        composer.skipToGroupEnd();
                    }
                    return unit;
                }
            case 25:
                {
                    GroupComposer composer = (GroupComposer) first;
                    int changed = (Integer) second;
                    if (!composer.shouldExecute((changed & 3) != 2 ? true : unchanged, changed & 1)) {
                        composer.skipToGroupEnd();
                    }
                    return unit;
                }
            case 26:
                {
                    Object[] values = new Object[2];
                    SaverScope scope = (SaverScope) first;
                    AnnotatedText annotated = (AnnotatedText) second;
                    // Text goes first and annotations second; whatever restores this value must
                    // read the same positions.
                    values[0] = annotated.text;
                    // Annotations go through the annotations saver with the same scope, so nested
                    // values are saved by their own rules.
                    values[1] = Savers.save(annotated.annotations, Savers.annotationsSaver, scope);
                    return e0_2.a(values);
                }
            case 27:
                {
                    SaverScope scope = (SaverScope) first;
                    // Baseline shift is saved as a single float, its multiplier.
                    return ((BaselineShiftValue) second).multiplier;
                }
            case 28:
                {
                    SaverScope scope = (SaverScope) first;
                    Float[] values = new Float[2];
                    GeometricTransform transform = (GeometricTransform) second;
                    // Index 0 holds scaleX and index 1 holds skewX; reading them back swapped
                    // would cross the two.
                    values[0] = transform.scaleX;
                    values[1] = transform.skewX;
                    return e0_2.a(values);
                }
            default:
                {
                    Object[] values = new Object[2];
                    // Default branch: every caseIndex outside 0 to 28 lands here and expects a
                    // SaverScope and an Indent.
                    SaverScope scope = (SaverScope) first;
                    Indent indent = (Indent) second;
                    long firstLine = indent.firstLine;
                    // Each indent field is a raw long wrapped in TextUnitValue so the shared
                    // text-unit saver can store it; the first line goes to index 0.
                    TextUnitValue firstLineUnit = new TextUnitValue(firstLine);
                    Saver saver = Savers.textUnitSaver;
                    values[0] = Savers.save(firstLineUnit, saver, scope);
                    long restLine = indent.restLine;
                    // The remaining lines go to index 1, saved with the same saver.
                    values[1] = Savers.save(new TextUnitValue(restLine), saver, scope);
                    return e0_2.a(values);
                }
        }
    }

    /**
     * Builds the same function as the one-argument constructor; only caseIndex is stored.
     */
    public UiBlockFunction(int marker, int caseIndex) {
        this.caseIndex = caseIndex;
    }
}

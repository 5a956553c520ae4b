/*
 * Packs thirty composable bodies into one Function3 class and picks one by the index fixed at
 * construction; invoke takes a receiver scope, a Composer and boxed change flags. Cases 0 to 5
 * build lazy list rows through MiscUtils.itemRow, case 14 returns a Modifier with a draw step
 * appended, and case 24 forwards to a wrapped content function. Cases 25 onward show whole screens
 * for a navigation entry, and the rest of 6 to 23 draw text labels or icons inside buttons and
 * info rows. RowContents wraps the instances for indices 0 to 4, whose rows in turn read other
 * RowContents fields.
 */
package app.screen;

import androidx.compose.foundation.layout.BoxScope;
import androidx.compose.foundation.layout.RowScope;
import androidx.compose.foundation.layout.s1_2;
import androidx.compose.foundation.text.selection.a2_2;
import androidx.compose.foundation.text.selection.z1_2;

import com.garretec.tv.R;

import app.text.saver.ProgressSyncRequest;

import app.settings5.AccountScreenKt;
import app.settings5.AppearanceSettingsKt;
import app.settings5.SettingsScreenHost;

import app.navigation.NavEntry;
import androidx.compose.runtime.Composer;
import app.media.internal.Slots;
import app.licenses.ComposableSingletons;
import app.ui.text.TextStyles;
import app.media.support.MediaUtils;
import app.util.SharedUtils;
import app.draw.DrawModifiers;
import app.lazy.LazyItemScope;
import app.modifier.EmptyModifier;
import androidx.compose.ui.Modifier;

import pr.MiscUtils;
import kotlin.jvm.internal.Intrinsics;
import kotlin.ResultKt;
import app.painter.Kind;

import kotlin.Unit;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;

/** Composable lambda bodies of the screen, selected by index. */
public final class ContentLambda implements Function3 {

    /**
     * Chooses the branch in invoke. Values 0 to 28 select their own case, while 29 and every other
     * value, negative ones included, fall to the default branch that shows SettingsScreenHost.
     */
    public final int index;

    /**
     * Stores the index unchecked, so an out-of-range value only shows up as the default screen.
     */
    public ContentLambda(int idx) {
        this.index = idx;
    }

    /**
     * Each branch casts the three arguments to the types it expects, so a receiver of the wrong
     * scope type for this index throws ClassCastException. All branches except 14 and 24 then
     * reject a null receiver through checkNotNullParameter, and every branch except 14 returns
     * Unit.
     */
    @Override
    public final Object invoke(Object o0_1, Object composer, Object changed) {
        // Written only in case 24, where it adds one change bit to that case's flags; every other
        // case leaves it at 0.
        int $dirty = 0;
        switch (this.index) {
            case 0:
                LazyItemScope $this$item = (LazyItemScope) o0_1;
                Composer $composer = (Composer) composer;
                int $changed = ((Number) changed).intValue();
                Intrinsics.checkNotNullParameter($this$item, "$this$item");
                // Cases 0 to 23, except 14, use this test. ($changed & 17) != 16 is false only
                // when bit 16 is set and bit 1 is clear. For $changed 16 the masked value is 16,
                // so the composer may skip; for 0 or 17 it is 0 or 17, and the body must run.
                if ($composer.shouldExecute(($changed & 17) != 16, $changed & 1)) {
                    // These RowContents fields are read at call time, not when RowContents' static
                    // block builds lambdaThird from new ContentLambda(0), so that block does not
                    // depend on these reads.
                    MiscUtils.itemRow(null, RowContents.lambdaFirst, RowContents.lambdaSecond, null, null, $composer, 432, 57);
                } else {
                    $composer.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            case 1:
                LazyItemScope $this$item2 = (LazyItemScope) o0_1;
                Composer $composer2 = (Composer) composer;
                int $changed2 = ((Number) changed).intValue();
                Intrinsics.checkNotNullParameter($this$item2, "$this$item");
                if ($composer2.shouldExecute(($changed2 & 17) != 16, $changed2 & 1)) {
                    // Cases 1 and 3 share one slot pattern, EmptyModifier plus one lambda, and
                    // both pass 54 and 60. Among the row cases, the pair of ints after the
                    // composer stays the same wherever a slot pattern repeats.
                    MiscUtils.itemRow(EmptyModifier.INSTANCE, RowContents.lambdaSixteenth, null, null, null, $composer2, 54, 60);
                } else {
                    $composer2.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            case 2:
                LazyItemScope $this$item3 = (LazyItemScope) o0_1;
                Composer $composer3 = (Composer) composer;
                int $changed3 = ((Number) changed).intValue();
                Intrinsics.checkNotNullParameter($this$item3, "$this$item");
                if ($composer3.shouldExecute(($changed3 & 17) != 16, $changed3 & 1)) {
                    // No modifier and three RowContents lambdas, eighth to tenth;
                    // RowContents.lambdaEleventh is the wrapper built around this case.
                    MiscUtils.itemRow(null, RowContents.lambdaEighth, RowContents.lambdaNinth, RowContents.lambdaTenth, null, $composer3, 3504, 49);
                } else {
                    $composer3.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            case 3:
                LazyItemScope $this$item4 = (LazyItemScope) o0_1;
                Composer $composer4 = (Composer) composer;
                int $changed4 = ((Number) changed).intValue();
                Intrinsics.checkNotNullParameter($this$item4, "$this$item");
                if ($composer4.shouldExecute(($changed4 & 17) != 16, $changed4 & 1)) {
                    // Row content for RowContents.lambdaFifteenth, which wraps this case.
                    MiscUtils.itemRow(EmptyModifier.INSTANCE, RowContents.lambdaFourteenth, null, null, null, $composer4, 54, 60);
                } else {
                    $composer4.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            case 4:
                LazyItemScope $this$item5 = (LazyItemScope) o0_1;
                Composer $composer5 = (Composer) composer;
                int $changed5 = ((Number) changed).intValue();
                Intrinsics.checkNotNullParameter($this$item5, "$this$item");
                if ($composer5.shouldExecute(($changed5 & 17) != 16, $changed5 & 1)) {
                    // Same slot pattern and the same 432 and 57 as case 0;
                    // RowContents.lambdaTwentySecond wraps this case.
                    MiscUtils.itemRow(null, RowContents.lambdaTwentieth, RowContents.lambdaTwentyFirst, null, null, $composer5, 432, 57);
                } else {
                    $composer5.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            case 5:
                LazyItemScope $this$item6 = (LazyItemScope) o0_1;
                Composer $composer6 = (Composer) composer;
                int $changed6 = ((Number) changed).intValue();
                Intrinsics.checkNotNullParameter($this$item6, "$this$item");
                if ($composer6.shouldExecute(($changed6 & 17) != 16, $changed6 & 1)) {
                    // The only row case that takes its lambdas from ComposableSingletons instead
                    // of RowContents. Like case 2 it fills three slots, but it also sets
                    // EmptyModifier and passes 3510 and 48.
                    MiscUtils.itemRow(EmptyModifier.INSTANCE, ComposableSingletons.lambdaSecond, ComposableSingletons.lambdaThird, ComposableSingletons.lambdaFourth, null, $composer6, 3510, 48);
                } else {
                    $composer6.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            case 6:
                RowScope $this$Button = (RowScope) o0_1;
                Composer $composer7 = (Composer) composer;
                int $changed7 = ((Number) changed).intValue();
                Intrinsics.checkNotNullParameter($this$Button, "$this$Button");
                if ($composer7.shouldExecute(($changed7 & 17) != 16, $changed7 & 1)) {
                    // Plain labels here and in cases 7 and 15 to 22 pass only the resolved string.
                    // They leave every other StyledText argument zero, false or null and end with
                    // 131070. Case 11, which also passes a style, ends with 65534 instead.
                    TextStyles.StyledText(ResultKt.stringResource(R.string.lbl_home, $composer7), null, 0, 0, null, null, 0, null, 0, 0, false, 0, 0, null, null, $composer7, 0, 0, 131070);
                } else {
                    $composer7.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            case 7:
                RowScope $this$Button2 = (RowScope) o0_1;
                Composer $composer8 = (Composer) composer;
                int $changed8 = ((Number) changed).intValue();
                Intrinsics.checkNotNullParameter($this$Button2, "$this$Button");
                if ($composer8.shouldExecute(($changed8 & 17) != 16, $changed8 & 1)) {
                    TextStyles.StyledText(ResultKt.stringResource(R.string.lbl_search, $composer8), null, 0, 0, null, null, 0, null, 0, 0, false, 0, 0, null, null, $composer8, 0, 0, 131070);
                } else {
                    $composer8.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            case 8:
                BoxScope $this$IconButton = (BoxScope) o0_1;
                Composer $composer9 = (Composer) composer;
                int $changed9 = ((Number) changed).intValue();
                Intrinsics.checkNotNullParameter($this$IconButton, "$this$IconButton");
                if ($composer9.shouldExecute(($changed9 & 17) != 16, $changed9 & 1)) {
                    // Icon with a string-resource content description, passed with 0 and 12; cases
                    // 9, 10, 12 and 13 repeat this form with other resources.
                    SharedUtils.icon(Kind.painterResource(R.drawable.ic_settings, $composer9), ResultKt.stringResource(R.string.lbl_settings, $composer9), null, 0, $composer9, 0, 12);
                } else {
                    $composer9.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            case 9:
                BoxScope $this$IconButton2 = (BoxScope) o0_1;
                Composer $composer10 = (Composer) composer;
                int $changed10 = ((Number) changed).intValue();
                Intrinsics.checkNotNullParameter($this$IconButton2, "$this$IconButton");
                if ($composer10.shouldExecute(($changed10 & 17) != 16, $changed10 & 1)) {
                    SharedUtils.icon(Kind.painterResource(R.drawable.ic_help, $composer10), ResultKt.stringResource(R.string.help, $composer10), null, 0, $composer10, 0, 12);
                } else {
                    $composer10.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            case 10:
                BoxScope $this$IconButton3 = (BoxScope) o0_1;
                Composer $composer11 = (Composer) composer;
                int $changed11 = ((Number) changed).intValue();
                Intrinsics.checkNotNullParameter($this$IconButton3, "$this$IconButton");
                if ($composer11.shouldExecute(($changed11 & 17) != 16, $changed11 & 1)) {
                    // Same drawable and description as case 8.
                    SharedUtils.icon(Kind.painterResource(R.drawable.ic_settings, $composer11), ResultKt.stringResource(R.string.lbl_settings, $composer11), null, 0, $composer11, 0, 12);
                } else {
                    $composer11.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            case 11:
                RowScope $this$Button3 = (RowScope) o0_1;
                Composer $composer12 = (Composer) composer;
                int $changed12 = ((Number) changed).intValue();
                Intrinsics.checkNotNullParameter($this$Button3, "$this$Button");
                if ($composer12.shouldExecute(($changed12 & 17) != 16, $changed12 & 1)) {
                    // This icon has a null content description and the modifier
                    // s1_2.g(EmptyModifier.INSTANCE, 20), passed with 432 and 8 rather than 0 and
                    // 12. Case 23 uses the same form with 28.
                    SharedUtils.icon(Kind.painterResource(R.drawable.ic_check, $composer12), null, s1_2.g(EmptyModifier.INSTANCE, 20), 0, $composer12, 432, 8);
                    // The icon, this call and the text are emitted in this order inside the
                    // RowScope, and that is their order in the row.
                    androidx.compose.foundation.layout.l_2.b($composer12, s1_2.g(EmptyModifier.INSTANCE, 8));
                    // The style is the ProgressSyncRequest read from TextStyles.textComposable
                    // through consume, copied by copyDefault with MediaUtils.sp(16) supplied and
                    // the other copy arguments zero or null.
                    TextStyles.StyledText(ResultKt.stringResource(R.string.btn_got_it, $composer12), null, 0, 0, null, null, 0, null, 0, 0, false, 0, 0, null, ProgressSyncRequest.copyDefault((ProgressSyncRequest) $composer12.consume(TextStyles.textComposable), 0, MediaUtils.sp(16), null, null, 0, 0, 16777213), $composer12, 0, 0, 65534);
                } else {
                    $composer12.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            case 12:
                BoxScope $this$IconButton4 = (BoxScope) o0_1;
                Composer $composer13 = (Composer) composer;
                int $changed13 = ((Number) changed).intValue();
                Intrinsics.checkNotNullParameter($this$IconButton4, "$this$IconButton");
                if ($composer13.shouldExecute(($changed13 & 17) != 16, $changed13 & 1)) {
                    SharedUtils.icon(Kind.painterResource(R.drawable.ic_previous, $composer13), ResultKt.stringResource(R.string.lbl_prev_item, $composer13), null, 0, $composer13, 0, 12);
                } else {
                    $composer13.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            case 13:
                BoxScope $this$IconButton5 = (BoxScope) o0_1;
                Composer $composer14 = (Composer) composer;
                int $changed14 = ((Number) changed).intValue();
                Intrinsics.checkNotNullParameter($this$IconButton5, "$this$IconButton");
                if ($composer14.shouldExecute(($changed14 & 17) != 16, $changed14 & 1)) {
                    SharedUtils.icon(Kind.painterResource(R.drawable.ic_next, $composer14), ResultKt.stringResource(R.string.lbl_next_item, $composer14), null, 0, $composer14, 0, 12);
                } else {
                    $composer14.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            case 14:
                Modifier $this$composed = (Modifier) o0_1;
                Composer $composer15 = (Composer) composer;
                ((Number) changed).intValue();
                // Case 14 builds a modifier instead of UI. It has no flag test and no null check,
                // ignores the flags, and must close this replace group with endReplaceGroup before
                // returning; its single return path does so.
                $composer15.startReplaceGroup(-2126899193);
                // The long read from field a of the value consumed from a2_2.a is the only input
                // that decides whether the draw function is rebuilt.
                long contentColor = ((z1_2) $composer15.consume(a2_2.a)).a;
                boolean colorChanged = $composer15.changedLong(contentColor);
                Object cached = $composer15.rememberedValue();
                // Slots.empty marks an unset slot. A new function is made only when that long
                // differs from the last composition or the slot is unset. Example: the same long
                // on the next recomposition keeps the cached instance.
                if (colorChanged || cached == Slots.empty) {
                    cached = new androidx.work.impl.model.t_2(contentColor, 11);
                    $composer15.updateRememberedValue(cached);
                }
                Function1 onFinalize = (Function1) cached;
                // Appends the drawBehind modifier after the receiver's chain, so the modifiers
                // already in $this$composed stay ahead of it.
                Modifier result = $this$composed.then(DrawModifiers.drawBehind(EmptyModifier.INSTANCE, onFinalize));
                $composer15.endReplaceGroup();
                return result;
            case 15:
                RowScope $this$InfoRowItem = (RowScope) o0_1;
                Composer $composer16 = (Composer) composer;
                int $changed15 = ((Number) changed).intValue();
                Intrinsics.checkNotNullParameter($this$InfoRowItem, "$this$InfoRowItem");
                if ($composer16.shouldExecute(($changed15 & 17) != 16, $changed15 & 1)) {
                    TextStyles.StyledText(ResultKt.stringResource(R.string.lbl__continuing, $composer16), null, 0, 0, null, null, 0, null, 0, 0, false, 0, 0, null, null, $composer16, 0, 0, 131070);
                } else {
                    $composer16.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            case 16:
                RowScope $this$InfoRowItem2 = (RowScope) o0_1;
                Composer $composer17 = (Composer) composer;
                int $changed16 = ((Number) changed).intValue();
                Intrinsics.checkNotNullParameter($this$InfoRowItem2, "$this$InfoRowItem");
                if ($composer17.shouldExecute(($changed16 & 17) != 16, $changed16 & 1)) {
                    TextStyles.StyledText(ResultKt.stringResource(R.string.lbl_ended, $composer17), null, 0, 0, null, null, 0, null, 0, 0, false, 0, 0, null, null, $composer17, 0, 0, 131070);
                } else {
                    $composer17.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            case 17:
                RowScope $this$InfoRowItem3 = (RowScope) o0_1;
                Composer $composer18 = (Composer) composer;
                int $changed17 = ((Number) changed).intValue();
                Intrinsics.checkNotNullParameter($this$InfoRowItem3, "$this$InfoRowItem");
                if ($composer18.shouldExecute(($changed17 & 17) != 16, $changed17 & 1)) {
                    TextStyles.StyledText(ResultKt.stringResource(R.string.unreleased, $composer18), null, 0, 0, null, null, 0, null, 0, 0, false, 0, 0, null, null, $composer18, 0, 0, 131070);
                } else {
                    $composer18.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            case 18:
                RowScope $this$InfoRowItem4 = (RowScope) o0_1;
                Composer $composer19 = (Composer) composer;
                int $changed18 = ((Number) changed).intValue();
                Intrinsics.checkNotNullParameter($this$InfoRowItem4, "$this$InfoRowItem");
                if ($composer19.shouldExecute(($changed18 & 17) != 16, $changed18 & 1)) {
                    TextStyles.StyledText(ResultKt.stringResource(R.string.indicator_subtitles_hearing_impaired, $composer19), null, 0, 0, null, null, 0, null, 0, 0, false, 0, 0, null, null, $composer19, 0, 0, 131070);
                } else {
                    $composer19.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            case 19:
                RowScope $this$InfoRowItem5 = (RowScope) o0_1;
                Composer $composer20 = (Composer) composer;
                int $changed19 = ((Number) changed).intValue();
                Intrinsics.checkNotNullParameter($this$InfoRowItem5, "$this$InfoRowItem");
                if ($composer20.shouldExecute(($changed19 & 17) != 16, $changed19 & 1)) {
                    TextStyles.StyledText(ResultKt.stringResource(R.string.indicator_subtitles, $composer20), null, 0, 0, null, null, 0, null, 0, 0, false, 0, 0, null, null, $composer20, 0, 0, 131070);
                } else {
                    $composer20.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            case 20:
                RowScope $this$InfoRowItem6 = (RowScope) o0_1;
                Composer $composer21 = (Composer) composer;
                int $changed20 = ((Number) changed).intValue();
                Intrinsics.checkNotNullParameter($this$InfoRowItem6, "$this$InfoRowItem");
                if ($composer21.shouldExecute(($changed20 & 17) != 16, $changed20 & 1)) {
                    TextStyles.StyledText(ResultKt.stringResource(R.string.lbl_new, $composer21), null, 0, 0, null, null, 0, null, 0, 0, false, 0, 0, null, null, $composer21, 0, 0, 131070);
                } else {
                    $composer21.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            case 21:
                RowScope $this$InfoRowItem7 = (RowScope) o0_1;
                Composer $composer22 = (Composer) composer;
                int $changed21 = ((Number) changed).intValue();
                Intrinsics.checkNotNullParameter($this$InfoRowItem7, "$this$InfoRowItem");
                if ($composer22.shouldExecute(($changed21 & 17) != 16, $changed21 & 1)) {
                    TextStyles.StyledText(ResultKt.stringResource(R.string.lbl_repeat, $composer22), null, 0, 0, null, null, 0, null, 0, 0, false, 0, 0, null, null, $composer22, 0, 0, 131070);
                } else {
                    $composer22.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            case 22:
                RowScope $this$InfoRowItem8 = (RowScope) o0_1;
                Composer $composer23 = (Composer) composer;
                int $changed22 = ((Number) changed).intValue();
                Intrinsics.checkNotNullParameter($this$InfoRowItem8, "$this$InfoRowItem");
                if ($composer23.shouldExecute(($changed22 & 17) != 16, $changed22 & 1)) {
                    TextStyles.StyledText(ResultKt.stringResource(R.string.lbl_live, $composer23), null, 0, 0, null, null, 0, null, 0, 0, false, 0, 0, null, null, $composer23, 0, 0, 131070);
                } else {
                    $composer23.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            case 23:
                BoxScope $this$IconButton6 = (BoxScope) o0_1;
                Composer $composer24 = (Composer) composer;
                int $changed23 = ((Number) changed).intValue();
                Intrinsics.checkNotNullParameter($this$IconButton6, "$this$IconButton");
                if ($composer24.shouldExecute(($changed23 & 17) != 16, $changed23 & 1)) {
                    SharedUtils.icon(Kind.painterResource(R.drawable.ic_microphone, $composer24), null, s1_2.g(EmptyModifier.INSTANCE, 28), 0, $composer24, 432, 8);
                } else {
                    $composer24.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            case 24:
                Function2 $this$animateFloatAsState = (Function2) o0_1;
                Composer $composer25 = (Composer) composer;
                int $changed24 = ((Number) changed).intValue();
                // When bits 2 and 4 are both clear, the caller gave no verdict on the wrapped
                // function, so the composer is asked: 4 if changedInstance reports a new instance,
                // 2 if not. Example: 16 with an unchanged instance becomes 18.
                if (($changed24 & 6) == 0) {
                    if ($composer25.changedInstance($this$animateFloatAsState)) {
                        $dirty = 4;
                    } else {
                        $dirty = 2;
                    }
                    $changed24 |= $dirty;
                }
                // Skipping is possible only when bits 16 and 2 are set and bit 1 is clear. 18 & 19
                // is 18, so the 18 from the example may skip. 20, with bit 4 for a changed
                // instance, gives 16 and runs.
                if ($composer25.shouldExecute(($changed24 & 19) != 18, $changed24 & 1)) {
                    // Only bits 2, 4 and 8, the mask 14, go to the wrapped function; bits 16 and 1
                    // are not passed on.
                    $this$animateFloatAsState.invoke($composer25, $changed24 & 14);
                } else {
                    $composer25.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            case 25:
                NavEntry it = (NavEntry) o0_1;
                Composer $composer26 = (Composer) composer;
                ((Number) changed).intValue();
                // Cases 25 to 28 and default serve navigation entries. The NavEntry is checked for
                // null but otherwise unused, and the flags are unboxed and dropped. Each screen
                // gets 0, with no skip test in this branch.
                Intrinsics.checkNotNullParameter(it, "it");
                AppearanceSettingsKt.showAppearanceSettings(0, $composer26);
                return Unit.INSTANCE;
            case 26:
                NavEntry it2 = (NavEntry) o0_1;
                Composer $composer27 = (Composer) composer;
                ((Number) changed).intValue();
                Intrinsics.checkNotNullParameter(it2, "it");
                AccountScreenKt.AccountScreen(0, $composer27);
                return Unit.INSTANCE;
            case 27:
                NavEntry it3 = (NavEntry) o0_1;
                Composer $composer28 = (Composer) composer;
                ((Number) changed).intValue();
                Intrinsics.checkNotNullParameter(it3, "it");
                // With 0, AccountSection.Content's own test may skip its body on a recomposition.
                AccountSection.Content(0, $composer28);
                return Unit.INSTANCE;
            case 28:
                NavEntry it4 = (NavEntry) o0_1;
                Composer $composer29 = (Composer) composer;
                ((Number) changed).intValue();
                Intrinsics.checkNotNullParameter(it4, "it");
                SettingsScreen.SettingsContent(0, $composer29);
                return Unit.INSTANCE;
            default:
                // Reached for index 29 and any value outside 0 to 28.
                NavEntry it5 = (NavEntry) o0_1;
                Composer $composer30 = (Composer) composer;
                ((Number) changed).intValue();
                Intrinsics.checkNotNullParameter(it5, "it");
                SettingsScreenHost.show(0, $composer30);
                return Unit.INSTANCE;
        }
    }
}

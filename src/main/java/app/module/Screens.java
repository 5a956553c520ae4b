/*
 * Compose screen pieces written against the raw Composer API: a logo, a scaffold that pads its
 * modifier and forwards it to a three-slot layout, a focus-grouped row of themed content, and a
 * clock that ticks. Each method opens a restart group and builds a dirty bitmask. Each parameter
 * gets its own bit field. In it, 4 means changed, 2 means unchanged and 6 means static. Each
 * method skips its body when the mask reports nothing changed. At the end, each method gives the
 * group a restart lambda that repeats the same call. showScaffold reaches showLayout, which
 * remembers a SlotsContentLambda and hands it to SubcomposeLayout.
 */
package app.module;

import android.content.Context;
import app.theme2.AppThemeKt;
import android.text.format.DateFormat;

import androidx.compose.foundation.layout.RowKt;
import androidx.compose.ui.layout.MeasurePolicy;
import androidx.compose.ui.platform.AndroidCompositionLocals_androidKt;


import app.compose.pipeline.SlotsContentLambda;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerImpl;
import androidx.compose.runtime.ScopeUpdateScope;
import androidx.core.os.ConfigurationCompat;
import app.detail.ButtonContentLambda;
import kotlin.jvm.functions.Function2;
import androidx.compose.ui.graphics.RectangleShapeKt;
import androidx.compose.ui.draw.ClipKt;
import app.compose.ComposeJava;
import androidx.compose.ui.graphics.painter.Painter;
import kotlin.NoWhenBranchMatchedException;
import app.navigation.SettingsTaskJob;
import androidx.compose.ui.res.StringResources_androidKt;
import app.theme2.ColorScheme;
import app.theme2.ShapeDefaultsA;
import app.theme2.TextComponents;
import androidx.compose.ui.Alignment;
import androidx.compose.ui.Modifier;
import app.ui.layout.ScreenPadding;
import androidx.compose.ui.node.ComposeUiNode;
import app.util2.AppUtils;

import com.garretec.tv.R;

import androidx.compose.foundation.ImageKt;

import java.util.Date;
import java.util.Locale;

public abstract class Screens {
    public static final void showLogo(Modifier modifier, Composer composer, int changed) {
        androidx.compose.runtime.Composer composerImpl = composer.startRestartGroup(-12005983);
        // Setting both modifier bits (6) marks it static, so no change check is run for it.
        int dirty = changed | 6;
        if (composerImpl.shouldExecute((dirty & 3) != 2, dirty & 1)) {
            Painter painter = androidx.compose.ui.res.PainterResources_androidKt.painterResource(R.drawable.app_logo, composerImpl, 0);
            String string = StringResources_androidKt.stringResource(R.string.app_name, composerImpl, 0);
            Modifier.Companion defaultModifier = Modifier.Companion;
            // The image is laid out with Modifier.Companion, not with the modifier passed in.
            ImageKt.Image(painter, string, defaultModifier, null, null, 0.0f, null, composerImpl, 392, 120);
            // The restart lambda built below captures this default modifier, not the caller's.
            modifier = defaultModifier;
        } else {
            composerImpl.skipToGroupEnd();
        }
        ScopeUpdateScope scope = composerImpl.endRestartGroup();
        if (scope != null) {
            LogoLambda logoLambda = new LogoLambda(modifier, changed, 0);
            scope.updateScope(logoLambda);
        }
    }

    public static final void showScaffold(Modifier modifier, Function2 detailsContent, Function2 footerContent, androidx.compose.runtime.internal.ComposableLambda content, Composer composer, int changed, int defaults) {
        int dirty;
        Function2 details;
        Function2 footer;
        androidx.compose.runtime.Composer composerImpl = composer.startRestartGroup(-195069064);
        // Bits of defaults say which arguments the caller left out: 1 for modifier, 2 for details,
        // 4 for footer.
        int modifierDefault = defaults & 1;
        if (modifierDefault != 0) {
            dirty = changed | 6;
        } else {
            dirty = changed | (composerImpl.changed(modifier) ? 4 : 2);
        }
        int detailsDefault = defaults & 2;
        if (detailsDefault != 0) {
            dirty |= 48;
        } else if ((changed & 48) == 0) {
            dirty |= composerImpl.changedInstance(detailsContent) ? 32 : 16;
        }
        int footerDefault = defaults & 4;
        if (footerDefault != 0) {
            dirty |= 384;
        } else if ((changed & 384) == 0) {
            dirty |= composerImpl.changedInstance(footerContent) ? 256 : 128;
        }
        // The mask 1171 covers bit 0 plus the low bit of each of four fields. The result equals
        // 1170 only when modifier, details, footer and the content field all report unchanged (2,
        // 16, 128, 1024) and bit 0 is clear.
        if (composerImpl.shouldExecute((dirty & 1171) != 1170, dirty & 1)) {
            if (modifierDefault != 0) {
                modifier = Modifier.Companion;
            }
            details = detailsDefault != 0 ? UserScreens.userDetailsContent : detailsContent;
            footer = footerDefault != 0 ? UserScreens.userFooterContent : footerContent;
            // The modifier is given a height of 95 and then padded, so its own dirty bits no
            // longer apply. The mask 8176 (0x1FF0) keeps bits 4 to 12 and drops bits 0 to 3, so
            // only the slot flags are forwarded.
            showLayout(ScreenPadding.applyPadding(app.compose.ComposeJava.height(modifier, 95)), details, footer, content, composerImpl, dirty & 8176);
        } else {
            composerImpl.skipToGroupEnd();
            details = detailsContent;
            footer = footerContent;
        }
        ScopeUpdateScope scope = composerImpl.endRestartGroup();
        if (scope != null) {
            // The restart gets the original changed and defaults, so defaulted slots resolve the
            // same way on the next run.
            scope.updateScope(new DelegatingComposable(modifier, details, footer, content, changed, defaults, 0));
        }
    }

    public static final void showContent(Modifier modifier, androidx.compose.runtime.internal.ComposableLambda content, Composer composer, int changed, int defaults) {
        int dirty;
        androidx.compose.runtime.Composer composerImpl = composer.startRestartGroup(1371858364);
        int modifierDefault = defaults & 1;
        if (modifierDefault != 0) {
            dirty = changed | 6;
        } else {
            dirty = changed | (composerImpl.changed(modifier) ? 4 : 2);
        }
        // The body is skipped only when the modifier field reads 2, the content field reads 16 and
        // bit 0 is clear.
        if (composerImpl.shouldExecute((dirty & 19) != 18, dirty & 1)) {
            if (modifierDefault != 0) {
                modifier = Modifier.Companion;
            }
            // The row is first clipped to a rectangle, and then its children are grouped for focus
            // navigation.
            Modifier decoratedModifier = androidx.compose.foundation.FocusableKt.focusGroup(ClipKt.clip(modifier, RectangleShapeKt.getRectangleShape()));
            // The row lays out children 8 apart and centres them vertically.
            MeasurePolicy rowPolicy = RowKt.rowMeasurePolicy(app.compose.ComposeJava.spacedBy(8), Alignment.Companion.getCenterVertically(), composerImpl, 54);
            int keyHash = Long.hashCode(composerImpl.getCompositeKeyHashCode());
            androidx.compose.runtime.CompositionLocalMap localMap = composerImpl.getCurrentCompositionLocalMap();
            Modifier materializedModifier = androidx.compose.ui.ComposedModifierKt.materializeModifier(composerImpl, decoratedModifier);
            ComposeUiNode.Companion.getClass();
            kotlin.jvm.functions.Function0 composeEntity = androidx.compose.ui.node.ComposeUiNode.Companion.getConstructor();
            // Emit the row node: create it while inserting, otherwise reuse the existing one.
            composerImpl.startReusableNode();
            if (composerImpl.getInserting()) {
                composerImpl.createNode(composeEntity);
            } else {
                composerImpl.useNode();
            }
            app.compose.ComposeJava.set(composerImpl, rowPolicy, androidx.compose.ui.node.ComposeUiNode.Companion.getSetMeasurePolicy());
            app.compose.ComposeJava.set(composerImpl, localMap, androidx.compose.ui.node.ComposeUiNode.Companion.getSetResolvedCompositionLocals());
            app.compose.ComposeJava.init(composerImpl, keyHash, androidx.compose.ui.node.ComposeUiNode.Companion.getSetCompositeKeyHash());
            app.compose.ComposeJava.reconcile(composerImpl, androidx.compose.ui.node.ComposeUiNode.Companion.getApplyOnDeactivatedNodeAssertion());
            app.compose.ComposeJava.set(composerImpl, materializedModifier, androidx.compose.ui.node.ComposeUiNode.Companion.getSetModifier());
            // The content is wrapped in AppTheme. Its color scheme is the one read from
            // ShapeDefaultsA.provider, with the button color changed to transparent. The content
            // goes through a remembered ButtonContentLambda, so the same lambda instance is kept
            // across recompositions.
            AppThemeKt.AppTheme(ColorScheme.withButton((ColorScheme) composerImpl.consume(ShapeDefaultsA.provider), ComposeJava.colorTransparent()), null, null,
                    (kotlin.jvm.functions.Function2) androidx.compose.runtime.internal.ComposableLambdaKt.rememberComposableLambda(371169738, true, new ButtonContentLambda(content, 4), composerImpl, 54), composerImpl, 3072, 6);
            composerImpl.endNode();
        } else {
            composerImpl.skipToGroupEnd();
        }
        ScopeUpdateScope scope = composerImpl.endRestartGroup();
        if (scope != null) {
            ContentLambda contentLambda = new ContentLambda(modifier, content, changed, defaults);
            scope.updateScope(contentLambda);
        }
    }

    public static final void showClock(Modifier modifier, Composer composer, int changed, int defaults) {
        androidx.compose.runtime.Composer composerImpl = composer.startRestartGroup(-1455831735);
        int modifierDefault = defaults & 1;
        int dirty = changed;
        // When defaulted, the modifier is marked static. It is only compared when the caller's
        // changed bits say nothing about it.
        if (modifierDefault != 0) {
            dirty |= 6;
        } else if ((changed & 6) == 0) {
            dirty |= composerImpl.changed(modifier) ? 4 : 2;
        }
        if (composerImpl.shouldExecute((dirty & 3) != 2, dirty & 1)) {
            if (modifierDefault != 0) {
                modifier = Modifier.Companion;
            }
            // 60,000 ms, which is the interval given to the ticker job below.
            long refreshInterval = java.util.concurrent.TimeUnit.MINUTES.toMillis(1);
            Context context = (Context) composerImpl.consume(AndroidCompositionLocals_androidKt.getLocalContext());
            // The locale is read only so that it can serve as a remember key: if it or the context
            // changes, the pattern is computed again.
            Locale locale = ConfigurationCompat.getLocales(context.getResources().getConfiguration()).get(0);
            boolean contextChanged = composerImpl.changed(context);
            boolean keysChanged = composerImpl.changed(locale) | contextChanged;
            Object rememberedPattern = composerImpl.rememberedValue();
            Object empty = androidx.compose.runtime.Composer.Companion.getEmpty();
            // The time pattern follows the device's 12/24-hour setting.
            if (keysChanged || rememberedPattern == empty) {
                boolean is24HourFormat = DateFormat.is24HourFormat(context);
                if (is24HourFormat) {
                    // At 14:05, this pattern yields "14:05", while "h:mm" yields "2:05".
                    rememberedPattern = "k:mm";
                } else {
                    if (is24HourFormat) {
                        throw new NoWhenBranchMatchedException();
                    }
                    rememberedPattern = "h:mm";
                }
                composerImpl.updateRememberedValue(rememberedPattern);
            }
            String pattern = (String) rememberedPattern;
            Object rememberedTime = composerImpl.rememberedValue();
            if (rememberedTime == empty) {
                // The first time string is formatted only when nothing is remembered yet. A later
                // pattern change does not reset it here.
                rememberedTime = androidx.compose.runtime.SnapshotStateKt.mutableStateOf(DateFormat.format(pattern, new Date()).toString(), androidx.compose.runtime.SnapshotStateKt.structuralEqualityPolicy());
                composerImpl.updateRememberedValue(rememberedTime);
            }
            androidx.compose.runtime.State timeState = (androidx.compose.runtime.MutableState) rememberedTime;
            // The ticker job is rebuilt when the pattern or the interval changes. It gets the
            // interval, the shared time state and the pattern.
            boolean tickerChanged = composerImpl.changed(pattern) | composerImpl.changed(refreshInterval);
            Object rememberedTicker = composerImpl.rememberedValue();
            if (tickerChanged || rememberedTicker == empty) {
                SettingsTaskJob settingsTaskJob = new SettingsTaskJob(2, refreshInterval, null, timeState, pattern);
                composerImpl.updateRememberedValue(settingsTaskJob);
                rememberedTicker = settingsTaskJob;
            }
            // The effect is keyed on pattern, so a new pattern cancels the running ticker and
            // starts the new one.
            androidx.compose.runtime.EffectsKt.LaunchedEffect(pattern, (Function2) rememberedTicker, composerImpl, 0);
            // Reading the state here subscribes this group, so each new value written to timeState
            // recomposes the text.
            String value = (String) timeState.getValue();
            long fontSize = app.compose.ComposeJava.sp(20);
            // The shift moves the modifier's bits from positions 1–2 to 4–5, because the modifier
            // is Text's second parameter.
            TextComponents.Text(value, modifier, ComposeJava.colorWhite(), fontSize, null, null, 0L, null, 0L, 0, false, 0, 0, null, null, composerImpl,
                    ((dirty << 3) & 112) | 3456, 0, 131056);
        } else {
            composerImpl.skipToGroupEnd();
        }
        ScopeUpdateScope scope = composerImpl.endRestartGroup();
        if (scope != null) {
            ModifierComposable modifierComposable = new ModifierComposable(modifier, changed, defaults);
            scope.updateScope(modifierComposable);
        }
    }

    public static final void showLayout(Modifier modifier, Function2 detailsContent, Function2 footerContent, androidx.compose.runtime.internal.ComposableLambda content, Composer composer, int changed) {
        int dirty;
        androidx.compose.runtime.Composer composerImpl = composer.startRestartGroup(958848898);
        // The composer is asked about each of the four parameters only when the caller's changed
        // field for it is zero. Otherwise the caller's bits are used as they are.
        if ((changed & 6) == 0) {
            dirty = (composerImpl.changed(modifier) ? 4 : 2) | changed;
        } else {
            dirty = changed;
        }
        if ((changed & 48) == 0) {
            dirty |= composerImpl.changedInstance(detailsContent) ? 32 : 16;
        }
        if ((changed & 384) == 0) {
            dirty |= composerImpl.changedInstance(footerContent) ? 256 : 128;
        }
        if ((changed & 3072) == 0) {
            dirty |= composerImpl.changedInstance(content) ? 2048 : 1024;
        }
        if (composerImpl.shouldExecute((dirty & 1171) != 1170, dirty & 1)) {
            // Rebuild the slot lambda when any of the three slot contents changed.
            boolean slotsChanged = (dirty & 112) == 32 | (dirty & 7168) == 2048 | (dirty & 896) == 256;
            Object layoutBlock = composerImpl.rememberedValue();
            if (slotsChanged || layoutBlock == androidx.compose.runtime.Composer.Companion.getEmpty()) {
                layoutBlock = new SlotsContentLambda(detailsContent, content, footerContent, 2);
                composerImpl.updateRememberedValue(layoutBlock);
            }
            // Only the modifier's field (dirty & 14) is passed on, because the slot lambda is the
            // remembered object itself.
            androidx.compose.ui.layout.SubcomposeLayoutKt.SubcomposeLayout(modifier, (Function2) layoutBlock, composerImpl, dirty & 14, 0);
        } else {
            composerImpl.skipToGroupEnd();
        }
        ScopeUpdateScope scope = composerImpl.endRestartGroup();
        if (scope != null) {
            scope.updateScope(new MultiComposable(modifier, detailsContent, footerContent, content, changed, 0));
        }
    }
}

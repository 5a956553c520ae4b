/*
 * Builds the dream screen. showDreamScreen resolves a DetailsViewModel and PlaybackSettings
 * through Koin, collects the current ShowcaseEntry, and passes it with a visibility flag to
 * showContent. showContent stacks an AnimatedContent of the entry under showToggle, which fades
 * composableLambdaA in and out at the top-end corner. showBackground fills its box with the shared
 * glowBrush, and showAppLogo draws the app logo centred on black. The three static fields are
 * built once at class load and shared by every call, and each function registers a restart
 * callback so the runtime can rerun it alone.
 */
package dream;

import androidx.compose.animation.AnimatedContentKt;
import androidx.compose.animation.AnimatedVisibilityKt;
import androidx.compose.foundation.layout.BoxKt;
import androidx.compose.foundation.layout.BoxScopeInstance;
import androidx.compose.ui.layout.MeasurePolicy;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelStoreOwner;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.CompositionLocalMap;
import androidx.compose.runtime.ScopeUpdateScope;
import androidx.compose.runtime.internal.ComposableLambdaImpl;
import androidx.compose.ui.Alignment;

import com.garretec.tv.R;

import app.home.fetch.DetailsViewModel;

import app.ui.ComposeEffectAction;

import display.ScreenMode;

import app.auth4.MappingFunction;

import app.viewmodel.FunctionDispatcher;

import app.navigation.ComposeLambdas;

import settings.ui2.SettingsScreenLambda;

import androidx.compose.ui.Modifier;
import androidx.compose.foundation.layout.SizeKt;

import androidx.compose.ui.node.ComposeUiNode;
import app.compose.ComposeJava;
import kotlin.jvm.functions.Function0;

import app.settings.PlaybackSettings;

import app.module.LogoLambda;

import library.showcase.ShowcaseEntry;

import androidx.compose.foundation.ImageKt;
import androidx.compose.foundation.BackgroundKt;
import androidx.compose.ui.res.PainterResources_androidKt;
import androidx.compose.ui.res.StringResources_androidKt;

import androidx.compose.ui.graphics.painter.Painter;
import androidx.compose.ui.graphics.RectangleShapeKt;
import kotlin.jvm.internal.Reflection;

import org.koin.core.scope.Scope;

import androidx.compose.runtime.SnapshotStateKt;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.internal.Intrinsics;

public abstract class DreamScreen {
    /**
     * Body of the AnimatedVisibility in showToggle, built once with tracked set to false.
     */
    public static final ComposableLambdaImpl composableLambdaA;
    /**
     * Draws each entry inside the AnimatedContent of showContent.
     */
    public static final ComposableLambdaImpl composableLambdaB;
    /**
     * One brush shared by every showBackground call; its shader is computed from the size passed
     * to it, so the instance holds no per-size state.
     */
    public static final RadialGlowBrush glowBrush;

    static {
        SettingsScreenLambda previewContentLambda = new SettingsScreenLambda(10);
        composableLambdaA = new ComposableLambdaImpl(-703118978, false, previewContentLambda);
        ComposeLambdas composeLambdas = new ComposeLambdas(3);
        composableLambdaB = new ComposableLambdaImpl(1252768689, false, composeLambdas);
        glowBrush = new RadialGlowBrush();
    }

    public static final void showAppLogo(int i, Composer composer) {
        Composer slotReader = composer.startRestartGroup(-428869242);
        // There are no parameters, so any nonzero flag counts as a change; bit 0 is the forced-run
        // flag.
        if (slotReader.shouldExecute(i != 0, i & 1)) {
            // Black rectangle filling the parent; the Box node created below takes this modifier.
            Modifier backgroundModifier = ComposeJava.background(SizeKt.fillMaxSize(Modifier.Companion, 1.0F), ComposeJava.colorBlack(), RectangleShapeKt.getRectangleShape());
            MeasurePolicy measurePolicy = BoxKt.maybeCachedBoxMeasurePolicy(Alignment.Companion.getTopStart(), false);
            int compositeKeyHash = Long.hashCode(slotReader.getCompositeKeyHashCode());
            CompositionLocalMap localMap = slotReader.getCurrentCompositionLocalMap();
            Modifier materializedModifier = androidx.compose.ui.ComposedModifierKt.materializeModifier(slotReader, backgroundModifier);
            ComposeUiNode.Companion.getClass();
            Function0 nodeFactory = ComposeUiNode.Companion.getConstructor();
            slotReader.startReusableNode();
            if (slotReader.getInserting()) {
                slotReader.createNode(nodeFactory);
            } else {
                slotReader.useNode();
            }
            ComposeJava.set(slotReader, measurePolicy, ComposeUiNode.Companion.getSetMeasurePolicy());
            ComposeJava.set(slotReader, localMap, ComposeUiNode.Companion.getSetResolvedCompositionLocals());
            ComposeJava.init(slotReader, compositeKeyHash, ComposeUiNode.Companion.getSetCompositeKeyHash());
            ComposeJava.reconcile(slotReader, ComposeUiNode.Companion.getApplyOnDeactivatedNodeAssertion());
            ComposeJava.set(slotReader, materializedModifier, ComposeUiNode.Companion.getSetModifier());
            // The app name from resources serves as the logo image's content description.
            Painter logoPainter = PainterResources_androidKt.painterResource(R.drawable.app_logo, slotReader, 0);
            String appName = StringResources_androidKt.stringResource(R.string.app_name, slotReader, 0);
            Alignment alignment = Alignment.Companion.getCenter();
            // Centred in the box, 400 wide and filling the full height.
            ImageKt.Image(logoPainter, appName, SizeKt.fillMaxHeight(ComposeJava.width(BoxScopeInstance.INSTANCE.align(Modifier.Companion, alignment), 400), 1.0F), null, null, 0.0F, null, slotReader, 8, 120);
            slotReader.endNode();
        } else {
            slotReader.skipToGroupEnd();
        }
        ScopeUpdateScope scopeUpdate = slotReader.endRestartGroup();
        if (scopeUpdate != null) {
            scopeUpdate.updateScope(new FunctionDispatcher(i, 22));
        }
    }

    public static final void showBackground(Modifier modifier, Composer composer, int i) {
        Composer slotReaderStartRestartGroup = composer.startRestartGroup(-2103019953);
        // Bits 1 and 2 are forced on, so (dirty & 3) is 2 unless bit 0 of i is set; e.g. i = 0
        // gives dirty = 6 and 6 & 3 = 2, letting the composer skip the body when it is allowed to.
        int dirty = i | 6;
        if (slotReaderStartRestartGroup.shouldExecute((dirty & 3) != 2, dirty & 1)) {
            RadialGlowBrush brush = DreamScreen.glowBrush;
            Modifier.Companion modifierCompanion = Modifier.Companion;
            // Brush painted over the whole rectangle at alpha 1, then stretched to full size; the
            // Box has no children and exists only to paint the glow.
            BoxKt.Box(BackgroundKt.background(modifierCompanion, brush, RectangleShapeKt.getRectangleShape(), 1.0F).then(SizeKt.fillMaxSize(Modifier.Companion, 1.0F)), slotReaderStartRestartGroup, 0);
            modifier = modifierCompanion;
        } else {
            slotReaderStartRestartGroup.skipToGroupEnd();
        }
        ScopeUpdateScope scopeUpdate = slotReaderStartRestartGroup.endRestartGroup();
        if (scopeUpdate != null) {
            scopeUpdate.updateScope(new LogoLambda(modifier, i, 1));
        }
    }

    public static final void showToggle(boolean visible, Composer composer, int i) {
        Composer slotReaderStartRestartGroup = composer.startRestartGroup(1970307104);
        int dirty;
        // Bits 1 and 2 clear means the caller did not report whether visible changed, so the
        // composer is asked: 4 changed, 2 same. Otherwise the caller's bits are used, as when
        // showContent forwards them.
        if ((i & 6) == 0) {
            dirty = (slotReaderStartRestartGroup.changed(visible) ? 4 : 2) | i;
        } else {
            dirty = i;
        }
        if (slotReaderStartRestartGroup.shouldExecute((dirty & 3) != 2, dirty & 1)) {
            Modifier.Companion modifierCompanion = Modifier.Companion;
            // Full-width box with screen padding, so the toggle's top-end alignment stays inside
            // the padded area.
            Modifier containerModifier = app.ui.layout.ScreenPadding.applyPadding(SizeKt.fillMaxWidth(modifierCompanion, 1.0F));
            MeasurePolicy measurePolicy = BoxKt.maybeCachedBoxMeasurePolicy(Alignment.Companion.getTopStart(), false);
            int compositeKeyHash = Long.hashCode(slotReaderStartRestartGroup.getCompositeKeyHashCode());
            CompositionLocalMap localMap = slotReaderStartRestartGroup.getCurrentCompositionLocalMap();
            Modifier materializedModifier = androidx.compose.ui.ComposedModifierKt.materializeModifier(slotReaderStartRestartGroup, containerModifier);
            ComposeUiNode.Companion.getClass();
            Function0 nodeFactory = ComposeUiNode.Companion.getConstructor();
            slotReaderStartRestartGroup.startReusableNode();
            if (slotReaderStartRestartGroup.getInserting()) {
                slotReaderStartRestartGroup.createNode(nodeFactory);
            } else {
                slotReaderStartRestartGroup.useNode();
            }
            ComposeJava.set(slotReaderStartRestartGroup, measurePolicy, ComposeUiNode.Companion.getSetMeasurePolicy());
            ComposeJava.set(slotReaderStartRestartGroup, localMap, ComposeUiNode.Companion.getSetResolvedCompositionLocals());
            ComposeJava.init(slotReaderStartRestartGroup, compositeKeyHash, ComposeUiNode.Companion.getSetCompositeKeyHash());
            ComposeJava.reconcile(slotReaderStartRestartGroup, ComposeUiNode.Companion.getApplyOnDeactivatedNodeAssertion());
            ComposeJava.set(slotReaderStartRestartGroup, materializedModifier, ComposeUiNode.Companion.getSetModifier());
            // AnimatedVisibility fades composableLambdaA in when visible turns true and keeps it
            // composed through the fade-out before removing it.
            androidx.compose.animation.EnterTransition enterTransition = ComposeJava.fadeIn();
            androidx.compose.animation.ExitTransition exitTransition = ComposeJava.fadeOut();
            Alignment alignment = Alignment.Companion.getTopEnd();
            // dirty & 0xe forwards visible's change bits as AnimatedVisibility's first-argument
            // state, so it can skip work when visible is unchanged.
            AnimatedVisibilityKt.AnimatedVisibility(visible, BoxScopeInstance.INSTANCE.align(modifierCompanion, alignment), enterTransition, exitTransition, null, (kotlin.jvm.functions.Function3) composableLambdaA, slotReaderStartRestartGroup, dirty & 0xe | 0x30d80, 16);
            slotReaderStartRestartGroup.endNode();
        } else {
            slotReaderStartRestartGroup.skipToGroupEnd();
        }
        ScopeUpdateScope scopeUpdate = slotReaderStartRestartGroup.endRestartGroup();
        if (scopeUpdate != null) {
            // DreamVisibilityLambda reruns showToggle with the captured visible and i.
            scopeUpdate.updateScope(new DreamVisibilityLambda(i, visible));
        }
    }

    public static final void showDreamScreen(int i, Composer composer) {
        Composer slotReaderStartRestartGroup = composer.startRestartGroup(2077605486);
        boolean visible = true;
        if (slotReaderStartRestartGroup.shouldExecute(i != 0, i & 1)) {
            slotReaderStartRestartGroup.startReplaceGroup(-1614864554);
            // Nearest ViewModelStoreOwner from composition locals; without one no ViewModel can be
            // scoped, so composition stops with IllegalStateException.
            ViewModelStoreOwner viewModelStoreOwner = androidx.lifecycle.viewmodel.compose.LocalViewModelStoreOwner.INSTANCE.getCurrent(slotReaderStartRestartGroup, 6);
            if (viewModelStoreOwner == null) {
                throw new IllegalStateException("No ViewModelStoreOwner was provided via LocalViewModelStoreOwner");
            }
            // Koin resolves DetailsViewModel in the owner's ViewModelStore, so later compositions
            // under the same owner get the stored instance instead of a new one.
            androidx.lifecycle.viewmodel.CreationExtras creationExtras = org.koin.viewmodel.CreationExtrasExtKt.defaultExtras(viewModelStoreOwner);
            Scope koinScope = org.koin.compose.KoinApplicationKt.currentKoinScope(slotReaderStartRestartGroup, 0);
            ViewModel viewModel = org.koin.viewmodel.GetViewModelKt.resolveViewModel(Reflection.getOrCreateKotlinClass(DetailsViewModel.class), viewModelStoreOwner.getViewModelStore(), null, creationExtras, null, koinScope, null);
            slotReaderStartRestartGroup.endReplaceGroup();
            DetailsViewModel detailsViewModel = (DetailsViewModel) viewModel;
            slotReaderStartRestartGroup.startReplaceGroup(-1168520582);
            Scope currentScope = org.koin.compose.KoinApplicationKt.currentKoinScope(slotReaderStartRestartGroup, 0);
            // PlaybackSettings is remembered and fetched again from Koin only when the scope
            // changes or nothing is stored yet; changed(null) covers the null qualifier passed to
            // get.
            slotReaderStartRestartGroup.startReplaceGroup(-1633490746);
            boolean changed = slotReaderStartRestartGroup.changed((Object) null) | slotReaderStartRestartGroup.changed(currentScope);
            Object current = slotReaderStartRestartGroup.rememberedValue();
            if (changed || current == Composer.Companion.getEmpty()) {
                current = currentScope.get(Reflection.getOrCreateKotlinClass(PlaybackSettings.class), null, null);
                slotReaderStartRestartGroup.updateRememberedValue(current);
            }
            slotReaderStartRestartGroup.endReplaceGroup();
            slotReaderStartRestartGroup.endReplaceGroup();
            PlaybackSettings playbackSettings = (PlaybackSettings) current;
            // collectAsState subscribes to detailsFlow and recomposes this function on each
            // emission; the value is cast to ShowcaseEntry and must be non-null, since showContent
            // checks it.
            ShowcaseEntry uiState = (ShowcaseEntry) SnapshotStateKt.collectAsState(detailsViewModel.detailsFlow, EmptyCoroutineContext.INSTANCE, slotReaderStartRestartGroup, 0, 0).getValue();
            // Only the mode's position in ScreenMode matters: ordinal 0 or 1 keeps visible = true,
            // while ordinal 2 gives false.
            int ordinal = ((ScreenMode) playbackSettings.get(PlaybackSettings.DISPLAY_MODE)).ordinal();
            // The toggle is shown only for the first two screen modes
            showContent(uiState, ordinal != 0 && ordinal != 1 ? false : visible, slotReaderStartRestartGroup, 0);
        } else {
            slotReaderStartRestartGroup.skipToGroupEnd();
        }
        ScopeUpdateScope scopeUpdate = slotReaderStartRestartGroup.endRestartGroup();
        if (scopeUpdate != null) {
            scopeUpdate.updateScope(new FunctionDispatcher(i, 23));
        }
    }

    public static final void showContent(ShowcaseEntry content, boolean visible, Composer composer, int i) {
        Intrinsics.checkNotNullParameter(content, "content");
        Composer slotReaderStartRestartGroup = composer.startRestartGroup(-190571610);
        // content takes bits 1 to 3 (4 changed, 2 same) and visible takes bits 4 to 6 (32 changed,
        // 16 same). With both unchanged and i = 0, dirty = 18, so (dirty & 0x13) == 18 and the
        // body may be skipped.
        int dirty = (slotReaderStartRestartGroup.changed(content) ? 4 : 2) | i | (slotReaderStartRestartGroup.changed(visible) ? 32 : 16);
        if (slotReaderStartRestartGroup.shouldExecute((dirty & 0x13) != 18, dirty & 1)) {
            Modifier fillMaxSize = SizeKt.fillMaxSize(Modifier.Companion, 1.0F);
            MeasurePolicy measurePolicy = BoxKt.maybeCachedBoxMeasurePolicy(Alignment.Companion.getTopStart(), false);
            int compositeKeyHash = Long.hashCode(slotReaderStartRestartGroup.getCompositeKeyHashCode());
            CompositionLocalMap localMap = slotReaderStartRestartGroup.getCurrentCompositionLocalMap();
            Modifier materializedModifier = androidx.compose.ui.ComposedModifierKt.materializeModifier(slotReaderStartRestartGroup, fillMaxSize);
            ComposeUiNode.Companion.getClass();
            Function0 nodeFactory = ComposeUiNode.Companion.getConstructor();
            slotReaderStartRestartGroup.startReusableNode();
            if (slotReaderStartRestartGroup.getInserting()) {
                slotReaderStartRestartGroup.createNode(nodeFactory);
            } else {
                slotReaderStartRestartGroup.useNode();
            }
            ComposeJava.set(slotReaderStartRestartGroup, measurePolicy, ComposeUiNode.Companion.getSetMeasurePolicy());
            ComposeJava.set(slotReaderStartRestartGroup, localMap, ComposeUiNode.Companion.getSetResolvedCompositionLocals());
            ComposeJava.init(slotReaderStartRestartGroup, compositeKeyHash, ComposeUiNode.Companion.getSetCompositeKeyHash());
            ComposeJava.reconcile(slotReaderStartRestartGroup, ComposeUiNode.Companion.getApplyOnDeactivatedNodeAssertion());
            ComposeJava.set(slotReaderStartRestartGroup, materializedModifier, ComposeUiNode.Companion.getSetModifier());
            // The transition spec is created on first composition and remembered without keys, so
            // AnimatedContent receives the same function object on every recomposition.
            Object cacheValue = slotReaderStartRestartGroup.rememberedValue();
            if (cacheValue == Composer.Companion.getEmpty()) {
                cacheValue = new MappingFunction(21);
                slotReaderStartRestartGroup.updateRememberedValue(cacheValue);
            }
            // A content not equal to the previous target starts a transition from the old entry to
            // the new one, with composableLambdaB drawing each; dirty & 0xe forwards content's
            // change bits.
            AnimatedContentKt.AnimatedContent(content, null, (kotlin.jvm.functions.Function1) cacheValue, null, "DreamContentTransition", null, (kotlin.jvm.functions.Function4) DreamScreen.composableLambdaB, slotReaderStartRestartGroup, dirty & 0xe | 0x186180, 42);
            // Emitted after AnimatedContent, so the toggle sits on top of it. dirty >> 3 & 0xe
            // moves visible's bits 4 to 6 into showToggle's first-parameter slot; e.g. 32 becomes
            // 4 (changed) and 16 becomes 2 (same).
            showToggle(visible, slotReaderStartRestartGroup, dirty >> 3 & 0xe);
            slotReaderStartRestartGroup.endNode();
        } else {
            slotReaderStartRestartGroup.skipToGroupEnd();
        }
        ScopeUpdateScope scopeUpdate = slotReaderStartRestartGroup.endRestartGroup();
        if (scopeUpdate != null) {
            // The restart callback captures content, visible and i so this group can be rerun on
            // its own.
            scopeUpdate.updateScope(new ComposeEffectAction(content, visible, i, 5));
        }
    }
}

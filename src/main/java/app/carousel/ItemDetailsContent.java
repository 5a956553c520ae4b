/*
 * Lays out the single-item carousel screen. ItemScreen resolves the CarouselViewModel, collects
 * its current item and auto-scroll flag, starts a background-service effect, and stacks two
 * sections in a black full-size box. ItemImageSection animates the item's primary image.
 * ItemMenuSection wraps the overview in PlayerOverlayVisibility, driven by remembered snapshot
 * states, a composition coroutine scope and a 5-second delay. Each section registers an
 * ItemActionHandler of matching kind so it can re-run alone with the same item.
 */
package app.carousel;

import android.content.res.Resources;

import androidx.compose.foundation.layout.SizeKt;
import androidx.compose.runtime.EffectsKt;
import androidx.compose.runtime.SnapshotStateKt;
import androidx.compose.ui.platform.AndroidCompositionLocals_androidKt;
import androidx.compose.ui.platform.CompositionLocalsKt;
import androidx.compose.ui.platform.WindowInfo;

import androidx.compose.runtime.internal.ComposableLambdaImpl;
import androidx.compose.runtime.internal.ComposableLambdaKt;
import app.actions.KeyCallback;
import app.ai.BackgroundService;
import app.auth.ui.ComposableSlotRenderer;
import app.compose.modifier.ComposeModifierKt;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerImpl;
import app.compose.ComposeJava;
import kotlin.coroutines.EmptyCoroutineContext;
import java.util.concurrent.TimeUnit;
import androidx.compose.runtime.ScopeUpdateScope;
import kotlinx.coroutines.CoroutineScope;
import app.di.LambdaDispatcher;
import app.module2.KoinModuleFactory;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import androidx.compose.ui.graphics.RectangleShapeKt;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.graphics.Shape;
import kotlin.jvm.internal.Reflection;
import app.media3.DetailLoadCoroutine;
import app.media3.PlayerOverlayToggle;
import app.media3.PlayerOverlayVisibilityState;
import app.media3.SectionLayout;
import app.metadata.marker.StopListeningAction;
import app.settings.ComposeLambda;
import app.settings.CoroutineBlock;
import org.jellyfin.sdk.api.client.ApiClient;
import androidx.compose.ui.Alignment;
import overlay.PlayerOverlayVisibility;
import org.jellyfin.sdk.model.api.BaseItemDto;

public abstract class ItemDetailsContent {
    /**
     * Fixed-key composable lambdas created once with the class. ItemActions uses the first two as
     * button faces, and IconButtonContent animates with toggleIconContent.
     */
    public static final ComposableLambdaImpl refreshButtonContent = new ComposableLambdaImpl(1897118652, false, new ComposableSlotRenderer(12));
    public static final ComposableLambdaImpl detailsButtonContent = new ComposableLambdaImpl(1605934784, false, new ComposableSlotRenderer(13));
    public static final ComposableLambdaImpl toggleIconContent = new ComposableLambdaImpl(1333509125, false, new ToggleIconContent());
    public static final ComposableLambdaImpl dispatcherContentFive = new ComposableLambdaImpl(-1821855875, false, new LambdaDispatcher(5));
    public static final ComposableLambdaImpl dispatcherContentSix = new ComposableLambdaImpl(1583435637, false, new LambdaDispatcher(6));
    /**
     * Passed to PlayerOverlayVisibility.render by ItemMenuSection as the menu's slot content.
     */
    public static final ComposableLambdaImpl menuSectionContent = new ComposableLambdaImpl(896550031, false, new LambdaDispatcher(7));

    /**
     * Animates between item images. Each new item value starts a transition whose content
     * ItemContentRenderer draws.
     */
    public static final void ItemImageSection(final BaseItemDto item, Composer composer, final int flags) {
        Composer composerImpl = composer.startRestartGroup(-921014342);
        // Only the item's change bits enter the mask. For example, flags 0 with an equal item give
        // 2 and allow skipping.
        int dirty = (composerImpl.changed(item) ? 4 : 2) | flags;
        if (composerImpl.shouldExecute((dirty & 3) != 2, dirty & 1)) {
            composerImpl.startReplaceGroup(-1168520582);
            org.koin.core.scope.Scope koinScope = org.koin.compose.KoinApplicationKt.currentKoinScope(composerImpl, 0);
            composerImpl.startReplaceGroup(-1633490746);
            // The ApiClient is looked up in the current Koin scope and kept in a slot. A different
            // scope instance or an empty slot forces a fresh lookup.
            boolean scopeChanged = composerImpl.changedInstance(null) | composerImpl.changedInstance(koinScope);
            Object sessionValue = composerImpl.rememberedValue();
            Object empty = androidx.compose.runtime.Composer.Companion.getEmpty();
            if (scopeChanged || sessionValue == empty) {
                sessionValue = koinScope.get(Reflection.getOrCreateKotlinClass(ApiClient.class), null, null);
                composerImpl.updateRememberedValue(sessionValue);
            }
            composerImpl.endReplaceGroup();
            composerImpl.endReplaceGroup();
            ApiClient apiSession = (ApiClient) sessionValue;
            // Resources are read from the composition locals so the renderer can size image
            // requests to the display.
            final Resources resources = (Resources) composerImpl.consume(AndroidCompositionLocals_androidKt.getLocalResources());
            Object contentTransform = composerImpl.rememberedValue();
            if (contentTransform == empty) {
                // Built once and passed as AnimatedContent's transition spec, so the same factory
                // serves every item change.
                contentTransform = new KoinModuleFactory(29);
                composerImpl.updateRememberedValue(contentTransform);
            }
            // item is the target state, so when it changes the renderer is called with the new
            // item while the old content animates out. dirty & 14 forwards the item's change bits.
            androidx.compose.animation.AnimatedContentKt.AnimatedContent(item, null, (Function1) contentTransform, null, null, null, (kotlin.jvm.functions.Function4) ComposableLambdaKt.rememberComposableLambda(-1316606620, true, new ItemContentRenderer(0, apiSession, resources), composerImpl, 54), composerImpl, (dirty & 14) | 1573248, 58);
        } else {
            composerImpl.skipToGroupEnd();
        }
        ScopeUpdateScope updateScope = composerImpl.endRestartGroup();
        if (updateScope != null) {
            // Kind 0 makes the restart re-run this section.
            updateScope.updateScope(new ItemActionHandler(item, flags, 0));
        }
    }

    /**
     * Places the overview built by ComposeLambda kind 10 for this item inside
     * SectionLayout.Section. Kind 1 re-runs it on restart.
     */
    public static final void ItemOverviewSection(final BaseItemDto item, Composer composer, final int flags) {
        Composer composerImpl = composer.startRestartGroup(-659520976);
        int dirty = (composerImpl.changed(item) ? 4 : 2) | flags;
        if (composerImpl.shouldExecute((dirty & 3) != 2, dirty & 1)) {
            SectionLayout.Section(ComposableLambdaKt.rememberComposableLambda(-1228893083, true, new ComposeLambda(10, item), composerImpl, 54), composerImpl, 6);
        } else {
            composerImpl.skipToGroupEnd();
        }
        ScopeUpdateScope updateScope = composerImpl.endRestartGroup();
        if (updateScope != null) {
            updateScope.updateScope(new ItemActionHandler(item, flags, 1));
        }
    }

    /**
     * Shows the item overview under a PlayerOverlayVisibility whose state is rebuilt on each pass
     * from remembered pieces. The order of the remember slots below must stay fixed, since each
     * rememberedValue call reads the next one.
     */
    public static final void ItemMenuSection(final BaseItemDto item, Composer composer, final int flags) {
        Composer composerImpl = composer.startRestartGroup(-1660579814);
        int dirty = (composerImpl.changed(item) ? 4 : 2) | flags;
        // Only matters inside the executed branch, where it is recomputed on every composition.
        boolean overlayVisible = false;
        if (composerImpl.shouldExecute((dirty & 3) != 2, dirty & 1)) {
            composerImpl.startReplaceGroup(-1614864554);
            androidx.lifecycle.ViewModelStoreOwner storeOwner = androidx.lifecycle.viewmodel.compose.LocalViewModelStoreOwner.INSTANCE.getCurrent(composerImpl, 0);
            if (storeOwner == null) {
                throw new IllegalStateException("No ViewModelStoreOwner was provided via LocalViewModelStoreOwner");
            }
            androidx.lifecycle.viewmodel.CreationExtras extras = org.koin.viewmodel.CreationExtrasExtKt.defaultExtras(storeOwner);
            org.koin.core.scope.Scope koinScope = org.koin.compose.KoinApplicationKt.currentKoinScope(composerImpl, 0);
            // Same lookup as ItemScreen, so key handling acts on the shared view model instance.
            androidx.lifecycle.ViewModel viewModel = org.koin.viewmodel.GetViewModelKt.resolveViewModel(Reflection.getOrCreateKotlinClass(CarouselViewModel.class), storeOwner.getViewModelStore(), null, extras, null, koinScope, null);
            composerImpl.endReplaceGroup();
            CarouselViewModel carouselViewModel = (CarouselViewModel) viewModel;
            // 5000 ms, the delay handed to the effect and to both toggle actions.
            long delay = TimeUnit.SECONDS.toMillis(5);
            Object scopeValue = composerImpl.rememberedValue();
            Object empty = androidx.compose.runtime.Composer.Companion.getEmpty();
            if (scopeValue == empty) {
                // The coroutine scope is tied to this composition and created once, so the work
                // launched from it shares that lifetime.
                scopeValue = EffectsKt.createCompositionCoroutineScope(EmptyCoroutineContext.INSTANCE, composerImpl);
                composerImpl.updateRememberedValue(scopeValue);
            }
            CoroutineScope coroutineScope = (CoroutineScope) scopeValue;
            Object firstStateValue = composerImpl.rememberedValue();
            if (firstStateValue == empty) {
                // booleanState starts false and feeds overlayVisible. Reading it below makes this
                // group recompose when it changes.
                firstStateValue = SnapshotStateKt.mutableStateOf(Boolean.FALSE, SnapshotStateKt.structuralEqualityPolicy());
                composerImpl.updateRememberedValue(firstStateValue);
            }
            MutableState booleanState = (MutableState) firstStateValue;
            Object secondStateValue = composerImpl.rememberedValue();
            if (secondStateValue == empty) {
                // booleanState2 starts null and is shared by the effect, both toggles and the stop
                // action.
                secondStateValue = SnapshotStateKt.mutableStateOf(null, SnapshotStateKt.structuralEqualityPolicy());
                composerImpl.updateRememberedValue(secondStateValue);
            }
            MutableState booleanState2 = (MutableState) secondStateValue;
            boolean stateFlag = ((Boolean) booleanState.getValue()).booleanValue();
            WindowInfo windowInfo = (WindowInfo) composerImpl.consume(CompositionLocalsKt.getLocalWindowInfo());
            // The overlay shows when the flag is set or the window lacks focus. A false flag with
            // a focused window gives false, and a false flag with an unfocused window gives true.
            if (stateFlag || !windowInfo.isWindowFocused()) {
                overlayVisible = true;
            }
            Object windowStateValue = composerImpl.rememberedValue();
            if (windowStateValue == empty) {
                // Seeded once with the focus at first composition. Later focus values reach the
                // effect through its key instead.
                windowStateValue = SnapshotStateKt.mutableStateOf(Boolean.valueOf(windowInfo.isWindowFocused()), SnapshotStateKt.structuralEqualityPolicy());
                composerImpl.updateRememberedValue(windowStateValue);
            }
            MutableState windowState = (MutableState) windowStateValue;
            Boolean windowFlag = Boolean.valueOf(windowInfo.isWindowFocused());
            // delay is a constant, so in practice the effect object is rebuilt when the WindowInfo
            // instance or the scope changes.
            boolean effectChanged = composerImpl.changedInstance(windowInfo) | composerImpl.changed(coroutineScope) | composerImpl.changed(delay);
            Object effectValue = composerImpl.rememberedValue();
            if (effectChanged || effectValue == empty) {
                effectValue = new DetailLoadCoroutine(windowInfo, windowState, coroutineScope, booleanState, booleanState2, delay, null);
                composerImpl.updateRememberedValue(effectValue);
            }
            // Keyed on the current focus flag. Each focus change cancels the running
            // DetailLoadCoroutine and starts it again with the shared states and delay.
            EffectsKt.LaunchedEffect(windowFlag, (Function2) effectValue, composerImpl, 0);
            boolean showChanged = composerImpl.changed(coroutineScope) | composerImpl.changed(delay);
            Object showValue = composerImpl.rememberedValue();
            if (showChanged || showValue == empty) {
                // The two PlayerOverlayToggle objects are built from the same states, scope and
                // delay through different constructors. They become the second and third arguments
                // of the visibility state.
                showValue = new PlayerOverlayToggle(booleanState, booleanState2, coroutineScope, delay);
                composerImpl.updateRememberedValue(showValue);
            }
            Function0 showAction = (Function0) showValue;
            boolean hideChanged = composerImpl.changed(coroutineScope) | composerImpl.changed(delay);
            Object hideValue = composerImpl.rememberedValue();
            if (hideChanged || hideValue == empty) {
                hideValue = new PlayerOverlayToggle(coroutineScope, booleanState, booleanState2, delay);
                composerImpl.updateRememberedValue(hideValue);
            }
            Function0 hideAction = (Function0) hideValue;
            Object stopValue = composerImpl.rememberedValue();
            if (stopValue == empty) {
                // Takes only the two remembered states, whose identities stay fixed here, so it is
                // remembered with no keys.
                stopValue = new StopListeningAction(booleanState, booleanState2);
                composerImpl.updateRememberedValue(stopValue);
            }
            // A fresh value object on each pass, carrying the visibility computed above and the
            // three remembered actions.
            PlayerOverlayVisibilityState playerOverlayVisibilityState = new PlayerOverlayVisibilityState(overlayVisible, showAction, hideAction, (Function0) stopValue);
            boolean viewModelChanged = composerImpl.changed(carouselViewModel);
            Object keyValue = composerImpl.rememberedValue();
            if (viewModelChanged || keyValue == empty) {
                // Key events on the overlay's modifier go to KeyCallback kind 15 with the view
                // model, rebuilt only when the view model instance changes.
                keyValue = new KeyCallback(15, carouselViewModel);
                composerImpl.updateRememberedValue(keyValue);
            }
            // The main content is ItemActionHandler kind 2, which draws ItemOverviewSection for
            // this item. menuSectionContent fills the fixed second slot.
            PlayerOverlayVisibility.render(androidx.compose.ui.input.key.KeyInputModifierKt.onKeyEvent(androidx.compose.ui.Modifier.Companion, (Function1) keyValue), playerOverlayVisibilityState, ComposableLambdaKt.rememberComposableLambda(-1033680818, true, new ItemActionHandler(item), composerImpl, 54), menuSectionContent, composerImpl, 3456);
        } else {
            composerImpl.skipToGroupEnd();
        }
        ScopeUpdateScope updateScope = composerImpl.endRestartGroup();
        if (updateScope != null) {
            updateScope.updateScope(new ItemActionHandler(item, flags, 3));
        }
    }

    /**
     * Top-level carousel screen. With no parameters, nonzero flags force execution and zero flags
     * allow skipping.
     */
    public static final void ItemScreen(int flags, Composer composer) {
        Composer composerImpl = composer.startRestartGroup(-1530720865);
        if (composerImpl.shouldExecute(flags != 0, flags & 1)) {
            composerImpl.startReplaceGroup(-1614864554);
            androidx.lifecycle.ViewModelStoreOwner storeOwner = androidx.lifecycle.viewmodel.compose.LocalViewModelStoreOwner.INSTANCE.getCurrent(composerImpl, 0);
            if (storeOwner == null) {
                throw new IllegalStateException("No ViewModelStoreOwner was provided via LocalViewModelStoreOwner");
            }
            androidx.lifecycle.viewmodel.CreationExtras extras = org.koin.viewmodel.CreationExtrasExtKt.defaultExtras(storeOwner);
            org.koin.core.scope.Scope koinScope = org.koin.compose.KoinApplicationKt.currentKoinScope(composerImpl, 0);
            androidx.lifecycle.ViewModel viewModel = org.koin.viewmodel.GetViewModelKt.resolveViewModel(Reflection.getOrCreateKotlinClass(CarouselViewModel.class), storeOwner.getViewModelStore(), null, extras, null, koinScope, null);
            composerImpl.endReplaceGroup();
            CarouselViewModel carouselViewModel = (CarouselViewModel) viewModel;
            // Both flows are collected here, so a new current item or auto-scroll value recomposes
            // the screen and is passed down.
            androidx.compose.runtime.State currentItemState = androidx.compose.runtime.SnapshotStateKt.collectAsState(carouselViewModel.getCurrentItem(), null, composerImpl, 0, 1);
            androidx.compose.runtime.State toggledState = androidx.compose.runtime.SnapshotStateKt.collectAsState(carouselViewModel.getAutoScrollEnabled(), null, composerImpl, 0, 1);
            composerImpl.startReplaceGroup(-1168520582);
            org.koin.core.scope.Scope serviceScope = org.koin.compose.KoinApplicationKt.currentKoinScope(composerImpl, 0);
            composerImpl.startReplaceGroup(-1633490746);
            boolean scopeChanged = composerImpl.changedInstance(null) | composerImpl.changedInstance(serviceScope);
            Object serviceValue = composerImpl.rememberedValue();
            Object empty = androidx.compose.runtime.Composer.Companion.getEmpty();
            if (scopeChanged || serviceValue == empty) {
                // BackgroundService comes from the Koin scope and is cached the same way as the
                // ApiClient in ItemImageSection.
                serviceValue = serviceScope.get(Reflection.getOrCreateKotlinClass(BackgroundService.class), null, null);
                composerImpl.updateRememberedValue(serviceValue);
            }
            composerImpl.endReplaceGroup();
            composerImpl.endReplaceGroup();
            BackgroundService backgroundService = (BackgroundService) serviceValue;
            boolean serviceChanged = composerImpl.changed(backgroundService);
            Object blockValue = composerImpl.rememberedValue();
            if (serviceChanged || blockValue == empty) {
                blockValue = new CoroutineBlock(backgroundService, null, 10);
                composerImpl.updateRememberedValue(blockValue);
            }
            // Keyed on the service instance. The CoroutineBlock starts when the screen enters
            // composition, is cancelled when it leaves, and restarts only if a different service
            // is resolved.
            EffectsKt.LaunchedEffect(backgroundService, (Function2) blockValue, composerImpl, 0);
            // Passes the auto-scroll flag, read fresh on each composition, to stateIndicator.
            ComposeModifierKt.stateIndicator((Boolean) toggledState.getValue(), composerImpl, 0);
            long backgroundColor = ComposeJava.colorBlack();
            Shape shape = RectangleShapeKt.getRectangleShape();
            // A black, full-size box aligned top-start holds both sections.
            Modifier modifier = ComposeJava.background(Modifier.Companion, backgroundColor, shape).then(SizeKt.fillMaxSize(Modifier.Companion, 1.0f));
            androidx.compose.ui.layout.MeasurePolicy measurePolicy = androidx.compose.foundation.layout.BoxKt.maybeCachedBoxMeasurePolicy(Alignment.Companion.getTopStart(), false);
            int hashCode = Long.hashCode(composerImpl.getCompositeKeyHashCode());
            androidx.compose.runtime.CompositionLocalMap localValues = composerImpl.getCurrentCompositionLocalMap();
            androidx.compose.ui.Modifier materializedModifier = androidx.compose.ui.ComposedModifierKt.materializeModifier(composerImpl, modifier);
            kotlin.jvm.functions.Function0 nodeFactory = androidx.compose.ui.node.ComposeUiNode.Companion.getConstructor();
            // Same node steps as the column in ItemActions.ItemActionsScreen, here with a box
            // measure policy.
            composerImpl.startNode();
            if (composerImpl.getInserting()) {
                composerImpl.createNode(nodeFactory);
            } else {
                composerImpl.useNode();
            }
            app.compose.ComposeJava.set(composerImpl, measurePolicy, androidx.compose.ui.node.ComposeUiNode.Companion.getSetMeasurePolicy());
            app.compose.ComposeJava.set(composerImpl, localValues, androidx.compose.ui.node.ComposeUiNode.Companion.getSetResolvedCompositionLocals());
            app.compose.ComposeJava.init(composerImpl, Integer.valueOf(hashCode), androidx.compose.ui.node.ComposeUiNode.Companion.getSetCompositeKeyHash());
            app.compose.ComposeJava.reconcile(composerImpl, androidx.compose.ui.node.ComposeUiNode.Companion.getApplyOnDeactivatedNodeAssertion());
            app.compose.ComposeJava.set(composerImpl, materializedModifier, androidx.compose.ui.node.ComposeUiNode.Companion.getSetModifier());
            // Both sections get the same current item, which may be null. A Box draws later
            // children on top, so the menu overlay sits above the image.
            ItemImageSection((BaseItemDto) currentItemState.getValue(), composerImpl, 0);
            ItemMenuSection((BaseItemDto) currentItemState.getValue(), composerImpl, 0);
            composerImpl.endNode();
        } else {
            composerImpl.skipToGroupEnd();
        }
        ScopeUpdateScope updateScope = composerImpl.endRestartGroup();
        if (updateScope != null) {
            updateScope.updateScope((Function2) new LambdaDispatcher(flags, 9));
        }
    }
}

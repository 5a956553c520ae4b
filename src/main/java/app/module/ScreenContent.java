/*
 * Draws one of two kinds of screen body as a two-argument composable callback, chosen by mode.
 * Mode 3 hosts the settings area: it reads the NavController from composition, starts a remembered
 * task for the fragment, tracks whether the last back-stack route is the root "/", and hands
 * remembered callbacks and a content lambda to PelroBexPilot.PelroBexHost. Every other mode,
 * including the 4 set by the five-argument constructor, draws a rounded panel. The panel shows a
 * loading text, an error column, or a titled column with an embedded Android view and a focusable
 * close button. Both branches skip their body when the composer allows it.
 */
package app.module;

import kotlin.Unit;

import app.settings.KeyEventFilter;
import app.settings.SettingsStateUpdater;


import androidx.compose.ui.platform.ComposeView;

import app.episodes.DetailLambda;
import app.focus.FocusRequestTask;
import app.home2.SwitchLambda;
import app.navigation.NavController;
import app.navigation.NavHostKt;
import app.navigation.RouteContext;
import app.settings.focus.PelroBexPilot;
import app.task.MiteNexStateTask;
import app.theme2.TextComponents;

import androidx.compose.runtime.EffectsKt;
import androidx.compose.runtime.CompositionLocalMap;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.State;

import com.garretec.tv.ui.settings.SettingsFragment;

import androidx.compose.ui.Modifier;

import kotlin.jvm.functions.Function0;

import app.settings3.FocusHandoffListener;
import settings.ui2.SettingsFragmentCallback;
import settings.ui2.PelroBexPilotContent;

import kotlin.jvm.functions.Function2;



import kotlin.jvm.internal.Intrinsics;

public final class ScreenContent implements Function2 {
    /**
     * The five object fields mean different things per mode. For mode 3, label holds a
     * SettingsFragment, state a FocusHandoffListener, state2 the visibility state, callback a
     * ComposeView and state3 a focus state. For other modes, state and state2 hold the loading and
     * error states, label the title, callback the close action and state3 the view state.
     */
    public final Object callback;
    public final int mode;
    public final Object state;
    public final Object state2;
    public final Object state3;
    public final Object label;

    /**
     * Fixes mode 4, which takes the default branch of invoke. The parameter order here differs
     * from the six-argument constructor, so each argument is stored into its field by meaning.
     */
    public ScreenContent(MutableState loadingState, MutableState errorState, String title, kotlin.jvm.functions.Function0 onClose, MutableState viewState) {
        this.mode = 4;
        this.state = loadingState;
        this.state2 = errorState;
        this.label = title;
        this.callback = onClose;
        this.state3 = viewState;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // changed carries the Compose change bits passed as the second argument, and its low two
        // bits decide whether the body may be skipped.
        int changed;
        switch (this.mode) {
            case 3: {
                SettingsFragment settingsFragment = (SettingsFragment) this.label;
                FocusHandoffListener focusRequestHandler = (FocusHandoffListener) this.state;
                MutableState visibleState = (MutableState) this.state2;
                ComposeView composeView = (ComposeView) this.callback;
                MutableState focusState = (MutableState) this.state3;
                Composer composer = (Composer) obj;
                changed = ((Number) obj2).intValue();
                // When changed & 3 equals 2, the first argument is false and the composer may skip
                // to the group end. For example, changed 6 masks to 2 and can skip, while 7 masks
                // to 3 and runs.
                if (composer.shouldExecute((changed & 3) != 2, changed & 1)) {
                    NavController navController = (NavController) composer.consume(NavHostKt.routeSaver);
                    // The | operator is used, not ||, so both composer.n calls run on every pass.
                    // MiteNexStateTask is rebuilt when either input reports a change.
                    boolean inputsChanged = composer.changedInstance(settingsFragment) | composer.changedInstance(navController);
                    // rememberedValue reads the next remembered slot in call order and yields
                    // Composer.Empty on the first composition. These remember blocks must
                    // therefore run in the same order on every pass; skipping one conditionally
                    // would hand later blocks the wrong stored values.
                    Object remembered = composer.rememberedValue();
                    Object routeValue = null;
                    Object empty = androidx.compose.runtime.Composer.Companion.getEmpty();
                    if (inputsChanged || remembered == empty) {
                        remembered = new MiteNexStateTask(settingsFragment, navController, null, 11);
                        composer.updateRememberedValue(remembered);
                    }
                    // LaunchedEffect is keyed on navController, so its coroutine running the
                    // remembered task is cancelled and restarted when a different controller is
                    // read.
                    EffectsKt.LaunchedEffect(navController, (Function2) remembered, composer, 0);
                    // The current route comes from the last back-stack entry. With an empty back
                    // stack the route is null, and areEqual(null, "/") is false, so notAtRoot
                    // becomes true.
                    Object last = kotlin.collections.CollectionsKt.lastOrNull(navController.backStack);
                    RouteContext backStackEntry = (RouteContext) last;
                    if (backStackEntry != null) {
                        routeValue = backStackEntry.route;
                    }
                    String currentRoute = (String) routeValue;
                    boolean notAtRoot = !Intrinsics.areEqual(currentRoute, "/");
                    boolean handlerChanged = composer.changedInstance(focusRequestHandler);
                    Object remembered2 = composer.rememberedValue();
                    if (handlerChanged || remembered2 == empty) {
                        remembered2 = new SwitchLambda(1, focusRequestHandler);
                        composer.updateRememberedValue(remembered2);
                    }
                    // Keyed on Unit, this effect is set up once when the branch enters composition
                    // and disposed when it leaves.
                    EffectsKt.DisposableEffect(Unit.INSTANCE, (kotlin.jvm.functions.Function1) remembered2, composer, 6);
                    boolean fragmentChanged = composer.changedInstance(settingsFragment);
                    Object remembered3 = composer.rememberedValue();
                    if (fragmentChanged || remembered3 == empty) {
                        // The fragment callback is cached per SettingsFragment instance, so
                        // recompositions with the same fragment pass the same Function1 to the
                        // host.
                        remembered3 = new SettingsFragmentCallback(settingsFragment, 0);
                        composer.updateRememberedValue(remembered3);
                    }
                    kotlin.jvm.functions.Function1 fragmentCallback = (kotlin.jvm.functions.Function1) remembered3;
                    boolean navInputsChanged = composer.changedInstance(navController) | composer.changedInstance(focusRequestHandler);
                    Object remembered4 = composer.rememberedValue();
                    if (navInputsChanged || remembered4 == empty) {
                        // This wrapper holds both navController and the focus handler, and is
                        // replaced when either one changes.
                        remembered4 = new app.nav.SwitchLambda(20, navController, focusRequestHandler);
                        composer.updateRememberedValue(remembered4);
                    }
                    // rememberComposableLambda wraps the content under a fixed key, so the host
                    // sees a stable lambda. Each pass still feeds it the fresh route, the
                    // notAtRoot flag and the captured objects through a new PelroBexPilotContent.
                    PelroBexPilot.PelroBexHost(visibleState, fragmentCallback, (kotlin.jvm.functions.Function1) remembered4, androidx.compose.runtime.internal.ComposableLambdaKt.rememberComposableLambda(-1772597471, true, new PelroBexPilotContent(visibleState, settingsFragment, currentRoute, composeView, notAtRoot, focusRequestHandler, focusState), composer, 54), composer, 3072);
                    break;
                } else {
                    // When skipping, the composer keeps what this group emitted last time.
                    composer.skipToGroupEnd();
                    break;
                }
            }
            // Any mode other than 3 lands here, including the 4 from the five-argument
            // constructor.
            default: {
                State loadingState = (MutableState) this.state;
                State errorState = (MutableState) this.state2;
                String title = (String) this.label;
                kotlin.jvm.functions.Function0 onClose = (kotlin.jvm.functions.Function0) this.callback;
                MutableState viewState = (MutableState) this.state3;
                Composer composer = (Composer) obj;
                changed = ((Number) obj2).intValue();
                boolean shouldCompose = composer.shouldExecute((changed & 3) != 2, changed & 1);
                Unit unit = Unit.INSTANCE;
                if (shouldCompose) {
                    androidx.compose.ui.Modifier.Companion modifierCompanion = androidx.compose.ui.Modifier.Companion;
                    // The panel takes 85% of the available width and 80% of the height. On a 1920
                    // by 1080 area that gives 1632 by 864 before padding.
                    Modifier sized = androidx.compose.foundation.layout.SizeKt.fillMaxHeight(androidx.compose.foundation.layout.SizeKt.fillMaxWidth(modifierCompanion, 0.85F), 0.8F);
                    long background = androidx.compose.ui.graphics.ColorKt.Color(4279900708L);
                    // spacing is reused for the background call, for the column arrangement
                    // and for the button padding. Changing it moves all three.
                    float spacing = 16;
                    // Background and rounded shape come before the 24 padding, so the colour fills
                    // the whole panel while children sit 24 inside its edge.
                    Modifier padded = app.compose.ComposeJava.padding(app.compose.ComposeJava.background(sized, background, app.compose.ComposeJava.roundedCornerShape(spacing)), 24);
                    androidx.compose.ui.Alignment center = androidx.compose.ui.Alignment.Companion.getCenter();
                    // The panel is a Box whose cached measure policy centers its child.
                    androidx.compose.ui.layout.MeasurePolicy measurePolicy = androidx.compose.foundation.layout.BoxKt.maybeCachedBoxMeasurePolicy(center, false);
                    int keyHash = Long.hashCode(composer.getCompositeKeyHashCode());
                    CompositionLocalMap localMap = composer.getCurrentCompositionLocalMap();
                    Modifier materialized = androidx.compose.ui.ComposedModifierKt.materializeModifier(composer, padded);
                    androidx.compose.ui.node.ComposeUiNode.Companion.getClass();
                    kotlin.jvm.functions.Function0 constructor = androidx.compose.ui.node.ComposeUiNode.Companion.getConstructor();
                    // Without an applier, invalidApplier throws, so the throw null after it is
                    // never reached.
                    if (composer.getApplier() == null) {
                        androidx.compose.runtime.ComposablesKt.invalidApplier();
                        throw null;
                    }
                    // Each startReusableNode opens a layout node that one endNode must close. The
                    // outer panel is closed at the end of this branch, after the chosen content.
                    composer.startReusableNode();
                    // While inserting, a node is created with the ComposeUiNode constructor; on
                    // later passes the existing node is reused.
                    if (composer.getInserting()) {
                        composer.createNode(constructor);
                    } else {
                        composer.useNode();
                    }
                    kotlin.jvm.functions.Function2 setMeasurePolicy = androidx.compose.ui.node.ComposeUiNode.Companion.getSetMeasurePolicy();
                    // The measure policy, composition locals, key hash and modifier are written
                    // onto the node in this sequence after it is created or reused.
                    app.compose.ComposeJava.set(composer, measurePolicy, setMeasurePolicy);
                    kotlin.jvm.functions.Function2 setLocalMap = androidx.compose.ui.node.ComposeUiNode.Companion.getSetResolvedCompositionLocals();
                    app.compose.ComposeJava.set(composer, localMap, setLocalMap);
                    kotlin.jvm.functions.Function2 setKeyHash = androidx.compose.ui.node.ComposeUiNode.Companion.getSetCompositeKeyHash();
                    app.compose.ComposeJava.init(composer, Integer.valueOf(keyHash), setKeyHash);
                    kotlin.jvm.functions.Function1 applyNode = androidx.compose.ui.node.ComposeUiNode.Companion.getApplyOnDeactivatedNodeAssertion();
                    app.compose.ComposeJava.reconcile(composer, applyNode);
                    kotlin.jvm.functions.Function2 setModifier = androidx.compose.ui.node.ComposeUiNode.Companion.getSetModifier();
                    app.compose.ComposeJava.set(composer, materialized, setModifier);
                    // Loading wins over error, and error wins over content: while loadingState
                    // holds true, only the loading text is drawn, whatever errorState holds.
                    if ((Boolean) loadingState.getValue()) {
                        // Each outcome uses its own replace-group key, so switching between
                        // loading, error and content replaces the emitted children instead of
                        // reusing them.
                        composer.startReplaceGroup(-1348807089);
                        TextComponents.Text("Loading...", null, androidx.compose.ui.graphics.ColorKt.Color(4283385573L), 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null, null, composer, 390, 0, 131066);
                        composer.endReplaceGroup();
                    } else {
                        String error = (String) errorState.getValue();
                        androidx.compose.ui.Alignment.Horizontal centerHorizontally = androidx.compose.ui.Alignment.Companion.getCenterHorizontally();
                        if (error != null) {
                            composer.startReplaceGroup(-1348600040);
                            // The error column stacks its children from the top and centers them
                            // horizontally.
                            androidx.compose.ui.layout.MeasurePolicy columnPolicy = androidx.compose.foundation.layout.ColumnKt.columnMeasurePolicy(androidx.compose.foundation.layout.Arrangement.INSTANCE.getTop(), centerHorizontally, composer, 48);
                            int columnKeyHash = Long.hashCode(composer.getCompositeKeyHashCode());
                            CompositionLocalMap columnLocalMap = composer.getCurrentCompositionLocalMap();
                            Modifier columnModifier = androidx.compose.ui.ComposedModifierKt.materializeModifier(composer, modifierCompanion);
                            if (composer.getApplier() == null) {
                                androidx.compose.runtime.ComposablesKt.invalidApplier();
                                throw null;
                            }
                            composer.startReusableNode();
                            if (composer.getInserting()) {
                                composer.createNode(constructor);
                            } else {
                                composer.useNode();
                            }
                            app.compose.ComposeJava.set(composer, columnPolicy, setMeasurePolicy);
                            app.compose.ComposeJava.set(composer, columnLocalMap, setLocalMap);
                            app.compose.ComposeJava.init(composer, Integer.valueOf(columnKeyHash), setKeyHash);
                            app.compose.ComposeJava.reconcile(composer, applyNode);
                            app.compose.ComposeJava.set(composer, columnModifier, setModifier);
                            TextComponents.Text("⚠️ Error", null, app.compose.ComposeJava.colorRed(), 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null, null, composer, 390, 0, 131066);
                            String message = (String) errorState.getValue();
                            // A null message, read again from errorState, is shown as Unknown
                            // error.
                            TextComponents.Text(message == null ? "Unknown error" : message, null, app.compose.ComposeJava.colorWhite(), 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null, null, composer, 384, 0, 131066);
                            // endNode closes the error column and endReplaceGroup closes its
                            // group; the panel node stays open.
                            composer.endNode();
                            composer.endReplaceGroup();
                        } else {
                            composer.startReplaceGroup(-1348218275);
                            Modifier fillMaxSize = androidx.compose.foundation.layout.SizeKt.fillMaxSize(androidx.compose.ui.Modifier.Companion, 1.0F);
                            // Children of the content column are spaced by spacing, which is 16,
                            // and are start-aligned unless they align themselves.
                            androidx.compose.ui.layout.MeasurePolicy columnPolicy = androidx.compose.foundation.layout.ColumnKt.columnMeasurePolicy(app.compose.ComposeJava.spacedBy(spacing), androidx.compose.ui.Alignment.Companion.getStart(), composer, 6);
                            int columnKeyHash = Long.hashCode(composer.getCompositeKeyHashCode());
                            CompositionLocalMap columnLocalMap = composer.getCurrentCompositionLocalMap();
                            Modifier columnModifier = androidx.compose.ui.ComposedModifierKt.materializeModifier(composer, fillMaxSize);
                            if (composer.getApplier() == null) {
                                androidx.compose.runtime.ComposablesKt.invalidApplier();
                                throw null;
                            }
                            composer.startReusableNode();
                            if (composer.getInserting()) {
                                composer.createNode(constructor);
                            } else {
                                composer.useNode();
                            }
                            app.compose.ComposeJava.set(composer, columnPolicy, setMeasurePolicy);
                            app.compose.ComposeJava.set(composer, columnLocalMap, setLocalMap);
                            app.compose.ComposeJava.init(composer, Integer.valueOf(columnKeyHash), setKeyHash);
                            app.compose.ComposeJava.reconcile(composer, applyNode);
                            app.compose.ComposeJava.set(composer, columnModifier, setModifier);
                            long highlight = app.compose.ComposeJava.colorWhite();
                            // The title aligns itself to the horizontal center of the column and
                            // uses the same white as the focused button.
                            TextComponents.Text(title, androidx.compose.foundation.layout.ColumnScopeInstance.INSTANCE.align(androidx.compose.ui.Modifier.Companion, centerHorizontally), highlight, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null, null, composer, 384, 0, 131064);
                            Object remembered = composer.rememberedValue();
                            Object empty = androidx.compose.runtime.Composer.Companion.getEmpty();
                            // The FocusRequester is remembered without keys, so one instance
                            // serves every recomposition of this branch.
                            if (remembered == empty) {
                                remembered = new androidx.compose.ui.focus.FocusRequester();
                                composer.updateRememberedValue(remembered);
                            }
                            androidx.compose.ui.focus.FocusRequester focusRequester = (androidx.compose.ui.focus.FocusRequester) remembered;
                            Object remembered2 = composer.rememberedValue();
                            if (remembered2 == empty) {
                                remembered2 = new FocusRequestTask(focusRequester, null, 2);
                                composer.updateRememberedValue(remembered2);
                            }
                            // Keyed on Unit, this effect runs the task holding the focusRequester
                            // once when the content column first appears, not on each
                            // recomposition.
                            EffectsKt.LaunchedEffect(unit, (Function2) remembered2, composer, 6);
                            // The weight must be greater than zero. The literal checked here must
                            // match the 1.0F passed to weight below.
                            if (!(1.0F > 0.0)) {
                                throw new IllegalArgumentException("invalid weight; must be greater than zero");
                            }
                            // Weight 1 with fill true lets the embedded view take the column
                            // height left after the title and the button. The focusRequester is
                            // attached to that same view.
                            Modifier weighted = androidx.compose.ui.focus.FocusRequesterModifierKt.focusRequester(androidx.compose.foundation.layout.ColumnScopeInstance.INSTANCE.weight(androidx.compose.ui.Modifier.Companion, 1.0F, true), focusRequester);
                            Object remembered3 = composer.rememberedValue();
                            if (remembered3 == empty) {
                                // The factory and update callbacks are remembered with no keys, so
                                // AndroidView always receives the same instances. The update
                                // callback captures viewState.
                                remembered3 = new DetailLambda(7);
                                composer.updateRememberedValue(remembered3);
                            }
                            kotlin.jvm.functions.Function1 viewFactory = (kotlin.jvm.functions.Function1) remembered3;
                            Object remembered4 = composer.rememberedValue();
                            if (remembered4 == empty) {
                                remembered4 = new SettingsStateUpdater(viewState, 12);
                                composer.updateRememberedValue(remembered4);
                            }
                            androidx.compose.ui.viewinterop.AndroidView_androidKt.AndroidView(viewFactory, weighted, (kotlin.jvm.functions.Function1) remembered4, composer, 390, 0);
                            Object remembered5 = composer.rememberedValue();
                            if (remembered5 == empty) {
                                // buttonFocused starts false and drives the button background
                                // below. Under structural equality, writing the same Boolean again
                                // triggers no recomposition.
                                remembered5 = androidx.compose.runtime.SnapshotStateKt.mutableStateOf(Boolean.FALSE, androidx.compose.runtime.SnapshotStateKt.structuralEqualityPolicy());
                                composer.updateRememberedValue(remembered5);
                            }
                            MutableState buttonFocused = (MutableState) remembered5;
                            Modifier buttonPadding = app.compose.ComposeJava.padding(androidx.compose.foundation.layout.ColumnScopeInstance.INSTANCE.align(androidx.compose.ui.Modifier.Companion, centerHorizontally), 0.0F, 0.0F, 0.0F, spacing);
                            Object remembered6 = composer.rememberedValue();
                            if (remembered6 == empty) {
                                remembered6 = new SettingsStateUpdater(buttonFocused, 13);
                                composer.updateRememberedValue(remembered6);
                            }
                            // The focus-change callback holds buttonFocused, so focus events reach
                            // the state that is read for the background.
                            Modifier focusTracked = androidx.compose.ui.focus.FocusChangedModifierKt.onFocusChanged(buttonPadding, (kotlin.jvm.functions.Function1) remembered6);
                            // onClose is compared once per remember block because each changed
                            // call checks and stores its own slot. The key filter and the click
                            // action are both rebuilt when a different close action arrives.
                            boolean closeChanged = composer.changed(onClose);
                            Object remembered7 = composer.rememberedValue();
                            if (closeChanged || remembered7 == empty) {
                                remembered7 = new KeyEventFilter(1, onClose);
                                composer.updateRememberedValue(remembered7);
                            }
                            // button background follows its focus state
                            Modifier buttonBackground = app.compose.ComposeJava.background(androidx.compose.ui.input.key.KeyInputModifierKt.onKeyEvent(focusTracked, (kotlin.jvm.functions.Function1) remembered7), ((Boolean) buttonFocused.getValue()).booleanValue() ? highlight : androidx.compose.ui.graphics.ColorKt.Color(4283385573L), app.compose.ComposeJava.roundedCornerShape(4));
                            boolean closeChanged2 = composer.changed(onClose);
                            Object remembered8 = composer.rememberedValue();
                            if (closeChanged2 || remembered8 == empty) {
                                remembered8 = new androidx.work.impl.constraints.PanelCloseAction(4, onClose);
                                composer.updateRememberedValue(remembered8);
                            }
                            // The background modifier is wrapped as clickable, running the
                            // remembered close action, and is then made focusable. The button can
                            // therefore take focus and receive both key events and clicks.
                            Modifier button = androidx.compose.foundation.FocusableKt.focusable(app.compose.ComposeJava.clickable(buttonBackground, (kotlin.jvm.functions.Function0) remembered8), true, null);
                            // The button is its own centered Box inside the content column.
                            androidx.compose.ui.layout.MeasurePolicy buttonPolicy = androidx.compose.foundation.layout.BoxKt.maybeCachedBoxMeasurePolicy(center, false);
                            int buttonKeyHash = Long.hashCode(composer.getCompositeKeyHashCode());
                            CompositionLocalMap buttonLocalMap = composer.getCurrentCompositionLocalMap();
                            Modifier buttonModifier = androidx.compose.ui.ComposedModifierKt.materializeModifier(composer, button);
                            if (composer.getApplier() == null) {
                                androidx.compose.runtime.ComposablesKt.invalidApplier();
                                throw null;
                            }
                            composer.startReusableNode();
                            if (composer.getInserting()) {
                                composer.createNode(constructor);
                            } else {
                                composer.useNode();
                            }
                            app.compose.ComposeJava.set(composer, buttonPolicy, setMeasurePolicy);
                            app.compose.ComposeJava.set(composer, buttonLocalMap, setLocalMap);
                            app.compose.ComposeJava.init(composer, Integer.valueOf(buttonKeyHash), setKeyHash);
                            app.compose.ComposeJava.reconcile(composer, applyNode);
                            app.compose.ComposeJava.set(composer, buttonModifier, setModifier);
                            // The label text is read from the close string resource, padded by 32
                            // and 10, and drawn in dark gray.
                            String closeLabel = androidx.compose.ui.res.StringResources_androidKt.stringResource(com.garretec.tv.R.string.close, composer, 0);
                            long labelColor = app.compose.ComposeJava.colorDarkGray();
                            TextComponents.Text(closeLabel, app.compose.ComposeJava.padding(modifierCompanion, 32, 10), labelColor, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null, null, composer, 432, 0, 131064);
                            // These two endNode calls close the button box and then the content
                            // column, in reverse order of opening.
                            composer.endNode();
                            composer.endNode();
                            composer.endReplaceGroup();
                        }
                    }
                    // This endNode closes the outer panel Box opened before the branch on
                    // loadingState, for every outcome.
                    composer.endNode();
                    break;
                } else {
                    composer.skipToGroupEnd();
                    break;
                }
            }
        }
        return Unit.INSTANCE;
    }

    /**
     * General constructor: mode selects the branch, and the first argument goes to label, then the
     * rest go to state, state2, callback and state3.
     */
    public ScreenContent(Object obj, Object obj2, Object obj3, Object obj4, Object obj5, int i) {
        this.mode = i;
        this.label = obj;
        this.state = obj2;
        this.state2 = obj3;
        this.callback = obj4;
        this.state3 = obj5;
    }
}

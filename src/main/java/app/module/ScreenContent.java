package app.module;

import kotlin.Unit;

import app.settings.KeyEventFilter;
import app.settings.SettingsStateUpdater;


import androidx.compose.foundation.layout.b0_2;
import androidx.compose.foundation.layout.b1_2;
import androidx.compose.foundation.layout.d0_2;
import androidx.compose.foundation.layout.o0_2;
import androidx.compose.foundation.layout.s_2;
import androidx.compose.foundation.layout.v0_2;
import androidx.compose.ui.layout.c1_2;
import androidx.compose.ui.platform.ComposeView;

import app.common.SegmentHeader;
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
import app.compose.runtime.u_2;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.State;

import com.garretec.tv.ui.settings.SettingsFragment;

import androidx.compose.ui.Modifier;

import kotlin.jvm.functions.Function0;

import app.settings3.FocusHandoffListener;
import settings.ui2.SettingsFragmentCallback;
import settings.ui2.PelroBexPilotContent;

import kotlin.jvm.functions.Function2;


import coroutines2.o_2;

import y1.c0_2;
import kotlin.jvm.internal.Intrinsics;

/**
 * One composable body per mode. The five captured values sit in untyped fields and are cast back
 * in C, and which field holds what depends on the mode.
 */
public final class ScreenContent implements Function2 {
    public final Object callback;
    public final int mode;
    public final Object state;
    public final Object state2;
    public final Object state3;
    public final Object label;

    /**
     * This selects mode 4. Any mode outside 0 to 3 falls to the default branch, so this is the
     * loading, error and content panel.
     */
    public ScreenContent(MutableState loadingState, MutableState errorState, String title, kotlin.jvm.functions.Function0 onClose, MutableState viewState) {
        this.mode = 4;
        this.state = loadingState;
        this.state2 = errorState;
        this.label = title;
        this.callback = onClose;
        this.state3 = viewState;
    }

    /**
     * Each branch casts the fields back to the types its constructor stored. If the mode and the
     * stored values disagree, the first cast throws ClassCastException.
     */
    @Override
    public final Object invoke(Object obj, Object obj2) {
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
                if (composer.shouldExecute((changed & 3) != 2, changed & 1)) {
                    NavController navController = (NavController) composer.consume(NavHostKt.routeSaver);
                    // The | operator is used, not ||, so both composer.n calls run on every pass.
                    // MiteNexStateTask is rebuilt when either input reports a change.
                    boolean inputsChanged = composer.changedInstance(settingsFragment) | composer.changedInstance(navController);
                    Object remembered = composer.rememberedValue();
                    Object routeValue = null;
                    Object empty = androidx.compose.runtime.Composer.Companion.getEmpty();
                    if (inputsChanged || remembered == empty) {
                        remembered = new MiteNexStateTask(settingsFragment, navController, null, 11);
                        composer.updateRememberedValue(remembered);
                    }
                    EffectsKt.LaunchedEffect(navController, (Function2) remembered, composer, 0);
                    Object last = kotlin.collections.CollectionsKt.lastOrNull(navController.backStack);
                    RouteContext backStackEntry = (RouteContext) last;
                    // routeValue stays null when the last-entry lookup yields null, so
                    // currentRoute may be null below.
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
                    EffectsKt.DisposableEffect(Unit.INSTANCE, (kotlin.jvm.functions.Function1) remembered2, composer, 6);
                    boolean fragmentChanged = composer.changedInstance(settingsFragment);
                    Object remembered3 = composer.rememberedValue();
                    if (fragmentChanged || remembered3 == empty) {
                        remembered3 = new SettingsFragmentCallback(settingsFragment, 0);
                        composer.updateRememberedValue(remembered3);
                    }
                    kotlin.jvm.functions.Function1 fragmentCallback = (kotlin.jvm.functions.Function1) remembered3;
                    // Here too both composer.n calls always run. The SwitchLambda is rebuilt if
                    // either the controller or the handler changes.
                    boolean navInputsChanged = composer.changedInstance(navController) | composer.changedInstance(focusRequestHandler);
                    Object remembered4 = composer.rememberedValue();
                    if (navInputsChanged || remembered4 == empty) {
                        remembered4 = new app.nav.SwitchLambda(20, navController, focusRequestHandler);
                        composer.updateRememberedValue(remembered4);
                    }
                    PelroBexPilot.PelroBexHost(visibleState, fragmentCallback, (kotlin.jvm.functions.Function1) remembered4, androidx.compose.runtime.internal.ComposableLambdaKt.rememberComposableLambda(-1772597471, true, new PelroBexPilotContent(visibleState, settingsFragment, currentRoute, composeView, notAtRoot, focusRequestHandler, focusState), composer, 54), composer, 3072);
                    break;
                } else {
                    composer.skipToGroupEnd();
                    break;
                }
            }
            default: {
                // Loading takes precedence over error, and error takes precedence over the
                // content. Both states are read with getValue on every pass.
                State loadingState = (MutableState) this.state;
                State errorState = (MutableState) this.state2;
                String title = (String) this.label;
                kotlin.jvm.functions.Function0 onClose = (kotlin.jvm.functions.Function0) this.callback;
                MutableState viewState = (MutableState) this.state3;
                Composer composer = (Composer) obj;
                changed = ((Number) obj2).intValue();
                boolean shouldCompose = composer.shouldExecute((changed & 3) != 2, changed & 1);
                a1_2 unit = Unit.INSTANCE;
                if (shouldCompose) {
                    androidx.compose.ui.Modifier.Companion modifierCompanion = androidx.compose.ui.Modifier.Companion;
                    t_2 sized = androidx.compose.foundation.layout.SizeKt.fillMaxHeight(androidx.compose.foundation.layout.SizeKt.fillMaxWidth(modifierCompanion, 0.85F), 0.8F);
                    long background = c0_2.d(4279900708L);
                    // spacing is reused for the o_2.f background call, for the column arrangement
                    // and for the button padding passed to l_2.n. Changing it moves all three.
                    float spacing = 16;
                    t_2 padded = app.compose.ComposeJava.padding(o_2.f(sized, background, l0.e_2.a(spacing)), 24);
                    r1.h_2 center = r1.c_2.e;
                    c1_2 measurePolicy = s_2.d(center, false);
                    int keyHash = Long.hashCode(composer.getCompositeKeyHashCode());
                    CompositionLocalMap localMap = composer.getCurrentCompositionLocalMap();
                    t_2 materialized = androidx.compose.ui.ComposedModifierKt.materializeModifier(composer, padded);
                    androidx.compose.ui.node.ComposeUiNode.Companion.getClass();
                    h0_2 constructor = androidx.compose.ui.node.ComposeUiNode.Companion.getConstructor();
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
                    kotlin.jvm.functions.Function2 setMeasurePolicy = androidx.compose.ui.node.ComposeUiNode.Companion.getSetMeasurePolicy();
                    app.compose.ComposeJava.set(composer, measurePolicy, setMeasurePolicy);
                    kotlin.jvm.functions.Function2 setLocalMap = androidx.compose.ui.node.ComposeUiNode.Companion.getSetResolvedCompositionLocals();
                    app.compose.ComposeJava.set(composer, localMap, setLocalMap);
                    kotlin.jvm.functions.Function2 setKeyHash = androidx.compose.ui.node.ComposeUiNode.Companion.getSetCompositeKeyHash();
                    app.compose.ComposeJava.init(composer, Integer.valueOf(keyHash), setKeyHash);
                    r2.g_2 applyNode = androidx.compose.ui.node.ComposeUiNode.Companion.getApplyOnDeactivatedNodeAssertion();
                    app.compose.ComposeJava.reconcile(composer, applyNode);
                    kotlin.jvm.functions.Function2 setModifier = androidx.compose.ui.node.ComposeUiNode.Companion.getSetModifier();
                    app.compose.ComposeJava.set(composer, materialized, setModifier);
                    // Each of the three branches passes its own key to composer.P and ends with
                    // composer.H. Keep the keys distinct and the P/H calls paired.
                    if ((Boolean) loadingState.getValue()) {
                        composer.startReplaceGroup(-1348807089);
                        TextComponents.Text("Loading...", null, c0_2.d(4283385573L), 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null, null, composer, 390, 0, 131066);
                        composer.endReplaceGroup();
                    } else {
                        String error = (String) errorState.getValue();
                        r1.f_2 centerHorizontally = r1.c_2.n;
                        if (error != null) {
                            composer.startReplaceGroup(-1348600040);
                            d0_2 columnPolicy = b0_2.a(androidx.compose.foundation.layout.j_2.b, centerHorizontally, composer, 48);
                            int columnKeyHash = Long.hashCode(composer.getCompositeKeyHashCode());
                            CompositionLocalMap columnLocalMap = composer.getCurrentCompositionLocalMap();
                            t_2 columnModifier = androidx.compose.ui.ComposedModifierKt.materializeModifier(composer, modifierCompanion);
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
                            TextComponents.Text("⚠️ Error", null, y1.u_2.f, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null, null, composer, 390, 0, 131066);
                            // errorState is read again instead of reusing error. If it has turned
                            // null between the two reads, "Unknown error" is shown.
                            String message = (String) errorState.getValue();
                            TextComponents.Text(message == null ? "Unknown error" : message, null, y1.u_2.e, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null, null, composer, 384, 0, 131066);
                            composer.endNode();
                            composer.endReplaceGroup();
                        } else {
                            composer.startReplaceGroup(-1348218275);
                            o0_2 fillMaxSize = androidx.compose.foundation.layout.SizeKt.fillMaxSize(androidx.compose.ui.Modifier.Companion, 1.0F);
                            d0_2 columnPolicy = b0_2.a(app.compose.ComposeJava.spacedBy(spacing), r1.c_2.m, composer, 6);
                            int columnKeyHash = Long.hashCode(composer.getCompositeKeyHashCode());
                            CompositionLocalMap columnLocalMap = composer.getCurrentCompositionLocalMap();
                            t_2 columnModifier = androidx.compose.ui.ComposedModifierKt.materializeModifier(composer, fillMaxSize);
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
                            long highlight = y1.u_2.e;
                            TextComponents.Text(title, new v0_2(centerHorizontally), highlight, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null, null, composer, 384, 0, 131064);
                            // The focus requester and the task that uses it are both created only
                            // on the first pass. The task is passed unit as its key, and unit
                            // never changes.
                            Object remembered = composer.rememberedValue();
                            Object empty = androidx.compose.runtime.Composer.Companion.getEmpty();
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
                            e1_2.d(composer, unit, (Function2) remembered2);
                            // The weight must be greater than zero. The literal checked here must
                            // match the 1.0F passed to b1_2 below.
                            if (!(1.0F > 0.0)) {
                                e0.a_2.a("invalid weight; must be greater than zero");
                            }
                            t_2 weighted = androidx.compose.ui.focus.FocusRequesterModifierKt.focusRequester(new b1_2(1.0F, true), focusRequester);
                            Object remembered3 = composer.rememberedValue();
                            if (remembered3 == empty) {
                                remembered3 = new DetailLambda(7);
                                composer.updateRememberedValue(remembered3);
                            }
                            kotlin.jvm.functions.Function1 viewFactory = (kotlin.jvm.functions.Function1) remembered3;
                            Object remembered4 = composer.rememberedValue();
                            // The updater captures the viewState of the first pass and is never
                            // rebuilt after that.
                            if (remembered4 == empty) {
                                remembered4 = new SettingsStateUpdater(viewState, 12);
                                composer.updateRememberedValue(remembered4);
                            }
                            v3.h_2.b(viewFactory, weighted, (kotlin.jvm.functions.Function1) remembered4, composer, 390, 0);
                            Object remembered5 = composer.rememberedValue();
                            // The button's focus flag starts FALSE and is created only once.
                            if (remembered5 == empty) {
                                remembered5 = androidx.compose.runtime.SnapshotStateKt.mutableStateOf(Boolean.FALSE, androidx.compose.runtime.SnapshotStateKt.structuralEqualityPolicy());
                                composer.updateRememberedValue(remembered5);
                            }
                            MutableState buttonFocused = (MutableState) remembered5;
                            t_2 buttonPadding = androidx.compose.foundation.layout.l_2.n(new v0_2(centerHorizontally), 0.0F, 0.0F, 0.0F, spacing, 7);
                            Object remembered6 = composer.rememberedValue();
                            if (remembered6 == empty) {
                                remembered6 = new SettingsStateUpdater(buttonFocused, 13);
                                composer.updateRememberedValue(remembered6);
                            }
                            t_2 focusTracked = androidx.compose.ui.focus.FocusChangedModifierKt.onFocusChanged(buttonPadding, (kotlin.jvm.functions.Function1) remembered6);
                            boolean closeChanged = composer.changed(onClose);
                            Object remembered7 = composer.rememberedValue();
                            // Both onClose wrappers are rebuilt whenever composer.O reports that
                            // onClose changed. This way neither keeps an earlier onClose.
                            if (closeChanged || remembered7 == empty) {
                                remembered7 = new KeyEventFilter(1, onClose);
                                composer.updateRememberedValue(remembered7);
                            }
                            // button background follows its focus state
                            t_2 buttonBackground = o_2.f(k2.d_2.d(focusTracked, (kotlin.jvm.functions.Function1) remembered7), ((Boolean) buttonFocused.getValue()).booleanValue() ? highlight : c0_2.d(4283385573L), l0.e_2.a(4));
                            boolean closeChanged2 = composer.changed(onClose);
                            Object remembered8 = composer.rememberedValue();
                            if (closeChanged2 || remembered8 == empty) {
                                remembered8 = new androidx.work.impl.constraints.f_2(4, onClose);
                                composer.updateRememberedValue(remembered8);
                            }
                            t_2 button = o_2.p(o_2.l(buttonBackground, false, null, (kotlin.jvm.functions.Function0) remembered8, 15), null, 3);
                            c1_2 buttonPolicy = s_2.d(center, false);
                            int buttonKeyHash = Long.hashCode(composer.getCompositeKeyHashCode());
                            CompositionLocalMap buttonLocalMap = composer.getCurrentCompositionLocalMap();
                            t_2 buttonModifier = androidx.compose.ui.ComposedModifierKt.materializeModifier(composer, button);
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
                            String closeLabel = SegmentHeader.stringResource(com.garretec.tv.R.string.close, composer);
                            long labelColor = y1.u_2.b;
                            TextComponents.Text(closeLabel, app.compose.ComposeJava.padding(modifierCompanion, 32, 10), labelColor, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null, null, composer, 432, 0, 131064);
                            // These two N calls close the button node and then the column node,
                            // and H ends the group opened by P(-1348218275).
                            composer.endNode();
                            composer.endNode();
                            composer.endReplaceGroup();
                        }
                    }
                    // This closes the panel node opened before the three branches. Every branch
                    // must return here at the same nesting depth.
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
     * Field layout: obj goes to label, obj2 to state, obj3 to state2, obj4 to callback and obj5 to
     * state3. Modes 0, 1 and 3 cast the fields back in this layout.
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

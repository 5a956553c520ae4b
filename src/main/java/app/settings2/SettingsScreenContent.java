/*
 * Holds five untyped slots and renders one of five layouts chosen by kind, casting the slots to
 * whatever that kind needs. Kind 0 builds a toolbar around ToolbarButtonsContent, and kind 1 emits
 * a layout node that runs a body and then an overlay. Kind 2 forwards to x1_2.a, and kind 3 wires
 * navigation, view model and fragment callbacks into SettingsPane. Any other kind draws a sized
 * panel showing loading text, an error, or a message with an embedded view and a close button.
 */
package app.settings2;

import android.app.Activity;

import androidx.compose.foundation.layout.b0_2;
import androidx.compose.foundation.layout.m0_2;
import androidx.compose.foundation.layout.s1_2;
import androidx.compose.foundation.layout.s_2;
import androidx.compose.foundation.layout.t0_2;
import androidx.compose.foundation.layout.z0_2;
import androidx.compose.foundation.layout.z_2;
import androidx.compose.ui.layout.c1_2;
import androidx.compose.ui.platform.ComposeView;

import app.channelsync.w2_2;

import app.media.internal.e1_2;
import app.media.internal.e3_2;
import app.media.internal.k2_2;
import app.media.internal.v_2;
import app.media.internal.z4_2;

import button.ButtonColors;

import app.media.support.CallbackDispatcher;

import com.garretec.tv.ui.settings.SettingsFragment;

import app.tasks.DispatchFunction;
import effects.LaunchedTask;

import focus.FocusRequestTask;

import input.KeyHandler;

import app.auth.LibraryRepository;

import navigation.BackStackEntry;
import navigation.NavigationLocals;
import navigation.NavigationState;

import panes.SettingsPane;

import r1.t_2;

import r2.h0_2;

import settings.FragmentCallback;
import settings.SettingsPaneContent;
import settings.SettingsViewModel;

import tj.p_2;

import app.animation2.d1_2;
import app.animation2.r1_2;
import app.animation2.u1_2;
import app.animation2.x1_2;

import views.ViewFactory;

import w1.d0_2;

import y1.c0_2;

import zi.y0_2;
import kotlin.jvm.internal.Intrinsics;

public final class SettingsScreenContent implements p_2 {
    /**
     * Selects the branch in C. Values 0 to 3 pick their own layouts, and every other value,
     * including the 4 set by the String constructor, falls to the default panel.
     */
    public final int kind;
    /**
     * The five slots have no fixed type, and each branch of C casts them differently. A slot
     * holding the wrong type for its kind only fails, with a ClassCastException, when C runs.
     */
    public final Object state;
    public final Object state1;
    public final Object text;
    public final Object content;
    public final Object state2;

    /**
     * Nothing here checks that the slot types match the kind, so the caller must supply the types
     * that kind's branch casts to.
     */
    public SettingsScreenContent(Object text, Object state, Object state1, Object content, Object state2, int kind) {
        this.kind = kind;
        this.state = state;
        this.state1 = state1;
        this.text = text;
        this.content = content;
        this.state2 = state2;
    }

    /**
     * Fixes kind at 4, which C handles in its default branch. state is read as the loading flag,
     * state1 as the error text, text as the message, content as the close action and state2 as the
     * view state.
     */
    public SettingsScreenContent(k2_2 state, k2_2 state1, String text, tj.a_2 content, k2_2 state2) {
        this.kind = 4;
        this.state = state;
        this.state1 = state1;
        this.text = text;
        this.content = content;
        this.state2 = state2;
    }

    /**
     * Fixes kind at 2 and stores the arguments in the order x1_2.a later receives them.
     */
    public SettingsScreenContent(u1_2 set, r1_2 from, Float outer, Float trackSize, d1_2 track, int i) {
        this.kind = 2;
        this.text = set;
        this.state = from;
        this.state1 = outer;
        this.content = trackSize;
        this.state2 = track;
    }

    @Override
    public final Object C(Object o, Object o2) {
        switch (kind) {
            // Kind 0: text is the query, state the tab, state1 the repository, content the
            // activity and state2 the colors. All five are handed to ToolbarButtonsContent inside
            // Toolbar.ToolbarButtons.
            case 0: {
                String query = (String) this.text;
                SkipResult tab = (SkipResult) this.state;
                LibraryRepository member = (LibraryRepository) this.state1;
                Activity activity = (Activity) this.content;
                ButtonColors color = (ButtonColors) this.state2;
                v_2 composer = (v_2) o;
                int changed = (Integer) o2;
                // An integer of 2 has low bits equal to 2, which makes the second argument false,
                // while 3 makes it true. When F returns false, y is called and no toolbar is
                // built.
                if (composer.F(changed & 1, (changed & 3) != 2)) {
                    Toolbar.ToolbarButtons(null,
                            k1.f_2.e(782650112, new ToolbarButtonsContent(query, tab, member, activity, color), composer),
                            composer, 48, 1);
                } else {
                    composer.y();
                }
                return y0_2.a;
            }
            // Kind 1 emits a single layout node. Its modifier is positioned with a remembered w2_2
            // over bounds, and body and overlay then run inside the node.
            case 1: {
                t_2 modifier = (t_2) this.text;
                k2_2 bounds = (k2_2) this.state;
                k1.e_2 body = (k1.e_2) this.state1;
                t0.c_2 overlay = (t0.c_2) this.content;
                tj.a_2 onDismiss = (tj.a_2) this.state2;
                v_2 composer = (v_2) o;
                int changed = (Integer) o2;
                if (composer.F(changed & 1, (changed & 3) != 2)) {
                    // The w2_2 is created only when h returns the b1.u_2.a marker, meaning nothing
                    // is stored yet. It is stored with H and reused on later passes.
                    Object remembered = composer.h();
                    if (remembered == b1.u_2.a) {
                        remembered = new w2_2(bounds, 5);
                        composer.H(remembered);
                    }
                    t_2 positioned = androidx.compose.ui.layout.k.m(modifier, (tj.l_2) remembered);
                    c1_2 measurePolicy = s_2.d(r1.c_2.a, true);
                    int hashCode = Long.hashCode(composer.z());
                    e3_2 locals = composer.C();
                    t_2 materialized = rb.a_2.H(composer, positioned);
                    h0_2 factory = r2.k.b;
                    // A null from x makes b1.m_2.m run and then throw null raises a
                    // NullPointerException, so nothing below runs in that case.
                    if (composer.x() == null) {
                        b1.m_2.m();
                        throw null;
                    }
                    // After u, p decides whether the node is created through N with the r2.k.b
                    // factory or whether E is called instead.
                    composer.u();
                    if (composer.p()) {
                        composer.N(factory);
                    } else {
                        composer.E();
                    }
                    // Measure policy, locals, the hash of z, then i, then the materialized
                    // modifier are written in this order through the r2.k setters. Every node
                    // built in this file repeats the same sequence.
                    b1.m_2.s(composer, measurePolicy, r2.k.f);
                    b1.m_2.s(composer, locals, r2.k.e);
                    b1.m_2.l(composer, hashCode, r2.k.h);
                    b1.m_2.p(composer, r2.k.i);
                    b1.m_2.s(composer, materialized, r2.k.c);
                    // body runs first with 0 and the overlay is emitted after it with onDismiss. M
                    // then closes the node opened after u.
                    body.C(composer, 0);
                    overlay.b(onDismiss, composer, 6);
                    composer.M();
                } else {
                    composer.y();
                }
                return y0_2.a;
            }
            // Kind 2 forwards its five slots straight to x1_2.a. The integer argument is not read,
            // and the flag passed is b1.m_2.v(1).
            case 2: {
                var set = (u1_2) this.text;
                var from = (r1_2) this.state;
                var outer = (Float) this.state1;
                var trackSize = (Float) this.content;
                var track = (d1_2) this.state2;
                v_2 composer = (v_2) o;
                x1_2.a(set, from, outer, trackSize, track, composer, b1.m_2.v(1));
                return y0_2.a;
            }
            // Kind 3: text is the fragment, state the view model, state1 the overlay flag, content
            // the ComposeView and state2 the selected tab.
            case 3: {
                SettingsFragment fragment = (SettingsFragment) this.text;
                SettingsViewModel viewModel = (SettingsViewModel) this.state;
                k2_2 overlayActive = (k2_2) this.state1;
                ComposeView view = (ComposeView) this.content;
                k2_2 selectedTab = (k2_2) this.state2;
                v_2 composer = (v_2) o;
                int changed = (Integer) o2;
                boolean shouldCompose = composer.F(changed & 1, (changed & 3) != 2);
                y0_2 unit = y0_2.a;
                if (shouldCompose) {
                    NavigationState navController = (NavigationState) composer.d(NavigationLocals.LocalNavigationState);
                    // The non-short-circuit | makes both n calls run on every pass. The
                    // LaunchedTask is rebuilt when either call flags a change or when nothing is
                    // stored yet, and it is then handed to e1_2.d together with navController.
                    boolean navChanged = composer.n(fragment) | composer.n(navController);
                    Object launched = composer.h();
                    b1.f_2 empty = b1.u_2.a;
                    if (navChanged || launched == empty) {
                        launched = new LaunchedTask(fragment, navController, null, 9);
                        composer.H(launched);
                    }
                    e1_2.d(composer, navController, (p_2) launched);
                    // When the back stack yields no entry, currentEntry is null and so is
                    // currentRoute.
                    BackStackEntry currentEntry = (BackStackEntry) kotlin.collections.s_2.d0(navController.backStack);
                    String currentRoute = currentEntry != null ? currentEntry.route : null;
                    // Shows library features for every route other than "/". A null route also
                    // gives true, because areEqual(null, "/") is false.
                    boolean showLibraryFeatures = !Intrinsics.areEqual(currentRoute, "/");
                    boolean viewModelChanged = composer.n(viewModel);
                    Object disposable = composer.h();
                    // The DispatchFunction over the view model is rebuilt only when n flags the
                    // view model or on the first pass, and it is passed to e1_2.b keyed on the
                    // unit value.
                    if (viewModelChanged || disposable == empty) {
                        disposable = new DispatchFunction(28, viewModel);
                        composer.H(disposable);
                    }
                    e1_2.b(unit, (tj.l_2) disposable, composer);
                    boolean fragmentChanged = composer.n(fragment);
                    Object callback = composer.h();
                    // FragmentCallback is remembered per fragment and becomes the second argument
                    // of SettingsPane.
                    if (fragmentChanged || callback == empty) {
                        callback = new FragmentCallback(fragment, 0);
                        composer.H(callback);
                    }
                    tj.l_2 fragmentCallback = (tj.l_2) callback;
                    // CallbackDispatcher captures both the navigation state and the view model, so
                    // a change in either rebuilds it. The | again evaluates both n calls.
                    boolean dispatchChanged = composer.n(navController) | composer.n(viewModel);
                    Object dispatcher = composer.h();
                    if (dispatchChanged || dispatcher == empty) {
                        dispatcher = new CallbackDispatcher(17, navController, viewModel);
                        composer.H(dispatcher);
                    }
                    // The content lambda carries every value computed above, including
                    // currentRoute and showLibraryFeatures, into SettingsPaneContent.
                    SettingsPane.SettingsPane(overlayActive, fragmentCallback, (tj.l_2) dispatcher,
                            k1.f_2.e(-1772597471, new SettingsPaneContent(overlayActive, fragment, currentRoute, view,
                                    showLibraryFeatures, viewModel, selectedTab), composer),
                            composer, 3072);
                } else {
                    composer.y();
                }
                return unit;
            }
            // Default kind: one layout node, sized by the fractions 0.85 and 0.8, drawn with a
            // background colour and l0.e_2.a(16), and passed through l_2.j with 24. It centres one
            // of three contents: loading text, an error column, or the message with a view and a
            // close button.
            default: {
                // loading and error are read with getValue on each pass, so the branch shown
                // follows their current values.
                z4_2 loading = (k2_2) this.state;
                z4_2 error = (k2_2) this.state1;
                String message = (String) this.text;
                tj.a_2 onClose = (tj.a_2) this.content;
                k2_2 viewState = (k2_2) this.state2;
                v_2 composer = (v_2) o;
                int changed = (Integer) o2;
                boolean shouldCompose = composer.F(changed & 1, (changed & 3) != 2);
                y0_2 unit = y0_2.a;
                if (shouldCompose) {
                    r1.s_2 modifier = r1.s_2.a;
                    t_2 sized = s1_2.b(s1_2.c(modifier, 0.85F), 0.8F);
                    long background = c0_2.d(4279900708L);
                    float spacing = 16;
                    t_2 boxModifier = androidx.compose.foundation.layout.l_2.j(
                            x.n_2.f(sized, background, l0.e_2.a(spacing)), 24);
                    r1.h_2 center = r1.c_2.e;
                    c1_2 measurePolicy = s_2.d(center, false);
                    int hashCode = Long.hashCode(composer.z());
                    e3_2 locals = composer.C();
                    t_2 materialized = rb.a_2.H(composer, boxModifier);
                    h0_2 factory = r2.k.b;
                    if (composer.x() == null) {
                        b1.m_2.m();
                        throw null;
                    }
                    composer.u();
                    if (composer.p()) {
                        composer.N(factory);
                    } else {
                        composer.E();
                    }
                    r2.j_2 setMeasurePolicy = r2.k.f;
                    b1.m_2.s(composer, measurePolicy, setMeasurePolicy);
                    r2.j_2 setLocals = r2.k.e;
                    b1.m_2.s(composer, locals, setLocals);
                    Integer hash = hashCode;
                    r2.j_2 setHash = r2.k.h;
                    b1.m_2.l(composer, hash, setHash);
                    r2.g_2 applyHash = r2.k.i;
                    b1.m_2.p(composer, applyHash);
                    r2.j_2 setModifier = r2.k.c;
                    b1.m_2.s(composer, materialized, setModifier);
                    // Loading takes precedence: while loading is true, the error branch is not
                    // reached even if an error is set.
                    if ((Boolean) loading.getValue()) {
                        // Each of the three branches opens a group with its own P key and closes
                        // it with G.
                        composer.P(-1348807089);
                        ie.i_2.b("Loading...", null, c0_2.d(4283385573L), 0L, null, null, 0L, null, 0L, 0, false, 0,
                                0, null, null, composer, 390, 0, 131066);
                        composer.G();
                    } else {
                        String value = (String) error.getValue();
                        r1.f_2 centerHorizontally = r1.c_2.n;
                        // A non-null error value selects the error column, and a null value falls
                        // through to the message branch.
                        if (value != null) {
                            composer.P(-1348600040);
                            b0_2 column = z_2.a(androidx.compose.foundation.layout.j_2.b, centerHorizontally, composer, 48);
                            int columnHash = Long.hashCode(composer.z());
                            e3_2 columnLocals = composer.C();
                            t_2 columnModifier = rb.a_2.H(composer, modifier);
                            if (composer.x() == null) {
                                b1.m_2.m();
                                throw null;
                            }
                            composer.u();
                            if (composer.p()) {
                                composer.N(factory);
                            } else {
                                composer.E();
                            }
                            b1.m_2.s(composer, column, setMeasurePolicy);
                            b1.m_2.s(composer, columnLocals, setLocals);
                            b1.m_2.l(composer, columnHash, setHash);
                            b1.m_2.p(composer, applyHash);
                            b1.m_2.s(composer, columnModifier, setModifier);
                            ie.i_2.b("\u26a0\ufe0f Error", null, y1.u_2.f, 0L, null, null, 0L, null, 0L, 0, false,
                                    0, 0, null, null, composer, 390, 0, 131066);
                            String errorText = (String) error.getValue();
                            // error is read again here, and if it is null at this point the text
                            // "Unknown error" is shown instead.
                            ie.i_2.b(errorText == null ? "Unknown error" : errorText, null, y1.u_2.e, 0L, null, null,
                                    0L, null, 0L, 0, false, 0, 0, null, null, composer, 384, 0, 131066);
                            // M closes the column node and G closes the branch group. The outer
                            // node is closed by the M after all branches.
                            composer.M();
                            composer.G();
                        } else {
                            // Message branch: a column built with j_2.g(16) and s1_2.c holds the
                            // message, the embedded view and the close button.
                            composer.P(-1348218275);
                            m0_2 fillMax = s1_2.c;
                            b0_2 column = z_2.a(androidx.compose.foundation.layout.j_2.g(spacing), r1.c_2.m, composer, 6);
                            int columnHash = Long.hashCode(composer.z());
                            e3_2 columnLocals = composer.C();
                            t_2 columnModifier = rb.a_2.H(composer, fillMax);
                            if (composer.x() == null) {
                                b1.m_2.m();
                                throw null;
                            }
                            composer.u();
                            if (composer.p()) {
                                composer.N(factory);
                            } else {
                                composer.E();
                            }
                            b1.m_2.s(composer, column, setMeasurePolicy);
                            b1.m_2.s(composer, columnLocals, setLocals);
                            b1.m_2.l(composer, columnHash, setHash);
                            b1.m_2.p(composer, applyHash);
                            b1.m_2.s(composer, columnModifier, setModifier);
                            long white = y1.u_2.e;
                            ie.i_2.b(message, new t0_2(centerHorizontally), white, 0L, null, null, 0L, null, 0L, 0,
                                    false, 0, 0, null, null, composer, 384, 0, 131064);
                            // A single d0_2 is remembered and handed to both the FocusRequestTask
                            // and the weighted view modifier, so both work with the same instance.
                            Object remembered = composer.h();
                            b1.f_2 empty = b1.u_2.a;
                            if (remembered == empty) {
                                remembered = new d0_2();
                                composer.H(remembered);
                            }
                            d0_2 focusRequester = (d0_2) remembered;
                            Object focusEffect = composer.h();
                            if (focusEffect == empty) {
                                focusEffect = new FocusRequestTask(focusRequester, null, 2);
                                composer.H(focusEffect);
                            }
                            // The focus task is passed to e1_2.d keyed on the unit value, which is
                            // the same object on every pass.
                            e1_2.d(composer, unit, (p_2) focusEffect);
                            // The weight is the constant 1.0, so this check passes and e0.a_2.a is
                            // not called.
                            if (!(1.0F > 0.0)) {
                                e0.a_2.a("invalid weight; must be greater than zero");
                            }
                            t_2 weighted = w1.e_2.k(new z0_2(1.0F, true), focusRequester);
                            // ViewFactory(22) and w2_2(viewState, 10) are each created once. They
                            // are passed to v3.h_2.b as the create and update functions around the
                            // weighted modifier.
                            Object viewFactory = composer.h();
                            if (viewFactory == empty) {
                                viewFactory = new ViewFactory(22);
                                composer.H(viewFactory);
                            }
                            tj.l_2 createView = (tj.l_2) viewFactory;
                            Object viewUpdate = composer.h();
                            if (viewUpdate == empty) {
                                viewUpdate = new w2_2(viewState, 10);
                                composer.H(viewUpdate);
                            }
                            v3.h_2.b(createView, weighted, (tj.l_2) viewUpdate, composer, 390, 0);
                            // focused starts as a remembered holder of false. It is passed to w2_2
                            // with 11, and that w2_2 is attached to the aligned modifier through
                            // w1.e_2.t.
                            Object focusedState = composer.h();
                            if (focusedState == empty) {
                                focusedState = b1.m_2.o(Boolean.FALSE);
                                composer.H(focusedState);
                            }
                            k2_2 focused = (k2_2) focusedState;
                            // The call passes 0 for the first three values and spacing, which is
                            // 16, for the fourth, with 7 as the last argument.
                            t_2 aligned = androidx.compose.foundation.layout.l_2.n(new t0_2(centerHorizontally), 0.0F,
                                    0.0F, 0.0F, spacing, 7);
                            Object focusChanged = composer.h();
                            if (focusChanged == empty) {
                                focusChanged = new w2_2(focused, 11);
                                composer.H(focusChanged);
                            }
                            t_2 focusAware = w1.e_2.t(aligned, (tj.l_2) focusChanged);
                            // KeyHandler and the click handler are each rebuilt when O flags
                            // onClose or when nothing is stored yet, so both are built from the
                            // same current onClose.
                            boolean keyChanged = composer.O(onClose);
                            Object keyHandler = composer.h();
                            if (keyChanged || keyHandler == empty) {
                                keyHandler = new KeyHandler(0, onClose);
                                composer.H(keyHandler);
                            }
                            // The background uses the value held in white while focused is true
                            // and c0_2.d(4283385573L) otherwise, drawn with l0.e_2.a(4).
                            t_2 buttonBackground = x.n_2.f(k2.c_2.d(focusAware, (tj.l_2) keyHandler),
                                    ((Boolean) focused.getValue()).booleanValue() ? white : c0_2.d(4283385573L),
                                    l0.e_2.a(4));
                            boolean clickChanged = composer.O(onClose);
                            Object clickHandler = composer.h();
                            if (clickChanged || clickHandler == empty) {
                                clickHandler = new androidx.work.impl.constraints.g_2(4, onClose);
                                composer.H(clickHandler);
                            }
                            // x.n_2.l installs the remembered click handler, x.n_2.p wraps the
                            // result, and the button node receives this modifier.
                            t_2 buttonModifier = x.n_2.p(x.n_2.l(buttonBackground, false, null, (tj.a_2) clickHandler, 15),
                                    null, 3);
                            c1_2 buttonPolicy = s_2.d(center, false);
                            int buttonHash = Long.hashCode(composer.z());
                            e3_2 buttonLocals = composer.C();
                            t_2 buttonMaterialized = rb.a_2.H(composer, buttonModifier);
                            if (composer.x() == null) {
                                b1.m_2.m();
                                throw null;
                            }
                            composer.u();
                            if (composer.p()) {
                                composer.N(factory);
                            } else {
                                composer.E();
                            }
                            b1.m_2.s(composer, buttonPolicy, setMeasurePolicy);
                            b1.m_2.s(composer, buttonLocals, setLocals);
                            b1.m_2.l(composer, buttonHash, setHash);
                            b1.m_2.p(composer, applyHash);
                            b1.m_2.s(composer, buttonMaterialized, setModifier);
                            // The label comes from the close string resource and is drawn in
                            // black, passed through l_2.k with 32 and 10.
                            String closeLabel = x6.c_2.g0(com.garretec.tv.R.string.close, composer);
                            long black = y1.u_2.b;
                            ie.i_2.b(closeLabel, androidx.compose.foundation.layout.l_2.k(modifier, 32, 10), black, 0L,
                                    null, null, 0L, null, 0L, 0, false, 0, 0, null, null, composer, 432, 0, 131064);
                            // These close, in order, the button node, then the column node, then
                            // the message group.
                            composer.M();
                            composer.M();
                            composer.G();
                        }
                    }
                    composer.M();
                } else {
                    // When F returns false nothing is emitted and y is called, the same fallback
                    // used by every branch here that checks F.
                    composer.y();
                }
                return unit;
            }
        }
    }
}

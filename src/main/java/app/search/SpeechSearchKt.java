/*
 * Builds a voice-search button that feeds recognized speech into a search query. Callbacks derived
 * from onQueryChange, onQuerySubmit and the Context are reused until their inputs change, and they
 * are wired to a SpeechRecognizer and a mutable SpeechState, which starts as IdleState. Microphone
 * permission comes either from a fixed state wrapping o8.f_2.a or from a c_2 bound to the hosting
 * Activity, together with an activity-result launcher keyed by a generated String. A
 * SpeechButtonState then joins the current state with start and stop actions to drive the button's
 * click and key handlers, its enabled flag, its colors and a pulsing backdrop shown while the
 * state is ListeningState.
 */
package app.search;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.speech.SpeechRecognizer;

import androidx.activity.o_2;
import androidx.compose.foundation.layout.s1_2;
import androidx.compose.foundation.layout.w_2;
import androidx.compose.ui.layout.c1_2;
import androidx.compose.ui.platform.a1_2;
import androidx.compose.ui.platform.u2_2;
import androidx.fragment.app.x0_2;
import androidx.media3.session.legacy.n_2;

import app.annotations4.QueryLambda;
import app.channelsync.MultiLambda;
import app.channelsync.RestartLambda;
import app.channelsync.SettingsTask;
import app.common.KeyLambda;
import app.di4.AppInitAction;
import app.events.EventLambda;
import app.marker.Session;
import app.media.support.CallbackDispatcher;
import app.screen.ContentLambda;
import app.speech.IdleState;
import app.speech.ListeningState;
import app.speech.PermissionDeniedState;
import app.speech.SpeechStartAction;
import app.speech.SpeechState;
import app.speech.SpeechStopAction;
import app.speech.UnavailableState;
import app.speechui.SpeechButtonState;
import app.tasks.DispatchFunction;
import button.ButtonColors;
import app.ui.button.ButtonColorsKt;
import app.ui.button.ButtonShapes;
import app.ui.text.AppColors;
import app.ui.text.ColorsKt;

import app.media.internal.a0_2;
import app.media.internal.a5_2;
import app.media.internal.e1_2;
import app.media.internal.e3_2;
import app.media.internal.f_2;
import app.media.internal.k2_2;
import app.media.internal.m3_2;
import app.media.internal.m_2;
import app.media.internal.u_2;
import app.media.internal.v_2;
import app.media.internal.y0_2;

import app.ui.j_2;

import k1.e_2;

import kotlin.reflect.c0_2;

import app.marker.c_2;
import app.marker.d_2;

import r1.s_2;
import r1.t_2;

import r2.h0_2;
import r2.k;

import tj.l_2;

import app.animation2.g0_2;
import app.animation2.i0_2;
import app.animation2.y1_2;
import kotlin.jvm.internal.Intrinsics;

public abstract class SpeechSearchKt {
    /**
     * Built once in the static initializer from ContentLambda(23) and handed to c0_2.c as the
     * button's content, so every call shares the same instance.
     */
    public static final e_2 composableLambda;

    static {
        ContentLambda content = new ContentLambda(23);
        composableLambda = new e_2(content, false, -54195228);
    }

    /**
     * The body reads the speech state and permission state built here for the enabled flag and the
     * colors, so those must be set up before the button is emitted.
     */
    public static final void speechSearchBar(l_2 onQueryChange, tj.a_2 onQuerySubmit, t_2 modifier, v_2 $composer, int $changed) {
        Intrinsics.checkNotNullParameter(onQueryChange, "onQueryChange");
        Intrinsics.checkNotNullParameter(onQuerySubmit, "onQuerySubmit");
        a0_2 composer = $composer.s(-2052622911);
        // 0x180 is always ORed in, so modifier is never checked. With $changed 0 and both callback
        // checks false, dirty is 2|16|384 = 402, and 402 & 0x93 = 146, so F gets false.
        int dirty = $changed | (composer.n(onQueryChange) ? 4 : 2) | (composer.n(onQuerySubmit) ? 32 : 16) | 0x180;
        t_2 resultModifier;
        if (composer.F(dirty & 1, (dirty & 0x93) != 146)) {
            a5_2 localContext = a1_2.b;
            Context context = (Context) composer.d(localContext);
            int queryChangeBits = dirty & 0xe;
            // The flag is 1 when either callback's check set its "changed" bit (32 for
            // onQuerySubmit, 4 for onQueryChange).
            int callbacksChanged = ((dirty & 0x70) == 32 ? 1 : 0) | (queryChangeBits == 4 ? 1 : 0);
            Object resultHolder = composer.h();
            f_2 empty = u_2.a;
            // onResult depends on both callbacks, so a new CallbackDispatcher is needed whenever
            // either one changes, or when only the sentinel is present.
            if (callbacksChanged != 0 || resultHolder == empty) {
                resultHolder = new CallbackDispatcher(10, onQueryChange, onQuerySubmit);
                composer.H(resultHolder);
            }
            l_2 onResult = (l_2) resultHolder;
            int queryChanged = queryChangeBits == 4 ? 1 : 0;
            Object updateHolder = composer.h();
            if (queryChanged != 0 || updateHolder == empty) {
                updateHolder = new QueryLambda(2, onQueryChange);
                composer.H(updateHolder);
            }
            l_2 onQueryUpdate = (l_2) updateHolder;
            boolean contextChanged = composer.n(context);
            Object errorHolder = composer.h();
            // onError captures the Context, so it is rebuilt when the n check on context is true.
            if (contextChanged || errorHolder == empty) {
                errorHolder = new AppInitAction(context, 2);
                composer.H(errorHolder);
            }
            l_2 onError = (l_2) errorHolder;
            Intrinsics.checkNotNullParameter(onResult, "onResult");
            Context currentContext = (Context) composer.d(localContext);
            boolean available = Session.rememberSpeechAvailable(currentContext, composer, 0);
            Object stateHolder = composer.h();
            if (stateHolder == empty) {
                // IdleState is the state only until the first assignment; the holder is created
                // once and never replaced.
                stateHolder = m_2.o(IdleState.INSTANCE);
                composer.H(stateHolder);
            }
            k2_2 speechState = (k2_2) stateHolder;
            // This runs on every pass in which speech is unavailable, overwriting whatever state
            // the listener or the actions had set.
            if (!available) {
                speechState.setValue(UnavailableState.INSTANCE);
            }
            boolean recognizerContextChanged = composer.O(currentContext);
            Object recognizerHolder = composer.h();
            // A new SpeechRecognizer is created only when the O check on currentContext is true or
            // no recognizer exists yet.
            if (recognizerContextChanged || recognizerHolder == empty) {
                recognizerHolder = SpeechRecognizer.createSpeechRecognizer(currentContext);
                composer.H(recognizerHolder);
            }
            SpeechRecognizer recognizer = (SpeechRecognizer) recognizerHolder;
            boolean listenerChanged = composer.O(onQueryUpdate) | composer.O(onResult) | composer.O(onError) | composer.n(recognizer);
            Object listenerHolder = composer.h();
            if (listenerChanged || listenerHolder == empty) {
                // The listener binds the recognizer to speechState and to the three callbacks, so
                // a change in any of them or a new recognizer yields a new MultiLambda.
                listenerHolder = new MultiLambda(recognizer, speechState, onQueryUpdate, onResult, onError, 5);
                composer.H(listenerHolder);
            }
            e1_2.b(recognizer, (l_2) listenerHolder, composer);
            boolean permissionCallbackChanged = composer.n(currentContext) | composer.O(onQueryUpdate) | composer.n(recognizer);
            Object permissionCallbackHolder = composer.h();
            if (permissionCallbackChanged || permissionCallbackHolder == empty) {
                // SettingsTask gets the Context, recognizer, onQueryUpdate and speechState; its
                // result feeds the launcher callback built further below.
                permissionCallbackHolder = new SettingsTask(currentContext, recognizer, onQueryUpdate, speechState, 4);
                composer.H(permissionCallbackHolder);
            }
            l_2 onPermissionResult = (l_2) permissionCallbackHolder;
            composer.P(923020361);
            composer.P(-1732095526);
            d_2 permissionState;
            // When the Boolean read from u2_2.a is true, a fixed o1.m_2 around o8.f_2.a is used
            // and no Activity lookup or launcher is set up at all.
            if ((Boolean) composer.d(u2_2.a)) {
                o8.f_2 granted = o8.f_2.a;
                permissionState = new o1.m_2(granted);
            } else {
                composer.P(1424240517);
                Context permissionContext = (Context) composer.d(localContext);
                composer.P(1134374053);
                Object permissionHolder = composer.h();
                if (permissionHolder == empty) {
                    Intrinsics.checkNotNullParameter(permissionContext, "<this>");
                    // Walk the wrapper chain up to the hosting Activity.
                    Context current = permissionContext;
                    // Activity extends ContextWrapper, so unwrapping getBaseContext one level at a
                    // time reaches it. If a context that is not a ContextWrapper comes first, the
                    // loop throws instead. The lookup runs only while the holder still holds the
                    // sentinel.
                    while (true) {
                        if (!(current instanceof ContextWrapper)) {
                            throw new IllegalStateException("Permissions should be called in the context of an Activity");
                        }
                        if (current instanceof Activity) {
                            Activity activity = (Activity) current;
                            permissionHolder = new c_2(permissionContext, activity);
                            composer.H(permissionHolder);
                            break;
                        }
                        current = ((ContextWrapper) current).getBaseContext();
                    }
                }
                c_2 mutablePermissionState = (c_2) permissionHolder;
                permissionState = mutablePermissionState;
                composer.X(false);
                n_2.a(mutablePermissionState, null, composer, 0);
                x0_2 contract = new x0_2(3);
                composer.P(1134386901);
                // The launcher callback pairs the permission state with onPermissionResult and is
                // rebuilt when either changes.
                boolean launcherResultChanged = composer.O(permissionState) | composer.O(onPermissionResult);
                Object launcherResultHolder = composer.h();
                if (launcherResultChanged || launcherResultHolder == empty) {
                    launcherResultHolder = new CallbackDispatcher(3, permissionState, onPermissionResult);
                    composer.H(launcherResultHolder);
                }
                l_2 onLauncherResult = (l_2) launcherResultHolder;
                composer.X(false);
                k2_2 currentContract = m_2.q(contract, composer);
                k2_2 currentOnResult = m_2.q(onLauncherResult, composer);
                Object[] inputs = new Object[0];
                Object keyFactory = composer.h();
                if (keyFactory == empty) {
                    keyFactory = new KeyLambda(18);
                    composer.H(keyFactory);
                }
                // The key comes from KeyLambda(18), created once, and the empty inputs array gives
                // it nothing to change with.
                String key = (String) n1.m_2.d(inputs, (tj.a_2) keyFactory, composer);
                androidx.activity.result.i_2 registryOwner = (androidx.activity.result.i_2) composer.d(j_2.a);
                // With no owner from j_2.a, the Context chain is unwrapped until it reaches a
                // context that implements the owner type; reaching a non-ContextWrapper leaves
                // ownerContext null.
                if (registryOwner == null) {
                    composer.P(1213380307);
                    Context ownerContext = (Context) composer.d(a1_2.b);
                    while (true) {
                        if (!(ownerContext instanceof ContextWrapper)) {
                            ownerContext = null;
                            break;
                        }
                        if (ownerContext instanceof androidx.activity.result.i_2) {
                            break;
                        }
                        ownerContext = ((ContextWrapper) ownerContext).getBaseContext();
                    }
                    registryOwner = (androidx.activity.result.i_2) ownerContext;
                    composer.X(false);
                } else {
                    composer.P(1213379439);
                    composer.X(false);
                }
                // Both lookups have failed at this point, so the call fails rather than building a
                // launcher without a registry.
                if (registryOwner == null) {
                    throw new IllegalStateException("No ActivityResultRegistryOwner was provided via LocalActivityResultRegistryOwner");
                }
                o_2 registry = registryOwner.h();
                Object launcherRefHolder = composer.h();
                if (launcherRefHolder == empty) {
                    launcherRefHolder = new d.a_2();
                    composer.H(launcherRefHolder);
                }
                d.a_2 launcherRef = (d.a_2) launcherRefHolder;
                Object launcherHolder = composer.h();
                if (launcherHolder == empty) {
                    // launcherRef and launcher are each made once and reused; the launcher reads
                    // the contract through currentContract.
                    launcherHolder = new d.l_2(launcherRef, currentContract);
                    composer.H(launcherHolder);
                }
                d.l_2 launcher = (d.l_2) launcherHolder;
                boolean registerChanged = composer.n(launcherRef) | composer.n(registry) | composer.O(key) | composer.n(contract) | composer.O(currentOnResult);
                Object registerHolder = composer.h();
                if (registerChanged || registerHolder == empty) {
                    // MultiLambda variant 2 holds everything that registration needs, and it is
                    // rebuilt when any of those five inputs changes.
                    registerHolder = new MultiLambda(launcherRef, registry, key, contract, currentOnResult, 2);
                    composer.H(registerHolder);
                }
                l_2 registerEffect = (l_2) registerHolder;
                boolean registryChanged = composer.O(registry);
                // The checks are chained so contractChanged is true when registry, key or contract
                // changed. A new registerEffect alone does not create a new y0_2.
                boolean keyChanged = composer.O(key) | registryChanged;
                boolean contractChanged = composer.O(contract) | keyChanged;
                Object registerEffectHolder = composer.h();
                if (contractChanged || registerEffectHolder == empty) {
                    registerEffectHolder = new y0_2(registerEffect);
                    composer.H(registerEffectHolder);
                }
                y0_2 registerDisposable = (y0_2) registerEffectHolder;
                composer.P(1134391322);
                boolean launchChanged = composer.O(permissionState) | composer.n(launcher);
                Object launchHolder = composer.h();
                if (launchChanged || launchHolder == empty) {
                    // launchEffect is rebuilt when the permission state or the launcher changes,
                    // and both go to e1_2.a together with it.
                    launchHolder = new CallbackDispatcher(4, permissionState, launcher);
                    composer.H(launchHolder);
                }
                l_2 launchEffect = (l_2) launchHolder;
                composer.X(false);
                e1_2.a(permissionState, launcher, launchEffect, composer);
                composer.X(false);
            }
            composer.X(false);
            composer.X(false);
            Object startedHolder = composer.h();
            if (startedHolder == empty) {
                // startedState is created once as FALSE and is then held only by
                // SpeechStartAction.
                startedHolder = m_2.o(Boolean.FALSE);
                composer.H(startedHolder);
            }
            k2_2 startedState = (k2_2) startedHolder;
            boolean isListening = (SpeechState) speechState.getValue() instanceof ListeningState;
            boolean backRecognizerChanged = composer.n(recognizer);
            Object backHolder = composer.h();
            if (backRecognizerChanged || backHolder == empty) {
                backHolder = new SpeechStopAction(recognizer, speechState, 0);
                composer.H(backHolder);
            }
            // The flag is read from speechState on this pass and goes to h_2.d together with
            // SpeechStopAction variant 0.
            android.support.v4.media.session.h_2.d(isListening, (tj.a_2) backHolder, composer, 0);
            SpeechState value = (SpeechState) speechState.getValue();
            boolean startChanged = composer.e(available) | composer.O(permissionState) | composer.n(currentContext) | composer.O(onQueryUpdate) | composer.n(recognizer) | composer.O(onError);
            Object startHolder = composer.h();
            if (startChanged || startHolder == empty) {
                // The start action needs the availability flag and the permission state along with
                // the recognizer and callbacks, so a change in any of those checked here rebuilds
                // it.
                startHolder = new SpeechStartAction(available, permissionState, currentContext, recognizer, onQueryUpdate, startedState, speechState, onError);
                composer.H(startHolder);
            }
            tj.a_2 onStart = (tj.a_2) startHolder;
            boolean stopRecognizerChanged = composer.n(recognizer);
            Object stopHolder = composer.h();
            if (stopRecognizerChanged || stopHolder == empty) {
                stopHolder = new SpeechStopAction(recognizer, speechState, 1);
                composer.H(stopHolder);
            }
            tj.a_2 onStop = (tj.a_2) stopHolder;
            // A new SpeechButtonState is built on each pass from the state snapshot in value and
            // the two actions.
            SpeechButtonState buttonState = new SpeechButtonState(value, onStart, onStop);
            s_2 companion = s_2.a;
            t_2 fillModifier = s1_2.m(companion);
            c1_2 measurePolicy = androidx.compose.foundation.layout.s_2.d(r1.c_2.e, false);
            int hashCode = Long.hashCode(composer.T);
            e3_2 localMap = composer.S();
            t_2 materialized = rb.a_2.H(composer, fillModifier);
            r2.l_2.t.getClass();
            h0_2 constructor = k.b;
            composer.u();
            // Whether N(constructor) or E() runs depends on composer.S. In both cases the five m_2
            // writes follow in the same order, ending with the fill modifier.
            if (composer.S) {
                composer.N(constructor);
            } else {
                composer.E();
            }
            m_2.s(composer, measurePolicy, k.f);
            m_2.s(composer, localMap, k.e);
            m_2.l(composer, hashCode, k.h);
            m_2.p(composer, k.i);
            m_2.s(composer, materialized, k.c);
            // listening is derived from value, so the backdrop and the accent colors use the same
            // snapshot as buttonState.
            boolean listening = value instanceof ListeningState;
            if (listening) {
                composer.P(-1631933168);
                // Pulsing backdrop shown while listening.
                i0_2 transition = v.c_2.g(1, composer);
                y1_2 tween = v.c_2.i(800, 2, v.v_2.b);
                v.q0_2 repeatMode = v.q0_2.Restart;
                // The scale runs from 1.0F to 1.4F using the 800 tween, so the backdrop grows to
                // at most 1.4 times the button's size.
                g0_2 scale = v.c_2.c(transition, 1.0F, 1.4F, v.c_2.f(tween, 0L, 4), composer, 4536, 8);
                androidx.compose.foundation.layout.s_2.a(x.n_2.f(v1.j_2.g(w_2.a.d(),
                        ((Number) scale.B.getValue()).floatValue()), y1.u_2.b(((AppColors) composer.d(ColorsKt.LocalAppColors)).accent, 0.2F),
                        ButtonShapes.buttonShape), composer, 0);
            } else {
                composer.P(-1634393049);
            }
            composer.X(false);
            composer.P(-606814962);
            l0.d_2 shape = ButtonShapes.buttonShape;
            a5_2 localColors = ColorsKt.LocalAppColors;
            // The base colors come from the six button fields of AppColors.
            ButtonColors colors = ButtonColorsKt.buttonColors(((AppColors) composer.d(localColors)).buttonContainer, ((AppColors) composer.d(localColors)).buttonContent, ((AppColors) composer.d(localColors)).buttonFocusedContainer,
                    ((AppColors) composer.d(localColors)).buttonFocusedContent, ((AppColors) composer.d(localColors)).buttonPressedContainer, ((AppColors) composer.d(localColors)).buttonPressedContent, composer, 0);
            if (listening) {
                composer.P(2022415714);
                // While listening, the four colors passed to copy come from accent and onAccent
                // only, so the listening button shows accent colors.
                colors = ButtonColors.copy(colors, ((AppColors) composer.d(localColors)).accent, ((AppColors) composer.d(localColors)).onAccent, ((AppColors) composer.d(localColors)).accent,
                        ((AppColors) composer.d(localColors)).onAccent);
                composer.X(false);
            } else {
                composer.P(2022423844);
                composer.X(false);
            }
            composer.X(false);
            // The button is disabled for UnavailableState and for any state equal to
            // PermissionDeniedState(false); every other state, IdleState included, leaves it
            // enabled.
            boolean enabled = !(value instanceof UnavailableState) && !value.equals(new PermissionDeniedState(false));
            boolean keyStateChanged = composer.O(buttonState);
            Object keyHandlerHolder = composer.h();
            if (keyStateChanged || keyHandlerHolder == empty) {
                keyHandlerHolder = new DispatchFunction(20, buttonState);
                composer.H(keyHandlerHolder);
            }
            // DispatchFunction variant 20 handles key input, and it is rebuilt when the O check on
            // buttonState is true.
            t_2 buttonModifier = w1.e_2.t(companion, (l_2) keyHandlerHolder);
            boolean clickStateChanged = composer.O(buttonState);
            Object clickHolder = composer.h();
            if (clickStateChanged || clickHolder == empty) {
                // EventLambda variant 13 is the click handler; it reads buttonState just as the
                // key handler does.
                clickHolder = new EventLambda(13, buttonState);
                composer.H(clickHolder);
            }
            c0_2.c((tj.a_2) clickHolder, buttonModifier, enabled, null, colors, null, composableLambda, composer, 100663296, 212);
            composer.X(true);
            // On this path the plain s_2.a is what gets passed on to the restart lambda, not the
            // caller's modifier.
            resultModifier = companion;
        } else {
            composer.y();
            resultModifier = modifier;
        }
        m3_2 scope = composer.Z();
        if (scope != null) {
            // RestartLambda gets the original $changed, the two callbacks and resultModifier.
            scope.d = new RestartLambda($changed, 8, onQueryChange, onQuerySubmit, resultModifier);
        }
    }
}

package app.search.ui;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.speech.SpeechRecognizer;

import androidx.activity.o_2;
import androidx.activity.result.ActivityResultRegistryOwner;
import androidx.compose.foundation.layout.u1_2;
import androidx.compose.ui.layout.MeasurePolicy;
import androidx.compose.ui.platform.a1_2;
import androidx.compose.ui.platform.t2;
import androidx.fragment.app.w0_2;

import app.compose.pipeline.ActionLambda;
import app.compose.pipeline.ContentLambda;

import app.auth.ui.ComposableSlotRenderer;

import app.di.StartupAction;

import app.media.util.MediaUtilsKt;

import app.metadata.CompositeHelper;
import app.speech.Marker;
import app.speech.SpeechIdle;
import app.speech.ListeningState;
import app.speech.PermissionDeniedState;
import app.speech.SpeechUnavailable;
import app.metadata.marker.StopListeningAction;
import app.metadata.marker.TryStartListeningAction;

import app.nav.SwitchLambda;

import app.player.events.PermissionStatusHolder;
import app.player.events.QueryClearHandler;

import app.settings.SettingsTaskHandler;
import app.settings.ValueSupplier;

import app.task.ActionHandler;
import app.task.TaskFunction;

import app.theme2.ColorScheme;
import app.theme2.ShapeDefaultsA;

import app.compose.widget.ButtonColors;
import app.compose.widget.ButtonDefaults;
import app.compose.widget.OverlayDefaults;

import app.compose.runtime.a0_2;
import app.compose.runtime.a5_2;
import app.compose.runtime.e1_2;
import app.compose.runtime.e3_2;
import app.compose.runtime.f_2;
import app.compose.runtime.k2_2;
import app.compose.runtime.m3_2;
import app.compose.runtime.m_2;
import app.compose.runtime.u_2;
import app.compose.runtime.v_2;
import app.compose.runtime.y0_2;

import b8.g_2;

import app.ui.j_2;

import annotations3.e_2;

import app.meta.c_2;
import app.meta.d_2;

import r1.s_2;
import r1.t_2;

import r2.h0_2;
import r2.k;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Intrinsics;

import v.g0_2;
import v.i0_2;
import v.q0_2;
import v.y1_2;

/**
 * Holds the VoiceSearchBar composable and the content lambda its button draws. The lambda is built
 * once, when the class loads.
 */
public abstract class VoiceSearchBarKt {
    public static final e_2 composableLambda;

    static {
        ComposableSlotRenderer renderer = new ComposableSlotRenderer(24);
        composableLambda = new e_2(renderer, false, -54195228);
    }

    /**
     * Builds a button that drives a SpeechRecognizer from a status held across recompositions.
     * Outside the branch where t2.a is true, it also needs an Activity and an
     * ActivityResultRegistryOwner up the context chain.
     */
    public static final void VoiceSearchBar(final Function1 onQueryChange, final Function0 onQuerySubmit, final t_2 modifier, v_2 composer, final int changed) {
        Intrinsics.checkNotNullParameter(onQueryChange, "onQueryChange");
        Intrinsics.checkNotNullParameter(onQuerySubmit, "onQuerySubmit");
        a0_2 composerImpl = composer.s(-2052622911);
        // The modifier is always taken as its default value.
        int dirty = changed | (composerImpl.n(onQueryChange) ? 4 : 2) | (composerImpl.n(onQuerySubmit) ? 32 : 16) | 0x180;
        t_2 resultModifier;
        // If neither callback changed, dirty is 2|16|0x180 = 0x192, and 0x192 & 0x93 = 146. The
        // body is then skipped and the else branch keeps the incoming modifier.
        if (composerImpl.G(dirty & 1, (dirty & 0x93) != 146)) {
            a5_2 localContext = a1_2.b;
            Context context = (Context) composerImpl.d(localContext);
            int queryChangeBits = dirty & 0xe;
            // (dirty & 0x70) == 32 means onQuerySubmit changed, and queryChangeBits == 4 means
            // onQueryChange changed. Either one rebuilds the result lambda.
            int resultKeysChanged = ((dirty & 0x70) == 32 ? 1 : 0) | (queryChangeBits == 4 ? 1 : 0);
            Object rememberedResult = composerImpl.h();
            f_2 empty = u_2.a;
            // Like every cached value in this method, this one is rebuilt only when one of its
            // keys changes or the slot is still empty.
            if (resultKeysChanged != 0 || rememberedResult == empty) {
                rememberedResult = new SwitchLambda(16, onQueryChange, onQuerySubmit);
                composerImpl.I(rememberedResult);
            }
            final Function1 onResult = (Function1) rememberedResult;
            int queryChanged = queryChangeBits == 4 ? 1 : 0;
            Object rememberedQueryUpdate = composerImpl.h();
            if (queryChanged != 0 || rememberedQueryUpdate == empty) {
                rememberedQueryUpdate = new QueryClearHandler(3, onQueryChange);
                composerImpl.I(rememberedQueryUpdate);
            }
            final Function1 onQueryUpdate = (Function1) rememberedQueryUpdate;
            boolean contextChanged = composerImpl.n(context);
            Object rememberedContextAction = composerImpl.h();
            if (contextChanged || rememberedContextAction == empty) {
                rememberedContextAction = new StartupAction(context, 2);
                composerImpl.I(rememberedContextAction);
            }
            final Function1 contextAction = (Function1) rememberedContextAction;
            Intrinsics.checkNotNullParameter(onResult, "onResult");
            Context recognizerContext = (Context) composerImpl.d(localContext);
            boolean supported = xj.b_2.p0(recognizerContext, composerImpl, 0);
            Object rememberedStatus = composerImpl.h();
            // The status has no keys, so it is created once as RecognitionIdle and keeps its value
            // across recompositions and context changes.
            if (rememberedStatus == empty) {
                rememberedStatus = m_2.o(SpeechIdle.INSTANCE);
                composerImpl.I(rememberedStatus);
            }
            final k2_2 status = (k2_2) rememberedStatus;
            // This runs on every composition, so an unsupported device always shows
            // RecognitionReady. That status disables the button below.
            if (!supported) {
                status.setValue(SpeechUnavailable.INSTANCE);
            }
            boolean recognizerContextChanged = composerImpl.O(recognizerContext);
            Object rememberedRecognizer = composerImpl.h();
            // A new context gives a new recognizer. The listener is keyed on the recognizer, so
            // the new recognizer also gets a new listener.
            if (recognizerContextChanged || rememberedRecognizer == empty) {
                rememberedRecognizer = SpeechRecognizer.createSpeechRecognizer(recognizerContext);
                composerImpl.I(rememberedRecognizer);
            }
            final SpeechRecognizer speechRecognizer = (SpeechRecognizer) rememberedRecognizer;
            // The listener is rebuilt when any of the three callbacks or the recognizer changes,
            // so it never calls a stale one.
            boolean listenerChanged = composerImpl.O(onQueryUpdate) | composerImpl.O(onResult) | composerImpl.O(contextAction) | composerImpl.n(speechRecognizer);
            Object rememberedListener = composerImpl.h();
            if (listenerChanged || rememberedListener == empty) {
                rememberedListener = new ActionLambda(speechRecognizer, status, onQueryUpdate, onResult, contextAction, 5);
                composerImpl.I(rememberedListener);
            }
            e1_2.b(speechRecognizer, (Function1) rememberedListener, composerImpl);
            boolean permissionResultChanged = composerImpl.n(recognizerContext) | composerImpl.O(onQueryUpdate) | composerImpl.n(speechRecognizer);
            Object rememberedPermissionResult = composerImpl.h();
            if (permissionResultChanged || rememberedPermissionResult == empty) {
                rememberedPermissionResult = new SettingsTaskHandler(recognizerContext, speechRecognizer, onQueryUpdate, status, 5);
                composerImpl.I(rememberedPermissionResult);
            }
            final Function1 onPermissionResult = (Function1) rememberedPermissionResult;
            composerImpl.P(923020361);
            composerImpl.P(-1732095526);
            d_2 permissionState;
            // When t2.a reads true, permission is a fixed granted holder. No Activity lookup or
            // launcher registration happens, and the group calls below are skipped.
            if ((Boolean) composerImpl.d(t2.a)) {
                o8.f_2 granted = o8.f_2.a;
                permissionState = new PermissionStatusHolder(granted);
            } else {
                composerImpl.P(1424240517);
                Context permissionContext = (Context) composerImpl.d(localContext);
                composerImpl.P(1134374053);
                Object rememberedPermission = composerImpl.h();
                // The Activity-backed permission state is cached with no keys. A later change of
                // context keeps the Activity found first.
                if (rememberedPermission == empty) {
                    Intrinsics.checkNotNullParameter(permissionContext, "<this>");
                    Context baseContext = permissionContext;
                    // Walks up the context chain to the hosting Activity.
                    while (true) {
                        // A non-ContextWrapper anywhere in the chain ends the walk with an
                        // exception. An Activity is itself a ContextWrapper, so it is checked
                        // after this test.
                        if (!(baseContext instanceof ContextWrapper)) {
                            throw new IllegalStateException("Permissions should be called in the context of an Activity");
                        }
                        if (baseContext instanceof Activity) {
                            Activity activity = (Activity) baseContext;
                            rememberedPermission = new c_2(permissionContext, activity);
                            composerImpl.I(rememberedPermission);
                            break;
                        }
                        baseContext = ((ContextWrapper) baseContext).getBaseContext();
                    }
                }
                c_2 activityPermissions = (c_2) rememberedPermission;
                permissionState = activityPermissions;
                composerImpl.X(false);
                g_2.c(activityPermissions, null, composerImpl, 0);
                final w0_2 permissionContract = new w0_2(3);
                composerImpl.P(1134386901);
                // The launcher callback depends on the permission state and the result handler
                // built above. It is rebuilt only when either of those changes.
                boolean launcherCallbackChanged = composerImpl.O(permissionState) | composerImpl.O(onPermissionResult);
                Object rememberedLauncherCallback = composerImpl.h();
                if (launcherCallbackChanged || rememberedLauncherCallback == empty) {
                    rememberedLauncherCallback = new SwitchLambda(4, permissionState, onPermissionResult);
                    composerImpl.I(rememberedLauncherCallback);
                }
                Function1 launcherCallback = (Function1) rememberedLauncherCallback;
                composerImpl.X(false);
                // The contract and callback are wrapped in holders, so the registered launcher
                // reads the latest values without registering again.
                final k2_2 currentContract = m_2.q(permissionContract, composerImpl);
                final k2_2 currentOnResult = m_2.q(launcherCallback, composerImpl);
                Object[] inputs = new Object[0];
                Object rememberedKeyFactory = composerImpl.h();
                if (rememberedKeyFactory == empty) {
                    rememberedKeyFactory = new ValueSupplier(20);
                    composerImpl.I(rememberedKeyFactory);
                }
                // The key comes from an empty input array and a cached factory, so it stays the
                // same for every recomposition.
                String key = (String) n1.l_2.d(inputs, (Function0) rememberedKeyFactory, composerImpl);
                ActivityResultRegistryOwner registryOwner = (ActivityResultRegistryOwner) composerImpl.d(j_2.a);
                // When j_2.a provides no owner, the context chain is searched instead. A
                // non-ContextWrapper ends the search with null, even if it is an owner itself.
                if (registryOwner == null) {
                    composerImpl.P(1213380307);
                    Context ownerContext = (Context) composerImpl.d(a1_2.b);
                    while (true) {
                        if (ownerContext instanceof ContextWrapper) {
                            if (!(ownerContext instanceof ActivityResultRegistryOwner)) {
                                ownerContext = ((ContextWrapper) ownerContext).getBaseContext();
                                continue;
                            }
                        } else {
                            ownerContext = null;
                        }
                        registryOwner = (ActivityResultRegistryOwner) ownerContext;
                        break;
                    }
                } else {
                    composerImpl.P(1213379439);
                }
                composerImpl.X(false);
                // No owner from either source is a hard failure, not a silent skip of the
                // permission request.
                if (registryOwner == null) {
                    throw new IllegalStateException("No ActivityResultRegistryOwner was provided via LocalActivityResultRegistryOwner");
                }
                final o_2 registry = registryOwner.h();
                Object rememberedHolder = composerImpl.h();
                // The holder and the launcher have no keys. The one launcher object stays in use
                // while the registration behind it can be redone.
                if (rememberedHolder == empty) {
                    rememberedHolder = new d.a_2();
                    composerImpl.I(rememberedHolder);
                }
                final d.a_2 launcherHolder = (d.a_2) rememberedHolder;
                Object rememberedLauncher = composerImpl.h();
                if (rememberedLauncher == empty) {
                    rememberedLauncher = new d.l_2(launcherHolder, currentContract);
                    composerImpl.I(rememberedLauncher);
                }
                final d.l_2 launcher = (d.l_2) rememberedLauncher;
                boolean registerChanged = composerImpl.n(launcherHolder) | composerImpl.n(registry) | composerImpl.O(key) | composerImpl.n(permissionContract) | composerImpl.O(currentOnResult);
                Object rememberedRegister = composerImpl.h();
                if (registerChanged || rememberedRegister == empty) {
                    rememberedRegister = new ActionLambda(launcherHolder, registry, key, permissionContract, currentOnResult, 2);
                    composerImpl.I(rememberedRegister);
                }
                Function1 registerEffect = (Function1) rememberedRegister;
                boolean registryChanged = composerImpl.O(registry);
                // Each flag ORs in the one before it. A change in the registry, the key or the
                // contract rebuilds the registration effect.
                boolean keyChanged = composerImpl.O(key) | registryChanged;
                boolean contractChanged = composerImpl.O(permissionContract) | keyChanged;
                Object rememberedEffect = composerImpl.h();
                if (contractChanged || rememberedEffect == empty) {
                    rememberedEffect = new y0_2(registerEffect);
                    composerImpl.I(rememberedEffect);
                }
                y0_2 registerDisposable = (y0_2) rememberedEffect;
                composerImpl.P(1134391322);
                // The attach step is keyed on the permission state and the launcher, so a new
                // permission state is wired to the same launcher.
                boolean attachChanged = composerImpl.O(permissionState) | composerImpl.n(launcher);
                Object rememberedAttach = composerImpl.h();
                if (attachChanged || rememberedAttach == empty) {
                    rememberedAttach = new SwitchLambda(5, permissionState, launcher);
                    composerImpl.I(rememberedAttach);
                }
                Function1 attachLauncher = (Function1) rememberedAttach;
                composerImpl.X(false);
                e1_2.a(permissionState, launcher, attachLauncher, composerImpl);
                composerImpl.X(false);
            }
            composerImpl.X(false);
            composerImpl.X(false);
            Object rememberedRequested = composerImpl.h();
            // This flag starts false and is created only once. It is passed to the start action,
            // which keeps it across recompositions.
            if (rememberedRequested == empty) {
                rememberedRequested = m_2.o(Boolean.FALSE);
                composerImpl.I(rememberedRequested);
            }
            final k2_2 permissionRequested = (k2_2) rememberedRequested;
            // The stop action built with mode 0 is handed over with the listening flag. It is read
            // from status now, so it follows the current state.
            boolean listening = (Marker) status.getValue() instanceof ListeningState;
            boolean backRecognizerChanged = composerImpl.n(speechRecognizer);
            Object rememberedBack = composerImpl.h();
            if (backRecognizerChanged || rememberedBack == empty) {
                rememberedBack = new StopListeningAction(speechRecognizer, status, 0);
                composerImpl.I(rememberedBack);
            }
            bw.c_2.a(listening, (Function0) rememberedBack, composerImpl, 0);
            final Marker currentStatus = (Marker) status.getValue();
            // The start action is rebuilt when support, the permission state, the context, the
            // recognizer or the callbacks change. permissionRequested and status are left out
            // because they are stable holders.
            boolean startChanged = composerImpl.e(supported) | composerImpl.O(permissionState) | composerImpl.n(recognizerContext) | composerImpl.O(onQueryUpdate) | composerImpl.n(speechRecognizer) | composerImpl.O(contextAction);
            Object rememberedStart = composerImpl.h();
            if (startChanged || rememberedStart == empty) {
                rememberedStart = new TryStartListeningAction(supported, permissionState, recognizerContext, speechRecognizer, onQueryUpdate, permissionRequested, status, contextAction);
                composerImpl.I(rememberedStart);
            }
            final Function0 startListening = (Function0) rememberedStart;
            boolean stopRecognizerChanged = composerImpl.n(speechRecognizer);
            Object rememberedStop = composerImpl.h();
            if (stopRecognizerChanged || rememberedStop == empty) {
                rememberedStop = new StopListeningAction(speechRecognizer, status, 1);
                composerImpl.I(rememberedStop);
            }
            Function0 stopListening = (Function0) rememberedStop;
            Intrinsics.checkNotNullParameter(currentStatus, "status");
            Intrinsics.checkNotNullParameter(startListening, "startListening");
            Intrinsics.checkNotNullParameter(stopListening, "stopListening");
            // The helper is new on every composition. It carries the current status, start and
            // stop actions into the semantics and click handlers.
            final CompositeHelper compositeHelper = new CompositeHelper();
            compositeHelper.primary = currentStatus;
            compositeHelper.secondary = startListening;
            compositeHelper.tertiary = stopListening;
            s_2 modifierCompanion = s_2.a;
            t_2 sizedModifier = u1_2.m(modifierCompanion);
            final MeasurePolicy measurePolicy = androidx.compose.foundation.layout.s_2.d(r1.c_2.e, false);
            final int compoundKeyHash = Long.hashCode(composerImpl.T);
            final e3_2 localMap = composerImpl.S();
            final t_2 materializedModifier = xj.b_2.Z(composerImpl, sizedModifier);
            final h0_2 nodeFactory = k.b;
            composerImpl.u();
            // When composerImpl.S is set, a new layout node is created. Otherwise the existing one
            // is reused before its measure policy, locals, key hash and modifier are written.
            if (composerImpl.S) {
                composerImpl.r(nodeFactory);
            } else {
                composerImpl.F();
            }
            m_2.s(composerImpl, measurePolicy, k.f);
            m_2.s(composerImpl, localMap, k.e);
            m_2.l(composerImpl, compoundKeyHash, k.h);
            m_2.p(composerImpl, k.i);
            m_2.s(composerImpl, materializedModifier, k.c);
            boolean isListening = currentStatus instanceof ListeningState;
            if (isListening) {
                composerImpl.P(-1631933168);
                final i0_2 transition = v.c_2.g(1, composerImpl);
                y1_2 tween = v.c_2.i(800, 2, v.v_2.b);
                q0_2 repeatMode = q0_2.Restart;
                // While listening, the overlay scale runs from 1.0 to 1.4 over 800 and then
                // restarts at 1.0. It is tinted with color o at 0.2 alpha.
                final g0_2 pulseScale = v.c_2.c(transition, 1.0f, 1.4f, v.c_2.f(tween, 0L, 4), composerImpl, 4536, 8);
                androidx.compose.foundation.layout.s_2.a(x.o_2.f(v1.j_2.g(androidx.compose.foundation.layout.x_2.a.d(),
                        ((Number) pulseScale.A.getValue()).floatValue()), y1.u_2.b(((ColorScheme) composerImpl.d(ShapeDefaultsA.a)).o, 0.2f),
                        OverlayDefaults.a), composerImpl, 0);
            } else {
                composerImpl.P(-1634393049);
            }
            composerImpl.X(false);
            composerImpl.P(-606814962);
            l0.d_2 overlayShape = OverlayDefaults.a;
            a5_2 localColors = ShapeDefaultsA.a;
            ButtonColors buttonColors = ButtonDefaults.a(((ColorScheme) composerImpl.d(localColors)).c, ((ColorScheme) composerImpl.d(localColors)).d, ((ColorScheme) composerImpl.d(localColors)).e,
                    ((ColorScheme) composerImpl.d(localColors)).f, ((ColorScheme) composerImpl.d(localColors)).g, ((ColorScheme) composerImpl.d(localColors)).h, composerImpl, 0);
            // Listening swaps the container and content colors for o and p. The disabled colors
            // are left as they are.
            if (isListening) {
                composerImpl.P(2022415714);
                buttonColors = ButtonColors.a(buttonColors, ((ColorScheme) composerImpl.d(localColors)).o, ((ColorScheme) composerImpl.d(localColors)).p, ((ColorScheme) composerImpl.d(localColors)).o,
                        ((ColorScheme) composerImpl.d(localColors)).p);
                composerImpl.X(false);
            } else {
                composerImpl.P(2022423844);
                composerImpl.X(false);
            }
            composerImpl.X(false);
            // The button is disabled by RecognitionReady, or by a status equal to
            // RecognitionPermissionDenied(false). Any other status leaves it enabled.
            boolean enabled = !(currentStatus instanceof SpeechUnavailable) && !currentStatus.equals(new PermissionDeniedState(false));
            boolean semanticsChanged = composerImpl.O(compositeHelper);
            Object rememberedSemantics = composerImpl.h();
            if (semanticsChanged || rememberedSemantics == empty) {
                rememberedSemantics = new ActionHandler(25, compositeHelper);
                composerImpl.I(rememberedSemantics);
            }
            t_2 semanticsModifier = w1.e_2.t(modifierCompanion, (Function1) rememberedSemantics);
            boolean clickChanged = composerImpl.O(compositeHelper);
            Object rememberedClick = composerImpl.h();
            if (clickChanged || rememberedClick == empty) {
                rememberedClick = new TaskFunction(21, compositeHelper);
                composerImpl.I(rememberedClick);
            }
            MediaUtilsKt.ClickableMenuItem((Function0) rememberedClick, semanticsModifier, enabled, null, buttonColors, null, composableLambda, composerImpl, 100663296, 212);
            composerImpl.X(true);
            resultModifier = modifierCompanion;
        } else {
            composerImpl.z();
            resultModifier = modifier;
        }
        // The restart passes the original changed bits, not dirty, so the next pass works out the
        // parameter flags again.
        m3_2 scope = composerImpl.Z();
        if (scope != null) {
            scope.d = new ContentLambda(changed, 8, onQueryChange, onQuerySubmit, resultModifier);
        }
    }

}

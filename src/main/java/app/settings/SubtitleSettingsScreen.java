package app.settings;

import android.content.Context;

import app.media.sync.SubtitleAppearanceStore;
import app.settings.focus.PelroBexLocals;
import app.settings.focus.SettingsZoneRegistry;
import app.ui.button.ListButtons;
import app.ui.parts.ScreenParts;

import com.garretec.tv.R;

import kotlin.coroutines.CoroutineContext;

import coroutines.Builders;
import kotlinx.coroutines.CoroutineScope;

import focus.FocusModifiers;
import androidx.compose.ui.focus.FocusRequester;

import focusrequest.RequestFocusTask;

import foundation.ScrollModifiers;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

import graphics.Colors;

import input.SharedOutlines;

import jvm.OutlinedCalls;
import kotlin.jvm.internal.Reflection;

import org.koin.core.scope.Scope;

import lambdas.ComposableLambdas;

import kotlin.Unit;

import logging.Logger;

import modifiers.ComposedModifiers;

import node.NodeFactory;
import node.NodeInitializer;
import node.NodeSetter;
import node.NodeSetters;

import runtime.ComposeHelpers;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerImpl;
import androidx.compose.runtime.CompositionLocalMap;
import runtime.Effects;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.RememberedCoroutineScope;
import androidx.compose.runtime.ScopeUpdateScope;

import shared.SharedLambdas;

import text.Texts;

import androidx.compose.ui.Alignment;
import ui.EmptyModifier;
import ui.HorizontalAlignment;
import androidx.compose.ui.Modifier;

import units.TextUnits;

import viewinterop.AndroidViews;

/**
 * Holds the subtitle settings composable and two helpers that work on the dialog slot and focus
 * requesters it creates.
 */
public abstract class SubtitleSettingsScreen {

    // Subtitle appearance screen: preview, five option buttons, shadow note and footer.
    public static final void SubtitleSettingsScreen(int changed, Composer composer) {
        // The restart group wraps the whole body; endRestartGroup at the bottom closes it on both
        // the executed and the skipped path.
        ComposerImpl composerImpl = composer.startRestartGroup(1389976795);
        // Whether the body runs depends on changed and the composer. When it does not run,
        // skipToGroupEnd keeps the previous output.
        if (composerImpl.shouldExecute(changed & 1, changed != 0)) {
            Context context = (Context) composerImpl.consume(androidx.compose.ui.platform.AndroidCompositionLocals_androidKt.getLocalContext());
            Scope koinScope = OutlinedCalls.currentKoinScope(composerImpl, -1168520582, composerImpl, -1633490746);
            // The store is looked up once and remembered, and is fetched again only when the Koin
            // scope instance changes. The non-short-circuit | makes both changed calls run every
            // time, so the remembered slots are read in the same order on every composition.
            boolean scopeChanged = composerImpl.changed(null) | composerImpl.changed(koinScope);
            Object rememberedStore = composerImpl.rememberedValue();
            Object empty = androidx.compose.runtime.Composer.Companion.getEmpty();
            if (scopeChanged || rememberedStore == empty) {
                rememberedStore = koinScope.get(Reflection.factory.getOrCreateKotlinClass(SubtitleAppearanceStore.class),
                        null, null);
                composerImpl.updateRememberedValue(rememberedStore);
            }
            // These two ends close the groups opened inside currentKoinScope, which is given two
            // group keys. They must stay paired with that call.
            composerImpl.end(false);
            composerImpl.end(false);
            SubtitleAppearanceStore store = (SubtitleAppearanceStore) rememberedStore;
            // Collecting store.appearance as state makes the preview and the option labels
            // recompose when it changes.
            MutableState appearance = ComposeHelpers.collectAsState(store.appearance, composerImpl);
            SettingsZoneRegistry registry = (SettingsZoneRegistry) composerImpl.consume(PelroBexLocals.LocalZoneRegistry);
            // The coroutine scope is created once per entry into composition and reused by every
            // option action, so launched work is not restarted on recomposition.
            Object rememberedScope = composerImpl.rememberedValue();
            if (rememberedScope == empty) {
                CoroutineContext coroutineContext = composerImpl.getApplyCoroutineContext();
                RememberedCoroutineScope coroutineScope = new RememberedCoroutineScope(coroutineContext);
                composerImpl.updateRememberedValue(coroutineScope);
                rememberedScope = coroutineScope;
            }
            CoroutineScope scope = (CoroutineScope) rememberedScope;
            // A one-slot array, remembered once, holds the currently open dialog. All five actions
            // and the cleanup effect share this same array, so replacing it would split their view
            // of the open dialog.
            Object rememberedDialogs = composerImpl.rememberedValue();
            if (rememberedDialogs == empty) {
                rememberedDialogs = new androidx.appcompat.app.r_2[1];
                composerImpl.updateRememberedValue(rememberedDialogs);
            }
            androidx.appcompat.app.r_2[] dialogs = (androidx.appcompat.app.r_2[]) rememberedDialogs;
            // Remembered slots are read by position, so the five requester reads must keep this
            // count and order. Each requester is created only on first composition.
            Object rememberedFirst = composerImpl.rememberedValue();
            FocusRequester firstFocus = (FocusRequester) (rememberedFirst == empty
                    ? SharedOutlines.rememberNewFocusRequester(composerImpl) : rememberedFirst);
            Object rememberedSecond = composerImpl.rememberedValue();
            FocusRequester secondFocus = (FocusRequester) (rememberedSecond == empty
                    ? SharedOutlines.rememberNewFocusRequester(composerImpl) : rememberedSecond);
            Object rememberedThird = composerImpl.rememberedValue();
            FocusRequester thirdFocus = (FocusRequester) (rememberedThird == empty
                    ? SharedOutlines.rememberNewFocusRequester(composerImpl) : rememberedThird);
            Object rememberedFourth = composerImpl.rememberedValue();
            FocusRequester fourthFocus = (FocusRequester) (rememberedFourth == empty
                    ? SharedOutlines.rememberNewFocusRequester(composerImpl) : rememberedFourth);
            Object rememberedFifth = composerImpl.rememberedValue();
            FocusRequester fifthFocus = (FocusRequester) (rememberedFifth == empty
                    ? SharedOutlines.rememberNewFocusRequester(composerImpl) : rememberedFifth);
            // Keyed on Unit, so this effect is set up once when the screen enters composition and
            // disposed when it leaves. It is handed the shared dialog slot.
            boolean dialogsChanged = composerImpl.changedInstance(dialogs);
            Object dialogCleanup = composerImpl.rememberedValue();
            if (dialogsChanged || dialogCleanup == empty) {
                dialogCleanup = new DialogCleanupEffect(dialogs, 1);
                composerImpl.updateRememberedValue(dialogCleanup);
            }
            Function1 dialogEffect = (Function1) dialogCleanup;
            Effects.DisposableEffect(Unit.INSTANCE, dialogEffect, composerImpl);
            // Keyed on the registry, so a new registry instance disposes the old registration and
            // registers again. Only the first requester is passed in.
            boolean registryChanged = composerImpl.changedInstance(registry);
            Object registration = composerImpl.rememberedValue();
            if (registryChanged || registration == empty) {
                registration = new FocusRegistrationEffect(registry, firstFocus, 3);
                composerImpl.updateRememberedValue(registration);
            }
            Effects.DisposableEffect(registry, (Function1) registration, composerImpl);
            // This composition makes no focus request itself; the log line records that entry
            // focus is suppressed.
            Logger.tree.info("[PelroBexPilot][L1] screen composed entry=settings.subtitle.size auto-entry-focus=suppressed reason=first_compose_tab_passby_guard");
            float outerPadding = 6;
            EmptyModifier base = EmptyModifier.INSTANCE;
            Modifier columnModifier = app.compose.ComposeJava.padding(base, outerPadding);
            float spacing = 4;
            androidx.compose.foundation.layout.Arrangement.HorizontalOrVertical arrangement = app.compose.ComposeJava.spacedBy(spacing);
            HorizontalAlignment start = Alignment.Start;
            androidx.compose.ui.layout.MeasurePolicy columnPolicy = androidx.compose.foundation.layout.ColumnKt.columnMeasurePolicy(arrangement,
                    start, composerImpl, 6);
            // Node emission reuses the existing node when recomposing and creates one on first
            // insert. It then sets measure policy, locals, key hash, init and modifier, in this
            // order.
            int columnKeyHash = Long.hashCode(composerImpl.compoundKeyHash);
            CompositionLocalMap columnLocals = composerImpl.getCurrentCompositionLocalMap();
            Modifier columnMaterialized = ComposedModifiers.materialize(composerImpl, columnModifier);
            NodeFactory constructor = NodeSetters.Constructor;
            composerImpl.startReusableNode();
            if (composerImpl.inserting) {
                composerImpl.createNode(constructor);
            } else {
                composerImpl.useNode();
            }
            NodeSetter setMeasurePolicy = NodeSetters.SetMeasurePolicy;
            ComposeHelpers.set(composerImpl, columnPolicy, setMeasurePolicy);
            NodeSetter setLocals = NodeSetters.SetResolvedCompositionLocals;
            ComposeHelpers.set(composerImpl, columnLocals, setLocals);
            Integer columnHash = columnKeyHash;
            NodeSetter setKeyHash = NodeSetters.SetCompositeKeyHash;
            ComposeHelpers.setCompositeKeyHash(composerImpl, columnHash, setKeyHash);
            NodeInitializer initNode = NodeSetters.InitNode;
            ComposeHelpers.init(composerImpl, initNode);
            NodeSetter setModifier = NodeSetters.SetModifier;
            ComposeHelpers.set(composerImpl, columnMaterialized, setModifier);
            ScreenParts.SectionHeader(base, SettingsComposableSingletons.headerContent, null, null, null, composerImpl, 54, 60);
            Modifier previewModifier = androidx.compose.foundation.layout.l_2.n(androidx.compose.foundation.layout.u1_2.k(base, 280),
                    outerPadding, 0.0F, 0.0F, 0.0F, 14);
            // The view factory is remembered with no keys, so the preview view is built once and
            // only updated afterwards.
            Object rememberedFactory = composerImpl.rememberedValue();
            if (rememberedFactory == empty) {
                rememberedFactory = new SharedLambdas(6);
                composerImpl.updateRememberedValue(rememberedFactory);
            }
            Function1 previewFactory = (Function1) rememberedFactory;
            // The update callback is rebuilt when the appearance state object changes; it pushes
            // the current appearance into the preview view.
            boolean appearanceChanged = composerImpl.changed(appearance);
            Object rememberedUpdate = composerImpl.rememberedValue();
            if (appearanceChanged || rememberedUpdate == empty) {
                rememberedUpdate = new PreviewViewUpdater(appearance, 0);
                composerImpl.updateRememberedValue(rememberedUpdate);
            }
            AndroidViews.AndroidView(previewFactory, previewModifier, (Function1) rememberedUpdate, composerImpl, 54, 0);
            String previewNote = ScreenParts.stringResource(R.string.subtitle_settings_preview_note, composerImpl);
            long hintColor = Colors.Gray;
            long previewTextSize = TextUnits.sp(12);
            Texts.Text(previewNote, androidx.compose.foundation.layout.l_2.n(base, outerPadding, 0.0F, outerPadding, 0.0F, 10), hintColor, previewTextSize, null, null, 0L,
                    null, 0L, 0, false, 0, 0, null, null, composerImpl, 3504, 0, 131056);
            // The option list is a nested scrolling column with the same spacing as the outer one.
            // It emits its own node with the same setter sequence.
            Modifier scrollModifier = ScrollModifiers.verticalScroll(base, ScrollModifiers.rememberScrollState(composerImpl));
            androidx.compose.ui.layout.MeasurePolicy listPolicy = androidx.compose.foundation.layout.ColumnKt.columnMeasurePolicy(app.compose.ComposeJava.spacedBy(spacing),
                    start, composerImpl, 6);
            int listKeyHash = Long.hashCode(composerImpl.compoundKeyHash);
            CompositionLocalMap listLocals = composerImpl.getCurrentCompositionLocalMap();
            Modifier listMaterialized = ComposedModifiers.materialize(composerImpl, scrollModifier);
            composerImpl.startReusableNode();
            if (composerImpl.inserting) {
                composerImpl.createNode(constructor);
            } else {
                composerImpl.useNode();
            }
            ComposeHelpers.set(composerImpl, listPolicy, setMeasurePolicy);
            ComposeHelpers.set(composerImpl, listLocals, setLocals);
            OutlinedCalls.applyKeyHashAndInit(listKeyHash, composerImpl, setKeyHash, composerImpl, initNode);
            ComposeHelpers.set(composerImpl, listMaterialized, setModifier);
            // Only the first option gets a focus-change listener, and that listener is remembered
            // once.
            Modifier firstRequester = FocusModifiers.focusRequester(base, firstFocus);
            Object rememberedFocusListener = composerImpl.rememberedValue();
            if (rememberedFocusListener == empty) {
                rememberedFocusListener = new SharedLambdas(5);
                composerImpl.updateRememberedValue(rememberedFocusListener);
            }
            Modifier firstModifier = FocusModifiers.onFocusChanged(firstRequester, (Function1) rememberedFocusListener);
            // Each option action is rebuilt when any of the dialog slot, context, appearance,
            // scope or store changes. All five changed calls must run, hence | instead of ||. The
            // last constructor argument, 0 to 4, selects the option.
            boolean firstChanged = composerImpl.changedInstance(dialogs) | composerImpl.changedInstance(context)
                    | composerImpl.changed(appearance) | composerImpl.changedInstance(scope) | composerImpl.changedInstance(store);
            Object firstAction = composerImpl.rememberedValue();
            if (firstChanged || firstAction == empty) {
                firstAction = new SubtitleOptionAction(context, appearance, firstFocus, scope, store, dialogs, 0);
                composerImpl.updateRememberedValue(firstAction);
            }
            // Each label lambda has its own fixed key and StateLabelContent index (8 to 12). The
            // keys must stay distinct between the five buttons.
            ListButtons.ListButton((Function0) firstAction, SettingsComposableSingletons.firstOptionContent, firstModifier, false, null,
                    ComposableLambdas.rememberComposableLambda(536405068, new StateLabelContent(appearance, 8), composerImpl), null, null,
                    composerImpl, 1572912, 440);
            Modifier secondModifier = FocusModifiers.focusRequester(base, secondFocus);
            boolean secondChanged = composerImpl.changedInstance(dialogs) | composerImpl.changedInstance(context)
                    | composerImpl.changed(appearance) | composerImpl.changedInstance(scope) | composerImpl.changedInstance(store);
            Object secondAction = composerImpl.rememberedValue();
            if (secondChanged || secondAction == empty) {
                secondAction = new SubtitleOptionAction(context, appearance, secondFocus, scope, store, dialogs, 1);
                composerImpl.updateRememberedValue(secondAction);
            }
            ListButtons.ListButton((Function0) secondAction, SettingsComposableSingletons.secondOptionContent, secondModifier, false, null,
                    ComposableLambdas.rememberComposableLambda(-291331339, new StateLabelContent(appearance, 9), composerImpl), null, null,
                    composerImpl, 1572912, 440);
            Modifier thirdModifier = FocusModifiers.focusRequester(base, thirdFocus);
            boolean thirdChanged = composerImpl.changedInstance(dialogs) | composerImpl.changedInstance(context)
                    | composerImpl.changed(appearance) | composerImpl.changedInstance(scope) | composerImpl.changedInstance(store);
            Object thirdAction = composerImpl.rememberedValue();
            if (thirdChanged || thirdAction == empty) {
                thirdAction = new SubtitleOptionAction(context, appearance, thirdFocus, scope, store, dialogs, 2);
                composerImpl.updateRememberedValue(thirdAction);
            }
            ListButtons.ListButton((Function0) thirdAction, SettingsComposableSingletons.thirdOptionContent, thirdModifier, false, null,
                    ComposableLambdas.rememberComposableLambda(-718601068, new StateLabelContent(appearance, 10), composerImpl), null, null,
                    composerImpl, 1572912, 440);
            Modifier fourthModifier = FocusModifiers.focusRequester(base, fourthFocus);
            boolean fourthChanged = composerImpl.changedInstance(dialogs) | composerImpl.changedInstance(context)
                    | composerImpl.changed(appearance) | composerImpl.changedInstance(scope) | composerImpl.changedInstance(store);
            Object fourthAction = composerImpl.rememberedValue();
            if (fourthChanged || fourthAction == empty) {
                fourthAction = new SubtitleOptionAction(context, appearance, fourthFocus, scope, store, dialogs, 3);
                composerImpl.updateRememberedValue(fourthAction);
            }
            ListButtons.ListButton((Function0) fourthAction, SettingsComposableSingletons.fourthOptionContent, fourthModifier, false, null,
                    ComposableLambdas.rememberComposableLambda(-1145870797, new StateLabelContent(appearance, 11), composerImpl), null, null,
                    composerImpl, 1572912, 440);
            Modifier fifthModifier = FocusModifiers.focusRequester(base, fifthFocus);
            boolean fifthChanged = composerImpl.changedInstance(dialogs) | composerImpl.changedInstance(context)
                    | composerImpl.changed(appearance) | composerImpl.changedInstance(scope) | composerImpl.changedInstance(store);
            Object fifthAction = composerImpl.rememberedValue();
            if (fifthChanged || fifthAction == empty) {
                fifthAction = new SubtitleOptionAction(context, appearance, fifthFocus, scope, store, dialogs, 4);
                composerImpl.updateRememberedValue(fifthAction);
            }
            ListButtons.ListButton((Function0) fifthAction, SettingsComposableSingletons.fifthOptionContent, fifthModifier, false, null,
                    ComposableLambdas.rememberComposableLambda(-1573140526, new StateLabelContent(appearance, 12), composerImpl), null, null,
                    composerImpl, 1572912, 440);
            // The shadow title and the unsupported text are joined with a full-width colon.
            String shadowNote = OutlinedCalls.concat(ScreenParts.stringResource(R.string.subtitle_settings_shadow, composerImpl), "\uff1a",
                    ScreenParts.stringResource(R.string.subtitle_settings_shadow_unsupported, composerImpl));
            long shadowTextSize = TextUnits.sp(14);
            float sectionPadding = 12;
            Texts.Text(shadowNote, androidx.compose.foundation.layout.l_2.n(base, sectionPadding, outerPadding, 0.0F, outerPadding, 4), hintColor, shadowTextSize, null, null, 0L,
                    null, 0L, 0, false, 0, 0, null, null, composerImpl, 3504, 0, 131056);
            // The store action is rebuilt only when the store instance changes.
            boolean storeChanged = composerImpl.changedInstance(store);
            Object storeAction = composerImpl.rememberedValue();
            if (storeChanged || storeAction == empty) {
                storeAction = new BackgroundTask3(3, store);
                composerImpl.updateRememberedValue(storeAction);
            }
            ListButtons.ListButton((Function0) storeAction, SettingsComposableSingletons.storeButtonContent, null, false, null, null, null, null,
                    composerImpl, 48, 508);
            String footer = ScreenParts.stringResource(R.string.subtitle_settings_footer, composerImpl);
            long footerTextSize = TextUnits.sp(12);
            Texts.Text(footer, androidx.compose.foundation.layout.l_2.m(base, sectionPadding, outerPadding, sectionPadding, 16), hintColor, footerTextSize, null, null, 0L, null, 0L,
                    0, false, 0, 0, null, null, composerImpl, 3456, 0, 131056);
            // The first end closes the scrolling list node and the second closes the outer column.
            // They must match the two startReusableNode calls.
            composerImpl.end(true);
            composerImpl.end(true);
        } else {
            composerImpl.skipToGroupEnd();
        }
        // endRestartGroup returns null when nothing in the body can trigger a restart. Otherwise
        // the screen is recomposed by calling it again with the same changed value.
        ScopeUpdateScope updateScope = composerImpl.endRestartGroup();
        if (updateScope != null) {
            updateScope.updateBlock = new ArgumentLambda(changed, 7);
        }
    }

    // Keeps a single open dialog: dismisses the previous one before storing the new one.
    public static final void replaceDialog(androidx.appcompat.app.r_2[] dialogs, androidx.appcompat.app.r_2 dialog) {
        androidx.appcompat.app.r_2 previous = dialogs[0];
        if (previous != null) {
            previous.dismiss();
        }
        // Passing null dismisses the previous dialog and leaves the slot empty.
        dialogs[0] = dialog;
    }

    /**
     * Focus is requested from a coroutine on scope rather than inline. Nothing is requested if the
     * scope is already cancelled.
     */
    public static final void requestFocus(CoroutineScope scope, FocusRequester focusRequester) {
        Builders.launch(scope, null, null, new RequestFocusTask(focusRequester, null, 3), 3);
    }
}

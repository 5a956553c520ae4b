/*
 * Composes the subtitle appearance settings screen and provides two static helpers for dialogs and
 * focus. The composable resolves a SubtitleAppearanceStore through Koin, collects its appearance
 * flow into state, and passes that state to an Android view preview, five option buttons and their
 * labels. Each option action receives the context, the appearance state, its own focus requester,
 * a remembered coroutine scope, the store and a one-slot dialog holder. Two disposable effects
 * bind the dialog holder and the first button's focus requester to the screen's lifetime and to
 * the zone registry. swapDialog keeps at most one dialog in that holder, and restoreFocus requests
 * focus from a coroutine.
 */
package app.settings;

import android.content.Context;

import app.media.sync.SubtitleAppearanceStore;
import app.settings.focus.PelroBexPilot;
import app.settings.focus.SettingsZoneRegistry;
import app.ui.button.ListButton;
import pr.MiscUtils;

import com.garretec.tv.R;

import kotlin.coroutines.CoroutineContext;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineScope;

import androidx.compose.ui.focus.FocusRequesterModifierKt;
import androidx.compose.ui.focus.FocusRequester;

import focusrequest.RequestFocusTask;

import androidx.compose.foundation.ScrollKt;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

import app.compose.ComposeJava;

import androidx.compose.ui.focus.FocusChangedModifierKt;

import app.compose.ComposeKoin;
import kotlin.jvm.internal.Reflection;

import org.koin.core.scope.Scope;

import androidx.compose.runtime.internal.ComposableLambdaKt;

import kotlin.Unit;

import timber.log.Timber;

import androidx.compose.ui.ComposedModifierKt;

import androidx.compose.ui.node.ComposeUiNode;
import kotlin.jvm.functions.Function2;

import androidx.compose.runtime.SnapshotStateKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.CompositionLocalMap;
import androidx.compose.runtime.EffectsKt;
import androidx.compose.runtime.State;
import androidx.compose.runtime.RememberedCoroutineScope;
import androidx.compose.runtime.ScopeUpdateScope;

import shared.SharedLambdas;

import app.theme2.TextComponents;

import androidx.compose.ui.Alignment;
import androidx.compose.ui.Modifier;


import androidx.compose.ui.viewinterop.AndroidView_androidKt;

public abstract class SubtitleSettingsScreen {

    // Subtitle appearance screen: preview, five option buttons, shadow note and footer.
    public static final void SubtitleSettingsScreen(int changed, Composer composer) {
        // Restart group keyed by a fixed number. It is closed by endRestartGroup below in both
        // branches, and the key must stay unique to this call site.
        Composer composerImpl = composer.startRestartGroup(1389976795);
        // The body runs unless Compose reports that nothing changed for this call; in that case
        // skipToGroupEnd reuses the previous output.
        if (composerImpl.shouldExecute(changed != 0, changed & 1)) {
            Context context = (Context) composerImpl.consume(androidx.compose.ui.platform.AndroidCompositionLocals_androidKt.getLocalContext());
            Scope koinScope = ComposeKoin.scope(composerImpl, -1168520582, composerImpl, -1633490746);
            // The store is looked up in Koin again only when the scope changes or nothing is
            // remembered yet. Otherwise the remembered instance is reused across recompositions.
            boolean scopeChanged = composerImpl.changed(null) | composerImpl.changed(koinScope);
            Object rememberedStore = composerImpl.rememberedValue();
            Object empty = androidx.compose.runtime.Composer.Companion.getEmpty();
            if (scopeChanged || rememberedStore == empty) {
                rememberedStore = koinScope.get(Reflection.getOrCreateKotlinClass(SubtitleAppearanceStore.class),
                        null, null);
                composerImpl.updateRememberedValue(rememberedStore);
            }
            // Two groups are closed here with no matching start in this method. They balance the
            // two keys passed to ComposeKoin.scope above, so removing either call, or the lookup
            // alone, leaves the group stack uneven.
            composerImpl.endReplaceGroup();
            composerImpl.endReplaceGroup();
            SubtitleAppearanceStore store = (SubtitleAppearanceStore) rememberedStore;
            // Appearance is collected from the store's flow with a null initial value. Reading it
            // later ties the preview and the labels to each emission.
            State appearance = SnapshotStateKt.collectAsState(store.appearanceFlow, null, composerImpl, 0, 1);
            // The zone registry is read from a composition local on each pass and keys the
            // registration effect below.
            SettingsZoneRegistry registry = (SettingsZoneRegistry) composerImpl.consume(PelroBexPilot.zoneRegistryLocal);
            // A coroutine scope is created once on the composer's apply context and reused on
            // later recompositions, so work launched from it is not restarted on each pass.
            Object rememberedScope = composerImpl.rememberedValue();
            if (rememberedScope == empty) {
                CoroutineContext coroutineContext = composerImpl.getApplyCoroutineContext();
                RememberedCoroutineScope coroutineScope = new RememberedCoroutineScope(coroutineContext, kotlin.coroutines.EmptyCoroutineContext.INSTANCE);
                composerImpl.updateRememberedValue(coroutineScope);
                rememberedScope = coroutineScope;
            }
            CoroutineScope scope = (CoroutineScope) rememberedScope;
            Object rememberedDialogs = composerImpl.rememberedValue();
            // A one-element array serves as a mutable holder for the open dialog. It is remembered
            // once, so all five actions and the cleanup effect share the same slot.
            if (rememberedDialogs == empty) {
                rememberedDialogs = new androidx.appcompat.app.AlertDialog[1];
                composerImpl.updateRememberedValue(rememberedDialogs);
            }
            androidx.appcompat.app.AlertDialog[] dialogs = (androidx.appcompat.app.AlertDialog[]) rememberedDialogs;
            // Five focus requesters, one per option button, are read from consecutive remembered
            // slots. The calls must keep this order because remembered values are matched by
            // position.
            Object rememberedFirst = composerImpl.rememberedValue();
            FocusRequester firstFocus = (FocusRequester) (rememberedFirst == empty
                    ? ComposeJava.rememberNewFocusRequester(composerImpl) : rememberedFirst);
            Object rememberedSecond = composerImpl.rememberedValue();
            FocusRequester secondFocus = (FocusRequester) (rememberedSecond == empty
                    ? ComposeJava.rememberNewFocusRequester(composerImpl) : rememberedSecond);
            Object rememberedThird = composerImpl.rememberedValue();
            FocusRequester thirdFocus = (FocusRequester) (rememberedThird == empty
                    ? ComposeJava.rememberNewFocusRequester(composerImpl) : rememberedThird);
            Object rememberedFourth = composerImpl.rememberedValue();
            FocusRequester fourthFocus = (FocusRequester) (rememberedFourth == empty
                    ? ComposeJava.rememberNewFocusRequester(composerImpl) : rememberedFourth);
            Object rememberedFifth = composerImpl.rememberedValue();
            FocusRequester fifthFocus = (FocusRequester) (rememberedFifth == empty
                    ? ComposeJava.rememberNewFocusRequester(composerImpl) : rememberedFifth);
            // The dialog effect is keyed on Unit, so it is set up once when the screen enters
            // composition and disposed when it leaves. Its factory is rebuilt only if the holder
            // instance changes.
            boolean dialogsChanged = composerImpl.changedInstance(dialogs);
            Object dialogCleanup = composerImpl.rememberedValue();
            if (dialogsChanged || dialogCleanup == empty) {
                dialogCleanup = new DisposableEffectFactory(dialogs, 1);
                composerImpl.updateRememberedValue(dialogCleanup);
            }
            Function1 dialogEffect = (Function1) dialogCleanup;
            EffectsKt.DisposableEffect(Unit.INSTANCE, dialogEffect, composerImpl, 6);
            // This effect is keyed on the registry. A new registry instance disposes the old
            // registration and runs it again with the first button's focus requester.
            boolean registryChanged = composerImpl.changedInstance(registry);
            Object registration = composerImpl.rememberedValue();
            if (registryChanged || registration == empty) {
                registration = new EffectLambda(registry, firstFocus, 3);
                composerImpl.updateRememberedValue(registration);
            }
            EffectsKt.DisposableEffect(registry, (Function1) registration, composerImpl, 0);
            Timber.Forest.i("[PelroBexPilot][L1] screen composed entry=settings.subtitle.size auto-entry-focus=suppressed reason=first_compose_tab_passby_guard");
            // Outer column with padding of 6 on all sides and children spaced 4 apart, aligned to
            // the start edge.
            float outerPadding = 6;
            Modifier.Companion base = Modifier.Companion;
            Modifier columnModifier = app.compose.ComposeJava.padding(base, outerPadding);
            float spacing = 4;
            androidx.compose.foundation.layout.Arrangement.HorizontalOrVertical arrangement = app.compose.ComposeJava.spacedBy(spacing);
            Alignment.Horizontal start = Alignment.Companion.getStart();
            androidx.compose.ui.layout.MeasurePolicy columnPolicy = androidx.compose.foundation.layout.ColumnKt.columnMeasurePolicy(arrangement,
                    start, composerImpl, 6);
            // The node is emitted by hand. A new layout node is created on the first composition
            // and reused afterwards, then the measure policy, composition locals, key hash and
            // modifier are written to it. It stays open until the last endNode.
            int columnKeyHash = Long.hashCode(composerImpl.getCompositeKeyHashCode());
            CompositionLocalMap columnLocals = composerImpl.getCurrentCompositionLocalMap();
            Modifier columnMaterialized = ComposedModifierKt.materializeModifier(composerImpl, columnModifier);
            // The node constructor is fetched once and reused for the nested list node below.
            Function0 constructor = ComposeUiNode.Companion.getConstructor();
            composerImpl.startReusableNode();
            if (composerImpl.getInserting()) {
                composerImpl.createNode(constructor);
            } else {
                composerImpl.useNode();
            }
            Function2 setMeasurePolicy = ComposeUiNode.Companion.getSetMeasurePolicy();
            ComposeJava.set(composerImpl, columnPolicy, setMeasurePolicy);
            Function2 setLocals = ComposeUiNode.Companion.getSetResolvedCompositionLocals();
            ComposeJava.set(composerImpl, columnLocals, setLocals);
            Integer columnHash = columnKeyHash;
            Function2 setKeyHash = ComposeUiNode.Companion.getSetCompositeKeyHash();
            ComposeJava.init(composerImpl, columnHash, setKeyHash);
            Function1 initNode = ComposeUiNode.Companion.getApplyOnDeactivatedNodeAssertion();
            ComposeJava.reconcile(composerImpl, initNode);
            Function2 setModifier = ComposeUiNode.Companion.getSetModifier();
            ComposeJava.set(composerImpl, columnMaterialized, setModifier);
            MiscUtils.sectionHeading(base, SettingsComposables.lambdaKey79, null, null, null, composerImpl, 54, 60);
            // The preview is 280 wide, with only a start padding of 6.
            Modifier previewModifier = ComposeJava.padding(ComposeJava.width(base, 280),
                    outerPadding, 0.0F, 0.0F, 0.0F);
            // The view factory is remembered once and never rebuilt. The update callback is
            // rebuilt when the appearance state object changes, and AndroidView keeps the created
            // view and calls that callback on it.
            Object rememberedFactory = composerImpl.rememberedValue();
            if (rememberedFactory == empty) {
                rememberedFactory = new SharedLambdas(6);
                composerImpl.updateRememberedValue(rememberedFactory);
            }
            Function1 previewFactory = (Function1) rememberedFactory;
            boolean appearanceChanged = composerImpl.changed(appearance);
            Object rememberedUpdate = composerImpl.rememberedValue();
            if (appearanceChanged || rememberedUpdate == empty) {
                rememberedUpdate = new SubtitleDisplayLambda(appearance, 0);
                composerImpl.updateRememberedValue(rememberedUpdate);
            }
            AndroidView_androidKt.AndroidView(previewFactory, previewModifier, (Function1) rememberedUpdate, composerImpl, 54, 0);
            // Gray note under the preview at 12 sp.
            String previewNote = androidx.compose.ui.res.StringResources_androidKt.stringResource(R.string.subtitle_settings_preview_note, composerImpl, 0);
            long hintColor = ComposeJava.colorGray();
            long previewTextSize = ComposeJava.sp(12);
            TextComponents.caption(previewNote, ComposeJava.padding(base, outerPadding, 0.0F, outerPadding, 0.0F), hintColor, previewTextSize, null, null, 0L,
                    null, 0L, 0, false, 0, 0, null, null, composerImpl, 3504, 0, 131056);
            // Option list: a second column nested inside the outer one, with the same spacing,
            // scrolling vertically from position 0. The first endNode at the end closes it.
            Modifier scrollModifier = ScrollKt.verticalScroll(base, ScrollKt.rememberScrollState(0, composerImpl, 0, 1), true, null, false);
            androidx.compose.ui.layout.MeasurePolicy listPolicy = androidx.compose.foundation.layout.ColumnKt.columnMeasurePolicy(app.compose.ComposeJava.spacedBy(spacing),
                    start, composerImpl, 6);
            int listKeyHash = Long.hashCode(composerImpl.getCompositeKeyHashCode());
            CompositionLocalMap listLocals = composerImpl.getCurrentCompositionLocalMap();
            Modifier listMaterialized = ComposedModifierKt.materializeModifier(composerImpl, scrollModifier);
            composerImpl.startReusableNode();
            if (composerImpl.getInserting()) {
                composerImpl.createNode(constructor);
            } else {
                composerImpl.useNode();
            }
            ComposeJava.set(composerImpl, listPolicy, setMeasurePolicy);
            ComposeJava.set(composerImpl, listLocals, setLocals);
            // Receives the same key-hash setter and node check that the outer column passed to its
            // separate init and reconcile calls.
            ComposeJava.keyHash(listKeyHash, composerImpl, setKeyHash, composerImpl, initNode);
            ComposeJava.set(composerImpl, listMaterialized, setModifier);
            // Only the first button gets a focus-change listener, which is remembered once and
            // never rebuilt.
            Modifier firstRequester = FocusRequesterModifierKt.focusRequester(base, firstFocus);
            Object rememberedFocusListener = composerImpl.rememberedValue();
            if (rememberedFocusListener == empty) {
                rememberedFocusListener = new SharedLambdas(5);
                composerImpl.updateRememberedValue(rememberedFocusListener);
            }
            Modifier firstModifier = FocusChangedModifierKt.onFocusChanged(firstRequester, (Function1) rememberedFocusListener);
            // Bitwise OR makes every changed check run on each pass; a short-circuit || would skip
            // some checks and shift the composer's remembered slots. The action is rebuilt when
            // the holder, context, appearance state, scope or store changes.
            boolean firstChanged = composerImpl.changedInstance(dialogs) | composerImpl.changedInstance(context)
                    | composerImpl.changed(appearance) | composerImpl.changedInstance(scope) | composerImpl.changedInstance(store);
            Object firstAction = composerImpl.rememberedValue();
            if (firstChanged || firstAction == empty) {
                // The final argument, from 0 to 4, is the only value besides the focus requester
                // that differs between the five actions.
                firstAction = new SubtitleSettingsBuilder(context, appearance, firstFocus, scope, store, dialogs, 0);
                composerImpl.updateRememberedValue(firstAction);
            }
            // The button's content is a remembered composable lambda built from the appearance
            // state. Its key and the index passed to StatsToastFunction, 8 to 12, differ per
            // button and must stay unique.
            ListButton.ListButton((Function0) firstAction, SettingsComposables.lambdaKey80, firstModifier, false, null,
                    ComposableLambdaKt.rememberComposableLambda(536405068, true, new StatsToastFunction(appearance, 8), composerImpl, 54), null, null,
                    composerImpl, 1572912, 440);
            Modifier secondModifier = FocusRequesterModifierKt.focusRequester(base, secondFocus);
            boolean secondChanged = composerImpl.changedInstance(dialogs) | composerImpl.changedInstance(context)
                    | composerImpl.changed(appearance) | composerImpl.changedInstance(scope) | composerImpl.changedInstance(store);
            Object secondAction = composerImpl.rememberedValue();
            if (secondChanged || secondAction == empty) {
                secondAction = new SubtitleSettingsBuilder(context, appearance, secondFocus, scope, store, dialogs, 1);
                composerImpl.updateRememberedValue(secondAction);
            }
            ListButton.ListButton((Function0) secondAction, SettingsComposables.lambdaKey81, secondModifier, false, null,
                    ComposableLambdaKt.rememberComposableLambda(-291331339, true, new StatsToastFunction(appearance, 9), composerImpl, 54), null, null,
                    composerImpl, 1572912, 440);
            Modifier thirdModifier = FocusRequesterModifierKt.focusRequester(base, thirdFocus);
            boolean thirdChanged = composerImpl.changedInstance(dialogs) | composerImpl.changedInstance(context)
                    | composerImpl.changed(appearance) | composerImpl.changedInstance(scope) | composerImpl.changedInstance(store);
            Object thirdAction = composerImpl.rememberedValue();
            if (thirdChanged || thirdAction == empty) {
                thirdAction = new SubtitleSettingsBuilder(context, appearance, thirdFocus, scope, store, dialogs, 2);
                composerImpl.updateRememberedValue(thirdAction);
            }
            ListButton.ListButton((Function0) thirdAction, SettingsComposables.lambdaKey82, thirdModifier, false, null,
                    ComposableLambdaKt.rememberComposableLambda(-718601068, true, new StatsToastFunction(appearance, 10), composerImpl, 54), null, null,
                    composerImpl, 1572912, 440);
            Modifier fourthModifier = FocusRequesterModifierKt.focusRequester(base, fourthFocus);
            boolean fourthChanged = composerImpl.changedInstance(dialogs) | composerImpl.changedInstance(context)
                    | composerImpl.changed(appearance) | composerImpl.changedInstance(scope) | composerImpl.changedInstance(store);
            Object fourthAction = composerImpl.rememberedValue();
            if (fourthChanged || fourthAction == empty) {
                fourthAction = new SubtitleSettingsBuilder(context, appearance, fourthFocus, scope, store, dialogs, 3);
                composerImpl.updateRememberedValue(fourthAction);
            }
            ListButton.ListButton((Function0) fourthAction, SettingsComposables.lambdaKey83, fourthModifier, false, null,
                    ComposableLambdaKt.rememberComposableLambda(-1145870797, true, new StatsToastFunction(appearance, 11), composerImpl, 54), null, null,
                    composerImpl, 1572912, 440);
            Modifier fifthModifier = FocusRequesterModifierKt.focusRequester(base, fifthFocus);
            boolean fifthChanged = composerImpl.changedInstance(dialogs) | composerImpl.changedInstance(context)
                    | composerImpl.changed(appearance) | composerImpl.changedInstance(scope) | composerImpl.changedInstance(store);
            Object fifthAction = composerImpl.rememberedValue();
            if (fifthChanged || fifthAction == empty) {
                fifthAction = new SubtitleSettingsBuilder(context, appearance, fifthFocus, scope, store, dialogs, 4);
                composerImpl.updateRememberedValue(fifthAction);
            }
            ListButton.ListButton((Function0) fifthAction, SettingsComposables.lambdaKey84, fifthModifier, false, null,
                    ComposableLambdaKt.rememberComposableLambda(-1573140526, true, new StatsToastFunction(appearance, 12), composerImpl, 54), null, null,
                    composerImpl, 1572912, 440);
            // The shadow line joins a label and an unsupported notice with a separator character.
            // It is shown as text only, with no button.
            String shadowNote = androidx.compose.ui.res.StringResources_androidKt.stringResource(R.string.subtitle_settings_shadow, composerImpl, 0) + "\uff1a"
                    + androidx.compose.ui.res.StringResources_androidKt.stringResource(R.string.subtitle_settings_shadow_unsupported, composerImpl, 0);
            long shadowTextSize = ComposeJava.sp(14);
            float sectionPadding = 12;
            TextComponents.caption(shadowNote, ComposeJava.padding(base, sectionPadding, outerPadding, 0.0F, outerPadding), hintColor, shadowTextSize, null, null, 0L,
                    null, 0L, 0, false, 0, 0, null, null, composerImpl, 3504, 0, 131056);
            // The last button's action is built from the store alone and rebuilt only when the
            // store instance changes. The button has no focus requester or modifier.
            boolean storeChanged = composerImpl.changedInstance(store);
            Object storeAction = composerImpl.rememberedValue();
            if (storeChanged || storeAction == empty) {
                storeAction = new TargetTask(3, store);
                composerImpl.updateRememberedValue(storeAction);
            }
            ListButton.ListButton((Function0) storeAction, SettingsComposables.lambdaKey85, null, false, null, null, null, null,
                    composerImpl, 48, 508);
            String footer = androidx.compose.ui.res.StringResources_androidKt.stringResource(R.string.subtitle_settings_footer, composerImpl, 0);
            long footerTextSize = ComposeJava.sp(12);
            TextComponents.caption(footer, ComposeJava.padding(base, sectionPadding, outerPadding, sectionPadding, 16), hintColor, footerTextSize, null, null, 0L, null, 0L,
                    0, false, 0, 0, null, null, composerImpl, 3456, 0, 131056);
            // The first endNode closes the scrolling list and the second closes the outer column,
            // mirroring the two startReusableNode calls.
            composerImpl.endNode();
            composerImpl.endNode();
        } else {
            composerImpl.skipToGroupEnd();
        }
        // A non-null update scope means the body read state. It receives a lambda built from the
        // same changed flags so Compose can rerun just this function.
        ScopeUpdateScope updateScope = composerImpl.endRestartGroup();
        if (updateScope != null) {
            updateScope.updateScope(new ArgumentLambda(changed, 7));
        }
    }

    // Keeps a single open dialog: dismisses the previous one before storing the new one.
    public static final void swapDialog(androidx.appcompat.app.AlertDialog[] dialogs, androidx.appcompat.app.AlertDialog dialog) {
        // Slot 0 is the only slot used. On the first call it is null, so nothing is dismissed;
        // passing null dismisses the current dialog and empties the slot.
        androidx.appcompat.app.AlertDialog previous = dialogs[0];
        if (previous != null) {
            previous.dismiss();
        }
        dialogs[0] = dialog;
    }

    /**
     * The focus request runs as a coroutine launched on the given scope with default start, so the
     * caller returns without waiting for focus to move.
     */
    public static final void restoreFocus(CoroutineScope scope, FocusRequester focusRequester) {
        BuildersKt.launch(scope, kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT, new RequestFocusTask(focusRequester, null, 3));
    }
}

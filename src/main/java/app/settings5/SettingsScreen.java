/*
 * Composes a settings column. It resolves PlaybackSettings, AutoNextViewModel and AnalyticsTracker
 * from the current DiScope, then emits headings and one row per setting through
 * SheetComponents.item. Each preference row follows the same steps: it remembers a MutableState
 * seeded from its key, launches a ValueCollector with the current value, remembers a ToggleAction
 * over that state, and passes the toggle and a SettingsItemsContent lambda to the row. The
 * auto-next row is left out when the Context is a television, and the route row appears only when
 * zoneRouterLocal supplies a state. Remembered slots are read back in call order, so each optional
 * row sits inside a replace group to keep the slot layout aligned across recompositions.
 */
package app.settings5;

import android.content.Context;

import androidx.compose.ui.platform.a1_2;

import app.media.internal.ComposeNodeInfo;
import app.media.internal.ComposerCompanion;
import app.media.internal.ComposerHelpers;
import androidx.compose.runtime.Composer;
import app.media.internal.DetailAction;
import app.media.internal.EmptySlot;
import androidx.compose.runtime.MutableState;
import app.media.internal.RatingsJobCallback;
import app.media.internal.ScrapeState;
import app.media.internal.UserStateHolder;
import app.media.internal.ViewState;

import app.navigation.SettingsItemsContent;
import app.screen.ComposeLambdaDispatch;
import app.screen.ToggleAction;
import app.settings.AutoNextViewModel;
import app.settings.PlaybackSettings;
import app.identity.PreferenceKey;
import app.media.support.MediaUtils;
import app.sheet.SheetComponents;
import app.storage.FileStore;
import app.tasks2.ThemeAccess;
import app.tasks2.ThemeColors;
import app.util.SharedUtils;
import app.viewmodel.DiScope;
import app.marker.CancelChecker;
import node.NodeFactory;
import node.UiNode;
import node.UiNodeSetters;
import pr.MiscUtils;
import pelrobex.PelroBexPilotKt;
import kotlin.jvm.functions.Function2;
import functions.Supplier;
import reflection.ClassRefs;
import reflection.HashUtil;
import ui.AlignmentDefaults;
import androidx.compose.ui.Modifier;
import ui.ModifierCompanion;
import collectors.ValueCollector;
import analytics.AnalyticsTracker;
import lambdas.LambdaFactory;

/**
 * The class is abstract with no instance members, so callers reach its composable only through the
 * static Content.
 */
public abstract class SettingsScreen {
    /**
     * The changed argument holds the caller's change flags. The restart block at the end passes
     * the same value back, so a recomposition re-enters with the flags it was first given.
     */
    public static final void Content(int changed, Composer composer) {
        // The restart group with this fixed key lets the runtime re-run only this function. Both
        // branches reach the endRestartGroup at the bottom, which closes it.
        ViewState state = composer.startRestartGroup(225419945);
        // When shouldExecute returns false, nothing below runs and skipToGroupEnd keeps the
        // previously emitted column.
        if (state.shouldExecute(changed != 0, changed & 1)) {
            // The lookup is given two group keys and is followed by two endGroup calls. Keep those
            // calls with it if this block moves.
            DiScope scope = HashUtil.currentScope(state, -1168520582, state, -1633490746);
            // This uses a bitwise or, not ||, so both changed calls always run. Each call consumes
            // a slot, and short-circuiting would skip one and shift every later remembered value.
            // The null check matches the null qualifier passed to get.
            boolean changedScope = state.changed(null) | state.changed(scope);
            Object playbackSettingsCached = state.rememberedValue();
            // A remembered value equal to this sentinel means the slot has never been written, so
            // each cache below computes its value on the first composition.
            EmptySlot emptyValue = ComposerCompanion.EmptyValue;
            // The settings object is fetched again only when the scope changes; otherwise the
            // instance from the previous composition is reused.
            if (changedScope || playbackSettingsCached == emptyValue) {
                playbackSettingsCached = scope.get(ClassRefs.INSTANCE.kClass(PlaybackSettings.class), null, null);
                state.updateRememberedValue(playbackSettingsCached);
            }
            state.endGroup(false);
            state.endGroup(false);
            PlaybackSettings playbackSettings = (PlaybackSettings) playbackSettingsCached;
            DiScope scope1 = HashUtil.currentScope(state, -1168520582, state, -1633490746);
            boolean changedScope1 = state.changed(null) | state.changed(scope1);
            Object autoNextCached = state.rememberedValue();
            if (changedScope1 || autoNextCached == emptyValue) {
                autoNextCached = scope1.get(ClassRefs.INSTANCE.kClass(AutoNextViewModel.class), null, null);
                state.updateRememberedValue(autoNextCached);
            }
            state.endGroup(false);
            state.endGroup(false);
            AutoNextViewModel autoNextViewModel = (AutoNextViewModel) autoNextCached;
            // The consumed local is cast to Context. It keys the television check and also feeds
            // the analytics row's content lambda.
            Context context = (Context) state.consume(a1_2.b);
            // The device check is recomputed only when a different Context arrives. For the same
            // Context, the boxed Boolean stored on the first composition is reused.
            boolean changedContext = state.changed(context);
            Object deviceCached = state.rememberedValue();
            if (changedContext || deviceCached == emptyValue) {
                deviceCached = MediaUtils.isTelevision(context);
                state.updateRememberedValue(deviceCached);
            }
            boolean isTelevision = (Boolean) deviceCached;
            ThemeColors themeColors = ThemeAccess.rememberColors(state);
            ModifierCompanion modifierCompanion = ModifierCompanion.instance;
            // The themed modifier and the arrangement built next are attached to the column node
            // below, as its modifier and its measure policy.
            Modifier modifier = androidx.compose.foundation.layout.l_2.j(ThemeAccess.applyColors(modifierCompanion, themeColors), 6);
            androidx.compose.foundation.layout.b0_2 columnArrangement = androidx.compose.foundation.layout.z_2.a(androidx.compose.foundation.layout.j_2.g(4),
                    AlignmentDefaults.horizontal, state, 6);
            // The key hash is captured before the node starts so that setKeyHash can write it to
            // the node.
            int hashCode = Long.hashCode(state.compoundKeyHash);
            ComposeNodeInfo nodeInfo = state.currentLocalMap();
            Modifier modifierGrouped = SharedUtils.applyComposeModifierGrouped(state, modifier);
            UiNode.companion.getClass();
            NodeFactory applier = UiNodeSetters.constructor;
            // Emit the column node, then apply its measure policy, locals, key hash and modifier
            state.startNode();
            // On the first composition the node is built with the UiNodeSetters factory. On later
            // passes the existing node is reused, and only the setters below update it.
            if (state.inserting) {
                state.createNode(applier);
            } else {
                state.useNode();
            }
            ComposerHelpers.set(state, columnArrangement, UiNodeSetters.setMeasurePolicy);
            ComposerHelpers.set(state, nodeInfo, UiNodeSetters.setLocalMap);
            ComposerHelpers.setHash(state, hashCode, UiNodeSetters.setKeyHash);
            ComposerHelpers.applyUpdate(state, UiNodeSetters.applyOnUpdate);
            ComposerHelpers.set(state, modifierGrouped, UiNodeSetters.setModifier);
            // The first section heading is emitted inside the column, ahead of every row.
            MiscUtils.renderSectionHeading(modifierCompanion, SettingsScreenSlots.stateSlot17, SettingsScreenSlots.stateSlot19, SettingsScreenSlots.stateSlot20, null, state, 3510, 48);
            // This is the first setting row. The same steps repeat for each preference key below:
            // remembered state, collector, launch, toggle, item.
            PreferenceKey playbackKey = PlaybackSettings.firstKey;
            Object playbackStateCached = state.rememberedValue();
            // The MutableState is remembered without a key, so it is created once from the value
            // read through playbackSettings. It is not rebuilt if playbackSettings later changes;
            // only the collector and toggle below track that instance.
            if (playbackStateCached == emptyValue) {
                playbackStateCached = ComposerHelpers.stateOf(playbackSettings.H(playbackKey));
                state.updateRememberedValue(playbackStateCached);
            }
            MutableState playbackState = (MutableState) playbackStateCached;
            // Reading the value during composition records a read. A write to playbackState
            // therefore recomposes this scope and hands the new value to DetailAction.launch.
            Object playbackValue = playbackState.getValue();
            // Both instance checks always run, and the collector is rebuilt when either the
            // settings object or the key differs. For example, a new PlaybackSettings from the
            // scope yields a new ValueCollector bound to it and to the same playbackState.
            boolean changedPlayback = state.changedInstance(playbackSettings) | state.changedInstance(playbackKey);
            Object playbackCollectorCached = state.rememberedValue();
            if (changedPlayback || playbackCollectorCached == emptyValue) {
                ValueCollector collector = new ValueCollector(playbackSettings, playbackKey, playbackState, null, 0);
                state.updateRememberedValue(collector);
                playbackCollectorCached = collector;
            }
            // The collector is passed as a Function2 together with the value just read, so each
            // recomposition caused by a state change supplies the new value.
            DetailAction.launch(state, playbackValue, (Function2) playbackCollectorCached);
            // The toggle is keyed on the state object. Because the unkeyed remember above returns
            // the same MutableState after the first composition, the toggle is normally built
            // once.
            boolean changedPlaybackState = state.changed(playbackState);
            Object playbackToggleCached = state.rememberedValue();
            if (changedPlaybackState || playbackToggleCached == emptyValue) {
                playbackToggleCached = new ToggleAction(playbackState, 14);
                state.updateRememberedValue(playbackToggleCached);
            }
            // The toggle is passed as the Supplier, and the two SettingsScreenSlots values fill
            // the second and sixth positions. The content lambda carries its own group key. The
            // trailing ints 102236208 and 188 are shared by every row with this argument layout;
            // rows with other null positions use different values.
            SheetComponents.item((Supplier) playbackToggleCached, SettingsScreenSlots.stateSlot21, null, false, null, SettingsScreenSlots.stateSlot22, null,
                    LambdaFactory.create(-1892969522, new SettingsItemsContent(playbackState, 7), state), state, 102236208, 188);
            // The auto-next row exists only on non-television devices. On a television, its state,
            // collector and toggle are never remembered, and the next remembered slot belongs to
            // secondKey.
            if (!isTelevision) {
                // This replace group wraps the optional row. The else branch opens an empty group
                // with another key, so the slots after it line up in either case.
                state.startReplaceGroup(1966446706);
                PreferenceKey autoNextKey = AutoNextViewModel.autoNextKey;
                Object autoNextStateCached = state.rememberedValue();
                if (autoNextStateCached == emptyValue) {
                    autoNextStateCached = ComposerHelpers.stateOf(autoNextViewModel.H(autoNextKey));
                    state.updateRememberedValue(autoNextStateCached);
                }
                MutableState autoNextState = (MutableState) autoNextStateCached;
                Object autoNextValue = autoNextState.getValue();
                boolean changedAutoNext = state.changedInstance(autoNextViewModel) | state.changedInstance(autoNextKey);
                Object autoNextCollectorCached = state.rememberedValue();
                if (changedAutoNext || autoNextCollectorCached == emptyValue) {
                    ValueCollector autoNextCollector = new ValueCollector(autoNextViewModel, autoNextKey, autoNextState, null, 0);
                    state.updateRememberedValue(autoNextCollector);
                    autoNextCollectorCached = autoNextCollector;
                }
                DetailAction.launch(state, autoNextValue, (Function2) autoNextCollectorCached);
                boolean changedAutoNextState = state.changed(autoNextState);
                Object autoNextToggleCached = state.rememberedValue();
                if (changedAutoNextState || autoNextToggleCached == emptyValue) {
                    autoNextToggleCached = new ToggleAction(autoNextState, 15);
                    state.updateRememberedValue(autoNextToggleCached);
                }
                SheetComponents.item((Supplier) autoNextToggleCached, SettingsScreenSlots.stateSlot23, null, false, null, null, null,
                        LambdaFactory.create(1916340883, new SettingsItemsContent(autoNextState, 8), state), state, 100663344, 252);
            } else {
                // The same empty-group key is used again when no route state is present.
                state.startReplaceGroup(1963942991);
            }
            // This closes whichever replace group the branch opened.
            state.endGroup(false);
            // The second and third playback rows differ from the first only in key, text slots,
            // toggle id and content-lambda key.
            PreferenceKey secondKey = PlaybackSettings.secondKey;
            Object secondStateCached = state.rememberedValue();
            if (secondStateCached == emptyValue) {
                secondStateCached = ComposerHelpers.stateOf(playbackSettings.H(secondKey));
                state.updateRememberedValue(secondStateCached);
            }
            MutableState secondState = (MutableState) secondStateCached;
            Object secondValue = secondState.getValue();
            boolean changedSecond = state.changedInstance(playbackSettings) | state.changedInstance(secondKey);
            Object secondCollectorCached = state.rememberedValue();
            if (changedSecond || secondCollectorCached == emptyValue) {
                ValueCollector secondCollector = new ValueCollector(playbackSettings, secondKey, secondState, null, 0);
                state.updateRememberedValue(secondCollector);
                secondCollectorCached = secondCollector;
            }
            DetailAction.launch(state, secondValue, (Function2) secondCollectorCached);
            boolean changedSecondState = state.changed(secondState);
            Object secondToggleCached = state.rememberedValue();
            if (changedSecondState || secondToggleCached == emptyValue) {
                secondToggleCached = new ToggleAction(secondState, 16);
                state.updateRememberedValue(secondToggleCached);
            }
            SheetComponents.item((Supplier) secondToggleCached, SettingsScreenSlots.stateSlot25, null, false, null, SettingsScreenSlots.stateSlot26, null,
                    LambdaFactory.create(1877215031, new SettingsItemsContent(secondState, 9), state),
                    state, 102236208, 188);
            PreferenceKey thirdKey = PlaybackSettings.thirdKey;
            Object thirdStateCached = state.rememberedValue();
            if (thirdStateCached == emptyValue) {
                thirdStateCached = ComposerHelpers.stateOf(playbackSettings.H(thirdKey));
                state.updateRememberedValue(thirdStateCached);
            }
            MutableState thirdState = (MutableState) thirdStateCached;
            Object thirdValue = thirdState.getValue();
            boolean changedThird = state.changedInstance(playbackSettings) | state.changedInstance(thirdKey);
            Object thirdCollectorCached = state.rememberedValue();
            if (changedThird || thirdCollectorCached == emptyValue) {
                ValueCollector thirdCollector = new ValueCollector(playbackSettings, thirdKey, thirdState, null, 0);
                state.updateRememberedValue(thirdCollector);
                thirdCollectorCached = thirdCollector;
            }
            DetailAction.launch(state, thirdValue, (Function2) thirdCollectorCached);
            boolean changedThirdState = state.changed(thirdState);
            Object thirdToggleCached = state.rememberedValue();
            if (changedThirdState || thirdToggleCached == emptyValue) {
                thirdToggleCached = new ToggleAction(thirdState, 17);
                state.updateRememberedValue(thirdToggleCached);
            }
            SheetComponents.item((Supplier) thirdToggleCached, SettingsScreenSlots.stateSlot27, null, false, null, SettingsScreenSlots.stateSlot28, null,
                    LambdaFactory.create(220208790, new SettingsItemsContent(thirdState, 10), state), state, 102236208, 188);
            // This third lookup follows the same pattern of two group keys and two endGroup calls
            // as the first two.
            DiScope scope2 = HashUtil.currentScope(state, -1168520582, state, -1633490746);
            boolean changedScope2 = state.changed(null) | state.changed(scope2);
            Object analyticsCached = state.rememberedValue();
            if (changedScope2 || analyticsCached == emptyValue) {
                analyticsCached = scope2.get(ClassRefs.INSTANCE.kClass(AnalyticsTracker.class), null, null);
                state.updateRememberedValue(analyticsCached);
            }
            state.endGroup(false);
            state.endGroup(false);
            AnalyticsTracker analyticsTracker = (AnalyticsTracker) analyticsCached;
            // The holder is remembered once with no key, so storeSize comes from the store present
            // at the first composition. A later store or a new tracker does not refresh it.
            Object storeCached = state.rememberedValue();
            if (storeCached == emptyValue) {
                FileStore fileStore = analyticsTracker.currentStore();
                // A null current store counts as size 0. For example, a store whose size() returns
                // 4096 seeds the holder with 4096.
                long storeSize = fileStore != null ? fileStore.size() : 0L;
                UserStateHolder userStateHolder = new UserStateHolder(storeSize);
                state.updateRememberedValue(userStateHolder);
                storeCached = userStateHolder;
            }
            // The remembered UserStateHolder is read back as a ScrapeState, so it must be of that
            // type or this cast fails.
            ScrapeState scrapeState = (ScrapeState) storeCached;
            // When the tracker instance changes, a new CancelChecker is built over the same
            // remembered scrapeState.
            boolean changedTracker = state.changedInstance(analyticsTracker);
            Object trackerActionCached = state.rememberedValue();
            if (changedTracker || trackerActionCached == emptyValue) {
                trackerActionCached = new CancelChecker(23, analyticsTracker, scrapeState);
                state.updateRememberedValue(trackerActionCached);
            }
            // Unlike the toggle rows, this row passes a ComposeLambdaDispatch over context and
            // scrapeState in the sixth position, where toggle rows pass a text slot. It passes
            // null in the eighth position, where they pass a SettingsItemsContent lambda.
            SheetComponents.item((Supplier) trackerActionCached, SettingsScreenSlots.stateSlot29, null, false, null, LambdaFactory.create(-606143817, new ComposeLambdaDispatch(25, context, scrapeState), state),
                    null, null, state, 1572912, 444);
            // The second section heading passes only one slot and leaves the rest null.
            MiscUtils.renderSectionHeading(modifierCompanion, SettingsScreenSlots.stateSlot30, null, null, null, state, 54, 60);
            // The consumed value can be null here, and the route row is emitted only for a
            // non-null state.
            MutableState routeState = (MutableState) state.consume(PelroBexPilotKt.zoneRouterLocal);
            // The route row reuses the MutableState taken from the local rather than remembering
            // its own, so there is no collector or launch step for it.
            if (routeState != null) {
                state.startReplaceGroup(1968468278);
                boolean changedRoute = state.changed(routeState);
                Object routeActionCached = state.rememberedValue();
                if (changedRoute || routeActionCached == emptyValue) {
                    routeActionCached = new ToggleAction(routeState, 18);
                    state.updateRememberedValue(routeActionCached);
                }
                SheetComponents.item((Supplier) routeActionCached, SettingsScreenSlots.itemSlot0, null, false, null, SettingsScreenSlots.itemSlot1, null,
                        LambdaFactory.create(-982589252, new SettingsItemsContent(routeState, 11), state), state, 102236208, 188);
            } else {
                // This is the same empty-group key as the television branch, keeping the slots
                // after the route row aligned when it is absent.
                state.startReplaceGroup(1963942991);
            }
            // This closes the route row's replace group in both cases.
            state.endGroup(false);
            // These three AutoNextViewModel rows are built on every device, unlike the auto-next
            // row above, which is skipped on a television.
            PreferenceKey firstExtraKey = AutoNextViewModel.firstExtraKey;
            Object firstExtraCached = state.rememberedValue();
            if (firstExtraCached == emptyValue) {
                firstExtraCached = ComposerHelpers.stateOf(autoNextViewModel.H(firstExtraKey));
                state.updateRememberedValue(firstExtraCached);
            }
            MutableState firstExtraState = (MutableState) firstExtraCached;
            Object firstExtraValue = firstExtraState.getValue();
            boolean changedFirstExtra = state.changedInstance(autoNextViewModel) | state.changedInstance(firstExtraKey);
            Object firstExtraCollectorCached = state.rememberedValue();
            if (changedFirstExtra || firstExtraCollectorCached == emptyValue) {
                // Here the new collector is assigned straight to the cached variable before it is
                // stored; the result matches the other blocks.
                firstExtraCollectorCached = new ValueCollector(autoNextViewModel, firstExtraKey, firstExtraState, null, 0);
                state.updateRememberedValue(firstExtraCollectorCached);
            }
            DetailAction.launch(state, firstExtraValue, (Function2) firstExtraCollectorCached);
            boolean changedFirstExtraState = state.changed(firstExtraState);
            Object firstExtraToggleCached = state.rememberedValue();
            if (changedFirstExtraState || firstExtraToggleCached == emptyValue) {
                firstExtraToggleCached = new ToggleAction(firstExtraState, 19);
                state.updateRememberedValue(firstExtraToggleCached);
            }
            SheetComponents.item((Supplier) firstExtraToggleCached, SettingsScreenSlots.itemSlot2, null, false, null, SettingsScreenSlots.itemSlot3, null,
                    LambdaFactory.create(1201163604, new SettingsItemsContent(firstExtraState, 12), state), state, 102236208, 188);
            PreferenceKey secondExtraKey = AutoNextViewModel.secondExtraKey;
            Object secondExtraCached = state.rememberedValue();
            if (secondExtraCached == emptyValue) {
                secondExtraCached = ComposerHelpers.stateOf(autoNextViewModel.H(secondExtraKey));
                state.updateRememberedValue(secondExtraCached);
            }
            MutableState secondExtraState = (MutableState) secondExtraCached;
            Object secondExtraValue = secondExtraState.getValue();
            boolean changedSecondExtra = state.changedInstance(autoNextViewModel) | state.changedInstance(secondExtraKey);
            Object secondExtraCollectorCached = state.rememberedValue();
            if (changedSecondExtra || secondExtraCollectorCached == emptyValue) {
                ValueCollector secondExtraCollector = new ValueCollector(autoNextViewModel, secondExtraKey, secondExtraState, null, 0);
                state.updateRememberedValue(secondExtraCollector);
                secondExtraCollectorCached = secondExtraCollector;
            }
            DetailAction.launch(state, secondExtraValue, (Function2) secondExtraCollectorCached);
            boolean changedSecondExtraState = state.changed(secondExtraState);
            Object secondExtraToggleCached = state.rememberedValue();
            if (changedSecondExtraState || secondExtraToggleCached == emptyValue) {
                secondExtraToggleCached = new ToggleAction(secondExtraState, 20);
                state.updateRememberedValue(secondExtraToggleCached);
            }
            SheetComponents.item((Supplier) secondExtraToggleCached, SettingsScreenSlots.itemSlot4, null, false, null, SettingsScreenSlots.itemSlot5, null,
                    LambdaFactory.create(-455842637, new SettingsItemsContent(secondExtraState, 13), state), state, 102236208, 188);
            PreferenceKey thirdExtraKey = AutoNextViewModel.thirdExtraKey;
            Object thirdExtraCached = state.rememberedValue();
            if (thirdExtraCached == emptyValue) {
                thirdExtraCached = ComposerHelpers.stateOf(autoNextViewModel.H(thirdExtraKey));
                state.updateRememberedValue(thirdExtraCached);
            }
            MutableState thirdExtraState = (MutableState) thirdExtraCached;
            Object thirdExtraValue = thirdExtraState.getValue();
            boolean changedThirdExtra = state.changedInstance(autoNextViewModel) | state.changedInstance(thirdExtraKey);
            Object thirdExtraCollectorCached = state.rememberedValue();
            if (changedThirdExtra || thirdExtraCollectorCached == emptyValue) {
                ValueCollector thirdExtraCollector = new ValueCollector(autoNextViewModel, thirdExtraKey, thirdExtraState, null, 0);
                state.updateRememberedValue(thirdExtraCollector);
                thirdExtraCollectorCached = thirdExtraCollector;
            }
            DetailAction.launch(state, thirdExtraValue, (Function2) thirdExtraCollectorCached);
            boolean changedThirdExtraState = state.changed(thirdExtraState);
            Object thirdExtraToggleCached = state.rememberedValue();
            if (changedThirdExtraState || thirdExtraToggleCached == emptyValue) {
                thirdExtraToggleCached = new ToggleAction(thirdExtraState, 21);
                state.updateRememberedValue(thirdExtraToggleCached);
            }
            // The last row takes stateSlot18 as its sixth argument, unlike the itemSlot pairs used
            // by the two rows before it.
            SheetComponents.item((Supplier) thirdExtraToggleCached, SettingsScreenSlots.itemSlot6, null, false, null, SettingsScreenSlots.stateSlot18, null,
                    LambdaFactory.create(-2112848878, new SettingsItemsContent(thirdExtraState, 14), state), state, 102236208, 188);
            // This closes the column node opened by startNode, so every heading and row emitted
            // since then is a child of it.
            state.endGroup(true);
        } else {
            // On a skipped pass, the previously composed column and all its remembered slots are
            // kept unchanged.
            state.skipToGroupEnd();
        }
        // Re-run this screen with the same flags when its restart scope is invalidated
        RatingsJobCallback scope3 = state.endRestartGroup();
        // No restart block is installed when endRestartGroup returns null.
        if (scope3 != null) {
            scope3.updateBlock = new PlayerSettingsLambda(changed, 9);
        }
    }
}

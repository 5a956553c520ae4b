/*
 * NavHost remembers a back stack that starts at route "/", builds a NavController around it and
 * the route map, and provides that controller to its content through the routeSaver composition
 * local. NavHostContent, called inside that content, reads the controller back from routeSaver.
 * When inclusive is true, it keys every back stack entry by its position, keeps saved state per
 * key and renders the top entry through NavGraphLambda. Both functions compute dirty flags, skip
 * when nothing changed, and register a lambda that reruns them with the same arguments.
 */
package app.navigation;

import app.settings.DefaultProviders;
import app.settings.LoadProgressContinuation;
import app.settings.DispatchLambda;
import app.settings.SettingsContentLambda;

import androidx.compose.runtime.ComposerImpl;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.ScopeUpdateScope;
import androidx.compose.runtime.ProvidableCompositionLocal;
import androidx.compose.runtime.Composer;

import app.mapping.SaverDispatcher;

import androidx.compose.runtime.internal.ComposableLambda;


import kotlin.jvm.internal.Intrinsics;
import androidx.compose.runtime.snapshots.SnapshotStateList;

import kotlin.collections.CollectionsKt;
import kotlin.reflect.MergedHelpers;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function4;

import androidx.compose.runtime.saveable.SaveableStateHolder;
import androidx.compose.runtime.saveable.SaveableStateHolderKt;


import java.util.ArrayList;
import java.util.LinkedHashSet;
import java.util.ListIterator;
import java.util.Map;
import java.util.Set;

public abstract class NavHostKt {
    /**
     * Carries the active NavController from NavHost down to NavHostContent; it uses structural
     * equality, so readers recompose only when a controller that is not equal is provided.
     */
    public static final ProvidableCompositionLocal routeSaver;

    public static final void NavHost(final Map map, Function2 saverDispatcher, final ComposableLambda composableContent, Composer composer, final int changed, final int defaults) {
        Intrinsics.checkNotNullParameter(map, "routes");
        final androidx.compose.runtime.Composer composerImpl = composer.startRestartGroup(-644941637);
        // The map's slot bits are 4 when the map instance changed and 2 when it is the same; the
        // caller's flags are merged in.
        final int dirtyBase = (composerImpl.changedInstance(map) ? 4 : 2) | changed;
        // Bit 0x4 of defaults means the caller left saverDispatcher to its default, which is
        // created below and remembered.
        final int defaultDispatcher = defaults & 0x4;
        int dirty;
        if (defaultDispatcher != 0) {
            dirty = (dirtyBase | 0x180);
        }
        else {
            dirty = (dirtyBase | (composerImpl.changedInstance(saverDispatcher) ? 256 : 128));
        }
        // The body runs unless every tracked slot reports no change and bit 0x1 is clear; an
        // unchanged map contributes 2 and an unchanged dispatcher 128 toward the 0x492 pattern
        // that allows the skip.
        if (composerImpl.shouldExecute(((dirty & 0x493) != 0x492), (dirty & 0x1))) {
            final Object empty = androidx.compose.runtime.Composer.Companion.getEmpty();
            if (defaultDispatcher != 0) {
                Object rememberedValue = composerImpl.rememberedValue();
                // The default dispatcher is created once for this slot and reused on later runs.
                if (rememberedValue == empty) {
                    rememberedValue = new SaverDispatcher(22);
                    composerImpl.updateRememberedValue(rememberedValue);
                }
                saverDispatcher = (Function2) rememberedValue;
            }
            Object rememberedStack = composerImpl.rememberedValue();
            // The stack is remembered without keys, so it survives recompositions and later
            // NavController rebuilds.
            if (rememberedStack == empty) {
                // The back stack starts at the root route with no parameters.
                final RouteContext[] initialEntries = {new RouteContext("/", kotlin.collections.MapsKt.emptyMap())};
                final SnapshotStateList newStack = new SnapshotStateList();
                newStack.addAll(java.util.Arrays.asList(initialEntries));
                composerImpl.updateRememberedValue(newStack);
                rememberedStack = newStack;
            }
            final SnapshotStateList backStack = (SnapshotStateList) rememberedStack;
            // rememberUpdatedState lets the controller's onChange reach the newest dispatcher
            // without a rebuild of the controller when only the dispatcher changes.
            final MutableState latestDispatcher = (MutableState) androidx.compose.runtime.SnapshotStateKt.rememberUpdatedState(saverDispatcher, composerImpl, 0);
            final boolean routesChanged = composerImpl.changed(map);
            Object rememberedController = composerImpl.rememberedValue();
            // A new route map builds a new controller on the same back stack, so existing entries
            // outlive a swap of the route table.
            if (routesChanged || rememberedController == empty) {
                rememberedController = new NavController(map, backStack, new SettingsContentLambda(latestDispatcher, 16));
                composerImpl.updateRememberedValue(rememberedController);
            }
            final NavController navController = (NavController) rememberedController;
            androidx.compose.runtime.CompositionLocalKt.CompositionLocalProvider(NavHostKt.routeSaver.provides(navController), (Function2) composableContent, composerImpl, 0x38);
        }
        else {
            composerImpl.skipToGroupEnd();
        }
        // The restart lambda receives the dispatcher as resolved here, including the remembered
        // default.
        final Function2 function2 = saverDispatcher;
        final ScopeUpdateScope scope = composerImpl.endRestartGroup();
        if (scope != null) {
            scope.updateScope(new LoadProgressContinuation(map, function2, composableContent, changed, defaults, 2));
        }
    }

    public static final void NavHostContent(final NavController navController, final String s, boolean b, final Function4 function4, Composer composer, final int changed, final int defaults) {
        final androidx.compose.runtime.Composer composerImpl = composer.startRestartGroup(630235404);
        int dirty = changed | 0x32;
        // Bits 0x4 and 0x8 of defaults give b and function4 their defaults, false and
        // NavHostDefaults.defaultContent, in the branch below.
        final int defaultInclusive = defaults & 0x4;
        if (defaultInclusive != 0) {
            dirty = changed | 0x1B2;
        }
        else if ((changed & 0x180) == 0) {
            // b is compared only when the caller has not already reported its state in those bits.
            dirty |= composerImpl.changed(b) ? 256 : 128;
        }
        final int defaultContent = defaults & 0x8;
        Function4 content;
        if (defaultContent != 0) {
            dirty |= 0xC00;
            content = function4;
        }
        else if ((changed & 0xC00) == 0) {
            content = function4;
            dirty |= composerImpl.changedInstance(function4) ? 2048 : 1024;
        }
        else {
            content = function4;
        }
        boolean contentChangedFlag = true;
        ScopeUpdateScope scope;
        NavHostContentRecomposer recomposer;
        NavController controller;
        String fallbackRoute;
        if (composerImpl.shouldExecute(((dirty & 0x493) != 0x492), (dirty & 0x1))) {
            composerImpl.startDefaults();
            int dirtyWithoutController;
            // On a forced restart (bit 0x1) with valid defaults, the controller and route are kept
            // as passed in.
            if ((changed & 0x1) != 0 && !composerImpl.getDefaultsInvalid()) {
                composerImpl.skipToGroupEnd();
                dirtyWithoutController = dirty & ~0xE;
                controller = navController;
                fallbackRoute = s;
            }
            else {
                // Otherwise the passed controller and route are replaced: the controller is read
                // from routeSaver and the fallback route becomes "/".
                controller = (NavController) composerImpl.consume(NavHostKt.routeSaver);
                dirtyWithoutController = dirty & ~0xE;
                if (defaultInclusive != 0) {
                    b = false;
                }
                if (defaultContent != 0) {
                    content = NavHostDefaults.defaultContent;
                }
                fallbackRoute = "/";
            }
            composerImpl.endDefaults();
            final Object empty = androidx.compose.runtime.Composer.Companion.getEmpty();
            // Inclusive mode provides content under a per-entry key through stateHolder. Otherwise
            // the stack goes to MergedHelpers.c with remembered decorators and transitions.
            if (b) {
                composerImpl.startReplaceableGroup(2041160065);
                final SaveableStateHolder stateHolder = SaveableStateHolderKt.rememberSaveableStateHolder(composerImpl, 0);
                Object rememberedKeys = composerImpl.rememberedValue();
                if (rememberedKeys == empty) {
                    rememberedKeys = new LinkedHashSet<>();
                    composerImpl.updateRememberedValue(rememberedKeys);
                }
                final Set set = (Set) rememberedKeys;
                final SnapshotStateList backStack = controller.backStack;
                // Sizes the key list to the size of the stack up front.
                final int capacity = CollectionsKt.collectionSizeOrDefault(backStack, 10);
                final ArrayList list = new ArrayList<>(capacity);
                final ListIterator listIterator = backStack.listIterator();
                int index = 0;
                // Each entry is keyed by its position and its value.
                while (true) {
                    final ListIterator iterator = listIterator;
                    if (!iterator.hasNext()) {
                        break;
                    }
                    final Object item = iterator.next();
                    final int nextIndex = index + 1;
                    // The counter turns negative only after int overflow, which is reported as an
                    // index overflow.
                    if (index < 0) {
                        CollectionsKt.throwIndexOverflow();
                        throw null;
                    }
                    // Example: a stack holding the root entry and one pushed entry yields "0:" and
                    // "1:" followed by each entry's string form, so equal entries at different
                    // depths still get distinct keys.
                    list.add(index + ":" + (RouteContext) item);
                    index = nextIndex;
                }
                final boolean keysChanged = composerImpl.changedInstance(set) | composerImpl.changedInstance(list) | composerImpl.changedInstance(stateHolder);
                Object rememberedDisposer = composerImpl.rememberedValue();
                if (keysChanged || rememberedDisposer == empty) {
                    rememberedDisposer = new DispatchLambda(set, list, stateHolder, 6);
                    composerImpl.updateRememberedValue(rememberedDisposer);
                }
                // DisposableEffect compares its key by equality, so it restarts when the contents
                // of the key list change, as after a push or a pop, and then runs the remembered
                // DispatchLambda built over the key set, key list and state holder.
                androidx.compose.runtime.EffectsKt.DisposableEffect(list, (Function1) rememberedDisposer, composerImpl, 0);
                final RouteContext current = (RouteContext) kotlin.collections.CollectionsKt.lastOrNull(controller.backStack);
                // An empty stack renders nothing and registers a mode 1 restart.
                if (current == null) {
                    composerImpl.endReplaceableGroup();
                    scope = composerImpl.endRestartGroup();
                    if (scope != null) {
                        recomposer = new NavHostContentRecomposer(controller, fallbackRoute, b, content, changed, defaults, 1);
                        scope.updateScope(recomposer);
                        return;
                    }
                    return;
                }
                // The last key belongs to current because both come from the same stack in the
                // same order; e.g. a stack of three entries uses the key that starts with "2:".
                final String key = (String) kotlin.collections.CollectionsKt.last(list);
                // The top entry's saveable state is kept in stateHolder under its key, and
                // NavGraphLambda receives the same key as its title.
                stateHolder.SaveableStateProvider(key, (Function2) androidx.compose.runtime.internal.ComposableLambdaKt.rememberComposableLambda(596501670, true, new NavGraphLambda(key, current, list, controller, fallbackRoute, content), composerImpl, 54), composerImpl, 0x30);
                composerImpl.endReplaceableGroup();
                scope = composerImpl.endRestartGroup();
                if (scope != null) {
                    recomposer = new NavHostContentRecomposer(controller, fallbackRoute, b, content, changed, defaults, 2);
                    scope.updateScope(recomposer);
                    return;
                }
                return;
            }
        }
        else {
            composerImpl.skipToGroupEnd();
            controller = navController;
            fallbackRoute = s;
        }
        // Reached when the body was skipped or when b is false; both cases register a mode 0
        // restart.
        scope = composerImpl.endRestartGroup();
        if (scope == null) {
            return;
        }
        recomposer = new NavHostContentRecomposer(controller, fallbackRoute, b, content, changed, defaults, 0);
        scope.updateScope(recomposer);
    }

    static {
        // Reads of routeSaver that have no provider above them fall back to DefaultProviders(15).
        final DefaultProviders defaultProviders = new DefaultProviders(15);
        routeSaver = androidx.compose.runtime.CompositionLocalKt.compositionLocalOf(androidx.compose.runtime.SnapshotStateKt.structuralEqualityPolicy(), defaultProviders);
    }
}

/*
 * Bodies that stood in ComposeLambda.invoke under kinds that no project file constructs (the project builds it
 * with kinds 0, 4, 6, 10 and 16; kind 4, a server's section heading that app/auth/ui/AccountsLazyColumn
 * builds, went back there in session 9): 5 (the sign-in preferences row), 14 (a list of entries from a
 * state) and 15 (a navigation entry's cached content, which alone built kind 3), with the imports only they use,
 * moved here verbatim (NOTES 22). They stand on classes the tree lacks. Kept out of the build
 * (build/excluded.txt) as a leftover. Also the former default (a throwable handed to a handler), which nothing
 * constructs; kind 16 is now the default. Kind 7 (the toolbar's settings button and extras) followed in session 8; the
 * built ComposeLambda has it again for app/module/Toolbar's ToolbarEnd, on the built button and clock. Kind 13 (a navigation3 NavEntry's content under its key) too: only the
 * kept-out app/navigation/NavHostKtLeftovers builds it.
 */
package app.settings;

import navigation.NavEntry;
import navigation.NavEntryContent;
import kotlinx.coroutines.DisposableHandle;
import components.PainterResources;
import components.SegmentHeader;
import math.MathUtils;
import app.auth.ui.ComposableSlots;
import app.auth4.AuthPreferences;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.State;
import androidx.compose.runtime.MovableContent;
import kotlin.jvm.functions.Function1;
import app.identity.PreferenceKey;
import app.player.events.ContentCache;
import app.task.ActionHandler;
import app.ui.button.ListButton;
import flows.SettingFlowCollector;
import lifecycles.ErrorReporter2;
import navstate.LocalKeys;
import owners.LifecycleObserverHolder;
import owners.LocalLifecycleOwners;
import java.util.Iterator;
import java.util.List;
import java.util.RandomAccess;
import java.util.Set;
import app.media.util.MediaUtilsKt;
import app.module.FlagSetterAction;
import app.module.Screens;
import app.module.UserScreens;
import flows.ScreenActions;

            /**
             * Shows a preference row for AuthPreferences.KEY. A remembered state holds the value,
             * a collector is launched over it, and ListButton renders the row with a click action
             * and trailing content built over that state.
             */
            case 5: {
                AuthPreferences authPreferences = (AuthPreferences) this.captured;
                Composer composer = (Composer) a2;
                int flags = (Integer) a3;
                if (composer.shouldExecute((flags & 0x11) != 16, flags & 1)) {
                    PreferenceKey preferenceKey = AuthPreferences.KEY;
                    Object stateRemembered = composer.rememberedValue();
                    if (stateRemembered == androidx.compose.runtime.Composer.Companion.getEmpty()) {
                        // The state is seeded from authPreferences.get only on first composition.
                        // Structural equality means that writing an equal value does not
                        // invalidate readers.
                        stateRemembered = androidx.compose.runtime.SnapshotStateKt.mutableStateOf(authPreferences.get(preferenceKey), androidx.compose.runtime.SnapshotStateKt.structuralEqualityPolicy());
                        composer.updateRememberedValue(stateRemembered);
                    }
                    MutableState booleanState = (MutableState) stateRemembered;
                    // The value read here keys the LaunchedEffect below, so each change of the
                    // value cancels and relaunches the collector.
                    Object value = booleanState.getValue();
                    // Uses | so both changed calls run every time. The collector is rebuilt only
                    // when the preferences or the key is a different instance.
                    boolean inputsChanged = composer.changedInstance(authPreferences) | composer.changedInstance(preferenceKey);
                    Object collectorRemembered = composer.rememberedValue();
                    if (inputsChanged || collectorRemembered == androidx.compose.runtime.Composer.Companion.getEmpty()) {
                        SettingFlowCollector collector = new SettingFlowCollector(authPreferences, preferenceKey, booleanState, null, 0);
                        composer.updateRememberedValue(collector);
                        collectorRemembered = collector;
                    }
                    androidx.compose.runtime.EffectsKt.LaunchedEffect(value, (Function2) collectorRemembered, composer, 0);
                    boolean stateChanged = composer.changed(booleanState);
                    Object clickRemembered = composer.rememberedValue();
                    // The click action is keyed on the state object, which is remembered once, so
                    // after first composition the same action is reused.
                    if (stateChanged || clickRemembered == androidx.compose.runtime.Composer.Companion.getEmpty()) {
                        clickRemembered = new ToggleAction(booleanState, 17);
                        composer.updateRememberedValue(clickRemembered);
                    }
                    ListButton.render((Function0) clickRemembered, ComposableSlots.titleSlot, null, false, null, ComposableSlots.supportingSlot, null, androidx.compose.runtime.internal.ComposableLambdaKt.rememberComposableLambda(-774355042, true, new SettingsContentLambda(booleanState, 19), composer, 54), composer, 102236208, 188);
                } else {
                    composer.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }
            /**
             * Wraps a navigation entry's content in a lifecycle owner whose highest state depends
             * on whether the entry matches any element of the list in entriesState.
             */
            case 14: {
                State entriesState = (MutableState) this.captured;
                NavEntry entry = (NavEntry) a1;
                Composer composer = (Composer) a2;
                int flags = (Integer) a3;
                // When the caller left bits 1 and 2 of flags clear, they are filled in from
                // composer.changed(entry): 4 for changed, 2 for unchanged. With flags 16 and an
                // unchanged entry, flags becomes 18, and 18 & 0x13 equals 18, so shouldExecute may
                // skip; with flags 17, bit 0 is set and the body runs.
                if ((flags & 6) == 0) {
                    flags |= composer.changed(entry) ? 4 : 2;
                }
                if (composer.shouldExecute((flags & 0x13) != 18, flags & 1)) {
                    List list = (List) entriesState.getValue();
                    // This is true only when bits 1 to 3 hold 4, the value for a changed entry;
                    // the matcher built over the entry is then rebuilt.
                    boolean entryChanged = (flags & 0xe) == 4;
                    Object matcherRemembered = composer.rememberedValue();
                    if (entryChanged || matcherRemembered == androidx.compose.runtime.Composer.Companion.getEmpty()) {
                        matcherRemembered = new ActionHandler(22, entry);
                        composer.updateRememberedValue(matcherRemembered);
                    }
                    Function1 function1 = (Function1) matcherRemembered;
                    boolean matches = false;
                    // RandomAccess lists are scanned by index and other lists by iterator. Both
                    // scans stop at the first element the matcher accepts, and an empty list
                    // leaves matches false.
                    if (list instanceof RandomAccess) {
                        int size = list.size();
                        for (int index = 0; index < size; index++) {
                            if ((Boolean) function1.invoke(list.get(index))) {
                                matches = true;
                                break;
                            }
                        }
                    } else if (!(list != null && list.isEmpty())) {
                        Iterator iterator = list.iterator();
                        while (iterator.hasNext()) {
                            if ((Boolean) function1.invoke(iterator.next())) {
                                matches = true;
                                break;
                            }
                        }
                    }
                    // A matching entry may be resumed, any other stays created.
                    androidx.lifecycle.r_2 maxState = matches ? androidx.lifecycle.r_2.RESUMED : androidx.lifecycle.r_2.CREATED;
                    // The owner is created for maxState by ErrorReporter2.rememberLifecycleOwner
                    // and provided as LocalLifecycleOwners.local to the entry's content.
                    LifecycleObserverHolder lifecycleOwner = ErrorReporter2.rememberLifecycleOwner(maxState, composer);
                    androidx.compose.runtime.CompositionLocalKt.CompositionLocalProvider(LocalLifecycleOwners.local.provides(lifecycleOwner), androidx.compose.runtime.internal.ComposableLambdaKt.rememberComposableLambda(-1713684244, true, new NavEntryContent(entry, 2, (byte) 0), composer, 54), composer, 56);
                } else {
                    composer.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }
            /**
             * Composes an entry's content through a per-key Function3 held in contentCache, unless
             * the entry's key is in the set read from LocalKeys.local.
             */
            case 15: {
                ContentCache contentCache = (ContentCache) this.captured;
                NavEntry entry = (NavEntry) a1;
                Composer composer = (Composer) a2;
                int flags = (Integer) a3;
                if ((flags & 6) == 0) {
                    flags |= composer.changed(entry) ? 4 : 2;
                }
                if (composer.shouldExecute((flags & 0x13) != 18, flags & 1)) {
                    Object key = entry.key;
                    // The two branches open replace groups with different keys, and the shared
                    // endReplaceGroup closes whichever one was opened. Switching branch therefore
                    // replaces the group's contents instead of reusing its slots.
                    if (!((Set) composer.consume(LocalKeys.local)).contains(key)) {
                        composer.startReplaceGroup(1574916499);
                        // Keying the movable group on the entry key lets the composer keep this
                        // entry's remembered content with its key when entries move.
                        composer.startMovableGroup(1159182959, key);
                        Object contentRemembered = composer.rememberedValue();
                        // contentCache is read only on the first composition of this group. On a
                        // miss, a new ComposeLambda of kind 3 over a fresh MovableContent is
                        // wrapped as a composable lambda and stored, so a later group with the
                        // same key reuses it.
                        if (contentRemembered == androidx.compose.runtime.Composer.Companion.getEmpty()) {
                            Object cached = contentCache.get(key);
                            if (cached == null) {
                                MovableContent movableContent = new MovableContent();
                                ComposeLambda body = new ComposeLambda(3, movableContent);
                                cached = androidx.compose.runtime.internal.ComposableLambdaKt.composableLambdaInstance(1032736913, true, body);
                                contentCache.put(key, cached);
                            }
                            contentRemembered = (Function3) cached;
                            composer.updateRememberedValue(contentRemembered);
                        }
                        ((Function3) contentRemembered).invoke(androidx.compose.runtime.internal.ComposableLambdaKt.rememberComposableLambda(-804085656, true, new NavEntryContent(entry, 3, (byte) 0), composer, 54), composer, 54);
                        composer.endMovableGroup();
                    } else {
                        composer.startReplaceGroup(1572214353);
                    }
                    composer.endReplaceGroup();
                } else {
                    composer.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }
            /**
             * Toolbar end content: an icon button with UserScreens.buttonIcon and a click action
             * built over screenActions, followed by Screens.toolbarExtras.
             */
            case 7: {
                ScreenActions screenActions = (ScreenActions) this.captured;
                Composer composer = (Composer) a2;
                int flags = (Integer) a3;
                if (composer.shouldExecute((flags & 0x11) != 16, flags & 1)) {
                    // The click action is rebuilt only when screenActions is a different instance;
                    // otherwise the remembered one is reused.
                    boolean actionsChanged = composer.changedInstance(screenActions);
                    Object clickRemembered = composer.rememberedValue();
                    if (actionsChanged || clickRemembered == androidx.compose.runtime.Composer.Companion.getEmpty()) {
                        clickRemembered = new FlagSetterAction(screenActions, 0);
                        composer.updateRememberedValue(clickRemembered);
                    }
                    MediaUtilsKt.iconButton((Function0) clickRemembered, null, false, null, null, null, UserScreens.buttonIcon, composer, 100663296, 254);
                    Screens.toolbarExtras(null, composer, 0, 1);
                } else {
                    composer.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }
            /**
             * Passes entry.key and a composable lambda of the entry's content to
             * disposableHandle.provide, using the same flag checks as the cases above.
             */
            case 13: {
                DisposableHandle disposableHandle = (DisposableHandle) this.captured;
                NavEntry entry = (NavEntry) a1;
                Composer composer = (Composer) a2;
                int flags = (Integer) a3;
                if ((flags & 6) == 0) {
                    flags |= composer.changed(entry) ? 4 : 2;
                }
                if (composer.shouldExecute((flags & 0x13) != 18, flags & 1)) {
                    disposableHandle.provide(entry.key, androidx.compose.runtime.internal.ComposableLambdaKt.rememberComposableLambda(121262920, true, new NavEntryContent(entry, 1, (byte) 0), composer, 54), composer, 48);
                } else {
                    composer.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }
            /**
             * Every kind not matched above lands here. captured must be a ThrowableHandler and a1
             * must be a Throwable, or the casts throw ClassCastException.
             */
            default: {
                ThrowableHandler handler = (ThrowableHandler) this.captured;
                Throwable cause = (Throwable) a1;
                handler.invoke(cause);
                return Unit.INSTANCE;
            }

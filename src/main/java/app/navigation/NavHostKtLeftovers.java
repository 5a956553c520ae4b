/*
 * Leftover moved out of app/navigation/NavHostKt.java (NOTES 22), verbatim; kept out of the build.
 * NavHostContent's non-inclusive branch (inclusive = false): the back stack shown through navigation3's NavDisplay
 * (kotlin.reflect.c0_2.c, whose body is in the kept-out c0_2LibraryCopies) with a saveable-state entry decorator
 * (app.annotations10.ActionSource, which the tree lacks), the back handler and the push/pop transitions. navigation3 is
 * not served by the registry, and only the kept-out settings/ui2/SettingsScreenLambdaLeftovers calls NavHostContent
 * with inclusive = false: the settings host (settings/ui2/PelroBexPilotLayout) passes true.
 */
package app.navigation;

import app.annotations10.ActionSource;
import app.task.ActionHandler;
import app.settings.SettingsNavigationAction;
import app.settings.ComposeLambda;
import app.mapping.DispatchFunction;
import java.util.List;

            composerImpl.startReplaceableGroup(2037937398);
            composerImpl.endReplaceableGroup();
            final SnapshotStateList backStack = controller.backStack;
            final KeyedEntry stateHolder = MediaIdentity.remember(composerImpl);
            final boolean holderChanged = composerImpl.changed(stateHolder);
            Object rememberedSource = composerImpl.rememberedValue();
            if (holderChanged || rememberedSource == androidx.compose.runtime.Composer.Companion.getEmpty()) {
                final ActionHandler actionHandler = new ActionHandler(19, stateHolder);
                final ComposeLambda composeLambda = new ComposeLambda(13, stateHolder);
                final ComposableLambda decorator = androidx.compose.runtime.internal.ComposableLambdaKt.composableLambdaInstance(-1320822745, true, composeLambda);
                rememberedSource = new ActionSource(actionHandler, decorator);
                composerImpl.updateRememberedValue(rememberedSource);
            }
            // Remembered per stateHolder, so the decorator list keeps one ActionSource instance
            // until the holder changes.
            final List decorators = d0_2.m((ActionSource) rememberedSource);
            final boolean controllerChanged = composerImpl.changedInstance(controller);
            Object rememberedBack = composerImpl.rememberedValue();
            // The back handler is rebuilt only when the controller instance changes.
            if (controllerChanged || rememberedBack == empty) {
                rememberedBack = new SettingsNavigationAction(controller, 8);
                composerImpl.updateRememberedValue(rememberedBack);
            }
            final Function0 onBack = (Function0) rememberedBack;
            // Both transitions are created once and never rebuilt.
            Object rememberedTransition = composerImpl.rememberedValue();
            if (rememberedTransition == empty) {
                rememberedTransition = new DispatchFunction(16);
                composerImpl.updateRememberedValue(rememberedTransition);
            }
            final Function1 transition = (Function1) rememberedTransition;
            Object rememberedPopTransition = composerImpl.rememberedValue();
            if (rememberedPopTransition == empty) {
                rememberedPopTransition = new DispatchFunction(15);
                composerImpl.updateRememberedValue(rememberedPopTransition);
            }
            final Function1 popTransition = (Function1) rememberedPopTransition;
            // The provider is rebuilt when the controller changes or the content slot reads 0x800,
            // which the 2048 branch above sets for a new content instance. Example: 0x800 rebuilds
            // it, while 0x400 or 0xC00 keep it unless the controller changed.
            final boolean providerChanged = composerImpl.changedInstance(controller) | ((dirtyWithoutController & 0x1C00) != 0x800 ? false : contentChangedFlag);
            Object rememberedProvider = composerImpl.rememberedValue();
            if (providerChanged || rememberedProvider == empty) {
                rememberedProvider = new DispatchLambda(controller, fallbackRoute, content, 5);
                composerImpl.updateRememberedValue(rememberedProvider);
            }
            c0_2.c(backStack, null, null, onBack, decorators, null, transition, popTransition, null, (Function1) rememberedProvider, composerImpl, 113246208);

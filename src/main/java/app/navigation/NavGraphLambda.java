/*
 * Implements three composable bodies behind one Function2, and the constructor used fixes which
 * one runs. Mode 0 renders the top back stack entry for NavHostContent, mode 1 passes its stored
 * values to UserCardLayout.UserCard, and mode 2 draws a BasicTextField. The seven fields are
 * shared across modes and hold different types in each; each constructor's parameter names tell
 * what a field carries, and invoke casts them back. Compose calls invoke with the Composer and the
 * changed flags, and modes 0 and 2 skip their body when those flags allow it.
 */
package app.navigation;

import kotlin.Unit;
import kotlin.Pair;

import android.os.SystemClock;

import androidx.compose.foundation.text.selection.KeyboardSubmitAction;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.internal.ComposableLambda;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.functions.Function4;
import androidx.compose.ui.text.TextStyle;
import app.player.events.PlayerEventHandler;
import app.settings.ComposeLambda;
import androidx.compose.foundation.interaction.MutableInteractionSource;
import androidx.compose.foundation.text.KeyboardActions;
import androidx.compose.foundation.text.KeyboardOptions;
import androidx.compose.foundation.text.BasicTextFieldKt;
import app.usercard.UserCardLayout;
import app.theme2.TextComponents;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.graphics.Brush;

import java.util.ArrayList;

public final class NavGraphLambda implements Function2 {
    /**
     * Set only by the constructors, to 0, 1 or 2, and read by invoke to pick the branch.
     */
    public final int mode;
    public final Object title;
    public final Object backStackEntry;
    public final Object items;
    public final Object navController;
    public final Object stateHolder;
    public final Object extra;

    /**
     * NavHostContent uses this constructor with the entry key as title, the key list as items and
     * the fallback route as extra; stateHolder holds the content function that receives the
     * resolved entry.
     */
    public NavGraphLambda(final String title, final RouteContext backStackEntry, final ArrayList items, final NavController navController, final String extra, final Function4 stateHolder) {
        this.mode = 0;
        this.title = title;
        this.backStackEntry = backStackEntry;
        this.items = items;
        this.navController = navController;
        this.extra = extra;
        this.stateHolder = stateHolder;
    }

    public NavGraphLambda(final ComposableLambda title, final ComposableLambda extra, final Function0 backStackEntry, final Modifier items, final androidx.compose.foundation.interaction.MutableInteractionSource navController, final androidx.compose.ui.graphics.Shape stateHolder, final int mode) {
        this.mode = 1;
        this.title = title;
        this.extra = extra;
        this.backStackEntry = backStackEntry;
        this.items = items;
        this.navController = navController;
        this.stateHolder = stateHolder;
    }

    public NavGraphLambda(final Function0 extra, final Pair backStackEntry, final String title, final Function1 items, final Modifier navController, final MutableInteractionSource stateHolder) {
        this.mode = 2;
        this.extra = extra;
        this.backStackEntry = backStackEntry;
        this.title = title;
        this.items = items;
        this.navController = navController;
        this.stateHolder = stateHolder;
    }

    @Override
    public final Object invoke(final Object o, final Object o2) {
        switch (this.mode) {
            case 0:
                final String title = (String) this.title;
                final RouteContext backStackEntry = (RouteContext) this.backStackEntry;
                final String route = backStackEntry.route;
                final ArrayList items = (ArrayList) this.items;
                final NavController navController = (NavController) this.navController;
                final String fallbackRoute = (String) this.extra;
                final Function4 content = (Function4) this.stateHolder;
                final Composer composer = (Composer) o;
                final int flags = (int) o2;
                // The body runs unless the low two bits equal 2 and skipping is allowed; e.g.
                // flags 2 gives (false, 0), which lets the composer skip, while flags 3 gives
                // (true, 1) and runs the body.
                if (composer.shouldExecute(((flags & 0x3) != 0x2), (flags & 0x1))) {
                    boolean invalid = composer.changed(title);
                    Object rememberedValue = composer.rememberedValue();
                    final Object empty = androidx.compose.runtime.Composer.Companion.getEmpty();
                    // The timestamp is taken once per title; a new key string, such as one created
                    // by a push, records a fresh elapsedRealtime value.
                    if (invalid || rememberedValue == empty) {
                        rememberedValue = SystemClock.elapsedRealtime();
                        composer.updateRememberedValue(rememberedValue);
                    }
                    final long longValue = ((Number) rememberedValue).longValue();
                    // A new timestamp, entry or item list builds a new SettingsTaskJob, but the
                    // LaunchedEffect below is keyed only by title, so it restarts only when the
                    // key string changes.
                    invalid = ((composer.changedInstance(backStackEntry) | composer.changedInstance(items)) | composer.changed(longValue));
                    Object rememberedValue2 = composer.rememberedValue();
                    if (invalid || rememberedValue2 == empty) {
                        rememberedValue2 = new SettingsTaskJob(0, longValue, null, backStackEntry, items);
                        composer.updateRememberedValue(rememberedValue2);
                    }
                    androidx.compose.runtime.EffectsKt.LaunchedEffect(title, (Function2) rememberedValue2, composer, 0);
                    RouteContext resolvedEntry;
                    // An entry whose route is no longer in the table, for example after NavHost
                    // swapped the route map, is given the fallback route through withRoute.
                    if (navController.findRoute(route) != null) {
                        resolvedEntry = backStackEntry;
                    }
                    else {
                        resolvedEntry = RouteContext.withRoute(backStackEntry, fallbackRoute);
                    }
                    final Function3 destination = navController.findRoute(resolvedEntry.route);
                    if (destination != null) {
                        // content receives the resolved entry and a remembered inner composable
                        // that draws the destination for that entry through a mode 0
                        // RouteContentLambda.
                        content.invoke(resolvedEntry, androidx.compose.runtime.internal.ComposableLambdaKt.rememberComposableLambda(-826178560, true, (Function2) new RouteContentLambda(destination, resolvedEntry, 0), composer, 54), composer, 0x30);
                        return Unit.INSTANCE;
                    }
                    // Reached only when the fallback route is also missing from the table; the
                    // message names both routes.
                    throw new IllegalStateException(("Unknown route " + route + ", fallback " + fallbackRoute + " is invalid").toString());
                }
                else {
                    composer.skipToGroupEnd();
                    return Unit.INSTANCE;
                }
            case 1:
                // In this mode the fields hold UserCard's arguments in call order: two composable
                // slots, an action, a modifier, an interaction source and a shape.
                final ComposableLambda composableContent = (ComposableLambda) this.title;
                final ComposableLambda composableContent2 = (ComposableLambda) this.extra;
                final Function0 action = (Function0) this.backStackEntry;
                final Modifier modifier2 = (Modifier) this.items;
                final androidx.compose.foundation.interaction.MutableInteractionSource flowSource = (androidx.compose.foundation.interaction.MutableInteractionSource) this.navController;
                final androidx.compose.ui.graphics.Shape position = (androidx.compose.ui.graphics.Shape) this.stateHolder;
                final Composer composer2 = (Composer) o;
                ((Integer) o2).getClass();
                // UserCard receives a fixed changed mask, run through updateChangedFlags, rather
                // than the flags passed to invoke.
                final int changed = androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(0x6DB7);
                UserCardLayout.UserCard(composableContent, composableContent2, action, modifier2, flowSource, position, composer2, changed);
                return Unit.INSTANCE;
            default:
                final Function0 action2 = (Function0) this.extra;
                final Pair keyValuePair = (Pair) this.backStackEntry;
                final String text = (String) this.title;
                final Function1 callback = (Function1) this.items;
                final Modifier modifier = (Modifier) this.navController;
                final MutableInteractionSource source = (MutableInteractionSource) this.stateHolder;
                final Composer composer3 = (Composer) o;
                final int flags2 = (int) o2;
                if (composer3.shouldExecute(((flags2 & 0x3) != 0x2), (flags2 & 0x1))) {
                    final boolean actionChanged = composer3.changed(action2);
                    Object rememberedHandler = composer3.rememberedValue();
                    final Object empty2 = androidx.compose.runtime.Composer.Companion.getEmpty();
                    // The IME handler is rebuilt only when action2 changes, so a stable action
                    // keeps one KeyboardSubmitAction across recompositions.
                    if (actionChanged || rememberedHandler == empty2) {
                        rememberedHandler = new KeyboardSubmitAction(0x4, action2);
                        composer3.updateRememberedValue(rememberedHandler);
                    }
                    final Function1 actionHandler = (Function1) rememberedHandler;
                    // The same handler fills every IME action slot (done, go, next, previous,
                    // search and send), so any of those keys triggers it.
                    final KeyboardActions taskCallbacks = new KeyboardActions(actionHandler, actionHandler, actionHandler, actionHandler, actionHandler, actionHandler);
                    final Boolean enabled = true;
                    final int defaultFlags = app.compose.ComposeJava.defaultCapitalization();
                    final KeyboardOptions taskConfig = app.compose.ComposeJava.keyboardOptions(defaultFlags, enabled, 0x1, 0x3, enabled);
                    // The text style is read from the TextComponents.fontCache composition local,
                    // so a provider higher in the tree decides it.
                    final TextStyle fontResolver = (TextStyle) composer3.consume(TextComponents.fontCache);
                    // The cursor brush is a solid colour built from the first element of the pair;
                    // the same pair also feeds the decoration lambda below.
                    final Brush brush = app.compose.ComposeJava.solidColor(keyValuePair.getFirst());
                    final boolean callbackChanged = composer3.changed(callback);
                    Object rememberedCallback = composer3.rememberedValue();
                    if (callbackChanged || rememberedCallback == empty2) {
                        // The callback is stored as is and replaced whenever it changes, so the
                        // field always calls the latest one.
                        rememberedCallback = callback;
                        composer3.updateRememberedValue(rememberedCallback);
                    }
                    // The arguments after the keyboard actions make this an enabled, editable
                    // single-line field with maxLines Integer.MAX_VALUE and minLines 1. It has no
                    // visual transformation and no layout callback, and its decoration box comes
                    // from ComposeLambda(16, pair).
                    BasicTextFieldKt.BasicTextField(text, (Function1) rememberedCallback, modifier, true, false, fontResolver, taskConfig, taskCallbacks, true, Integer.MAX_VALUE, 1, null, null, source, brush, (Function3) androidx.compose.runtime.internal.ComposableLambdaKt.rememberComposableLambda(-711414650, true, new ComposeLambda(16, keyValuePair), composer3, 54), composer3, 100663296, 0, 6144);
                    return Unit.INSTANCE;
                }
                composer3.skipToGroupEnd();
                return Unit.INSTANCE;
        }
    }
}

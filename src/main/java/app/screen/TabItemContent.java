/*
 * Item content for a lazy list of users. For the given index it looks up the User, builds an
 * avatar painter from the URL that UserService gives for the server and user, and remembers a
 * SpecificUserSelectAction as the click handler. It then emits a ListButton whose three slots hold
 * the user, the avatar and a SpecificUserGate indicator. The title, the user id string and the
 * three MutableStates go to both the action and the indicator, so both work on the same shared
 * state.
 */
package app.screen;

import app.session2.UserService;
import kotlin.Unit;
import kotlin.jvm.functions.Function4;
import kotlin.jvm.functions.Function0;
import coil3.compose.AsyncImagePainter;
import kotlin.jvm.internal.Intrinsics;
import androidx.compose.runtime.internal.ComposableLambdaKt;
import androidx.compose.foundation.lazy.LazyItemScope;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.SnapshotStateKt;
import app.server3.Server;
import app.server3.User;
import app.navigation.NavController;
import app.auth.ui.UserAvatarContent;
import app.ui.button.ListButton;

import java.util.List;

public final class TabItemContent implements Function4 {
    /**
     * List of User elements addressed by the lazy list index. The index must lie within it.
     */
    public final List tabs;
    public final UserService repository;
    /**
     * This Server is passed with each user to getImageUrl to build the avatar URL.
     */
    public final Server tabProvider;
    public final MutableState selectedState;
    public final MutableState focusState;
    public final String title;
    public final MutableState enabledState;
    public final NavController navigator;

    public TabItemContent(List list, UserService userAuthenticator, Server homeEntry, MutableState selectedState, MutableState focusState, String title, MutableState enabledState, NavController navRouter) {
        this.tabs = list;
        this.repository = userAuthenticator;
        this.tabProvider = homeEntry;
        this.selectedState = selectedState;
        this.focusState = focusState;
        this.title = title;
        this.enabledState = enabledState;
        this.navigator = navRouter;
    }

    @Override
    public final Object invoke(Object scopeArg, Object indexArg, Object composerArg, Object changedArg) {
        int i;
        LazyItemScope itemScope = (LazyItemScope) scopeArg;
        int index = ((Number) indexArg).intValue();
        Composer composer = (Composer) composerArg;
        int changedFlags = ((Number) changedArg).intValue();
        // When the caller has not already reported the item scope's status, it is compared here.
        // Example: changedFlags 128 with an unchanged scope and index gives i = 128|2|16 = 146, so
        // shouldExecute receives false and the row may be skipped. With changedFlags 0, i & 147 is
        // 18, so the body runs.
        if ((changedFlags & 6) == 0) {
            i = changedFlags | (composer.changed(itemScope) ? 4 : 2);
        } else {
            i = changedFlags;
        }
        if ((changedFlags & 48) == 0) {
            i |= composer.changed(index) ? 32 : 16;
        }
        if (composer.shouldExecute((i & 147) != 146, i & 1)) {
            // The cast assumes every element is a User; any other element type throws
            // ClassCastException.
            User user = (User) this.tabs.get(index);
            // This replace group is closed by the endReplaceGroup after ListButton; both calls
            // stay inside this branch.
            composer.startReplaceGroup(-816686590);
            Object userId = user.getId();
            // The id is converted to a string once. It serves as a remember key and is also passed
            // to both the click action and the indicator.
            String userIdText = userId.toString();
            Intrinsics.checkNotNullExpressionValue(userIdText, "toString(...)");
            AsyncImagePainter painter = app.compose.ComposeJava.asyncImagePainter(this.repository.getImageUrl(this.tabProvider, user), composer, 0);
            // imageLoaded is true only once the painter state reaches Success, so every other
            // painter state gives false.
            boolean imageLoaded = ((AsyncImagePainter.State) SnapshotStateKt.collectAsState(painter.getState(), kotlin.coroutines.EmptyCoroutineContext.INSTANCE, composer, 0, 0).getValue()) instanceof AsyncImagePainter.State.Success;
            boolean selectedChanged = composer.changed(this.selectedState);
            MutableState mutableState = this.selectedState;
            boolean focusChanged = selectedChanged | composer.changed(this.focusState);
            MutableState mutableState2 = this.focusState;
            boolean titleChanged = focusChanged | composer.changed(this.title);
            String str = this.title;
            boolean enabledChanged = titleChanged | composer.changed(this.enabledState);
            MutableState mutableState3 = this.enabledState;
            // The click action is rebuilt only if one of its six captured values changes: title,
            // id string, navigator and the three states. The non-short-circuit | keeps every
            // changed call, and so every slot read, in order.
            boolean inputsChanged = enabledChanged | composer.changed(userIdText) | composer.changedInstance(this.navigator);
            NavController navRouter = this.navigator;
            Object remembered = composer.rememberedValue();
            if (inputsChanged || remembered == Composer.Companion.getEmpty()) {
                remembered = new SpecificUserSelectAction(str, userIdText, navRouter, mutableState, mutableState2, mutableState3);
                composer.updateRememberedValue(remembered);
            }
            // Each composable lambda is remembered under its own fixed key. UiLambda gets the
            // user, UserAvatarContent gets the load flag and the painter, and SpecificUserGate
            // gets the selection inputs.
            ListButton.ListButton((Function0) remembered, ComposableLambdaKt.rememberComposableLambda(1702811606, true, new UiLambda(0, user), composer, 54), null, false, null, null, ComposableLambdaKt.rememberComposableLambda(-845348, true, new UserAvatarContent(imageLoaded, painter), composer, 54), ComposableLambdaKt.rememberComposableLambda(-1716443939, true, new SpecificUserGate(str, userIdText, mutableState, mutableState2, mutableState3), composer, 54), composer, 113246256, 124);
            composer.endReplaceGroup();
        } else {
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }
}

package app.screen;

import app.auth.UserAuthenticator;
import kotlin.Unit;
import app.functions.EntryContent;
import app.functions.Supplier;
import app.image.Cursor2;
import app.image.LoadSuccess;
import app.image.RemoteImagePainter;
import kotlin.jvm.internal.Intrinsics;
import app.lambdas.ComposableLambdas;
import app.list.ItemScope;
import androidx.compose.runtime.Composer;
import app.media.internal.ComposerValues;
import androidx.compose.runtime.MutableState;
import app.media.internal.StateHelpers;
import app.model.HomeEntry;
import app.model.UserEntry;
import app.navigation.NavRouter;
import app.res.Kind;
import app.sheet.SheetRows;

import java.util.List;

/**
 * Row content for one user in the list. It picks the user by index, then builds the remembered
 * select action plus the label, icon and selection-indicator slots.
 */
public final class TabItemContent implements EntryContent {
    public final List tabs;
    public final UserAuthenticator repository;
    public final HomeEntry tabProvider;
    public final MutableState selectedState;
    public final MutableState focusState;
    public final String title;
    public final MutableState enabledState;
    public final NavRouter navigator;

    public TabItemContent(List list, UserAuthenticator userAuthenticator, HomeEntry homeEntry, MutableState selectedState, MutableState focusState, String title, MutableState enabledState, NavRouter navRouter) {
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
        ItemScope itemScope = (ItemScope) scopeArg;
        int index = ((Number) indexArg).intValue();
        Composer composer = (Composer) composerArg;
        int changedFlags = ((Number) changedArg).intValue();
        // When the caller has not settled whether the scope changed (bits 6 clear), it is compared
        // here: 4 means changed, 2 means unchanged.
        if ((changedFlags & 6) == 0) {
            i = changedFlags | (composer.changed(itemScope) ? 4 : 2);
        } else {
            i = changedFlags;
        }
        // The index is handled the same way in bits 48: 32 means changed, 16 means unchanged.
        if ((changedFlags & 48) == 0) {
            i |= composer.changedInt(index) ? 32 : 16;
        }
        // 146 is 2+16+128. The body is skipped only when the scope and index are both unchanged,
        // bit 128 is set and bit 0 is clear.
        if (composer.shouldExecute(i & 1, (i & 147) != 146)) {
            // The index must lie within tabs, otherwise List.get throws.
            UserEntry user = (UserEntry) this.tabs.get(index);
            composer.startGroup(-816686590);
            Object userId = user.id;
            // The id is turned into a string once. The same string keys the remembered action and
            // is the expected value in the gate.
            String userIdText = userId.toString();
            Intrinsics.checkNotNullExpression("toString(...)", userIdText);
            RemoteImagePainter painter = Kind.rememberRemotePainter(this.repository.getUserImageUrl(this.tabProvider, user), composer);
            // This is true only while the painter's state is LoadSuccess. Every other state makes
            // the icon slot fall back to the vector.
            boolean imageLoaded = ((Cursor2) StateHelpers.collectAsState(painter.stateFlow, composer).getValue()) instanceof LoadSuccess;
            boolean selectedChanged = composer.changed(this.selectedState);
            MutableState mutableState = this.selectedState;
            boolean focusChanged = selectedChanged | composer.changed(this.focusState);
            MutableState mutableState2 = this.focusState;
            boolean titleChanged = focusChanged | composer.changed(this.title);
            String str = this.title;
            boolean enabledChanged = titleChanged | composer.changed(this.enabledState);
            MutableState mutableState3 = this.enabledState;
            // A change to any of the three states, the title, the id string or the router instance
            // rebuilds the action. Otherwise the remembered one is reused.
            boolean inputsChanged = enabledChanged | composer.changed(userIdText) | composer.changedInstance(this.navigator);
            NavRouter navRouter = this.navigator;
            Object remembered = composer.rememberedValue();
            // EMPTY marks a slot that was never written, so the first composition always creates
            // the action.
            if (inputsChanged || remembered == ComposerValues.EMPTY) {
                remembered = new SpecificUserSelectAction(str, userIdText, navRouter, mutableState, mutableState2, mutableState3);
                composer.updateRememberedValue(remembered);
            }
            // The id string is passed as both the expected user and the expected profile. The
            // indicator lights only when both stored values equal this id.
            SheetRows.Row((Supplier) remembered, ComposableLambdas.rememberLambda(1702811606, new UiLambda(0, user), composer), null, false, null, null, ComposableLambdas.rememberLambda(-845348, new UserIconContent(imageLoaded, painter), composer), ComposableLambdas.rememberLambda(-1716443939, new SpecificUserGate(str, userIdText, mutableState, mutableState2, mutableState3), composer), composer, 113246256, 124);
            composer.endGroup();
        } else {
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }
}

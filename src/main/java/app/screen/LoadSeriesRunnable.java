/*
 * Fills a lazy list with one clickable row per AccountSortOrder constant, each showing a caption
 * and a selection indicator. The indicator is on for the order the shared state holds. A click
 * stores that order in the state and pops the navigator's back stack, so the state is the only
 * link back to the screen that opened the list.
 */
package app.screen;

import androidx.compose.foundation.lazy.LazyListScope;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.internal.ComposableLambdaKt;
import androidx.compose.ui.res.StringResources_androidKt;
import app.auth4.AccountSortOrder;
import app.navigation.NavController;
import app.theme2.TextComponents;
import app.ui.button.ListButton;
import com.garretec.tv.R;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;
import pr.MiscUtils;

/**
 * Written from its caller (the class was missing): the list of the sort-accounts-by screen
 * (AccountSection.Content, route /authentication/sort-by), the only kind (0) that is built. One row
 * per AccountSortOrder, the chosen one marked; a click puts the order in the state, which
 * AccountSection writes back to AuthPreferences.SORT_ACCOUNTS_BY, and goes back.
 */
public final class LoadSeriesRunnable implements kotlin.jvm.functions.Function1 {
    public final int kind;
    public final MutableState state;
    public final NavController navigator;

    public LoadSeriesRunnable(int kind, MutableState state, NavController navigator) {
        this.kind = kind;
        this.state = state;
        this.navigator = navigator;
    }

    @Override
    public final Object invoke(Object scopeArg) {
        LazyListScope scope = (LazyListScope) scopeArg;
        for (AccountSortOrder order : AccountSortOrder.values()) {
            // Only LAST_USE gets the last-use label; every other constant falls to the
            // alphabetical one.
            int label = order == AccountSortOrder.LAST_USE ? R.string.account_sort_last_use : R.string.account_sort_alphabetical;
            // The key is offset by the ordinal so each row's lambda has its own key, e.g. ordinal
            // 1 gives -1549380033.
            Function2 heading = ComposableLambdaKt.composableLambdaInstance(-1549380034 + order.ordinal(), true, (Function2) (c, f) -> {
                Composer composer = (Composer) c;
                TextComponents.caption(StringResources_androidKt.stringResource(label, composer, 0), null, 0L, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null, null, composer, 0, 0, 131070);
                return Unit.INSTANCE;
            });
            Function2 mark = ComposableLambdaKt.composableLambdaInstance(-1549380134 + order.ordinal(), true, (Function2) (c, f) -> {
                // The state is read inside composition, so the indicator follows later changes of
                // the chosen order.
                MiscUtils.selectionIndicator(this.state.getValue() == order, null, null, 0L, 0L, (Composer) c, 0);
                return Unit.INSTANCE;
            });
            Function0 onClick = () -> {
                // The order is written before popping, so it is already in the state when the
                // previous screen shows again.
                this.state.setValue(order);
                this.navigator.popBackStack();
                return Unit.INSTANCE;
            };
            // Each row is keyed by its order, which keeps row identity stable across
            // recompositions.
            scope.item(order, null, (Function3) ComposableLambdaKt.composableLambdaInstance(-1549380234 + order.ordinal(), true, (Function3) (item, c, f) -> {
                Composer composer = (Composer) c;
                int changed = (Integer) f;
                // When the changed flags mark the inputs as unchanged and the composer can skip,
                // the row is not rebuilt.
                if (composer.shouldExecute((changed & 0x11) != 16, changed & 1)) {
                    ListButton.ListButton(onClick, heading, null, false, null, null, mark, null, composer, 0, 0x15c);
                } else {
                    composer.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }));
        }
        return Unit.INSTANCE;
    }
}

/*
 * Builds the contents of the lazy column that lists servers and their accounts. invoke receives
 * the LazyListScope and first adds a fixed header slot. It then adds two button rows built by
 * LazyItemContent with ids 0 and 1. After that, for each server in the accounts state, it adds one
 * header item and one item per account returned by accountGrouper. The same selectionState,
 * searchQuery, expandedState and NavController are handed to every account row, so all rows read
 * and write shared state.
 */
package app.auth.ui;

import kotlin.Unit;

import app.navigation.NavController;

import app.server3.Server;

import app.auth.AccountRepository;
import app.session2.UserService;

import app.settings.ComposeLambda;

import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.State;
import androidx.compose.runtime.internal.ComposableLambdaKt;

import androidx.compose.foundation.lazy.LazyListScope;
import app.screen.TabItemContent;

import java.util.Iterator;
import java.util.List;
import kotlin.jvm.internal.Intrinsics;

public final class AccountsLazyColumn implements kotlin.jvm.functions.Function1 {
    public final AccountRepository accountGrouper;
    public final MutableState expandedState;
    public final UserService itemActions;
    public final State accounts;
    public final NavController onDismiss;
    public final MutableState searchQuery;
    public final MutableState selectionState;

    /**
     * Parameter order differs from field order: the second argument fills selectionState, the
     * sixth fills searchQuery and the seventh fills expandedState. Callers must keep this order.
     */
    public AccountsLazyColumn(AccountRepository accountGrouper, MutableState booleanState, NavController navController, State liveValueState, UserService userService, MutableState booleanState2, MutableState booleanState3) {
        this.accountGrouper = accountGrouper;
        this.selectionState = booleanState;
        this.onDismiss = navController;
        this.accounts = liveValueState;
        this.itemActions = userService;
        this.searchQuery = booleanState2;
        this.expandedState = booleanState3;
    }

    @Override
    public final Object invoke(Object obj) {
        LazyListScope loadProgressContinuation = (LazyListScope) obj;
        Intrinsics.checkNotNullParameter(loadProgressContinuation, "$this$LazyColumn");
        loadProgressContinuation.item(null, null, (kotlin.jvm.functions.Function3) ComposableSlots.homeItemSlot);
        MutableState booleanState = this.selectionState;
        NavController navController = this.onDismiss;
        // Both fixed rows get the same state and controller. Only the id (0 here, 1 below) selects
        // which button body and click action LazyItemContent uses.
        loadProgressContinuation.item(null, null, (kotlin.jvm.functions.Function3) ComposableLambdaKt.composableLambdaInstance(588068261, true, new LazyItemContent(0, booleanState, navController)));
        loadProgressContinuation.item(null, null, (kotlin.jvm.functions.Function3) ComposableLambdaKt.composableLambdaInstance(227608550, true, new LazyItemContent(1, booleanState, navController)));
        // The server list is read once from the accounts State at the start of each invocation,
        // and the loop walks that snapshot in list order.
        Iterator it = ((List) this.accounts.getValue()).iterator();
        while (it.hasNext()) {
            Server server = (Server) it.next();
            loadProgressContinuation.item(null, null, (kotlin.jvm.functions.Function3) ComposableLambdaKt.composableLambdaInstance(1149351632, true, new ComposeLambda(4, server)));
            // A server with no accounts still gets its header item from the line above, followed
            // by zero account items.
            List accountsFor = this.accountGrouper.accountsFor(server);
            String obj2 = server.id.toString();
            Intrinsics.checkNotNullExpressionValue(obj2, "toString(...)");
            // ListItemGetter with id 0 returns null for every index. The row count is
            // accountsFor.size(), so the indices run from 0 to size minus 1.
            loadProgressContinuation.items(accountsFor.size(), null, new ListItemGetter(accountsFor, 0), (kotlin.jvm.functions.Function4) ComposableLambdaKt.composableLambdaInstance(802480018, true, new TabItemContent(accountsFor, this.itemActions, server, booleanState, this.searchQuery, obj2, this.expandedState, navController)));
        }
        return Unit.INSTANCE;
    }
}

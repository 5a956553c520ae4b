package app.auth.ui;

import aj.a1_2;

import app.navigation.NavController;

import app.server3.Server;

import app.session2.AccountGrouper;
import app.session2.UserService;

import app.settings.ComposeLambda;

import app.compose.runtime.k2_2;
import app.compose.runtime.z4_2;

import app.metadata.z_2;

import java.util.Iterator;
import java.util.List;
import kotlin.jvm.internal.Intrinsics;

/**
 * Builds the accounts list from three fixed items, then a header for each server followed by one
 * item per account of that server.
 */
public final class AccountsLazyColumn implements uj.l_2 {
    public final AccountGrouper accountGrouper;
    public final k2_2 expandedState;
    public final UserService itemActions;
    public final z4_2 accounts;
    public final NavController onDismiss;
    public final k2_2 searchQuery;
    public final k2_2 selectionState;

    public AccountsLazyColumn(AccountGrouper accountGrouper, k2_2 booleanState, NavController navController, z4_2 liveValueState, UserService userService, k2_2 booleanState2, k2_2 booleanState3) {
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
        z_2 loadProgressContinuation = (z_2) obj;
        Intrinsics.checkNotNullParameter(loadProgressContinuation, "$this$LazyColumn");
        loadProgressContinuation.a(ComposableSlots.homeItemSlot);
        k2_2 booleanState = this.selectionState;
        NavController navController = this.onDismiss;
        loadProgressContinuation.a(new k1.e_2(new LazyItemContent(0, booleanState, navController), true, 588068261));
        loadProgressContinuation.a(new k1.e_2(new LazyItemContent(1, booleanState, navController), true, 227608550));
        // The server list is read once per call and servers appear in list order. An empty list
        // leaves only the three fixed items.
        Iterator it = ((List) this.accounts.getValue()).iterator();
        while (it.hasNext()) {
            Server server = (Server) it.next();
            loadProgressContinuation.a(new k1.e_2(new ComposeLambda(4, server), true, 1149351632));
            List accountsFor = this.accountGrouper.accountsFor(server);
            // Built once per server and shared by all of that server's account items.
            String obj2 = server.id.toString();
            Intrinsics.checkNotNullExpressionValue(obj2, "toString(...)");
            // The item count and the getter use the same accountsFor list, so the indices passed
            // to ListItemGetter stay within 0 to size-1.
            loadProgressContinuation.b(accountsFor.size(), new ListItemGetter(accountsFor, 0), new k1.e_2(new ScanProgress(accountsFor, this.itemActions, server, booleanState, this.searchQuery, obj2, this.expandedState, navController), true, 802480018));
        }
        return a1_2.a;
    }
}

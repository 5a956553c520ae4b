/*
 * Runs one of seven three-argument callbacks chosen by a branch number fixed at construction, and
 * each callback reads up to four captured values whose types depend on that branch. Branch 0
 * renders a route from the router's map, with a fallback route. Branch 1 builds a settings row
 * from account, server and user ids kept in preferences. Branch 2 lays out leading, stacked and
 * trailing slots, and branch 3 returns a selection modifier. Branch 4 hosts a preview call, branch
 * 5 forwards a menu item, and every other branch draws the diagnostic-log upload dialog. Branches
 * 1 and 3 and the default keep values in composer slots, so their call order must stay fixed.
 */
package app.navigation;

import api.f0_2;

import androidx.compose.foundation.layout.b0_2;
import androidx.compose.foundation.layout.l1_2;
import androidx.compose.foundation.layout.n1_2;
import androidx.compose.foundation.layout.s1_2;
import androidx.compose.foundation.layout.w1_2;
import androidx.compose.foundation.layout.z0_2;
import androidx.compose.foundation.layout.z_2;
import androidx.compose.ui.layout.c1_2;
import androidx.compose.ui.platform.a4_2;
import androidx.compose.ui.platform.d2_2;
import androidx.compose.ui.tooling.PreviewActivity;
import androidx.fragment.app.e0_2;

import auth.AuthPreferences;
import app.auth.AuthRepository2;

import app.screen.ComposeLambdaDispatch;
import app.screen.RowContents;
import app.screen.ToggleAction;

import app.server.ResolvedInput;
import app.server.ServerUser;

import app.settings3.CollectingState;
import app.settings3.ErrorState;
import app.settings3.IdleState;
import app.settings3.UploadState;
import app.settings3.UploadSuccessState;
import app.settings3.UploadViewModel;
import app.settings3.UploadingState;

import app.settings5.ClearDanmakuAction;
import app.settings5.DiagnosticLogScreens;

import app.sheet.PreferenceSync;

import app.ui.SettingsRows;

import app.media.internal.e1_2;
import app.media.internal.e3_2;
import app.media.internal.i2_2;
import app.media.internal.k2_2;
import app.media.internal.q0_2;
import app.media.internal.v_2;
import app.media.internal.z4_2;

import app.text.saver.x0_2;

import app.listeners.c0_2;

import java.util.Iterator;
import java.util.List;
import java.util.Map;

import m0.w0_2;

import org.jellyfin.sdk.model.serializer.UUIDSerializerKt;

import r2.h0_2;

import y1.b1_2;

import zi.y0_2;
import kotlin.jvm.internal.Intrinsics;

/**
 * Every field except branch is stored untyped and cast inside t according to branch. A constructor
 * call must therefore supply the objects that branch casts to, in the order that branch reads
 * them. A mismatch only fails, with ClassCastException, when t runs.
 */
public final class ScreenLambda implements tj.q_2 {
    /**
     * Selects the switch case in t. The values 0 to 5 each pick their own case, and any other
     * value, negatives included, falls through to the default upload-dialog case.
     */
    public final int branch;
    /**
     * Captured values whose roles depend on branch. In branch 0 they are the entry, the router,
     * the fallback route and the content callback. In branch 4, captured3 holds the class name and
     * captured1 the method name.
     */
    public final Object captured1;
    public final Object captured2;
    public final Object captured3;
    public final Object captured4;

    /**
     * General constructor that does no checks. Nulls or wrong types are only found later, when t
     * casts or dereferences them.
     */
    public ScreenLambda(Object captured1, Object captured2, Object captured3, Object captured4, int branch) {
        this.branch = branch;
        this.captured1 = captured1;
        this.captured2 = captured2;
        this.captured3 = captured3;
        this.captured4 = captured4;
    }

    @Override
    public final Object t(Object arg1, Object arg2, Object arg3) {
        int branch = this.branch;
        // Shared values read once before the switch. columnAlignment is used by branch 2 and the
        // default, and modifier by branches 3, 4 and the default. empty is the marker a fresh slot
        // holds, and unit is the usual return value.
        r1.f_2 columnAlignment = r1.c_2.m;
        r1.s_2 modifier = r1.s_2.a;
        b1.f_2 empty = b1.u_2.a;
        y0_2 unit = y0_2.a;
        switch (branch) {
            case 0:
                {
                    // Branch 0 looks up the captured entry's route in the router's routes map and
                    // renders it through entryContent, passing changedFlags 48 to each call.
                    NavEntry navEntry = (NavEntry) this.captured1;
                    NavRouter navRouter = (NavRouter) this.captured2;
                    String fallbackRoute = (String) this.captured3;
                    tj.r_2 entryContent = (tj.r_2) this.captured4;
                    NavEntry entry = (NavEntry) arg1;
                    v_2 composer = (v_2) arg2;
                    ((Integer) arg3).getClass();
                    Integer changedFlags = 48;
                    // The argument is only null-checked. The route and arguments used below come
                    // from the captured navEntry.
                    Intrinsics.checkNotNullParameter(entry, "it");
                    String route = navEntry.route;
                    Intrinsics.checkNotNullParameter(route, "route");
                    Map routes = navRouter.routes;
                    // A route missing from the map and a route mapped to null both lead to the
                    // fallback path.
                    tj.q_2 content = (tj.q_2) routes.get(route);
                    if (content == null) {
                        // The entry's route is not registered, so the fallback route is shown instead.
                        composer.P(993985447);
                        Intrinsics.checkNotNullParameter(fallbackRoute, "route");
                        tj.q_2 fallbackContent = (tj.q_2) routes.get(fallbackRoute);
                        if (fallbackContent == null) {
                            // Example: an unknown route "a" with a fallback "b" that is also
                            // missing gives the message "Unknown route a, fallback b is invalid".
                            // A fallback that is present never throws here.
                            throw new IllegalStateException(("Unknown route " + route + ", fallback " + fallbackRoute + " is invalid")
                                    .toString());
                        }
                        Map arguments = navEntry.arguments;
                        // The fallback entry keeps the original arguments map but swaps in the
                        // fallback route, so route "a" with {id=1} becomes route "b" with {id=1}.
                        NavEntry fallbackEntry = new NavEntry(fallbackRoute, arguments);
                        // The fallback content is wrapped by k1.f_2.e with its own key and a
                        // ScreenContentLambda of kind 0, then handed to entryContent together with
                        // the fallback entry.
                        entryContent.w(fallbackEntry, k1.f_2.e(-636868461, new ScreenContentLambda(fallbackContent, fallbackEntry, 0), composer), composer, changedFlags);
                        composer.G();
                    } else {
                        // On the normal path the registered content is wrapped with kind 1 and
                        // rendered for the captured entry itself. This path opens with a P key
                        // different from the fallback path.
                        composer.P(994246374);
                        entryContent.w(navEntry, k1.f_2.e(99655210, new ScreenContentLambda(content, navEntry, 1), composer), composer, changedFlags);
                        composer.G();
                    }
                    return unit;
                }
            case 1:
                {
                    // Branch 1 reads the account, server id and user id from preferences and
                    // mirrors each into state. It then resolves the stored server and user, and
                    // renders a row whose click action is a NavigateAction.
                    androidx.media3.session.legacy.n_2 preferences = (AuthPreferences) this.captured1;
                    NavRouter navRouter = (NavRouter) this.captured2;
                    z4_2 serversState = (z4_2) this.captured3;
                    AuthRepository2 authRepository = (AuthRepository2) this.captured4;
                    f0.d_2 itemScope = (f0.d_2) arg1;
                    v_2 composer = (v_2) arg2;
                    int changed = (Integer) arg3;
                    Intrinsics.checkNotNullParameter(itemScope, "$this$item");
                    // The body runs only when F accepts the low bit of changed and the test that
                    // bits 0x11 are not exactly 16. For example, changed 16 makes the second
                    // argument false and changed 17 makes it true. Otherwise y() is called and
                    // nothing is read.
                    if (composer.F(changed & 1, (changed & 0x11) != 16)) {
                        ob.a_2 accountKey = AuthPreferences.accountKey;
                        // Each of the three preference values uses the same two-slot pattern.
                        // First, a state is created from the stored value only while its slot is
                        // empty. Second, a PreferenceSync is rebuilt when preferences or the key
                        // changes, then passed to e1_2.d with the current value. The account uses
                        // kind 1; the two ids use kind 0.
                        Object accountSlot = composer.h();
                        if (accountSlot == empty) {
                            accountSlot = b1.m_2.o(preferences.w(accountKey));
                            composer.H(accountSlot);
                        }
                        k2_2 accountState = (k2_2) accountSlot;
                        Object accountValue = accountState.getValue();
                        // The non-short-circuit | makes both n() checks run on every call, so the
                        // composer sees the same sequence of calls whether or not the first key
                        // changed.
                        boolean accountKeysChanged = composer.n(preferences) | composer.n(accountKey);
                        Object accountSync = composer.h();
                        if (accountKeysChanged || accountSync == empty) {
                            accountSync = new PreferenceSync(preferences, accountKey, accountState, null, 1);
                            composer.H(accountSync);
                        }
                        e1_2.d(composer, accountValue, (tj.p_2) accountSync);
                        ob.a_2 serverIdKey = AuthPreferences.serverIdKey;
                        Object serverIdSlot = composer.h();
                        if (serverIdSlot == empty) {
                            serverIdSlot = b1.m_2.o(preferences.H(serverIdKey));
                            composer.H(serverIdSlot);
                        }
                        k2_2 serverIdState = (k2_2) serverIdSlot;
                        Object serverIdValue = serverIdState.getValue();
                        boolean serverIdKeysChanged = composer.n(preferences) | composer.n(serverIdKey);
                        Object serverIdSync = composer.h();
                        if (serverIdKeysChanged || serverIdSync == empty) {
                            PreferenceSync sync = new PreferenceSync(preferences, serverIdKey, serverIdState, null, 0);
                            composer.H(sync);
                            serverIdSync = sync;
                        }
                        e1_2.d(composer, serverIdValue, (tj.p_2) serverIdSync);
                        ob.a_2 userIdKey = AuthPreferences.userIdKey;
                        Object userIdSlot = composer.h();
                        if (userIdSlot == empty) {
                            userIdSlot = b1.m_2.o(preferences.H(userIdKey));
                            composer.H(userIdSlot);
                        }
                        k2_2 userIdState = (k2_2) userIdSlot;
                        Object userIdValue = userIdState.getValue();
                        boolean userIdKeysChanged = composer.n(preferences) | composer.n(userIdKey);
                        Object userIdSync = composer.h();
                        if (userIdKeysChanged || userIdSync == empty) {
                            PreferenceSync sync = new PreferenceSync(preferences, userIdKey, userIdState, null, 0);
                            composer.H(sync);
                            userIdSync = sync;
                        }
                        e1_2.d(composer, userIdValue, (tj.p_2) userIdSync);
                        // The selected server is recomputed only when the server list or the
                        // stored server id changes. Otherwise the cached ResolvedInput, which may
                        // be null, is reused.
                        List servers = (List) serversState.getValue();
                        String serverId = (String) serverIdState.getValue();
                        boolean serversChanged = composer.O(servers) | composer.O(serverId);
                        Object serverSlot = composer.h();
                        if (serversChanged || serverSlot == empty) {
                            // Linear search for the first server whose id equals the stored server
                            // id passed through toUUIDOrNull. The conversion runs once per
                            // candidate, and an exhausted list leaves candidate null.
                            Iterator iterator = ((List) serversState.getValue()).iterator();
                            Object candidate;
                            do {
                                if (!iterator.hasNext()) {
                                    candidate = null;
                                    break;
                                }
                                candidate = iterator.next();
                            } while (!Intrinsics.areEqual(((ResolvedInput) candidate).id, UUIDSerializerKt.toUUIDOrNull((String) serverIdState.getValue())));
                            serverSlot = (ResolvedInput) candidate;
                            composer.H(serverSlot);
                        }
                        ResolvedInput selectedServer = (ResolvedInput) serverSlot;
                        // The user lookup is keyed on both the selected server and the user id.
                        // With no selected server, getUsers is never called and the user is null.
                        String userId = (String) userIdState.getValue();
                        boolean serverChanged = composer.O(selectedServer);
                        boolean userChanged = composer.O(userId) | serverChanged;
                        Object userSlot = composer.h();
                        if (userChanged || userSlot == empty) {
                            Iterable users;
                            if (selectedServer != null) {
                                users = authRepository.getUsers(selectedServer);
                            } else {
                                users = null;
                            }
                            ServerUser match;
                            if (users != null) {
                                // First-match search over the server's users. continue skips ids
                                // that do not match, and both a match and exhaustion reach the
                                // single break below.
                                Iterator iterator = users.iterator();
                                while (true) {
                                    Object candidate;
                                    if (iterator.hasNext()) {
                                        candidate = iterator.next();
                                        if (!Intrinsics.areEqual(((ServerUser) candidate).id,
                                                UUIDSerializerKt.toUUIDOrNull((String) userIdState.getValue()))) {
                                            continue;
                                        }
                                    } else {
                                        candidate = null;
                                    }
                                    match = (ServerUser) candidate;
                                    break;
                                }
                            } else {
                                match = null;
                            }
                            // The match is stored even when it is null, so a user that was not
                            // found stays cached until one of the two keys changes.
                            composer.H(match);
                            userSlot = match;
                        }
                        ServerUser selectedUser = (ServerUser) userSlot;
                        boolean routerChanged = composer.n(navRouter);
                        Object onClick = composer.h();
                        if (routerChanged || onClick == empty) {
                            // The click action captures only the router and is rebuilt when the
                            // router changes. Kind 2 is passed to NavigateAction.
                            onClick = new NavigateAction(navRouter, 2);
                            composer.H(onClick);
                        }
                        // The row's content lambda receives the selected user, which may be null,
                        // and the account state object rather than its current value.
                        SettingsRows.row((tj.a_2) onClick, RowContents.continuingLabel, null, false, null,
                                k1.f_2.e(1750226506, new ComposeLambdaDispatch(0, selectedUser, accountState), composer), null, null, composer, 1572912, 444);
                    } else {
                        composer.y();
                    }
                    return unit;
                }
            case 2:
                {
                    // Branch 2 lays out a row holding the leading content, a column of the primary
                    // and secondary slots, and a box for the trailing slot. Each node is opened
                    // here and closed by M() in reverse order.
                    k1.e_2 leading = (k1.e_2) this.captured1;
                    k1.e_2 primaryContent = (k1.e_2) this.captured2;
                    k1.e_2 secondaryContent = (k1.e_2) this.captured3;
                    k1.e_2 trailing = (k1.e_2) this.captured4;
                    androidx.compose.foundation.layout.v_2 buttonScope = (androidx.compose.foundation.layout.v_2) arg1;
                    v_2 composer = (v_2) arg2;
                    int changed = (Integer) arg3;
                    Intrinsics.checkNotNullParameter(buttonScope, "$this$ButtonBase");
                    if (composer.F(changed & 1, (changed & 0x11) != 16)) {
                        float spacing = 8;
                        androidx.compose.foundation.layout.h_2 arrangement = androidx.compose.foundation.layout.j_2.g(spacing);
                        // The row modifier is built from s1_2.c with 16 and the same 8 that sets
                        // the arrangement's spacing.
                        r1.t_2 rowModifier = androidx.compose.foundation.layout.l_2.k(s1_2.c, 16, spacing);
                        n1_2 rowPolicy = l1_2.a(arrangement, r1.c_2.k, composer, 54);
                        // Every node in this file repeats one sequence: compute the policy, the
                        // hash of z(), the locals and the materialized modifier. It stops through
                        // b1.m_2.m() when x() is null, then calls u(). It takes N(nodeFactory)
                        // when p() is true and E() otherwise. Finally it sets the policy, locals
                        // and hash, applies the hash, and sets the modifier, in that order.
                        int rowHash = Long.hashCode(composer.z());
                        e3_2 rowLocals = composer.C();
                        r1.t_2 rowMaterialized = rb.a_2.H(composer, rowModifier);
                        r2.l_2.t.getClass();
                        h0_2 nodeFactory = r2.k.b;
                        if (composer.x() == null) {
                            b1.m_2.m();
                            throw null;
                        }
                        composer.u();
                        if (composer.p()) {
                            composer.N(nodeFactory);
                        } else {
                            composer.E();
                        }
                        r2.j_2 setMeasurePolicy = r2.k.f;
                        b1.m_2.s(composer, rowPolicy, setMeasurePolicy);
                        r2.j_2 setLocals = r2.k.e;
                        b1.m_2.s(composer, rowLocals, setLocals);
                        Integer rowHashBoxed = rowHash;
                        r2.j_2 setHash = r2.k.h;
                        b1.m_2.l(composer, rowHashBoxed, setHash);
                        r2.g_2 applyHash = r2.k.i;
                        b1.m_2.p(composer, applyHash);
                        r2.j_2 setModifier = r2.k.c;
                        b1.m_2.s(composer, rowMaterialized, setModifier);
                        leading.C(composer, 0);
                        // The weight literal is 1.0, so this guard never reaches e0.a_2.a. A
                        // weight of zero or less would reach it.
                        if (!(1.0F > 0.0)) {
                            e0.a_2.a("invalid weight; must be greater than zero");
                        }
                        r1.t_2 columnModifier = s1_2.b(new z0_2(1.0F, true), 1.0F);
                        b0_2 columnPolicy = z_2.a(androidx.compose.foundation.layout.j_2.e, columnAlignment, composer, 6);
                        int columnHash = Long.hashCode(composer.z());
                        e3_2 columnLocals = composer.C();
                        r1.t_2 columnMaterialized = rb.a_2.H(composer, columnModifier);
                        if (composer.x() == null) {
                            b1.m_2.m();
                            throw null;
                        }
                        composer.u();
                        if (composer.p()) {
                            composer.N(nodeFactory);
                        } else {
                            composer.E();
                        }
                        b1.m_2.s(composer, columnPolicy, setMeasurePolicy);
                        b1.m_2.s(composer, columnLocals, setLocals);
                        b1.m_2.l(composer, columnHash, setHash);
                        b1.m_2.p(composer, applyHash);
                        b1.m_2.s(composer, columnMaterialized, setModifier);
                        // Both text slots start from the current value of localTextStyle and only
                        // replace the size: 14 for the primary slot and 12 for the secondary slot.
                        // The trailing slot below also uses 12.
                        q0_2 localTextStyle = ie.i_2.a;
                        ie.i_2.a(x0_2.a((x0_2) composer.d(localTextStyle), 0L, mh.c_2.z(14), null, null, 0L, 0L, 16777213),
                                k1.f_2.e(1723904147, new c0_2(primaryContent, 0), composer), composer, 48);
                        ie.i_2.a(x0_2.a((x0_2) composer.d(localTextStyle), 0L, mh.c_2.z(12), null, null, 0L, 0L, 16777213),
                                k1.f_2.e(-1731956548, new c0_2(secondaryContent, 1), composer), composer, 48);
                        // Closes the column before the trailing box opens, so the box is a sibling
                        // of the column inside the row, not a child of it.
                        composer.M();
                        w1_2 trailingModifier = new w1_2(r1.c_2.l);
                        c1_2 boxPolicy = androidx.compose.foundation.layout.s_2.d(r1.c_2.a, false);
                        int boxHash = Long.hashCode(composer.z());
                        e3_2 boxLocals = composer.C();
                        r1.t_2 boxMaterialized = rb.a_2.H(composer, trailingModifier);
                        if (composer.x() == null) {
                            b1.m_2.m();
                            throw null;
                        }
                        composer.u();
                        if (composer.p()) {
                            composer.N(nodeFactory);
                        } else {
                            composer.E();
                        }
                        b1.m_2.s(composer, boxPolicy, setMeasurePolicy);
                        b1.m_2.s(composer, boxLocals, setLocals);
                        b1.m_2.l(composer, boxHash, setHash);
                        b1.m_2.p(composer, applyHash);
                        b1.m_2.s(composer, boxMaterialized, setModifier);
                        ie.i_2.a(x0_2.a((x0_2) composer.d(localTextStyle), 0L, mh.c_2.z(12), null, null, 0L, 0L, 16777213),
                                k1.f_2.e(1344834115, new c0_2(trailing, 2), composer), composer, 48);
                        // The first M() closes the trailing box and the second closes the row
                        // opened at the start of this branch. Three openings match three closings.
                        composer.M();
                        composer.M();
                    } else {
                        composer.y();
                    }
                    return unit;
                }
            case 3:
                {
                    // Branch 3 returns a modifier instead of unit. It is either baseModifier
                    // extended by a layout block or the shared modifier constant.
                    b1_2 handleColor = (b1_2) this.captured1;
                    w0_2 selectionManager = (w0_2) this.captured2;
                    f3.c0_2 textFieldValue = (f3.c0_2) this.captured3;
                    long selection = textFieldValue.b;
                    f3.v_2 offsetMapping = (f3.v_2) this.captured4;
                    r1.t_2 baseModifier = (r1.t_2) arg1;
                    v_2 composer = (v_2) arg2;
                    ((Integer) arg3).getClass();
                    composer.P(-84507373);
                    // The state object is rebuilt whenever the boolean read from d2_2.w differs
                    // from the last call, as reported by e(). Otherwise the same w0.k instance is
                    // kept.
                    boolean localFlag = (Boolean) composer.d(d2_2.w);
                    boolean flagChanged = composer.e(localFlag);
                    Object stateSlot = composer.h();
                    if (flagChanged || stateSlot == empty) {
                        stateSlot = new w0.k(localFlag);
                        composer.H(stateSlot);
                    }
                    w0.k state = (w0.k) stateSlot;
                    // 16 is the value of an unspecified color.
                    int hasColor = handleColor.a == 16L ? 0 : 1;
                    r1.t_2 result;
                    // All four tests must pass, the last being hasColor. If any fails, the else
                    // path returns the shared modifier constant and baseModifier is not used.
                    if (((a4_2) composer.d(d2_2.t)).a() && selectionManager.b() && b3.w0_2.c(selection) && hasColor != 0) {
                        composer.P(-707487962);
                        b3.g_2 text = textFieldValue.a;
                        b3.w0_2 range = new b3.w0_2(selection);
                        boolean stateChanged = composer.n(state);
                        Object effect = composer.h();
                        if (stateChanged || effect == empty) {
                            // The effect captures only state and is rebuilt when state is a new
                            // instance. It is passed to e1_2.f with the current text and a range
                            // that wraps selection.
                            effect = new f0_2(state, null, 28);
                            composer.H(effect);
                        }
                        e1_2.f(text, range, (tj.p_2) effect, composer);
                        // Five keys guard the layout block: a change in state, offset mapping,
                        // text value, selection manager or handle color rebuilds it. The block
                        // then extends baseModifier through v1.j_2.e.
                        boolean keysChanged = composer.n(state) | composer.n(offsetMapping) | composer.O(textFieldValue) | composer.n(selectionManager) | composer.O(handleColor);
                        Object layoutBlock = composer.h();
                        if (keysChanged || layoutBlock == empty) {
                            b0.n1_2 block = new b0.n1_2(state, offsetMapping, textFieldValue, selectionManager, handleColor, 4);
                            composer.H(block);
                            layoutBlock = block;
                        }
                        result = v1.j_2.e(baseModifier, (tj.l_2) layoutBlock);
                        composer.G();
                    } else {
                        composer.P(-705473241);
                        composer.G();
                        result = modifier;
                    }
                    // Closes the group opened at the start of this branch once either inner group
                    // has closed, so P and G stay balanced on both paths.
                    composer.G();
                    return result;
                }
            case 4:
                {
                    // Branch 4 places one call to m3.a_2.c inside a box whose modifier is built
                    // from the padding argument and the shared modifier.
                    String composableClass = (String) this.captured3;
                    String composableMethod = (String) this.captured1;
                    Object[] previewParameters = (Object[]) this.captured2;
                    i2_2 parameterIndex = (i2_2) this.captured4;
                    androidx.compose.foundation.layout.e1_2 padding = (androidx.compose.foundation.layout.e1_2) arg1;
                    v_2 composer = (v_2) arg2;
                    int changed = (Integer) arg3;
                    int unusedField = PreviewActivity.V;
                    // When neither bit of 6 is set, the padding's flag is folded in: 4 if
                    // O(padding) is true, otherwise 2. For example, changed 0 with O false becomes
                    // 2, and 2 & 0x13 is 2, not 18, so F receives true.
                    if ((changed & 6) == 0) {
                        changed |= composer.O(padding) ? 4 : 2;
                    }
                    if (composer.F(changed & 1, (changed & 0x13) != 18)) {
                        r1.t_2 paddedModifier = androidx.compose.foundation.layout.l_2.i(modifier, padding);
                        c1_2 boxPolicy = androidx.compose.foundation.layout.s_2.d(r1.c_2.a, false);
                        int boxHash = Long.hashCode(composer.z());
                        e3_2 boxLocals = composer.C();
                        r1.t_2 boxMaterialized = rb.a_2.H(composer, paddedModifier);
                        r2.l_2.t.getClass();
                        h0_2 nodeFactory = r2.k.b;
                        if (composer.x() == null) {
                            b1.m_2.m();
                            throw null;
                        }
                        composer.u();
                        if (composer.p()) {
                            composer.N(nodeFactory);
                        } else {
                            composer.E();
                        }
                        b1.m_2.s(composer, boxPolicy, r2.k.f);
                        b1.m_2.s(composer, boxLocals, r2.k.e);
                        b1.m_2.l(composer, boxHash, r2.k.h);
                        b1.m_2.p(composer, r2.k.i);
                        b1.m_2.s(composer, boxMaterialized, r2.k.c);
                        // The preview parameter is picked by the index's g() value. An index
                        // outside the array throws ArrayIndexOutOfBoundsException.
                        m3.a_2.c(composableClass, composableMethod, composer, previewParameters[parameterIndex.g()]);
                        composer.M();
                    } else {
                        composer.y();
                    }
                    return unit;
                }
            case 5:
                {
                    // Branch 5 computes the label text and forwards it, with the item scope, icon
                    // and click action, to z.b_2.a.H with enabled fixed to true.
                    tj.p_2 label = (tj.p_2) this.captured1;
                    z.d_2 menuScope = (z.d_2) this.captured2;
                    tj.q_2 icon = (tj.q_2) this.captured3;
                    tj.a_2 onClick = (tj.a_2) this.captured4;
                    z.c_2 itemScope = (z.c_2) arg1;
                    v_2 composer = (v_2) arg2;
                    int changed = (Integer) arg3;
                    // Same folding as in branch 4, applied to itemScope: 4 when O(itemScope) is
                    // true, otherwise 2, and only when neither bit of 6 is already set.
                    if ((changed & 6) == 0) {
                        changed |= composer.O(itemScope) ? 4 : 2;
                    }
                    if (composer.F(changed & 1, (changed & 0x13) != 18)) {
                        // The label is produced by calling it with the composer. Text that X0
                        // reports as blank leads to d0.b_2.c with the message.
                        String text = (String) label.C(composer, 0);
                        if (kotlin.text.t_2.X0(text)) {
                            d0.b_2.c("Label must not be blank");
                        }
                        // getClass only forces menuScope to be non-null; the scope is not passed
                        // on.
                        menuScope.getClass();
                        Boolean enabled = Boolean.TRUE;
                        // Shifts changed left by 9 and keeps bits 10 to 12. For example, changed 6
                        // gives 3072, or 0xC00, which survives the 0x1c00 mask, while bits shifted
                        // above bit 12 are dropped.
                        Integer itemChanged = changed << 9 & 0x1c00;
                        z.b_2.a.H(text, enabled, itemScope, icon, onClick, composer, itemChanged);
                    } else {
                        composer.y();
                    }
                    return unit;
                }
            default:
                {
                    // The default case serves every branch value other than 0 to 5 and draws the
                    // diagnostic-log dialog.
                    UploadViewModel viewModel = (UploadViewModel) this.captured1;
                    z4_2 uploadState = (z4_2) this.captured2;
                    k2_2 confirming = (k2_2) this.captured3;
                    tj.a_2 onClose = (tj.a_2) this.captured4;
                    androidx.compose.foundation.layout.v_2 dialogScope = (androidx.compose.foundation.layout.v_2) arg1;
                    v_2 composer = (v_2) arg2;
                    int changed = (Integer) arg3;
                    Intrinsics.checkNotNullParameter(dialogScope, "$this$SettingsDialog");
                    if (composer.F(changed & 1, (changed & 0x11) != 16)) {
                        // The dialog is a column holding a title, a description, a weighted box
                        // with content for the current upload state, a privacy notice and a footer
                        // row with the close button. Its modifier is built from s1_2.c with 20.
                        r1.t_2 contentModifier = androidx.compose.foundation.layout.l_2.j(s1_2.c, 20);
                        float spacing = 12;
                        b0_2 columnPolicy = z_2.a(androidx.compose.foundation.layout.j_2.g(spacing), columnAlignment, composer, 6);
                        int columnHash = Long.hashCode(composer.z());
                        e3_2 columnLocals = composer.C();
                        r1.t_2 columnMaterialized = rb.a_2.H(composer, contentModifier);
                        r2.l_2.t.getClass();
                        h0_2 nodeFactory = r2.k.b;
                        if (composer.x() == null) {
                            b1.m_2.m();
                            throw null;
                        }
                        composer.u();
                        if (composer.p()) {
                            composer.N(nodeFactory);
                        } else {
                            composer.E();
                        }
                        r2.j_2 setMeasurePolicy = r2.k.f;
                        b1.m_2.s(composer, columnPolicy, setMeasurePolicy);
                        r2.j_2 setLocals = r2.k.e;
                        b1.m_2.s(composer, columnLocals, setLocals);
                        Integer columnHashBoxed = columnHash;
                        r2.j_2 setHash = r2.k.h;
                        b1.m_2.l(composer, columnHashBoxed, setHash);
                        r2.g_2 applyHash = r2.k.i;
                        b1.m_2.p(composer, applyHash);
                        r2.j_2 setModifier = r2.k.c;
                        b1.m_2.s(composer, columnMaterialized, setModifier);
                        // The title and description differ in size, 24 and 16, and only the title
                        // also passes e3.z_2.I.
                        ie.i_2.b(x6.c_2.g0(com.garretec.tv.R.string.diagnostic_log_title, composer), null, y1.u_2.e,
                                mh.c_2.z(24), e3.z_2.I, null, 0L, null, 0L, 0, false, 0, 0, null, null, composer, 200064, 0,
                                131026);
                        ie.i_2.b(x6.c_2.g0(com.garretec.tv.R.string.diagnostic_log_description, composer), null, y1.u_2.d,
                                mh.c_2.z(16), null, null, 0L, null, 0L, 0, false, 0, 0, null, null, composer, 3456, 0,
                                131058);
                        if (!(1.0F > 0.0)) {
                            e0.a_2.a("invalid weight; must be greater than zero");
                        }
                        r1.t_2 boxModifier = s1_2.c(new z0_2(1.0F, true), 1.0F);
                        c1_2 boxPolicy = androidx.compose.foundation.layout.s_2.d(r1.c_2.e, false);
                        int boxHash = Long.hashCode(composer.z());
                        e3_2 boxLocals = composer.C();
                        r1.t_2 boxMaterialized = rb.a_2.H(composer, boxModifier);
                        if (composer.x() == null) {
                            b1.m_2.m();
                            throw null;
                        }
                        composer.u();
                        if (composer.p()) {
                            composer.N(nodeFactory);
                        } else {
                            composer.E();
                        }
                        b1.m_2.s(composer, boxPolicy, setMeasurePolicy);
                        b1.m_2.s(composer, boxLocals, setLocals);
                        b1.m_2.l(composer, boxHash, setHash);
                        b1.m_2.p(composer, applyHash);
                        b1.m_2.s(composer, boxMaterialized, setModifier);
                        // Dispatch on the current upload state. Idle, Collecting and Uploading are
                        // matched by equality with their single instances, and UploadSuccess and
                        // Error by type. Each case sits in its own P/G pair with a distinct key.
                        UploadState state = (UploadState) uploadState.getValue();
                        if (Intrinsics.areEqual(state, IdleState.INSTANCE)) {
                            composer.P(1528328181);
                            // While confirming holds true the confirmation dialog is shown;
                            // otherwise the ready content is shown with a start action built from
                            // confirming.
                            if ((Boolean) confirming.getValue()) {
                                composer.P(1528348982);
                                boolean viewModelChanged = composer.n(viewModel);
                                Object confirmSlot = composer.h();
                                if (viewModelChanged || confirmSlot == empty) {
                                    // The confirm action is rebuilt when viewModel changes. The
                                    // dismiss action below captures only confirming and is created
                                    // only while its slot is empty, since no key is checked for
                                    // it.
                                    confirmSlot = new ClearDanmakuAction(viewModel, confirming, 0);
                                    composer.H(confirmSlot);
                                }
                                tj.a_2 onConfirm = (tj.a_2) confirmSlot;
                                Object dismissSlot = composer.h();
                                if (dismissSlot == empty) {
                                    dismissSlot = new ToggleAction(confirming, 12);
                                    composer.H(dismissSlot);
                                }
                                DiagnosticLogScreens.ConfirmDialog(onConfirm, (tj.a_2) dismissSlot, composer, 48);
                                composer.G();
                            } else {
                                composer.P(1528528813);
                                // The start action, like dismiss, is created once and then reused,
                                // because only emptiness is checked.
                                Object startSlot = composer.h();
                                if (startSlot == empty) {
                                    startSlot = new ToggleAction(confirming, 13);
                                    composer.H(startSlot);
                                }
                                DiagnosticLogScreens.ReadyContent((tj.a_2) startSlot, composer, 6);
                                composer.G();
                            }
                            composer.G();
                        } else if (Intrinsics.areEqual(state, CollectingState.INSTANCE)) {
                            composer.P(49311032);
                            DiagnosticLogScreens.SectionTitle(x6.c_2.g0(com.garretec.tv.R.string.diagnostic_log_progress_collecting, composer), composer, 0);
                            composer.G();
                        } else if (Intrinsics.areEqual(state, UploadingState.INSTANCE)) {
                            composer.P(49315511);
                            DiagnosticLogScreens.SectionTitle(x6.c_2.g0(com.garretec.tv.R.string.diagnostic_log_progress_uploading, composer), composer, 0);
                            composer.G();
                        } else if (state instanceof UploadSuccessState) {
                            composer.P(49320130);
                            DiagnosticLogScreens.SuccessContent(((UploadSuccessState) state).fileName, composer, 0);
                            composer.G();
                        } else {
                            // A state outside the five known ones opens and closes its own group
                            // before throwing e0_2, so groups stay balanced up to the throw.
                            if (!(state instanceof ErrorState)) {
                                composer.P(49299384);
                                composer.G();
                                throw new e0_2();
                            }
                            composer.P(49322938);
                            String message = ((ErrorState) state).message;
                            boolean viewModelChanged = composer.n(viewModel);
                            Object retrySlot = composer.h();
                            if (viewModelChanged || retrySlot == empty) {
                                // Retry uses ClearDanmakuAction kind 1, with the same viewModel
                                // key and confirming state as the confirm action, and is shown
                                // alongside the error message.
                                retrySlot = new ClearDanmakuAction(viewModel, confirming, 1);
                                composer.H(retrySlot);
                            }
                            DiagnosticLogScreens.ErrorContent(message, (tj.a_2) retrySlot, composer, 0);
                            composer.G();
                        }
                        // Closes the weighted box so that the notice and footer follow it inside
                        // the column.
                        composer.M();
                        ie.i_2.b(x6.c_2.g0(com.garretec.tv.R.string.diagnostic_log_privacy_notice, composer), null,
                                y1.c0_2.d(4288585374L), mh.c_2.z(14), null, null, 0L, null, mh.c_2.z(20), 0, false, 0,
                                0, null, null, composer, 3456, 6, 130034);
                        // The footer row reuses the 12 spacing and the shared modifier. Its M()
                        // comes first in the final pair, and the column's M() comes last.
                        r1.t_2 footerModifier = s1_2.c(modifier, 1.0F);
                        n1_2 footerPolicy = l1_2.a(androidx.compose.foundation.layout.j_2.g(spacing), r1.c_2.j, composer, 6);
                        int footerHash = Long.hashCode(composer.z());
                        e3_2 footerLocals = composer.C();
                        r1.t_2 footerMaterialized = rb.a_2.H(composer, footerModifier);
                        if (composer.x() == null) {
                            b1.m_2.m();
                            throw null;
                        }
                        composer.u();
                        if (composer.p()) {
                            composer.N(nodeFactory);
                        } else {
                            composer.E();
                        }
                        b1.m_2.s(composer, footerPolicy, setMeasurePolicy);
                        b1.m_2.s(composer, footerLocals, setLocals);
                        b1.m_2.l(composer, footerHash, setHash);
                        b1.m_2.p(composer, applyHash);
                        b1.m_2.s(composer, footerMaterialized, setModifier);
                        DiagnosticLogScreens.ActionButton(x6.c_2.g0(com.garretec.tv.R.string.diagnostic_log_close, composer), null, onClose, composer, 48);
                        composer.M();
                        composer.M();
                    } else {
                        composer.y();
                    }
                    return unit;
                }
        }
    }

    /**
     * Fixes branch 4. captured3 takes the class name and captured1 the method name, matching the
     * reads in case 4; swapping them would hand the two strings to m3.a_2.c in the wrong order.
     */
    public ScreenLambda(String composableClass, String composableMethod, Object[] previewParameters, i2_2 parameterIndex) {
        this.branch = 4;
        this.captured3 = composableClass;
        this.captured1 = composableMethod;
        this.captured2 = previewParameters;
        this.captured4 = parameterIndex;
    }

    /**
     * Fixes branch 5, storing the label, menu scope, icon and click action in captured1 to
     * captured4 in that order, as case 5 reads them.
     */
    public ScreenLambda(tj.p_2 label, z.d_2 menuScope, tj.q_2 icon, tj.a_2 onClick) {
        this.branch = 5;
        this.captured1 = label;
        this.captured2 = menuScope;
        this.captured3 = icon;
        this.captured4 = onClick;
    }
}

package app.settings;


import app.auth4.AuthPreferences;
import app.detail.ButtonContentLambda;
import app.diagnostics.Collecting;
import app.diagnostics.DiagnosticLogViewModel;
import app.diagnostics.DiagnosticState;
import app.diagnostics.Failed;
import app.diagnostics.Idle;
import app.diagnostics.Uploaded;
import app.diagnostics.Uploading;
import app.identity.PreferenceKey;
import app.navigation.NavController;
import app.navigation.RouteContentLambda;
import app.navigation.RouteContext;
import app.server3.LinkTarget;
import app.server3.Server;
import app.session.SessionRepository;
import app.sync.SettingFlowCollector;
import app.ui.button.ListButton;
import app.ui.icons.AppIcons;

import app.compose.runtime.e3_2;
import app.compose.runtime.z4_2;

import java.util.Iterator;
import java.util.List;

import kotlin.NoWhenBranchMatchedException;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.functions.Function4;
import kotlin.jvm.internal.Intrinsics;

import org.jellyfin.sdk.model.serializer.UUIDSerializerKt;

/**
 * One Function3 that serves several unrelated composable bodies, chosen by caseIndex. Each case
 * casts the four captures to its own types. Only cases 4, 5 and the default read p0, and every
 * case except 4 returns Unit.
 */
public final class ComposableContentLambda implements Function3 {

    public final int caseIndex;

    public final Object firstCapture;
    public final Object secondCapture;
    public final Object thirdCapture;
    public final Object fourthCapture;


    /**
     * The caller must pass captures in the order the chosen case casts them, or invoke fails with
     * a ClassCastException. Any caseIndex outside 0 to 5 runs the default branch.
     */
    public ComposableContentLambda(Object first, Object second, Object third, Object fourth, int caseIndex) {
        this.caseIndex = caseIndex;
        this.firstCapture = first;
        this.secondCapture = second;
        this.thirdCapture = third;
        this.fourthCapture = fourth;
    }

    @Override
    public final Object invoke(Object p0, Object p1, Object p2) {
        int caseIndex = this.caseIndex;
        // These locals are hoisted for all cases. In case 4, modifier doubles as the default
        // return value, and alwaysTrue is read only by the default case.
        r1.h_2 defaultAlignment = r1.c_2.a;
        b1.f_2 empty = androidx.compose.runtime.Composer.Companion.getEmpty();
        androidx.compose.ui.Modifier modifier = r1.s_2.a;
        Unit unit = Unit.INSTANCE;
        Object fourth = fourthCapture;
        Object third = thirdCapture;
        Object second = secondCapture;
        Object first = firstCapture;
        boolean alwaysTrue = true;
        switch (caseIndex) {
            case 0: {
                // Diagnostic log dialog body
                DiagnosticLogViewModel viewModel = (DiagnosticLogViewModel) first;
                z4_2 stateHolder = (z4_2) second;
                androidx.compose.runtime.State confirmVisible = (androidx.compose.runtime.State) third;
                Function0 onClose = (Function0) fourth;
                androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) p1;
                int changed = (Integer) p2;
                // The second argument is false only when bit 0 is clear and bit 4 is set. For
                // example, changed = 16 gives 16 & 0x11 = 16, so false, while changed = 17 or 0
                // gives true.
                if (composer.shouldExecute((changed & 0x11) != 16, changed & 1)) {
                    androidx.compose.ui.Modifier columnModifier = androidx.compose.foundation.layout.l_2.j(androidx.compose.foundation.layout.u1_2.c, 20);
                    float spacing = 12;
                    androidx.compose.foundation.layout.d0_2 columnPolicy = androidx.compose.foundation.layout.b0_2.a(androidx.compose.foundation.layout.j_2.g(spacing), r1.c_2.m, composer, 6);
                    int keyHash = Long.hashCode(composer.A());
                    e3_2 localMap = composer.D();
                    androidx.compose.ui.Modifier materialized = xj.b_2.Z(composer, columnModifier);
                    r2.h0_2 constructor = r2.k.b;
                    if (composer.x() == null) {
                        b1.m_2.m();
                        throw null;
                    }
                    composer.u();
                    if (composer.o()) {
                        composer.r(constructor);
                    } else {
                        composer.F();
                    }
                    r2.j_2 setMeasurePolicy = r2.k.f;
                    b1.m_2.s(composer, columnPolicy, setMeasurePolicy);
                    r2.j_2 setLocalMap = r2.k.e;
                    b1.m_2.s(composer, localMap, setLocalMap);
                    Integer keyHashValue = keyHash;
                    r2.j_2 setKeyHash = r2.k.h;
                    b1.m_2.l(composer, keyHashValue, setKeyHash);
                    r2.g_2 applyNode = r2.k.i;
                    b1.m_2.p(composer, applyNode);
                    r2.j_2 setModifier = r2.k.c;
                    b1.m_2.s(composer, materialized, setModifier);
                    // The title is 24 sp and the description 16 sp. Both use the column's 12-unit
                    // spacing set above.
                    app.theme2.TextComponents.caption(androidx.compose.ui.res.StringResources_androidKt.stringResource(com.garretec.tv.R.string.diagnostic_log_title, composer, 0), null, y1.u_2.e, bw.c_2.t(24), e3.z_2.H, null, 0L, null, 0L, 0, false, 0, 0, null, null, composer, 200064, 0, 131026);
                    app.theme2.TextComponents.caption(androidx.compose.ui.res.StringResources_androidKt.stringResource(com.garretec.tv.R.string.diagnostic_log_description, composer, 0), null, y1.u_2.d, bw.c_2.t(16), null, null, 0L, null, 0L, 0, false, 0, 0, null, null, composer, 3456, 0, 131058);

                    if (!(1.0F > 0.0)) {
                        e0.a_2.a("invalid weight; must be greater than zero");
                    }

                    androidx.compose.ui.Modifier boxModifier = androidx.compose.foundation.layout.u1_2.c(new androidx.compose.foundation.layout.b1_2(1.0F, true), 1.0F);
                    androidx.compose.ui.layout.c1_2 boxPolicy = androidx.compose.foundation.layout.s_2.d(r1.c_2.e, false);
                    int boxKeyHash = Long.hashCode(composer.A());
                    e3_2 boxLocalMap = composer.D();
                    androidx.compose.ui.Modifier boxMaterialized = xj.b_2.Z(composer, boxModifier);
                    if (composer.x() == null) {
                        b1.m_2.m();
                        throw null;
                    }
                    composer.u();
                    if (composer.o()) {
                        composer.r(constructor);
                    } else {
                        composer.F();
                    }
                    b1.m_2.s(composer, boxPolicy, setMeasurePolicy);
                    b1.m_2.s(composer, boxLocalMap, setLocalMap);
                    b1.m_2.l(composer, boxKeyHash, setKeyHash);
                    b1.m_2.p(composer, applyNode);
                    b1.m_2.s(composer, boxMaterialized, setModifier);

                    // The state is read once, and each subtype gets its own P key. Idle splits
                    // again on confirmVisible, so moving between the confirm and ready views does
                    // not reuse the other branch's cached actions.
                    DiagnosticState state = (DiagnosticState) stateHolder.getValue();
                    if (Intrinsics.areEqual(state, Idle.INSTANCE)) {
                        composer.P(1528328181);
                        if ((Boolean) confirmVisible.getValue()) {
                            composer.P(1528348982);
                            boolean viewModelChanged = composer.n(viewModel);
                            Object onConfirm = composer.h();
                            // The confirm action is rebuilt whenever n(viewModel) reports a
                            // change, so it never holds a stale view model. The dismiss action
                            // below captures only confirmVisible and is built just once, when its
                            // slot still holds the empty marker.
                            if (viewModelChanged || onConfirm == empty) {
                                onConfirm = new ResetAndLoadAction(viewModel, confirmVisible, 0);
                                composer.I(onConfirm);
                            }
                            Function0 confirmAction = (Function0) onConfirm;
                            Object onDismiss = composer.h();
                            if (onDismiss == empty) {
                                onDismiss = new ToggleAction(confirmVisible, 4);
                                composer.I(onDismiss);
                            }
                            DiagnosticLogDialogs.showConfirmDialog(confirmAction, (Function0) onDismiss, composer, 48);
                            composer.H();
                        } else {
                            composer.P(1528528813);
                            Object onStart = composer.h();
                            if (onStart == empty) {
                                onStart = new ToggleAction(confirmVisible, 5);
                                composer.I(onStart);
                            }
                            DiagnosticLogDialogs.showReadyState((Function0) onStart, composer, 6);
                            composer.H();
                        }
                        composer.H();
                    } else if (Intrinsics.areEqual(state, Collecting.INSTANCE)) {
                        composer.P(49311032);
                        DiagnosticLogDialogs.showProgressMessage(androidx.compose.ui.res.StringResources_androidKt.stringResource(com.garretec.tv.R.string.diagnostic_log_progress_collecting, composer, 0), composer, 0);
                        composer.H();
                    } else if (Intrinsics.areEqual(state, Uploading.INSTANCE)) {
                        composer.P(49315511);
                        DiagnosticLogDialogs.showProgressMessage(androidx.compose.ui.res.StringResources_androidKt.stringResource(com.garretec.tv.R.string.diagnostic_log_progress_uploading, composer, 0), composer, 0);
                        composer.H();
                    } else if (state instanceof Uploaded) {
                        composer.P(49320130);
                        DiagnosticLogDialogs.showUploadSuccess(((Uploaded) state).result, composer, 0);
                        composer.H();
                    } else {
                        if (!(state instanceof Failed)) {
                            // Every P call in this method is paired with an H call on the same
                            // path. That holds here too, so the pair is closed before the
                            // exception for an unknown DiagnosticState escapes.
                            composer.P(49299384);
                            composer.H();
                            throw new NoWhenBranchMatchedException();
                        }
                        composer.P(49322938);
                        String message = ((Failed) state).message;
                        boolean viewModelChanged = composer.n(viewModel);
                        Object onRetry = composer.h();
                        if (viewModelChanged || onRetry == empty) {
                            // Retry uses variant 1 of ResetAndLoadAction, while confirm uses
                            // variant 0. Both capture the same view model and confirmVisible
                            // holder.
                            onRetry = new ResetAndLoadAction(viewModel, confirmVisible, 1);
                            composer.I(onRetry);
                        }
                        DiagnosticLogDialogs.showErrorDialog(message, (Function0) onRetry, composer, 0);
                        composer.H();
                    }

                    // Three blocks are opened in this case and three N calls close them. This one
                    // comes before the privacy notice, so the notice and the button row are
                    // emitted after the state-dependent content rather than inside it.
                    composer.N();

                    app.theme2.TextComponents.caption(androidx.compose.ui.res.StringResources_androidKt.stringResource(com.garretec.tv.R.string.diagnostic_log_privacy_notice, composer, 0), null, y1.c0_2.d(4288585374L), bw.c_2.t(14), null, null, 0L, null, bw.c_2.t(20), 0, false, 0, 0, null, null, composer, 3456, 6, 130034);

                    // The button row reuses the spacing of 12 from the column above, so the two
                    // gaps stay equal.
                    androidx.compose.ui.Modifier rowModifier = androidx.compose.foundation.layout.u1_2.c(modifier, 1.0F);
                    androidx.compose.foundation.layout.p1_2 rowPolicy = androidx.compose.foundation.layout.n1_2.a(androidx.compose.foundation.layout.j_2.g(spacing), r1.c_2.j, composer, 6);
                    int rowKeyHash = Long.hashCode(composer.A());
                    e3_2 rowLocalMap = composer.D();
                    androidx.compose.ui.Modifier rowMaterialized = xj.b_2.Z(composer, rowModifier);
                    if (composer.x() == null) {
                        b1.m_2.m();
                        throw null;
                    }
                    composer.u();
                    if (composer.o()) {
                        composer.r(constructor);
                    } else {
                        composer.F();
                    }
                    b1.m_2.s(composer, rowPolicy, setMeasurePolicy);
                    b1.m_2.s(composer, rowLocalMap, setLocalMap);
                    b1.m_2.l(composer, rowKeyHash, setKeyHash);
                    b1.m_2.p(composer, applyNode);
                    b1.m_2.s(composer, rowMaterialized, setModifier);

                    DiagnosticLogDialogs.showActionButton(androidx.compose.ui.res.StringResources_androidKt.stringResource(com.garretec.tv.R.string.diagnostic_log_close, composer, 0), null, onClose, composer, 48);
                    composer.N();
                    // This last N call balances the outer block opened near the top of the case.
                    // Adding or removing a block means adjusting the count here.
                    composer.N();
                } else {
                    composer.skipToGroupEnd();
                }
                return unit;
            }

            case 1: {
                // Route content with fallback route
                RouteContext context = (RouteContext) first;
                NavController navController = (NavController) second;
                String fallbackRoute = (String) third;
                Function4 container = (Function4) fourth;
                androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) p1;
                // The flags passed to the container are fixed at 48, and p2 is not read in this
                // case.
                Integer changedFlags = 48;
                String route = context.route;
                Function3 content = navController.findContent(route);
                // Resolution happens in two stages. The context's own route is looked up first,
                // and only if it has no content is fallbackRoute tried.
                if (content == null) {
                    composer.P(1060645323);
                    Function3 fallbackContent = navController.findContent(fallbackRoute);
                    if (fallbackContent == null) {
                        // For route "a" and fallback "b", the message reads "Unknown route a,
                        // fallback b is invalid". It is thrown only when neither route resolves.
                        throw new IllegalStateException(("Unknown route " + route + ", fallback " + fallbackRoute + " is invalid").toString());
                    }
                    // The content receives a context whose route is replaced by the fallback, so
                    // it sees the route it actually renders. Each branch also uses its own integer
                    // key and RouteContentLambda variant (1 here, 2 below).
                    RouteContext fallbackContext = RouteContext.withRoute(context, fallbackRoute);
                    container.invoke(fallbackContext, androidx.compose.runtime.internal.ComposableLambdaKt.rememberComposableLambda(245777903, true, new RouteContentLambda(fallbackContent, fallbackContext, 1), composer, 54), composer, changedFlags);
                    composer.H();
                } else {
                    composer.P(1060906250);
                    container.invoke(context, androidx.compose.runtime.internal.ComposableLambdaKt.rememberComposableLambda(-1348127610, true, new RouteContentLambda(content, context, 2), composer, 54), composer, changedFlags);
                    composer.H();
                }
                return unit;
            }

            case 2: {
                // Account list item showing the selected server and user
                AuthPreferences preferences = (AuthPreferences) first;
                NavController navController = (NavController) third;
                z4_2 serversState = (z4_2) second;
                SessionRepository sessions = (SessionRepository) fourth;
                androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) p1;
                int changed = (Integer) p2;
                if (composer.shouldExecute((changed & 0x11) != 16, changed & 1)) {
                    PreferenceKey optionKey = AuthPreferences.OPTION_KEY;
                    // Each preference is read synchronously only the first time, while the slot
                    // holds the empty marker. After that, the SettingFlowCollector keeps the
                    // holder current and is rebuilt when preferences or the key change.
                    Object optionHolder = composer.h();
                    if (optionHolder == empty) {
                        optionHolder = b1.m_2.o(preferences.read(optionKey));
                        composer.I(optionHolder);
                    }
                    androidx.compose.runtime.State optionState = (androidx.compose.runtime.State) optionHolder;
                    Object optionValue = optionState.getValue();
                    boolean optionChanged = composer.n(preferences) | composer.n(optionKey);
                    Object optionCollector = composer.h();
                    // The selected target starts as null outside the search. A null server, a null
                    // target list, or no id match all leave it null, and that null is what gets
                    // cached.
                    Object selectedTarget = null;
                    if (optionChanged || optionCollector == empty) {
                        // The option key uses collector variant 1 and a plain read. The server and
                        // user keys below use variant 0 and readString.
                        optionCollector = new SettingFlowCollector(preferences, optionKey, optionState, null, 1);
                        composer.I(optionCollector);
                    }
                    b1.e1_2.d(composer, optionValue, (Function2) optionCollector);

                    PreferenceKey serverIdKey = AuthPreferences.SERVER_ID_KEY;
                    Object serverIdHolder = composer.h();
                    if (serverIdHolder == empty) {
                        serverIdHolder = b1.m_2.o(preferences.readString(serverIdKey));
                        composer.I(serverIdHolder);
                    }
                    androidx.compose.runtime.State serverIdState = (androidx.compose.runtime.State) serverIdHolder;
                    Object serverIdValue = serverIdState.getValue();
                    boolean serverIdChanged = composer.n(preferences) | composer.n(serverIdKey);
                    Object serverIdCollector = composer.h();
                    if (serverIdChanged || serverIdCollector == empty) {
                        serverIdCollector = new SettingFlowCollector(preferences, serverIdKey, serverIdState, null, 0);
                        composer.I(serverIdCollector);
                    }
                    b1.e1_2.d(composer, serverIdValue, (Function2) serverIdCollector);

                    PreferenceKey userIdKey = AuthPreferences.USER_ID_KEY;
                    Object userIdHolder = composer.h();
                    if (userIdHolder == empty) {
                        userIdHolder = b1.m_2.o(preferences.readString(userIdKey));
                        composer.I(userIdHolder);
                    }
                    androidx.compose.runtime.State userIdState = (androidx.compose.runtime.State) userIdHolder;
                    Object userIdValue = userIdState.getValue();
                    boolean userIdChanged = composer.n(preferences) | composer.n(userIdKey);
                    Object userIdCollector = composer.h();
                    if (userIdChanged || userIdCollector == empty) {
                        userIdCollector = new SettingFlowCollector(preferences, userIdKey, userIdState, null, 0);
                        composer.I(userIdCollector);
                    }
                    b1.e1_2.d(composer, userIdValue, (Function2) userIdCollector);

                    List servers = (List) serversState.getValue();
                    String serverId = (String) serverIdState.getValue();
                    boolean serverChanged = composer.O(servers) | composer.O(serverId);
                    Object serverHolder = composer.h();
                    // The server is searched again only when the server list or the stored server
                    // id changes. The search picks the first server whose id equals the id string
                    // parsed by toUUIDOrNull, and it yields null for an empty list or when nothing
                    // matches.
                    if (serverChanged || serverHolder == empty) {
                        Iterator iterator = ((List) serversState.getValue()).iterator();
                        Object candidate;
                        do {
                            if (!iterator.hasNext()) {
                                candidate = null;
                                break;
                            }
                            candidate = iterator.next();
                        } while (!Intrinsics.areEqual(((Server) candidate).id,
                                UUIDSerializerKt.toUUIDOrNull((String) serverIdState.getValue())));
                        serverHolder = (Server) candidate;
                        composer.I(serverHolder);
                    }
                    Server server = (Server) serverHolder;

                    String userId = (String) userIdState.getValue();
                    boolean selectedServerChanged = composer.O(server);
                    boolean targetChanged = composer.O(userId) | selectedServerChanged;
                    Object targetHolder = composer.h();
                    if (targetChanged || targetHolder == empty) {
                        Iterable targets;
                        // When no server was found, the target list is never requested, so
                        // targetsFor only ever receives a non-null server.
                        if (server != null) {
                            targets = sessions.targetsFor(server);
                        } else {
                            targets = null;
                        }
                        if (targets != null) {
                            for (Object element : targets) {
                                if (Intrinsics.areEqual(((LinkTarget) element).id,
                                        UUIDSerializerKt.toUUIDOrNull((String) userIdState.getValue()))) {
                                    selectedTarget = element;
                                    break;
                                }
                            }
                            selectedTarget = (LinkTarget) selectedTarget;
                        }
                        composer.I(selectedTarget);
                        targetHolder = selectedTarget;
                    }
                    LinkTarget target = (LinkTarget) targetHolder;

                    boolean navControllerChanged = composer.n(navController);
                    Object onClick = composer.h();
                    if (navControllerChanged || onClick == empty) {
                        onClick = new SettingsNavigationAction(navController, 10);
                        composer.I(onClick);
                    }
                    // The target passed to the item content may be null, for example when nothing
                    // is stored yet or the stored ids match nothing.
                    ListButton.ListButton((Function0) onClick, AppIcons.listItem, null, false, null,
                            androidx.compose.runtime.internal.ComposableLambdaKt.rememberComposableLambda(1750226506, true, new LambdaDispatcher(7, target, optionState), composer, 54), null, null, composer, 1572912, 444);
                } else {
                    composer.skipToGroupEnd();
                }
                return unit;
            }

            case 3: {
                // Button content: leading slot, title and subtitle column, trailing slot
                k1.e_2 leadingContent = (k1.e_2) first;
                k1.e_2 titleContent = (k1.e_2) second;
                k1.e_2 subtitleContent = (k1.e_2) third;
                k1.e_2 trailingContent = (k1.e_2) fourth;
                androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) p1;
                int changed = (Integer) p2;
                if (composer.shouldExecute((changed & 0x11) != 16, changed & 1)) {
                    float spacing = 8;
                    androidx.compose.foundation.layout.h_2 arrangement = androidx.compose.foundation.layout.j_2.g(spacing);
                    // The same value, 8, serves as the arrangement gap and as the second padding
                    // argument. Changing spacing moves both.
                    androidx.compose.ui.Modifier rowModifier = androidx.compose.foundation.layout.l_2.k(androidx.compose.foundation.layout.u1_2.c, 16, spacing);
                    androidx.compose.foundation.layout.p1_2 rowPolicy = androidx.compose.foundation.layout.n1_2.a(arrangement, r1.c_2.k, composer, 54);
                    int keyHash = Long.hashCode(composer.A());
                    e3_2 localMap = composer.D();
                    androidx.compose.ui.Modifier materialized = xj.b_2.Z(composer, rowModifier);
                    r2.h0_2 constructor = r2.k.b;
                    if (composer.x() == null) {
                        b1.m_2.m();
                        throw null;
                    }
                    composer.u();
                    if (composer.o()) {
                        composer.r(constructor);
                    } else {
                        composer.F();
                    }
                    r2.j_2 setMeasurePolicy = r2.k.f;
                    b1.m_2.s(composer, rowPolicy, setMeasurePolicy);
                    r2.j_2 setLocalMap = r2.k.e;
                    b1.m_2.s(composer, localMap, setLocalMap);
                    Integer keyHashValue = keyHash;
                    r2.j_2 setKeyHash = r2.k.h;
                    b1.m_2.l(composer, keyHashValue, setKeyHash);
                    r2.g_2 applyNode = r2.k.i;
                    b1.m_2.p(composer, applyNode);
                    r2.j_2 setModifier = r2.k.c;
                    b1.m_2.s(composer, materialized, setModifier);
                    leadingContent.C(composer, 0);

                    if (!(1.0F > 0.0)) {
                        e0.a_2.a("invalid weight; must be greater than zero");
                    }

                    // This column gets weight 1.0 with the flag set to true, and the u1_2.b call
                    // also receives 1.0. The weight lets the text column take the room left
                    // between the leading and trailing slots.
                    androidx.compose.ui.Modifier columnModifier = androidx.compose.foundation.layout.u1_2.b(new androidx.compose.foundation.layout.b1_2(1.0F, true), 1.0F);
                    androidx.compose.foundation.layout.d0_2 columnPolicy = androidx.compose.foundation.layout.b0_2.a(androidx.compose.foundation.layout.j_2.e, r1.c_2.m, composer, 6);
                    int columnKeyHash = Long.hashCode(composer.A());
                    e3_2 columnLocalMap = composer.D();
                    androidx.compose.ui.Modifier columnMaterialized = xj.b_2.Z(composer, columnModifier);
                    if (composer.x() == null) {
                        b1.m_2.m();
                        throw null;
                    }
                    composer.u();
                    if (composer.o()) {
                        composer.r(constructor);
                    } else {
                        composer.F();
                    }
                    b1.m_2.s(composer, columnPolicy, setMeasurePolicy);
                    b1.m_2.s(composer, columnLocalMap, setLocalMap);
                    b1.m_2.l(composer, columnKeyHash, setKeyHash);
                    b1.m_2.p(composer, applyNode);
                    b1.m_2.s(composer, columnMaterialized, setModifier);
                    b1.q0_2 textStyleLocal = je.i_2.a;
                    // The title style is copied from the current text style local with only the
                    // size changed to 14 sp. The subtitle and trailing text below use 12 sp in the
                    // same way.
                    je.i_2.a(b3.v0_2.a((androidx.compose.ui.text.TextStyle) composer.d(textStyleLocal), 0L, bw.c_2.t(14), null, null, 0L, 0L, 16777213),
                            androidx.compose.runtime.internal.ComposableLambdaKt.rememberComposableLambda(1723904147, true, new ButtonContentLambda(titleContent, 0), composer, 54), composer, 48);
                    je.i_2.a(b3.v0_2.a((androidx.compose.ui.text.TextStyle) composer.d(textStyleLocal), 0L, bw.c_2.t(12), null, null, 0L, 0L, 16777213),
                            androidx.compose.runtime.internal.ComposableLambdaKt.rememberComposableLambda(-1731956548, true, new ButtonContentLambda(subtitleContent, 1), composer, 54), composer, 48);
                    composer.N();

                    // The trailing slot sits in its own box aligned by r1.c_2.l. That keeps it
                    // separate from the weighted text column.
                    androidx.compose.foundation.layout.y1_2 alignModifier = new androidx.compose.foundation.layout.y1_2(r1.c_2.l);
                    androidx.compose.ui.layout.c1_2 boxPolicy = androidx.compose.foundation.layout.s_2.d(defaultAlignment, false);
                    int boxKeyHash = Long.hashCode(composer.A());
                    e3_2 boxLocalMap = composer.D();
                    androidx.compose.ui.Modifier boxMaterialized = xj.b_2.Z(composer, alignModifier);
                    if (composer.x() == null) {
                        b1.m_2.m();
                        throw null;
                    }
                    composer.u();
                    if (composer.o()) {
                        composer.r(constructor);
                    } else {
                        composer.F();
                    }
                    b1.m_2.s(composer, boxPolicy, setMeasurePolicy);
                    b1.m_2.s(composer, boxLocalMap, setLocalMap);
                    b1.m_2.l(composer, boxKeyHash, setKeyHash);
                    b1.m_2.p(composer, applyNode);
                    b1.m_2.s(composer, boxMaterialized, setModifier);
                    je.i_2.a(b3.v0_2.a((androidx.compose.ui.text.TextStyle) composer.d(textStyleLocal), 0L, bw.c_2.t(12), null, null, 0L, 0L, 16777213),
                            androidx.compose.runtime.internal.ComposableLambdaKt.rememberComposableLambda(1344834115, true, new ButtonContentLambda(trailingContent, 2), composer, 54), composer, 48);
                    composer.N();
                    composer.N();
                } else {
                    composer.skipToGroupEnd();
                }
                return unit;
            }

            default: {
                return unit;
            }
        }
    }

    /**
     * The fields are assigned out of parameter order: navController goes to thirdCapture and
     * serversState to secondCapture. Case 2 reads them back with the same mapping, so both sides
     * must change together.
     */
    public ComposableContentLambda(AuthPreferences preferences, NavController navController, z4_2 serversState, SessionRepository sessions) {
        this.caseIndex = 2;
        this.firstCapture = preferences;
        this.thirdCapture = navController;
        this.secondCapture = serversState;
        this.fourthCapture = sessions;
    }

}

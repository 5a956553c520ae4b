/*
 * Bodies that stood in ComposableContentLambda under kinds that no project file constructs (the project builds it
 * with kind 0 only, the diagnostic log dialog of DiagnosticLogDialogs; kind 2's constructor below is called only by
 * the kept-out library copy ui/contextmenu/ContextMenuContentSlots): kind 1 (route content with a fallback route),
 * kind 2 (the account list item) and kind 3 (button content slots), with kind 2's constructor, moved here verbatim
 * with the imports only they use (NOTES 22). They stand on classes the tree lacks. Kept out of the build
 * (build/excluded.txt) as a leftover.
 */
package app.settings;

import app.server3.LinkTarget;
import app.session.SessionRepository;
import app.sync.SettingFlowCollector;
import app.ui.icons.AppIcons;

            /**
             * Kind 1 looks up the content for context.route through navController.findContent and
             * passes it to the container with the original context. When nothing is found, it
             * looks up fallbackRoute instead and passes that content with a context rebuilt for
             * the fallback route.
             */
            case 1: {
                // Route content with fallback route
                RouteContext context = (RouteContext) first;
                NavController navController = (NavController) second;
                String fallbackRoute = (String) third;
                Function4 container = (Function4) fourth;
                androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) p1;
                // The container always receives 48 as its changed flags, whichever branch runs.
                Integer changedFlags = 48;
                String route = context.route;
                Function3 content = navController.findContent(route);
                // The two branches differ in their P() key, their remember key and their
                // RouteContentLambda kind: kind 1 wraps fallback content and kind 2 wraps content
                // that was found.
                if (content == null) {
                    composer.P(1060645323);
                    Function3 fallbackContent = navController.findContent(fallbackRoute);
                    if (fallbackContent == null) {
                        // Example: if route a and fallback b are both unknown, the message reads
                        // Unknown route a, fallback b is invalid. A route that resolves never
                        // reaches this check.
                        throw new IllegalStateException(("Unknown route " + route + ", fallback " + fallbackRoute + " is invalid").toString());
                    }
                    // Rebuilding the context keeps the container and the content in agreement:
                    // both see the fallback route, not the one that failed to resolve.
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

            /**
             * Kind 2 keeps the option, server id and user id settings as states, finds the
             * selected server in serversState and the selected LinkTarget in sessions, and renders
             * a ListButton that navigates on click. These casts match the constructor, which
             * stores serversState second and navController third.
             */
            case 2: {
                // Account list item showing the selected server and user
                AuthPreferences preferences = (AuthPreferences) first;
                NavController navController = (NavController) third;
                z4_2 serversState = (z4_2) second;
                SessionRepository sessions = (SessionRepository) fourth;
                androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) p1;
                int changed = (Integer) p2;
                // When changed & 0x11 equals 16 (for example changed = 16), the first argument is
                // false, and the body may be skipped through skipToGroupEnd below.
                if (composer.shouldExecute((changed & 0x11) != 16, changed & 1)) {
                    PreferenceKey optionKey = AuthPreferences.OPTION_KEY;
                    Object optionHolder = composer.h();
                    // Each of the three settings follows the same steps. A state is created from
                    // the stored preference only when h() yields empty. A SettingFlowCollector is
                    // rebuilt when preferences or the key changes, or when none is held. Both are
                    // then passed to b1.e1_2.d.
                    if (optionHolder == empty) {
                        optionHolder = b1.m_2.o(preferences.read(optionKey));
                        composer.I(optionHolder);
                    }
                    androidx.compose.runtime.State optionState = (androidx.compose.runtime.State) optionHolder;
                    Object optionValue = optionState.getValue();
                    // The non-short-circuit | makes both n() calls run on every pass, whatever the
                    // first one returns.
                    boolean optionChanged = composer.n(preferences) | composer.n(optionKey);
                    Object optionCollector = composer.h();
                    Object selectedTarget = null;
                    if (optionChanged || optionCollector == empty) {
                        // The option collector is built with kind 1; the server id and user id
                        // collectors below use kind 0.
                        optionCollector = new SettingFlowCollector(preferences, optionKey, optionState, null, 1);
                        composer.I(optionCollector);
                    }
                    b1.e1_2.d(composer, optionValue, (Function2) optionCollector);

                    PreferenceKey serverIdKey = AuthPreferences.SERVER_ID_KEY;
                    Object serverIdHolder = composer.h();
                    if (serverIdHolder == empty) {
                        // The server and user ids are read with readString and the option with
                        // read, so the id states hold strings that are later parsed as UUIDs.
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
                    // The server is looked up again only when O() reports a change for the servers
                    // list or the server id, or when h() yields empty; otherwise the stored Server
                    // is reused.
                    boolean serverChanged = composer.O(servers) | composer.O(serverId);
                    Object serverHolder = composer.h();
                    if (serverChanged || serverHolder == empty) {
                        // The do-while yields the first Server whose id equals the parsed server
                        // id, or null once the list runs out, and it reads both the list and the
                        // id afresh from their states. A string that is not a UUID parses to null,
                        // so in that case only a server with a null id can match.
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
                    // The target search runs only when a server is selected. With no server, or
                    // when targetsFor returns null, selectedTarget keeps its initial null, and
                    // that null is stored as well, so it is reused until the user id or the server
                    // changes.
                    if (targetChanged || targetHolder == empty) {
                        Iterable targets;
                        if (server != null) {
                            targets = sessions.targetsFor(server);
                        } else {
                            targets = null;
                        }
                        if (targets != null) {
                            // The first LinkTarget whose id equals the parsed user id wins;
                            // selectedTarget stays null when none matches.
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
                    // The click action, SettingsNavigationAction kind 10, is rebuilt only when
                    // navController changes, so the ListButton otherwise keeps the same Function0.
                    if (navControllerChanged || onClick == empty) {
                        onClick = new SettingsNavigationAction(navController, 10);
                        composer.I(onClick);
                    }
                    // The button content is LambdaDispatcher kind 7 over the selected target and
                    // the option state, so it receives a null target when no server or user
                    // matches.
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
                    // The spacing of 8 is used twice: for the row arrangement and as the last
                    // argument of the row modifier.
                    float spacing = 8;
                    androidx.compose.foundation.layout.h_2 arrangement = androidx.compose.foundation.layout.j_2.g(spacing);
                    androidx.compose.ui.Modifier rowModifier = androidx.compose.foundation.layout.l_2.k(androidx.compose.foundation.layout.u1_2.c, 16, spacing);
                    androidx.compose.foundation.layout.p1_2 rowPolicy = androidx.compose.foundation.layout.n1_2.a(arrangement, r1.c_2.k, composer, 54);
                    int keyHash = Long.hashCode(composer.A());
                    e3_2 localMap = composer.D();
                    androidx.compose.ui.Modifier materialized = xj.b_2.Z(composer, rowModifier);
                    r2.h0_2 constructor = r2.k.b;
                    // When x() returns null, m() is called and then throw null, which in Java
                    // throws a NullPointerException if m() returns.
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
                    // The setter objects read from r2.k here are reused for the column and box
                    // nodes below, so all three nodes are set up through the same calls.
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

                    // The column's modifier is built from a b1_2 of 1.0 and true, and 1.0 is the
                    // value the weight check above tests.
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
                    // The title, subtitle and trailing text each take the style read from
                    // textStyleLocal, with bw.c_2.t(14), t(12) and t(12) as its third argument.
                    // ButtonContentLambda kinds 0, 1 and 2 carry the three slots.
                    je.i_2.a(b3.v0_2.a((androidx.compose.ui.text.TextStyle) composer.d(textStyleLocal), 0L, bw.c_2.t(14), null, null, 0L, 0L, 16777213),
                            androidx.compose.runtime.internal.ComposableLambdaKt.rememberComposableLambda(1723904147, true, new ButtonContentLambda(titleContent, 0), composer, 54), composer, 48);
                    je.i_2.a(b3.v0_2.a((androidx.compose.ui.text.TextStyle) composer.d(textStyleLocal), 0L, bw.c_2.t(12), null, null, 0L, 0L, 16777213),
                            androidx.compose.runtime.internal.ComposableLambdaKt.rememberComposableLambda(-1731956548, true, new ButtonContentLambda(subtitleContent, 1), composer, 54), composer, 48);
                    // There is one N() per u(), in reverse order of opening: this one follows the
                    // column's setup, and the two at the end follow the box's and then the row's.
                    composer.N();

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

    /**
     * Only kind 2 is built by this constructor. serversState goes into secondCapture and
     * navController into thirdCapture, which is the order in which case 2 casts them; swapping
     * either one makes that cast throw a ClassCastException.
     */
    public ComposableContentLambda(AuthPreferences preferences, NavController navController, z4_2 serversState, SessionRepository sessions) {
        this.caseIndex = 2;
        this.firstCapture = preferences;
        this.thirdCapture = navController;
        this.secondCapture = serversState;
        this.fourthCapture = sessions;
    }

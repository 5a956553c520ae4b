/*
 * Bodies that stood in app.module.ModuleDefinitions under kinds that nothing in the tree constructs (the project
 * builds ModuleDefinitions with kinds 18 (MpvSession's property listener) and 19-21 (KoinModuleFactory's system
 * service factories) only; the copy coroutine/context/ContextPlus builds kind 7): kinds 0-8, 10-16, 22-28 and the former
 * default, moved here verbatim with the imports only they use (NOTES 14 and 22). Kinds 6-8 are library code (the
 * Kotlin stdlib's CoroutineContext toString and plus folds, Compose saveable's map saver); the others are app bodies
 * (empty and notification-list composables, Koin definitions of the scope
 * coordinator, media source repository, home repositories, the Emby OkHttp client and EmbyClient) whose twins the
 * app/di and app/module2 Koin modules hold (kind 9, the Dolby Vision decoder check, is back in ModuleDefinitions). Kept out of the build (build/excluded.txt) as a leftover.
 */
package app.module;

import kotlin.LazyThreadSafetyMode;
import aj.i0_2;
import androidx.compose.foundation.layout.b0_2;
import androidx.compose.foundation.layout.d0_2;
import androidx.compose.foundation.layout.u1_2;
import androidx.compose.ui.layout.MeasurePolicy;
import androidx.lifecycle.o0_2;
import androidx.lifecycle.x0_2;
import androidx.media3.common.h1_2;
import androidx.media3.common.t2;
import androidx.media3.exoplayer.ExoPlayer;
import androidx.media3.exoplayer.mediacodec.e0_2;
import androidx.media3.exoplayer.mediacodec.q_2;
import app.di.LazyServiceProvider;
import app.di.StaticHandlers;
import app.diagnostics2.HttpEventLoggerFactory;
import app.emby.EmbyAuthInterceptor;
import app.emby.EmbyClient;
import app.emby.EmbyResourceAuthInterceptor;
import app.emby.EmbyUaModeStore;
import app.home.HomeAggregator;
import app.home.HomeHeroRepository;
import app.items.AppNotification;
import app.log.HttpLogger;
import app.media.sync.CredentialStore;
import app.media.sync.MediaSourceRepositoryImpl;
import app.media.sync.MediaSourceStore;
import app.media.sync.OmdbFetcher;
import app.media.sync.RemoteApi;
import app.media.sync.ViewSource;
import app.media5.MenuItemAdder;
import app.player.CoroutineScopeWrapper;
import app.player.dolby.DolbyVisionMetadata;
import app.player2.PlayerSurfaceRegistry;
import app.scope.MediaSourceScanner;
import app.scope.ScopeCoordinator;
import app.scope.ScopeRepository;
import app.scope.ScopeScanGate;
import app.scrape.WebDavScopeScanner;
import app.server3.Server;
import app.settings.DefaultProviders;
import app.settings.DependencyTask;
import app.smb2.SmbConfigResolver;
import app.smb2.SmbLibraryScanner;
import app.theme2.ShapeLocals;
import app.theme2.Shapes;
import app.theme2.TextComponents;
import app.ui.ComposableSingletons;
import app.ui.Screens;
import androidx.compose.runtime.CompositionLocalMap;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.State;
import app.keys.w_2;
import com.garretec.tv.data.database.AppDatabase;
import com.garretec.tv.data.database.dao.MediaDao;
import com.garretec.tv.ui.player.local.LocalVideoPlayerFragment;
import danmaku.DanmakuEngine;
import kotlin.coroutines.CombinedContext;
import kotlin.coroutines.CoroutineContext;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.TimeUnit;
import androidx.compose.runtime.saveable.SaverScope;
import net.CloseUtils;
import androidx.compose.ui.Modifier;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.ReflectionFactory;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.Dispatchers;
import coroutines2.o_2;

            case 0: {
                // The changed-flag int drives the skip test: when its low two bits are not 2 the
                // first argument is true, otherwise z2 decides, and bit 0 goes in as the second
                // argument. For example i2 = 3 passes true and 1, while i2 = 2 passes z2 and 0.
                // The body is empty either way, so the group is only skipped on a false result.
                Composer composer = (Composer) obj;
                int i2 = ((Integer) obj1).intValue();
                if (!composer.shouldExecute((i2 & 3) != 2 ? true : z2, i2 & 1)) {
                    composer.skipToGroupEnd();
                }
                break;
            }
            /**
             * Same empty restart body as case 0, with the same flag test and skip.
             */
            case 1: {
                Composer composer2 = (Composer) obj;
                int i22 = ((Integer) obj1).intValue();
                if (!composer2.shouldExecute((i22 & 3) != 2 ? true : z2, i22 & 1)) {
                    composer2.skipToGroupEnd();
                }
                break;
            }
            /**
             * Same empty restart body as cases 0 and 1.
             */
            case 2: {
                Composer composer3 = (Composer) obj;
                int i3 = ((Integer) obj1).intValue();
                if (!composer3.shouldExecute((i3 & 3) != 2 ? true : z2, i3 & 1)) {
                    composer3.skipToGroupEnd();
                }
                break;
            }
            case 3: {
                Integer a = (Integer) obj;
                Integer b = (Integer) obj1;
                // Both operands are null-checked before unboxing, so a null argument fails here
                // with a named parameter rather than as an unboxing error.
                Intrinsics.checkNotNullParameter(a, "a");
                Intrinsics.checkNotNullParameter(b, "b");
                // Sums the two counts: a = 2 and b = 3 give 5.
                return Integer.valueOf(b.intValue() + a.intValue());
            }
            case 4: {
                String str = (String) obj;
                Integer b = (Integer) obj1;
                // The string argument is only null-checked; the result depends on the count alone.
                Intrinsics.checkNotNullParameter(str, "<unused var>");
                Intrinsics.checkNotNullParameter(b, "count");
                // Decrements the count by one. A count of 3 yields 2, while a count of 1 drops to
                // 0 and the fallback obj2 is returned instead of a zero.
                int count = b.intValue() - 1;
                return count > 0 ? Integer.valueOf(count) : obj2;
            }
            case 5: {
                t2 t2Var = (t2) obj;
                CoroutineScope scope = (CoroutineScope) obj1;
                Intrinsics.checkNotNullParameter(t2Var, "player");
                Intrinsics.checkNotNullParameter(scope, "scope");
                // A new engine is built on every call from the given player and scope; nothing is
                // cached here.
                return new DanmakuEngine(t2Var, scope);
            }
            case 6: {
                String strFold = (String) obj;
                CoroutineContext.Element brc = (CoroutineContext.Element) obj1;
                Intrinsics.checkNotNullParameter(strFold, "acc");
                Intrinsics.checkNotNullParameter(brc, "element");
                // String fold step: the first element becomes the whole text, and later ones are
                // appended after a comma. Folding elements A then B gives "A" and then "A, B".
                return strFold.length() == 0 ? brc.toString() : strFold + ", " + brc;
            }
            case 7: {
                CoroutineContext emptyContext = (CoroutineContext) obj;
                CoroutineContext.Element plus = (CoroutineContext.Element) obj1;
                CoroutineContext coroutineContext = plus;
                Intrinsics.checkNotNullParameter(emptyContext, "acc");
                Intrinsics.checkNotNullParameter(coroutineContext, "element");
                // The accumulator is reduced by B with the element's key, so a prior element under
                // the same key does not stay next to the new one.
                CoroutineContext coroutineContextA = emptyContext.B(plus.getKey());
                gj.k emptyContext2 = gj.k.i;
                // If nothing remains after that step (the result is gj.k.i), the new element alone
                // is returned as the context.
                if (coroutineContextA != emptyContext2) {
                    gj.f_2 interceptorKey = gj.f_2.i;
                    // Looks up the element stored under gj.f_2.i in the remainder. Whether it is
                    // present decides the nesting below.
                    gj.g_2 interceptorElement = (gj.g_2) coroutineContextA.T0(interceptorKey);
                    if (interceptorElement == null) {
                        // Without that element, the new element is simply combined with the
                        // remainder.
                        coroutineContext = new CombinedContext(plus, coroutineContextA);
                    } else {
                        CoroutineContext coroutineContextB = coroutineContextA.B(interceptorKey);
                        // With it, that element is moved to the outermost position. If removing it
                        // leaves nothing, the result is that element plus the new one; otherwise
                        // the new element and the reduced remainder go inside it.
                        coroutineContext = coroutineContextB == emptyContext2 ? new CombinedContext(interceptorElement, coroutineContext) : new CombinedContext(interceptorElement, new CombinedContext(plus, coroutineContextB));
                    }
                }
                return coroutineContext;
            }
            case 8: {
                SaverScope saverScope = (SaverScope) obj;
                Map map = ((h0.a1_2) obj1).e();
                // An empty map yields obj2 instead, so only non-empty maps are handed back.
                return !map.isEmpty() ? map : obj2;
            }
            case 10: {
                androidx.compose.ui.Modifier.Companion modifierCompanion = androidx.compose.ui.Modifier.Companion;
                Composer composer4 = (Composer) obj;
                int i4 = ((Integer) obj1).intValue();
                // Runs the column body only when the flag test passes; otherwise the whole group
                // is skipped at the else branch.
                if (composer4.shouldExecute((i4 & 3) != 2, i4 & 1)) {
                    composer4.startReplaceGroup(-1168520582);
                    // The Koin scope comes from the composition, and the remembered ViewSource
                    // below is resolved again only when that scope changes.
                    org.koin.core.scope.Scope koinScope = tv.c_2.a(composer4);
                    composer4.startReplaceGroup(-1633490746);
                    boolean changed = composer4.changed(null) | composer4.changed(koinScope);
                    Object remembered = composer4.rememberedValue();
                    // Resolves the source on first composition (the slot holds the empty marker)
                    // or when the scope changed, and stores it so recompositions reuse the same
                    // instance.
                    if (changed || remembered == androidx.compose.runtime.Composer.Companion.getEmpty()) {
                        remembered = koinScope.a(Reflection.a.b(ViewSource.class), null, null);
                        composer4.updateRememberedValue(remembered);
                    }
                    composer4.endReplaceGroup();
                    composer4.endReplaceGroup();
                    // The notification list is observed as Compose state, so a new value on the
                    // source's state flow recomposes this column.
                    State notificationsState = androidx.compose.runtime.SnapshotStateKt.collectAsState(((ViewSource) remembered).getStateFlow(), kotlin.coroutines.EmptyCoroutineContext.INSTANCE, composer4, 0, 0);
                    // Column measure policy with a spacing of 5 between children.
                    d0_2 columnPolicy = b0_2.a(app.compose.ComposeJava.spacedBy(5), r1.c_2.m, composer4, 6);
                    // The composite key hash, the current locals and the materialized modifier are
                    // captured before the node starts, because they are written into the node
                    // through the setters below.
                    int compoundKeyHash = Long.hashCode(composer4.getCompositeKeyHashCode());
                    CompositionLocalMap localMap = composer4.getCurrentCompositionLocalMap();
                    t_2 materializedModifier = androidx.compose.ui.ComposedModifierKt.materializeModifier(composer4, modifierCompanion);
                    androidx.compose.ui.node.ComposeUiNode.Companion.getClass();
                    h0_2 nodeFactory = androidx.compose.ui.node.ComposeUiNode.Companion.getConstructor();
                    // Requires composer.getApplier() to be non-null. Otherwise androidx.compose.runtime.ComposablesKt.invalidApplier() runs and the
                    // branch ends by throwing.
                    if (composer4.getApplier() == null) {
                        androidx.compose.runtime.ComposablesKt.invalidApplier();
                        throw null;
                    }
                    // A new layout node is created only while the composer is inserting; on
                    // recomposition the existing node is reused.
                    composer4.startReusableNode();
                    if (composer4.getInserting()) {
                        composer4.createNode(nodeFactory);
                    } else {
                        composer4.useNode();
                    }
                    // Pushes policy, locals, key hash and modifier into the node. Setting the hash
                    // goes through init rather than set.
                    app.compose.ComposeJava.set(composer4, columnPolicy, androidx.compose.ui.node.ComposeUiNode.Companion.getSetMeasurePolicy());
                    app.compose.ComposeJava.set(composer4, localMap, androidx.compose.ui.node.ComposeUiNode.Companion.getSetResolvedCompositionLocals());
                    app.compose.ComposeJava.init(composer4, compoundKeyHash, androidx.compose.ui.node.ComposeUiNode.Companion.getSetCompositeKeyHash());
                    app.compose.ComposeJava.reconcile(composer4, androidx.compose.ui.node.ComposeUiNode.Companion.getApplyOnDeactivatedNodeAssertion());
                    app.compose.ComposeJava.set(composer4, materializedModifier, androidx.compose.ui.node.ComposeUiNode.Companion.getSetModifier());
                    composer4.startReplaceGroup(279927274);
                    // Iterates the current snapshot of notifications; each one gets its own
                    // replace group.
                    Iterator it2 = ((List) notificationsState.getValue()).iterator();
                    while (it2.hasNext()) {
                        AppNotification notification = (AppNotification) it2.next();
                        composer4.startReplaceGroup(87845500);
                        // Private notifications emit nothing, but the group opened just above is
                        // still closed so the group nesting stays balanced.
                        if (!notification.isPublic) {
                            composer4.endReplaceGroup();
                        } else {
                            // The background modifier is full width and uses the theme's medium
                            // shape from ShapeLocals. The card colour comes from a resource via
                            // w_2.n.
                            t_2 backgroundModifier = o_2.f(v1.j_2.a(androidx.compose.foundation.layout.SizeKt.fillMaxWidth(modifierCompanion, 1.0f), ((Shapes) composer4.consume(ShapeLocals.LocalShapes)).medium), w_2.n(com.garretec.tv.R.color.lb_basic_card_info_bg_color, composer4), y1.c0_2.b);
                            // Box policy for the card, built from r1.c_2.a with false as the
                            // second argument.
                            MeasurePolicy boxPolicy = androidx.compose.foundation.layout.BoxKt.maybeCachedBoxMeasurePolicy(r1.c_2.a, false);
                            int compoundKeyHash2 = Long.hashCode(composer4.getCompositeKeyHashCode());
                            CompositionLocalMap localMap2 = composer4.getCurrentCompositionLocalMap();
                            t_2 materializedModifier2 = androidx.compose.ui.ComposedModifierKt.materializeModifier(composer4, backgroundModifier);
                            androidx.compose.ui.node.ComposeUiNode.Companion.getClass();
                            h0_2 nodeFactory2 = androidx.compose.ui.node.ComposeUiNode.Companion.getConstructor();
                            if (composer4.getApplier() == null) {
                                androidx.compose.runtime.ComposablesKt.invalidApplier();
                                throw null;
                            }
                            // Same create-or-reuse step as the column node, this time for the card
                            // box.
                            composer4.startReusableNode();
                            if (composer4.getInserting()) {
                                composer4.createNode(nodeFactory2);
                            } else {
                                composer4.useNode();
                            }
                            app.compose.ComposeJava.set(composer4, boxPolicy, androidx.compose.ui.node.ComposeUiNode.Companion.getSetMeasurePolicy());
                            app.compose.ComposeJava.set(composer4, localMap2, androidx.compose.ui.node.ComposeUiNode.Companion.getSetResolvedCompositionLocals());
                            app.compose.ComposeJava.init(composer4, compoundKeyHash2, androidx.compose.ui.node.ComposeUiNode.Companion.getSetCompositeKeyHash());
                            app.compose.ComposeJava.reconcile(composer4, androidx.compose.ui.node.ComposeUiNode.Companion.getApplyOnDeactivatedNodeAssertion());
                            app.compose.ComposeJava.set(composer4, materializedModifier2, androidx.compose.ui.node.ComposeUiNode.Companion.getSetModifier());
                            // Shows the message as a caption with 10 padding in white; the other
                            // arguments are left at zero or null values.
                            TextComponents.caption(notification.message, app.compose.ComposeJava.padding(modifierCompanion, 10), w_2.n(com.garretec.tv.R.color.white, composer4), 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null, null, composer4, 48, 0, 131064);
                            // Closes the card node and then its per-item group, in that order,
                            // mirroring how they were opened.
                            composer4.endNode();
                            composer4.endReplaceGroup();
                        }
                    }
                    // Closes the list group and then the column node, matching the start calls
                    // made before the loop.
                    composer4.endReplaceGroup();
                    composer4.endNode();
                } else {
                    composer4.skipToGroupEnd();
                }
                break;
            }
            case 11: {
                Composer composer6 = (Composer) obj;
                int i5 = ((Integer) obj1).intValue();
                if (composer6.shouldExecute((i5 & 3) != 2, i5 & 1)) {
                    // Draws Screens.Content with 0 as its flags when the body has to run.
                    Screens.Content(0, composer6);
                } else {
                    composer6.skipToGroupEnd();
                }
                break;
            }
            case 12: {
                Composer composer7 = (Composer) obj;
                int i6 = ((Integer) obj1).intValue();
                if (composer7.shouldExecute((i6 & 3) != 2 ? true : z2, i6 & 1)) {
                    // Calls h_2.e with three null arguments and the shared
                    // ComposableSingletons.content lambda.
                    android.support.v4.media.session.h_2.e(null, null, null, ComposableSingletons.content, composer7, 3072, 7);
                } else {
                    composer7.skipToGroupEnd();
                }
                break;
            }
            case 13: {
                MenuItemAdder menuItemAdder = (MenuItemAdder) obj;
                Server server = (Server) obj1;
                // Only null-checks both arguments; nothing is built or returned in this branch.
                Intrinsics.checkNotNullParameter(menuItemAdder, "<this>");
                Intrinsics.checkNotNullParameter(server, "it");
                break;
            }
            case 14: {
                Composer composer8 = (Composer) obj;
                ((Integer) obj1).intValue();
                // Unlike the gated cases, this restart runs unconditionally, passing freshly
                // updated flags built from 1.
                Screens.Content(androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(1), composer8);
                break;
            }
            case 15: {
                Composer composer9 = (Composer) obj;
                ((Integer) obj1).intValue();
                // Same unconditional restart shape as case 14, calling xj.b_2.a.
                xj.b_2.a(androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(1), composer9);
                break;
            }
            case 16: {
                Composer composer10 = (Composer) obj;
                ((Integer) obj1).intValue();
                // Same unconditional restart shape, calling h_2.b.
                android.support.v4.media.session.h_2.b(androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(1), composer10);
                break;
            }
            case 22: {
                org.koin.core.scope.Scope repo = (org.koin.core.scope.Scope) obj;
                ParametersHolder pref = (ParametersHolder) obj1;
                Intrinsics.checkNotNullParameter(repo, "$this$single");
                Intrinsics.checkNotNullParameter(pref, "it");
                en.e_2 defaultScheduler = Dispatchers.a;
                // The returned value is the fixed en.d_2.A, whatever the scope and parameters
                // hold.
                return en.d_2.A;
            }
            case 23: {
                org.koin.core.scope.Scope single2 = (org.koin.core.scope.Scope) obj;
                ParametersHolder bak4 = (ParametersHolder) obj1;
                Intrinsics.checkNotNullParameter(single2, "$this$single");
                Intrinsics.checkNotNullParameter(bak4, "it");
                ReflectionFactory kClassFactory = Reflection.a;
                // Five collaborators are resolved from the Koin scope in constructor order, plus
                // x0_2.g over o0_2.G.D. Any missing definition makes the resolution throw before
                // the coordinator is built.
                return new ScopeCoordinator((MediaSourceScanner) single2.a(kClassFactory.b(MediaSourceScanner.class), null, null), (ScopeRepository) single2.a(kClassFactory.b(ScopeRepository.class), null, null), (ScopeScanGate) single2.a(kClassFactory.b(ScopeScanGate.class), null, null), (MediaSourceStore) single2.a(kClassFactory.b(MediaSourceStore.class), null, null), (MediaDao) single2.a(kClassFactory.b(MediaDao.class), null, null), x0_2.g(o0_2.G.D));
            }
            case 24: {
                org.koin.core.scope.Scope $this$single = (org.koin.core.scope.Scope) obj;
                ParametersHolder bak5 = (ParametersHolder) obj1;
                Intrinsics.checkNotNullParameter($this$single, "$this$single");
                Intrinsics.checkNotNullParameter(bak5, "it");
                // Wraps the whole construction so any failure is logged before it propagates.
                try {
                    ReflectionFactory kClassFactory2 = Reflection.a;
                    AppDatabase appDatabase = (AppDatabase) $this$single.a(kClassFactory2.b(AppDatabase.class), null, null);
                    CredentialStore credentialStore = (CredentialStore) $this$single.a(kClassFactory2.b(CredentialStore.class), null, null);
                    WebDavScopeScanner fileScanner = (WebDavScopeScanner) $this$single.a(kClassFactory2.b(WebDavScopeScanner.class), null, null);
                    SmbLibraryScanner smbScanner = (SmbLibraryScanner) $this$single.a(kClassFactory2.b(SmbLibraryScanner.class), null, null);
                    SmbConfigResolver smbResolver = (SmbConfigResolver) $this$single.a(kClassFactory2.b(SmbConfigResolver.class), null, null);
                    LazyThreadSafetyMode mode = LazyThreadSafetyMode.SYNCHRONIZED;
                    // The last three service arguments are not resolved here. Each is passed as
                    // w_2.G with SYNCHRONIZED mode over a LazyServiceProvider bound to this scope,
                    // with indices 0, 1 and 2. The scan gate, in contrast, is resolved
                    // immediately.
                    return new MediaSourceRepositoryImpl(appDatabase, credentialStore, fileScanner, smbScanner, smbResolver, w_2.G(mode, new LazyServiceProvider($this$single, 0)), w_2.G(mode, new LazyServiceProvider($this$single, 1)), (ScopeScanGate) $this$single.a(kClassFactory2.b(ScopeScanGate.class), null, null), w_2.G(mode, new LazyServiceProvider($this$single, 2)));
                } catch (Exception error) {
                    timber.log.Timber.Forest.e(error, b0.h_2.h("MediaSourceRepository init failed: ", error.getMessage()));
                    // The error is rethrown after logging, so Koin still sees the failed
                    // definition instead of receiving a null.
                    throw error;
                }
            }
            case 25: {
                org.koin.core.scope.Scope repo2 = (org.koin.core.scope.Scope) obj;
                ParametersHolder pref2 = (ParametersHolder) obj1;
                Intrinsics.checkNotNullParameter(repo2, "$this$single");
                Intrinsics.checkNotNullParameter(pref2, "it");
                RemoteApi remoteApi = (RemoteApi) repo2.a(Reflection.a.b(RemoteApi.class), null, null);
                // Builds the aggregator around a single RemoteApi resolved from the scope.
                return new HomeAggregator(remoteApi);
            }
            case 26: {
                org.koin.core.scope.Scope koinScope = (org.koin.core.scope.Scope) obj;
                ParametersHolder params = (ParametersHolder) obj1;
                Intrinsics.checkNotNullParameter(koinScope, "$this$single");
                Intrinsics.checkNotNullParameter(params, "it");
                ReflectionFactory kClassFactory5 = Reflection.a;
                fv.h_2 firstDependency = (fv.h_2) koinScope.a(kClassFactory5.b(fv.h_2.class), null, null);
                bv.b_2 secondDependency = (bv.b_2) koinScope.a(kClassFactory5.b(bv.b_2.class), null, null);
                // Wraps the two resolved dependencies in a DependencyTask of kind 26.
                DependencyTask task = new DependencyTask(26, firstDependency, secondDependency);
                StaticHandlers handler = StaticHandlers.INSTANCE;
                DefaultProviders providers = new DefaultProviders(11);
                androidx.work.impl.constraints.f_2 taskFactory = new androidx.work.impl.constraints.f_2(1, task);
                // The task is wrapped once more by f_2 with 1, then combined with providers of
                // kind 11 and the shared StaticHandlers instance.
                return new b8.k(taskFactory, providers, handler);
            }
            case 27: {
                org.koin.core.scope.Scope single3 = (org.koin.core.scope.Scope) obj;
                ParametersHolder bak6 = (ParametersHolder) obj1;
                Intrinsics.checkNotNullParameter(single3, "$this$single");
                Intrinsics.checkNotNullParameter(bak6, "it");
                ReflectionFactory kClassFactory3 = Reflection.a;
                return new HomeHeroRepository((MediaDao) single3.a(kClassFactory3.b(MediaDao.class), null, null), (OmdbFetcher) single3.a(kClassFactory3.b(OmdbFetcher.class), null, null));
            }
            case 28: {
                org.koin.core.scope.Scope connection = (org.koin.core.scope.Scope) obj;
                ParametersHolder redirectTag = (ParametersHolder) obj1;
                Intrinsics.checkNotNullParameter(connection, "$this$single");
                Intrinsics.checkNotNullParameter(redirectTag, "it");
                ReflectionFactory kClassFactory6 = Reflection.a;
                EmbyUaModeStore embyUaModeStore = (EmbyUaModeStore) connection.a(kClassFactory6.b(EmbyUaModeStore.class), null, null);
                HttpLogger httpLogger = new HttpLogger(8);
                oo.c_2 loggingInterceptor = new oo.c_2(httpLogger);
                // Passes three authorization-related header names to the logging interceptor
                // through c.
                loggingInterceptor.c("X-Emby-Token");
                loggingInterceptor.c("Authorization");
                loggingInterceptor.c("X-Emby-Authorization");
                // Sets the interceptor's level field to NONE.
                loggingInterceptor.d = oo.a_2.NONE;
                wn.d0_2 builder = new wn.d0_2();
                // Attaches an event logger factory tagged with its own label to the builder's
                // field e.
                builder.e = new HttpEventLoggerFactory("emby");
                CredentialStore credentialStore2 = (CredentialStore) connection.a(kClassFactory6.b(CredentialStore.class), null, null);
                EmbyResourceAuthInterceptor resourceInterceptor = new EmbyResourceAuthInterceptor(credentialStore2, null);
                // Interceptors go into the builder's list in a fixed order: resource auth, then
                // request auth, then logging.
                builder.c.add(resourceInterceptor);
                // CredentialStore is looked up again from the scope for the second interceptor;
                // the mode store is passed in alongside it.
                CredentialStore credentialStore3 = (CredentialStore) connection.a(kClassFactory6.b(CredentialStore.class), null, null);
                EmbyAuthInterceptor authInterceptor = new EmbyAuthInterceptor(credentialStore3, embyUaModeStore);
                builder.c.add(authInterceptor);
                builder.c.add(loggingInterceptor);
                TimeUnit timeUnit = TimeUnit.SECONDS;
                // Sets 30-second values through b, c and d in turn.
                builder.b(30L, timeUnit);
                builder.c(30L, timeUnit);
                builder.d(30L, timeUnit);
                // The client is built from the configured builder; a single definition hands out
                // one instance per scope.
                return new wn.e0_2(builder);
            }
            default: {
                org.koin.core.scope.Scope cryptoLayerBindingAdapter = (org.koin.core.scope.Scope) obj;
                ParametersHolder loader = (ParametersHolder) obj1;
                // A factory definition, so each resolution builds a new client from the parameters
                // passed in.
                Intrinsics.checkNotNullParameter(cryptoLayerBindingAdapter, "$this$factory");
                Intrinsics.checkNotNullParameter(loader, "<destruct>");
                ReflectionFactory kClassFactory4 = Reflection.a;
                // Positional parameters must be supplied in order: host at 0, token at 1 and root
                // path at 2, each read as String. A missing or mistyped position fails here.
                String host = (String) loader.a(0, kClassFactory4.b(String.class));
                String token = (String) loader.a(1, kClassFactory4.b(String.class));
                String rootPath = (String) loader.a(2, kClassFactory4.b(String.class));
                gw.b_2 qualifier = new gw.b_2("embyOkHttpClient");
                // The HTTP client is resolved under a named qualifier, which must match the name
                // its definition was registered with, or Koin cannot resolve it.
                return new EmbyClient(host, token, rootPath, (wn.e0_2) cryptoLayerBindingAdapter.a(kClassFactory4.b(wn.e0_2.class), qualifier, null));
            }

package app.settings;

import android.content.Context;
import android.content.res.Resources;
import android.os.Build;

import account.User;
import app.auth.AccountState;
import app.auth.TokenStore;
import app.compose.widget.ButtonColors;
import settings.ui2.Targets;
import app.navigation.NavController;
import app.navigation.NavHostKt;
import app.navigation.RouteContext;
import app.settings.focus.PelroBexPilot;
import app.settings.focus.SettingsZoneRegistry;
import app.source.TvModalColors;
import app.ui.button.ListButton;

import app.compose.runtime.e3_2;
import app.compose.runtime.m3_2;

import com.garretec.tv.R;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import kotlin.jvm.internal.Intrinsics;
import kotlin.Unit;
import androidx.compose.ui.node.ComposeUiNode;
import app.compose.ComposeJava;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

/**
 * 设置页面的顶级聚合容器。
 */
public abstract class SettingsScreenKt {

    public static final List settingsKeys = kotlin.collections.d0_2.n(new String[]{"login", "customization", "telemetry",
            "developer", "licenses", "playback"});

    /**
     * Data-source credits: a title, the TMDB logo at 85% width, then two rows at 90% width holding
     * two logos each. Logo heights are 28, 32, 64, 48 and 56.
     */
    public static final void DataSourcesSection(int changed, androidx.compose.runtime.Composer outerComposer) {
        b1.a0_2 composer = outerComposer.s(-1453538989);
        // With no parameters besides changed, the body can be skipped only when the caller passes
        // 0, which AppInfoSection does.
        if (composer.G(changed & 1, changed != 0)) {
            r1.s_2 base = r1.s_2.a;
            androidx.compose.ui.Modifier fullWidth = androidx.compose.foundation.layout.SizeKt.fillMaxWidth(base, 1.0F);
            float spacing = 8;
            androidx.compose.ui.Modifier columnModifier = androidx.compose.foundation.layout.l_2.n(fullWidth, 0.0F, 16, 0.0F, spacing, 5);
            r1.f_2 centerHorizontally = r1.c_2.n;
            androidx.compose.ui.layout.MeasurePolicy columnPolicy = androidx.compose.foundation.layout.ColumnKt.columnMeasurePolicy(androidx.compose.foundation.layout.Arrangement.INSTANCE.getTop(),
                    centerHorizontally, composer, 48);
            int columnHash = Long.hashCode(composer.T);
            e3_2 columnLocals = composer.S();
            androidx.compose.ui.Modifier columnMaterialized = xj.b_2.Z(composer, columnModifier);
            ComposeUiNode.Companion.getClass();
            Function0 nodeFactory = ComposeUiNode.Companion.getConstructor();
            // Each u() block in this method (7 of them: the column, two rows and four boxes) is
            // matched by one X(true) further down. Adding or removing a container means changing
            // both together.
            composer.u();
            if (composer.S) {
                composer.r(nodeFactory);
            } else {
                composer.F();
            }
            Function2 setMeasurePolicy = ComposeUiNode.Companion.getSetMeasurePolicy();
            ComposeJava.set(composer, columnPolicy, setMeasurePolicy);
            Function2 setLocals = ComposeUiNode.Companion.getSetResolvedCompositionLocals();
            ComposeJava.set(composer, columnLocals, setLocals);
            Integer columnKey = columnHash;
            Function2 setCompositeKey = ComposeUiNode.Companion.getSetCompositeKeyHash();
            ComposeJava.init(composer, columnKey, setCompositeKey);
            Function1 nodeUpdater = ComposeUiNode.Companion.getApplyOnDeactivatedNodeAssertion();
            ComposeJava.reconcile(composer, nodeUpdater);
            Function2 setModifier = ComposeUiNode.Companion.getSetModifier();
            ComposeJava.set(composer, columnMaterialized, setModifier);
            String title = androidx.compose.ui.res.StringResources_androidKt.stringResource(R.string.settings_data_support, composer, 0);
            long textColor = y1.u_2.e;
            app.theme2.TextComponents.caption(title, androidx.compose.foundation.layout.l_2.n(base, 0.0F, 0.0F, 0.0F, spacing, 7), textColor, 0L, null, null, 0L,
                    null, 0L, 0, false, 0, 0, null, null, composer, 432, 0, 131064);
            d2.b_2 tmdbLogo = dc.e_2.I(R.drawable.data_source_tmdb, composer);
            androidx.compose.ui.Modifier tmdbModifier = app.compose.ComposeJava.height(androidx.compose.foundation.layout.SizeKt.fillMaxWidth(base, 0.85F),
                    28);
            androidx.compose.ui.layout.l1_2 contentScale = androidx.compose.ui.layout.o_2.b;
            x.o_2.b(tmdbLogo, "TMDB", tmdbModifier, null, contentScale, 0.0F, null, composer, 25016, 104);
            float gap = 4;
            androidx.compose.foundation.layout.l_2.b(composer, app.compose.ComposeJava.height(base, gap));
            androidx.compose.ui.Modifier firstRowModifier = androidx.compose.foundation.layout.SizeKt.fillMaxWidth(base, 0.9F);
            androidx.compose.foundation.layout.e_2 rowArrangement = androidx.compose.foundation.layout.j_2.d;
            r1.g_2 rowAlignment = r1.c_2.k;
            androidx.compose.foundation.layout.p1_2 firstRowPolicy = androidx.compose.foundation.layout.n1_2.a(rowArrangement, rowAlignment, composer, 54);
            int firstRowHash = Long.hashCode(composer.T);
            e3_2 firstRowLocals = composer.S();
            androidx.compose.ui.Modifier firstRowMaterialized = xj.b_2.Z(composer, firstRowModifier);
            composer.u();
            if (composer.S) {
                composer.r(nodeFactory);
            } else {
                composer.F();
            }
            ComposeJava.set(composer, firstRowPolicy, setMeasurePolicy);
            ComposeJava.set(composer, firstRowLocals, setLocals);
            ComposeJava.keyHash(firstRowHash, composer, setCompositeKey, composer, nodeUpdater);
            ComposeJava.set(composer, firstRowMaterialized, setModifier);
            androidx.compose.ui.Modifier rottenBoxModifier = androidx.compose.foundation.layout.q1_2.a();
            r1.h_2 boxAlignment = r1.c_2.e;
            androidx.compose.ui.layout.c1_2 rottenBoxPolicy = androidx.compose.foundation.layout.s_2.d(boxAlignment, false);
            int rottenBoxHash = Long.hashCode(composer.T);
            e3_2 rottenBoxLocals = composer.S();
            androidx.compose.ui.Modifier rottenBoxMaterialized = xj.b_2.Z(composer, rottenBoxModifier);
            composer.u();
            if (composer.S) {
                composer.r(nodeFactory);
            } else {
                composer.F();
            }
            ComposeJava.set(composer, rottenBoxPolicy, setMeasurePolicy);
            ComposeJava.set(composer, rottenBoxLocals, setLocals);
            ComposeJava.keyHash(rottenBoxHash, composer, setCompositeKey, composer, nodeUpdater);
            ComposeJava.set(composer, rottenBoxMaterialized, setModifier);
            x.o_2.b(dc.e_2.I(R.drawable.data_source_rotten_tomatoes, composer), "Rotten Tomatoes",
                    app.compose.ComposeJava.height(base, 32), null, contentScale, 0.0F, null, composer, 25016, 104);
            composer.X(true);
            androidx.compose.ui.Modifier metacriticBoxModifier = androidx.compose.foundation.layout.q1_2.a();
            androidx.compose.ui.layout.c1_2 metacriticBoxPolicy = androidx.compose.foundation.layout.s_2.d(boxAlignment, false);
            int metacriticBoxHash = Long.hashCode(composer.T);
            e3_2 metacriticBoxLocals = composer.S();
            androidx.compose.ui.Modifier metacriticBoxMaterialized = xj.b_2.Z(composer, metacriticBoxModifier);
            composer.u();
            if (composer.S) {
                composer.r(nodeFactory);
            } else {
                composer.F();
            }
            ComposeJava.set(composer, metacriticBoxPolicy, setMeasurePolicy);
            ComposeJava.set(composer, metacriticBoxLocals, setLocals);
            ComposeJava.keyHash(metacriticBoxHash, composer, setCompositeKey, composer, nodeUpdater);
            ComposeJava.set(composer, metacriticBoxMaterialized, setModifier);
            x.o_2.b(dc.e_2.I(R.drawable.data_source_metacritic, composer), "Metacritic",
                    app.compose.ComposeJava.height(base, 64), null, contentScale, 0.0F, null, composer, 25016, 104);
            composer.X(true);
            composer.X(true);
            androidx.compose.foundation.layout.l_2.b(composer, app.compose.ComposeJava.height(base, gap));
            androidx.compose.ui.Modifier secondRowModifier = androidx.compose.foundation.layout.SizeKt.fillMaxWidth(base, 0.9F);
            androidx.compose.foundation.layout.p1_2 secondRowPolicy = androidx.compose.foundation.layout.n1_2.a(rowArrangement, rowAlignment, composer, 54);
            int secondRowHash = Long.hashCode(composer.T);
            e3_2 secondRowLocals = composer.S();
            androidx.compose.ui.Modifier secondRowMaterialized = xj.b_2.Z(composer, secondRowModifier);
            composer.u();
            if (composer.S) {
                composer.r(nodeFactory);
            } else {
                composer.F();
            }
            ComposeJava.set(composer, secondRowPolicy, setMeasurePolicy);
            ComposeJava.set(composer, secondRowLocals, setLocals);
            ComposeJava.keyHash(secondRowHash, composer, setCompositeKey, composer, nodeUpdater);
            ComposeJava.set(composer, secondRowMaterialized, setModifier);
            androidx.compose.ui.Modifier fanartBoxModifier = androidx.compose.foundation.layout.q1_2.a();
            androidx.compose.ui.layout.c1_2 fanartBoxPolicy = androidx.compose.foundation.layout.s_2.d(boxAlignment, false);
            int fanartBoxHash = Long.hashCode(composer.T);
            e3_2 fanartBoxLocals = composer.S();
            androidx.compose.ui.Modifier fanartBoxMaterialized = xj.b_2.Z(composer, fanartBoxModifier);
            composer.u();
            if (composer.S) {
                composer.r(nodeFactory);
            } else {
                composer.F();
            }
            ComposeJava.set(composer, fanartBoxPolicy, setMeasurePolicy);
            ComposeJava.set(composer, fanartBoxLocals, setLocals);
            ComposeJava.keyHash(fanartBoxHash, composer, setCompositeKey, composer, nodeUpdater);
            ComposeJava.set(composer, fanartBoxMaterialized, setModifier);
            x.o_2.b(dc.e_2.I(R.drawable.data_source_fanart, composer), "Fanart.TV",
                    app.compose.ComposeJava.height(base, 48), null, contentScale, 0.0F, null, composer, 25016, 104);
            composer.X(true);
            androidx.compose.ui.Modifier imdbBoxModifier = androidx.compose.foundation.layout.q1_2.a();
            androidx.compose.ui.layout.c1_2 imdbBoxPolicy = androidx.compose.foundation.layout.s_2.d(boxAlignment, false);
            int imdbBoxHash = Long.hashCode(composer.T);
            e3_2 imdbBoxLocals = composer.S();
            androidx.compose.ui.Modifier imdbBoxMaterialized = xj.b_2.Z(composer, imdbBoxModifier);
            composer.u();
            if (composer.S) {
                composer.r(nodeFactory);
            } else {
                composer.F();
            }
            ComposeJava.set(composer, imdbBoxPolicy, setMeasurePolicy);
            ComposeJava.set(composer, imdbBoxLocals, setLocals);
            ComposeJava.keyHash(imdbBoxHash, composer, setCompositeKey, composer, nodeUpdater);
            ComposeJava.set(composer, imdbBoxMaterialized, setModifier);
            x.o_2.b(dc.e_2.I(R.drawable.data_source_imdb, composer), "IMDb",
                    app.compose.ComposeJava.height(base, 56), null, contentScale, 0.0F, null, composer, 25016, 104);
            composer.X(true);
            composer.X(true);
            composer.X(true);
        } else {
            composer.skipToGroupEnd();
        }
        m3_2 restartScope = composer.Z();
        if (restartScope != null) {
            restartScope.d = new ArgumentLambda(changed, 2);
        }
    }

    /**
     * App info page: title, app name with version, device model, the data-source credits, and a
     * list button that runs a navigator action. The whole column scrolls and is padded by 12 on
     * every side.
     */
    public static final void AppInfoSection(int changed, androidx.compose.runtime.Composer outerComposer) {
        androidx.compose.runtime.Composer composer = outerComposer.startRestartGroup(171694383);
        if (composer.shouldExecute(changed != 0, changed & 1)) {
            NavController navigator = (NavController) composer.consume(NavHostKt.routeSaver);
            // The startup block is created once and cached, so later recompositions pass the same
            // instance to the effect.
            Object startupEffect = composer.rememberedValue();
            Object empty = androidx.compose.runtime.Composer.Companion.getEmpty();
            if (startupEffect == empty) {
                startupEffect = new UiLoggingCoroutine(2, null, 1);
                composer.updateRememberedValue(startupEffect);
            }
            kotlin.jvm.functions.Function2 startupBlock = (kotlin.jvm.functions.Function2) startupEffect;
            androidx.compose.runtime.EffectsKt.LaunchedEffect(Unit.INSTANCE, startupBlock, composer, 6);
            androidx.compose.ui.Modifier scrolled = androidx.compose.foundation.ScrollKt.verticalScroll(androidx.compose.foundation.layout.SizeKt.fillMaxWidth(androidx.compose.ui.Modifier.Companion, 1.0F), androidx.compose.foundation.ScrollKt.rememberScrollState(0, composer, 0, 1), true, null, false);
            float padding = 12;
            androidx.compose.ui.Modifier padded = app.compose.ComposeJava.padding(scrolled, padding);
            androidx.compose.ui.layout.MeasurePolicy columnPolicy = androidx.compose.foundation.layout.ColumnKt.columnMeasurePolicy(app.compose.ComposeJava.spacedBy(padding),
                    androidx.compose.ui.Alignment.Companion.getStart(), composer, 6);
            int columnHash = Long.hashCode(composer.getCompositeKeyHashCode());
            androidx.compose.runtime.CompositionLocalMap columnLocals = composer.getCurrentCompositionLocalMap();
            androidx.compose.ui.Modifier materialized = androidx.compose.ui.ComposedModifierKt.materializeModifier(composer, padded);
            ComposeUiNode.Companion.getClass();
            Function0 nodeFactory = ComposeUiNode.Companion.getConstructor();
            composer.startReusableNode();
            if (composer.getInserting()) {
                composer.createNode(nodeFactory);
            } else {
                composer.useNode();
            }
            ComposeJava.set(composer, columnPolicy, ComposeUiNode.Companion.getSetMeasurePolicy());
            ComposeJava.set(composer, columnLocals, ComposeUiNode.Companion.getSetResolvedCompositionLocals());
            ComposeJava.init(composer, columnHash, ComposeUiNode.Companion.getSetCompositeKeyHash());
            ComposeJava.reconcile(composer, ComposeUiNode.Companion.getApplyOnDeactivatedNodeAssertion());
            ComposeJava.set(composer, materialized, ComposeUiNode.Companion.getSetModifier());
            String title = androidx.compose.ui.res.StringResources_androidKt.stringResource(R.string.settings_app_info, composer, 0);
            long textColor = ComposeJava.colorWhite();
            app.theme2.TextComponents.caption(title, null, textColor, ComposeJava.sp(24), null, null, 0L, null, 0L, 0, false, 0, 0, null, null, composer, 3456, 0,
                    131058);
            // The version text is a fixed literal appended to the app name; it is not read from
            // the installed package.
            app.theme2.TextComponents.caption(Intrinsics.stringPlus(androidx.compose.ui.res.StringResources_androidKt.stringResource(R.string.app_name, composer, 0), " 1.3.1 release"), null, textColor, ComposeJava.sp(16), null, null,
                    0L, null, 0L, 0, false, 0, 0, null, null, composer, 3456, 0, 131058);
            // Built from Build.MANUFACTURER and Build.MODEL, joined by a space after the localized
            // label.
            app.theme2.TextComponents.caption(androidx.compose.ui.res.StringResources_androidKt.stringResource(R.string.pref_device_model, composer, 0) + ": " + Build.MANUFACTURER + " " + Build.MODEL, null,
                    ComposeJava.colorLightGray(), ComposeJava.sp(16), null, null, 0L, null, 0L, 0, false, 0, 0, null, null, composer, 3456, 0, 131058);
            DataSourcesSection(0, composer);
            // The back action is rebuilt only when the navigator instance changes.
            boolean navigatorChanged = composer.changedInstance(navigator);
            Object backAction = composer.rememberedValue();
            if (navigatorChanged || backAction == empty) {
                backAction = new SettingsNavigationAction(navigator, 0);
                composer.updateRememberedValue(backAction);
            }
            ListButton.ListButton((kotlin.jvm.functions.Function0) backAction, SettingsComposables.lambdaKey58, null, false, null, null, null, null, composer, 48, 508);
            composer.endNode();
        } else {
            composer.skipToGroupEnd();
        }
        androidx.compose.runtime.ScopeUpdateScope restartScope = composer.endRestartGroup();
        if (restartScope != null) {
            restartScope.updateScope(new ArgumentLambda(changed, 1));
        }
    }

    /**
     * One settings tile, 156 high after the caller's modifier. It tracks its own focus in a
     * remembered flag that starts false, and draws a thicker, recoloured border while focused.
     */
    public static final void SettingsItem(SettingsEntry entry, androidx.compose.ui.Modifier modifier, boolean enabled, androidx.compose.runtime.Composer outerComposer, int changed) {
        androidx.compose.runtime.Composer composer = outerComposer.startRestartGroup(2124299916);
        // Each parameter gets its own bits: 4 or 2 for entry, 32 or 16 for modifier, 256 or 128
        // for enabled. (dirty & 0x93) equals 146 = 2 + 16 + 128 only when bit 0 is clear and all
        // three parameters carry the lower flag. Only then is the body skipped.
        int dirty = changed | (composer.changed(entry) ? 4 : 2) | (composer.changed(modifier) ? 32 : 16) | (composer.changed(enabled) ? 256 : 128);
        if (composer.shouldExecute((dirty & 0x93) != 146, dirty & 1)) {
            Object focusedHolder = composer.rememberedValue();
            Object empty = androidx.compose.runtime.Composer.Companion.getEmpty();
            if (focusedHolder == empty) {
                focusedHolder = androidx.compose.runtime.SnapshotStateKt.mutableStateOf(Boolean.FALSE, androidx.compose.runtime.SnapshotStateKt.structuralEqualityPolicy());
                composer.updateRememberedValue(focusedHolder);
            }
            androidx.compose.runtime.MutableState focusedState = (androidx.compose.runtime.MutableState) focusedHolder;
            androidx.compose.foundation.shape.RoundedCornerShape shape = ComposeJava.roundedCornerShape(8);
            androidx.compose.ui.Modifier sized = app.compose.ComposeJava.height(modifier, 156);
            Object focusListener = composer.rememberedValue();
            if (focusListener == empty) {
                focusListener = new SettingsStateUpdater(focusedState, 1);
                composer.updateRememberedValue(focusListener);
            }
            // 获得焦点时边框加粗并换色
            androidx.compose.ui.Modifier bordered = ComposeJava.border(androidx.compose.ui.focus.FocusChangedModifierKt.onFocusChanged(sized, (kotlin.jvm.functions.Function1) focusListener), ((Boolean) focusedState.getValue()).booleanValue() ? (float) 3 : 1,
                    ((Boolean) focusedState.getValue()).booleanValue() ? TvModalColors.colorHighlight : TvModalColors.colorBorder, shape);
            long background = TvModalColors.colorBackground;
            long content = ComposeJava.colorWhite();
            ButtonColors colors = new ButtonColors(background, content, TvModalColors.colorFocus, content, background, ComposeJava.colorGray());
            // True only when entry was flagged with 4. The click action is then rebuilt for the
            // new entry, but a change to only modifier or enabled keeps the cached one.
            boolean entryChanged = (dirty & 0xe) == 4;
            Object clickAction = composer.rememberedValue();
            if (entryChanged || clickAction == empty) {
                clickAction = new BackgroundTask3(1, entry);
                composer.updateRememberedValue(clickAction);
            }
            // Shifting by 3 moves enabled's bits from 0x380 (128/256) to 0x1c00, the slot of the
            // third argument of this call, where enabled is passed. 0xc30000 is OR'd in as is.
            app.compose.widget.TvButtonKt.TvButton((kotlin.jvm.functions.Function0) clickAction, bordered, enabled, shape, colors, null, androidx.compose.runtime.internal.ComposableLambdaKt.rememberComposableLambda(-1904509378, true, new ComposeLambda(0, entry), composer, 54), composer,
                    dirty << 3 & 0x1c00 | 0xc30000, 0);
        } else {
            composer.skipToGroupEnd();
        }
        androidx.compose.runtime.ScopeUpdateScope restartScope = composer.endRestartGroup();
        if (restartScope != null) {
            // Stores the caller's changed rather than dirty, so a restart recomputes the entry,
            // modifier and enabled flags from scratch.
            restartScope.updateScope(new DispatchAction(entry, modifier, enabled, changed, 1));
        }
    }

    /**
     * Main settings grid: 8 entries in a fixed order, laid out 4 per row, each with its own focus
     * requester and neighbour targets. It also shows the diagnostic log dialog while its flag is
     * set.
     */
    public static final void SettingsScreen(int changed, androidx.compose.runtime.Composer outerComposer) {
        b1.a0_2 composer = outerComposer.s(1730831611);
        if (composer.G(changed & 1, changed != 0)) {
            Context context = (Context) composer.consume(androidx.compose.ui.platform.AndroidCompositionLocals_androidKt.getLocalContext());
            NavController navigator = (NavController) composer.d(NavHostKt.routeSaver);
            org.koin.core.scope.Scope koinScope = vj.j_2.j(composer, -1168520582, composer, -1633490746);
            // The token store is resolved again only when the scope changes; otherwise the cached
            // instance is reused.
            boolean scopeChanged = composer.O(null) | composer.O(koinScope);
            Object tokenStore = composer.h();
            b1.f_2 empty = androidx.compose.runtime.Composer.Companion.getEmpty();
            if (scopeChanged || tokenStore == empty) {
                tokenStore = koinScope.a(vj.e0_2.a.b(TokenStore.class), null, null);
                composer.I(tokenStore);
            }
            composer.X(false);
            composer.X(false);
            androidx.compose.runtime.State accountState = b1.m_2.g(((TokenStore) tokenStore).loggedInState, composer);
            SettingsZoneRegistry zoneRegistry = (SettingsZoneRegistry) composer.d(PelroBexPilot.zoneRegistryLocal);
            RouteContext lastEntry = (RouteContext) kotlin.collections.r_2.d0(navigator.backStack);
            // Compares the route of the last back stack entry with "/". The result gates whether
            // items are enabled, and it keys the focus properties and the zone registration.
            boolean atRoot = Intrinsics.areEqual(lastEntry != null ? lastEntry.route : null, "/");
            Object[] saveableInputs = new Object[0];
            Object keyFactory = composer.h();
            if (keyFactory == empty) {
                keyFactory = new DefaultProviders(0);
                composer.I(keyFactory);
            }
            androidx.compose.runtime.State focusedKey = (androidx.compose.runtime.State) n1.l_2.d(saveableInputs, (kotlin.jvm.functions.Function0) keyFactory, composer);
            Object showLogDialogHolder = composer.h();
            if (showLogDialogHolder == empty) {
                showLogDialogHolder = b1.m_2.o(Boolean.FALSE);
                composer.I(showLogDialogHolder);
            }
            androidx.compose.runtime.MutableState showLogDialog = (androidx.compose.runtime.MutableState) showLogDialogHolder;
            Object restoreLogFocusHolder = composer.h();
            if (restoreLogFocusHolder == empty) {
                restoreLogFocusHolder = b1.m_2.o(Boolean.FALSE);
                composer.I(restoreLogFocusHolder);
            }
            androidx.compose.runtime.State restoreLogFocus = (androidx.compose.runtime.State) restoreLogFocusHolder;
            String accountTitle;
            // The title is the user's display name when a recoverable session exists, falling back
            // to the generic account title string if there is no user or no name. Without a
            // session it is null.
            if (((AccountState) accountState.getValue()).hasRecoverableSession) {
                composer.P(2122984285);
                User user = ((AccountState) accountState.getValue()).user;
                if (user != null) {
                    accountTitle = user.getDisplayName();
                } else {
                    accountTitle = null;
                }
                if (accountTitle == null) {
                    composer.P(1176862920);
                    accountTitle = androidx.compose.ui.res.StringResources_androidKt.stringResource(R.string.garretec_account_title, composer, 0);
                } else {
                    composer.P(1176862021);
                }
                composer.X(false);
                composer.X(false);
            } else {
                composer.P(2123061474);
                composer.X(false);
                accountTitle = null;
            }
            String accountAction;
            // The "manage" action text appears only with a recoverable session; otherwise it is
            // null.
            if (((AccountState) accountState.getValue()).hasRecoverableSession) {
                composer.P(1176866825);
                accountAction = androidx.compose.ui.res.StringResources_androidKt.stringResource(R.string.garretec_account_manage, composer, 0);
                composer.X(false);
            } else {
                composer.P(2123183490);
                composer.X(false);
                accountAction = null;
            }
            // Each navigation click is rebuilt only when the navigator instance changes, so no
            // cached action keeps an old navigator.
            boolean accountNavChanged = composer.n(navigator);
            Object accountClick = composer.h();
            if (accountNavChanged || accountClick == empty) {
                accountClick = new SettingsNavigationAction(navigator, 5);
                composer.I(accountClick);
            }
            kotlin.jvm.functions.Function0 accountOnClick = (kotlin.jvm.functions.Function0) accountClick;
            SettingsEntry accountEntry = new SettingsEntry("garretec_account", R.drawable.garretec_logo_nav, R.string.garretec_account_title,
                    R.string.garretec_account_description, accountTitle, accountAction, accountOnClick);
            boolean skipNavChanged = composer.n(navigator);
            Object skipClick = composer.h();
            if (skipNavChanged || skipClick == empty) {
                skipClick = new SettingsNavigationAction(navigator, 6);
                composer.I(skipClick);
            }
            kotlin.jvm.functions.Function0 skipOnClick = (kotlin.jvm.functions.Function0) skipClick;
            SettingsEntry skipSegmentEntry = new SettingsEntry("skip_segment", R.drawable.ic_settings_skip_segment,
                    R.string.skip_segment_settings_title, R.string.skip_segment_settings_description, null, null, skipOnClick);
            boolean danmakuNavChanged = composer.n(navigator);
            Object danmakuClick = composer.h();
            if (danmakuNavChanged || danmakuClick == empty) {
                danmakuClick = new SettingsNavigationAction(navigator, 7);
                composer.I(danmakuClick);
            }
            kotlin.jvm.functions.Function0 danmakuOnClick = (kotlin.jvm.functions.Function0) danmakuClick;
            SettingsEntry danmakuEntry = new SettingsEntry("danmaku", R.drawable.ic_settings_danmaku, R.string.settings_danmaku_label,
                    R.string.settings_danmaku_description, null, null, danmakuOnClick);
            boolean subtitleNavChanged = composer.n(navigator);
            Object subtitleClick = composer.h();
            if (subtitleNavChanged || subtitleClick == empty) {
                subtitleClick = new SettingsNavigationAction(navigator, 1);
                composer.I(subtitleClick);
            }
            kotlin.jvm.functions.Function0 subtitleOnClick = (kotlin.jvm.functions.Function0) subtitleClick;
            SettingsEntry subtitleEntry = new SettingsEntry("subtitle", R.drawable.ic_settings_subtitle, R.string.settings_subtitle_label,
                    R.string.settings_subtitle_description, null, null, subtitleOnClick);
            boolean aboutNavChanged = composer.n(navigator);
            Object aboutClick = composer.h();
            if (aboutNavChanged || aboutClick == empty) {
                aboutClick = new SettingsNavigationAction(navigator, 2);
                composer.I(aboutClick);
            }
            kotlin.jvm.functions.Function0 aboutOnClick = (kotlin.jvm.functions.Function0) aboutClick;
            SettingsEntry aboutEntry = new SettingsEntry("about_us", R.drawable.ic_settings_about, R.string.settings_about_us,
                    R.string.settings_about_us_subtitle, null, null, aboutOnClick);
            boolean appInfoNavChanged = composer.n(navigator);
            Object appInfoClick = composer.h();
            if (appInfoNavChanged || appInfoClick == empty) {
                appInfoClick = new SettingsNavigationAction(navigator, 3);
                composer.I(appInfoClick);
            }
            kotlin.jvm.functions.Function0 appInfoOnClick = (kotlin.jvm.functions.Function0) appInfoClick;
            SettingsEntry appInfoEntry = new SettingsEntry("app_info", R.drawable.ic_settings_version, R.string.settings_app_info,
                    R.string.settings_app_info_description, null, null, appInfoOnClick);
            // Built once and never rebuilt, because both captured states are created once above
            // and cached for the life of the composition.
            Object logReportClick = composer.h();
            if (logReportClick == empty) {
                logReportClick = new DispatchCallback(restoreLogFocus, showLogDialog);
                composer.I(logReportClick);
            }
            kotlin.jvm.functions.Function0 logReportOnClick = (kotlin.jvm.functions.Function0) logReportClick;
            SettingsEntry logReportEntry = new SettingsEntry("log_report", R.drawable.ic_settings_diagnostics, R.string.settings_log_report,
                    R.string.settings_log_report_description, null, null, logReportOnClick);
            boolean appearanceNavChanged = composer.n(navigator);
            Object appearanceClick = composer.h();
            if (appearanceNavChanged || appearanceClick == empty) {
                appearanceClick = new SettingsNavigationAction(navigator, 4);
                composer.I(appearanceClick);
            }
            kotlin.jvm.functions.Function0 appearanceOnClick = (kotlin.jvm.functions.Function0) appearanceClick;
            List entries = kotlin.collections.p_2.U(new SettingsEntry[]{accountEntry, skipSegmentEntry, danmakuEntry, subtitleEntry, aboutEntry,
                    appInfoEntry, logReportEntry,
                    new SettingsEntry("appearance", R.drawable.ic_settings_appearance, R.string.appearance_title,
                    R.string.appearance_description, null, null, appearanceOnClick)});
            boolean entriesChanged = composer.O(entries);
            Object entriesEffect = composer.h();
            if (entriesChanged || entriesEffect == empty) {
                entriesEffect = new SettingsLogSuspendLambda(entries, null, 0);
                composer.I(entriesEffect);
            }
            kotlin.jvm.functions.Function2 entriesBlock = (kotlin.jvm.functions.Function2) entriesEffect;
            b1.e1_2.d(composer, Unit.INSTANCE, entriesBlock);
            AccountState account = (AccountState) accountState.getValue();
            boolean accountStateChanged = composer.O(accountState);
            Object accountEffect = composer.h();
            if (accountStateChanged || accountEffect == empty) {
                accountEffect = new CoroutineBlock(accountState, null, 0);
                composer.I(accountEffect);
            }
            // Keyed on the current AccountState value, so the effect restarts for every new
            // account state.
            b1.e1_2.d(composer, account, (kotlin.jvm.functions.Function2) accountEffect);
            // 每个设置项一个焦点请求器，只创建一次
            Object requestersHolder = composer.h();
            if (requestersHolder == empty) {
                // The requester list is sized from entries on the first pass only and then reused
                // for the life of this composition. The entry count (8 here) must stay the same
                // across recompositions. A longer list would make focusRequesters.get(index) throw
                // IndexOutOfBoundsException.
                int size = ((ArrayList) entries).size();
                ArrayList created = new ArrayList<>(size);
                for (int index = 0; index < size; index++) {
                    created.add(new androidx.compose.ui.focus.FocusRequester());
                }
                composer.I(created);
                requestersHolder = created;
            }
            List focusRequesters = (List) requestersHolder;
            ArrayList entryKeys = new ArrayList<>(kotlin.collections.s_2.A(entries, 10));
            ArrayList entryList = (ArrayList) entries;
            Iterator iterator = entryList.iterator();
            while (iterator.hasNext()) {
                // Keys are the prefix plus each entry id, in entry order, so key i belongs to
                // requester i. Ids must be unique, because indexOf returns the first match.
                entryKeys.add("settings.main." + ((SettingsEntry) iterator.next()).id);
            }
            // Matches only the exact key built from the id "log_report" with the "settings.main."
            // prefix. Renaming either the entry id or the prefix breaks this lookup.
            androidx.compose.ui.focus.FocusRequester logReportRequester = (androidx.compose.ui.focus.FocusRequester) kotlin.collections.r_2.X(entryKeys.indexOf("settings.main.log_report"), focusRequesters);
            androidx.compose.runtime.State latestFocusedKey = b1.m_2.q((String) focusedKey.getValue(), composer);
            Boolean showLogDialogValue = (Boolean) showLogDialog.getValue();
            // Throws NullPointerException right away if the state ever holds null instead of a
            // Boolean.
            showLogDialogValue.getClass();
            boolean requesterChanged = composer.O(logReportRequester);
            Object logFocusEffect = composer.h();
            if (requesterChanged || logFocusEffect == empty) {
                logFocusEffect = new SettingsLogSuspendLambda2(restoreLogFocus, showLogDialog, logReportRequester, null, 0);
                composer.I(logFocusEffect);
            }
            // Keyed on the dialog flag's value, so this effect runs again each time the flag
            // flips. The block is rebuilt when the log report requester changes.
            b1.e1_2.d(composer, showLogDialogValue, (kotlin.jvm.functions.Function2) logFocusEffect);
            Boolean atRootKey = atRoot;
            // Uses | rather than || so every check runs on every pass. Short-circuiting would make
            // the number of checks depend on earlier results. The same holds for the other
            // combined checks in this file.
            boolean registrationChanged = composer.e(atRoot) | composer.n(zoneRegistry) | composer.n(entryKeys) | composer.O(latestFocusedKey)
                    | composer.n(focusRequesters) | composer.O(entries);
            Object registration = composer.h();
            if (registrationChanged || registration == empty) {
                registration = new SettingsEffectHandler(atRoot, zoneRegistry, entryKeys, entries, latestFocusedKey, focusRequesters);
                composer.I(registration);
            }
            // Registration reruns when zoneRegistry or atRoot changes. The handler object itself
            // is rebuilt whenever any of its captured inputs changes.
            b1.e1_2.a(zoneRegistry, atRootKey, (kotlin.jvm.functions.Function1) registration, composer);
            androidx.compose.ui.Modifier scrolled = x.o_2.v(androidx.compose.foundation.layout.u1_2.c, x.o_2.s(composer));
            s3.c_2 density = (s3.c_2) composer.d(androidx.compose.ui.platform.c2_2.h);
            // Resources.getDimension returns pixels, and dividing by the density converts them to
            // dp. For example, 96 px at density 2.0 gives a start inset of 48.
            float insetStart = ((Resources) composer.d(androidx.compose.ui.platform.a1_2.c))
                    .getDimension(R.dimen.tv_content_inset_start) / density.getDensity();
            float spacing = 16;
            androidx.compose.ui.Modifier padded = androidx.compose.foundation.layout.l_2.m(scrolled, insetStart, spacing, spacing, spacing);
            androidx.compose.ui.layout.MeasurePolicy columnPolicy = androidx.compose.foundation.layout.ColumnKt.columnMeasurePolicy(app.compose.ComposeJava.spacedBy(spacing),
                    r1.c_2.m, composer, 6);
            int columnHash = Long.hashCode(composer.T);
            e3_2 columnLocals = composer.S();
            androidx.compose.ui.Modifier columnMaterialized = xj.b_2.Z(composer, padded);
            ComposeUiNode.Companion.getClass();
            Function0 columnNodeFactory = ComposeUiNode.Companion.getConstructor();
            composer.u();
            if (composer.S) {
                composer.r(columnNodeFactory);
            } else {
                composer.F();
            }
            ComposeJava.set(composer, columnPolicy, ComposeUiNode.Companion.getSetMeasurePolicy());
            ComposeJava.set(composer, columnLocals, ComposeUiNode.Companion.getSetResolvedCompositionLocals());
            ComposeJava.init(composer, columnHash, ComposeUiNode.Companion.getSetCompositeKeyHash());
            ComposeJava.reconcile(composer, ComposeUiNode.Companion.getApplyOnDeactivatedNodeAssertion());
            ComposeJava.set(composer, columnMaterialized, ComposeUiNode.Companion.getSetModifier());
            app.theme2.TextComponents.caption(androidx.compose.ui.res.StringResources_androidKt.stringResource(R.string.settings, composer, 0), null, y1.u_2.e, bw.c_2.t(28), null, null, 0L, null, 0L, 0,
                    false, 0, 0, null, null, composer, 3456, 0, 131058);
            composer.P(-593420987);
            // 每行四个设置项
            int rowIndex = 0;
            for (Object rowObject : kotlin.collections.r_2.M(entries, 4)) {
                int nextRow = rowIndex + 1;
                // rowIndex starts at 0 and only increases, so this branch is reached only after
                // int overflow. The same applies to column below.
                if (rowIndex < 0) {
                    kotlin.collections.d0_2.y();
                    throw null;
                }
                List row = (List) rowObject;
                androidx.compose.ui.Modifier rowModifier = androidx.compose.foundation.layout.SizeKt.fillMaxWidth(r1.s_2.a, 1.0F);
                androidx.compose.foundation.layout.p1_2 rowPolicy = androidx.compose.foundation.layout.n1_2.a(app.compose.ComposeJava.spacedBy(spacing),
                        r1.c_2.j, composer, 6);
                int rowHash = Long.hashCode(composer.T);
                e3_2 rowLocals = composer.S();
                androidx.compose.ui.Modifier rowMaterialized = xj.b_2.Z(composer, rowModifier);
                ComposeUiNode.Companion.getClass();
                Function0 rowNodeFactory = ComposeUiNode.Companion.getConstructor();
                composer.u();
                if (composer.S) {
                    composer.r(rowNodeFactory);
                } else {
                    composer.F();
                }
                ComposeJava.set(composer, rowPolicy, ComposeUiNode.Companion.getSetMeasurePolicy());
                ComposeJava.set(composer, rowLocals, ComposeUiNode.Companion.getSetResolvedCompositionLocals());
                ComposeJava.init(composer, rowHash, ComposeUiNode.Companion.getSetCompositeKeyHash());
                ComposeJava.reconcile(composer, ComposeUiNode.Companion.getApplyOnDeactivatedNodeAssertion());
                ComposeJava.set(composer, rowMaterialized, ComposeUiNode.Companion.getSetModifier());
                composer.P(539187898);
                Iterator rowIterator = row.iterator();
                int column = 0;
                while (rowIterator.hasNext()) {
                    Object item = rowIterator.next();
                    int nextColumn = column + 1;
                    if (column < 0) {
                        kotlin.collections.d0_2.y();
                        throw null;
                    }
                    SettingsEntry entry = (SettingsEntry) item;
                    // This index is correct only because rows are chunks of exactly 4. The 4 used
                    // in the chunking, here, in the Targets arithmetic and in the filler count
                    // must all change together, or items get another entry's requester and
                    // neighbours.
                    int index = rowIndex * 4 + column;
                    int size = entryList.size();
                    // Holds for every item the chunking yields. If the list were empty, or index
                    // fell outside it, this throws IllegalArgumentException("Failed
                    // requirement.").
                    if (size <= 0 || index < 0 || index >= size) {
                        throw new IllegalArgumentException("Failed requirement.");
                    }
                    int lastIndex = size - 1;
                    // Up, down, left and right neighbours for focus moves. With 8 entries
                    // (lastIndex 7), index 5 gives up 1, down 5 (it is already in the last row),
                    // left 4 and right 6. Index 3 gives up 3 (top row), down 7, left 2 and right 3
                    // (last column). With 10 entries (lastIndex 9), index 7 would give down
                    // min(11, 9) = 9, so a column with nothing below it lands on the last entry.
                    int columnInRow = index % 4;
                    // 网格中上、下、左、右的相邻索引；-1 表示向左离开网格，等于自身表示不移动
                    Targets targets = new Targets(index < 4 ? index : index - 4, index / 4 == lastIndex / 4 ? index : Math.min(index + 4, lastIndex),
                            columnInRow == 0 ? -1 : index - 1, columnInRow != 3 && index != lastIndex ? index + 1 : index);
                    androidx.compose.ui.Modifier requesterModifier = w1.e_2.k(androidx.compose.foundation.layout.q1_2.a(), (androidx.compose.ui.focus.FocusRequester) focusRequesters.get(index));
                    boolean propertiesChanged = composer.e(atRoot) | composer.k(index) | composer.n(focusRequesters) | composer.n(targets);
                    Object properties = composer.h();
                    if (propertiesChanged || properties == empty) {
                        properties = new FocusPropertiesApplier(atRoot, targets, index, focusRequesters);
                        composer.I(properties);
                    }
                    androidx.compose.ui.Modifier withProperties = w1.e_2.i(requesterModifier, (kotlin.jvm.functions.Function1) properties);
                    boolean keyHandlerChanged = composer.n(targets) | composer.k(index) | composer.n(entryKeys);
                    Object keyHandler = composer.h();
                    if (keyHandlerChanged || keyHandler == empty) {
                        keyHandler = new KeyBoundaryListener(targets, index, entryKeys);
                        composer.I(keyHandler);
                    }
                    androidx.compose.ui.Modifier withKeys = k2.d_2.e(withProperties, (kotlin.jvm.functions.Function1) keyHandler);
                    boolean focusHandlerChanged = composer.O(focusedKey) | composer.n(entryKeys) | composer.k(index) | composer.n(zoneRegistry)
                            | composer.k(rowIndex) | composer.k(column) | composer.n(targets);
                    Object focusHandler = composer.h();
                    if (focusHandlerChanged || focusHandler == empty) {
                        focusHandler = new FocusedEntryHandler(entryKeys, index, zoneRegistry, rowIndex, column, targets, focusedKey);
                        composer.I(focusHandler);
                    }
                    // atRoot is passed as enabled, so every item is disabled unless the last back
                    // stack entry has route "/".
                    SettingsItem(entry, w1.e_2.t(withKeys, (kotlin.jvm.functions.Function1) focusHandler), atRoot, composer, 0);
                    column = nextColumn;
                }
                composer.X(false);
                composer.P(539266446);
                // 不足四项的行用空白占位
                int missing = 4 - row.size();
                for (int filler = 0; filler < missing; filler++) {
                    androidx.compose.foundation.layout.l_2.b(composer, androidx.compose.foundation.layout.q1_2.a());
                }
                composer.X(false);
                composer.X(true);
                rowIndex = nextRow;
            }
            composer.X(false);
            composer.X(true);
            // The dialog is composed only while the flag is true. Each branch opens its own group
            // key, and both are closed by the X(false) after the if.
            if ((Boolean) showLogDialog.getValue()) {
                composer.P(2130512449);
                Object dismissAction = composer.h();
                if (dismissAction == empty) {
                    dismissAction = new ToggleAction(showLogDialog, 14);
                    composer.I(dismissAction);
                }
                DiagnosticLogDialogs.showDiagnosticDialog((kotlin.jvm.functions.Function0) dismissAction, null, composer, 6);
            } else {
                composer.P(2119609191);
            }
            composer.X(false);
        } else {
            composer.skipToGroupEnd();
        }
        m3_2 restartScope = composer.Z();
        if (restartScope != null) {
            restartScope.d = new ArgumentLambda(changed, 3);
        }
    }

    /**
     * 把相邻索引映射为焦点请求器：-1 与自身索引各对应一个特殊请求器。
     */
    public static final androidx.compose.ui.focus.FocusRequester resolveTarget(List list, int index, int target) {
        // Any target other than -1 or index itself must be a valid position in list, otherwise
        // list.get throws. The -1 case is tested first.
        if (target == -1) {
            return androidx.compose.ui.focus.FocusRequester.Companion.getDefault();
        }
        if (target == index) {
            return androidx.compose.ui.focus.FocusRequester.Companion.getCancel();
        }
        return (androidx.compose.ui.focus.FocusRequester) list.get(target);
    }
}

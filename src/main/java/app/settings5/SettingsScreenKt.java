/*
 * Builds the settings home screen, the app information page and a credits section for data
 * sources, each as a composable that writes straight to a Composer. settingsMainScreen gathers
 * account state, two dialog flags and navigation actions into eight SettingsCardEntry values and
 * lays them out in rows of four. Before handing each card to settingsItem, it gives the card focus
 * properties, a key handler and a focus listener worked out from the card's grid position.
 * appInfoScreen shows a title, an app line and a device line, then calls dataSupportSection and
 * shows a sheet wired to a back action. The composables read remembered slots in a fixed order and
 * open and close groups and nodes in matched pairs, so reordering calls shifts every later slot or
 * parent.
 */
package app.settings5;

import android.content.Context;
import android.content.res.Resources;
import android.os.Build;

import androidx.compose.foundation.layout.n1_2;
import androidx.compose.foundation.layout.o1_2;
import androidx.compose.foundation.layout.s1_2;
import androidx.compose.ui.layout.c1_2;
import androidx.compose.ui.layout.l1_2;
import androidx.compose.ui.platform.a1_2;
import androidx.compose.ui.platform.d2_2;
import androidx.compose.ui.platform.f1_2;

import app.channelsync.FocusStateCallback;

import androidx.compose.runtime.Composer;
import app.media.internal.ComposeHelpers;
import androidx.compose.runtime.ComposerKt;
import app.media.internal.CompositionLocalMap;
import app.media.internal.DetailAction;
import app.media.internal.EmptyMarker;
import androidx.compose.runtime.MutableState;
import app.media.internal.RatingsJobCallback;
import app.media.internal.ViewState;

import api.GarretecAccountState;
import api.TaskCoroutine;
import api.TokenStore;

import app.navigation.NavEntry;
import app.navigation.NavHosts;
import app.navigation.NavRouter;
import app.navigation.RouteNavigationAction;

import app.screen.ComposeLambdaDispatch;
import app.screen.LambdaDispatcher;
import app.screen.ToggleAction;

import app.source.TvColors;
import app.di2.AppUtils;
import app.ui.text.TextStyles;
import app.media.support.MediaUtils;
import app.sheet.SheetComposables;
import app.input.InputModifiers;
import app.settings3.FocusTargets;
import app.tasks2.TvComposables;
import app.util.SharedUtils;
import app.viewmodel.ViewModels;

import app.account.Account2;
import app.di.DiScope;
import pelrobex.FocusEntryRegistry;
import pelrobex.PelroBexPilotKt;
import pelrobex.SettingsLogCoroutine;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import app.functions.Supplier;
import app.jvm.ClassRefs;
import app.jvm.HashUtil;
import kotlin.jvm.internal.Intrinsics;
import kotlin.Unit;
import app.playback.PlaybackContext;
import app.report.LogReportLambda;
import button.ButtonColors;
import app.ui.click.ClickLambda;
import app.ui.color.TvTextColors;
import androidx.compose.ui.Alignment;
import app.ui.core.BoxAlignment;
import app.ui.core.HorizontalAlignment;
import androidx.compose.ui.Modifier;
import app.ui.core.ModifierCompanion;
import app.ui.core.VerticalAlignment;
import app.ui.focus.FocusModifiers;
import app.ui.focus.FocusSlot;
import app.ui.graphics.Painter;
import app.ui.lambdas.ComposableLambdas;
import app.ui.node.LayoutNode;
import app.ui.node.LayoutNodeSetters;
import app.ui.node.NodeFactory;
import app.ui.node.SetBlock;
import app.ui.node.ViewConfigSetter;
import app.ui.painter.LazyProvider;
import kotlin.ResultKt;
import app.ui.saveable.LambdaHolder;
import app.ui.shape.Shape;
import app.ui.shape.ShapesKt;
import app.ui.unit.Density;

import com.garretec.tv.R;

import java.util.ArrayList;
import java.util.List;

/** 设置主页、应用信息页与数据来源展示。 */
public abstract class SettingsScreenKt {

    /** 设置分类 ID（只读列表） */
    public static final List<String> categories = kotlin.collections.e0_2.n(new String[]{"login", "customization", "telemetry", "developer", "licenses", "playback"});

    // ─────────────────────────────────────────────────────────────
    // 数据支持
    // ─────────────────────────────────────────────────────────────
    public static final void dataSupportSection(int changed, Composer composer) {
        // The body runs only when shouldExecute approves; that call gets whether changed is
        // nonzero plus its low bit. Otherwise skipToGroupEnd leaves the earlier output of this
        // group in place.
        ViewState g = composer.startRestartGroup(-1453538989);
        if (g.shouldExecute(changed != 0, changed & 1)) {
            Modifier fill = s1_2.c(ModifierCompanion.INSTANCE, 1.0f);
            HorizontalAlignment centerHorizontally = Alignment.centerHorizontally;
            // padTop gets 16 and 8 as the second and fourth of its four numeric values, the others
            // 0, on top of the modifier built just above.
            Modifier padTop = androidx.compose.foundation.layout.l_2.n(fill, 0.0f, 16, 0.0f, 8, 5);
            // Column measure policy with centerHorizontally, so the title, the TMDB logo and both
            // logo rows are centered across the width.
            androidx.compose.foundation.layout.b0_2 colPolicy = androidx.compose.foundation.layout.z_2.a(androidx.compose.foundation.layout.j_2.b, centerHorizontally, g, 48);
            // The key hash, the current local scope and the composed modifier are captured before
            // startNode because the setters below write them onto the node about to be emitted.
            int localHash = Long.hashCode(g.compoundKey);
            CompositionLocalMap localMap = g.currentCompositionLocalScope();
            Modifier chained = SharedUtils.applyComposeModifierGrouped(g, padTop);
            LayoutNode.Companion.getClass();
            NodeFactory factory = LayoutNodeSetters.Constructor;
            // A layout node is created from factory only while the composer is inserting; on later
            // passes useNode reuses the existing node and the updateSet calls then refresh its
            // policy, locals, key hash, view configuration and modifier.
            g.startNode();
            if (g.inserting) {
                g.createNode(factory);
            } else {
                g.useNode();
            }
            SetBlock setPolicy = LayoutNodeSetters.SetMeasurePolicy;
            // The setter objects fetched here are reused for every nested row and box below, so
            // they must be read before the first child node.
            ComposeHelpers.updateSet(g, colPolicy, setPolicy);
            SetBlock setDensity = LayoutNodeSetters.SetDensity;
            ComposeHelpers.updateSet(g, localMap, setDensity);
            Integer hashBox = localHash;
            SetBlock setHash = LayoutNodeSetters.SetCompositeKeyHash;
            ComposeHelpers.updateInt(g, hashBox, setHash);
            ViewConfigSetter setConfig = LayoutNodeSetters.SetViewConfiguration;
            ComposeHelpers.updateInit(g, setConfig);
            SetBlock setModifier = LayoutNodeSetters.SetModifier;
            ComposeHelpers.updateSet(g, chained, setModifier);
            // Section title, padded by 8 in the fourth of its four values so there is space before
            // the TMDB logo.
            String labelTitle = ResultKt.stringResource(R.string.settings_data_support, g);
            long titleColor = TvTextColors.textColor;
            Modifier labelPad = androidx.compose.foundation.layout.l_2.n(ModifierCompanion.INSTANCE, 0.0f, 0.0f, 0.0f, 8, 7);
            TextStyles.StyledText(labelTitle, labelPad, titleColor, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null, null, g, 432, 0, 131064);

            // The TMDB logo stands alone above the two rows; contentScale, read next, is shared by
            // all five logo images in the section.
            Painter tmdb = LazyProvider.painterResource(R.drawable.data_source_tmdb, g);
            Modifier tmdbSize = s1_2.d(s1_2.c(ModifierCompanion.INSTANCE, 0.85f), 28);
            l1_2 contentScale = androidx.compose.ui.layout.o_2.b;
            TvComposables.TvImage(tmdb, "TMDB", tmdbSize, null, contentScale, 0.0f, null, g, 25016, 104);

            Modifier spacer4 = s1_2.d(ModifierCompanion.INSTANCE, 4);
            // A height-4 spacer separates the TMDB logo from the first row, and the same kind of
            // spacer later separates the two rows.
            androidx.compose.foundation.layout.l_2.b(g, spacer4);
            Modifier critics = s1_2.c(ModifierCompanion.INSTANCE, 0.9f);
            androidx.compose.foundation.layout.e_2 rowArrangement = androidx.compose.foundation.layout.j_2.d;
            VerticalAlignment centerVertically = Alignment.centerVertically;
            // First logo row. It uses an arrangement read from j_2 and centerVertically, so logos
            // of different heights line up on their centers.
            n1_2 row1 = androidx.compose.foundation.layout.l1_2.a(rowArrangement, centerVertically, g, 54);
            int hashCrit = Long.hashCode(g.compoundKey);
            CompositionLocalMap localCrit = g.currentCompositionLocalScope();
            Modifier modCrit = SharedUtils.applyComposeModifierGrouped(g, critics);
            // Same create-or-reuse step as the column, now for row1; updateHashAndConfig does in
            // one call the hash and view-configuration writes that the column did separately.
            g.startNode();
            if (g.inserting) {
                g.createNode(factory);
            } else {
                g.useNode();
            }
            ComposeHelpers.updateSet(g, row1, setPolicy);
            ComposeHelpers.updateSet(g, localCrit, setDensity);
            HashUtil.updateHashAndConfig(hashCrit, g, setHash, g, setConfig);
            ComposeHelpers.updateSet(g, modCrit, setModifier);

            // Both boxes in this row get their own o1_2.a() modifier and a non-propagating center
            // box policy, so the two logos are laid out the same way.
            Modifier weightRt = o1_2.a();
            BoxAlignment center = Alignment.center;
            c1_2 box1 = androidx.compose.foundation.layout.s_2.d(center, false);
            int hashRt = Long.hashCode(g.compoundKey);
            CompositionLocalMap localRt = g.currentCompositionLocalScope();
            Modifier modRt = SharedUtils.applyComposeModifierGrouped(g, weightRt);
            g.startNode();
            if (g.inserting) {
                g.createNode(factory);
            } else {
                g.useNode();
            }
            ComposeHelpers.updateSet(g, box1, setPolicy);
            ComposeHelpers.updateSet(g, localRt, setDensity);
            HashUtil.updateHashAndConfig(hashRt, g, setHash, g, setConfig);
            ComposeHelpers.updateSet(g, modRt, setModifier);
            Painter rt = LazyProvider.painterResource(R.drawable.data_source_rotten_tomatoes, g);
            // The logo sizes 32, 64, 48 and 56 are the only values that differ between the four
            // boxes; the string passed with each painter is its content description.
            TvComposables.TvImage(rt, "Rotten Tomatoes", s1_2.d(ModifierCompanion.INSTANCE, 32), null, contentScale, 0.0f, null, g, 25016, 104);
            // Closes the Rotten Tomatoes box, so the Metacritic box that follows opens as its
            // sibling inside row1.
            g.endGroup(true);

            Modifier weightMc = o1_2.a();
            c1_2 box2 = androidx.compose.foundation.layout.s_2.d(center, false);
            int hashMc = Long.hashCode(g.compoundKey);
            CompositionLocalMap localMc = g.currentCompositionLocalScope();
            Modifier modMcWeight = SharedUtils.applyComposeModifierGrouped(g, weightMc);
            g.startNode();
            if (g.inserting) {
                g.createNode(factory);
            } else {
                g.useNode();
            }
            ComposeHelpers.updateSet(g, box2, setPolicy);
            ComposeHelpers.updateSet(g, localMc, setDensity);
            HashUtil.updateHashAndConfig(hashMc, g, setHash, g, setConfig);
            ComposeHelpers.updateSet(g, modMcWeight, setModifier);
            Painter mc = LazyProvider.painterResource(R.drawable.data_source_metacritic, g);
            TvComposables.TvImage(mc, "Metacritic", s1_2.d(ModifierCompanion.INSTANCE, 64), null, contentScale, 0.0f, null, g, 25016, 104);
            g.endGroup(true);
            // The second close in a row ends row1 itself, making the next spacer and row2 children
            // of the outer column rather than of row1.
            g.endGroup(true);

            Modifier spacer4b = s1_2.d(ModifierCompanion.INSTANCE, 4);
            androidx.compose.foundation.layout.l_2.b(g, spacer4b);
            Modifier sources = s1_2.c(ModifierCompanion.INSTANCE, 0.9f);
            // Second row, built with the same arrangement and alignment as row1 for the Fanart.TV
            // and IMDb logos.
            n1_2 row2 = androidx.compose.foundation.layout.l1_2.a(rowArrangement, centerVertically, g, 54);
            int hashSrc = Long.hashCode(g.compoundKey);
            CompositionLocalMap localSrc = g.currentCompositionLocalScope();
            Modifier modSrc = SharedUtils.applyComposeModifierGrouped(g, sources);
            g.startNode();
            if (g.inserting) {
                g.createNode(factory);
            } else {
                g.useNode();
            }
            ComposeHelpers.updateSet(g, row2, setPolicy);
            ComposeHelpers.updateSet(g, localSrc, setDensity);
            HashUtil.updateHashAndConfig(hashSrc, g, setHash, g, setConfig);
            ComposeHelpers.updateSet(g, modSrc, setModifier);

            Modifier weightFan = o1_2.a();
            c1_2 box3 = androidx.compose.foundation.layout.s_2.d(center, false);
            int hashFan = Long.hashCode(g.compoundKey);
            CompositionLocalMap localFan = g.currentCompositionLocalScope();
            Modifier modFan = SharedUtils.applyComposeModifierGrouped(g, weightFan);
            g.startNode();
            if (g.inserting) {
                g.createNode(factory);
            } else {
                g.useNode();
            }
            ComposeHelpers.updateSet(g, box3, setPolicy);
            ComposeHelpers.updateSet(g, localFan, setDensity);
            HashUtil.updateHashAndConfig(hashFan, g, setHash, g, setConfig);
            ComposeHelpers.updateSet(g, modFan, setModifier);
            Painter fanart = LazyProvider.painterResource(R.drawable.data_source_fanart, g);
            TvComposables.TvImage(fanart, "Fanart.TV", s1_2.d(ModifierCompanion.INSTANCE, 48), null, contentScale, 0.0f, null, g, 25016, 104);
            // Closes the Fanart.TV box; the IMDb box opens as the next sibling in row2.
            g.endGroup(true);

            Modifier weightImdb = o1_2.a();
            c1_2 box4 = androidx.compose.foundation.layout.s_2.d(center, false);
            int hashImdb = Long.hashCode(g.compoundKey);
            CompositionLocalMap localImdb = g.currentCompositionLocalScope();
            Modifier modImdb = SharedUtils.applyComposeModifierGrouped(g, weightImdb);
            g.startNode();
            if (g.inserting) {
                g.createNode(factory);
            } else {
                g.useNode();
            }
            ComposeHelpers.updateSet(g, box4, setPolicy);
            ComposeHelpers.updateSet(g, localImdb, setDensity);
            HashUtil.updateHashAndConfig(hashImdb, g, setHash, g, setConfig);
            ComposeHelpers.updateSet(g, modImdb, setModifier);
            Painter imdb = LazyProvider.painterResource(R.drawable.data_source_imdb, g);
            TvComposables.TvImage(imdb, "IMDb", s1_2.d(ModifierCompanion.INSTANCE, 56), null, contentScale, 0.0f, null, g, 25016, 104);
            g.endGroup(true);
            // These two closes end row2 and then the outer column; dropping or moving either would
            // nest later siblings under the wrong parent.
            g.endGroup(true);
            g.endGroup(true);
        } else {
            g.skipToGroupEnd();
        }
        // endRestartGroup can return null. When it does not, the returned scope gets a block built
        // from the same changed value and the tag 10.
        RatingsJobCallback scope = g.endRestartGroup();
        if (scope != null) {
            scope.block = new PlayerSettingsLambda(changed, 10);
        }
    }

    // ─────────────────────────────────────────────────────────────
    // 应用信息
    // ─────────────────────────────────────────────────────────────
    public static final void appInfoScreen(int changed, Composer composer) {
        // Same restart-group shape as dataSupportSection, with its own fixed key and the restart
        // tag 11 at the end.
        ViewState g = composer.startRestartGroup(171694383);
        if (g.shouldExecute(changed != 0, changed & 1)) {
            // The router comes from the NavHosts.routeCache local; it is needed only for the back
            // action built further down.
            NavRouter router = (NavRouter) g.consume(NavHosts.routeCache);
            Object cmd = g.rememberedValue();
            EmptyMarker empty = ComposerKt.emptyMarker;
            // The effect object is made once on first composition and kept in this slot, so later
            // passes hand runEffect the same instance.
            if (cmd == empty) {
                cmd = new f1_2(2, null, 3);
                g.updateRememberedValue(cmd);
            }
            // The key is the constant Unit.INSTANCE, so runEffect sees the same key on every pass.
            DetailAction.runEffect(g, Unit.INSTANCE, (Function2) cmd);
            // The base modifier takes the current insets from TvComposables before padding 12 is
            // applied around it.
            Modifier base = TvComposables.withInsets(s1_2.c(ModifierCompanion.INSTANCE, 1.0f), TvComposables.currentInsets(g));
            Modifier padAll = androidx.compose.foundation.layout.l_2.j(base, 12);
            // Column with 12 spacing between children and start alignment; every text line, the
            // credits section and the sheet are its children.
            androidx.compose.foundation.layout.b0_2 colPolicy = androidx.compose.foundation.layout.z_2.a(androidx.compose.foundation.layout.j_2.g(12), Alignment.start, g, 6);
            int hash = Long.hashCode(g.compoundKey);
            CompositionLocalMap localMap = g.currentCompositionLocalScope();
            Modifier chained = SharedUtils.applyComposeModifierGrouped(g, padAll);
            LayoutNode.Companion.getClass();
            NodeFactory factory = LayoutNodeSetters.Constructor;
            g.startNode();
            if (g.inserting) {
                g.createNode(factory);
            } else {
                g.useNode();
            }
            SetBlock setPolicy = LayoutNodeSetters.SetMeasurePolicy;
            ComposeHelpers.updateSet(g, colPolicy, setPolicy);
            SetBlock setDensity = LayoutNodeSetters.SetDensity;
            ComposeHelpers.updateSet(g, localMap, setDensity);
            SetBlock setHash = LayoutNodeSetters.SetCompositeKeyHash;
            ComposeHelpers.updateInt(g, hash, setHash);
            ViewConfigSetter setConfig = LayoutNodeSetters.SetViewConfiguration;
            ComposeHelpers.updateInit(g, setConfig);
            SetBlock setModifier = LayoutNodeSetters.SetModifier;
            ComposeHelpers.updateSet(g, chained, setModifier);
            String label1 = ResultKt.stringResource(R.string.settings_app_info, g);
            long textColor = TvTextColors.textColor;
            // Page title at size 24; the next two lines use 16, and the device line uses the muted
            // text color.
            TextStyles.StyledText(label1, null, textColor, MediaUtils.packInt(24), null, null, 0L, null, 0L, 0, false, 0, 0, null, null, g, 3456, 0, 131058);
            String versionLabel = ResultKt.stringResource(R.string.app_name, g);
            // The app name from resources is joined with a fixed release suffix by concatStrings.
            TextStyles.StyledText(HashUtil.concatStrings(versionLabel, " 1.3 release"), null, textColor, MediaUtils.packInt(16), null, null, 0L, null, 0L, 0, false, 0, 0, null, null, g, 3456, 0, 131058);
            String model = ResultKt.stringResource(R.string.pref_device_model, g);
            // Plain Java concatenation: the localized label, a colon and space, then
            // Build.MANUFACTURER, one space and Build.MODEL from the running device.
            String device = model + ": " + Build.MANUFACTURER + ' ' + Build.MODEL;
            TextStyles.StyledText(device, null, TvTextColors.mutedTextColor, MediaUtils.packInt(16), null, null, 0L, null, 0L, 0, false, 0, 0, null, null, g, 3456, 0, 131058);

            // The credits section is called inside this column, so its logos appear below the
            // device line; changed 0 passes no changed bits.
            dataSupportSection(0, g);

            Object backRoute = router;
            // The back action is rebuilt whenever the router instance differs from the last pass,
            // so the stored Supplier never keeps an older router.
            boolean changedRoute = g.changedInstance(backRoute);
            Object cmdBack = g.rememberedValue();
            if (changedRoute || cmdBack == empty) {
                Supplier supplier = new RouteNavigationAction(router, 3);
                g.updateRememberedValue(supplier);
                cmdBack = supplier;
            }
            // The sheet is emitted before the column is closed, so it is the column's last child;
            // 48 and 508 are the flag ints this call passes.
            SheetComposables.Sheet((Supplier) cmdBack, SyncProgressComposables.itemSlot7, null, false, null, null, null, null, g, 48, 508);
            g.endGroup(true);
        } else {
            g.skipToGroupEnd();
        }
        RatingsJobCallback scope = g.endRestartGroup();
        if (scope != null) {
            scope.block = new PlayerSettingsLambda(changed, 11);
        }
    }

    // ─────────────────────────────────────────────────────────────
    // 设置卡片项
    // ─────────────────────────────────────────────────────────────
    public static final void settingsItem(SettingsCardEntry entry, Modifier modifier, Composer composer, int changed) {
        // The flags follow the usual changed-bit scheme: 4 or 2 for entry, 32 or 16 for modifier,
        // ORed with the caller's changed.
        ViewState g = composer.startRestartGroup(-1645860248);
        int flags = g.changed(entry) ? 4 : 2;
        flags |= changed;
        flags |= g.changed(modifier) ? 32 : 16;
        // Example: if entry and modifier both compare unchanged and changed is 0, flags is 2|16 =
        // 18, 18 & 0x13 is 18 and the first argument is false. If entry changed, flags is 4|16 =
        // 20, 20 & 0x13 is 16 and the body runs.
        if (g.shouldExecute((flags & 0x13) != 18, flags & 1)) {
            Object stateVal = g.rememberedValue();
            EmptyMarker empty = ComposerKt.emptyMarker;
            if (stateVal == empty) {
                // Each card keeps its own focus flag, starting false; it lives in this card's slot
                // and is not shared across cards.
                stateVal = ComposeHelpers.mutableState(Boolean.FALSE);
                g.updateRememberedValue(stateVal);
            }
            MutableState focused = (MutableState) stateVal;
            Shape shape = ShapesKt.roundedCorner(8);
            // 0xE masks the entry bits, so this is true only when the entry-changed value 4 was
            // set, given the caller passes no bits there.
            boolean changedEntry = (flags & 0xe) == 4;
            Object clickCmd = g.rememberedValue();
            if (changedEntry || clickCmd == empty) {
                // The click action captures the entry, so it is rebuilt when the entry changes;
                // otherwise the remembered action is reused.
                Supplier supplier = new ClickLambda(5, entry);
                g.updateRememberedValue(supplier);
                clickCmd = supplier;
            }
            // The height 156 is applied on top of the caller's modifier, so the caller's focus and
            // key modifiers come first in the chain.
            Modifier cardSize = s1_2.d(modifier, 156);
            Object focusCb = g.rememberedValue();
            if (focusCb == empty) {
                // The focus callback is stored with no keys because the focused state object it
                // holds is itself remembered and never replaced.
                Function1 function1 = new FocusStateCallback(focused, 15);
                g.updateRememberedValue(function1);
                focusCb = function1;
            }
            Modifier tracked = FocusModifiers.onFocusChanged(cardSize, (Function1) focusCb);
            // Border width and color both follow the focus flag: 3 with the focus color when
            // focused, otherwise 1 with the normal border color.
            float borderWidth = ((Boolean) focused.getValue()).booleanValue() ? 3 : 1;
            long borderColor = ((Boolean) focused.getValue()).booleanValue() ? TvColors.colorFocus : TvColors.colorBorder;
            Modifier styled = TvComposables.focusBorder(tracked, borderWidth, borderColor, shape);
            long surface = TvColors.colorSurface;
            long text = TvTextColors.textColor;
            // Surface and text colors fill four of the six slots; the focused surface color and
            // the disabled text color fill the remaining two.
            ButtonColors colors = new ButtonColors(surface, text, TvColors.colorSurfaceFocused, text, surface, TvTextColors.disabledTextColor);
            // The card content is a composable lambda with a fixed key, and its dispatcher
            // captures the entry, so the card text follows the entry passed in.
            AppUtils.ClickableItem((Supplier) clickCmd, styled, false, shape, colors, null,
                ComposableLambdas.composableLambda(63912986, new LambdaDispatcher(18, entry), g), g, 12779520, 76);
        } else {
            g.skipToGroupEnd();
        }
        RatingsJobCallback scope = g.endRestartGroup();
        if (scope != null) {
            // The restart block keeps entry, modifier and changed so the same card can be run
            // again with the same inputs.
            scope.block = new ComposeLambdaDispatch(entry, modifier, changed, 26);
        }
    }

    // ─────────────────────────────────────────────────────────────
    // 设置主界面
    // ─────────────────────────────────────────────────────────────
    public static final void settingsMainScreen(int changed, Composer composer) {
        ViewState g = composer.startRestartGroup(1730831611);
        if (g.shouldExecute(changed != 0, changed & 1)) {
            Context context = (Context) g.consume(a1_2.b);
            NavRouter router = (NavRouter) g.consume(NavHosts.routeCache);

            // The TokenStore is fetched from diScope only on first composition or when diScope
            // changes; the two endGroup(false) calls close groups before the screen continues.
            DiScope diScope = HashUtil.koinScope(g, -1168520582, g, -1633490746);
            boolean scopeChanged = g.changed(null) | g.changed(diScope);
            Object storeObj = g.rememberedValue();
            EmptyMarker empty = ComposerKt.emptyMarker;
            if (scopeChanged || storeObj == empty) {
                storeObj = diScope.get(ClassRefs.factory.getOrCreateKotlinClass(TokenStore.class), null, null);
                g.updateRememberedValue(storeObj);
            }
            g.endGroup(false);
            g.endGroup(false);
            // accountState holds the collected value of the store's accountStateView; each read
            // below casts it to GarretecAccountState.
            MutableState accountState = ComposeHelpers.collectState(((TokenStore) storeObj).accountStateView, g);

            FocusEntryRegistry registry = (FocusEntryRegistry) g.consume(PelroBexPilotKt.routeRegistryLocal);

            // isRoot is true only when the top back-stack entry exists and its route equals "/"; a
            // null entry or route gives null, and areEqual(null, "/") is false.
            NavEntry topEntry = (NavEntry) kotlin.collections.s_2.d0(router.backStack);
            String topRoute = topEntry != null ? topEntry.route : null;
            boolean isRoot = Intrinsics.areEqual(topRoute, "/");

            Object vmCmd = g.rememberedValue();
            if (vmCmd == empty) {
                Supplier maker = new LambdaHolder(11);
                g.updateRememberedValue(maker);
                vmCmd = maker;
            }
            // vmKeys comes from viewModel with no keys and a factory made once; its String value
            // seeds observedState further down.
            MutableState vmKeys = (MutableState) ViewModels.viewModel(new Object[0], (Supplier) vmCmd, g);

            Object diagDialogState = g.rememberedValue();
            if (diagDialogState == empty) {
                // Two independent dialog flags, both starting false: one for diagnostics, one for
                // the account dialog; the log report action and task below use both.
                diagDialogState = ComposeHelpers.mutableState(Boolean.FALSE);
                g.updateRememberedValue(diagDialogState);
            }
            MutableState diagVisible = (MutableState) diagDialogState;
            Object accountDialogState = g.rememberedValue();
            if (accountDialogState == empty) {
                Object state = ComposeHelpers.mutableState(Boolean.FALSE);
                g.updateRememberedValue(state);
                accountDialogState = state;
            }
            MutableState accountVisible = (MutableState) accountDialogState;

            String accountDescription;
            // With a recoverable session the description is the user's display name, or the
            // account title string when the user or the name is null; without one it is null.
            if (((GarretecAccountState) accountState.getValue()).hasRecoverableSession) {
                g.startReplaceableGroup(2122984285);
                Account2 user = ((GarretecAccountState) accountState.getValue()).user;
                String displayName = user != null ? user.displayName() : null;
                if (displayName == null) {
                    // Each branch opens a replaceable group with its own key, even when empty, so
                    // the slot layout differs per branch and stays balanced.
                    g.startReplaceableGroup(1176862920);
                    displayName = ResultKt.stringResource(R.string.garretec_account_title, g);
                    g.endGroup(false);
                } else {
                    g.startReplaceableGroup(1176862021);
                    g.endGroup(false);
                }
                accountDescription = displayName;
                g.endGroup(false);
            } else {
                g.startReplaceableGroup(2123061474);
                g.endGroup(false);
                accountDescription = null;
            }
            String accountTitle2;
            // The manage label is shown only with a recoverable session; otherwise the second text
            // slot of the account card stays null.
            if (((GarretecAccountState) accountState.getValue()).hasRecoverableSession) {
                g.startReplaceableGroup(1176866825);
                accountTitle2 = ResultKt.stringResource(R.string.garretec_account_manage, g);
                g.endGroup(false);
            } else {
                g.startReplaceableGroup(2123183490);
                g.endGroup(false);
                accountTitle2 = null;
            }
            Object cmdRouter = router;
            boolean cmdChanged = g.changedInstance(cmdRouter);
            Object cmdA = g.rememberedValue();
            // Each navigation card gets a RouteNavigationAction holding the router and its own int
            // (8, 9, 10, 4, 5, 6 and 7 for account through appearance), rebuilt when the router
            // instance changes.
            if (cmdChanged || cmdA == empty) {
                Supplier supplier = new RouteNavigationAction(router, 8);
                g.updateRememberedValue(supplier);
                cmdA = supplier;
            }
            SettingsCardEntry accountEntry = new SettingsCardEntry("garretec_account", R.drawable.garretec_logo_nav,
                R.string.garretec_account_title, R.string.garretec_account_description, accountDescription, accountTitle2, (Supplier) cmdA);

            Object cmdSkipRouter = router;
            boolean cmdSkipChanged = g.changedInstance(cmdSkipRouter);
            Object cmdSkip = g.rememberedValue();
            if (cmdSkipChanged || cmdSkip == empty) {
                Supplier supplier = new RouteNavigationAction(router, 9);
                g.updateRememberedValue(supplier);
                cmdSkip = supplier;
            }
            SettingsCardEntry skipEntry = new SettingsCardEntry("skip_segment", R.drawable.ic_settings_skip_segment,
                R.string.skip_segment_settings_title, R.string.skip_segment_settings_description, null, null, (Supplier) cmdSkip);

            Object cmdDmRouter = router;
            boolean cmdDmChanged = g.changedInstance(cmdDmRouter);
            Object cmdDanmaku = g.rememberedValue();
            if (cmdDmChanged || cmdDanmaku == empty) {
                Supplier supplier = new RouteNavigationAction(router, 10);
                g.updateRememberedValue(supplier);
                cmdDanmaku = supplier;
            }
            SettingsCardEntry danmakuEntry = new SettingsCardEntry("danmaku", R.drawable.ic_settings_danmaku,
                R.string.settings_danmaku_label, R.string.settings_danmaku_description, null, null, (Supplier) cmdDanmaku);

            Object cmdSubRouter = router;
            boolean cmdSubChanged = g.changedInstance(cmdSubRouter);
            Object cmdSub = g.rememberedValue();
            if (cmdSubChanged || cmdSub == empty) {
                Supplier supplier = new RouteNavigationAction(router, 4);
                g.updateRememberedValue(supplier);
                cmdSub = supplier;
            }
            SettingsCardEntry subtitleEntry = new SettingsCardEntry("subtitle", R.drawable.ic_settings_subtitle,
                R.string.settings_subtitle_label, R.string.settings_subtitle_description, null, null, (Supplier) cmdSub);

            Object cmdAboutRouter = router;
            boolean cmdAboutChanged = g.changedInstance(cmdAboutRouter);
            Object cmdAbout = g.rememberedValue();
            if (cmdAboutChanged || cmdAbout == empty) {
                Supplier supplier = new RouteNavigationAction(router, 5);
                g.updateRememberedValue(supplier);
                cmdAbout = supplier;
            }
            SettingsCardEntry aboutEntry = new SettingsCardEntry("about_us", R.drawable.ic_settings_about,
                R.string.settings_about_us, R.string.settings_about_us_subtitle, null, null, (Supplier) cmdAbout);

            Object cmdAppRouter = router;
            boolean cmdAppChanged = g.changedInstance(cmdAppRouter);
            Object cmdApp = g.rememberedValue();
            if (cmdAppChanged || cmdApp == empty) {
                Supplier supplier = new RouteNavigationAction(router, 6);
                g.updateRememberedValue(supplier);
                cmdApp = supplier;
            }
            SettingsCardEntry appInfoEntry = new SettingsCardEntry("app_info", R.drawable.ic_settings_version,
                R.string.settings_app_info, R.string.settings_app_info_description, null, null, (Supplier) cmdApp);

            Object cmdLogCmd = g.rememberedValue();
            if (cmdLogCmd == empty) {
                // The log report card opens no route; its action captures both dialog flags and is
                // stored once with no keys, since those states are never replaced.
                Supplier supplier = new LogReportLambda(24, accountVisible, diagVisible);
                g.updateRememberedValue(supplier);
                cmdLogCmd = supplier;
            }
            SettingsCardEntry logReportEntry = new SettingsCardEntry("log_report", R.drawable.ic_settings_diagnostics,
                R.string.settings_log_report, R.string.settings_log_report_description, null, null, (Supplier) cmdLogCmd);

            Object cmdAppearanceRouter = router;
            boolean cmdAppearanceChanged = g.changedInstance(cmdAppearanceRouter);
            Object cmdAppearance = g.rememberedValue();
            if (cmdAppearanceChanged || cmdAppearance == empty) {
                Supplier supplier = new RouteNavigationAction(router, 7);
                g.updateRememberedValue(supplier);
                cmdAppearance = supplier;
            }
            SettingsCardEntry appearanceEntry = new SettingsCardEntry("appearance", R.drawable.ic_settings_appearance,
                R.string.appearance_title, R.string.appearance_description, null, null, (Supplier) cmdAppearance);

            // List order fixes both grid position and focus id order: account 0 through appearance
            // 7, with log report at index 6 on the second row.
            List<SettingsCardEntry> entries = kotlin.collections.q_2.U(new SettingsCardEntry[]{accountEntry, skipEntry, danmakuEntry, subtitleEntry, aboutEntry, appInfoEntry, logReportEntry, appearanceEntry});
            boolean entriesChanged = g.changed(entries);
            Object cacheCmd = g.rememberedValue();
            // The effect is rebuilt when entries compares as changed, but runEffect still receives
            // the constant Unit key.
            if (entriesChanged || cacheCmd == empty) {
                cacheCmd = new androidx.compose.foundation.text.selection.t_2(entries, null, 19);
                g.updateRememberedValue(cacheCmd);
            }
            DetailAction.runEffect(g, Unit.INSTANCE, (Function2) cacheCmd);

            boolean accountChanged = g.changed(accountState);
            Object accountTaskCmd = g.rememberedValue();
            // This coroutine is keyed by the current account state value, so runEffect gets a new
            // key each time that value changes.
            if (accountChanged || accountTaskCmd == empty) {
                Function2 task = new SettingsLogCoroutine(accountState, null, 1);
                g.updateRememberedValue(task);
                accountTaskCmd = task;
            }
            DetailAction.runEffect(g, (GarretecAccountState) accountState.getValue(), (Function2) accountTaskCmd);

            Object cacheFocus = g.rememberedValue();
            // One FocusSlot per entry, built once from the entry count at first composition; later
            // passes reuse the same list, and cards index it by global position.
            if (cacheFocus == empty) {
                int size = entries.size();
                ArrayList<FocusSlot> states = new ArrayList<>(size);
                for (int i = 0; i < size; i++) {
                    states.add(new FocusSlot());
                }
                g.updateRememberedValue(states);
                cacheFocus = states;
            }
            List focusStates = (List) cacheFocus;

            ArrayList idList = new ArrayList<>(kotlin.collections.t_2.A(entries, 10));
            for (Object entry : entries) {
                // Focus ids are "settings.main." plus each key, for example
                // "settings.main.log_report", in the same order as entries.
                idList.add("settings.main." + ((SettingsCardEntry) entry).key);
            }
            ArrayList ids = idList;
            // logReportIndex is 6 with the current entry order and is used to pick that card's
            // focus slot from focusStates.
            int logReportIndex = ids.indexOf("settings.main.log_report");
            FocusSlot logReportState = (FocusSlot) kotlin.collections.s_2.X(logReportIndex, focusStates);

            // observedState is built from the current vmKeys string and passed to the registration
            // block below.
            MutableState observedState = ComposeHelpers.rememberMutableState((String) vmKeys.getValue(), g);

            Boolean dependency = (Boolean) diagVisible.getValue();
            boolean logStateChanged = g.changed(logReportState);
            Object taskCmd = g.rememberedValue();
            if (logStateChanged || taskCmd == empty) {
                // The task captures both dialog flags and the log report slot and is rebuilt only
                // when that slot changes; runEffect is keyed by the diagnostics flag value.
                Function2 task = new TaskCoroutine(accountVisible, diagVisible, logReportState, null, 11);
                g.updateRememberedValue(task);
                taskCmd = task;
            }
            DetailAction.runEffect(g, dependency, (Function2) taskCmd);

            // The registration block is rebuilt if any of isRoot, registry, ids, observedState,
            // focusStates or entries changes; runEffectKeyed then uses registry and isRoot as its
            // keys.
            boolean p1 = g.changedBoolean(isRoot) | g.changedInstance(registry);
            boolean p2 = g.changedInstance(ids) | g.changed(observedState);
            boolean p3 = g.changedInstance(focusStates) | g.changed(entries);
            Object registerCmd = g.rememberedValue();
            if (p1 || p2 || p3 || registerCmd == empty) {
                PlaybackContext block = new PlaybackContext(isRoot, registry, ids, entries, observedState, focusStates, 3);
                g.updateRememberedValue(block);
                registerCmd = block;
            }
            DetailAction.runEffectKeyed(registry, Boolean.valueOf(isRoot), (Function1) registerCmd, g);

            Modifier rootBase = TvComposables.withInsets(s1_2.c, TvComposables.currentInsets(g));
            Density density = (Density) g.consume(d2_2.h);
            Object resources = g.consume(a1_2.c);
            // getDimension returns pixels, so dividing by the density factor turns the start inset
            // back into dp units; for example, 48 px at factor 2.0 gives 24.
            float leftInsetPx = ((Resources) resources).getDimension(R.dimen.tv_content_inset_start);
            float leftInset = leftInsetPx / density.getDensity();
            // The converted inset is the first of four values; the other three are fixed at 16.
            Modifier rootPadding = androidx.compose.foundation.layout.l_2.m(rootBase, leftInset, 16, 16, 16);
            // Outer column with 16 spacing and start alignment; it holds the title and one node
            // per row of cards.
            androidx.compose.foundation.layout.b0_2 colPolicy = androidx.compose.foundation.layout.z_2.a(androidx.compose.foundation.layout.j_2.g(16), Alignment.start, g, 6);
            int hash = Long.hashCode(g.compoundKey);
            CompositionLocalMap localMap = g.currentCompositionLocalScope();
            Modifier chained = SharedUtils.applyComposeModifierGrouped(g, rootPadding);
            NodeFactory factory = LayoutNodeSetters.Constructor;
            g.startNode();
            if (g.inserting) {
                g.createNode(factory);
            } else {
                g.useNode();
            }
            SetBlock setPolicy = LayoutNodeSetters.SetMeasurePolicy;
            ComposeHelpers.updateSet(g, colPolicy, setPolicy);
            SetBlock setDensity = LayoutNodeSetters.SetDensity;
            ComposeHelpers.updateSet(g, localMap, setDensity);
            SetBlock setHash = LayoutNodeSetters.SetCompositeKeyHash;
            ComposeHelpers.updateInt(g, hash, setHash);
            ViewConfigSetter setConfig = LayoutNodeSetters.SetViewConfiguration;
            ComposeHelpers.updateInit(g, setConfig);
            SetBlock setModifier = LayoutNodeSetters.SetModifier;
            ComposeHelpers.updateSet(g, chained, setModifier);
            String title = ResultKt.stringResource(R.string.settings, g);
            long titleColor = TvTextColors.textColor;
            TextStyles.StyledText(title, null, titleColor, MediaUtils.packInt(28), null, null, 0L, null, 0L, 0, false, 0, 0, null, null, g, 3456, 0, 131058);
            // A replaceable group wraps the whole row loop so the number of rows can change
            // between passes without misaligning later slots.
            g.startReplaceableGroup(-593421036);
            int index = 0;
            // index counts rows; the check against a negative value only trips after the counter
            // overflows, and then y() is called and null is thrown.
            for (Object rawChunk : kotlin.collections.s_2.M(entries, 4)) {
                int rowIndex = index + 1;
                if (index < 0) {
                    kotlin.collections.e0_2.y();
                    throw null;
                }
                List chunk = (List) rawChunk;
                Modifier rowFill = s1_2.c(ModifierCompanion.INSTANCE, 1.0f);
                // Each row lays its cards out with 16 spacing and top alignment and takes the
                // width from the modifier above.
                n1_2 rowPolicy = androidx.compose.foundation.layout.l1_2.a(androidx.compose.foundation.layout.j_2.g(16), Alignment.top, g, 6);
                int rowHash = Long.hashCode(g.compoundKey);
                CompositionLocalMap rowLocal = g.currentCompositionLocalScope();
                Modifier rowMod = SharedUtils.applyComposeModifierGrouped(g, rowFill);
                NodeFactory rowFactory = LayoutNodeSetters.Constructor;
                g.startNode();
                if (g.inserting) {
                    g.createNode(rowFactory);
                } else {
                    g.useNode();
                }
                ComposeHelpers.updateSet(g, rowPolicy, setPolicy);
                ComposeHelpers.updateSet(g, rowLocal, setDensity);
                ComposeHelpers.updateInt(g, rowHash, setHash);
                ComposeHelpers.updateInit(g, setConfig);
                ComposeHelpers.updateSet(g, rowMod, setModifier);
                g.startReplaceableGroup(539187849);
                int itemIndex = 0;
                for (Object itemObj : chunk) {
                    int itemPos = itemIndex + 1;
                    if (itemIndex < 0) {
                        kotlin.collections.e0_2.y();
                        throw null;
                    }
                    SettingsCardEntry card = (SettingsCardEntry) itemObj;
                    // The global position assumes four cards per chunk, the same four used for the
                    // spacer count below; the require check throws IllegalArgumentException for an
                    // empty list or an out-of-range position.
                    int globalIndex = (index * 4) + itemIndex;
                    int last = entries.size();
                    if (last <= 0 || globalIndex < 0 || globalIndex >= last) {
                        throw new IllegalArgumentException("Failed requirement.");
                    }
                    // 每行 4 项的网格中，上下左右相邻卡片的索引
                    int lastIndex = last - 1;
                    // With 8 entries, lastIndex is 7. Card 5: up 1, down stays 5 (both in row 1),
                    // left 4, right 6. Card 3: up stays 3, down min(7, 7) = 7, left 2, right stays
                    // 3. With 6 entries, card 2 goes down to 5, the last card.
                    int upIndex = globalIndex >= 4 ? globalIndex - 4 : globalIndex;
                    int downIndex = (globalIndex / 4) == (lastIndex / 4) ? globalIndex : Math.min(globalIndex + 4, lastIndex);
                    int column = globalIndex % 4;
                    // Only the first column gets -1 for left; the other edges point back at the
                    // card itself.
                    int leftIndex = column != 0 ? globalIndex - 1 : -1;
                    int rightIndex = column != 3 && globalIndex != lastIndex ? globalIndex + 1 : globalIndex;
                    FocusTargets targets = new FocusTargets(upIndex, downIndex, leftIndex, rightIndex);
                    Modifier slot = o1_2.a();
                    // focusStates.get throws if the list was built with fewer slots than entries
                    // now has, since it is sized only once.
                    FocusSlot slotState = (FocusSlot) focusStates.get(globalIndex);
                    Modifier withProps = FocusModifiers.focusItem(slot, slotState);

                    boolean map1 = g.changedBoolean(isRoot) | g.changedInt(globalIndex);
                    boolean map2 = g.changedInstance(focusStates) | g.changedInstance(targets);
                    Object propsCmd = g.rememberedValue();
                    // The focus-properties applier captures isRoot, the targets, the position and
                    // the slot list, and is rebuilt if any of them changes.
                    if (map1 || map2 || propsCmd == empty) {
                        Function1 applier = new FocusPropertiesApplier(isRoot, targets, globalIndex, focusStates);
                        g.updateRememberedValue(applier);
                        propsCmd = applier;
                    }
                    Modifier updated = FocusModifiers.onFocusProperties(withProps, (Function1) propsCmd);

                    boolean keyChanged = g.changedInstance(targets) | g.changedInt(globalIndex) | g.changedInstance(ids);
                    Object keyCmd = g.rememberedValue();
                    if (keyChanged || keyCmd == empty) {
                        // The key handler sees the targets, the card's position and the full id
                        // list, and is rebuilt when any of those changes.
                        Function1 handler = new BoundaryKeyHandler(targets, globalIndex, ids);
                        g.updateRememberedValue(handler);
                        keyCmd = handler;
                    }
                    // Modifiers are chained in a fixed order: focus item with its slot, focus
                    // properties, key handler, then the focus listener added next.
                    Modifier withKey = InputModifiers.onKey(updated, (Function1) keyCmd);

                    boolean map3 = g.changed(vmKeys) | g.changedInstance(ids);
                    boolean map4 = g.changedInt(globalIndex) | g.changedInstance(registry);
                    boolean map5 = g.changedInt(index) | g.changedInt(itemIndex);
                    boolean map6 = g.changedInstance(targets);
                    Object focusListCmd = g.rememberedValue();
                    if (map3 || map4 || map5 || map6 || focusListCmd == empty) {
                        // The focus listener records row and column (index and itemIndex) besides
                        // the global position, and captures vmKeys and registry too.
                        Function1 listener = new FocusEntryChangedListener(ids, globalIndex, registry, index, itemIndex, targets, vmKeys);
                        g.updateRememberedValue(listener);
                        focusListCmd = listener;
                    }
                    Modifier finalModifier = FocusModifiers.onFocusChanged(withKey, (Function1) focusListCmd);
                    // Passing 0 as changed leaves settingsItem to decide skipping from its own
                    // entry and modifier comparisons.
                    settingsItem(card, finalModifier, g, 0);
                    itemIndex = itemPos;
                }
                g.endGroup(false);
                g.startReplaceableGroup(539264878);
                // Short rows are padded with 4 - size spacers, each given an o1_2.a() modifier, so
                // a partly filled row keeps four slots; full rows add none.
                int emptyCount = 4 - chunk.size();
                for (int i = 0; i < emptyCount; i++) {
                    androidx.compose.foundation.layout.l_2.b(g, o1_2.a());
                }
                g.endGroup(false);
                // Closes the row node opened for this chunk; the next chunk opens a new sibling
                // row.
                g.endGroup(true);
                index = rowIndex;
            }
            // These two closes end the loop's replaceable group and then the outer column, in that
            // order.
            g.endGroup(false);
            g.endGroup(true);

            // The diagnostics dialog is emitted only while its flag is true. The else branch opens
            // an empty group with a different key so that the shared endGroup after the if always
            // has a group to close.
            if (((Boolean) diagVisible.getValue()).booleanValue()) {
                g.startReplaceableGroup(2130463841);
                Object closeCmd = g.rememberedValue();
                if (closeCmd == empty) {
                    // The close action captures the diagnostics flag and is stored once, as the
                    // state object never changes.
                    Supplier supplier = new ToggleAction(diagVisible, 22);
                    g.updateRememberedValue(supplier);
                    closeCmd = supplier;
                }
                DiagnosticLogScreens.DiagnosticLogDialog((Supplier) closeCmd, null, g, 6);
            } else {
                g.startReplaceableGroup(2119609191);
            }
            g.endGroup(false);
        } else {
            g.skipToGroupEnd();
        }
        // As in the other screens, a non-null scope gets a block built from changed, here with the
        // tag 12.
        RatingsJobCallback scope = g.endRestartGroup();
        if (scope != null) {
            scope.block = new PlayerSettingsLambda(changed, 12);
        }
    }

    /**
     * 按索引取焦点请求器：索引为 -1 时返回 None，等于 targetIndex 时返回 Current，
     * 否则返回列表中对应的项。
     */
    public static final FocusSlot pickFocusState(List focusStates, int targetIndex, int currentIndex) {
        // The -1 check comes first, so with targetIndex and currentIndex both -1 the result is
        // None. For example, targetIndex 2 and currentIndex 5 returns the sixth list item, and a
        // currentIndex past the end makes get throw.
        if (currentIndex == -1) return FocusSlot.None;
        if (currentIndex == targetIndex) return FocusSlot.Current;
        return (FocusSlot) focusStates.get(currentIndex);
    }

}

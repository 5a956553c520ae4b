/*
 * Builds the main settings screen and its app-information section with Compose. SettingsScreen
 * reads the account state, navigator and zone registry, then assembles eight SettingsEntry tiles
 * with remembered click actions. It lays the tiles out four per row and attaches focus neighbours,
 * key handling and focus reporting to each one, so the index of an entry also indexes its key and
 * its focus requester. SettingsItem draws one tile as a bordered TV button, and resolveTarget maps
 * a neighbour index to a focus requester. AppInfoSection shows app and device text and embeds
 * DataSourcesSection, a column of logos. Every composable reads its remembered slots in a fixed
 * order, so reordering remember blocks shifts every later slot.
 */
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

    /**
     * Fixed, ordered list of six string keys, created once when the class is loaded and shared by
     * every caller.
     */
    public static final List settingsKeys = kotlin.collections.CollectionsKt.listOf(new String[]{"login", "customization", "telemetry",
            "developer", "licenses", "playback"});

    /**
     * Draws the data-source credits: a caption, one wide logo, then two rows that each split the
     * width between two centred logos. The function has no parameters of its own, so changed only
     * carries the caller's flags; the body runs when those flags or the composer require it and is
     * skipped otherwise.
     */
    public static final void DataSourcesSection(int changed, androidx.compose.runtime.Composer outerComposer) {
        // The group key is fixed for this function, and both branches below must reach
        // endRestartGroup so the group opened here is always closed.
        androidx.compose.runtime.Composer composer = outerComposer.startRestartGroup(-1453538989);
        if (composer.shouldExecute(changed != 0, changed & 1)) {
            androidx.compose.ui.Modifier base = androidx.compose.ui.Modifier.Companion;
            // The outer column fills the full width; spacing (8) is also reused as the caption's
            // padding further down.
            androidx.compose.ui.Modifier fullWidth = androidx.compose.foundation.layout.SizeKt.fillMaxWidth(base, 1.0F);
            float spacing = 8;
            androidx.compose.ui.Modifier columnModifier = app.compose.ComposeJava.padding(fullWidth, 0.0F, 16, 0.0F, spacing);
            androidx.compose.ui.Alignment.Horizontal centerHorizontally = androidx.compose.ui.Alignment.Companion.getCenterHorizontally();
            // Children stack from the top and are centred horizontally, so the logo rows sit in
            // the middle of the column.
            androidx.compose.ui.layout.MeasurePolicy columnPolicy = androidx.compose.foundation.layout.ColumnKt.columnMeasurePolicy(androidx.compose.foundation.layout.Arrangement.INSTANCE.getTop(),
                    centerHorizontally, composer, 48);
            // The key hash, current locals and materialized modifier are captured before the node
            // is opened and written into it right after; every row and box below repeats this same
            // sequence.
            int columnHash = Long.hashCode(composer.getCompositeKeyHashCode());
            androidx.compose.runtime.CompositionLocalMap columnLocals = composer.getCurrentCompositionLocalMap();
            androidx.compose.ui.Modifier columnMaterialized = androidx.compose.ui.ComposedModifierKt.materializeModifier(composer, columnModifier);
            ComposeUiNode.Companion.getClass();
            // One node factory and the setter functions fetched below are reused for every nested
            // row and box in this method.
            Function0 nodeFactory = ComposeUiNode.Companion.getConstructor();
            // Opens the column node: on the first pass (inserting) a new layout node is created,
            // on later passes the existing node is reused. Its matching endNode is the last call
            // in this branch.
            composer.startReusableNode();
            if (composer.getInserting()) {
                composer.createNode(nodeFactory);
            } else {
                composer.useNode();
            }
            // Measure policy, locals, key hash and modifier are written into the node in this
            // order before any child is emitted.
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
            // The caption text comes from a string resource and is drawn in white with the shared
            // spacing as its padding.
            String title = androidx.compose.ui.res.StringResources_androidKt.stringResource(R.string.settings_data_support, composer, 0);
            long textColor = ComposeJava.colorWhite();
            app.theme2.TextComponents.caption(title, app.compose.ComposeJava.padding(base, 0.0F, 0.0F, 0.0F, spacing), textColor, 0L, null, null, 0L,
                    null, 0L, 0, false, 0, 0, null, null, composer, 432, 0, 131064);
            // The first logo spans 85% of the column width at a fixed height of 28;
            // ContentScale.Fit keeps its aspect ratio inside that box.
            androidx.compose.ui.graphics.painter.Painter tmdbLogo = androidx.compose.ui.res.PainterResources_androidKt.painterResource(R.drawable.data_source_tmdb, composer, 0);
            androidx.compose.ui.Modifier tmdbModifier = app.compose.ComposeJava.height(androidx.compose.foundation.layout.SizeKt.fillMaxWidth(base, 0.85F),
                    28);
            androidx.compose.ui.layout.ContentScale contentScale = androidx.compose.ui.layout.ContentScale.Companion.getFit();
            androidx.compose.foundation.ImageKt.Image(tmdbLogo, "TMDB", tmdbModifier, null, contentScale, 0.0F, null, composer, 25016, 104);
            // gap (4) separates the wide logo from the first row and the first row from the
            // second.
            float gap = 4;
            androidx.compose.foundation.layout.SpacerKt.Spacer(app.compose.ComposeJava.height(base, gap), composer, 0);
            // Each logo row takes 90% of the width, spaces its two boxes evenly and centres them
            // vertically.
            androidx.compose.ui.Modifier firstRowModifier = androidx.compose.foundation.layout.SizeKt.fillMaxWidth(base, 0.9F);
            androidx.compose.foundation.layout.Arrangement.HorizontalOrVertical rowArrangement = androidx.compose.foundation.layout.Arrangement.INSTANCE.getSpaceEvenly();
            androidx.compose.ui.Alignment.Vertical rowAlignment = androidx.compose.ui.Alignment.Companion.getCenterVertically();
            androidx.compose.ui.layout.MeasurePolicy firstRowPolicy = androidx.compose.foundation.layout.RowKt.rowMeasurePolicy(rowArrangement, rowAlignment, composer, 54);
            int firstRowHash = Long.hashCode(composer.getCompositeKeyHashCode());
            androidx.compose.runtime.CompositionLocalMap firstRowLocals = composer.getCurrentCompositionLocalMap();
            androidx.compose.ui.Modifier firstRowMaterialized = androidx.compose.ui.ComposedModifierKt.materializeModifier(composer, firstRowModifier);
            composer.startReusableNode();
            if (composer.getInserting()) {
                composer.createNode(nodeFactory);
            } else {
                composer.useNode();
            }
            ComposeJava.set(composer, firstRowPolicy, setMeasurePolicy);
            ComposeJava.set(composer, firstRowLocals, setLocals);
            ComposeJava.keyHash(firstRowHash, composer, setCompositeKey, composer, nodeUpdater);
            ComposeJava.set(composer, firstRowMaterialized, setModifier);
            // Both boxes in a row get weight 1 with fill, so they split the row width equally.
            // Each box centres its logo, and the logo heights differ per box (32, 64, 48 and 56)
            // while Fit keeps their proportions.
            androidx.compose.ui.Modifier rottenBoxModifier = androidx.compose.foundation.layout.RowScopeInstance.INSTANCE.weight(base, 1.0F, true);
            androidx.compose.ui.Alignment boxAlignment = androidx.compose.ui.Alignment.Companion.getCenter();
            // The false flag means the box does not pass its minimum size down to the logo, so the
            // logo keeps its own height instead of stretching to the box.
            androidx.compose.ui.layout.MeasurePolicy rottenBoxPolicy = androidx.compose.foundation.layout.BoxKt.maybeCachedBoxMeasurePolicy(boxAlignment, false);
            int rottenBoxHash = Long.hashCode(composer.getCompositeKeyHashCode());
            androidx.compose.runtime.CompositionLocalMap rottenBoxLocals = composer.getCurrentCompositionLocalMap();
            androidx.compose.ui.Modifier rottenBoxMaterialized = androidx.compose.ui.ComposedModifierKt.materializeModifier(composer, rottenBoxModifier);
            composer.startReusableNode();
            if (composer.getInserting()) {
                composer.createNode(nodeFactory);
            } else {
                composer.useNode();
            }
            ComposeJava.set(composer, rottenBoxPolicy, setMeasurePolicy);
            ComposeJava.set(composer, rottenBoxLocals, setLocals);
            ComposeJava.keyHash(rottenBoxHash, composer, setCompositeKey, composer, nodeUpdater);
            ComposeJava.set(composer, rottenBoxMaterialized, setModifier);
            androidx.compose.foundation.ImageKt.Image(androidx.compose.ui.res.PainterResources_androidKt.painterResource(R.drawable.data_source_rotten_tomatoes, composer, 0), "Rotten Tomatoes",
                    app.compose.ComposeJava.height(base, 32), null, contentScale, 0.0F, null, composer, 25016, 104);
            // Closes the first box. The next two endNode calls close the second box and then the
            // first row, so the nesting reads column, row, box.
            composer.endNode();
            androidx.compose.ui.Modifier metacriticBoxModifier = androidx.compose.foundation.layout.RowScopeInstance.INSTANCE.weight(base, 1.0F, true);
            androidx.compose.ui.layout.MeasurePolicy metacriticBoxPolicy = androidx.compose.foundation.layout.BoxKt.maybeCachedBoxMeasurePolicy(boxAlignment, false);
            int metacriticBoxHash = Long.hashCode(composer.getCompositeKeyHashCode());
            androidx.compose.runtime.CompositionLocalMap metacriticBoxLocals = composer.getCurrentCompositionLocalMap();
            androidx.compose.ui.Modifier metacriticBoxMaterialized = androidx.compose.ui.ComposedModifierKt.materializeModifier(composer, metacriticBoxModifier);
            composer.startReusableNode();
            if (composer.getInserting()) {
                composer.createNode(nodeFactory);
            } else {
                composer.useNode();
            }
            ComposeJava.set(composer, metacriticBoxPolicy, setMeasurePolicy);
            ComposeJava.set(composer, metacriticBoxLocals, setLocals);
            ComposeJava.keyHash(metacriticBoxHash, composer, setCompositeKey, composer, nodeUpdater);
            ComposeJava.set(composer, metacriticBoxMaterialized, setModifier);
            androidx.compose.foundation.ImageKt.Image(androidx.compose.ui.res.PainterResources_androidKt.painterResource(R.drawable.data_source_metacritic, composer, 0), "Metacritic",
                    app.compose.ComposeJava.height(base, 64), null, contentScale, 0.0F, null, composer, 25016, 104);
            composer.endNode();
            // Closes the first row before the spacer, so the spacer becomes a child of the column
            // and not of the row.
            composer.endNode();
            androidx.compose.foundation.layout.SpacerKt.Spacer(app.compose.ComposeJava.height(base, gap), composer, 0);
            androidx.compose.ui.Modifier secondRowModifier = androidx.compose.foundation.layout.SizeKt.fillMaxWidth(base, 0.9F);
            androidx.compose.ui.layout.MeasurePolicy secondRowPolicy = androidx.compose.foundation.layout.RowKt.rowMeasurePolicy(rowArrangement, rowAlignment, composer, 54);
            int secondRowHash = Long.hashCode(composer.getCompositeKeyHashCode());
            androidx.compose.runtime.CompositionLocalMap secondRowLocals = composer.getCurrentCompositionLocalMap();
            androidx.compose.ui.Modifier secondRowMaterialized = androidx.compose.ui.ComposedModifierKt.materializeModifier(composer, secondRowModifier);
            composer.startReusableNode();
            if (composer.getInserting()) {
                composer.createNode(nodeFactory);
            } else {
                composer.useNode();
            }
            ComposeJava.set(composer, secondRowPolicy, setMeasurePolicy);
            ComposeJava.set(composer, secondRowLocals, setLocals);
            ComposeJava.keyHash(secondRowHash, composer, setCompositeKey, composer, nodeUpdater);
            ComposeJava.set(composer, secondRowMaterialized, setModifier);
            androidx.compose.ui.Modifier fanartBoxModifier = androidx.compose.foundation.layout.RowScopeInstance.INSTANCE.weight(base, 1.0F, true);
            androidx.compose.ui.layout.MeasurePolicy fanartBoxPolicy = androidx.compose.foundation.layout.BoxKt.maybeCachedBoxMeasurePolicy(boxAlignment, false);
            int fanartBoxHash = Long.hashCode(composer.getCompositeKeyHashCode());
            androidx.compose.runtime.CompositionLocalMap fanartBoxLocals = composer.getCurrentCompositionLocalMap();
            androidx.compose.ui.Modifier fanartBoxMaterialized = androidx.compose.ui.ComposedModifierKt.materializeModifier(composer, fanartBoxModifier);
            composer.startReusableNode();
            if (composer.getInserting()) {
                composer.createNode(nodeFactory);
            } else {
                composer.useNode();
            }
            ComposeJava.set(composer, fanartBoxPolicy, setMeasurePolicy);
            ComposeJava.set(composer, fanartBoxLocals, setLocals);
            ComposeJava.keyHash(fanartBoxHash, composer, setCompositeKey, composer, nodeUpdater);
            ComposeJava.set(composer, fanartBoxMaterialized, setModifier);
            androidx.compose.foundation.ImageKt.Image(androidx.compose.ui.res.PainterResources_androidKt.painterResource(R.drawable.data_source_fanart, composer, 0), "Fanart.TV",
                    app.compose.ComposeJava.height(base, 48), null, contentScale, 0.0F, null, composer, 25016, 104);
            // Closes the fanart box so the next box becomes the row's second child.
            composer.endNode();
            androidx.compose.ui.Modifier imdbBoxModifier = androidx.compose.foundation.layout.RowScopeInstance.INSTANCE.weight(base, 1.0F, true);
            androidx.compose.ui.layout.MeasurePolicy imdbBoxPolicy = androidx.compose.foundation.layout.BoxKt.maybeCachedBoxMeasurePolicy(boxAlignment, false);
            int imdbBoxHash = Long.hashCode(composer.getCompositeKeyHashCode());
            androidx.compose.runtime.CompositionLocalMap imdbBoxLocals = composer.getCurrentCompositionLocalMap();
            androidx.compose.ui.Modifier imdbBoxMaterialized = androidx.compose.ui.ComposedModifierKt.materializeModifier(composer, imdbBoxModifier);
            composer.startReusableNode();
            if (composer.getInserting()) {
                composer.createNode(nodeFactory);
            } else {
                composer.useNode();
            }
            ComposeJava.set(composer, imdbBoxPolicy, setMeasurePolicy);
            ComposeJava.set(composer, imdbBoxLocals, setLocals);
            ComposeJava.keyHash(imdbBoxHash, composer, setCompositeKey, composer, nodeUpdater);
            ComposeJava.set(composer, imdbBoxMaterialized, setModifier);
            androidx.compose.foundation.ImageKt.Image(androidx.compose.ui.res.PainterResources_androidKt.painterResource(R.drawable.data_source_imdb, composer, 0), "IMDb",
                    app.compose.ComposeJava.height(base, 56), null, contentScale, 0.0F, null, composer, 25016, 104);
            // Three closes in a row: the second box, the second row, then the column opened at the
            // start. Dropping one would leave the composer's node stack unbalanced.
            composer.endNode();
            composer.endNode();
            composer.endNode();
        } else {
            // When nothing changed and skipping is allowed, the composer jumps past this whole
            // group and keeps the nodes emitted on the previous pass.
            composer.skipToGroupEnd();
        }
        // endRestartGroup returns null when this group read no state that could invalidate it.
        // Otherwise the lambda registered below lets the composer re-run just this function with
        // the same changed value.
        androidx.compose.runtime.ScopeUpdateScope restartScope = composer.endRestartGroup();
        if (restartScope != null) {
            // Each no-argument composable in this class passes its own second number to
            // ArgumentLambda (2 here, 1 and 3 below); keep it matched to this function when
            // editing.
            restartScope.updateScope(new ArgumentLambda(changed, 2));
        }
    }

    /**
     * Shows app and device information in a scrollable column that ends with a navigation button.
     * A logging coroutine is launched when the section enters composition, and the data-source
     * credits sit between the text lines and the button.
     */
    public static final void AppInfoSection(int changed, androidx.compose.runtime.Composer outerComposer) {
        androidx.compose.runtime.Composer composer = outerComposer.startRestartGroup(171694383);
        if (composer.shouldExecute(changed != 0, changed & 1)) {
            // The navigator comes from the routeSaver composition local. It is only used to build
            // the button's click action.
            NavController navigator = (NavController) composer.consume(NavHostKt.routeSaver);
            Object startupEffect = composer.rememberedValue();
            Object empty = androidx.compose.runtime.Composer.Companion.getEmpty();
            // The slot is empty only on the first pass, so the coroutine block is created once and
            // the same object is reused on every recomposition.
            if (startupEffect == empty) {
                startupEffect = new UiLoggingCoroutine(2, null, 1);
                composer.updateRememberedValue(startupEffect);
            }
            kotlin.jvm.functions.Function2 startupBlock = (kotlin.jvm.functions.Function2) startupEffect;
            // Keyed on Unit, the effect starts when this section enters composition and is
            // cancelled when it leaves; recompositions do not restart it.
            androidx.compose.runtime.EffectsKt.LaunchedEffect(Unit.INSTANCE, startupBlock, composer, 6);
            // The column scrolls vertically with a remembered scroll state, so the scroll position
            // survives recomposition.
            androidx.compose.ui.Modifier scrolled = androidx.compose.foundation.ScrollKt.verticalScroll(androidx.compose.foundation.layout.SizeKt.fillMaxWidth(androidx.compose.ui.Modifier.Companion, 1.0F), androidx.compose.foundation.ScrollKt.rememberScrollState(0, composer, 0, 1), true, null, false);
            // padding (12) both pads the scrolled area and spaces the column's children apart.
            float padding = 12;
            androidx.compose.ui.Modifier padded = app.compose.ComposeJava.padding(scrolled, padding);
            androidx.compose.ui.layout.MeasurePolicy columnPolicy = androidx.compose.foundation.layout.ColumnKt.columnMeasurePolicy(app.compose.ComposeJava.spacedBy(padding),
                    androidx.compose.ui.Alignment.Companion.getStart(), composer, 6);
            int columnHash = Long.hashCode(composer.getCompositeKeyHashCode());
            androidx.compose.runtime.CompositionLocalMap columnLocals = composer.getCurrentCompositionLocalMap();
            androidx.compose.ui.Modifier materialized = androidx.compose.ui.ComposedModifierKt.materializeModifier(composer, padded);
            ComposeUiNode.Companion.getClass();
            Function0 nodeFactory = ComposeUiNode.Companion.getConstructor();
            // Opens the column node that holds all text lines, the credits and the button; it is
            // closed by the endNode after the button.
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
            // The title is drawn at 24 sp. The next two lines use 16 sp, and the device line uses
            // light grey to set it apart.
            app.theme2.TextComponents.caption(title, null, textColor, ComposeJava.sp(24), null, null, 0L, null, 0L, 0, false, 0, 0, null, null, composer, 3456, 0,
                    131058);
            // The app name comes from resources and gets a fixed release suffix appended, so
            // changing the shown release means editing this literal.
            app.theme2.TextComponents.caption(Intrinsics.stringPlus(androidx.compose.ui.res.StringResources_androidKt.stringResource(R.string.app_name, composer, 0), " 1.3.1 release"), null, textColor, ComposeJava.sp(16), null, null,
                    0L, null, 0L, 0, false, 0, 0, null, null, composer, 3456, 0, 131058);
            // Build.MANUFACTURER and Build.MODEL are read from the platform on each pass and
            // joined with a space after the label and a colon.
            app.theme2.TextComponents.caption(androidx.compose.ui.res.StringResources_androidKt.stringResource(R.string.pref_device_model, composer, 0) + ": " + Build.MANUFACTURER + " " + Build.MODEL, null,
                    ComposeJava.colorLightGray(), ComposeJava.sp(16), null, null, 0L, null, 0L, 0, false, 0, 0, null, null, composer, 3456, 0, 131058);
            // Passing 0 as changed leaves the skip decision to the credits section's own composer
            // state.
            DataSourcesSection(0, composer);
            // The button action is rebuilt only when a different navigator instance arrives, so
            // the button does not get a new lambda on every pass.
            boolean navigatorChanged = composer.changedInstance(navigator);
            Object backAction = composer.rememberedValue();
            if (navigatorChanged || backAction == empty) {
                backAction = new SettingsNavigationAction(navigator, 0);
                composer.updateRememberedValue(backAction);
            }
            ListButton.ListButton((kotlin.jvm.functions.Function0) backAction, SettingsComposables.lambdaKey58, null, false, null, null, null, null, composer, 48, 508);
            // Closes the column node opened above; the credits and the button are its last
            // children.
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
     * Draws one settings tile as a TV button with rounded corners, a height of 156 and a border
     * that thickens and changes colour while the tile is focused. modifier arrives from the grid
     * with focus, key and focus-change handling already attached. enabled decides whether the
     * button reacts.
     */
    public static final void SettingsItem(SettingsEntry entry, androidx.compose.ui.Modifier modifier, boolean enabled, androidx.compose.runtime.Composer outerComposer, int changed) {
        androidx.compose.runtime.Composer composer = outerComposer.startRestartGroup(2124299916);
        // These are per-parameter flags: entry adds 4 when changed and 2 when not, modifier adds
        // 32 or 16, and enabled adds 256 or 128. All of them are ORed onto the caller's changed
        // bits.
        int dirty = changed | (composer.changed(entry) ? 4 : 2) | (composer.changed(modifier) ? 32 : 16) | (composer.changed(enabled) ? 256 : 128);
        // With nothing changed and bit 1 clear, dirty & 0x93 is 2 | 16 | 128 = 146, so the first
        // argument is false. For example, a changed entry gives 4 | 16 | 128, which masks to 144,
        // and the body runs.
        if (composer.shouldExecute((dirty & 0x93) != 146, dirty & 1)) {
            Object focusedHolder = composer.rememberedValue();
            Object empty = androidx.compose.runtime.Composer.Companion.getEmpty();
            // Holds whether this tile currently has focus. It is created once and starts false, so
            // a new tile draws the thin border.
            if (focusedHolder == empty) {
                focusedHolder = androidx.compose.runtime.SnapshotStateKt.mutableStateOf(Boolean.FALSE, androidx.compose.runtime.SnapshotStateKt.structuralEqualityPolicy());
                composer.updateRememberedValue(focusedHolder);
            }
            androidx.compose.runtime.MutableState focusedState = (androidx.compose.runtime.MutableState) focusedHolder;
            androidx.compose.foundation.shape.RoundedCornerShape shape = ComposeJava.roundedCornerShape(8);
            // The fixed height is applied on top of the grid's modifier: the grid's weight sets
            // the width and this call sets the height.
            androidx.compose.ui.Modifier sized = app.compose.ComposeJava.height(modifier, 156);
            Object focusListener = composer.rememberedValue();
            // The focus listener writes into focusedState. It is remembered once because
            // focusedState itself keeps the same identity for the tile's lifetime.
            if (focusListener == empty) {
                focusListener = new SettingsStateUpdater(focusedState, 1);
                composer.updateRememberedValue(focusListener);
            }
            // 获得焦点时边框加粗并换色
            androidx.compose.ui.Modifier bordered = ComposeJava.border(androidx.compose.ui.focus.FocusChangedModifierKt.onFocusChanged(sized, (kotlin.jvm.functions.Function1) focusListener), ((Boolean) focusedState.getValue()).booleanValue() ? (float) 3 : 1,
                    ((Boolean) focusedState.getValue()).booleanValue() ? TvModalColors.colorHighlight : TvModalColors.colorBorder, shape);
            // The colours reuse the modal palette. The background and white content values each
            // fill two of the six ButtonColors slots, and colorFocus and grey fill the rest.
            long background = TvModalColors.colorBackground;
            long content = ComposeJava.colorWhite();
            ButtonColors colors = new ButtonColors(background, content, TvModalColors.colorFocus, content, background, ComposeJava.colorGray());
            // (dirty & 0xe) == 4 holds only when entry was reported changed, so the click action
            // is rebuilt for a new entry and reused otherwise.
            boolean entryChanged = (dirty & 0xe) == 4;
            Object clickAction = composer.rememberedValue();
            if (entryChanged || clickAction == empty) {
                clickAction = new TargetTask(1, entry);
                composer.updateRememberedValue(clickAction);
            }
            // Shifting dirty left by three moves the enabled flags 128 and 256 to 1024 and 2048,
            // inside the 0x1c00 mask, before the fixed bits are ORed in. The tile content is a
            // remembered composable lambda that captures entry.
            app.compose.widget.TvButtonKt.TvButton((kotlin.jvm.functions.Function0) clickAction, bordered, enabled, shape, colors, null, androidx.compose.runtime.internal.ComposableLambdaKt.rememberComposableLambda(-1904509378, true, new ComposeLambda(0, entry), composer, 54), composer,
                    dirty << 3 & 0x1c00 | 0xc30000, 0);
        } else {
            composer.skipToGroupEnd();
        }
        androidx.compose.runtime.ScopeUpdateScope restartScope = composer.endRestartGroup();
        if (restartScope != null) {
            // A restart replays the original arguments and the caller's changed value, not the
            // dirty flags computed above.
            restartScope.updateScope(new DispatchAction(entry, modifier, enabled, changed, 1));
        }
    }

    /**
     * Builds the main settings grid. It reads the account state and builds eight entries with
     * remembered click actions. It then starts effects for the entries, the account state and the
     * log dialog, and registers the grid with the zone registry. Finally it lays the tiles out
     * four per row with explicit focus neighbours, and draws the diagnostic dialog when
     * showLogDialog is true.
     */
    public static final void SettingsScreen(int changed, androidx.compose.runtime.Composer outerComposer) {
        androidx.compose.runtime.Composer composer = outerComposer.startRestartGroup(1730831611);
        if (composer.shouldExecute(changed != 0, changed & 1)) {
            Context context = (Context) composer.consume(androidx.compose.ui.platform.AndroidCompositionLocals_androidKt.getLocalContext());
            NavController navigator = (NavController) composer.consume(NavHostKt.routeSaver);
            // TokenStore is resolved from this Koin scope and remembered, so the lookup runs again
            // only when the scope reports a change.
            org.koin.core.scope.Scope koinScope = app.compose.ComposeKoin.scope(composer, -1168520582, composer, -1633490746);
            // The null qualifier compares equal on every pass after the first, so in practice only
            // a different scope instance causes a new lookup.
            boolean scopeChanged = composer.changed(null) | composer.changed(koinScope);
            Object tokenStore = composer.rememberedValue();
            Object empty = androidx.compose.runtime.Composer.Companion.getEmpty();
            if (scopeChanged || tokenStore == empty) {
                tokenStore = koinScope.get(kotlin.jvm.internal.Reflection.getOrCreateKotlinClass(TokenStore.class), null, null);
                composer.updateRememberedValue(tokenStore);
            }
            // These two group ends have no matching start in this method; they pair with groups
            // opened before them, so they must stay right after the TokenStore lookup.
            composer.endReplaceGroup();
            composer.endReplaceGroup();
            // loggedInState is collected into Compose state, so each new AccountState recomposes
            // this screen and relaunches the effect keyed on it below.
            androidx.compose.runtime.State accountState = androidx.compose.runtime.SnapshotStateKt.collectAsState(((TokenStore) tokenStore).loggedInState, null, composer, 0, 1);
            // The zone registry comes from a composition local; the grid registers with it in the
            // DisposableEffect further down.
            SettingsZoneRegistry zoneRegistry = (SettingsZoneRegistry) composer.consume(PelroBexPilot.zoneRegistryLocal);
            RouteContext lastEntry = (RouteContext) kotlin.collections.CollectionsKt.lastOrNull(navigator.backStack);
            // atRoot is true only when the top back-stack entry's route is exactly "/". An empty
            // back stack gives null and therefore false. The value enables the tiles and keys the
            // registration effect.
            boolean atRoot = Intrinsics.areEqual(lastEntry != null ? lastEntry.route : null, "/");
            Object[] saveableInputs = new Object[0];
            // The factory is remembered once, so rememberSaveable always receives the same
            // instance. With no inputs, the saved focusedKey survives recompositions and
            // configuration changes.
            Object keyFactory = composer.rememberedValue();
            if (keyFactory == empty) {
                keyFactory = new DefaultProviders(0);
                composer.updateRememberedValue(keyFactory);
            }
            androidx.compose.runtime.MutableState focusedKey = (androidx.compose.runtime.MutableState) androidx.compose.runtime.saveable.RememberSaveableKt.rememberSaveable(saveableInputs, (kotlin.jvm.functions.Function0) keyFactory, composer, 0);
            Object showLogDialogHolder = composer.rememberedValue();
            // showLogDialog decides whether the diagnostic dialog is drawn. Both flags start
            // false, and the log tile's click action and the log-focus effect each receive both.
            if (showLogDialogHolder == empty) {
                showLogDialogHolder = androidx.compose.runtime.SnapshotStateKt.mutableStateOf(Boolean.FALSE, androidx.compose.runtime.SnapshotStateKt.structuralEqualityPolicy());
                composer.updateRememberedValue(showLogDialogHolder);
            }
            androidx.compose.runtime.MutableState showLogDialog = (androidx.compose.runtime.MutableState) showLogDialogHolder;
            Object restoreLogFocusHolder = composer.rememberedValue();
            if (restoreLogFocusHolder == empty) {
                restoreLogFocusHolder = androidx.compose.runtime.SnapshotStateKt.mutableStateOf(Boolean.FALSE, androidx.compose.runtime.SnapshotStateKt.structuralEqualityPolicy());
                composer.updateRememberedValue(restoreLogFocusHolder);
            }
            androidx.compose.runtime.MutableState restoreLogFocus = (androidx.compose.runtime.MutableState) restoreLogFocusHolder;
            String accountTitle;
            // accountTitle is set only when the session is recoverable: it is the user's display
            // name if there is a user and it returns one, and otherwise the title resource.
            // Without a recoverable session it stays null.
            if (((AccountState) accountState.getValue()).hasRecoverableSession) {
                // Each branch opens its own replace group with a distinct key, so the resource
                // lookup in one branch never shares slots with the other.
                composer.startReplaceGroup(2122984285);
                User user = ((AccountState) accountState.getValue()).user;
                if (user != null) {
                    accountTitle = user.getDisplayName();
                } else {
                    accountTitle = null;
                }
                // Both sides start a group even though only one of them reads a resource, which
                // keeps the start and end calls balanced at the shared end below.
                if (accountTitle == null) {
                    composer.startReplaceGroup(1176862920);
                    accountTitle = androidx.compose.ui.res.StringResources_androidKt.stringResource(R.string.garretec_account_title, composer, 0);
                } else {
                    composer.startReplaceGroup(1176862021);
                }
                // The first end closes the inner fallback group and the second closes the outer
                // session group.
                composer.endReplaceGroup();
                composer.endReplaceGroup();
            } else {
                composer.startReplaceGroup(2123061474);
                composer.endReplaceGroup();
                accountTitle = null;
            }
            String accountAction;
            // accountAction uses the same session check: the manage string when the session is
            // recoverable, null otherwise.
            if (((AccountState) accountState.getValue()).hasRecoverableSession) {
                composer.startReplaceGroup(1176866825);
                accountAction = androidx.compose.ui.res.StringResources_androidKt.stringResource(R.string.garretec_account_manage, composer, 0);
                composer.endReplaceGroup();
            } else {
                composer.startReplaceGroup(2123183490);
                composer.endReplaceGroup();
                accountAction = null;
            }
            // Every navigating tile follows one pattern: its action is rebuilt when the navigator
            // instance changes and reused otherwise. The number passed with the navigator differs
            // for each tile (5 for this one).
            boolean accountNavChanged = composer.changedInstance(navigator);
            Object accountClick = composer.rememberedValue();
            if (accountNavChanged || accountClick == empty) {
                accountClick = new SettingsNavigationAction(navigator, 5);
                composer.updateRememberedValue(accountClick);
            }
            kotlin.jvm.functions.Function0 accountOnClick = (kotlin.jvm.functions.Function0) accountClick;
            // The account entry carries the computed title and action text in its two extra
            // fields; every other entry passes null for both.
            SettingsEntry accountEntry = new SettingsEntry("garretec_account", R.drawable.garretec_logo_nav, R.string.garretec_account_title,
                    R.string.garretec_account_description, accountTitle, accountAction, accountOnClick);
            boolean skipNavChanged = composer.changedInstance(navigator);
            Object skipClick = composer.rememberedValue();
            if (skipNavChanged || skipClick == empty) {
                skipClick = new SettingsNavigationAction(navigator, 6);
                composer.updateRememberedValue(skipClick);
            }
            kotlin.jvm.functions.Function0 skipOnClick = (kotlin.jvm.functions.Function0) skipClick;
            SettingsEntry skipSegmentEntry = new SettingsEntry("skip_segment", R.drawable.ic_settings_skip_segment,
                    R.string.skip_segment_settings_title, R.string.skip_segment_settings_description, null, null, skipOnClick);
            boolean danmakuNavChanged = composer.changedInstance(navigator);
            Object danmakuClick = composer.rememberedValue();
            if (danmakuNavChanged || danmakuClick == empty) {
                danmakuClick = new SettingsNavigationAction(navigator, 7);
                composer.updateRememberedValue(danmakuClick);
            }
            kotlin.jvm.functions.Function0 danmakuOnClick = (kotlin.jvm.functions.Function0) danmakuClick;
            SettingsEntry danmakuEntry = new SettingsEntry("danmaku", R.drawable.ic_settings_danmaku, R.string.settings_danmaku_label,
                    R.string.settings_danmaku_description, null, null, danmakuOnClick);
            boolean subtitleNavChanged = composer.changedInstance(navigator);
            Object subtitleClick = composer.rememberedValue();
            if (subtitleNavChanged || subtitleClick == empty) {
                subtitleClick = new SettingsNavigationAction(navigator, 1);
                composer.updateRememberedValue(subtitleClick);
            }
            kotlin.jvm.functions.Function0 subtitleOnClick = (kotlin.jvm.functions.Function0) subtitleClick;
            SettingsEntry subtitleEntry = new SettingsEntry("subtitle", R.drawable.ic_settings_subtitle, R.string.settings_subtitle_label,
                    R.string.settings_subtitle_description, null, null, subtitleOnClick);
            boolean aboutNavChanged = composer.changedInstance(navigator);
            Object aboutClick = composer.rememberedValue();
            if (aboutNavChanged || aboutClick == empty) {
                aboutClick = new SettingsNavigationAction(navigator, 2);
                composer.updateRememberedValue(aboutClick);
            }
            kotlin.jvm.functions.Function0 aboutOnClick = (kotlin.jvm.functions.Function0) aboutClick;
            SettingsEntry aboutEntry = new SettingsEntry("about_us", R.drawable.ic_settings_about, R.string.settings_about_us,
                    R.string.settings_about_us_subtitle, null, null, aboutOnClick);
            boolean appInfoNavChanged = composer.changedInstance(navigator);
            Object appInfoClick = composer.rememberedValue();
            if (appInfoNavChanged || appInfoClick == empty) {
                appInfoClick = new SettingsNavigationAction(navigator, 3);
                composer.updateRememberedValue(appInfoClick);
            }
            kotlin.jvm.functions.Function0 appInfoOnClick = (kotlin.jvm.functions.Function0) appInfoClick;
            SettingsEntry appInfoEntry = new SettingsEntry("app_info", R.drawable.ic_settings_version, R.string.settings_app_info,
                    R.string.settings_app_info_description, null, null, appInfoOnClick);
            // The log report tile does not navigate. Its action is remembered once with the two
            // dialog flags, because neither state object is ever replaced.
            Object logReportClick = composer.rememberedValue();
            if (logReportClick == empty) {
                logReportClick = new DispatchCallback(restoreLogFocus, showLogDialog);
                composer.updateRememberedValue(logReportClick);
            }
            kotlin.jvm.functions.Function0 logReportOnClick = (kotlin.jvm.functions.Function0) logReportClick;
            SettingsEntry logReportEntry = new SettingsEntry("log_report", R.drawable.ic_settings_diagnostics, R.string.settings_log_report,
                    R.string.settings_log_report_description, null, null, logReportOnClick);
            boolean appearanceNavChanged = composer.changedInstance(navigator);
            Object appearanceClick = composer.rememberedValue();
            if (appearanceNavChanged || appearanceClick == empty) {
                appearanceClick = new SettingsNavigationAction(navigator, 4);
                composer.updateRememberedValue(appearanceClick);
            }
            kotlin.jvm.functions.Function0 appearanceOnClick = (kotlin.jvm.functions.Function0) appearanceClick;
            // All eight entries are constructed right here, so filterNotNull removes nothing and
            // the list always has eight items in this order. The order decides grid position; for
            // example, log_report is index 6, which is row 1, column 2.
            List entries = kotlin.collections.ArraysKt.filterNotNull(new SettingsEntry[]{accountEntry, skipSegmentEntry, danmakuEntry, subtitleEntry, aboutEntry,
                    appInfoEntry, logReportEntry,
                    new SettingsEntry("appearance", R.drawable.ic_settings_appearance, R.string.appearance_title,
                    R.string.appearance_description, null, null, appearanceOnClick)});
            // The entries block is rebuilt when the list reports a change, but the effect below is
            // keyed on Unit, so it launches once when the screen enters composition.
            boolean entriesChanged = composer.changed(entries);
            Object entriesEffect = composer.rememberedValue();
            if (entriesChanged || entriesEffect == empty) {
                entriesEffect = new CoroutineBlock(entries, null, 0);
                composer.updateRememberedValue(entriesEffect);
            }
            kotlin.jvm.functions.Function2 entriesBlock = (kotlin.jvm.functions.Function2) entriesEffect;
            androidx.compose.runtime.EffectsKt.LaunchedEffect(Unit.INSTANCE, entriesBlock, composer, 0);
            AccountState account = (AccountState) accountState.getValue();
            boolean accountStateChanged = composer.changed(accountState);
            Object accountEffect = composer.rememberedValue();
            // The block receives the collected account state cast to MutableState. The effect is
            // keyed on the AccountState value, so each differing emission cancels the running
            // block and launches it again.
            if (accountStateChanged || accountEffect == empty) {
                accountEffect = new SettingsLogSuspendLambda((androidx.compose.runtime.MutableState) accountState, null, 0);
                composer.updateRememberedValue(accountEffect);
            }
            androidx.compose.runtime.EffectsKt.LaunchedEffect(account, (kotlin.jvm.functions.Function2) accountEffect, composer, 0);
            // 每个设置项一个焦点请求器，只创建一次
            Object requestersHolder = composer.rememberedValue();
            // On the first pass only, the list is sized from entries and filled with eight
            // requesters, and requester i belongs to entry i. The list is never resized
            // afterwards.
            if (requestersHolder == empty) {
                int size = ((ArrayList) entries).size();
                ArrayList created = new ArrayList<>(size);
                for (int index = 0; index < size; index++) {
                    created.add(new androidx.compose.ui.focus.FocusRequester());
                }
                composer.updateRememberedValue(created);
                requestersHolder = created;
            }
            List focusRequesters = (List) requestersHolder;
            // entryKeys mirrors entries one to one; for example, the id about_us becomes
            // settings.main.about_us. The same index addresses an entry, its key and its
            // requester.
            ArrayList entryKeys = new ArrayList<>(kotlin.collections.CollectionsKt.collectionSizeOrDefault(entries, 10));
            ArrayList entryList = (ArrayList) entries;
            Iterator iterator = entryList.iterator();
            while (iterator.hasNext()) {
                entryKeys.add("settings.main." + ((SettingsEntry) iterator.next()).id);
            }
            // indexOf gives -1 if no log_report key exists, and getOrNull then yields null instead
            // of throwing. With the current list this is requester 6.
            androidx.compose.ui.focus.FocusRequester logReportRequester = (androidx.compose.ui.focus.FocusRequester) kotlin.collections.CollectionsKt.getOrNull(focusRequesters, entryKeys.indexOf("settings.main.log_report"));
            // rememberUpdatedState gives long-lived callbacks a State that always holds the latest
            // focused key, without rebuilding those callbacks when the key changes.
            androidx.compose.runtime.State latestFocusedKey = androidx.compose.runtime.SnapshotStateKt.rememberUpdatedState((String) focusedKey.getValue(), composer, 0);
            Boolean showLogDialogValue = (Boolean) showLogDialog.getValue();
            showLogDialogValue.getClass();
            boolean requesterChanged = composer.changed(logReportRequester);
            Object logFocusEffect = composer.rememberedValue();
            // The block is rebuilt only if the log tile's requester changes. The effect is keyed
            // on the dialog flag, so it relaunches every time the dialog opens or closes.
            if (requesterChanged || logFocusEffect == empty) {
                logFocusEffect = new LogFocusRestoreSuspendLambda(restoreLogFocus, showLogDialog, logReportRequester, null, 0);
                composer.updateRememberedValue(logFocusEffect);
            }
            androidx.compose.runtime.EffectsKt.LaunchedEffect(showLogDialogValue, (kotlin.jvm.functions.Function2) logFocusEffect, composer, 0);
            Boolean atRootKey = atRoot;
            // A change in root status, registry, keys, updated-state holder, requesters or entries
            // rebuilds the setup function. The effect only re-runs, disposing the previous
            // registration first, when the registry or atRoot changes.
            boolean registrationChanged = composer.changed(atRoot) | composer.changedInstance(zoneRegistry) | composer.changedInstance(entryKeys) | composer.changed(latestFocusedKey)
                    | composer.changedInstance(focusRequesters) | composer.changed(entries);
            Object registration = composer.rememberedValue();
            if (registrationChanged || registration == empty) {
                registration = new SettingsEffectHandler(atRoot, zoneRegistry, entryKeys, entries, (androidx.compose.runtime.MutableState) latestFocusedKey, focusRequesters);
                composer.updateRememberedValue(registration);
            }
            androidx.compose.runtime.EffectsKt.DisposableEffect(zoneRegistry, atRootKey, (kotlin.jvm.functions.Function1) registration, composer, 0);
            androidx.compose.ui.Modifier scrolled = androidx.compose.foundation.ScrollKt.verticalScroll(androidx.compose.foundation.layout.SizeKt.fillMaxWidth(androidx.compose.ui.Modifier.Companion, 1.0F), androidx.compose.foundation.ScrollKt.rememberScrollState(0, composer, 0, 1), true, null, false);
            androidx.compose.ui.unit.Density density = (androidx.compose.ui.unit.Density) composer.consume(androidx.compose.ui.platform.CompositionLocalsKt.getLocalDensity());
            // Resources return the inset in pixels, and dividing by density converts it to dp; for
            // example, 48 px at density 2.0 gives 24.
            float insetStart = ((Resources) composer.consume(androidx.compose.ui.platform.AndroidCompositionLocals_androidKt.getLocalResources()))
                    .getDimension(R.dimen.tv_content_inset_start) / density.getDensity();
            // spacing (16) pads the top, end and bottom, spaces the column's children and
            // separates the tiles within a row.
            float spacing = 16;
            androidx.compose.ui.Modifier padded = app.compose.ComposeJava.padding(scrolled, insetStart, spacing, spacing, spacing);
            androidx.compose.ui.layout.MeasurePolicy columnPolicy = androidx.compose.foundation.layout.ColumnKt.columnMeasurePolicy(app.compose.ComposeJava.spacedBy(spacing),
                    androidx.compose.ui.Alignment.Companion.getStart(), composer, 6);
            int columnHash = Long.hashCode(composer.getCompositeKeyHashCode());
            androidx.compose.runtime.CompositionLocalMap columnLocals = composer.getCurrentCompositionLocalMap();
            androidx.compose.ui.Modifier columnMaterialized = androidx.compose.ui.ComposedModifierKt.materializeModifier(composer, padded);
            ComposeUiNode.Companion.getClass();
            Function0 columnNodeFactory = ComposeUiNode.Companion.getConstructor();
            // Opens the screen's column node. It holds the title and every tile row, and it is
            // closed right after the row loop, before the dialog.
            composer.startReusableNode();
            if (composer.getInserting()) {
                composer.createNode(columnNodeFactory);
            } else {
                composer.useNode();
            }
            ComposeJava.set(composer, columnPolicy, ComposeUiNode.Companion.getSetMeasurePolicy());
            ComposeJava.set(composer, columnLocals, ComposeUiNode.Companion.getSetResolvedCompositionLocals());
            ComposeJava.init(composer, columnHash, ComposeUiNode.Companion.getSetCompositeKeyHash());
            ComposeJava.reconcile(composer, ComposeUiNode.Companion.getApplyOnDeactivatedNodeAssertion());
            ComposeJava.set(composer, columnMaterialized, ComposeUiNode.Companion.getSetModifier());
            // The screen title is drawn at 28 sp as the column's first child, above the tile rows.
            app.theme2.TextComponents.caption(androidx.compose.ui.res.StringResources_androidKt.stringResource(R.string.settings, composer, 0), null, ComposeJava.colorWhite(), ComposeJava.sp(28), null, null, 0L, null, 0L, 0,
                    false, 0, 0, null, null, composer, 3456, 0, 131058);
            // This replace group wraps the whole row loop, so a change in the number of rows does
            // not shift the slots of the dialog that follows.
            composer.startReplaceGroup(-593420987);
            // 每行四个设置项
            int rowIndex = 0;
            // chunked(entries, 4) splits the list into rows of four. Eight entries give two full
            // rows, and a list of seven would give a last row of three.
            for (Object rowObject : kotlin.collections.CollectionsKt.chunked(entries, 4)) {
                int nextRow = rowIndex + 1;
                // The counter turns negative only after passing Integer.MAX_VALUE, and
                // throwIndexOverflow then throws; the throw null after it is never reached.
                if (rowIndex < 0) {
                    kotlin.collections.CollectionsKt.throwIndexOverflow();
                    throw null;
                }
                List row = (List) rowObject;
                // Each row fills the width, spaces its tiles by 16 and aligns them to the top.
                androidx.compose.ui.Modifier rowModifier = androidx.compose.foundation.layout.SizeKt.fillMaxWidth(androidx.compose.ui.Modifier.Companion, 1.0F);
                androidx.compose.ui.layout.MeasurePolicy rowPolicy = androidx.compose.foundation.layout.RowKt.rowMeasurePolicy(app.compose.ComposeJava.spacedBy(spacing),
                        androidx.compose.ui.Alignment.Companion.getTop(), composer, 6);
                int rowHash = Long.hashCode(composer.getCompositeKeyHashCode());
                androidx.compose.runtime.CompositionLocalMap rowLocals = composer.getCurrentCompositionLocalMap();
                androidx.compose.ui.Modifier rowMaterialized = androidx.compose.ui.ComposedModifierKt.materializeModifier(composer, rowModifier);
                ComposeUiNode.Companion.getClass();
                Function0 rowNodeFactory = ComposeUiNode.Companion.getConstructor();
                // Opens this row's node, which is closed by the endNode after the filler spacers.
                composer.startReusableNode();
                if (composer.getInserting()) {
                    composer.createNode(rowNodeFactory);
                } else {
                    composer.useNode();
                }
                ComposeJava.set(composer, rowPolicy, ComposeUiNode.Companion.getSetMeasurePolicy());
                ComposeJava.set(composer, rowLocals, ComposeUiNode.Companion.getSetResolvedCompositionLocals());
                ComposeJava.init(composer, rowHash, ComposeUiNode.Companion.getSetCompositeKeyHash());
                ComposeJava.reconcile(composer, ComposeUiNode.Companion.getApplyOnDeactivatedNodeAssertion());
                ComposeJava.set(composer, rowMaterialized, ComposeUiNode.Companion.getSetModifier());
                // Tiles and fillers sit in separate replace groups, so their slots stay apart when
                // a row's tile count changes.
                composer.startReplaceGroup(539187898);
                Iterator rowIterator = row.iterator();
                int column = 0;
                while (rowIterator.hasNext()) {
                    Object item = rowIterator.next();
                    int nextColumn = column + 1;
                    if (column < 0) {
                        kotlin.collections.CollectionsKt.throwIndexOverflow();
                        throw null;
                    }
                    SettingsEntry entry = (SettingsEntry) item;
                    // This is the tile's flat index; for example, row 1, column 2 gives 6. It
                    // addresses entries, entryKeys and focusRequesters alike.
                    int index = rowIndex * 4 + column;
                    int size = entryList.size();
                    // Requires a non-empty list and an index inside it. Otherwise an
                    // IllegalArgumentException is thrown before any requester is read.
                    if (size <= 0 || index < 0 || index >= size) {
                        throw new IllegalArgumentException("Failed requirement.");
                    }
                    int lastIndex = size - 1;
                    // With eight entries lastIndex is 7. For index 5, up is 1, down stays 5
                    // because 5/4 equals 7/4, left is 4 and right is 6. For index 0, up stays 0
                    // and left is -1. If the last row is short, down clamps to lastIndex; for
                    // example, index 3 with lastIndex 6 goes to 6.
                    int columnInRow = index % 4;
                    // 网格中上、下、左、右的相邻索引；-1 表示向左离开网格，等于自身表示不移动
                    Targets targets = new Targets(index < 4 ? index : index - 4, index / 4 == lastIndex / 4 ? index : Math.min(index + 4, lastIndex),
                            columnInRow == 0 ? -1 : index - 1, columnInRow != 3 && index != lastIndex ? index + 1 : index);
                    // Weight 1 with fill gives each tile a quarter of the row, and the requester
                    // at the same index is attached so focus can be moved to this tile directly.
                    androidx.compose.ui.Modifier requesterModifier = androidx.compose.ui.focus.FocusRequesterModifierKt.focusRequester(androidx.compose.foundation.layout.RowScopeInstance.INSTANCE.weight(androidx.compose.ui.Modifier.Companion, 1.0F, true), (androidx.compose.ui.focus.FocusRequester) focusRequesters.get(index));
                    boolean propertiesChanged = composer.changed(atRoot) | composer.changed(index) | composer.changedInstance(focusRequesters) | composer.changedInstance(targets);
                    Object properties = composer.rememberedValue();
                    // The focus-properties function gets root status, this tile's neighbour
                    // indices, its own index and the full requester list, and is rebuilt when any
                    // of them reports a change.
                    if (propertiesChanged || properties == empty) {
                        properties = new FocusPropertiesApplier(atRoot, targets, index, focusRequesters);
                        composer.updateRememberedValue(properties);
                    }
                    androidx.compose.ui.Modifier withProperties = androidx.compose.ui.focus.FocusPropertiesKt.focusProperties(requesterModifier, (kotlin.jvm.functions.Function1) properties);
                    boolean keyHandlerChanged = composer.changedInstance(targets) | composer.changed(index) | composer.changedInstance(entryKeys);
                    Object keyHandler = composer.rememberedValue();
                    if (keyHandlerChanged || keyHandler == empty) {
                        keyHandler = new KeyBoundaryListener(targets, index, entryKeys);
                        composer.updateRememberedValue(keyHandler);
                    }
                    // onPreviewKeyEvent sees key events before the focused button does, so this
                    // listener can act on them with the tile's targets, index and keys first.
                    androidx.compose.ui.Modifier withKeys = androidx.compose.ui.input.key.KeyInputModifierKt.onPreviewKeyEvent(withProperties, (kotlin.jvm.functions.Function1) keyHandler);
                    boolean focusHandlerChanged = composer.changed(focusedKey) | composer.changedInstance(entryKeys) | composer.changed(index) | composer.changedInstance(zoneRegistry)
                            | composer.changed(rowIndex) | composer.changed(column) | composer.changedInstance(targets);
                    Object focusHandler = composer.rememberedValue();
                    // The focus-change handler is handed the key list, index, registry, row,
                    // column, targets and the saveable focusedKey, and is rebuilt when any of them
                    // changes.
                    if (focusHandlerChanged || focusHandler == empty) {
                        focusHandler = new FocusedEntryHandler(entryKeys, index, zoneRegistry, rowIndex, column, targets, focusedKey);
                        composer.updateRememberedValue(focusHandler);
                    }
                    // The modifier chain runs weight, requester, focus properties, preview key
                    // handler, then focus-change handler, and SettingsItem adds its height,
                    // listener and border after these. atRoot is passed as enabled.
                    SettingsItem(entry, androidx.compose.ui.focus.FocusChangedModifierKt.onFocusChanged(withKeys, (kotlin.jvm.functions.Function1) focusHandler), atRoot, composer, 0);
                    column = nextColumn;
                }
                composer.endReplaceGroup();
                composer.startReplaceGroup(539266446);
                // 不足四项的行用空白占位
                int missing = 4 - row.size();
                for (int filler = 0; filler < missing; filler++) {
                    androidx.compose.foundation.layout.SpacerKt.Spacer(androidx.compose.foundation.layout.RowScopeInstance.INSTANCE.weight(androidx.compose.ui.Modifier.Companion, 1.0F, true), composer, 0);
                }
                composer.endReplaceGroup();
                // Closes the row node; the endNode after the loop then closes the screen's column.
                composer.endNode();
                rowIndex = nextRow;
            }
            composer.endReplaceGroup();
            composer.endNode();
            // The dialog is emitted after the column closes, outside the scrolling content. Each
            // branch opens a distinctly keyed group, and the shared end below closes it.
            if ((Boolean) showLogDialog.getValue()) {
                composer.startReplaceGroup(2130512449);
                Object dismissAction = composer.rememberedValue();
                if (dismissAction == empty) {
                    // The dismiss action is remembered once and acts on the same showLogDialog
                    // state the tile's action uses.
                    dismissAction = new ToggleAction(showLogDialog, 14);
                    composer.updateRememberedValue(dismissAction);
                }
                DiagnosticLogDialogs.showDiagnosticDialog((kotlin.jvm.functions.Function0) dismissAction, null, composer, 6);
            } else {
                composer.startReplaceGroup(2119609191);
            }
            composer.endReplaceGroup();
        } else {
            composer.skipToGroupEnd();
        }
        androidx.compose.runtime.ScopeUpdateScope restartScope = composer.endRestartGroup();
        if (restartScope != null) {
            // A restart re-runs the whole screen with the caller's original changed value.
            restartScope.updateScope(new ArgumentLambda(changed, 3));
        }
    }

    /**
     * 把相邻索引映射为焦点请求器：-1 与自身索引各对应一个特殊请求器。
     */
    public static final androidx.compose.ui.focus.FocusRequester resolveTarget(List list, int index, int target) {
        // -1 is the left neighbour of a first-column tile; FocusRequester.Default leaves the
        // choice to the normal focus search instead of naming a tile.
        if (target == -1) {
            return androidx.compose.ui.focus.FocusRequester.Companion.getDefault();
        }
        // A target equal to the tile's own index means the move is blocked, and
        // FocusRequester.Cancel stops focus from changing; for example, up from index 0.
        if (target == index) {
            return androidx.compose.ui.focus.FocusRequester.Companion.getCancel();
        }
        // Any other value is used as an index into list, so it must lie from 0 to list.size() - 1.
        // The Targets formula above only yields values in that range or -1.
        return (androidx.compose.ui.focus.FocusRequester) list.get(target);
    }
}

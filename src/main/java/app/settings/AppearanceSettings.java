/*
 * Builds the appearance settings screen as one Compose function: a header, a row of selectable
 * interface-font cards, and a four-column grid of background-style cards with live previews. State
 * lives in the composer's remembered slots, read in a fixed order on every recomposition: a
 * coroutine scope, the selected font, FocusRequester lists for both sections, a saving flag,
 * shared preferences and the chosen background style. Click, focus and key-navigation callbacks
 * are small function objects, rebuilt when their inputs change. The font and background requester
 * lists are passed into each other's key handlers so focus can move between the two sections.
 * Every layout node is emitted by hand, opened with startReusableNode and closed with endNode.
 */
package app.settings;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.res.Resources;


import ce.BackgroundStyle;

import com.garretec.tv.R;

import app.source.AppColors;

import app.font.FontFamilies;
import app.font.FontSettings;
import app.font.InterfaceFontManager;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import kotlin.jvm.internal.Intrinsics;
import androidx.compose.ui.node.ComposeUiNode;
import app.compose.ComposeJava;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

/**
 * Abstract holder for the static screen function, so it cannot be instantiated directly.
 */
public abstract class AppearanceSettings {
    /**
     * Composes the whole screen in one restart group. The remembered slots must be read in the
     * same order on every pass, because the composer matches rememberedValue calls to slots by
     * position. Adding, removing or reordering a remembered value shifts every slot after it. When
     * the skip check fails, the previous output is kept.
     */
    public static final void AppearanceScreen(int changed, androidx.compose.runtime.Composer parentComposer) {
        // Used only when the stored background name comes back null; the same literal is also
        // passed as the getString default.
        String defaultStyleName = "SILVER_BLUE";
        androidx.compose.runtime.Composer composer = parentComposer.startRestartGroup(1470838043);
        // Runs the body unless changed is zero and the composer allows skipping, in which case the
        // else branch reuses the earlier output.
        if (composer.shouldExecute(changed != 0, changed & 1)) {
            // The context is shared by the font manager lookup, the preferences lookup and the
            // font click handler.
            Context context = (Context) composer.consume(androidx.compose.ui.platform.AndroidCompositionLocals_androidKt.getLocalContext());
            Object scopeSlot = composer.rememberedValue();
            // The Empty sentinel is compared by identity to tell a first composition, where the
            // slot has not been written yet, from a later one.
            Object empty = androidx.compose.runtime.Composer.Companion.getEmpty();
            if (scopeSlot == empty) {
                kotlin.coroutines.CoroutineContext coroutineContext = composer.getApplyCoroutineContext();
                // The scope is tied to the composer's apply coroutine context and remembered, so
                // the font click handler gets the same scope on every recomposition.
                androidx.compose.runtime.RememberedCoroutineScope scopeHolder = new androidx.compose.runtime.RememberedCoroutineScope(coroutineContext, kotlin.coroutines.EmptyCoroutineContext.INSTANCE);
                composer.updateRememberedValue(scopeHolder);
                scopeSlot = scopeHolder;
            }
            kotlinx.coroutines.CoroutineScope scope = (kotlinx.coroutines.CoroutineScope) scopeSlot;
            // A font-family supplier read from a composition local and handed to the font click
            // handler. Because it is a key of that handler, a new supplier rebuilds the handler.
            kotlin.jvm.functions.Function0 fontFamily = (kotlin.jvm.functions.Function0) composer.consume(FontFamilies.secondaryFontFamily);
            Object selectedFontSlot = composer.rememberedValue();
            if (selectedFontSlot == empty) {
                // The current font is read from the manager only on first composition. Later
                // recompositions reuse the remembered value instead of asking again.
                selectedFontSlot = InterfaceFontManager.currentFont(context);
                composer.updateRememberedValue(selectedFontSlot);
            }
            FontSettings selectedFont = (FontSettings) selectedFontSlot;
            kotlin.enums.EnumEntries fonts = FontSettings.getEntries();
            Object fontFocusSlot = composer.rememberedValue();
            if (fontFocusSlot == empty) {
                // Builds one requester per font entry, in entry order. Index k in this list must
                // belong to font entry k, because cards and key handlers look requesters up by
                // loop index.
                int count = fonts.size();
                ArrayList requesters = new ArrayList<>(count);
                for (int k = 0; k < count; k++) {
                    requesters.add(new androidx.compose.ui.focus.FocusRequester());
                }
                composer.updateRememberedValue(requesters);
                fontFocusSlot = requesters;
            }
            List fontFocusStates = (List) fontFocusSlot;
            Object savingSlot = composer.rememberedValue();
            if (savingSlot == empty) {
                // Starts false and is handed to every font click handler, so all font cards share
                // one flag.
                savingSlot = androidx.compose.runtime.SnapshotStateKt.mutableStateOf(Boolean.FALSE, androidx.compose.runtime.SnapshotStateKt.structuralEqualityPolicy());
                composer.updateRememberedValue(savingSlot);
            }
            androidx.compose.runtime.MutableState savingFont = (androidx.compose.runtime.MutableState) savingSlot;
            Object prefsSlot = composer.rememberedValue();
            if (prefsSlot == empty) {
                // The default SharedPreferences instance is fetched once and cached. The
                // background click handlers receive it to store a new choice.
                prefsSlot = androidx.preference.PreferenceManager.getDefaultSharedPreferences(context);
                composer.updateRememberedValue(prefsSlot);
            }
            SharedPreferences prefs = (SharedPreferences) prefsSlot;
            Object styleSlot = composer.rememberedValue();
            if (styleSlot == empty) {
                Object parsedStyle;
                // The stored name is parsed only on first composition. If getString yields null,
                // the default name is parsed instead. If valueOf throws, for example for a stored
                // "OLD_STYLE", the exception is wrapped as a Result failure rather than
                // propagated.
                try {
                    String name = prefs.getString("background_style", "SILVER_BLUE");
                    parsedStyle = BackgroundStyle.valueOf(name != null ? name : defaultStyleName);
                } catch (Throwable error) {
                    parsedStyle = kotlin.ResultKt.createFailure(error);
                }
                // An unknown stored name falls back to the default style
                BackgroundStyle defaultStyle = BackgroundStyle.SILVER_BLUE;
                styleSlot = androidx.compose.runtime.SnapshotStateKt.mutableStateOf(parsedStyle instanceof kotlin.Result.Failure ? defaultStyle : parsedStyle, androidx.compose.runtime.SnapshotStateKt.structuralEqualityPolicy());
                composer.updateRememberedValue(styleSlot);
            }
            // Observable state for the chosen background. Reading it while building a card makes
            // that card recompose when the selection changes.
            androidx.compose.runtime.MutableState backgroundStyle = (androidx.compose.runtime.MutableState) styleSlot;
            kotlin.enums.EnumEntries backgrounds = BackgroundStyle.getEntries();
            // Titles are looked up by the flattened grid index, so this list must follow the
            // declaration order of BackgroundStyle entries exactly. Reordering either side
            // mislabels the cards.
            List backgroundTitleRes = kotlin.collections.CollectionsKt.listOf(new Integer[]{R.string.ambient_silver_blue,
                    R.string.ambient_velvet_night, R.string.ambient_deep_space, R.string.ambient_abyss,
                    R.string.ambient_quantum, R.string.ambient_cyberpunk, R.string.ambient_nebula,
                    R.string.ambient_rose, R.string.ambient_magma, R.string.ambient_gilded, R.string.ambient_aurora,
                    R.string.ambient_pure_black});
            Object backgroundFocusSlot = composer.rememberedValue();
            if (backgroundFocusSlot == empty) {
                // One requester per background style, indexed the same way as backgroundTitleRes:
                // by row * 4 + column.
                int count = backgrounds.size();
                ArrayList requesters = new ArrayList<>(count);
                for (int k = 0; k < count; k++) {
                    requesters.add(new androidx.compose.ui.focus.FocusRequester());
                }
                composer.updateRememberedValue(requesters);
                backgroundFocusSlot = requesters;
            }
            List backgroundFocusStates = (List) backgroundFocusSlot;
            // The registry comes from a composition local. It is both a key of the disposable
            // effect and an input to the effect handler.
            app.settings.focus.SettingsZoneRegistry container = (app.settings.focus.SettingsZoneRegistry) composer.consume(app.settings.focus.PelroBexPilot.zoneRegistryLocal);
            app.navigation.RouteContext currentEntry = (app.navigation.RouteContext) kotlin.collections.CollectionsKt.lastOrNull(((app.navigation.NavController) composer.consume(app.navigation.NavHostKt.routeSaver)).backStack);
            // True only when the last back-stack entry's route is "/appearance". An empty back
            // stack gives a null entry, so visible is false.
            boolean visible = Intrinsics.areEqual(currentEntry != null ? currentEntry.route : null, "/appearance");
            // The bitwise | makes every changed call run, so the composer records each key in its
            // slot even when an earlier one already reports a change.
            boolean effectChanged = composer.changed(visible) | composer.changedInstance(container) | composer.changedInstance(fontFocusStates)
                    | composer.changedInstance(fonts);
            Object focusEffect = composer.rememberedValue();
            if (effectChanged || focusEffect == empty) {
                focusEffect = new SettingsEffectHandler(visible, container, fontFocusStates, fonts, selectedFont, backgroundStyle);
                composer.updateRememberedValue(focusEffect);
            }
            // Disposes and restarts the effect whenever the registry instance or the visibility
            // flag changes, using the remembered handler as the effect body.
            androidx.compose.runtime.EffectsKt.DisposableEffect(container, Boolean.valueOf(visible), (kotlin.jvm.functions.Function1) focusEffect, composer, 0);
            androidx.compose.ui.Modifier modifierBase = androidx.compose.ui.Modifier.Companion;
            // The modifier chain runs in this order: fill height, cap width at 860, fill the
            // remaining width, then scroll vertically with a remembered scroll state starting at
            // 0.
            androidx.compose.ui.Modifier scrollModifier = androidx.compose.foundation.ScrollKt.verticalScroll(androidx.compose.foundation.layout.SizeKt.fillMaxWidth(app.compose.ComposeJava.widthInMax(androidx.compose.foundation.layout.SizeKt.fillMaxHeight(modifierBase,
                    1.0F), 860), 1.0F), androidx.compose.foundation.ScrollKt.rememberScrollState(0, composer, 0, 1), true, null, false);
            androidx.compose.ui.unit.Density density = (androidx.compose.ui.unit.Density) composer.consume(androidx.compose.ui.platform.CompositionLocalsKt.getLocalDensity());
            // getDimension returns pixels, and dividing by density converts to dp. For example, 48
            // px at density 2.0 gives a 24 dp start inset.
            float startPaddingDp = ((Resources) composer.consume(androidx.compose.ui.platform.AndroidCompositionLocals_androidKt.getLocalResources()))
                    .getDimension(R.dimen.tv_content_inset_start) / density.getDensity();
            // The computed start inset is passed as the first padding value, and 24 as each of the
            // other three.
            androidx.compose.ui.Modifier modifier = app.compose.ComposeJava.padding(scrollModifier, startPaddingDp, 24, 24, 24);
            androidx.compose.foundation.layout.Arrangement.HorizontalOrVertical verticalArrangement = app.compose.ComposeJava.spacedBy(12);
            androidx.compose.ui.Alignment.Horizontal horizontalAlignment = androidx.compose.ui.Alignment.Companion.getStart();
            androidx.compose.ui.layout.MeasurePolicy columnPolicy = androidx.compose.foundation.layout.ColumnKt.columnMeasurePolicy(verticalArrangement,
                    horizontalAlignment, composer, 6);
            // Emits the outer column node by hand. This is the required sequence: capture the key
            // hash and locals, materialize the modifier, create or reuse the node, then set
            // policy, locals, key and modifier. Its children follow, and the matching endNode
            // closes it.
            int columnKey = Long.hashCode(composer.getCompositeKeyHashCode());
            androidx.compose.runtime.CompositionLocalMap columnLocals = composer.getCurrentCompositionLocalMap();
            androidx.compose.ui.Modifier columnModifier = androidx.compose.ui.ComposedModifierKt.materializeModifier(composer, modifier);
            ComposeUiNode.Companion.getClass();
            Function0 nodeFactory = ComposeUiNode.Companion.getConstructor();
            composer.startReusableNode();
            // While inserting, the node is constructed; otherwise the existing node in the slot
            // table is reused and only its properties are updated.
            if (composer.getInserting()) {
                composer.createNode(nodeFactory);
            } else {
                composer.useNode();
            }
            Function2 setMeasurePolicy = ComposeUiNode.Companion.getSetMeasurePolicy();
            // The set helper applies a property to the current node.
            ComposeJava.set(composer, columnPolicy, setMeasurePolicy);
            Function2 setLocals = ComposeUiNode.Companion.getSetResolvedCompositionLocals();
            ComposeJava.set(composer, columnLocals, setLocals);
            Integer columnKeyBoxed = columnKey;
            Function2 setCompositeKey = ComposeUiNode.Companion.getSetCompositeKeyHash();
            ComposeJava.init(composer, columnKeyBoxed, setCompositeKey);
            Function1 applyCompositeKey = ComposeUiNode.Companion.getApplyOnDeactivatedNodeAssertion();
            ComposeJava.reconcile(composer, applyCompositeKey);
            Function2 setModifier = ComposeUiNode.Companion.getSetModifier();
            ComposeJava.set(composer, columnModifier, setModifier);
            String title = androidx.compose.ui.res.StringResources_androidKt.stringResource(R.string.appearance_title, composer, 0);
            long textColor = ComposeJava.colorWhite();
            // The header texts are the screen title at 28 sp, the font section title at 22 sp and
            // the hint at 16 sp in the secondary color.
            app.theme2.TextComponents.caption(title, null, textColor, ComposeJava.sp(28), null, null, 0L, null, 0L, 0, false, 0, 0, null, null, composer, 3456, 0, 131058);
            app.theme2.TextComponents.caption(androidx.compose.ui.res.StringResources_androidKt.stringResource(R.string.interface_font_title, composer, 0), null, textColor, ComposeJava.sp(22), null, null, 0L, null, 0L, 0,
                    false, 0, 0, null, null, composer, 3456, 0, 131058);
            app.theme2.TextComponents.caption(androidx.compose.ui.res.StringResources_androidKt.stringResource(R.string.interface_font_hint, composer, 0), null, AppColors.secondaryText, ComposeJava.sp(16), null, null, 0L, null,
                    0L, 0, false, 0, 0, null, null, composer, 3456, 0, 131058);
            // The font row fills the width, places cards 16 dp apart and aligns them to the top.
            androidx.compose.ui.Modifier fontRowModifier = androidx.compose.foundation.layout.SizeKt.fillMaxWidth(modifierBase, 1.0F);
            float fontGap = 16;
            androidx.compose.foundation.layout.Arrangement.HorizontalOrVertical horizontalArrangement = app.compose.ComposeJava.spacedBy(fontGap);
            androidx.compose.ui.Alignment.Vertical verticalAlignment = androidx.compose.ui.Alignment.Companion.getTop();
            androidx.compose.ui.layout.MeasurePolicy fontRowPolicy = androidx.compose.foundation.layout.RowKt.rowMeasurePolicy(horizontalArrangement,
                    verticalAlignment, composer, 6);
            int fontRowKey = Long.hashCode(composer.getCompositeKeyHashCode());
            androidx.compose.runtime.CompositionLocalMap fontRowLocals = composer.getCurrentCompositionLocalMap();
            androidx.compose.ui.Modifier fontRowMaterialized = androidx.compose.ui.ComposedModifierKt.materializeModifier(composer, fontRowModifier);
            composer.startReusableNode();
            if (composer.getInserting()) {
                composer.createNode(nodeFactory);
            } else {
                composer.useNode();
            }
            ComposeJava.set(composer, fontRowPolicy, setMeasurePolicy);
            ComposeJava.set(composer, fontRowLocals, setLocals);
            // Applies the row's composite key hash and the deactivated-node assertion in a single
            // helper call, instead of the separate init and reconcile calls used for the outer
            // column.
            ComposeJava.keyHash(fontRowKey, composer, setCompositeKey, composer, applyCompositeKey);
            ComposeJava.set(composer, fontRowMaterialized, setModifier);
            // The replace group wraps the variable-length card loop so its slots form one unit. It
            // must be balanced by the endReplaceGroup after the loop.
            composer.startReplaceGroup(-1422462880);
            java.util.Iterator fontIterator = fonts.iterator();
            int index = 0;
            androidx.compose.ui.graphics.Shape rectangleShape;
            while (true) {
                boolean hasNext = fontIterator.hasNext();
                // rectangleShape is assigned before the exit test, so it holds a value even when
                // there are no fonts. The background cards use it later.
                rectangleShape = androidx.compose.ui.graphics.RectangleShapeKt.getRectangleShape();
                if (!hasNext) {
                    break;
                }
                Object next = fontIterator.next();
                int nextIndex = index + 1;
                // The index only turns negative after wrapping past Integer.MAX_VALUE. In that
                // case the loop throws rather than using a bad index.
                if (index < 0) {
                    kotlin.collections.CollectionsKt.throwIndexOverflow();
                    throw null;
                }
                FontSettings font = (FontSettings) next;
                // Each card's focused flag is remembered inside the loop, so the slot is bound to
                // the card's position in the font list.
                Object focusedSlot = composer.rememberedValue();
                if (focusedSlot == empty) {
                    focusedSlot = androidx.compose.runtime.SnapshotStateKt.mutableStateOf(Boolean.FALSE, androidx.compose.runtime.SnapshotStateKt.structuralEqualityPolicy());
                    composer.updateRememberedValue(focusedSlot);
                }
                androidx.compose.runtime.MutableState focused = (androidx.compose.runtime.MutableState) focusedSlot;
                // When the manager returns no family for a font, the card text uses
                // FontFamily.Default. When it returns one, the title, description and preview are
                // drawn in that font.
                androidx.compose.ui.text.font.FontFamily fontFamilyOverride = InterfaceFontManager.loaderFor(font);
                if (fontFamilyOverride == null) {
                    // Fonts without a family of their own fall back to FontFamily.Default.
                    fontFamilyOverride = androidx.compose.ui.text.font.FontFamily.Companion.getDefault();
                }
                // Compares by identity against the remembered selection, so exactly one card
                // matches if selectedFont is one of the entries.
                boolean selected = font == selectedFont;
                // A weight of 1 with fill makes the cards share the row width equally. The height
                // bounds are 132 and NaN. The card is bound to the requester at the same index.
                androidx.compose.ui.Modifier cardBase = androidx.compose.ui.focus.FocusRequesterModifierKt.focusRequester(app.compose.ComposeJava.heightIn(androidx.compose.foundation.layout.RowScopeInstance.INSTANCE.weight(modifierBase, 1.0F,
                        true), 132, Float.NaN), (androidx.compose.ui.focus.FocusRequester) fontFocusStates.get(index));
                // The key handler also receives the background requesters, so focus movement
                // configured on a font card can target the background grid.
                boolean keyHandlerChanged = composer.changed(visible) | composer.changed(index) | composer.changedInstance(fontFocusStates)
                        | composer.changedInstance(fonts) | composer.changedInstance(backgroundFocusStates);
                Object keyHandler = composer.rememberedValue();
                if (keyHandlerChanged || keyHandler == empty) {
                    keyHandler = new FocusLinkLambda(visible, index, fontFocusStates, fonts, backgroundFocusStates);
                    composer.updateRememberedValue(keyHandler);
                }
                androidx.compose.ui.Modifier withKeyHandler = androidx.compose.ui.focus.FocusPropertiesKt.focusProperties(cardBase, (kotlin.jvm.functions.Function1) keyHandler);
                // The focus handler is rebuilt when visibility, the font or its selected flag
                // changes. It is given the card's focused state holder.
                boolean focusHandlerChanged = composer.changed(visible) | composer.changed(font.ordinal()) | composer.changed(selected);
                Object focusHandler = composer.rememberedValue();
                if (focusHandlerChanged || focusHandler == empty) {
                    focusHandler = new InterfaceFontOptionLambda(visible, font, selected, focused);
                    composer.updateRememberedValue(focusHandler);
                }
                androidx.compose.ui.Modifier withFocusHandler = androidx.compose.ui.focus.FocusChangedModifierKt.onFocusChanged(withKeyHandler, (kotlin.jvm.functions.Function1) focusHandler);
                boolean semanticsChanged = composer.changed(selected);
                Object semantics = composer.rememberedValue();
                if (semanticsChanged || semantics == empty) {
                    // The semantics block depends only on selected, so it is rebuilt when the
                    // selection flips.
                    semantics = new CodecProfileFunction(0, selected);
                    composer.updateRememberedValue(semantics);
                }
                androidx.compose.ui.Modifier withSemantics = androidx.compose.ui.semantics.SemanticsModifierKt.semantics(withFocusHandler, false, (kotlin.jvm.functions.Function1) semantics);
                float cornerRadius = 10;
                // The border is 3 wide when focused and 1 otherwise. Border and background colors
                // both rank focused above selected above plain. For example, a focused card that
                // is also selected shows focusedBorder on focusedBackground.
                androidx.compose.ui.Modifier cardModifier = ComposeJava.background(ComposeJava.border(androidx.compose.ui.draw.ClipKt.clip(withSemantics, ComposeJava.roundedCornerShape(cornerRadius)),
                        ((Boolean) focused.getValue()).booleanValue() ? (float) 3 : 1,
                        ((Boolean) focused.getValue()).booleanValue() ? AppColors.focusedBorder : selected ? AppColors.selectedBorder : AppColors.cardBorder, ComposeJava.roundedCornerShape(cornerRadius)),
                        ((Boolean) focused.getValue()).booleanValue() ? AppColors.focusedBackground : selected ? AppColors.selectedBackground : AppColors.cardBackground, rectangleShape);
                // The click handler is keyed on the font, its selected flag, the scope, the
                // context and the font-family supplier. It receives the saving flag and the
                // remembered selection.
                boolean onClickChanged = composer.changed(font.ordinal()) | composer.changed(selected) | composer.changedInstance(scope)
                        | composer.changedInstance(context) | composer.changed(fontFamily);
                Object onClick = composer.rememberedValue();
                if (onClickChanged || onClick == empty) {
                    onClick = new DetailsUpdate(selectedFont, font, selected, scope, savingFont, context, fontFamily);
                    composer.updateRememberedValue(onClick);
                }
                // Padding is applied after clickable, so the 16 dp gap sits inside the clipped,
                // bordered and clickable area.
                androidx.compose.ui.Modifier clickableModifier = app.compose.ComposeJava.padding(ComposeJava.clickable(cardModifier, visible, null, (kotlin.jvm.functions.Function0) onClick, 14), fontGap);
                // Each card's column stacks title, description and preview with 6 dp spacing and
                // start alignment.
                androidx.compose.ui.layout.MeasurePolicy cardColumnPolicy = androidx.compose.foundation.layout.ColumnKt.columnMeasurePolicy(app.compose.ComposeJava.spacedBy(6),
                        horizontalAlignment, composer, 6);
                int cardKey = Long.hashCode(composer.getCompositeKeyHashCode());
                androidx.compose.runtime.CompositionLocalMap cardLocals = composer.getCurrentCompositionLocalMap();
                androidx.compose.ui.Modifier cardMaterialized = androidx.compose.ui.ComposedModifierKt.materializeModifier(composer, clickableModifier);
                ComposeUiNode.Companion.getClass();
                Function0 cardFactory = ComposeUiNode.Companion.getConstructor();
                composer.startReusableNode();
                if (composer.getInserting()) {
                    composer.createNode(cardFactory);
                } else {
                    composer.useNode();
                }
                ComposeJava.set(composer, cardColumnPolicy, ComposeUiNode.Companion.getSetMeasurePolicy());
                ComposeJava.set(composer, cardLocals, ComposeUiNode.Companion.getSetResolvedCompositionLocals());
                ComposeJava.init(composer, cardKey, ComposeUiNode.Companion.getSetCompositeKeyHash());
                ComposeJava.reconcile(composer, ComposeUiNode.Companion.getApplyOnDeactivatedNodeAssertion());
                ComposeJava.set(composer, cardMaterialized, ComposeUiNode.Companion.getSetModifier());
                // Appends " ✓" to the localized title of the selected font only.
                String fontTitle = Intrinsics.stringPlus(androidx.compose.ui.res.StringResources_androidKt.stringResource(font.titleRes, composer, 0), selected ? " ✓" : "");
                long fontTextColor = ComposeJava.colorWhite();
                app.theme2.TextComponents.caption(fontTitle, null, fontTextColor, ComposeJava.sp(20), androidx.compose.ui.text.font.FontWeight.Companion.getMedium(), fontFamilyOverride, 0L, null, 0L, 0, false, 0, 0, null, null, composer,
                        200064, 0, 130962);
                app.theme2.TextComponents.caption(androidx.compose.ui.res.StringResources_androidKt.stringResource(font.descriptionRes, composer, 0), null, AppColors.secondaryText, ComposeJava.sp(16), null, fontFamilyOverride, 0L, null, 0L, 0, false, 0, 0,
                        null, null, composer, 3456, 0, 130994);
                app.theme2.TextComponents.caption(androidx.compose.ui.res.StringResources_androidKt.stringResource(R.string.interface_font_preview, composer, 0), null, fontTextColor, ComposeJava.sp(18), null, fontFamilyOverride, 0L, null,
                        0L, 0, false, 0, 0, null, null, composer, 3456, 0, 130994);
                // Closes the card column. The following index update feeds the next card's
                // requester lookup.
                composer.endNode();
                index = nextIndex;
            }
            composer.endReplaceGroup();
            // Closes the font row node opened before the loop, after its replace group has ended.
            composer.endNode();
            app.theme2.TextComponents.caption(androidx.compose.ui.res.StringResources_androidKt.stringResource(R.string.interface_font_attribution, composer, 0), null, AppColors.secondaryText, ComposeJava.sp(16), null, null, 0L,
                    null, 0L, 0, false, 0, 0, null, null, composer, 3456, 0, 131058);
            app.theme2.TextComponents.caption(androidx.compose.ui.res.StringResources_androidKt.stringResource(R.string.appearance_background_title, composer, 0), null, ComposeJava.colorWhite(), ComposeJava.sp(22), null, null, 0L,
                    null, 0L, 0, false, 0, 0, null, null, composer, 3456, 0, 131058);
            // Backgrounds are laid out in rows of four
            int rowCount = (backgrounds.size() + 3) / 4;
            // rowCount is a ceiling division of the style count by four. For example, 10 styles
            // give (10 + 3) / 4 = 3 rows. It is passed to every grid key handler.
            composer.startReplaceGroup(-1750597335);
            int row = 0;
            // chunked yields lists of at most four, and the last list can be shorter. With 10
            // styles, the chunks hold 4, 4 and 2 items.
            for (Object chunk : kotlin.collections.CollectionsKt.chunked(backgrounds, 4)) {
                int nextRow = row + 1;
                if (row < 0) {
                    kotlin.collections.CollectionsKt.throwIndexOverflow();
                    throw null;
                }
                List rowItems = (List) chunk;
                androidx.compose.ui.Modifier backgroundRowModifier = androidx.compose.foundation.layout.SizeKt.fillMaxWidth(modifierBase, 1.0F);
                androidx.compose.ui.layout.MeasurePolicy backgroundRowPolicy = androidx.compose.foundation.layout.RowKt.rowMeasurePolicy(app.compose.ComposeJava.spacedBy(fontGap),
                        verticalAlignment, composer, 6);
                // Opens one row node per chunk with the same policy, locals, key and modifier
                // sequence as the outer column. The matching endNode follows the inner loop.
                int backgroundRowKey = Long.hashCode(composer.getCompositeKeyHashCode());
                androidx.compose.runtime.CompositionLocalMap backgroundRowLocals = composer.getCurrentCompositionLocalMap();
                androidx.compose.ui.Modifier backgroundRowMaterialized = androidx.compose.ui.ComposedModifierKt.materializeModifier(composer, backgroundRowModifier);
                ComposeUiNode.Companion.getClass();
                Function0 backgroundRowFactory = ComposeUiNode.Companion.getConstructor();
                composer.startReusableNode();
                if (composer.getInserting()) {
                    composer.createNode(backgroundRowFactory);
                } else {
                    composer.useNode();
                }
                ComposeJava.set(composer, backgroundRowPolicy, ComposeUiNode.Companion.getSetMeasurePolicy());
                ComposeJava.set(composer, backgroundRowLocals, ComposeUiNode.Companion.getSetResolvedCompositionLocals());
                ComposeJava.init(composer, backgroundRowKey, ComposeUiNode.Companion.getSetCompositeKeyHash());
                ComposeJava.reconcile(composer, ComposeUiNode.Companion.getApplyOnDeactivatedNodeAssertion());
                ComposeJava.set(composer, backgroundRowMaterialized, ComposeUiNode.Companion.getSetModifier());
                // The inner replace group holds the variable number of cards in this row and is
                // balanced by the endReplaceGroup before the row closes.
                composer.startReplaceGroup(903312831);
                Iterator itemIterator = rowItems.iterator();
                int column = 0;
                while (itemIterator.hasNext()) {
                    Object item = itemIterator.next();
                    int nextColumn = column + 1;
                    if (column < 0) {
                        kotlin.collections.CollectionsKt.throwIndexOverflow();
                        throw null;
                    }
                    BackgroundStyle background = (BackgroundStyle) item;
                    // Flattens the grid position using the same width of 4 as chunked. For
                    // example, row 2, column 1 gives 2 * 4 + 1 = 9. Changing one of the two 4s
                    // without the other misaligns focus requesters and titles.
                    int backgroundIndex = row * 4 + column;
                    Object backgroundFocusedSlot = composer.rememberedValue();
                    if (backgroundFocusedSlot == empty) {
                        backgroundFocusedSlot = androidx.compose.runtime.SnapshotStateKt.mutableStateOf(Boolean.FALSE, androidx.compose.runtime.SnapshotStateKt.structuralEqualityPolicy());
                        composer.updateRememberedValue(backgroundFocusedSlot);
                    }
                    androidx.compose.runtime.MutableState backgroundFocused = (androidx.compose.runtime.MutableState) backgroundFocusedSlot;
                    // Background cards share their row width equally and have no height bounds.
                    androidx.compose.ui.Modifier backgroundCardBase = androidx.compose.ui.focus.FocusRequesterModifierKt.focusRequester(androidx.compose.foundation.layout.RowScopeInstance.INSTANCE.weight(modifierBase, 1.0F, true),
                            (androidx.compose.ui.focus.FocusRequester) backgroundFocusStates.get(backgroundIndex));
                    // The grid key handler gets the full grid shape (row, column, rowItems,
                    // rowCount and the full style list) plus the font requesters. This lets it
                    // compute moves within the grid and back up to the font row.
                    boolean backgroundKeyHandlerChanged = composer.changed(visible) | composer.changed(column) | composer.changedInstance(backgroundFocusStates)
                            | composer.changed(backgroundIndex) | composer.changedInstance(rowItems) | composer.changed(row)
                            | composer.changedInstance(fontFocusStates) | composer.changed(rowCount) | composer.changedInstance(backgrounds);
                    Object backgroundKeyHandler = composer.rememberedValue();
                    if (backgroundKeyHandlerChanged || backgroundKeyHandler == empty) {
                        backgroundKeyHandler = new GridFocusPropertiesApplier(visible, column, backgroundFocusStates, backgroundIndex, rowItems, row,
                                fontFocusStates, rowCount, backgrounds);
                        composer.updateRememberedValue(backgroundKeyHandler);
                    }
                    androidx.compose.ui.Modifier backgroundWithKeyHandler = androidx.compose.ui.focus.FocusPropertiesKt.focusProperties(backgroundCardBase, (kotlin.jvm.functions.Function1) backgroundKeyHandler);
                    boolean backgroundFocusHandlerChanged = composer.changed(visible) | composer.changed(background.ordinal());
                    Object backgroundFocusHandler = composer.rememberedValue();
                    if (backgroundFocusHandlerChanged || backgroundFocusHandler == empty) {
                        // The background focus handler is given the style, the card's focused
                        // state holder and visibility, and is rebuilt when visibility or the style
                        // changes.
                        backgroundFocusHandler = new AccountEffect(0, background, backgroundFocused, visible);
                        composer.updateRememberedValue(backgroundFocusHandler);
                    }
                    androidx.compose.ui.Modifier backgroundWithFocusHandler = androidx.compose.ui.focus.FocusChangedModifierKt.onFocusChanged(backgroundWithKeyHandler, (kotlin.jvm.functions.Function1) backgroundFocusHandler);
                    float backgroundCornerRadius = 10;
                    // The border ranks focused above selected, but the background ranks selected
                    // above focused. A focused, selected card therefore shows focusedBorder on
                    // selectedBackground, unlike the font cards.
                    androidx.compose.ui.Modifier backgroundCardModifier = ComposeJava.background(ComposeJava.border(androidx.compose.ui.draw.ClipKt.clip(backgroundWithFocusHandler, ComposeJava.roundedCornerShape(backgroundCornerRadius)),
                            ((Boolean) backgroundFocused.getValue()).booleanValue() ? (float) 3 : 1,
                            ((Boolean) backgroundFocused.getValue()).booleanValue() ? AppColors.focusedBorder
                            : (BackgroundStyle) backgroundStyle.getValue() == background ? AppColors.selectedBorder : AppColors.cardBorder, ComposeJava.roundedCornerShape(backgroundCornerRadius)),
                            (BackgroundStyle) backgroundStyle.getValue() == background ? AppColors.selectedBackground
                            : ((Boolean) backgroundFocused.getValue()).booleanValue() ? AppColors.focusedBackground : AppColors.cardBackground, rectangleShape);
                    // The background click handler is keyed only on the style and the preferences
                    // instance. It receives the shared backgroundStyle state so the grid can
                    // reflect a new choice.
                    boolean backgroundOnClickChanged = composer.changed(background.ordinal()) | composer.changedInstance(prefs);
                    Object backgroundOnClick = composer.rememberedValue();
                    if (backgroundOnClickChanged || backgroundOnClick == empty) {
                        backgroundOnClick = new DetailTask(background, prefs, backgroundStyle, 0);
                        composer.updateRememberedValue(backgroundOnClick);
                    }
                    androidx.compose.ui.Modifier backgroundClickable = ComposeJava.clickable(backgroundCardModifier, false, null, (kotlin.jvm.functions.Function0) backgroundOnClick, 15);
                    // The 6 dp value is both the inner padding of each background card and the
                    // corner radius of its preview clip.
                    float previewPadding = 6;
                    androidx.compose.ui.Modifier backgroundPadded = app.compose.ComposeJava.padding(backgroundClickable, previewPadding);
                    androidx.compose.ui.layout.MeasurePolicy backgroundColumnPolicy = androidx.compose.foundation.layout.ColumnKt.columnMeasurePolicy(androidx.compose.foundation.layout.Arrangement.INSTANCE.getTop(),
                            horizontalAlignment, composer, 0);
                    int backgroundCardKey = Long.hashCode(composer.getCompositeKeyHashCode());
                    androidx.compose.runtime.CompositionLocalMap backgroundCardLocals = composer.getCurrentCompositionLocalMap();
                    androidx.compose.ui.Modifier backgroundCardMaterialized = androidx.compose.ui.ComposedModifierKt.materializeModifier(composer, backgroundPadded);
                    ComposeUiNode.Companion.getClass();
                    Function0 backgroundCardFactory = ComposeUiNode.Companion.getConstructor();
                    composer.startReusableNode();
                    if (composer.getInserting()) {
                        composer.createNode(backgroundCardFactory);
                    } else {
                        composer.useNode();
                    }
                    ComposeJava.set(composer, backgroundColumnPolicy, ComposeUiNode.Companion.getSetMeasurePolicy());
                    ComposeJava.set(composer, backgroundCardLocals, ComposeUiNode.Companion.getSetResolvedCompositionLocals());
                    ComposeJava.init(composer, backgroundCardKey, ComposeUiNode.Companion.getSetCompositeKeyHash());
                    ComposeJava.reconcile(composer, ComposeUiNode.Companion.getApplyOnDeactivatedNodeAssertion());
                    ComposeJava.set(composer, backgroundCardMaterialized, ComposeUiNode.Companion.getSetModifier());
                    boolean previewFactoryChanged = composer.changed(background.ordinal());
                    Object previewFactorySlot = composer.rememberedValue();
                    if (previewFactoryChanged || previewFactorySlot == empty) {
                        // The preview view factory is keyed on the style ordinal and rebuilt when
                        // the style changes.
                        previewFactorySlot = new LambdaSwitch(0, background);
                        composer.updateRememberedValue(previewFactorySlot);
                    }
                    kotlin.jvm.functions.Function1 previewFactory = (kotlin.jvm.functions.Function1) previewFactorySlot;
                    // 16:9 preview of the background
                    androidx.compose.ui.Modifier previewModifier = androidx.compose.ui.draw.ClipKt.clip(androidx.compose.foundation.layout.AspectRatioKt.aspectRatio(androidx.compose.foundation.layout.SizeKt.fillMaxWidth(modifierBase,
                            1.0F), 1.7777778F, false), ComposeJava.roundedCornerShape(previewPadding));
                    // The preview fills the card width with height = width / 1.7777778. For
                    // example, 320 dp wide gives 180 dp tall. AndroidView calls the factory when
                    // it creates the view.
                    androidx.compose.ui.viewinterop.AndroidView_androidKt.AndroidView(previewFactory, previewModifier, null, composer, 0, 4);
                    // Looks up the title by the flattened index and appends " ✓" only when this
                    // style matches the current backgroundStyle value.
                    String backgroundTitle = Intrinsics.stringPlus(androidx.compose.ui.res.StringResources_androidKt.stringResource(((Number) backgroundTitleRes.get(backgroundIndex)).intValue(), composer, 0),
                            (BackgroundStyle) backgroundStyle.getValue() == background ? " ✓" : "");
                    long backgroundTextColor = ComposeJava.colorWhite();
                    long backgroundTextSize = ComposeJava.sp(16);
                    // The style name is drawn at 16 sp in white with 6 dp padding around it.
                    app.theme2.TextComponents.caption(backgroundTitle, app.compose.ComposeJava.padding(modifierBase, previewPadding), backgroundTextColor, backgroundTextSize, null, null, 0L, null, 0L, 0,
                            false, 0, 0, null, null, composer, 3504, 0, 131056);
                    // Closes the background card column. Each card's node must close before the
                    // next card opens inside the same row.
                    composer.endNode();
                    column = nextColumn;
                }
                composer.endReplaceGroup();
                composer.endNode();
                row = nextRow;
            }
            composer.endReplaceGroup();
            // Closes the outer column opened at the top of the body, balancing the first
            // startReusableNode.
            composer.endNode();
        } else {
            // Skipping keeps every node and remembered slot from the previous composition
            // unchanged.
            composer.skipToGroupEnd();
        }
        // endRestartGroup returns a scope only when this group read observable state. The lambda
        // registered on it, built from changed and 29, lets the runtime re-run the group by
        // itself.
        androidx.compose.runtime.ScopeUpdateScope restartScope = composer.endRestartGroup();
        if (restartScope != null) {
            restartScope.updateScope(new PlayerActionHandler(changed, 29));
        }
    }
}

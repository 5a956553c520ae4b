package app.settings;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.res.Resources;

import app.compose.runtime.c4_2;
import app.compose.runtime.e3_2;
import app.compose.runtime.m3_2;

import ce.BackgroundStyle;

import com.garretec.tv.R;

import app.source.AppColors;

import app.font.FontCompositionLocals;
import app.font.InterfaceFont;
import app.font.InterfaceFonts;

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
 * Abstract and holding only a static member, so it serves as a holder for the screen function and
 * is never instantiated directly.
 */
public abstract class AppearanceSettings {
    /**
     * Builds the appearance screen: a title, one row of interface font cards, then a grid of
     * background style cards. Each value kept in a slot below is built only when its slot comes
     * back empty, and later passes reuse what the slot already holds.
     */
    public static final void AppearanceScreen(int changed, androidx.compose.runtime.Composer parentComposer) {
        // Used when the stored preference string is null. It must name an existing BackgroundStyle
        // constant, or valueOf throws on every first composition.
        String defaultStyleName = "SILVER_BLUE";
        b1.a0_2 composer = parentComposer.s(1470838043);
        if (composer.G(changed & 1, changed != 0)) {
            Context context = (Context) composer.consume(androidx.compose.ui.platform.AndroidCompositionLocals_androidKt.getLocalContext());
            Object scopeSlot = composer.h();
            b1.f_2 empty = androidx.compose.runtime.Composer.Companion.getEmpty();
            if (scopeSlot == empty) {
                gj.j_2 coroutineContext = composer.C();
                c4_2 scopeHolder = new c4_2(coroutineContext);
                composer.I(scopeHolder);
                scopeSlot = scopeHolder;
            }
            kotlinx.coroutines.CoroutineScope scope = (kotlinx.coroutines.CoroutineScope) scopeSlot;
            kotlin.jvm.functions.Function0 fontFamily = (kotlin.jvm.functions.Function0) composer.d(FontCompositionLocals.LocalFontFamily);
            Object selectedFontSlot = composer.h();
            if (selectedFontSlot == empty) {
                selectedFontSlot = InterfaceFonts.loadSelected(context);
                composer.I(selectedFontSlot);
            }
            InterfaceFont selectedFont = (InterfaceFont) selectedFontSlot;
            jj.b_2 fonts = InterfaceFont.ENTRIES;
            Object fontFocusSlot = composer.h();
            if (fontFocusSlot == empty) {
                // One focus requester per font entry, in ENTRIES order. The card loop looks them
                // up by position, so the list must be at least as long as the font entries. It is
                // sized once, when the slot is first filled.
                int count = fonts.c();
                ArrayList requesters = new ArrayList<>(count);
                for (int k = 0; k < count; k++) {
                    requesters.add(new androidx.compose.ui.focus.FocusRequester());
                }
                composer.I(requesters);
                fontFocusSlot = requesters;
            }
            List fontFocusStates = (List) fontFocusSlot;
            Object savingSlot = composer.h();
            if (savingSlot == empty) {
                // Starts false. The same state object is handed to every font card's click
                // handler.
                savingSlot = b1.m_2.o(Boolean.FALSE);
                composer.I(savingSlot);
            }
            androidx.compose.runtime.State savingFont = (androidx.compose.runtime.State) savingSlot;
            Object prefsSlot = composer.h();
            if (prefsSlot == empty) {
                // Mode 0 is Context.MODE_PRIVATE. The same preferences instance is read here and
                // handed to each background click handler.
                prefsSlot = context.getSharedPreferences(androidx.preference.y_2.h(context), 0);
                composer.I(prefsSlot);
            }
            SharedPreferences prefs = (SharedPreferences) prefsSlot;
            Object styleSlot = composer.h();
            if (styleSlot == empty) {
                Object parsedStyle;
                try {
                    // "background_style" is the key read here. getString throws ClassCastException
                    // if a non-string value was stored under it. The catch below turns that case,
                    // or an unknown name from valueOf, into the default.
                    String name = prefs.getString("background_style", "SILVER_BLUE");
                    parsedStyle = BackgroundStyle.valueOf(name != null ? name : defaultStyleName);
                } catch (Throwable error) {
                    parsedStyle = dc.e_2.r(error);
                }
                // An unknown stored name falls back to the default style
                BackgroundStyle defaultStyle = BackgroundStyle.SILVER_BLUE;
                styleSlot = b1.m_2.o(parsedStyle instanceof aj.i0_2 ? defaultStyle : parsedStyle);
                composer.I(styleSlot);
            }
            androidx.compose.runtime.State backgroundStyle = (androidx.compose.runtime.State) styleSlot;
            jj.b_2 backgrounds = BackgroundStyle.ENTRIES;
            // Indexed by backgroundIndex, so this list must follow BackgroundStyle.ENTRIES order
            // and have at least as many items. Its 12 titles cover indices 0 to 11. A style added
            // without a title here makes the get call further down throw
            // IndexOutOfBoundsException.
            List backgroundTitleRes = kotlin.collections.d0_2.n(new Integer[]{R.string.ambient_silver_blue,
                    R.string.ambient_velvet_night, R.string.ambient_deep_space, R.string.ambient_abyss,
                    R.string.ambient_quantum, R.string.ambient_cyberpunk, R.string.ambient_nebula,
                    R.string.ambient_rose, R.string.ambient_magma, R.string.ambient_gilded, R.string.ambient_aurora,
                    R.string.ambient_pure_black});
            Object backgroundFocusSlot = composer.h();
            if (backgroundFocusSlot == empty) {
                // One requester per background style, indexed row * 4 + column in the grid. Like
                // the font list, it is sized only when the slot is first filled.
                int count = backgrounds.c();
                ArrayList requesters = new ArrayList<>(count);
                for (int k = 0; k < count; k++) {
                    requesters.add(new androidx.compose.ui.focus.FocusRequester());
                }
                composer.I(requesters);
                backgroundFocusSlot = requesters;
            }
            List backgroundFocusStates = (List) backgroundFocusSlot;
            zf.a_2 container = (zf.a_2) composer.d(zf.e_2.b);
            bf.k currentEntry = (bf.k) kotlin.collections.r_2.d0(((bf.l_2) composer.d(bf.r_2.a)).b);
            // True only when currentEntry's a equals "/appearance". A null entry compares null and
            // gives false. This flag feeds the focus effect, every key and focus handler, and the
            // font cards' click modifier.
            boolean visible = Intrinsics.areEqual(currentEntry != null ? currentEntry.a : null, "/appearance");
            // The effect is rebuilt only when one of these four keys changes. selectedFont and
            // backgroundStyle are passed in but are not keys, so the effect keeps the values it
            // had at its last rebuild.
            boolean effectChanged = composer.e(visible) | composer.n(container) | composer.n(fontFocusStates)
                    | composer.n(fonts);
            Object focusEffect = composer.h();
            if (effectChanged || focusEffect == empty) {
                focusEffect = new m0_2(visible, container, fontFocusStates, fonts, selectedFont, backgroundStyle);
                composer.I(focusEffect);
            }
            // The effect is keyed on container and visible, so it runs again whenever the screen
            // becomes visible or hidden.
            b1.e1_2.a(container, Boolean.valueOf(visible), (kotlin.jvm.functions.Function1) focusEffect, composer);
            r1.s_2 modifierBase = r1.s_2.a;
            androidx.compose.ui.Modifier scrollModifier = x.o_2.v(androidx.compose.foundation.layout.SizeKt.fillMaxWidth(androidx.compose.foundation.layout.u1_2.l(androidx.compose.foundation.layout.u1_2.b(modifierBase,
                    1.0F), 860), 1.0F), x.o_2.s(composer));
            s3.c_2 density = (s3.c_2) composer.d(androidx.compose.ui.platform.c2_2.h);
            // getDimension returns pixels. Dividing by density gives dp for the padding call, e.g.
            // 48 px at density 2.0 becomes 24 dp of start padding.
            float startPaddingDp = ((Resources) composer.d(androidx.compose.ui.platform.a1_2.c))
                    .getDimension(R.dimen.tv_content_inset_start) / density.getDensity();
            androidx.compose.ui.Modifier modifier = androidx.compose.foundation.layout.l_2.m(scrollModifier, startPaddingDp, 24, 24, 24);
            androidx.compose.foundation.layout.Arrangement.HorizontalOrVertical verticalArrangement = app.compose.ComposeJava.spacedBy(12);
            r1.f_2 horizontalAlignment = r1.c_2.m;
            androidx.compose.ui.layout.MeasurePolicy columnPolicy = androidx.compose.foundation.layout.ColumnKt.columnMeasurePolicy(verticalArrangement,
                    horizontalAlignment, composer, 6);
            int columnKey = Long.hashCode(composer.A());
            e3_2 columnLocals = composer.S();
            androidx.compose.ui.Modifier columnModifier = xj.b_2.Z(composer, modifier);
            ComposeUiNode.Companion.getClass();
            Function0 nodeFactory = ComposeUiNode.Companion.getConstructor();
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
            Integer columnKeyBoxed = columnKey;
            Function2 setCompositeKey = ComposeUiNode.Companion.getSetCompositeKeyHash();
            ComposeJava.init(composer, columnKeyBoxed, setCompositeKey);
            Function1 applyCompositeKey = ComposeUiNode.Companion.getApplyOnDeactivatedNodeAssertion();
            ComposeJava.reconcile(composer, applyCompositeKey);
            Function2 setModifier = ComposeUiNode.Companion.getSetModifier();
            ComposeJava.set(composer, columnModifier, setModifier);
            String title = androidx.compose.ui.res.StringResources_androidKt.stringResource(R.string.appearance_title, composer, 0);
            long textColor = y1.u_2.e;
            app.theme2.TextComponents.caption(title, null, textColor, bw.c_2.t(28), null, null, 0L, null, 0L, 0, false, 0, 0, null, null, composer, 3456, 0, 131058);
            app.theme2.TextComponents.caption(androidx.compose.ui.res.StringResources_androidKt.stringResource(R.string.interface_font_title, composer, 0), null, textColor, bw.c_2.t(22), null, null, 0L, null, 0L, 0,
                    false, 0, 0, null, null, composer, 3456, 0, 131058);
            app.theme2.TextComponents.caption(androidx.compose.ui.res.StringResources_androidKt.stringResource(R.string.interface_font_hint, composer, 0), null, AppColors.secondaryText, bw.c_2.t(16), null, null, 0L, null,
                    0L, 0, false, 0, 0, null, null, composer, 3456, 0, 131058);
            androidx.compose.ui.Modifier fontRowModifier = androidx.compose.foundation.layout.SizeKt.fillMaxWidth(modifierBase, 1.0F);
            float fontGap = 16;
            androidx.compose.foundation.layout.Arrangement.HorizontalOrVertical horizontalArrangement = app.compose.ComposeJava.spacedBy(fontGap);
            r1.g_2 verticalAlignment = r1.c_2.j;
            androidx.compose.foundation.layout.p1_2 fontRowPolicy = androidx.compose.foundation.layout.n1_2.a(horizontalArrangement,
                    verticalAlignment, composer, 6);
            int fontRowKey = Long.hashCode(composer.A());
            e3_2 fontRowLocals = composer.S();
            androidx.compose.ui.Modifier fontRowMaterialized = xj.b_2.Z(composer, fontRowModifier);
            composer.u();
            if (composer.S) {
                composer.r(nodeFactory);
            } else {
                composer.F();
            }
            ComposeJava.set(composer, fontRowPolicy, setMeasurePolicy);
            ComposeJava.set(composer, fontRowLocals, setLocals);
            ComposeJava.keyHash(fontRowKey, composer, setCompositeKey, composer, applyCompositeKey);
            ComposeJava.set(composer, fontRowMaterialized, setModifier);
            composer.P(-1422462880);
            // index counts positions in ENTRIES order, so it lines up with fontFocusStates and
            // each card gets its own requester.
            aj.r0_2 fontIterator = new aj.r0_2(4, fonts);
            int index = 0;
            y1.u0_2 rectangleShape;
            while (true) {
                boolean hasNext = fontIterator.hasNext();
                rectangleShape = y1.c0_2.b;
                if (!hasNext) {
                    break;
                }
                Object next = fontIterator.next();
                int nextIndex = index + 1;
                if (index < 0) {
                    kotlin.collections.d0_2.y();
                    throw null;
                }
                InterfaceFont font = (InterfaceFont) next;
                Object focusedSlot = composer.h();
                if (focusedSlot == empty) {
                    // Each font card keeps its own focused flag, which drives its border width and
                    // colours below.
                    focusedSlot = b1.m_2.o(Boolean.FALSE);
                    composer.I(focusedSlot);
                }
                androidx.compose.runtime.State focused = (androidx.compose.runtime.State) focusedSlot;
                e3.o_2 fontFamilyOverride = InterfaceFonts.familyFor(font);
                if (fontFamilyOverride == null) {
                    // Fonts without a family of their own fall back to e3.o_2.i.
                    fontFamilyOverride = e3.o_2.i;
                }
                // selectedFont comes from a slot filled once, so this comparison stays tied to
                // that stored value across passes.
                boolean selected = font == selectedFont;
                androidx.compose.ui.Modifier cardBase = w1.e_2.k(androidx.compose.foundation.layout.u1_2.e(new androidx.compose.foundation.layout.b1_2(1.0F,
                        true), 132, Float.NaN), (androidx.compose.ui.focus.FocusRequester) fontFocusStates.get(index));
                boolean keyHandlerChanged = composer.e(visible) | composer.k(index) | composer.n(fontFocusStates)
                        | composer.n(fonts) | composer.n(backgroundFocusStates);
                Object keyHandler = composer.h();
                if (keyHandlerChanged || keyHandler == empty) {
                    keyHandler = new o0_2(visible, index, fontFocusStates, fonts, backgroundFocusStates);
                    composer.I(keyHandler);
                }
                androidx.compose.ui.Modifier withKeyHandler = w1.e_2.i(cardBase, (kotlin.jvm.functions.Function1) keyHandler);
                // Keyed on the ordinal rather than the font object. Any value that identifies the
                // entry works here.
                boolean focusHandlerChanged = composer.e(visible) | composer.k(font.ordinal()) | composer.e(selected);
                Object focusHandler = composer.h();
                if (focusHandlerChanged || focusHandler == empty) {
                    focusHandler = new p0_2(visible, font, selected, focused);
                    composer.I(focusHandler);
                }
                androidx.compose.ui.Modifier withFocusHandler = w1.e_2.t(withKeyHandler, (kotlin.jvm.functions.Function1) focusHandler);
                boolean semanticsChanged = composer.e(selected);
                Object semantics = composer.h();
                if (semanticsChanged || semantics == empty) {
                    semantics = new q0_2(0, selected);
                    composer.I(semantics);
                }
                androidx.compose.ui.Modifier withSemantics = y2.r_2.a(withFocusHandler, (kotlin.jvm.functions.Function1) semantics);
                float cornerRadius = 10;
                // The border is 3 wide when focused and 1 otherwise. For both border and fill,
                // focused wins over selected, and selected wins over plain.
                androidx.compose.ui.Modifier cardModifier = x.o_2.f(x.o_2.h(v1.j_2.a(withSemantics, l0.e_2.a(cornerRadius)),
                        ((Boolean) focused.getValue()).booleanValue() ? (float) 3 : 1,
                        ((Boolean) focused.getValue()).booleanValue() ? AppColors.focusedBorder : selected ? AppColors.selectedBorder : AppColors.cardBorder, l0.e_2.a(cornerRadius)),
                        ((Boolean) focused.getValue()).booleanValue() ? AppColors.focusedBackground : selected ? AppColors.selectedBackground : AppColors.cardBackground, rectangleShape);
                boolean onClickChanged = composer.k(font.ordinal()) | composer.e(selected) | composer.n(scope)
                        | composer.n(context) | composer.O(fontFamily);
                Object onClick = composer.h();
                if (onClickChanged || onClick == empty) {
                    onClick = new r0_2(selectedFont, font, selected, scope, savingFont, context, fontFamily);
                    composer.I(onClick);
                }
                // visible goes to the font cards' click modifier. The background cards below pass
                // false in that position.
                androidx.compose.ui.Modifier clickableModifier = app.compose.ComposeJava.padding(x.o_2.l(cardModifier, visible, null, (kotlin.jvm.functions.Function0) onClick, 14), fontGap);
                androidx.compose.ui.layout.MeasurePolicy cardColumnPolicy = androidx.compose.foundation.layout.ColumnKt.columnMeasurePolicy(app.compose.ComposeJava.spacedBy(6),
                        horizontalAlignment, composer, 6);
                int cardKey = Long.hashCode(composer.A());
                e3_2 cardLocals = composer.S();
                androidx.compose.ui.Modifier cardMaterialized = xj.b_2.Z(composer, clickableModifier);
                ComposeUiNode.Companion.getClass();
                Function0 cardFactory = ComposeUiNode.Companion.getConstructor();
                composer.u();
                if (composer.S) {
                    composer.r(cardFactory);
                } else {
                    composer.F();
                }
                ComposeJava.set(composer, cardColumnPolicy, ComposeUiNode.Companion.getSetMeasurePolicy());
                ComposeJava.set(composer, cardLocals, ComposeUiNode.Companion.getSetResolvedCompositionLocals());
                ComposeJava.init(composer, cardKey, ComposeUiNode.Companion.getSetCompositeKeyHash());
                ComposeJava.reconcile(composer, ComposeUiNode.Companion.getApplyOnDeactivatedNodeAssertion());
                ComposeJava.set(composer, cardMaterialized, ComposeUiNode.Companion.getSetModifier());
                // A selected font gets " ✓" appended to its localized title.
                String fontTitle = vj.j_2.h(androidx.compose.ui.res.StringResources_androidKt.stringResource(font.titleRes, composer, 0), selected ? " ✓" : "");
                long fontTextColor = y1.u_2.e;
                app.theme2.TextComponents.caption(fontTitle, null, fontTextColor, bw.c_2.t(20), e3.z_2.F, fontFamilyOverride, 0L, null, 0L, 0, false, 0, 0, null, null, composer,
                        200064, 0, 130962);
                app.theme2.TextComponents.caption(androidx.compose.ui.res.StringResources_androidKt.stringResource(font.descriptionRes, composer, 0), null, AppColors.secondaryText, bw.c_2.t(16), null, fontFamilyOverride, 0L, null, 0L, 0, false, 0, 0,
                        null, null, composer, 3456, 0, 130994);
                app.theme2.TextComponents.caption(androidx.compose.ui.res.StringResources_androidKt.stringResource(R.string.interface_font_preview, composer, 0), null, fontTextColor, bw.c_2.t(18), null, fontFamilyOverride, 0L, null,
                        0L, 0, false, 0, 0, null, null, composer, 3456, 0, 130994);
                composer.X(true);
                index = nextIndex;
            }
            composer.X(false);
            composer.X(true);
            app.theme2.TextComponents.caption(androidx.compose.ui.res.StringResources_androidKt.stringResource(R.string.interface_font_attribution, composer, 0), null, AppColors.secondaryText, bw.c_2.t(16), null, null, 0L,
                    null, 0L, 0, false, 0, 0, null, null, composer, 3456, 0, 131058);
            app.theme2.TextComponents.caption(androidx.compose.ui.res.StringResources_androidKt.stringResource(R.string.appearance_background_title, composer, 0), null, y1.u_2.e, bw.c_2.t(22), null, null, 0L,
                    null, 0L, 0, false, 0, 0, null, null, composer, 3456, 0, 131058);
            // Backgrounds are laid out in rows of four
            int rowCount = (backgrounds.c() + 3) / 4;
            // rowCount rounds up: 12 styles give (12 + 3) / 4 = 3 rows, and 13 would give 4. It is
            // passed to each key handler together with the row.
            composer.P(-1750597335);
            int row = 0;
            // Chunks of four in ENTRIES order. Only the last chunk can be shorter, so row * 4 +
            // column still equals the entry's position.
            for (Object chunk : kotlin.collections.r_2.M(backgrounds, 4)) {
                int nextRow = row + 1;
                if (row < 0) {
                    kotlin.collections.d0_2.y();
                    throw null;
                }
                List rowItems = (List) chunk;
                androidx.compose.ui.Modifier backgroundRowModifier = androidx.compose.foundation.layout.SizeKt.fillMaxWidth(modifierBase, 1.0F);
                androidx.compose.foundation.layout.p1_2 backgroundRowPolicy = androidx.compose.foundation.layout.n1_2.a(app.compose.ComposeJava.spacedBy(fontGap),
                        verticalAlignment, composer, 6);
                int backgroundRowKey = Long.hashCode(composer.A());
                e3_2 backgroundRowLocals = composer.S();
                androidx.compose.ui.Modifier backgroundRowMaterialized = xj.b_2.Z(composer, backgroundRowModifier);
                ComposeUiNode.Companion.getClass();
                Function0 backgroundRowFactory = ComposeUiNode.Companion.getConstructor();
                composer.u();
                if (composer.S) {
                    composer.r(backgroundRowFactory);
                } else {
                    composer.F();
                }
                ComposeJava.set(composer, backgroundRowPolicy, ComposeUiNode.Companion.getSetMeasurePolicy());
                ComposeJava.set(composer, backgroundRowLocals, ComposeUiNode.Companion.getSetResolvedCompositionLocals());
                ComposeJava.init(composer, backgroundRowKey, ComposeUiNode.Companion.getSetCompositeKeyHash());
                ComposeJava.reconcile(composer, ComposeUiNode.Companion.getApplyOnDeactivatedNodeAssertion());
                ComposeJava.set(composer, backgroundRowMaterialized, ComposeUiNode.Companion.getSetModifier());
                composer.P(903312831);
                Iterator itemIterator = rowItems.iterator();
                int column = 0;
                while (itemIterator.hasNext()) {
                    Object item = itemIterator.next();
                    int nextColumn = column + 1;
                    if (column < 0) {
                        kotlin.collections.d0_2.y();
                        throw null;
                    }
                    BackgroundStyle background = (BackgroundStyle) item;
                    // Position in ENTRIES and in both index-based lists, e.g. row 2, column 1
                    // gives 9.
                    int backgroundIndex = row * 4 + column;
                    Object backgroundFocusedSlot = composer.h();
                    if (backgroundFocusedSlot == empty) {
                        backgroundFocusedSlot = b1.m_2.o(Boolean.FALSE);
                        composer.I(backgroundFocusedSlot);
                    }
                    androidx.compose.runtime.State backgroundFocused = (androidx.compose.runtime.State) backgroundFocusedSlot;
                    androidx.compose.ui.Modifier backgroundCardBase = w1.e_2.k(new androidx.compose.foundation.layout.b1_2(1.0F, true),
                            (androidx.compose.ui.focus.FocusRequester) backgroundFocusStates.get(backgroundIndex));
                    // The key handler captures grid coordinates, the row's items and both focus
                    // lists. It is rebuilt whenever any of them changes, so it never acts on a
                    // stale position.
                    boolean backgroundKeyHandlerChanged = composer.e(visible) | composer.k(column) | composer.n(backgroundFocusStates)
                            | composer.k(backgroundIndex) | composer.n(rowItems) | composer.k(row)
                            | composer.n(fontFocusStates) | composer.k(rowCount) | composer.n(backgrounds);
                    Object backgroundKeyHandler = composer.h();
                    if (backgroundKeyHandlerChanged || backgroundKeyHandler == empty) {
                        backgroundKeyHandler = new s0_2(visible, column, backgroundFocusStates, backgroundIndex, rowItems, row,
                                fontFocusStates, rowCount, backgrounds);
                        composer.I(backgroundKeyHandler);
                    }
                    androidx.compose.ui.Modifier backgroundWithKeyHandler = w1.e_2.i(backgroundCardBase, (kotlin.jvm.functions.Function1) backgroundKeyHandler);
                    boolean backgroundFocusHandlerChanged = composer.e(visible) | composer.k(background.ordinal());
                    Object backgroundFocusHandler = composer.h();
                    if (backgroundFocusHandlerChanged || backgroundFocusHandler == empty) {
                        backgroundFocusHandler = new t0_2(0, background, backgroundFocused, visible);
                        composer.I(backgroundFocusHandler);
                    }
                    androidx.compose.ui.Modifier backgroundWithFocusHandler = w1.e_2.t(backgroundWithKeyHandler, (kotlin.jvm.functions.Function1) backgroundFocusHandler);
                    float backgroundCornerRadius = 10;
                    // Unlike the font cards, the fill here puts the selected background ahead of
                    // the focused one, while the border still puts focus first.
                    androidx.compose.ui.Modifier backgroundCardModifier = x.o_2.f(x.o_2.h(v1.j_2.a(backgroundWithFocusHandler, l0.e_2.a(backgroundCornerRadius)),
                            ((Boolean) backgroundFocused.getValue()).booleanValue() ? (float) 3 : 1,
                            ((Boolean) backgroundFocused.getValue()).booleanValue() ? AppColors.focusedBorder
                            : (BackgroundStyle) backgroundStyle.getValue() == background ? AppColors.selectedBorder : AppColors.cardBorder, l0.e_2.a(backgroundCornerRadius)),
                            (BackgroundStyle) backgroundStyle.getValue() == background ? AppColors.selectedBackground
                            : ((Boolean) backgroundFocused.getValue()).booleanValue() ? AppColors.focusedBackground : AppColors.cardBackground, rectangleShape);
                    // Keyed on ordinal and prefs only. backgroundStyle is the same state object
                    // for the life of the slot, so it needs no key.
                    boolean backgroundOnClickChanged = composer.k(background.ordinal()) | composer.n(prefs);
                    Object backgroundOnClick = composer.h();
                    if (backgroundOnClickChanged || backgroundOnClick == empty) {
                        backgroundOnClick = new DetailTask(background, prefs, backgroundStyle, 0);
                        composer.I(backgroundOnClick);
                    }
                    // A fixed value of false here, unlike the visible flag the font cards pass.
                    androidx.compose.ui.Modifier backgroundClickable = x.o_2.l(backgroundCardModifier, false, null, (kotlin.jvm.functions.Function0) backgroundOnClick, 15);
                    float previewPadding = 6;
                    // previewPadding (6) is also used as the preview's corner radius below, so
                    // changing it changes both.
                    androidx.compose.ui.Modifier backgroundPadded = app.compose.ComposeJava.padding(backgroundClickable, previewPadding);
                    androidx.compose.ui.layout.MeasurePolicy backgroundColumnPolicy = androidx.compose.foundation.layout.ColumnKt.columnMeasurePolicy(androidx.compose.foundation.layout.Arrangement.INSTANCE.getTop(),
                            horizontalAlignment, composer, 0);
                    int backgroundCardKey = Long.hashCode(composer.A());
                    e3_2 backgroundCardLocals = composer.S();
                    androidx.compose.ui.Modifier backgroundCardMaterialized = xj.b_2.Z(composer, backgroundPadded);
                    ComposeUiNode.Companion.getClass();
                    Function0 backgroundCardFactory = ComposeUiNode.Companion.getConstructor();
                    composer.u();
                    if (composer.S) {
                        composer.r(backgroundCardFactory);
                    } else {
                        composer.F();
                    }
                    ComposeJava.set(composer, backgroundColumnPolicy, ComposeUiNode.Companion.getSetMeasurePolicy());
                    ComposeJava.set(composer, backgroundCardLocals, ComposeUiNode.Companion.getSetResolvedCompositionLocals());
                    ComposeJava.init(composer, backgroundCardKey, ComposeUiNode.Companion.getSetCompositeKeyHash());
                    ComposeJava.reconcile(composer, ComposeUiNode.Companion.getApplyOnDeactivatedNodeAssertion());
                    ComposeJava.set(composer, backgroundCardMaterialized, ComposeUiNode.Companion.getSetModifier());
                    boolean previewFactoryChanged = composer.k(background.ordinal());
                    Object previewFactorySlot = composer.h();
                    if (previewFactoryChanged || previewFactorySlot == empty) {
                        previewFactorySlot = new v0_2(0, background);
                        composer.I(previewFactorySlot);
                    }
                    kotlin.jvm.functions.Function1 previewFactory = (kotlin.jvm.functions.Function1) previewFactorySlot;
                    // 16:9 preview of the background
                    androidx.compose.ui.Modifier previewModifier = v1.j_2.a(androidx.compose.foundation.layout.l_2.d(androidx.compose.foundation.layout.SizeKt.fillMaxWidth(modifierBase,
                            1.0F), 1.7777778F), l0.e_2.a(previewPadding));
                    v3.h_2.b(previewFactory, previewModifier, null, composer, 0, 4);
                    // Uses the same backgroundIndex, so the title only matches the style when
                    // backgroundTitleRes follows ENTRIES order.
                    String backgroundTitle = vj.j_2.h(androidx.compose.ui.res.StringResources_androidKt.stringResource(((Number) backgroundTitleRes.get(backgroundIndex)).intValue(), composer, 0),
                            (BackgroundStyle) backgroundStyle.getValue() == background ? " ✓" : "");
                    long backgroundTextColor = y1.u_2.e;
                    long backgroundTextSize = bw.c_2.t(16);
                    app.theme2.TextComponents.caption(backgroundTitle, app.compose.ComposeJava.padding(modifierBase, previewPadding), backgroundTextColor, backgroundTextSize, null, null, 0L, null, 0L, 0,
                            false, 0, 0, null, null, composer, 3504, 0, 131056);
                    composer.X(true);
                    column = nextColumn;
                }
                composer.X(false);
                composer.X(true);
                row = nextRow;
            }
            composer.X(false);
            composer.X(true);
        } else {
            composer.skipToGroupEnd();
        }
        m3_2 restartScope = composer.Z();
        if (restartScope != null) {
            restartScope.d = new j_2(changed, 29);
        }
    }
}

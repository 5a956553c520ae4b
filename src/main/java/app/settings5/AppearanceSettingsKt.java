/*
 * Builds the appearance settings screen through the composer passed in: a scrolling column with a
 * title, a row of font tiles and a grid of background cards. Values that must persist are each
 * created only when their slot still holds the shared empty sentinel: a coroutine canceller, the
 * starting font, one focus-requester list per section, a pending-font flag, the preferences handle
 * and the current background style. A check of the navigation entry against "/appearance" produces
 * a flag that goes into the focus effect, every tile's focus handlers and the font tiles' click
 * step. Font clicks go through FontSelectAction with onFontChange. Background clicks use an action
 * built from the style, prefs and backgroundStyle.
 */
package app.settings5;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.res.Resources;

import androidx.compose.foundation.layout.l1_2;
import androidx.compose.foundation.layout.n1_2;
import androidx.compose.foundation.layout.s1_2;
import androidx.compose.foundation.layout.z0_2;
import androidx.compose.ui.platform.a1_2;
import androidx.compose.ui.platform.d2_2;

import androidx.preference.PreferenceManager;

import ambient.AmbientBackground;
import effects.RouteFocusEffect;
import pelrobex.FocusEntryRegistry;
import pelrobex.PelroBexPilotKt;
import fonts.FontFamilyConfig;
import fonts.FontFamilyFactory;
import fonts.FontLocals;
import handlers.FontSelectAction;
import handlers.PreviewViewFactory;
import input.KeyEventHandlers;
import app.navigation.NavEntry;
import app.navigation.NavHosts;
import app.navigation.NavRouter;
import app.source.TvColors;

import app.media.internal.c4_2;
import app.media.internal.e1_2;
import app.media.internal.e3_2;
import app.media.internal.k2_2;
import app.media.internal.m3_2;
import app.media.internal.z4_2;

import com.garretec.tv.R;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import y1.u0_2;
import kotlin.jvm.internal.Intrinsics;

public abstract class AppearanceSettingsKt {
    /**
     * changed carries the caller's flags; its low bit and whether it is non-zero are passed to F,
     * which picks between building the body and the skip branch.
     */
    public static final void showAppearanceSettings(int changed, b1.v_2 composer) {
        // Used only when getString below yields null, so valueOf always receives a name.
        String defaultStyleName = "SILVER_BLUE";
        b1.a0_2 startRestartGroup = composer.s(1470838043);
        if (startRestartGroup.F(changed & 1, changed != 0)) {
            Context appContext = (Context) startRestartGroup.d(a1_2.b);
            // Slot pattern used throughout: read the slot, and only when it equals the empty
            // sentinel build the value and store it with H; otherwise the stored object is cast
            // and reused. Here the stored value is a c4_2 built from the composer's coroutine
            // context, and every FontSelectAction gets it as its scope.
            Object it = startRestartGroup.h();
            b1.f_2 empty = b1.u_2.a;
            if (it == empty) {
                fj.j_2 coroutineContext = startRestartGroup.B();
                c4_2 canceller = new c4_2(coroutineContext);
                startRestartGroup.H(canceller);
                it = canceller;
            }
            vm.f0_2 scope = (vm.f0_2) it;
            // Read from FontLocals and handed unchanged to every FontSelectAction; it is also one
            // of that action's rebuild inputs.
            tj.a_2 onFontChange = (tj.a_2) startRestartGroup.d(FontLocals.LocalOnFontChange);
            Object it2 = startRestartGroup.h();
            if (it2 == empty) {
                FontFamilyFactory factory = FontFamilyFactory.Instance;
                // Computed only while the slot is empty. Font selection is an identity check
                // against this value, so the tile it picks stays marked until this slot is
                // rebuilt.
                it2 = FontFamilyFactory.create(appContext);
                startRestartGroup.H(it2);
            }
            FontFamilyConfig defaultFont = (FontFamilyConfig) it2;
            ij.b_2 fontEntries = FontFamilyConfig.Entries;
            // One focus requester per font tile
            Object it3 = startRestartGroup.h();
            if (it3 == empty) {
                // Sized from fontEntries.c() so that fontFocus.get(fontIndex) in the tile loop
                // stays in range. The list is built only while the slot is empty, so it is not
                // resized if the entry count changes.
                int count = fontEntries.c();
                ArrayList requesters = new ArrayList<>(count);
                for (int index = 0; index < count; index++) {
                    requesters.add(new w1.d0_2());
                }
                startRestartGroup.H(requesters);
                it3 = requesters;
            }
            List fontFocus = (List) it3;
            Object it4 = startRestartGroup.h();
            if (it4 == empty) {
                // Starts false. The same holder goes to every FontSelectAction, so all font tiles
                // share one flag.
                it4 = b1.m_2.o(Boolean.FALSE);
                startRestartGroup.H(it4);
            }
            k2_2 pendingFontChange = (k2_2) it4;
            Object it5 = startRestartGroup.h();
            if (it5 == empty) {
                // Mode 0 is Context.MODE_PRIVATE, and the file name comes from PreferenceManager,
                // so this opens the same store as the app's default shared preferences.
                it5 = appContext.getSharedPreferences(PreferenceManager.getDefaultSharedPreferencesName(appContext), 0);
                startRestartGroup.H(it5);
            }
            SharedPreferences prefs = (SharedPreferences) it5;
            // Stored background style, falling back to SILVER_BLUE when missing or unknown
            Object it6 = startRestartGroup.h();
            if (it6 == empty) {
                Object loaded;
                try {
                    // Enum valueOf matches the exact constant name. A stored name in other case,
                    // or any unknown name, throws IllegalArgumentException and is caught below.
                    String storedName = prefs.getString("background_style", "SILVER_BLUE");
                    loaded = AmbientBackground.valueOf(storedName != null ? storedName : defaultStyleName);
                } catch (Throwable error) {
                    // Any Throwable from the lookup is turned into a value by x6.c_2.u. The next
                    // step replaces that value with SILVER_BLUE when it is a zi.h0_2.
                    loaded = x6.c_2.u(error);
                }
                AmbientBackground fallback = AmbientBackground.SILVER_BLUE;
                it6 = b1.m_2.o(loaded instanceof zi.h0_2 ? fallback : loaded);
                startRestartGroup.H(it6);
            }
            // Holds the chosen background. Each card reads its value on every pass to choose its
            // check mark, border and fill, and the click action receives this same holder.
            z4_2 backgroundStyle = (k2_2) it6;
            ij.b_2 backgroundEntries = AmbientBackground.Entries;
            // Labels are matched to entries by position through focusIndex. The list must hold one
            // string per AmbientBackground entry, in the same order; a shorter list makes
            // backgroundLabels.get throw.
            List backgroundLabels = kotlin.collections.e0_2.n(new Integer[]{R.string.ambient_silver_blue,
                    R.string.ambient_velvet_night, R.string.ambient_deep_space, R.string.ambient_abyss,
                    R.string.ambient_quantum, R.string.ambient_cyberpunk, R.string.ambient_nebula,
                    R.string.ambient_rose, R.string.ambient_magma, R.string.ambient_gilded, R.string.ambient_aurora,
                    R.string.ambient_pure_black});
            // One focus requester per background tile
            Object it7 = startRestartGroup.h();
            if (it7 == empty) {
                // Same sizing rule as for fonts: styleFocus.get(focusIndex) needs one requester
                // per background entry.
                int count = backgroundEntries.c();
                ArrayList requesters = new ArrayList<>(count);
                for (int index = 0; index < count; index++) {
                    requesters.add(new w1.d0_2());
                }
                startRestartGroup.H(requesters);
                it7 = requesters;
            }
            List styleFocus = (List) it7;
            FocusEntryRegistry registry = (FocusEntryRegistry) startRestartGroup.d(PelroBexPilotKt.LocalRouteRegistry);
            NavEntry entry = (NavEntry) kotlin.collections.s_2.d0(((NavRouter) startRestartGroup.d(NavHosts.LocalNavRouter)).backStack);
            // When entry is null, the route string is compared with null and the flag is false.
            boolean onAppearanceRoute = Intrinsics.areEqual(entry != null ? entry.route : null, "/appearance");
            Boolean routeKey = onAppearanceRoute;
            // The non-short-circuit | makes every comparison call run on each pass. The effect is
            // rebuilt when the route flag, registry, font requesters or font entries differ, or
            // when the slot is empty.
            boolean effectChanged = startRestartGroup.e(onAppearanceRoute) | startRestartGroup.n(registry)
                    | startRestartGroup.n(fontFocus) | startRestartGroup.n(fontEntries);
            Object effect = startRestartGroup.h();
            if (effectChanged || effect == empty) {
                effect = new RouteFocusEffect(onAppearanceRoute, registry, fontFocus, fontEntries, defaultFont,
                        backgroundStyle, 2);
                startRestartGroup.H(effect);
            }
            e1_2.a(registry, routeKey, (tj.l_2) effect, startRestartGroup);
            r1.s_2 modifierCompanion = r1.s_2.a;
            r1.t_2 scrollable = x.n_2.v(s1_2.c(s1_2.l(s1_2.b(modifierCompanion, 1.0F), 860), 1.0F),
                    x.n_2.s(startRestartGroup));
            s3.c_2 density = (s3.c_2) startRestartGroup.d(d2_2.h);
            // getDimension returns pixels, and dividing by the density value converts that to
            // density-independent units. For example, 96 px at density 2.0 gives 48.
            float insetStart = ((Resources) startRestartGroup.d(a1_2.c)).getDimension(R.dimen.tv_content_inset_start)
                    / density.getDensity();
            float inset = 24;
            r1.t_2 padded = androidx.compose.foundation.layout.l_2.m(scrollable, insetStart, inset, inset, inset);
            // Column children are spaced 12 apart and aligned to the start. Start is reused for
            // every tile and card column below.
            androidx.compose.foundation.layout.h_2 columnSpacing = androidx.compose.foundation.layout.j_2.g(12);
            r1.f_2 start = r1.c_2.m;
            androidx.compose.foundation.layout.b0_2 column = androidx.compose.foundation.layout.z_2.a(columnSpacing,
                    start, startRestartGroup, 6);
            // This sequence emits the column's layout node, and it repeats with the same setter
            // order for the font row, each font tile, each style row and each card. Every
            // repetition captures its own hash, locals and materialized modifier.
            int hashVersion = Long.hashCode(startRestartGroup.z());
            e3_2 localMap = startRestartGroup.S();
            r1.t_2 materialized = rb.a_2.H(startRestartGroup, padded);
            r2.l_2.t.getClass();
            r2.h0_2 constructor = r2.k.b;
            startRestartGroup.u();
            if (startRestartGroup.S) {
                startRestartGroup.N(constructor);
            } else {
                startRestartGroup.E();
            }
            r2.j_2 setMeasurePolicy = r2.k.f;
            b1.m_2.s(startRestartGroup, column, setMeasurePolicy);
            r2.j_2 setLocals = r2.k.e;
            b1.m_2.s(startRestartGroup, localMap, setLocals);
            Integer hashKey = hashVersion;
            r2.j_2 setKeyHash = r2.k.h;
            b1.m_2.l(startRestartGroup, hashKey, setKeyHash);
            r2.g_2 nodeUpdate = r2.k.i;
            b1.m_2.p(startRestartGroup, nodeUpdate);
            r2.j_2 setModifier = r2.k.c;
            b1.m_2.s(startRestartGroup, materialized, setModifier);
            // Section headers use sizes 28 and 22 in the same colour, and the hint uses 16 in
            // TvColors.hintText.
            String title = x6.c_2.g0(R.string.appearance_title, startRestartGroup);
            long textColor = y1.u_2.e;
            ie.i_2.b(title, null, textColor, mh.c_2.z(28), null, null, 0L, null, 0L, 0, false, 0, 0, null, null,
                    startRestartGroup, 3456, 0, 131058);
            ie.i_2.b(x6.c_2.g0(R.string.interface_font_title, startRestartGroup), null, textColor, mh.c_2.z(22), null,
                    null, 0L, null, 0L, 0, false, 0, 0, null, null, startRestartGroup, 3456, 0, 131058);
            ie.i_2.b(x6.c_2.g0(R.string.interface_font_hint, startRestartGroup), null, TvColors.hintText,
                    mh.c_2.z(16), null, null, 0L, null, 0L, 0, false, 0, 0, null, null, startRestartGroup, 3456, 0,
                    131058);
            r1.t_2 fullWidth = s1_2.c(modifierCompanion, 1.0F);
            float spacing = 16;
            // Spacing 16 is shared by the font row, the style rows and the font tiles' inner
            // padding.
            androidx.compose.foundation.layout.h_2 rowSpacing = androidx.compose.foundation.layout.j_2.g(spacing);
            r1.g_2 centerVertically = r1.c_2.j;
            n1_2 row = l1_2.a(rowSpacing, centerVertically, startRestartGroup, 6);
            int rowHash = Long.hashCode(startRestartGroup.z());
            e3_2 rowLocals = startRestartGroup.S();
            r1.t_2 rowModifier = rb.a_2.H(startRestartGroup, fullWidth);
            startRestartGroup.u();
            if (startRestartGroup.S) {
                startRestartGroup.N(constructor);
            } else {
                startRestartGroup.E();
            }
            b1.m_2.s(startRestartGroup, row, setMeasurePolicy);
            b1.m_2.s(startRestartGroup, rowLocals, setLocals);
            uj.j_2.l(rowHash, startRestartGroup, setKeyHash, startRestartGroup, nodeUpdate);
            b1.m_2.s(startRestartGroup, rowModifier, setModifier);
            startRestartGroup.P(-1422462880);
            fontEntries.getClass();
            // Iterates fontEntries from position 0. fontIndex is advanced by hand in step with the
            // iterator, so it can index fontFocus and be passed to the focus properties.
            kotlin.collections.c_2 fontIterator = new kotlin.collections.c_2(0, fontEntries);
            int fontIndex = 0;
            u0_2 rectangle;
            while (true) {
                boolean hasNext = fontIterator.hasNext();
                // Reassigned on every loop check, including the final one that exits. rectangle is
                // therefore also set after the loop, when the background cards use it as their
                // fill shape.
                rectangle = y1.c0_2.b;
                if (!hasNext) {
                    break;
                }
                Object item = fontIterator.next();
                int nextIndex = fontIndex + 1;
                if (fontIndex < 0) {
                    kotlin.collections.e0_2.y();
                    throw null;
                }
                FontFamilyConfig font = (FontFamilyConfig) item;
                // Each tile keeps its own focus flag, starting false, in its own slot.
                // FontTileFocusChanged receives the flag, and the decoration below reads it.
                Object focusState = startRestartGroup.h();
                if (focusState == empty) {
                    focusState = b1.m_2.o(Boolean.FALSE);
                    startRestartGroup.H(focusState);
                }
                k2_2 tileFocused = (k2_2) focusState;
                FontFamilyFactory fontFactory = FontFamilyFactory.Instance;
                e3.o_2 family = FontFamilyFactory.fontFamilyFor(font);
                // When the factory gives no family for a font, e3.o_2.i is used for that tile's
                // label, sample and preview text.
                if (family == null) {
                    family = e3.o_2.i;
                }
                boolean selected;
                // This compares enum constants by identity, so at most one tile, the one equal to
                // defaultFont, is marked selected.
                if (font == defaultFont) {
                    selected = true;
                } else {
                    selected = false;
                }
                if (!(1.0F > 0.0)) {
                    e0.a_2.a("invalid weight; must be greater than zero");
                }
                // Each tile gets weight 1, so the tiles share the row width equally. Each tile is
                // tied to the requester at the same index in fontFocus.
                r1.t_2 weighted = w1.e_2.k(s1_2.e(new z0_2(1.0F, true), 132, Float.NaN),
                        (w1.d0_2) fontFocus.get(fontIndex));
                boolean propertiesChanged = startRestartGroup.e(onAppearanceRoute) | startRestartGroup.k(fontIndex)
                        | startRestartGroup.n(fontFocus) | startRestartGroup.n(fontEntries)
                        | startRestartGroup.n(styleFocus);
                Object properties = startRestartGroup.h();
                if (propertiesChanged || properties == empty) {
                    // The properties object receives both requester lists. It is the only place in
                    // the font row where styleFocus is passed, linking the row to the background
                    // grid.
                    properties = new FontTileFocusProperties(onAppearanceRoute, fontIndex, fontFocus, fontEntries,
                            styleFocus);
                    startRestartGroup.H(properties);
                }
                r1.t_2 withProperties = w1.e_2.i(weighted, (tj.l_2) properties);
                // The font is compared by its ordinal rather than by object. Selection and the
                // route flag also trigger a rebuild of the handler.
                boolean focusChanged = startRestartGroup.e(onAppearanceRoute) | startRestartGroup.k(font.ordinal())
                        | startRestartGroup.e(selected);
                Object focusHandler = startRestartGroup.h();
                if (focusChanged || focusHandler == empty) {
                    focusHandler = new FontTileFocusChanged(onAppearanceRoute, font, selected, tileFocused);
                    startRestartGroup.H(focusHandler);
                }
                r1.t_2 withFocus = w1.e_2.t(withProperties, (tj.l_2) focusHandler);
                boolean keyChanged = startRestartGroup.e(selected);
                Object keyHandler = startRestartGroup.h();
                if (keyChanged || keyHandler == empty) {
                    keyHandler = new KeyEventHandlers(5, selected);
                    startRestartGroup.H(keyHandler);
                }
                r1.t_2 withKeys = y2.q_2.a(withFocus, (tj.l_2) keyHandler);
                float corner = 10;
                // Border width is 3 when focused and 1 otherwise. Border colour and fill both
                // prefer focused, then selected, then the plain tile colours. For example, a
                // selected tile without focus draws a width-1 selectedTileBorder over
                // selectedTileBackground.
                r1.t_2 decorated = x.n_2.f(x.n_2.h(v1.j_2.a(withKeys, l0.e_2.a(corner)),
                        ((Boolean) tileFocused.getValue()).booleanValue() ? (float) 3 : 1,
                        ((Boolean) tileFocused.getValue()).booleanValue() ? TvColors.focusedTileBorder
                        : selected ? TvColors.selectedTileBorder : TvColors.tileBorder, l0.e_2.a(corner)),
                        ((Boolean) tileFocused.getValue()).booleanValue() ? TvColors.focusedTileBackground
                        : selected ? TvColors.selectedTileBackground : TvColors.tileBackground, rectangle);
                // The click action is rebuilt when the font, the selection, the scope, the context
                // or onFontChange differs, or when the slot is empty.
                boolean clickChanged = startRestartGroup.k(font.ordinal()) | startRestartGroup.e(selected)
                        | startRestartGroup.n(scope) | startRestartGroup.n(appContext) | startRestartGroup.O(onFontChange);
                Object onClick = startRestartGroup.h();
                if (clickChanged || onClick == empty) {
                    onClick = new FontSelectAction(defaultFont, font, selected, scope, pendingFontChange, appContext,
                            onFontChange);
                    startRestartGroup.H(onClick);
                }
                // Font tiles pass the route flag in this position of the clickable step, while
                // background cards pass false there. The spacing of 16 then pads the tile's
                // content.
                r1.t_2 tileModifier = androidx.compose.foundation.layout.l_2.j(
                        x.n_2.l(decorated, onAppearanceRoute, null, (tj.a_2) onClick, 14), spacing);
                androidx.compose.foundation.layout.b0_2 tileColumn = androidx.compose.foundation.layout.z_2.a(
                        androidx.compose.foundation.layout.j_2.g(6), start, startRestartGroup, 6);
                int tileHash = Long.hashCode(startRestartGroup.z());
                e3_2 tileLocals = startRestartGroup.S();
                r1.t_2 tileMaterialized = rb.a_2.H(startRestartGroup, tileModifier);
                r2.l_2.t.getClass();
                r2.h0_2 tileConstructor = r2.k.b;
                startRestartGroup.u();
                if (startRestartGroup.S) {
                    startRestartGroup.N(tileConstructor);
                } else {
                    startRestartGroup.E();
                }
                b1.m_2.s(startRestartGroup, tileColumn, r2.k.f);
                b1.m_2.s(startRestartGroup, tileLocals, r2.k.e);
                b1.m_2.l(startRestartGroup, tileHash, r2.k.h);
                b1.m_2.p(startRestartGroup, r2.k.i);
                b1.m_2.s(startRestartGroup, tileMaterialized, r2.k.c);
                // The second argument is a check-mark suffix for the selected font and empty
                // otherwise.
                String label = uj.j_2.i(x6.c_2.g0(font.labelRes, startRestartGroup), selected ? " \u2713" : "");
                long labelColor = y1.u_2.e;
                // Label (20), sample (16, hint colour) and preview line (18) are all drawn in the
                // tile's own family, so each tile shows its face before it is chosen.
                ie.i_2.b(label, null, labelColor, mh.c_2.z(20), e3.z_2.G, family, 0L, null, 0L, 0, false, 0, 0, null,
                        null, startRestartGroup, 200064, 0, 130962);
                ie.i_2.b(x6.c_2.g0(font.sampleRes, startRestartGroup), null, TvColors.hintText, mh.c_2.z(16), null,
                        family, 0L, null, 0L, 0, false, 0, 0, null, null, startRestartGroup, 3456, 0, 130994);
                ie.i_2.b(x6.c_2.g0(R.string.interface_font_preview, startRestartGroup), null, labelColor,
                        mh.c_2.z(18), null, family, 0L, null, 0L, 0, false, 0, 0, null, null, startRestartGroup, 3456,
                        0, 130994);
                startRestartGroup.X(true);
                fontIndex = nextIndex;
            }
            startRestartGroup.X(false);
            startRestartGroup.X(true);
            ie.i_2.b(x6.c_2.g0(R.string.interface_font_attribution, startRestartGroup), null, TvColors.hintText,
                    mh.c_2.z(16), null, null, 0L, null, 0L, 0, false, 0, 0, null, null, startRestartGroup, 3456, 0,
                    131058);
            ie.i_2.b(x6.c_2.g0(R.string.appearance_background_title, startRestartGroup), null, y1.u_2.e,
                    mh.c_2.z(22), null, null, 0L, null, 0L, 0, false, 0, 0, null, null, startRestartGroup, 3456, 0,
                    131058);
            // Background tiles are laid out four per row
            int rowCount = (backgroundEntries.c() + 3) / 4;
            startRestartGroup.P(-1750597335);
            int rowIndex = 0;
            // Chunks of 4 match the 4 in the row count and in focusIndex, so all three must change
            // together. With 12 entries the row count is (12+3)/4 = 3 and the chunks hold 4, 4 and
            // 4. With 13 entries it is 4 rows and the last chunk holds one card.
            for (Object chunk : kotlin.collections.s_2.M(backgroundEntries, 4)) {
                int nextRow = rowIndex + 1;
                if (rowIndex < 0) {
                    kotlin.collections.e0_2.y();
                    throw null;
                }
                List rowStyles = (List) chunk;
                r1.t_2 styleRowWidth = s1_2.c(modifierCompanion, 1.0F);
                n1_2 styleRow = l1_2.a(androidx.compose.foundation.layout.j_2.g(spacing), centerVertically,
                        startRestartGroup, 6);
                int styleRowHash = Long.hashCode(startRestartGroup.z());
                e3_2 styleRowLocals = startRestartGroup.S();
                r1.t_2 styleRowModifier = rb.a_2.H(startRestartGroup, styleRowWidth);
                r2.l_2.t.getClass();
                r2.h0_2 styleRowConstructor = r2.k.b;
                startRestartGroup.u();
                if (startRestartGroup.S) {
                    startRestartGroup.N(styleRowConstructor);
                } else {
                    startRestartGroup.E();
                }
                b1.m_2.s(startRestartGroup, styleRow, r2.k.f);
                b1.m_2.s(startRestartGroup, styleRowLocals, r2.k.e);
                b1.m_2.l(startRestartGroup, styleRowHash, r2.k.h);
                b1.m_2.p(startRestartGroup, r2.k.i);
                b1.m_2.s(startRestartGroup, styleRowModifier, r2.k.c);
                startRestartGroup.P(903312831);
                Iterator iterator = rowStyles.iterator();
                int columnIndex = 0;
                while (iterator.hasNext()) {
                    Object item = iterator.next();
                    int nextColumn = columnIndex + 1;
                    if (columnIndex < 0) {
                        kotlin.collections.e0_2.y();
                        throw null;
                    }
                    AmbientBackground style = (AmbientBackground) item;
                    // Gives the card's position in the full entry list; for example, row 2, column
                    // 1 gives 2*4+1 = 9. It indexes both styleFocus and backgroundLabels, which
                    // holds only while every chunk except the last has exactly 4 cards.
                    int focusIndex = rowIndex * 4 + columnIndex;
                    Object focusState = startRestartGroup.h();
                    if (focusState == empty) {
                        focusState = b1.m_2.o(Boolean.FALSE);
                        startRestartGroup.H(focusState);
                    }
                    // Each card has its own focus flag, starting false. BackgroundTileFocusChanged
                    // receives it, and the decoration reads it.
                    z4_2 cardFocused = (k2_2) focusState;
                    if (!(1.0F > 0.0)) {
                        e0.a_2.a("invalid weight; must be greater than zero");
                    }
                    r1.t_2 weighted = w1.e_2.k(new z0_2(1.0F, true), (w1.d0_2) styleFocus.get(focusIndex));
                    // Row, column, row count, both requester lists and the entry list all feed
                    // BackgroundTileFocusProperties. A change in any of them, or an empty slot,
                    // rebuilds it.
                    boolean propertiesChanged = startRestartGroup.e(onAppearanceRoute)
                            | startRestartGroup.k(columnIndex) | startRestartGroup.n(styleFocus)
                            | startRestartGroup.k(focusIndex) | startRestartGroup.n(rowStyles)
                            | startRestartGroup.k(rowIndex) | startRestartGroup.n(fontFocus)
                            | startRestartGroup.k(rowCount) | startRestartGroup.n(backgroundEntries);
                    Object properties = startRestartGroup.h();
                    if (propertiesChanged || properties == empty) {
                        properties = new BackgroundTileFocusProperties(onAppearanceRoute, columnIndex, styleFocus,
                                focusIndex, rowStyles, rowIndex, fontFocus, rowCount, backgroundEntries);
                        startRestartGroup.H(properties);
                    }
                    r1.t_2 withProperties = w1.e_2.i(weighted, (tj.l_2) properties);
                    boolean focusChanged = startRestartGroup.e(onAppearanceRoute)
                            | startRestartGroup.k(style.ordinal());
                    Object focusHandler = startRestartGroup.h();
                    if (focusChanged || focusHandler == empty) {
                        focusHandler = new BackgroundTileFocusChanged(0, style, cardFocused, onAppearanceRoute);
                        startRestartGroup.H(focusHandler);
                    }
                    r1.t_2 withFocus = w1.e_2.t(withProperties, (tj.l_2) focusHandler);
                    float corner = 10;
                    // Unlike font tiles, the fill prefers selected over focused. A card that is
                    // both selected and focused keeps selectedTileBackground but draws the focused
                    // border at width 3.
                    r1.t_2 decorated = x.n_2.f(x.n_2.h(v1.j_2.a(withFocus, l0.e_2.a(corner)),
                            ((Boolean) cardFocused.getValue()).booleanValue() ? (float) 3 : 1,
                            ((Boolean) cardFocused.getValue()).booleanValue() ? TvColors.focusedTileBorder
                            : (AmbientBackground) backgroundStyle.getValue() == style ? TvColors.selectedTileBorder
                            : TvColors.tileBorder, l0.e_2.a(corner)),
                            (AmbientBackground) backgroundStyle.getValue() == style ? TvColors.selectedTileBackground
                            : ((Boolean) cardFocused.getValue()).booleanValue() ? TvColors.focusedTileBackground
                            : TvColors.tileBackground, rectangle);
                    // Only the style and the prefs handle are compared. The backgroundStyle holder
                    // is passed in but is not one of the rebuild inputs.
                    boolean clickChanged = startRestartGroup.k(style.ordinal()) | startRestartGroup.n(prefs);
                    Object onClick = startRestartGroup.h();
                    if (clickChanged || onClick == empty) {
                        onClick = new androidx.work.impl.constraints.e_2(style, prefs, backgroundStyle, 15);
                        startRestartGroup.H(onClick);
                    }
                    r1.t_2 clickableCard = x.n_2.l(decorated, false, null, (tj.a_2) onClick, 15);
                    float cardPadding = 6;
                    // Padding of 6 is applied inside the clickable card. The same 6 rounds the
                    // preview's corners and pads the label.
                    r1.t_2 cardModifier = androidx.compose.foundation.layout.l_2.j(clickableCard, cardPadding);
                    androidx.compose.foundation.layout.b0_2 cardColumn = androidx.compose.foundation.layout.z_2.a(
                            androidx.compose.foundation.layout.j_2.b, start, startRestartGroup, 0);
                    int cardHash = Long.hashCode(startRestartGroup.z());
                    e3_2 cardLocals = startRestartGroup.S();
                    r1.t_2 cardMaterialized = rb.a_2.H(startRestartGroup, cardModifier);
                    r2.l_2.t.getClass();
                    r2.h0_2 cardConstructor = r2.k.b;
                    startRestartGroup.u();
                    if (startRestartGroup.S) {
                        startRestartGroup.N(cardConstructor);
                    } else {
                        startRestartGroup.E();
                    }
                    b1.m_2.s(startRestartGroup, cardColumn, r2.k.f);
                    b1.m_2.s(startRestartGroup, cardLocals, r2.k.e);
                    b1.m_2.l(startRestartGroup, cardHash, r2.k.h);
                    b1.m_2.p(startRestartGroup, r2.k.i);
                    b1.m_2.s(startRestartGroup, cardMaterialized, r2.k.c);
                    boolean factoryChanged = startRestartGroup.k(style.ordinal());
                    Object factory = startRestartGroup.h();
                    if (factoryChanged || factory == empty) {
                        // Gives one preview factory per style, rebuilt only when the style's
                        // ordinal changes or the slot is empty.
                        factory = new PreviewViewFactory(10, style);
                        startRestartGroup.H(factory);
                    }
                    tj.l_2 previewFactory = (tj.l_2) factory;
                    // 16:9 preview of the background
                    r1.t_2 previewModifier = v1.j_2.a(
                            androidx.compose.foundation.layout.l_2.d(s1_2.c(modifierCompanion, 1.0F), 1.7777778F),
                            l0.e_2.a(cardPadding));
                    v3.h_2.b(previewFactory, previewModifier, null, startRestartGroup, 0, 4);
                    // The label comes from backgroundLabels at focusIndex. A check mark is added
                    // when the card's style equals the current backgroundStyle value.
                    String styleLabel = uj.j_2.i(
                            x6.c_2.g0(((Number) backgroundLabels.get(focusIndex)).intValue(), startRestartGroup),
                            (AmbientBackground) backgroundStyle.getValue() == style ? " \u2713" : "");
                    long labelColor = y1.u_2.e;
                    long labelSize = mh.c_2.z(16);
                    ie.i_2.b(styleLabel, androidx.compose.foundation.layout.l_2.j(modifierCompanion, cardPadding),
                            labelColor, labelSize, null, null, 0L, null, 0L, 0, false, 0, 0, null, null,
                            startRestartGroup, 3504, 0, 131056);
                    startRestartGroup.X(true);
                    columnIndex = nextColumn;
                }
                startRestartGroup.X(false);
                startRestartGroup.X(true);
                rowIndex = nextRow;
            }
            startRestartGroup.X(false);
            startRestartGroup.X(true);
        } else {
            // Taken when F returns false. Only y() runs, so no slots are read and no nodes are
            // emitted.
            startRestartGroup.y();
        }
        // Runs on both paths. When Z() returns non-null, a RestartLambda built from the same
        // changed value and 8 is stored in its d field.
        m3_2 restartScope = startRestartGroup.Z();
        if (restartScope != null) {
            restartScope.d = new RestartLambda(changed, 8);
        }
    }
}

/*
 * Resolves which interface font the user saved and turns requested weights into cached Typeface
 * instances from bundled font resources. currentFont reads the saved id and falls back to
 * FontSettings.DEFAULT. loadTypeface, called by FontApplier during layout, returns null for that
 * default; otherwise it snaps the weight and caches by weight and italic flag. loaderFor gives
 * Compose code a lazily built FontFamily for the same choice.
 */
package app.font;

import kotlin.Pair;
import kotlin.Lazy;
import kotlin.NoWhenBranchMatchedException;

import websocket.StaticLogMessage;

import android.content.Context;
import android.graphics.Typeface;
import android.os.SystemClock;


import kotlin.LazyKt;

import com.garretec.tv.R;

import androidx.compose.ui.text.font.FontFamily;

import java.util.Iterator;
import java.util.LinkedHashMap;

import kotlin.jvm.internal.Intrinsics;
public final class InterfaceFontManager {
    public static final InterfaceFontManager INSTANCE = new InterfaceFontManager();
    public static final Lazy fontLoader = LazyKt.lazy(new StaticLogMessage(10));
    /**
     * Keyed by Pair(snapped weight, italic); it holds at most six entries, three weights by two
     * italic states.
     */
    public static final LinkedHashMap typefaceCache = new LinkedHashMap();

    public static FontSettings currentFont(Context context) {
        Intrinsics.checkNotNullParameter(context, "context");
        // Reads the file named package name plus _preferences; a missing key yields null and so
        // the default font.
        String fontId = context.getSharedPreferences(context.getPackageName() + "_preferences", 0).getString("interface_font", null);
        Object match = null;
        Iterator iterator = FontSettings.fonts.iterator();
        while (iterator.hasNext()) {
            Object candidate = iterator.next();
            if (((FontSettings) candidate).id.equals(fontId)) {
                match = candidate;
                break;
            }
        }
        FontSettings font = (FontSettings) match;
        if (font == null) {
            font = FontSettings.DEFAULT;
        }
        // Warns only when an id was saved but no entry matched, e.g. a removed font; a null id
        // falls back silently.
        if (!(fontId == null || fontId.equals(font.id))) {
            timber.log.Timber.Forest.w("[InterfaceFont] unknown saved id=%s; fallback=default", new Object[]{fontId});
        }
        return font;
    }

    /**
     * Synchronized so concurrent callers cannot both load and insert the same key.
     */
    public final synchronized Typeface loadTypeface(Context context, FontSettings font, int weight, boolean italic) {
        if (font == FontSettings.DEFAULT) {
            return null;
        } else {
            // Snap the requested weight to one of the bundled regular, medium and bold files.
            int coercedWeight = weight >= 600 ? 700 : weight < 450 ? 400 : 500;
            // E.g. 550 snaps to 500, 600 and 900 to 700, 449 and 100 to 400.
            Pair key = new Pair(Integer.valueOf(coercedWeight), Boolean.valueOf(italic));
            LinkedHashMap cache = (LinkedHashMap) typefaceCache;
            Object cached = cache.get(key);
            if (cached == null) {
                long startedAt = SystemClock.uptimeMillis();
                int fontRes = coercedWeight != 500 ? (coercedWeight != 700 ? R.font.misans_regular : R.font.misans_bold) : R.font.misans_medium;
                Typeface baseTypeface = androidx.core.content.res.ResourcesCompat.getFont(context, fontRes);
                if (baseTypeface == null) {
                    // FontApplier catches this and stops rebinding for that activity.
                    throw new IllegalArgumentException("Required value was null.");
                }
                // OR-ing in the italic bit (Typeface.ITALIC is 2) keeps any bold bit the base file
                // already carries.
                Typeface resolved = italic ? Typeface.create(baseTypeface, baseTypeface.getStyle() | 2) : baseTypeface;
                long costMs = SystemClock.uptimeMillis() - startedAt;
                timber.log.Timber.Forest.i("[InterfaceFont] loaded family=%s weight=%d italic=%s resource=%d costMs=%d", new Object[]{
                        font.id, coercedWeight, italic, fontRes, costMs
                });
                Intrinsics.checkNotNull(resolved);
                cache.put(key, resolved);
                return resolved;
            } else {
                return (Typeface) cached;
            }
        }
    }

    public static FontFamily loaderFor(FontSettings font) {
        Intrinsics.checkNotNullParameter(font, "font");
        // Ordinal 1 is the only case with a custom family; the lazy value is built on first use
        // and shared afterwards.
        switch (font.ordinal()) {
            case 0:
                return null;
            case 1:
                return (FontFamily) fontLoader.getValue();
            default:
                throw new NoWhenBranchMatchedException();
        }
    }
}

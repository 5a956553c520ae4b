/*
 * Reads a text appearance style resource once and applies it to a TextPaint: color, shadow, size,
 * letter spacing and typeface. The typeface is resolved in stages. A font resource is used if it
 * loads synchronously; otherwise a typeface comes from the family name or a generic family, and an
 * asynchronous request gets a FontLoadTask callback. fontLoaded marks the typeface as final. After
 * that, loadTypeface returns the stored typeface and fetchFont notifies its listener at once.
 * applyFontAsync ties the stages together: it paints with the fallback first and reapplies the
 * font through PaintFontCallback.
 */
package text.appearance;

import android.content.Context;
import android.content.res.ColorStateList;
import android.content.res.Resources;
import android.content.res.TypedArray;
import android.graphics.Typeface;
import android.text.TextPaint;
import android.util.Log;
import android.util.TypedValue;

import androidx.media3.exoplayer.audio.d0_2;

import app.compat.util.CompatUtils;

import attrs.StyleableAttributes;

import fontload.FontLoadTask;

import fonts.FontRequestCallback;
import fonts.FontResourceLoader;

import uihelpers.UiDataHelpers;

public final class TextAppearance {
    public final ColorStateList shadowColor;
    public final float shadowDx;
    public final float shadowDy;
    public final float shadowRadius;
    /**
     * Resource id of the font attribute, or 0 when there is none; 0 skips all resource loading.
     */
    public final int fontResId;
    public final String fontFamily;
    /**
     * Generic family used only when nothing else resolves: 1 is sans serif (the default), 2 serif,
     * 3 monospace, and any other value the platform default.
     */
    public final int typefaceIndex;
    /**
     * Style bits requested by the resource: bit 1 is bold and bit 2 italic, matching the Typeface
     * style constants.
     */
    public final int textStyle;
    /**
     * When false, applyFontToPaint leaves the paint's existing letter spacing untouched.
     */
    public final boolean hasLetterSpacing;
    public final float letterSpacing;
    public final ColorStateList textColor;
    public float textSize;
    public Typeface typeface;
    /**
     * Set by loadTypeface, and by fetchFont when there is no resource or the request fails.
     */
    public boolean fontLoaded = false;

    /**
     * Reads the style through two attribute sets; each TypedArray is recycled right after use, so
     * every needed value is copied into a field first.
     */
    public TextAppearance(Context context, int resId) {
        TypedArray obtainTypedArray = context.obtainStyledAttributes(resId, StyleableAttributes.TEXT_APPEARANCE);
        this.textSize = obtainTypedArray.getDimension(0, 0.0f);
        this.textColor = UiDataHelpers.getColorStateListFromArray(context, obtainTypedArray, 3);
        UiDataHelpers.getColorStateListFromArray(context, obtainTypedArray, 4);
        UiDataHelpers.getColorStateListFromArray(context, obtainTypedArray, 5);
        this.textStyle = obtainTypedArray.getInt(2, 0);
        this.typefaceIndex = obtainTypedArray.getInt(1, 1);
        // Index 12 is used when present, otherwise 10; the same index supplies both the resource
        // id and the family name string.
        int i = 12;
        if (!obtainTypedArray.hasValue(12)) {
            i = 10;
        }
        this.fontResId = obtainTypedArray.getResourceId(i, 0);
        this.fontFamily = obtainTypedArray.getString(i);
        obtainTypedArray.getBoolean(14, false);
        this.shadowColor = UiDataHelpers.getColorStateListFromArray(context, obtainTypedArray, 6);
        this.shadowDx = obtainTypedArray.getFloat(7, 0.0f);
        this.shadowDy = obtainTypedArray.getFloat(8, 0.0f);
        this.shadowRadius = obtainTypedArray.getFloat(9, 0.0f);
        obtainTypedArray.recycle();
        TypedArray obtainTypedArray2 = context.obtainStyledAttributes(resId, StyleableAttributes.LETTER_SPACING);
        this.hasLetterSpacing = obtainTypedArray2.hasValue(0);
        this.letterSpacing = obtainTypedArray2.getFloat(0, 0.0f);
        obtainTypedArray2.recycle();
    }

    /**
     * Fills only a null typeface, so a font already loaded from a resource is kept. Example: with
     * no family name, typefaceIndex 2 and textStyle 1, the result is the bold serif variant.
     */
    public final void resolveTypeface() {
        if (this.typeface == null) {
            String str = this.fontFamily;
            if (str != null) {
                this.typeface = Typeface.create(str, this.textStyle);
            }
        }
        // Fall back to the generic family chosen by typefaceIndex
        if (this.typeface == null) {
            int i = this.typefaceIndex;
            if (i == 1) {
                this.typeface = Typeface.SANS_SERIF;
            } else if (i == 2) {
                this.typeface = Typeface.SERIF;
            } else if (i != 3) {
                this.typeface = Typeface.DEFAULT;
            } else {
                this.typeface = Typeface.MONOSPACE;
            }
            this.typeface = Typeface.create(this.typeface, this.textStyle);
        }
    }

    /**
     * Synchronous load that runs at most once per instance, because fontLoaded is set at the end
     * whatever happened. A restricted context skips the resource. Missing or unsupported font
     * resources fall through silently to resolveTypeface, and other errors are logged first.
     */
    public final Typeface loadTypeface(Context context) {
        if (this.fontLoaded) {
            return this.typeface;
        }
        if (!context.isRestricted()) {
            try {
                this.typeface = FontResourceLoader.getTypeface(context, this.fontResId);
                if (this.typeface != null) {
                    this.typeface = Typeface.create(this.typeface, this.textStyle);
                }
            } catch (UnsupportedOperationException | Resources.NotFoundException unused) {
            } catch (Exception e) {
                Log.d("TextAppearance", "Error loading font " + this.fontFamily, e);
            }
        }
        resolveTypeface();
        this.fontLoaded = true;
        return this.typeface;
    }

    /**
     * A typeface is set synchronously first: the loaded font if it is cached, the fallback
     * otherwise. With no resource, or an already final typeface, the listener gets
     * onTypefaceApplied(typeface, true) right away. Otherwise the request runs with a FontLoadTask
     * that wraps this and the listener.
     */
    public final void fetchFont(final Context context, final CompatUtils listener) {
        if (isFontCached(context)) {
            loadTypeface(context);
        } else {
            resolveTypeface();
        }
        int resId = this.fontResId;
        if (resId == 0) {
            this.fontLoaded = true;
        }
        if (this.fontLoaded) {
            listener.onTypefaceApplied(this.typeface, true);
            return;
        }
        try {
            FontRequestCallback callback = new FontLoadTask(this, listener);
            ThreadLocal threadLocal = FontResourceLoader.cache;
            // A restricted context is not asked for the font; the callback is failed directly with
            // code -4.
            if (context.isRestricted()) {
                callback.onFailed(-4);
                return;
            }
            FontResourceLoader.requestFont(context, resId, new TypedValue(), 0, callback, false, false);
            return;
        } catch (Resources.NotFoundException unused) {
            this.fontLoaded = true;
            listener.onSelectionChanged(1);
        } catch (Exception e) {
            Log.d("TextAppearance", "Error loading font " + this.fontFamily, e);
            this.fontLoaded = true;
            listener.onSelectionChanged(-3);
        }
    }

    // True only when the font resource can be loaded synchronously right now
    public final boolean isFontCached(Context context) {
        int resId = this.fontResId;
        // Unlike the call in fetchFont, this one passes no callback and true as the last flag;
        // only a non-null result counts as cached.
        Typeface typeface = (resId == 0 || context.isRestricted()) ? null : FontResourceLoader.requestFont(context, resId, new TypedValue(), 0, null, false, true);
        return typeface != null;
    }

    /**
     * The font is handled first, then the text color and shadow color are resolved for the paint's
     * drawableState. Without a text color the paint gets opaque black (-16777216 is 0xFF000000).
     * Without a shadow color the shadow layer gets color 0, which is fully transparent.
     */
    public final void applyToPaint(Context context, TextPaint textPaint, CompatUtils compatUtils) {
        applyFontAsync(context, textPaint, compatUtils);
        int i = 0;
        if (this.textColor != null) {
            textPaint.setColor(this.textColor.getColorForState(textPaint.drawableState, this.textColor.getDefaultColor()));
        } else {
            textPaint.setColor(-16777216);
        }
        float f = this.shadowRadius;
        float f2 = this.shadowDx;
        float f3 = this.shadowDy;
        if (this.shadowColor != null) {
            i = this.shadowColor.getColorForState(textPaint.drawableState, this.shadowColor.getDefaultColor());
        }
        textPaint.setShadowLayer(f, f2, f3, i);
    }

    /**
     * When the font is cached, it is applied once and compatUtils is never called. Otherwise the
     * paint gets the fallback right away, and fetchFont receives a PaintFontCallback that
     * reapplies the delivered typeface to this same paint before forwarding to compatUtils.
     */
    public final void applyFontAsync(final Context context, final TextPaint textPaint, final CompatUtils compatUtils) {
        if (isFontCached(context)) {
            applyFontToPaint(context, textPaint, loadTypeface(context));
            return;
        }
        resolveTypeface();
        applyFontToPaint(context, textPaint, this.typeface);
        fetchFont(context, new PaintFontCallback(this, context, textPaint, compatUtils));
    }

    public final void applyFontToPaint(Context context, TextPaint textPaint, Typeface typeface) {
        // When d0_2.e returns non-null, its result replaces the typeface before it is set on the
        // paint.
        Typeface adjusted = d0_2.e(context.getResources().getConfiguration(), typeface);
        if (adjusted != null) {
            typeface = adjusted;
        }
        textPaint.setTypeface(typeface);
        // Fake the bold/italic parts of the requested style that the typeface lacks
        int i = (~typeface.getStyle()) & this.textStyle;
        // Example: textStyle 3 with a typeface whose style is 1 gives i = 2, so there is no fake
        // bold but a -0.25 skew stands in for italic.
        textPaint.setFakeBoldText((i & 1) != 0);
        textPaint.setTextSkewX((i & 2) != 0 ? -0.25f : 0.0f);
        textPaint.setTextSize(this.textSize);
        if (this.hasLetterSpacing) {
            textPaint.setLetterSpacing(this.letterSpacing);
        }
    }
}

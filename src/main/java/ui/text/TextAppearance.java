/*
 * Reads text styling from a style resource and applies it to a TextPaint: size, text colour, style
 * bits, font, shadow and optional letter spacing. The typeface is resolved lazily. getFont tries
 * the font resource through l_2.a, and ensureTypeface falls back to the family name or a generic
 * family. fetchFontAsync hands a callback to l_2.b when the font is not ready at once.
 * fontResolved records that resolution has ended, after which the cached typeface is reused.
 * applyToPaint sets the font first, then the text and shadow colours.
 */
package ui.text;

import android.content.Context;
import android.content.res.ColorStateList;
import android.content.res.Resources;
import android.content.res.TypedArray;
import android.graphics.Typeface;
import android.text.TextPaint;
import android.util.Log;
import android.util.TypedValue;

import androidx.media3.exoplayer.audio.d0_2;

import app.acra.FutureAtomicHelper;

import k4.b_2;
import k4.l_2;

import pr.MiscUtils;

public final class TextAppearance {
    public final String fontFamily;
    public final int fontFamilyType;
    public final int fontResId;
    /**
     * Once true, getFont returns the cached typeface and fetchFontAsync delivers it straight away,
     * without calling l_2.a or l_2.b again.
     */
    public boolean fontResolved = false;
    public final boolean hasLetterSpacing;
    public final float letterSpacing;
    public final float shadowDx;
    public final float shadowDy;
    public final float shadowRadius;

    public final ColorStateList textColor;
    /**
     * textStyle holds style bits: 1 for bold and 2 for italic, as applyTypeface reads them.
     */
    public float textSize;
    public final int textStyle;
    /**
     * Starts null. It is filled by getFont, ensureTypeface or a completed fetch.
     */
    public Typeface typeface;

    public final ColorStateList shadowColor;

    public TextAppearance(Context context, int resId) {
        // The indices read below are positions within the attribute array passed here, not
        // resource ids.
        TypedArray obtainStyledAttributes = context.obtainStyledAttributes(resId, p8.a_2.y);
        this.textSize = obtainStyledAttributes.getDimension(0, 0.0f);
        this.textColor = MiscUtils.resolveColorStateList(context, obtainStyledAttributes, 3);
        MiscUtils.resolveColorStateList(context, obtainStyledAttributes, 4);
        MiscUtils.resolveColorStateList(context, obtainStyledAttributes, 5);
        this.textStyle = obtainStyledAttributes.getInt(2, 0);
        // When the attribute is absent, fontFamilyType defaults to 1, which ensureTypeface maps to
        // sans-serif.
        this.fontFamilyType = obtainStyledAttributes.getInt(1, 1);
        // Index 12 wins over 10 when present. The chosen index supplies both the font resource id
        // and the family name, so they always come from the same attribute.
        int fontIndex = obtainStyledAttributes.hasValue(12) ? 12 : 10;
        this.fontResId = obtainStyledAttributes.getResourceId(fontIndex, 0);
        this.fontFamily = obtainStyledAttributes.getString(fontIndex);
        obtainStyledAttributes.getBoolean(14, false);
        this.shadowColor = MiscUtils.resolveColorStateList(context, obtainStyledAttributes, 6);
        this.shadowDx = obtainStyledAttributes.getFloat(7, 0.0f);
        this.shadowDy = obtainStyledAttributes.getFloat(8, 0.0f);
        this.shadowRadius = obtainStyledAttributes.getFloat(9, 0.0f);
        // The array must not be read after recycle, so every value is copied into a field first.
        obtainStyledAttributes.recycle();
        TypedArray obtainStyledAttributes2 = context.obtainStyledAttributes(resId, p8.a_2.q);
        // hasLetterSpacing separates an absent value from an explicit 0. That lets applyTypeface
        // leave the paint's own spacing alone when the style sets none.
        this.hasLetterSpacing = obtainStyledAttributes2.hasValue(0);
        this.letterSpacing = obtainStyledAttributes2.getFloat(0, 0.0f);
        obtainStyledAttributes2.recycle();
    }

    /**
     * Does nothing if a typeface is already set. Otherwise it tries the family name with
     * textStyle, then maps fontFamilyType: 1 sans-serif, 2 serif, 3 monospace, anything else
     * default. That generic typeface is then recreated with textStyle. For example, no family name
     * with type 2 gives SERIF in the text style.
     */
    public final void ensureTypeface() {
        if (this.typeface == null) {
            String str = this.fontFamily;
            if (str != null) {
                this.typeface = Typeface.create(str, this.textStyle);
            }
        }
        if (this.typeface == null) {
            int familyType = this.fontFamilyType;
            if (familyType != 1) {
                if (familyType != 2) {
                    if (familyType != 3) {
                        this.typeface = Typeface.DEFAULT;
                    } else {
                        this.typeface = Typeface.MONOSPACE;
                    }
                } else {
                    this.typeface = Typeface.SERIF;
                }
            } else {
                this.typeface = Typeface.SANS_SERIF;
            }
            this.typeface = Typeface.create(this.typeface, this.textStyle);
        }
    }

    public final Typeface getFont(Context context) {
        if (this.fontResolved) {
            return this.typeface;
        }
        // Restricted contexts skip the resource load and go straight to the fallback.
        if (!context.isRestricted()) {
            try {
                // The result may be null, which leaves typeface null so ensureTypeface picks a
                // fallback below.
                Typeface loaded = l_2.a(context, this.fontResId);
                this.typeface = loaded;
                if (loaded != null) {
                    this.typeface = Typeface.create(loaded, this.textStyle);
                }
            } catch (UnsupportedOperationException | Resources.NotFoundException unused) {
            } catch (Exception e) {
                Log.d("TextAppearance", "Error loading font " + this.fontFamily, e);
            }
        }
        // This runs even after a failed or skipped load, so the caller receives a fallback
        // typeface rather than the null left by the load attempt.
        ensureTypeface();
        this.fontResolved = true;
        return this.typeface;
    }

    /**
     * Delivers a typeface to fontCallback, right away or later. A font that is already available
     * is resolved synchronously. Otherwise a fallback is set, and the resource is requested with a
     * callback unless resolution has already ended.
     */
    public final void fetchFontAsync(Context context, FutureAtomicHelper fontCallback) {
        if (isFontAvailable(context)) {
            getFont(context);
        } else {
            ensureTypeface();
        }
        int resId = this.fontResId;
        // A resource id of 0 means there is nothing to fetch, so the current typeface is final.
        if (resId == 0) {
            this.fontResolved = true;
        }
        if (this.fontResolved) {
            // The cached or fallback typeface is delivered immediately and no request is made.
            fontCallback.applyFont(this.typeface, true);
            return;
        }
        try {
            // The callback object wraps this appearance and fontCallback; the fetch result reaches
            // them through it.
            b_2 callback = new e3.d_2(this, fontCallback);
            // Restricted contexts cannot load font resources.
            if (context.isRestricted()) {
                // In a restricted context the code -4 goes to the callback's a method and no
                // request is made.
                callback.a(-4);
                return;
            }
            // Unlike isFontAvailable, this call passes the callback and false as the last flag.
            l_2.b(context, resId, new TypedValue(), 0, callback, false, false);
        } catch (Resources.NotFoundException unused) {
            // A missing resource ends resolution and reports code 1 through setKind; other errors
            // report -3 after logging.
            this.fontResolved = true;
            fontCallback.setKind(1);
        } catch (Exception e) {
            Log.d("TextAppearance", "Error loading font " + this.fontFamily, e);
            this.fontResolved = true;
            fontCallback.setKind(-3);
        }
    }

    /**
     * Returns false without calling l_2.b when there is no font resource or the context is
     * restricted. Otherwise it returns true only if l_2.b, called with no callback and the last
     * flag true, returns a typeface.
     */
    public final boolean isFontAvailable(Context context) {
        int resId = this.fontResId;
        Typeface font = resId != 0 && !context.isRestricted() ? l_2.b(context, resId, new TypedValue(), 0, null, false, true) : null;
        return font != null;
    }

    public final void applyToPaint(Context context, TextPaint textPaint, FutureAtomicHelper fontCallback) {
        applyFontAsync(context, textPaint, fontCallback);
        ColorStateList colorStateList = this.textColor;
        // -16777216 is 0xFF000000, opaque black. It is used when no text colour was read.
        int colorInt = -16777216;
        if (colorStateList != null) {
            // The paint's drawableState chooses the colour, with the list's default colour when no
            // state matches.
            colorInt = colorStateList.getColorForState(textPaint.drawableState, colorStateList.getDefaultColor());
        }
        textPaint.setColor(colorInt);
        ColorStateList colorStateList2 = this.shadowColor;
        // Without a shadow colour, 0 gives a fully transparent shadow; the radius and offsets are
        // still set.
        int colorInt2 = 0;
        if (colorStateList2 != null) {
            colorInt2 = colorStateList2.getColorForState(textPaint.drawableState, colorStateList2.getDefaultColor());
        }
        textPaint.setShadowLayer(this.shadowRadius, this.shadowDx, this.shadowDy, colorInt2);
    }

    /**
     * A font that is available now is applied directly. Otherwise the fallback is applied at once,
     * and fetchFontAsync starts with a TextAppearanceCallback. That callback applies the fetched
     * typeface to this same paint and then notifies fontCallback.
     */
    public final void applyFontAsync(Context context, TextPaint textPaint, FutureAtomicHelper fontCallback) {
        if (isFontAvailable(context)) {
            applyTypeface(context, textPaint, getFont(context));
        } else {
            ensureTypeface();
            applyTypeface(context, textPaint, this.typeface);
            fetchFontAsync(context, new TextAppearanceCallback(this, context, textPaint, fontCallback));
        }
    }

    public final void applyTypeface(Context context, TextPaint textPaint, Typeface typeface) {
        // If d0_2.e returns a typeface for the current configuration, it replaces the one given.
        Typeface adjusted = d0_2.e(context.getResources().getConfiguration(), typeface);
        if (adjusted != null) {
            typeface = adjusted;
        }
        textPaint.setTypeface(typeface);
        // Style bits the typeface itself lacks are synthesized on the paint.
        int fakeStyle = this.textStyle & (~typeface.getStyle());
        textPaint.setFakeBoldText((fakeStyle & 1) != 0);
        // A skew of -0.25 stands in for italic. For example, textStyle 3 (bold and italic) with a
        // bold typeface (style 1) gives fakeStyle 2, so the paint is skewed but not made fake
        // bold.
        textPaint.setTextSkewX((fakeStyle & 2) != 0 ? -0.25f : 0.0f);
        textPaint.setTextSize(this.textSize);
        // Letter spacing is only set when the style defined it, so an existing spacing on the
        // paint is kept otherwise.
        if (this.hasLetterSpacing) {
            textPaint.setLetterSpacing(this.letterSpacing);
        }
    }
}

/*
 * Abstract base whose single untyped field, state, is set by whichever constructor ran and read
 * back by casting in the methods that need it. It holds a name-to-values map for appendValue and
 * appendValues, and a list of recorded entries for searchSourceInfo, recordEntry and addIfEquals.
 * It can instead hold an annotations object for getAnnotations, an operation for
 * isVisibilityEquivalent, or a wrapped colour state for drawWithAlpha. Stateless typeface helpers
 * read a Typeface's native handle by reflection, build a Typeface from a stream or resource
 * through a file deleted afterwards, fall back to a given typeface and choose the font nearest a
 * requested weight and slant.
 */
package app.ui.dispatch;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Typeface;
import android.util.Log;
import android.view.View;

import androidx.fragment.app.z1_2;

import app.compose.runtime.k2_2;
import app.compose.runtime.m1_2;

import java.io.File;
import java.io.InputStream;
import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import r2.r0_2;

import v.u1_2;

import kotlinx.coroutines.CoroutineScope;

import coroutines2.b1_2;
import kotlin.jvm.internal.Intrinsics;

/**
 * Library code moved out of TypefaceCompatBase, verbatim (NOTES item 14): R8 merged kotlin-reflect's
 * AnnotatedImpl, androidx.core's TypefaceCompat bases, Compose's source-information walker, FragmentStateManager's
 * visibility check and Compose ripple drawing into the app's lifecycle-bound callback base. No project file builds
 * these kinds (app/compose/TypefaceResourceLoader, the only caller of the int constructor, is library code too);
 * the library runs its own classes. Kept out of the build.
 */
abstract class TypefaceCompatBaseLibraryCopies implements b1_2, lk.a_2, wh.o_2 {

    /**
     * Each method casts this to the type it expects, so it only works on an instance built by the
     * matching constructor: appendValue needs the map from the int constructor's default case,
     * recordEntry the ArrayList of kind 7. Any other instance fails the cast.
     */
    protected Object state;

    // Kind 1 reports a null return value, any other kind a null constructor argument.
    public static void createNotNullException(int kind) {
        // Kind 1 builds "@NotNull method …AnnotatedImpl.getAnnotations must not return null" and
        // throws IllegalStateException; any other kind builds "Argument for @NotNull parameter
        // 'annotations' of …AnnotatedImpl.<init> must not be null" and throws
        // IllegalArgumentException, so this method never returns normally.
        String template = kind != 1 ? "Argument for @NotNull parameter '%s' of %s.%s must not be null" : "@NotNull method %s.%s must not return null";
        Object[] args = new Object[kind != 1 ? 3 : 2];
        if (kind != 1) {
            args[0] = "annotations";
        } else {
            args[0] = "kotlin/reflect/jvm/internal/impl/descriptors/annotations/AnnotatedImpl";
        }
        if (kind != 1) {
            args[1] = "kotlin/reflect/jvm/internal/impl/descriptors/annotations/AnnotatedImpl";
        } else {
            args[1] = "getAnnotations";
        }
        if (kind != 1) {
            args[2] = "<init>";
        }
        String format = String.format(template, args);
        if (kind != 1) {
            throw new IllegalArgumentException(format);
        }
        throw new IllegalStateException(format);
    }

    public static long getNativeInstance(Typeface typeface) {
        // A null typeface and a reflection failure both give 0, so 0 is the only value meaning no
        // handle was read.
        if (typeface == null) {
            return 0L;
        }
        try {
            Field declaredField = Typeface.class.getDeclaredField("native_instance");
            declaredField.setAccessible(true);
            return ((Number) declaredField.get(typeface)).longValue();
        } catch (NoSuchFieldException e) {
            Log.e("TypefaceCompatBaseImpl", "Could not retrieve font from family.", e);
            return 0L;
        } catch (IllegalAccessException e) {
            Log.e("TypefaceCompatBaseImpl", "Could not retrieve font from family.", e);
            return 0L;
        }
    }

    public void appendValue(String name, String value) {
        Intrinsics.checkNotNullParameter(name, "name");
        Intrinsics.checkNotNullParameter(value, "value");
        // The value is checked before the map is touched, so a rejected value leaves the map
        // unchanged; the name is checked only the first time it appears, when its list is created.
        // Duplicates are kept: appending "a" twice under "x" gives ["a", "a"].
        checkValue(value);
        List values = (List) ((Map) this.state).get(name);
        if (values == null) {
            values = new ArrayList<>();
            checkName(name);
            ((Map) this.state).put(name, values);
        }
        values.add(value);
    }

    public void appendValues(String name, List<String> list) {
        Intrinsics.checkNotNullParameter(name, "name");
        Intrinsics.checkNotNullParameter(list, "values");
        List values = (List) ((Map) this.state).get(name);
        if (values == null) {
            values = new ArrayList();
            checkName(name);
            ((Map) this.state).put(name, values);
        }
        // Every value is checked before any is added, so one failing element adds none of them,
        // though the list for name has already been stored by then.
        Iterator<String> it = list.iterator();
        while (it.hasNext()) {
            checkValue(it.next());
        }
        kotlin.collections.r_2.G(values, list);
    }

    /**
     * Depth-first search of walker.a. A walker with no child list records index and counts as a
     * hit. Children of type b1.a_2 match by equals against target, and m1_2 children are searched
     * recursively. Each level on the way back records one entry with index 0: with W holding X and
     * X holding target T, X records 0 and then W records 0.
     */
    public boolean searchSourceInfo(int index, m1_2 walker, Object target) {
        ArrayList children = walker.a;
        if (children == null) {
            recordEntry(index, walker, null);
            return true;
        }
        int size = children.size();
        for (int i = 0; i < size; i++) {
            Object child = children.get(i);
            if (child instanceof b1.a_2) {
                if (child.equals(target)) {
                    recordEntry(0, walker, child);
                    return true;
                }
            } else {
                if (!(child instanceof m1_2)) {
                    // Only these two child types are allowed; anything else stops the search with
                    // IllegalStateException.
                    throw new IllegalStateException(("Unexpected child source info " + child).toString());
                }
                if (searchSourceInfo(index, (m1_2) child, target)) {
                    recordEntry(0, walker, child);
                    return true;
                }
            }
        }
        return false;
    }

    /**
     * Needs the ArrayList from kind 7; the entry added carries only index.
     */
    public void recordEntry(int index, m1_2 sourceInfo, Object child) {
        ((ArrayList) this.state).add(new q1.b_2(index, null, null));
    }

    public Typeface createTypefaceWithFallback(Context context, List<androidx.core.provider.j_2> list, int style) {
        // Always throws; the message makes API 29 or newer a precondition for this path.
        throw new IllegalStateException("createFromFontInfoWithFallback must only be called on API 29+");
    }

    public abstract void applyToCanvas(c0.r_2 renderer);

    public abstract void applyToRenderer(c0.r_2 renderer, f0_2 scope);

    @Override
    public lk.h_2 getAnnotations() {
        lk.h_2 annotations = (lk.h_2) this.state;
        if (annotations != null) {
            return annotations;
        }
        // A null field throws IllegalStateException inside createNotNullException; the throw null
        // after it only satisfies the compiler.
        createNotNullException(1);
        throw null;
    }

    public abstract void applyMeasure(u1_2 itemState);

    public abstract void reset();

    public abstract Object getState();

    public abstract void applyResult(Object obj);

    public void addIfEquals(int index, Object value, m1_2 sourceInfo, Object other) {
        // Records an entry only when value equals the Composer's empty sentinel; any other value
        // records nothing.
        if (Intrinsics.areEqual(value, androidx.compose.runtime.Composer.Companion.getEmpty())) {
            recordEntry(index, sourceInfo, null);
        }
    }

    public void checkName(String name) {
        // Only rejects null; appendValue and appendValues pass every name through here.
        Intrinsics.checkNotNullParameter(name, "name");
    }

    public void checkValue(String value) {
        Intrinsics.checkNotNullParameter(value, "value");
    }

    public Typeface createFromStream(Context context, InputStream inputStream) {
        // Returns null when no file is obtained, when a.a_2.x returns false or when
        // Typeface.createFromFile throws a RuntimeException. Once a file exists, the finally block
        // deletes it on every path, success included.
        File file = a.a_2.P(context);
        if (file == null) {
            return null;
        }
        try {
            if (!a.a_2.x(file, inputStream)) {
                return null;
            }
            return Typeface.createFromFile(file.getPath());
        } catch (RuntimeException unused) {
            return null;
        } finally {
            file.delete();
        }
    }

    public Typeface createFromResource(Context context, Resources resources, int resId, String path, int style) {
        // Same file-based path as createFromStream, writing the resource resId instead of a
        // stream.
        File file = a.a_2.P(context);
        if (file == null) {
            return null;
        }
        try {
            if (!a.a_2.w(file, resources, resId)) {
                return null;
            }
            return Typeface.createFromFile(file.getPath());
        } catch (RuntimeException unused) {
            return null;
        } finally {
            file.delete();
        }
    }

    public Typeface applyPlatformFallback(Context context, Typeface typeface, int style) {
        Typeface result = null;
        try {
            result = androidx.core.graphics.m_2.a(this, context, typeface, style);
        } catch (RuntimeException unused) {
        }
        // A RuntimeException or a null result falls back to the given typeface, so null comes back
        // only when typeface itself was null.
        return result != null ? result : typeface;
    }

    public void drawWithAlpha(r0_2 layoutModifier, float radius, long color) {
        a2.c_2 drawScope = layoutModifier.i;
        ActionDispatcher actionDispatcher = (ActionDispatcher) this.state;
        // NaN stands for no radius given and derives a default from the draw size; any other
        // radius goes through layoutModifier.Q0 first.
        float targetRadius = Float.isNaN(radius) ? ScanProgress.defaultRadius(layoutModifier, true, drawScope.r()) : layoutModifier.Q0(radius);
        float alpha = ((Number) ((v.b_2) actionDispatcher.animatedAlpha).d()).floatValue();
        // With an animated alpha of 0 or below nothing is drawn; otherwise the colour takes that
        // alpha and is drawn within the draw scope's width and height.
        if (alpha > 0.0f) {
            long alphaColor = y1.u_2.b(color, alpha);
            float width = x1.d_2.d(drawScope.r());
            float height = x1.d_2.b(drawScope.r());
            a2.b_2 canvas = drawScope.z;
            long size = canvas.D();
            canvas.u().e();
            ((od.m_2) canvas.z).q(0.0f, 0.0f, width, height, 1);
            a2.g_2.u0(layoutModifier, alphaColor, targetRadius, 0L, 0.0f, 124);
            vj.j_2.o(canvas, size);
        }
    }

    // Picks the font closest to the requested weight, preferring a matching italic flag.
    public androidx.core.provider.j_2 findBestMatch(androidx.core.provider.j_2[] fonts, int style) {
        int targetWeight;
        int italicPenalty;
        // Bit 0 of style asks for weight 700 instead of 400, and bit 1 asks for italic.
        if ((style & 1) == 0) {
            targetWeight = 400;
        } else {
            targetWeight = 700;
        }
        boolean italic = (style & 2) != 0;
        androidx.core.provider.j_2 best = null;
        int bestScore = Integer.MAX_VALUE;
        for (androidx.core.provider.j_2 font : fonts) {
            if (font.d == italic) {
                italicPenalty = 0;
            } else {
                italicPenalty = 1;
            }
            // Weight distance is doubled, so the italic penalty of 1 only breaks ties between
            // equal distances. For style 1, font (700, italic) scores 1 and beats (600, upright)
            // at 200.
            int score = (Math.abs(font.c - targetWeight) * 2) + italicPenalty;
            // Strict comparison keeps the earlier font on equal scores; an empty array returns
            // null.
            if (best == null || bestScore > score) {
                best = font;
                bestScore = score;
            }
        }
        return best;
    }

    public boolean isVisibilityEquivalent() {
        int visibility;
        z1_2 operation = (z1_2) this.state;
        View view = operation.c.e0;
        if (view != null) {
            // A visible view with alpha 0 maps to 4, the same code as INVISIBLE; VISIBLE maps to
            // 2, GONE to 3, and no view to 0.
            if (view.getAlpha() == 0.0f && view.getVisibility() == 0) {
                visibility = 4;
            } else {
                int viewVisibility = view.getVisibility();
                if (viewVisibility == 0) {
                    visibility = 2;
                } else if (viewVisibility == 4) {
                    visibility = 4;
                } else if (viewVisibility == 8) {
                    visibility = 3;
                } else {
                    throw new IllegalArgumentException(a4.c_2.d(viewVisibility, "Unknown visibility "));
                }
            }
        } else {
            visibility = 0;
        }
        int finalState = operation.a;
        if (visibility != finalState) {
            // Different codes still count as equivalent unless one of them is 2: GONE (3) against
            // final 4 gives true, VISIBLE (2) against 3 gives false.
            return visibility != 2 && finalState != 2;
        }
        return true;
    }

    /**
     * Leaves state null, so getAnnotations on such an instance throws.
     */
    public TypefaceCompatBaseLibraryCopies() {
    }

    /**
     * Stores the operation that isVisibilityEquivalent compares against.
     */
    public TypefaceCompatBaseLibraryCopies(z1_2 operation) {
        Intrinsics.checkNotNullParameter(operation, "operation");
        this.state = operation;
    }

    public TypefaceCompatBaseLibraryCopies(lk.h_2 annotations) {
        // A null argument throws IllegalArgumentException from createNotNullException(0) before
        // state is set.
        if (annotations == null) {
            createNotNullException(0);
            throw null;
        }
        this.state = annotations;
    }

    public TypefaceCompatBaseLibraryCopies(k2_2 colorState) {
        // The wrapper built here is what drawWithAlpha reads its animated alpha from.
        this.state = new ActionDispatcher(colorState);
    }

    public TypefaceCompatBaseLibraryCopies(int kind) {
        switch (kind) {
            // Kind 7 gives the entry list used by recordEntry; the default case gives the map used
            // by appendValue and appendValues.
            case 7:
                this.state = new ArrayList();
                break;
            case 8:
                this.state = new kotlin.collections.l_2();
                break;
            case 9:
                this.state = b1.m_2.o(Boolean.FALSE);
                break;
            case 10:
                this.state = new wh.c_2();
                break;
            default:
                this.state = new ConcurrentHashMap();
                break;
        }
    }

    public abstract Typeface createFromFontFamily(Context context, k4.f_2 entry, Resources resources, int style);

    public abstract Typeface createFromFontInfo(Context context, androidx.core.provider.j_2[] fonts, int style);

}

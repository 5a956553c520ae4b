/*
 * Re-applies the chosen interface font across an activity's decor view tree on each global layout
 * pass, once bindingEnabled is set. onGlobalLayout times one walk of applyFontToViews. That walk
 * recurses through ViewGroups, takes each TextView's weight and italic flag from its current
 * typeface, and asks InterfaceFontManager.loadTypeface for a replacement. originalTypefaces
 * remembers what was applied, so unchanged views are skipped on later passes. The first exception
 * sets bindingFailed and makes every later pass a no-op; the owner cancels scope and removes the
 * listener when the activity is destroyed.
 */
package app.font;

import android.graphics.Typeface;
import android.os.Build;
import android.os.SystemClock;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.TextView;

import kotlinx.coroutines.Dispatchers;

import kotlinx.coroutines.CoroutineScope;

import java.util.WeakHashMap;

import kotlin.jvm.internal.Ref;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.coroutines.CoroutineScopeKt;
import kotlinx.coroutines.SupervisorKt;
import kotlinx.coroutines.CompletableJob;

public final class FontApplier implements ViewTreeObserver.OnGlobalLayoutListener {
    /**
     * Used on SDK levels before 28, where Typeface has no getWeight, to recognise medium (500) and
     * black (900) text by comparing typefaces.
     */
    public static final Typeface MEDIUM_TYPEFACE = Typeface.create("sans-serif-medium", 0);
    public static final Typeface BLACK_TYPEFACE = Typeface.create("sans-serif-black", 0);
    public final View view;
    public final FontSettings font;
    public final String pageName;
    public final CoroutineScope scope;
    /**
     * Maps each TextView to the typeface this class last set on it; weak keys let views that leave
     * the tree be collected without explicit removal.
     */
    public final WeakHashMap originalTypefaces;
    /**
     * Defaults to false, so layout passes are ignored until other code sets it.
     */
    public boolean bindingEnabled;
    public boolean bindingFailed = false;

    public FontApplier(View decorView, FontSettings font, String page) {
        this.view = decorView;
        this.font = font;
        this.pageName = page;
        this.originalTypefaces = new WeakHashMap();
        CompletableJob job = SupervisorKt.SupervisorJob(null);
        // Supervisor job on the immediate main dispatcher: a failing child does not cancel its
        // siblings, and onActivityDestroyed cancels the whole scope.
        this.scope = CoroutineScopeKt.CoroutineScope(job.plus(Dispatchers.getMain().getImmediate()));
    }

    @Override
    public final void onGlobalLayout() {
        String familyId = this.font.id;
        String page = this.pageName;
        if (!this.bindingEnabled || this.bindingFailed) {
            return;
        }
        long startedAt = SystemClock.uptimeMillis();
        Ref.IntRef changedCount = new Ref.IntRef();
        Ref.IntRef visibleTextViews = new Ref.IntRef();
        try {
            applyFontToViews(visibleTextViews, this, changedCount, this.view);
            int changedViews = changedCount.element;
            if (changedViews > 0) {
                int textViews = visibleTextViews.element;
                long costMs = SystemClock.uptimeMillis() - startedAt;
                timber.log.Timber.Forest.d("[InterfaceFont] native apply page=%s family=%s changed=%d visibleTextViews=%d costMs=%d", new Object[]{page, familyId, Integer.valueOf(changedViews), Integer.valueOf(textViews), Long.valueOf(costMs)});
            }
        } catch (Exception e) {
            // Set before logging so no later layout pass retries, e.g. after loadTypeface throws
            // for a missing font resource.
            this.bindingFailed = true;
            timber.log.Timber.Forest.e(e, "[InterfaceFont] native binding failed page=%s family=%s; stop retrying", new Object[]{page, familyId});
        }
    }

    /**
     * Applies the selected font to views, preserving bold styling
     * based on the original typeface's weight and style.
     */
    public static final void applyFontToViews(Ref.IntRef visibleTextViews, FontApplier binding, Ref.IntRef changedCount, View view) {
        // Returning here skips the whole subtree as well; INVISIBLE views are still processed and
        // counted.
        if (view.getVisibility() == View.GONE) return;
        if (view.getClass().getSimpleName().equals("SubtitleView")) return;
        if (view instanceof TextView) {
            visibleTextViews.element = visibleTextViews.element + 1;
            TextView textView = (TextView) view;
            Typeface tf = textView.getTypeface();
            WeakHashMap applied = binding.originalTypefaces;
            // If the view still holds the typeface applied last time, nothing changed since the
            // previous pass; a different one means other code reset it, and the weight is derived
            // afresh from it.
            if (applied.containsKey(view)) {
                Typeface previous = (Typeface) applied.get(view);
                if (Intrinsics.areEqual(tf, previous)) return;
            }
            if (!Intrinsics.areEqual(tf, Typeface.MONOSPACE)) {
                int targetWeight;
                // From SDK 28 the weight is read directly (null counts as 400); earlier, the
                // medium and black instances map to 500 and 900, a bold typeface to 700 and
                // anything else to 400.
                if (Build.VERSION.SDK_INT >= 28) {
                    targetWeight = tf != null ? tf.getWeight() : 400;
                } else if (Intrinsics.areEqual(tf, MEDIUM_TYPEFACE)) {
                    targetWeight = 500;
                } else if (Intrinsics.areEqual(tf, BLACK_TYPEFACE)) {
                    targetWeight = 900;
                } else {
                    targetWeight = (tf == null || !tf.isBold()) ? 400 : 700;
                }
                Typeface newFont = InterfaceFontManager.INSTANCE.loadTypeface(
                        textView.getContext(),
                        binding.font,
                        targetWeight,
                        tf != null && tf.isItalic()
                );
                // Null comes back for the default font, so such views keep their typeface and are
                // not recorded.
                if (newFont != null) {
                    textView.setTypeface(newFont);
                    applied.put(view, newFont);
                    changedCount.element = changedCount.element + 1;
                }
            }
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            int childCount = group.getChildCount();
            for (int i = 0; i < childCount; i++) {
                View child = group.getChildAt(i);
                Intrinsics.checkNotNullExpressionValue(child, "getChildAt(...)");
                applyFontToViews(visibleTextViews, binding, changedCount, child);
            }
        }
    }
}

package app.font;

import android.graphics.Typeface;
import android.os.Build;
import android.os.SystemClock;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.TextView;

import cn.q_2;

import coroutine.context.i_2;

import java.util.WeakHashMap;

import vj.b0_2;
import kotlin.jvm.internal.Intrinsics;
import wm.g0_2;
import wm.i0_2;
import wm.k2_2;

/**
 * Layout listener that re-fonts every visible TextView under one decor view on each global layout
 * pass. It remembers the typeface it set on each view.
 */
public final class FontApplier implements ViewTreeObserver.OnGlobalLayoutListener {
    public static final Typeface MEDIUM_TYPEFACE = Typeface.create("sans-serif-medium", 0);
    public static final Typeface BLACK_TYPEFACE = Typeface.create("sans-serif-black", 0);
    public final View view;
    public final FontSettings font;
    public final String pageName;
    public final cn.e_2 scope;
    /**
     * Maps each TextView to the typeface this applier last set on it. Weak keys let detached views
     * be collected without explicit cleanup.
     */
    public final WeakHashMap originalTypefaces;
    public boolean bindingEnabled;
    public boolean bindingFailed = false;

    public FontApplier(View decorView, FontSettings font, String page) {
        this.view = decorView;
        this.font = font;
        this.pageName = page;
        this.originalTypefaces = new WeakHashMap();
        k2_2 job = i0_2.d();
        this.scope = g0_2.a(i_2.c(job, q_2.a.D));
    }

    @Override
    public final void onGlobalLayout() {
        String familyId = this.font.id;
        String page = this.pageName;
        // Once any pass throws, bindingFailed stays true and every later layout returns here, so a
        // single failure ends all retries for this page.
        if (!this.bindingEnabled || this.bindingFailed) {
            return;
        }
        long startedAt = SystemClock.uptimeMillis();
        b0_2 changedCount = new b0_2(0);
        b0_2 visibleTextViews = new b0_2(0);
        try {
            applyFontToViews(visibleTextViews, this, changedCount, this.view);
            int changedViews = changedCount.i;
            // Logs only when a view actually changed, so layouts where nothing changed write
            // nothing.
            if (changedViews > 0) {
                int textViews = visibleTextViews.i;
                long costMs = SystemClock.uptimeMillis() - startedAt;
                qw.c_2.a.b("[InterfaceFont] native apply page=%s family=%s changed=%d visibleTextViews=%d costMs=%d", new Object[]{page, familyId, Integer.valueOf(changedViews), Integer.valueOf(textViews), Long.valueOf(costMs)});
            }
        } catch (Exception e) {
            this.bindingFailed = true;
            qw.c_2.a.e(e, "[InterfaceFont] native binding failed page=%s family=%s; stop retrying", new Object[]{page, familyId});
        }
    }

    /**
     * Applies the selected font to views, preserving bold styling
     * based on the original typeface's weight and style.
     */
    public static final void applyFontToViews(b0_2 visibleTextViews, FontApplier binding, b0_2 changedCount, View view) {
        // 8 is View.GONE, so a gone view and its whole subtree are skipped. Invisible views are
        // still processed.
        if (view.getVisibility() == 8) return;
        // Matches by simple class name only, so any class with this name keeps its own font, and
        // so do all of its children.
        if (view.getClass().getSimpleName().equals("SubtitleView")) return;
        if (view instanceof TextView) {
            visibleTextViews.i = visibleTextViews.i + 1;
            TextView textView = (TextView) view;
            Typeface tf = textView.getTypeface();
            WeakHashMap applied = binding.originalTypefaces;
            // If the view still holds the typeface set here, nothing is reloaded or reset, and no
            // extra layout is triggered. If something replaced it since, the font is applied
            // again.
            if (applied.containsKey(view)) {
                Typeface previous = (Typeface) applied.get(view);
                if (Intrinsics.areEqual(tf, previous)) return;
            }
            // Monospace text keeps its typeface.
            if (!Intrinsics.areEqual(tf, Typeface.MONOSPACE)) {
                int targetWeight;
                // API 28+ reports a numeric weight. Older releases fall back to identity checks
                // against the medium and black system faces, then the bold flag; for example, a
                // bold face maps to 700.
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
                // A null result, which loadTypeface returns for the default font, leaves the view
                // untouched and uncounted.
                if (newFont != null) {
                    textView.setTypeface(newFont);
                    applied.put(view, newFont);
                    changedCount.i = changedCount.i + 1;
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

/*
 * Installs composable content as an activity's view. It checks the first child of the window's
 * content view: an existing ComposeView only receives the new content. Otherwise a fresh
 * ComposeView is created, and the decor view gets owner references from the activity wherever none
 * are set. The new view is then attached with wrap-content size.
 */
package app.ui;

import android.view.View;
import android.view.ViewGroup;

import androidx.activity.p_2;
import androidx.compose.ui.platform.ComposeView;
import androidx.lifecycle.x0_2;

import annotations3.ComposableContent;

import kotlin.jvm.functions.Function2;
import app.savedstate.SavedStateOwners;

public abstract class ComposeActivitySupport {
    /**
     * -2 is ViewGroup.LayoutParams.WRAP_CONTENT for both width and height.
     */
    public static final ViewGroup.LayoutParams wrapContentParams = new ViewGroup.LayoutParams(-2, -2);

    public static void setComposeContent(p_2 activity, ComposableContent composableContent) {
        View childAt = ((ViewGroup) activity.getWindow().getDecorView().findViewById(android.R.id.content)).getChildAt(0);
        ComposeView composeView;
        if (childAt instanceof ComposeView) {
            composeView = (ComposeView) childAt;
        } else {
            // An empty content view or a child of another type both lead to creating a new
            // ComposeView.
            composeView = null;
        }
        if (composeView != null) {
            composeView.setParentCompositionContext(null);
            composeView.setContent((Function2) composableContent);
            return;
        }
        ComposeView composeView2 = new ComposeView(activity, null, 6);
        composeView2.setParentCompositionContext(null);
        composeView2.setContent((Function2) composableContent);
        View decorView = activity.getWindow().getDecorView();
        // Each owner is set only when absent, so owners already attached to the decor view are
        // kept.
        if (x0_2.e(decorView) == null) {
            x0_2.m(decorView, activity);
        }
        if (x0_2.f(decorView) == null) {
            x0_2.n(decorView, activity);
        }
        if (SavedStateOwners.find(decorView) == null) {
            SavedStateOwners.set(decorView, activity);
        }
        activity.setContentView(composeView2, wrapContentParams);
    }
}

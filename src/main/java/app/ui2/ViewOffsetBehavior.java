/*
 * CoordinatorLayout behavior that first positions the child through layoutChild, then keeps one
 * q_2 helper, created on the first layout. The helper records the view's top and left in z and A,
 * and the view is shifted by its distance from those values. It always reports the child as laid
 * out.
 */
package app.ui2;

import android.view.View;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.view.w1_2;

import behavior.LayoutBehavior;

import com.google.android.material.datepicker.q_2;

import java.util.WeakHashMap;

public abstract class ViewOffsetBehavior extends LayoutBehavior {
    public q_2 offsetHelper;

    @Override
    public boolean onLayoutChild(CoordinatorLayout parent, View child, int layoutDirection) {
        layoutChild(parent, child, layoutDirection);
        // The helper keeps the view it was made with; later passes read helper.i, not child.
        if (this.offsetHelper == null) {
            this.offsetHelper = new q_2(child);
        }
        q_2 helper = this.offsetHelper;
        View view = helper.i;
        helper.z = view.getTop();
        helper.A = view.getLeft();
        q_2 helper2 = this.offsetHelper;
        View view2 = helper2.i;
        // Move the view back to its recorded layout position
        int verticalOffset = 0 - (view2.getTop() - helper2.z);
        WeakHashMap viewMap = w1_2.a;
        view2.offsetTopAndBottom(verticalOffset);
        view2.offsetLeftAndRight(0 - (view2.getLeft() - helper2.A));
        return true;
    }

    public void layoutChild(CoordinatorLayout parent, View child, int layoutDirection) {
        parent.q(child, layoutDirection);
    }
}

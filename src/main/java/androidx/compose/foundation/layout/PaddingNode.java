/*
 * Lays out one child inside padding: each of the four padding floats becomes an int through the
 * scope, the child is measured under constraints offset by the negated totals, and the reported
 * size adds the padding back to the placeable's i and A values, clamped to the incoming
 * constraints.
 */
package androidx.compose.foundation.layout;

import androidx.compose.ui.layout.b1_2;
import androidx.compose.ui.layout.d1_2;
import androidx.compose.ui.layout.d2_2;
import androidx.compose.ui.layout.f1_2;
import constraints.Constraints;
import kotlin.collections.y_2;
import modifier.ModifierNode;
import node.MeasuringNode;
import screen.Dispatch;

public final class PaddingNode extends ModifierNode implements MeasuringNode {
   public float start;
   public float top;
   public float end;
   public float bottom;
   public boolean R;

   @Override
   public final d1_2 measure(f1_2 scope, b1_2 measurable, long packedConstraints) {
      int startPx = scope.b1(this.start);
      int endPx = scope.b1(this.end);
      int topPx = scope.b1(this.top);
      int bottomPx = scope.b1(this.bottom);
      int horizontal = startPx + endPx;
      int vertical = topPx + bottomPx;
      // For start 4 and end 6 the horizontal total is 10, so the child's constraints are offset by
      // -10 horizontally; top and bottom work the same way vertically.
      d2_2 placeable = measurable.R(Constraints.offset(-horizontal, -vertical, packedConstraints));
      int width = Constraints.constrainWidth(placeable.i + horizontal, packedConstraints);
      int height = Constraints.constrainHeight(placeable.A + vertical, packedConstraints);
      // Placement is handed to a Dispatch with selector 1 that captures this node and the measured
      // child.
      return scope.y0(width, height, y_2.i, new Dispatch(1, this, placeable));
   }
}

/*
 * Measures a single child at a fraction N of the incoming maximum size, in the dimensions that M
 * allows. M equal to Vertical leaves the width bounds unchanged, and Horizontal leaves the height
 * bounds unchanged. The fixed size is clamped into the incoming range. The layout then takes the
 * child's measured size and places it through an m_2 callback.
 */
package androidx.compose.foundation.layout;

import androidx.compose.ui.layout.MeasureResult;
import androidx.compose.ui.layout.MeasureScope;
import androidx.compose.ui.layout.Measurable;
import androidx.compose.ui.layout.Placeable;

public final class p0_2 extends r1.u_2 implements r2.d0_2 {
    public m0_2 M;
    public float N;

    @Override
    public final MeasureResult c(MeasureScope measure, Measurable parentData, long constraints) {
        // The width is fixed only when the constraint check passes and M is not Vertical;
        // otherwise the incoming bounds are passed on as they are.
        boolean hasBoundedWidth = s3.a_2.d(constraints) && M != m0_2.Vertical;
        int minWidth;
        int maxWidth;
        if (hasBoundedWidth) {
            // Fraction of the max width, kept within the incoming width bounds
            int width = Math.round(s3.a_2.h(constraints) * N);
            int lowerWidth = s3.a_2.j(constraints);
            int upperWidth = s3.a_2.h(constraints);
            // With an upper width of 400 and N of 0.25, the width is 100, and a lower width of 150
            // raises it to 150. The lower bound is applied first, so the upper bound wins if the
            // two conflict.
            if (width < lowerWidth) {
                width = lowerWidth;
            }
            if (width > upperWidth) {
                width = upperWidth;
            }
            minWidth = width;
            maxWidth = width;
        } else {
            minWidth = s3.a_2.j(constraints);
            maxWidth = s3.a_2.h(constraints);
        }
        // The same rule holds for height, except that M equal to Horizontal is the value that
        // leaves it unchanged.
        boolean hasBoundedHeight = s3.a_2.c(constraints) && M != m0_2.Horizontal;
        int minHeight;
        int maxHeight;
        if (hasBoundedHeight) {
            // Fraction of the max height, kept within the incoming height bounds
            int height = Math.round(s3.a_2.g(constraints) * N);
            int lowerHeight = s3.a_2.i(constraints);
            int upperHeight = s3.a_2.g(constraints);
            if (height < lowerHeight) {
                height = lowerHeight;
            }
            if (height > upperHeight) {
                height = upperHeight;
            }
            minHeight = height;
            maxHeight = height;
        } else {
            minHeight = s3.a_2.i(constraints);
            maxHeight = s3.a_2.g(constraints);
        }
        long constraintValue = s3.b_2.a(minWidth, maxWidth, minHeight, maxHeight);
        // The layout reports the child's measured size, which can differ from the computed width
        // and height if the child does not follow them.
        Placeable placeable = parentData.P(constraintValue);
        int width = placeable.i;
        int height = placeable.z;
        m_2 function1 = new m_2(1, placeable);
        return measure.u1(width, height, kotlin.collections.x_2.i, function1);
    }
}

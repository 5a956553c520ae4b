/*
 * Image view that scales its drawable to cover the view and slides the crop so a focal point,
 * given in percent of the image on each axis, lands near the view's centre. The matrix is computed
 * lazily in onDraw, only while layoutDirty is set. Size changes, focal point changes and drawables
 * with a new intrinsic size set that flag. When no valid matrix can be built, the view falls back
 * to CENTER_CROP.
 */
package app.detail;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.widget.ImageView;

import androidx.appcompat.widget.AppCompatImageView;
import kotlin.jvm.internal.Intrinsics;

public final class FocalPointImageView extends AppCompatImageView {
    /**
     * Percent positions, 0 to 100 once set through the setters; both start at 0.
     */
    public int focalX;
    public int focalY;
    public Matrix focalMatrix;
    public boolean layoutDirty;
    public int intrinsicWidth;
    public int intrinsicHeight;

    public final int getFocalPointX() {
        return this.focalX;
    }

    public final int getFocalPointY() {
        return this.focalY;
    }

    @Override
    public final void onDraw(Canvas canvas) {
        Intrinsics.checkNotNullParameter(canvas, "canvas");
        if (getDrawable() == null) {
            super.onDraw(canvas);
            return;
        }
        if (this.layoutDirty) {
            float translateY = 0.0f;
            Drawable drawable = getDrawable();
            Matrix matrix = null;
            if (drawable != null) {
                float drawableWidth = drawable.getIntrinsicWidth();
                float drawableHeight = drawable.getIntrinsicHeight();
                float width = getWidth();
                float height = getHeight();
                // Drawables with no intrinsic size, such as those reporting -1, and a view not yet
                // measured produce no matrix.
                if (drawableWidth > 0.0f && drawableHeight > 0.0f && width > 0.0f && height > 0.0f) {
                    float drawableRatio = drawableWidth / drawableHeight;
                    float viewRatio = width / height;
                    // The scale covers the view. A drawable wider than the view is fitted by
                    // height and overflows horizontally; otherwise it is fitted by width. For a
                    // 1920x1080 drawable in a 960x800 view, scale is 800/1080 = 0.741, giving
                    // 1422x800.
                    float scale = drawableRatio > viewRatio ? height / drawableHeight : width / drawableWidth;
                    if (scale > 0.0f && !Float.isNaN(scale) && !Float.isInfinite(scale)) {
                        float scaledWidth = drawableWidth * scale;
                        float scaledHeight = drawableHeight * scale;
                        float focusX = this.focalX / 100.0f;
                        float focusY = this.focalY / 100.0f;
                        // Puts the focal point at the view's centre. With focalX 50, translateX =
                        // 480 - 0.5*1422 = -231, and minX = 960 - 1422 = -462.
                        float translateX = (width / 2.0f) - (focusX * scaledWidth);
                        float centeredY = (height / 2.0f) - (focusY * scaledHeight);
                        float minX = width - scaledWidth;
                        // When the scaled image fits an axis, it is centred there and the focal
                        // point is ignored. In the example the scaled height is exactly 800, so
                        // translateY is 0.
                        if (scaledWidth <= width) {
                            translateX = minX / 2.0f;
                        } else {
                            int focalPointX = this.focalX;
                            float maxX = 0.0f;
                            // Near an edge, the lower bound becomes 80% of the overflow (below 10)
                            // or the upper bound becomes 20% of it (above 90). In the example that
                            // is -622 instead of -778, or -156 instead of 0.
                            if (focalPointX < 10) {
                                minX *= 0.8f;
                            } else if (focalPointX > 90) {
                                maxX = minX * 0.2f;
                            }
                            translateX = a.a_2.m(translateX, minX, maxX);
                        }
                        float minY = height - scaledHeight;
                        if (scaledHeight <= height) {
                            translateY = minY / 2.0f;
                        } else {
                            int focalPointY = this.focalY;
                            float maxY = 0.0f;
                            if (focalPointY < 10) {
                                minY *= 0.8f;
                            } else if (focalPointY > 90) {
                                maxY = minY * 0.2f;
                            }
                            translateY = a.a_2.m(centeredY, minY, maxY);
                        }
                        matrix = new Matrix();
                        matrix.setScale(scale, scale);
                        matrix.postTranslate(translateX, translateY);
                    }
                }
            }
            // The matrix is cached and the flag cleared only on success; otherwise the flag stays
            // set, so the next draw computes again.
            if (matrix != null) {
                this.focalMatrix = matrix;
                this.layoutDirty = false;
                if (getScaleType() != ImageView.ScaleType.MATRIX) {
                    setScaleType(ImageView.ScaleType.MATRIX);
                }
            } else if (getScaleType() != ImageView.ScaleType.CENTER_CROP) {
                setScaleType(ImageView.ScaleType.CENTER_CROP);
            }
        }
        // The cached matrix is applied on every draw in MATRIX mode, including draws that skip the
        // computation.
        if (getScaleType() == ImageView.ScaleType.MATRIX) {
            setImageMatrix(this.focalMatrix);
        }
        super.onDraw(canvas);
    }

    @Override
    public final void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        // A layout pass with an unchanged size keeps the cached matrix.
        if (w == oldw && h == oldh) {
            return;
        }
        this.layoutDirty = true;
    }

    public final void setFocalPointX(int x) {
        // Each change invalidates the view, so the new crop is drawn at once.
        if (this.focalX != x) {
            this.focalX = a.a_2.n(x, 0, 100);
            this.layoutDirty = true;
            invalidate();
        }
    }

    public final void setFocalPointY(int y) {
        if (this.focalY != y) {
            this.focalY = a.a_2.n(y, 0, 100);
            this.layoutDirty = true;
            invalidate();
        }
    }

    @Override
    public void setImageDrawable(@nv.s_2 Drawable drawable) {
        super.setImageDrawable(drawable);
        int intrinsicWidth = drawable != null ? drawable.getIntrinsicWidth() : 0;
        int intrinsicHeight = drawable != null ? drawable.getIntrinsicHeight() : 0;
        // Only a change of intrinsic size marks the layout dirty. A new drawable with the same
        // dimensions reuses the cached matrix, and clearing the drawable records 0x0.
        if (intrinsicWidth != this.intrinsicWidth || intrinsicHeight != this.intrinsicHeight) {
            this.intrinsicWidth = intrinsicWidth;
            this.intrinsicHeight = intrinsicHeight;
            this.layoutDirty = true;
        }
    }

    public FocalPointImageView(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
    }
}

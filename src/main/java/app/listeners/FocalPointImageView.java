package app.listeners;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatImageView;
import kotlin.ranges.RangesKt;

/**
 * FocalPointImageView
 *
 * A custom ImageView that allows setting a focal point for the image.
 * The image is scaled to fill the view (CENTER_CROP behavior) and then
 * translated so that the specified focal point is at the center of the view.
 *
 * Focal point is specified as percentage coordinates (0-100) where:
 * - (0, 0) is top-left,
 * - (50, 50) is center,
 * - (100, 100) is bottom-right
 */
public final class FocalPointImageView extends AppCompatImageView {

    private int focalX;
    private int focalY;
    private boolean matrixDirty;
    private Matrix imageMatrix;
    private int intrinsicWidth;
    private int intrinsicHeight;

    public FocalPointImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public final int getFocalPointX() {
        return focalX;
    }

    public final int getFocalPointY() {
        return focalY;
    }

    public final void setFocalPointX(int x) {
        if (focalX != x) {
            // Any change marks the matrix for rebuild on the next draw. Setting the same value
            // again causes no redraw.
            focalX = RangesKt.coerceIn(x, 0, 100);
            matrixDirty = true;
            invalidate();
        }
    }

    public final void setFocalPointY(int y) {
        if (focalY != y) {
            focalY = RangesKt.coerceIn(y, 0, 100);
            matrixDirty = true;
            invalidate();
        }
    }

    @Override
    public void setImageDrawable(Drawable drawable) {
        super.setImageDrawable(drawable);

        // Update intrinsic dimensions tracking
        int newIntrinsicWidth = drawable != null ? drawable.getIntrinsicWidth() : 0;
        int newIntrinsicHeight = drawable != null ? drawable.getIntrinsicHeight() : 0;

        // Only a change in intrinsic size dirties the matrix, since the matrix depends on nothing
        // else from the drawable. A new drawable of the same size reuses the cached matrix.
        if (newIntrinsicWidth != intrinsicWidth || newIntrinsicHeight != intrinsicHeight) {
            intrinsicWidth = newIntrinsicWidth;
            intrinsicHeight = newIntrinsicHeight;
            matrixDirty = true;
        }
    }

    @Override
    public final void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        if (w != oldw || h != oldh) {
            matrixDirty = true;
        }
    }

    @Override
    public final void onDraw(Canvas canvas) {
        // Recalculate matrix if dirty and we have a valid drawable and size
        // Check for valid drawable
        if (getDrawable() == null) {
            // Without a drawable nothing is computed and the dirty flag is kept for later.
            super.onDraw(canvas);
            return;
        }

        if (matrixDirty) {
            // A null matrix makes the view fall back to CENTER_CROP
            Matrix matrix = null;
            Drawable drawable = getDrawable();
            if (drawable != null) {
                float drawableWidth = drawable.getIntrinsicWidth();
                float drawableHeight = drawable.getIntrinsicHeight();
                float viewWidth = (float) getWidth();
                float viewHeight = (float) getHeight();

                // Intrinsic sizes of 0 or below (drawables without one report -1), or a view not
                // yet laid out, give no matrix. matrixDirty then stays set, so every draw retries.
                boolean validValues = drawableWidth > 0 && drawableHeight > 0 &&
                        viewWidth > 0 && viewHeight > 0;

                if (validValues) {
                    float scale;
                    // Calculate scale for CENTER_CROP
                    float drawableAspect = drawableWidth / drawableHeight;
                    float viewAspect = viewWidth / viewHeight;

                    // The axis with the smaller ratio sets the scale so the other axis overflows.
                    // Example: a 2000x1000 image in a 1000x1000 view has aspect 2 > 1, so scale =
                    // 1000/1000 = 1, giving 2000x1000 that overflows horizontally.
                    if (drawableAspect > viewAspect) {
                        scale = viewHeight / drawableHeight;
                    } else {
                        scale = viewWidth / drawableWidth;
                    }

                    // Final safety check for scale
                    if (scale > 0 && !Float.isNaN(scale) && !Float.isInfinite(scale)) {
                        float scaledWidth = drawableWidth * scale;
                        float scaledHeight = drawableHeight * scale;

                        // Calculate translation
                        float targetX = viewWidth / 2f;
                        float targetY = viewHeight / 2f;

                        float fX = (float) focalX / 100f;
                        float fY = (float) focalY / 100f;

                        // This offset puts the focal point at the view centre. In the example
                        // above, focalX 75 gives 500 - 0.75*2000 = -1000.
                        float offsetX = targetX - (fX * scaledWidth);
                        float offsetY = targetY - (fY * scaledHeight);

                        // Clamp
                        float dx;
                        // An axis that does not overflow is centred and ignores the focal point.
                        if (scaledWidth <= viewWidth) {
                            dx = (viewWidth - scaledWidth) / 2f;
                        } else {
                            float maxDx = 0f;
                            // Translation runs from 0 (left edge shown) to viewWidth - scaledWidth
                            // (right edge shown), -1000 in the example. This keeps empty space
                            // from appearing at either side.
                            float minDx = viewWidth - scaledWidth;
                            if (focalX < 10) {
                                minDx *= 0.8f;
                            } else if (focalX > 90) {
                                offsetX = minDx;
                            }
                            dx = RangesKt.coerceIn(offsetX, minDx, maxDx);
                        }

                        float dy;
                        if (scaledHeight <= viewHeight) {
                            dy = (viewHeight - scaledHeight) / 2f;
                        } else {
                            float maxDy = 0f;
                            float minDy = viewHeight - scaledHeight;
                            if (focalY < 10) {
                                minDy *= 0.8f;
                            } else if (focalY > 90) {
                                offsetY = minDy;
                            }
                            dy = RangesKt.coerceIn(offsetY, minDy, maxDy);
                        }

                        matrix = new Matrix();
                        matrix.setScale(scale, scale);
                        // postTranslate applies after scaling, so dx and dy are in view pixels.
                        matrix.postTranslate(dx, dy);
                    }
                }
            }

            if (matrix != null) {
                // The matrix is cached and rebuilt only when dirty; later draws reapply the cached
                // one.
                imageMatrix = matrix;
                matrixDirty = false;

                // Set scale type once
                if (getScaleType() != ScaleType.MATRIX) {
                    setScaleType(ScaleType.MATRIX);
                }
            } else {
                // Fallback - set the scale type to center crop if matrix isn't valid.
                if (getScaleType() != ScaleType.CENTER_CROP) {
                    setScaleType(ScaleType.CENTER_CROP);
                }
            }
        }

        // Apply the matrix if we're using it (either from above or restored from previous draw)
        if (getScaleType() == ScaleType.MATRIX) {
            // The matrix is reapplied on every draw while the scale type is MATRIX.
            setImageMatrix(imageMatrix);
        }

        super.onDraw(canvas);
    }
}

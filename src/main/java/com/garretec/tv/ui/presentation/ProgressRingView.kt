/*
 * Draws a fixed-size circular progress indicator: a faint full ring with a solid arc over it that
 * sweeps clockwise from the top in proportion to a 0–100 value from setProgress, which triggers a
 * redraw.
 */
package com.garretec.tv.ui.presentation

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.RectF
import android.util.AttributeSet
import android.view.View
import kotlin.math.min

internal class ProgressRingView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null
) : View(context, attrs) {

    private val strokePaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        style = Paint.Style.STROKE
        strokeWidth = 3f * resources.displayMetrics.density
        strokeCap = Paint.Cap.ROUND
    }
    private val arcRect = RectF()
    private var progress = 0

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        // The view is always 32dp square and ignores the parent's measure specs; at density 2 this
        // is 64px.
        val size = (32 * resources.displayMetrics.density).toInt()
        setMeasuredDimension(size, size)
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        val sizePx = min(width, height).toFloat()
        val half = strokePaint.strokeWidth / 2
        // The arc is inset by half the stroke width so the stroke stays inside the view bounds
        // instead of being clipped at the edges.
        arcRect.set(half, half, sizePx - half, sizePx - half)

        // Background ring (white, semi-transparent)
        strokePaint.apply {
            color = Color.WHITE
            alpha = 77
        }
        canvas.drawArc(arcRect, 0f, 360f, false, strokePaint)

        // Progress arc (white)
        if (progress > 0) {
            strokePaint.apply {
                color = Color.WHITE
                alpha = 255
            }
            // -90 degrees starts the arc at 12 o'clock; a progress of 25 gives a 90-degree sweep.
            canvas.drawArc(arcRect, -90f, 360f * progress / 100f, false, strokePaint)
        }
    }

    fun setProgress(value: Int) {
        progress = value.coerceIn(0, 100)
        invalidate()
    }
}

/*
 * Draws a light beam that travels around a rounded-rectangle border. onSizeChanged measures an
 * inset rounded path, samples it into evenly spaced points and precomputes per-step tail colours.
 * onDraw then walks backwards from the head along those samples, drawing short line segments whose
 * alpha fades. The head position comes from progress, a 0..1 fraction of the path length, and
 * nothing draws until a positive size has been measured and animationEnabled is set. A repeating
 * ValueAnimator exists only while the view is attached to a window. The layered tails, the thin
 * glow line and the radial head glow all share beamPaint, tmpPosition and the sample arrays.
 */
package com.garretec.tv.ui.widget

import android.animation.ValueAnimator
import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Matrix
import android.graphics.Paint
import android.graphics.Path
import android.graphics.PathMeasure
import android.graphics.RadialGradient
import android.graphics.RectF
import android.graphics.Shader
import android.util.AttributeSet
import android.view.View
import android.view.animation.LinearInterpolator

import com.garretec.tv.R

import app.tv.layout.BeamUpdateListener

import kotlin.math.pow

class ScrapeBorderBeamView
@JvmOverloads
constructor(context: Context, attrs: AttributeSet? = null) : View(context, attrs) {
    private val density = resources.displayMetrics.density
    private val cornerRadius = resources.getDimension(R.dimen.corner_radius_card)
    private val edgeInset = 3f * density
    private val glowStrokeWidth = 2f * density
    private val beamWidth = 18f * density
    private val glowRadius = 14.299999f * density
    // Number of equal segments the beam path is split into; it stays 0 until onSizeChanged runs
    // with a positive size, which keeps onDraw a no-op.
    private var sampleCount = 0
    private var pathLength = 0f
    private var tailSteps = 0
    // Fraction of one lap, 0..1; onDraw multiplies it by pathLength to place each beam head.
    internal var progress = 0f
    // Replaced on every startAnimation call and set to null on detach.
    @JvmField var animator: ValueAnimator? = null
    // Butt caps keep consecutive tail segments from extending past their end points, so alpha does
    // not double up where segments meet.
    private val beamPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        style = Paint.Style.STROKE
        strokeCap = Paint.Cap.BUTT
    }
    private val trackPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        style = Paint.Style.STROKE
        strokeWidth = density
        color = Color.argb(36, 255, 255, 255)
    }
    private val glowPaint = Paint(Paint.ANTI_ALIAS_FLAG)
    private val shaderMatrix = Matrix()
    // Centred at the origin and moved to the head each frame through shaderMatrix, so one shader
    // serves every beam. It is near-opaque white at the centre, the gradient colour at 0.20 with
    // 55% alpha by a quarter of the radius, and transparent at the edge.
    private val glowShader = RadialGradient(
        0f,
        0f,
        glowRadius,
        intArrayOf(
            Color.argb(242, 255, 255, 255),
            withAlpha(gradientColorAt(0.20f), 0.55f),
            withAlpha(gradientColorAt(0.20f), 0f)
        ),
        floatArrayOf(0f, 0.25f, 1f),
        Shader.TileMode.CLAMP
    )
    private val clipPath = Path()
    private val trackPath = Path()
    private val rectBounds = RectF()
    // Interleaved x,y pairs for sampleCount + 1 points, so the last segment has an end point;
    // samplePosition reads both index and index + 1.
    private var samplePoints = FloatArray(0)
    private var segmentLength = 1f
    private var tailStepLength = 1f
    private var tailColors = IntArray(0)
    // 3 层长度等级（长/中/短）各自一组尾焰色条，按等级预算尾色避免每帧分配。
    private var beamColors = Array(3) { IntArray(0) }
    // Scratch output shared by samplePosition and PathMeasure.getPosTan; only the first two slots
    // are written.
    private val tmpPosition = FloatArray(4)
    // Beam b is offset by b times half a lap, and every beam after the first is drawn at 55%
    // alpha.
    @JvmField var beamCount = 1
    // Milliseconds per lap. It is read only when startAnimation builds a new animator, so a change
    // needs another startAnimation call to take effect.
    @JvmField var cycleDuration = 4_200L
    // Gates both drawing and the auto-start on attach; setting it does not by itself start or
    // cancel an animator.
    @JvmField var animationEnabled = false

    // Captures progress before cancelling the old animator and hands it to the new listener. When
    // not attached it only cancels, leaving the cancelled animator in the field;
    // onAttachedToWindow restarts it later if animationEnabled is set.
    fun startAnimation() {
        val p = progress
        animator?.cancel()
        if (!isAttachedToWindow) return
        animator = ValueAnimator.ofFloat(0f, 1f).apply {
            duration = cycleDuration
            repeatCount = ValueAnimator.INFINITE
            interpolator = LinearInterpolator()
            addUpdateListener(
                BeamUpdateListener(this@ScrapeBorderBeamView, p)
            )
            start()
        }
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        if (animationEnabled) startAnimation()
    }

    override fun onDetachedFromWindow() {
        // Cancelled before super so no further updates reach the detached view; the next attach
        // builds a fresh animator.
        animator?.cancel()
        animator = null
        super.onDetachedFromWindow()
    }

    override fun onDraw(canvas: Canvas) {
        // Skipped before the first valid onSizeChanged, because samplePosition divides by
        // segmentLength and indexes samplePoints.
        if (!animationEnabled || sampleCount == 0) return
        // static trace: dim 1dp rim
        canvas.drawPath(trackPath, trackPaint)

        val save = canvas.save()
        // Clips to the full-size rounded rect so the wide layers and the head glow stay inside the
        // corners.
        canvas.clipPath(clipPath)
        for (b in 0 until beamCount) {
            val alphaScale = if (b == 0) 1f else 0.55f
            val spanLength = pathLength
            // For example, progress 0.8 and beam 1 give (0.8 + 0.5) % 1 = 0.3 of pathLength.
            val light = ((progress + b * 0.5f) % 1f) * spanLength

            var seg = 0
            // Draws three layers from widest and dimmest to narrowest and brightest. Stroke width
            // is beamWidth × 2 × factor, e.g. 18dp × 2 × 0.62 ≈ 22.3dp for the middle layer, and
            // each layer uses its own precomputed tail colours.
            while (seg < 3) {
                val inset = beamSegments[seg].first
                beamPaint.strokeWidth = beamWidth * 2f * inset
                drawTail(canvas, light, beamColors[seg], alphaScale)
                seg++
            }
            // A thin 2dp line on top, drawn with the full-strength tail colours.
            beamPaint.strokeWidth = glowStrokeWidth
            drawTail(canvas, light, tailColors, alphaScale)

            samplePosition(light, tmpPosition)
            val headX = tmpPosition[0]
            val headY = tmpPosition[1]
            // Translates the radial gradient to the head so its centre sits on the drawn circle.
            shaderMatrix.setTranslate(headX, headY)
            glowShader.setLocalMatrix(shaderMatrix)
            glowPaint.shader = glowShader
            glowPaint.alpha = (255 * alphaScale).toInt()
            canvas.drawCircle(headX, headY, glowRadius, glowPaint)
        }
        canvas.restoreToCount(save)
    }

    // Rebuilds all geometry. The beam path is inset by edgeInset plus half the glow stroke, and
    // the track by edgeInset plus half its 1dp stroke. Both use a corner radius reduced by
    // edgeInset but never below 2dp.
    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        super.onSizeChanged(w, h, oldw, oldh)
        if (w <= 0 || h <= 0) return
        clipPath.reset()
        rectBounds.set(0f, 0f, w.toFloat(), h.toFloat())
        clipPath.addRoundRect(rectBounds, cornerRadius, cornerRadius, Path.Direction.CW)

        val beamInset = glowStrokeWidth / 2f + edgeInset
        val trackInset = trackPaint.strokeWidth / 2f + edgeInset
        trackPath.reset()
        rectBounds.set(trackInset, trackInset, w - trackInset, h - trackInset)
        trackPath.addRoundRect(
            rectBounds,
            (cornerRadius - edgeInset).coerceAtLeast(density * 2f), (cornerRadius - edgeInset).coerceAtLeast(density * 2f),
            Path.Direction.CW
        )

        val repaint = Path()
        rectBounds.set(beamInset, beamInset, w - beamInset, h - beamInset)
        val radius = (cornerRadius - edgeInset).coerceAtLeast(density * 2f)
        repaint.addRoundRect(rectBounds, radius, radius, Path.Direction.CW)

        val paintPath = repaint
        val measure = PathMeasure(paintPath, true)
        pathLength = measure.length
        // One sample per about 2dp of perimeter, with a minimum of 4. Example: a 2000px perimeter
        // at density 2 gives ceil(2000 / 4) = 500 samples of 4px each.
        sampleCount = kotlin.math.ceil(pathLength / (density * 2f)).toInt().coerceAtLeast(4)
        segmentLength = pathLength / sampleCount
        samplePoints = FloatArray((sampleCount + 1) * 2)
        for (i in 0..sampleCount) {
            // min() keeps float rounding from pushing the last distance past the end of the path.
            measure.getPosTan(kotlin.math.min(i * segmentLength, pathLength), tmpPosition, null)
            samplePoints[i * 2] = tmpPosition[0]
            samplePoints[i * 2 + 1] = tmpPosition[1]
        }

        // The tail covers 22% of the perimeter in steps of about 4dp, with at least 8 steps.
        // Continuing the example, 440px / 8px = 55 steps of 8px each.
        val tailLength = pathLength * 0.22f
        tailSteps = kotlin.math.ceil(tailLength / (density * 4f)).toInt().coerceAtLeast(8)
        tailStepLength = tailLength / tailSteps
        // Alpha falls as (1 - t)^1.8, so halfway (t = 0.5) gives about 0.29, while the colour
        // moves down the gradient with t.
        tailColors = IntArray(tailSteps) { step ->
            val t = step.toFloat() / tailSteps
            withAlpha(gradientColorAt(t), (1f - t).pow(1.8f))
        }
        // 每层预算尾色：alpha = 段亮度 × 尾衰减(1-i/N)^1.8
        beamColors = Array(3) { k ->
            IntArray(tailSteps) { i ->
                val t = i.toFloat() / tailSteps
                val segBrightness = beamSegments[k].second
                val alpha = (1f - t).pow(1.8f) * segBrightness * 1.0f
                // Layer colours start at gradient position 0.12, so the wide layers skip the
                // colour of the first stops.
                withAlpha(gradientColorAt(maxOf(t, 0.12f)), alpha)
            }
        }
    }

    // Draws tailSteps line segments walking backwards from head by tailStepLength each. Segment i
    // uses colors[i] with its alpha multiplied by alphaScale, and each segment's end becomes the
    // next one's start. colors must hold at least tailSteps entries, which holds for both
    // tailColors and beamColors as onSizeChanged builds them.
    private fun drawTail(canvas: Canvas, head: Float, colors: IntArray, alphaScale: Float) {
        samplePosition(head, tmpPosition)
        var startX = tmpPosition[0]
        var startY = tmpPosition[1]
        var i = 0
        while (i < tailSteps) {
            samplePosition(head - (i + 1) * tailStepLength, tmpPosition)
            val color = colors[i]
            val alpha = (Color.alpha(color) * alphaScale).toInt()
            // Fully faded segments are skipped, but the start point still advances.
            if (alpha > 0) {
                beamPaint.color = (color and 0x00FFFFFF) or (alpha shl 24)
                canvas.drawLine(startX, startY, tmpPosition[0], tmpPosition[1], beamPaint)
            }
            startX = tmpPosition[0]
            startY = tmpPosition[1]
            i++
        }
    }

    // Interpolates linearly between precomputed samples instead of querying PathMeasure on each
    // call. Distances wrap into [0, pathLength), so negative tail positions continue from the end
    // of the loop; e.g. -10 with pathLength 2000 becomes 1990.
    private fun samplePosition(distance: Float, out: FloatArray) {
        var wrapped = distance % pathLength
        if (wrapped < 0f) wrapped += pathLength
        val position = wrapped / segmentLength
        // Clamping to sampleCount - 1 keeps index + 1 inside samplePoints even when rounding puts
        // position at sampleCount.
        val index = kotlin.math.floor(position.toDouble()).toInt().coerceIn(0, sampleCount - 1)
        val fraction = position - index
        val startX = samplePoints[index * 2]
        val startY = samplePoints[index * 2 + 1]
        val endX = samplePoints[(index + 1) * 2]
        val endY = samplePoints[(index + 1) * 2 + 1]
        out[0] = startX + (endX - startX) * fraction
        out[1] = startY + (endY - startY) * fraction
    }

    companion object {
        // 每层：(描边宽度系数, 尾色亮度)
        val beamSegments: Array<Pair<Float, Float>> = arrayOf(
            Pair(1.0f, 0.10f),
            Pair(0.62f, 0.16f),
            Pair(0.32f, 0.24f)
        )

        /**
         * Stop positions pair one for one with gradientColors; gradientColorAt assumes five
         * entries in ascending order.
         */
        private val gradientPositions = floatArrayOf(0f, 0.06f, 0.25f, 0.60f, 1f)
        // 光束渐变色标：从白色头部过渡到蓝色尾部
        private val gradientColors = intArrayOf(-1, -4196097, -13052161, -12747777, -10859009)

        /**
         * Finds the first stop at or above amount and blends red, green and blue linearly from the
         * previous stop; the result is fully opaque. Amounts above 1 fall through to the last
         * colour. Example: 0.20 lies between 0.06 and 0.25, giving progress (0.20 − 0.06) / 0.19 ≈
         * 0.74 from the second stop to the third.
         */
        private fun gradientColorAt(amount: Float): Int {
            val stops = gradientColors
            var index = 1
            while (index <= 4) {
                val upper = gradientPositions[index]
                if (amount <= upper) {
                    val lower = gradientPositions[index - 1]
                    val progress = (amount - lower) / (upper - lower)
                    val start = stops[index - 1]
                    val end = stops[index]
                    return Color.rgb(
                        (Color.red(start) + (Color.red(end) - Color.red(start)) * progress).toInt(),
                        (Color.green(start) + (Color.green(end) - Color.green(start)) * progress).toInt(),
                        (Color.blue(start) + (Color.blue(end) - Color.blue(start)) * progress).toInt()
                    )
                }
                index++
            }
            return stops[4]
        }

        /**
         * Replaces the alpha byte after clamping alpha to 0..1; e.g. 0.55 gives 140.
         */
        private fun withAlpha(color: Int, alpha: Float): Int {
            val value = (alpha.coerceIn(0f, 1f) * 255).toInt()
            return (color and 0x00FFFFFF) or (value shl 24)
        }
    }
}

/*
 * Draws a 16:9 subtitle style preview. setSettings maps settings to render params through
 * SubtitleStyleMapper and invalidates. onDraw paints a rounded dark background. It then draws a
 * centered sample line with an optional box, an outline and a fill, but only once params exist.
 */
package com.garretec.tv.ui.player.subtitle

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.util.AttributeSet
import android.view.View
import com.garretec.tv.R
import app.subtitle.SubtitleStyleMapper
import app.nav.SubtitleAppearanceSettings
import app.nav.SubtitleRenderParams

class SubtitlePreviewView @JvmOverloads constructor(
    context: Context, 
    attrs: AttributeSet?
) : View(context, attrs) {
    
    val textPaint = Paint(Paint.ANTI_ALIAS_FLAG)
    val strokePaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        style = Paint.Style.STROKE
        strokeJoin = Paint.Join.ROUND
    }
    val backgroundPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        color = Color.rgb(32, 32, 32) // Dark preview background
    }
    val highlightPaint = Paint(Paint.ANTI_ALIAS_FLAG)
    var style: SubtitleRenderParams? = null

    init {
        isFocusable = false
    }

    fun setSettings(settings: SubtitleAppearanceSettings) {
        style = SubtitleStyleMapper.toRenderParams(settings)
        invalidate()
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        val width = MeasureSpec.getSize(widthMeasureSpec)
        // Height follows width and ignores the height spec: for example, a width of 1280 gives a
        // height of 720.
        val height = width * 9 / 16
        setMeasuredDimension(width, height)
    }

    override fun onDraw(canvas: Canvas) {
        val w = width.toFloat()
        val h = height.toFloat()
        
        // Background for preview
        canvas.drawRoundRect(0f, 0f, w, h, h * 0.04f, h * 0.04f, backgroundPaint)
        
        val s = style ?: return
        val bg = s.backgroundColor
        
        val text = context.getString(R.string.subtitle_settings_preview_text)
        // Text scales with view height. For example, a height of 720 and a fraction of 0.05 give
        // 36px text and a 4.32px outline.
        val textSize = h * s.textSizeFraction
        textPaint.textSize = textSize
        strokePaint.textSize = textSize
        strokePaint.strokeWidth = textSize * 0.12f
        
        val textWidth = textPaint.measureText(text)
        val x = (w - textWidth) / 2f
        val bottomY = h * (1f - s.bottomPaddingFraction)
        // Subtracting the descent puts the glyph bottoms on bottomY.
        val baseline = bottomY - textPaint.fontMetrics.descent
        
        // A fully transparent color skips the box. Otherwise the box spans from the ascent line to
        // bottomY, with 20% of the text size added on each side.
        if (Color.alpha(bg) != 0) {
            highlightPaint.color = bg
            val padding = textSize * 0.2f
            canvas.drawRect(
                x - padding, 
                baseline + textPaint.fontMetrics.ascent, 
                x + textWidth + padding, 
                bottomY, 
                highlightPaint
            )
        }
        
        // Draw edge
        strokePaint.color = s.edgeColor
        // The stroke is drawn first so the fill covers its inner half, leaving the edge color
        // around the glyphs.
        canvas.drawText(text, x, baseline, strokePaint)
        
        // Draw fill
        textPaint.color = s.foregroundColor
        canvas.drawText(text, x, baseline, textPaint)
    }
}

/*
 * Draws a fixed sample subtitle line over a dark rounded panel so appearance settings can be
 * previewed. setSettings converts the settings to render parameters and invalidates. onDraw then
 * sizes the text from the view height and paints, in order, the highlight box, the outline stroke
 * and the fill. The view's height is always derived from its width at 16:9.
 */
package com.garretec.tv.ui.player.subtitle

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.util.AttributeSet
import android.view.View
import com.garretec.tv.R
import net.CloseUtils
import app.nav.SubtitleAppearanceSettings
import app.nav.SubtitleRenderParams

class SubtitlePreviewView
  @JvmOverloads
  constructor(
    context: Context,
    attrs: AttributeSet?,
  ) : View(context, attrs) {
    private var settings: SubtitleRenderParams? = null

    private val textPaint = Paint(Paint.ANTI_ALIAS_FLAG)

    private val highlightPaint = Paint(Paint.ANTI_ALIAS_FLAG)

    private val outlinePaint =
      Paint(Paint.ANTI_ALIAS_FLAG).apply {
        style = Paint.Style.STROKE
        strokeJoin = Paint.Join.ROUND
      }

    private val backgroundPaint =
      Paint(Paint.ANTI_ALIAS_FLAG).apply {
        color = Color.rgb(32, 32, 32)
      }

    init {
      isFocusable = false
    }

    override fun onDraw(canvas: Canvas) {
      val viewWidth = width.toFloat()
      val viewHeight = height.toFloat()
      val cornerRadius = viewHeight * 0.04f
      canvas.drawRoundRect(0f, 0f, viewWidth, viewHeight, cornerRadius, cornerRadius, backgroundPaint)

      // Until setSettings has been called, only the empty panel is drawn.
      val params = settings ?: return

      val previewText = context.getString(R.string.subtitle_settings_preview_text)

      // Text size scales with view height: a 180 px tall view with fraction 0.05 gives 9 px text
      // and a 1.08 px outline stroke.
      val textSize = viewHeight * params.textSizeFraction
      textPaint.textSize = textSize
      outlinePaint.textSize = textSize
      outlinePaint.strokeWidth = textSize * 0.12f

      val textWidth = textPaint.measureText(previewText)
      val x = (viewWidth - textWidth) / 2f
      val bottom = viewHeight * (1f - params.bottomPaddingFraction)
      val fontMetrics = textPaint.fontMetrics
      // The baseline is raised by the descent so that descenders end exactly on the bottom padding
      // line.
      val y = bottom - fontMetrics.descent

      // A fully transparent background color skips the highlight box entirely.
      if (Color.alpha(params.backgroundColor) != 0) {
        highlightPaint.color = params.backgroundColor
        val halfHeight = textSize * 0.2f
        // The box runs from the top of the ascent down to the padding line, widened by 0.2 × text
        // size on each side.
        canvas.drawRect(x - halfHeight, fontMetrics.ascent + y, x + textWidth + halfHeight, bottom, highlightPaint)
      }

      // The stroke is drawn before the fill, so the fill covers the stroke's inner half and only
      // an outer edge stays visible.
      outlinePaint.color = params.edgeColor
      canvas.drawText(previewText, x, y, outlinePaint)

      textPaint.color = params.foregroundColor
      canvas.drawText(previewText, x, y, textPaint)
    }

    override fun onMeasure(
      widthMeasureSpec: Int,
      heightMeasureSpec: Int,
    ) {
      val width = MeasureSpec.getSize(widthMeasureSpec)
      // The height spec is ignored; a width of 640 gives a height of 360.
      val height = width * 9 / 16
      setMeasuredDimension(width, height)
    }

    fun setSettings(settings: SubtitleAppearanceSettings) {
      this.settings = CloseUtils.toRenderParams(settings)
      invalidate()
    }
  }

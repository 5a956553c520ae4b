/*
 * Paints a full-view ambient gradient whose five palette colours and strength come from a fixed
 * style, a preview style or the saved preference, in that order of priority. applyStyle resolves
 * the style and either swaps the palette at once or hands it to StyleTransitionListener, which
 * blends colours and strength on each animator frame. Both paths end in rebuildShaders, which
 * turns the current colours and styleAlpha into an ordered list of Paint passes that onDraw
 * replays into an offscreen layer. The passes hold pixel positions for the current size, so
 * onSizeChanged rebuilds them. Listeners are registered on attach only when no fixed style is set,
 * and are removed on detach.
 */
package com.garretec.tv.ui.background

import androidx.core.math.MathUtils
import android.animation.ArgbEvaluator
import android.animation.ValueAnimator
import android.content.Context
import android.content.SharedPreferences
import android.graphics.Bitmap
import android.graphics.BitmapShader
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.LinearGradient
import android.graphics.Matrix
import android.graphics.Paint
import android.graphics.PorterDuff
import android.graphics.PorterDuffXfermode
import android.graphics.RadialGradient
import android.graphics.Shader
import android.util.AttributeSet
import android.view.View
import androidx.core.graphics.createBitmap
import androidx.core.graphics.set
import androidx.preference.PreferenceManager
import ce.BackgroundStyle
import app.theme.AmbientStyles
import ce.colorsOf
import timber.log.Timber
import java.util.ArrayList

/**
 * Full-screen animated ambient light background.
 *
 * Syncs with the user's [BackgroundStyle] preference. When the style changes at runtime the
 * gradient colours cross-fade over ~400 ms.
 *
 * The gradient passes are drawn into a hardware layer.
 */
class AmbientLightView(
  context: Context,
  attrs: AttributeSet?,
) : View(context, attrs) {

  /**
   * Read again on every applyStyle, so a preference changed while the view was detached is picked
   * up on the next attach.
   */
  private val prefs: SharedPreferences =
    PreferenceManager.getDefaultSharedPreferences(context)

  /** Null when following style from preferences; set when overriding preview/card state. */
  private var fixedStyle: BackgroundStyle? = null

  /** Five ambient blob colors from the background palette. */
  private var colors: IntArray = colorsOf(BackgroundStyle.SILVER_BLUE)

  /** Strength of the style's colour passes; 0 draws plain black. */
  private var styleAlpha: Float = 1f

  /** Paint passes drawn in order over the whole view. */
  private val layers = ArrayList<Paint>()

  // ── Gradient cross-fade animator ──────────────────────────────────────────
  private var animator: ValueAnimator? = null

  init {
    // The view only decorates: it never takes focus and accessibility services skip it.
    setFocusable(false)
    setImportantForAccessibility(IMPORTANT_FOR_ACCESSIBILITY_NO)
    setLayerType(LAYER_TYPE_HARDWARE, null)
  }

  /** Set a fixed style (e.g. for preview in Folder Settings) instead of following preferences. */
  fun setFixedStyle(style: BackgroundStyle) {
    // The fixed style outranks both the preview style and the preference in applyStyle; set before
    // attach, it also stops onAttachedToWindow from registering either listener.
    fixedStyle = style
    applyStyle(animate = false)
  }

  // ── Listener — applies style changes automatically ───────────────────────

  private val prefsListener =
    SharedPreferences.OnSharedPreferenceChangeListener { _, key ->
      if (key == "background_style") {
        // Requests animation, but applyStyle still swaps instantly if the view has no width yet or
        // a fixed style is set.
        applyStyle(true)
      }
    }

  /**
   * Added to AmbientStyles.listeners on attach; it always asks for animation and leaves the same
   * fallback rules to applyStyle.
   */
  private val styleListener: () -> Unit = {
    // Force animation for preview changes
    applyStyle(animate = true)
  }

  // ── Palette mapper ─────────────────────────────────────────────────────────

  private fun applyStyle(animate: Boolean) {
    // An unknown enum name makes valueOf throw, and the catch turns that into SILVER_BLUE; a
    // missing key gets the same default.
    val style = fixedStyle ?: AmbientStyles.previewStyle ?: try {
      BackgroundStyle.valueOf(prefs.getString("background_style", "SILVER_BLUE") ?: "SILVER_BLUE")
    } catch (e: Throwable) {
      BackgroundStyle.SILVER_BLUE
    }
    val newColors = colorsOf(style)
    // Only PURE_BLACK gets strength 0, which makes onDraw paint solid black and scales every
    // tinted pass to nothing.
    val newAlpha = if (style == BackgroundStyle.PURE_BLACK) 0f else 1f

    // A running animator forces an update even when the target is unchanged, so a second request
    // mid-fade cancels the fade and restarts or snaps from the blended colours; with nothing
    // changed and no animation, the work is skipped unless no passes exist yet.
    if ((animator?.isRunning == true) || !colors.contentEquals(newColors) || styleAlpha != newAlpha) {
      animator?.cancel()
      Timber.i(
        "[Ambient] style=%s animate=%s size=%dx%d preview=%s",
        style,
        animate,
        width,
        height,
        AmbientStyles.previewStyle,
      )
      // Animation needs a laid-out view, because with width 0 rebuildShaders returns without
      // passes, and it needs no fixed style, so previews always switch instantly.
      if (animate && width != 0 && fixedStyle == null) {
        // Snapshot of the colours on screen, so a fade interrupted half way starts the next one
        // from where it stopped.
        val startColors = colors.copyOf()
        val startAlpha = styleAlpha
        val evaluator = ArgbEvaluator()
        animator = ValueAnimator.ofFloat(0f, 1f).apply {
          duration = 400L
          addUpdateListener(
            StyleTransitionListener(
              this@AmbientLightView,
              startColors,
              evaluator,
              newColors,
              startAlpha,
              newAlpha,
            ),
          )
          start()
        }
      } else {
        colors = newColors
        styleAlpha = newAlpha
        rebuildShaders()
        invalidate()
      }
    } else if (layers.isEmpty()) {
      rebuildShaders()
      invalidate()
    }
  }

  // ── Shader construction ───────────────────────────────────────────────────

  private fun rebuildShaders() {
    // Without a size there is nothing to position; the old passes stay until onSizeChanged calls
    // this again.
    if (width <= 0 || height <= 0) return
    val w = width.toFloat()
    val h = height.toFloat()
    // Passes are rebuilt from scratch, and the order they are added is the draw order. At most
    // nine paints result, and fewer when a glow colour is fully transparent.
    layers.clear()

    // Solid base fill.
    addShader(
      this,
      LinearGradient(
        0f, 0f, 0f, h,
        colors[0], colors[0],
        Shader.TileMode.CLAMP,
      ),
    )

    // Diagonal ambient wash.
    addShader(
      this,
      LinearGradient(
        0f, 0f, w, h,
        intArrayOf(
          withAlpha(colors[2], styleAlpha * 0.5f),
          colors[0],
          withAlpha(colors[1], styleAlpha * 0.4f),
        ),
        floatArrayOf(0f, 0.5f, 1f),
        Shader.TileMode.CLAMP,
      ),
    )

    // Radial glows, positioned as fractions of the view size.
    addRadialGlow(this, w, h, colors[3], 0.69f, 0.5f, 0.45f, 0.55f, 0.7f, 0.7f)
    // Glow arguments are colour, alpha factor, centre x and y, then x and y radii as fractions of
    // the size, then the stop where the glow reaches zero alpha; on 1920x1080 this one is centred
    // at (115.2, 993.6) with radii 1440 and 1026 px.
    addRadialGlow(this, w, h, colors[2], 0.95f, 0.06f, 0.92f, 0.75f, 0.95f, 0.72f)
    addRadialGlow(this, w, h, colors[1], 0.95f, 0.88f, 0.08f, 0.7f, 0.9f, 0.7f)
    addRadialGlow(this, w, h, colors[4], 0.75f, 0.92f, 0.95f, 0.5f, 0.6f, 0.7f)

    // Soft dark vignette for legibility.
    addShader(
      this,
      RadialGradient(
        0.5f * w, h * 0.45f, w * 1.3f,
        intArrayOf(
          0x00000000,
          0x00000000,
          0x8C000000.toInt(),
        ),
        floatArrayOf(0f, 0.5f, 1f),
        Shader.TileMode.CLAMP,
      ).withEllipticalScale(w * 1.3f, h, 0.5f * w, h * 0.45f),
    )

    // Bottom darkening stays transparent over the top 55 % of the height and reaches its fixed
    // alpha at the bottom edge; like the vignette, it ignores styleAlpha.
    addShader(
      this,
      LinearGradient(
        0f, 0f, 0f, h,
        intArrayOf(
          0x00000000,
          0x00000000,
          0x59000000,
        ),
        floatArrayOf(0f, 0.55f, 1f),
        Shader.TileMode.CLAMP,
      ),
    )

    // Subtle texture overlay.
    layers +=
      Paint(Paint.DITHER_FLAG).apply {
        // REPEAT tiles the shared 96x96 texture across the whole view.
        shader =
          BitmapShader(TEXTURE, Shader.TileMode.REPEAT, Shader.TileMode.REPEAT)
        // At full strength 255 × 0.03 = 7.65, which truncates to alpha 7; during a fade to black
        // it falls toward 0.
        alpha = (255f * 0.03f * styleAlpha).toInt()
        // OVERLAY blends with the passes already drawn into the layer saved in onDraw, not with
        // whatever lies behind the view.
        xfermode = PorterDuffXfermode(PorterDuff.Mode.OVERLAY)
      }
  }

  override fun onDraw(canvas: Canvas) {
    super.onDraw(canvas)
    // Exactly zero happens only for PURE_BLACK or at the final frame of a fade to it; in-between
    // strengths still draw every pass.
    if (styleAlpha == 0f) {
      canvas.drawColor(0xFF000000.toInt())
      return
    }
    // The offscreen layer gives the texture's OVERLAY mode the composited gradient as its
    // destination; restoreToCount then draws the finished layer onto the canvas.
    val retainedLayer = canvas.saveLayer(0f, 0f, width.toFloat(), height.toFloat(), null)
    for (layer in layers) {
      canvas.drawRect(0f, 0f, width.toFloat(), height.toFloat(), layer)
    }
    canvas.restoreToCount(retainedLayer)
  }

  override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
    super.onSizeChanged(w, h, oldw, oldh)
    Timber.i("[Ambient] size=%dx%d old=%dx%d", w, h, oldw, oldh)
    // The byte estimate assumes four bytes per pixel, e.g. 1920 × 1080 × 4 = 8,294,400.
    Timber.i(
      "[PagePerf][Ambient] retainedLayer=true size=%dx%d estimatedBytes=%d passesCached=9",
      w,
      h,
      w.toLong() * h * 4,
    )
    // Shaders hold absolute pixel coordinates, so every size change rebuilds them.
    rebuildShaders()
  }

  override fun onAttachedToWindow() {
    super.onAttachedToWindow()
    // Fixed-style views register neither listener, so they never react to preference or preview
    // changes.
    if (fixedStyle == null) {
      // Only listen for prefs changes when not using fixed style (preview)
      prefs.registerOnSharedPreferenceChangeListener(prefsListener)
      AmbientStyles.listeners += styleListener
    }
    // Applies the current style without animation; if the style is unchanged but no passes exist,
    // it builds them once a size is known.
    applyStyle(animate = false)
  }

  override fun onDetachedFromWindow() {
    // Cancelling stops update callbacks that would otherwise keep writing to the detached view;
    // the removals run even for fixed-style views that never registered.
    animator?.cancel()
    prefs.unregisterOnSharedPreferenceChangeListener(prefsListener)
    AmbientStyles.listeners -= styleListener
    super.onDetachedFromWindow()
  }

  /**
   * Written from its caller (the tree lacks it): one frame of the cross-fade from the start colours
   * and strength to the new style's, at the animator's fraction.
   */
  private class StyleTransitionListener(
    private val view: AmbientLightView,
    private val startColors: IntArray,
    private val evaluator: ArgbEvaluator,
    private val endColors: IntArray,
    private val startAlpha: Float,
    private val endAlpha: Float,
  ) : ValueAnimator.AnimatorUpdateListener {
    override fun onAnimationUpdate(animation: ValueAnimator) {
      // Interpolated animator value from 0 to 1; at 0.25, a fade from strength 1 to 0 gives 0.75,
      // and ArgbEvaluator blends each colour channel by channel.
      val fraction = animation.animatedValue as Float
      view.colors = IntArray(endColors.size) { i ->
        evaluator.evaluate(fraction, startColors[i], endColors[i]) as Int
      }
      view.styleAlpha = startAlpha + (endAlpha - startAlpha) * fraction
      // Every frame rebuilds all passes from the blended values before redrawing.
      view.rebuildShaders()
      view.invalidate()
    }
  }

  private companion object {
    /**
     * Built once on first use and shared by every instance; the formula depends only on x and y,
     * so the pattern is identical on every run.
     */
    private val TEXTURE: Bitmap by lazy {
      createBitmap(96, 96).also { texturePixels ->
        repeat(96) { y ->
          repeat(96) { x ->
            val f = ((x * 31 + y * 17) xor (x * y + x)) and 255
            val u = (f * (if (x % 4 == 0) 0x30 else 0x18)) and 0xFF
            // Each pixel is grey, with an alpha equal to its own grey value.
            texturePixels[x, y] = Color.argb(u, u, u, u)
          }
        }
      }
    }

    private fun addRadialGlow(
      view: AmbientLightView,
      width: Float,
      height: Float,
      color: Int,
      alphaFactor: Float,
      centerXFraction: Float,
      centerYFraction: Float,
      rxFraction: Float,
      ryFraction: Float,
      stop1: Float,
    ) {
      // A fully transparent palette entry adds no pass at all, which is how the count drops below
      // nine.
      if (Color.alpha(color) == 0) return
      // For example, factor 0.69 at full strength with an opaque colour gives 0.69, which
      // withAlpha turns into 175 (0.69 × 255 = 175.95, truncated).
      val contribution = alphaFactor * view.styleAlpha * Color.alpha(color) / 255f
      // Past stop1, CLAMP holds the transparent end colour, so the glow is gone beyond that
      // fraction of the radius.
      val shader = RadialGradient(
        width * centerXFraction,
        height * centerYFraction,
        width * rxFraction,
        intArrayOf(
          withAlpha(color, contribution),
          withAlpha(color, 0f),
        ),
        floatArrayOf(0f, stop1),
        Shader.TileMode.CLAMP,
      ).withEllipticalScale(
        width * rxFraction,
        height * ryFraction,
        width * centerXFraction,
        height * centerYFraction,
      )
      addShader(view, shader)
    }

    private fun addShader(view: AmbientLightView, shader: Shader) {
      // Every gradient pass gets anti-aliasing and dithering; dithering softens banding in slow
      // gradients.
      view.layers += Paint(Paint.ANTI_ALIAS_FLAG or Paint.DITHER_FLAG).apply { setShader(shader) }
    }

    /** Squashes a circular gradient of radius [width] vertically so it reaches [height]. */
    private fun Shader.withEllipticalScale(
      width: Float,
      height: Float,
      focusX: Float,
      focusY: Float,
    ): Shader {
      // Radius 1056 and height 756 give scaleY ≈ 0.716, which flattens the circle into an ellipse,
      // while pivoting on the focus keeps the centre fixed; width is positive because
      // rebuildShaders only runs with a positive size.
      val scaleY = height / width
      val matrix = Matrix().apply { setScale(1f, scaleY, focusX, focusY) }
      setLocalMatrix(matrix)
      return this
    }

    private fun withAlpha(color: Int, alpha: Float): Int {
      // The alpha is clamped, scaled and truncated, and the colour's own alpha is discarded while
      // RGB is kept: withAlpha(0xFF3366AA, 0.5f) gives 127, so 0x7F3366AA.
      val a = (MathUtils.clamp(alpha, 0f, 1f) * 255f).toInt()
      return (a shl 24) or (color and 0x00FFFFFF)
    }
  }
}

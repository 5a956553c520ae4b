// Library code moved out of app/home2/SwitchLambda.kt (NOTES item 14); kept out of the build.
// Kinds 2-5 of SwitchLambda are R8-merged Jetpack Compose internals: 2 = foundation border (drawWithCache
// of the border modifier node), 3 = ui node traversal latch, 4 = ui LayoutNode invalidation, 5 = foundation
// ScrollState scroll delta. No project file builds SwitchLambda with these kinds; the library runs its own classes.
package app.home2

import android.graphics.Path
import android.graphics.RectF
import app.mapping.LayerDraw
import kotlin.math.ceil
import kotlin.math.min

            2 -> { val painter = captured as x.t_2
                val cacheScope = p1 as v1.e_2
                val drawResult: o1.m_2
                // Draws a border only for a non-negative stroke on an area whose smaller side is
                // positive. Anything else falls through to MappingFunction(14).
                if (cacheScope.getDensity() * painter.P >= 0.0f && x1.d_2.c(cacheScope.i.r()) > 0.0f) {
                    // When s3.f_2.d(painter.P, 0) holds, the stroke is a fixed 1 px. Otherwise it
                    // is density times P rounded up: P = 1.5 at density 2 gives 3 px.
                    val strokePx = if (s3.f_2.d(painter.P, 0.0f)) 1.0f else ceil(cacheScope.getDensity() * painter.P)
                    // Caps the border at half the smaller side, rounded up. A smaller side of 5
                    // caps it at ceil(2.5) = 3.
                    val borderWidth = min(strokePx, ceil(x1.d_2.c(cacheScope.i.r()) / 2.0f))
                    val halfBorder = borderWidth / 2.0f
                    // Packs halfBorder into both 32-bit halves of one Long, x in the high bits and
                    // y in the low bits. A 4 px border gives the offset (2, 2).
                    val centerOffset = (halfBorder.toRawBits().toLong() shl 32) or (halfBorder.toRawBits().toLong() and 0xFFFFFFFFL)
                    val insetDx = Float.fromBits((cacheScope.i.r() shr 32).toInt()) - borderWidth
                    val insetDy = Float.fromBits((cacheScope.i.r() and 0xFFFFFFFFL).toInt()) - borderWidth
                    // The size shrinks by one borderWidth per axis, packed with width high and
                    // height low. 100x50 with a 4 px border gives 96x46, so a stroke centred at
                    // (2, 2) has its outer edge on the bounds.
                    val borderInsetSize = (insetDy.toRawBits().toLong() and 0xFFFFFFFFL) or (insetDx.toRawBits().toLong() shl 32)
                    val doubleBorder = borderWidth * 2.0f
                    // The border covers the whole area when twice its width exceeds the smaller side
                    val isInvalidBorder = doubleBorder > x1.d_2.c(cacheScope.i.r())
                    val baseOutline = painter.R.a(cacheScope.i.r(), cacheScope.i.getLayoutDirection(), cacheScope)
                    if (baseOutline is y1.l0_2) {
                        val brush = painter.Q
                        val path = baseOutline.f
                        // A border that covers the whole area is drawn as the plain outline, with
                        // no offscreen bitmap.
                        if (isInvalidBorder) {
                            drawResult = cacheScope.c(NavSwitchLambda(23, baseOutline, brush))
                        } else {
                            val colorFilter: y1.m_2?
                            val bitmapConfig: Int
                            // A brush yields a colour filter and bitmap config 1. With no brush
                            // there is no filter and config 0.
                            if (brush != null) {
                                colorFilter = y1.m_2(y1.u_2.b(brush.a, 1.0f), 5)
                                bitmapConfig = 1
                            } else {
                                colorFilter = null
                                bitmapConfig = 0
                            }
                            val rect = path.getBounds()
                            // The outline cache is created lazily on the painter and shared by
                            // later draws.
                            if (painter.O == null) {
                                painter.O = x.r_2()
                            }
                            val outlineCache = painter.O!!
                            var builder = outlineCache.d
                            if (builder == null) {
                                builder = y1.l_2.a()
                                outlineCache.d = builder
                            }
                            // The builder is reused, so it is reset to keep the previous frame's
                            // path from accumulating.
                            builder.reset()
                            val left = rect.a
                            val bottom = rect.d
                            val right = rect.c
                            val top = rect.b
                            // Coordinates are checked for NaN before they reach the RectF.
                            if (left.isNaN() || top.isNaN() || right.isNaN() || bottom.isNaN()) {
                                y1.l_2.b("Invalid rectangle, make sure no value is NaN")
                            }
                            if (builder.b == null) {
                                builder.b = RectF()
                            }
                            val androidRect = builder.b!!
                            androidRect.set(rect.a, top, right, bottom)
                            val addRectPath = builder.a
                            addRectPath.addRect(builder.b!!, Path.Direction.CCW)
                            // Combines the bounds rectangle with the outline path using op 0, into
                            // the same builder.
                            builder.r(builder, path, 0)
                            val drawBorderResult = vj.d0_2(0)
                            val borderBitmapWidth = ceil(right - left).toInt()
                            // The bitmap is the outline bounds rounded up, width in the high 32
                            // bits and height in the low. Bounds from 10.2 to 50.7 give a width of
                            // ceil(40.5) = 41.
                            val packedBorderSize = (ceil(bottom - top).toInt().toLong() and 0xFFFFFFFFL) or (borderBitmapWidth.toLong() shl 32)
                            var cachedBitmap = outlineCache.a
                            var cachedCanvas = outlineCache.b
                            val cachedConfig = cachedBitmap?.a()
                            // A cached bitmap whose config is 0 is accepted for either requested
                            // config.
                            val configMatches = cachedConfig != null && (cachedConfig == 0 || cachedConfig == bitmapConfig)
                            // The bitmap and canvas are reallocated when either is missing, when
                            // the area is larger than the cached bitmap, or when the config does
                            // not match. Otherwise they are reused across draws.
                            if (cachedBitmap == null || cachedCanvas == null ||
                                Float.fromBits((cacheScope.i.r() shr 32).toInt()) > cachedBitmap.a.width ||
                                Float.fromBits((cacheScope.i.r() and 0xFFFFFFFFL).toInt()) > cachedBitmap.a.height ||
                                !configMatches
                            ) {
                                cachedBitmap = y1.c0_2.e((packedBorderSize shr 32).toInt(), (packedBorderSize and 0xFFFFFFFFL).toInt(), bitmapConfig)
                                outlineCache.a = cachedBitmap
                                cachedCanvas = y1.c0_2.a(cachedBitmap)
                                outlineCache.b = cachedCanvas
                            }
                            var paintCache = outlineCache.c
                            if (paintCache == null) {
                                paintCache = a2.c_2()
                                outlineCache.c = paintCache
                            }
                            val cacheDrawScope = paintCache.z
                            val cacheDrawParams = paintCache.i
                            val usedSize = b8.g_2.l0(packedBorderSize)
                            val layoutDirection = cacheScope.i.getLayoutDirection()
                            val savedDensity = cacheDrawParams.a
                            val savedDirection = cacheDrawParams.b
                            val savedCanvas = cacheDrawParams.c
                            val savedSize = cacheDrawParams.d
                            cacheDrawParams.a = cacheScope
                            cacheDrawParams.b = layoutDirection
                            cacheDrawParams.c = cachedCanvas
                            cacheDrawParams.d = usedSize
                            cachedCanvas.e()
                            a2.g_2.U(paintCache, y1.u_2.b, usedSize, 0.0f, 58)
                            // Translates by -left, -top so the outline's top-left corner lands on
                            // the bitmap's origin. The outer finally undoes this even if drawing
                            // throws.
                            val negLeft = -left
                            val negTop = -top
                            (cacheDrawScope.z as od.m_2).A(negLeft, negTop)
                            try {
                                // A stroke is centred on its path, so a width of doubleBorder
                                // leaves exactly borderWidth of paint inside the outline.
                                a2.g_2.s0(paintCache, baseOutline.f, brush, 0.0f, a2.l_2(doubleBorder, 0.0f, 0, 0, 30), 52)
                                // Scales up by one pixel per axis around borderOffset. A 40 px
                                // wide area gives 41 / 40 = 1.025.
                                val scaleX = (Float.fromBits((paintCache.r() shr 32).toInt()) + 1) / Float.fromBits((paintCache.r() shr 32).toInt())
                                val scaleY = (Float.fromBits((paintCache.r() and 0xFFFFFFFFL).toInt()) + 1) / Float.fromBits((paintCache.r() and 0xFFFFFFFFL).toInt())
                                val borderOffset = paintCache.g1()
                                val form = cacheDrawScope.D()
                                cacheDrawScope.u().e()
                                try {
                                    (cacheDrawScope.z as od.m_2).x(scaleX, scaleY, borderOffset)
                                    a2.g_2.s0(paintCache, builder, brush, 0.0f, null, 28)
                                } finally {
                                    // Restores the canvas and transform in this order even when
                                    // drawing throws, so the scale never leaks into later draws.
                                    cacheDrawScope.u().q()
                                    cacheDrawScope.S(form)
                                }
                            } finally {
                                (cacheDrawScope.z as od.m_2).A(-negLeft, -negTop)
                            }
                            cachedCanvas.q()
                            cacheDrawParams.a = savedDensity
                            cacheDrawParams.b = savedDirection
                            cacheDrawParams.c = savedCanvas
                            cacheDrawParams.d = savedSize
                            cachedBitmap.d()
                            drawBorderResult.i = cachedBitmap
                            drawResult = cacheScope.c(LayerDraw(rect, drawBorderResult, packedBorderSize, colorFilter))
                        }
                    } else if (baseOutline is y1.n0_2) {
                        val brush = painter.Q
                        val path = baseOutline.f
                        if (ca.w_2.F(path)) {
                            val innerRadius = path.e
                            val strokeStyle = a2.l_2(borderWidth, 0.0f, 0, 0, 30)
                            drawResult = cacheScope.c(Logger0(isInvalidBorder, brush, innerRadius, halfBorder, borderWidth, centerOffset, borderInsetSize, strokeStyle))
                        } else {
                            if (painter.O == null) {
                                painter.O = x.r_2()
                            }
                            val outlineCacheObj = painter.O!!
                            var builder = outlineCacheObj.d
                            if (builder == null) {
                                builder = y1.l_2.a()
                                outlineCacheObj.d = builder
                            }
                            builder.reset()
                            y1.q0_2.o(builder, path)
                            // Only a border thinner than half the area gets an inner shape. It
                            // runs from borderWidth to size minus borderWidth, with each corner
                            // radius reduced by x.o_2.u.
                            if (!isInvalidBorder) {
                                val strokeOutlinePath = y1.l_2.a()
                                val straightWidthHeight = path.b() - borderWidth
                                val straightHeightWidth = path.a() - borderWidth
                                val topLeft = x.o_2.u(path.e, borderWidth)
                                val topRight = x.o_2.u(path.f, borderWidth)
                                val bottomLeft = x.o_2.u(path.h, borderWidth)
                                val bottomRight = x.o_2.u(path.g, borderWidth)
                                val borderOutline = x1.c_2(
                                    borderWidth,
                                    borderWidth,
                                    straightWidthHeight,
                                    straightHeightWidth,
                                    topLeft,
                                    topRight,
                                    bottomRight,
                                    bottomLeft
                                )
                                y1.q0_2.o(strokeOutlinePath, borderOutline)
                                builder.r(builder, strokeOutlinePath, 0)
                            }
                            drawResult = cacheScope.c(NavSwitchLambda(22, builder, brush))
                        }
                    } else {
                        // Only the three outline kinds are handled. Any other kind throws
                        // NoWhenBranchMatchedException.
                        if (baseOutline !is y1.m0_2) {
                            throw NoWhenBranchMatchedException()
                        }
                        val brush = painter.Q
                        // When the border covers the whole area, the full size is filled from the
                        // origin. Otherwise a borderWidth stroke is drawn half a border in, at the
                        // inset size.
                        val borderPathOffset = if (isInvalidBorder) 0L else centerOffset
                        val draw2RectSize = if (isInvalidBorder) cacheScope.i.r() else borderInsetSize
                        val fillStyle: a2.f_2 = if (isInvalidBorder) a2.k.b else a2.l_2(borderWidth, 0.0f, 0, 0, 30)
                        drawResult = cacheScope.c(fc.a0_2(brush, borderPathOffset, draw2RectSize, fillStyle))
                    }
                } else {
                    drawResult = cacheScope.c(MappingFunction(14))
                }
                return drawResult
            }
            3 -> { val flag = captured as vj.z_2
                val node = p1 as r2.q2_2
                val scrolledLast = flag.i
                // Latches: once flag.i is true it stays true. The call returns false from then on
                // and true before.
                val scrolledNow = if (!scrolledLast) {
                    (node as b0.d2_2).M
                } else {
                    true
                }
                flag.i = scrolledNow
                return !scrolledNow
            }
            4 -> { val layoutNode = captured as r2.r0_2
                layoutNode.x1()
                return Unit
            }
            5 -> { val paging = captured as x.k2_2
                val delta = p1 as Float
                val position = paging.a
                // Adds the carried fractional remainder from paging.f, then clamps to [0,
                // paging.e.g()]. The position moves by whole steps and the fraction is kept for
                // the next call. From 10 with f = 0.3 and delta 2.4: 12.7 moves to 13, f = -0.3,
                // and 2.4 is returned.
                val scrollDelta = position.g() + delta + paging.f
                val clampedDelta = a.a_2.m(scrollDelta, 0.0f, paging.e.g().toFloat())
                val changed = scrollDelta != clampedDelta
                val clampedDiff = clampedDelta - position.g()
                val clampedDiffRound = Math.round(clampedDiff)
                position.p(position.g() + clampedDiffRound)
                paging.f = clampedDiff - clampedDiffRound
                // When clamped, returns only the distance actually available. With a max of 12 in
                // the case above it moves to 12, f = 0, and 2 is returned.
                return if (changed) clampedDiff else delta
            }

// kind 10: androidx.navigationevent's state holder update (the project builds kinds 0, 1, 6-9 only)
            10 -> { val navEvent = captured as y5.f_2
                val eventState = p1 as x5.n_2
                navEvent.a.setValue(eventState)
                return Unit
            }

// else branch: Ktor's completion handler (on failure, the request body channel of zg.u_2 is cancelled); the
// project builds no kind that reaches it (kinds 2-5 and 10 are the library copies above)
            else -> {
                // Every kind without its own branch lands here. A null throwable does nothing.
                val releasable = captured as zg.u_2
                val throwable = p1 as Throwable?
                if (throwable != null) {
                    (releasable.a.I() as zg.o_2).e()
                }

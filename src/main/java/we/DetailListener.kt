/*
 * Runs one of several unrelated callbacks, chosen by caseId, from a single invoke, with captured
 * holding the object that callback acts on. Cases 0 to 2 update item detail screens after an item
 * loads or a version is picked, case 3 builds a border draw, cases 4 to 6 handle node flags, a
 * node call and a scroll delta, and case 7 turns a JSON module record into a library entry. The
 * rest set a value, report a failure, build an ambient light view or copy a backdrop state. No
 * state is shared between cases; each cast of captured and p1 must match the case, or invoke
 * throws ClassCastException.
 */
package we

import ambient.AmbientStyle
import android.content.Context
import android.graphics.Path
import android.graphics.RectF
import android.view.View
import android.widget.Toast
import backdrop.BackdropBackground
import backdrop.BackdropState
import com.garretec.tv.R
import com.garretec.tv.ui.background.AmbientLightView
import com.garretec.tv.ui.itemdetail.FullDetailsFragment
import com.garretec.tv.ui.itemdetail.LocalDetailsActivity
import errors.FailureListener
import errors.FailureWatcher
import format.DurationText
import items.ResumeSupport
import java.time.Instant
import cloud.norriren.Labels
import timber.log.Timber
import org.jellyfin.sdk.model.api.BaseItemDto
import org.jellyfin.sdk.model.api.BaseItemKind
import org.json.JSONObject
import versions.EntryType

// Shared body for several lambdas; caseId selects which one runs.
class DetailListener(@JvmField val caseId: Int, @JvmField val captured: Any) : Function1<Any?, Any?> {
    /**
     * caseId fixes the runtime types of captured and p1. Any caseId other than 0 to 10 falls
     * through to the backdrop branch at the end.
     */
    override fun invoke(p1: Any?): Any? {
        when (caseId) {
            0 -> {
        val continuation = captured as LoadEpisodesContinuation
        val detail = p1 as BaseItemDto?
        val fragment = continuation.fragment
        // A null detail leaves the fragment untouched, including lastLoadedAt.
        if (detail != null) {
            fragment.currentItem = detail
            if (fragment.resumeButton != null) {
                // The resume button shows for an unplayed series or for any resumable item. For a
                // series, userData must be non-null, because it is dereferenced with !!.
                val hasResume =
                    (detail.type == BaseItemKind.SERIES && !fragment.currentItem!!.userData!!.played) ||
                        ResumeSupport.isResumable(fragment.currentItem)

                // 恢复/播放按钮：根据 hasResume 决定显隐。
                fragment.resumeButton!!.visibility = if (hasResume) View.VISIBLE else View.GONE

                if (ResumeSupport.isResumable(fragment.currentItem)) {
                    // 播放位置以 tick 计，换算为毫秒
                    val pos = fragment.currentItem!!.userData!!.playbackPositionTicks / 10000L - FullDetailsFragment.tickOffset()
                    fragment.resumeButton!!.setLabel(fragment.getString(R.string.lbl_resume_from, DurationText.formatDuration(pos)))
                }
                // 默认焦点策略：resume 按钮可见时焦点在 resume，否则按钮行角标。
                if (hasResume) {
                    // Focus goes to the resume button when it is shown. Otherwise it goes to
                    // secondaryView, but only if that view is visible. With neither, focus is not
                    // moved.
                    fragment.resumeButton!!.requestFocus()
                } else if (fragment.secondaryView != null && fragment.secondaryView!!.visibility == View.VISIBLE) {
                    fragment.secondaryView!!.requestFocus()
                }
                // refreshActions runs after visibility and focus are settled, and only when a
                // resume button exists.
                fragment.refreshActions()
            }
            if (fragment.playedToggle != null) {
                if (fragment.currentItem != null && fragment.currentItem!!.userData != null) {
                    // The toggle mirrors the played flag and is skipped when userData is null.
                    fragment.playedToggle!!.isActivated = fragment.currentItem!!.userData!!.played
                }
            }
            fragment.lastLoadedAt = Instant.now()
        }
        return null
            }
            1 -> {
        val listener = captured as MediaSourceMenuListener
        val detail = p1 as BaseItemDto?
        val fragment = listener.fragment
        if (detail != null) {
            fragment.currentItem = detail
            // The observer is removed once an item arrives, so later emissions of itemData no
            // longer reach this fragment through it.
            fragment.detailsViewModel.itemData.removeObserver(fragment.observer)
            // Initial focus is requested only after the item is stored, and only if a view for it
            // is set.
            val y01 = fragment.initialFocusView
            if (y01 != null) {
                y01.requestFocus()
            }
        }
        return null
            }
            2 -> {
        val activity = captured as LocalDetailsActivity
        val key = p1 as String
        val playbackPositionMs = LocalDetailsActivity.STATE_IDLE
        // The controller is cleared before the lookup, even when the key matches no version.
        activity.detailsController?.clear()
        val loader = activity.getEpisodeLoader()
        val entry = EntryType.SHEET
        // An unknown key leaves selectedVersion null: no state change, no job and no toast.
        val version = loader.state.versions.find { it.id == key }
        val selectedVersion = if (version == null) null else {
            Timber.d("[DetailVersions] switch from=%s to=%s entry=%s", Labels.forLog(loader.state.selectedVersionKey), Labels.forLog(key), entry)
            // The listener gets the new key and the changed flag before updateState publishes the
            // copied state.
            loader.stateListener?.also {
                it.selectedKey = key
                it.changed = true
            }
            loader.updateState(loader.state.copy(selectedVersionKey = key))
            // The generation number read from requestCounter is only logged here.
            Timber.d("[DetailVersions] switch entry=%s origin=%s sourceId=%s gen=%d", entry, version.origin, version.sourceId, loader.requestCounter.get())
            val tmdbId = loader.state.tmdbId
            // The preference job is launched in the lifecycle owner's scope only when tmdbId is
            // positive.
            if (tmdbId != null && tmdbId > 0) {
                kotlinx.coroutines.BuildersKt.launch(loader.lifecycleOwner, kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT, VersionPreferenceJob(loader, tmdbId, key, null))
            }
            version
        }
        if (selectedVersion != null) {
            // The toast text reads "switched to" plus the version's display name.
            Toast.makeText(activity, "已切换到 " + selectedVersion.displayName(), Toast.LENGTH_SHORT).show()
        }
        return Unit
            }
            3 -> {
        val s = captured as x.s_2
        val cd = p1 as v1.e_2
        val drawResult: o1.m_2
        // A border is built only when density times Q is not negative and the area's smaller side,
        // minDimension, is positive. Otherwise the else branch at the end supplies the result.
        if (cd.density * s.Q >= 0.0f && x1.d_2.c(cd.i.r()) > 0.0f) {
            // When the check of Q against zero passes, a 1 px hairline is used. Otherwise density
            // times Q is rounded up: density 2.75 and Q 1 give 3 px.
            val strokeWidthPx = if (s3.f_2.d(s.Q, 0.0f)) 1.0f else Math.ceil((cd.density * s.Q).toDouble()).toFloat()
            val minDimension = x1.d_2.c(cd.i.r())
            // The stroke is capped at half the smaller side, rounded up. A 40×4 area caps it at 2.
            val strokeWidth = Math.min(strokeWidthPx, Math.ceil((minDimension / 2f).toDouble()).toFloat())
            val halfStroke = strokeWidth / 2f
            // Offsets and sizes are packed as two floats in one long
            val topLeft = (java.lang.Float.floatToRawIntBits(halfStroke).toLong() shl 32) or
                (java.lang.Float.floatToRawIntBits(halfStroke).toLong() and 0xffffffffL)
            // The packed size keeps width in the high 32 bits and height in the low 32 bits. A
            // 100×40 area with a 3 px stroke gives 97×37, drawn at offset (1.5, 1.5).
            val insetWidth = java.lang.Float.intBitsToFloat((cd.i.r() shr 32).toInt()) - strokeWidth
            val insetHeight = java.lang.Float.intBitsToFloat((cd.i.r() and 0xffffffffL).toInt()) - strokeWidth
            val borderSize = (java.lang.Float.floatToRawIntBits(insetHeight).toLong() and 0xffffffffL) or
                (java.lang.Float.floatToRawIntBits(insetWidth).toLong() shl 32)
            val doubleStroke = strokeWidth * 2f
            // The stroke covers the whole area, so it is drawn filled
            val fillArea = doubleStroke > x1.d_2.c(cd.i.r())
            val outline = s.S.a(cd.i.r(), cd.i.layoutDirection, cd)
            drawResult = when (outline) {
                is y1.l0_2 -> {
                    val brush = s.R
                    val path = outline.f
                    if (fillArea) {
                        // When filled, the outline path is drawn as is, with no bitmap.
                        cd.c(mh.q0_2(26, outline, brush))
                    } else {
                        val bitmapConfig: Int
                        val tint: y1.m_2?
                        if (brush != null) {
                            // A brush yields a tint from its colour at alpha 1 and bitmap config
                            // 1. Without a brush there is no tint and the config is 0.
                            val color = y1.u_2.b(brush.a, 1.0f)
                            tint = y1.m_2(color, 5)
                            bitmapConfig = 1
                        } else {
                            bitmapConfig = 0
                            tint = null
                        }
                        val bounds = path.getBounds()
                        // The cache on s is created lazily and reused across draws, together with
                        // its path, bitmap, canvas and scope.
                        if (s.P == null) {
                            s.P = x.q_2()
                        }
                        val cache = s.P!!
                        var borderPath = cache.d
                        if (borderPath == null) {
                            borderPath = y1.l_2.a()
                            cache.d = borderPath
                        }
                        borderPath.reset()
                        val left = bounds.a
                        val bottom = bounds.d
                        val right = bounds.c
                        val top = bounds.b
                        // NaN bounds are reported before the rectangle is set.
                        if (left.isNaN() || top.isNaN() || right.isNaN() || bottom.isNaN()) {
                            y1.l_2.b("Invalid rectangle, make sure no value is NaN")
                        }
                        if (borderPath.b == null) {
                            borderPath.b = RectF()
                        }
                        val rect = borderPath.b!!
                        rect.set(bounds.a, top, right, bottom)
                        // The rectangle from the outline's bounds is added to borderPath and then
                        // combined with the outline path.
                        borderPath.a.addRect(borderPath.b!!, Path.Direction.CCW)
                        borderPath.r(borderPath, path, 0)
                        val bitmapRef = uj.d0_2(0)
                        val boundsRight = bounds.c
                        val boundsTop = bounds.b
                        val boundsLeft = bounds.a
                        // Bitmap dimensions are the bounds rounded up to whole pixels and packed
                        // like the sizes above.
                        val pixelWidth = Math.ceil((boundsRight - boundsLeft).toDouble()).toFloat().toInt()
                        val pixelSize = (Math.ceil((bounds.d - boundsTop).toDouble()).toFloat().toInt().toLong() and 0xffffffffL) or
                            (pixelWidth.toLong() shl 32)
                        val cache1 = s.P!!
                        val cachedBitmap = cache1.a
                        val cachedCanvas = cache1.b
                        val cachedConfig = if (cachedBitmap != null) y1.g0_2(cachedBitmap.a()) else null
                        val configMatches = if (cachedConfig == null || cachedConfig.a != 0) {
                            val currentConfig = if (cachedBitmap != null) y1.g0_2(cachedBitmap.a()) else null
                            currentConfig != null && bitmapConfig == currentConfig.a
                        } else {
                            true
                        }
                        // Reuse the cached bitmap while it is large enough and of a fitting config
                        val bitmap: y1.g_2
                        val canvas: y1.c_2
                        // The cached bitmap is reused only while the area fits within its width
                        // and height and the config matches. Otherwise a new bitmap and canvas
                        // replace the cached pair.
                        if (cachedBitmap != null && cachedCanvas != null &&
                            !(java.lang.Float.intBitsToFloat((cd.i.r() shr 32).toInt()) > cachedBitmap.a.width.toFloat()) &&
                            !(java.lang.Float.intBitsToFloat((cd.i.r() and 0xffffffffL).toInt()) > cachedBitmap.a.height.toFloat()) &&
                            configMatches
                        ) {
                            bitmap = cachedBitmap
                            canvas = cachedCanvas
                        } else {
                            bitmap = y1.c0_2.e((pixelSize shr 32).toInt(), (pixelSize and 0xffffffffL).toInt(), bitmapConfig)
                            cache1.a = bitmap
                            canvas = y1.c0_2.a(bitmap)
                            cache1.b = canvas
                        }
                        var drawScope = cache1.c
                        if (drawScope == null) {
                            drawScope = a2.c_2()
                            cache1.c = drawScope
                        }
                        val drawContext = drawScope.A
                        val drawParams = drawScope.i
                        val drawSize = kotlin.reflect.c0_2.X(pixelSize)
                        val scope: a2.g_2 = drawScope
                        val layoutDirection = cd.i.layoutDirection
                        // The shared scope's density, direction, canvas and size are saved here
                        // and restored after drawing, so the cached scope goes back to what it
                        // held before.
                        val prevDensity = drawParams.a
                        val prevLayoutDirection = drawParams.b
                        val prevCanvas = drawParams.c
                        val prevSize = drawParams.d
                        drawParams.a = cd
                        drawParams.b = layoutDirection
                        drawParams.c = canvas
                        drawParams.d = drawSize
                        canvas.e()
                        a2.g_2.S(scope, y1.u_2.b, drawSize, 0.0f, 58)
                        // Translating by the negative bounds origin draws the path at the bitmap's
                        // top left corner. The finally block undoes the translation even if
                        // drawing throws.
                        val translateX = -boundsLeft
                        val translateY = -boundsTop
                        (drawContext.A as nd.m_2).x(translateX, translateY)
                        try {
                            // The outline is stroked at doubleStroke width.
                            a2.g_2.s0(scope, outline.f, brush, 0.0f, a2.l_2(doubleStroke, 0.0f, 0, 0, 30), 52)
                            val scaledWidth = java.lang.Float.intBitsToFloat((scope.r() shr 32).toInt())
                            // The scale is (size + 1) / size on each axis about the centre, so a
                            // width of 100 scales by 1.01. borderPath is then drawn at that scale.
                            val scaleX = (scaledWidth + 1f) / java.lang.Float.intBitsToFloat((scope.r() shr 32).toInt())
                            val scaleY = (java.lang.Float.intBitsToFloat((scope.r() and 0xffffffffL).toInt()) + 1f) /
                                java.lang.Float.intBitsToFloat((scope.r() and 0xffffffffL).toInt())
                            val center = scope.g1()
                            val savedSize = drawContext.B()
                            drawContext.s().e()
                            try {
                                (drawContext.A as nd.m_2).w(scaleX, scaleY, center)
                                a2.g_2.s0(scope, borderPath, brush, 0.0f, null, 28)
                            } finally {
                                // The canvas state and size saved before scaling are restored even
                                // when the inner draw throws.
                                drawContext.s().q()
                                drawContext.Q(savedSize)
                            }
                        } finally {
                            (drawContext.A as nd.m_2).x(-translateX, -translateY)
                        }
                        canvas.q()
                        drawParams.a = prevDensity
                        drawParams.b = prevLayoutDirection
                        drawParams.c = prevCanvas
                        drawParams.d = prevSize
                        bitmap.d()
                        // The finished bitmap is handed over through bitmapRef together with
                        // bounds, pixel size and tint.
                        bitmapRef.i = bitmap
                        cd.c(b3.q_2(bounds, bitmapRef, pixelSize, tint))
                    }
                }
                is y1.n0_2 -> {
                    val brush = s.R
                    val roundRect = outline.f
                    // When this check on the rounded rectangle passes, the border is drawn from
                    // precomputed values: the first corner radius, the half stroke, topLeft and
                    // borderSize. No path is built.
                    if (i8.a_2.C(roundRect)) {
                        val cornerRadius = roundRect.e
                        val stroke = a2.l_2(strokeWidth, 0.0f, 0, 0, 30)
                        cd.c(x.r_2(fillArea, brush, cornerRadius, halfStroke, strokeWidth, topLeft, borderSize, stroke))
                    } else {
                        if (s.P == null) {
                            s.P = x.q_2()
                        }
                        val cache = s.P!!
                        var borderPath = cache.d
                        if (borderPath == null) {
                            borderPath = y1.l_2.a()
                            cache.d = borderPath
                        }
                        borderPath.reset()
                        y1.q0_2.o(borderPath, roundRect)
                        // Without fill, an inner rounded rectangle is cut from the outer one. It
                        // runs from (strokeWidth, strokeWidth) to the outer right and bottom minus
                        // strokeWidth, and each radius is reduced through x.n_2.u with
                        // strokeWidth.
                        if (!fillArea) {
                            // Cut out the inner rounded rectangle to leave only the stroke
                            val innerPath = y1.l_2.a()
                            val innerRight = roundRect.b() - strokeWidth
                            val innerBottom = roundRect.a() - strokeWidth
                            val topLeftRadius = x.n_2.u(roundRect.e, strokeWidth)
                            val topRightRadius = x.n_2.u(roundRect.f, strokeWidth)
                            val bottomLeftRadius = x.n_2.u(roundRect.h, strokeWidth)
                            val bottomRightRadius = x.n_2.u(roundRect.g, strokeWidth)
                            y1.q0_2.o(
                                innerPath,
                                x1.c_2(strokeWidth, strokeWidth, innerRight, innerBottom, topLeftRadius, topRightRadius, bottomRightRadius, bottomLeftRadius)
                            )
                            borderPath.r(borderPath, innerPath, 0)
                        }
                        cd.c(mh.q0_2(25, borderPath, brush))
                    }
                }
                else -> {
                    // Any outline type other than the three handled ones throws.
                    if (outline !is y1.m0_2) {
                        throw androidx.fragment.app.e0_2()
                    }
                    val brush = s.R
                    // A filled rectangle covers the whole area from offset zero. A stroked one
                    // starts at topLeft with borderSize, so the stroke stays inside the area.
                    val offset = if (fillArea) 0L else topLeft
                    val size = if (fillArea) cd.i.r() else borderSize
                    val style: a2.f_2 = if (fillArea) a2.k.b else a2.l_2(strokeWidth, 0.0f, 0, 0, 30)
                    cd.c(fc.x_2(brush, offset, size, style))
                }
            }
        } else {
            // This result is used when the stroke or area check fails.
            drawResult = cd.c(wc.a_2(16))
        }

        return drawResult
            }
            4 -> {
        val p0ref = captured as uj.z_2  // capture Ref<Boolean>

        val currentNode = p1 as r2.q2_2?
        val wasAttached = p0ref.i
        var isNowAttached = false

        if (!wasAttached) {
            // The node is cast only while the flag is false, so it must then be non-null and of
            // this type.
            val sn = currentNode as b0.e2_2
            if (sn.N) {
                isNowAttached = true
            }
        } else {
            isNowAttached = true
        }

        p0ref.i = isNowAttached
        val shouldProceed = !isNowAttached
        // The result is true, meaning go on, until a node with N set has been seen. After that,
        // every call returns false.
        return shouldProceed
            }
            5 -> {
        val node = captured as r2.r0_2
        val layout = p1 as a2.g_2?
        node.y1()
        return Unit
            }
            6 -> {
        val scroller = captured as x.k2_2
        val raw = p1 as Float
        var rawDelta = raw
        val x0 = scroller.a.g()
        // The carried fraction f from earlier calls is added, so sub-pixel deltas are not lost.
        val tentative = x0 + rawDelta + scroller.f
        val clamped = androidx.media3.session.legacy.n_2.h(tentative, 0.0f, scroller.e.g())
        val newOffset = clamped - x0
        val rounded = Math.round(newOffset)
        // Only whole pixels are stored, and the remainder is kept in f. With x0 10, delta 2.3 and
        // f 0.4, the value becomes 13, f becomes -0.3 and 2.3 is returned.
        scroller.a.p(x0 + rounded)
        scroller.f = newOffset - rounded
        // An unclamped move reports the whole raw delta as consumed. A clamped one reports the
        // actual move: x0 98, delta 5, f 0 and maximum 100 store 100 and return 2.
        return if (tentative == clamped) rawDelta else newOffset
            }
            7 -> {
        @Suppress("UNCHECKED_CAST")
        val licenseMap = captured as LinkedHashMap<String, wa.m_2>
        val moduleJson = p1 as JSONObject
        val licensesArr = moduleJson.optJSONArray("licenses")
        // License ids with no entry in licenseMap map to null and are dropped by filterNotNull.
        // The HashSet then collapses duplicates.
        val licenseRefs: List<wa.m_2?> = if (licensesArr == null) {
            emptyList()
        } else {
            val refs = ArrayList<wa.m_2?>()
            val count = licensesArr.length()
            for (i in 0 until count) {
                // getString throws JSONException when an element of the array cannot be read as a
                // string.
                val licenseId = licensesArr.getString(i)
                refs.add(licenseMap[licenseId])
            }
            refs
        }
        val licenses = licenseRefs.filterNotNull().toHashSet()

        var developers: List<wa.c_2> = emptyList()
        val developersArr = moduleJson.optJSONArray("developers")
        if (developersArr != null) {
            val depList = ArrayList<wa.c_2>()
            developers = depList
            val count = developersArr.length()
            for (i in 0 until count) {
                val depElement = developersArr.getJSONObject(i)
                // optString returns an empty string for a missing key, so each developer gets a
                // name and URL string even if they are absent.
                val devName = depElement.optString("name")
                val organisationUrl = depElement.optString("organisationUrl")
                depList.add(wa.c_2(devName, organisationUrl))
            }
        }

        val orgJson = moduleJson.optJSONObject("organization")
        val organization = if (orgJson != null) {
            val orgName = orgJson.optString("name")
            val orgUrl = orgJson.optString("url")
            // The organization and scm objects are optional and become null when absent.
            wa.p_2(orgName ?: "", orgUrl)
        } else null

        val scmObj = moduleJson.optJSONObject("scm")
        val scm = if (scmObj != null) {
            val connection = scmObj.optString("connection")
            val devConnection = scmObj.optString("developerConnection")
            val scmUrl = scmObj.optString("url")
            wa.s_2(connection, devConnection, scmUrl)
        } else null

        // A missing funding array is passed on as null, together with wc.a_2(21).
        val funding = wj.b_2.x(moduleJson.optJSONArray("funding"), wc.a_2(21)).toSet()
        // uniqueId is the only required key, and getString throws when it is absent. The name
        // falls back to this id.
        val moduleId = moduleJson.getString("uniqueId")
        val versionId = moduleJson.optString("artifactVersion")
        val moduleName = moduleJson.optString("name", moduleId)
        val description = moduleJson.optString("description")
        val website = moduleJson.optString("website")
        val developerList = qm.a_2.a(developers)
        val licenseSet = qm.a_2.b(licenses)
        val fundingSet = qm.a_2.b(funding)
        val tag = moduleJson.optString("tag")

        return wa.j_2(
            moduleId, versionId, moduleName, description,
            website, developerList, organization, scm,
            licenseSet, fundingSet, tag
        )
            }
            8 -> {
        val m = captured as y5.f_2
        val resource = p1 as x5.n_2?

        m.a.setValue(resource)

        return Unit
            }
            9 -> {
        val ctx = captured as FailureWatcher
        val error = p1 as Throwable?
        if (error != null) {
            (ctx.owner.getListener() as FailureListener).onFailure()
        }

        return Unit
            }
            10 -> {
        val cs = captured as AmbientStyle
        val ctx = p1 as Context

        // The view is created without attributes, and the captured style is fixed on it before it
        // is returned.
        return AmbientLightView(ctx, null).apply {
            setFixedStyle(cs)
        }
            }
            else -> {
        val cs = captured as BackdropBackground
        val state = p1 as BackdropState

        // Only the background changes; every other field of the state is copied unchanged.
        return state.copy(background = cs)
            }
        }
    }
}

/*
 * Library code that stood among the static helpers of UiDataHelpers, moved here whole. None of it is
 * the app's own: each function is a copy of a library member that the build takes from its jar, and
 * the callers point there. Kept out of the build (build/excluded.txt) as a copy:
 * - getKoinScope: Koin's org.koin.android.ext.android.getKoinScope (ComponentCallbacks)
 * - createStaticLayout, setting and undoing the action-mode wrapper: androidx.core's TextViewCompat and
 *   PrecomputedTextCompat
 * - the serializer lookups (toKSerializerOrNull, serializerForKClass, createBuiltinSerializer,
 *   serializerForType, serializerForTypeInfo, builtinSerializerOrNull, serializersForTypeArguments,
 *   serializerForCollection): kotlinx.serialization's and Ktor's serializer lookup
 * - createMultipartData, readTextFully: Ktor server's multipart and blocking-read helpers
 * - the ClassId helpers (hiddenClassIdOf, rootClassIdOf, companionClassIdOf, nestedClassIdOf,
 *   siblingClassIdOf, unsignedClassIdOf), invertMap: Kotlin metadata's ClassId and StandardNames
 * - hasAnnotationInText, applyAnchorOffsets, hasLowDeviation, drawRenderNode, awaitFirstItem: Compose
 *   (text annotations, accessibility collection info, graphics layers, pointer input)
 * - closeChannelWithCause, resumeWithException: kotlinx.coroutines internals
 * - loadColorStateList, getColorStateListAttr: androidx.core's ColorStateListInflaterCompat and
 *   Material's MaterialResources
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.util3

import aj.c0_2
import aj.p0_2
import aj.s_2
import android.content.ComponentCallbacks
import android.icu.text.DecimalFormatSymbols
import android.text.TextDirectionHeuristic
import android.text.TextDirectionHeuristics
import android.text.TextPaint
import android.text.method.PasswordTransformationMethod
import android.util.Log
import android.util.SparseArray
import android.util.TypedValue
import android.view.ActionMode
import androidx.appcompat.widget.j1_2
import java.io.IOException
import java.io.InputStreamReader
import java.util.concurrent.CancellationException
import m2.q_2
import m2.y_2
import mn.i_2
import qn.d1_2
import qn.g0_2
import qn.k1_2
import qn.l1_2
import qn.t1_2
import qn.u0_2
import qn.v1_2
import vj.e0_2
import wm.i0_2
import wm.s0_2
import y1.h0_2
import y1.l0_2
import y1.m0_2
import y1.n0_2
import y1.q0_2

object UiDataHelpersLibraryCopies {
        /**
         * Checks three receiver kinds in a fixed order and returns the first scope found. Any
         * other receiver uses the globally started application from xv.a_2.b, and throws
         * IllegalStateException when none has been started.
         */
        @JvmStatic fun getKoinScope(receiver: ComponentCallbacks): jw.a_2 {
            if (receiver is sv.a_2) return receiver.c()
            if (receiver is wv.b_2) return receiver.c()
            if (receiver is wv.a_2) {
                return receiver.getKoin().c.d
            }
            val koinApplication = xv.a_2.b ?: throw IllegalStateException("KoinApplication has not been started")
            return koinApplication.c.d
        }

        /**
         * From API 28 the work is delegated to e_2.o. Below that, a c_2 is built from a copy of
         * the view's paint plus a resolved text direction, break strategy and hyphenation
         * frequency, so later paint changes on the view do not leak into it.
         */
        @JvmStatic fun createStaticLayout(layout: j1_2): c_2 {
            val sdkInt = Build.VERSION.SDK_INT
            if (sdkInt >= 28) {
                return c_2(e_2.o(layout))
            }
            val paint = TextPaint(layout.paint)
            // Stays FIRSTSTRONG_LTR unless a branch below replaces it.
            var textDir: TextDirectionHeuristic = TextDirectionHeuristics.FIRSTSTRONG_LTR
            val breakStrategy = layout.breakStrategy
            val hyphenationFrequency = layout.hyphenationFrequency
            // Password-transformed text is always laid out left to right, whatever the view's
            // direction settings.
            if (layout.transformationMethod is PasswordTransformationMethod) {
                textDir = TextDirectionHeuristics.LTR
            } else if (sdkInt >= 28 && (layout.inputType and 0xf) == 3) {
                val digits = e_2.f(DecimalFormatSymbols.getInstance(layout.textLocale))
                val directionality = Character.getDirectionality(digits[0].codePointAt(0))
                textDir = if (directionality != 1.toByte() && directionality != 2.toByte()) {
                    TextDirectionHeuristics.LTR
                } else {
                    TextDirectionHeuristics.RTL
                }
            } else {
                val isRtl = layout.layoutDirection == 1
                // Maps textDirection codes to heuristics: 2 gives ANYRTL_LTR, 3 LTR, 4 RTL, 5
                // LOCALE and 7 FIRSTSTRONG_RTL. Code 6 keeps FIRSTSTRONG_LTR. Any other code
                // switches to FIRSTSTRONG_RTL only when layoutDirection is 1.
                when (layout.textDirection) {
                    2 -> textDir = TextDirectionHeuristics.ANYRTL_LTR
                    3 -> textDir = TextDirectionHeuristics.LTR
                    4 -> textDir = TextDirectionHeuristics.RTL
                    5 -> textDir = TextDirectionHeuristics.LOCALE
                    6 -> {}
                    7 -> textDir = TextDirectionHeuristics.FIRSTSTRONG_RTL
                    else -> if (isRtl) textDir = TextDirectionHeuristics.FIRSTSTRONG_RTL
                }
            }
            return c_2(paint, textDir, breakStrategy, hyphenationFrequency)
        }

        /**
         * Picks a serializer from the runtime value. Null maps to the t1_2.a serializer wrapped by
         * xj.b_2.Q. Lists, sets and maps are built from the serializers of their contents through
         * serializerForCollection, which calls back into this method per element. Any other class
         * is resolved from the module first, then from builtins, then through d1_2.j.
         */
        @JvmStatic fun toKSerializerOrNull(value: Any?, module: tn.d_2): i_2 {
            if (value == null) return xj.b_2.Q(t1_2.a)
            return when (value) {
                is List<*> -> qn.d_2(serializerForCollection(value, module), 0)
                is Array<*> -> {
                    // An array is reduced to the single value from p_2.W; when that is null, a
                    // qn.d_2 over t1_2.a with kind 0 is returned instead.
                    val obj = kotlin.collections.p_2.W(value)
                    if (obj != null) toKSerializerOrNull(obj, module)
                    else qn.d_2(t1_2.a, 0)
                }
                is Set<*> -> qn.d_2(serializerForCollection(value, module), 2)
                is Map<*, *> -> g0_2(serializerForCollection(value.keys, module), serializerForCollection(value.values, module), 1)
                else -> {
                    val serializer = module.a(e0_2.a.b(value.javaClass), kotlin.collections.w_2.i)
                    serializer ?: builtinSerializerOrNull(e0_2.a.b(value.javaClass)) ?: d1_2.j(e0_2.a.b(value.javaClass))
                }
            }
        }

        /**
         * Returns true on the first range whose tag is a b3.o_2 and for which b3.h_2.b accepts the
         * range ends against the span 0 to text.z.length. With no ranges at all the answer is
         * false.
         */
        @JvmStatic fun hasAnnotationInText(text: b3.g_2): Boolean {
            val length = text.z.length
            val ranges = text.i
            if (ranges != null) {
                for (index in 0 until ranges.size) {
                    val range = ranges[index]
                    if (range.a is b3.o_2 && b3.h_2.b(0, length, range.b, range.c)) {
                        return true
                    }
                }
            }
            return false
        }

        @JvmStatic
        @Throws(IOException::class)
        fun createMultipartData(call: ei.e_2, channel: io.ktor.utils.io.o_2): zg.h_2 {
            // Content-Type is required, and its absence throws IllegalStateException.
            // Content-Length is optional, but a present non-numeric value throws
            // NumberFormatException from toLong.
            val request = call.i as jh.w_2
            val contentType = a.a_2.W(request.b(), "Content-Type")
                ?: throw IllegalStateException("Content-Type header is required for multipart processing")
            val contentLength = a.a_2.W(request.b(), "Content-Length")?.toLong()
            val coroutineContext = call.coroutineContext.s0(wm.w0_2.b)
            // Falls back to a 50 MiB limit
            val maxSize = request.attributes.a(th.a_2.a) as Long? ?: 52428800L
            return zg.h_2(coroutineContext, channel, contentType, contentLength, maxSize)
        }

        /**
         * Module registrations win; d1_2.j is only the fallback.
         */
        @JvmStatic fun serializerForKClass(module: tn.d_2, kClass: kotlin.reflect.d_2): i_2 {
            return module.a(kClass, kotlin.collections.w_2.i)
                ?: d1_2.j(kClass)
        }

        /**
         * Maps well-known collection classes to fixed kind codes: lists 0, HashSet 1, other sets
         * 2, HashMap 0, other maps 1. The code passed to qn.d_2, g0_2 or u0_2 follows from this
         * mapping. The list must hold as many element serializers as the type has parameters: one
         * for collections, two for maps and entries, three for p0_2. Otherwise the index access
         * throws.
         */
        @JvmStatic fun createBuiltinSerializer(kClass: kotlin.reflect.d_2, list: ArrayList<i_2>, function0: uj.a_2): i_2? {
            return when (kClass) {
                e0_2.a.b(Collection::class.java),
                e0_2.a.b(List::class.java),
                e0_2.a.b(List::class.java),
                e0_2.a.b(ArrayList::class.java) -> qn.d_2(list[0], 0)
                e0_2.a.b(HashSet::class.java) -> qn.d_2(list[0], 1)
                e0_2.a.b(Set::class.java),
                e0_2.a.b(Set::class.java),
                e0_2.a.b(LinkedHashSet::class.java) -> qn.d_2(list[0], 2)
                e0_2.a.b(HashMap::class.java) -> g0_2(list[0], list[1], 0)
                e0_2.a.b(Map::class.java),
                e0_2.a.b(Map::class.java),
                e0_2.a.b(LinkedHashMap::class.java) -> g0_2(list[0], list[1], 1)
                e0_2.a.b(Map.Entry::class.java) -> u0_2(list[0], list[1], 0)
                e0_2.a.b(c0_2::class.java) -> u0_2(list[0], list[1], 1)
                e0_2.a.b(p0_2::class.java) -> v1_2(list[0], list[1], list[2])
                else -> {
                    // For array classes the element class comes lazily from function0 and is
                    // paired with the first serializer. All remaining classes go to d1_2.d with
                    // every serializer in the list.
                    if (android.support.v4.media.session.h_2.A(kClass).isArray) {
                        val type = function0.d() as kotlin.reflect.d_2
                        val elementSerializer = list[0]
                        l1_2(type, elementSerializer)
                    } else {
                        d1_2.d(kClass, *list.toTypedArray())
                    }
                }
            }
        }
        /**
         * Only the two source kinds below are accepted, and any other throws s_2. The closed check
         * is handed to hn.n_2 so that reads can observe the source's state. The whole stream is
         * then decoded with the given charset.
         */
        @JvmStatic fun readTextFully(source: hn.m_2, charset: java.nio.charset.Charset): String {
            val isClosed: () -> Boolean
            if (source is hn.h_2) {
                isClosed = source::closed
            } else if (source is hn.a_2) {
                isClosed = { false }
            } else {
                throw s_2()
            }
            return nh.c_2.L(InputStreamReader(hn.n_2(isClosed, source, 0), charset))
        }
        @JvmStatic fun serializerForType(module: tn.d_2, kType: kotlin.reflect.r_2): i_2 {
            // Passes true as the third argument to x6.c_2.N; a null result falls back to d1_2.j on
            // the classifier from d1_2.i.
            return x6.c_2.N(module, kType, true) ?: d1_2.j(d1_2.i(kType))
        }

        /**
         * Tries three sources in order. First, the full type, but only when it has type arguments.
         * Second, the module's registration for the class. Third, builtins or d1_2.j. The second
         * and third results are wrapped with xj.b_2.Q whenever kType.u() holds.
         */
        @JvmStatic fun serializerForTypeInfo(module: tn.d_2, info: fi.a_2): i_2 {
            val kClass = info.a
            val kType = info.b
            val serializerFromKType = if (kType?.getArguments()?.isEmpty() != false) null else x6.c_2.N(module, kType, false)
            if (serializerFromKType != null) return serializerFromKType

            val serializerFromModule = module.a(kClass, kotlin.collections.w_2.i)
            if (serializerFromModule != null) {
                return if (kType != null && kType.u()) xj.b_2.Q(serializerFromModule) else serializerFromModule
            }

            val builtInSerializer = builtinSerializerOrNull(kClass) ?: d1_2.j(kClass)
            return if (kType != null && kType.u()) xj.b_2.Q(builtInSerializer) else builtInSerializer
        }

        @JvmStatic fun builtinSerializerOrNull(kClass: kotlin.reflect.d_2): i_2? {
            // The d1_2.d lookup is tried before the k1_2.a table, and the result is null when
            // neither knows the class.
            return qn.d1_2.d(kClass) ?: k1_2.a.get(kClass) as i_2?
        }

        /**
         * With serializable set, every argument is resolved through serializerForType, so no null
         * can occur. Otherwise the first argument that x6.c_2.N cannot resolve makes the whole
         * result null instead of a partial list.
         */
        @JvmStatic fun serializersForTypeArguments(module: tn.d_2, typeArguments: List<kotlin.reflect.r_2>, serializable: Boolean): ArrayList<i_2>? {
            return if (serializable) {
                typeArguments.mapTo(ArrayList(kotlin.collections.s_2.A(typeArguments, 10))) { serializerForType(module, it) }
            } else {
                val args = ArrayList<i_2>(kotlin.collections.s_2.A(typeArguments, 10))
                typeArguments.forEach { kType ->
                    val ser = x6.c_2.N(module, kType, false) ?: return null
                    args.add(ser)
                }
                args
            }
        }

        /**
         * Leaves params untouched unless the parent carries y2.x_2.e, parentTop is absent or has
         * both fields non-negative, and the node itself carries y2.x_2.H.
         */
        @JvmStatic fun applyAnchorOffsets(params: t4.h_2, identifier: y2.t_2) {
            val itemInfo = identifier.k().i.g(y2.x_2.g)
            if (itemInfo != null) {
                throw ClassCastException()
            }
            val parent = identifier.l() ?: return
            val parentInfo = parent.k().i.g(y2.x_2.e)
            if (parentInfo == null) return
            val parentTop = parent.k().i.g(y2.x_2.f) as y2.d_2?
            if (parentTop == null || (parentTop.a >= 0 && parentTop.b >= 0)) {
                if (identifier.k().i.c(y2.x_2.H)) {
                    val siblings = ArrayList<y2.t_2>()
                    // Collects every child of the parent that carries y2.x_2.H, the node itself
                    // included. It also counts how many of them have a smaller c.L() value than
                    // this node.
                    val children = y2.t_2.j(4, parent)
                    var precedingCount = 0
                    for (currentIndex in 0 until children.size) {
                        val s = children[currentIndex] as y2.t_2
                        if (s.k().i.c(y2.x_2.H)) {
                            siblings.add(s)
                            if (s.c.L() < identifier.c.L()) {
                                precedingCount++
                            }
                        }
                    }

                    if (siblings.isNotEmpty()) {
                        // When hasLowDeviation reports the group as laid out along x, the
                        // preceding count becomes the end offset; otherwise it becomes the start
                        // offset. For a node with two predecessors that gives (0, 2) or (2, 0)
                        // respectively.
                        val isGroupCentered = hasLowDeviation(siblings)
                        val startOffset = if (isGroupCentered) 0 else precedingCount
                        val endOffset = if (isGroupCentered) precedingCount else 0

                        val baselinePlaceholder = (identifier.k().i.g(y2.x_2.H) ?: false) as Boolean
                        params.m(com.google.android.material.snackbar.l_2.b(baselinePlaceholder, startOffset, 1, endOffset, 1))
                    }
                }
            }
        }
        @JvmStatic fun hiddenClassIdOf(name: String): ol.b_2 {
            // Each of these ClassId helpers differs only in which ol.h_2 package it pairs the name
            // with.
            return ol.b_2(ol.h_2.h, ol.e_2.i(name))
        }
        /**
         * Suspends on each t0 call and loops indefinitely. It returns the first item of the first
         * event whose flags intersect 0x42 and whose items all satisfy m2.x_2.a. An event with any
         * item failing that check is skipped, and the loop waits for the next one.
         */
        @JvmStatic suspend fun awaitFirstItem(receiver: m2.b_2): y_2 {
            while (true) {
                val event = receiver.t0(q_2.Main) as m2.p_2
                val mediaList = event.a as List<y_2>
                if ((event.d and 0x42) != 0) {
                    var index = 0
                    while (true) {
                        if (index >= mediaList.size) {
                            return mediaList[0]
                        }
                        if (!m2.x_2.a(mediaList[index])) {
                            break
                        }
                        index++
                    }
                }
            }
        }

        /**
         * Undoes wrapActionModeCallback: from API 26 a v4.i_2 wrapper is replaced by its inner
         * callback, and anything else is returned unchanged.
         */
        @JvmStatic fun unwrapActionModeCallback(callback: ActionMode.Callback?): ActionMode.Callback? {
            return if (callback is v4.i_2 && android.os.Build.VERSION.SDK_INT >= 26) callback.a else callback
        }
        @JvmStatic fun rootClassIdOf(name: String): ol.b_2 {
            return ol.b_2(ol.h_2.a, ol.e_2.i(name))
        }

        @JvmStatic fun wrapActionModeCallback(callback: ActionMode.Callback?, view: TextView): ActionMode.Callback? {
            // Wraps only on API 26 and 27, never null, and never twice, so repeated calls leave a
            // single wrapper.
            return if (android.os.Build.VERSION.SDK_INT in 26..27 && callback !is v4.i_2 && callback != null) v4.i_2(callback, view) else callback
        }

        @JvmStatic fun companionClassIdOf(name: String): ol.b_2 {
            return ol.b_2(ol.h_2.c, ol.e_2.i(name))
        }

        /**
         * Swaps keys and values while keeping iteration order. When values repeat, the later key
         * overwrites the earlier one, so {a=1, b=1} becomes {1=b}. The capacity is never below 16.
         */
        @JvmStatic fun invertMap(alpha: LinkedHashMap<Any?, Any?>): LinkedHashMap<Any?, Any?> {
            val capacity = kotlin.collections.e0_2.C(kotlin.collections.s_2.A(alpha.entries, 10)).coerceAtLeast(16)
            return alpha.entries.associateTo(LinkedHashMap<Any?, Any?>(capacity))
            { entry ->
                val key = entry.key
                entry.value to key
            }
        }

        @JvmStatic fun nestedClassIdOf(receiver: ol.e_2): ol.b_2 {
            val bVar = ol.h_2.n
            // Appends the short name of ol.h_2.n to the receiver's name and places the result in
            // that class's package.
            return ol.b_2(bVar.a, ol.e_2.i(receiver.g() + bVar.f().g()))
        }

        @JvmStatic fun siblingClassIdOf(name: String): ol.b_2 {
            return ol.b_2(ol.h_2.b, ol.e_2.i(name))
        }

        @JvmStatic fun unsignedClassIdOf(classId: ol.b_2): ol.b_2 {
            // Builds the name by prefixing "U" to the string from classId.f().g(), always in
            // package ol.h_2.a.
            return ol.b_2(ol.h_2.a, ol.e_2.i("U" + classId.f().g()))
        }

        /** Returns false when the summed vertical distance between neighbouring nodes is not smaller than the horizontal one. */
        @JvmStatic fun hasLowDeviation(nodes: ArrayList<y2.t_2>): Boolean {
            // Fewer than two nodes always count as true. Otherwise each neighbouring pair
            // contributes absolute x and y differences taken from the packed g().b() value, with x
            // in the high 32 bits and y in the low 32 bits. The pair results are combined with
            // x1.a_2.e.
            if (nodes.size >= 2) {
                val deltas: List<x1.a_2> = if (nodes.size <= 1) {
                    emptyList()
                } else {
                    val result = ArrayList<x1.a_2>()
                    var previous = nodes[0]
                    for (index in 1..nodes.lastIndex) {
                        val next = nodes[index]
                        val dx = abs(
                            Float.fromBits((previous.g().b() shr 32).toInt()) -
                                Float.fromBits((next.g().b() shr 32).toInt())
                        )
                        val dy = abs(
                            Float.fromBits((previous.g().b() and 0xffffffffL).toInt()) -
                                Float.fromBits((next.g().b() and 0xffffffffL).toInt())
                        )
                        // The pair is repacked in the same layout, with dx in the high half and dy
                        // in the low half, so the reduction below keeps x and y apart.
                        val packed = (dx.toRawBits().toLong() shl 32) or (dy.toRawBits().toLong() and 0xffffffffL)
                        result.add(x1.a_2(packed))
                        previous = next
                    }
                    result
                }
                val total: Long
                if (deltas.size == 1) {
                    total = deltas.first().a
                } else {
                    if (deltas.isEmpty()) {
                        u3.a_2.b("Empty collection can't be reduced.")
                    }
                    var accumulated = deltas.first()
                    for (index in 1..deltas.lastIndex) {
                        accumulated = x1.a_2(x1.a_2.e(accumulated.a, deltas[index].a))
                    }
                    total = accumulated.a
                }
                // For nodes at (0,0), (100,10) and (200,0), the totals are x = 200 and y = 20, so
                // the method returns true.
                val totalX = Float.fromBits((total shr 32).toInt())
                if (!(Float.fromBits((total and 0xffffffffL).toInt()) < totalX)) {
                    return false
                }
            }
            return true
        }

        @JvmStatic fun closeChannelWithCause(channelFlow: ym.a0_2, throwable: Throwable) {
            // A CancellationException is passed through unchanged, so cancellation stays
            // cancellation. Any other failure is wrapped with a message and keeps the original as
            // its cause.
            val cause = if (throwable is CancellationException) throwable else i0_2.a("Channel was consumed, consumer had failed", throwable)
            channelFlow.q(cause)
        }

        /**
         * An s0_2 is unwrapped to its i field first. The container is resumed with that cause, and
         * the same cause is then thrown to the caller.
         */
        @JvmStatic fun resumeWithException(container: gj.d_2<*>, safeTitle: Throwable) {
            var cause = safeTitle
            if (cause is s0_2) {
                cause = cause.i
            }
            container.resumeWith(Result.failure(cause))
            throw cause
        }
        /**
         * Draws layer into the renderer's current canvas and registers it with the current owner
         * layer. Every canvas save made here is matched by a restore at the end, in reverse order.
         */
        @JvmStatic fun drawRenderNode(renderer: a2.g_2, layer: b2.c_2) {
            val canvas = renderer.T0().u()
            val owner = renderer.T0().A as b2.c_2?
            val drawable = layer.a
            // A layer flagged s_3 is not drawn at all, and no dependency is recorded.
            if (layer.s_3) return
            layer.a()
            if (!drawable.J()) {
                try {
                    layer.a.H(layer.b, layer.c, layer, layer.e)
                } catch (ignored: Throwable) {
                    // Recording failures are ignored
                }
            }
            // The canvas.t() here is matched by canvas.f() at the end of the method.
            val hasScale = drawable.U() > 0.0f
            if (hasScale) {
                canvas.t()
            }
            val internal = y1.d_2.a(canvas)
            val isSoftware = !internal.isHardwareAccelerated()
            // Only software canvases get the explicit layer and transform. Position and size are
            // packed, with x or width in the high 32 bits and y or height in the low 32. For
            // example, t = (10 shl 32) or 20 gives a left of 10 and a top of 20.
            if (isSoftware) {
                val packed = layer.t
                val left = (packed shr 32).toInt().toFloat()
                val top = (packed and 4294967295L).toInt().toFloat()
                val packedSize = layer.u
                val width = (packedSize shr 32).toInt()
                val height = (packedSize and 4294967295L).toInt()
                val right = width + left
                val bottom = height + top
                val alpha = drawable.c()
                val blendMode = drawable.E()
                val colorFilter = drawable.W()
                // An offscreen layer is saved only when alpha, colour filter, blend mode or D()
                // require one; otherwise a plain save is enough. The layer's paint is created once
                // and reused from layer.p.
                val needsLayer = alpha < 1.0f || colorFilter != 3 || blendMode != null || drawable.D() == 1
                if (needsLayer) {
                    var prop = layer.p
                    if (prop == null) {
                        prop = y1.c0_2.f()
                        layer.p = prop
                    }
                    prop.b(alpha)
                    prop.m(colorFilter)
                    prop.n(blendMode)
                    internal.saveLayer(left, top, right, bottom, prop.b as android.graphics.Paint)
                } else {
                    internal.save()
                }
                internal.translate(left, top)
                internal.concat(drawable.T())
            }
            // Clipping applies only on software canvases and only when layer.w is set. Its save is
            // matched by the restore in the second-to-last block.
            val shouldClip = isSoftware && layer.w
            if (shouldClip) {
                canvas.e()
                val valueProp = layer.d()
                if (valueProp is m0_2) {
                    canvas.c(valueProp.f)
                } else if (valueProp is n0_2) {
                    // The path in layer.m is reused and reset across frames instead of being
                    // allocated each time.
                    var prop = layer.m
                    if (prop != null) {
                        prop.p()
                    } else {
                        prop = y1.l_2.a()
                        layer.m = prop
                    }
                    q0_2.o(prop, valueProp.f)
                    canvas.g(prop)
                } else if (valueProp is l0_2) {
                    canvas.g(valueProp.f)
                } else {
                    // Any outline type other than the three handled above throws s_2.
                    throw s_2()
                }
            }
            // Dependents are stored as a single layer in node.b until a second one arrives. At
            // that point both move into the set in node.d, and node.b is cleared.
            if (owner != null) {
                val node = owner.r
                if (!node.a_4) {
                    h0_2.a("Only add dependencies during a tracking")
                }
                val dependentMap = node.d as s.h0_2?
                if (dependentMap != null) {
                    dependentMap.a(layer)
                } else if (node.b as b2.c_2? != null) {
                    val nextDependentMap = s.h0_2()
                    nextDependentMap.a((node.b as b2.c_2?)!!)
                    nextDependentMap.a(layer)
                    node.d = nextDependentMap
                    node.b = null
                } else {
                    node.b = layer
                }
                val anotherDependentMap = node.e as s.h0_2?
                val shouldIncrement = if (anotherDependentMap != null) {
                    !anotherDependentMap.l(layer)
                } else {
                    if (node.c as b2.c_2? !== layer) {
                        true
                    } else {
                        node.c = null
                        false
                    }
                }
                if (shouldIncrement) {
                    layer.q++
                }
            }
            // Software canvases draw through a reusable a2.c_2 wrapper whose scope state is
            // swapped in for the call. The finally block restores density, direction, canvas, size
            // and owner even when drawing throws.
            if (!y1.d_2.a(canvas).isHardwareAccelerated()) {
                var wrapper = layer.o
                if (wrapper == null) {
                    wrapper = a2.c_2()
                    layer.o = wrapper
                }
                val scope = wrapper.z
                val density = layer.b
                val layoutDirection = layer.c
                val size = b8.g_2.l0(layer.u)
                val previousDensity = scope.w()
                val previousLayout = scope.A()
                val previousCanvas = scope.u()
                val previousSize = scope.D()
                val previousOwner = scope.A as b2.c_2?
                scope.P(density)
                com.garretec.tv.R(layoutDirection)
                scope.O(canvas)
                scope.S(size)
                scope.A = layer
                canvas.e()
                try {
                    layer.c(wrapper)
                } finally {
                    canvas.q()
                    scope.P(previousDensity)
                    com.garretec.tv.R(previousLayout)
                    scope.O(previousCanvas)
                    scope.S(previousSize)
                    scope.A = previousOwner
                }
            } else {
                drawable.I(canvas)
            }
            if (shouldClip) {
                canvas.q()
            }
            if (hasScale) {
                canvas.f()
            }
            if (isSoftware) {
                internal.restore()
            }
        }
        /**
         * All elements must resolve to serializers with the same descriptor name, and mixing two
         * names throws IllegalStateException listing them; for example, [1, "x"] fails. An empty
         * collection yields t1_2.a.
         */
        @JvmStatic fun serializerForCollection(receiver: Collection<*>, module: tn.d_2): i_2 {
            val processed = kotlin.collections.r_2.S(receiver)
            val elementSerializers = processed.mapTo(ArrayList(kotlin.collections.s_2.A(processed, 10))) { element -> toKSerializerOrNull(element, module) }
            val strs = HashSet<String>()
            val uniqueSerializers = ArrayList<i_2>()
            elementSerializers.forEach { serializer -> if (strs.add(serializer.descriptor.a())) uniqueSerializers.add(serializer) }
            if (uniqueSerializers.size > 1) {
                val targetItem = ArrayList<String>(kotlin.collections.s_2.A(uniqueSerializers, 10))
                uniqueSerializers.forEach { serializer -> targetItem.add(serializer.descriptor.a()) }
                throw IllegalStateException(StringBuilder("Serializing collections of different element types is not yet supported. Selected serializers: ").append(targetItem).toString())
            }
            val objFn = kotlin.collections.r_2.t0(uniqueSerializers)
            val targetSeriesBuilder = objFn ?: t1_2.a
            // When the chosen descriptor's c() is false and the collection holds a null, the
            // result is wrapped with xj.b_2.Q.
            if (!targetSeriesBuilder.descriptor.c() && (receiver !is Collection<*> || !receiver.isEmpty())) {
                val it = receiver.iterator()
                while (it.hasNext()) {
                    if (it.next() == null) {
                        return xj.b_2.Q(targetSeriesBuilder)
                    }
                }
            }
            return targetSeriesBuilder
        }
        /**
         * Keeps a cache keyed by resources and theme, guarded by k4.l_2.c. An entry is reused only
         * when its configuration equals the current one and its stored theme hash matches, with 0
         * standing for no theme; stale entries are removed.
         */
        @JvmStatic fun loadColorStateList(context: Context, resourceId: Int): ColorStateList? {
            val resources = context.getResources()
            val currentTheme = context.theme
            val cacheKey = k4.j_2(resources, currentTheme)
            var cached: ColorStateList? = null
            synchronized(k4.l_2.c) {
                val sparseArray = k4.l_2.b[cacheKey] as SparseArray<k4.i_2>?
                if (sparseArray != null && sparseArray.size() > 0) {
                    val previousObj = sparseArray[resourceId]
                    if (previousObj != null) {
                        if (previousObj.b == resources.configuration &&
                            (currentTheme == null && previousObj.c == 0 || currentTheme != null && previousObj.c == currentTheme.hashCode())
                        ) {
                            cached = previousObj.a
                        } else {
                            sparseArray.remove(resourceId)
                        }
                    }
                }
            }
            cached?.let { return it }
            // The TypedValue held in k4.l_2.a is reused between calls instead of being allocated
            // each time.
            var typedValue = k4.l_2.a.get() as TypedValue?
            if (typedValue == null) {
                typedValue = TypedValue()
                k4.l_2.a.set(typedValue)
            }
            resources.getValue(resourceId, typedValue, true)
            val confScore = typedValue.type
            var complement: ColorStateList? = null
            // XML inflation is attempted only for value types outside 28..31. Types inside that
            // range, and any inflation failure, fall through to the framework lookup at the end,
            // which is not cached.
            if (confScore < 28 || confScore > 31) {
                val parser = resources.getXml(resourceId)
                try {
                    complement = k4.c_2.a(resources, parser, currentTheme)
                } catch (expandError: Exception) {
                    Log.w("ResourcesCompat", "Failed to inflate ColorStateList, leaving it to the framework", expandError)
                }
            }
            val inflated = complement
            if (inflated != null) {
                // The lock is taken again only to store the result, so inflation itself runs
                // outside it.
                synchronized(k4.l_2.c) {
                    var arraySparse = k4.l_2.b[cacheKey] as SparseArray<k4.i_2>?
                    if (arraySparse == null) {
                        arraySparse = SparseArray<k4.i_2>()
                        k4.l_2.b[cacheKey] = arraySparse
                    }
                    arraySparse.append(resourceId, k4.i_2(inflated, cacheKey.a.configuration, currentTheme))
                }
                return inflated
            }
            return resources.getColorStateList(resourceId, currentTheme)
        }

        /**
         * A resource id is preferred so that the cached loader is used. With no value, an id of 0,
         * or a null result, it falls back to attrs.v(id).
         */
        @JvmStatic fun getColorStateListAttr(context: Context, attrs: a2.b_2, id: Int): ColorStateList? {
            val localAttrs = attrs.A as TypedArray
            if (localAttrs.hasValue(id)) {
                val attrId = localAttrs.getResourceId(id, 0)
                if (attrId != 0) {
                    val complement = loadColorStateList(context, attrId)
                    if (complement != null) {
                        return complement
                    }
                }
            }
            return attrs.v(id)
        }
}

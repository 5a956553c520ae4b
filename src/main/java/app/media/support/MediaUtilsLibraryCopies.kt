// Library code moved out of app/media/support/MediaUtils.kt (NOTES item 14); kept out of the build.
// R8 merged these members of library classes into MediaUtils: Room's EntityInsertAdapter (insert, bind,
// createQuery), androidsvg's selector matcher, Kotlin's sequence builder and kotlin.io readText/forEachLine,
// Koin's named(), kotlinx.serialization's serializer lookup and Json encoder/decoder checks, kotlin-reflect's
// inline-class and annotation helpers, Compose's TextUnit packing (sp), scroll-capture node walk, drag
// position and pointer await, tv-material3's Surface, kotlinx.coroutines' cancelConsumed, androidx.core's
// PermissionChecker.checkSelfPermission and Tink's AES-CMAC block doubling.
// No project file calls them; the libraries run their own classes.
package app.media.support

import android.app.AppOpsManager
import android.os.Binder
import android.os.Build
import android.view.DragEvent
import java.io.BufferedReader
import java.io.IOException
import java.io.Reader
import java.io.StringWriter
import java.util.concurrent.CancellationException
import kotlin.reflect.KClass
import kotlin.reflect.KType

// members of class MediaUtils and its companion
    /** 逐一綁定並執行多筆資料的寫入語句 */
    open fun insert(connection: p6.b_2, entities: Iterable<*>?) {
        // A null iterable is a no-op. Otherwise one statement from connection.b1(getTableName())
        // serves every entity, so reset() after each W0() call prepares it for the next binding.
        if (entities == null) {
            return
        }
        connection.b1(getTableName()).use { statement ->
            for (entity in entities) {
                // Null elements are skipped without touching the statement. use closes the
                // statement after the loop, and also when bind or W0 throws partway through the
                // list.
                if (entity != null) {
                    bind(statement, entity)
                    statement.W0()
                    statement.reset()
                }
            }
        }
    }

    /** 綁定並執行單筆資料的寫入語句 */
    open fun insert(connection: p6.b_2, entity: Any?) {
        if (entity == null) {
            return
        }
        // Unlike the list overload, no reset() is needed, since the statement is closed right
        // after its single W0() call.
        connection.b1(getTableName()).use { statement ->
            bind(statement, entity)
            statement.W0()
        }
    }

    open fun matches(element: com.caverock.androidsvg.n1_2): Boolean {
        // Every element matches in this base form; subclasses can narrow it by overriding.
        return true
    }

    abstract fun perform()

    abstract fun accept(value: String)

    /**
     * Implementations fill the statement from one entity; both insert overloads call it once per
     * non-null entity, before W0().
     */
    abstract fun bind(statement: p6.d_2, entity: Any)

    /**
     * Both insert overloads pass this result to connection.b1 to obtain their statement.
     */
    abstract fun getTableName(): String

        @JvmStatic
        fun buildIterator(block: tj.p_2): om.k {
            // The iterator exists before ca.w_2.k is called, so it can be passed in as both
            // arguments; the result is stored back into its own C field.
            val iterator = om.k()
            iterator.C = ca.w_2.k(iterator, iterator, block)
            return iterator
        }

        @JvmStatic
        fun named(value: String): fw.b_2 {
            return fw.b_2(value)
        }

        @JvmStatic
        fun serializerForClass(module: sn.d_2, kClass: KClass<*>): ln.i_2 {
            // The module is asked first, with an empty type-argument list; only when that yields
            // null does the call fall back to pn.f1_2.j(kClass).
            return module.a(kClass, emptyList<ln.i_2>()) ?: pn.f1_2.j(kClass)
        }

        @JvmStatic
        fun sn.d_2.serializerForType(type: KType): ln.i_2 {
            // ng.a_2.C0 is called with true. When it still returns null, the fallback works from
            // pn.f1_2.i(type) rather than from the KType itself.
            return ng.a_2.C0(this, type, true) ?: pn.f1_2.j(pn.f1_2.i(type))
        }

        @JvmStatic
        fun KClass<*>.serializerOrNull(): ln.i_2? {
            // pn.f1_2.d is tried first. The lookup in pn.m1_2.a by class is consulted only when
            // that returns null, and null comes back when both miss.
            return pn.f1_2.d(this) ?: pn.m1_2.a.get(this) as ln.i_2?
        }

        /** 為每個型別參數取得序列化器；不要求全部存在時，缺少任一個即回傳 null */
        @JvmStatic
        fun sn.d_2.serializersForTypeArguments(
            typeArguments: List<KType>,
            failOnMissingTypeArgSerializer: Boolean,
        ): ArrayList<ln.i_2>? {
            // With failOnMissingTypeArgSerializer set, every argument goes through
            // serializerForType. That returns a non-null value, so this list is always complete
            // and in argument order.
            if (failOnMissingTypeArgSerializer) {
                val serializers = ArrayList<ln.i_2>(typeArguments.size)
                for (type in typeArguments) {
                    serializers.add(serializerForType(type))
                }
                return serializers
            }
            val serializers = ArrayList<ln.i_2>(typeArguments.size)
            for (type in typeArguments) {
                // In lenient mode C0 gets false, and the first missing serializer makes the whole
                // result null. For two type arguments where only the second has no serializer, the
                // first one found is discarded too.
                val serializer = ng.a_2.C0(this, type, false) ?: return null
                serializers.add(serializer)
            }
            return serializers
        }

        /** 依集合、Map、Pair、Triple 或陣列類別建立對應的參數化序列化器 */
        @JvmStatic
        fun KClass<*>.parametrizedSerializer(
            serializers: ArrayList<ln.i_2>,
            elementClassifierIfArray: tj.a_2,
        ): ln.i_2? {
            // serializers must hold one entry per type argument, in order. Collections read index
            // 0; maps, entries and pairs read 0 and 1; Triple reads 0 to 2. Too few entries throw
            // IndexOutOfBoundsException. The integer tags passed to pn.d_2, pn.h0_2 and pn.v0_2
            // separate the kinds that share a constructor.
            val serializer: ln.i_2? = when (this) {
                Collection::class, List::class, MutableList::class, ArrayList::class ->
                    pn.d_2(serializers[0], 0)
                HashSet::class -> pn.d_2(serializers[0], 1)
                Set::class, MutableSet::class, LinkedHashSet::class -> pn.d_2(serializers[0], 2)
                HashMap::class -> pn.h0_2(serializers[0], serializers[1], 0)
                Map::class, MutableMap::class, LinkedHashMap::class ->
                    pn.h0_2(serializers[0], serializers[1], 1)
                Map.Entry::class -> pn.v0_2(serializers[0], serializers[1], 0)
                Pair::class -> pn.v0_2(serializers[0], serializers[1], 1)
                Triple::class -> pn.x1_2(serializers[0], serializers[1], serializers[2])
                else -> if (this.java.isArray) {
                    // For an array class the element class comes from elementClassifierIfArray,
                    // and only serializers[0] is used.
                    val elementClass = elementClassifierIfArray.d() as KClass<Any>
                    pn.n1_2(elementClass, serializers[0])
                } else {
                    null
                }
            }
            if (serializer == null) {
                // A non-array class not matched above goes to pn.f1_2.d with all serializers
                // spread as varargs, and whatever that yields is returned.
                return pn.f1_2.d(this, *serializers.toTypedArray())
            }
            return serializer
        }

        @JvmStatic
        fun isInlineClassType(type: dm.w_2): Boolean {
            // The type counts as inline directly in two cases: when its descriptor passes ql.g_2.b
            // and ql.g_2.f and ul.d_2.g differs from gk.q_2.h, or when ql.g_2.h(type) holds. A
            // null descriptor goes straight to the fallback.
            val descriptor = type.S0().r()
            if (descriptor == null ||
                ((!ql.g_2.b(descriptor) || !ql.g_2.f(descriptor) ||
                    ul.d_2.g(descriptor as jk.f_2) == gk.q_2.h) && !ql.g_2.h(type))
            ) {
                // 型別參數則改以其上界判斷
                val typeParameter = type.S0().r() as? jk.d1_2
                // The fallback applies only when the classifier is a jk.d1_2; the type from
                // x6.c_2.M is then checked recursively. Any other classifier, null included,
                // returns false.
                if (typeParameter == null || !isInlineClassType(x6.c_2.M(typeParameter))) {
                    return false
                }
            }
            return true
        }

        @JvmStatic
        fun readText(reader: Reader): String {
            val writer = StringWriter()
            // Characters are copied in chunks of up to 8192 until read returns -1. The reader is
            // left open, whereas forEachLine closes its reader.
            val buffer = CharArray(8192)
            var read = reader.read(buffer)
            while (read >= 0) {
                writer.write(buffer, 0, read)
                read = reader.read(buffer)
            }
            return writer.toString()
        }

        @JvmStatic
        fun packTextUnit(unitType: Long, value: Float): Long {
            // The float bits are masked to 32 bits because toLong sign-extends. -1f has bits
            // 0xBF800000, which toLong turns into 0xFFFFFFFFBF800000; the mask cuts that back, so
            // the unit type in the high half is not overwritten.
            return unitType or (value.toRawBits().toLong() and 0xffffffffL)
        }

        /** 深度優先走訪語意節點，回報可見且可捲動的節點 */
        @JvmStatic
        fun collectScrollableNodes(node: y2.s_2, depth: Int, consumer: x2.h_2) {
            // The walk is iterative, with an explicit stack that starts with 16 slots. Each pass
            // of the outer loop pushes a child list, and the inner loop takes nodes from index B -
            // 1 until it reaches a node whose children must be pushed. An empty stack ends the
            // walk.
            val stack = e1.e_2(arrayOfNulls<y2.s_2>(16))
            var children = node.i(false, false)
            while (true) {
                stack.e(stack.B, children)
                while (true) {
                    if (stack.B == 0) {
                        return
                    }
                    val current = stack.l(stack.B - 1) as y2.s_2
                    val isHidden = y2.v_2.e(current)
                    val config = current.d
                    val properties = config.i
                    // Hidden nodes and nodes carrying property y2.w_2.i are skipped together with
                    // their whole subtree, since their children are never pushed.
                    if (isHidden || properties.c(y2.w_2.i)) {
                        continue
                    }
                    val coordinator = current.d()
                        ?: throw jk.b_2.h("Expected semantics node to have a coordinator.")
                    val bounds = i8.a_2.O(androidx.compose.ui.layout.k.f(coordinator, true))
                    // Nodes whose bounds have a not below c, or b not below d, are skipped with
                    // their subtree as well.
                    if (bounds.a >= bounds.c || bounds.b >= bounds.d) {
                        continue
                    }
                    // A node counts as scrollable only if it has the y2.l_2.e action, the y2.w_2.u
                    // range, and a value from b.d() above zero. Such a node is reported at depth +
                    // 1, and its subtree is walked by a recursive call at that depth, so nested
                    // scrollables get increasing depths.
                    val scrollAction = config.i.g(y2.l_2.e) as tj.p_2?
                    val scrollRange = properties.g(y2.w_2.u) as y2.j_2?
                    if (scrollAction != null && scrollRange != null &&
                        (scrollRange.b.d() as Number).toFloat() > 0f
                    ) {
                        val nextDepth = depth + 1
                        consumer.invoke(x2.i_2(current, nextDepth, bounds, coordinator))
                        collectScrollableNodes(current, nextDepth, consumer)
                        continue
                    }
                    // A visible node that is not scrollable is not reported, but its children are
                    // pushed by the outer loop at the current depth.
                    children = current.i(false, false)
                    break
                }
            }
        }

        @JvmStatic
        fun renderEmbeddedView(changed: Int, composer: b1.v_2) {
            val restartComposer = composer.s(-1167424931)
            // When F(...) returns false, the body is skipped through y(). Otherwise fd.v_2(28) is
            // built and handed to H only if h() returns the marker b1.u_2.a; any other object from
            // h() is used as is.
            if (restartComposer.F(changed and 1, changed != 0)) {
                var factory = restartComposer.h()
                if (factory === b1.u_2.a) {
                    factory = fd.v_2(28)
                    restartComposer.H(factory)
                }
                v3.h_2.b(factory as tj.l_2, androidx.compose.foundation.layout.s1_2.c, null, restartComposer, 54, 4)
            } else {
                restartComposer.y()
            }
            val scope = restartComposer.Z()
            if (scope != null) {
                scope.d = h0.a1_2(changed, 1)
            }
        }

        @JvmStatic
        fun clickableSurface(
            onClick: tj.a_2,
            modifier: r1.t_2,
            shape: y1.z0_2,
            color: Long,
            contentColor: Long,
            elevation: Float,
            interactionSource: c0.o_2,
            indication: x.z0_2,
            enabled: Boolean,
            role: y2.i_2,
            content: k1.e_2,
            composer: b1.v_2,
            changed: Int,
            defaults: Int,
        ) {
            var enabledValue = enabled
            val restartComposer = composer.s(-750962995)
            // changed holds one 3-bit field per parameter: onClick at 0xe, modifier at 0x70, and
            // so on, three bits higher each time. A field left at zero is filled from a composer
            // check with 4 for true and 2 for false, shifted into that field (for example, 32 or
            // 16 for modifier).
            var dirty = if ((changed and 0xe) == 0) (if (restartComposer.O(onClick)) 4 else 2) or changed else changed
            if ((changed and 0x70) == 0) {
                dirty = dirty or (if (restartComposer.O(modifier)) 32 else 16)
            }
            if ((changed and 0x380) == 0) {
                dirty = dirty or (if (restartComposer.O(shape)) 256 else 128)
            }
            if ((changed and 0x1c00) == 0) {
                dirty = dirty or (if (restartComposer.l(color)) 2048 else 1024)
            }
            if ((changed and 0xe000) == 0) {
                dirty = dirty or (if (restartComposer.l(contentColor)) 16384 else 8192)
            }
            // A set defaults bit fills a field with fixed bits instead of checking the argument.
            // Bit 0x20 fills the 0x70000 field with 196608, and bit 0x200 fills the enabled field
            // 0x70000000 with 0x30000000.
            if ((defaults and 0x20) != 0) {
                dirty = dirty or 196608
            } else if ((changed and 0x70000) == 0) {
                dirty = dirty or (if (restartComposer.O(null)) 131072 else 65536)
            }
            if ((changed and 0x380000) == 0) {
                dirty = dirty or (if (restartComposer.i(elevation)) 1048576 else 524288)
            }
            if ((changed and 0x1c00000) == 0) {
                dirty = dirty or (if (restartComposer.O(interactionSource)) 8388608 else 4194304)
            }
            if ((changed and 0xe000000) == 0) {
                dirty = dirty or (if (restartComposer.O(indication)) 67108864 else 33554432)
            }
            val enabledDefault = defaults and 0x200
            if (enabledDefault != 0) {
                dirty = dirty or 0x30000000
            } else if ((changed and 0x70000000) == 0) {
                dirty = dirty or (if (restartComposer.e(enabled)) 536870912 else 268435456)
            }
            // role has no field in changed; its bits live in a second word, dirty1, whose low bits
            // are fixed at 0x186.
            val dirty1 = 0x186 or (if (restartComposer.O(role)) 32 else 16)
            // The body is skipped only when both masked words match their fixed patterns exactly
            // and restartComposer.v() returns true; any other combination calls surfaceContainer.
            if (((dirty and 0x5b6db6db) xor 0x12492492) == 0 && ((dirty1 and 0x2db) xor 0x92) == 0 &&
                restartComposer.v()
            ) {
                restartComposer.y()
            } else {
                // enabled falls back to true only in the y0 branch, and only when its defaults bit
                // is set; in the v0 branch the argument is kept as passed.
                if ((changed and 1) != 0 && !restartComposer.f0()) {
                    restartComposer.v0()
                } else {
                    restartComposer.y0()
                    enabledValue = if (enabledDefault != 0) true else enabledValue
                    restartComposer.Y()
                }
                // Fields shift down one slot because onClick is not passed on, so modifier moves
                // from 0x70 to 0xe. The mask 0x7fffe keeps the fields through elevation and leaves
                // the surfaceModifier field at zero for surfaceContainer to fill. 0xc00000 fills
                // the content field, so surfaceContainer skips its own content check.
                // interactionSource, indication, enabledValue, role and onClick reach
                // surfaceContainer only through the x.n_2.j modifier.
                surfaceContainer(
                    modifier, shape, color, contentColor, elevation,
                    x.n_2.j(r1.s_2.a, interactionSource, indication, enabledValue, role, onClick),
                    content, restartComposer, ((dirty shr 3) and 0x7fffe) or 0xc00000
                )
            }
            val scope = restartComposer.Z() ?: return
            // The value stored in the scope carries enabledValue as resolved above, together with
            // the original changed and defaults.
            scope.d = z0.n1_2(
                onClick, modifier, shape, color, contentColor, elevation, interactionSource,
                indication, enabledValue, role, content, changed, defaults
            )
        }

        @JvmStatic
        fun surface(
            modifier: r1.t_2,
            shape: y1.z0_2,
            color: Long,
            contentColor: Long,
            elevation: Float,
            content: k1.e_2,
            composer: b1.v_2,
            changed: Int,
            defaults: Int,
        ) {
            var shapeValue = shape
            var elevationValue = elevation
            val restartComposer = composer.s(-750968235)
            // The field layout is that of clickableSurface without onClick, so modifier is at 0xe.
            // Shape's defaults bit 2 fills its field with 0x30 instead of a check.
            var dirty = if ((changed and 0xe) == 0) (if (restartComposer.O(modifier)) 4 else 2) or changed else changed
            val shapeDefault = defaults and 2
            if (shapeDefault != 0) {
                dirty = dirty or 0x30
            } else if ((changed and 0x70) == 0) {
                dirty = dirty or (if (restartComposer.O(shape)) 32 else 16)
            }
            if ((changed and 0x380) == 0) {
                dirty = dirty or (if (restartComposer.l(color)) 256 else 128)
            }
            if ((changed and 0x1c00) == 0) {
                dirty = dirty or (if (restartComposer.l(contentColor)) 2048 else 1024)
            }
            // The 0xe000 field is always filled with 0x6000. Elevation's defaults bit 0x20 also
            // fills 0x70000 with 0x30000, giving 0x36000 together.
            var dirtyAll = dirty or 0x6000
            val elevationDefault = defaults and 0x20
            if (elevationDefault != 0) {
                dirtyAll = 0x36000 or dirty
            } else if ((changed and 0x70000) == 0) {
                dirtyAll = dirtyAll or (if (restartComposer.i(elevation)) 131072 else 65536)
            }
            if ((changed and 0x380000) == 0) {
                dirtyAll = dirtyAll or (if (restartComposer.O(content)) 1048576 else 524288)
            }
            if (((dirtyAll and 0x2db6db) xor 0x92492) == 0 && restartComposer.v()) {
                restartComposer.y()
            } else {
                if ((changed and 1) != 0 && !restartComposer.f0()) {
                    restartComposer.v0()
                } else {
                    restartComposer.y0()
                    // Defaults are resolved only in the y0 branch: shape becomes y1.c0_2.b and
                    // elevation becomes 0 when their bits are set.
                    shapeValue = if (shapeDefault != 0) y1.c0_2.b else shapeValue
                    if (elevationDefault != 0) {
                        elevationValue = 0f
                    }
                    restartComposer.Y()
                }
                val semanticsModifier: r1.t_2 = y2.b_2(z0.v_2.B, false)
                val pointerInput = m2.o0_2(androidx.compose.ui.platform.f1_2(2, null, 1))
                // Fields through elevation keep their positions, matching surfaceContainer.
                // Content's field moves up one slot, from 0x380000 to 0x1c00000, past the
                // surfaceModifier field, which stays zero.
                surfaceContainer(
                    modifier, shapeValue, color, contentColor, elevationValue,
                    semanticsModifier.f(m2.n0_2(Unit, null, pointerInput, 6)),
                    content, restartComposer, (0x7fffe and dirtyAll) or ((dirtyAll shl 3) and 0x1c00000)
                )
            }
            val scope = restartComposer.Z() ?: return
            scope.d = z0.m1_2(modifier, shapeValue, color, contentColor, elevationValue, content, changed, defaults)
        }

        @JvmStatic
        fun surfaceContainer(
            modifier: r1.t_2,
            shape: y1.z0_2,
            color: Long,
            contentColor: Long,
            elevation: Float,
            surfaceModifier: r1.t_2,
            content: k1.e_2,
            composer: b1.v_2,
            changed: Int,
        ) {
            val restartComposer = composer.s(-750961937)
            // The fields here are modifier 0xe, shape 0x70, color 0x380, contentColor 0x1c00, a
            // field checked against null at 0xe000, elevation 0x70000, surfaceModifier 0x380000
            // and content 0x1c00000. A caller that pre-fills a field stops its check here.
            var dirty = if ((changed and 0xe) == 0) (if (restartComposer.O(modifier)) 4 else 2) or changed else changed
            if ((changed and 0x70) == 0) {
                dirty = dirty or (if (restartComposer.O(shape)) 32 else 16)
            }
            if ((changed and 0x380) == 0) {
                dirty = dirty or (if (restartComposer.l(color)) 256 else 128)
            }
            if ((changed and 0x1c00) == 0) {
                dirty = dirty or (if (restartComposer.l(contentColor)) 2048 else 1024)
            }
            if ((changed and 0xe000) == 0) {
                dirty = dirty or (if (restartComposer.O(null)) 16384 else 8192)
            }
            if ((changed and 0x70000) == 0) {
                dirty = dirty or (if (restartComposer.i(elevation)) 131072 else 65536)
            }
            if ((changed and 0x380000) == 0) {
                dirty = dirty or (if (restartComposer.O(surfaceModifier)) 1048576 else 524288)
            }
            val dirtyAll = if ((changed and 0x1c00000) == 0) {
                dirty or (if (restartComposer.O(content)) 8388608 else 4194304)
            } else {
                dirty
            }
            if (((dirtyAll and 0x16db6db) xor 0x492492) == 0 && restartComposer.v()) {
                restartComposer.y()
            } else {
                val elevationOverlay = restartComposer.d(z0.b0_2.a) as z0.a0_2?
                val absoluteElevationLocal = z0.b0_2.b
                // The absolute elevation adds this surface's elevation to the i field of the value
                // read for absoluteElevationLocal; for example, 2 and 4 give 6. That sum feeds the
                // overlay and is handed on to the content.
                val absoluteElevation = (restartComposer.d(absoluteElevationLocal) as s3.f_2).i + elevation
                val backgroundColor: Long
                // 表面色與主題表面色相同時套用高度疊色
                if (y1.u_2.c(color, (restartComposer.d(z0.j_2.a) as z0.h_2).b()) && elevationOverlay != null) {
                    // Each branch calls g with its own key and then X(false). Only the overlay
                    // branch calls elevationOverlay.a, passing the color field shifted down by six
                    // bits.
                    restartComposer.g(-750961487)
                    backgroundColor = elevationOverlay.a(color, absoluteElevation, restartComposer, (dirtyAll shr 6) and 0xe)
                    restartComposer.X(false)
                } else {
                    restartComposer.g(-750961417)
                    restartComposer.X(false)
                    backgroundColor = color
                }
                // b1.m_2.b receives two entries, contentColor wrapped in y1.u_2 and the summed
                // elevation wrapped in s3.f_2, together with the content lambda.
                b1.m_2.b(
                    arrayOf<androidx.appcompat.widget.y_2>(
                        z0.p_2.a.a(y1.u_2(contentColor)),
                        absoluteElevationLocal.a(s3.f_2(absoluteElevation))
                    ),
                    k1.f_2.b(
                        restartComposer, -819902387,
                        z0.o1_2(modifier, elevation, shape, backgroundColor, surfaceModifier, content, dirtyAll)
                    ),
                    restartComposer, 56
                )
            }
            val scope = restartComposer.Z() ?: return
            scope.d = z0.h1_2(modifier, shape, color, contentColor, elevation, surfaceModifier, content, changed)
        }

        /** 持續等待指標事件，直到事件中的所有變化都符合按下條件，回傳第一個變化 */
        @JvmStatic
        suspend fun awaitFirstPressedChange(scope: m2.b_2): Any? {
            while (true) {
                // The loop has no exit except a matching event. Events whose d field shares no bit
                // with 0x42, or that contain any change failing m2.x_2.a, are dropped, and the
                // next one is awaited.
                val event = scope.X(m2.q_2.Main) as m2.p_2
                if ((event.d and 0x42) != 0) {
                    val changes = event.a as List<*>
                    if (changes.all { m2.x_2.a(it as m2.y_2) }) {
                        return changes[0]
                    }
                }
            }
        }

        @JvmStatic
        fun on.e_2.requireJsonEncoder() {
            // This is only a check: a qn.s_2 passes silently, and any other encoder fails with
            // IllegalStateException naming its runtime class.
            if ((this as? qn.s_2) == null) {
                throw IllegalStateException(
                    "This serializer can be used only with Json format.Expected Encoder to be JsonEncoder, got " + this::class
                )
            }
        }

        @JvmStatic
        fun on.d_2.asJsonDecoder(): qn.l_2 {
            // Unlike requireJsonEncoder, this returns the decoder cast to qn.l_2 so the caller can
            // use it.
            return this as? qn.l_2
                ?: throw IllegalStateException(
                    "This serializer can be used only with Json format.Expected Decoder to be JsonDecoder, got " + this::class
                )
        }

        @JvmStatic
        fun cancelConsumed(channel: xm.a0_2, cause: Throwable?) {
            // A CancellationException cause is passed on unchanged. Any other cause, null
            // included, is wrapped by vm.i0_2.a with the message.
            channel.q(
                (cause as? CancellationException)
                    ?: vm.i0_2.a("Channel was consumed, consumer had failed", cause)
            )
        }

        /** 檢查權限與對應的 AppOps；0 表示允許，-1 表示拒絕，-2 表示 AppOps 拒絕 */
        @JvmStatic
        fun checkSelfPermission(context: Context, permission: String): Int {
            val pid = android.os.Process.myPid()
            val uid = android.os.Process.myUid()
            var packageName: String? = context.packageName
            // -1 is the platform's PERMISSION_DENIED result. A denied permission returns -1 before
            // any app-op check, and a permission with no app op returns 0 after this check alone.
            if (context.checkPermission(permission, pid, uid) == -1) {
                return -1
            }
            val op = AppOpsManager.permissionToOp(permission)
            if (op != null) {
                // When the context has no package name, the first package registered for the uid
                // is used; if the uid has no packages, the result is -1.
                if (packageName == null) {
                    val packagesForUid = context.packageManager.getPackagesForUid(uid)
                    if (packagesForUid == null || packagesForUid.isEmpty()) {
                        return -1
                    }
                    packageName = packagesForUid[0]
                }
                val currentUid = android.os.Process.myUid()
                val currentPackageName = context.packageName
                val mode: Int
                // Both uids come from myUid, so this branch turns on the package name alone. It is
                // taken when the context's own name was used, and skipped when the name came from
                // getPackagesForUid.
                if (currentUid == uid && currentPackageName == packageName) {
                    if (Build.VERSION.SDK_INT >= 29) {
                        val appOpsManager = context.getSystemService(AppOpsManager::class.java)
                        val callingUid = Binder.getCallingUid()
                        // On API 29 and up, the op is checked first for the Binder calling uid.
                        // Only if that gives 0 is it checked again for this uid, with the package
                        // from androidx.core.app.i_2.a. A missing AppOpsManager counts as 1, which
                        // ends as -2.
                        var result = appOpsManager?.checkOpNoThrow(op, callingUid, packageName) ?: 1
                        if (result == 0) {
                            val opPackageName = androidx.core.app.i_2.a(context)
                            result = appOpsManager?.checkOpNoThrow(op, uid, opPackageName) ?: 1
                        }
                        mode = result
                    } else {
                        // Below API 29, and in the other branch, noteProxyOpNoThrow is used; !!
                        // throws NullPointerException if the AppOpsManager service is missing.
                        mode = context.getSystemService(AppOpsManager::class.java)!!.noteProxyOpNoThrow(op, packageName)
                    }
                } else {
                    mode = context.getSystemService(AppOpsManager::class.java)!!.noteProxyOpNoThrow(op, packageName)
                }
                // Any mode other than 0 is reported as -2, whatever its value.
                if (mode != 0) {
                    return -2
                }
            }
            return 0
        }

        @JvmStatic
        fun combineAnnotations(first: kk.h_2, second: kk.h_2): kk.h_2 {
            // An empty side is dropped, so no wrapper is built. Only when both sides are non-empty
            // are they joined in kk.i_2, first before second.
            if (first.isEmpty()) {
                return second
            }
            if (second.isEmpty()) {
                return first
            }
            return kk.i_2(arrayOf(first, second))
        }

        /** 將 16 位元組區塊左移一位，最高位元為 1 時與 0x87 互斥或 */
        @JvmStatic
        fun doubleBlock(value: ByteArray): ByteArray {
            if (value.size != 16) {
                throw IllegalArgumentException("value must be a block.")
            }
            val result = ByteArray(16)
            for (index in 0 until 16) {
                // Each byte takes its own bits shifted left and, except for the last byte, the top
                // bit of the next byte. For example, value[1] = 0x80 with value[0] = 0 and
                // value[2] below 0x80 gives result[0] = 0x01 and result[1] = 0x00.
                val shifted = ((value[index].toInt() shl 1) and 0xfe).toByte()
                result[index] = shifted
                if (index < 15) {
                    result[index] = (((value[index + 1].toInt() shr 7) and 1) or shifted.toInt()).toByte()
                }
            }
            val last = result[15]
            // toInt sign-extends, so shr 7 yields -1 when the top bit is 1 and 0 otherwise.
            // Masking with 0x87 therefore gives 0x87 or 0. For example, value[0] = 0x80 with all
            // other bytes 0 gives result[15] = 0x87.
            result[15] = (((value[0].toInt() shr 7) and 0x87) xor last.toInt()).toByte()
            return result
        }

        @JvmStatic
        @Throws(IOException::class)
        fun forEachLine(reader: BufferedReader, action: tj.l_2) {
            // use closes the reader after the last line, and also when action throws. Lines come
            // one at a time from lineSequence, without line terminators.
            reader.use {
                for (line in it.lineSequence()) {
                    action.invoke(line)
                }
            }
        }

        @JvmStatic
        fun dragPosition(event: o1.m_2): Long {
            // The event's A field must hold a DragEvent, or the cast throws. x goes into the high
            // 32 bits unmasked, since shl 32 discards the sign-extended bits, while y is masked.
            // For example, x = 1f and y = 2f give 0x3F80000040000000.
            val dragEvent = event.A as DragEvent
            val positionX = dragEvent.x
            val positionY = dragEvent.y
            return (positionX.toRawBits().toLong() shl 32) or (positionY.toRawBits().toLong() and 0xffffffffL)
        }

        @JvmStatic
        fun sp(value: Double): Long {
            // 4294967296L is 1L shl 32, so the packed value has 1 in its high half and the float
            // bits below it. For example, sp(2) gives 0x0000000140000000; the Int overload
            // converts to Float the same way.
            return packTextUnit(4294967296L, value.toFloat())
        }

        @JvmStatic
        fun sp(value: Int): Long {
            return packTextUnit(4294967296L, value.toFloat())
        }

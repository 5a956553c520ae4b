// Library code moved out of app/compat/util/CompatUtils.kt (NOTES item 14); kept out of the build.
// R8 merged these library helpers into CompatUtils: Compose runtime/tooling slot-table walks (findGroupIndex,
// collectChildren), kotlinx.serialization serializer lookup and value-class check (lookupSerializer,
// isValueClassType) and kotlinx.coroutines startUndispatchedOrReturnIgnoreTimeout (awaitCoroutine).
// No project file calls them; the libraries run their own classes.
package app.compat.util

import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn
import kotlin.reflect.KType

// members of CompatUtils.companion
        /**
         * Depth-first search over the groups from startGroup up to endGroup. The entry at index *
         * 5 + 3 is added to index to reach the next sibling. The search descends into index + 1 up
         * to that end only when d(index) is true. The first match in pre-order wins, and the
         * result is null when nothing matches.
         */
        @JvmStatic
        fun findGroupIndex(
            slotTable: b1.i4_2,
            target: b1.e0_2,
            startGroup: Int,
            endGroup: Int
        ): Int? {
            val slots = slotTable.b
            var index = startGroup
            while (index < endGroup) {
                val group = index
                val groupEnd = group + slots[group * 5 + 3]

                if (slotTable.j(index) && slotTable.i(index) == 206) {
                    val groupData = slotTable.p(slots, index)
                    if (groupData == b1.c0_2.e) {
                        val potentialContext = (slotTable.h(index, 0) as? b1.a4_2)?.a
                        if (potentialContext is b1.x_2 && potentialContext.i == target) return index
                    }
                }

                if (slotTable.d(index)) {
                    val foundIndex = findGroupIndex(slotTable, target, index + 1, groupEnd)
                    if (foundIndex != null) return foundIndex
                }

                index = groupEnd
            }
            return null
        }

        @JvmStatic
        fun isValueClassType(type: em.w_2): Boolean {
            val value = type.S0().r()
            return if (value != null && (rl.g_2.b(value) && rl.g_2.f(value) && vl.d_2.g(value as kk.e_2) != hk.q_2.h || rl.g_2.h(
                    type
                ))
            ) true
            else (type.S0().r() as? kk.c1_2)?.takeIf { isValueClassType(b8.g_2.Q(it)) } != null
        }

        @JvmStatic
        fun lookupSerializer(
            module: tn.d_2,
            type: KType,
            failOnMissingArgument: Boolean
        ): mn.i_2? {
            val rootClass = qn.d1_2.i(type)
            val isNullable = type.isMarkedNullable
            // Star projections are rejected with IllegalArgumentException.
            val typeArguments = type.arguments.map { projection ->
                requireNotNull(projection.type) {
                    "Star projections in type arguments are not allowed, but had ${projection.type}"
                }
            }

            // A null cache result falls through to a full lookup. Types without arguments skip the
            // cache when rootClass passes qn.d1_2.h and the module has a serializer for it.
            // Generic types skip it when module.f is true.
            val cached: mn.i_2? = if (typeArguments.isEmpty()) {
                if (qn.d1_2.h(rootClass) && module.a(rootClass, emptyList()) != null) {
                    null
                } else if (isNullable) {
                    mn.a0_2.b.a(rootClass)
                } else {
                    mn.a0_2.a.a(rootClass)
                }
            } else if (!module.f) {
                (if (!isNullable) mn.a0_2.c.b(rootClass, typeArguments) else mn.a0_2.d.b(rootClass, typeArguments))
                    .getOrNull()
            } else {
                null
            }
            if (cached != null) return cached

            val serializer: mn.i_2? = if (typeArguments.isEmpty()) {
                to.b_2.U(rootClass)
                    ?: module.a(rootClass, emptyList())
                    ?: if (qn.d1_2.h(rootClass)) mn.n_2(rootClass) else null
            } else {
                // If the argument serializers cannot be built, the whole lookup returns null.
                val argumentSerializers = to.b_2.V(module, typeArguments, failOnMissingArgument) ?: return null
                to.b_2.M(rootClass, argumentSerializers) { typeArguments[0].classifier }
                    ?: module.a(rootClass, argumentSerializers)
                    ?: if (qn.d1_2.h(rootClass)) mn.n_2(rootClass) else null
            }
            if (serializer != null) {
                // Cached results already match the type's nullability. A freshly found serializer
                // is wrapped here only for a nullable type.
                return if (isNullable) xj.b_2.Q(serializer) else serializer
            }
            return null
        }

        @JvmStatic
        fun collectChildren(
            slotTable: b1.m4_2,
            anchor: Int?,
            group: Int,
            parentGroup: Int?
        ): List<Any?> {
            // With w set or p() returning 0, an empty list is returned.
            if (slotTable.w || slotTable.p() == 0) {
                return emptyList()
            }

            val components = q1.u_2(slotTable)
            var currentGroup = group
            var nextGroup = parentGroup ?: slotTable.v.let { if (it < 0) slotTable.G(slotTable.b, currentGroup) else it }
            var currentParentKey: Any? = anchor
                ?: (slotTable.i - slotTable.P(slotTable.b, slotTable.r(currentGroup)) +
                        ((slotTable.s?.b(currentGroup) as s.b0_2?)?.b ?: 0))

            val slots = slotTable.b
            var currentKey: Int
            if (slotTable.r(currentGroup) * 5 < slots.size) {
                currentKey = slotTable.s(currentGroup)
            } else {
                val following = if (nextGroup >= 0) slotTable.G(slots, nextGroup) else nextGroup
                currentKey = slotTable.s(nextGroup)
                currentGroup = nextGroup
                nextGroup = following
            }

            while (currentGroup >= 0) {
                val address = slotTable.r(currentGroup)
                val destParentKey =
                    if ((slotTable.b[address * 5 + 1] and 0x20000000) != 0)
                        slotTable.t(currentGroup)
                    else
                        b1.u_2.a
                components.j1(currentKey, destParentKey, slotTable.Q(currentGroup), currentParentKey)
                currentParentKey = slotTable.b(currentGroup)
                if (nextGroup >= 0) {
                    val following = slotTable.G(slotTable.b, nextGroup)
                    currentKey = slotTable.s(nextGroup)
                    currentGroup = nextGroup
                    nextGroup = following
                } else {
                    currentGroup = nextGroup
                }
            }

            @Suppress("UNCHECKED_CAST")
            return components.i as ArrayList<Any?>
        }

        @JvmStatic
        fun awaitCoroutine(
            coroutine: cn.t_2,
            alwaysThrow: Boolean,
            receiver: cn.t_2,
            block: suspend cn.t_2.() -> Any?,
        ): Any? {
            // A wm.s0_2 completes the coroutine with its cause and is rethrown. Any other
            // throwable becomes a wm.u_2 result instead of escaping.
            val result: Any? = try {
                block.startCoroutineUninterceptedOrReturn(receiver, coroutine)
            } catch (e: wm.s0_2) {
                val cause = e.i
                coroutine.U(wm.u_2(cause, false))
                throw cause
            } catch (th: Throwable) {
                wm.u_2(th, false)
            }
            // If the block suspends, or the state is wm.i0_2.e, COROUTINE_SUSPENDED is returned
            // and completion is left to the coroutine.
            if (result === COROUTINE_SUSPENDED) return COROUTINE_SUSPENDED
            val state = coroutine.V(result)
            if (state === wm.i0_2.e) return COROUTINE_SUSPENDED
            coroutine.q0()
            if (state is wm.u_2) {
                if (!alwaysThrow) {
                    val cause = state.a
                    // A timeout raised by this very coroutine yields its own result instead.
                    if (cause is wm.o2_2 && cause.i === coroutine) {
                        if (result is wm.u_2) throw result.a
                        return result
                    }
                }
                throw state.a
            }
            return wm.i0_2.w(state)
        }


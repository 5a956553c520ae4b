// Library code moved out of app/ui/callbacks/ValueProvider.kt (NOTES item 14); kept out of the build.
// R8 merged these zero-argument lambdas of the libraries into ValueProvider: kotlin-reflect (descriptors, type
// parameters, JVM built-ins, member scopes: kinds 0, 1, 4-11, 13, 14, 19-21, 23-26, 28), WorkManager's combined
// constraint flows (kind 2) and Compose runtime's Pending key map (kind 3, built by the library copy ItemIndexMap).
// No project file constructs ValueProvider with these kinds; the libraries run their own classes.
package app.ui.callbacks

import app.media.internal.d3_2
import app.media.internal.u1_2
import app.media.internal.v1_2
import app.decode.l0_2
import app.decode.m0_2
import app.decode.n0_2
import app.decode.o0_2
import app.decode.p0_2
import app.decode.q0_2
import app.decode.q1_2
import app.decode.r1_2
import dm.g1_2
import dm.z0_2
import java.util.EnumMap
import descriptors.d1_2
import mk.s0_2

// cases of ValueProvider.invoke(): when (kind) {
        0 ->
            (source as al.f_2).run {
              (ho.g_2.x(c.H, al.t_2.L[0]) as Map<*, fl.z_2>)
                  .values
                  .mapNotNull {
                    (b.A as zk.a_2).d.a(c, it)
                  }
                  .let { i8.a_2.F(it) as Collection<xl.n_2> }
                  .toTypedArray()
            }

        /**
         * Keys for which g() is true or that are in am.g_2.c are dropped; each remaining key
         * becomes its f() value, in the keys' order.
         */
        1 ->
            (source as bm.c_2).H.D.keys
                .filterNot { it.g() || it in am.g_2.c }
                .map { it.f() }

        /**
         * Only the length of the source array is used; the result holds that many null slots, none
         * for an empty source.
         */
        2 -> arrayOfNulls<androidx.work.impl.constraints.d_2>((source as Array<ym.h_2>).size)

        3 -> {
          val keyInfos = (source as d3_2).a
          val map = s.g0_2(keyInfos.size)
          for (index in 0 until keyInfos.size) {
            val keyInfo = keyInfos[index] as v1_2
            // A key info with a non-null b is keyed by the pair u1_2(a, b), so infos sharing a but
            // differing in b get separate keys; otherwise a alone is the key.
            val key: Any = if (keyInfo.b != null) u1_2(keyInfo.a, keyInfo.b) else keyInfo.a
            e1.a_2.a(map, key, keyInfo)
          }
          e1.a_2(map)
        }

        4 -> dk.u1_2.a((source as dk.i0_2).c())

        5 -> l0_2(source as m0_2)

        6 -> n0_2(source as o0_2)

        7 -> p0_2(source as q0_2)

        8 -> (source as r1_2).i.upperBounds.map { q1_2(it, null) }

        9 -> dm.f_2((source as dm.g_2).c())

        10 -> dm.c_2.w((source as dm.h0_2).b as d1_2)

        11 -> fm.m_2.c(fm.l_2.CANNOT_COMPUTE_ERASED_BOUND, (source as androidx.media3.session.d1_2).toString())

        /**
         * Each entry adds (127 * key hash) xor value hash, since xor binds looser than *; arrays
         * hash by content, a null value throws, an empty map gives 0 and Int overflow wraps.
         * Example: key hash 1 and value hash 2 give 127 xor 2 = 125.
         */
        13 -> (source as Map<*, *>).entries.sumOf { (key, value) -> 127 * (key as String).hashCode() xor (when (value) {
          is BooleanArray -> value.contentHashCode()
          is CharArray -> value.contentHashCode()
          is ByteArray -> value.contentHashCode()
          is ShortArray -> value.contentHashCode()
          is IntArray -> value.contentHashCode()
          is FloatArray -> value.contentHashCode()
          is LongArray -> value.contentHashCode()
          is DoubleArray -> value.contentHashCode()
          is Array<*> -> value.contentHashCode()
          else -> value!!.hashCode()
        }) }

        /**
         * The result is null when b is null, otherwise b's d() cast to a list.
         */
        14 -> (source as em.i_2).b?.d() as List<*>?

        19 -> (source as gk.j_2).run {
          val mapBuffer = EnumMap<gk.l_2, dm.c0_2>(gk.l_2::class.java)
          val setBuffer = hashMapOf<dm.c0_2, dm.c0_2>()
          val unionBuffer = hashMapOf<dm.c0_2, dm.c0_2>()

          // Every constant of gk.l_2 writes all three maps; in setBuffer and unionBuffer a
          // repeated key keeps the later constant's value.
          gk.l_2.values().forEach {
            val keyInState = k(it.i.d()).w()
            val valueInState = k(it.A.d()).w()

            mapBuffer[it] = valueInState
            setBuffer[keyInState] = valueInState
            // unionBuffer maps the other way from setBuffer, value to key.
            unionBuffer[valueInState] = keyInState

          }

          gk.i_2(mapBuffer, setBuffer, unionBuffer)

        }

        20 -> {
          val jvmBuiltIns = source as ik.j_2
          // f must be set before this runs; it is cleared after the settings are computed, so a
          // second run finds it null and throws the AssertionError.
          val settingsComputation = jvmBuiltIns.f
              ?: throw AssertionError("JvmBuiltins instance has not been initialized properly")
          val settings = settingsComputation.d() as ik.i_2
          jvmBuiltIns.f = null
          settings
        }

        21 -> (source as jk.v0_2).run { b(c) }

        23 -> (source as kk.j_2).run { a.j(b).w() }

        24 -> (source as mk.g_2).run o@ {
          val serverState = (this as kotlin.reflect.jvm.internal.impl.serialization.deserialization.descriptors.v_2)
          // A missing u() gives an empty list; the same check is repeated per constructor when the
          // substitutor is built.
          val mediaHolder = serverState.u() ?: return@o emptyList<mk.q0_2>()

          mediaHolder.o().mapNotNull c@ { constructor ->
            val storageManager = this@o.D
            val substitutor = if (serverState.u() == null) null else z0_2.d(serverState.Z())
            // A constructor is skipped when there is no substitutor, when b returns null for it,
            // or when w1 returns null.
            if (substitutor == null) return@c null
            val substitutedConstructor = constructor.b(substitutor) ?: return@c null

            val descriptor = mk.q0_2(
                storageManager, this@o, substitutedConstructor, null,
                constructor.annotations, constructor.e(), this@o.c())

            val flow = mk.v_2.w1(descriptor, constructor.k(), substitutor, false, false, null) ?: return@c null

            val returnType = dm.c_2.E(dm.c_2.l(substitutedConstructor.x().V0()), serverState.w())
            val receiverParameter = constructor.h0()
            val emptyAnnotations = kk.g_2.a
            // The receiver exists only when the constructor has one (h0), its type passed through
            // the substitutor as invariant.
            val receiver = if (receiverParameter != null) {
              ql.o_2.j(descriptor, substitutor.g(receiverParameter.type, g1_2.INVARIANT), emptyAnnotations)
            } else {
              null
            }

            val classDescriptor = serverState.u()
            val contextReceivers = if (classDescriptor != null) {
              constructor.u0().mapIndexed { index, contextReceiver ->
                val receiverType = substitutor.g(contextReceiver.type, g1_2.INVARIANT)
                val labelName = (contextReceiver.value as yl.d_2).a()
                val receiverValue = yl.a_2(classDescriptor, receiverType, labelName)
                // Each context receiver is named from nl.f_2.b plus "_" and its index, so the
                // first ends in "_0".
                mk.w_2(classDescriptor, receiverValue, emptyAnnotations, nl.e_2.h(nl.f_2.b + "_" + index))
              }
            } else {
              emptyList()
            }

            // Each descriptor is completed as FINAL with the source's own y() and E before it is
            // returned.
            descriptor.x1(receiver, null, contextReceivers, this@o.y(), flow, returnType, jk.c0_2.FINAL, this@o.E)
            descriptor
          }

        }

        25 -> (source as ag.t_2).run {
          val debugName = "Scope for type parameter " + (A as nl.e_2).d()
          val upperBounds = (B as mk.i_2).upperBounds
          i8.a_2.l(debugName, upperBounds)
        }

        26 -> (source as mk.r_2).run {
          // Every name from e.H is looked up through both f and b; the HashSet keeps one copy of a
          // result both return.
          val setState = (e.H.d() as Set<nl.e_2>)
          val atomicHelper = HashSet<Any?>()

          setState.forEach { key ->

            atomicHelper.addAll(f(key, rk.e_2.FOR_NON_TRACKED_SCOPE))
            atomicHelper.addAll(b(key, rk.e_2.FOR_NON_TRACKED_SCOPE))

          }

          atomicHelper

        }

        28 -> (source as s0_2).K.value


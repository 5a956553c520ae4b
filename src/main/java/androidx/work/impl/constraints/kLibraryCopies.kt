/*
 * Library code that stood among the cases of k (a merged zero-argument lambda class), moved here whole
 * (NOTES item 14). None of it is the app's own: no project file constructs k with these kinds (the project
 * callers use kinds 0 and 18), and in the build the libraries run their own classes. Kept out of the build
 * (build/excluded.txt) as a copy:
 * - kind 1: Compose runtime's Pending key map (keys joined with JoinedKey)
 * - kinds 2-11, 13, 14, 19-21, 23-28: kotlin-reflect's descriptor and type code (member scopes, annotation
 *   hashCode, built-ins settings, constructors of type aliases, type parameter scopes)
 * The case labels are kept as they stood; the `when` around them is k.invoke().
 */
package androidx.work.impl.constraints
import app.compose.runtime.d3_2
import app.compose.runtime.u1_2
import app.compose.runtime.v1_2
import bl.p_2
import ek.h0_2
import ek.k0_2
import ek.l0_2
import ek.m0_2
import ek.n0_2
import ek.o0_2
import ek.p0_2
import ek.p1_2
import ek.q1_2
import ek.t1_2
import em.c0_2
import em.g1_2
import em.w_2
import em.z0_2
import gl.z_2
import kk.b0_2
import kk.c1_2
import kk.e1_2
import kk.t0_2
import kk.u0_2
import kotlin.collections.d0_2
import kotlin.reflect.jvm.internal.impl.serialization.deserialization.descriptors.s_2
import kotlin.reflect.jvm.internal.impl.serialization.deserialization.descriptors.v_2
import nk.r0_2
import nk.x_2
import s.g0_2
import vj.e0_2

    1 -> run {
      // Branch 1 builds a map whose capacity is the entry count. Each entry is keyed by its raw
      // key a when b is null, otherwise by u1_2(a, b). For example, an entry with a = "x" and b =
      // null is stored under "x", while the same a with a non-null b is stored under the combined
      // key.
      val rxProperties = z as d3_2
      val size = rxProperties.a.size
      val backingMap = g0_2(size)
      val entries = rxProperties.a
      for (i in entries.indices) {
        val entry = entries[i] as v1_2
        val key = entry.b
        val rawKey = entry.a
        val resolvedKey = if (key == null) rawKey else u1_2(rawKey, key)
        e1.a_2.a(backingMap, resolvedKey, entry)
      }
      e1.a_2(backingMap)
    }
    2 -> run {
      // Branch 2 reads a map through rh.c_2.B with the first p_2.K element and passes each value
      // through ctx.b.z's transform. Values the transform maps to null are dropped, so the result
      // array can be shorter than the map.
      val ctx = z as bl.d_2
      val generated = ctx.c
      val membersProperty = rh.c_2.B(generated.G, p_2.K[0]) as Map<*, *>
      val members = membersProperty.values
      val results = ArrayList<s_2>()
      for (memberInfo in members) {
        val info = memberInfo as z_2
        val memberTransform = (ctx.b.z as al.b_2).d
        val parsed = memberTransform.a(generated, info)
        if (parsed != null) {
          results.add(parsed)
        }
      }
      (rb.a_2.j0(results) as Collection<yl.n_2>).toTypedArray()
    }
    3 -> run {
      // Branch 3 keeps the keys of graph.C whose g() is false and that are absent from bm.g_2.c,
      // then maps each kept key to f(). For keys [A, B, C] where B.g() is true and C is in the
      // ignored set, the result is [A.f()]. The order follows the LinkedHashMap's key order.
      val scope = z as cm.c_2
      val graph = scope.G
      val edgesMap = graph.C as LinkedHashMap<*, *>
      val targets = edgesMap.keys
      val filtered = ArrayList<ol.b_2>()
      for (candidate in targets) {
        val classId: ol.b_2 = candidate as ol.b_2
        if (classId.g().not()) {
          val ignoredSet = bm.g_2.c
          if (ignoredSet.contains(classId).not()) {
            filtered.add(classId)
          }
        }
      }
      val stringIds = ArrayList<Any?>(kotlin.collections.s_2.A(filtered, 10))
      for (classId in filtered) {
        stringIds.add(classId.f())
      }
      stringIds
    }
    4 -> run {
      // Branch 4 takes the classifier's c() and returns t1_2.a applied to it.
      val classifier = z as h0_2
      val generatedClass = classifier.c()
      val classInstance = t1_2.a(generatedClass)
      classInstance
    }
    5 -> run {
      // Branches 5 to 7 each wrap the captured property in a matching object: k0_2, m0_2 or o0_2.
      val property = z as l0_2
      val paramName = k0_2(property)
      paramName
    }
    6 -> run {
      val property = z as n0_2
      val paramName = m0_2(property)
      paramName
    }
    7 -> run {
      val property = z as p0_2
      val typeLabel = o0_2(property)
      typeLabel
    }
    8 -> run {
      // Branch 8 wraps each upper bound of parameter.i in p1_2 with a null second argument and
      // keeps the order of the bounds.
      val parameter = z as q1_2
      val bounds = parameter.i.getUpperBounds()
      val converted = ArrayList<Any>(kotlin.collections.s_2.A(bounds, 10))
      for (bound in bounds) {
        converted.add(p1_2(bound as w_2, null))
      }
      converted
    }
    9 -> run {
      // Branch 9 builds an em.f_2 from the scope's c().
      val boundScope = z as em.g_2
      val types = boundScope.c()
      val aliasScope = em.f_2(types)
      aliasScope
    }
    10 -> run {
      // Branch 10 passes the b of the captured em.h0_2 to em.c_2.w.
      val flattened = em.c_2.w(((z as em.h0_2).b as c1_2))
      flattened
    }
    11 -> run {
      // Branch 11 builds a CANNOT_COMPUTE_ERASED_BOUND value through gm.m_2.c, using the toString
      // of the captured object as its text.
      val shape = z as kotlin.reflect.jvm.internal.impl.types.TypeParameterUpperBoundEraser
      val text = shape.toString()
      kotlin.reflect.jvm.internal.impl.types.error.ErrorUtils.createErrorType(kotlin.reflect.jvm.internal.impl.types.error.ErrorTypeKind.CANNOT_COMPUTE_ERASED_BOUND, text)
    }
    13 -> run {
      // Branch 13 hashes a map with String keys in an order-independent way, because each entry's
      // contribution is summed. Primitive and object arrays are hashed by their contents, so two
      // maps holding equal arrays give equal results. A null value throws at !!, and a non-String
      // key throws at the cast.
      val map = z as Map<*, *>
      var result = 0
      val entrySet = map.entries
      for (entry in entrySet) {
        val k = entry.key as String
        val v = entry.value
        val hashOfValue: Int = when {
          v is BooleanArray -> Arrays.hashCode(v as BooleanArray)
          v is CharArray -> Arrays.hashCode(v as CharArray)
          v is ByteArray -> Arrays.hashCode(v as ByteArray)
          v is ShortArray -> Arrays.hashCode(v as ShortArray)
          v is IntArray -> Arrays.hashCode(v as IntArray)
          v is FloatArray -> Arrays.hashCode(v as FloatArray)
          v is LongArray -> Arrays.hashCode(v as LongArray)
          v is DoubleArray -> Arrays.hashCode(v as DoubleArray)
          v is Array<*> -> Arrays.hashCode(v as Array<Any>)
          else -> v!!.hashCode()
        }
        // For the single entry "a" to true: "a".hashCode() is 97, 97 * 127 = 12319,
        // true.hashCode() is 1231, and 1231 xor 12319 = 13520. Int arithmetic wraps on overflow.
        result = result + (hashOfValue xor (k.hashCode() * 127))
      }
      result
    }
    14 -> run {
      val finder = z as fm.i_2
      // Branch 14 returns null when finder.b is null; otherwise it returns the list from b.d().
      val candidate = finder.b
      if (candidate != null) candidate.d() as List<*> else null
    }
    19 -> run {
      // Branch 19 resolves two names per hk.l_2 constant through scope.k(...).v() and fills three
      // maps. The first maps the constant to its second descriptor, the second maps the first
      // descriptor to the second, and the third maps the second back to the first. If two
      // constants resolve to the same descriptor, the later one overwrites the earlier entry. A
      // null name or v() result calls hk.j_2.a with the shown code and then throws
      // NullPointerException.
      val scope = z as hk.j_2
      val classBasedMap = EnumMap<hk.l_2, c0_2>(hk.l_2::class.java)
      val classBasedSet = HashMap<c0_2, c0_2>()
      val identityKeyed = HashMap<c0_2, c0_2>()

      for (candidate in hk.l_2.values()) {
        val nameAsCandidate = candidate.i.d() ?: run {
          hk.j_2.a(47)
          throw NullPointerException()
        }
        val descriptor = scope.k(nameAsCandidate)
        val jvmName = descriptor.v() ?: run {
          hk.j_2.a(48)
          throw NullPointerException()
        }
        val nameString = candidate.z.d() ?: run {
          hk.j_2.a(47)
          throw NullPointerException()
        }
        val mutableCandidate = scope.k(nameString).v() ?: run {
          hk.j_2.a(48)
          throw NullPointerException()
        }

        classBasedMap.put(candidate, mutableCandidate)
        classBasedSet[jvmName] = mutableCandidate
        identityKeyed[mutableCandidate] = jvmName
      }

      hk.i_2(classBasedMap, classBasedSet, identityKeyed)
    }
    20 -> run {
      // Branch 20 is one-shot. It invokes holder.f, then clears f, so a second run finds null and
      // throws AssertionError.
      val holder = z as kotlin.reflect.jvm.internal.impl.builtins.jvm.JvmBuiltIns
      val value = holder.settingsComputation
      if (value == null) {
        val error = AssertionError("JvmBuiltins instance has not been initialized properly")
        throw error
      }
      val result = value.invoke() as kotlin.reflect.jvm.internal.impl.builtins.jvm.JvmBuiltIns.Settings
      holder.settingsComputation = null
      result
    }
    21 -> run {
      // Branch 21 applies the stored function to the stored argument.
      val lazy = z as u0_2
      val function = lazy.b
      val argument = lazy.c
      function.invoke(argument) as yl.n_2
    }
    23 -> run {
      // Branch 23 looks up ref.b through ref.a.j and returns the descriptor's v().
      val ref = z as lk.j_2
      val descriptor = ref.a.j(ref.b)
      descriptor.v()
    }
    24 -> run {
      // Branch 24 returns an empty list when reader.u() is null. Otherwise it builds one r0_2 per
      // item from the companion's o(), substituted with the z0_2 made from reader.c0(). Items are
      // skipped when descriptor.b(z0) returns null, and when nk.w_2.w1 cannot rebuild the value
      // parameters.
      val thisClass = z as nk.g_2
      val reader = thisClass as v_2
      val companion = reader.u()
      if (companion != null) {
        val constructors = companion.o()
        val results = ArrayList<Any>()
        for (item in constructors) {
          val descriptor = item as kk.d_2
          val storage = thisClass.C

          // reader.u() is checked again for each item, so z0 is null and the item is skipped if
          // u() returns null at this point.
          val z0: z0_2? = if (reader.u() == null) null else z0_2.d(reader.c0())
          var result: r0_2? = null
          if (z0 != null) {
            val substituted1 = descriptor.b(z0)
            if (substituted1 != null) {
              val annotations = descriptor.getAnnotations()
              val kind1 = descriptor.e()
              val source = thisClass.c()
              val original = descriptor as kk.a_2
              val constructor = r0_2(storage, thisClass, substituted1, null, annotations, kind1, source)
              // A null parameter list calls nk.w_2.Q0 with the shown code and then throws
              // NullPointerException.
              val parameters = original.k() ?: run {
                nk.w_2.Q0(28)
                throw NullPointerException()
              }
              val newValueParameters = nk.w_2.w1(constructor, parameters, z0, false, false, null)

              if (newValueParameters != null) {
                val returnType = substituted1.x().V0()
                // The return type comes from the substituted descriptor's x().V0(), passed through
                // em.c_2.l and then em.c_2.E together with reader.v().
                val substitutedReturnType = em.c_2.E(em.c_2.l(returnType), reader.v())
                val companionThis: e1_2? = original.l0()
                val scopeId = lk.g_2.a
                val thisReceiver = if (companionThis != null) {
                  // The receiver type is substituted with INVARIANT projection before it is
                  // attached to the new constructor.
                  val thisType = z0.g(companionThis.getType(), g1_2.INVARIANT)
                  rl.o_2.j(constructor, thisType, scopeId)
                } else null
                val u = reader.u()
                val contextReceiverParameters = if (u != null) {
                  val rawContextReceivers: List<t0_2> = original.x0()
                  val convertedContextReceivers = ArrayList<Any>(kotlin.collections.s_2.A(rawContextReceivers, 10))
                  var counter = 0
                  for (raw in rawContextReceivers) {
                    val next = counter + 1
                    // Index overflow guard.
                    if (counter < 0) {
                      d0_2.y()
                      throw NullPointerException()
                    }
                    val t0 = raw as t0_2
                    val projectionKind = g1_2.INVARIANT
                    val type = z0.g(t0.type, projectionKind)
                    val implicitReceiver = t0.value
                    val receiverValue = zl.a_2(u, type, (implicitReceiver as zl.d_2).a())
                    val dispatchName = ol.f_2.a
                    // Each context receiver is named ol.f_2.b plus "_" plus its index, so the
                    // third one gets the suffix "_2".
                    val placeholderName = ol.e_2.i(ol.f_2.b + "_" + counter)
                    val contextReceiver = x_2(u, receiverValue, scopeId, placeholderName)
                    convertedContextReceivers.add(contextReceiver)
                    counter = next
                  }
                  convertedContextReceivers
                } else kotlin.collections.w_2.i

                val defaultModality = thisClass.y()
                val strongModalityPlaceHolder = defaultModality

                // The constructor is finished with the FINAL b0_2 and the class's D;
                // strongModalityPlaceHolder is the class's y().
                constructor.x1(thisReceiver, null, contextReceiverParameters, strongModalityPlaceHolder, newValueParameters, substitutedReturnType, b0_2.FINAL, thisClass.D)
                result = constructor
              } else {
                result = null
              }
            }
          }
          if (result != null) {
            results.add(result)
          }
        }
        results
      } else {
        kotlin.collections.w_2.i
      }
    }
    25 -> run {
      // Branch 25 builds a scope through rb.a_2.M, labelled with the type parameter's name and
      // given its upper bounds.
      val backer = z as al.a_2
      val msg = "Scope for type parameter " + (backer.z as ol.e_2).d()
      val bounds = (backer.A as nk.i_2).getUpperBounds()
      rb.a_2.M(msg, bounds)
    }
    26 -> run {
      // Branch 26 merges the results of e and a for every name in memoizer.e.G.d(), using
      // FOR_NON_TRACKED_SCOPE. The HashSet drops any duplicates, both across names and between the
      // two calls.
      val memoizer = z as nk.r_2
      val accumulator = HashSet<Any>()
      for (name in memoizer.e.G.d() as Set<ol.e_2>) {
        val scope = sk.e_2.FOR_NON_TRACKED_SCOPE
        accumulator.addAll(memoizer.e(name, scope))
        accumulator.addAll(memoizer.a(name, scope))
      }
      accumulator
    }
    27 -> run {
      // Branch 27 returns the captured list unchanged.
      z as List<*>
    }
    28 -> run {
      // Branch 28 reads the lazy J, which forces its computation on the first run.
      val thrower = z as nk.t0_2
      val lazy = thrower.J
      lazy.value as List<*>
    }

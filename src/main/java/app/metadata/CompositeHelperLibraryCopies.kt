// Library code moved out of app/metadata/CompositeHelper.kt (NOTES item 14); kept out of the build.
// R8 merged these members of library classes into CompositeHelper: Jetpack Compose ui DepthSortedSet node
// scheduling (addNode, containsLookahead) and Tink AesEaxKey/AesGcmKey builders (buildEaxKey, buildGcmKey).
// No project file calls them; the libraries run their own classes.
package app.metadata

import java.nio.ByteBuffer
import java.security.GeneralSecurityException

// members of class CompositeHelper
    fun addNode(node: r2.o0_2, kind: r2.a0_2) {
        // The three casts assume first, second and extra each hold the o1.m_2 set that the kind-25
        // constructor creates. An instance built with another kind, such as the WeakHashMaps of
        // kind 10, throws ClassCastException here.
        val firstSet = first as o1.m_2
        val secondSet = second as o1.m_2
        val lookaheadSet = extra as o1.m_2
        // Ordinals 0 and 1 add the node to first or second, and always to the lookahead set too.
        // Ordinals 2 and 3 add it only to the lookahead set when node.H is set, and otherwise to
        // first or second. Any higher ordinal throws.
        when (kind.ordinal) {
            0 -> {
                firstSet.Q(node)
                lookaheadSet.Q(node)
            }
            1 -> {
                secondSet.Q(node)
                lookaheadSet.Q(node)
            }
            2 -> if (node.H != null) lookaheadSet.Q(node) else firstSet.Q(node)
            3 -> if (node.H != null) lookaheadSet.Q(node) else secondSet.Q(node)
            else -> throw NoWhenBranchMatchedException()
        }
    }

    @Throws(GeneralSecurityException::class)
    fun buildEaxKey(): v9.e_2 {
        // first holds the parameters and second holds the key material. If either is null, both
        // nested ifs are skipped and the final GeneralSecurityException is thrown.
        val parameters = first as v9.g_2?
        if (parameters != null) {
            val keyMaterial = second as com.google.android.material.internal.c_2?
            if (keyMaterial != null) {
                // The parameters' b must equal the length of the byte array inside the key
                // material. For example, b = 16 with a 32-byte array is rejected.
                if (parameters.b != (keyMaterial.z as ka.a_2).a.size) {
                    throw GeneralSecurityException("Key size mismatch")
                }
                val variant = parameters.e
                val noPrefix = v9.f_2.e
                // extra holds the optional ID as an Int. It must be non-null exactly when the
                // variant is not noPrefix, and these two checks reject both mismatches.
                if (variant !== noPrefix && extra as Int? == null) {
                    throw GeneralSecurityException("Cannot create key without ID requirement with parameters with ID requirement")
                }
                if (variant === noPrefix && extra as Int? != null) {
                    throw GeneralSecurityException("Cannot create key with ID requirement with parameters without ID requirement")
                }
                // A prefix is made for each variant. noPrefix gives an empty array. The other two
                // give five bytes: a leading 0 or 1, then the ID as a big-endian int (ByteBuffer's
                // default order). ID 7 with the 0 marker gives 00 00 00 00 07.
                if (variant === noPrefix) {
                    ka.a_2.a(ByteArray(0))
                } else if (variant === v9.f_2.d) {
                    ka.a_2.a(ByteBuffer.allocate(5).put(0.toByte()).putInt(extra as Int).array())
                } else {
                    if (variant !== v9.f_2.c) {
                        // A variant that matches none of the three constants throws
                        // IllegalStateException, not GeneralSecurityException.
                        throw IllegalStateException("Unknown AesEaxParameters.Variant: " + (first as v9.g_2).e)
                    }
                    ka.a_2.a(ByteBuffer.allocate(5).put(1.toByte()).putInt(extra as Int).array())
                }
                return v9.e_2()
            }
        }
        throw GeneralSecurityException("Cannot build without parameters and/or key material")
    }

    @Throws(GeneralSecurityException::class)
    fun buildGcmKey(): v9.i_2 {
        // This follows the same steps as buildEaxKey: null checks, the size check, the ID rule and
        // the prefix. It reads the v9.j_2 parameters, and the v9.f_2 constants h, g and f take the
        // places of e, d and c.
        val parameters = first as v9.j_2?
        if (parameters != null) {
            val keyMaterial = second as com.google.android.material.internal.c_2?
            if (keyMaterial != null) {
                if (parameters.b != (keyMaterial.z as ka.a_2).a.size) {
                    throw GeneralSecurityException("Key size mismatch")
                }
                val variant = parameters.e
                val noPrefix = v9.f_2.h
                if (variant !== noPrefix && extra as Int? == null) {
                    throw GeneralSecurityException("Cannot create key without ID requirement with parameters with ID requirement")
                }
                if (variant === noPrefix && extra as Int? != null) {
                    throw GeneralSecurityException("Cannot create key with ID requirement with parameters without ID requirement")
                }
                if (variant === noPrefix) {
                    ka.a_2.a(ByteArray(0))
                } else if (variant === v9.f_2.g) {
                    ka.a_2.a(ByteBuffer.allocate(5).put(0.toByte()).putInt(extra as Int).array())
                } else {
                    if (variant !== v9.f_2.f) {
                        throw IllegalStateException("Unknown AesGcmParameters.Variant: " + (first as v9.j_2).e)
                    }
                    ka.a_2.a(ByteBuffer.allocate(5).put(1.toByte()).putInt(extra as Int).array())
                }
                return v9.i_2()
            }
        }
        throw GeneralSecurityException("Cannot build without parameters and/or key material")
    }

    /**
     * The result is true only when node.H is set and the node sits in the first or second set. The
     * extra set is not consulted.
     */
    fun containsLookahead(node: r2.o0_2): Boolean {
        val hasLookaheadRoot = node.H != null
        val scheduled = ((first as o1.m_2).z as r2.m2_2).contains(node) ||
            ((second as o1.m_2).z as r2.m2_2).contains(node)
        return hasLookaheadRoot && scheduled
    }


// Second batch (NOTES item 14): the interface members and constructors of the merged class that library code
// uses: Compose's InputMethodManager (updateSelection), SnapshotThreadLocal (currentValue/setCurrentValue),
// AndroidLocaleDelegate (currentLocales), DepthSortedSetsForDifferentPasses (isNotEmpty), derived-state
// dependency records (hasChanged), kotlin-reflect's KTypeImpl/AnnotationConstructorCaller constructors, Coil's
// RequestService (buildOptions, adjustOptions, findLifecycle, isHardwareAllowed), Koin's instance registry
// (findInstance) and the key/type pair of a merged library interface. No project file calls them.
    override val key: uj.l_2?
        get() = first as uj.l_2?

    override val type: uj.l_2?
        get() = second as uj.l_2?

    constructor(classifierDescriptor: kk.i_2, arguments: List<*>, outer: CompositeHelper?) {
        first = classifierDescriptor
        second = arguments
        extra = outer
    }

    constructor(argumentRange: bk.i_2, ranges: Array<List<*>>?, method: Method?) {
        first = argumentRange
        second = ranges
        extra = method
    }

    /**
     * The state's value at construction time is captured in extra, so hasChanged can later compare
     * by identity. next links to the rest of a chain, or is null at its end.
     */
    constructor(state: b1.z4_2<*>, next: CompositeHelper?) {
        first = state
        second = next
        extra = state.value
    }

    /**
     * second is a Lazy, so the InputMethodManager is fetched on the first call and reused
     * afterwards. first is the view passed along, which may be null.
     */
    fun updateSelection(selectionStart: Int, selectionEnd: Int, compositionStart: Int, compositionEnd: Int) {
        @Suppress("UNCHECKED_CAST")
        (second as Lazy<InputMethodManager>).value
            .updateSelection(first as View?, selectionStart, selectionEnd, compositionStart, compositionEnd)
    }

    /**
     * When the id from k1.f_2.c() equals k1.v_2.a, the value is stored directly in extra. Any
     * other thread's value is read without locking from the map that the AtomicReference holds. A
     * thread with no entry gets null.
     */
    fun currentValue(): Any? {
        val threadId = k1.f_2.c()
        if (threadId == k1.v_2.a) {
            return extra
        }
        @Suppress("UNCHECKED_CAST")
        val map = (first as AtomicReference<k1.u_2>).get()
        val index = map.a(threadId)
        if (index >= 0) {
            return map.c[index]
        }
        return null
    }

    /**
     * The converted list is cached in second. It is tied to the identity of the LocaleList kept in
     * first, and both are guarded by the lock object in extra (kind 7). When getDefault returns a
     * different instance, the cache is rebuilt, even if the two lists have equal contents.
     */
    fun currentLocales(): h3.b_2 {
        val localeList = LocaleList.getDefault()
        val cached: h3.b_2?
        synchronized(extra as l9.f_2) {
            cached = second as h3.b_2?
            if (cached == null || localeList !== first as LocaleList?) {
                val size = localeList.size()
                val locales = ArrayList<h3.a_2>(size)
                for (index in 0 until size) {
                    locales.add(h3.a_2(localeList.get(index)))
                }
                val result = h3.b_2(locales)
                first = localeList
                second = result
                return result
            }
        }
        return cached
    }

    /**
     * The result is true when any one of the three sets (first, extra or second) holds a node.
     */
    fun isNotEmpty(): Boolean =
        !(((first as o1.m_2).z as r2.m2_2).isEmpty() &&
            ((extra as o1.m_2).z as r2.m2_2).isEmpty() &&
            ((second as o1.m_2).z as r2.m2_2).isEmpty())

    // True when the observed state moved away from the captured value, here or further down the chain.
    fun hasChanged(): Boolean {
        // The values are compared by identity, not equals. For a chain of two records where only
        // the second record's state moved, the first record matches, recurses into next, which
        // returns true, so the whole result is true.
        if ((first as b1.z4_2<*>).value === extra) {
            val next = second as CompositeHelper?
            if (next == null || !next.hasChanged()) {
                return false
            }
        }
        return true
    }

    fun buildOptions(request: f8.i_2, size: g8.i_2): f8.p_2 {
        val context = request.a
        val scale = request.r
        val precision = request.s
        val fileSystem = request.g
        val memoryCachePolicy = request.k
        val diskCachePolicy = request.l
        val networkCachePolicy = request.m
        val configKey = f8.k.b
        var config = o7.n_2.d(request, configKey) as Bitmap.Config?
        val allowRgb565Key = f8.k.g
        val allowRgb565Requested = o7.n_2.d(request, allowRgb565Key) as Boolean
        val transformationsKey = f8.j_2.a
        // With no transformations, any config is kept. With transformations, the config must be
        // one of those in m8.s_2.a.
        val configValid = (o7.n_2.d(request, transformationsKey) as List<*>).isEmpty() ||
            m8.s_2.a.contains(o7.n_2.d(request, configKey) as Bitmap.Config?)
        // A config that passes e_2.o is kept only if isHardwareAllowed accepts the request and
        // extra's g accepts the size. Otherwise the config falls back to ARGB_8888.
        val hardwareValid = !androidx.media3.common.audio.e_2.o(o7.n_2.d(request, configKey) as Bitmap.Config?) ||
            (isHardwareAllowed(request, o7.n_2.d(request, configKey) as Bitmap.Config?) && (extra as m8.g_2).g(size))
        if (!configValid || !hardwareValid) {
            config = Bitmap.Config.ARGB_8888
        }
        // RGB565 stays allowed only when the request asked for it, there are no transformations,
        // and the chosen config is not ALPHA_8.
        val allowRgb565 = allowRgb565Requested &&
            (o7.n_2.d(request, transformationsKey) as List<*>).isEmpty() &&
            config != Bitmap.Config.ALPHA_8
        // The two extras maps are merged. On a duplicate key, the entry from request.t wins,
        // because Kotlin's map plus keeps the right-hand value.
        val extras = (request.v.n.a + request.t.a).toMutableMap()
        // Only values that differ from the request's own are written. A config that ended up null
        // removes the key instead of storing null.
        if (config != o7.n_2.d(request, configKey) as Bitmap.Config?) {
            if (config != null) {
                extras[configKey] = config
            } else {
                extras.remove(configKey)
            }
        }
        if (allowRgb565 != o7.n_2.d(request, allowRgb565Key) as Boolean) {
            extras[allowRgb565Key] = allowRgb565
        }
        val options = o7.k(bw.c_2.T(extras))
        return f8.p_2(
            context, size, scale, precision, null, fileSystem,
            memoryCachePolicy, diskCachePolicy, networkCachePolicy, options,
        )
    }

    @Throws(androidx.media3.exoplayer.audio.u_2::class)
    fun findInstance(
        qualifier: gw.a_2?,
        clazz: KClass<*>,
        scopeQualifier: gw.a_2,
        instanceContext: ca.v_2?,
    ): Any? {
        // The index key is the class text, the qualifier's value and the scope qualifier, joined
        // by colons. A null qualifier leaves an empty middle, as in "Foo::scope".
        val indexKey = StringBuilder()
            .append(kw.a_2.a(clazz))
            .append(':')
            .append(qualifier?.value ?: "")
            .append(':')
            .append(scopeQualifier)
            .toString()
        // When no factory is registered under that key, the method returns null rather than
        // throwing.
        @Suppress("UNCHECKED_CAST")
        val factory = (second as ConcurrentHashMap<String, Any?>)[indexKey] as bw.b_2<*>?
        return factory?.b(instanceContext)
    }

    /**
     * This mirrors currentValue. The thread whose id equals k1.v_2.a writes extra directly. Every
     * other thread writes under the lock object kept in second (kind 13).
     */
    fun setCurrentValue(value: Any?) {
        val threadId = k1.f_2.c()
        if (threadId == k1.v_2.a) {
            extra = value
            return
        }
        synchronized(second as Any) {
            @Suppress("UNCHECKED_CAST")
            val reference = first as AtomicReference<k1.u_2>
            val map = reference.get()
            val index = map.a(threadId)
            // A thread that already has a slot overwrites it in place. Otherwise map.b yields a
            // map that includes the new entry, and it replaces the one in the AtomicReference for
            // the lock-free readers.
            if (index >= 0) {
                map.c[index] = value
                return
            }
            reference.set(map.b(threadId, value))
        }
    }

    /**
     * The options are rebuilt only when the config passes e_2.o and extra's h() is false. In that
     * case the config becomes ARGB_8888. In every other case the same instance is returned
     * unchanged.
     */
    fun adjustOptions(options: f8.p_2): f8.p_2 {
        var extras = options.j
        val configKey = f8.k.b
        val changed: Boolean
        if (androidx.media3.common.audio.e_2.o(o7.n_2.e(options, configKey) as Bitmap.Config?) &&
            !(extra as m8.g_2).h()
        ) {
            val map = extras.a.toMutableMap()
            map[configKey] = Bitmap.Config.ARGB_8888
            extras = o7.k(bw.c_2.T(map))
            changed = true
        } else {
            changed = false
        }
        if (changed) {
            return f8.p_2(
                options.a, options.b, options.c, options.d, options.e,
                options.f, options.g, options.h, options.i, extras,
            )
        }
        return options
    }

        @JvmStatic
        fun findLifecycle(request: f8.i_2): androidx.lifecycle.z_2? {
            val target = request.c
            var context: Context? = if (target is j8.c_2) {
                target.d().context
            } else {
                request.a
            }
            while (context !is androidx.lifecycle.x_2) {
                if (context !is ContextWrapper) {
                    return null
                }
                context = context.baseContext
            }
            return (context as androidx.lifecycle.x_2).b()
        }

        @JvmStatic
        fun isHardwareAllowed(request: f8.i_2, config: Bitmap.Config?): Boolean {
            if (androidx.media3.common.audio.e_2.o(config)) {
                if (o7.n_2.d(request, f8.k.f) as Boolean) {
                    val target = request.c
                    if (target !is j8.c_2) {
                        return true
                    }
                    val view = target.d()
                    if (!view.isAttachedToWindow || view.isHardwareAccelerated) {
                        return true
                    }
                }
                return false
            }
            return true
        }

// Third batch (NOTES item 14): the merged int-kind constructor. Its kinds 7, 10, 13, 25 and else build library
// state (WeakHashMaps, Compose DepthSortedSets and snapshot records on obfuscated library classes); no project file
// builds CompositeHelper(kind). (Kind 21's three node lists belong to the task-graph members addPending, fire,
// runReady and connect, which stay in CompositeHelper on app.tasks TaskNode/TaskEdge.)

// members of class CompositeHelper
    constructor(kind: Int) {
        // Each kind fills only the fields its members read. Kind 7 sets the currentLocales lock.
        // Kind 13 sets the thread map and its lock. Kind 21 sets three task-node lists. Kind 25
        // sets the three sets used by addNode, containsLookahead and isNotEmpty. Any other kind
        // sets only first.
        when (kind) {
            7 -> extra = l9.f_2()
            10 -> {
                first = WeakHashMap<Any, Any>()
                second = WeakHashMap<Any, Any>()
                extra = WeakHashMap<Any, Any>()
            }
            13 -> {
                first = AtomicReference<Any?>(k1.f_2.c)
                second = Any()
            }
            21 -> {
                first = ArrayList<TaskNode>()
                second = ArrayList<TaskNode>()
                extra = ArrayList<TaskNode>()
            }
            25 -> {
                first = o1.m_2(6)
                second = o1.m_2(6)
                extra = o1.m_2(6)
            }
            else -> first = s.g0_2()
        }
    }

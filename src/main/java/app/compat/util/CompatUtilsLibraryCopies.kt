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
        @JvmStatic
        fun findGroupIndex(
            slotTable: b1.i4_2,
            target: b1.e0_2,
            startGroup: Int,
            endGroup: Int
        ): Int? {
            // Scans sibling groups from startGroup up to endGroup and goes depth-first. Each group
            // is tested before its children, so the first match in that order wins. Null means
            // nothing in the range matched, including an empty range where startGroup >= endGroup.
            val slots = slotTable.b
            var index = startGroup
            while (index < endGroup) {
                val group = index
                // Each group takes five ints in slots. The value at offset 3 is added to the group
                // index to reach the next sibling. Example: group 4 with 3 stored at slots[23]
                // gives groupEnd 7.
                val groupEnd = group + slots[group * 5 + 3]

                // A match needs j to hold, i to return 206, the data test and the target test
                // below. Failing any of them falls through to the descent step, so the children of
                // a non-matching group are still searched.
                if (slotTable.j(index) && slotTable.i(index) == 206) {
                    val groupData = slotTable.p(slots, index)
                    if (groupData == b1.c0_2.e) {
                        // The safe cast gives null when slot 0 is not an a4_2. The is-check then
                        // fails, so other slot contents are simply skipped.
                        val potentialContext = (slotTable.h(index, 0) as? b1.a4_2)?.a
                        if (potentialContext is b1.x_2 && potentialContext.i == target) return index
                    }
                }

                // The recursion runs from the first child (index + 1) to this group's end, so it
                // never leaves the current group's range.
                if (slotTable.d(index)) {
                    val foundIndex = findGroupIndex(slotTable, target, index + 1, groupEnd)
                    if (foundIndex != null) return foundIndex
                }

                // Jumping to groupEnd rather than index + 1 keeps the children, already searched
                // by the recursion, from being tested again at this level.
                index = groupEnd
            }
            return null
        }

        /**
         * A null classifier gives false. Otherwise the compound test decides. When it fails, the
         * check recurses on b8.g_2.Q of the classifier if that classifier is a c1_2, and gives
         * false for anything else.
         */
        @JvmStatic
        fun isValueClassType(type: em.w_2): Boolean {
            val value = type.S0().r()
            // Because && binds tighter than ||, rl.g_2.h(type) alone is enough once the classifier
            // is non-null. The b, f and g tests only count when all three hold.
            return if (value != null && (rl.g_2.b(value) && rl.g_2.f(value) && vl.d_2.g(value as kk.e_2) != hk.q_2.h || rl.g_2.h(
                    type
                ))
            ) true
            else (type.S0().r() as? kk.c1_2)?.takeIf { isValueClassType(b8.g_2.Q(it)) } != null
        }

        /**
         * Works in two steps: a cache lookup, then building a serializer. A cache hit returns at
         * once. Null comes back only when both steps find nothing.
         */
        @JvmStatic
        fun lookupSerializer(
            module: tn.d_2,
            type: KType,
            failOnMissingArgument: Boolean
        ): mn.i_2? {
            val rootClass = qn.d1_2.i(type)
            val isNullable = type.isMarkedNullable
            // A star projection has a null type, so requireNotNull throws IllegalArgumentException
            // here before any lookup runs.
            val typeArguments = type.arguments.map { projection ->
                requireNotNull(projection.type) {
                    "Star projections in type arguments are not allowed, but had ${projection.type}"
                }
            }

            // With no type arguments, the nullable cache b or the plain cache a is picked. The
            // cache is skipped when h holds and the module already has an entry, so the module's
            // entry wins. With arguments, c or d is used unless module.f is set, and a failed
            // Result becomes null.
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
            // A cache hit is returned as it stands, without the nullable wrapping applied at the
            // end.
            if (cached != null) return cached

            // The first non-null source wins, in this order: U on the class, then the module's
            // entry, then mn.n_2 when h holds.
            val serializer: mn.i_2? = if (typeArguments.isEmpty()) {
                to.b_2.U(rootClass)
                    ?: module.a(rootClass, emptyList())
                    ?: if (qn.d1_2.h(rootClass)) mn.n_2(rootClass) else null
            } else {
                // If V finds no serializer list for the arguments, the whole lookup returns null.
                // failOnMissingArgument is passed on to V.
                val argumentSerializers = to.b_2.V(module, typeArguments, failOnMissingArgument) ?: return null
                // The lambda gives M the classifier of the first argument. The list is never empty
                // in this branch.
                to.b_2.M(rootClass, argumentSerializers) { typeArguments[0].classifier }
                    ?: module.a(rootClass, argumentSerializers)
                    ?: if (qn.d1_2.h(rootClass)) mn.n_2(rootClass) else null
            }
            if (serializer != null) {
                // For a nullable type, the built serializer is wrapped by xj.b_2.Q. A non-nullable
                // type gets it unchanged.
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
            // Returns an empty list when w is set or p() is 0, before any u_2 is created.
            if (slotTable.w || slotTable.p() == 0) {
                return emptyList()
            }

            val components = q1.u_2(slotTable)
            var currentGroup = group
            // nextGroup comes from parentGroup when one is given. Otherwise it comes from v, and a
            // negative v falls back to G on the current group.
            var nextGroup = parentGroup ?: slotTable.v.let { if (it < 0) slotTable.G(slotTable.b, currentGroup) else it }
            // With no anchor, the first parent key is i minus P of the group's address, plus b of
            // the b0_2 found by s, or 0 when none is found. Example: i = 10 and P = 4 with no s
            // entry gives 6.
            var currentParentKey: Any? = anchor
                ?: (slotTable.i - slotTable.P(slotTable.b, slotTable.r(currentGroup)) +
                        ((slotTable.s?.b(currentGroup) as s.b0_2?)?.b ?: 0))

            val slots = slotTable.b
            var currentKey: Int
            // If five times the group's address lies past the end of slots, the walk starts at
            // nextGroup instead. G on nextGroup then gives the group after it, and a negative
            // nextGroup is kept as it is.
            if (slotTable.r(currentGroup) * 5 < slots.size) {
                currentKey = slotTable.s(currentGroup)
            } else {
                val following = if (nextGroup >= 0) slotTable.G(slots, nextGroup) else nextGroup
                currentKey = slotTable.s(nextGroup)
                currentGroup = nextGroup
                nextGroup = following
            }

            // Each pass records one group and moves to nextGroup. A negative nextGroup ends the
            // loop after the current entry.
            while (currentGroup >= 0) {
                val address = slotTable.r(currentGroup)
                // If bit 0x20000000 of the second int in the group's record is set,
                // t(currentGroup) is recorded. Otherwise the constant b1.u_2.a is recorded.
                val destParentKey =
                    if ((slotTable.b[address * 5 + 1] and 0x20000000) != 0)
                        slotTable.t(currentGroup)
                    else
                        b1.u_2.a
                components.j1(currentKey, destParentKey, slotTable.Q(currentGroup), currentParentKey)
                // The parent key given to the next entry is b of the group just recorded.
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
            // Starts block on receiver with coroutine as its continuation. If it suspends,
            // COROUTINE_SUSPENDED goes straight back to the caller. Any other result is handed to
            // coroutine.V first.
            val result: Any? = try {
                block.startCoroutineUninterceptedOrReturn(receiver, coroutine)
            } catch (e: wm.s0_2) {
                val cause = e.i
                coroutine.U(wm.u_2(cause, false))
                throw cause
            } catch (th: Throwable) {
                wm.u_2(th, false)
            }
            if (result === COROUTINE_SUSPENDED) return COROUTINE_SUSPENDED
            val state = coroutine.V(result)
            // When V returns the constant i0_2.e, the caller also sees COROUTINE_SUSPENDED, and q0
            // is not called.
            if (state === wm.i0_2.e) return COROUTINE_SUSPENDED
            coroutine.q0()
            if (state is wm.u_2) {
                // With alwaysThrow set, the exemption below is skipped, so every failed state
                // throws its cause.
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
            // A state that did not fail is unwrapped by i0_2.w before it is returned.
            return wm.i0_2.w(state)
        }


// Second batch (NOTES item 14), companion members: androidx.tracing's reflective Trace access (the fields and
// isTraceEnabled), Compose runtime's slot-table ancestor walk (collectAncestors), androidx.core's
// PermissionChecker (checkAppOpPermission), kotlin-reflect's classifier KClass lookup and protobuf extension
// reads, kotlinx.coroutines' channel job await, and Ktor's embeddedServer (createServer, specialised to the
// QR server's module type). No project file calls them.
        @JvmField
        var traceTagApp: Long = 0L

        /**
         * isTraceEnabled sets this together with traceTagApp. A non-null value skips the
         * reflective lookup, and a failed lookup is tried again on the next call.
         */
        @JvmField
        var isTagEnabledMethod: Method? = null

        @JvmField
        var spareTraceMethod: Method? = null

        @JvmField
        var auxiliaryTraceMethod: Method? = null

        /**
         * Starts at lastGroup and climbs through q, recording one entry per level with nodes.j1,
         * until a negative group ends the walk.
         */
        @JvmStatic
        fun collectAncestors(
            slotTable: b1.i4_2,
            lastGroup: Int,
            nodeKey: Int?
        ): ArrayList<Any?> {
            val nodes = q1.u_2(slotTable)
            var currentGroup = lastGroup
            var currentKey: Any? = nodeKey
            // The walk reads one level ahead: parentGroup and currentAnchor are taken before the
            // current group's entry is recorded.
            var parentGroup = slotTable.q(currentGroup)
            var currentAnchor: Any? = slotTable.a(currentGroup)

            while (currentGroup >= 0) {
                // gKey is p of the group's slots only when k holds. Otherwise it is the constant
                // b1.u_2.a.
                val gKey = if (slotTable.k(currentGroup)) slotTable.p(slotTable.b, currentGroup) else b1.u_2.a
                val dKey = slotTable.a.m(currentGroup)

                nodes.j1(slotTable.i(currentGroup), gKey, dKey, currentKey)

                // Each step walks one level up; the key handed on is the anchor of the group just visited.
                currentKey = currentAnchor
                currentGroup = parentGroup
                // Once parentGroup is negative, the loop ends on its next check. The guard keeps a
                // and q from being called with a negative index.
                if (parentGroup >= 0) {
                    currentAnchor = slotTable.a(parentGroup)
                    parentGroup = slotTable.q(parentGroup)
                }
            }
            @Suppress("UNCHECKED_CAST")
            return nodes.i as ArrayList<Any?>
        }

        /**
         * Returns 0 when granted, and also for a permission with no app op. Returns -1 when the
         * permission is denied or no package owns the uid. Returns -2 when the op mode is anything
         * but MODE_ALLOWED.
         */
        @JvmStatic
        fun checkAppOpPermission(context: Context, permission: String): Int {
            val pid = Process.myPid()
            val uid = Process.myUid()
            var packageName: String? = context.packageName

            if (context.checkPermission(permission, pid, uid) == PackageManager.PERMISSION_DENIED) {
                return -1
            }

            // permissionToOp returns null for a permission that has no app op. Such a permission
            // passes on the runtime check above alone.
            val op = AppOpsManager.permissionToOp(permission) ?: return 0

            if (packageName == null) {
                val packages = context.packageManager.getPackagesForUid(uid)
                if (packages.isNullOrEmpty()) return -1
                packageName = packages[0]
            }

            // uid was taken from Process.myUid(), so only the package-name comparison can send
            // this down the noteProxyOpNoThrow path.
            val mode = if (Process.myUid() == uid && context.packageName == packageName) {
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                    val appOpsManager = context.getSystemService(AppOpsManager::class.java)
                    // The op is checked first for the calling uid. Only if that is allowed is it
                    // checked for this uid under the package from i_2.a. A missing AppOpsManager
                    // counts as MODE_IGNORED, which ends as -2.
                    var result = appOpsManager?.checkOpNoThrow(op, Binder.getCallingUid(), packageName) ?: AppOpsManager.MODE_IGNORED
                    if (result == AppOpsManager.MODE_ALLOWED) {
                        result = appOpsManager?.checkOpNoThrow(op, uid, androidx.core.app.i_2.a(context)) ?: AppOpsManager.MODE_IGNORED
                    }
                    result
                } else {
                    // Below Q, noteProxyOpNoThrow is used, and the !! throws if the service is
                    // unavailable.
                    context.getSystemService(AppOpsManager::class.java)!!.noteProxyOpNoThrow(op, packageName)
                }
            } else {
                context.getSystemService(AppOpsManager::class.java)!!.noteProxyOpNoThrow(op, packageName)
            }

            return if (mode == AppOpsManager.MODE_ALLOWED) 0 else -2
        }

        @JvmStatic
        fun isTraceEnabled(): Boolean {
            // From Q on, the answer comes from v6.a_2.c(). Earlier versions read
            // Trace.TRACE_TAG_APP and Trace.isTagEnabled(long) by reflection, caching both in the
            // fields above.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) return v6.a_2.c()

            try {
                if (isTagEnabledMethod == null) {
                    val field = Trace::class.java.getField("TRACE_TAG_APP")
                    traceTagApp = field.getLong(null)
                    isTagEnabledMethod = Trace::class.java.getMethod(
                        "isTagEnabled",
                        java.lang.Long.TYPE
                    )
                }
                // Any exception is logged through logReflectionError and reported as false. That
                // covers a missing field or method, or a failed invoke.
                return isTagEnabledMethod!!.invoke(null, traceTagApp) as Boolean
            } catch (e: Exception) {
                logReflectionError(e, "isTagEnabled")
                return false
            }
        }

        @JvmStatic
        fun getKClass(classifierDescriptor: on.g_2): KClass<*>? {
            // Unwraps m1_2 descriptors recursively through their a until a b_2 gives its KClass.
            // Any other descriptor gives null.
            return when (classifierDescriptor) {
                is on.b_2 -> classifierDescriptor.b
                is qn.m1_2 -> getKClass(classifierDescriptor.a)
                else -> null
            }
        }

        @JvmStatic
        suspend fun awaitJob(channelJob: eh.t_2) {
            // Suspends in Y0 on N0(), then throws O() of the same N0() if it ended cancelled. A
            // normal end returns Unit.
            channelJob.N0().Y0()
            if (channelJob.N0().isCancelled) {
                throw channelJob.N0().O()
            }
        }

        @JvmStatic
        fun createServer(port: Int, module: ServerSetupLambda): nh.a0_2 {
            // Builds the server with one connector on port and the single given module. The watch
            // list holds only nh.j0_2.a.
            val watchPath = nh.j0_2.a
            val watchPaths = listOf(watchPath)
            val connector = nh.b0_2()
            connector.c = port
            connector.b = "0.0.0.0"
            val connectors = arrayOf<nh.c0_2>(connector)
            val classLoader = nh.c_2::class.java.classLoader
            LoggerFactory.getLogger("io.ktor.server.Application")
            val environmentConfig = fl.q_2(25)
            val logger = nh.c_2.g("io.ktor.server.Application")
            val environment = a1.y_2(classLoader, logger, environmentConfig)
            val modules = ArrayList<Any?>()
            listOf(watchPath)
            val developmentMode = wh.m_2.a
            modules.add(module)
            val serverConfig = b2.a_2()
            serverConfig.b = environment
            serverConfig.c = modules
            serverConfig.d = watchPaths
            serverConfig.a = developmentMode
            var parentContext: CoroutineContext = EmptyCoroutineContext
            // jh.m_2.i joins the parent context only in development mode with a non-empty watch
            // list. Otherwise the context stays empty.
            if (serverConfig.a && (serverConfig.d as List<*>).isNotEmpty()) {
                parentContext = parentContext + jh.m_2.i
            }
            serverConfig.e = parentContext
            return nh.a0_2(serverConfig, hf.q_2(22, connectors))
        }

        @JvmStatic
        fun getExtensionOrNull(
            message: kotlin.reflect.jvm.internal.impl.protobuf.p_2,
            extension: kotlin.reflect.jvm.internal.impl.protobuf.s_2
        ): Any? {
            // Reads the value with k only after l returns true. Otherwise the result is null.
            if (message.l(extension)) {
                return message.k(extension)
            }
            return null
        }

        @JvmStatic
        fun getRepeatedExtensionOrNull(
            message: kotlin.reflect.jvm.internal.impl.protobuf.p_2,
            extension: kotlin.reflect.jvm.internal.impl.protobuf.s_2,
            index: Int
        ): Any? {
            // An index at or past the stored count gives null, and no stored list counts as 0. A
            // descriptor whose A is false fails require with IllegalArgumentException. Example:
            // with two values, index 2 gives null and index 1 gives extension.a of the second
            // value.
            message.o(extension)
            val fieldSet = message.i
            val descriptor = extension.d
            val fields = fieldSet.a
            require(descriptor.A) { "getRepeatedField() can only be called on repeated fields." }
            val values = fields.get(descriptor)
            if (index < (if (values == null) 0 else (values as List<*>).size)) {
                message.o(extension)
                require(descriptor.A) { "getRepeatedField() can only be called on repeated fields." }
                // The list is read again here, and a null at this point throws
                // IndexOutOfBoundsException.
                val repeated = fields.get(descriptor) ?: throw IndexOutOfBoundsException()
                return extension.a((repeated as List<*>)[index])
            }
            return null
        }

// Ktor's CIO server pipeline helper (appendCharSequence; its one caller, http/server/HttpServerSupport.kt, is a
// copy of io.ktor.server.cio.backend.ServerPipelineKt).
        @JvmStatic
        fun appendCharSequence(builder: hn.a_2, charSequence: CharSequence) {
            // Passes builder, the whole sequence and its length on to h0, with 8 as the last
            // argument.
            android.support.v4.media.session.h_2.h0(builder, charSequence, charSequence.length, 8)
        }

// Library code moved out of pr/MiscUtils.kt (NOTES item 14); kept out of the build.
// R8 merged these library helpers into MiscUtils: kotlinx-metadata flag names and BooleanFlagDelegate checks,
// Ktor server outgoing content, kotlin-reflect jvmErasure, BouncyCastle ASN.1 tag labels, and the
// BouncyCastle GF(2^12)/GF(2^13) field arithmetic of the instance variants. No project file calls them.
package pr

import androidx.media3.container.j_2
import content.ByteArrayContent
import content.FallbackReason
import content.TextContent
import contenttype.ContentTypes
import descriptors.ClassDescriptor
import descriptors.ClassKind
import http.ResolvedInput
import io.ktor.utils.io.o_2
import app.fragment.view.ContainerViewFactory
import app.fragment.view.FragmentAttachAction
import app.fragment.view.StateHolder
import java.io.InputStream
import jvm.SharedUtils
import kotlin.reflect.KClass
import kotlin.reflect.KClassifier
import kotlin.reflect.KType
import kotlin.reflect.KTypeParameter
import metadataflags.MemberKindFlag
import metadataflags.ModalityFlag
import metadataflags.VisibilityFlag
import protoflags.ProtoFlags
import reflectimpl.KTypeImpl
import reflectimpl.ReflectionInternalError
import responsecontent.ChannelWriterContent
import responsecontent.StreamContent
import server.ApplicationCall
import androidx.compose.ui.platform.a1_2
import androidx.compose.ui.platform.v0_2
import androidx.fragment.app.d1_2
import attrs.StyledAttributes
import drawables.DrawableResolver
import foundation.EachGestureBlock
import kotlin.reflect.c0_2
import pointer.PointerEventPass
import pointer.PointerEventScope
import pointer.PointerInputChange
import pointer.PointerInputScope
import preconditions.Preconditions
import scopes.NameScope
import tracing.TraceApi29
import viewinterop.ViewInterop
import blocking.BlockingBody
import coroutines.CoroutineBuilders
import logging.AppLogger
import persisted.PersistedValue
import tasks.Task
import tasks.TaskQueue

// members of companion object Functions
        @JvmStatic
        fun addMemberKindNames(sectionBuilder: SharedUtils) {
            ProtoFlags.memberKind
            MemberKindFlag.entries.map { it.flag }
        }

        @JvmStatic
        fun addVisibilityNames(sectionBuilder: SharedUtils) {
            ProtoFlags.visibility
            VisibilityFlag.entries.map { it.flag }
        }

        @JvmStatic
        fun addModalityNames(sectionBuilder: SharedUtils) {
            ProtoFlags.modality
            ModalityFlag.entries.map { it.flag }
        }

        /**
         * Cases are tried top to bottom and the first match wins: a FallbackReason passes through
         * unchanged, a String becomes TextContent with the content type ContentTypes.defaultFor
         * picks for call, a ByteArray and a ResolvedInput get their own wrappers, an o_2 gets
         * StreamContent with 1 and an InputStream StreamContent with 0, and any other value yields
         * null.
         */
        @JvmStatic
        fun toOutgoingContent(call: ApplicationCall, value: Any): FallbackReason? = when (value) {
            is FallbackReason -> value
            is String -> TextContent(value, ContentTypes.defaultFor(call, null))
            is ByteArray -> ByteArrayContent(value, null, 6)
            is ResolvedInput -> ChannelWriterContent(value)
            is o_2 -> StreamContent(1, value)
            is InputStream -> StreamContent(0, value)
            else -> null
        }

        /**
         * Passes only when both b and c of value equal 1; otherwise require throws
         * IllegalArgumentException, and the message with value's toString is built only in that
         * case. The Second and Third methods below run the same check.
         */
        @JvmStatic
        fun requireBooleanFlagFirst(value: j_2) =
            require(value.b == 1 && value.c == 1) {
                "BooleanFlagDelegate can work only with boolean flags (bitWidth = 1 and value = 1), but $value was passed"
            }

        @JvmStatic
        fun requireBooleanFlagSecond(value: j_2) =
            require(value.b == 1 && value.c == 1) {
                "BooleanFlagDelegate can work only with boolean flags (bitWidth = 1 and value = 1), but $value was passed"
            }

        @JvmStatic
        fun requireBooleanFlagThird(value: j_2) =
            require(value.b == 1 && value.c == 1) {
                "BooleanFlagDelegate can work only with boolean flags (bitWidth = 1 and value = 1), but $value was passed"
            }

        /**
         * Only an empty prefix is left out: joinDotted("", "b") is "b" and joinDotted("a", "b") is
         * "a.b", while a blank prefix such as " " still gets the dot.
         */
        @JvmStatic
        fun joinDotted(prefix: String, name: String): String =
            if (prefix.isEmpty()) name else "$prefix.$name"

        /**
         * A KClass is its own erasure and is returned at once; any classifier that is neither a
         * KClass nor a KTypeParameter throws ReflectionInternalError.
         */
        @JvmStatic
        fun classifierJvmErasure(classifier: KClassifier): KClass<*> {
            if (classifier is KClass<*>) {
                return classifier
            }
            if (classifier !is KTypeParameter) {
                throw ReflectionInternalError("Cannot calculate JVM erasure for type: $classifier")
            }
            val upperBounds = classifier.upperBounds
            // Prefer the first bound that is a real class rather than an interface or annotation.
            var bound = upperBounds.firstOrNull {
                val descriptor = (it as KTypeImpl).type.typeConstructor().declarationDescriptor() as? ClassDescriptor
                descriptor != null && descriptor.kind() != ClassKind.INTERFACE &&
                    descriptor.kind() != ClassKind.ANNOTATION_CLASS
            }
            // When no bound is a non-interface, non-annotation ClassDescriptor, the first bound is
            // used: for T : Comparable<T>, CharSequence this picks Comparable.
            if (bound == null) {
                bound = upperBounds.firstOrNull()
            }
            if (bound != null) {
                // The bound goes back through toJvmErasure, so a bound that is itself a type
                // parameter is erased in turn: with T : U and U : Number, T erases to Number.
                return toJvmErasure(bound)
            }
            // Only reached when the type parameter has no upper bounds at all.
            return Any::class
        }

        @JvmStatic
        fun toJvmErasure(type: KType): KClass<*> {
            // A type whose classifier is null cannot be erased and throws; otherwise
            // classifierJvmErasure does the work and calls back here for each type-parameter bound
            // it follows.
            val classifier = type.classifier
                ?: throw ReflectionInternalError("Cannot calculate JVM erasure for type: $type")
            return classifierJvmErasure(classifier)
        }

        /**
         * mode picks the label by exact match: formatBadgeLabel(64, 3) is "[APPLICATION 3]" and
         * 128 gives "[CONTEXT 3]", while 0, 65 or any other value gives "[UNIVERSAL 3]"; magic is
         * printed as a plain decimal.
         */
        @JvmStatic
        fun formatBadgeLabel(mode: Int, magic: Int): String {
            val prefix = when (mode) {
                64 -> "[APPLICATION "
                128 -> "[CONTEXT "
                192 -> "[PRIVATE "
                else -> "[UNIVERSAL "
            }
            return "$prefix$magic]"
        }



// members of class MiscUtils(variant)
    // Field arithmetic: variant 0 works on 12-bit elements, any other variant on 13-bit ones.
    fun powerInverse(value: Short): Short {
        when (variant) {
            // Counting squareReduced as squaring, the exponent of value runs s2 = 3, s3 = 4·3+3 =
            // 15, then 16·15+15 = 255, two squarings to 1020, times s2 to 1023, squared to 2046,
            // times value to 2047, and a last squaring to 4094 = 2^12 - 2, so a nonzero element of
            // GF(2^12) yields its inverse.
            0 -> {
                val s2 = multiplyPoly(squareReduced(value), value)
                val s3 = multiplyPoly(squareReduced(squareReduced(s2)), s2)
                return squareReduced(
                    multiplyPoly(
                        squareReduced(
                            multiplyPoly(
                                squareReduced(
                                    squareReduced(
                                        multiplyPoly(squareReduced(squareReduced(squareReduced(squareReduced(s3)))), s3)
                                    )
                                ),
                                s2
                            )
                        ),
                        value
                    )
                )
            }
            else -> {
                // The 13-bit path chains multiplyGf2p13 and multiplyGf2p26 calls, applying
                // reduceBits(SharedHelpers.spreadBits(...)) twice before inner and again before
                // outer; s3 is multiplied in at both of those steps.
                val s2 = multiplyGf2p13(value, value)
                val s3 = multiplyGf2p26(s2, s2)
                val inner = multiplyGf2p26(
                    reduceBits(SharedHelpers.spreadBits(reduceBits(SharedHelpers.spreadBits(s3)))),
                    s3
                )
                val outer = multiplyGf2p26(
                    reduceBits(SharedHelpers.spreadBits(reduceBits(SharedHelpers.spreadBits(inner)))),
                    s3
                )
                return multiplyGf2p13(outer, 1)
            }
        }
    }

    /**
     * Carry-less shift-and-xor product: (1 shl bit) and b is either 0 or 2^bit, so each set bit k
     * of b xors in a shifted left by k, giving up to 23 or 25 bits for in-range inputs that
     * reduceBits then folds. Example: a = 3, b = 5 gives 3 xor 12 = 15, which passes through
     * reduceBits unchanged.
     */
    fun multiplyPoly(a: Short, b: Short): Short {
        when (variant) {
            0 -> {
                var product = (b.toInt() and 1) * a
                for (bit in 1 until 12) {
                    product = product xor (((1 shl bit) and b.toInt()) * a)
                }
                return reduceBits(product)
            }
            else -> {
                var product = (b.toInt() and 1) * a
                for (bit in 1 until 13) {
                    product = product xor (((1 shl bit) and b.toInt()) * a)
                }
                return reduceBits(product)
            }
        }
    }

    fun reduceBits(value: Int): Short {
        val result: Int
        when (variant) {
            // Keeps the low 12 bits and xors in shifted copies of the bits above them: bits 12 and
            // up moved down by 12, bits 12 to 20 moved down by 9, and bits 21 to 23 moved down by
            // 18 and, together with anything higher, by 21.
            0 -> result = (value ushr 21) xor
                ((value and 0xfff) xor (value ushr 12) xor ((0x1ff000 and value) ushr 9) xor ((0xe00000 and value) ushr 18))
            else -> {
                // Folds in two rounds: the bits above bit 12 are xored back in at shifts 0, 1, 3
                // and 4, and whatever that pushes above bit 12 (carry) is folded the same way once
                // more; for 15 both rounds add nothing.
                val high = value ushr 13
                val folded = (high shl 4) xor (high shl 3) xor (high shl 1)
                val carry = folded ushr 13
                result = high xor (value and 0x1fff) xor carry xor (folded and 0x1fff) xor
                    ((carry shl 4) xor (carry shl 3) xor (carry shl 1))
            }
        }
        return result.toShort()
    }

    /**
     * Puts the Int from SharedHelpers.spreadBits through this variant's reduceBits; powerInverse
     * builds its variant 0 chain and its 13-bit intermediate steps from this pattern.
     */
    fun squareReduced(value: Short): Short = reduceBits(SharedHelpers.spreadBits(value))

    /**
     * Multiplies b by masked pieces of a with ordinary Long multiplications and xors the partial
     * products; bits 43 to 60 are then moved down by 26, 24, 20 and 18, the same is done once more
     * for bits 26 to 42, and the low 26 bits go to reduceBits.
     */
    fun multiplyGf2p26(a: Short, b: Short): Short {
        val x = a.toLong()
        val y = b.toLong()
        val spread = x xor (x shl 21)
        val product = ((y shl 15) * (spread and 0x200000020L)) xor
            (((y shl 18) * (0x40L and x)) xor ((0x10000001L and spread) * y) xor
                ((y shl 3) * (0x20000002L and spread)) xor ((y shl 6) * (0x40000004L and spread)) xor
                ((y shl 9) * (0x80000008L and spread)) xor ((y shl 12) * (0x100000010L and spread)))
        val high = 0x1ffff80000000000L and product
        val reduced = product xor ((high ushr 26) xor ((high ushr 18) xor (high ushr 20) xor (high ushr 24)))
        val middle = 0x7fffc000000L and reduced
        return reduceBits(
            (reduced xor ((middle ushr 26) xor ((middle ushr 18) xor (middle ushr 20) xor (middle ushr 24)))).toInt() and
                0x3ffffff
        )
    }

    /**
     * Same scheme as multiplyGf2p26 but with a copy of a shifted by 7 and a single fold: bits 26
     * to 36 are moved down by 26, 24, 20 and 18 before the low 26 bits go to reduceBits.
     */
    fun multiplyGf2p13(a: Short, b: Short): Short {
        val x = a.toLong()
        val y = b.toLong()
        val spread = x xor (x shl 7)
        val product = ((y shl 5) * (spread and 0x80020L)) xor
            (((y shl 6) * (0x40L and x)) xor ((0x4001L and spread) * y) xor
                ((y shl 1) * (0x8002L and spread)) xor ((y shl 2) * (0x10004L and spread)) xor
                ((y shl 3) * (0x20008L and spread)) xor ((y shl 4) * (0x40010L and spread)))
        val high = 0x1ffc000000L and product
        return reduceBits(
            (product xor ((high ushr 26) xor ((high ushr 18) xor (high ushr 20) xor (high ushr 24)))).toInt() and
                0x3ffffff
        )
    }

// members of companion object Functions, second batch: androidx.tracing's reflective Trace access, Material's
// MaterialResources lookups, fragment-compose's AndroidFragment (specialised to RowsSupportFragment), Compose
// foundation's awaitAllPointersUp/awaitEachGesture, Guava's UnsignedBytes.checkedCast, kotlin-reflect's
// flatMapClassifierNamesOrNull. No project file calls them.
        @JvmField
        var traceTagField: Field? = null

        @JvmField
        var traceTagFieldResolved = false

        @JvmField
        var traceClass: Class<*>? = null

        @JvmField
        var traceClassResolved = false

        @JvmField
        var traceIsEnabledField: Field? = null

        @JvmField
        var traceIsEnabledFieldResolved = false

        @JvmField
        var traceTagAppField: Field? = null

        @JvmField
        var traceTagAppFieldResolved = false

        /**
         * Set by isTracingEnabled in the same step that looks up isTagEnabledMethod and passed to
         * each invoke; it stays 0 until that lookup runs.
         */
        @JvmField
        var traceTagAppValue = 0L

        /**
         * Null means the lookup has not succeeded yet, so isTracingEnabled retries it on each call
         * until getMethod succeeds.
         */
        @JvmField
        var isTagEnabledMethod: Method? = null

        @JvmField
        var setTagMethod: Method? = null

        @JvmField
        var getTagMethod: Method? = null

        /**
         * Strings of 127 chars or fewer come back as they are; a 200-char string keeps its first
         * 127 chars.
         */
        @JvmStatic
        fun truncateTo127(s: String): String =
            if (s.length > 127) s.substring(0, 127) else s

        /**
         * A non-zero resource id is loaded through DrawableResolver.load first; getDrawable is the
         * fallback when the entry has no resource id, as for an inline value, or when the loader
         * returns null.
         */
        @JvmStatic
        fun resolveDrawable(context: Context, array: TypedArray, index: Int): Drawable? {
            if (array.hasValue(index) && array.getResourceId(index, 0) != 0) {
                val drawable = DrawableResolver.load(context, array.getResourceId(index, 0))
                if (drawable != null) return drawable
            }
            return array.getDrawable(index)
        }

        /**
         * Same order as resolveDrawable: the result of c0_2.G for a non-zero resource id wins when
         * non-null, otherwise the TypedArray's own getColorStateList, which may itself be null.
         */
        @JvmStatic
        fun resolveColorStateList(context: Context, array: TypedArray, index: Int): ColorStateList? {
            if (array.hasValue(index) && array.getResourceId(index, 0) != 0) {
                val colorStateList = c0_2.G(context, array.getResourceId(index, 0))
                if (colorStateList != null) return colorStateList
            }
            val colorStateList = array.getColorStateList(index)
            if (colorStateList != null) return colorStateList
            return null
        }

        /**
         * Same order as resolveColorStateList, but the TypedArray comes from attributes.array, a
         * cast that throws ClassCastException for anything else, and the fallback asks attributes
         * itself.
         */
        @JvmStatic
        fun getColorStateListOrFallback(context: Context, attributes: StyledAttributes, index: Int): ColorStateList? {
            val array = attributes.array as TypedArray
            if (array.hasValue(index) && array.getResourceId(index, 0) != 0) {
                val colorStateList = c0_2.G(context, array.getResourceId(index, 0))
                if (colorStateList != null) return colorStateList
            }
            val colorStateList = attributes.getColorStateList(index)
            return colorStateList
        }

        /**
         * The invoked method's own exception arrives wrapped in InvocationTargetException: a
         * RuntimeException cause is rethrown as is, any other cause, an Error or null included, is
         * wrapped in a new RuntimeException. Lookup and access failures are only logged at verbose
         * level and the caller carries on.
         */
        @JvmStatic
        fun handleReflectionException(e: Exception, methodName: String) {
            if (e is InvocationTargetException) {
                val cause = e.cause
                if (cause is RuntimeException) throw cause
                throw RuntimeException(cause)
            }
            Log.v("Trace", "Unable to call $methodName via reflection", e)
        }

        // Below API 29 the tag check is reached through reflection on Trace.
        @JvmStatic
        fun isTracingEnabled(): Boolean =
            if (Build.VERSION.SDK_INT >= 29) {
                TraceApi29.isEnabled()
            } else {
                try {
                    // The tag value and the method are looked up together on the first call; if
                    // getMethod throws after getField succeeded, the value is kept and both are
                    // looked up again next time.
                    if (isTagEnabledMethod == null) {
                        traceTagAppValue = Trace::class.java.getField("TRACE_TAG_APP").getLong(null)
                        isTagEnabledMethod = Trace::class.java.getMethod("isTagEnabled", Long::class.javaPrimitiveType!!)
                    }
                    isTagEnabledMethod!!.invoke(null, traceTagAppValue) as Boolean
                } catch (e: Exception) {
                    // false is returned only when handleReflectionException returns; a
                    // RuntimeException thrown by isTagEnabled itself propagates out of this
                    // method.
                    handleReflectionException(e, "isTagEnabled"); false
                }
            }

        @JvmStatic
        fun rowsFragment(
            modifier: Modifier,
            fragmentState: StateHolder,
            onUpdate: Function1<*, *>,
            composer: Composer,
            changed: Int
        ) {
            // The fragment always gets Bundle.EMPTY as its arguments; being the same instance on
            // every pass, it only counts as changed on the first composition.
            val arguments = Bundle.EMPTY
            val restartComposer = composer.startRestartGroup(-1012439764)
            // dirty holds two bits per input: the higher one (4, 32, 256, 2048, 16384) when the
            // composer saw a change, the lower one (2, 16, 128, 1024, 8192) when it did not, plus
            // the caller's changed bits.
            val dirty = (if (restartComposer.changedInstance(RowsSupportFragment::class.java)) 4 else 2) or changed or
                (if (restartComposer.changed(modifier)) 32 else 16) or
                (if (restartComposer.changed(fragmentState)) 256 else 128) or
                (if (restartComposer.changedInstance(arguments)) 2048 else 1024) or
                (if (restartComposer.changedInstance(onUpdate)) 16384 else 8192)
            // When every input took its low bit and bit 0 of changed is clear, dirty masked by
            // 0x2493 (9362 + 1) equals 2+16+128+1024+8192 = 9362, and the body is skipped if the
            // composer allows skipping.
            if ((dirty and 0x2493) == 9362 && restartComposer.skipping()) {
                restartComposer.skipToGroupEnd()
            } else {
                restartComposer.startDefaults()
                // Bit 0 of changed with valid defaults skips to the end of the defaults group; no
                // default parameters are computed in between.
                if ((changed and 1) != 0 && !restartComposer.defaultsInvalid()) {
                    restartComposer.skipToGroupEnd()
                }
                restartComposer.endDefaults()
                // The state object keeps one identity across recompositions while holding the
                // newest onUpdate, so changed(updateCallback) below stays false after the first
                // pass.
                val updateCallback = ComposeRuntime.rememberUpdatedState(onUpdate, restartComposer)
                val hash = restartComposer.currentCompoundKeyHash()
                val view = restartComposer.consume(a1_2.f) as View
                restartComposer.startReplaceableGroup(485393906)
                val viewChanged = restartComposer.changed(view)
                var rememberedManager = restartComposer.rememberedValue()
                val empty = Composers.empty
                // The manager from d1_2.G is rebuilt whenever the consumed View changes and is
                // otherwise reused from the slot.
                if (viewChanged || rememberedManager === empty) {
                    rememberedManager = d1_2.G(view)
                    restartComposer.updateRememberedValue(rememberedManager)
                }
                val manager = rememberedManager as d1_2
                restartComposer.end(false)
                val context = restartComposer.consume(a1_2.b) as Context
                restartComposer.startReplaceableGroup(485398332)
                var rememberedFactory = restartComposer.rememberedValue()
                // The container factory is remembered once, seeded with the compound key hash read
                // before any of these groups.
                if (rememberedFactory === empty) {
                    rememberedFactory = ContainerViewFactory(hash)
                    restartComposer.updateRememberedValue(rememberedFactory)
                }
                // The four keys are manager, factory, fragment class and fragmentState, in that
                // order, and are handed to disposableEffectKeys together with the effect.
                val keys = arrayOfNulls<Any>(4)
                val containerFactory = rememberedFactory as ContainerViewFactory
                restartComposer.end(false)
                keys[0] = manager
                // dirty and 0x70 passes on only the modifier's change bits (16 or 32), in the same
                // position modifier holds in androidView's parameters.
                ViewInterop.androidView(containerFactory, modifier, null, restartComposer, dirty and 0x70, 4)
                keys[1] = containerFactory
                keys[2] = RowsSupportFragment::class.java
                keys[3] = fragmentState
                restartComposer.startReplaceableGroup(485406992)
                // Boolean or does not short-circuit, so every changedInstance, changedInt and
                // changed check runs on each pass; only changed(fragmentState) is conditional.
                // With fragmentState's bits at 256 the test is true at once; at 128, 128 xor 384 =
                // 256 is not above 256 and 128 != 256, so fragmentState counts as unchanged
                // without asking the composer.
                val invalid = restartComposer.changedInstance(manager) or
                    restartComposer.changedInstance(containerFactory) or
                    restartComposer.changedInstance(context) or
                    restartComposer.changedInstance(RowsSupportFragment::class.java) or
                    ((((dirty and 0x380) xor 0x180) > 256 && restartComposer.changed(fragmentState)) ||
                        (dirty and 0x180) == 256) or
                    restartComposer.changedInstance(arguments) or
                    restartComposer.changedInt(hash) or
                    restartComposer.changed(updateCallback)
                var rememberedEffect = restartComposer.rememberedValue()
                if (invalid || rememberedEffect === empty) {
                    // Any changed input, or an empty slot, builds a fresh FragmentAttachAction and
                    // stores it, so the effect below receives the new one.
                    val attachAction = FragmentAttachAction(manager, containerFactory, context, updateCallback, fragmentState, hash)
                    restartComposer.updateRememberedValue(attachAction)
                    rememberedEffect = attachAction
                }
                val effect = rememberedEffect as Function1<*, *>
                restartComposer.end(false)
                Effects.disposableEffectKeys(keys, effect, restartComposer)
            }
            // When endRestartGroup returns a scope, its block is given a v0_2 built from the same
            // modifier, fragmentState, onUpdate and changed.
            val scope = restartComposer.endRestartGroup()
            if (scope != null) {
                scope.block = v0_2(modifier, fragmentState, onUpdate, changed)
            }
        }

        // Waits until no pointer of the current event is pressed any more.
        @JvmStatic
        suspend fun awaitAllPointersUp(scope: PointerEventScope, pass: PointerEventPass) {
            // If no pointer in the current event is pressed the method returns without awaiting;
            // otherwise each new event on pass replaces changes until none is pressed. An empty
            // change list counts as all up.
            var changes = scope.currentEvent().changes as List<*>
            while (changes.any { (it as PointerInputChange).pressed }) {
                changes = scope.awaitPointerEvent(pass).changes as List<*>
            }
        }

        @JvmStatic
        suspend fun awaitEachGesture(scope: PointerInputScope, block: Function2<*, *, *>) {
            // The caller's coroutineContext is captured here and handed to EachGestureBlock with
            // block, which then runs inside awaitPointerEventScope.
            val context = coroutineContext
            scope.awaitPointerEventScope(EachGestureBlock(context, block, null))
        }

        @JvmStatic
        fun toByteChecked(value: Long): Byte {
            // value shr 8 == 0L holds exactly for 0 to 255: 255 becomes the byte -1, while 256 or
            // -1 fail; the condition is passed to Preconditions.checkArgument after value and the
            // message.
            Preconditions.checkArgument(value, "out of range: %s", value shr 8 == 0L)
            return value.toByte()
        }

        @JvmStatic
        fun unionOrNull(scopes: Iterable<NameScope>): HashSet<Any?>? {
            val set = HashSet<Any?>()
            for (scope in scopes) {
                // A single scope whose names() is null makes the whole result null, discarding
                // names already collected; no scopes gives an empty set, and a name found in
                // several scopes is kept once.
                val names = scope.names() as Iterable<*>? ?: return null
                set.addAll(names)
            }
            return set
        }

// Room's runBlockingUninterruptible (androidx.room.coroutines); no project file calls it.
        // Clears the interrupt flag before blocking on the coroutine.
        @JvmStatic
        fun runBlockingClearingInterrupt(block: Function2<*, *, *>): Any? {
            // Thread.interrupted both reads and clears the flag, so blocking starts on an
            // uninterrupted thread.
            val wasInterrupted = Thread.interrupted()
            val body = BlockingBody(block, null)
            try {
                return CoroutineBuilders.runBlocking(EmptyCoroutineContext, body)
            } finally {
                // Runs in finally, so the flag is restored whether block returns or throws; when
                // the thread was not interrupted beforehand this step sets nothing.
                if (wasInterrupted) Thread.currentThread().interrupt()
            }
        }

// OkHttp's TaskLogger (logFineMessage, formatDuration: their one caller is the OkHttp task-runner case of
// app/coroutine/TaskRunner) and ACRA's IOUtils (deleteOrLog is deleteFile, decodeSerialized is deserialize).
        @JvmStatic
        fun logFineMessage(
            logger: Logger,
            task: Task,
            queue: TaskQueue,
            message: String
        ) {
            // %-22s pads message on the right to 22 chars: queue Q1, message scheduled and task t
            // log as "Q1 scheduled", 13 spaces, then ": t"; longer messages are not cut.
            logger.fine(queue.name + " " + String.format("%-22s", message) + ": " + task.name)
        }

        @JvmStatic
        fun deleteOrLog(file: File) {
            // delete returns false both for a missing file and for a failed deletion; either way
            // the path is logged through AppLogger and no exception is raised.
            if (!file.delete()) {
                AppLogger.instance.log("Could not delete file: $file")
            }
        }

        @JvmStatic
        fun decodeSerialized(encoded: String?): Serializable? {
            if (encoded != null) {
                try {
                    // use closes the stream on every exit, the early return below included;
                    // malformed Base64 makes decode throw IllegalArgumentException, which neither
                    // catch clause handles.
                    ObjectInputStream(ByteArrayInputStream(Base64.decode(encoded, 0))).use { stream ->
                        val value = stream.readObject()
                        // An object of any other class is dropped and null is returned, the same
                        // result as a null input or a caught read failure.
                        if (PersistedValue::class.java.isInstance(value)) {
                            return PersistedValue::class.java.cast(value) as Serializable
                        }
                    }
                } catch (e: IOException) {
                    e.printStackTrace()
                } catch (e: ClassNotFoundException) {
                    e.printStackTrace()
                }
            }
            return null
        }

        @JvmStatic
        fun formatDuration(nanos: Long): String {
            // Each branch rounds half away from zero before Long division truncates: 1_500_000
            // gives (1_500_000 + 500_000) / 1_000_000 = 2 ms; 999_499 stays 999 µs while 999_500
            // becomes 1 ms; -1_500_000 gives -2 ms and 0 gives 0 µs. The s unit carries a trailing
            // space to match the two-char ms and µs.
            val text = if (nanos <= -999500000L) {
                "${(nanos - 500000000) / 1000000000} s "
            } else if (nanos <= -999500L) {
                "${(nanos - 500000) / 1000000} ms"
            } else if (nanos <= 0L) {
                "${(nanos - 500) / 1000} \u00b5s"
            } else if (nanos < 999500L) {
                "${(nanos + 500) / 1000} \u00b5s"
            } else if (nanos < 999500000L) {
                "${(nanos + 500000) / 1000000} ms"
            } else {
                "${(nanos + 500000000) / 1000000000} s "
            }
            // %6s right-aligns to six chars, so "2 ms" becomes "  2 ms", and leaves longer text
            // whole.
            return String.format("%6s", text)
        }

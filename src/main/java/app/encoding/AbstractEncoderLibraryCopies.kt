/*
 * Library code that stood in AbstractEncoder, moved here whole (NOTES item 14); the app's own helpers stay in
 * AbstractEncoder: redactSensitive (the log redactor) and the danmaku XML helpers newXmlParser and parseComment. Kept out of the build (build/excluded.txt) as a copy: nothing in the
 * project subclasses the encoder or calls these helpers, and in the build the libraries run their own classes.
 * - the class body: kotlinx.serialization's AbstractEncoder (Encoder/CompositeEncoder defaults)
 * - companion helpers of Compose runtime/ui/foundation (hosting, remember, autofill, shapes, text constraints),
 *   kotlin-reflect (type erasure, scopes, names), Guava futures, Ktor (socket addresses, headers, class-path
 *   scanning), Media3 (toCssRgba), Leanback transitions, XmlPull, Material elevation
 * - the BlurHash helpers (decodeBase83, cosineTable, srgbToLinear, linearToSrgb) repeat app/listeners/BlurHashDecoder.
 */
package app.encoding

import addresses.AddressWrapper
import android.graphics.Color
import android.view.Gravity
import android.view.View
import android.view.inputmethod.EditorInfo
import android.view.inputmethod.InputConnection
import android.widget.TextView
import androidx.appcompat.widget.WithHint
import androidx.compose.ui.autofill.AndroidContentType
import androidx.compose.ui.autofill.ContentType
import androidx.compose.ui.platform.s_2
import androidx.constraintlayout.core.h_2
import androidx.core.view.h1_2
import androidx.fragment.app.h0_2
import androidx.leanback.transition.FadeAndShortSlide
import attributes.ResolutionAttributes
import checks.Failures
import com.google.common.util.concurrent.q0_2
import comments.Comment
import comments.CommentMode
import composables.ComposableBlock
import composables.ComposableBlocks
import composition.Effects
import composition.GroupComposer
import composition.LocalProviders
import composition.MutableValue
import composition.ObservableState
import composition.ProvidableLocal
import composition.RuntimeSingleton
import composition.SlotMarker
import corners.CornerStyle
import declarations.ClassDeclaration
import declarations.DeclarationKind
import defaults.DefaultContent
import descriptors.Descriptor
import effects.HolderEffect
import elements.IndexedDescriptor
import encoders.StructureEncoder
import encoders.ValueEncoder
import formatting.LenientFormat
import headers.ValueMap
import holders.ContentHolder
import java.io.IOException
import java.lang.reflect.Field
import java.lang.reflect.Method
import java.net.InetSocketAddress
import java.net.SocketAddress
import java.net.URL
import java.net.URLClassLoader
import java.net.URLEncoder
import java.util.Collections
import java.util.Enumeration
import java.util.Locale
import java.util.concurrent.ExecutionException
import java.util.concurrent.Future
import java.util.regex.Pattern
import kotlin.reflect.KClass
import kotlin.reflect.KClassifier
import kotlin.reflect.KType
import kotlin.reflect.KTypeParameter
import layout.ConstraintValues
import lists.SmallList
import logging.AppLog
import modifiers.UiModifier
import modifiers.UiNode
import names.QualifiedName
import names.ShortName
import names.UnsafeName
import network.InetAddressWrapper
import network.UnixAddressWrapper
import nodes.DelegatingUiNode
import nodes.LayoutTreeNode
import nodes.NodeHelpers
import nodes.NodeOwner
import org.xmlpull.v1.XmlPullParser
import org.xmlpull.v1.XmlPullParserException
import org.xmlpull.v1.XmlPullParserFactory
import params.TypeParameterInfo
import providers.ProvidedContent
import reflection.ReflectedType
import reflection.ReflectionInternalError
import restarts.RestartCall
import scanning.ClassPathScanner
import scopes.ChainedTypeScope
import scopes.EmptyTypeScope
import scopes.IntersectionTypeScope
import scopes.TypeScope
import scrolling.ScrollParent
import serial.EncodingException
import serial.Serializer
import shapes.CutCornerStyle
import shapes.ElevatedShape
import shapes.RoundedCornerStyle
import sizing.ConstraintBuilder
import textutil.TextCleaner
import types.TypeModel
import types.UsageContext
import units.PixelRounding
import vectors.NodeVector

/**
 * Default encoder: every primitive write goes to encodeUnsupported and throws, so a subclass
 * overrides only the value kinds it accepts. Each element-level write first calls checkDescriptor
 * with the descriptor and index, then the matching value-level method. Structures and collections
 * reuse this same instance.
 */
abstract class AbstractEncoder : ValueEncoder, StructureEncoder {

    /**
     * Returning this makes nested structures write through the same encoder. endStructure does
     * nothing, so a subclass that keeps per-level state must override both methods.
     */
    override fun beginStructure(descriptor: Descriptor): ValueEncoder {
        return this
    }

    override fun endStructure(descriptor: Descriptor) {
    }

    /**
     * A subclass that accepts nulls must override this. Otherwise any null that reaches it fails.
     */
    override fun encodeNull() {
        throw EncodingException("'null' is not supported by default")
    }

    /**
     * The message names the value's runtime class and the encoder's class. For example,
     * encodeInt(5) on a subclass that does not override encodeInt throws naming kotlin.Int.
     */
    open fun encodeUnsupported(value: Any) {
        throw EncodingException("Non-serializable ${value::class} is not supported by ${this::class} encoder")
    }

    /**
     * Hook run before every element write. The default accepts any descriptor and index; an
     * override that throws stops the element before its value is written.
     */
    open fun checkDescriptor(descriptor: Descriptor, index: Int) {}

    override fun encodeInt(value: Int) = encodeUnsupported(value)
    override fun encodeLong(value: Long) = encodeUnsupported(value)
    /**
     * The enum goes in as its ordinal, so the default failure names Int, not the enum type.
     */
    override fun encodeEnum(enumDescriptor: Descriptor, index: Int) = encodeUnsupported(index)
    override fun encodeString(value: String) = encodeUnsupported(value)
    override fun encodeDouble(value: Double) = encodeUnsupported(value)
    override fun encodeShort(value: Short) = encodeUnsupported(value)
    override fun encodeByte(value: Byte) = encodeUnsupported(value)
    override fun encodeBoolean(value: Boolean) = encodeUnsupported(value)
    override fun encodeFloat(value: Float) = encodeUnsupported(value)
    override fun encodeChar(value: Char) = encodeUnsupported(value)

    /**
     * Every element method below follows this order: checkDescriptor first, then the value-level
     * method. The value method then decides whether the kind is supported.
     */
    override fun encodeIntElement(index: Int, value: Int, descriptor: Descriptor) {
        checkDescriptor(descriptor, index)
        encodeInt(value)
    }

    override fun encodeLongElement(descriptor: Descriptor, index: Int, value: Long) {
        checkDescriptor(descriptor, index)
        encodeLong(value)
    }

    override fun encodeStringElement(descriptor: Descriptor, index: Int, value: String) {
        checkDescriptor(descriptor, index)
        encodeString(value)
    }

    override fun encodeBooleanElement(descriptor: Descriptor, index: Int, value: Boolean) {
        checkDescriptor(descriptor, index)
        encodeBoolean(value)
    }

    override fun encodeFloatElement(descriptor: IndexedDescriptor, index: Int, value: Float) {
        checkDescriptor(descriptor, index)
        encodeFloat(value)
    }

    override fun encodeDoubleElement(descriptor: Descriptor, index: Int, value: Double) {
        checkDescriptor(descriptor, index)
        encodeDouble(value)
    }

    override fun encodeByteElement(descriptor: IndexedDescriptor, index: Int, value: Byte) {
        checkDescriptor(descriptor, index)
        encodeByte(value)
    }

    override fun encodeShortElement(descriptor: IndexedDescriptor, index: Int, value: Short) {
        checkDescriptor(descriptor, index)
        encodeShort(value)
    }

    override fun encodeCharElement(descriptor: IndexedDescriptor, index: Int, value: Char) {
        checkDescriptor(descriptor, index)
        encodeChar(value)
    }

    /**
     * The nested structure begins with the descriptor of element index, not the outer one. With
     * the default beginStructure, that is still this encoder.
     */
    override fun beginStructureElement(descriptor: IndexedDescriptor, index: Int): ValueEncoder {
        checkDescriptor(descriptor, index)
        return beginStructure(descriptor.elementDescriptor(index))
    }

    /**
     * Goes through encodeSerializableValue, so the serializer drives the nested writes back into
     * this encoder.
     */
    override fun <T> encodeSerializableElement(descriptor: Descriptor, index: Int, serializer: Serializer<T>, value: T) {
        checkDescriptor(descriptor, index)
        encodeSerializableValue(serializer, value)
    }

    override fun beginCollection(descriptor: Descriptor): StructureEncoder {
        return this
    }

    /**
     * The interface default is called, but its result is dropped. Every element is reported as
     * encodable, including those at default values.
     */
    override fun shouldEncodeElement(descriptor: Descriptor, index: Int): Boolean {
        super<StructureEncoder>.shouldEncodeElement(descriptor, index)
        return true
    }

    /**
     * After the check, the null or non-null decision is left to ValueEncoder's default nullable
     * handling.
     */
    override fun <T : Any> encodeNullableSerializableElement(descriptor: Descriptor, index: Int, serializer: Serializer<T>, value: T?) {
        checkDescriptor(descriptor, index)
        super<ValueEncoder>.encodeNullableSerializableValue(serializer, value)
    }

    abstract fun transformShort(value: Short): Short

    abstract fun combineShorts(first: Short, second: Short): Short

    companion object {

        /**
         * Wraps the single hint in a one-element set.
         */
        @JvmStatic
        fun contentTypeOf(contentHint: String): AndroidContentType {
            return AndroidContentType(setOf(contentHint))
        }

        /**
         * Each parameter has a two-bit pair in changed: modifier in bits 1 to 2, local in bits 4
         * to 5, the default content in bits 7 to 8, and content in bits 10 to 11. A pair of 0
         * means unknown, so it is compared here: the changed code is 4, 32, 256 or 2048, and the
         * same code is 2, 16, 128 or 1024.
         */
        @JvmStatic
        fun hostContent(modifier: UiModifier, local: ProvidableLocal, content: ComposableBlock, composer: GroupComposer, changed: Int) {
            val group = composer.startRestartGroup(-714464401)
            var dirty = if (changed and 6 == 0) {
                (if (group.changed(modifier)) 4 else 2) or changed
            } else {
                changed
            }
            if (changed and 0x30 == 0) {
                dirty = dirty or (if (group.changed(local)) 32 else 16)
            }
            val defaultContent = DefaultContent.BLOCK
            if (changed and 0x180 == 0) {
                dirty = dirty or (if (group.changedInstance(defaultContent)) 256 else 128)
            }
            if (changed and 0xc00 == 0) {
                dirty = dirty or (if (group.changedInstance(content)) 2048 else 1024)
            }
            // The mask 0x493 covers bit 0 and the upper bit of each pair. If all four pairs read
            // same, dirty is 2|16|128|1024 = 1170, and with bit 0 clear the body is skipped.
            if (group.shouldExecute(dirty and 0x493 != 1170, dirty and 1)) {
                // The state holder is created once. EMPTY marks a slot with nothing stored yet, as
                // on first composition.
                var remembered = group.rememberedValue()
                if (remembered === SlotMarker.EMPTY) {
                    val created = ObservableState(null, RuntimeSingleton.STRUCTURAL)
                    group.updateRememberedValue(created)
                    remembered = created
                }
                val state = remembered as MutableValue
                // Shifting right by 6 and masking with 0xe moves the default content's pair from
                // bits 7 to 8 into bits 1 to 2, the position rememberContentHolder reads.
                val holder = rememberContentHolder(defaultContent, group, dirty shr 6 and 0xe)
                LocalProviders.provide(
                    local.providesValue(holder),
                    ComposableBlocks.rememberBlock(274270255, ProvidedContent(modifier, state, content, holder, 3), group),
                    group,
                    56
                )
            } else {
                group.skipToGroupEnd()
            }
            // endRestartGroup gives a scope only when the group can recompose. The stored
            // RestartCall repeats this call with the same arguments and changed.
            val scope = group.endRestartGroup()
            if (scope != null) {
                scope.block = RestartCall(changed, 10, modifier, local, content)
            }
        }

        /**
         * The end slide goes to g and h, the start slide to i and j. One instance of each is
         * shared between its two slots.
         */
        @JvmStatic
        fun applySlideTransitions(fragment: h0_2) {
            val slideStart = FadeAndShortSlide(Gravity.START)
            val slideEnd = FadeAndShortSlide(Gravity.END)
            fragment.q().g = slideEnd
            fragment.q().i = slideStart
            fragment.q().j = slideStart
            fragment.q().h = slideEnd
        }

        /**
         * Recurses to the parent loader first, so the result holds all ancestors' URLs plus this
         * loader's. A URLClassLoader is read directly. Otherwise a ucp field's getURLs is read by
         * reflection, and resourceRoots runs only when that reflection throws. A loader with no
         * ucp field and no exception adds nothing beyond its parents.
         */
        @JvmStatic
        fun classPathUrls(loader: ClassLoader): Set<URL> {
            val parent = loader.parent
            val set: Set<URL> = if (parent != null) classPathUrls(parent) else emptySet()
            if (loader is URLClassLoader) {
                // Set union: duplicates across loaders collapse, and this loader's URLs come
                // first.
                return loader.urLs.toList().toSet() + set
            }
            var list: List<URL>? = null
            try {
                val field = findUcpField(loader.javaClass)
                if (field != null) {
                    // The field is forced accessible before get. If the runtime refuses, the throw
                    // lands in the catch below, which then tries resourceRoots.
                    field.isAccessible = true
                    val ucp = field.get(loader)
                    if (ucp != null) {
                        val method: Method? = ucp.javaClass.getMethod("getURLs")
                        if (method != null) {
                            method.isAccessible = true
                            val urls = method.invoke(ucp) as Array<URL>?
                            if (urls != null) {
                                list = urls.toList()
                            }
                        }
                    }
                }
            } catch (e: Throwable) {
                try {
                    list = resourceRoots(loader)
                } catch (ignored: Throwable) {
                    // Fall back to the parent URLs only.
                }
            }
            // A null list means neither path produced URLs, so only the parents' set is returned.
            if (list == null) {
                return set
            }
            return set + list
        }

        /**
         * For the content pair, three cases apply. 0 (unknown): 0 xor 6 = 6 > 4, so content is
         * compared. 2 (same): 2 xor 6 = 4, and 2 is not 4, so the holder is kept. 4 (changed): 4
         * xor 6 = 2, but 4 == 4, so a new holder is made.
         */
        @JvmStatic
        fun rememberContentHolder(content: ComposableBlock, composer: GroupComposer, changed: Int): ContentHolder {
            val contentChanged = (changed and 0xe xor 6) > 4 && composer.changed(content) || changed and 6 == 4
            // Two remembered slots are read in a fixed order, holder then effect. Reordering these
            // reads would swap what each slot holds between compositions.
            var remembered = composer.rememberedValue()
            val empty = SlotMarker.EMPTY
            if (contentChanged || remembered === empty) {
                remembered = ContentHolder(content)
                composer.updateRememberedValue(remembered)
            }
            val holder = remembered as ContentHolder
            val holderChanged = composer.changed(holder)
            var effect = composer.rememberedValue()
            // A new holder gets a new HolderEffect. The disposable effect is keyed on the holder,
            // so the old one is disposed when the holder is replaced.
            if (holderChanged || effect === empty) {
                effect = HolderEffect(16, holder)
                composer.updateRememberedValue(effect)
            }
            Effects.disposableEffect(holder, effect as Function1<*, *>, composer)
            return holder
        }

        // Finds the nearest ancestor ScrollParent and asks it to bring this node into view.
        @JvmStatic
        suspend fun bringIntoView(owner: NodeOwner, boundsProvider: () -> Any?) {
            if (owner.node().isAttached) {
                if (!owner.node().isAttached) {
                    Failures.illegalState("visitAncestors called on an unattached node")
                }
                var current: UiNode? = owner.node().parent
                var layoutNode: LayoutTreeNode? = NodeHelpers.requireLayoutNode(owner)
                var found: ScrollParent? = null
                search@ while (layoutNode != null) {
                    // The aggregate set lets a whole layout node be skipped when none of its chain
                    // carries the bit.
                    if (layoutNode.nodeChain.head.aggregateChildKindSet and 0x80000 != 0) {
                        while (current != null) {
                            if (current.kindSet and 0x80000 != 0) {
                                var candidate: UiNode? = current
                                var stack: NodeVector? = null
                                while (candidate != null) {
                                    if (candidate is ScrollParent) {
                                        found = candidate
                                        break@search
                                    }
                                    // A delegating node is searched through its delegate chain. A
                                    // single matching delegate is followed in place; with two or
                                    // more, all are pushed onto the stack to be searched in turn.
                                    if (candidate.kindSet and 0x80000 != 0 && candidate is DelegatingUiNode) {
                                        var child = candidate.delegate
                                        var count = 0
                                        while (child != null) {
                                            if (child.kindSet and 0x80000 != 0) {
                                                count++
                                                if (count == 1) {
                                                    candidate = child
                                                } else {
                                                    if (stack == null) {
                                                        stack = NodeVector(arrayOfNulls<UiNode>(16))
                                                    }
                                                    if (candidate != null) {
                                                        stack.add(candidate)
                                                        candidate = null
                                                    }
                                                    stack.add(child)
                                                }
                                            }
                                            child = child.child
                                        }
                                        if (count == 1) {
                                            continue
                                        }
                                    }
                                    // Takes the next pending candidate from the stack. The loop
                                    // ends once pop yields null.
                                    candidate = NodeHelpers.pop(stack)
                                }
                            }
                            current = current.parent
                        }
                    }
                    // After the current chain is exhausted, the search moves to the parent layout
                    // node, starting at the tail of its chain.
                    layoutNode = layoutNode.parentNode()
                    current = layoutNode?.nodeChain?.tail
                }
                val parent = found ?: return
                val coordinates = NodeHelpers.requireCoordinates(owner)
                // The request carries this node's coordinates and an s_2 built from boundsProvider
                // and those coordinates.
                parent.bringChildIntoView(coordinates, s_2(9, boundsProvider, coordinates))
            }
        }

        /**
         * An empty collection returns result unchanged, even when it is null. A null result
         * returns collection itself. A LinkedHashSet result is filled in place; any other result
         * is copied into a new one. For example, [a, b] merged with [b, c] gives {a, b, c} in
         * first-seen order.
         */
        @JvmStatic
        fun <T> mergeDistinct(result: Collection<T>?, collection: Collection<T>): Collection<T>? {
            if (collection.isEmpty()) {
                return result
            }
            if (result == null) {
                return collection
            }
            if (result is LinkedHashSet<T>) {
                result.addAll(collection)
                return result
            }
            val merged = LinkedHashSet(result)
            merged.addAll(collection)
            return merged
        }

        /**
         * Gathers each type's member scope and drops the null and empty ones. Zero left gives the
         * empty scope, one gives that scope, and more are chained under message and wrapped in an
         * IntersectionTypeScope.
         */
        @JvmStatic
        fun createScope(message: String, types: Collection<TypeModel>): TypeScope {
            val scopes = ArrayList<TypeScope?>(types.size)
            for (type in types) {
                scopes.add(type.memberScope())
            }
            val nonEmpty = nonEmptyScopes(scopes)
            val scope: TypeScope = when (nonEmpty.elementCount) {
                0 -> EmptyTypeScope.INSTANCE
                1 -> nonEmpty[0]
                else -> ChainedTypeScope(message, nonEmpty.toTypedArray())
            }
            if (nonEmpty.elementCount <= 1) {
                return scope
            }
            return IntersectionTypeScope(scope)
        }

        /**
         * Family 1 gives the cut style; 0 and every other value give the rounded style. All use
         * 15.
         */
        @JvmStatic
        fun createCornerStyle(family: Int): CornerStyle {
            if (family != 0) {
                if (family != 1) {
                    return RoundedCornerStyle(15)
                }
                return CutCornerStyle(15)
            }
            return RoundedCornerStyle(15)
        }

        /**
         * Entry row * count + col holds cos(PI * row * col / size). For example, with size 4 and
         * count 3, index 5 is row 1, col 2, giving cos(PI / 2), which is about 0.
         */
        @JvmStatic
        fun cosineTable(size: Int, count: Int): FloatArray {
            val total = size * count
            val values = FloatArray(total)
            for (index in 0 until total) {
                // Row uses integer division, column the remainder.
                values[index] = Math.cos(index / count * 3.141592653589793 * (index % count) / size).toFloat()
            }
            return values
        }

        /**
         * Reads the characters in [start, end). A character outside the alphabet is skipped rather
         * than rejected. For example, "11" gives 1 * 83 + 1 = 84.
         */
        @JvmStatic
        fun decodeBase83(start: Int, text: String, end: Int): Int {
            var value = 0
            for (index in start until end) {
                val digit = "0123456789ABCDEFGHIJKLMNOPQRSTUVWXYZabcdefghijklmnopqrstuvwxyz#$%*+,-.:;=?@[]^_{|}~".indexOf(text[index])
                if (digit != -1) {
                    value = value * 83 + digit
                }
            }
            return value
        }

        /**
         * True when the strings are equal. Otherwise current must open with '(' whose group closes
         * exactly at the last character, and the trimmed inside must equal expected. "( abc )"
         * matches "abc". "(a)(b)" fails because depth reaches 0 at index 2, and "(a" fails with
         * depth 1 left.
         */
        @JvmStatic
        fun matchesUnwrapped(current: String, expected: String?): Boolean {
            if (current == expected) {
                return true
            }
            if (current.isEmpty()) {
                return false
            }
            var depth = 0
            for (index in current.indices) {
                val c = current[index]
                if (index == 0 && c != '(') {
                    return false
                }
                if (c == '(') {
                    depth++
                } else if (c == ')' && --depth == 0 && index != current.length - 1) {
                    return false
                }
            }
            if (depth != 0) {
                return false
            }
            return current.substring(1, current.length - 1).trim() == expected
        }

        /**
         * URLEncoder writes spaces as '+'. A literal '+' is already %2B by then, so the replace
         * touches only spaces: "a b+c" becomes "a%20b%2Bc".
         */
        @JvmStatic
        fun encodeUriComponent(value: String): String {
            return URLEncoder.encode(value, "UTF-8").replace("+", "%20")
        }

        /**
         * The width limit is the bounded max only when softWrap is set or overflow is 2, 4 or 5.
         * Otherwise it is Int.MAX_VALUE, so text can take its full intrinsic width. When min
         * equals that limit, the width is fixed: min = max = 200 gives 200 whatever the intrinsic
         * width. The height keeps the incoming max.
         */
        @JvmStatic
        fun finalConstraints(constraints: Long, softWrap: Boolean, overflow: Int, maxIntrinsicWidth: Float): Long {
            val maxWidth = if ((softWrap || overflow == 2 || overflow == 4 || overflow == 5) && ConstraintValues.hasBoundedWidth(constraints)) {
                ConstraintValues.maxWidth(constraints)
            } else {
                Int.MAX_VALUE
            }
            val width = if (ConstraintValues.minWidth(constraints) != maxWidth) {
                PixelRounding.ceilToPx(maxIntrinsicWidth).coerceIn(ConstraintValues.minWidth(constraints), maxWidth)
            } else {
                maxWidth
            }
            return ConstraintBuilder.create(0, width, 0, ConstraintValues.maxHeight(constraints))
        }

        /**
         * Matches the field by name and by the simple name of its type, without referencing that
         * type directly. The search walks up superclasses and ends with null at the top of the
         * hierarchy.
         */
        @JvmStatic
        fun findUcpField(type: Class<*>): Field? {
            val field = type.declaredFields.firstOrNull { it.name == "ucp" && it.type.simpleName == "URLClassPath" }
            if (field != null) {
                return field
            }
            val superclass = type.superclass
            if (superclass != null) {
                val inherited = findUcpField(superclass)
                if (inherited != null) {
                    return inherited
                }
            }
            return null
        }

        /**
         * Each key is passed once with its whole list of values, in the order entries() gives.
         */
        @JvmStatic
        fun forEachValue(values: ValueMap, body: (String, List<String>) -> Unit) {
            for (entry in values.entries()) {
                body(entry.key, entry.value)
            }
        }

        /**
         * Each element goes on its own line. trimIndent then drops the blank first and last lines
         * and any common indent, so [a, b] gives "a,\nb},". An empty collection gives " }".
         */
        @JvmStatic
        fun joinMultiline(collection: Collection<*>): String {
            if (!collection.isEmpty()) {
                return collection.joinToString(",\n", "\n", "\n").trimIndent() + "},"
            }
            return " }"
        }

        /**
         * Only AndroidContentType is accepted. Any other ContentType fails the cast with
         * ClassCastException.
         */
        @JvmStatic
        fun autofillHints(contentType: ContentType): Array<String> {
            return (contentType as AndroidContentType).androidAutofillHints.toTypedArray()
        }

        /**
         * Checks isDone first, so getUninterruptibly is reached only for a future that has already
         * completed.
         */
        @JvmStatic
        @Throws(ExecutionException::class)
        fun getDone(future: Future<*>): Any? {
            if (!future.isDone) {
                throw IllegalStateException(LenientFormat.format("Future was expected to be done: %s", future))
            }
            return AddressWrapper.getUninterruptibly(future)
        }

        /**
         * A KClass erases to itself. A type parameter erases through its first upper bound
         * declared as a class that is neither an interface nor an annotation; failing that, its
         * first bound; with no bounds, Any. Any other classifier throws.
         */
        @JvmStatic
        fun classifierErasure(classifier: KClassifier): KClass<*> {
            if (classifier is KClass<*>) {
                return classifier
            }
            if (classifier !is KTypeParameter) {
                throw ReflectionInternalError("Cannot calculate JVM erasure for type: $classifier")
            }
            val upperBounds = classifier.upperBounds
            val bound = upperBounds.firstOrNull {
                val declaration = (it as ReflectedType).type.typeConstructor().declaration() as? ClassDeclaration
                declaration != null && declaration.kind() != DeclarationKind.INTERFACE && declaration.kind() != DeclarationKind.ANNOTATION_CLASS
            } ?: upperBounds.firstOrNull()
            if (bound != null) {
                return typeErasure(bound)
            }
            return Any::class
        }

        /**
         * A type without a classifier cannot be erased and throws.
         */
        @JvmStatic
        fun typeErasure(type: KType): KClass<*> {
            val classifier = type.classifier
                ?: throw ReflectionInternalError("Cannot calculate JVM erasure for type: $type")
            return classifierErasure(classifier)
        }

        /**
         * null maps to the shared q0_2.z. Any other value is wrapped in a new q0_2.
         */
        @JvmStatic
        fun immediateFuture(value: Any?): q0_2<*> {
            if (value == null) {
                return q0_2.z
            }
            return q0_2(value)
        }

        @JvmStatic
        fun joinInline(collection: Collection<*>): String {
            return collection.joinToString(",").trimIndent() + " }".trimIndent()
        }

        /**
         * [a, b] gives "a,b},"; trimIndent also removes common leading indent from the joined
         * text.
         */
        @JvmStatic
        fun joinInlineWithComma(collection: Collection<*>): String {
            return collection.joinToString(",").trimIndent() + "},".trimIndent()
        }

        /**
         * Clamps to 0..1, uses the linear segment below 0.0031308 and the power 1/2.4 above it,
         * then rounds to the nearest channel value. For example, 0.5 gives about 0.7354, times 255
         * is 187.5, plus 0.5 gives 188. 1.0 gives 255.
         */
        @JvmStatic
        fun linearToSrgb(value: Float): Int {
            val clamped = value.coerceIn(0.0f, 1.0f)
            val scaled = if (clamped <= 0.0031308f) {
                clamped * 12.92f
            } else {
                Math.pow(clamped.toDouble(), 0.41666666f.toDouble()).toFloat() * 1.055f - 0.055f
            }
            return (scaled * 255.0f + 0.5f).toInt()
        }

        /**
         * Keeps order and drops nulls and the shared empty scope, compared by identity.
         */
        @JvmStatic
        fun nonEmptyScopes(scopes: ArrayList<TypeScope?>): SmallList<TypeScope> {
            val result = SmallList<TypeScope>()
            for (scope in scopes) {
                if (scope != null && scope !== EmptyTypeScope.INSTANCE) {
                    result.add(scope)
                }
            }
            return result
        }

        /**
         * Acts only when an input connection exists and no hint is set yet. It walks View
         * ancestors up to the first WithHint and copies its hint. The walk stops at the first
         * parent that is not a View; with no WithHint found, the hint stays null.
         */
        @JvmStatic
        fun applyHint(connection: InputConnection?, info: EditorInfo, view: TextView) {
            if (connection != null && info.hintText == null) {
                var parent = view.parent
                while (parent is View) {
                    if (parent is WithHint) {
                        info.hintText = parent.hint
                        return
                    }
                    parent = parent.parent
                }
            }
        }

        /**
         * Runs only while the overlay is enabled. It adds h1_2.e of every View ancestor and
         * refreshes the shape only when that sum differs from the stored value.
         */
        @JvmStatic
        fun updateParentElevation(view: View, shape: ElevatedShape) {
            val overlay = shape.state.overlay
            if (overlay != null && overlay.enabled) {
                var parent = view.parent
                var elevation = 0.0f
                while (parent is View) {
                    elevation += h1_2.e(parent)
                    parent = parent.parent
                }
                val state = shape.state
                if (state.parentElevation != elevation) {
                    state.parentElevation = elevation
                    shape.refreshElevation()
                }
            }
        }

        /**
         * The inverse curve of linearToSrgb. Channel 10 gives about 0.0392, at or below 0.04045,
         * so 0.0392 / 12.92 is about 0.00304; 255 gives 1.0.
         */
        @JvmStatic
        fun srgbToLinear(channel: Int): Float {
            val value = channel / 255.0f
            if (value <= 0.04045f) {
                return value / 12.92f
            }
            return Math.pow(((value + 0.055f) / 1.055f).toDouble(), 2.4f.toDouble()).toFloat()
        }

        // Bits of mask mark arguments left at their defaults.
        @JvmStatic
        fun toResolutionAttributes(usage: UsageContext, flag: Boolean, upperBound: TypeParameterInfo?, mask: Int): ResolutionAttributes {
            // For example, mask 5 gives firstFlag false, secondFlag true and no bounds.
            // ResolutionAttributes receives secondFlag before firstFlag.
            val firstFlag = if (mask and 1 != 0) false else flag
            val secondFlag = mask and 2 == 0
            val bound = if (mask and 4 != 0) null else upperBound
            val bounds = if (bound != null) setOf(bound) else null
            return ResolutionAttributes(usage, secondFlag, firstFlag, bounds, 34)
        }

        /**
         * Locale.US keeps the decimal point a dot. Alpha is scaled to 0..1 with three decimals, so
         * 0x80FF0000 gives "rgba(255,0,0,0.502)".
         */
        @JvmStatic
        fun toCssRgba(color: Int): String {
            return String.format(
                Locale.US,
                "rgba(%d,%d,%d,%.3f)",
                Color.red(color),
                Color.green(color),
                Color.blue(color),
                Color.alpha(color) / 255.0
            )
        }

        /**
         * The Unix domain address is recognised by class name, so no reference to that class is
         * needed. Every other address type throws.
         */
        @JvmStatic
        fun toAddressWrapper(address: SocketAddress): AddressWrapper {
            if (address is InetSocketAddress) {
                return InetAddressWrapper(address)
            }
            if (address.javaClass.name != "java.net.UnixDomainSocketAddress") {
                throw IllegalStateException("Unknown socket address type")
            }
            return UnixAddressWrapper(address)
        }

        /**
         * Builds a qualified name for shortName placed directly under the root name.
         */
        @JvmStatic
        fun topLevelName(shortName: ShortName): QualifiedName {
            val name = shortName.asString()
            val root = QualifiedName.ROOT.unsafe
            return QualifiedName(UnsafeName(name, root, shortName))
        }

        /**
         * Turns each scanned class name into a path and collects every prefix of it: "a.b.C" adds
         * "a", "a/b" and "a/b/C". Each prefix is then asked of getResources, with "" last.
         */
        @JvmStatic
        @Throws(IOException::class)
        fun resourceRoots(loader: ClassLoader): ArrayList<URL> {
            val classNames = ClassPathScanner(loader).classNames()
            val paths = classNames.map { it.replace('.', '/') }
            val packages = HashSet<String>()
            for (path in paths) {
                val parts = path.split('/')
                val prefixes = (1..parts.size).map { parts.subList(0, it).joinToString("/") }
                packages.addAll(prefixes + path)
            }
            // The paths are sorted by the comparator h_2(23), and the empty root is appended after
            // them.
            val roots = packages.sortedWith(h_2(23)) + ""
            val resources = ArrayList<URL>()
            for (root in roots) {
                val found: Enumeration<URL>? = loader.getResources(root)
                val urls: Iterable<URL> = if (found != null) Collections.list(found) else emptyList()
                resources.addAll(urls)
            }
            val seen = HashSet<String>()
            val result = ArrayList<URL>()
            for (url in resources) {
                val path = url.path
                // Deduplicates by the part of the path before '!'. Entries found inside one
                // archive collapse to the first URL found there, while directory URLs with
                // different paths all stay.
                if (seen.add(path.substringBefore('!'))) {
                    result.add(url)
                }
            }
            return result
        }
    }
}

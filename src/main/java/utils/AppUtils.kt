/*
 * Collects unrelated static helpers on the companion of an abstract class whose own members are
 * small hooks for subclasses. The helpers pack two floats into one Long for positions, deltas and
 * corner radii, convert sRGB values, build a pairwise hash tree from byte-array leaves, turn
 * metadata protobuf messages into info objects, draw a Compose button, show choice dialogs, launch
 * coroutines for the details fragment and close resources. The metadata readers share one context
 * whose A, B and G fields are cast to the name resolver, the type table and the extension list.
 * readProperty drives readTypeParameter, readType, readValueParameter and readVersionRequirement,
 * and readType recurses into nested types. buildTreeRoot calls hashNodes level by level, which
 * derives keys through withKeyAndMask; addPointerSample relies on isNewPress, chainedScopeOf
 * filters through nonEmptyScopes, and showSubtitleOptionDialog builds on showSelectionDialog.
 */
package utils

import android.content.ActivityNotFoundException
import android.content.ComponentCallbacks
import android.content.Context
import android.content.res.TypedArray
import android.media.MediaDrm
import android.media.MediaMetadataRetriever
import android.os.Build
import android.text.Spannable
import android.text.SpannableString
import android.text.Spanned
import android.text.TextUtils
import android.text.style.AbsoluteSizeSpan
import android.text.style.RelativeSizeSpan
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.appcompat.app.q_2
import androidx.appcompat.app.r_2
import androidx.appcompat.widget.b4_2
import androidx.appcompat.widget.d4_2
import androidx.appcompat.widget.e4_2
import androidx.compose.foundation.text.selection.z_2
import androidx.compose.ui.text.android.v_2
import androidx.fragment.app.e0_2
import androidx.leanback.transition.FadeAndShortSlide
import androidx.lifecycle.y0_2
import androidx.media3.extractor.metadata.scte35.f_2
import androidx.media3.session.legacy.n_2
import androidx.work.impl.a0_2
import api.ApiException
import app.coroutine.PanelController
import buttons.ButtonContent
import buttons.ButtonPalette
import buttons.ButtonPaletteDefaults
import buttons.ButtonRestart
import bytes.ByteArrays
import callbacks.BiCallback
import callbacks.ElapsedCallback
import callbacks.ResultCallback
import com.google.common.util.concurrent.q0_2
import com.garretec.tv.R
import com.garretec.tv.ui.itemdetail.FullDetailsFragment
import common.Helpers
import app.decode.Holder
import composables.ComposableContent
import composables.ComposableLambdas
import core.Cipher
import core.DeprecationSeverity
import core.Pair2
import core.PositionTracker
import core.ThreadMode
import coroutines.CoroutineLauncher
import coroutines.ResumeTarget
import coroutines.WrappedDispatchException
import app.episodes.DetailsServiceProvider
import app.episodes.ItemInfoLoadCoroutine
import details.NextUpQueryJob
import app.episodes.UserDataToggleJob
import di.KoinBridge
import di.KoinLegacy
import di.KoinScope
import di.ScopeOwner
import di.ScopeQualifier
import di.ScopeRegistryHolder
import di.ScopedComponent
import dialogs.ChoiceListener
import dialogs.ThemedDialogBuilder
import dispatch.IoDispatcher
import errors.CrashReporter
import geometry.CornerRadii
import geometry.FloatBounds
import geometry.Offsets
import geometry.RoundedRect
import gestures.DragState
import gestures.Orientation
import graphics.PackedColor
import graphics.ShapeSpec
import input.AxisOffset
import input.ColorValue
import interaction.InteractionObserverJob
import interaction.InteractionTracker
import interaction.MutableInteractionTracker
import io.Closing
import java.io.Closeable
import java.net.InetSocketAddress
import java.net.SocketAddress
import java.util.LinkedHashSet
import java.util.UUID
import java.util.concurrent.ExecutionException
import java.util.concurrent.ExecutorService
import java.util.concurrent.ForkJoinPool
import java.util.concurrent.Future
import java.util.concurrent.TimeUnit
import jobs.FragmentJob
import kotlin.collections.s_2
import kotlin.reflect.c0_2
import listeners.DismissListener
import logging.AppLog
import lookup.ItemLookupJob
import metadata.Extension
import metadata.Flags
import metadata.MetadataExtension
import metadata.NameResolver
import metadata.ProtoVersion
import metadata.VersionRequirementTable
import model.ArgumentTree
import model.ClassifierAlias
import model.ClassifierClass
import model.ClassifierParameter
import model.FlexibleUpperBound
import model.ParamInfo
import model.PropertyInfo
import model.RequirementLevelKind
import model.RequirementVersion
import model.RequirementVersionKind
import gallalia.TypeInfo
import model.TypeProjection
import model.VarianceKind
import modifiers.FileRecord
import network.RemoteConnection
import network.UnixSocketAdapter
import options.Config
import options.Setting
import org.jellyfin.sdk.model.api.BaseItemDtoQueryResult
import org.jellyfin.sdk.model.api.SeriesTimerInfoDto
import proto.ModalityProto
import proto.PropertyProto
import proto.ScteArgument
import proto.TypeParameterProto
import proto.TypeReference
import proto.ValueParamRef
import proto.VersionKind
import proto.VersionRequirementProto
import proto.VisibilityProto
import providers.FragmentServiceProvider
import requests.Request
import results.ResultFactory
import runtime.ComposeContext
import runtime.ComposeDefaults
import runtime.Effects
import runtime.MutableValue
import runtime.StateFactory
import scopes.ChainedScope
import scopes.EmptyScope
import scopes.IntersectionScope
import scopes.MemberScope
import selection.SelectionMapper
import subtitles.SubtitleSetting
import text.TextStyleSpec
import text.WrappedString
import app.ui.text.TextStyles
import theme.ThemeLocals
import theme.ThemeTypography
import timers.CancelTimerJob
import types.ResolvedType
import units.Units
import util.SmartList
import xmss.Address
import xmss.BitStream
import xmss.LTreeAddress
import xmss.LTreeAddressBuilder
import xmss.SymbolTable
import xmss.SymbolTableBuilder

/**
 * On the instance side, goneX and goneY default to the view's current translation, while configure
 * and lookup must be supplied by each concrete subclass; every other helper lives in the companion
 * and needs no instance.
 */
abstract class AppUtils {

    /**
     * Returns the translationX the view already has and ignores the slide, the group and the int
     * array, so by default the view keeps its horizontal position; subclasses override it to
     * supply another offset.
     */
    open fun goneX(slide: FadeAndShortSlide, group: ViewGroup, view: View, ints: IntArray): Float {
        return view.translationX
    }

    /**
     * Same default as goneX on the vertical axis: the current translationY is returned unchanged.
     */
    open fun goneY(slide: FadeAndShortSlide, group: ViewGroup, view: View, ints: IntArray): Float {
        return view.translationY
    }

    /**
     * Has no default, so each subclass decides how the Config is applied to the Request.
     */
    abstract fun configure(request: Request, config: Config)

    /**
     * Resolves a Setting by name; what happens for an unknown name is left to the subclass.
     */
    abstract fun lookup(name: String): Setting

    /**
     * Every helper is marked JvmStatic, so Java callers reach it as a static method of AppUtils
     * without going through Companion.
     */
    companion object {

        @JvmStatic
        fun rootQualifier(): ScopeQualifier {
            return ScopeRegistryHolder.rootQualifier
        }

        @JvmStatic
        fun successfulFuture(value: Any?): q0_2 {
            return if (value == null) q0_2.A else q0_2(value)
        }

        @JvmStatic
        fun hasUniformRadii(rect: CornerRadii): Boolean {
            val topLeft = rect.topLeftRadius
            return topLeft ushr 32 == (0xffffffffL and topLeft) && topLeft == rect.topRightRadius &&
                topLeft == rect.bottomRightRadius && topLeft == rect.bottomLeftRadius
        }

        @JvmStatic
        fun buildTreeRoot(controller: PanelController, leaves: Holder, address: SymbolTable): BitStream? {
            // The node count comes from field d of the tree parameters, not from the number of
            // leaves, so it must not exceed the leaf count: nodes is sized from the leaves, and
            // slots up to nodeCount - 1 are read. A count of 0 or 1 skips the loop and returns the
            // first slot; an empty leaf array throws on that read.
            var nodeCount = (controller.treeParams as z_2).d
            @Suppress("UNCHECKED_CAST")
            val leafValues = c0_2.s(leaves.value as Array<ByteArray>)
            // Every leaf starts as a node at height 0, and the array is reused in place, with each
            // level's results written over its front slots.
            val nodes = arrayOfNulls<BitStream>(leafValues.size)
            for (index in leafValues.indices) {
                nodes[index] = BitStream(leafValues[index], 0)
            }
            // The starting address copies the caller's address but forces treeHeight to 0,
            // matching the leaves' level.
            val builder = SymbolTableBuilder(0)
            builder.layerAddress = address.layerAddress
            builder.treeAddress = address.treeAddress
            builder.addressType = address.addressType
            builder.treeHeight = 0
            builder.treeIndex = address.treeIndex
            builder.keyAndMask = address.keyAndMask
            var current = SymbolTable(builder)
            // Each pass of this loop reduces one level. With 5 nodes, pairs (0,1) and (2,3) go to
            // slots 0 and 1 and node 4 moves to slot 2, leaving 3. Next, (0,1) goes to slot 0 and
            // node 2 to slot 1, leaving 2. Last, (0,1) goes to slot 0, leaving 1, and nodes[0] is
            // the root.
            while (nodeCount > 1) {
                var index = 0
                var keyAndMask = 0
                var treeAddress = 0L
                var half = 0.0
                var treeHeight = 0
                var addressType = 0
                var layerAddress = 0
                // The fields are read before the exit test so that, after the break, they hold the
                // last pair's address, which seeds the next level's address below.
                while (true) {
                    keyAndMask = current.keyAndMask
                    treeAddress = current.treeAddress
                    half = (nodeCount / 2).toDouble()
                    val pairCount = Math.floor(half).toInt()
                    treeHeight = current.treeHeight
                    addressType = current.addressType
                    layerAddress = current.layerAddress
                    if (index >= pairCount) {
                        break
                    }
                    // Each pair gets its own address with the same level and tree fields and
                    // treeIndex set to the pair's position within the level. Writing nodes[index]
                    // cannot overwrite unread input, because every later read is at left = index *
                    // 2 or beyond.
                    val levelBuilder = SymbolTableBuilder(0)
                    levelBuilder.layerAddress = layerAddress
                    levelBuilder.treeAddress = treeAddress
                    levelBuilder.addressType = addressType
                    levelBuilder.treeHeight = treeHeight
                    levelBuilder.treeIndex = index
                    levelBuilder.keyAndMask = keyAndMask
                    current = SymbolTable(levelBuilder)
                    val left = index * 2
                    // Every node stays at height 0: hashNodes copies its children's height into
                    // the result, and carried nodes are moved as they are, so the equal-height
                    // check in hashNodes always passes here.
                    nodes[index] = hashNodes(controller, nodes[left], nodes[left + 1], current)
                    index++
                }
                // An odd node is carried up to the next level unchanged
                if (nodeCount % 2 == 1) {
                    // With 7 nodes, half is 3, so node 6 lands in slot 3, directly after the three
                    // pair results.
                    nodes[Math.floor(half).toInt()] = nodes[nodeCount - 1]
                }
                // Rounding up counts the carried odd node, so 7 nodes become 4 and 4 become 2.
                nodeCount = Math.ceil(nodeCount / 2.0).toInt()
                val nextBuilder = SymbolTableBuilder(0)
                nextBuilder.layerAddress = layerAddress
                nextBuilder.treeAddress = treeAddress
                nextBuilder.addressType = addressType
                // Only the height advances between levels. treeIndex keeps the last pair's index,
                // and the next level overwrites it for each pair, since any pass inside the loop
                // has at least one pair.
                treeHeight++
                nextBuilder.treeHeight = treeHeight
                nextBuilder.treeIndex = current.treeIndex
                nextBuilder.keyAndMask = keyAndMask
                current = SymbolTable(nextBuilder)
            }
            // After the loop nodeCount is 1 and the root sits in slot 0.
            return nodes[0]
        }

        @JvmStatic
        fun linearToSrgb8Bit(value: Float): Int {
            val clamped = n_2.h(value, 0.0f, 1.0f)
            val scaled: Float
            val scale: Float
            // The low segment scales linearly by 12.92. Above 0.0031308 the value is raised to
            // 1/2.4 (0.41666666), multiplied by 1.055 and reduced by 0.055, which is the sRGB
            // encoding curve. Both branches then multiply by 255 and add 0.5 before truncating,
            // which rounds non-negative results to the nearest integer. For example, 1.0 gives 1.0
            // * 255 + 0.5 = 255.5, so 255, and 0.002 gives 0.02584 * 255 + 0.5 = 7.09, so 7.
            if (clamped <= 0.0031308f) {
                scaled = clamped * 12.92f
                scale = 255.0f
            } else {
                scaled = Math.pow(clamped.toDouble(), 0.41666666f.toDouble()).toFloat() * 1.055f - 0.055f
                scale = 255f
            }
            return (scaled * scale + 0.5f).toInt()
        }

        @JvmStatic
        fun nonEmptyScopes(scopes: ArrayList<*>): SmartList {
            val result = SmartList()
            // Keeps the input order and drops nulls and the shared EmptyScope instance, tested by
            // identity, so a different scope object that happens to be empty is kept. Each element
            // is cast to MemberScope first, so any other element type throws ClassCastException.
            for (item in scopes) {
                val scope = item as MemberScope?
                if (scope != null && scope !== EmptyScope.instance) {
                    result.add(item)
                }
            }
            return result
        }

        @JvmStatic
        fun playTrailer(fragment: FullDetailsFragment) {
            // A null trailer count counts as zero, so the external route is taken only when the
            // item has no local trailers. With one or more, a FragmentJob of variant 17 is
            // launched through CoroutineLauncher instead.
            val localTrailerCount = fragment.baseItem.localTrailerCount
            if ((localTrailerCount ?: 0) < 1) {
                try {
                    val context = fragment.d0()
                    val item = fragment.baseItem
                    val intent = Helpers.createTrailerIntent(context, item)
                    // A null intent means there is nothing to open, and the method returns
                    // silently; only a missing activity to handle the intent reaches the catch.
                    if (intent != null) {
                        fragment.j0(intent)
                    }
                    return
                } catch (e: ActivityNotFoundException) {
                    AppLog.instance.error(e, "Unable to open external trailer")
                    // The duration argument 1 is Toast.LENGTH_LONG.
                    Toast.makeText(fragment.d0(), fragment.y(R.string.no_player_message), 1).show()
                    return
                }
            }
            CoroutineLauncher.launch(y0_2.h(fragment), null, null, FragmentJob(fragment, null, 17), 3)
        }

        @JvmStatic
        fun axisPosition(change: ColorValue, orientation: Orientation?, axisOffset: AxisOffset): Long {
            // Positions pack the float bits of x in the high 32 bits and of y in the low 32. With
            // no orientation, or with an axis other than 1 or 2, the position is returned
            // untouched. Otherwise the component chosen by axis (1 for x, 2 for y) is placed in
            // the orientation's slot and the other slot is zeroed, so (3f, 7f) with axis 2 and
            // Horizontal gives (7f, 0f).
            if (orientation == null) {
                return change.position
            }
            val axis = axisOffset.axis
            val value: Float
            if (axis == 1) {
                value = Float.fromBits((change.position shr 32).toInt())
            } else {
                if (axis != 2) {
                    return change.position
                }
                value = Float.fromBits((change.position and 0xffffffffL).toInt())
            }
            val low: Long
            val high: Long
            if (orientation === Orientation.Horizontal) {
                val bits = value.toRawBits().toLong()
                low = 0.0f.toRawBits().toLong()
                high = bits shl 32
            } else {
                val bits = 0.0f.toRawBits().toLong()
                low = value.toRawBits().toLong()
                high = bits shl 32
            }
            // The low half is masked because a negative float's raw bits form a negative Int, and
            // widening that Int to Long would set all of the high 32 bits.
            return high or (0xffffffffL and low)
        }

        @JvmStatic
        fun axisDelta(change: ColorValue, orientation: Orientation?, axisOffset: AxisOffset): Long {
            // Applies the same axis selection and projection as axisPosition, but to the movement
            // delta instead of the position; a missing orientation or an unknown axis returns the
            // delta unchanged.
            val delta = change.delta
            if (orientation == null) {
                return delta
            }
            val axis = axisOffset.axis
            val value: Float
            if (axis == 1) {
                value = Float.fromBits((delta shr 32).toInt())
            } else {
                if (axis != 2) {
                    return delta
                }
                value = Float.fromBits((delta and 0xffffffffL).toInt())
            }
            if (orientation === Orientation.Horizontal) {
                // For Horizontal, the chosen component stays in the high half and zero bits fill
                // the low half, so the result reads (value, 0f).
                return (value.toRawBits().toLong() shl 32) or (0.0f.toRawBits().toLong() and 0xffffffffL)
            }
            val zeroBits = 0.0f.toRawBits().toLong()
            // In the vertical case, the chosen component goes to the low half, masked so that a
            // negative value cannot spill sign bits upward, and the high half is zero, giving (0f,
            // value).
            return (value.toRawBits().toLong() and 0xffffffffL) or (zeroBits shl 32)
        }

        // Copies an address with a new key-and-mask value
        private fun withKeyAndMask(address: Address, keyAndMask: Int): Address {
            // A SymbolTable is rebuilt through a fresh builder with every field copied, including
            // tree height and index, and only keyAndMask replaced; the input address is only read.
            if (address is SymbolTable) {
                val builder = SymbolTableBuilder(0)
                builder.layerAddress = address.layerAddress
                builder.treeAddress = address.treeAddress
                builder.addressType = address.addressType
                builder.treeHeight = address.treeHeight
                builder.treeIndex = address.treeIndex
                builder.keyAndMask = keyAndMask
                return SymbolTable(builder)
            } else if (address is LTreeAddress) {
                val builder = LTreeAddressBuilder()
                builder.layerAddress = address.layerAddress
                builder.treeAddress = address.treeAddress
                builder.addressType = address.addressType
                builder.lTreeAddress = address.lTreeAddress
                builder.keyAndMask = keyAndMask
                return LTreeAddress(builder)
            }
            // Any other Address type comes back as the same object, so the requested keyAndMask is
            // not applied to it.
            return address
        }

        @JvmStatic
        fun hashNodes(controller: PanelController, left: BitStream?, right: BitStream?, address: Address): BitStream {
            if (left == null) {
                throw NullPointerException("left == null")
            }
            val height = left.height
            if (right == null) {
                throw NullPointerException("right == null")
            }
            if (height != right.height) {
                throw IllegalStateException("height of both nodes must be equal")
            }
            val seed = controller.seed as ByteArray
            val hash = controller.hashFunction as Cipher
            val seedCopy = ByteArrays.cloneOf(seed)
            // The keyAndMask order fixes which output is the key and which are the masks, so
            // swapping the values changes every computed root. Each copy starts from the previous
            // one, but only keyAndMask differs between them.
            var current = withKeyAndMask(address, 0)
            val key = hash.prf(seedCopy, current.toBytes())
            current = withKeyAndMask(current, 1)
            val leftMask = hash.prf(seedCopy, current.toBytes())
            current = withKeyAndMask(current, 2)
            val rightMask = hash.prf(seedCopy, current.toBytes())
            // With size 32 the buffer is 64 bytes: bytes 0 to 31 come from left XOR leftMask and
            // bytes 32 to 63 from right XOR rightMask. Each mask and child must supply at least
            // size bytes, or the indexing throws.
            val size = (controller.treeParams as z_2).b
            val inputLength = size * 2
            val input = ByteArray(inputLength)
            for (index in 0 until size) {
                input[index] = (c0_2.r(left.data)[index].toInt() xor leftMask[index].toInt()).toByte()
            }
            for (index in 0 until size) {
                input[index + size] = (c0_2.r(right.data)[index].toInt() xor rightMask[index].toInt()).toByte()
            }
            // The length checks run after the buffer is filled but before hashing. A key whose
            // length differs from the digest size, or a size that is not the digest size, throws
            // IllegalArgumentException.
            val keyLength = key.size
            val digestSize = hash.digestSize
            if (keyLength != digestSize) {
                throw IllegalArgumentException("wrong key length")
            }
            if (inputLength != digestSize * 2) {
                throw IllegalArgumentException("wrong in length")
            }
            val result = hash.hash(key, input, 1)
            return BitStream(result, height)
        }

        @JvmStatic
        fun readVersionRequirement(id: Int, context: e4_2): v_2 {
            val requirement = v_2(17)
            val nameResolver = context.A as NameResolver
            val table = context.C as VersionRequirementTable
            val proto = s_2.X(id, table.entries) as VersionRequirementProto?
            val parsed: v_2?
            if (proto == null) {
                parsed = null
            } else {
                val versionValue: Int? = if ((proto.bitField and 1) == 1) proto.version else null
                val versionFull: Int? = if ((proto.bitField and 2) == 2) proto.versionFull else null
                val protoVersion: ProtoVersion
                // versionFull wins over version when both bits are set, and it holds one byte per
                // component, so 0x030201 gives the components 1, 2 and 3. The compact version
                // packs 3, 4 and 7 bits, so 139 (binary 10001011) gives 3, 1 and 1. With neither
                // field present, ProtoVersion.infinity is used.
                if (versionFull != null) {
                    protoVersion = ProtoVersion(versionFull and 0xff, (versionFull shr 8) and 0xff, (versionFull shr 16) and 0xff)
                } else if (versionValue != null) {
                    protoVersion = ProtoVersion(versionValue and 7, (versionValue shr 3) and 0xf, (versionValue shr 7) and 0x7f)
                } else {
                    protoVersion = ProtoVersion.infinity
                }
                // Only the first three level ordinals are accepted; any other ordinal throws.
                val severity = when (proto.level.ordinal) {
                    0 -> DeprecationSeverity.WARNING
                    1 -> DeprecationSeverity.ERROR
                    2 -> DeprecationSeverity.HIDDEN
                    else -> throw e0_2()
                }
                val errorCode: Int? = if ((proto.bitField and 8) == 8) proto.errorCode else null
                val message: String? = if ((proto.bitField and 0x10) == 16) nameResolver.getString(proto.message) else null
                parsed = v_2(protoVersion, proto.versionKind, severity, errorCode, message)
            }
            if (parsed == null) {
                throw kotlin.time.i_2("No VersionRequirement with the given id in the table", 1)
            }
            // A missing version kind maps to UNKNOWN, while a missing level maps to HIDDEN, not to
            // a warning.
            val versionKind = when (parsed.B as VersionKind?) {
                null -> RequirementVersionKind.UNKNOWN
                VersionKind.LANGUAGE_VERSION -> RequirementVersionKind.LANGUAGE_VERSION
                VersionKind.COMPILER_VERSION -> RequirementVersionKind.COMPILER_VERSION
                VersionKind.API_VERSION -> RequirementVersionKind.API_VERSION
            }
            val levelKind = when (parsed.C as DeprecationSeverity?) {
                null -> RequirementLevelKind.HIDDEN
                DeprecationSeverity.WARNING -> RequirementLevelKind.WARNING
                DeprecationSeverity.ERROR -> RequirementLevelKind.ERROR
                DeprecationSeverity.HIDDEN -> RequirementLevelKind.HIDDEN
            }
            requirement.A = versionKind
            requirement.B = levelKind
            requirement.C = parsed.D as Int?
            requirement.D = parsed.E as String?
            val version = parsed.A as ProtoVersion
            requirement.E = RequirementVersion(version.major, version.minor, version.patch)
            return requirement
        }

        @JvmStatic
        fun clearTextSize(builder: androidx.media3.common.text.b_2) {
            builder.k = -Float.MAX_VALUE
            builder.j = Int.MIN_VALUE
            val text = builder.a
            if (text is Spanned) {
                // Spanned text that cannot be edited is replaced by a SpannableString copy, with b
                // cleared alongside it, so that the spans can be removed; the cast below relies on
                // this replacement.
                if (text !is Spannable) {
                    builder.a = SpannableString.valueOf(text)
                    builder.b = null
                }
                val spannable = builder.a as Spannable
                val length = spannable.length
                // Only AbsoluteSizeSpan and RelativeSizeSpan are removed, and every other span,
                // such as styling or color, stays in place.
                for (span in spannable.getSpans(0, length, Any::class.java)) {
                    if (span is AbsoluteSizeSpan || span is RelativeSizeSpan) {
                        spannable.removeSpan(span)
                    }
                }
            }
        }

        @JvmStatic
        fun resolveSize(size: Float, type: Int, fractionReference: Int, cellReference: Int): Float {
            if (size == -Float.MAX_VALUE) {
                return -Float.MAX_VALUE
            }
            val factor: Float
            if (type != 0) {
                if (type != 1) {
                    if (type != 2) {
                        return -Float.MAX_VALUE
                    }
                    return size
                }
                factor = fractionReference.toFloat()
            } else {
                factor = cellReference.toFloat()
            }
            return size * factor
        }

        @JvmStatic
        fun roundToIntRect(bounds: FloatBounds): RoundedRect {
            return RoundedRect(
                Math.round(bounds.left),
                Math.round(bounds.top),
                Math.round(bounds.right),
                Math.round(bounds.bottom)
            )
        }

        @JvmStatic
        fun setTooltip(view: View, charSequence: CharSequence?) {
            if (Build.VERSION.SDK_INT >= 26) {
                b4_2.a(view, charSequence)
                return
            }
            val pending = d4_2.J
            if (pending != null && pending.i == view) {
                d4_2.b(null)
            }
            if (TextUtils.isEmpty(charSequence)) {
                val active = d4_2.K
                if (active != null && active.i == view) {
                    active.a()
                }
                view.setOnLongClickListener(null)
                view.isLongClickable = false
                view.setOnHoverListener(null)
                return
            }
            d4_2(view, charSequence)
        }

        @JvmStatic
        fun srgbToLinear(value: Int): Float {
            val normalized = value / 255.0f
            if (normalized <= 0.04045f) {
                return normalized / 12.92f
            }
            return Math.pow(((normalized + 0.055f) / 1.055f).toDouble(), 2.4f.toDouble()).toFloat()
        }

        @JvmStatic
        fun readEffectExpression(expression: ScteArgument, context: e4_2): ArgumentTree {
            val tree = ArgumentTree()
            val flags = expression.flags
            if ((expression.bitField and 4) == 4) {
                val constantValue = expression.constantValue
                    ?: throw IllegalArgumentException("Required value was null.")
                val ordinal = constantValue.ordinal
                if (ordinal != 0 && ordinal != 1 && ordinal != 2) {
                    throw e0_2()
                }
            }
            val typeTable = context.B as f_2
            val bitField = expression.bitField
            // An inline instance type (bit 8) takes precedence over one referenced by id through
            // the type table (bit 0x10); either kind is passed through readType for its checks and
            // extension callbacks.
            val instanceType: TypeReference? = if ((bitField and 8) == 8) {
                expression.isInstanceType
            } else if ((bitField and 0x10) == 16) {
                typeTable.a(expression.isInstanceTypeId)
            } else {
                null
            }
            if (instanceType != null) {
                readType(instanceType, context)
            }
            for (argument in expression.andArgumentList) {
                tree.children.add(readEffectExpression(argument, context))
            }
            for (argument in expression.orArgumentList) {
                tree.alternatives.add(readEffectExpression(argument, context))
            }
            return tree
        }

        @JvmStatic
        fun readProperty(property: PropertyProto, context: e4_2): PropertyInfo {
            val flags = property.flags
            val nameIndex = property.name
            val name = (context.A as NameResolver).getString(nameIndex)
            // Getter and setter flags come from their own fields only when bits 0x100 and 0x200
            // are set. Otherwise both are derived from the property's flags through accessorFlags,
            // so they share the property's annotation bit, visibility and modality.
            val getterFlags = if ((property.bitField and 0x100) == 256) property.getterFlags else accessorFlags(property.flags)
            val setterFlags = if ((property.bitField and 0x200) == 512) property.setterFlags else accessorFlags(property.flags)
            val info = PropertyInfo(flags, getterFlags, setterFlags, name)
            // All nested reads use the context returned by context.r for this property's type
            // parameters, not the incoming one, so the type-parameter names used in the receiver,
            // setter parameter and return types are looked up through that context.
            val childContext = context.r(property.typeParameterList)
            val typeTable = childContext.B as f_2
            // Type parameters are read before any type that may refer to them, and the extensions
            // run last, so they see the fully populated info.
            for (typeParameter in property.typeParameterList) {
                info.typeParameters.add(readTypeParameter(typeParameter, childContext))
            }
            val receiverType = Extension.receiverType(property, typeTable)
            if (receiverType != null) {
                readType(receiverType, childContext)
            }
            val iterator = Extension.contextReceiverTypes(property, typeTable).iterator()
            while (iterator.hasNext()) {
                info.contextReceiverTypes.add(readType(iterator.next() as TypeReference, childContext))
            }
            // Bit 0x80 marks a setter value parameter; without it, none is read.
            if ((property.bitField and 0x80) == 128) {
                readValueParameter(property.setterValueParameter, childContext)
            }
            readType(Extension.returnType(property, typeTable), childContext)
            for (requirementId in property.versionRequirementList) {
                info.versionRequirements.add(readVersionRequirement(requirementId, childContext))
            }
            for (extension in childContext.G as List<*>) {
                (extension as MetadataExtension).readPropertyExtensions(info, property, childContext)
            }
            return info
        }

        @JvmStatic
        fun readType(type: TypeReference, context: e4_2): TypeInfo {
            val typeTable = context.B as f_2
            val nameResolver = context.A as NameResolver
            // flags packs nullability into bit 0 and the type's own flags above it, so a nullable
            // type with flags 3 gives 1 + (3 shl 1) = 7.
            val flags = (if (type.nullable) 1 else 0) + (type.flags shl 1)
            val info = TypeInfo(flags)
            val classifier: a0_2
            // Classifier sources are tried in a fixed order: class name, type alias (0x80), type
            // parameter id (0x20) and then type parameter name (0x40), which must resolve through
            // context.f. A type with none of them throws.
            if (type.hasClassName()) {
                classifier = ClassifierClass(Helpers.className(nameResolver, type.className))
            } else {
                val bitField = type.bitField
                if ((bitField and 0x80) == 128) {
                    classifier = ClassifierAlias(Helpers.className(nameResolver, type.typeAliasName))
                } else if ((bitField and 0x20) == 32) {
                    classifier = ClassifierParameter(type.typeParameter)
                } else {
                    if ((bitField and 0x40) != 64) {
                        throw kotlin.time.i_2("No classifier (class, type alias or type parameter) recorded for Type", 1)
                    }
                    val parameterId = context.f(type.typeParameterName)
                        ?: throw kotlin.time.i_2(
                            "No type parameter id for " + nameResolver.getString(type.typeParameterName),
                            1
                        )
                    classifier = ClassifierParameter(parameterId)
                }
            }
            info.classifier = classifier
            for (argument in type.argumentList) {
                // A null projection throws. Ordinals 0 to 2 map to IN, OUT and INVARIANT and need
                // an argument type, while ordinal 3 adds the shared star projection without
                // reading one.
                val projection = argument.projection ?: throw IllegalArgumentException("Required value was null.")
                // The fourth projection kind is a star projection
                val variance = when (projection.ordinal) {
                    0 -> VarianceKind.IN
                    1 -> VarianceKind.OUT
                    2 -> VarianceKind.INVARIANT
                    3 -> null
                    else -> throw e0_2()
                }
                val arguments = info.arguments
                if (variance != null) {
                    val argumentType = Extension.argumentType(argument, typeTable)
                        ?: throw kotlin.time.i_2("No type argument for non-STAR projection in Type", 1)
                    arguments.add(TypeProjection(variance, readType(argumentType, context)))
                    continue
                }
                arguments.add(TypeProjection.star)
            }
            // Outer, abbreviated and flexible upper bound types recurse with the same context, so
            // a deeply nested type costs one readType call per node.
            val outerType = Extension.outerType(type, typeTable)
            info.outerType = if (outerType != null) readType(outerType, context) else null
            val abbreviatedType = Extension.abbreviatedType(type, typeTable)
            info.abbreviatedType = if (abbreviatedType != null) readType(abbreviatedType, context) else null
            val upperBound = Extension.flexibleUpperBound(type, typeTable)
            var flexibleUpperBound: FlexibleUpperBound? = null
            if (upperBound != null) {
                val upperType = readType(upperBound, context)
                // The flexibility id is resolved only when bit 2 is set; otherwise the bound
                // carries null.
                val flexibilityId = if ((type.bitField and 2) == 2) nameResolver.getString(type.flexibleTypeCapabilitiesId) else null
                flexibleUpperBound = FlexibleUpperBound()
                flexibleUpperBound.type = upperType
                flexibleUpperBound.typeFlexibilityId = flexibilityId
            }
            info.flexibleUpperBound = flexibleUpperBound
            // Extensions run after the info is fully built, in the order of the list in context.G.
            for (extension in context.G as List<*>) {
                (extension as MetadataExtension).readTypeExtensions(info, type, context)
            }
            return info
        }

        @JvmStatic
        fun readTypeParameter(typeParameter: TypeParameterProto, context: e4_2): ArgumentTree {
            val varianceProto = typeParameter.variance ?: throw IllegalArgumentException("Required value was null.")
            val variance = when (varianceProto.ordinal) {
                0 -> VarianceKind.IN
                1 -> VarianceKind.OUT
                2 -> VarianceKind.INVARIANT
                else -> throw e0_2()
            }
            val flags = if (typeParameter.reified) 1 else 0
            val nameIndex = typeParameter.name
            val name = (context.A as NameResolver).getString(nameIndex)
            val parameter = ArgumentTree(flags, name, variance)
            val iterator = Extension.upperBounds(typeParameter, context.B as f_2).iterator()
            while (iterator.hasNext()) {
                parameter.children.add(readType(iterator.next() as TypeReference, context))
            }
            for (extension in context.G as List<*>) {
                (extension as MetadataExtension).readTypeParameterExtensions(parameter, typeParameter, context)
            }
            return parameter
        }

        @JvmStatic
        fun readValueParameter(parameter: ValueParamRef, context: e4_2): ParamInfo {
            val flags = parameter.flags
            val nameIndex = parameter.name
            val nameResolver = context.A as NameResolver
            val name = nameResolver.getString(nameIndex)
            val info = ParamInfo(flags, name)
            val typeTable = context.B as f_2
            readType(Extension.parameterType(parameter, typeTable), context)
            val varargElementType = Extension.varargElementType(parameter, typeTable)
            if (varargElementType != null) {
                readType(varargElementType, context)
            }
            if ((parameter.bitField and 0x40) == 64) {
                Helpers.readAnnotationArgument(parameter.annotationParameterDefaultValue, nameResolver)
            }
            for (extension in context.G as List<*>) {
                (extension as MetadataExtension).readValueParameterExtensions(info, parameter, context)
            }
            return info
        }

        @JvmStatic
        fun toAddressModel(address: SocketAddress): c0_2 {
            if (address is InetSocketAddress) {
                return RemoteConnection(address)
            }
            if (address.javaClass.name != "java.net.UnixDomainSocketAddress") {
                throw IllegalStateException("Unknown socket address type")
            }
            return UnixSocketAdapter(address)
        }

        @JvmStatic
        fun launchUserDataJob(fragment: FullDetailsFragment) {
            val mode = ThreadMode.SYNCHRONIZED
            val firstService = Extension.createLazy(mode, DetailsServiceProvider(fragment, 6))
            val secondService = Extension.createLazy(mode, DetailsServiceProvider(fragment, 7))
            CoroutineLauncher.launch(
                y0_2.h(fragment), null, null, UserDataToggleJob(
                    fragment,
                    firstService,
                    secondService,
                    null,
                    0
                ), 3
            )
        }

        // Compiled composable: the bit masks track changed and defaulted parameters
        @JvmStatic
        fun detailsButton(
            onClick: ElapsedCallback,
            modifier: FileRecord,
            enabled: Boolean,
            shape: ShapeSpec,
            colors: ButtonPalette?,
            interactionSource: InteractionTracker?,
            content: ComposableContent,
            composer: ComposeContext,
            changed: Int,
            defaultMask: Int
        ) {
            // Each parameter owns a slot of bits in changed and dirty. When the caller leaves a
            // slot zero, the composer comparison fills it with one value for "differs" or another
            // for "same", and a defaulted parameter gets both bits of its slot instead. The group
            // key passed to startRestartGroup must stay fixed for this function, because the
            // composer uses it to match this call's slots across recompositions.
            val composerImpl = composer.startRestartGroup(-1086868554)
            var dirty = if ((changed and 6) == 0) {
                (if (composerImpl.changedInstance(onClick)) 4 else 2) or changed
            } else {
                changed
            }
            if ((changed and 0x30) == 0) {
                dirty = dirty or (if (composerImpl.changed(modifier)) 32 else 16)
            }
            if ((defaultMask and 4) != 0) {
                dirty = dirty or 0x180
            } else if ((changed and 0x180) == 0) {
                dirty = dirty or (if (composerImpl.changedInstance(null)) 256 else 128)
            }
            val enabledDefault = defaultMask and 8
            if (enabledDefault != 0) {
                dirty = dirty or 0xc00
            } else if ((changed and 0xc00) == 0) {
                dirty = dirty or (if (composerImpl.changedBoolean(enabled)) 2048 else 1024)
            }
            if ((changed and 0x6000) == 0) {
                dirty = dirty or (if (composerImpl.changed(shape)) 16384 else 8192)
            }
            // A defaulted colors argument is marked "same" without a comparison, and the default
            // palette is computed later in the defaults block.
            var currentColors: ButtonPalette?
            if ((0x30000 and changed) == 0) {
                val colorBits: Int
                if ((defaultMask and 0x20) == 0) {
                    currentColors = colors
                    colorBits = if (composerImpl.changed(colors)) 131072 else 65536
                } else {
                    currentColors = colors
                    colorBits = 65536
                }
                dirty = dirty or colorBits
            } else {
                currentColors = colors
            }
            val sourceDefault = defaultMask and 0x40
            var currentSource: InteractionTracker?
            if (sourceDefault != 0) {
                dirty = dirty or 0x180000
                currentSource = interactionSource
            } else if ((0x180000 and changed) == 0) {
                currentSource = interactionSource
                dirty = dirty or (if (composerImpl.changed(interactionSource)) 1048576 else 524288)
            } else {
                currentSource = interactionSource
            }
            if ((0xc00000 and changed) == 0) {
                dirty = dirty or (if (composerImpl.changedInstance(content)) 8388608 else 4194304)
            }
            var isEnabled = enabled
            val resolvedEnabled: Boolean
            // shouldExecute decides from dirty whether the body runs. When it does not run,
            // skipToGroupEnd keeps the previous output, and the parameters are kept as passed for
            // the restart block.
            if (composerImpl.shouldExecute((0x492493 and dirty) != 4793490, dirty and 1)) {
                composerImpl.startDefaults()
                // Bit 0 of changed, with defaults that are still valid, means the defaults were
                // resolved earlier, so they are skipped. Otherwise enabled defaults to true,
                // colors to ButtonPaletteDefaults.colors and a defaulted source to null.
                if ((changed and 1) != 0 && !composerImpl.getDefaultsInvalid()) {
                    composerImpl.skipToGroupEnd()
                } else {
                    if (enabledDefault != 0) {
                        isEnabled = true
                    }
                    if ((defaultMask and 0x20) != 0) {
                        currentColors = ButtonPaletteDefaults.colors(0L, 0L, 0L, 0L, 0L, 0L, composerImpl, 63)
                    }
                    currentSource = if (sourceDefault != 0) null else interactionSource
                }
                composerImpl.endDefaults()
                val empty = ComposeDefaults.empty
                val source: InteractionTracker
                // Without a source from the caller, a MutableInteractionTracker is created once
                // and remembered, so it survives recompositions. The two branches use different
                // replace-group keys, so switching between them replaces the slot.
                if (currentSource == null) {
                    composerImpl.startReplaceGroup(857796965)
                    var remembered = composerImpl.rememberedValue()
                    if (remembered === empty) {
                        remembered = MutableInteractionTracker()
                        composerImpl.updateRememberedValue(remembered)
                    }
                    source = remembered as InteractionTracker
                    composerImpl.endGroup(false)
                } else {
                    composerImpl.startReplaceGroup(-803613774)
                    composerImpl.endGroup(false)
                    source = currentSource
                }
                val focusState = n_2.m(source, composerImpl, 0)
                // activeState starts as false and is remembered across recompositions. The
                // observer job is rebuilt whenever source changes and is launched as an effect
                // keyed on source, so a new source restarts it.
                var rememberedState = composerImpl.rememberedValue()
                if (rememberedState === empty) {
                    rememberedState = StateFactory.mutableState(java.lang.Boolean.FALSE)
                    composerImpl.updateRememberedValue(rememberedState)
                }
                val activeState = rememberedState as MutableValue
                val sourceChanged = composerImpl.changed(source)
                var observer = composerImpl.rememberedValue()
                if (sourceChanged || observer === empty) {
                    observer = InteractionObserverJob(source, activeState, null, 1)
                    composerImpl.updateRememberedValue(observer)
                }
                Effects.launchedEffect(composerImpl, source, observer as BiCallback)
                val palette: Pair2
                // Colors are chosen in order: disabled wins over everything, then activeState,
                // then the focus state from n_2.m, and active and focused both use the focused
                // colors. colors must be non-null here unless it was defaulted, or the non-null
                // assertion throws.
                if (!isEnabled) {
                    palette = Pair2(
                        PackedColor(currentColors!!.disabledContainerColor),
                        PackedColor(currentColors.disabledContentColor)
                    )
                } else if (activeState.getValue() as Boolean) {
                    palette = Pair2(
                        PackedColor(currentColors!!.focusedContainerColor),
                        PackedColor(currentColors.focusedContentColor)
                    )
                } else if (focusState.getValue() as Boolean) {
                    palette = Pair2(
                        PackedColor(currentColors!!.focusedContainerColor),
                        PackedColor(currentColors.focusedContentColor)
                    )
                } else {
                    palette = Pair2(
                        PackedColor(currentColors!!.containerColor),
                        PackedColor(currentColors.contentColor)
                    )
                }
                // The theme's body style is copied with palette.first as its color and a 14 sp
                // font size and is provided around the remembered ButtonContent lambda, which
                // receives the resolved enabled flag, source and palette.
                val baseStyle = (composerImpl.consume(ThemeLocals.typography) as ThemeTypography).body
                val fontSize = Units.sp(14)
                resolvedEnabled = isEnabled
                TextStyles.provide(
                    TextStyleSpec.copy(baseStyle, (palette.first as PackedColor).value, fontSize, null, null, 0L, 0L, 16777212),
                    ComposableLambdas.remember(
                        -177536091,
                        ButtonContent(modifier, source, resolvedEnabled, onClick, palette, shape, content),
                        composerImpl
                    ),
                    composerImpl,
                    48
                )
            } else {
                composerImpl.skipToGroupEnd()
                resolvedEnabled = isEnabled
                currentSource = interactionSource
            }
            // The restart block captures the resolved values and the caller's original changed and
            // defaultMask, so a later recomposition of this scope repeats the call with the same
            // masks.
            val restartScope = composerImpl.endRestartGroup()
            if (restartScope != null) {
                restartScope.updateBlock = ButtonRestart(
                    onClick, modifier, resolvedEnabled, shape, currentColors, currentSource, content, changed, defaultMask
                )
            }
        }

        @JvmStatic
        fun roundRectOf(left: Float, top: Float, right: Float, bottom: Float, radius: Long): CornerRadii {
            val radiusX = Float.fromBits((radius shr 32).toInt())
            val radiusY = Float.fromBits((radius and 0xffffffffL).toInt())
            val packed = (radiusX.toRawBits().toLong() shl 32) or (0xffffffffL and radiusY.toRawBits().toLong())
            return CornerRadii(left, top, right, bottom, packed, packed, packed, packed)
        }

        @JvmStatic
        fun addPointerSample(
            tracker: Holder,
            change: ColorValue,
            orientation: Orientation?,
            axisOffset: AxisOffset,
            state: DragState,
            offset: Long
        ) {
            val samples = state.samples
            val position = change.position
            val previousPressed = change.previousPressed
            var x = Float.fromBits((position shr 32).toInt())
            var y = Float.fromBits((change.position and 0xffffffffL).toInt())
            val pressed = change.pressed
            // The release case resets both the write index and the buffer, so the next gesture
            // starts with no samples left from the previous one.
            if (!pressed && previousPressed) {
                state.index = 0
                samples.clear()
            }
            // The last three samples are averaged to smooth the position
            if (!isNewPress(change) && (pressed || !previousPressed)) {
                // Once the buffer holds three samples, new ones overwrite it in a ring: the fourth
                // goes to slot 0, the fifth to slot 1 and the sixth to slot 2, after which the
                // index wraps back to 0. The index advances only in the overwrite branch, so it
                // stays 0 while the buffer fills.
                if (samples.size == 3) {
                    samples[state.index++] = change
                } else {
                    samples.add(change)
                }
                if (state.index == 3) {
                    state.index = 0
                }
                val xs = ArrayList<Float>(samples.size)
                val count = samples.size
                for (index in 0 until count) {
                    xs.add(Float.fromBits(((samples[index] as ColorValue).position shr 32).toInt()))
                }
                x = s_2.L(xs).toFloat()
                val ys = ArrayList<Float>(samples.size)
                val count2 = samples.size
                for (index in 0 until count2) {
                    ys.add(Float.fromBits(((samples[index] as ColorValue).position and 0xffffffffL).toInt()))
                }
                y = s_2.L(ys).toFloat()
            }
            var packed = (x.toRawBits().toLong() shl 32) or (y.toRawBits().toLong() and 0xffffffffL)
            if (orientation != null) {
                val axis = axisOffset.axis
                val value: Float
                if (axis == 1) {
                    value = Float.fromBits((packed shr 32).toInt())
                } else {
                    // An axis other than 1 or 2 records the unprojected packed position, combined
                    // with offset, and returns early.
                    if (axis != 2) {
                        val uptime = change.uptimeMillis
                        val combined = Offsets.combine(packed, offset)
                        (tracker.value as PositionTracker).addPosition(uptime, combined)
                        return
                    }
                    value = Float.fromBits((packed and 0xffffffffL).toInt())
                }
                // For Horizontal, the chosen component is kept as x and y is zeroed; for vertical
                // it is kept as y and x is zeroed, and the low half is masked against sign spill
                // as in axisPosition.
                packed = if (orientation === Orientation.Horizontal) {
                    (value.toRawBits().toLong() shl 32) or (0.0f.toRawBits().toLong() and 0xffffffffL)
                } else {
                    (0.0f.toRawBits().toLong() shl 32) or (value.toRawBits().toLong() and 0xffffffffL)
                }
            }
            val uptime = change.uptimeMillis
            val combined = Offsets.combine(packed, offset)
            (tracker.value as PositionTracker).addPosition(uptime, combined)
        }

        @JvmStatic
        fun isNewPress(change: ColorValue): Boolean {
            return change.pressed && !change.previousPressed
        }

        @JvmStatic
        fun cancelTimer(fragment: FullDetailsFragment, timerId: String, onDone: ElapsedCallback) {
            val service = Extension.createLazy(ThreadMode.SYNCHRONIZED, DetailsServiceProvider(fragment, 0))
            CoroutineLauncher.launch(
                y0_2.h(fragment), null, null, CancelTimerJob(
                    timerId,
                    service,
                    onDone,
                    null,
                    10
                ), 3
            )
        }

        @JvmStatic
        fun wrap(value: String): WrappedString {
            return WrappedString(value)
        }

        @JvmStatic
        fun showSelectionDialog(
            context: Context,
            titleRes: Int,
            items: ArrayList<*>,
            selected: Int,
            onDismiss: ElapsedCallback,
            onSelect: ResultCallback
        ): r_2 {
            val builder: q_2 = ThemedDialogBuilder(context)
            val params = builder.a
            params.d = params.a.getText(titleRes)
            @Suppress("UNCHECKED_CAST")
            builder.d(items.toArray(arrayOfNulls<String>(0)) as Array<CharSequence?>, selected, ChoiceListener(1, onSelect))
            val dialog = builder.setNegativeButton(R.string.subtitle_settings_dialog_back, null).create()
            dialog.setOnDismissListener(DismissListener(2, onDismiss))
            dialog.show()
            // Selection and focus are set on controller.f after show, moving focus to the
            // preselected row, and the debug log then records the title, index and item count.
            val controller = dialog.F
            controller.f.setSelection(selected)
            controller.f.requestFocus()
            AppLog.instance.debug(
                "[SubtitleDialog] opened title=%s selected=%d of %d",
                context.getString(titleRes),
                selected,
                items.size
            )
            return dialog
        }

        @JvmStatic
        fun closeFinally(closeable: Closeable?, cause: Throwable?) {
            if (closeable != null) {
                if (cause == null) {
                    closeable.close()
                    return
                }
                try {
                    closeable.close()
                } catch (closeException: Throwable) {
                    CrashReporter.addSuppressed(cause, closeException)
                }
            }
        }

        @JvmStatic
        fun closeAutoCloseable(closeable: AutoCloseable?, cause: Throwable?) {
            if (closeable != null) {
                if (cause != null) {
                    try {
                        Closing.closeResource(closeable)
                    } catch (closeException: Throwable) {
                        CrashReporter.addSuppressed(cause, closeException)
                    }
                    return
                }
                if (closeable is AutoCloseable) {
                    closeable.close()
                } else if (closeable is ExecutorService) {
                    val service: ExecutorService = closeable
                    if (service !== ForkJoinPool.commonPool()) {
                        var terminated = service.isTerminated
                        if (!terminated) {
                            service.shutdown()
                            var interrupted = false
                            while (!terminated) {
                                try {
                                    terminated = service.awaitTermination(1L, TimeUnit.DAYS)
                                } catch (e: InterruptedException) {
                                    if (!interrupted) {
                                        service.shutdownNow()
                                        interrupted = true
                                    }
                                }
                            }
                            if (interrupted) {
                                Thread.currentThread().interrupt()
                            }
                        }
                    }
                } else if (closeable is TypedArray) {
                    closeable.recycle()
                } else if (closeable is MediaMetadataRetriever) {
                    closeable.release()
                } else {
                    if (closeable !is MediaDrm) {
                        throw IllegalArgumentException()
                    }
                    closeable.release()
                }
            }
        }

        @JvmStatic
        fun showSubtitleOptionDialog(
            context: Context,
            titleRes: Int,
            current: SubtitleSetting,
            defaultOption: SubtitleSetting?,
            onDismiss: ElapsedCallback,
            onSelect: ResultCallback
        ): r_2 {
            val options = SubtitleSetting.entries
            val labels = ArrayList<String>(kotlin.collections.t_2.A(options, 10))
            val iterator = kotlin.collections.c_2(0, options)
            while (iterator.hasNext()) {
                val option = iterator.next() as SubtitleSetting
                val label = context.getString(Helpers.labelRes(option))
                val suffix = if (option == defaultOption) {
                    context.getString(R.string.subtitle_settings_default_suffix)
                } else {
                    ""
                }
                labels.add(label + suffix)
            }
            return showSelectionDialog(
                context, titleRes, labels, options.indexOf(current), onDismiss,
                SelectionMapper(25, onSelect, options)
            )
        }

        @JvmStatic
        fun mergeInto(collection: Collection<*>?, other: Collection<*>): Collection<*>? {
            if (other.isEmpty()) {
                return collection
            }
            if (collection == null) {
                return other
            }
            if (collection is LinkedHashSet<*>) {
                @Suppress("UNCHECKED_CAST")
                (collection as LinkedHashSet<Any?>).addAll(other)
                return collection
            }
            val merged = LinkedHashSet<Any?>(collection)
            merged.addAll(other)
            return merged
        }

        @JvmStatic
        fun chainedScopeOf(message: String, types: Collection<*>): MemberScope {
            val iterable = types as Iterable<*>
            val scopes = ArrayList<Any?>(kotlin.collections.t_2.A(iterable, 10))
            for (type in iterable) {
                scopes.add((type as ResolvedType).getMemberScope())
            }
            val nonEmpty = nonEmptyScopes(scopes)
            val count = nonEmpty.count
            val scope: MemberScope
            if (count != 0) {
                if (count != 1) {
                    @Suppress("UNCHECKED_CAST")
                    scope = ChainedScope(message, nonEmpty.toArray(arrayOfNulls<MemberScope>(0)) as Array<MemberScope>)
                } else {
                    scope = nonEmpty.get(0) as MemberScope
                }
            } else {
                scope = EmptyScope.instance
            }
            if (nonEmpty.count <= 1) {
                return scope
            }
            return IntersectionScope(scope)
        }

        @JvmStatic
        fun cosineTable(count: Int, width: Int): FloatArray {
            val size = count * width
            val table = FloatArray(size)
            for (index in 0 until size) {
                table[index] = Math.cos((index / width) * 3.141592653589793 * (index % width) / count).toFloat()
            }
            return table
        }

        @JvmStatic
        fun cancelSeriesTimer(fragment: FullDetailsFragment, seriesTimer: SeriesTimerInfoDto, onDone: ElapsedCallback) {
            val service = Extension.createLazy(ThreadMode.SYNCHRONIZED, DetailsServiceProvider(fragment, 1))
            CoroutineLauncher.launch(
                y0_2.h(fragment), null, null, CancelTimerJob(
                    seriesTimer,
                    service,
                    onDone,
                    null,
                    11
                ), 3
            )
        }

        // Decodes a base-83 number; characters outside the alphabet are skipped
        @JvmStatic
        fun decodeBase83(start: Int, text: String, end: Int): Int {
            // Only the indices from start until end are read. For example, "1A" gives 1 and then 1
            // * 83 + 10 = 93. Five or more digits can exceed Int and wrap, since 83^5 is above
            // Int.MAX_VALUE.
            var value = 0
            for (index in start until end) {
                val digit = kotlin.text.t_2.U0(
                    text[index], 0, 6,
                    "0123456789ABCDEFGHIJKLMNOPQRSTUVWXYZabcdefghijklmnopqrstuvwxyz#$%*+,-.:;=?@[]^_{|}~"
                )
                if (digit != -1) {
                    value = value * 83 + digit
                }
            }
            return value
        }

        @JvmStatic
        fun resumeWithFailure(target: ResumeTarget, error: Throwable) {
            var cause = error
            if (cause is WrappedDispatchException) {
                cause = cause.wrapped
            }
            target.resumeWith(ResultFactory.failure(cause))
            throw cause
        }

        @JvmStatic
        fun accessorFlags(flags: Int): Int {
            return Flags.accessorFlags(
                Flags.hasAnnotations.get(flags),
                Flags.visibility.get(flags) as VisibilityProto,
                Flags.modality.get(flags) as ModalityProto
            )
        }

        @JvmStatic
        @Throws(ExecutionException::class)
        fun getDone(future: Future<*>): Any? {
            if (!future.isDone) {
                throw IllegalStateException(
                    android.support.v4.media.session.h_2.F("Future was expected to be done: %s", future)
                )
            }
            return c0_2.K(future)
        }

        @JvmStatic
        fun launchItemLookup(fragment: FullDetailsFragment, id: UUID, onResult: ResultCallback) {
            val service = Extension.createLazy(ThreadMode.SYNCHRONIZED, DetailsServiceProvider(fragment, 2))
            CoroutineLauncher.launch(
                y0_2.h(fragment), null, null, ItemLookupJob(
                    id,
                    onResult,
                    service,
                    null,
                    7
                ), 3
            )
        }

        @JvmStatic
        fun scopeOf(callbacks: ComponentCallbacks): KoinScope {
            if (callbacks is ScopeOwner) {
                return callbacks.getScope()
            }
            if (callbacks is ScopedComponent) {
                return callbacks.getScope()
            }
            if (callbacks is KoinLegacy) {
                return callbacks.getKoin().scopeRegistry.rootScope
            }
            val koin = KoinBridge.koin ?: throw IllegalStateException("KoinApplication has not been started")
            return koin.scopeRegistry.rootScope
        }

        @JvmStatic
        fun launchItemLoad(fragment: FullDetailsFragment, id: UUID, onResult: ResultCallback) {
            val service = Extension.createLazy(ThreadMode.SYNCHRONIZED, DetailsServiceProvider(fragment, 4))
            CoroutineLauncher.launch(
                y0_2.h(fragment), null, null, ItemInfoLoadCoroutine(
                    id,
                    service,
                    onResult,
                    null,
                    0
                ), 3
            )
        }

        @JvmStatic
        fun launchItemReload(fragment: FullDetailsFragment, id: UUID, onResult: ResultCallback) {
            val service = Extension.createLazy(ThreadMode.SYNCHRONIZED, DetailsServiceProvider(fragment, 5))
            CoroutineLauncher.launch(
                y0_2.h(fragment), null, null, ItemInfoLoadCoroutine(
                    id,
                    service,
                    onResult,
                    null,
                    1
                ), 3
            )
        }

        @JvmStatic
        suspend fun fetchNextUpItem(fragment: FullDetailsFragment): Any? {
            val service = Extension.createLazy(ThreadMode.SYNCHRONIZED, FragmentServiceProvider(fragment, 4))
            return try {
                val result = CoroutineLauncher.withContext(
                    IoDispatcher.instance,
                    NextUpQueryJob(fragment, service, null, 0)
                )
                s_2.W((result as BaseItemDtoQueryResult).items)
            } catch (e: ApiException) {
                AppLog.instance.error(e, "Failed to get next up items")
                null
            }
        }

        @JvmStatic
        fun progressionLastElement(start: Int, end: Int, step: Int): Int {
            if (step > 0) {
                if (start < end) {
                    val endMod = end % step
                    val endRemainder = if (endMod < 0) endMod + step else endMod
                    val startMod = start % step
                    val difference = (endRemainder - (if (startMod < 0) startMod + step else startMod)) % step
                    return end - (if (difference < 0) difference + step else difference)
                }
            } else {
                if (step >= 0) {
                    throw IllegalArgumentException("Step is zero.")
                }
                if (start > end) {
                    val negated = -step
                    val startMod = start % negated
                    val startRemainder = if (startMod < 0) startMod + negated else startMod
                    val endMod = end % negated
                    val difference = (startRemainder - (if (endMod < 0) endMod + negated else endMod)) % negated
                    return (if (difference < 0) difference + negated else difference) + end
                }
            }
            return end
        }
    }
}

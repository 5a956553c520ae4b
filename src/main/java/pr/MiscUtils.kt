package pr

import android.content.Context
import android.content.res.ColorStateList
import android.content.res.TypedArray
import android.graphics.drawable.Drawable
import android.os.Build
import android.os.Bundle
import android.os.Parcel
import android.os.Parcelable
import android.os.Trace
import android.util.Base64
import android.util.Log
import android.view.View
import androidx.compose.foundation.layout.s1_2
import androidx.leanback.app.RowsSupportFragment
import animation.AnimationDefaults
import animation.AnimationVector
import animation.TransitionAnimationState
import animation.TransitionSegment
import animation.Transitions
import com.garretec.tv.R
import com.garretec.tv.data.database.entity.PlaybackHistory
import androidx.compose.runtime.internal.ComposableLambda
import composables.ComposableLambdas
import decoration.Decorations
import descriptors.Outlines
import dialogstate.TransitionStateRead
import androidx.compose.ui.focus.FocusRequester
import focustasks.FocusRequestTask
import app.player2.SwitchLambda
import foundation.DialogContent
import graphics.ColorConstants
import androidx.compose.ui.graphics.Shape
import heading.HeadingLayout
import heading.HeadingLocals
import heading.HeadingRestart
import hex.ByteFormatter
import identity.NamedItem
import indicator.CheckIconContent
import indicator.SelectionIndicatorRestart
import java.io.ByteArrayInputStream
import java.io.File
import java.io.IOException
import java.io.ObjectInputStream
import java.io.Serializable
import java.lang.reflect.Field
import java.lang.reflect.InvocationTargetException
import java.lang.reflect.Method
import java.security.MessageDigest
import java.time.OffsetDateTime
import java.util.HashSet
import java.util.UUID
import java.util.logging.Logger
import kotlin.coroutines.EmptyCoroutineContext
import kotlin.coroutines.coroutineContext
import mixed.SharedHelpers
import app.emby.EmbyUserData
import runtime.ComposeRuntime
import androidx.compose.runtime.Composer
import runtime.Composers
import runtime.Effects
import androidx.compose.runtime.State
import shapes.RoundedShapes
import shared.IndexedLambda
import shared.TextUnits
import snapshots.Snapshots
import sorting.SortDirection
import sorting.MediaSortSelection
import app.resume.ResumeAction
import textstyle.TextStyle
import theme.ColorScheme
import theme.ColorSchemes
import theme.Typographies
import theme.Typography
import ui.Alignments
import androidx.compose.ui.Modifier
import ui.ModifierCompanion
import uinode.NodeSetters
import visibility.AnimatedVisibilities
import window.DialogProperties

class MiscUtils(@JvmField val variant: Int) {

    companion object Functions {
        @JvmStatic
        fun isLargeFontScale(context: Context): Boolean =
            context.resources.configuration.fontScale >= 1.3f

        @JvmStatic
        @JvmName("getSortOptionLabels")
        fun sortOptionLabels(context: Context): Array<String> {
            return MediaSortSelection.ALL.map { option ->
                val fieldLabel = when (option.field.ordinal) {
                    0 -> R.string.media_sort_name
                    1 -> R.string.media_sort_year
                    2 -> R.string.media_sort_rating
                    3 -> R.string.media_sort_added
                    4 -> R.string.media_sort_updated
                    else -> throw NoWhenBranchMatchedException()
                }
                context.getString(
                    R.string.media_sort_option,
                    context.getString(fieldLabel),
                    context.getString(
                        if (option.direction == SortDirection.ascending) R.string.media_sort_ascending
                        else R.string.media_sort_descending
                    )
                )
            }.toTypedArray()
        }

        @JvmStatic
        fun parseIsoMillis(value: String?): Long? {
            if (value == null) {
                return null
            }
            val text = if (value.isBlank()) null else value
            if (text == null) {
                return null
            }
            return runCatching { OffsetDateTime.parse(text).toInstant().toEpochMilli() }.getOrNull()
        }

        // Falls back to the second path when the first one is a cached TMDB backdrop.
        @JvmStatic
        fun preferBackdrop(primary: String?, fallback: String?): String? {
            val first = if (primary == null || primary.isBlank()) null else primary
            val second = if (fallback == null || fallback.isBlank()) null else fallback
            if (first != null && first.replace('\\', '/').contains("/tmdb_images/backdrop_") && second != null ||
                first == null
            ) {
                return second
            }
            return first
        }

        @JvmStatic
        fun resolveActivityAnimation(context: Context, attr: Int): Int {
            val array = context.obtainStyledAttributes(android.R.style.Animation_Activity, intArrayOf(attr))
            val resourceId = array.getResourceId(0, -1)
            array.recycle()
            return resourceId
        }

        @JvmStatic
        fun animatedDialog(
            visible: Boolean,
            onDismissRequest: Function0<*>,
            content: ComposableLambda,
            composer: Composer,
            changed: Int
        ) {
            val restartComposer = composer.startRestartGroup(-1805287042)
            var dirty = if ((changed and 6) == 0) {
                (if (restartComposer.changed(visible)) 4 else 2) or changed
            } else {
                changed
            }
            if ((changed and 0x30) == 0) {
                dirty = dirty or (if (restartComposer.changedInstance(onDismissRequest)) 32 else 16)
            }
            if ((changed and 0x180) == 0) {
                dirty = dirty or (if (restartComposer.changed(ModifierCompanion.instance)) 256 else 128)
            }
            if (restartComposer.shouldExecute((dirty and 0x493) != 1170, dirty and 1)) {
                val transition = Transitions.updateTransition(visible, null, restartComposer, dirty and 0xe, 2)
                val transitionState = transition.transitionState
                val converter = AnimationDefaults.floatConverter
                val seeking = transition.isSeeking()
                val empty = Composers.empty
                var current: Any?
                if (!seeking) {
                    restartComposer.startReplaceGroup(1666573488)
                    val transitionChanged = restartComposer.changed(transition)
                    current = restartComposer.rememberedValue()
                    if (transitionChanged || current === empty) {
                        val snapshot = Snapshots.currentSnapshot()
                        val readObserver = snapshot?.readObserver()
                        val previous = Snapshots.makeCurrentNonObservable(snapshot)
                        current = try {
                            transitionState.currentState()
                        } finally {
                            Snapshots.restoreNonObservable(snapshot, previous, readObserver)
                        }
                        restartComposer.updateRememberedValue(current)
                    }
                    restartComposer.endReplaceGroup()
                } else {
                    restartComposer.startReplaceGroup(1666827533)
                    restartComposer.endReplaceGroup()
                    current = transitionState.currentState()
                }
                val initiallyVisible = current as Boolean
                restartComposer.startReplaceGroup(715319470)
                val initialAlpha = if (initiallyVisible) 1.0f else 0.0f
                restartComposer.endReplaceGroup()
                val targetChanged = restartComposer.changed(transition)
                var targetState = restartComposer.rememberedValue()
                if (targetChanged || targetState === empty) {
                    targetState = ComposeRuntime.derivedStateOf(TransitionStateRead(transition, 0))
                    restartComposer.updateRememberedValue(targetState)
                }
                val targetVisible = (targetState as State<*>).value as Boolean
                restartComposer.startReplaceGroup(715319470)
                val targetAlpha = if (targetVisible) 1.0f else 0.0f
                restartComposer.endReplaceGroup()
                val segmentChanged = restartComposer.changed(transition)
                var segmentState = restartComposer.rememberedValue()
                if (segmentChanged || segmentState === empty) {
                    segmentState = ComposeRuntime.derivedStateOf(TransitionStateRead(transition, 1))
                    restartComposer.updateRememberedValue(segmentState)
                }
                val segment = (segmentState as State<*>).value as TransitionSegment
                restartComposer.startReplaceGroup(-985243360)
                val animationSpec = AnimationDefaults.spring(0.0f, 7, null)
                restartComposer.endReplaceGroup()
                val animationChanged = restartComposer.changed(transition)
                var rememberedAnimation = restartComposer.rememberedValue()
                if (animationChanged || rememberedAnimation === empty) {
                    val snapshot = Snapshots.currentSnapshot()
                    val readObserver = snapshot?.readObserver()
                    val previous = Snapshots.makeCurrentNonObservable(snapshot)
                    val created = try {
                        val velocity = converter.convertToVector().invoke(targetAlpha) as AnimationVector
                        velocity.reset()
                        TransitionAnimationState(transition, initialAlpha, velocity, converter)
                    } finally {
                        Snapshots.restoreNonObservable(snapshot, previous, readObserver)
                    }
                    restartComposer.updateRememberedValue(created)
                    rememberedAnimation = created
                }
                val animation = rememberedAnimation as TransitionAnimationState
                Transitions.updateTransitionAnimation(transition, animation, initialAlpha, targetAlpha, animationSpec, restartComposer, 0)
                val pairChanged = restartComposer.changed(transition) or restartComposer.changed(animation)
                var disposer = restartComposer.rememberedValue()
                if (pairChanged || disposer === empty) {
                    disposer = IndexedLambda(15, transition, animation)
                    restartComposer.updateRememberedValue(disposer)
                }
                Effects.disposableEffect(animation, disposer as Function1<*, *>, restartComposer)
                // The dialog is only composed while the animated alpha is above zero.
                if ((animation.valueState.value as Number).toFloat() == 0.0f) {
                    restartComposer.startReplaceGroup(273352228)
                } else {
                    restartComposer.startReplaceGroup(274554284)
                    val remembered = restartComposer.rememberedValue()
                    val focusRequester = (if (remembered === empty) Outlines.rememberFocusRequester(restartComposer)
                    else remembered) as FocusRequester
                    android.support.v4.media.session.h_2.e(
                        onDismissRequest,
                        DialogProperties(36, false, false),
                        ComposableLambdas.rememberComposableLambda(
                            857619084,
                            DialogContent(focusRequester, animation, content),
                            restartComposer
                        ),
                        restartComposer,
                        ((dirty shr 3) and 0xe) or 0x1b0
                    )
                    var focusTask = restartComposer.rememberedValue()
                    if (focusTask === empty) {
                        focusTask = FocusRequestTask(focusRequester, null, 1)
                        restartComposer.updateRememberedValue(focusTask)
                    }
                    Effects.launchedEffect(restartComposer, focusRequester, focusTask as Function2<*, *, *>)
                }
                restartComposer.endReplaceGroup()
            } else {
                restartComposer.skipToGroupEnd()
            }
            val scope = restartComposer.endRestartGroup()
            if (scope != null) {
                scope.block = androidx.compose.foundation.text.selection.g_2(visible, onDismissRequest, content, changed)
            }
        }

        @JvmStatic
        fun packFloats(first: Float, second: Float): Long {
            val high = first.toRawBits().toLong()
            return (second.toRawBits().toLong() and 0xffffffffL) or (high shl 32)
        }

        @JvmStatic
        fun sectionHeading(
            modifier: Modifier?,
            headingContent: Function2<*, *, *>,
            leadingContent: Function2<*, *, *>?,
            trailingContent: Function2<*, *, *>?,
            supportingContent: Function2<*, *, *>?,
            composer: Composer,
            changed: Int,
            defaults: Int
        ) {
            val restartComposer = composer.startRestartGroup(584831415)
            val modifierDefaulted = defaults and 1
            var dirty: Int
            var currentModifier: Modifier?
            if (modifierDefaulted != 0) {
                dirty = changed or 6
                currentModifier = modifier
            } else if ((changed and 6) == 0) {
                currentModifier = modifier
                dirty = (if (restartComposer.changed(modifier)) 4 else 2) or changed
            } else {
                currentModifier = modifier
                dirty = changed
            }
            val leadingDefaulted = defaults and 4
            var currentLeading: Function2<*, *, *>?
            if (leadingDefaulted != 0) {
                dirty = dirty or 0x180
                currentLeading = leadingContent
            } else if ((changed and 0x180) == 0) {
                currentLeading = leadingContent
                dirty = dirty or (if (restartComposer.changedInstance(leadingContent)) 256 else 128)
            } else {
                currentLeading = leadingContent
            }
            val trailingDefaulted = defaults and 8
            if (trailingDefaulted != 0) {
                dirty = dirty or 0xc00
            } else if ((changed and 0xc00) == 0) {
                dirty = dirty or (if (restartComposer.changedInstance(trailingContent)) 2048 else 1024)
            }
            val supportingDefaulted = defaults and 0x10
            if (supportingDefaulted != 0) {
                dirty = dirty or 0x6000
            } else if ((changed and 0x6000) == 0) {
                dirty = dirty or (if (restartComposer.changedInstance(supportingContent)) 16384 else 8192)
            }
            val finalDirty = dirty or 0x30000
            val currentTrailing: Function2<*, *, *>?
            val currentSupporting: Function2<*, *, *>?
            if (restartComposer.shouldExecute((0x12493 and finalDirty) != 74898, finalDirty and 1)) {
                if (modifierDefaulted != 0) {
                    currentModifier = ModifierCompanion.instance
                }
                if (leadingDefaulted != 0) {
                    currentLeading = null
                }
                currentTrailing = if (trailingDefaulted != 0) null else trailingContent
                currentSupporting = if (supportingDefaulted != 0) null else supportingContent
                val typographyLocal = Typographies.local
                val baseStyle = (restartComposer.consume(typographyLocal) as Typography).secondaryStyle
                val emphasizedLocal = HeadingLocals.emphasized
                val color: Long
                if (restartComposer.consume(emphasizedLocal) as Boolean) {
                    restartComposer.startReplaceGroup(-617706404)
                    restartComposer.endReplaceGroup()
                    color = ColorConstants.headingOverride
                } else {
                    restartComposer.startReplaceGroup(-617705439)
                    color = (restartComposer.consume(ColorSchemes.local) as ColorScheme).textSecondary
                    restartComposer.endReplaceGroup()
                }
                val fontSize: Long
                if (restartComposer.consume(emphasizedLocal) as Boolean) {
                    restartComposer.startReplaceGroup(-617703431)
                    restartComposer.endReplaceGroup()
                    fontSize = TextUnits.sp(20)
                } else {
                    restartComposer.startReplaceGroup(-617702241)
                    fontSize = (restartComposer.consume(typographyLocal) as Typography).secondaryStyle.spanStyle.fontSize
                    restartComposer.endReplaceGroup()
                }
                HeadingLayout.heading(
                    currentModifier, headingContent, currentLeading, currentTrailing, currentSupporting, null,
                    TextStyle.copyWith(baseStyle, color, fontSize, null, null, 0L, 0L, 16777212),
                    restartComposer, finalDirty and 0x7fffe, 0
                )
            } else {
                restartComposer.skipToGroupEnd()
                currentSupporting = supportingContent
                currentTrailing = trailingContent
            }
            val scope = restartComposer.endRestartGroup()
            if (scope != null) {
                scope.block = HeadingRestart(
                    currentModifier, headingContent, currentLeading, currentTrailing, currentSupporting,
                    changed, defaults, 0
                )
            }
        }

        @JvmStatic
        fun packFloatBits(first: Float, second: Float): Long {
            val high = first.toRawBits().toLong()
            return (second.toRawBits().toLong() and 0xffffffffL) or (high shl 32)
        }

        @JvmStatic
        fun selectionIndicator(
            checked: Boolean,
            modifier: Modifier,
            shape: Shape,
            fillColor: Long,
            iconTint: Long,
            composer: Composer,
            changed: Int
        ) {
            var currentFill = fillColor
            var currentTint = iconTint
            val restartComposer = composer.startRestartGroup(-1455203331)
            val dirty = changed or (if (restartComposer.changed(checked)) 4 else 2) or 0x24b0
            val currentModifier: Modifier
            val currentShape: Shape
            if (restartComposer.shouldExecute((dirty and 0x2493) != 9362, dirty and 1)) {
                restartComposer.startDefaults()
                val maskedDirty: Int
                if ((changed and 1) != 0 && !restartComposer.defaultsInvalid) {
                    restartComposer.skipToGroupEnd()
                    maskedDirty = dirty and 0xff80.inv()
                    currentModifier = modifier
                    currentShape = shape
                } else {
                    val defaultShape = RoundedShapes.defaultShape
                    val colorsLocal = ColorSchemes.local
                    currentFill = (restartComposer.consume(colorsLocal) as ColorScheme).primary
                    currentTint = (restartComposer.consume(colorsLocal) as ColorScheme).onPrimary
                    maskedDirty = dirty and 0xff80.inv()
                    val defaultModifier = ModifierCompanion.instance
                    currentShape = defaultShape
                    currentModifier = defaultModifier
                }
                restartComposer.endDefaults()
                val size = 18f
                val indicatorModifier = Decorations.border(
                    Decorations.background(
                        s1_2.a(currentModifier, size, size),
                        if (checked) currentFill else ColorConstants.uncheckedFill,
                        currentShape
                    ),
                    if (checked) 0f else 2f,
                    currentFill,
                    currentShape
                )
                val measurePolicy = androidx.compose.foundation.layout.s_2.d(Alignments.center, false)
                val hashCode = restartComposer.compoundKeyHash
                val localMap = restartComposer.currentCompositionLocalMap
                val materialized = SharedHelpers.materializeModifier(restartComposer, indicatorModifier)
                val nodeFactory = NodeSetters.nodeFactory
                restartComposer.startReusableNode()
                if (restartComposer.inserting) {
                    restartComposer.createNode(nodeFactory)
                } else {
                    restartComposer.useNode()
                }
                ComposeRuntime.updateNode(restartComposer, measurePolicy, NodeSetters.setMeasurePolicy)
                ComposeRuntime.updateNode(restartComposer, localMap, NodeSetters.setLocalMap)
                ComposeRuntime.updateCompositeKeyHash(restartComposer, hashCode, NodeSetters.setCompositeKeyHash)
                ComposeRuntime.reconcile(restartComposer, NodeSetters.onReconcile)
                ComposeRuntime.updateNode(restartComposer, materialized, NodeSetters.setModifier)
                AnimatedVisibilities.animatedVisibility(
                    checked, androidx.compose.foundation.layout.w_2.a.d(), null, null, null,
                    ComposableLambdas.rememberComposableLambda(1170519007, CheckIconContent(currentTint, 0), restartComposer),
                    restartComposer, (maskedDirty and 0xe) or 0x30000, 28
                )
                restartComposer.endNode()
            } else {
                restartComposer.skipToGroupEnd()
                currentModifier = modifier
                currentShape = shape
            }
            val scope = restartComposer.endRestartGroup()
            if (scope != null) {
                scope.block = SelectionIndicatorRestart(checked, currentModifier, currentShape, currentFill, currentTint, changed)
            }
        }

        @JvmStatic
        fun buildAuthorizationHeader(context: Context, token: String?): String {
            var version = "1.0.0"
            try {
                val versionName = context.packageManager.getPackageInfo(context.packageName, 0).versionName
                if (versionName != null) {
                    version = versionName
                }
            } catch (e: Exception) {
            }
            val client = Pair("Client", "Demo Player")
            val versionPart = Pair("Version", version)
            val preferences = context.getSharedPreferences("emby_device", 0)
            var deviceId = preferences.getString("device_id", null)
            if (deviceId == null) {
                deviceId = UUID.randomUUID().toString()
                preferences.edit().putString("device_id", deviceId).apply()
            }
            var parts = arrayOf(
                client,
                versionPart,
                Pair("DeviceId", deviceId),
                Pair("Device", "${Build.MANUFACTURER} ${Build.MODEL}")
            )
            if (token != null) {
                val activeToken = if (token.isBlank()) null else token
                if (activeToken != null) {
                    parts = parts + Pair("Token", activeToken)
                }
            }
            return parts.joinToString(", ", "MediaBrowser ", transform = SwitchLambda(18) as (Pair<String, String>) -> CharSequence)
        }

        @JvmStatic
        fun copyParcelable(parcelable: Parcelable?, creator: Parcelable.Creator<*>): Parcelable? {
            if (parcelable == null) {
                return null
            }
            val parcel = Parcel.obtain()
            try {
                parcelable.writeToParcel(parcel, 0)
                parcel.setDataPosition(0)
                return creator.createFromParcel(parcel) as Parcelable
            } finally {
                parcel.recycle()
            }
        }

        // Decides how a local history entry relates to the server's user data.
        @JvmStatic
        fun resolveSyncAction(history: PlaybackHistory, userData: EmbyUserData?): ResumeAction {
            if (userData?.played == true) {
                return ResumeAction.ServerDropOut
            }
            val remotePosition = userData?.playbackPositionTicks ?: 0L
            val remotePlayedAt = parseIsoMillis(userData?.lastPlayedDate)
            if (remotePlayedAt != null && history.lastPlayedDate > remotePlayedAt + 60000L) {
                return ResumeAction.LocalAhead
            }
            if (remotePosition > 0L) {
                if (Math.abs(history.positionTicks - remotePosition) < 50000000L) {
                    return ResumeAction.LocalAhead
                }
                return ResumeAction.RemoteAhead
            }
            if (remotePlayedAt != null) {
                return ResumeAction.ServerDropOut
            }
            return ResumeAction.LocalAhead
        }

        @JvmStatic
        fun rehashId(item: NamedItem, suffix: String): NamedItem {
            val digest = MessageDigest.getInstance("SHA-1")
            val bytes = "${item.id}+$suffix".toByteArray(Charsets.UTF_8)
            digest.update(bytes)
            val hash = digest.digest()
            val id = hash.joinToString("", transform = ByteFormatter(1))
            val name = item.name
            return NamedItem(id, name)
        }
    }
}

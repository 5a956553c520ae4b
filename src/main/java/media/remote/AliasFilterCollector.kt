/*
 * Routes each emitted value to one of several behaviours chosen by mode, reading its four untyped
 * captured values differently per branch. The branches decode a loader's body, start or end a text
 * input session, de-duplicate remote media versions, count interactions for an indication node, or
 * run a latest-only transform that cancels the previous child. Every branch casts the emitted
 * value and the captured values to the types it expects, so a collector built with the wrong
 * values fails with ClassCastException at its first emit. State that outlives one emit lives in
 * the captured map or Ref objects.
 */
package media.remote

import androidx.compose.foundation.text.selection.r1_2
import drawing.invalidateDraw
import flowops.ChildCancelledException
import flowops.LatestTransformFlow
import indication.IndicationNode
import input.InputOptions
import input.InputService
import interaction.FocusGained
import interaction.FocusLost
import interaction.HoverEntered
import interaction.HoverExited
import interaction.Interaction
import interaction.PressCancelled
import interaction.PressReleased
import interaction.PressStarted
import io.ktor.utils.io.o_2
import java.nio.charset.Charset
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.launch
import logging.AppLog
import ordering.SelectedFirstComparator
import textfield.FieldState
import textfield.endSession
import textfield.startSession
import types.TypeDescriptor
import util.toLogTag
import versions.ChainedVersionComparator
import app.playback4.MediaVersion
import versions.RemoteVersionSource
import versions.VersionComparator
import versions.VersionResolver
import versions.VersionSelection
import versions.VersionsState

// What the four captured values hold depends on [mode].
class AliasFilterCollector(
  @JvmField val first: Any?,
  @JvmField val second: Any?,
  @JvmField val third: Any?,
  @JvmField val fourth: Any?,
  @JvmField val mode: Int,
) : FlowCollector<Any?> {

  /**
   * Builds the latest-only collector: collector goes into first, the job holder into second, scope
   * into third, flow into fourth, and mode 4 routes every emit to the else branch.
   */
  constructor(
    previousJob: Ref.ObjectRef<Job?>,
    scope: CoroutineScope,
    flow: LatestTransformFlow,
    collector: FlowCollector<Any?>,
  ) : this(collector, previousJob, scope, flow, 4)

  /**
   * Merges a batch into the cache held in third, keyed by id, then resolves, sorts and emits every
   * cached version, not just this batch, so earlier batches stay part of each emission.
   */
  @Suppress("UNCHECKED_CAST")
  suspend fun filterRemoteAliases(items: List<MediaVersion>) {
    val cache = third as LinkedHashMap<String, MediaVersion>
    items.forEach { item ->
      val key = item.id
      val existingRef = cache[key]?.origin as? RemoteVersionSource
      val newRef = item.origin as? RemoteVersionSource
      val mediaSourceId = newRef?.mediaSourceId
      // Another cached version that already points at the same remote media source.
      val kept =
        if (newRef != null && mediaSourceId != null && mediaSourceId.isNotBlank()) {
          // Only an entry with a different id counts as an alias; e.g. cached A and incoming B
          // sharing source S and mediaSourceId "m1" gives kept = A, so B is logged and dropped.
          cache.values.firstOrNull { other ->
            val otherRef = other.origin as? RemoteVersionSource
            other.id != key &&
              otherRef != null &&
              otherRef.source == newRef.source &&
              otherRef.mediaSourceId == mediaSourceId
          }
        } else {
          null
        }
      if (kept != null) {
        AppLog.log(
          "[DetailVersions] remote alias skipped source=%s mediaSourceId=%s kept=%s skipped=%s",
          newRef?.source,
          newRef?.mediaSourceId,
          kept.id.toLogTag(),
          key.toLogTag(),
        )
        return@forEach
      }
      // An incoming item without a mediaSourceId never replaces a cached entry of the same id that
      // has one.
      if (existingRef?.mediaSourceId != null && newRef?.mediaSourceId == null) {
        return@forEach
      }
      cache[key] = item
    }
    val downstream = first as FlowCollector<Any?>
    val resolver = second as VersionResolver
    val unique = cache.values.toList()
    val resolved = resolver.resolve(unique)
    val selectedId = (fourth as VersionSelection).selected?.id
    val base = VersionComparator(1)
    // These locals shadow the properties second and third for the rest of the method; each chain
    // level wraps the comparator built before it.
    val second = ChainedVersionComparator(1, base)
    val third = ChainedVersionComparator(2, second)
    val comparator = ChainedVersionComparator(0, third)
    val sorted = resolved.sortedWith(SelectedFirstComparator(comparator, selectedId))
    downstream.emit(VersionsState(false, sorted))
  }

  @Suppress("UNCHECKED_CAST")
  override suspend fun emit(value: Any?) {
    when (mode) {
      0 -> {
        val downstream = first as FlowCollector<Any?>
        val loader = value as RemoteLoader
        downstream.emit(
          loader.readBody(second as Charset, third as TypeDescriptor, fourth as o_2),
        )
      }
      1 -> {
        val active = value as Boolean
        val selection = third as r1_2
        val state = first as FieldState
        // A false value or a non-editable state ends the session instead.
        if (active && state.isEditable()) {
          startSession(second as InputService, state, selection.n(), fourth as InputOptions, selection.b)
        } else {
          endSession(state)
        }
      }
      2 -> filterRemoteAliases(value as List<MediaVersion>)
      3 -> {
        val interaction = value as Interaction
        val focusCount = third as Ref.IntRef
        val hoverCount = second as Ref.IntRef
        val pressCount = first as Ref.IntRef
        // Counts rather than booleans keep overlapping events balanced; e.g. two PressStarted then
        // one PressReleased leaves pressCount at 1, so pressed stays true.
        when (interaction) {
          is PressStarted -> pressCount.element++
          is PressReleased -> pressCount.element--
          is PressCancelled -> pressCount.element--
          is HoverEntered -> hoverCount.element++
          is HoverExited -> hoverCount.element--
          is FocusGained -> focusCount.element++
          is FocusLost -> focusCount.element--
        }
        val pressed = pressCount.element > 0
        val hovered = hoverCount.element > 0
        val focused = focusCount.element > 0
        val node = fourth as IndicationNode
        var changed = false
        if (node.pressed != pressed) {
          node.pressed = pressed
          changed = true
        }
        if (node.hovered != hovered) {
          node.hovered = hovered
          changed = true
        }
        if (node.focused != focused) {
          node.focused = focused
          changed = true
        }
        // Redraw only when a flag actually flipped, so events that leave all three flags unchanged
        // cause no invalidation.
        if (changed) {
          invalidateDraw(node)
        }
      }
      else -> {
        val previousJob = second as Ref.ObjectRef<Job?>
        val previous = previousJob.element
        // Cancel the running child and wait for it before starting the next one.
        if (previous != null) {
          previous.cancel(ChildCancelledException("Child of the scoped flow was cancelled"))
          // Without the join, the cancelled transform could still be emitting to the same
          // collector while the new one starts.
          previous.join()
        }
        val scope = third as CoroutineScope
        val flow = fourth as LatestTransformFlow
        val collector = first as FlowCollector<Any?>
        // UNDISPATCHED runs the transform in the caller until its first suspension; the job is
        // stored so the next emit can cancel it.
        previousJob.element = scope.launch(start = CoroutineStart.UNDISPATCHED) {
          flow.transform(collector, value)
        }
      }
    }
  }
}

/*
 * Sends values from many different flows through one FlowCollector class and picks the handling in
 * emit by the integer case id fixed at construction. Each case casts receiver and payload to the
 * objects it needs. These are often another FlowCollector to forward to, plus a scope, view model,
 * view holder or mutable ref that keeps state between emissions. The cases cover ripple and
 * interaction state, offset animation, table-name filtering, socket keep-alive, hero and
 * home-screen rendering, polling with an adaptive delay, and simple forward, skip and side-effect
 * steps. The secondary constructors, loadChunk and onSubscriptionCount serve case 4, case 18 and
 * the fallback branch.
 */
package app.ui.dispatch

import android.os.SystemClock
import android.view.View
import androidx.compose.foundation.text.selection.v0_2
import androidx.work.impl.model.WorkSpec
import animation.Animatable
import animation.Easings
import animation.TweenSpec
import builders.MutableSetBuilder
import collection.ObjectList
import com.garretec.tv.R
import com.garretec.tv.data.database.entity.ResourceLibraryScopeEntity
import com.garretec.tv.ui.home.HomeFragment
import com.garretec.tv.ui.startup.StartupActivity
import com.garretec.tv.ui.widget.TVNavigationRailView
import coroutines.CoroutineLauncher
import kotlinx.coroutines.CoroutineScope
import coroutines.DelayKt
import coroutines.Deferred
import kotlinx.coroutines.Dispatchers
import coroutines.ScopeActiveKt
import danmaku.DanmakuStore
import app.filebrowser.FilesSourcesViewModel
import app.filebrowser.ScanState
import files.ScopeManager
import kotlinx.coroutines.flow.FlowCollector
import flow.SharingCommand
import androidx.compose.ui.geometry.Offset
import homestate.HomeEmptyState
import app.home2.HomeHeroState
import homestate.HomeItems
import app.home2.HomeSuccessState
import app.home2.HomeUiState
import app.media.image.ImageLoader
import app.viewtarget.ImageRequestBuilder
import indication.InteractionStateHolder
import interaction.DragCancel
import interaction.DragStart
import interaction.DragStop
import interaction.FocusGain
import interaction.FocusLoss
import interaction.HoverEnter
import interaction.HoverExit
import interaction.Interaction
import interaction.Press
import interaction.PressCancel
import interaction.PressRelease
import kotlin.jvm.internal.Ref
import logging.Logs
import mapping.ListMapper
import metrics.RenderTimings
import model.StartupEvent
import org.jellyfin.sdk.model.api.ForceKeepAliveMessage
import org.jellyfin.sdk.model.api.OutboundKeepAliveMessage
import org.jellyfin.sdk.model.api.OutboundWebSocketMessage
import app.cards.FocusAnimationTask
import app.cards.HeroViewHolder
import app.cards.HomeHeroPresenter
import ranges.RangeUtils
import app.compose.runtime.BooleanState
import socket.KeepAliveIntervalChanged
import socket.SocketConnection
import socket.SocketEventBus
import sources.SourcePoller
import startup.StartupProgress
import startup.StartupSignal
import startup.StartupViewModel

/**
 * Flow collector shared by several call sites; [caseId] selects the behaviour and
 * [receiver] / [payload] hold the values each behaviour works on.
 */
class ContinuationDispatcher(
    val caseId: Int,
    val receiver: Any?,
    val payload: Any?
) : FlowCollector<Any?> {

    /**
     * Builds case 4. The store becomes the receiver and the scope the payload, which matches the
     * casts in loadChunk.
     */
    constructor(scope: CoroutineScope, store: DanmakuStore) : this(4, store, scope)

    /**
     * Builds case 18, where each value is forwarded to collector after action has run on it.
     */
    constructor(collector: FlowCollector<Any?>, action: suspend (Any?) -> Any?) : this(18, collector, action)

    /**
     * Fallback for any case id without its own branch. The receiver is a boolean flag and the
     * payload a collector of sharing commands. START is sent the first time the count rises above
     * zero. Later counts, including a return to zero, send nothing because the flag stays set.
     * Example: counts 0, 1, 2, 0, 1 produce a single START, at the first 1.
     */
    suspend fun onSubscriptionCount(count: Int) {
        if (count > 0) {
            val started = receiver as Ref.BooleanRef
            if (!started.element) {
                started.element = true
                val collector = payload as FlowCollector<Any?>
                collector.emit(SharingCommand.START)
            }
        }
    }

    /**
     * Adds one chunk of items to the store, then logs the chunk size and the new total.
     */
    suspend fun loadChunk(items: List<*>) {
        val store = receiver as DanmakuStore
        // This check runs before the items are added, so a cancelled scope throws here and the
        // chunk is never stored.
        ScopeActiveKt.ensureActive(payload as CoroutineScope)
        store.addItems(items, false)
        // The total is read while holding the lock on the items collection, so it is not taken
        // halfway through an update by another writer that uses the same lock.
        val total = synchronized(store.items) {
            store.items.size
        }
        Logs.tree.debug("[TvDanmaku] load chunk items=%d total=%d", items.size, total)
    }

    /**
     * Every value, receiver and payload is cast to the types its case expects. Pairing a case id
     * with the wrong flow or objects fails with a ClassCastException at the first emission.
     */
    override suspend fun emit(value: Any?) {
        when (caseId) {
            // Ripple handling. Presses start and end ripples. Drag events drive a separate state
            // layer, whose alpha is animated in a launched coroutine.
            0 -> {
                val scope = payload as CoroutineScope
                val node = receiver as RippleNode
                val interaction = value as Interaction
                // Release and cancel both carry the original press, and that press identifies the
                // ripple to remove.
                if (interaction is Press) {
                    node.addRipple(interaction, scope)
                } else if (interaction is PressRelease) {
                    node.removeRipple(interaction.press)
                } else if (interaction is PressCancel) {
                    node.removeRipple(interaction.press)
                } else {
                    // Any event that is not a drag leaves through the early return below, so hover
                    // and focus never change the state layer.
                    val stateLayer = node.stateLayer as StateLayer
                    val interactions = stateLayer.interactions as ArrayList<Interaction>
                    val isDragStart = interaction is DragStart
                    if (isDragStart) {
                        interactions.add(interaction)
                    } else if (interaction is DragStop) {
                        interactions.remove(interaction.start)
                    } else {
                        if (interaction !is DragCancel) {
                            return
                        }
                        interactions.remove(interaction.start)
                    }
                    // The state layer is re-animated only when this recomputed interaction differs
                    // from the one recorded last time.
                    val newInteraction = kotlin.collections.r_2.d0(interactions) as Interaction?
                    if (stateLayer.currentInteraction != newInteraction) {
                        if (newInteraction != null) {
                            // The dragged alpha is used only when the current event is itself a
                            // DragStart. Any other change that still leaves an interaction targets
                            // zero.
                            val targetAlpha = if (isDragStart) {
                                ((stateLayer.rippleAlpha as BooleanState).value as RippleAlpha).draggedAlpha
                            } else {
                                0.0f
                            }
                            val spec = if (newInteraction is DragStart) {
                                // A new drag is animated with a 45 ms linear tween. A drag that
                                // ends with nothing left fades over 150 ms, and other cases use
                                // the shared default tween.
                                TweenSpec(45, easing = Easings.linear)
                            } else {
                                RippleAnimations.defaultTween
                            }
                            CoroutineLauncher.launch(scope, block = AnimateAlphaTask(stateLayer, targetAlpha, spec, null, 0))
                        } else {
                            val spec = if (stateLayer.currentInteraction is DragStart) {
                                TweenSpec(150, easing = Easings.linear)
                            } else {
                                RippleAnimations.defaultTween
                            }
                            CoroutineLauncher.launch(scope, block = FadeOutAlphaTask(stateLayer, spec, null, 0))
                        }
                        // Recording the new value here is what lets the next event detect whether
                        // anything changed.
                        stateLayer.currentInteraction = newInteraction
                    }
                }
            }
            // Offset animation. The low 32 bits of a packed offset hold y, which is why the low
            // words are compared. Example: moving from (10, 5) to (40, 5) keeps y equal, so the
            // value snaps to the target instead of animating.
            1 -> {
                val target = (value as Offset).packedValue
                val animatable = receiver as Animatable
                // 9205357640488583168 is the packed form of an unspecified offset; animate only when
                // both offsets are specified and their y coordinates differ, otherwise snap.
                if (((animatable.value as Offset).packedValue and 0x7fffffff7fffffffL) != 9205357640488583168L &&
                    (target and 0x7fffffff7fffffffL) != 9205357640488583168L &&
                    Float.fromBits(((animatable.value as Offset).packedValue and 0xffffffffL).toInt()) !=
                    Float.fromBits((target and 0xffffffffL).toInt())
                ) {
                    // The animation runs in its own coroutine on the payload scope, so emit
                    // returns without waiting for it to finish.
                    CoroutineLauncher.launch(payload as CoroutineScope, block = v0_2(animatable, target, null, 0))
                } else {
                    animatable.snapTo(Offset(target))
                }
            }
            // Table-name filter. Keeps each watched table name from the payload that matches any
            // invalidated name, and forwards the result only when it is not empty.
            2 -> {
                val consumer = receiver as FlowCollector<Any?>
                val invalidated = value as Set<String>
                val matching = MutableSetBuilder()
                // Every watched name is compared with every invalidated name. A table can match
                // more than once, but the set keeps it only once.
                for (tableName in payload as Array<String>) {
                    for (name in invalidated) {
                        if (kotlin.text.a0_2.y0(tableName, name, true)) {
                            matching.add(tableName)
                        }
                    }
                }
                var finalTables: MutableSetBuilder? = kotlin.collections.d0_2.d(matching)
                // An empty result is turned into null, so nothing is emitted when none of the
                // watched tables were touched.
                if (finalTables!!.backing.isEmpty()) {
                    finalTables = null
                }
                if (finalTables != null) {
                    consumer.emit(finalTables)
                }
            }
            // Hands the new constraint state to the receiver, together with the work spec held in
            // the payload.
            3 -> {
                val constraintState = value as androidx.work.impl.constraints.d_2
                (receiver as androidx.work.impl.constraints.i_2).d(payload as WorkSpec, constraintState)
            }
            4 -> loadChunk(value as List<*>)
            // The signal only triggers a read, and its content is not used. Each signal emits the
            // session status the view model holds at that moment, resolving the lazy view model on
            // first use.
            5 -> {
                val consumer = receiver as FlowCollector<Any?>
                value as StartupSignal
                val activity = payload as StartupActivity
                val viewModel = (activity.viewModelLazy as Lazy<*>).value as StartupViewModel
                consumer.emit(viewModel.session().status.value)
            }
            // Socket message filter. Forced keep-alive messages restart the keep-alive loop, plain
            // keep-alive messages are dropped, and every other message is forwarded.
            6 -> {
                val consumer = receiver as FlowCollector<Any?>
                val message = value as OutboundWebSocketMessage
                if (message is ForceKeepAliveMessage) {
                    val connection = payload as SocketConnection
                    val timeout = kotlin.time.g_2.q(message.data, kotlin.time.e_2.SECONDS)
                    // Half of the forced keep-alive period.
                    val interval: Long = if ((timeout.toInt() and 1) == 0) {
                        kotlin.time.g_2.g((timeout shr 1) / 2)
                    } else if (kotlin.time.c_2.k(timeout)) {
                        kotlin.time.c_2.m(Integer.signum(2), timeout)
                    } else {
                        val millis = timeout shr 1
                        val half = millis / 2L
                        if (-4611686018426L <= half && half < 4611686018427L) {
                            kotlin.time.g_2.g(half * 1000000L + (millis - half * 2L) * 1000000L / 2L)
                        } else {
                            kotlin.time.g_2.e(half)
                        }
                    }
                    // The new interval is published on the event bus before the loop is restarted.
                    SocketEventBus.events.tryEmit(KeepAliveIntervalChanged(interval))
                    // The previous keep-alive job is cancelled first, so only the newly launched
                    // loop keeps running with the new interval.
                    connection.keepAliveJob?.cancel(null)
                    // The replacement job runs on the IO dispatcher in the connection's own scope.
                    // It is stored so that the next forced message can cancel it.
                    connection.keepAliveJob = CoroutineLauncher.launch(
                        connection.scope,
                        Dispatchers.IO,
                        block = v0_2(connection, interval, null, 4)
                    )
                } else if (message !is OutboundKeepAliveMessage) {
                    consumer.emit(value)
                }
            }
            // Interaction-state tracking. The receiver list holds the hover, focus and press
            // events still in effect. The holder receives a bit mask rebuilt from the whole list
            // on every event.
            7 -> {
                val interaction = value as Interaction
                val holder = payload as InteractionStateHolder
                val active = receiver as ObjectList
                // Start events are appended, and end events remove the start they carry. Any other
                // interaction changes nothing in the list but still causes the mask to be
                // published again.
                if (interaction !is HoverEnter && interaction !is FocusGain && interaction !is Press) {
                    if (interaction is HoverExit) {
                        active.remove(interaction.enter)
                    } else if (interaction is FocusLoss) {
                        active.remove(interaction.focus)
                    } else if (interaction is PressRelease) {
                        active.remove(interaction.press)
                    } else if (interaction is PressCancel) {
                        active.remove(interaction.press)
                    }
                } else {
                    active.add(interaction)
                }
                val content = active.content
                val size = active.size
                // Focus sets bit 1, hover sets bit 2 and press sets bit 4. Example: a hovered view
                // being pressed holds HoverEnter and Press, giving 2 or 4 = 6. After PressRelease
                // only 2 remains.
                var flags = 0
                for (index in 0 until size) {
                    val current = content[index] as Interaction
                    if (current is HoverEnter) {
                        flags = flags or 2
                    } else if (current is FocusGain) {
                        flags = flags or 1
                    } else if (current is Press) {
                        flags = flags or 4
                    }
                }
                holder.state.update(flags)
            }
            // Maps each emitted list with the payload mapper and forwards the mapped result.
            8 -> {
                val consumer = receiver as FlowCollector<Any?>
                val items = value as List<*>
                val mapper = payload as ListMapper
                consumer.emit(ListMapper.mapAll(mapper, items))
            }
            // Hero banner binding. Rebinds the view holder when the selected item changes, clears
            // it when the selection is disabled, and shows a loading placeholder when no item
            // exists for the current key.
            9 -> {
                val heroState = value as HomeHeroState
                val presenter = receiver as HomeHeroPresenter
                val holder = payload as HeroViewHolder
                val backdropView = holder.backdropView
                val selection = heroState.selection
                // Disabling cancels every pending job and request, forgets the current item and
                // increments the generation counter.
                if (!selection.enabled) {
                    HomeHeroPresenter.clearHero(holder)
                    holder.detailsJob?.cancel(null)
                    holder.backdropRequest?.dispose()
                    holder.titleJob?.cancel(null)
                    holder.metadataJob?.cancel(null)
                    holder.currentItem = null
                    holder.generation += 1L
                } else {
                    val item = heroState.itemFor(selection.currentKey)
                    // Emitting the same item again does nothing, so the hero is rebound only when
                    // the selection moves to a different item.
                    if (item != null && item != holder.currentItem) {
                        // A fade is used only when replacing an item that was already shown, on a
                        // view attached to a window. The first bind, or a detached view, sets full
                        // alpha and binds at once.
                        val animate = holder.currentItem != null && holder.rootView.isAttachedToWindow
                        // The generation is incremented before any new work starts. The fade path
                        // captures this value and passes it to FocusAnimationTask together with
                        // the item.
                        holder.generation += 1L
                        holder.detailsJob?.cancel(null)
                        holder.backdropRequest?.dispose()
                        holder.titleJob?.cancel(null)
                        holder.metadataJob?.cancel(null)
                        holder.selectedKey = HomeItems.keyOf(item)
                        holder.currentItem = item
                        holder.fadeAnimator?.cancel()
                        if (!animate) {
                            HomeHeroPresenter.setContentAlpha(holder, 1.0f)
                            presenter.bindItem(holder, item)
                        } else {
                            val generation = holder.generation
                            // Fades the content to alpha 0 over 220 ms. The returned animator is
                            // stored so that a later selection change can cancel it above.
                            holder.fadeAnimator = presenter.fadeContent(
                                holder,
                                0.0f,
                                220L,
                                FocusAnimationTask(holder, generation, presenter, item)
                            )
                        }
                        // Prefetch the backdrop of the item that follows the current one.
                        val current = heroState.itemFor(selection.currentKey)
                        // The next key is derived from the current item's key. The previous
                        // prefetch is disposed only when a new backdrop URL is found; otherwise it
                        // is left running.
                        if (current != null) {
                            val next = heroState.itemFor(selection.keyAfter(HomeItems.keyOf(current)))
                            if (next != null) {
                                val url = presenter.backdropUrlOf(next)
                                if (url != null) {
                                    holder.prefetchRequest?.dispose()
                                    val imageLoader = (presenter.imageLoaderLazy as Lazy<*>).value as ImageLoader
                                    val request = ImageRequestBuilder(backdropView.context)
                                    request.data = url
                                    holder.prefetchRequest = imageLoader.enqueue(request.build())
                                }
                            }
                        }
                    }
                    // When the key has no item, any shown item is dropped and its jobs cancelled.
                    // A placeholder title then replaces the hidden backdrop, metadata, overview
                    // and badge.
                    if (item == null) {
                        HomeHeroPresenter.clearHero(holder)
                        val overviewView = holder.overviewView
                        val metaView = holder.metaView
                        val titleView = holder.titleView
                        if (holder.currentItem != null) {
                            holder.generation += 1L
                            holder.detailsJob?.cancel(null)
                            holder.backdropRequest?.dispose()
                            holder.titleJob?.cancel(null)
                            holder.metadataJob?.cancel(null)
                            holder.currentItem = null
                            holder.selectedKey = null
                        }
                        // Placeholder title shown while no item is available for the selection.
                        titleView.text = "\u6b63\u5728\u52a0\u8f7d\u63a8\u8350\u5f71\u7247"
                        titleView.visibility = View.VISIBLE
                        backdropView.visibility = View.GONE
                        backdropView.setImageDrawable(null)
                        metaView.text = ""
                        metaView.visibility = View.GONE
                        overviewView.text = ""
                        overviewView.visibility = View.GONE
                        holder.badgeView.visibility = View.GONE
                    }
                }
            }
            // Startup progress. Each event is appended to the receiver list, which persists across
            // emissions, and the accumulated list is then published through the payload's events
            // state.
            10 -> {
                val event = value as StartupEvent
                val collected = receiver as ArrayList<StartupEvent>
                collected.add(event)
                val events = (payload as StartupProgress).events
                val snapshot = kotlin.collections.r_2.B0(collected)
                events.updateState(null, snapshot)
            }
            // Polling step. Each upstream Unit triggers one fetch and the result is forwarded. The
            // delay that follows holds this collector, so the next trigger is not handled until it
            // ends.
            11 -> {
                val consumer = receiver as FlowCollector<Any?>
                value as Unit
                val startedAt = System.currentTimeMillis()
                val poller = payload as SourcePoller
                val result = SourcePoller.fetch(poller, "observe") as List<*>
                // Elapsed time covers only the fetch, not the emit. Example: a 200 ms fetch waits
                // 1 s, a 4 s fetch waits 12 s, and a 15 s fetch waits 30 s.
                val elapsed = System.currentTimeMillis() - startedAt
                consumer.emit(result)
                // Wait three times the last fetch duration, kept between one and thirty seconds.
                DelayKt.delay(RangeUtils.clamp(elapsed * 3L, 1000L, 30000L))
            }
            // Scan-state sync. Each entry maps a source id to a count. Sources with an active scan
            // job are skipped, and the rest get a ScanState marked true with that count.
            12 -> {
                val counts = value as Map<*, *>
                val viewModel = payload as FilesSourcesViewModel
                val seenKeys = receiver as Ref.ObjectRef<Set<*>>
                for (entry in counts.entries) {
                    val key = entry.key as String
                    val count = (entry.value as Number).toInt()
                    val job = viewModel.scanJobs[key] as Deferred?
                    if (job != null && job.isActive) {
                        continue
                    }
                    // Logging happens only for keys absent from the previous emission, because the
                    // seen set is replaced by this emission's keys afterwards. A source that
                    // disappears and returns is therefore logged again.
                    if (!(seenKeys.element as Set<*>).contains(key)) {
                        Logs.tree.info("[Scope][FilesVM] background scope scan observed sourceId=%s", key)
                    }
                    FilesSourcesViewModel.updateScanState(viewModel, key, ScanState(true, count))
                }
                seenKeys.element = counts.keys
            }
            // Publishes the loaded scopes and clears the loading flag. It then logs the count and
            // whether any scope's locator value passes the check in the loop.
            13 -> {
                val scopes = value as List<*>
                val manager = receiver as ScopeManager
                manager.scopes.value = scopes
                manager.isLoading.updateState(null, false)
                val sourceId = payload as String
                var hasRoot = false
                // The loop stops at the first matching scope. An empty list leaves hasRoot false.
                for (scope in scopes) {
                    if (kotlin.text.t_2.V0((scope as ResourceLibraryScopeEntity).locatorValue)) {
                        hasRoot = true
                        break
                    }
                }
                Logs.tree.info("[ScopeManager] loaded sourceId=%s count=%d root=%s", sourceId, scopes.size, hasRoot)
            }
            // Home screen rendering. Only success and empty states are handled. Other states are
            // ignored and leave the last rendered state in the receiver ref untouched.
            14 -> {
                val state = value as HomeUiState
                val fragment = payload as HomeFragment
                val isSuccess = state is HomeSuccessState
                if (isSuccess || state === HomeEmptyState) {
                    val lastRendered = receiver as Ref.ObjectRef<Any?>
                    val previous = lastRendered.element
                    // If this is the very same instance as the last rendered state, rendering is
                    // skipped and only focus is synced again.
                    if (state === previous) {
                        val simpleName = state.javaClass.simpleName
                        val rowsAdapter = fragment.rowsAdapter
                        Logs.tree.info(
                            "[Home][Render] reuse state=%s retainedRows=%d generation=%d",
                            simpleName,
                            rowsAdapter.A.size,
                            fragment.renderGeneration
                        )
                        fragment.syncFocus("retained-state", true)
                    } else {
                        val previousSuccess = previous as? HomeSuccessState
                        val rendered: Boolean
                        if (isSuccess) {
                            val startedAt = SystemClock.uptimeMillis()
                            val success = state as HomeSuccessState
                            val rows = success.rows
                            // All section flags become true when the row list differs from the
                            // previous success state, or when there was none. A changed base
                            // therefore forces every section to render again. Example: with equal
                            // rows and only different recommendations, only recommendationChanged
                            // is true.
                            val rowsUnchanged = previousSuccess?.rows == rows
                            val baseChanged = !rowsUnchanged
                            val continueChanged =
                                !(rowsUnchanged && previousSuccess?.continueWatching == success.continueWatching)
                            val recommendationChanged =
                                !(rowsUnchanged && previousSuccess?.recommendations == success.recommendations)
                            // This one flag governs both the library section and the category
                            // section below.
                            val embyChanged = !(rowsUnchanged && previousSuccess?.embyRows == success.embyRows)
                            // Rows are passed to the adapter, with the fragment's diff callback,
                            // only when they changed.
                            if (!rowsUnchanged) {
                                fragment.rowsAdapter.t(rows, fragment.rowDiffCallback)
                            }
                            // Each section renders in its own try block. A failing section is
                            // logged and skipped while the remaining sections still render.
                            val continueOk = if (continueChanged) {
                                try {
                                    fragment.renderContinueWatching(success.continueWatching)
                                    true
                                } catch (e: Throwable) {
                                    Logs.tree.error(
                                        e,
                                        "[Home][Render] section=%s FAILED, skipped (rowsAdapter.size=%d)",
                                        "ContinueWatching",
                                        fragment.rowsAdapter.A.size
                                    )
                                    false
                                }
                            } else {
                                true
                            }
                            val recommendationOk = if (recommendationChanged) {
                                try {
                                    fragment.renderRecommendations(success.recommendations)
                                    true
                                } catch (e: Throwable) {
                                    Logs.tree.error(
                                        e,
                                        "[Home][Render] section=%s FAILED, skipped (rowsAdapter.size=%d)",
                                        "Recommendation",
                                        fragment.rowsAdapter.A.size
                                    )
                                    false
                                }
                            } else {
                                true
                            }
                            val libraryOk = if (embyChanged) {
                                try {
                                    fragment.renderEmbyLibraries(success.embyRows)
                                    true
                                } catch (e: Throwable) {
                                    Logs.tree.error(
                                        e,
                                        "[Home][Render] section=%s FAILED, skipped (rowsAdapter.size=%d)",
                                        "EmbyLibrary",
                                        fragment.rowsAdapter.A.size
                                    )
                                    false
                                }
                            } else {
                                true
                            }
                            // Categories share the library flag, so both are rendered again
                            // together from the same rows.
                            val categoryOk = if (embyChanged) {
                                try {
                                    fragment.renderEmbyCategories(success.embyRows)
                                    true
                                } catch (e: Throwable) {
                                    Logs.tree.error(
                                        e,
                                        "[Home][Render] section=%s FAILED, skipped (rowsAdapter.size=%d)",
                                        "EmbyCategory",
                                        fragment.rowsAdapter.A.size
                                    )
                                    false
                                }
                            } else {
                                true
                            }
                            // The empty view is shown whenever no content row position is found,
                            // which also covers a success state with no content rows.
                            fragment.emptyView?.visibility =
                                if (fragment.firstContentRowPosition() < 0) View.VISIBLE else View.GONE
                            // A failure while logging the row order is logged but does not affect
                            // the rendered result.
                            try {
                                fragment.logRowOrder()
                            } catch (e: Throwable) {
                                Logs.tree.error(
                                    e,
                                    "[Home][Render] section=%s FAILED, skipped (rowsAdapter.size=%d)",
                                    "RowOrderLog",
                                    fragment.rowsAdapter.A.size
                                )
                            }
                            fragment.syncFocus("render", true)
                            // Any failed section makes this false. That clears the last rendered
                            // state below, so the same instance is rendered again next time
                            // instead of being reused.
                            rendered = continueOk && recommendationOk && libraryOk && categoryOk
                            val retainedRows = fragment.rowsAdapter.A.size
                            // Records the render time along with which sections changed and
                            // whether all of them succeeded.
                            RenderTimings.record(
                                startedAt,
                                "home_rows_render",
                                "base=" + baseChanged + " continue=" + continueChanged +
                                    " recommendation=" + recommendationChanged + " emby=" + embyChanged +
                                    " retainedRows=" + retainedRows + " success=" + rendered
                            )
                        } else if (state == HomeEmptyState) {
                            // Focus is checked before clearing, because clearing the rows removes
                            // the views that may have held it.
                            val root = fragment.r0()
                            val contentHadFocus = root != null && root.hasFocus()
                            fragment.rowsAdapter.clear()
                            fragment.heroBinder?.reset()
                            fragment.emptyView?.visibility = View.VISIBLE
                            // Move focus to the navigation rail unless another view already holds it.
                            if (!fragment.F() && fragment.H()) {
                                // Focus counts as elsewhere only when the content did not have it
                                // and the window still reports a focused view.
                                val focusElsewhere = !contentHadFocus && fragment.r()?.currentFocus != null
                                if (!focusElsewhere) {
                                    val railView = fragment.r()
                                        ?.findViewById<View>(R.id.navigation_rail) as TVNavigationRailView?
                                    if (railView != null) {
                                        val itemsContainer = railView.itemsContainer
                                        // Nothing is focused if the rail is missing or has no
                                        // items.
                                        if (itemsContainer.childCount > 0) {
                                            itemsContainer.getChildAt(0).requestFocus()
                                        }
                                    }
                                }
                            }
                            Logs.tree.info(
                                "[HomeHeroFocus] empty home cleared rows; contentHadFocus=%s actualFocus=%s",
                                contentHadFocus,
                                fragment.r()?.currentFocus?.id
                            )
                            // The empty state always counts as rendered, so the same empty
                            // instance is reused next time.
                            rendered = true
                        } else {
                            rendered = false
                        }
                        lastRendered.element = if (rendered) state else null
                    }
                }
            }
            // Forwards each value. If downstream throws, the error is stored in the payload ref
            // and then rethrown, so it stays readable through the ref after the exception
            // propagates.
            15 -> {
                try {
                    val consumer = receiver as FlowCollector<Any?>
                    consumer.emit(value)
                } catch (e: Throwable) {
                    (payload as Ref.ObjectRef<Throwable?>).element = e
                    throw e
                }
            }
            // Drops the first value and forwards every later one. The counter stops growing once
            // it reaches 1. Example: a, b, c forwards only b and c.
            16 -> {
                val skipped = receiver as Ref.IntRef
                val count = skipped.element
                if (count >= 1) {
                    val consumer = payload as FlowCollector<Any?>
                    consumer.emit(value)
                } else {
                    skipped.element = count + 1
                }
            }
            // Forwards a value only when the payload's check on it returns true. Other values are
            // dropped without any signal.
            17 -> {
                val consumer = receiver as FlowCollector<Any?>
                if ((payload as kotlin.reflect.d_2).E(value)) {
                    consumer.emit(value)
                }
            }
            // The action finishes before the value is forwarded, so downstream sees each value
            // only after its side effect. An exception from the action stops that value from being
            // forwarded.
            18 -> {
                val consumer = receiver as FlowCollector<Any?>
                val action = payload as suspend (Any?) -> Any?
                action(value)
                consumer.emit(value)
            }
            else -> onSubscriptionCount((value as Number).toInt())
        }
    }
}

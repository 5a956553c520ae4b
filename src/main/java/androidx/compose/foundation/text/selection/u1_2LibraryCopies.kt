/*
 * Library code that stood among the kinds of u1_2 (a merged zero-argument lambda class), moved here whole
 * (NOTES item 14). No project file builds u1_2 with these kinds (the project callers use 2, 15, 17, 19, 20
 * and 29; kinds 1 and 27 only from kept-out copies), and in the build the libraries run their own
 * classes. Kept out of the build (build/excluded.txt) as a copy:
 * - kinds 0, 6, 7, 8, 16: Compose runtime (undispatched launch, movable content, pausable work, scatter-set
 *   walk, nested saveable state holder)
 * - kinds 1, 24, 25, 26: Compose foundation text (magnifier centre, text field value sync, link styles and
 *   link clicks) with their two secondary constructors
 * - kind 3: WorkManager's shared network callback (NetworkRequestConstraintController)
 * - kind 5: WorkManager's cancel-by-id transaction
 * - kinds 10, 11 (and applySettings): OkHttp's HTTP/2 settings frame handling
 * - kind 14: the Jellyfin SDK's socket unsubscribe
 * - kinds 18, 21, 23: Ktor status text, kotlin.text regex match, kotlinx.serialization sealed descriptor
 * - kind 4 (at the end, with its two imports): WorkManager's ConstraintController listener removal (built
 *   only by the kept-out leftover app/coroutine/StateMachineLambda, in its copy of ConstraintController.track)
 * - kind 9 (at the end): OkHttp's HTTP/2 onStream listener call (built only by the kept-out
 *   app/screen/FrameHandlerLibraryCopies)
 * - kind 15 (at the end): the Jellyfin SDK socket API's reconnect log message (built only by the kept-out
 *   androidx/lifecycle/s_2LibraryCopies, the socket API's reconnect)
 * - kind 2 (at the end, with its import): WorkManager's enqueueUniquePeriodicWork with the UPDATE policy
 *   (WorkerUpdater), which R8 inlined for the channel worker's request; only the not-yet
 *   app/channelsync/PeriodicUpdateCoroutine builds it, in its own inlined copy of that WorkManager call
 */
package androidx.compose.foundation.text.selection
import app.media.internal.JobRunnable
import androidx.work.impl.p_2
import androidx.work.impl.constraints.n_2
import androidx.work.impl.utils.b_2
import box.Box
import kotlin.collections.y_2
import kotlin.text.r_2
import layout.NestedStateHolder
import app.media.internal.ElementConsumer
import saveable.StateHolder
import saveable.StateRegistry
import serializers.DescriptorElements
import shared.Http2Reader
import shared.NetworkStateListener
import socket.ShutdownTask
import socket.UnsubscribeTask
import status.StatusHolder

    // Merges the received settings into the peer settings, acknowledges them and widens the streams' write windows.
    private fun applySettings(): Any? {
        // Holds the writer lock around the connection lock, so the new peer settings are both
        // installed and acknowledged while the writer stays held.
        val reader = target as Http2Reader
        val settings = secondary as Settings
        // An ObjectRef carries the merged settings into the kind 11 lambda queued below, which
        // reads them later on the listener queue.
        val newPeerSettings = Ref.ObjectRef<Settings>()
        val connection = reader.connection
        val delta: Long
        val streamsToNotify: Array<Http2Stream>?
        synchronized(connection.writer) {
            synchronized(connection) {
                val previousPeerSettings = connection.peerSettings
                // Merging the previous settings first and the received ones second lets received
                // values override, while values the peer left unset keep their old ones.
                val mergedSettings = Settings()
                mergedSettings.merge(previousPeerSettings)
                mergedSettings.merge(settings)
                newPeerSettings.element = mergedSettings
                // Gives the window change for every open stream. For example, an initial window
                // going from 65535 to 131070 gives 65535, and a smaller new window gives a
                // negative delta.
                delta = mergedSettings.initialWindowSize.toLong() - previousPeerSettings.initialWindowSize
                // The streams are copied to an array only when the delta is non-zero and streams
                // exist, so they can be adjusted after both locks are released.
                streamsToNotify = if (delta != 0L && !connection.streams.isEmpty()) {
                    connection.streams.values.toTypedArray()
                } else {
                    null
                }
                connection.peerSettings = newPeerSettings.element
                // The listener runs later through the settings queue with no delay, not inside
                // these locks.
                connection.settingsListenerQueue.execute(
                    "${connection.connectionName} onSettings",
                    0L,
                    block = u1_2(11, connection, newPeerSettings) as () -> Unit
                )
            }
            try {
                // The acknowledgement is written after the connection lock is released but still
                // under the writer lock. A write failure closes the connection with PROTOCOL_ERROR
                // as both codes.
                connection.writer.applyAndAckSettings(newPeerSettings.element)
            } catch (e: IOException) {
                connection.close(ErrorCode.PROTOCOL_ERROR, ErrorCode.PROTOCOL_ERROR, e)
            }
        }
        // Each stream's send limit moves by delta under that stream's own lock. Only a growing
        // window wakes threads waiting on the stream; a shrink leaves them waiting.
        if (streamsToNotify != null) {
            for (stream in streamsToNotify) {
                synchronized(stream) {
                    stream.writeBytesMaximum += delta
                    if (delta > 0L) {
                        (stream as java.lang.Object).notifyAll()
                    }
                }
            }
        }
        return Unit
    }
            /**
             * An undispatched start runs the block on the calling thread up to its first
             * suspension point before launch returns.
             */
            0 -> {
                val coroutineScope = target as CoroutineScope
                val block = secondary as suspend () -> Unit
                coroutineScope.launch(start = CoroutineStart.UNDISPATCHED) { block() }
                return Unit
            }
            1 -> {
                // Centers the magnifier on the dragged line, or leaves it unspecified.
                val manager = target as TextFieldSelectionManager
                val magnifierSize = (secondary as MutableState<IntSize>).value
                var center = Offset.Unspecified
                val dragPosition = manager.currentDragPosition
                if (dragPosition != null) {
                    val transformedText = manager.transformedText
                    if (transformedText != null && transformedText.text.length != 0) {
                        val handle = manager.draggingHandle
                        // If any of these is missing (a drag position, non-empty transformed text,
                        // a dragging handle, a layout result and its text), the centre stays
                        // Unspecified.
                        if (handle != null) {
                            // The cursor and start handles read selection.start; the end handle
                            // reads selection.end.
                            val rawTextOffset = when (handle) {
                                Handle.Cursor, Handle.SelectionStart -> manager.value.selection.start
                                Handle.SelectionEnd -> manager.value.selection.end
                            }
                            val layoutResult = manager.state?.layoutResult
                            if (layoutResult != null) {
                                val text = manager.state?.textDelegate?.text
                                if (text != null) {
                                    // The offset is mapped into the transformed text and clamped
                                    // to its length, so a mapped offset past the end still lands
                                    // on the last line.
                                    val textOffset = manager.offsetMapping.originalToTransformed(rawTextOffset)
                                        .coerceIn(0, text.text.length)
                                    // The drag position is converted from decoration-box to inner
                                    // text coordinates before it is compared with the line edges.
                                    val dragX = layoutResult.translateDecorationToInnerCoordinates(dragPosition).x
                                    val textLayoutResult = layoutResult.value
                                    val paragraph = textLayoutResult.multiParagraph
                                    val line = paragraph.getLineForOffset(textOffset)
                                    val lineLeft = textLayoutResult.getLineLeft(line)
                                    val lineRight = textLayoutResult.getLineRight(line)
                                    // Taking min and max lets the clamp work whether the line's
                                    // left edge is smaller or larger than its right edge.
                                    val centerX = dragX.coerceIn(min(lineLeft, lineRight), max(lineLeft, lineRight))
                                    // The centre stays Unspecified when the drag is more than half
                                    // the magnifier's width beyond the line. For example, width
                                    // 100, line right 200 and drag at 260 give centerX 200 and a
                                    // gap of 60, which is over 50. With a Zero size the check is
                                    // skipped.
                                    if (magnifierSize == IntSize.Zero || !(abs(dragX - centerX) > magnifierSize.width / 2)) {
                                        val lineTop = paragraph.getLineTop(line)
                                        // The vertical centre is the middle of the line; for
                                        // example, top 40 and bottom 60 give 50.
                                        val centerY = (paragraph.getLineBottom(line) - lineTop) / 2 + lineTop
                                        center = Offset(centerX, centerY)
                                    }
                                }
                            }
                        }
                    }
                }
                return center
            }
            3 -> {
                val listener = target as NetworkStateListener
                val connectivityManager = secondary as ConnectivityManager
                // Under k.b, the listener is removed from k.c. Only when none remain is the shared
                // callback k.a unregistered and k.d and k.e reset.
                synchronized(k.b) {
                    val requests = k.c
                    requests.remove(listener)
                    if (requests.isEmpty()) {
                        Logger.get().a(n_2.a, "NetworkRequestConstraintController unregister shared callback")
                        connectivityManager.unregisterNetworkCallback(k.a)
                        k.d = null
                        k.e = false
                    }
                }
                return Unit
            }
            5 -> {
                val workManager = target as WorkManagerImpl
                val uuid = secondary as UUID
                // Schedulers.schedule is called only after the transaction has returned.
                workManager.workDatabase.runInTransaction(d_2(2, workManager, uuid))
                Schedulers.schedule(workManager.configuration, workManager.workDatabase, workManager.schedulers)
                return Unit
            }
            6 -> {
                val composer = target as ContentComposer
                val reference = secondary as ContentReference
                composer.invokeMovableContentLambda(reference.content, reference.locals, reference.parameter, true)
                return Unit
            }
            7 -> {
                val box = target as Box
                val runnable = secondary as JobRunnable
                // The runnable runs only while the box's AtomicInt reads 0; any other value skips
                // it.
                if ((box.value as AtomicInt).get() == 0) {
                    runnable.run()
                }
                return Unit
            }
            8 -> {
                val set = target as ScatterSet<*>
                val consumer = secondary as ElementConsumer
                val elements = set.elements
                val metadata = set.metadata
                // lastIndex is the last metadata group to read. A metadata array shorter than 2
                // leaves nothing to walk.
                val lastIndex = metadata.size - 2
                // Walks the metadata groups and hands every occupied slot's element to the consumer.
                if (lastIndex >= 0) {
                    var groupIndex = 0
                    while (true) {
                        var slot = metadata[groupIndex]
                        // Groups that fail this test are skipped whole. Within a group, a byte
                        // below 128 marks an occupied slot, and each shift by 8 moves to the next
                        // slot's byte.
                        if ((slot.inv() shl 7) and slot and -9187201950435737472L != -9187201950435737472L) {
                            // Every group before the last scans 8 slots and the last scans 7. For
                            // example, with lastIndex 2, group 0 gives 8 - 0 = 8 and group 2 gives
                            // 8 - 1 = 7. The element index is groupIndex * 8 + slotIndex, so group
                            // 2 slot 3 is element 19.
                            val slotCount = 8 - ((groupIndex - lastIndex).inv() ushr 31)
                            for (slotIndex in 0 until slotCount) {
                                if ((0xffL and slot) < 128L) {
                                    consumer.accept(elements[(groupIndex shl 3) + slotIndex])
                                }
                                slot = slot shr 8
                            }
                            // A count below 8 comes only from the last group, so the walk ends
                            // there.
                            if (slotCount != 8) {
                                break
                            }
                        }
                        if (groupIndex == lastIndex) {
                            break
                        }
                        groupIndex++
                    }
                }
                return Unit
            }
            10 -> return applySettings()
            11 -> {
                val connection = target as Http2Connection
                val settings = secondary as Ref.ObjectRef<Settings>
                // Reads the merged settings from the ref that applySettings filled before queuing
                // this call.
                connection.listener.onSettings(connection, settings.element)
                return Unit
            }
            14 -> {
                val manager = target as WebSocketManager
                val unsubscribeFrom = secondary as Set<SubscriptionType<*>>
                // Decrements the total count and logs it. Reaching 0 launches ShutdownTask; for
                // example, one active subscription unsubscribing gives 0 and a shutdown launch.
                val subscriptionCount = manager._subscriptionCount
                val listeners = manager._currentSubscriptionTypes
                val coroutineScope = manager.scope
                manager._subscriptionCount = subscriptionCount - 1
                org.jellyfin.sdk.api.sockets.logger.info("Subscription count changed to " + manager._subscriptionCount)
                val noSubscriptions = manager._subscriptionCount == 0
                if (noSubscriptions) {
                    coroutineScope.launch(block = ShutdownTask(manager, null, 0))
                }
                // Each per-type count drops by one, and a missing type goes from 0 to -1. A type
                // that reaches 0 launches UnsubscribeTask only when the total did not reach 0
                // above.
                for (type in unsubscribeFrom) {
                    val remaining = listeners.getOrDefault(type, 0) - 1
                    listeners[type] = remaining
                    if (remaining == 0 && !noSubscriptions) {
                        coroutineScope.launch(block = UnsubscribeTask(manager, type, null, 1))
                    }
                }
                return Unit
            }
            16 -> {
                val registry = target as StateRegistry
                val holder = secondary as StateHolder
                return NestedStateHolder(registry, y_2.i, holder)
            }
            18 -> {
                val status = target as StatusHolder
                val source = secondary as String
                return "Received unexpected status " + status.statusCode + " from " + source
            }
            21 -> return (target as r_2).b(secondary as CharSequence)
            23 -> {
                val serialName = target as String
                val serializer = secondary as ElementSerializer<*>
                // Builds the descriptor with no type parameters; its elements come from
                // DescriptorElements over the serializer.
                return buildDescriptor(serialName, DescriptorKind, emptyArray<Descriptor>(), DescriptorElements(serializer, 0))
            }
            24 -> {
                val newValue = target as TextFieldValue
                val state = secondary as MutableState<TextFieldValue>
                // The state is written only when selection or composition changed. A new value
                // that differs only in text is not written here.
                if (newValue.selection != state.value.selection || newValue.composition != state.value.composition) {
                    state.value = newValue
                }
                return Unit
            }
            25 -> {
                val linkScope = target as TextLinkScope?
                var text = secondary as AnnotatedString
                // With no link scope, the text is returned unchanged. Otherwise each annotator
                // runs in list order on one scope built from the scope's current text, and the
                // result is stored back in the scope and returned. An empty annotator list keeps
                // the current text.
                if (linkScope != null) {
                    val annotators = linkScope.annotators
                    val styledText = if (annotators.isEmpty()) {
                        linkScope.text
                    } else {
                        val annotatorScope = TextAnnotatorScope(linkScope.text)
                        for (index in 0 until annotators.size) {
                            annotators[index].invoke(annotatorScope)
                        }
                        annotatorScope.styledText
                    }
                    linkScope.text = styledText
                    text = styledText
                }
                return text
            }
            26 -> {
                val range = target as AnnotatedString.Range<*>
                val uriHandler = secondary as UriHandler
                val link = range.item as LinkAnnotation
                // Only URL links are opened; other link kinds do nothing here. An
                // IllegalArgumentException from openUri is swallowed.
                if (link is LinkAnnotation.Url) {
                    try {
                        uriHandler.openUri(link.url)
                    } catch (ignored: IllegalArgumentException) {
                    }
                }
                return Unit
            }

    public constructor(linkScope: TextLinkScope?, range: AnnotatedString.Range<*>, uriHandler: UriHandler) : this(26, range, uriHandler) {
    }

    public constructor(coroutineScope: CoroutineScope, block: suspend () -> Unit) : this(0, coroutineScope, block) {
    }
import androidx.work.impl.constraints.controllers.ConstraintController as BaseConstraintController
import androidx.work.impl.constraints.controllers.a_2
            4 -> {
                val controller = target as BaseConstraintController<*>
                val listener = secondary as a_2
                val tracker = controller.a
                // Under tracker.d, tracker.h() runs only when this listener was in tracker.f and
                // was the last one there. Removing an absent listener, or one of several, does
                // nothing more.
                synchronized(tracker.d) {
                    if ((tracker.f as LinkedHashSet<Any?>).remove(listener) && (tracker.f as LinkedHashSet<Any?>).isEmpty()) {
                        tracker.h()
                    }
                }
                return Unit
            }
            9 -> {
                val connection = target as Http2Connection
                val stream = secondary as Http2Stream
                try {
                    // An IOException from the listener is logged through Platform, and the new
                    // stream is then closed with PROTOCOL_ERROR. A second IOException from that
                    // close is ignored.
                    connection.listener.onStream(stream)
                } catch (ioe: IOException) {
                    Platform.get().log("Http2Connection.Listener failure for " + connection.connectionName, 4, ioe)
                    try {
                        stream.close(ErrorCode.PROTOCOL_ERROR, ioe)
                    } catch (ignored: IOException) {
                    }
                }
                return Unit
            }
import androidx.work.impl.c0_2
            2 -> {
                val workManager = target as WorkManagerImpl
                val workRequest = secondary as PeriodicWorkRequest
                // The unique work name is fixed, so every call applies the UPDATE policy to the
                // same name.
                val workName = "LeanbackChannelPeriodicUpdateRequest"
                val workSpecDao: WorkSpecDao = workManager.workDatabase.workSpecDao()
                val idAndStates = workSpecDao.getWorkSpecIdAndStatesForName(workName)
                // More than one id under the name means a chain of work, which this policy
                // rejects.
                if (idAndStates.size > 1) {
                    throw UnsupportedOperationException("Can't apply UPDATE policy to the chains of work.")
                }
                val idAndState = idAndStates.firstOrNull()
                // With no existing work, the request is enqueued fresh under the name with KEEP.
                if (idAndState == null) {
                    b_2.a(p_2(workManager, workName, ExistingWorkPolicy.KEEP, listOf(workRequest), 0))
                } else {
                    val id = idAndState.id
                    val workSpec = workSpecDao.getWorkSpec(id)
                        ?: throw IllegalStateException("WorkSpec with $id, that matches a name \"$workName\", wasn't found")
                    if (!workSpec.isPeriodic) {
                        throw UnsupportedOperationException("Can't update OneTimeWorker to Periodic Worker. Update operation must preserve worker's type.")
                    }
                    // A cancelled entry is deleted and replaced by a fresh enqueue. Any other
                    // state goes on to an update that keeps the existing id.
                    if (idAndState.state == WorkInfo.State.CANCELLED) {
                        workSpecDao.delete(id)
                        b_2.a(p_2(workManager, workName, ExistingWorkPolicy.KEEP, listOf(workRequest), 0))
                    } else {
                        // The new spec is copied with the existing id, so the update targets that
                        // same work entry.
                        val newWorkSpec = workRequest.workSpec.copy(id = idAndState.id)
                        val processor = workManager.processor
                        val workDatabase = workManager.workDatabase
                        val configuration = workManager.configuration
                        val schedulers = workManager.schedulers
                        val tags = workRequest.tags
                        val workSpecId = newWorkSpec.id
                        val oldWorkSpec = workDatabase.workSpecDao().getWorkSpec(workSpecId)
                            ?: throw IllegalArgumentException("Worker with $workSpecId doesn't exist")
                        // A finished old spec is left as it is, and the call returns without
                        // changes.
                        if (!oldWorkSpec.state.isFinished) {
                            if (oldWorkSpec.isPeriodic xor newWorkSpec.isPeriodic) {
                                throw UnsupportedOperationException(
                                    "Can't update " + (if (oldWorkSpec.isPeriodic) "Periodic" else "OneTime") +
                                        " Worker to " + (if (newWorkSpec.isPeriodic) "Periodic" else "OneTime") +
                                        " Worker. Update operation must preserve worker's type."
                                )
                            }
                            // Whether the processor holds the work is read under processor.k. If
                            // it does not, every scheduler cancels the id before the transaction,
                            // and scheduling runs again after it; work the processor holds skips
                            // both steps.
                            val isEnqueued = synchronized(processor.k) {
                                processor.d(workSpecId) != null
                            }
                            if (!isEnqueued) {
                                for (scheduler in schedulers) {
                                    scheduler.cancel(workSpecId)
                                }
                            }
                            workDatabase.runInTransaction(
                                c0_2(workDatabase, oldWorkSpec, newWorkSpec, schedulers, workSpecId, tags, isEnqueued)
                            )
                            if (!isEnqueued) {
                                Schedulers.schedule(configuration, workDatabase, schedulers)
                            }
                        }
                    }
                }
                return Unit
            }
            15 -> {
                val manager = target as WebSocketManager
                val duration = secondary as Duration
                return "WebSocket connection closed with " + manager._subscriptionCount +
                    " active subscriptions. Reconnect policy suggests waiting for " + duration + "."
            }

// Moved later (session 6): kind 12, activity-compose's BackHandler keeping its controller's onBack current
// (the controller, app/ui/BackHandlerController, is itself kept out as library code; no project file builds kind 12).
import app.ui.BackHandlerController as BackCallback
/**
 * A when on the constant 12 always takes its single branch, which sets the callback's onBack to
 * the lambda in secondary.
 */
private fun u1_2Kind12(target: Any?, secondary: Any?): Any? {
    when (12) {
            12 -> {
                (target as BackCallback).onBack = secondary as () -> Unit
                return Unit
            }
    }
}

/*
 * Library code that stood among the kinds of DetailTask.invoke, moved here whole (NOTES item 14). None of it
 * is the app's own: the project constructs DetailTask only with kinds 6 and 17 (the default), and in the build
 * the libraries run their own classes. Kept out of the build (build/excluded.txt) as a copy:
 * - kind 1: WorkManager's network constraint controller (unregisters its network callback)
 * - kind 2: Media3 session's legacy browser item list
 * - kinds 3, 8: Compose foundation's bring-into-view (scroll into view, relocation responder)
 * - kind 4: Compose runtime's slot-table group writer at an anchor
 * - kind 5: Compose foundation's lazy layout item provider state
 */
package app.settings;

import android.net.ConnectivityManager;
import internal.BooleanRef;
import mediasession.BrowseRequest;
import mediasession.ItemListSource;
import mediasession.SessionHolder;
import worklog.WorkLogger;

import checks.Errors;
import collection.GrowableArray;
import coordinates.Coordinator;
import foundation.RequestQueue;
import foundation.ScrollAnimator;
import foundation.ScrollIntoViewNode;
import foundation.ScrollRequest;
import foundation.ScrollSpec;
import geometry.Bounds;
import java.util.NoSuchElementException;
import lazylayout.IntervalContent;
import lazylayout.ItemProvider;
import lazylayout.ItemProviderState;
import lazylayout.ItemScope;
import ranges.IndexRange;
import relocation.RelocationNode;
import runtime.GroupWriter;
import runtime.ReadableState;
import runtime.SlotAnchor;
import sizes.SizeMath;
import snapshot.DerivedValue;
import stacktrace.StackTrace;
import stacktrace.TraceFrame;
import trace.StackTraces;
import tracing.FrameSource;

            case 3: {
                ScrollIntoViewNode contentNode = (ScrollIntoViewNode) obj3;
                ScrollAnimator animator = (ScrollAnimator) obj2;
                ScrollSpec spec = (ScrollSpec) obj;
                RequestQueue queue = contentNode.requestQueue;
                // Resume every pending request, newest first, whose bounds are already fully visible.
                while (true) {
                    GrowableArray mutableVector = queue.items;
                    int size = mutableVector.size;
                    if (size == 0) {
                        break;
                    }
                    if (size == 0) {
                        throw new NoSuchElementException("MutableVector is empty.");
                    }
                    size--;
                    Bounds bounds = (Bounds) ((ScrollRequest) mutableVector.content[size]).bounds.invoke();
                    boolean visible;
                    // A request whose bounds come back null counts as visible and is resumed
                    // without any scrolling.
                    if (bounds == null) {
                        visible = true;
                    } else {
                        visible = ScrollIntoViewNode.isFullyVisible(contentNode, bounds, 0L, 0L, 3);
                    }
                    if (!visible) {
                        break;
                    }
                    // The item popped is the same last element whose bounds were just checked, so
                    // requests resume strictly from the newest back.
                    GrowableArray remaining = queue.items;
                    ((ScrollRequest) remaining.removeAt(remaining.size - 1)).continuation.resumeWith(unit);
                }
                // Focus tracking stops once the focused bounds are fully visible. Null bounds keep
                // it on.
                if (contentNode.trackingFocus) {
                    Bounds requestedRect = (Bounds) contentNode.focusedBounds.invoke();
                    if (requestedRect != null && ScrollIntoViewNode.isFullyVisible(contentNode, requestedRect, 0L, 0L, 3)) {
                        contentNode.trackingFocus = false;
                    }
                }
                // The animator target is recomputed on every call, whether or not any request was
                // resumed.
                animator.target = ScrollIntoViewNode.computeScrollDelta(contentNode, spec, 0L);
                return unit;
            }
            case 4: {
                SlotAnchor anchor = (SlotAnchor) obj3;
                GroupWriter writer = (GroupWriter) obj2;
                FrameSource frameSource = (FrameSource) obj;
                if (anchor != null) {
                    // The writer moves by the anchor's index minus the current group, so it ends
                    // at the anchor. A null anchor keeps the current position.
                    writer.advanceBy(writer.anchorIndex(anchor) - writer.currentGroup);
                }
                // Only the last collected frame supplies the group offset. An empty list gives
                // null, and framesFor then receives null.
                List frames = StackTraces.collect(writer, null, writer.currentGroup, null);
                TraceFrame firstFrame = (TraceFrame) kotlin.collections.CollectionsKt.lastOrNull(frames);
                Integer groupOffset;
                if (firstFrame != null) {
                    groupOffset = firstFrame.groupOffset;
                } else {
                    groupOffset = null;
                }
                List sourceFrames = frameSource.framesFor(groupOffset);
                // With an offset and a non-empty source list, the head is swapped for a frame that
                // keeps the head's key, has null in the middle and carries the offset, followed by
                // r_2.P(1, sourceFrames). The result is the collected frames followed by these.
                if (groupOffset != null && !sourceFrames.isEmpty()) {
                    TraceFrame head = (TraceFrame) kotlin.collections.CollectionsKt.first(sourceFrames);
                    List rest = kotlin.collections.r_2.P(1, sourceFrames);
                    int key = head.key;
                    sourceFrames = kotlin.collections.CollectionsKt.plus(
                            kotlin.collections.CollectionsKt.listOf(new TraceFrame(key, null, groupOffset)), rest);
                }
                return new StackTrace(kotlin.collections.CollectionsKt.plus(frames, sourceFrames));
            }
            case 5: {
                ReadableState contentState = (ReadableState) obj3;
                ItemProviderState itemProvider = (ItemProviderState) obj2;
                ItemScope itemScope = (ItemScope) obj;
                // Both state values are read on each call, so the provider reflects the content
                // and interval range current at that moment.
                IntervalContent content = (IntervalContent) contentState.getValue();
                androidx.appcompat.widget.e0_2 intervalContentStateAdapter = new androidx.appcompat.widget.e0_2(
                        (IndexRange) ((DerivedValue) itemProvider.intervals.rangeState).getValue(), content);
                return new ItemProvider(itemProvider, content, itemScope, intervalContentStateAdapter);
            }
            case 8: {
                RelocationNode responder = (RelocationNode) obj3;
                Coordinator layoutCoordinates = (Coordinator) obj2;
                androidx.compose.ui.platform.s_2 owner = (androidx.compose.ui.platform.s_2) obj;
                Bounds bounds = RelocationNode.computeBounds(responder, layoutCoordinates, owner);
                if (bounds != null) {
                    ScrollIntoViewNode scrollNode = responder.scrollNode;
                    // A zero viewport size means the parents are not yet placed, and
                    // Errors.illegalState is raised before any offset is computed.
                    if (SizeMath.isEqual(scrollNode.viewportSize, 0L)) {
                        Errors.illegalState("Expected BringIntoViewRequester to not be used before parents are placed.");
                    }
                    // The XOR flips the top bit of each 32-bit half of the packed offset before it
                    // is applied to the bounds.
                    return bounds.translate(scrollNode.relocationOffset(bounds, scrollNode.viewportSize, 0L) ^ 0x8000000080000000L);
                }
                return null;
            }
            case 1: {
                BooleanRef registered = (BooleanRef) obj3;
                ConnectivityManager connectivityManager = (ConnectivityManager) obj2;
                androidx.work.impl.constraints.e_2 callback = (androidx.work.impl.constraints.e_2) obj;
                // The callback is unregistered only when the registered flag is set, with a debug
                // line logged first. Otherwise nothing is called.
                if (registered.element) {
                    WorkLogger.get().debug(androidx.work.impl.constraints.m_2.a,
                            "NetworkRequestConstraintController unregister callback");
                    connectivityManager.unregisterNetworkCallback(callback);
                }
                return unit;
            }
            case 2: {
                SessionHolder holder = (SessionHolder) obj3;
                ItemListSource source = (ItemListSource) obj2;
                BrowseRequest request = (BrowseRequest) obj;
                androidx.media3.session.legacy.n_2 browser = holder.browser;
                // The holder's browser must already exist, or checkNotNull throws. The request
                // item's key and the source's current items are passed to browser.k, whose result
                // is returned.
                Intrinsics.checkNotNull(browser);
                List items = source.items();
                return browser.k(request.item.key, items);
            }

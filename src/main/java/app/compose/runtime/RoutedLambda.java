/*
 * Packs four Function1 bodies into one class, chosen by kind, with receiver, tag and context
 * captured at construction and the invoke argument as event. Kind 0 removes stale entries from an
 * observed scope's value table, and kind 1 hands off to EngineSwitcher.route. Kind 2 updates a
 * ScrollerPosition from a cursor rectangle, then positions the placeable by its offset. Any other
 * kind positions a scroll node's placeable at a clamped offset.
 */
package app.compose.runtime;

import android.support.v4.media.session.h_2;
import androidx.compose.ui.layout.c2_2;
import androidx.compose.ui.layout.d2_2;
import androidx.media3.common.d1_2;
import androidx.media3.exoplayer.ExoPlayer;
import app.collection.MultiValueTable;
import app.collection.ObjectIntTable;
import app.compose.pipeline.ScrollAxis;
import app.geometry.Bounds;
import app.log.Logger2;
import app.log.Loggers;
import app.metadata2.MediaUtils;
import app.module2.EngineSwitcher;
import app.module2.Failure;
import app.module2.FallbackReason;
import app.module2.InputInfo;
import app.module2.Outcome;
import app.module2.PlayerEngineSwitcher;
import app.module2.Route;
import app.module2.RouteRule;
import app.module2.RoutingDecision;
import app.module2.RuleDecisionFactory;
import app.module2.StartRequest;
import app.module2.SwitchState;
import app.player.PlayerEngine;
import app.scroll.ScrollLayoutNode;
import app.textfield.CursorGeometry;
import app.textfield.ScrollerPosition;
import app.tasks2.TextLayoutEntry;
import app.textfield.VerticalScrollModifier;
import app.textinput.VisualTransformResult;
import kotlin.NoWhenBranchMatchedException;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

public final class RoutedLambda
        implements Function1 {

    public final int kind;
    public final Object receiver;
    public final int tag;
    public final Object context;

    public RoutedLambda(Object receiver, int tag, Object context, int kind) {
        this.kind = kind;
        this.receiver = receiver;
        this.tag = tag;
        this.context = context;
    }

    @Override
    public final Object invoke(Object event) {
        switch (this.kind) {
            case 0: {
                ObservedScope observedScope = (ObservedScope) this.receiver;
                int token = this.tag;
                ObjectIntTable trackedValues = (ObjectIntTable) this.context;
                EpisodeSlots episodeSlots = (EpisodeSlots) event;
                // Does nothing unless the scope still carries this run's token and table and the
                // event is a BrowseContinuation.
                if (observedScope.token == token && Intrinsics.areEqual(trackedValues, observedScope.trackedValues)
                        && episodeSlots instanceof BrowseContinuation) {
                    long[] metadata = trackedValues.metadata;
                    // Each long in metadata holds eight one-byte slot markers; lastGroup is the
                    // last word scanned, and a length under 2 means no scan.
                    int lastGroup = metadata.length - 2;
                    if (lastGroup >= 0) {
                        int group = 0;
                        while (true) {
                            long word = metadata[group];
                            // Skips groups whose eight control bytes hold no occupied slot.
                            if (((~word << 7) & word & 0x8080808080808080L) != 0x8080808080808080L) {
                                // Full groups scan 8 slots and the last group scans 7. With
                                // metadata length 3, lastGroup is 1: group 0 gives ~(-1) >>> 31 =
                                // 0, so 8 slots, and group 1 gives ~0 >>> 31 = 1, so 7.
                                int slotsInGroup = 8 - (~(group - lastGroup) >>> 0x1F);
                                for (int slot = 0; slot < slotsInGroup; ++slot) {
                                    // A marker byte below 0x80 flags a slot whose key and value
                                    // are read. word is a local copy, so removeAt below does not
                                    // change the bytes still to be scanned here.
                                    if ((0xFFL & word) < 0x80L) {
                                        // Slot position in keys and values, so group 2, slot 3
                                        // gives 19.
                                        int index = (group << 3) + slot;
                                        Object value = trackedValues.keys[index];
                                        // An entry whose stored int differs from the current token
                                        // is stale. It is passed to h_2.U with the scope. A stale
                                        // MediaRowKind that is no longer in observations also goes
                                        // to h_2.V, and it is removed from the scope's
                                        // dependencies.
                                        boolean stale = trackedValues.values[index] != token;
                                        if (stale) {
                                            BrowseContinuation continuation = (BrowseContinuation) episodeSlots;
                                            MultiValueTable observations = continuation.observations;
                                            h_2.U(observations, value, observedScope);
                                            if (value instanceof MediaRowKind) {
                                                if (!observations.contains((MediaRowKind) value)) {
                                                    h_2.V(continuation.derivedObservations, (MediaRowKind) value);
                                                }
                                                MultiValueTable dependencies = observedScope.dependencies;
                                                if (dependencies != null) {
                                                    dependencies.remove(value);
                                                }
                                            }
                                        }
                                        if (stale) {
                                            trackedValues.removeAt(index);
                                        }
                                    }
                                    word >>= 8;
                                }
                                // Only the last group scans fewer than 8 slots, so this ends the
                                // walk right after it.
                                if (slotsInGroup != 8) {
                                    break;
                                }
                            }
                            if (group == lastGroup) {
                                break;
                            }
                            ++group;
                        }
                    }
                }
                return Unit.INSTANCE;
            }
            case 1:
                // The engine router: receiver is the switcher, tag its media generation, context the request.
                return EngineSwitcher.route((PlayerEngineSwitcher) this.receiver, this.tag, (StartRequest) this.context, event);
            case 2: {
                VerticalScrollModifier scrollModifier = (VerticalScrollModifier) this.receiver;
                d2_2 placeable = (d2_2) this.context;
                int containerSize = this.tag;
                c2_2 placementScope = (c2_2) event;
                // Reads the cursor offset, scroller position and transformed text from the
                // modifier, and the current layout result when the provider returns an entry;
                // otherwise null is passed.
                int cursorOffset = scrollModifier.cursorOffset;
                ScrollerPosition scrollerPosition = scrollModifier.scrollerPosition;
                VisualTransformResult transformedText = scrollModifier.transformedText;
                TextLayoutEntry textLayoutEntry = (TextLayoutEntry) scrollModifier.textLayoutProvider.invoke();
                Bounds cursorRect = CursorGeometry.cursorRect(
                        placementScope, cursorOffset, transformedText, textLayoutEntry == null ? null : textLayoutEntry.layoutResult, false, placeable.i);
                // update runs before offset is read, so any change it makes is used for this
                // placement; tag serves as the container size.
                scrollerPosition.update(ScrollAxis.Vertical, cursorRect, containerSize, placeable.z);
                // The vertical position is the negated, rounded offset: 12.6 gives -13, and 12.5
                // gives -12 because Math.round rounds halves up.
                c2_2.z(
                        placementScope,
                        placeable,
                        0,
                        Math.round(-scrollerPosition.offset.floatValue()));
                return Unit.INSTANCE;
            }
            default: {
                ScrollLayoutNode scrollNode = (ScrollLayoutNode) this.receiver;
                int maxScroll = this.tag;
                d2_2 placeable = (d2_2) this.context;
                c2_2 placementScope = (c2_2) event;
                // Scroll is clamped to 0..maxScroll and then negated: scroll 150 with maxScroll
                // 100 gives -100, and -5 gives 0.
                int scroll = scrollNode.state.position.getIntValue();
                if (scroll < 0) {
                    scroll = 0;
                }
                int offset = -(scroll <= maxScroll ? scroll : maxScroll);
                // The offset goes on x for a horizontal node and on y for a vertical one, with the
                // other coordinate 0.
                boolean vertical = scrollNode.vertical;
                int x = vertical ? 0 : offset;
                if (!vertical) {
                    offset = 0;
                }
                placementScope.i = true;
                c2_2.A(
                        placementScope,
                        placeable,
                        x,
                        offset);
                placementScope.i = false;
                return Unit.INSTANCE;
            }
        }
    }

    /**
     * Fixes kind 2, so tag is read as the container size in that branch.
     */
    public RoutedLambda(VerticalScrollModifier scrollModifier, d2_2 placeable, int tag) {
        this.kind = 2;
        this.receiver = scrollModifier;
        this.context = placeable;
        this.tag = tag;
    }
}

/*
 * Library code that stood in CompositeLambda (the constructor of kind 5 and the cases of invoke below), moved
 * here whole (NOTES item 14). None of it is the app's own: the project constructs CompositeLambda only with
 * kinds 11, 16, 19 and 25, and in the build the libraries run their own classes. Kept out of the build
 * (build/excluded.txt) as a copy:
 * - kind 1: kotlinx.coroutines' flow collector context check (the fold over the emitting context)
 * - kinds 5, 6: Compose runtime's composable invoker and recompose/change observer
 * - kinds 7, 8: Compose runtime's snapshot apply observers (the Recomposer's and a shared-flow emitter's)
 * - kinds 17, 18: Kotlin's String.split delimiter search (DelimitedRangesSequence)
 * - kinds 20, 21, 28 and the default branch: Compose foundation text (selection state, selection manager,
 *   context-menu label, text classification menu)
 */
package app.settings;

import app.coroutines.ActiveJob;
import kotlinx.coroutines.Job;
import app.coroutines.JobKey;
import app.coroutines.JobNode;
import app.lang.KeyValuePair;
import app.media.ContextHolder;
import app.ranges.IndexProgression;
import app.ranges.IndexRange;
import app.scopes.ScopedChild;
import kotlin.coroutines.CoroutineContext;
import java.util.Iterator;

import android.view.textclassifier.TextClassification;
import app.compose.runtime.ChangeRecord;
import app.compose.runtime.ComposeDelegate;
import app.compose.runtime.ComposeObserver;
import app.compose.runtime.RecomposeRequest;
import app.compose.runtime.RunState;
import androidx.compose.runtime.ScopeUpdateScope;
import app.compose.runtime.SharedFlowBuffer;
import app.collections.TableSet;
import app.coroutines.CancellableContinuationImpl;
import app.flow.EventEmitter;
import app.flow.SharedEventEmitter;
import timber.log.Timber;
import app.menu.ContextMenuAction;
import app.player.events.EventFilter;
import androidx.compose.runtime.saveable.SaverScope;
import app.scatter.ElementBuffer;
import app.tasks2.SelectionContent;
import app.render.ComposableInvoker;
import ui.menu.ClassificationMenu;

            /**
             * Passes the captured value to the invoker only when shouldExecute allows it, and
             * otherwise skips to the group end. The first argument is true unless the low two flag
             * bits equal exactly 2, so flags 2 give false and flags 3 give true; the second
             * argument is the lowest bit alone.
             */
            case 5:
                Object obj3 = this.captured;
                Composer composer = (Composer) obj;
                int iIntValue2 = ((Integer) obj2).intValue();
                if (composer.shouldExecute((iIntValue2 & 3) != 2, iIntValue2 & 1)) {
                    ComposableInvoker.INSTANCE.invoke(obj3, composer, 0);
                } else {
                    composer.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            /**
             * Each instanceof test runs on its own, so an argument that is more than one of these
             * types reaches every matching handler, in this order: recompose, change, then
             * invalidate.
             */
            case 6:
                ComposeObserver composeObserver = (ComposeObserver) this.captured;
                ((Integer) obj).intValue();
                if (obj2 instanceof RecomposeRequest) {
                    composeObserver.handleRecompose((RecomposeRequest) obj2);
                }
                if (obj2 instanceof ChangeRecord) {
                    composeObserver.handleChange((ChangeRecord) obj2);
                }
                if (obj2 instanceof ScopeUpdateScope) {
                    ((ScopeUpdateScope) obj2).invalidate();
                }
                return Unit.INSTANCE;
            /**
             * Copies the applied set into the shared buffer and takes one waiting continuation,
             * both under the buffer's lock, then resumes that continuation after the lock is
             * released so its resumption never runs while the lock is held. Nothing is copied or
             * resumed when the state compares below Idle.
             */
            case 7:
                SharedFlowBuffer sharedFlowBuffer = (SharedFlowBuffer) this.captured;
                Set set = (Set) obj;
                PlayerEvent playerEvent = (PlayerEvent) obj2;
                Object pendingContinuation = null;
                synchronized (sharedFlowBuffer.lock) {
                    // compareTo on an enum follows declaration order, so this admits Idle and
                    // every state declared after it.
                    if (((RunState) sharedFlowBuffer.state.getValue()).compareTo(RunState.Idle) >= 0) {
                        ElementBuffer buffer = sharedFlowBuffer.buffer;
                        // A TableSet exposes its element table directly, so the loop reads the
                        // elements and metadata arrays in groups of eight slots instead of
                        // iterating. Each group has one metadata long.
                        if (set instanceof TableSet) {
                            ElementBuffer elementBuffer = ((TableSet) set).table;
                            Object[] objArr = elementBuffer.elements;
                            long[] jArr = elementBuffer.metadata;
                            // The metadata length minus two is the index of the last group that is
                            // read. An array of one or zero longs gives a negative value, and then
                            // nothing is read.
                            int lastIndex = jArr.length - 2;
                            if (lastIndex >= 0) {
                                int i3 = 0;
                                while (true) {
                                    long j = jArr[i3];
                                    // A group whose long fails this mask test is skipped whole,
                                    // without looking at its eight bytes.
                                    if ((~j << 7 & j & 0x8080808080808080L) != -9187201950435737472L) {
                                        // Every group has eight slots except the last, which has
                                        // seven. With lastIndex 3, i3 from 0 to 2 makes i3 -
                                        // lastIndex negative, its complement non-negative and the
                                        // shift 0, giving 8. At i3 = 3 the complement is -1 and
                                        // the shift is 1, giving 7.
                                        int i4 = 8 - ((~(i3 - lastIndex)) >>> 31);
                                        for (int i5 = 0; i5 < i4; i5++) {
                                            // Each pass tests the lowest byte of the long, then
                                            // shifts the next slot's byte down. Only slots whose
                                            // byte is below 128 are read.
                                            if ((j & 0xffL) < 128L) {
                                                // The slot index is the group times eight plus the
                                                // position, so group 2, position 5 reads element 21.
                                                Object obj4 = objArr[(i3 << 3) + i5];
                                                // An element that is an EventFilter is copied only
                                                // if it accepts 1; any other element is always
                                                // copied.
                                                if (!(obj4 instanceof EventFilter) || ((EventFilter) obj4).accepts(1)) {
                                                    buffer.add(obj4);
                                                }
                                            }
                                            j >>= 8;
                                        }
                                        // A group shorter than eight is the last group, so the
                                        // scan ends there.
                                        if (i4 != 8) {
                                            break;
                                        }
                                    }
                                    if (i3 == lastIndex) {
                                        break;
                                    }
                                    i3++;
                                }
                            }
                        } else {
                            // Any other Set is iterated with the same filter rule as the table
                            // scan.
                            for (Object obj5 : set) {
                                if ((obj5 instanceof EventFilter) && !((EventFilter) obj5).accepts(1)) {
                                    continue;
                                }
                                buffer.add(obj5);
                            }
                        }
                        // The continuation is taken inside the lock, so one copy pairs with one
                        // continuation; null means nothing was waiting.
                        pendingContinuation = sharedFlowBuffer.takeContinuation();
                    }
                }
                if (pendingContinuation != null) {
                    ((CancellableContinuationImpl) pendingContinuation).resumeWith(Unit.INSTANCE);
                }
                return Unit.INSTANCE;
            /**
             * Emits the whole set once, as soon as any element passes the filter with 4, and then
             * returns. If no element passes, or the set is empty, nothing is emitted. The TableSet
             * branch always returns inside itself, so the iterable loop below only sees other
             * sets.
             */
            case 8:
                EventEmitter eventEmitter = (SharedEventEmitter) this.captured;
                Set set2 = (Set) obj;
                PlayerEvent playerEvent2 = (PlayerEvent) obj2;
                if (set2 instanceof TableSet) {
                    ElementBuffer elementBuffer2 = ((TableSet) set2).table;
                    Object[] objArr2 = elementBuffer2.elements;
                    long[] jArr2 = elementBuffer2.metadata;
                    int i6 = jArr2.length - 2;
                    if (i6 >= 0) {
                        int i7 = 0;
                        while (true) {
                            long j2 = jArr2[i7];
                            // Uses the same group scan as kind 7, but it stops at the first
                            // qualifying element instead of visiting them all.
                            if ((~j2 << 7 & j2 & 0x8080808080808080L) != -9187201950435737472L) {
                                int i8 = 8 - ((~(i7 - i6)) >>> 31);
                                for (int i9 = 0; i9 < i8; i9++) {
                                    if ((j2 & 0xffL) < 128L) {
                                        Object obj6 = objArr2[(i7 << 3) + i9];
                                        if (!(obj6 instanceof EventFilter) || ((EventFilter) obj6).accepts(4)) {
                                            eventEmitter.emit(set2);
                                            return Unit.INSTANCE;
                                        }
                                    }
                                    j2 >>= 8;
                                }
                                if (i8 != 8) {
                                    return Unit.INSTANCE;
                                }
                            }
                            if (i7 == i6) {
                                return Unit.INSTANCE;
                            }
                            i7++;
                        }
                    } else {
                        return Unit.INSTANCE;
                    }
                }
                Iterable iterable = (Iterable) set2;
                /**
                 * A Collection that reports itself empty is not iterated at all.
                 */
                if (!(iterable instanceof Collection) || !((Collection) iterable).isEmpty()) {
                    for (Object obj7 : iterable) {
                        if (!(obj7 instanceof EventFilter) || ((EventFilter) obj7).accepts(4)) {
                            eventEmitter.emit(set2);
                            return Unit.INSTANCE;
                        }
                    }
                }
                return Unit.INSTANCE;
            /**
             * Finds the first index at or after the start where any captured char occurs. The
             * result pair is that index and a delimiter length of 1; null means no delimiter
             * remains.
             */
            case 17:
                char[] cArr = (char[]) this.captured;
                CharSequence sequence = (CharSequence) obj;
                int iIntValue6 = ((Integer) obj2).intValue();
                NullChecks.checkParameter("$this$DelimitedRangesSequence", sequence);
                int iIndexOfAny = kotlin.text.t_2.U0(sequence, cArr, iIntValue6, false);
                if (iIndexOfAny >= 0) {
                    return new KeyValuePair(Integer.valueOf(iIndexOfAny), 1);
                }
                return null;
            /**
             * Returns the offered Long unchanged when the check on the captured selection state
             * and that value succeeds, and null otherwise.
             */
            case 20:
                androidx.compose.foundation.text.selection.x0_2 selectionState = (androidx.compose.foundation.text.selection.x0_2) this.captured;
                SaverScope saverScope = (SaverScope) obj;
                Long longValue = (Long) obj2;
                return androidx.compose.foundation.text.selection.y0_2.a(selectionState, longValue.longValue()) ? longValue : null;
            /**
             * The composer's integer is unboxed but not passed on; updateChangedFlags(1) supplies
             * the flags given to show.
             */
            case 21:
                androidx.compose.foundation.text.selection.q1_2 selection = (androidx.compose.foundation.text.selection.q1_2) this.captured;
                Composer composer6 = (Composer) obj;
                ((Integer) obj2).intValue();
                SelectionContent.show(selection, composer6, androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(1));
                return Unit.INSTANCE;
            /**
             * Reads the label between the start and end of a replaceable group with a fixed key,
             * so the composer records a group here on every call.
             */
            case 28:
                ContextMenuAction contextMenuAction = (ContextMenuAction) this.captured;
                Composer remember = (Composer) obj;
                ((Integer) obj2).intValue();
                remember.startReplaceableGroup(666084174);
                String str7 = contextMenuAction.label;
                remember.endReplaceableGroup();
                return str7;
                /**
                 * Builds the classification menu from the captured classification and the
                 * composer.
                 */
                TextClassification classification = (TextClassification) this.captured;
                Composer remember2 = (Composer) obj;
                ((Integer) obj2).intValue();
                return ClassificationMenu.build(classification, remember2);

    /**
     * Sets kind to 5 so invoke takes the composable-invoker branch. The obj argument is kept as
     * the captured value that this branch passes to the invoker.
     */
    public CompositeLambda(ComposeDelegate composeDelegate, Object obj) {
        this.kind = 5;
        this.captured = obj;
    }
            /**
             * Fold step over the emitting context. The accumulator counts elements that match the
             * collector's context, and a non-job mismatch sets it to Integer.MIN_VALUE. Jobs are
             * compared by ancestry rather than identity, because the emitting job may sit under
             * ScopedChild layers above the collector's job.
             */
            case 1:
                ContextHolder contextHolder = (ContextHolder) this.captured;
                int iIntValue = ((Integer) obj).intValue();
                CoroutineContext.Element element = (CoroutineContext.Element) obj2;
                CoroutineContext.Key key = element.getKey();
                CoroutineContext.Element collectorElement = contextHolder.context.get(key);
                if (key == JobKey.INSTANCE) {
                    Job collectorJob = (Job) collectorElement;
                    Job emissionJob = (Job) element;
                    Job emissionParent = null;
                    // Walk up from the emitting job until the collector's job or a non-scoped job is reached
                    while (emissionJob != null) {
                        if (emissionJob == collectorJob || !(emissionJob instanceof ScopedChild)) {
                            emissionParent = emissionJob;
                            break;
                        }
                        // The parent of a ScopedChild comes from the registry. A missing entry
                        // ends the walk with emissionParent still null.
                        JobNode jobNode = (JobNode) ActiveJob.registry.get((ScopedChild) emissionJob);
                        if (jobNode != null) {
                            emissionJob = jobNode.getParent();
                            continue;
                        }
                        emissionJob = null;
                    }
                    // Throws when the walk ended at a different job or ran out. If both values are
                    // null, the check passes.
                    if (emissionParent != collectorJob) {
                        throw new IllegalStateException(("Flow invariant is violated:\n\t\tEmission from another coroutine is detected.\n\t\tChild of " + emissionParent + ", expected child of " + collectorJob + ".\n\t\tFlowCollector is not thread-safe and concurrent emissions are prohibited.\n\t\tTo mitigate this restriction please use 'channelFlow' builder instead of 'flow'").toString());
                    }
                    // A null collector job leaves the count unchanged, while a match with a
                    // non-null job adds one.
                    if (collectorJob != null) {
                        iIntValue++;
                    }
                } else if (element != collectorElement) {
                    // An element of the emitting context that differs from the collector's element
                    // under the same key, including a key the collector lacks, marks the contexts
                    // as unequal.
                    iIntValue = Integer.MIN_VALUE;
                } else {
                    iIntValue++;
                }
                return Integer.valueOf(iIntValue);
            /**
             * Finds the earliest position at or after the start where any captured delimiter
             * string occurs. At a single position, the first delimiter in list order wins. For
             * example, the list ["ab", "a"] on "xab" from 0 finds nothing at 0 and "ab" at 1,
             * giving (1, 2).
             */
            case 18:
                List list = (List) this.captured;
                CharSequence sequence2 = (CharSequence) obj;
                int iIntValue7 = ((Integer) obj2).intValue();
                NullChecks.checkParameter("$this$DelimitedRangesSequence", sequence2);
                KeyValuePair match;
                search:
                {
                    // A single delimiter uses the plain index-of search instead of the
                    // per-position scan.
                    if (list.size() == 1) {
                        String strSingle = (String) kotlin.collections.r_2.q0(list);
                        int iIndexOf = kotlin.text.t_2.T0(sequence2, strSingle, iIntValue7, false, 4);
                        match = iIndexOf >= 0 ? new KeyValuePair(Integer.valueOf(iIndexOf), strSingle) : null;
                    } else {
                        // A negative start is clamped to 0.
                        int index = iIntValue7 >= 0 ? iIntValue7 : 0;
                        IndexProgression range = new IndexRange(index, sequence2.length(), 1);
                        int i11 = range.step;
                        int i12 = range.last;
                        // A String receiver uses one region-matching helper and any other
                        // CharSequence uses another. Both walk the same index range and try the
                        // list in the same order.
                        if (sequence2 instanceof String) {
                            // The range is empty when the start lies past its last value in the
                            // step's direction, and then no index is tried.
                            if ((i11 > 0 && index <= i12) || (i11 < 0 && i12 <= index)) {
                                while (true) {
                                    Iterator it = list.iterator();
                                    Object candidate;
                                    String str2;
                                    String str3;
                                    do {
                                        if (!it.hasNext()) {
                                            candidate = null;
                                            break;
                                        }
                                        candidate = it.next();
                                        str2 = (String) candidate;
                                        str3 = (String) sequence2;
                                    } while (!kotlin.text.a0_2.A0(0, index, str2.length(), str2, str3, false));
                                    String str4 = (String) candidate;
                                    if (str4 != null) {
                                        match = new KeyValuePair(Integer.valueOf(index), str4);
                                        break search;
                                    }
                                    // Stops after testing the range's last index; otherwise the
                                    // index advances by the step.
                                    if (index == i12) {
                                        break;
                                    }
                                    index += i11;
                                }
                                match = null;
                            } else {
                                match = null;
                            }
                        } else if ((i11 > 0 && index <= i12) || (i11 < 0 && i12 <= index)) {
                            while (true) {
                                Iterator it2 = list.iterator();
                                Object candidate2;
                                String str5;
                                do {
                                    if (!it2.hasNext()) {
                                        candidate2 = null;
                                        break;
                                    }
                                    candidate2 = it2.next();
                                    str5 = (String) candidate2;
                                } while (!kotlin.text.t_2.b1(str5, 0, sequence2, index, str5.length(), false));
                                String str6 = (String) candidate2;
                                if (str6 != null) {
                                    match = new KeyValuePair(Integer.valueOf(index), str6);
                                    break search;
                                }
                                if (index == i12) {
                                    break;
                                }
                                index += i11;
                            }
                            match = null;
                        } else {
                            match = null;
                        }
                    }
                }
                /**
                 * Converts the pair from (index, delimiter) to (index, delimiter length), the same
                 * shape that kind 17 returns.
                 */
                if (match != null) {
                    return new KeyValuePair(match.first, Integer.valueOf(((String) match.second).length()));
                }
                return null;

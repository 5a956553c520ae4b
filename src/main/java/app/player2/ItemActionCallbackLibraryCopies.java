/*
 * Library code that stood in ItemActionCallback, moved here verbatim (NOTES item 14): the kinds that R8 merged in
 * from libraries, which no project file constructs (kind 23 is built only by app/nav/SwitchLambdaLibraryCopies, a
 * copy of library code). In the build the libraries run their own classes. Kept out of the build
 * (build/excluded.txt) as a copy:
 * - kind 8: kotlinx.coroutines/Ktor job link (a failure completes both the completion and the job)
 * - kinds 9, 10: Kotlin stdlib AbstractCollection/AbstractMap toString element lambdas
 * - kinds 11, 12: Kotlin stdlib regex match group and splitToSequence substring lambdas
 * - kinds 14, 15: Ktor I/O channel and socket close-on-completion handlers
 * - kinds 16, 17: Compose foundation text (selection handle semantics, text field scroller delta)
 * - kind 22: Ktor server embeddedServer's configure block (adds the connectors to the engine configuration)
 * - kind 23: Ktor server engine shutdown-hook removal
 * - kind 24: Compose runtime SnapshotStateObserver read recording
 * - kind 20: kotlinx.serialization PolymorphicSerializer descriptor (built only by app/tv/layout/TaskDispatcherLibraryCopies)
 * - kind 21: Compose runtime-saveable SaveableStateHolder registry filter (canBeSaved of the parent registry)
 * with the imports that only they use.
 */
package app.player2;

import app.binding.ContentRegistry;
import app.binding.ViewBinder;
import app.collection.ObjectIntMap;
import app.compose.runtime.FloatState;
import app.hooks.ShutdownSignal;
import app.media.util.ShutdownHookThread;
import app.media.util.TypedContent;
import app.network.NetworkChannel;
import app.player.events.ObservedScope;
import app.player.events.StateObserver;
import app.queue.QueueHandle;
import kotlin.ranges.IntRange;
import app.semantics.PropertyReceiver;
import app.tasks2.HandleType;
import app.tasks2.ScrollerPosition;
import java.util.Map;
import app.saveable.EntryFilter;
import app.saveable.KeyedEntry;
import app.serial.PolymorphicTypeSerializer;
import app.serial.builtins.TextSerializer;
import app.serial.descriptors.Descriptor;
import app.serial.descriptors.DescriptorBuilder;
import app.serial.descriptors.DescriptorKind;
import app.serial.factory.Descriptors;
import java.util.List;

final class ItemActionCallbackLibraryCopies {
    static Object invoke(int kind, Object obj, Object target) {
        switch (kind) {
                case 8:
                    Throwable th = (Throwable) obj;
                    ViewBinder viewBinder = (ViewBinder) this.target;
                    // A null throwable means normal completion, and nothing is propagated. A
                    // failure is passed to completion first, then to job.
                    if (th != null) {
                        viewBinder.completion.completeExceptionally(th);
                    }
                    if (th != null) {
                        viewBinder.job.completeExceptionally(th);
                    }
                    return Unit.INSTANCE;
                case 9:
                    Object collection = (kotlin.collections.a_2) this.target;
                    // A collection that contains itself prints a placeholder instead of recursing
                    // without end.
                    return obj == collection ? "(this Collection)" : String.valueOf(obj);
                case 10:
                    Map.Entry entry = (Map.Entry) obj;
                    Object thisMap = (kotlin.collections.f_2) this.target;
                    Intrinsics.checkNotNullParameter(entry, "it");
                    StringBuilder sb = new StringBuilder();
                    Object key = entry.getKey();
                    // A map entry whose key or value is the map itself prints a placeholder
                    // instead of recursing.
                    if (key == thisMap) {
                        key = "(this Map)";
                    }
                    sb.append(key);
                    sb.append('=');
                    Object value = entry.getValue();
                    if (value == thisMap) {
                        value = "(this Map)";
                    }
                    sb.append(value);
                    return sb.toString();
                case 11:
                    Integer num = (Integer) obj;
                    kotlin.text.o_2 matcher = (kotlin.text.o_2) this.target;
                    return matcher.h(num.intValue());
                case 12:
                    IntRange range = (IntRange) obj;
                    CharSequence charSequence = (CharSequence) this.target;
                    Intrinsics.checkNotNullParameter(range, "it");
                    return kotlin.text.t_2.m1(charSequence, range);
                case 14:
                    QueueHandle queueHandle = (QueueHandle) this.target;
                    Throwable closeCause = (Throwable) obj;
                    // The cause is ignored; the queue handle is closed in every case.
                    queueHandle.close();
                    return Unit.INSTANCE;
                case 15:
                    Closeable closeable = (NetworkChannel) this.target;
                    Throwable channelCause = (Throwable) obj;
                    // close may throw IOException, which is rethrown unchanged by the outer catch.
                    closeable.close();
                    return Unit.INSTANCE;
                case 16:
                    PropertyReceiver receiver = (PropertyReceiver) obj;
                    androidx.compose.foundation.text.selection.p_2 selectionHandle = (androidx.compose.foundation.text.selection.p_2) this.target;
                    receiver.set(androidx.compose.foundation.text.selection.s0_2.c, new androidx.compose.foundation.text.selection.r0_2(HandleType.Cursor, selectionHandle.a(), androidx.compose.foundation.text.selection.q0_2.Middle, true));
                    return Unit.INSTANCE;
                case 17:
                    float delta = ((Float) obj).floatValue();
                    ScrollerPosition scrollerPosition = (ScrollerPosition) this.target;
                    FloatState offset = scrollerPosition.offset;
                    float newOffset = offset.getValue() + delta;
                    FloatState maximum = scrollerPosition.maximum;
                    // Clamp the scroll delta so the offset stays within [0, maximum].
                    if (newOffset > maximum.getValue()) {
                        delta = maximum.getValue() - offset.getValue();
                    } else if (newOffset < 0.0f) {
                        delta = -offset.getValue();
                    }
                    offset.setValue(offset.getValue() + delta);
                    return Float.valueOf(delta);
                case 22:
                    TypedContent[] typedContentArr = (TypedContent[]) this.target;
                    ContentRegistry registry = (ContentRegistry) obj;
                    Intrinsics.checkNotNullParameter(registry, "<this>");
                    kotlin.collections.CollectionsKt.addAll(registry.contents, typedContentArr);
                    return Unit.INSTANCE;
                case 23:
                    ShutdownHookThread hook = (ShutdownHookThread) this.target;
                    Intrinsics.checkNotNullParameter((ShutdownSignal) obj, "it");
                    // The hook is removed when the shutdown signal arrives.
                    try {
                        Runtime.getRuntime().removeShutdownHook(hook);
                    } catch (IllegalStateException unused) {
                        // JVM is already shutting down; the hook can no longer be removed.
                    }
                    return Unit.INSTANCE;
                case 24:
                    StateObserver observer = (StateObserver) this.target;
                    // requireNotNull fails unless a scope is being observed, so this may only run
                    // during an active observation.
                    synchronized (observer.lock) {
                        ObservedScope observedScope = observer.activeScope;
                        Intrinsics.checkNotNull(observedScope);
                        Object currentScope = observedScope.currentScope;
                        Intrinsics.checkNotNull(currentScope);
                        int token = observedScope.currentToken;
                        ObjectIntMap reads = observedScope.currentScopeReads;
                        // The per-scope read map is created on the first read and registered in
                        // scopeToValues. Later reads in the same scope reuse it.
                        if (reads == null) {
                            reads = new ObjectIntMap();
                            observedScope.currentScopeReads = reads;
                            observedScope.scopeToValues.put(currentScope, reads);
                        }
                        observedScope.recordRead(obj, token, currentScope, reads);
                    }
                    return Unit.INSTANCE;
                        case 20:
                    DescriptorBuilder builder = (DescriptorBuilder) obj;
                    PolymorphicTypeSerializer serializer = (PolymorphicTypeSerializer) this.target;
                    Intrinsics.checkNotNullParameter(builder, "$this$buildSerialDescriptor");
                    DescriptorBuilder.addElement(builder, "type", TextSerializer.descriptor);
                    DescriptorBuilder.addElement(builder, "value", Descriptors.build("kotlinx.serialization.Polymorphic<" + serializer.baseClass.getSimpleName() + ">", DescriptorKind.CONTEXTUAL, new Descriptor[0]));
                    List annotations = serializer.annotations;
                    Intrinsics.checkNotNullParameter(annotations, "<set-?>");
                    builder.annotations = annotations;
                    return Unit.INSTANCE;
                case 21:
                    KeyedEntry keyedEntry = (KeyedEntry) this.target;
                    EntryFilter filter = keyedEntry.filter;
                    // With no filter, every value is accepted.
                    return filter != null ? filter.accepts(obj) : z;
        }
        return null;
    }
}

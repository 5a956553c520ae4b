/*
 * Library code that stood among the cases of TaskDispatcher.invoke, moved here whole (NOTES item 14). None of
 * it is the app's own: no project file constructs TaskDispatcher with these kinds (the project callers use
 * kinds 0, 4, 9, 10, 11 and 24; kind 23 only a kept-out copy), and in the build the library runs its own
 * classes. Kept out of the build (build/excluded.txt) as a copy:
 * - kind 12: kotlinx.serialization (PolymorphicSerializer's lazy descriptor)
 * - kind 13: kotlin-reflect (the first element of a lazily computed list)
 * - kinds 21, 23: OkHttp's web socket (closing the streams quietly, cancelling the call)
 * - kind 26: Coil's memory cache (its size as a share of the memory class, strong and weak caches)
 */
package app.tv.layout;

import app.player2.ItemActionCallback;
import cache.BitmapMemoryCache;
import cache.ByteArrayPool;
import cache.ImageCacheWrapper;
import serial.SerializerHolder;
import ui.ComposeModifierKt;
import websocket.WebSocketConnection;
import websocket.WebSocketSession;
import app.player.events.EventListenerEntry;
import app.player.events.EventQueue;
import app.table.MutableVectorList;
import java.io.Closeable;
import net.UrlPathBuilder;
import runtime.DetailsState;
import sets.BrowseContinuation;
import core.KeyValuePair;

            case 12:
                SerializerHolder serializerHolder = (SerializerHolder) this.target;
                return new on.b_2(ComposeModifierKt.buildDescriptor("kotlinx.serialization.Polymorphic", on.c_2.b, new on.g_2[0], new ItemActionCallback(20, serializerHolder)), serializerHolder.baseClass);
            case 13:
                return ((kotlin.reflect.r_2) ((ArrayList) this.target).get(0)).b();
            case 21:
                UrlPathBuilder.closeQuietly((WebSocketSession) this.target);
                return Unit.INSTANCE;
            case 23:
                p_2 call = ((WebSocketConnection) this.target).call;
                Intrinsics.checkNotNull(call);
                call.cancel();
                return Unit.INSTANCE;
            case 26:
                Context appContext = (Context) ((androidx.appcompat.widget.e4_2) this.target).z;
                // The share of the memory class given to the bitmap cache is 0.2, or 0.15 on
                // low-RAM devices. An exception while checking this keeps the 0.2 default.
                double d = 0.2d;
                try {
                    Object systemService = appContext.getSystemService(ActivityManager.class);
                    Intrinsics.checkNotNull(systemService);
                    if (((ActivityManager) systemService).isLowRamDevice()) {
                        d = 0.15d;
                    }
                } catch (Exception ignored) {
                }
                // d can only be 0.2 or 0.15 here, so the range check always passes.
                if (!(0.0d <= d) || !(d <= 1.0d)) {
                    throw new IllegalArgumentException("percent must be in the range [0.0, 1.0].");
                }
                ByteArrayPool byteArrayPool = new ByteArrayPool(0, (byte) 0);
                // 256 is kept when the memory class cannot be read. The large memory class is used
                // only when the application-flags bit tested below is set.
                int memoryClass = 256;
                try {
                    Object systemService2 = appContext.getSystemService(ActivityManager.class);
                    Intrinsics.checkNotNull(systemService2);
                    ActivityManager activityManager2 = (ActivityManager) systemService2;
                    if ((appContext.getApplicationInfo().flags & 1048576) != 0) {
                        memoryClass = activityManager2.getLargeMemoryClass();
                    } else {
                        memoryClass = activityManager2.getMemoryClass();
                    }
                } catch (Exception ignored) {
                }
                // Cache size in bytes is memoryClass MB times d. With the 256 default: 256 *
                // 1048576 * 0.2 = 53687091.2, truncated to 53687091, or 40265318 at 0.15. The
                // product is formed in long, so it cannot overflow int.
                return new ImageCacheWrapper(new BitmapMemoryCache((long) (((double) (((long) memoryClass) * 1048576)) * d), byteArrayPool), byteArrayPool);

            // Moved later (session 6): kind 22, OkHttp (closing a response body quietly); kind 24, Compose runtime
            // (SnapshotStateObserver sending its pending change notifications; only CompositeLambda's library case 24
            // builds it); kind 25, the standard library (mapOf of one pair).
            case 22:
                UrlPathBuilder.closeQuietly((Closeable) ((DetailsState) this.target).resource);
                return Unit.INSTANCE;
            case 24:
                EventQueue eventQueue = (EventQueue) this.target;
                // The dispatching flag, set under the lock, keeps a nested call from walking the
                // list again. The outer loop runs another pass as long as retryPending reports
                // more work. Listener actions run while the lock is held.
                do {
                    synchronized (eventQueue.lock) {
                        if (!eventQueue.dispatching) {
                            eventQueue.dispatching = true;
                            try {
                                MutableVectorList mutableVectorList = eventQueue.list;
                                Object[] entries = mutableVectorList.content;
                                int entryCount = mutableVectorList.size;
                                for (int entryIndex = 0; entryIndex < entryCount; entryIndex++) {
                                    EventListenerEntry eventListenerEntry = (EventListenerEntry) entries[entryIndex];
                                    BrowseContinuation browseContinuation = eventListenerEntry.set;
                                    uj.l_2 action = eventListenerEntry.action;
                                    Object[] keys = browseContinuation.keys;
                                    long[] metadata = browseContinuation.metadata;
                                    int lastGroup = metadata.length - 2;
                                    // Walk the metadata in groups of eight slots and visit every occupied slot.
                                    if (lastGroup >= 0) {
                                        int group = 0;
                                        while (true) {
                                            long slots = metadata[group];
                                            // A group whose test equals the mask has no occupied
                                            // slot and is skipped whole.
                                            if ((((~slots) << 7) & slots & (-9187201950435737472L)) != -9187201950435737472L) {
                                                // Every group scans 8 slots except the last, which
                                                // scans 7: when group equals lastGroup the shift
                                                // yields 1, giving 8 - 1.
                                                int slotsInGroup = 8 - ((~(group - lastGroup)) >>> 31);
                                                for (int slot = 0; slot < slotsInGroup; slot++) {
                                                    // A low byte under 128 marks an occupied slot. The
                                                    // key index is group * 8 + slot, so group 2, slot 3
                                                    // reads keys[19].
                                                    if ((slots & 255) < 128) {
                                                        action.invoke(keys[(group << 3) + slot]);
                                                    }
                                                    slots >>= 8;
                                                }
                                                // A short group can only be the last one, so the
                                                // walk ends there.
                                                if (slotsInGroup != 8) {
                                                    break;
                                                }
                                            }
                                            if (group != lastGroup) {
                                                group++;
                                            } else {
                                                break;
                                            }
                                        }
                                    }
                                    // Each set is cleared after all of its keys have been passed
                                    // to its action.
                                    browseContinuation.clear();
                                }
                            } finally {
                                eventQueue.dispatching = false;
                            }
                        }
                    }
                } while (eventQueue.retryPending());
                return Unit.INSTANCE;
            case 25:
                return kotlin.collections.d0_2.m((KeyValuePair) this.target);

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

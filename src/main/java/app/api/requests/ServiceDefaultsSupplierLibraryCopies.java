package app.api.requests;

import android.os.Handler;
import android.os.Looper;
import app.core.ConfigProvider;
import app.core.PriorityProvider;
import graphics.Outline2;
import graphics.SolidFill;
import holders.LongHolder;
import runtime.StaticLocal;
import state.EntryLocals;
import state.KeyedEntry;
import app.tasks2.ThreadUtils;
import app.util.AppUtils;
import java.util.LinkedHashMap;
import java.util.ServiceLoader;
import sequences.SequenceUtil;
import org.jellyfin.sdk.model.api.request.OnPlaybackStartRequest;
import org.jellyfin.sdk.model.api.request.OnPlaybackStoppedRequest;
import org.jellyfin.sdk.model.api.request.OpenLiveStreamRequest;
import org.jellyfin.sdk.model.api.request.PlayRequest;
import org.jellyfin.sdk.model.api.request.PostCapabilitiesRequest;
import org.jellyfin.sdk.model.api.request.RefreshItemRequest;

/**
 * Library code moved out of ServiceDefaultsSupplier, verbatim: its cases 0 to 11 are the lazy child
 * serializers of the Jellyfin SDK's request models (OnPlaybackStartRequest, OnPlaybackStoppedRequest,
 * OpenLiveStreamRequest, PlayRequest, PostCapabilitiesRequest, RefreshItemRequest), cases 12 to 17
 * and 25 to 28 Compose defaults (a solid fill, thread-local and entry holders, counters, the
 * ServiceLoader lookups of Compose's providers, the LocalLifecycleOwner default, the main-thread
 * handler). No project file builds these kinds; in the build the libraries run their own classes.
 * Kept out of the build.
 */
final class ServiceDefaultsSupplierLibraryCopies {
    static Object invoke(int index) {
        switch (index) {
            case 0:
                return OnPlaybackStartRequest.b();
            case 1:
                return OnPlaybackStartRequest.a();
            case 2:
                return OnPlaybackStoppedRequest.a();
            case 3:
                return OpenLiveStreamRequest.b();
            case 4:
                return OpenLiveStreamRequest.a();
            case 5:
                return PlayRequest.b();
            case 6:
                return PlayRequest.a();
            case 7:
                return PostCapabilitiesRequest.b();
            case 8:
                return PostCapabilitiesRequest.a();
            case 9:
                return RefreshItemRequest.c();
            case 10:
                return RefreshItemRequest.a();
            case 11:
                return RefreshItemRequest.b();
            case 12:
                // The colour int is used as given; it is not shared with anything else shown.
                return new SolidFill(Outline2.toColor(1308617531));
            case 13: {
                // Only touches the field so its holder class gets initialised.
                StaticLocal executorLocal = ThreadUtils.executorLocal;
                return null;
            }
            // Each invoke returns a new holder starting at 0, so callers never share one counter.
            // Index 15 behaves identically.
            case 14:
                return new LongHolder(0L);
            case 15:
                return new LongHolder(0L);
            case 16:
                // Uses PriorityProvider's own class loader, so discovery does not depend on the
                // calling thread's context loader. Every invoke repeats the lookup and creates
                // fresh provider instances, in discovery order. With no registered providers the
                // list is empty.
                return AppUtils.copyOfList(SequenceUtil.toList(SequenceUtil.asSequence(ServiceLoader.load(PriorityProvider.class, PriorityProvider.class.getClassLoader()).iterator())));
            case 17:
                // Same lookup for ConfigProvider, with the same per-call cost and the same empty
                // result when none are registered.
                return AppUtils.copyOfList(SequenceUtil.toList(SequenceUtil.asSequence(ServiceLoader.load(ConfigProvider.class, ConfigProvider.class.getClassLoader()).iterator())));
            case 25:
                // Starts empty on each call. LinkedHashMap keeps keys in insertion order.
                return new KeyedEntry(new LinkedHashMap());
            case 26: {
                // Only touches the field so its holder class gets initialised.
                StaticLocal entryLocal = EntryLocals.entryLocal;
                return null;
            }
            case 27:
                // Index 27 never yields a value: every invoke throws.
                throw new IllegalStateException("CompositionLocal LocalLifecycleOwner not present");
            case 28:
                // Bound to the main looper, so posted work runs on the main thread whichever
                // thread called invoke.
                return new Handler(Looper.getMainLooper());
            default:
                return null;
        }
    }
}

package app.api.requests;

import android.os.Handler;
import android.os.Looper;
import android.util.Base64;

import app.core.ConfigProvider;
import app.core.PriorityProvider;
import kotlin.jvm.functions.Function0;
import graphics.Outline2;
import graphics.SolidFill;
import holders.LongHolder;
import runtime.DynamicLocal;
import runtime.StaticLocal;
import state.EntryLocals;
import state.KeyedEntry;
import app.tasks2.ThreadUtils;
import app.ui.button.SectionLocals;
import app.util.AppUtils;

import java.util.LinkedHashMap;
import java.util.ServiceLoader;

import kotlin.text.Charsets;

import sequences.SequenceUtil;

import org.jellyfin.sdk.model.api.request.OnPlaybackStartRequest;
import org.jellyfin.sdk.model.api.request.OnPlaybackStoppedRequest;
import org.jellyfin.sdk.model.api.request.OpenLiveStreamRequest;
import org.jellyfin.sdk.model.api.request.PlayRequest;
import org.jellyfin.sdk.model.api.request.PostCapabilitiesRequest;
import org.jellyfin.sdk.model.api.request.RefreshItemRequest;

/**
 * Producer mixing the last request classes (0 to 11) with unrelated values: a fill, counters,
 * provider lists, decoded strings, a map entry and a handler. Most branches build a new object on
 * every invoke.
 */
public final class ServiceDefaultsSupplier implements Function0 {
    public final int index;

    public ServiceDefaultsSupplier(int i) {
        this.index = i;
    }

    @Override
    public final Object invoke() {
        switch (this.index) {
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
            // Indices 18 to 24 share one scheme. Base64 flag 2 is NO_WRAP, and invalid input makes
            // decode throw IllegalArgumentException. Each byte is then XORed with 0x5A, so 0x7B
            // becomes 0x21. Applying the same XOR again restores the byte, so a replacement value
            // must be XORed with 0x5A before Base64-encoding it.
            case 18:
                byte[] decode = Base64.decode("aWNvP21iam0/O2M8PjtjOGM7OTxtOzg4bW04bztpaGM=", 2);
                int length = decode.length;
                byte[] bArr = new byte[length];
                for (int i = 0; i < length; i++) {
                    bArr[i] = (byte) (decode[i] ^ 0x5A);
                }
                // Bytes that are not valid UTF-8 become U+FFFD instead of throwing.
                return new String(bArr, Charsets.UTF_8);
            case 19:
                byte[] decode2 = Base64.decode("bG1uOW08O2JjbDhibGlraWxrbmg8OD85bDs7amhjP2k=", 2);
                int length2 = decode2.length;
                byte[] bArr2 = new byte[length2];
                for (int i2 = 0; i2 < length2; i2++) {
                    bArr2[i2] = (byte) (decode2[i2] ^ 0x5A);
                }
                return new String(bArr2, Charsets.UTF_8);
            case 20:
                byte[] decode3 = Base64.decode("KTF3IzItNCkrMzQqPzIyLjk7NjcpOSkqLCAvNCw0PC00IDAwLzk/KCAwPTY2OSI5Miwp", 2);
                int length3 = decode3.length;
                byte[] bArr3 = new byte[length3];
                for (int i3 = 0; i3 < length3; i3++) {
                    bArr3[i3] = (byte) (decode3[i3] ^ 0x5A);
                }
                return new String(bArr3, Charsets.UTF_8);
            case 21:
                byte[] decode4 = Base64.decode("Ej44FGgWChc3YzYrNy9pCTU3AigzbDAWKSsNEQ4pYio=", 2);
                int length4 = decode4.length;
                byte[] bArr4 = new byte[length4];
                for (int i4 = 0; i4 < length4; i4++) {
                    bArr4[i4] = (byte) (decode4[i4] ^ 0x5A);
                }
                return new String(bArr4, Charsets.UTF_8);
            case 22:
                byte[] decode5 = Base64.decode("OGpsPm9iPDk=", 2);
                int length5 = decode5.length;
                byte[] bArr5 = new byte[length5];
                for (int i5 = 0; i5 < length5; i5++) {
                    bArr5[i5] = (byte) (decode5[i5] ^ 0x5A);
                }
                return new String(bArr5, Charsets.UTF_8);
            case 23:
                byte[] decode6 = Base64.decode("amtjb2loPG9jbzxqbm9oOWNvbjtpbD5vam85bz45Pmh0Gy4uFB84KigfDWtvLi4sKg==", 2);
                int length6 = decode6.length;
                byte[] bArr6 = new byte[length6];
                for (int i6 = 0; i6 < length6; i6++) {
                    bArr6[i6] = (byte) (decode6[i6] ^ 0x5A);
                }
                return new String(bArr6, Charsets.UTF_8);
            case 24:
                byte[] decode7 = Base64.decode("KTF3NxAdMW8VLygrLDk7MQIYLxYtYm1ubRY5EWkNNi1tCTViOwkqIm0eKhEJagltHy02", 2);
                int length7 = decode7.length;
                byte[] bArr7 = new byte[length7];
                for (int i7 = 0; i7 < length7; i7++) {
                    bArr7[i7] = (byte) (decode7[i7] ^ 0x5A);
                }
                return new String(bArr7, Charsets.UTF_8);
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
            // Besides 29, every index outside 0..28 lands here and gets FALSE.
            default: {
                // Only touches the field so its holder class gets initialised.
                DynamicLocal compactLocal = SectionLocals.compactLocal;
                return Boolean.FALSE;
            }
        }
    }
}

/*
 * Wraps three unrelated two-argument callbacks in one class, with $r8$classId choosing which one
 * runs: 0 cancels a scan through a ScanService's scanner, 1 renders PlaybackLauncher for an item
 * and media source, and 2 renders a DanmakuAreaOption. Each constructor sets the id and stores its
 * captured values in f$0, f$1 and f$2. invoke casts those fields back to the types that
 * constructor took, so the id and the field contents must always match.
 */
package app.media3;

import java.util.UUID;

import app.media.internal.ComposeFlags;
import androidx.compose.runtime.Composer;
import app.remote.ScanController;
import kotlin.coroutines.Continuation;
import oe.PlaybackLauncher;

import org.jellyfin.sdk.model.api.BaseItemDto;
import org.jellyfin.sdk.model.api.MediaSourceInfo;

import kotlin.jvm.functions.Function2;
import tj.Supplier;
import app.settings5.DanmakuSettingsKt;
import zi.Lazy2;
import kotlin.Unit;

public final /* synthetic */ class DelegatedAction implements Function2 {
    public final /* synthetic */ int $r8$classId;
    public final /* synthetic */ Object f$0;
    public final /* synthetic */ boolean f$2;
    public final /* synthetic */ Object f$1;

    /**
     * Id 2: f$0 is the string and f$1 the Supplier. The trailing int is not stored, as in the id 1
     * constructor.
     */
    public /* synthetic */ DelegatedAction(String str, boolean z, Supplier supplier, int i) {
        this.$r8$classId = 2;
        this.f$0 = str;
        this.f$2 = z;
        this.f$1 = supplier;
    }

    public /* synthetic */ DelegatedAction(ScanService scanService, UUID uuid, boolean z) {
        this.$r8$classId = 0;
        this.f$0 = scanService;
        this.f$1 = uuid;
        this.f$2 = z;
    }

    public /* synthetic */ DelegatedAction(BaseItemDto baseItemDto, MediaSourceInfo mediaSourceInfo, boolean z, int i) {
        this.$r8$classId = 1;
        this.f$0 = baseItemDto;
        this.f$1 = mediaSourceInfo;
        this.f$2 = z;
    }

    @Override // tj.Function2
    public final /* synthetic */ Object invoke(Object obj, Object obj2) {
        // The first argument is a Composer for ids 1 and 2 and is unused for id 0. The second is
        // the Continuation for id 0 and an Integer for the others.
        switch (this.$r8$classId) {
            case 0: {
                Continuation continuation = (Continuation) obj2;
                // The scanner is resolved through its lazy holder on every call, and whatever
                // cancelScanAsync returns is returned unchanged.
                Object value = ((Lazy2) ((ScanService) this.f$0).scanner).getValue();
                return ((ScanController) value).cancelScanAsync((UUID) this.f$1, this.f$2, continuation);
            }
            case 1: {
                Composer composer = (Composer) obj;
                ((Integer) obj2).getClass();
                int flagPlayback = ComposeFlags.flagPlayback(1);
                PlaybackLauncher.launch((BaseItemDto) this.f$0, (MediaSourceInfo) this.f$1, this.f$2, composer, flagPlayback);
                return Unit.INSTANCE;
            }
            // Covers id 2 and any other id.
            default: {
                Composer composer2 = (Composer) obj;
                ((Integer) obj2).getClass();
                int flagPlayback2 = ComposeFlags.flagPlayback(1);
                DanmakuSettingsKt.DanmakuAreaOption((String) this.f$0, this.f$2, (Supplier) this.f$1, composer2, flagPlayback2);
                return Unit.INSTANCE;
            }
        }
    }
}

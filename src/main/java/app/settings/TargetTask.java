/*
 * Zero-argument task that acts on its target according to its kind. Kind 1 logs and runs a
 * settings entry's click handler. Kind 3 resets the subtitle appearance and logs it. Kind 26
 * returns the mpv input's error. Every other kind builds a thread stat reader from the session's
 * lazy value. Any throwable is rethrown unchanged, without being wrapped.
 */
package app.settings;


import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import timber.log.Timber;
import app.media.sync.SubtitleAppearanceStore;
import app.media.sync.DatabaseQuery;
import app.module2.PlayerEngineSwitcher;
import app.module2.MpvInput;
import app.player.mpv.MpvSession;
import app.player.mpv.ThreadStatReader;


import java.util.concurrent.Callable;

public final class TargetTask implements Function0 {
    public final int kind;
    public final Object target;

    public TargetTask(int i, Object obj) {
        this.kind = i;
        this.target = obj;
    }

    @Override
    public final Object invoke() {
        try {
            Unit unit = Unit.INSTANCE;
            boolean z = true;
            int i2 = this.kind;
            Object obj = this.target;
            switch (i2) {
                case 1: {
                    SettingsEntry entry = (SettingsEntry) obj;
                    Timber.Forest.i(kotlin.jvm.internal.Intrinsics.stringPlus("[SettingsGrid] activate entry=", entry.id));
                    entry.onClick.invoke();
                    return unit;
                }
                case 3:
                    ((SubtitleAppearanceStore) obj).updateAppearance("reset", new DatabaseQuery(2));
                    Timber.Forest.i("[SubtitleUI] reset to default from settings screen");
                    return unit;
                case 26: {
                    MpvInput player = ((PlayerEngineSwitcher) obj).mpvInput;
                    // Returns null when the engine switcher has no mpv input.
                    return player != null ? player.getError() : null;
                }
                default: {
                    // Kind 29 (MpvSession.lazyWorker, read by the stats sampler): the thread stat reader on the session's clock ticks.
                    return new ThreadStatReader(((Number) ((MpvSession) obj).lazyHolder.getValue()).longValue());
                }
            }
        } catch (Throwable th) {
            // sneakyThrow always throws, so this throw never completes; it only ends the path for
            // the type checker.
            throw sneakyThrow(th);
        }
    }

    // Rethrows checked exceptions without declaring them.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast to T is unchecked and erased, so the original throwable propagates as is.
        throw (T) thrown;
    }
}

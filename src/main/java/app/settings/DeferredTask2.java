package app.settings;

import kotlin.jvm.functions.Function0;
import kotlin.Unit;
import app.log.Logger2;
import app.log.Loggers;
import app.mapping.TextLayout;
import app.module2.EngineSwitcher;
import app.net.StreamCode;
import app.net.StreamConnection;
import app.segment.store.SegmentStore;
import app.util.Ranges;

/**
 * Deferred zero-argument task; kind selects how `index` is applied to `target`.
 */
public final class DeferredTask2 implements Function0 {
    public final int index;
    public final int kind;
    public final Object target;

    @Override // app.functions.Function0
    public final Object invoke() {
        switch (kind) {
            case 0:
                Object[] objArr = new Object[1];
                SegmentStore store = (SegmentStore) target;
                // cycles the delay through 1..10 seconds
                int sec = (index % 10) + 1;
                store.prefs.edit().putInt("pref_segment_autoskip_delay_sec", Ranges.coerceIn(sec, 1, 10)).apply();
                Logger2 logger = Loggers.NOP;
                objArr[0] = Integer.valueOf(sec);
                logger.info("[Segment][Settings] delay=%d", objArr);
                return Unit.INSTANCE;
            case 1:
                androidx.compose.foundation.text.selection.z_2 selection = (androidx.compose.foundation.text.selection.z_2) target;
                return ((TextLayout) selection.e).content.lookup(this.index);
            case 2:
                StreamConnection connection = (StreamConnection) target;
                // getClass() throws if observer is null, before the removal happens.
                connection.observer.getClass();
                // The removal holds the connection's monitor, so code that locks the connection
                // never sees a removal half done.
                synchronized (connection) {
                    connection.pendingStreams.remove(this.index);
                }
                return Unit.INSTANCE;
            default:
                // True when `index` is not the engine currently selected.
                return Boolean.valueOf(this.index != ((EngineSwitcher) this.target).selected);
        }
    }


    public DeferredTask2(int i, int i2, Object obj) {
        this.kind = i2;
        this.index = i;
        this.target = obj;
    }

    public DeferredTask2(androidx.compose.foundation.text.selection.z_2 selection, int index) {
        this.kind = 1;
        this.target = selection;
        this.index = index;
    }

    public DeferredTask2(StreamConnection connection, int index, StreamCode code) {
        this.kind = 2;
        this.target = connection;
        this.index = index;
    }
}

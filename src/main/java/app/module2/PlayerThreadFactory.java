package app.module2;

import java.util.concurrent.ThreadFactory;
import java.util.concurrent.atomic.AtomicInteger;

/**
 * The thread factory of the player's background executors, by kind: 1 the engine switcher's probe thread
 * (EngineSwitcher), 2 the stream proxy's workers (StreamProxy). Threads are named after their pool and
 * numbered. Written from those callers.
 */
public final class PlayerThreadFactory implements ThreadFactory {
    public final int kind;
    private final AtomicInteger created = new AtomicInteger();

    public PlayerThreadFactory(int kind) {
        this.kind = kind;
    }

    @Override
    public Thread newThread(Runnable runnable) {
        String pool = kind == 1 ? "EngineProbe" : "StreamProxy";
        return new Thread(runnable, pool + "-" + created.incrementAndGet());
    }
}

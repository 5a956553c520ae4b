/*
 * Pairs a thread name with a tick count, using value equality. Note that the constructor takes
 * ticks before name.
 */
package app.player.mpv;

import kotlin.jvm.internal.Intrinsics;


public final class ThreadTicks {
    public final String name;
    public final long ticks;

    public ThreadTicks(long ticks, String name) {
        this.name = name;
        this.ticks = ticks;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof ThreadTicks)) {
            return false;
        }
        ThreadTicks threadTicks = (ThreadTicks) obj;
        return Intrinsics.areEqual(this.name, threadTicks.name) && this.ticks == threadTicks.ticks;
    }

    @Override
    public final int hashCode() {
        // name is hashed directly, so a null name throws here, though equals would accept it.
        return Long.hashCode(this.ticks) + (this.name.hashCode() * 31);
    }

    @Override
    public final String toString() {
        return "ThreadTicks(name=" + this.name + ", ticks=" + this.ticks + ")";
    }
}

/*
 * Function object whose d() returns SystemClock.elapsedRealtime() boxed as a Long. INSTANCE passes
 * the owner class and the method's name and signature to the i_2 base.
 */
package app.segment;

import android.os.SystemClock;

import uj.i_2;

public final class ElapsedRealtimeClock extends i_2 implements tj.a_2 {
    public static final ElapsedRealtimeClock INSTANCE = new ElapsedRealtimeClock(0, SystemClock.class, "elapsedRealtime", "elapsedRealtime()J", 0);

    @Override
    public final Object d() {
        return java.lang.Long.valueOf(SystemClock.elapsedRealtime());
    }

    public ElapsedRealtimeClock(int i, Class cls, String str, String str2, int i2) {
        super(i, cls, str, str2, i2);
    }
}

/*
 * Runnable that calls invalidateOptionsMenu on its activity for kind 0, and passes the activity to
 * p_2.n for any other kind.
 */
package androidx.activity;

public final class c_2 implements Runnable {
    public final int i;
    public final p_2 z;

    public c_2(p_2 activity, int kind) {
        this.i = kind;
        this.z = activity;
    }

    @Override
    public void run() {
        switch (i) {
            case 0 -> {
                z.invalidateOptionsMenu();
            }
            default -> {
                p_2.n(z);
            }
        }

    }
}

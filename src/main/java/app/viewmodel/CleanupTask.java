/*
 * Runs one of several deferred cleanup actions chosen by kind, using three stored objects whose
 * types depend on kind. Kind 0 writes a snapshot back into a map. Kinds 1 and 2 pass the second
 * object to f on an owner's b(), then call a() on a further object. Any other kind removes a key
 * from two structures.
 */
package app.viewmodel;

import androidx.compose.ui.platform.u3_2;
import androidx.lifecycle.a0_2;
import androidx.lifecycle.q_2;
import androidx.lifecycle.y_2;

import app.media.internal.z0_2;

import java.util.Map;

import app.annotations4.w_2;

import u.t_2;

import uj.d0_2;

public final class CleanupTask implements z0_2 {
    public final int kind;
    public final Object first;
    public final Object second;
    public final Object third;

    public CleanupTask(Object obj, Object obj2, Object obj3, int i) {
        this.kind = i;
        this.first = obj;
        this.second = obj2;
        this.third = obj3;
    }

    @Override
    public final void a() {
        // The locals are renamed: obj2 is first, obj3 is second and obj is third.
        int i = this.kind;
        Object obj = this.third;
        Object obj2 = this.first;
        Object obj3 = this.second;
        switch (i) {
            case 0:
                MapHolder mapHolder = (MapHolder) obj2;
                // This is a reference comparison: nothing happens unless table.k(second) returns
                // this very Snapshot instance.
                if (mapHolder.table.k(obj3) == ((Snapshot) obj)) {
                    Map map = mapHolder.map;
                    Snapshot snapshot = (Snapshot) obj;
                    Map map2 = snapshot.toMap();
                    // An empty result removes the key rather than storing an empty map.
                    if (map2.isEmpty()) {
                        map.remove(obj3);
                        return;
                    } else {
                        map.put(obj3, map2);
                        return;
                    }
                }
                return;
            case 1:
                y_2 owner = (y_2) obj2;
                owner.b().f((n5.b_2) obj3);
                n5.f_2 pending = (n5.f_2) ((d0_2) obj).i;
                if (pending != null) {
                    pending.a();
                    return;
                }
                return;
            case 2:
                y_2 owner2 = (y_2) obj2;
                // Unlike kind 1, a null owner or a null b() is tolerated here.
                if (owner2 != null) {
                    a0_2 b = owner2.b();
                    if (b != null) {
                        b.f((u3_2) obj3);
                    }
                }
                n5.a_2 target = (n5.a_2) obj;
                // Throws NullPointerException if third is null, after the removal above but before
                // A is set.
                target.getClass();
                target.A = q_2.ON_DESTROY.a();
                target.a();
                return;
            default:
                ((w_2) obj2).remove(obj3);
                ((t_2) obj).d.k(obj3);
                return;
        }
    }
}

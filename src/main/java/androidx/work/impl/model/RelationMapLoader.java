/*
 * Forwards a map to one of two methods of the x_2 loader, always with the connection fixed at
 * construction: kind 0 calls a, and any other kind calls b. A null map fails the Kotlin null check
 * before the loader is reached, and a1_2.a is returned in both cases.
 */
package androidx.work.impl.model;

import aj.a1_2;
import kotlin.jvm.internal.Intrinsics;

public final class RelationMapLoader implements uj.l_2 {
    public final x_2 loader;
    public final p6.b_2 connection;
    public final int kind;

    public RelationMapLoader(x_2 loader, p6.b_2 databaseConnection, int kind) {
        this.kind = kind;
        this.loader = loader;
        this.connection = databaseConnection;
    }

    @Override
    public final Object invoke(Object obj) {
        switch (this.kind) {
            case 0:
                s.e_2 _tmpMap = (s.e_2) obj;
                Intrinsics.checkNotNullParameter(_tmpMap, "_tmpMap");
                this.loader.a(this.connection, _tmpMap);
                break;
            default:
                s.e_2 _tmpMap2 = (s.e_2) obj;
                Intrinsics.checkNotNullParameter(_tmpMap2, "_tmpMap");
                this.loader.b(this.connection, _tmpMap2);
                break;
        }
        return a1_2.a;
    }
}

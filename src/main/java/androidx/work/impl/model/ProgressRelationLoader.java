/*
 * Adapts a LoadSeriesRunnable to the Function1 interface, so that a caller can hand it a
 * RelationMap and have the runnable fill that map from the connection fixed at construction. The
 * kind field picks which of the runnable's two relation loaders is run, and every call returns
 * Unit.
 */
package androidx.work.impl.model;

import app.sqlite.Connection;

import s.RelationMap;

import kotlin.jvm.functions.Function1;
import uj.NullChecks;
import kotlin.Unit;

public final class ProgressRelationLoader implements Function1 {
    // Selects which relation this instance loads.
    public final int kind;
    public final LoadSeriesRunnable loader;
    public final Connection connection;

    public ProgressRelationLoader(LoadSeriesRunnable loadSeriesRunnable, Connection connection, int i) {
        this.kind = i;
        this.loader = loadSeriesRunnable;
        this.connection = connection;
    }

    @Override // tj.Function1
    public final Object invoke(Object obj) {
        // Kind 0 runs loadFirstRelation; any other value, including negatives, falls to the
        // default branch and runs loadSecondRelation.
        switch (this.kind) {
            case 0:
                RelationMap relationMap = (RelationMap) obj;
                NullChecks.checkParameter("_tmpMap", relationMap);
                this.loader.loadFirstRelation(this.connection, relationMap);
                return Unit.INSTANCE;
            default:
                RelationMap relationMap2 = (RelationMap) obj;
                NullChecks.checkParameter("_tmpMap", relationMap2);
                this.loader.loadSecondRelation(this.connection, relationMap2);
                return Unit.INSTANCE;
        }
    }
}

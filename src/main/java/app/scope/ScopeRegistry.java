/*
 * Tracks the known scope qualifiers and a map from scope id to scope, both backed by
 * ConcurrentHashMap, and at construction creates the root scope and enters it in both under the
 * _root_ name.
 */
package app.scope;

import java.util.Collections;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;

import core.AppContext;
import injection.DiScope;
import qualifier.Qualifier;

public final class ScopeRegistry {
    public static final Qualifier rootQualifier = new Qualifier("_root_");
    public final AppContext application;
    public final Set<Qualifier> scopes;
    public final ConcurrentHashMap<String, DiScope> scopesById;
    public final DiScope rootScope;

    public ScopeRegistry(AppContext app) {
        this.application = app;
        // newSetFromMap gives a Set view over a ConcurrentHashMap, so concurrent adds need no
        // extra lock.
        this.scopes = Collections.newSetFromMap(new ConcurrentHashMap());
        this.scopesById = new ConcurrentHashMap();
        Qualifier q = rootQualifier;
        this.rootScope = new DiScope(q, "_root_", null, app, 8);
        this.scopes.add(q);
        this.scopesById.put("_root_", this.rootScope);
    }
}

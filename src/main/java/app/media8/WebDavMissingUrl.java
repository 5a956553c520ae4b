/*
 * ResolveResult case carrying only a path; equality and hashing use that path alone.
 */
package app.media8;

import kotlin.jvm.internal.Intrinsics;

public final class WebDavMissingUrl extends ResolveResult {
    public final String path;
    public WebDavMissingUrl(String path) {
        super();
        this.path = path;
    }
    @Override
    public final boolean equals(Object obj) {
        if (this == obj) return true;
        if (!(obj instanceof WebDavMissingUrl)) return false;
        WebDavMissingUrl other = (WebDavMissingUrl) obj;
        if (!Intrinsics.areEqual(path, other.path)) return false;
        return true;
    }
    @Override
    public final int hashCode() {
        // path is dereferenced, so a null path throws NullPointerException here, even though
        // equals handles null.
        return path.hashCode();
    }
    @Override
    public final String toString() {
        return "WebDavMissingUrl(path=" + path + ")";
    }
}

/*
 * ResolveResult case that carries a path under the WebDavMissingUrl label. The path is its only
 * field and drives equality, hashing and the text form.
 */
package app.progress2;

import runtime.Checks;

public final class WebDavMissingUrlResult extends ResolveResult {
    public final String path;

    public WebDavMissingUrlResult(String path) {
        super();
        Checks.checkParam("path", path);
        this.path = path;
    }

    @Override
    public final boolean equals(Object other) {
        if(this == other) {
            return true;
        }
        if(!(other instanceof WebDavMissingUrlResult)) {
            return false;
        }
        return Checks.areEqual(this.path, ((WebDavMissingUrlResult)other).path);
    }

    @Override
    public final int hashCode() {
        return this.path.hashCode();
    }

    @Override
    public final String toString() {
        // c_2.i assembles the text from "WebDavMissingUrl(path=", the path and ")".
        return androidx.work.impl.background.systemjob.c_2.i("WebDavMissingUrl(path=", this.path, ")");
    }
}

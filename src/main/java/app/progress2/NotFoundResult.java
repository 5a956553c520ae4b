/*
 * ResolveResult case that carries a path under the NotFound label; equality and hashing use only
 * that path.
 */
package app.progress2;

import runtime.Checks;

public final class NotFoundResult extends ResolveResult {
    public final String path;

    public NotFoundResult(String path) {
        super();
        Checks.checkParam("path", path);
        this.path = path;
    }

    @Override
    public final boolean equals(Object other) {
        if(this == other) {
            return true;
        }
        if(!(other instanceof NotFoundResult)) {
            return false;
        }
        return Checks.areEqual(this.path, ((NotFoundResult)other).path);
    }

    @Override
    public final int hashCode() {
        return this.path.hashCode();
    }

    @Override
    public final String toString() {
        // The text form is built by c_2.i from "NotFound(path=", the path and a closing
        // parenthesis.
        return androidx.work.impl.background.systemjob.c_2.i("NotFound(path=", this.path, ")");
    }
}

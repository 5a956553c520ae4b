/*
 * ResolveResult case that wraps the Throwable a resolution failed with; equality, hashing and text
 * all come from that one field.
 */
package app.progress2;

import runtime.Checks;

public final class ErrorResult extends ResolveResult {
    public final Throwable error;

    public ErrorResult(Throwable th) {
        this.error = th;
    }

    @Override
    public final boolean equals(Object other) {
        if(this == other) {
            return true;
        }
        if(!(other instanceof ErrorResult)) {
            return false;
        }
        // Throwable does not override equals, so two results are equal only when they hold the
        // same exception object, unless its class defines its own equals.
        return Checks.areEqual(this.error, ((ErrorResult)other).error);
    }

    @Override
    public final int hashCode() {
        return this.error.hashCode();
    }

    @Override
    public final String toString() {
        return "Error(error=" + this.error + ")";
    }
}

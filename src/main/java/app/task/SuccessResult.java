/*
 * An outcome carrying the name of a saved source, compared by that name alone.
 */
package app.task;


import java.util.Objects;

public final class SuccessResult extends SaveOutcome {
    public final String sourceName;

    public SuccessResult(String sourceName) {
        super();
        this.sourceName = sourceName;
    }

    @Override
    public final boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof SuccessResult)) {
            return false;
        }
        SuccessResult other = (SuccessResult) o;
        // Objects.equals makes two instances with null names equal, and hashCode returns 0 for a
        // null name, which matches equals.
        if (!Objects.equals(sourceName, other.sourceName)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        return Objects.hashCode(sourceName);
    }

    @Override
    public final String toString() {
        return "Success(sourceName=" + sourceName + ")";
    }
}

/*
 * Successful model run holding the output text and the modelName that produced it, with value
 * equality over both.
 */
package app.subtitle;

import kotlin.jvm.internal.Intrinsics;
public final class ModelOutput extends MatchResult {
    public final String output;
    public final String modelName;

    public ModelOutput(String output, String modelName) {
        // Only modelName is null-checked; output may be stored as null.
        Intrinsics.checkNotNullParameter(modelName, "modelName");
        this.output = output;
        this.modelName = modelName;
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof ModelOutput)) {
            return false;
        }
        ModelOutput modelOutput = (ModelOutput) obj;
        if (!Intrinsics.areEqual(this.output, modelOutput.output) || !Intrinsics.areEqual(this.modelName, modelOutput.modelName)) {
            return false;
        }
        return true;
    }

    public final int hashCode() {
        // Computes the output hash times 31 plus the modelName hash, which dereferences output, so
        // it must be non-null here.
        return this.modelName.hashCode() + (this.output.hashCode() * 31);
    }

    public final String toString() {
        return "Success(output=" + this.output + ", modelName=" + this.modelName + ")";
    }
}

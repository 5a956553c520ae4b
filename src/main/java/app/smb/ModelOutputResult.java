/*
 * Holds a model's output text and the name of the model that produced it, as a BackdropController
 * value. Only modelName is checked non-null; output may be null. equals treats two null outputs as
 * equal.
 */
package app.smb;

import kotlin.jvm.internal.Intrinsics;
public final class ModelOutputResult extends BackdropController {
    public final String modelName;
    public final String output;

    /**
     * Output comes first and modelName second, matching the field order in toString.
     */
    public ModelOutputResult(String output, String modelName) {
        Intrinsics.checkNotNullParameter(modelName, "modelName");
        this.output = output;
        this.modelName = modelName;
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof ModelOutputResult)) {
            return false;
        }
        ModelOutputResult modelOutputResult = (ModelOutputResult) obj;
        return Intrinsics.areEqual(this.output, modelOutputResult.output) && Intrinsics.areEqual(this.modelName, modelOutputResult.modelName);
    }

    public final int hashCode() {
        // Example: hash is output.hashCode() * 31 + modelName.hashCode(), with 0 for a null output.
        return this.modelName.hashCode() + ((this.output == null ? 0 : this.output.hashCode()) * 31);
    }

    public final String toString() {
        // The label reads Success(, not the class name.
        return "Success(output=" + this.output + ", modelName=" + this.modelName + ")";
    }
}

/*
 * Wraps one CornerTreatments and answers every resolve call with it, ignoring the request, so the
 * resolved size is fixed when the object is built. Equality compares the wrapped value through
 * vj.l_2.a, and the hash is that value's own hash.
 */
package image.size;

import app.media.image.ResolveRequest;
import kotlin.jvm.internal.Intrinsics;

/**
 * A [RecognitionState] that always resolves to the given [size].
 */
public final class ImageTransformation implements RecognitionState {

    public final CornerTreatments size;

    public ImageTransformation(CornerTreatments size) {
        this.size = size;
    }

    @Override
    public Object resolve(ResolveRequest request) {
        return this.size;
    }

    public boolean equals(Object other) {
        if (this == other) {
            return true;
        } else if (!(other instanceof ImageTransformation)) {
            return false;
        } else if (!Intrinsics.areEqual(this.size, ((ImageTransformation) other).size)) {
            return false;
        } else {
            return true;
        }
    }

    public int hashCode() {
        return this.size.hashCode();
    }

    public String toString() {
        return "RealSizeResolver(size=" + this.size + ')';
    }
}

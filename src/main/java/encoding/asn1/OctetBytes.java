/*
 * Primitive value that wraps a non-null byte array, compares by content and encodes as a primitive
 * with the fixed tag value 25.
 */
package encoding.asn1;

import java.io.IOException;
import java.util.Arrays;
import app.util2.AppUtils;

public final class OctetBytes extends Confidence implements ImportFailure {
    public final byte[] contents;

    static {
        new EffectLambda(1, OctetBytes.class);
    }

    public OctetBytes(byte[] arr) {
        if (arr == null) {
            throw new NullPointerException("'contents' cannot be null");
        }
        // The array is stored as given, so if the caller later changes it, equality, hash and
        // encoding change with it.
        this.contents = arr;
    }

    @Override
    public boolean equalsValue(Confidence asn1Primitive) {
        if (!(asn1Primitive instanceof OctetBytes)) {
            return false;
        }
        return Arrays.equals(this.contents, ((OctetBytes) asn1Primitive).contents);
    }

    @Override
    public void encode(EpisodeListState out, boolean z) throws IOException {
        out.writePrimitive(25, z, this.contents);
    }

    @Override
    public int encodedLength(boolean z) {
        // Length depends only on the byte count and the flag z, which is passed through unchanged.
        return EpisodeListState.lengthOfEncoding(this.contents.length, z);
    }

    @Override
    public boolean isConstructed() {
        return false;
    }

    public int hashCode() {
        return AppUtils.hashBytes(this.contents);
    }
}

/*
 * Tagged byte-array fingerprint: two are equal when their tags match and their arrays hold the
 * same bytes, and the hash is dc.e_2.E of the bytes XOR the tag.
 */
package kyber.keys;

import java.util.Arrays;

public final class Fingerprint {
   public final byte[] bytes;
   public final int tag;

   public Fingerprint(byte[] bytes, int tag) {
      this.bytes = dc.e_2.i(bytes);
      this.tag = tag;
   }

   @Override
   public boolean equals(Object other) {
      if (other instanceof Fingerprint && ((Fingerprint)other).tag == this.tag) {
         return Arrays.equals(this.bytes, ((Fingerprint)other).bytes);
      } else {
         return false;
      }
   }

   @Override
   public int hashCode() {
      return dc.e_2.E(this.bytes) ^ this.tag;
   }
}

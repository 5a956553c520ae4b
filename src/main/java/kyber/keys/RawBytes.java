/*
 * Keeps its own copy of source, so later writes to source do not affect it.
 */
package kyber.keys;

public class RawBytes implements jq.h_2 {
   public final byte[] bytes;

   public RawBytes(byte[] source) {
      byte[] copy = new byte[source.length];
      this.bytes = copy;
      System.arraycopy(source, 0, copy, 0, source.length);
   }
}

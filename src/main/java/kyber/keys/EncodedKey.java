/*
 * Pairs a RawBytes key with an integer level and a base array; extra is always null because the
 * only constructor sets it so.
 */
package kyber.keys;

public final class EncodedKey implements jq.h_2 {
   public final RawBytes key;
   public final byte[] base;
   public final byte[] extra;
   public final int level;

   public EncodedKey(RawBytes key, int level, byte[] base) {
      this.key = key;
      this.base = dc.e_2.i(base);
      this.level = level;
      this.extra = null;
   }
}

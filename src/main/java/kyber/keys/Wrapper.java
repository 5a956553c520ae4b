/*
 * Mutable pairing of another jq.h_2 value with a byte payload.
 */
package kyber.keys;

public final class Wrapper implements jq.h_2 {
   public jq.h_2 inner;
   public byte[] payload;
}

/*
 * Mutable public record of a version number and three byte arrays.
 */
package kyber.keys;

import jq.t_2;

public final class EncodingBlob implements t_2 {
   public int version;
   public byte[] seedBytes;
   public byte[] hashBytes;
   public byte[] publicKeyBytes;
}

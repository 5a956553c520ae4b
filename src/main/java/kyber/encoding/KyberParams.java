/*
 * Defines six parameter sets as shared constants, created once when the class loads: three sizes,
 * each in a plain and an -aes variant. Each instance carries only its name string, and callers
 * compare or select sets through these constants.
 */
package kyber.encoding;

public final class KyberParams implements or.b_2 {
   public static final KyberParams KYBER1024;
   public static final KyberParams KYBER1024_AES;
   public static final KyberParams KYBER512;
   public static final KyberParams KYBER512_AES;
   public static final KyberParams KYBER768;
   public static final KyberParams KYBER768_AES;
   public final String name;

   static {
      KyberParams params = new KyberParams("kyber512");
      KYBER512 = params;
      params = new KyberParams("kyber768");
      KYBER768 = params;
      params = new KyberParams("kyber1024");
      KYBER1024 = params;
      params = new KyberParams("kyber512-aes");
      KYBER512_AES = params;
      params = new KyberParams("kyber768-aes");
      KYBER768_AES = params;
      params = new KyberParams("kyber1024-aes");
      KYBER1024_AES = params;
   }

   /**
    * The constructor is public, so further instances can be made, and with no equals override two
    * instances with the same name are still distinct objects.
    */
   public KyberParams(String name) {
      this.name = name;
   }
}

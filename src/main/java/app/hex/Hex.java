/*
 * Decodes a whole hex string through one shared HexCodec and turns any failure, including a null
 * string, into an unchecked HexException whose cause is the caught exception.
 */
package app.hex;

public abstract class Hex {

    public static final HexCodec codec = new HexCodec();

    public static byte[] decode(String hex) {
        try {
            return codec.decodeHex(hex.length(), hex);
        } catch (Exception e) {
            HexException exception = new HexException("exception decoding Hex string: " + e.getMessage(), 0);
            exception.exception = e;
            throw exception;
        }
    }
}

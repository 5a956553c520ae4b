/*
 * Turns text made of hexadecimal digit pairs into bytes. The constructor builds a 128-entry
 * reverse table from the digits array, with -1 for every entry that is not a digit. decodeHex then
 * reads two characters per output byte through that table. After construction the tables are only
 * read.
 */
package app.hex;

import java.io.IOException;

public final class HexCodec implements Codec {

    public final byte[] digits;
    public final byte[] lookup;

    public HexCodec() {
        byte[] hexDigits = {48, 49, 50, 51, 52, 53, 54, 55, 56, 57, 97, 98, 99, 100, 101, 102};
        this.digits = hexDigits;
        this.lookup = new byte[128];
        int index = 0;
        for (int i = 0; i < this.lookup.length; i++) {
            // Pre-filling with -1 makes every character not set below read as invalid.
            this.lookup[i] = -1;
        }
        while (true) {
            byte[] table = this.digits;
            if (index >= table.length) {
                // upper-case letters decode like their lower-case forms
                byte[] reverse = this.lookup;
                reverse[65] = reverse[97];
                reverse[66] = reverse[98];
                reverse[67] = reverse[99];
                reverse[68] = reverse[100];
                reverse[69] = reverse[101];
                reverse[70] = reverse[102];
                return;
            }
            // Each digit maps to its position in digits, so the entry for digits[10] becomes 10.
            this.lookup[table[index]] = (byte) index;
            index++;
        }
    }

    public final byte[] decodeHex(int length, String hex) throws IOException {
        int position = 0;
        // Requires 0 <= length <= hex.length(); otherwise control falls through to
        // IndexOutOfBoundsException.
        if (length >= 0 && hex.length() - length >= 0) {
            if ((length & 1) != 0) {
                throw new IOException("a hexadecimal encoding must have an even number of characters");
            }
            // Example: length 6 gives 3 output bytes; length 5 was already rejected as odd.
            int size = length >>> 1;
            byte[] result = new byte[size];
            for (int i = 0; i < size; i++) {
                int next = position + 1;
                // A -1 in either half makes value negative (-1 << 4 is -16, and OR with -1 gives
                // -1), so one check covers both characters; a char of 128 or more lies past the
                // table and throws ArrayIndexOutOfBoundsException.
                int value = (this.lookup[hex.charAt(position)] << 4) | this.lookup[hex.charAt(next)];
                if (value >= 0) {
                    result[i] = (byte) value;
                    position = next + 1;
                } else {
                    throw new IOException("invalid characters encountered in Hex string");
                }
            }
            return result;
        }
        throw new IndexOutOfBoundsException("invalid offset and/or length specified");
    }

    public HexCodec(byte[] digits, byte[] lookup) {
        this.digits = digits;
        this.lookup = lookup;
    }
}

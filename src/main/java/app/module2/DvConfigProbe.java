package app.module2;

import java.util.ArrayList;

/**
 * Looks for a Dolby Vision configuration record near one of the box names
 * {@code dvcC}/{@code dvvC}/{@code dvwC}. The record is tried right after the
 * box name (MP4); failing that, an EBML element id {@code 0x41 0xED} within
 * 20 bytes of the box name is located and the record is tried after its size
 * field (MKV). Only records with profile 10 are returned.
 */
public final class DvConfigProbe {

    /**
     * Each signature is exactly 4 bytes. The scan loop and the record offset of i + 4 both rely on
     * that length.
     */
    public static final ArrayList<byte[]> signatures = new ArrayList<>();

    static {
        for (String s : new String[] {"dvcC", "dvvC", "dvwC"}) {
            signatures.add(s.getBytes(kotlin.text.Charsets.UTF_8));
        }
    }

    /**
     * @param data  bytes to scan
     * @param limit scan end, clamped to {@code data.length}
     * @return the first profile-10 record found, or null
     */
    public static CodecRecord findDvConfig(byte[] data, int limit) {
        limit = Math.min(limit, data.length);
        // The bound keeps a 4-byte signature inside the limit. When limit < 4, no offset is tried.
        for (int i = 0; i <= limit - 4; i++) {
            for (byte[] sig : signatures) {
                boolean match = true;
                for (int j = 0; j < sig.length; j++) {
                    if (data[i + j] != sig[j]) { match = false; break; }
                }
                if (!match) continue;

                // In MP4 the record starts directly after the 4-byte box name.
                CodecRecord result = parseDvConfig(i + 4, limit, "MP4", data);
                if (result != null && result.profile == 10) {
                    return result;
                }

                int mkvScanStart = i + 4;
                // Reading data[k + 2] must stay before the limit, and the search covers at most 16
                // offsets after the box name.
                int mkvScanEnd = Math.min(limit - 3, i + 20);
                for (int k = mkvScanStart; k < mkvScanEnd; k++) {
                    if ((data[k] & 0xff) != 0x41 || (data[k + 1] & 0xff) != 0xED) {
                        continue;
                    }
                    // Length of the EBML size field, from the leading zero bits of its first byte
                    int sizeBytes = Integer.numberOfLeadingZeros(data[k + 2] & 0xff) - 23;
                    // For a byte of 0..255 the result is 1..9. For example, 0x81 gives 1, so the
                    // record starts at k + 3. A zero byte gives 9 and is skipped.
                    if (sizeBytes < 1 || sizeBytes >= 9) {
                        continue;
                    }
                    int mkvStart = k + 2 + sizeBytes;
                    result = parseDvConfig(mkvStart, limit, "MKV", data);
                    if (result != null && result.profile == 10) {
                        return result;
                    }
                    // Only the first 0x41 0xED pair is tried.
                    break;
                }
                // Once a signature has matched here, the other signatures are skipped for this
                // offset.
                break;
            }
        }
        return null;
    }

    /**
     * Parse a DV configuration record at [start, limit): two version bytes,
     * then profile (7 bits), level (6 bits), a flag bit that must be set, and
     * the compatibility id in the high nibble of the fifth byte.
     *
     * @param start  inclusive window start
     * @param limit  exclusive window end
     * @param container container tag for the returned CodecRecord
     * @return CodecRecord with parsed fields, or null on invalid/short input
     */
    public static CodecRecord parseDvConfig(int start, int limit, String container, byte[] data) {
        // The five header bytes must all lie before the limit.
        if (start + 5 > limit) {
            return null;
        }
        int b0 = data[start] & 0xff;
        int b1 = data[start + 1] & 0xff;
        int b2 = data[start + 2] & 0xff;
        int b3 = data[start + 3] & 0xff;
        int b4 = data[start + 4] & 0xff;

        // The first version byte must be 1..3 and the second 0..9.
        if (b0 < 1 || b0 >= 4 || b1 > 9) {
            return null;
        }

        // For example, b2 = 0x14 and b3 = 0x31 give profile 10, level 6, and the flag bit set.
        int profile = b2 >>> 1;
        int level = ((b2 & 1) << 5) | (b3 >>> 3);
        
        // Profiles above 10 and levels outside 1..13 are rejected.
        if (profile > 10 || level < 1 || level >= 14) {
            return null;
        }
        if ((b3 & 1) != 1) {
            return null;
        }

        int blCompatId = b4 >>> 4;

        return new CodecRecord(profile, level, blCompatId, container);
    }
}

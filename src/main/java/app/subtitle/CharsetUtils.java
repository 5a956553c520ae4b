/*
 * Turns raw subtitle bytes into text and can rewrite a file as UTF-8. decodeBytes picks a charset
 * in stages: a byte-order mark found by detectBomCharset wins, then strict UTF-8 through
 * tryDecode, then strict GB18030 and Big5, with countCommonChars choosing between them when both
 * succeed. copyAsUtf8 runs the same checks so valid unmarked UTF-8 files are left alone and
 * everything else is re-encoded. The static initializer fills commonChars and looks up both legacy
 * charsets once; a charset the runtime lacks stays null, and decodeBytes checks for that.
 */
package app.subtitle;

import kotlin.io.FilesKt;
import net.CloseUtils;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.nio.ByteBuffer;
import java.nio.charset.CharacterCodingException;
import java.nio.charset.Charset;
import java.nio.charset.CharsetDecoder;
import java.nio.charset.CodingErrorAction;
import java.util.LinkedHashSet;
import java.util.Set;
import kotlin.text.Charsets;
import kotlin.Result;
import app.util2.AppUtils;

/**
 * Detect and decode subtitle file bytes with multi-encoding support.
 *
 * Detection order:
 * 1. BOM markers (UTF-8, UTF-32, UTF-16)
 * 2. Try UTF-8 strict decode
 * 3. If UTF-8 fails, try GB18030 + Big5, score by common character frequency
 */
public abstract class CharsetUtils {
    /**
     * Both charset fields are set once in the static initializer and are null when the runtime
     * cannot supply that charset.
     */
    public static final Charset gb18030Charset;
    public static final Charset big5Charset;

    // Common Chinese characters, simplified and traditional
    public static final Set<Character> commonChars = new LinkedHashSet<>(kotlin.collections.MapsKt.mapCapacity(128));

    /**
     * Returns the charset named by a leading byte-order mark, or null when there is none. The
     * four-byte UTF-32 marks are tested before the UTF-16 ones because FF FE 00 00 also begins
     * with the UTF-16LE mark FF FE; in the other order a UTF-32LE file would be read as UTF-16LE.
     */
    public static Charset detectBomCharset(byte[] bytes) {
        if (bytes.length >= 4) {
            if (bytes[0] == 0 && bytes[1] == 0 && bytes[2] == (byte) 0xFE && bytes[3] == (byte) 0xFF) {
                Object result;
                try {
                    result = Charset.forName("UTF-32BE");
                } catch (Throwable th) {
                    result = AppUtils.wrapFailure(th);
                }
                if (!(result instanceof Result.Failure)) {
                    return (Charset) result;
                }
                return null;
            }
            if (bytes[0] == (byte) 0xFF && bytes[1] == (byte) 0xFE && bytes[2] == 0 && bytes[3] == 0) {
                Object result2;
                try {
                    result2 = Charset.forName("UTF-32LE");
                } catch (Throwable th2) {
                    result2 = AppUtils.wrapFailure(th2);
                }
                if (!(result2 instanceof Result.Failure)) {
                    return (Charset) result2;
                }
                return null;
            }
        }
        if (bytes.length >= 3 && bytes[0] == (byte) 0xEF && bytes[1] == (byte) 0xBB && bytes[2] == (byte) 0xBF) {
            return Charsets.UTF_8;
        }
        if (bytes.length >= 2 && bytes[0] == (byte) 0xFE && bytes[1] == (byte) 0xFF) {
            return Charsets.UTF_16BE;
        }
        if (bytes.length >= 2 && bytes[0] == (byte) 0xFF && bytes[1] == (byte) 0xFE) {
            return Charsets.UTF_16LE;
        }
        return null;
    }

    /**
     * Counts each char of text found in commonChars, repeats included, so a text holding one
     * listed char three times scores 3; empty text scores 0.
     */
    public static int countCommonChars(String text) {
        int count = 0;
        for (int i = 0; i < text.length(); i++) {
            if (commonChars.contains(Character.valueOf(text.charAt(i)))) {
                count++;
            }
        }
        return count;
    }

    /**
     * Decodes raw file bytes, dropping a leading BOM character.
     */
    public static String decodeBytes(byte[] bytes) {
        Charset charset;
        Charset bomCharset = detectBomCharset(bytes);
        if (bomCharset != null) {
            charset = bomCharset;
        } else {
            // An empty array goes straight to UTF-8; other input is used as UTF-8 only if it
            // decodes with no malformed or unmappable bytes.
            if (bytes.length == 0 || tryDecode(bytes, Charsets.UTF_8) != null) {
                charset = Charsets.UTF_8;
            } else {
                Charset gb18030 = gb18030Charset;
                String gbText = gb18030 != null ? tryDecode(bytes, gb18030) : null;
                Charset big5 = big5Charset;
                String big5Text = big5 != null ? tryDecode(bytes, big5) : null;
                // If exactly one legacy charset decodes strictly, it wins. If neither does,
                // GB18030 is still used when available, and the String constructor below puts
                // replacement characters in place of bad bytes; UTF-8 is the last resort.
                if (gbText == null || big5Text == null) {
                    if (gbText != null) {
                        charset = gb18030Charset;
                    } else if (big5Text != null) {
                        charset = big5Charset;
                    } else if (gb18030 != null) {
                        charset = gb18030;
                    } else {
                        charset = Charsets.UTF_8;
                    }
                } else if (countCommonChars(big5Text) > countCommonChars(gbText)) {
                    charset = big5Charset;
                } else {
                    charset = gb18030Charset;
                }
            }
        }
        String str = new String(bytes, charset);
        // The mark bytes decode to a leading U+FEFF character, so it is removed after decoding;
        // empty text is returned as is.
        return (str.length() <= 0 || str.charAt(0) != '\ufeff') ? str : str.substring(1);
    }

    /**
     * Returns null instead of throwing when any byte sequence is malformed or unmappable; REPORT
     * on both error kinds is what lets decodeBytes and copyAsUtf8 use the result as a validity
     * test. An empty array gives an empty string, not null.
     */
    public static String tryDecode(byte[] bytes, Charset charset) {
        try {
            CharsetDecoder decoder = charset.newDecoder();
            CodingErrorAction codingErrorAction = CodingErrorAction.REPORT;
            return decoder.onMalformedInput(codingErrorAction).onUnmappableCharacter(codingErrorAction).decode(ByteBuffer.wrap(bytes)).toString();
        } catch (CharacterCodingException e) {
            return null;
        }
    }

    /**
     * Returns file itself, writing nothing, when it has no mark and is valid UTF-8. Otherwise
     * writes the decodeBytes text as unmarked UTF-8 to file2, replacing its contents, and returns
     * file2; a UTF-8 file that starts with a mark is therefore rewritten too.
     */
    public static File copyAsUtf8(File file, File file2) throws IOException {
        byte[] rawBytes = FilesKt.readBytes(file);
        Charset bomCharset = detectBomCharset(rawBytes);
        if (bomCharset == null && tryDecode(rawBytes, Charsets.UTF_8) != null) {
            return file;
        }
        File parentFile = file2.getParentFile();
        if (parentFile != null) {
            parentFile.mkdirs();
        }
        byte[] bytes = decodeBytes(rawBytes).getBytes(Charsets.UTF_8);
        FileOutputStream fileOutputStream = new FileOutputStream(file2);
        // If the write fails, closeFinally closes the stream and attaches any close error to the
        // write error, which is then rethrown; on success the stream is closed below.
        try {
            fileOutputStream.write(bytes);
        } catch (Throwable th) {
            try {
                throw th;
            } catch (Throwable th2) {
                kotlin.io.CloseableKt.closeFinally(fileOutputStream, th);
                throw th2;
            }
        }
        fileOutputStream.close();
        return file2;
    }

    static {
        // Each char of this string goes into the set; a char listed more than once is stored once.
        String commonCharsText = "\u7684\u4e00\u662f\u4e0d\u4e86\u4eba\u6211\u5728\u6709\u4ed6\u8fd9\u4e2d\u5927\u6765\u4e0a\u56fd\u4e2a\u5230\u8bf4\u4eec\u4e3a\u5b50\u548c\u4f60\u5730\u51fa\u9053\u4e5f\u65f6\u5e74\u5f97\u5c31\u90a3\u8981\u4e0b\u4ee5\u751f\u4f1a\u81ea\u7740\u53bb\u4e4b\u8fc7\u5bb6\u5b66\u5bf9\u53ef\u5979\u91cc\u540e\u5c0f\u4e48\u5fc3\u591a\u5929\u800c\u80fd\u597d\u90fd\u7136\u6ca1\u65e5\u4e8e\u8d77\u8fd8\u53d1\u6210\u4e8b\u53ea\u4f5c\u5f53\u60f3\u770b\u6587\u65e0\u5f00\u624b\u5341\u7528\u4e3b\u884c\u65b9\u53c8\u5982\u524d\u6240\u540c\u70b9\u6837\u4ec0\u600e\u5417\u5427\u5462\u554a\u5403\u95ee\u8bdd\u7ed9\u8ba9\u505a\u77e5\u7684\u4e00\u662f\u4e0d\u4e86\u4eba\u6211\u5728\u6709\u4ed6\u9019\u4e2d\u5927\u4f86\u4e0a\u570b\u500b\u5230\u8aaa\u5011\u70ba\u5b50\u548c\u4f60\u5730\u51fa\u9053\u4e5f\u6642\u5e74\u5f97\u5c31\u90a3\u8981\u4e0b\u4ee5\u751f\u6703\u81ea\u8457\u53bb\u4e4b\u904e\u5bb6\u5b78\u5c0d\u53ef\u5979\u88e1\u5f8c\u5c0f\u9ebc\u5fc3\u591a\u5929\u800c\u80fd\u597d\u90fd\u7136\u6c92\u65e5\u65bc\u8d77\u9084\u767c\u6210\u4e8b\u53ea\u4f5c\u7576\u60f3\u770b\u6587\u7121\u958b\u624b\u5341\u7528\u4e3b\u884c\u65b9\u53c8\u5982\u524d\u6240\u540c\u9ede\u6a23\u4ec0\u600e\u55ce\u5427\u5462\u554a\u5403\u554f\u8a71\u7d66\u8b93\u505a\u77e5";
        int length = commonCharsText.length();
        for (int i = 0; i < length; i++) {
            commonChars.add(Character.valueOf(commonCharsText.charAt(i)));
        }
        // Charset.forName throws for an unsupported name; the failure is wrapped and becomes a
        // null field instead of failing class initialization.
        Object gbResult;
        try {
            gbResult = Charset.forName("GB18030");
        } catch (Throwable th) {
            gbResult = AppUtils.wrapFailure(th);
        }
        gb18030Charset = (Charset) (gbResult instanceof Result.Failure ? null : gbResult);
        Object big5Result;
        try {
            big5Result = Charset.forName("Big5");
        } catch (Throwable th2) {
            big5Result = AppUtils.wrapFailure(th2);
        }
        big5Charset = (Charset) (big5Result instanceof Result.Failure ? null : big5Result);
    }
}

/*
 * Turns raw subtitle bytes into text by choosing a charset in a fixed order. A recognized leading
 * byte pattern comes first, then kotlin.text.b_2.a if strict decoding succeeds, then GB18030 or
 * Big5, chosen by how many frequent Chinese characters each decoding contains. detectBom,
 * tryDecode and countCommonChars feed decodeBytes. reencodeToUtf8 uses the same checks to decide
 * whether a file must be rewritten as b_2.a bytes.
 */
package app.smb;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.nio.ByteBuffer;
import java.nio.charset.CharacterCodingException;
import java.nio.charset.Charset;
import java.nio.charset.CodingErrorAction;
import java.util.LinkedHashSet;
import java.util.Set;
import kotlin.jvm.internal.Intrinsics;

public abstract class EncodingDetector {
    /**
     * Filled once during class initialization and consulted by countCommonChars.
     */
    public static final Set<Character> commonChineseChars;
    public static final Charset gb18030Charset;
    public static final Charset big5Charset;

    static {
        // Characters present in both halves of the string occur twice in it but are stored once,
        // since the set drops duplicates.
        LinkedHashSet<Character> charSet = new LinkedHashSet<>(kotlin.collections.f0_2.C(128));
        // Frequent simplified and traditional Chinese characters, used to score candidate decodings
        String chars = "\u7684\u4e00\u662f\u4e0d\u4e86\u4eba\u6211\u5728\u6709\u4ed6\u8fd9\u4e2d\u5927\u6765\u4e0a\u56fd\u4e2a\u5230\u8bf4\u4eec\u4e3a\u5b50\u548c\u4f60\u5730\u51fa\u9053\u4e5f\u65f6\u5e74\u5f97\u5c31\u90a3\u8981\u4e0b\u4ee5\u751f\u4f1a\u81ea\u7740\u53bb\u4e4b\u8fc7\u5bb6\u5b66\u5bf9\u53ef\u5979\u91cc\u540e\u5c0f\u4e48\u5fc3\u591a\u5929\u800c\u80fd\u597d\u90fd\u7136\u6ca1\u65e5\u4e8e\u8d77\u8fd8\u53d1\u6210\u4e8b\u53ea\u4f5c\u5f53\u60f3\u770b\u6587\u65e0\u5f00\u624b\u5341\u7528\u4e3b\u884c\u65b9\u53c8\u5982\u524d\u6240\u540c\u70b9\u6837\u4ec0\u600e\u5417\u5427\u5462\u554a\u5403\u95ee\u8bdd\u7ed9\u8ba9\u505a\u77e5\u7684\u4e00\u662f\u4e0d\u4e86\u4eba\u6211\u5728\u6709\u4ed6\u9019\u4e2d\u5927\u4f86\u4e0a\u570b\u500b\u5230\u8aaa\u5011\u70ba\u5b50\u548c\u4f60\u5730\u51fa\u9053\u4e5f\u6642\u5e74\u5f97\u5c31\u90a3\u8981\u4e0b\u4ee5\u751f\u6703\u81ea\u8457\u53bb\u4e4b\u904e\u5bb6\u5b78\u5c0d\u53ef\u5979\u88e1\u5f8c\u5c0f\u9ebc\u5fc3\u591a\u5929\u800c\u80fd\u597d\u90fd\u7136\u6c92\u65e5\u65bc\u8d77\u9084\u767c\u6210\u4e8b\u53ea\u4f5c\u7576\u60f3\u770b\u6587\u7121\u958b\u624b\u5341\u7528\u4e3b\u884c\u65b9\u53c8\u5982\u524d\u6240\u540c\u9ede\u6a23\u4ec0\u600e\u55ce\u5427\u5462\u554a\u5403\u554f\u8a71\u7d66\u8b93\u505a\u77e5";
        for (int i = 0; i < chars.length(); i++) {
            charSet.add(Character.valueOf(chars.charAt(i)));
        }
        commonChineseChars = charSet;
        Object result;
        // Each lookup failure is caught, so a platform without the charset leaves the field null
        // instead of failing class initialization; decodeBytes skips a null charset.
        try {
            result = Charset.forName("GB18030");
        } catch (Throwable th) {
            result = x6.c_2.u(th);
        }
        gb18030Charset = (Charset) (result instanceof zi.h0_2 ? null : result);
        Object result2;
        try {
            result2 = Charset.forName("Big5");
        } catch (Throwable th2) {
            result2 = x6.c_2.u(th2);
        }
        big5Charset = (Charset) (result2 instanceof zi.h0_2 ? null : result2);
    }

    /**
     * The four-byte patterns are tested first because the UTF-32LE pattern begins with the same
     * two bytes as the last two-byte case, and testing it later would misread such input. Arrays
     * shorter than two bytes, or arrays matching no pattern, give null.
     */
    public static Charset detectBom(byte[] bArr) {
        Object obj2;
        Object obj3;
        int length = bArr.length;
        if (length >= 4 && bArr[0] == 0 && bArr[1] == 0 && bArr[2] == -2 && bArr[3] == -1) {
            try {
                obj3 = Charset.forName("UTF-32BE");
            } catch (Throwable th) {
                obj3 = x6.c_2.u(th);
            }
            return (Charset) (obj3 instanceof zi.h0_2 ? null : obj3);
        } else if (length >= 4 && bArr[0] == -1 && bArr[1] == -2 && bArr[2] == 0 && bArr[3] == 0) {
            try {
                obj2 = Charset.forName("UTF-32LE");
            } catch (Throwable th2) {
                obj2 = x6.c_2.u(th2);
            }
            return (Charset) (obj2 instanceof zi.h0_2 ? null : obj2);
        } else if (length >= 3 && bArr[0] == -17 && bArr[1] == -69 && bArr[2] == -65) {
            return kotlin.text.b_2.a;
        } else {
            if (length >= 2 && bArr[0] == -2 && bArr[1] == -1) {
                return kotlin.text.b_2.b;
            }
            if (length >= 2 && bArr[0] == -1 && bArr[1] == -2) {
                return kotlin.text.b_2.c;
            }
            return null;
        }
    }

    /**
     * Counts every position whose character is in the set, so repeats add up: a text containing
     * one listed character three times scores 3.
     */
    public static int countCommonChars(String str) {
        int i = 0;
        for (int i2 = 0; i2 < str.length(); i2++) {
            if (commonChineseChars.contains(Character.valueOf(str.charAt(i2)))) {
                i++;
            }
        }
        return i;
    }

    /**
     * Example: bytes that fail strict b_2.a decoding but decode strictly as both GB18030 and Big5
     * are compared by score, so Big5 with 12 against GB18030 with 9 picks Big5, and a tie picks
     * GB18030. If only one of them decodes strictly, it wins; if neither does, GB18030 is used
     * when available, else b_2.a.
     */
    public static String decodeBytes(byte[] bArr) {
        Charset charset;
        Charset detected = detectBom(bArr);
        if (detected == null) {
            if (bArr.length == 0) {
                charset = kotlin.text.b_2.a;
            } else {
                charset = kotlin.text.b_2.a;
                if (tryDecode(bArr, charset) == null) {
                    Charset charset2 = gb18030Charset;
                    String gbText = charset2 != null ? tryDecode(bArr, charset2) : null;
                    Charset charset3 = big5Charset;
                    String big5Text = charset3 != null ? tryDecode(bArr, charset3) : null;
                    if (gbText == null || big5Text == null) {
                        if (gbText != null) {
                            Intrinsics.checkNotNull(charset2);
                            charset = charset2;
                        } else {
                            if (big5Text == null) {
                                if (charset2 != null) {
                                    charset = charset2;
                                }
                            } else {
                                Intrinsics.checkNotNull(charset3);
                                charset = charset3;
                            }
                        }
                    } else if (countCommonChars(big5Text) <= countCommonChars(gbText)) {
                        Intrinsics.checkNotNull(charset2);
                        charset = charset2;
                    } else {
                        Intrinsics.checkNotNull(charset3);
                        charset = charset3;
                    }
                }
            }
            detected = charset;
        }
        // This final decode is lenient, since the String constructor replaces malformed input, so
        // a fallback charset still yields text.
        String str = new String(bArr, detected);
        // A leading char 65279 is removed; empty text is returned unchanged.
        if (str.length() <= 0 || str.charAt(0) != 65279) {
            return str;
        }
        String substring = str.substring(1);
        Intrinsics.checkNotNullExpressionValue(substring, "substring(...)");
        return substring;
    }

    /**
     * Both error actions are REPORT, so any malformed or unmappable sequence throws and becomes
     * null; null therefore means the bytes are not valid in that charset.
     */
    public static String tryDecode(byte[] bArr, Charset charset) {
        try {
            return charset.newDecoder().onMalformedInput(CodingErrorAction.REPORT).onUnmappableCharacter(CodingErrorAction.REPORT).decode(ByteBuffer.wrap(bArr)).toString();
        } catch (CharacterCodingException unused) {
            return null;
        }
    }

    /**
     * Returns the source file itself when it has no recognized leading pattern and decodes
     * strictly as b_2.a. Otherwise it decodes the file with decodeBytes, writes the text as b_2.a
     * bytes to the target, replacing the target's contents, and returns the target, so callers
     * must handle either file being returned.
     */
    public static File reencodeToUtf8(File file, File file2) throws IOException {
        byte[] content = nj.j_2.c0(file);
        if (detectBom(content) == null && tryDecode(content, kotlin.text.b_2.a) != null) {
            return file;
        }
        File parentFile = file2.getParentFile();
        if (parentFile != null) {
            parentFile.mkdirs();
        }
        String decodeBytes = decodeBytes(content);
        Charset charset = kotlin.text.b_2.a;
        byte[] bytes = decodeBytes.getBytes(charset);
        Intrinsics.checkNotNullExpressionValue(bytes, "getBytes(...)");
        FileOutputStream fileOutputStream = new FileOutputStream(file2);
        try {
            fileOutputStream.write(bytes);
        } catch (Throwable th) {
            i8.a_2.h(fileOutputStream, th);
            throw th;
        }
        // close runs only after a successful write; the error path hands the stream and the error
        // to i8.a_2.h and rethrows.
        fileOutputStream.close();
        return file2;
    }
}

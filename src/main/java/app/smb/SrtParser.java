/*
 * Parses an SRT subtitle file into ParsedCue objects. parseFile decodes the bytes through
 * EncodingDetector.decodeBytes, unifies line endings, then walks the lines one by one. A line with
 * a non-digit character and an arrow separating two parseable timestamps starts a cue, whose text
 * is the following non-empty lines; every other line is passed over. Read or decode failures are
 * logged and yield kotlin.collections.x_2.i instead of throwing.
 */
package app.smb;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import kotlin.jvm.internal.Intrinsics;
import timber.log.Timber;

public abstract class SrtParser {
    public static final kotlin.text.r_2 timestampPattern;

    static {
        new kotlin.text.r_2(kotlin.collections.e0_2.v(kotlin.text.s_2.DOT_MATCHES_ALL));
        timestampPattern = new kotlin.text.r_2("(\\d+):(\\d{2}):(\\d{2})[,.](\\d{3})");
    }

    public static List parseFile(File file) {
        String str;
        try {
            str = EncodingDetector.decodeBytes(nj.j_2.c0(file));
        } catch (Exception e) {
            Timber.e(e, "[SimpleSrtParser] Failed to read file: " + file.getPath());
            return kotlin.collections.x_2.i;
        }
        // \r\n is replaced before a lone \r; in the other order each \r\n would become two
        // newlines, and the blank line between them would end cue text early.
        List listK1 = kotlin.text.t_2.k1(kotlin.text.a0_2.E0(kotlin.text.a0_2.E0(str, "\r\n", "\n", false), "\r", "\n", false), new String[]{"\n"}, 6);
        ArrayList arrayList = new ArrayList();
        int i2 = 0;
        lines:
        while (i2 < listK1.size()) {
            String strB1 = kotlin.text.t_2.B1((String) listK1.get(i2)).toString();
            if (strB1.length() != 0) {
                // Index lines are all digits; the first non-digit character marks a possible timing line
                for (int i3 = 0; i3 < strB1.length(); i3++) {
                    if (!Character.isDigit(strB1.charAt(i3))) {
                        // A line without the arrow, with a part count other than two, or with a
                        // timestamp that fails to parse leaves the loop by the break below and is
                        // skipped.
                        if (kotlin.text.t_2.L0(strB1, "-->", false)) {
                            List listK12 = kotlin.text.t_2.k1(strB1, new String[]{"-->"}, 6);
                            if (listK12.size() == 2) {
                                String strB12 = kotlin.text.t_2.B1((String) listK12.get(0)).toString();
                                String strB13 = kotlin.text.t_2.B1((String) listK12.get(1)).toString();
                                long jC = parseTimestamp(strB12);
                                long jC2 = parseTimestamp(strB13);
                                // -1 is the value parseTimestamp returns when parsing fails.
                                if (jC != -1 && jC2 != -1) {
                                    StringBuilder sb = new StringBuilder();
                                    while (true) {
                                        i2++;
                                        if (i2 >= listK1.size()) {
                                            break;
                                        }
                                        String textLine = kotlin.text.t_2.B1((String) listK1.get(i2)).toString();
                                        // The first empty line, or the end of input, ends the cue
                                        // text, and i2 is left pointing at it.
                                        if (textLine.length() == 0) {
                                            break;
                                        } else {
                                            if (sb.length() > 0) {
                                                sb.append("\n");
                                            }
                                            sb.append(textLine);
                                        }
                                    }
                                    // A timing line with no text lines adds no cue.
                                    if (sb.length() > 0) {
                                        String string = sb.toString();
                                        Intrinsics.checkNotNullExpressionValue(string, "toString(...)");
                                        arrayList.add(new ParsedCue(jC, jC2, string));
                                    }
                                    // Resumes without the final increment; the empty line that i2
                                    // now points at is skipped by the next pass.
                                    continue lines;
                                }
                            }
                        }
                        break;
                    }
                }
            }
            i2++;
        }
        Timber.d("[SimpleSrtParser] Parsed " + arrayList.size() + " cues from " + file.getName());
        return arrayList;
    }

    /**
     * Example: "01:02:03,456" gives 456 + 3 * 1000 + 2 * 60000 + 1 * 3600000 = 3723456 ms. A comma
     * or a dot may separate the milliseconds, and no match returns -1.
     */
    public static long parseTimestamp(String str) {
        kotlin.text.p_2 match = timestampPattern.b(str);
        if (match == null) {
            return -1L;
        }
        String str2 = (String) ((kotlin.collections.l0_2) match.a()).get(1);
        String str3 = (String) ((kotlin.collections.l0_2) match.a()).get(2);
        String str4 = (String) ((kotlin.collections.l0_2) match.a()).get(3);
        String str5 = (String) ((kotlin.collections.l0_2) match.a()).get(4);
        return Long.parseLong(str5) + (Long.parseLong(str4) * 1000) + (Long.parseLong(str3) * 60000) + (Long.parseLong(str2) * 3600000);
    }
}

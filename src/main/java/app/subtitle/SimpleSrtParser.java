/*
 * Reads an SRT file into ParsedCue values. parseSrt decodes the bytes through
 * CharsetUtils.decodeBytes, unifies line endings and scans line by line: only a line with exactly
 * one "-->" whose sides both parse as timestamps starts a cue, and the lines after it up to a
 * blank line become its text. parseTimestamp turns each side into milliseconds.
 */
package app.subtitle;

import kotlin.io.FilesKt;
import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.Set;
import kotlin.collections.EmptyList;
import kotlin.text.RegexOption;
import timber.log.Timber;
import kotlin.text.StringsKt;

public abstract class SimpleSrtParser {

    public static final kotlin.text.Regex timestampPattern;

    static {
        // Hours take one or more digits, minutes and seconds two, milliseconds three; a comma or a
        // dot may separate seconds from milliseconds.
        timestampPattern = new kotlin.text.Regex("(\\d+):(\\d{2}):(\\d{2})[,.](\\d{3})");
    }

    /**
     * Logs and returns an empty list when the file cannot be read; otherwise returns the cues in
     * file order, possibly none.
     */
    public static List parseSrt(File file) {
        String content;
        try {
            Set<Character> commonChars = CharsetUtils.commonChars;
            content = CharsetUtils.decodeBytes(FilesKt.readBytes(file));
        } catch (Exception e) {
            Timber.e(e, "[SimpleSrtParser] Failed to read file: " + file.getPath());
            return EmptyList.INSTANCE;
        }
        // CRLF is replaced before lone CR; in the other order each CRLF would become two newlines,
        // and the extra blank line would end cue text early.
        List lines = StringsKt.split(StringsKt.replace(StringsKt.replace(content, "\r\n", "\n", false), "\r", "\n", false), new String[]{"\n"}, false, 0);
        ArrayList<ParsedCue> cues = new ArrayList<>();
        int i = 0;
        lineLoop:
        while (i < lines.size()) {
            String line = StringsKt.trim((CharSequence) (String) lines.get(i)).toString();
            if (line.length() != 0) {
                // Lines made only of digits are cue indexes and are skipped
                for (int j = 0; j < line.length(); j++) {
                    // At the first non-digit char the line is either a timing line or ignored; a
                    // plain text line such as "Hello" reaches the break and is skipped.
                    if (!Character.isDigit(line.charAt(j))) {
                        if (StringsKt.contains(line, "-->", false)) {
                            List parts = StringsKt.split(line, new String[]{"-->"}, false, 0);
                            if (parts.size() == 2) {
                                String startText = StringsKt.trim((CharSequence) (String) parts.get(0)).toString();
                                String endText = StringsKt.trim((CharSequence) (String) parts.get(1)).toString();
                                long startMs = parseTimestamp(startText);
                                long endMs = parseTimestamp(endText);
                                if (startMs != -1L && endMs != -1L) {
                                    StringBuilder sb = new StringBuilder();
                                    // Gathers the trimmed lines that follow, joined by newlines,
                                    // up to the first blank line or the end of input.
                                    while (true) {
                                        i++;
                                        if (i >= lines.size()) {
                                            break;
                                        }
                                        String textLine = StringsKt.trim((CharSequence) (String) lines.get(i)).toString();
                                        if (textLine.length() == 0) {
                                            break;
                                        }
                                        if (sb.length() > 0) {
                                            sb.append("\n");
                                        }
                                        sb.append(textLine);
                                    }
                                    // A timing line with no text after it adds no cue.
                                    if (sb.length() > 0) {
                                        String string = sb.toString();
                                        cues.add(new ParsedCue(startMs, endMs, string));
                                    }
                                    // Skips the outer increment: i already points at the blank
                                    // line, which the outer loop then passes over, or at the end.
                                    continue lineLoop;
                                }
                            }
                        }
                        break;
                    }
                }
            }
            i++;
        }
        Timber.d("[SimpleSrtParser] Parsed " + cues.size() + " cues from " + file.getName());
        return cues;
    }

    public static long parseTimestamp(String text) {
        kotlin.text.MatchResult match = timestampPattern.find(text, 0);
        if (match == null) {
            return -1L;
        }
        List groups = match.getGroupValues();
        // Example: "01:02:03,456" gives 456 + 3 * 1000 + 2 * 60000 + 1 * 3600000 = 3723456. find
        // searches anywhere in text, so surrounding text is ignored; no match returns -1, which
        // parseSrt rejects.
        return (Long.parseLong((String) groups.get(4)) * 1) + (Long.parseLong((String) groups.get(3)) * 1000) + (Long.parseLong((String) groups.get(2)) * 60000) + (Long.parseLong((String) groups.get(1)) * 3600000);
    }
}

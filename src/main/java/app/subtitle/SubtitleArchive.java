/*
 * Validates ZIP entries one at a time, extracts the accepted ones and describes each written
 * subtitle file. extractEntry screens an entry by name, type and size against the constant lists
 * and byte limits, then streams it into the output directory. It hands the written file to
 * buildSubtitleFile, which checks extension and content, hashes the bytes with MD5 and infers
 * language, format and flags from the name. Outcomes come back as an ExtractionResult: a
 * SecurityViolation, an ExtractionSkipped or an ExtractedSubtitleFile. The caller passes the
 * running byte total for each entry, and cleanupFiles deletes the files behind earlier results.
 */
package app.subtitle;

import app.log.Loggers;
import app.player2.SwitchLambda;
import app.util.FileNameUtils;
import input.hdr.DefaultDv;
import net.CloseUtils;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;
import java.util.regex.Pattern;
import java.util.zip.ZipEntry;
import java.util.zip.ZipInputStream;
import kotlin.collections.ArraysKt;

/** Handles ZIP file extraction and subtitle file processing */
public final class SubtitleArchive {

    /**
     * Matched as lowercase substrings anywhere in the entry name, not as suffixes, so
     * "show.js.srt" is rejected because it contains ".js".
     */
    public static final List forbiddenExtensions = kotlin.collections.CollectionsKt.listOf("..", "//", "\\\\", "..\\", "../", "//", "\\\\", ".exe", ".bat", ".cmd", ".com", ".pif", ".scr", ".vbs", ".js", ".jar", ".sh", ".ps1", ".php", ".asp", ".aspx", ".jsp");

    /**
     * A leading '*' means a suffix match and a trailing '*' a prefix match. Other patterns must
     * equal the whole file name ignoring case, so "thumbs.db" matches "Thumbs.db".
     */
    public static final List junkPatterns = kotlin.collections.CollectionsKt.listOf("__MACOSX", ".DS_Store", "Thumbs.db", "desktop.ini", "*.tmp", "*.temp", "*.log", "*.cache", "*.bak", ".git", ".svn", ".hg", ".bzr", "node_modules");

    /**
     * Extensions accepted by buildSubtitleFile; "txt" passes here but gets the UNKNOWN format
     * later.
     */
    public static final List subtitleExtensions = kotlin.collections.CollectionsKt.listOf("srt", "ass", "ssa", "vtt", "sub", "txt");

    /**
     * Maps lowercase name fragments to language tags; it is held as Object and cast to Map where
     * buildSubtitleFile searches it.
     */
    public static final Object languageMap;

    /**
     * Produces a name without separators, "..", reserved punctuation, control characters or a
     * leading or trailing dot. extractEntry refuses any entry whose name this would change and
     * also uses it to build the output path.
     */
    public static String sanitizeFileName(String fileName) {
        String sanitized2;
        String sanitized = fileName;
        // Each fragment becomes one underscore, e.g. "a:b?.srt" becomes "a_b_.srt".
        for (String illegal : kotlin.collections.CollectionsKt.listOf("/", "\\\\", "..", "<", ">", ":", "\"", "|", "?", "*")) {
            sanitized = kotlin.text.StringsKt.replace(sanitized, illegal, "_", false);
        }
        // Control characters are removed, not replaced.
        Pattern pattern = Pattern.compile("[\\x00-\\x1F\\x7F]");
        sanitized = pattern.matcher(sanitized).replaceAll("");
        // A leading dot gets an underscore prefix and a trailing dot an underscore suffix, so
        // ".hidden" becomes "_.hidden" and "name." becomes "name._". The trailing test reads
        // sanitized2, the value before the prefix, which ends the same way.
        if (kotlin.text.StringsKt.startsWith(sanitized, ".", false)) {
            sanitized2 = sanitized;
            sanitized = "_" + sanitized;
        } else {
            sanitized2 = sanitized;
        }
        if (kotlin.text.StringsKt.endsWith(sanitized2, ".", false)) {
            sanitized = sanitized + "_";
        }
        return sanitized;
    }

    static {
        languageMap = kotlin.collections.MapsKt.mapOf(new DefaultDv[]{new DefaultDv("chs", "zh-Hans"), new DefaultDv("sc", "zh-Hans"), new DefaultDv("zhcn", "zh-Hans"), new DefaultDv("gb", "zh-Hans"), new DefaultDv("cht", "zh-Hant"), new DefaultDv("tc", "zh-Hant"), new DefaultDv("zh-tw", "zh-Hant"), new DefaultDv("big5", "zh-Hant"), new DefaultDv("eng", "en"), new DefaultDv("english", "en"), new DefaultDv("jpn", "ja"), new DefaultDv("japanese", "ja"), new DefaultDv("kor", "ko"), new DefaultDv("korean", "ko"), new DefaultDv("fra", "fr"), new DefaultDv("french", "fr"), new DefaultDv("deu", "de"), new DefaultDv("german", "de"), new DefaultDv("spa", "es"), new DefaultDv("spanish", "es"), new DefaultDv("ita", "it"), new DefaultDv("italian", "it"), new DefaultDv("rus", "ru"), new DefaultDv("russian", "ru")});
    }

    /**
     * Deletes the file behind each ExtractedSubtitleFile's path; an exception on one file is
     * logged and the loop moves on to the next.
     */
    public static final void cleanupFiles(SubtitleArchive archive, List files) {
        for (ExtractedSubtitleFile subtitle : (List<ExtractedSubtitleFile>) files) {
            try {
                File file = new File(subtitle.filePath);
                if (file.exists()) {
                    file.delete();
                }
            } catch (Exception e) {
                Loggers.DEFAULT.error(e, "Failed to cleanup file: ".concat(subtitle.filePath));
            }
        }
    }

    /**
     * Checks run in a fixed order, and the first failing one decides the result: name length, path
     * traversal, unsafe characters, forbidden fragments, junk names, directories, then declared
     * sizes, all before any byte is written. currentTotal is only compared against the
     * archive-wide limit here, not updated, so the running total stays with the caller.
     */
    public static final ExtractionResult extractEntry(SubtitleArchive archive, ZipInputStream zipInputStream, ZipEntry zipEntry, String outputDir, long currentTotal) {
        String entryName = zipEntry.getName();
        // Only the part after the last '/' is validated and used as the output name, so archive
        // folders are flattened. A directory entry such as "subs/" yields an empty name, which
        // passes the name checks and is skipped further down.
        String fileName = kotlin.text.StringsKt.substringAfterLast(entryName, "/", entryName);
        if (fileName.length() > 240) {
            return new SecurityViolation("Filename too long: " + fileName.length() + " chars (max: 240)", fileName);
        }
        // Backslashes are turned into '/' so the traversal test also covers Windows-style
        // separators.
        String resolvedPath = kotlin.text.StringsKt.replace(entryName, "\\", "/", false);
        if (kotlin.text.StringsKt.contains(resolvedPath, "..", false) || kotlin.text.StringsKt.startsWith(resolvedPath, "/", false) || kotlin.text.StringsKt.startsWith(resolvedPath, "\\", false) || kotlin.text.StringsKt.contains(resolvedPath, "//", false)) {
            return new SecurityViolation("Path traversal attempt detected: " + entryName, fileName);
        }
        // An entry is refused rather than renamed when sanitizing would change its name, so the
        // later sanitizeFileName call returns the name unchanged.
        boolean originalSafe = fileName.equals(sanitizeFileName(fileName));
        if (!originalSafe) {
            final String prefix = "File name contains unsafe characters, sanitized to: ";
            return new SecurityViolation(prefix + sanitizeFileName(fileName), fileName);
        }
        boolean hasForbidden = false;
        String lowerName = fileName.toLowerCase(java.util.Locale.ROOT);
        List forbidden = SubtitleArchive.forbiddenExtensions;
        if (!forbidden.isEmpty()) {
            Iterator forbiddenIterator = forbidden.iterator();
            while (true) {
                if (forbiddenIterator.hasNext()) {
                    if (kotlin.text.StringsKt.contains(lowerName, (String) forbiddenIterator.next(), false)) {
                        hasForbidden = true;
                        break;
                    }
                } else {
                    break;
                }
            }
        }
        if (hasForbidden) {
            final String prefix = "Forbidden file type: ";
            return new SecurityViolation(prefix + fileName, fileName);
        }
        String lowerName2 = fileName.toLowerCase(java.util.Locale.ROOT);
        List junk = SubtitleArchive.junkPatterns;
        boolean hasJunkAny = false;
        if (!junk.isEmpty()) {
            Iterator junkIterator = junk.iterator();
            while (true) {
                if (junkIterator.hasNext()) {
                    String pattern = (String) junkIterator.next();
                    // A leading and/or trailing '*' acts as a wildcard
                    hasJunkAny = (kotlin.text.StringsKt.startsWith(pattern, "*", false) && kotlin.text.StringsKt.endsWith(pattern, "*", false)) ? kotlin.text.StringsKt.contains(lowerName2, pattern.substring(1, pattern.length() - 1), false) : kotlin.text.StringsKt.startsWith(pattern, "*", false) ? kotlin.text.StringsKt.endsWith(lowerName2, pattern.substring(1), false) : kotlin.text.StringsKt.endsWith(pattern, "*", false) ? kotlin.text.StringsKt.startsWith(lowerName2, pattern.substring(0, pattern.length() - 1), false) : lowerName2.equals(pattern.toLowerCase(java.util.Locale.ROOT));
                    if (hasJunkAny) {
                        break;
                    }
                } else {
                    break;
                }
            }
        }
        // Junk is checked before isDirectory, so a junk-named directory is reported as junk.
        if (hasJunkAny) {
            final String reason = "Junk file filtered out";
            return new ExtractionSkipped(reason, fileName);
        } else if (zipEntry.isDirectory()) {
            return new ExtractionSkipped("Directory skipped", fileName);
        } else {
            // ZipEntry.getSize returns -1 when the archive records no size, so such entries get
            // the invalid-size violation below instead of being extracted.
            long entrySize = zipEntry.getSize();
            // 5242880 is 5 × 1024 × 1024 bytes, the same per-file cap enforced while copying.
            if (entrySize > 5242880) {
                final String prefix = "Single file too large: ";
                return new SecurityViolation(prefix + entrySize + " bytes (max: 5242880)", fileName);
            }
            if (entrySize < 0) {
                final String prefix = "Invalid file size: ";
                return new SecurityViolation(prefix + entrySize, fileName);
            }
            long totalSize = currentTotal;
            long newTotalSize = totalSize + entrySize;
            // Example: with 28 MiB already counted, a 3 MiB entry brings the total to 31 MiB,
            // above 31457280 (30 MiB), and is refused.
            if (newTotalSize > 31457280) {
                final String prefix = "Total size would exceed limit: ";
                return new SecurityViolation(prefix + newTotalSize + " bytes (max: 31457280)", fileName);
            }
            try {
                String safeFileName = sanitizeFileName(fileName);
                // An existing file of the same name is kept as "<name>.backup", replacing any
                // earlier backup, before the new one is written.
                File file = new File(outputDir, safeFileName);
                if (file.exists()) {
                    File backupFile = new File(outputDir, safeFileName + ".backup");
                    if (backupFile.exists()) {
                        backupFile.delete();
                    }
                    file.renameTo(backupFile);
                }
                // Creates outputDir if it does not exist yet.
                File parentDir = file.getParentFile();
                if (parentDir != null) {
                    parentDir.mkdirs();
                }
                FileOutputStream outputStream = new FileOutputStream(file);
                SecurityViolation exceeded = null;
                try {
                    // Bytes are counted as they arrive because the stream may yield more than the
                    // declared size. Passing 5 MiB deletes the partial file, and the violation is
                    // returned only after the stream is closed.
                    long totalExtractedSize = 0;
                    byte[] buffer = new byte[8192];
                    while (true) {
                        int bytesRead = zipInputStream.read(buffer);
                        if (bytesRead == -1) {
                            break;
                        }
                        outputStream.write(buffer, 0, bytesRead);
                        totalExtractedSize += bytesRead;
                        if (totalExtractedSize > 5242880) {
                            file.delete();
                            exceeded = new SecurityViolation("File size exceeded during extraction: " + totalExtractedSize + " bytes (max: 5242880)", fileName);
                            break;
                        }
                    }
                } catch (Throwable failure) {
                    // On a read or write failure the stream is closed through
                    // CloseUtils.closeFinally and the same failure is rethrown to the outer catch,
                    // which reports it as a SecurityViolation.
                    try {
                        throw failure;
                    } catch (Throwable rethrown) {
                        CloseUtils.closeFinally(outputStream, failure);
                        throw rethrown;
                    }
                }
                outputStream.close();
                if (exceeded != null) {
                    return exceeded;
                }
                // Validation failures in buildSubtitleFile are IllegalStateExceptions, so they
                // reach the catch below and come back as "Failed to extract file: ..." violations.
                return buildSubtitleFile(file, safeFileName);
            } catch (Exception e) {
                final String prefix = "Failed to extract file: ";
                return new SecurityViolation(prefix + e.getMessage(), fileName);
            }
        }
    }

    /**
     * Returns a description of an already-written file or throws IllegalStateException. The file
     * is deleted first when it exists but is empty, has a non-subtitle extension or fails the
     * content check. The hash, language, format and flags come from the file bytes and the given
     * name.
     */
    public static ExtractedSubtitleFile buildSubtitleFile(File file, String name) throws IOException, NoSuchAlgorithmException {
        File extractedFile = file;
        long fileSize = extractedFile.length();
        if (!(extractedFile.exists() && fileSize > 0)) {
            if (!extractedFile.exists()) {
                final String notCreated = "File was not created: ";
                throw new IllegalStateException(notCreated + name);
            }
            extractedFile.delete();
            final String empty = "File is empty: ";
            throw new IllegalStateException(empty + name);
        }
        String fileName = name;
        // The extension is the text after the last '.', or the whole name when there is no dot, so
        // "readme" is refused as not a subtitle.
        String extension = kotlin.text.StringsKt.substringAfterLast(fileName, ".", fileName).toLowerCase(java.util.Locale.ROOT);
        if (!subtitleExtensions.contains(extension)) {
            extractedFile.delete();
            final String notSubtitle = "Not a subtitle file: ";
            throw new IllegalStateException(notSubtitle + name);
        }
        // Small files are checked for plausible subtitle content
        if (fileSize < 1024) {
            boolean isValidSubtitle = false;
            Set commonChars = CharsetUtils.commonChars;
            byte[] rawBytesReaderUtil = FileNameUtils.readBytes(file);
            String decodedString = CharsetUtils.decodeBytes(rawBytesReaderUtil);
            String content = kotlin.text.StringsKt.trim(decodedString).toString();
            // Blank decoded text leaves isValidSubtitle false, so the file is deleted and refused;
            // files of 1024 bytes or more skip these content tests.
            if (!kotlin.text.StringsKt.isBlank(content)) {
                boolean matches = false;
                switch (extension) {
                    case "srt":
                        // Needs a cue-number line followed by a start --> end timestamp line, e.g.
                        // "1\n00:00:01,000 --> 00:00:02,000".
                        isValidSubtitle = java.util.regex.Pattern.compile("\\d+\\s*\\n\\s*\\d{2}:\\d{2}:\\d{2}[,.\\d]*\\s*-->\\s*\\d{2}:\\d{2}:\\d{2}[,.\\d]*").matcher(content).find();
                        break;
                    case "ass":
                    case "ssa":
                        // Both markers and the "WEBVTT" prefix below are matched ignoring case.
                        if (kotlin.text.StringsKt.contains(content, "[Script Info]", true) || kotlin.text.StringsKt.contains(content, "Dialogue:", true)) {
                            matches = true;
                        }
                        isValidSubtitle = matches;
                        break;
                    case "vtt":
                        isValidSubtitle = kotlin.text.StringsKt.startsWith(content, "WEBVTT", true);
                        break;
                    default:
                        // sub and txt files only need more than 10 characters after trimming, so a
                        // txt holding "hello" fails.
                        if (content.length() > 10) {
                            matches = true;
                        }
                        isValidSubtitle = matches;
                        break;
                }
            }
            if (!isValidSubtitle) {
                extractedFile.delete();
                final String invalid = "Invalid subtitle content: ";
                throw new IllegalStateException(invalid + name);
            }
        }
        // The hash covers the whole file in 8 KiB reads, and the stream is closed on both paths as
        // in extractEntry.
        MessageDigest messageDigest = MessageDigest.getInstance("MD5");
        FileInputStream fis = new FileInputStream(file);
        try {
            byte[] buffer = new byte[8192];
            while (true) {
                int bytesRead = fis.read(buffer);
                if (bytesRead == -1) {
                    break;
                }
                messageDigest.update(buffer, 0, bytesRead);
            }
        } catch (Throwable failure) {
            try {
                throw failure;
            } catch (Throwable rethrown) {
                CloseUtils.closeFinally(fis, failure);
                throw rethrown;
            }
        }
        fis.close();
        // Digest bytes are joined with no separator, prefix or postfix and no length limit, each
        // converted by the SwitchLambda transform.
        String md5Hash = ArraysKt.joinToString(messageDigest.digest(), "", "", "", -1, "...", new SwitchLambda(21));
        Map.Entry entry = null;
        String detectedLang = null;
        String fileNameLower = name.toLowerCase(java.util.Locale.ROOT);
        // The first key found anywhere in the lowercase name wins, in the map's iteration order.
        // "show.jpn.srt" contains only "jpn" and gives "ja", and a name containing no key leaves
        // the language null.
        Iterator languageIterator = ((Map) SubtitleArchive.languageMap).entrySet().iterator();
        while (true) {
            if (languageIterator.hasNext()) {
                Map.Entry candidate = (Map.Entry) languageIterator.next();
                if (kotlin.text.StringsKt.contains(fileNameLower, (String) candidate.getKey(), false)) {
                    entry = candidate;
                    break;
                }
            } else {
                break;
            }
        }
        Map.Entry langEntry = entry;
        if (langEntry != null) {
            detectedLang = (String) langEntry.getValue();
        }
        String languageCode = detectedLang;
        String filePath = extractedFile.getAbsolutePath();
        Locale locale = java.util.Locale.ROOT;
        // ssa shares the ASS format, and txt, like any extension without a case here, becomes
        // UNKNOWN.
        String formatKey = extension.toLowerCase(locale);
        SubtitleFormat format;
        switch (formatKey) {
            case "ass":
                format = SubtitleFormat.ASS;
                break;
            case "srt":
                format = SubtitleFormat.SRT;
                break;
            case "ssa":
                format = SubtitleFormat.ASS;
                break;
            case "sub":
                format = SubtitleFormat.SUB;
                break;
            case "vtt":
                format = SubtitleFormat.VTT;
                break;
            default:
                format = SubtitleFormat.UNKNOWN;
                break;
        }
        String fileNameLower5 = name.toLowerCase(locale);
        // Both flags are plain substring tests on the lowercase name, e.g. "movie.sdh.srt" sets
        // the second one.
        boolean containsMachine = kotlin.text.StringsKt.contains(fileNameLower5, "machine", false) || kotlin.text.StringsKt.contains(fileNameLower5, "auto", false) || kotlin.text.StringsKt.contains(fileNameLower5, "translated", false);
        boolean containsSdh = kotlin.text.StringsKt.contains(fileNameLower5, "sdh", false) || kotlin.text.StringsKt.contains(fileNameLower5, "cc", false) || kotlin.text.StringsKt.contains(fileNameLower5, "hearing", false) || kotlin.text.StringsKt.contains(fileNameLower5, "deaf", false);
        return new ExtractedSubtitleFile(name, filePath, fileSize, languageCode, format, md5Hash, containsMachine, containsSdh);
    }
}

/*
 * Extracts subtitle files from a zip archive one entry at a time, refusing entries whose names or
 * sizes break fixed limits, and describes each written file as an ExtractedSubtitleFile.
 * extractEntry runs the name checks, then junk and directory filtering, then the size limits, and
 * only then streams bytes to disk. buildSubtitleFile then verifies the written file, hashes it,
 * and infers language, format and flags from its name. The running total size is passed in by the
 * caller on each call, and deleteFiles removes files produced earlier.
 */
package app.smb;

import app.di2.AppUtils;
import app.engine.LambdaMapper;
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
import kotlin.collections.e0_2;
import kotlin.collections.f0_2;
import kotlin.collections.q_2;
import kotlin.text.a0_2;
import kotlin.text.t_2;
import timber.log.Timber;
import tuples.Pair2;
import kotlin.jvm.internal.Intrinsics;
import descriptors.Utils;

public final class SubtitleArchiveExtractor {
    /**
     * Maps name fragments to language tags. buildSubtitleFile takes the first entry that matches
     * the lowercased file name, so when several keys match, the map's iteration order decides
     * which tag wins.
     */
    public static final Object languageAliases;
    /**
     * The lowercase extensions that buildSubtitleFile accepts. A file whose derived extension is
     * not listed is deleted and rejected with IllegalStateException.
     */
    public static final List subtitleExtensions;
    /**
     * extractEntry tests the lowercased entry name against each string here. A hit returns a
     * SecurityViolation before junk filtering runs, so a forbidden file is never reported as
     * merely skipped.
     */
    public static final List forbiddenExtensions = e0_2.n(new String[]{"..", "//", "\\\\", "..\\", "../", "//", "\\\\", ".exe", ".bat", ".cmd", ".com", ".pif", ".scr", ".vbs", ".js", ".jar", ".sh", ".ps1", ".php", ".asp", ".aspx", ".jsp"});
    /**
     * A leading or trailing asterisk is stripped before comparison. A pattern without one must
     * equal the whole lowercased name. Matching entries come back as ExtractionSkipped, not as
     * violations.
     */
    public static final List junkPatterns = e0_2.n(new String[]{"__MACOSX", ".DS_Store", "Thumbs.db", "desktop.ini", "*.tmp", "*.temp", "*.log", "*.cache", "*.bak", ".git", ".svn", ".hg", ".bzr", "node_modules"});

    static {
        languageAliases = f0_2.E(new Pair2[]{new Pair2("chs", "zh-Hans"), new Pair2("sc", "zh-Hans"), new Pair2("zhcn", "zh-Hans"), new Pair2("gb", "zh-Hans"), new Pair2("cht", "zh-Hant"), new Pair2("tc", "zh-Hant"), new Pair2("zh-tw", "zh-Hant"), new Pair2("big5", "zh-Hant"), new Pair2("eng", "en"), new Pair2("english", "en"), new Pair2("jpn", "ja"), new Pair2("japanese", "ja"), new Pair2("kor", "ko"), new Pair2("korean", "ko"), new Pair2("fra", "fr"), new Pair2("french", "fr"), new Pair2("deu", "de"), new Pair2("german", "de"), new Pair2("spa", "es"), new Pair2("spanish", "es"), new Pair2("ita", "it"), new Pair2("italian", "it"), new Pair2("rus", "ru"), new Pair2("russian", "ru")});
        subtitleExtensions = e0_2.n(new String[]{"srt", "ass", "ssa", "vtt", "sub", "txt"});
    }

    /**
     * Best-effort cleanup: each file that exists is deleted. An exception for one file is logged
     * and the loop goes on with the next.
     */
    public static final void deleteFiles(SubtitleArchiveExtractor extractor, List list) {
        extractor.getClass();
        Iterator it = list.iterator();
        while (it.hasNext()) {
            ExtractedSubtitleFile subtitleFile = (ExtractedSubtitleFile) it.next();
            try {
                File file = new File(subtitleFile.filePath);
                if (file.exists()) {
                    file.delete();
                }
            } catch (Exception e) {
                Timber.i(e, "Failed to cleanup file: ".concat(subtitleFile.filePath));
            }
        }
    }

    // Validates one archive entry and writes it into targetDir; limits are 5 MiB per file and 30 MiB in total.
    public static final FailedExtraction extractEntry(SubtitleArchiveExtractor extractor, ZipInputStream zipInputStream, ZipEntry zipEntry, String targetDir, long totalSize) {
        extractor.getClass();
        // Checks run in a fixed order and the first failure wins: name length, path shape, unsafe
        // characters, forbidden types, junk, directory, declared size, running total, and finally
        // the size counted while streaming. Only an entry that passes all of them touches the file
        // system.
        String entryName = zipEntry.getName();
        Intrinsics.checkNotNull(entryName);
        // fileName is what every returned result reports. The path-traversal message quotes the
        // full entryName instead.
        String fileName = t_2.s1(entryName, "/", entryName);
        // Length is counted in chars: 240 passes and 241 fails.
        if (fileName.length() > 240) {
            return new SecurityViolation(androidx.work.impl.background.systemjob.c_2.f(fileName.length(), "Filename too long: ", " chars (max: 240)"), fileName);
        }
        String normalizedPath = a0_2.E0(entryName, "\\", "/", false);
        // If any of the four path-shape checks on normalizedPath fails, control skips this whole
        // block and falls through to the path-traversal SecurityViolation at the end.
        if (!t_2.L0(normalizedPath, "..", false) && !a0_2.H0(normalizedPath, "/", false) && !a0_2.H0(normalizedPath, "\\", false) && !t_2.L0(normalizedPath, "//", false)) {
            // The name must already be in sanitized form. Any difference is rejected rather than
            // renamed, and the message carries the sanitized form.
            String sanitizedName = sanitizeFileName(fileName);
            if (!Intrinsics.areEqual(sanitizedName, fileName)) {
                return new SecurityViolation(new StringBuilder("File name contains unsafe characters, sanitized to: ").append(sanitizedName).toString(), fileName);
            }
            String lowerCase = fileName.toLowerCase(Locale.ROOT);
            Intrinsics.checkNotNullExpressionValue(lowerCase, "toLowerCase(...)");
            Iterator it = forbiddenExtensions.iterator();
            while (it.hasNext()) {
                if (t_2.L0(lowerCase, (String) it.next(), false)) {
                    return new SecurityViolation("Forbidden file type: ".concat(fileName), fileName);
                }
            }
            String lowerCase2 = fileName.toLowerCase(Locale.ROOT);
            Intrinsics.checkNotNullExpressionValue(lowerCase2, "toLowerCase(...)");
            boolean isJunk = false;
            Iterator it2 = junkPatterns.iterator();
            while (it2.hasNext()) {
                String junkPattern = (String) it2.next();
                boolean matches;
                if (a0_2.H0(junkPattern, "*", false) && a0_2.z0(junkPattern, "*", false)) {
                    String substring = junkPattern.substring(1, junkPattern.length() - 1);
                    Intrinsics.checkNotNullExpressionValue(substring, "substring(...)");
                    matches = t_2.L0(lowerCase2, substring, false);
                } else if (a0_2.H0(junkPattern, "*", false)) {
                    String substring2 = junkPattern.substring(1);
                    Intrinsics.checkNotNullExpressionValue(substring2, "substring(...)");
                    matches = a0_2.z0(lowerCase2, substring2, false);
                } else if (a0_2.z0(junkPattern, "*", false)) {
                    String substring3 = junkPattern.substring(0, junkPattern.length() - 1);
                    Intrinsics.checkNotNullExpressionValue(substring3, "substring(...)");
                    matches = a0_2.H0(lowerCase2, substring3, false);
                } else {
                    // Plain patterns such as "Thumbs.db" are lowercased too, so "thumbs.db"
                    // matches.
                    matches = lowerCase2.equals(junkPattern.toLowerCase(Locale.ROOT));
                }
                if (matches) {
                    isJunk = true;
                    break;
                }
            }
            if (isJunk) {
                return new ExtractionSkipped("Junk file filtered out", fileName);
            }
            // A directory entry that also matches a junk pattern is reported as junk, because that
            // check runs first.
            if (zipEntry.isDirectory()) {
                return new ExtractionSkipped("Directory skipped", fileName);
            }
            // ZipEntry.getSize returns -1 when the size is unknown. The negative check below
            // rejects that, since the 5242880 check above cannot fire for -1.
            long size = zipEntry.getSize();
            if (size > 5242880) {
                return new SecurityViolation(Utils.concatLongStrings(size, "Single file too large: ", " bytes (max: 5242880)"), fileName);
            }
            long written = 0;
            if (size < 0) {
                return new SecurityViolation(Utils.concatLongString(size, "Invalid file size: "), fileName);
            }
            // totalSize covers earlier entries as supplied by the caller, and this method does not
            // return the new sum. Example: 29360128 bytes so far plus a 3145728-byte entry gives
            // 32505856, which is above the 31457280 cap.
            long newTotal = totalSize + size;
            if (newTotal > 31457280) {
                return new SecurityViolation(Utils.concatLongStrings(newTotal, "Total size would exceed limit: ", " bytes (max: 31457280)"), fileName);
            }
            try {
                // sanitizeFileName2 equals fileName here, because any difference was rejected
                // above.
                String sanitizeFileName2 = sanitizeFileName(fileName);
                File file = new File(targetDir, sanitizeFileName2);
                // An existing file with the same name is moved aside to name.backup, replacing any
                // earlier backup, so the new output does not overwrite it in place.
                if (file.exists()) {
                    File file2 = new File(targetDir, sanitizeFileName2 + ".backup");
                    if (file2.exists()) {
                        file2.delete();
                    }
                    file.renameTo(file2);
                }
                // mkdirs creates the target directory when it is missing, so targetDir need not
                // exist beforehand.
                File parentFile = file.getParentFile();
                if (parentFile != null) {
                    parentFile.mkdirs();
                }
                FileOutputStream fileOutputStream = new FileOutputStream(file);
                SecurityViolation sizeViolation = null;
                try {
                    // The declared size may not match the real data, so bytes are counted while
                    // copying. Once more than 5242880 bytes are written, the partial file is
                    // deleted and the loop stops with a violation.
                    byte[] buffer = new byte[8192];
                    while (true) {
                        int read = zipInputStream.read(buffer);
                        if (read == -1) {
                            break;
                        }
                        fileOutputStream.write(buffer, 0, read);
                        written += (long) read;
                        if (written > 5242880) {
                            file.delete();
                            sizeViolation = new SecurityViolation("File size exceeded during extraction: " + written + " bytes (max: 5242880)", fileName);
                            break;
                        }
                    }
                } catch (Throwable th) {
                    // The stream is closed together with the original throwable, which is then
                    // rethrown. An Exception thrown here reaches the outer catch and becomes a
                    // "Failed to extract file" violation.
                    try {
                        throw th;
                    } catch (Throwable th2) {
                        AppUtils.closeFinally(fileOutputStream, th);
                        throw th2;
                    }
                }
                fileOutputStream.close();
                if (sizeViolation != null) {
                    return sizeViolation;
                }
                // buildSubtitleFile may delete the file and throw IllegalStateException. That
                // exception also lands in the outer catch and is returned as a SecurityViolation.
                return buildSubtitleFile(file, sanitizeFileName2);
            } catch (Exception e) {
                return new SecurityViolation(new StringBuilder("Failed to extract file: ").append(e.getMessage()).toString(), fileName);
            }
        }
        return new SecurityViolation("Path traversal attempt detected: ".concat(entryName), fileName);
    }

    /**
     * Verifies a written file and builds its description, deleting the file whenever it is
     * rejected. A rejection is an IllegalStateException whose message gives the reason.
     */
    public static ExtractedSubtitleFile buildSubtitleFile(File file, String fileName) throws IOException, NoSuchAlgorithmException {
        OnlineMatchType onlineMatchType;
        // File.length returns 0 for a missing file. The exists check runs first, so that case is
        // reported as not created rather than empty.
        long length = file.length();
        if (!file.exists()) {
            throw new IllegalStateException(new StringBuilder("File was not created: ").append(fileName).toString());
        }
        if (length == 0) {
            file.delete();
            throw new IllegalStateException(new StringBuilder("File is empty: ").append(fileName).toString());
        }
        String lowerCase = t_2.s1(fileName, ".", fileName).toLowerCase(Locale.ROOT);
        Intrinsics.checkNotNullExpressionValue(lowerCase, "toLowerCase(...)");
        if (!subtitleExtensions.contains(lowerCase)) {
            file.delete();
            throw new IllegalStateException("Not a subtitle file: ".concat(fileName));
        }
        // Small files must contain the markers of their subtitle format.
        if (length < 1024) {
            // Only files under 1024 bytes are read whole and decoded. Larger files skip the
            // content checks and go straight to hashing.
            Set charsets = EncodingDetector.CHARSETS;
            String content = t_2.B1(EncodingDetector.decodeBytes(nj.j_2.c0(file))).toString();
            boolean z = false;
            if (!t_2.X0(content)) {
                switch (lowerCase) {
                    case "ass":
                    case "ssa":
                        z = t_2.L0(content, "[Script Info]", true) || t_2.L0(content, "Dialogue:", true);
                        break;
                    case "srt":
                        // srt needs a cue-number line followed by a timing line, for example "1"
                        // then "00:00:01,000 --> 00:00:02,500".
                        Pattern compile = Pattern.compile("\\d+\\s*\\n\\s*\\d{2}:\\d{2}:\\d{2}[,.\\d]*\\s*-->\\s*\\d{2}:\\d{2}:\\d{2}[,.\\d]*");
                        Intrinsics.checkNotNullExpressionValue(compile, "compile(...)");
                        z = compile.matcher(content).find();
                        break;
                    case "vtt":
                        z = a0_2.H0(content, "WEBVTT", true);
                        break;
                    // sub and txt have no format marker to look for, so more than 10 chars of
                    // decoded content is enough.
                    default:
                        z = content.length() > 10;
                        break;
                }
            }
            // z also stays false when the X0 test on content succeeds, so that content is rejected
            // as well.
            if (!z) {
                file.delete();
                throw new IllegalStateException("Invalid subtitle content: ".concat(fileName));
            }
        }
        // The MD5 digest covers the whole file, read in 8192-byte blocks, and becomes the hash
        // string stored in the result.
        MessageDigest instance = MessageDigest.getInstance("MD5");
        FileInputStream fileInputStream = new FileInputStream(file);
        try {
            byte[] buffer = new byte[8192];
            while (true) {
                int read = fileInputStream.read(buffer);
                if (read == -1) {
                    break;
                } else {
                    instance.update(buffer, 0, read);
                }
            }
        } catch (Throwable th) {
            try {
                throw th;
            } catch (Throwable th2) {
                AppUtils.closeFinally(fileInputStream, th);
                throw th2;
            }
        }
        fileInputStream.close();
        byte[] digest = instance.digest();
        Intrinsics.checkNotNullExpressionValue(digest, "digest(...)");
        String hash = q_2.c0(digest, new LambdaMapper(12), 30);
        String lowerCase2 = fileName.toLowerCase(Locale.ROOT);
        Intrinsics.checkNotNullExpressionValue(lowerCase2, "toLowerCase(...)");
        // Language comes from the first alias key that matches the lowercased name. With no match
        // it stays null, and CandidateRanker then substitutes its targetName.
        Object match = languageAliases;
        Iterator iterator = ((Map) match).entrySet().iterator();
        while (true) {
            if (!iterator.hasNext()) {
                match = null;
                break;
            }
            Map.Entry entry = (Map.Entry) iterator.next();
            if (t_2.L0(lowerCase2, (String) entry.getKey(), false)) {
                match = entry.getValue();
                break;
            }
        }
        String language = (String) match;
        String absolutePath = file.getAbsolutePath();
        Intrinsics.checkNotNullExpressionValue(absolutePath, "getAbsolutePath(...)");
        String lowerCase3 = lowerCase.toLowerCase(Locale.ROOT);
        Intrinsics.checkNotNullExpressionValue(lowerCase3, "toLowerCase(...)");
        // txt is the only accepted extension that maps to UNKNOWN. sub, srt and vtt each get their
        // own type, and ass and ssa share ASS.
        switch (lowerCase3) {
            case "srt":
                onlineMatchType = OnlineMatchType.SRT;
                break;
            case "ass":
            case "ssa":
                onlineMatchType = OnlineMatchType.ASS;
                break;
            case "vtt":
                onlineMatchType = OnlineMatchType.VTT;
                break;
            case "sub":
                onlineMatchType = OnlineMatchType.SUB;
                break;
            default:
                onlineMatchType = OnlineMatchType.UNKNOWN;
                break;
        }
        OnlineMatchType onlineMatchType2 = onlineMatchType;
        String lowerCase4 = fileName.toLowerCase(Locale.ROOT);
        Intrinsics.checkNotNullExpressionValue(lowerCase4, "toLowerCase(...)");
        // Both flags come from the lowercased file name alone, never from content. "machine",
        // "auto" or "translated" set the machine-translated flag, and "sdh", "cc", "hearing" or
        // "deaf" set the last constructor argument.
        boolean machineTranslated = t_2.L0(lowerCase4, "machine", false) || t_2.L0(lowerCase4, "auto", false) || t_2.L0(lowerCase4, "translated", false);
        String lowerCase5 = fileName.toLowerCase(Locale.ROOT);
        Intrinsics.checkNotNullExpressionValue(lowerCase5, "toLowerCase(...)");
        return new ExtractedSubtitleFile(fileName, absolutePath, length, language, onlineMatchType2, hash, machineTranslated, t_2.L0(lowerCase5, "sdh", false) || t_2.L0(lowerCase5, "cc", false) || t_2.L0(lowerCase5, "hearing", false) || t_2.L0(lowerCase5, "deaf", false));
    }

    /**
     * extractEntry rejects any name this method changes, so the result is only used when it equals
     * its input.
     */
    public static String sanitizeFileName(String name) {
        Iterator it = e0_2.n(new String[]{"/", "\\\\", "..", "<", ">", ":", "\"", "|", "?", "*"}).iterator();
        while (it.hasNext()) {
            name = a0_2.E0(name, (String) it.next(), "_", false);
        }
        // ASCII control characters 0x00 to 0x1F and 0x7F are deleted outright rather than
        // replaced.
        Pattern compile = Pattern.compile("[\\x00-\\x1F\\x7F]");
        Intrinsics.checkNotNullExpressionValue(compile, "compile(...)");
        String cleaned = compile.matcher(name).replaceAll("");
        Intrinsics.checkNotNullExpressionValue(cleaned, "replaceAll(...)");
        if (a0_2.H0(cleaned, ".", false)) {
            cleaned = "_" + cleaned;
        }
        if (a0_2.z0(cleaned, ".", false)) {
            return cleaned + "_";
        }
        return cleaned;
    }
}

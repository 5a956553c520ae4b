package app.media5;

import app.log.Loggers;

import java.io.File;
import kotlin.jvm.internal.Intrinsics;

/**
 * Finds a TMDB id written into a file name, or else into the parent or grandparent folder name.
 */
public abstract class EmbeddedIdExtractor {

    public static final kotlin.text.r_2 embeddedIdPattern;

    static {
        kotlin.text.s_2 option = kotlin.text.s_2.DOT_MATCHES_ALL;
        // The first alternative matches bracketed or braced tags such as [tmdbid=123] or
        // {tmdb-123}. The second matches bare tmdb123 or tmdb:123 not joined to other letters or
        // digits. The id lands in group 1 or group 2.
        embeddedIdPattern = new kotlin.text.r_2("[\\[{]tmdb(?:id)?[=:\\-]?(\\d+)[\\]}]|(?<![a-zA-Z0-9])tmdb[:\\-]?(\\d+)(?![a-zA-Z0-9])", 0);
    }

    public static aj.c0_2 findEmbeddedId(String localPath, String fileName) {
        Intrinsics.checkNotNullParameter(localPath, "localPath");
        Intrinsics.checkNotNullParameter(fileName, "fileName");
        Integer id4 = parseTmdbId(fileName);
        aj.c0_2 id = null;
        if (id4 != null) {
            // An id from the file name carries no folder path, while folder matches carry that
            // folder's absolute path.
            return new aj.c0_2(id4, null);
        }
        File file;
        try {
            file = new File(kotlin.text.t_2.t1('?', localPath, localPath));
        } catch (Exception e) {
            Loggers.NOP.warn(e, "[EmbeddedId] Path parse failed path=%s", kotlin.text.t_2.x1(160, localPath));
            return null;
        }
        // Look for the id on the parent folder first, then on the grandparent folder.
        File parent = file.getParentFile();
        if (parent != null) {
            String name = parent.getName();
            if (name != null) {
                Integer id3 = parseTmdbId(name);
                if (id3 != null) {
                    return new aj.c0_2(id3, parent.getAbsolutePath());
                }
            }
        }
        File grandParent;
        if (parent != null) {
            grandParent = parent.getParentFile();
        } else {
            grandParent = null;
        }
        if (grandParent != null) {
            String name = grandParent.getName();
            if (name != null) {
                Integer id2 = parseTmdbId(name);
                if (id2 != null) {
                    id = new aj.c0_2(id2, grandParent.getAbsolutePath());
                }
            }
        }
        // Stays null when neither folder name holds an id.
        return id;
    }

    /**
     * Only positive ids are returned, so tmdb0 gives null.
     */
    public static Integer parseTmdbId(String text) {
        Intrinsics.checkNotNullParameter(text, "text");
        if (kotlin.text.t_2.V0(text)) {
            return null;
        }
        kotlin.text.p_2 b2 = embeddedIdPattern.b(text);
        if (b2 == null) {
            return null;
        }
        CharSequence group1 = (CharSequence) ((kotlin.collections.k0_2) b2.a()).get(1);
        // An empty group 1 means the second alternative matched, so group 2 is read instead.
        String digits = (String) (group1.length() == 0 ? null : group1);
        if (digits == null) {
            CharSequence group2 = (CharSequence) ((kotlin.collections.k0_2) b2.a()).get(2);
            digits = (String) (group2.length() == 0 ? null : group2);
        }
        Integer id = null;
        if (digits != null) {
            Integer parsed = kotlin.text.a0_2.H0(digits);
            if (parsed != null && parsed.intValue() > 0) {
                id = parsed;
            }
        }
        if (id != null) {
            Loggers.NOP.debug("[EmbeddedId] Extracted TMDB ID=%d from=%s", id, kotlin.text.t_2.x1(160, text));
        }
        return id;
    }
}

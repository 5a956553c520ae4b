/*
 * Static lookup tables that map lowercase file extensions, written without the dot, to drawable
 * resource ids for file-list icons, plus a separate set of video extensions treated as
 * unsupported. All three are read-only collections built once, when the class is first loaded, and
 * lookups must use the same lowercase, dot-free form to match.
 */
package app.filebrowser;

import com.garretec.tv.R;
import java.util.Set;
import kotlin.Pair;
import kotlin.collections.MapsKt;
import kotlin.collections.SetsKt;

public abstract class FileTypeIcons {
    public static final java.util.Map<String, Integer> extensionIcons;
    public static final java.util.Map<String, Integer> videoAliasIcons;
    public static final Set unsupportedVideoExtensions;

    static {
        // Twelve extensions get a dedicated icon: the video containers, iso, and the subtitle
        // types srt and ass.
        extensionIcons = MapsKt.mapOf(new Pair[]{new Pair("mkv", Integer.valueOf(R.drawable.ic_file_mkv)), new Pair("mp4", Integer.valueOf(R.drawable.ic_file_mp4)), new Pair("avi", Integer.valueOf(R.drawable.ic_file_avi)), new Pair("mov", Integer.valueOf(R.drawable.ic_file_mov)), new Pair("wmv", Integer.valueOf(R.drawable.ic_file_wmv)), new Pair("flv", Integer.valueOf(R.drawable.ic_file_flv)), new Pair("webm", Integer.valueOf(R.drawable.ic_file_webm)), new Pair("rmvb", Integer.valueOf(R.drawable.ic_file_rmvb)), new Pair("ts", Integer.valueOf(R.drawable.ic_file_ts)), new Pair("iso", Integer.valueOf(R.drawable.ic_file_iso)), new Pair("srt", Integer.valueOf(R.drawable.ic_file_srt)), new Pair("ass", Integer.valueOf(R.drawable.ic_file_ass))});
        Integer videoIcon = Integer.valueOf(R.drawable.ic_file_video);
        // These two have no dedicated drawable and share the generic video icon. Looking them up
        // in extensionIcons alone returns null.
        videoAliasIcons = MapsKt.mapOf(new Pair[]{new Pair("m4v", videoIcon), new Pair("m2ts", videoIcon)});
        // Seven extensions, matched exactly, so "3GP" or ".vob" would not be found.
        unsupportedVideoExtensions = SetsKt.setOf(new String[]{"ogv", "divx", "3gp", "vob", "rm", "dat", "xvid"});
    }
}

/*
 * Holds three static tables of file extensions, filled once when the class loads. The first maps
 * twelve extensions to their own icon drawables. The second sends two more extensions to the
 * generic video drawable. The third is a set of seven further extensions with no icon attached.
 * Keys are lowercase and have no leading dot, so a lookup with ".MKV" would not match.
 */
package app.files;

import com.garretec.tv.R;
import kotlin.collections.MapsKt;
import kotlin.Pair;

import java.util.Set;

public abstract class FileIconTypes {
    /**
     * Declared as Object though built with mapOf, so readers must cast it to Map.
     */
    public static final Object videoIcons;
    public static final Object otherVideoIcons;
    public static final Set otherExtensions;

    static {
        Pair[] videoIconPairs = new Pair[12];
        videoIconPairs[0] = new Pair("mkv", R.drawable.ic_file_mkv);
        videoIconPairs[1] = new Pair("mp4", R.drawable.ic_file_mp4);
        videoIconPairs[2] = new Pair("avi", R.drawable.ic_file_avi);
        videoIconPairs[3] = new Pair("mov", R.drawable.ic_file_mov);
        videoIconPairs[4] = new Pair("wmv", R.drawable.ic_file_wmv);
        videoIconPairs[5] = new Pair("flv", R.drawable.ic_file_flv);
        videoIconPairs[6] = new Pair("webm", R.drawable.ic_file_webm);
        videoIconPairs[7] = new Pair("rmvb", R.drawable.ic_file_rmvb);
        videoIconPairs[8] = new Pair("ts", R.drawable.ic_file_ts);
        videoIconPairs[9] = new Pair("iso", R.drawable.ic_file_iso);
        // The subtitle extensions srt and ass sit in the same map as video containers, so they get
        // their own icons too.
        videoIconPairs[10] = new Pair("srt", R.drawable.ic_file_srt);
        videoIconPairs[11] = new Pair("ass", R.drawable.ic_file_ass);
        videoIcons = MapsKt.mapOf(videoIconPairs);
        Pair[] otherVideoIconPairs = new Pair[2];
        otherVideoIconPairs[0] = new Pair("m4v", R.drawable.ic_file_video);
        otherVideoIconPairs[1] = new Pair("m2ts", R.drawable.ic_file_video);
        otherVideoIcons = MapsKt.mapOf(otherVideoIconPairs);
        String[] otherExts = new String[7];
        otherExts[0] = "ogv";
        otherExts[1] = "divx";
        otherExts[2] = "3gp";
        otherExts[3] = "vob";
        otherExts[4] = "rm";
        otherExts[5] = "dat";
        otherExts[6] = "xvid";
        // Membership in this set is an exact, case-sensitive string match against the seven
        // entries.
        otherExtensions = kotlin.collections.ArraysKt.toSet(otherExts);
    }
}

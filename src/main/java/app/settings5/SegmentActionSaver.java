/*
 * Moves a segment action to the next IntroSkipMode, saves it to SharedPreferences as a string, and
 * then logs it. Kind 0 writes the intro key and any other kind writes the outro key. The mode
 * given at construction is the one on screen when the action was built, and the value written is
 * the mode after it.
 */
package app.settings5;

import android.content.SharedPreferences;

import app.segment.IntroSkipMode;
import app.segment.SegmentPreferences;

import zi.y0_2;

public final class SegmentActionSaver implements tj.a_2 {
    public final /* synthetic */ int kind;
    public final /* synthetic */ SegmentPreferences prefs;
    public final /* synthetic */ IntroSkipMode mode;

    public /* synthetic */ SegmentActionSaver(SegmentPreferences segmentPreferences, IntroSkipMode introSkipMode, int kind) {
        this.kind = kind;
        this.prefs = segmentPreferences;
        this.mode = introSkipMode;
    }

    @Override // tj.a_2
    public final Object d() {
        switch (this.kind) {
            case 0:
                IntroSkipMode currentMode = this.mode;
                // Ordinal 0 saves ordinal 1, and the last ordinal wraps to 0 through nextMode.
                IntroSkipMode mode = SegmentSettingsScreen.nextMode(currentMode);
                SharedPreferences.Editor editor = this.prefs.prefs.edit();
                String value;
                // These strings match what SegmentSettingsScreen parses back. An ordinal outside 0
                // to 2 throws before anything is written.
                switch (mode.ordinal()) {
                    case 0:
                        value = "ask";
                        break;
                    case 1:
                        value = "auto";
                        break;
                    case 2:
                        value = "nothing";
                        break;
                    default:
                        throw new androidx.fragment.app.e0_2();
                }
                // apply() updates memory at once and writes to disk in the background, so the
                // click does not block.
                editor.putString("pref_segment_action_intro", value).apply();
                // nextMode depends only on currentMode, so the logged mode equals the one just
                // saved.
                pw.c_2.a.f("[Segment][Settings] intro=%s", SegmentSettingsScreen.nextMode(currentMode));
                break;
            default:
                IntroSkipMode currentMode2 = this.mode;
                IntroSkipMode mode2 = SegmentSettingsScreen.nextMode(currentMode2);
                SharedPreferences.Editor editor2 = this.prefs.prefs.edit();
                String value2;
                switch (mode2.ordinal()) {
                    case 0:
                        value2 = "ask";
                        break;
                    case 1:
                        value2 = "auto";
                        break;
                    case 2:
                        value2 = "nothing";
                        break;
                    default:
                        throw new androidx.fragment.app.e0_2();
                }
                // Same steps as the intro branch, stored under the outro key.
                editor2.putString("pref_segment_action_outro", value2).apply();
                pw.c_2.a.f("[Segment][Settings] outro=%s", SegmentSettingsScreen.nextMode(currentMode2));
                break;
        }
        return y0_2.a;
    }
}

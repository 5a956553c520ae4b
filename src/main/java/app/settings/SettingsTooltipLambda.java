package app.settings;

import com.garretec.tv.R;

import java.util.Locale;
import kotlin.Unit;

/** Composable content lambda that renders one settings label, chosen by {@link #classId}. */
public final class SettingsTooltipLambda implements uj.p_2 {
    /**
     * Selects the label. Values 0 through 28 have their own case; every other value, negative ones
     * included, falls through to the default case.
     */
    public final int classId;

    public SettingsTooltipLambda(int classId) {
        this.classId = classId;
    }

    /**
     * Both arguments are cast without checks, so callers must pass a b1.v_2 and a boxed Integer.
     * Any other type throws ClassCastException, and a null second argument throws
     * NullPointerException when it is unboxed.
     */
    @Override // uj.p_2
    public final Object C(Object composerObj, Object changedObj) {
        int which = this.classId;
        // Every case returns this on both branches, so callers never get the label text back.
        aj.a1_2 unit = Unit.INSTANCE;
        // All cases share the same test and argument layout and differ only in where the text
        // comes from. A change to the test or to the trailing arguments has to be repeated in
        // every case.
        switch (which) {
            case 0: {
                b1.v_2 composer = (b1.v_2) composerObj;
                int changed = ((Integer) changedObj).intValue();
                // The second argument is false only when the two low bits of changed equal 2. For
                // example, changed values of 2 or 6 give false, while 0, 1 and 3 give true. The
                // first argument is the lowest bit alone.
                if (composer.G(changed & 1, (changed & 3) != 2)) {
                    // Literal labels pass 6 in this slot, while labels read through gp.a_2.d0 pass
                    // 0. Keep that pairing when a label moves between literal text and a string
                    // resource.
                    je.i_2.b("弹幕 API 地址", null, 0L, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null, null, composer, 6, 0, 131070);
                } else {
                    // This branch is taken when the test above is false, and no label call is made
                    // on it.
                    composer.z();
                }
                return unit;
            }
            case 1: {
                b1.v_2 composer = (b1.v_2) composerObj;
                int changed = ((Integer) changedObj).intValue();
                if (composer.G(changed & 1, (changed & 3) != 2)) {
                    // Cases 1 to 8, 10 to 19, 28 and the default read their text from a string
                    // resource. Cases 0, 9 and 20 to 27 pass fixed text that never goes through
                    // resources.
                    je.i_2.b(gp.a_2.d0(R.string.danmaku_opacity, composer), null, 0L, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null, null, composer, 0, 0, 131070);
                } else {
                    composer.z();
                }
                return unit;
            }
            case 2: {
                b1.v_2 composer = (b1.v_2) composerObj;
                int changed = ((Integer) changedObj).intValue();
                if (composer.G(changed & 1, (changed & 3) != 2)) {
                    je.i_2.b(gp.a_2.d0(R.string.danmaku_font_size, composer), null, 0L, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null, null, composer, 0, 0, 131070);
                } else {
                    composer.z();
                }
                return unit;
            }
            case 3: {
                b1.v_2 composer = (b1.v_2) composerObj;
                int changed = ((Integer) changedObj).intValue();
                if (composer.G(changed & 1, (changed & 3) != 2)) {
                    je.i_2.b(gp.a_2.d0(R.string.danmaku_speed, composer), null, 0L, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null, null, composer, 0, 0, 131070);
                } else {
                    composer.z();
                }
                return unit;
            }
            case 4: {
                b1.v_2 composer = (b1.v_2) composerObj;
                int changed = ((Integer) changedObj).intValue();
                if (composer.G(changed & 1, (changed & 3) != 2)) {
                    je.i_2.b(gp.a_2.d0(R.string.danmaku_type_label, composer), null, 0L, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null, null, composer, 0, 0, 131070);
                } else {
                    composer.z();
                }
                return unit;
            }
            case 5: {
                b1.v_2 composer = (b1.v_2) composerObj;
                int changed = ((Integer) changedObj).intValue();
                if (composer.G(changed & 1, (changed & 3) != 2)) {
                    je.i_2.b(gp.a_2.d0(R.string.progress_sync_title, composer), null, 0L, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null, null, composer, 0, 0, 131070);
                } else {
                    composer.z();
                }
                return unit;
            }
            case 6: {
                b1.v_2 composer = (b1.v_2) composerObj;
                int changed = ((Integer) changedObj).intValue();
                if (composer.G(changed & 1, (changed & 3) != 2)) {
                    je.i_2.b(gp.a_2.d0(R.string.progress_sync_import_accept, composer), null, 0L, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null, null, composer, 0, 0, 131070);
                } else {
                    composer.z();
                }
                return unit;
            }
            case 7: {
                b1.v_2 composer = (b1.v_2) composerObj;
                int changed = ((Integer) changedObj).intValue();
                if (composer.G(changed & 1, (changed & 3) != 2)) {
                    je.i_2.b(gp.a_2.d0(R.string.progress_sync_import_decline, composer), null, 0L, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null, null, composer, 0, 0, 131070);
                } else {
                    composer.z();
                }
                return unit;
            }
            case 8: {
                b1.v_2 composer = (b1.v_2) composerObj;
                int changed = ((Integer) changedObj).intValue();
                if (composer.G(changed & 1, (changed & 3) != 2)) {
                    je.i_2.b(gp.a_2.d0(R.string.pref_developer_link, composer), null, 0L, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null, null, composer, 0, 0, 131070);
                } else {
                    composer.z();
                }
                return unit;
            }
            case 9: {
                b1.v_2 composer = (b1.v_2) composerObj;
                int changed = ((Integer) changedObj).intValue();
                if (composer.G(changed & 1, (changed & 3) != 2)) {
                    je.i_2.b("播放按钮按下进入第一个有效内容", null, 0L, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null, null, composer, 6, 0, 131070);
                } else {
                    composer.z();
                }
                return unit;
            }
            case 10: {
                b1.v_2 composer = (b1.v_2) composerObj;
                int changed = ((Integer) changedObj).intValue();
                if (composer.G(changed & 1, (changed & 3) != 2)) {
                    // This is the only case that changes the resolved text. Locale.ROOT keeps the
                    // uppercasing independent of the device language, so locales with special case
                    // rules, such as Turkish, still give the same letters.
                    String upperCase = gp.a_2.d0(R.string.settings, composer).toUpperCase(Locale.ROOT);
                    je.i_2.b(upperCase, null, 0L, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null, null, composer, 0, 0, 131070);
                } else {
                    composer.z();
                }
                return unit;
            }
            case 11: {
                b1.v_2 composer = (b1.v_2) composerObj;
                int changed = ((Integer) changedObj).intValue();
                if (composer.G(changed & 1, (changed & 3) != 2)) {
                    je.i_2.b(gp.a_2.d0(R.string.pref_developer_link_description, composer), null, 0L, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null, null, composer, 0, 0, 131070);
                } else {
                    composer.z();
                }
                return unit;
            }
            case 12: {
                b1.v_2 composer = (b1.v_2) composerObj;
                int changed = ((Integer) changedObj).intValue();
                if (composer.G(changed & 1, (changed & 3) != 2)) {
                    je.i_2.b(gp.a_2.d0(R.string.lbl_enable_debug, composer), null, 0L, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null, null, composer, 0, 0, 131070);
                } else {
                    composer.z();
                }
                return unit;
            }
            case 13: {
                b1.v_2 composer = (b1.v_2) composerObj;
                int changed = ((Integer) changedObj).intValue();
                if (composer.G(changed & 1, (changed & 3) != 2)) {
                    je.i_2.b(gp.a_2.d0(R.string.desc_debug, composer), null, 0L, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null, null, composer, 0, 0, 131070);
                } else {
                    composer.z();
                }
                return unit;
            }
            case 14: {
                b1.v_2 composer = (b1.v_2) composerObj;
                int changed = ((Integer) changedObj).intValue();
                if (composer.G(changed & 1, (changed & 3) != 2)) {
                    je.i_2.b(gp.a_2.d0(R.string.disable_ui_mode_warning, composer), null, 0L, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null, null, composer, 0, 0, 131070);
                } else {
                    composer.z();
                }
                return unit;
            }
            case 15: {
                b1.v_2 composer = (b1.v_2) composerObj;
                int changed = ((Integer) changedObj).intValue();
                if (composer.G(changed & 1, (changed & 3) != 2)) {
                    je.i_2.b(gp.a_2.d0(R.string.preference_enable_trickplay, composer), null, 0L, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null, null, composer, 0, 0, 131070);
                } else {
                    composer.z();
                }
                return unit;
            }
            case 16: {
                b1.v_2 composer = (b1.v_2) composerObj;
                int changed = ((Integer) changedObj).intValue();
                if (composer.G(changed & 1, (changed & 3) != 2)) {
                    je.i_2.b(gp.a_2.d0(R.string.enable_playback_module_description, composer), null, 0L, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null, null, composer, 0, 0, 131070);
                } else {
                    composer.z();
                }
                return unit;
            }
            case 17: {
                b1.v_2 composer = (b1.v_2) composerObj;
                int changed = ((Integer) changedObj).intValue();
                if (composer.G(changed & 1, (changed & 3) != 2)) {
                    je.i_2.b(gp.a_2.d0(R.string.prefer_exoplayer_ffmpeg, composer), null, 0L, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null, null, composer, 0, 0, 131070);
                } else {
                    composer.z();
                }
                return unit;
            }
            case 18: {
                b1.v_2 composer = (b1.v_2) composerObj;
                int changed = ((Integer) changedObj).intValue();
                if (composer.G(changed & 1, (changed & 3) != 2)) {
                    je.i_2.b(gp.a_2.d0(R.string.prefer_exoplayer_ffmpeg_content, composer), null, 0L, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null, null, composer, 0, 0, 131070);
                } else {
                    composer.z();
                }
                return unit;
            }
            case 19: {
                b1.v_2 composer = (b1.v_2) composerObj;
                int changed = ((Integer) changedObj).intValue();
                if (composer.G(changed & 1, (changed & 3) != 2)) {
                    je.i_2.b(gp.a_2.d0(R.string.clear_image_cache, composer), null, 0L, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null, null, composer, 0, 0, 131070);
                } else {
                    composer.z();
                }
                return unit;
            }
            case 20: {
                b1.v_2 composer = (b1.v_2) composerObj;
                int changed = ((Integer) changedObj).intValue();
                if (composer.G(changed & 1, (changed & 3) != 2)) {
                    je.i_2.b("焦点新逻辑（测试）", null, 0L, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null, null, composer, 6, 0, 131070);
                } else {
                    composer.z();
                }
                return unit;
            }
            case 21: {
                b1.v_2 composer = (b1.v_2) composerObj;
                int changed = ((Integer) changedObj).intValue();
                if (composer.G(changed & 1, (changed & 3) != 2)) {
                    je.i_2.b("设置页焦点新逻辑", null, 0L, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null, null, composer, 6, 0, 131070);
                } else {
                    composer.z();
                }
                return unit;
            }
            case 22: {
                b1.v_2 composer = (b1.v_2) composerObj;
                int changed = ((Integer) changedObj).intValue();
                if (composer.G(changed & 1, (changed & 3) != 2)) {
                    je.i_2.b("关闭后设置页焦点走旧逻辑", null, 0L, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null, null, composer, 6, 0, 131070);
                } else {
                    composer.z();
                }
                return unit;
            }
            case 23: {
                b1.v_2 composer = (b1.v_2) composerObj;
                int changed = ((Integer) changedObj).intValue();
                if (composer.G(changed & 1, (changed & 3) != 2)) {
                    je.i_2.b("文件页焦点新逻辑", null, 0L, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null, null, composer, 6, 0, 131070);
                } else {
                    composer.z();
                }
                return unit;
            }
            case 24: {
                b1.v_2 composer = (b1.v_2) composerObj;
                int changed = ((Integer) changedObj).intValue();
                if (composer.G(changed & 1, (changed & 3) != 2)) {
                    je.i_2.b("导航栏按右进入文件页默认入口", null, 0L, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null, null, composer, 6, 0, 131070);
                } else {
                    composer.z();
                }
                return unit;
            }
            case 25: {
                b1.v_2 composer = (b1.v_2) composerObj;
                int changed = ((Integer) changedObj).intValue();
                if (composer.G(changed & 1, (changed & 3) != 2)) {
                    je.i_2.b("首页焦点新逻辑", null, 0L, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null, null, composer, 6, 0, 131070);
                } else {
                    composer.z();
                }
                return unit;
            }
            case 26: {
                b1.v_2 composer = (b1.v_2) composerObj;
                int changed = ((Integer) changedObj).intValue();
                if (composer.G(changed & 1, (changed & 3) != 2)) {
                    je.i_2.b("导航栏按右进入首页默认入口，内容区按左回导航栏", null, 0L, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null, null, composer, 6, 0, 131070);
                } else {
                    composer.z();
                }
                return unit;
            }
            case 27: {
                b1.v_2 composer = (b1.v_2) composerObj;
                int changed = ((Integer) changedObj).intValue();
                if (composer.G(changed & 1, (changed & 3) != 2)) {
                    je.i_2.b("详情页焦点新逻辑", null, 0L, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null, null, composer, 6, 0, 131070);
                } else {
                    composer.z();
                }
                return unit;
            }
            case 28: {
                b1.v_2 composer = (b1.v_2) composerObj;
                int changed = ((Integer) changedObj).intValue();
                if (composer.G(changed & 1, (changed & 3) != 2)) {
                    je.i_2.b(gp.a_2.d0(R.string.settings_app_info_close, composer), null, 0L, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null, null, composer, 0, 0, 131070);
                } else {
                    composer.z();
                }
                return unit;
            }
            // This case is reached for 29 and for any other value outside 0 to 28. A new case
            // numbered 29 or higher would take that value away from this label.
            default: {
                b1.v_2 composer = (b1.v_2) composerObj;
                int changed = ((Integer) changedObj).intValue();
                if (composer.G(changed & 1, (changed & 3) != 2)) {
                    je.i_2.b(gp.a_2.d0(R.string.garretec_account_title, composer), null, 0L, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null, null, composer, 0, 0, 131070);
                } else {
                    composer.z();
                }
                return unit;
            }
        }
    }
}

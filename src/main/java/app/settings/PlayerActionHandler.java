package app.settings;

import aj.a1_2;
import app.compose.runtime.m_2;
import app.compose.runtime.v_2;
import com.garretec.tv.R;
import gp.a_2;
import app.theme2.i_2;
import java.util.Locale;
import app.functions.p_2;

/**
 * Composable content lambdas for the settings screens; {@link #caseId} selects which one runs.
 */
public final class PlayerActionHandler implements p_2 {
    public final int caseId;

    public PlayerActionHandler(int i) {
        this.caseId = i;
    }

    @Override
    public final Object C(Object composerArg, Object changedArg) {
        switch (this.caseId) {
            case 0:
                v_2 composer = (v_2) composerArg;
                int changed = (Integer) changedArg;
                // Skip recomposition when nothing has changed.
                if (!composer.G(changed & 1, (changed & 3) != 2)) {
                    composer.z();
                    return a1_2.a;
                }
                i_2.b(a_2.d0(R.string.garretec_account_sign_out, composer), null, 0L, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null, null, composer, 0, 0, 131070);
                return a1_2.a;
            case 1:
                v_2 composer2 = (v_2) composerArg;
                int changed2 = (Integer) changedArg;
                if (!composer2.G(changed2 & 1, (changed2 & 3) != 2)) {
                    composer2.z();
                    return a1_2.a;
                }
                i_2.b(a_2.d0(R.string.garretec_account_refresh, composer2), null, 0L, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null, null, composer2, 0, 0, 131070);
                return a1_2.a;
            case 2:
                v_2 composer3 = (v_2) composerArg;
                int changed3 = (Integer) changedArg;
                if (!composer3.G(changed3 & 1, (changed3 & 3) != 2)) {
                    composer3.z();
                    return a1_2.a;
                }
                i_2.b(a_2.d0(R.string.garretec_account_cancel, composer3), null, 0L, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null, null, composer3, 0, 0, 131070);
                return a1_2.a;
            case 3:
                v_2 composer4 = (v_2) composerArg;
                int changed4 = (Integer) changedArg;
                if (!composer4.G(changed4 & 1, (changed4 & 3) != 2)) {
                    composer4.z();
                    return a1_2.a;
                }
                i_2.b(a_2.d0(R.string.pref_telemetry_category, composer4), null, 0L, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null, null, composer4, 0, 0, 131070);
                return a1_2.a;
            case 4:
                v_2 composer5 = (v_2) composerArg;
                int changed5 = (Integer) changedArg;
                if (!composer5.G(changed5 & 1, (changed5 & 3) != 2)) {
                    composer5.z();
                    return a1_2.a;
                }
                String upperCase = a_2.d0(R.string.settings, composer5).toUpperCase(Locale.ROOT);
                i_2.b(upperCase, null, 0L, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null, null, composer5, 0, 0, 131070);
                return a1_2.a;
            case 5:
                v_2 composer6 = (v_2) composerArg;
                int changed6 = (Integer) changedArg;
                if (!composer6.G(changed6 & 1, (changed6 & 3) != 2)) {
                    composer6.z();
                    return a1_2.a;
                }
                i_2.b(a_2.d0(R.string.pref_telemetry_description, composer6), null, 0L, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null, null, composer6, 0, 0, 131070);
                return a1_2.a;
            case 6:
                v_2 composer7 = (v_2) composerArg;
                int changed7 = (Integer) changedArg;
                if (!composer7.G(changed7 & 1, (changed7 & 3) != 2)) {
                    composer7.z();
                    return a1_2.a;
                }
                i_2.b(a_2.d0(R.string.pref_crash_reports, composer7), null, 0L, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null, null, composer7, 0, 0, 131070);
                return a1_2.a;
            case 7:
                v_2 composer8 = (v_2) composerArg;
                int changed8 = (Integer) changedArg;
                if (!composer8.G(changed8 & 1, (changed8 & 3) != 2)) {
                    composer8.z();
                    return a1_2.a;
                }
                i_2.b(a_2.d0(R.string.pref_crash_report_logs, composer8), null, 0L, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null, null, composer8, 0, 0, 131070);
                return a1_2.a;
            case 8:
                v_2 composer9 = (v_2) composerArg;
                int changed9 = (Integer) changedArg;
                if (!composer9.G(changed9 & 1, (changed9 & 3) != 2)) {
                    composer9.z();
                    return a1_2.a;
                }
                i_2.b("跳过片头片尾", null, 0L, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null, null, composer9, 6, 0, 131070);
                return a1_2.a;
            case 9:
                v_2 composer10 = (v_2) composerArg;
                int changed10 = (Integer) changedArg;
                if (!composer10.G(changed10 & 1, (changed10 & 3) != 2)) {
                    composer10.z();
                    return a1_2.a;
                }
                i_2.b(a_2.d0(R.string.settings_detail_hero_trailer_description, composer10), null, 0L, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null, null, composer10, 0, 0, 131070);
                return a1_2.a;
            case 10:
                v_2 composer11 = (v_2) composerArg;
                int changed11 = (Integer) changedArg;
                if (!composer11.G(changed11 & 1, (changed11 & 3) != 2)) {
                    composer11.z();
                    return a1_2.a;
                }
                i_2.b("数据来自 IntroDB，需要已识别的剧集、季号和集号。暂无数据时继续正常播放。", null, 0L, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null, null, composer11, 6, 0, 131070);
                return a1_2.a;
            case 11:
                v_2 composer12 = (v_2) composerArg;
                int changed12 = (Integer) changedArg;
                if (!composer12.G(changed12 & 1, (changed12 & 3) != 2)) {
                    composer12.z();
                    return a1_2.a;
                }
                i_2.b("启用跳过片头片尾", null, 0L, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null, null, composer12, 6, 0, 131070);
                return a1_2.a;
            case 12:
                v_2 composer13 = (v_2) composerArg;
                int changed13 = (Integer) changedArg;
                if (!composer13.G(changed13 & 1, (changed13 & 3) != 2)) {
                    composer13.z();
                    return a1_2.a;
                }
                i_2.b("片头行为", null, 0L, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null, null, composer13, 6, 0, 131070);
                return a1_2.a;
            case 13:
                v_2 composer14 = (v_2) composerArg;
                int changed14 = (Integer) changedArg;
                if (!composer14.G(changed14 & 1, (changed14 & 3) != 2)) {
                    composer14.z();
                    return a1_2.a;
                }
                i_2.b("片尾行为", null, 0L, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null, null, composer14, 6, 0, 131070);
                return a1_2.a;
            case 14:
                v_2 composer15 = (v_2) composerArg;
                int changed15 = (Integer) changedArg;
                if (!composer15.G(changed15 & 1, (changed15 & 3) != 2)) {
                    composer15.z();
                    return a1_2.a;
                }
                i_2.b("自动跳过延迟", null, 0L, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null, null, composer15, 6, 0, 131070);
                return a1_2.a;
            case 15:
                v_2 composer16 = (v_2) composerArg;
                int changed16 = (Integer) changedArg;
                if (!composer16.G(changed16 & 1, (changed16 & 3) != 2)) {
                    composer16.z();
                    return a1_2.a;
                }
                i_2.b("播放时按 ↑ 选中跳过按钮，确定执行；倒计时中确定取消自动跳过。", null, 0L, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null, null, composer16, 6, 0, 131070);
                return a1_2.a;
            case 16:
                v_2 composer17 = (v_2) composerArg;
                int changed17 = (Integer) changedArg;
                if (!composer17.G(changed17 & 1, (changed17 & 3) != 2)) {
                    composer17.z();
                    return a1_2.a;
                }
                i_2.b("连续播放", null, 0L, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null, null, composer17, 6, 0, 131070);
                return a1_2.a;
            case 17:
                v_2 composer18 = (v_2) composerArg;
                int changed18 = (Integer) changedArg;
                if (!composer18.G(changed18 & 1, (changed18 & 3) != 2)) {
                    composer18.z();
                    return a1_2.a;
                }
                i_2.b("自动播放下一集", null, 0L, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null, null, composer18, 6, 0, 131070);
                return a1_2.a;
            case 18:
                v_2 composer19 = (v_2) composerArg;
                int changed19 = (Integer) changedArg;
                if (!composer19.G(changed19 & 1, (changed19 & 3) != 2)) {
                    composer19.z();
                    return a1_2.a;
                }
                i_2.b(a_2.d0(R.string.settings_detail_hero_trailer, composer19), null, 0L, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null, null, composer19, 0, 0, 131070);
                return a1_2.a;
            case 19:
                v_2 composer20 = (v_2) composerArg;
                int changed20 = (Integer) changedArg;
                if (!composer20.G(changed20 & 1, (changed20 & 3) != 2)) {
                    composer20.z();
                    return a1_2.a;
                }
                i_2.b(a_2.d0(R.string.settings_subtitle_label, composer20), null, 0L, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null, null, composer20, 0, 0, 131070);
                return a1_2.a;
            case 20:
                v_2 composer21 = (v_2) composerArg;
                int changed21 = (Integer) changedArg;
                if (!composer21.G(changed21 & 1, (changed21 & 3) != 2)) {
                    composer21.z();
                    return a1_2.a;
                }
                i_2.b(a_2.d0(R.string.subtitle_settings_size, composer21), null, 0L, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null, null, composer21, 0, 0, 131070);
                return a1_2.a;
            case 21:
                v_2 composer22 = (v_2) composerArg;
                int changed22 = (Integer) changedArg;
                if (!composer22.G(changed22 & 1, (changed22 & 3) != 2)) {
                    composer22.z();
                    return a1_2.a;
                }
                i_2.b(a_2.d0(R.string.subtitle_settings_position, composer22), null, 0L, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null, null, composer22, 0, 0, 131070);
                return a1_2.a;
            case 22:
                v_2 composer23 = (v_2) composerArg;
                int changed23 = (Integer) changedArg;
                if (!composer23.G(changed23 & 1, (changed23 & 3) != 2)) {
                    composer23.z();
                    return a1_2.a;
                }
                i_2.b(a_2.d0(R.string.subtitle_settings_text_color, composer23), null, 0L, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null, null, composer23, 0, 0, 131070);
                return a1_2.a;
            case 23:
                v_2 composer24 = (v_2) composerArg;
                int changed24 = (Integer) changedArg;
                if (!composer24.G(changed24 & 1, (changed24 & 3) != 2)) {
                    composer24.z();
                    return a1_2.a;
                }
                i_2.b(a_2.d0(R.string.subtitle_settings_outline_color, composer24), null, 0L, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null, null, composer24, 0, 0, 131070);
                return a1_2.a;
            case 24:
                v_2 composer25 = (v_2) composerArg;
                int changed25 = (Integer) changedArg;
                if (!composer25.G(changed25 & 1, (changed25 & 3) != 2)) {
                    composer25.z();
                    return a1_2.a;
                }
                i_2.b(a_2.d0(R.string.subtitle_settings_background, composer25), null, 0L, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null, null, composer25, 0, 0, 131070);
                return a1_2.a;
            case 25:
                v_2 composer26 = (v_2) composerArg;
                int changed26 = (Integer) changedArg;
                if (!composer26.G(changed26 & 1, (changed26 & 3) != 2)) {
                    composer26.z();
                    return a1_2.a;
                }
                i_2.b(a_2.d0(R.string.subtitle_settings_reset, composer26), null, 0L, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null, null, composer26, 0, 0, 131070);
                return a1_2.a;
            case 26:
                v_2 composer27 = (v_2) composerArg;
                DanmakuSettingsScreen.DanmakuSettingsContent(m_2.v(1), composer27);
                return a1_2.a;
            case 27:
                v_2 composer28 = (v_2) composerArg;
                SyncStatusScreen.renderSyncStatus(m_2.v(1), composer28);
                return a1_2.a;
            case 28:
                v_2 composer29 = (v_2) composerArg;
                SyncStatusScreen.renderSyncStatus(m_2.v(1), composer29);
                return a1_2.a;
            default:
                v_2 composer30 = (v_2) composerArg;
                AppearanceSettings.AppearanceScreen(m_2.v(1), composer30);
                return a1_2.a;
        }
    }

    public PlayerActionHandler(int unused, int caseId) {
        this.caseId = caseId;
    }
}

/*
 * Chooses one of thirty label branches from an integer variant fixed at construction and runs it
 * inside a single two-argument callback. Each call to C casts its first argument to v_2 and its
 * second to an Integer bit field. It derives a draw flag from the two low bits, then passes the
 * lowest bit and that flag to composer.F. The boolean F returns decides between a text call
 * through i_2.b and composer.y(). Variants 0 to 28 have their own case, every other value runs the
 * default branch, and all branches return y0_2.a.
 */
package app.settings5;

import app.media.internal.v_2;
import com.garretec.tv.R;
import app.ui.text.i_2;
import java.util.Locale;
import tj.p_2;
import kotlin.jvm.internal.Intrinsics;
import x6.c_2;
import zi.y0_2;

/** Draws one settings text label; the variant picks which one. */
public final class FocusAction implements p_2 {
   /**
    * Selects the branch in C. It is set once by the constructor and never changed, so one instance
    * always takes the same path. Any value outside 0 to 28, negatives included, runs the default
    * branch.
    */
   public final int variant;

   /**
    * Accepts any int without checking it. The only range handling is C's default branch, so an
    * unlisted variant such as 29 quietly shows the subtitle size label instead of failing.
    */
   public FocusAction(int variant) {
      this.variant = variant;
   }

   /**
    * Overrides p_2's two-argument method. It runs the case for the stored variant and always
    * returns y0_2.a, whether or not anything was drawn, so the caller learns nothing about which
    * path ran.
    */
   @Override
   public Object C(Object composerArg, Object changedArg) {
      // Every case repeats the same steps: cast both arguments, derive shouldDraw, call F, then
      // either draw or call y. Cases differ only in where the label text comes from and in the
      // argument after composer. A change to the flag or bit handling must be made in all thirty
      // branches, default included.
      switch (this.variant) {
         case 0: {
            // Throws ClassCastException if composerArg is not a v_2. A null passes the cast but
            // fails at the later call on composer.
            v_2 composer = (v_2)composerArg;
            // The cast only checks the type, because changedArg is still declared Object and every
            // later use casts and unboxes again. A null passes this cast but throws
            // NullPointerException at the first intValue call below.
            changedArg = (Integer)changedArg;
            // Draw unless the group is unchanged and may be skipped.
            boolean shouldDraw;
            // Only the two low bits matter here. Example: changedArg 6 gives 6 & 3 = 2, so
            // shouldDraw is false. Values 7 (low bits 3) and 4 (low bits 0) both give true. Higher
            // bits never affect the flag.
            if ((((Integer)changedArg).intValue() & 3) == 2) {
               shouldDraw = false;
            } else {
               shouldDraw = true;
            }

            // The lowest bit of the same value goes in as the first argument and the flag as the
            // second. For 6 that is 0 and false; for 7 it is 1 and true. The result of F, not
            // shouldDraw alone, picks the branch.
            if (composer.F(((Integer)changedArg).intValue() & 1, shouldDraw)) {
               // Literal label. Every literal branch passes 6 in the argument after composer, and
               // every branch that loads a string resource passes 0. Keep that pairing if a branch
               // is switched between a literal and a resource.
               i_2.b("设置页焦点新逻辑", null, 0L, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null, null, composer, 6, 0, 131070);
            } else {
               // Taken whenever F returns false. No label call is made on this path, and the
               // method still returns the same value.
               composer.y();
            }

            return y0_2.a;
         }
         case 1: {
            v_2 composer = (v_2)composerArg;
            changedArg = (Integer)changedArg;
            boolean shouldDraw;
            if ((((Integer)changedArg).intValue() & 3) == 2) {
               shouldDraw = false;
            } else {
               shouldDraw = true;
            }

            if (composer.F(((Integer)changedArg).intValue() & 1, shouldDraw)) {
               // Same steps as case 0 with another literal. The bit masks, the 6 after composer
               // and the return value are unchanged.
               i_2.b("关闭后设置页焦点走旧逻辑", null, 0L, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null, null, composer, 6, 0, 131070);
            } else {
               composer.y();
            }

            return y0_2.a;
         }
         case 2: {
            v_2 composer = (v_2)composerArg;
            changedArg = (Integer)changedArg;
            boolean shouldDraw;
            if ((((Integer)changedArg).intValue() & 3) == 2) {
               shouldDraw = false;
            } else {
               shouldDraw = true;
            }

            if (composer.F(((Integer)changedArg).intValue() & 1, shouldDraw)) {
               i_2.b("文件页焦点新逻辑", null, 0L, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null, null, composer, 6, 0, 131070);
            } else {
               composer.y();
            }

            return y0_2.a;
         }
         case 3: {
            v_2 composer = (v_2)composerArg;
            changedArg = (Integer)changedArg;
            boolean shouldDraw;
            if ((((Integer)changedArg).intValue() & 3) == 2) {
               shouldDraw = false;
            } else {
               shouldDraw = true;
            }

            if (composer.F(((Integer)changedArg).intValue() & 1, shouldDraw)) {
               // Each literal appears in only one case, so editing a text here changes just this
               // variant.
               i_2.b("导航栏按右进入文件页默认入口", null, 0L, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null, null, composer, 6, 0, 131070);
            } else {
               composer.y();
            }

            return y0_2.a;
         }
         case 4: {
            v_2 composer = (v_2)composerArg;
            changedArg = (Integer)changedArg;
            boolean shouldDraw;
            if ((((Integer)changedArg).intValue() & 3) == 2) {
               shouldDraw = false;
            } else {
               shouldDraw = true;
            }

            if (composer.F(((Integer)changedArg).intValue() & 1, shouldDraw)) {
               i_2.b("首页焦点新逻辑", null, 0L, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null, null, composer, 6, 0, 131070);
            } else {
               composer.y();
            }

            return y0_2.a;
         }
         case 5: {
            v_2 composer = (v_2)composerArg;
            changedArg = (Integer)changedArg;
            boolean shouldDraw;
            if ((((Integer)changedArg).intValue() & 3) == 2) {
               shouldDraw = false;
            } else {
               shouldDraw = true;
            }

            if (composer.F(((Integer)changedArg).intValue() & 1, shouldDraw)) {
               // Longest literal among cases 0 to 6. It is still passed whole as the first
               // argument, with no resource lookup.
               i_2.b("导航栏按右进入首页默认入口，内容区按左回导航栏", null, 0L, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null, null, composer, 6, 0, 131070);
            } else {
               composer.y();
            }

            return y0_2.a;
         }
         case 6: {
            v_2 composer = (v_2)composerArg;
            changedArg = (Integer)changedArg;
            boolean shouldDraw;
            if ((((Integer)changedArg).intValue() & 3) == 2) {
               shouldDraw = false;
            } else {
               shouldDraw = true;
            }

            if (composer.F(((Integer)changedArg).intValue() & 1, shouldDraw)) {
               // Last of the seven consecutive literal cases. From case 7 onward the text comes
               // from resources until case 17.
               i_2.b("详情页焦点新逻辑", null, 0L, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null, null, composer, 6, 0, 131070);
            } else {
               composer.y();
            }

            return y0_2.a;
         }
         case 7: {
            v_2 composer = (v_2)composerArg;
            changedArg = (Integer)changedArg;
            boolean shouldDraw;
            if ((((Integer)changedArg).intValue() & 3) == 2) {
               shouldDraw = false;
            } else {
               shouldDraw = true;
            }

            if (composer.F(((Integer)changedArg).intValue() & 1, shouldDraw)) {
               // First branch that gets its text from c_2.g0, using a resource id and the same
               // composer. For that reason it passes 0, not 6, after composer.
               i_2.b(c_2.g0(R.string.settings_app_info_close, composer), null, 0L, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null, null, composer, 0, 0, 131070);
            } else {
               composer.y();
            }

            return y0_2.a;
         }
         case 8: {
            v_2 composer = (v_2)composerArg;
            changedArg = (Integer)changedArg;
            boolean shouldDraw;
            if ((((Integer)changedArg).intValue() & 3) == 2) {
               shouldDraw = false;
            } else {
               shouldDraw = true;
            }

            if (composer.F(((Integer)changedArg).intValue() & 1, shouldDraw)) {
               // Cases 8 to 11 are identical except for the resource id they pass to c_2.g0.
               i_2.b(c_2.g0(R.string.garretec_account_title, composer), null, 0L, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null, null, composer, 0, 0, 131070);
            } else {
               composer.y();
            }

            return y0_2.a;
         }
         case 9: {
            v_2 composer = (v_2)composerArg;
            changedArg = (Integer)changedArg;
            boolean shouldDraw;
            if ((((Integer)changedArg).intValue() & 3) == 2) {
               shouldDraw = false;
            } else {
               shouldDraw = true;
            }

            if (composer.F(((Integer)changedArg).intValue() & 1, shouldDraw)) {
               // Same steps as case 8. Only the resource id differs, so all four account cases
               // stay in step if the shared arguments change.
               i_2.b(c_2.g0(R.string.garretec_account_sign_out, composer), null, 0L, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null, null, composer, 0, 0, 131070);
            } else {
               composer.y();
            }

            return y0_2.a;
         }
         case 10: {
            v_2 composer = (v_2)composerArg;
            changedArg = (Integer)changedArg;
            boolean shouldDraw;
            if ((((Integer)changedArg).intValue() & 3) == 2) {
               shouldDraw = false;
            } else {
               shouldDraw = true;
            }

            if (composer.F(((Integer)changedArg).intValue() & 1, shouldDraw)) {
               i_2.b(c_2.g0(R.string.garretec_account_refresh, composer), null, 0L, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null, null, composer, 0, 0, 131070);
            } else {
               composer.y();
            }

            return y0_2.a;
         }
         case 11: {
            v_2 composer = (v_2)composerArg;
            changedArg = (Integer)changedArg;
            boolean shouldDraw;
            if ((((Integer)changedArg).intValue() & 3) == 2) {
               shouldDraw = false;
            } else {
               shouldDraw = true;
            }

            if (composer.F(((Integer)changedArg).intValue() & 1, shouldDraw)) {
               i_2.b(c_2.g0(R.string.garretec_account_cancel, composer), null, 0L, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null, null, composer, 0, 0, 131070);
            } else {
               composer.y();
            }

            return y0_2.a;
         }
         case 12: {
            v_2 composer = (v_2)composerArg;
            changedArg = (Integer)changedArg;
            boolean shouldDraw;
            if ((((Integer)changedArg).intValue() & 3) == 2) {
               shouldDraw = false;
            } else {
               shouldDraw = true;
            }

            if (composer.F(((Integer)changedArg).intValue() & 1, shouldDraw)) {
               // Cases 12, 14, 15 and 16 take their ids from the pref_ group of string resources.
               // Case 13 sits between them with different handling.
               i_2.b(c_2.g0(R.string.pref_telemetry_category, composer), null, 0L, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null, null, composer, 0, 0, 131070);
            } else {
               composer.y();
            }

            return y0_2.a;
         }
         case 13: {
            v_2 composer = (v_2)composerArg;
            changedArg = (Integer)changedArg;
            boolean shouldDraw;
            if ((((Integer)changedArg).intValue() & 3) == 2) {
               shouldDraw = false;
            } else {
               shouldDraw = true;
            }

            if (composer.F(((Integer)changedArg).intValue() & 1, shouldDraw)) {
               // Case 13 is the only branch that changes the loaded text before passing it on.
               String title = c_2.g0(R.string.settings, composer);
               // Locale.ROOT makes the result the same on every device. With the default locale, a
               // Turkish setting would turn a lowercase i into a dotted capital, so the label
               // would differ by device language.
               title = title.toUpperCase(Locale.ROOT);
               // Fails with an exception if toUpperCase gave null, so a null never reaches i_2.b.
               // The string argument only names the expression being checked.
               Intrinsics.checkNotNullExpressionValue(title, "toUpperCase(...)");
               i_2.b(title, null, 0L, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null, null, composer, 0, 0, 131070);
            } else {
               // Even when nothing is drawn, no resource lookup or upper-casing happens on this
               // path; both run only inside the draw branch.
               composer.y();
            }

            return y0_2.a;
         }
         case 14: {
            v_2 composer = (v_2)composerArg;
            changedArg = (Integer)changedArg;
            boolean shouldDraw;
            if ((((Integer)changedArg).intValue() & 3) == 2) {
               shouldDraw = false;
            } else {
               shouldDraw = true;
            }

            if (composer.F(((Integer)changedArg).intValue() & 1, shouldDraw)) {
               i_2.b(c_2.g0(R.string.pref_telemetry_description, composer), null, 0L, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null, null, composer, 0, 0, 131070);
            } else {
               composer.y();
            }

            return y0_2.a;
         }
         case 15: {
            v_2 composer = (v_2)composerArg;
            changedArg = (Integer)changedArg;
            boolean shouldDraw;
            if ((((Integer)changedArg).intValue() & 3) == 2) {
               shouldDraw = false;
            } else {
               shouldDraw = true;
            }

            if (composer.F(((Integer)changedArg).intValue() & 1, shouldDraw)) {
               // Cases 15 and 16 differ only in resource id, one for crash reports and one for
               // crash report logs.
               i_2.b(c_2.g0(R.string.pref_crash_reports, composer), null, 0L, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null, null, composer, 0, 0, 131070);
            } else {
               composer.y();
            }

            return y0_2.a;
         }
         case 16: {
            v_2 composer = (v_2)composerArg;
            changedArg = (Integer)changedArg;
            boolean shouldDraw;
            if ((((Integer)changedArg).intValue() & 3) == 2) {
               shouldDraw = false;
            } else {
               shouldDraw = true;
            }

            if (composer.F(((Integer)changedArg).intValue() & 1, shouldDraw)) {
               i_2.b(c_2.g0(R.string.pref_crash_report_logs, composer), null, 0L, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null, null, composer, 0, 0, 131070);
            } else {
               composer.y();
            }

            return y0_2.a;
         }
         case 17: {
            v_2 composer = (v_2)composerArg;
            changedArg = (Integer)changedArg;
            boolean shouldDraw;
            if ((((Integer)changedArg).intValue() & 3) == 2) {
               shouldDraw = false;
            } else {
               shouldDraw = true;
            }

            if (composer.F(((Integer)changedArg).intValue() & 1, shouldDraw)) {
               // Case 17 goes back to a literal label and so back to 6 after composer. Literals
               // then continue from 19 to 26.
               i_2.b("跳过片头片尾", null, 0L, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null, null, composer, 6, 0, 131070);
            } else {
               composer.y();
            }

            return y0_2.a;
         }
         case 18: {
            v_2 composer = (v_2)composerArg;
            changedArg = (Integer)changedArg;
            boolean shouldDraw;
            if ((((Integer)changedArg).intValue() & 3) == 2) {
               shouldDraw = false;
            } else {
               shouldDraw = true;
            }

            if (composer.F(((Integer)changedArg).intValue() & 1, shouldDraw)) {
               // Case 18 is a single resource branch between literal runs. Case 27 uses the
               // related trailer resource without the description suffix.
               i_2.b(c_2.g0(R.string.settings_detail_hero_trailer_description, composer), null, 0L, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null, null, composer, 0, 0, 131070);
            } else {
               composer.y();
            }

            return y0_2.a;
         }
         case 19: {
            v_2 composer = (v_2)composerArg;
            changedArg = (Integer)changedArg;
            boolean shouldDraw;
            if ((((Integer)changedArg).intValue() & 3) == 2) {
               shouldDraw = false;
            } else {
               shouldDraw = true;
            }

            if (composer.F(((Integer)changedArg).intValue() & 1, shouldDraw)) {
               // One literal passed as a single argument, just like the shorter labels. Nothing
               // here formats or splits it.
               i_2.b("数据来自 IntroDB，需要已识别的剧集、季号和集号。暂无数据时继续正常播放。", null, 0L, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null, null, composer, 6, 0, 131070);
            } else {
               composer.y();
            }

            return y0_2.a;
         }
         case 20: {
            v_2 composer = (v_2)composerArg;
            changedArg = (Integer)changedArg;
            boolean shouldDraw;
            if ((((Integer)changedArg).intValue() & 3) == 2) {
               shouldDraw = false;
            } else {
               shouldDraw = true;
            }

            if (composer.F(((Integer)changedArg).intValue() & 1, shouldDraw)) {
               // Cases 20 to 23 are short literal labels with the same arguments as case 0.
               i_2.b("启用跳过片头片尾", null, 0L, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null, null, composer, 6, 0, 131070);
            } else {
               composer.y();
            }

            return y0_2.a;
         }
         case 21: {
            v_2 composer = (v_2)composerArg;
            changedArg = (Integer)changedArg;
            boolean shouldDraw;
            if ((((Integer)changedArg).intValue() & 3) == 2) {
               shouldDraw = false;
            } else {
               shouldDraw = true;
            }

            if (composer.F(((Integer)changedArg).intValue() & 1, shouldDraw)) {
               i_2.b("片头行为", null, 0L, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null, null, composer, 6, 0, 131070);
            } else {
               composer.y();
            }

            return y0_2.a;
         }
         case 22: {
            v_2 composer = (v_2)composerArg;
            changedArg = (Integer)changedArg;
            boolean shouldDraw;
            if ((((Integer)changedArg).intValue() & 3) == 2) {
               shouldDraw = false;
            } else {
               shouldDraw = true;
            }

            if (composer.F(((Integer)changedArg).intValue() & 1, shouldDraw)) {
               i_2.b("片尾行为", null, 0L, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null, null, composer, 6, 0, 131070);
            } else {
               composer.y();
            }

            return y0_2.a;
         }
         case 23: {
            v_2 composer = (v_2)composerArg;
            changedArg = (Integer)changedArg;
            boolean shouldDraw;
            if ((((Integer)changedArg).intValue() & 3) == 2) {
               shouldDraw = false;
            } else {
               shouldDraw = true;
            }

            if (composer.F(((Integer)changedArg).intValue() & 1, shouldDraw)) {
               i_2.b("自动跳过延迟", null, 0L, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null, null, composer, 6, 0, 131070);
            } else {
               composer.y();
            }

            return y0_2.a;
         }
         case 24: {
            v_2 composer = (v_2)composerArg;
            changedArg = (Integer)changedArg;
            boolean shouldDraw;
            if ((((Integer)changedArg).intValue() & 3) == 2) {
               shouldDraw = false;
            } else {
               shouldDraw = true;
            }

            if (composer.F(((Integer)changedArg).intValue() & 1, shouldDraw)) {
               // Contains an arrow character. The source must be compiled as UTF-8, or this
               // literal and every other non-ASCII literal in the switch will show garbled text.
               i_2.b("播放时按 ↑ 选中跳过按钮，确定执行；倒计时中确定取消自动跳过。", null, 0L, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null, null, composer, 6, 0, 131070);
            } else {
               composer.y();
            }

            return y0_2.a;
         }
         case 25: {
            v_2 composer = (v_2)composerArg;
            changedArg = (Integer)changedArg;
            boolean shouldDraw;
            if ((((Integer)changedArg).intValue() & 3) == 2) {
               shouldDraw = false;
            } else {
               shouldDraw = true;
            }

            if (composer.F(((Integer)changedArg).intValue() & 1, shouldDraw)) {
               // Cases 25 and 26 are literal labels. Like every literal branch, they pass 6 after
               // composer.
               i_2.b("连续播放", null, 0L, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null, null, composer, 6, 0, 131070);
            } else {
               composer.y();
            }

            return y0_2.a;
         }
         case 26: {
            v_2 composer = (v_2)composerArg;
            changedArg = (Integer)changedArg;
            boolean shouldDraw;
            if ((((Integer)changedArg).intValue() & 3) == 2) {
               shouldDraw = false;
            } else {
               shouldDraw = true;
            }

            if (composer.F(((Integer)changedArg).intValue() & 1, shouldDraw)) {
               i_2.b("自动播放下一集", null, 0L, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null, null, composer, 6, 0, 131070);
            } else {
               composer.y();
            }

            return y0_2.a;
         }
         case 27: {
            v_2 composer = (v_2)composerArg;
            changedArg = (Integer)changedArg;
            boolean shouldDraw;
            if ((((Integer)changedArg).intValue() & 3) == 2) {
               shouldDraw = false;
            } else {
               shouldDraw = true;
            }

            if (composer.F(((Integer)changedArg).intValue() & 1, shouldDraw)) {
               // Case 27 goes back to resource loading and to 0 after composer for the rest of the
               // switch.
               i_2.b(c_2.g0(R.string.settings_detail_hero_trailer, composer), null, 0L, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null, null, composer, 0, 0, 131070);
            } else {
               composer.y();
            }

            return y0_2.a;
         }
         case 28: {
            v_2 composer = (v_2)composerArg;
            changedArg = (Integer)changedArg;
            boolean shouldDraw;
            if ((((Integer)changedArg).intValue() & 3) == 2) {
               shouldDraw = false;
            } else {
               shouldDraw = true;
            }

            if (composer.F(((Integer)changedArg).intValue() & 1, shouldDraw)) {
               // Last numbered case. Any new variant should take 29 or higher and be placed above
               // default, or it will never run.
               i_2.b(c_2.g0(R.string.settings_subtitle_label, composer), null, 0L, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null, null, composer, 0, 0, 131070);
            } else {
               composer.y();
            }

            return y0_2.a;
         }
         // Catches every variant other than 0 to 28, for example 29 or -1, and shows the subtitle
         // size resource. No value can reach C without running one branch.
         default: {
            v_2 composer = (v_2)composerArg;
            changedArg = (Integer)changedArg;
            boolean shouldDraw;
            // Same two-bit test as the numbered cases. Changedless input such as 2 or 6 clears the
            // flag here too.
            if ((((Integer)changedArg).intValue() & 3) == 2) {
               shouldDraw = false;
            } else {
               shouldDraw = true;
            }

            if (composer.F(((Integer)changedArg).intValue() & 1, shouldDraw)) {
               i_2.b(c_2.g0(R.string.subtitle_settings_size, composer), null, 0L, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null, null, composer, 0, 0, 131070);
            } else {
               // As in every branch, taking this path still returns y0_2.a below.
               composer.y();
            }

            return y0_2.a;
         }
      }
   }
}

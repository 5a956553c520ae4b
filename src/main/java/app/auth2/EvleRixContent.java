package app.auth2;

import aj.a1_2;

import android.graphics.Bitmap;

import androidx.compose.foundation.layout.n1_2;
import androidx.compose.foundation.layout.p1_2;
import androidx.compose.foundation.layout.q1_2;
import androidx.compose.foundation.layout.u1_2;
import androidx.compose.ui.layout.c1_2;

import app.theme2.TextComponents;

import app.compose.runtime.e1_2;
import app.compose.runtime.e3_2;
import app.compose.runtime.k2_2;
import kotlin.jvm.internal.Intrinsics;

/**
 * Content of the BoxWithConstraints scope. It lays out a Row holding the QR panel on the left and
 * a steps column on the right, then an action row under the steps. All displayed values are fixed
 * at construction.
 */
public final class EvleRixContent implements uj.q_2 {
    public final String tag;
    public final boolean compactMode;
    public final String hint;
    public final String qrContent;
    public final SessionPhase phase;
    public final boolean qrVisible;
    public final int secondsLeft;
    public final boolean refreshEnabled;
    public final k2_2 qrBitmap;
    public final String statusText;
    public final boolean showAuthCode;
    public final String scanTitle;
    public final String stepText;
    public final String stepDetail;
    public final String authCode;

    public EvleRixContent(String tag, boolean compactMode, String hint, String qrContent, SessionPhase phase, boolean qrVisible, int secondsLeft, boolean refreshEnabled, k2_2 qrBitmap, String statusText, boolean showAuthCode, String scanTitle, String stepText, String stepDetail, String authCode) {
        this.tag = tag;
        this.compactMode = compactMode;
        this.hint = hint;
        this.qrContent = qrContent;
        this.phase = phase;
        this.qrVisible = qrVisible;
        this.secondsLeft = secondsLeft;
        this.refreshEnabled = refreshEnabled;
        this.qrBitmap = qrBitmap;
        this.statusText = statusText;
        this.showAuthCode = showAuthCode;
        this.scanTitle = scanTitle;
        this.stepText = stepText;
        this.stepDetail = stepDetail;
        this.authCode = authCode;
    }

    @Override
    public final Object t(Object obj, Object obj2, Object obj3) {
        androidx.compose.foundation.layout.z_2 BoxWithConstraints = (androidx.compose.foundation.layout.z_2) obj;
        b1.v_2 composer = (b1.v_2) obj2;
        int iIntValue = ((Number) obj3).intValue();
        Intrinsics.checkNotNullParameter(BoxWithConstraints, "$this$BoxWithConstraints");
        // Bits 1-2 of the flags are zero when the caller gave no change info for the scope, so the
        // composer is asked directly: 4 when it changed, 2 when not.
        if ((iIntValue & 6) == 0) {
            iIntValue |= composer.O(BoxWithConstraints) ? 4 : 2;
        }
        // The body runs unless the flags equal 18 after masking with 19. The forcing bit 1 is
        // passed separately. Otherwise only composer.z() is called.
        if (composer.G(iIntValue & 1, (iIntValue & 19) != 18)) {
            // QR side: at most 304dp, else c() minus 112dp (at least 120dp), capped at 32% of a()
            s3.f_2 dp = new s3.f_2(304);
            // Worked example: with c()=400 and a()=800, the 288 floor check passes, the 32% cap
            // gives 256, and 256 is below 304, so the side is 256. The cap is applied after the
            // 120 floor, so a()=300 gives 96, under 120.
            float fC = BoxWithConstraints.c() - 112;
            s3.f_2 dp2 = new s3.f_2(fC);
            s3.f_2 dp3 = new s3.f_2(120);
            if (dp2.compareTo(dp3) < 0) {
                dp2 = dp3;
            }
            float fA = BoxWithConstraints.a() * 0.32f;
            s3.f_2 dp4 = new s3.f_2(fA);
            if (dp2.compareTo(dp4) > 0) {
                dp2 = dp4;
            }
            // The comparison is <=, so an exact 304 also takes the constant; the value is the
            // same.
            if (dp.compareTo(dp2) <= 0) {
                dp2 = dp;
            }
            s3.f_2 dp5 = new s3.f_2(BoxWithConstraints.a());
            s3.f_2 dp6 = new s3.f_2(BoxWithConstraints.c());
            s3.f_2 dp7 = new s3.f_2(dp2.i);
            String str = this.tag;
            // The effect is rebuilt only when the scope, tag, QR size, compactMode or hint
            // differs. qrContent, phase and the other fields are not keys, so changing them alone
            // keeps the stored effect.
            boolean changed = (iIntValue & 14) == 4 | composer.O(str) | composer.i(dp2.i) | composer.e(this.compactMode) | composer.O(this.hint);
            Object objH = composer.h();
            if (changed || objH == b1.u_2.a) {
                objH = new QrLayoutEffect(str, BoxWithConstraints, dp2.i, this.compactMode, this.hint, null);
                composer.I(objH);
            }
            // Receives the box width, box height and the chosen QR side, all as dp, plus the
            // effect object stored above.
            e1_2.e(dp5, dp6, dp7, (uj.p_2) objH, composer);
            androidx.compose.foundation.layout.o0_2 rowBaseModifier = u1_2.c;
            // The outer row uses a 40dp gap and vertical centering. Every node below repeats the
            // same open block and is balanced by a later composer.N(), closed in reverse order of
            // opening.
            androidx.compose.foundation.layout.h_2 rowArrangement = androidx.compose.foundation.layout.j_2.g(40);
            r1.g_2 centerVertically = r1.c_2.j;
            p1_2 rowPolicy = n1_2.a(rowArrangement, centerVertically, composer, 6);
            int hashCode = Long.hashCode(composer.A());
            e3_2 rowLocals = composer.D();
            r1.t_2 rowModifier = xj.b_2.Z(composer, rowBaseModifier);
            r2.h0_2 nodeFactory = r2.k.b;
            // Each open block sets the measure policy, locals, key hash and modifier in the same
            // order. New nodes should copy it whole.
            if (composer.x() == null) {
                b1.m_2.m();
                throw null;
            }
            composer.u();
            if (composer.o()) {
                composer.r(nodeFactory);
            } else {
                composer.F();
            }
            r2.j_2 setMeasurePolicy = r2.k.f;
            b1.m_2.s(composer, rowPolicy, setMeasurePolicy);
            r2.j_2 setLocals = r2.k.e;
            b1.m_2.s(composer, rowLocals, setLocals);
            Integer numValueOf = Integer.valueOf(hashCode);
            r2.j_2 setKeyHash = r2.k.h;
            b1.m_2.l(composer, numValueOf, setKeyHash);
            r2.g_2 applyKeyHash = r2.k.i;
            b1.m_2.p(composer, applyKeyHash);
            r2.j_2 setModifier = r2.k.c;
            b1.m_2.s(composer, rowModifier, setModifier);
            Bitmap bitmap = (Bitmap) this.qrBitmap.getValue();
            String str2 = this.qrContent;
            SessionPhase sessionPhase = this.phase;
            // Uses the clamped side dp2.i, so the panel and the effect key above always agree on
            // size.
            CloudAuthComposablesKt.qrCodePanel(str2, bitmap, dp2.i, sessionPhase, this.qrVisible, this.secondsLeft, this.refreshEnabled, composer, 0);
            // The right column's arrangement is named spaceBetween. The steps column sits first
            // and actionRow is its second child at the bottom.
            r1.t_2 columnBaseModifier = u1_2.b(q1_2.a(), 1.0f);
            androidx.compose.foundation.layout.e_2 spaceBetween = androidx.compose.foundation.layout.j_2.e;
            r1.f_2 alignStart = r1.c_2.m;
            androidx.compose.foundation.layout.d0_2 columnPolicy = androidx.compose.foundation.layout.b0_2.a(spaceBetween, alignStart, composer, 6);
            int hashCode2 = Long.hashCode(composer.A());
            e3_2 columnLocals = composer.D();
            r1.t_2 columnModifier = xj.b_2.Z(composer, columnBaseModifier);
            if (composer.x() == null) {
                b1.m_2.m();
                throw null;
            }
            composer.u();
            if (composer.o()) {
                composer.r(nodeFactory);
            } else {
                composer.F();
            }
            b1.m_2.s(composer, columnPolicy, setMeasurePolicy);
            b1.m_2.s(composer, columnLocals, setLocals);
            b1.m_2.l(composer, Integer.valueOf(hashCode2), setKeyHash);
            b1.m_2.p(composer, applyKeyHash);
            b1.m_2.s(composer, columnModifier, setModifier);
            // The 20dp gap separates step one, step two, the hint and the code panel. All four are
            // children of the steps column.
            float largeSpacing = 20;
            androidx.compose.foundation.layout.d0_2 stepsPolicy = androidx.compose.foundation.layout.b0_2.a(androidx.compose.foundation.layout.j_2.g(largeSpacing), alignStart, composer, 6);
            int hashCode3 = Long.hashCode(composer.A());
            e3_2 stepsLocals = composer.D();
            r1.s_2 modifierCompanion = r1.s_2.a;
            r1.t_2 stepsModifier = xj.b_2.Z(composer, modifierCompanion);
            if (composer.x() == null) {
                b1.m_2.m();
                throw null;
            }
            composer.u();
            if (composer.o()) {
                composer.r(nodeFactory);
            } else {
                composer.F();
            }
            b1.m_2.s(composer, stepsPolicy, setMeasurePolicy);
            b1.m_2.s(composer, stepsLocals, setLocals);
            b1.m_2.l(composer, Integer.valueOf(hashCode3), setKeyHash);
            b1.m_2.p(composer, applyKeyHash);
            b1.m_2.s(composer, stepsModifier, setModifier);
            float mediumSpacing = 16;
            p1_2 stepOnePolicy = n1_2.a(androidx.compose.foundation.layout.j_2.g(mediumSpacing), centerVertically, composer, 54);
            int hashCode4 = Long.hashCode(composer.A());
            e3_2 stepOneLocals = composer.D();
            r1.t_2 stepOneModifier = xj.b_2.Z(composer, modifierCompanion);
            if (composer.x() == null) {
                b1.m_2.m();
                throw null;
            }
            composer.u();
            if (composer.o()) {
                composer.r(nodeFactory);
            } else {
                composer.F();
            }
            b1.m_2.s(composer, stepOnePolicy, setMeasurePolicy);
            b1.m_2.s(composer, stepOneLocals, setLocals);
            b1.m_2.l(composer, Integer.valueOf(hashCode4), setKeyHash);
            b1.m_2.p(composer, applyKeyHash);
            b1.m_2.s(composer, stepOneModifier, setModifier);
            // Both step badges use 36dp, accent with factor 0.15 and badgeShape. They are built
            // separately, so a change to one must be made to the other.
            float badgeSize = 36;
            r1.t_2 badgeSizeModifier = u1_2.g(modifierCompanion, badgeSize);
            long accent = CloudAuthComposablesKt.accentColor;
            long badgeColor = y1.u_2.b(accent, 0.15f);
            l0.d_2 badgeShape = l0.e_2.a;
            r1.t_2 badgeModifier = x.o_2.f(badgeSizeModifier, badgeColor, badgeShape);
            r1.h_2 center = r1.c_2.e;
            c1_2 badgePolicy = androidx.compose.foundation.layout.s_2.d(center, false);
            int hashCode5 = Long.hashCode(composer.A());
            e3_2 badgeLocals = composer.D();
            r1.t_2 badgeNodeModifier = xj.b_2.Z(composer, badgeModifier);
            if (composer.x() == null) {
                b1.m_2.m();
                throw null;
            }
            composer.u();
            if (composer.o()) {
                composer.r(nodeFactory);
            } else {
                composer.F();
            }
            b1.m_2.s(composer, badgePolicy, setMeasurePolicy);
            b1.m_2.s(composer, badgeLocals, setLocals);
            b1.m_2.l(composer, Integer.valueOf(hashCode5), setKeyHash);
            b1.m_2.p(composer, applyKeyHash);
            b1.m_2.s(composer, badgeNodeModifier, setModifier);
            long badgeTextSize = bw.c_2.t(20);
            e3.z_2 boldWeight = e3.z_2.H;
            // Badge digits are literal "1" and "2", not resources.
            TextComponents.text("1", null, accent, badgeTextSize, boldWeight, null, 0L, null, 0L, 0, false, 0, 0, null, null, composer, 200070, 0, 131026);
            composer.N();
            String str3 = this.scanTitle;
            // Only a null scanTitle falls back to pan123_qr_scan_method. An empty string is shown
            // as is, unlike stepText and stepDetail, which go through t_2.V0.
            if (str3 == null) {
                // Both branches call composer.P with different constants before the shared
                // composer.H(). Keep each P paired with that H when editing a branch.
                composer.P(-1638141556);
                str3 = gp.a_2.d0(com.garretec.tv.R.string.pan123_qr_scan_method, composer);
            } else {
                composer.P(-1638141990);
            }
            composer.H();
            long jT = bw.c_2.t(24);
            e3.z_2 semiBoldWeight = e3.z_2.G;
            long jT2 = bw.c_2.t(32);
            // The title is 24sp with a 32sp line height and takes the q1_2.a() modifier, unlike
            // the badge text.
            TextComponents.text(str3, q1_2.a(), accent, jT, semiBoldWeight, null, 0L, null, jT2, 0, false, 0, 0, null, null, composer, 200064, 6, 130000);
            composer.N();
            p1_2 stepTwoPolicy = n1_2.a(androidx.compose.foundation.layout.j_2.g(mediumSpacing), centerVertically, composer, 54);
            int hashCode6 = Long.hashCode(composer.A());
            e3_2 stepTwoLocals = composer.D();
            r1.t_2 stepTwoModifier = xj.b_2.Z(composer, modifierCompanion);
            if (composer.x() == null) {
                b1.m_2.m();
                throw null;
            }
            composer.u();
            if (composer.o()) {
                composer.r(nodeFactory);
            } else {
                composer.F();
            }
            b1.m_2.s(composer, stepTwoPolicy, setMeasurePolicy);
            b1.m_2.s(composer, stepTwoLocals, setLocals);
            b1.m_2.l(composer, Integer.valueOf(hashCode6), setKeyHash);
            b1.m_2.p(composer, applyKeyHash);
            b1.m_2.s(composer, stepTwoModifier, setModifier);
            r1.t_2 secondBadgeModifier = x.o_2.f(u1_2.g(modifierCompanion, badgeSize), y1.u_2.b(accent, 0.15f), badgeShape);
            c1_2 secondBadgePolicy = androidx.compose.foundation.layout.s_2.d(center, false);
            int hashCode7 = Long.hashCode(composer.A());
            e3_2 secondBadgeLocals = composer.D();
            r1.t_2 secondBadgeNodeModifier = xj.b_2.Z(composer, secondBadgeModifier);
            if (composer.x() == null) {
                b1.m_2.m();
                throw null;
            }
            composer.u();
            if (composer.o()) {
                composer.r(nodeFactory);
            } else {
                composer.F();
            }
            b1.m_2.s(composer, secondBadgePolicy, setMeasurePolicy);
            b1.m_2.s(composer, secondBadgeLocals, setLocals);
            b1.m_2.l(composer, Integer.valueOf(hashCode7), setKeyHash);
            b1.m_2.p(composer, applyKeyHash);
            b1.m_2.s(composer, secondBadgeNodeModifier, setModifier);
            TextComponents.text("2", null, accent, bw.c_2.t(20), boldWeight, null, 0L, null, 0L, 0, false, 0, 0, null, null, composer, 200070, 0, 131026);
            composer.N();
            r1.t_2 stepTextBaseModifier = q1_2.a();
            androidx.compose.foundation.layout.d0_2 stepTextPolicy = androidx.compose.foundation.layout.b0_2.a(androidx.compose.foundation.layout.j_2.g(10), alignStart, composer, 6);
            int hashCode8 = Long.hashCode(composer.A());
            e3_2 stepTextLocals = composer.D();
            r1.t_2 stepTextModifier = xj.b_2.Z(composer, stepTextBaseModifier);
            if (composer.x() == null) {
                b1.m_2.m();
                throw null;
            }
            composer.u();
            if (composer.o()) {
                composer.r(nodeFactory);
            } else {
                composer.F();
            }
            b1.m_2.s(composer, stepTextPolicy, setMeasurePolicy);
            b1.m_2.s(composer, stepTextLocals, setLocals);
            b1.m_2.l(composer, Integer.valueOf(hashCode8), setKeyHash);
            b1.m_2.p(composer, applyKeyHash);
            b1.m_2.s(composer, stepTextModifier, setModifier);
            composer.P(-281582649);
            String str4 = this.stepText;
            // stepText is replaced by cloud_auth_confirm_step when t_2.V0 holds for it. Otherwise
            // it is used unchanged.
            String stepTitle = kotlin.text.t_2.V0(str4) ? gp.a_2.d0(com.garretec.tv.R.string.cloud_auth_confirm_step, composer) : str4;
            composer.H();
            long primaryTextColor = y1.u_2.e;
            TextComponents.text(stepTitle, null, primaryTextColor, bw.c_2.t(22), semiBoldWeight, null, 0L, null, bw.c_2.t(30), 0, false, 0, 0, null, null, composer, 200064, 6, 130002);
            String str5 = this.stepDetail;
            // The detail line is emitted only when t_2.V0 is false for stepDetail. No placeholder
            // is drawn otherwise.
            if (!kotlin.text.t_2.V0(str5)) {
                composer.P(-138873883);
                TextComponents.text(str5, null, CloudAuthComposablesKt.secondaryTextColor, bw.c_2.t(18), null, null, 0L, null, bw.c_2.t(26), 0, false, 0, 0, null, null, composer, 3456, 6, 130034);
            } else {
                composer.P(-145710313);
            }
            composer.H();
            // The first call closes the stepText column and the second closes the step-two row.
            // The hint and code panel therefore land in the steps column.
            composer.N();
            composer.N();
            String str6 = this.hint;
            // The null test comes before t_2.V0, so a null hint is skipped. A shown hint gets the
            // literal prefix 提示： and 8dp top padding.
            if (str6 == null || kotlin.text.t_2.V0(str6)) {
                composer.P(182121864);
            } else {
                composer.P(189216090);
                String strConcat = "提示：".concat(str6);
                TextComponents.text(strConcat, androidx.compose.foundation.layout.l_2.n(modifierCompanion, 0.0f, 8, 0.0f, 0.0f, 13), CloudAuthComposablesKt.secondaryTextColor, bw.c_2.t(18), null, null, 0L, null, bw.c_2.t(26), 0, false, 0, 0, null, null, composer, 3504, 6, 130032);
            }
            composer.H();
            // The code panel spans full width with 20dp inner padding and a 1dp border in accent
            // at factor 0.4. Its row puts the label column (4dp gap) before the code with a 24dp
            // gap.
            if (this.showAuthCode) {
                composer.P(189490378);
                r1.t_2 codePanelWidth = u1_2.c(modifierCompanion, 1.0f);
                long codePanelColor = CloudAuthComposablesKt.codePanelColor;
                l0.d_2 codePanelShape = CloudAuthComposablesKt.codePanelShape;
                r1.t_2 codePanelModifier = androidx.compose.foundation.layout.l_2.j(x.o_2.h(x.o_2.f(codePanelWidth, codePanelColor, codePanelShape), 1, y1.u_2.b(accent, 0.4f), codePanelShape), largeSpacing);
                p1_2 codePanelPolicy = n1_2.a(androidx.compose.foundation.layout.j_2.g(24), r1.c_2.k, composer, 54);
                int hashCode9 = Long.hashCode(composer.A());
                e3_2 codePanelLocals = composer.D();
                r1.t_2 codePanelNodeModifier = xj.b_2.Z(composer, codePanelModifier);
                if (composer.x() == null) {
                    b1.m_2.m();
                    throw null;
                }
                composer.u();
                if (composer.o()) {
                    composer.r(nodeFactory);
                } else {
                    composer.F();
                }
                b1.m_2.s(composer, codePanelPolicy, setMeasurePolicy);
                b1.m_2.s(composer, codePanelLocals, setLocals);
                b1.m_2.l(composer, Integer.valueOf(hashCode9), setKeyHash);
                b1.m_2.p(composer, applyKeyHash);
                b1.m_2.s(composer, codePanelNodeModifier, setModifier);
                r1.t_2 codeTextBaseModifier = q1_2.a();
                androidx.compose.foundation.layout.d0_2 codeTextPolicy = androidx.compose.foundation.layout.b0_2.a(androidx.compose.foundation.layout.j_2.g(4), alignStart, composer, 6);
                int hashCode10 = Long.hashCode(composer.A());
                e3_2 codeTextLocals = composer.D();
                r1.t_2 codeTextModifier = xj.b_2.Z(composer, codeTextBaseModifier);
                if (composer.x() == null) {
                    b1.m_2.m();
                    throw null;
                }
                composer.u();
                if (composer.o()) {
                    composer.r(nodeFactory);
                } else {
                    composer.F();
                }
                b1.m_2.s(composer, codeTextPolicy, setMeasurePolicy);
                b1.m_2.s(composer, codeTextLocals, setLocals);
                b1.m_2.l(composer, Integer.valueOf(hashCode10), setKeyHash);
                b1.m_2.p(composer, applyKeyHash);
                b1.m_2.s(composer, codeTextModifier, setModifier);
                TextComponents.text(gp.a_2.d0(com.garretec.tv.R.string.cloud_auth_code_label, composer), null, primaryTextColor, bw.c_2.t(18), semiBoldWeight, null, 0L, null, 0L, 0, false, 0, 0, null, null, composer, 200064, 0, 131026);
                TextComponents.text(gp.a_2.d0(com.garretec.tv.R.string.cloud_auth_code_hint, composer), null, CloudAuthComposablesKt.secondaryTextColor, bw.c_2.t(16), null, null, 0L, null, bw.c_2.t(22), 0, false, 0, 0, null, null, composer, 3456, 6, 130034);
                composer.N();
                long codeTextSize = bw.c_2.t(32);
                long codeLetterSpacing = bw.c_2.t(2);
                // authCode is drawn unchanged, in 32sp bold with 2sp letter spacing, and gets no
                // null fallback here.
                TextComponents.text(this.authCode, null, accent, codeTextSize, boldWeight, e3.o_2.z, codeLetterSpacing, null, 0L, 0, false, 0, 0, null, null, composer, 12782976, 0, 130834);
                composer.N();
            } else {
                composer.P(182121864);
            }
            composer.H();
            // This closes the steps column, so actionRow below is a sibling of it inside the right
            // column.
            composer.N();
            // actionRow gets the same phase the QR panel saw, plus statusText, with 20dp top
            // padding.
            CloudAuthComposablesKt.actionRow(sessionPhase, androidx.compose.foundation.layout.l_2.n(modifierCompanion, 0.0f, largeSpacing, 0.0f, 0.0f, 13), this.statusText, composer, 48);
            composer.N();
            composer.N();
        } else {
            composer.z();
        }
        return a1_2.a;
    }
}

package app.detail;

import kotlin.Unit;

import androidx.compose.foundation.layout.r1_2;

import app.media3.SectionLayout;
import h0.m_2;

/** Composable lambda forwarding to {@link #content}; {@link #caseIndex} selects how it is invoked. */
public final class ButtonContentLambda implements kotlin.jvm.functions.Function2 {
    public final int caseIndex;
    public final k1.e_2 content;

    @Override
    public final Object invoke(Object obj, Object obj2) {
        b1.v_2 composer = (b1.v_2) obj;
        Integer num = (Integer) obj2;
        // Cases 0, 1, 2, 6 and the default have identical bodies. Only 3, 4 and 5 behave
        // differently, and editing one shared case leaves the others unchanged.
        switch (this.caseIndex) {
            case 0:
                if (composer.G(num.intValue() & 1, (num.intValue() & 3) != 2)) {
                    this.content.C(composer, Integer.valueOf(0));
                } else {
                    composer.z();
                }
                return a1_2.a;
            case 1:
                if (composer.G(num.intValue() & 1, (num.intValue() & 3) != 2)) {
                    this.content.C(composer, Integer.valueOf(0));
                } else {
                    composer.z();
                }
                return a1_2.a;
            case 2:
                if (composer.G(num.intValue() & 1, (num.intValue() & 3) != 2)) {
                    this.content.C(composer, Integer.valueOf(0));
                } else {
                    composer.z();
                }
                return a1_2.a;
            // Cases 3 and 5 ignore the incoming value apart from unboxing it, and pass a fixed
            // changed value. They leave the switch by break and return at the end.
            case 3:
                num.getClass();
                int changed = b1.m_2.v(7);
                SectionLayout.Section(this.content, composer, changed);
                break;
            case 4:
                // Case 4 calls the three-argument form, passing r1_2.a ahead of the composer.
                if (composer.G(num.intValue() & 1, (num.intValue() & 3) != 2)) {
                    this.content.t(r1_2.a, composer, Integer.valueOf(0));
                } else {
                    composer.z();
                }
                return a1_2.a;
            case 5:
                num.getClass();
                int changed2 = b1.m_2.v(7);
                m_2.c(this.content, composer, changed2);
                break;
            case 6:
                if (composer.G(num.intValue() & 1, (num.intValue() & 3) != 2)) {
                    this.content.C(composer, Integer.valueOf(0));
                } else {
                    composer.z();
                }
                return a1_2.a;
            default:
                if (composer.G(num.intValue() & 1, (num.intValue() & 3) != 2)) {
                    this.content.C(composer, Integer.valueOf(0));
                } else {
                    composer.z();
                }
                return a1_2.a;
        }
        return a1_2.a;
    }

    /**
     * The middle int is accepted but not stored. Both constructors keep only content and
     * caseIndex.
     */
    public ButtonContentLambda(k1.e_2 content, int i, int caseIndex) {
        this.caseIndex = caseIndex;
        this.content = content;
    }

    public ButtonContentLambda(k1.e_2 content, int caseIndex) {
        this.caseIndex = caseIndex;
        this.content = content;
    }
}

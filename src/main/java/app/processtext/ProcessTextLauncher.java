/*
 * Dispatches on kind, fixed at construction. Kind 0 starts one resolved activity with a
 * PROCESS_TEXT intent carrying part of the text and the read-only flag. Kind 1 and every other
 * kind run the same composable-style step: they fill in change flags for a session, a target and
 * some content, then either call j_2.c or have the composer skip. Each branch returns the unit
 * value.
 */
package app.processtext;

import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ResolveInfo;

import app.media.internal.v_2;

import app.text.saver.w0_2;

import p0.g_2;

import r0.j_2;

import t0.d_2;

import tj.s_2;

import zi.y0_2;

public final class ProcessTextLauncher implements s_2 {
    public final int kind;

    public ProcessTextLauncher(int i) {
        this.kind = i;
    }

    @Override
    public final Object E(Object obj, Object obj2, Object obj3, Object obj4, Object obj5) {
        switch (this.kind) {
            case 0:
                Context context = (Context) obj;
                ResolveInfo resolveInfo = (ResolveInfo) obj2;
                boolean booleanValue = ((Boolean) obj3).booleanValue();
                CharSequence charSequence = (CharSequence) obj4;
                long j = ((w0_2) obj5).a;
                // Cuts the substring between the two indices that w0_2.f and w0_2.e derive from
                // the packed long; subSequence throws if they fall outside the text or the start
                // exceeds the end.
                String text = charSequence.subSequence(w0_2.f(j), w0_2.e(j)).toString();
                Intent data = new Intent().setAction("android.intent.action.PROCESS_TEXT").setType("text/plain").putExtra("android.intent.extra.PROCESS_TEXT_READONLY", booleanValue);
                ActivityInfo activityInfo = resolveInfo.activityInfo;
                // Naming the exact package and class makes the intent explicit, so only this
                // resolved activity receives it and no chooser is shown.
                Intent className = data.setClassName(activityInfo.packageName, activityInfo.name);
                className.putExtra("android.intent.extra.PROCESS_TEXT", text);
                context.startActivity(className);
                return y0_2.a;
            case 1:
                g_2 session = (g_2) obj;
                d_2 target = (d_2) obj2;
                tj.a_2 content = (tj.a_2) obj3;
                v_2 composer = (v_2) obj4;
                int intValue = ((Integer) obj5).intValue();
                // Builds the changed flags for each argument that the caller did not already supply.
                int i2;
                if ((intValue & 6) == 0) {
                    // Each argument gets two bits: 4 or 2 for session, 32 or 16 for target, 256 or
                    // 128 for content. Bit 8, and bit 64 for target, switch the test from O to n.
                    // For example, flags 0 with O true for session and target and n false for
                    // content give 4|32|128 = 164.
                    i2 = (((intValue & 8) == 0 ? composer.O(session) : composer.n(session)) ? 4 : 2) | intValue;
                } else {
                    i2 = intValue;
                }
                if ((intValue & 48) == 0) {
                    i2 |= ((intValue & 64) == 0 ? composer.O(target) : composer.n(target)) ? 32 : 16;
                }
                if ((intValue & 384) == 0) {
                    i2 |= composer.n(content) ? 256 : 128;
                }
                // 1171 keeps bit 1 and bits 2, 16, 128 and 1024, so the second argument is false
                // only at exactly 1170; for example, caller flags 1024 plus 2|16|128 from three
                // false tests.
                if (composer.F(i2 & 1, (i2 & 1171) != 1170)) {
                    // Masking with 1022 keeps the bits from 2 through 512 and drops bit 1 and
                    // every bit from 1024 up.
                    j_2.c(session, target, content, composer, i2 & 1022);
                } else {
                    composer.y();
                }
                return y0_2.a;
            default:
                g_2 session2 = (g_2) obj;
                d_2 target2 = (d_2) obj2;
                tj.a_2 content2 = (tj.a_2) obj3;
                v_2 composer2 = (v_2) obj4;
                int intValue2 = ((Integer) obj5).intValue();
                int i4;
                if ((intValue2 & 6) == 0) {
                    i4 = (((intValue2 & 8) == 0 ? composer2.O(session2) : composer2.n(session2)) ? 4 : 2) | intValue2;
                } else {
                    i4 = intValue2;
                }
                if ((intValue2 & 48) == 0) {
                    i4 |= ((intValue2 & 64) == 0 ? composer2.O(target2) : composer2.n(target2)) ? 32 : 16;
                }
                if ((intValue2 & 384) == 0) {
                    i4 |= composer2.n(content2) ? 256 : 128;
                }
                if (composer2.F(i4 & 1, (i4 & 1171) != 1170)) {
                    j_2.c(session2, target2, content2, composer2, i4 & 1022);
                } else {
                    composer2.y();
                }
                return y0_2.a;
        }
    }
}

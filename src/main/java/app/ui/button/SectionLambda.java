/*
 * Holds the arguments of a deferred composable call and replays them when C is invoked, choosing
 * one of two targets by kind.
 */
package app.ui.button;

import aj.a1_2;
import aj.c0_2;

import app.ui.content.ContentSection;
import app.ui.header.SegmentHeader;

import app.compose.runtime.m_2;
import app.compose.runtime.v_2;

import r1.t_2;

import app.functions.p_2;
import app.functions.q_2;

import y1.u_2;

public final class SectionLambda implements p_2 {
    public final int kind;
    public final Object primary;
    public final Object secondary;
    public final Object tertiary;
    public final Object quaternary;
    public final aj.p_2 action;
    public final int changed;
    public final int defaultFlags;

    /**
     * kind comes last in the parameter list but selects how the five stored objects are cast and
     * which target receives them.
     */
    public SectionLambda(Object primary, Object secondary, Object tertiary, Object quaternary, aj.p_2 action, int changed, int defaultFlags, int kind) {
        this.kind = kind;
        this.primary = primary;
        this.secondary = secondary;
        this.tertiary = tertiary;
        this.quaternary = quaternary;
        this.action = action;
        this.changed = changed;
        this.defaultFlags = defaultFlags;
    }

    @Override
    public final Object C(Object obj, Object obj2) {
        switch (this.kind) {
            case 0:
                ((Integer) obj2).getClass();
                t_2 modifier2 = (t_2) this.primary;
                p_2 function2 = (p_2) this.secondary;
                p_2 function22 = (p_2) this.tertiary;
                p_2 function23 = (p_2) this.quaternary;
                p_2 function24 = (p_2) this.action;
                // Bit 0 of the stored changed flags is set before they go through m_2.v.
                // defaultFlags is passed unchanged.
                int iUpdateChangedFlags = m_2.v(this.changed | 1);
                int i = this.defaultFlags;
                SegmentHeader.HeadingSection(modifier2, function2, function22, function23, function24, (v_2) obj, iUpdateChangedFlags, i);
                return a1_2.a;
            // Every kind other than 0 ends up here. Fields holding the wrong types fail at the
            // casts with ClassCastException.
            default:
                ((Integer) obj2).getClass();
                ContentSection.show((f2.d_2) this.primary, (u_2) this.secondary, (String) this.tertiary, (c0_2) this.quaternary, (q_2) this.action, (v_2) obj, m_2.v(this.changed | 1), this.defaultFlags);
                return a1_2.a;
        }
    }
}

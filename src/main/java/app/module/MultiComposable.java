package app.module;

import aj.a1_2;

import androidx.lifecycle.x_2;
import androidx.work.impl.z_2;

import app.common.SelectionLists;

import app.compose.runtime.v_2;

import java.util.ArrayList;
import java.util.List;
import java.util.Set;

import r1.t_2;

import app.functions.p_2;

/**
 * Mode 0 forwards to ToolbarRow, mode 1 to the stored lambda, mode 2 to z_2.a, and any other mode
 * to SelectionList. What each field holds depends on the mode.
 */
public final class MultiComposable implements p_2 {
    public final int flags;
    public final Object first;
    public final Object fourth;
    public final int mode;
    public final Object second;
    public final Object third;

    /**
     * This is the general constructor. Mode 1 has its own constructor, which stores the lambda in
     * fourth.
     */
    public MultiComposable(Object first, Object second, Object third, Object fourth, int flags, int mode) {
        this.mode = mode;
        this.first = first;
        this.second = second;
        this.third = third;
        this.fourth = fourth;
        this.flags = flags;
    }

    @Override
    public final Object C(Object obj, Object obj2) {
        switch (this.mode) {
            case 0:
                t_2 modifier = (t_2) this.first;
                p_2 function2 = (p_2) this.second;
                p_2 function22 = (p_2) this.third;
                k1.e_2 content = (k1.e_2) this.fourth;
                v_2 composer = (v_2) obj;
                ((Number) obj2).intValue();
                ToolbarComposables.ToolbarRow(modifier, function2, function22, content, composer, b1.m_2.v(this.flags | 1));
                break;
            case 1:
                k1.e_2 lambda = (k1.e_2) this.fourth;
                v_2 composer2 = (v_2) obj;
                ((Number) obj2).intValue();
                // the force-recompose bit is set after the flags are updated
                lambda.f(this.first, this.second, this.third, composer2, b1.m_2.v(this.flags) | 1);
                break;
            case 2:
                v_2 composer3 = (v_2) obj;
                ((Number) obj2).intValue();
                z_2.a((Boolean) this.first, this.second, (x_2) this.third, (uj.l_2) this.fourth, composer3, b1.m_2.v(this.flags | 1));
                break;
            default:
                v_2 composer4 = (v_2) obj;
                ((Number) obj2).intValue();
                // The casts fix the types for this mode, and first must be an ArrayList, not just
                // any List.
                SelectionLists.SelectionList((ArrayList) this.first, (List) this.second, (Set) this.third, (Set) this.fourth, composer4, b1.m_2.v(this.flags | 1));
                break;
        }
        return a1_2.a;
    }

    public MultiComposable(k1.e_2 lambda, Object first, Object second, Object third, int flags) {
        this.mode = 1;
        this.fourth = lambda;
        this.first = first;
        this.second = second;
        this.third = third;
        this.flags = flags;
    }
}

/*
 * Replays one button call on recomposition. C takes the composer and a changed value, then calls
 * c0_2.a with every captured argument, the composer, flags derived from the stored changedInternal
 * and splashInternal, and returns a1_2.a.
 */
package app.compose.widget;

import aj.a1_2;

import app.compose.runtime.m_2;
import app.compose.runtime.v_2;

import app.state.o_2;

import kotlin.reflect.c0_2;

import r1.t_2;

import app.functions.p_2;

import y1.z0_2;

/**
 * Recomposes the button with the captured arguments.
 */
public final class ButtonWrapperLambda implements p_2 {
    public final uj.a_2 block;
    public final t_2 modifier;
    public final boolean enabled;
    public final z0_2 synpasis;
    public final ButtonColors colours;
    public final o_2 source;
    public final k1.e_2 overlayContent;
    public final int changedInternal;
    public final int splashInternal;

    public ButtonWrapperLambda(
            uj.a_2 $block,
            t_2 $modifier,
            boolean $enabled,
            z0_2 $synpasis,
            ButtonColors $colours,
            o_2 $source,
            k1.e_2 $overlaycontent,
            int changedInternal,
            int splashInternal) {
        this.block = $block;
        this.modifier = $modifier;
        this.enabled = $enabled;
        this.synpasis = $synpasis;
        this.colours = $colours;
        this.source = $source;
        this.overlayContent = $overlaycontent;
        this.changedInternal = changedInternal;
        this.splashInternal = splashInternal;
    }

    @Override
    public final Object C(Object composerArg, Object changedArg) {
        // changedArg is only unboxed below, which throws if it is null; its value is never used.
        v_2 $composer = (v_2) composerArg;
        ((Integer) changedArg).getClass();
        // The flags come from the stored changedInternal, not from changedArg. For example, with
        // changedInternal 0 the value passed to m_2.v is 1.
        int $changedinternal = m_2.v(this.changedInternal | 1);
        c0_2.a(
                this.block,
                this.modifier,
                this.enabled,
                this.synpasis,
                this.colours,
                this.source,
                this.overlayContent,
                $composer,
                $changedinternal,
                this.splashInternal);
        return a1_2.a;
    }
}

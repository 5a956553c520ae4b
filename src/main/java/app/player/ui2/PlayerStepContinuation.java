/*
 * Resume point for LocalVideoPlayerFragment.currentSource. It stores the result delivered on
 * resumption, flags label's sign bit and calls currentSource again with itself, so that method
 * continues where it suspended.
 */
package app.player.ui2;

import com.garretec.tv.ui.player.local.LocalVideoPlayerFragment;

public final class PlayerStepContinuation extends hj.c_2 {
    public final LocalVideoPlayerFragment fragment;
    public Object result;
    public int label;
    public String text;

    public PlayerStepContinuation(LocalVideoPlayerFragment localVideoPlayerFragment, hj.c_2 continuation) {
        super(continuation);
        this.fragment = localVideoPlayerFragment;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        this.label |= Integer.MIN_VALUE;
        bn.e_2 playerScope = LocalVideoPlayerFragment.playerScope;
        return this.fragment.currentSource(null, this);
    }
}

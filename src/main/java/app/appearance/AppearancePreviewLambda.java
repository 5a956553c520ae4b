/*
 * Implements a one-argument function whose behaviour is picked by id and which reads the shared
 * z4_2 state on every call. Id 0 builds an enter/exit transition pair from a duration. Ids 1 and 2
 * copy a number onto a d0_2 layer. Any other id pushes subtitle settings into a
 * SubtitlePreviewView.
 */
package app.appearance;

import app.subtitle2.SubtitleAppearanceSettings;

import app.media.internal.z4_2;

import com.garretec.tv.ui.player.subtitle.SubtitlePreviewView;

import tj.l_2;

import u.f0_2;
import u.i_2;
import u.n0_2;
import u.s0_2;
import u.t0_2;

import y1.d0_2;

import zi.y0_2;

public final class AppearancePreviewLambda implements l_2 {
    public final int id;
    public final z4_2 state;

    public AppearancePreviewLambda(z4_2 state, int id) {
        this.id = id;
        this.state = state;
    }

    @Override
    public final Object invoke(Object o) {
        int id = this.id;
        y0_2 unit = y0_2.a;
        z4_2 state = this.state;
        // Because the state is read inside invoke, each call uses the value held at that moment;
        // its type must match the branch, or the cast throws ClassCastException.
        switch (id) {
            case 0:
                {
                    // Enter and exit transitions each take half of the current fade duration.
                    int halfDuration = (int) (kotlin.time.c_2.h(((kotlin.time.c_2) state.getValue()).i) / 2);
                    s0_2 enter = n0_2.a(v.c_2.i(halfDuration, 6, null), 2);
                    t0_2 exit = n0_2.b(v.c_2.i(halfDuration, 6, null), 2);
                    int b = i_2.b;
                    return new f0_2(enter, exit);
                }
            case 1:
                {
                    // Cases 1 and 2 run the same code: one number goes to both q and l.
                    d0_2 layer = (d0_2) o;
                    layer.q(((Number) state.getValue()).floatValue());
                    layer.l(((Number) state.getValue()).floatValue());
                    return unit;
                }
            case 2:
                {
                    d0_2 layer = (d0_2) o;
                    layer.q(((Number) state.getValue()).floatValue());
                    layer.l(((Number) state.getValue()).floatValue());
                    return unit;
                }
            default:
                {
                    SubtitlePreviewView view = (SubtitlePreviewView) o;
                    view.setSettings((SubtitleAppearanceSettings) state.getValue());
                    return unit;
                }
        }
    }
}

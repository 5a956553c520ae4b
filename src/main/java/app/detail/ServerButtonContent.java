package app.detail;

import kotlin.Unit;

import androidx.compose.foundation.layout.u1_2;

import app.compose.runtime.m_2;
import app.compose.runtime.v_2;

import com.garretec.tv.R;
import com.garretec.tv.ui.ServerButtonView;

import app.functions.p_2;

/**
 * Compose content lambda chosen by kind: 0 shows an element picked by button state; 1, 2 and 3
 * pass name, address and version to je.i_2.b; any other kind forwards to button.a.
 */
public final class ServerButtonContent implements p_2 {
    public final int kind;
    public final ServerButtonView button;

    // The kind argument is ignored: this form always builds the content-forwarding variant.
    public ServerButtonContent(ServerButtonView serverButtonView, int i) {
        this.kind = 4;
        this.button = serverButtonView;
    }

    /**
     * This overload stores the caller's kind as given; the marker byte only tells it apart from
     * the two-argument form and is not kept.
     */
    public ServerButtonContent(ServerButtonView serverButtonView, int kind, byte marker) {
        this.kind = kind;
        this.button = serverButtonView;
    }

    @Override
    public final Object C(Object obj, Object obj2) {
        ServerButtonView button = this.button;
        switch (this.kind) {
            case 0: {
                v_2 composer = (v_2) obj;
                int changed = (Integer) obj2;
                // When this check fails, composer.z() runs instead and nothing is emitted.
                if (composer.G(changed & 1, (changed & 3) != 2)) {
                    // Each state branch opens its own group with a distinct key and closes it with
                    // H(). An ordinal outside 0 to 3 closes its group and then throws aj.s_2.
                    switch (button.getState().ordinal()) {
                        case 0:
                            composer.P(-570562827);
                            a.a_2.c(gp.d_2.b0(R.drawable.ic_house, composer), null, null, 0L, composer, 48, 12);
                            composer.H();
                            break;
                        case 1:
                            composer.P(-570558502);
                            a.a_2.c(gp.d_2.b0(R.drawable.ic_house_edit, composer), null, null, 0L, composer, 48, 12);
                            composer.H();
                            break;
                        case 2:
                            composer.P(-570553878);
                            // State 2 is the only case that calls xj.b_2.c, with a modifier of
                            // size 24, instead of a drawable.
                            xj.b_2.c(0L, u1_2.g(r1.s_2.a, 24), composer, 48, 1);
                            composer.H();
                            break;
                        case 3:
                            composer.P(-570550859);
                            a.a_2.c(gp.d_2.b0(R.drawable.ic_error, composer), null, null, 0L, composer, 48, 12);
                            composer.H();
                            break;
                        default:
                            composer.P(-570563594);
                            composer.H();
                            throw new aj.s_2();
                    }
                } else {
                    composer.z();
                }
                return a1_2.a;
            }
            case 1: {
                v_2 composer = (v_2) obj;
                int changed = (Integer) obj2;
                if (composer.G(changed & 1, (changed & 3) != 2)) {
                    je.i_2.b(button.getName(), null, 0L, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null, null, composer, 0, 0, 131070);
                } else {
                    composer.z();
                }
                return a1_2.a;
            }
            case 2: {
                v_2 composer = (v_2) obj;
                int changed = (Integer) obj2;
                if (composer.G(changed & 1, (changed & 3) != 2)) {
                    je.i_2.b(button.getAddress(), null, 0L, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null, null, composer, 0, 0, 131070);
                } else {
                    composer.z();
                }
                return a1_2.a;
            }
            case 3: {
                v_2 composer = (v_2) obj;
                int changed = (Integer) obj2;
                if (composer.G(changed & 1, (changed & 3) != 2)) {
                    String version = button.getVersion();
                    // A null version is shown as an empty string, so the text call never receives
                    // null.
                    je.i_2.b(version == null ? "" : version, null, 0L, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null, null, composer, 0, 0, 131070);
                } else {
                    composer.z();
                }
                return a1_2.a;
            }
            // This covers kind 4 from the two-argument constructor. It has no skip check and
            // passes m_2.v(1) as the changed value.
            default: {
                v_2 composer = (v_2) obj;
                button.a(m_2.v(1), composer);
                return a1_2.a;
            }
        }
    }
}

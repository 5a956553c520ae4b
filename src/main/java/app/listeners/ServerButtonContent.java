/*
 * Compose content lambdas for a ServerButtonView, selected by kind. Kind 0 draws an icon for the
 * view's state, 1 its name, 2 its address, 3 its version, and 4 or any other value renders the
 * view's whole content. Kinds 0 to 3 first pass bits of the changed-flags integer to the
 * composer's F. When F returns false they call y and emit nothing.
 */
package app.listeners;

import androidx.compose.foundation.layout.s1_2;
import androidx.compose.ui.Modifier;
import androidx.fragment.app.e0_2;

import app.media.internal.ComposeKeys;
import app.res.Kind;
import app.ui.components.CollectionUtils;
import app.ui.text.TextStyles;
import app.util.SharedUtils;
import app.media.internal.v_2;
import com.garretec.tv.R;
import com.garretec.tv.ui.ServerButtonView;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class ServerButtonContent implements Function2 {
    /**
     * Values outside 0..3 all reach the default branch, as kind 4 does.
     */
    public final int kind;
    public final ServerButtonView view;

    // Always builds the view-content variant; the second argument is ignored.
    public ServerButtonContent(ServerButtonView serverButtonView, int kind) {
        this.kind = 4;
        this.view = serverButtonView;
    }

    /**
     * The byte only tells this constructor apart from the other one; this one keeps the kind it is
     * given.
     */
    public ServerButtonContent(ServerButtonView serverButtonView, int kind, byte ignored) {
        this.kind = kind;
        this.view = serverButtonView;
    }

    @Override
    public final Object invoke(Object composer, Object num) {
        Unit unit = Unit.INSTANCE;
        ServerButtonView view = this.view;
        switch (kind) {
            case 0: {
                v_2 composer2 = (v_2) composer;
                int intValue = (Integer) num;
                // The first argument is bit 0 of the flags, and the second is true unless the low
                // two bits equal 2. For example, flags 2 (binary 10) gives F(0, false), while
                // flags 3 gives F(1, true).
                if (composer2.F(intValue & 1, (intValue & 3) != 2)) {
                    // Mapped by ordinal: 0 is the house icon, 1 the house-edit icon, 2 a 24-unit
                    // loading indicator, and 3 the error icon. Each branch wraps its content
                    // between P, with its own integer key, and G.
                    switch (view.getState().ordinal()) {
                        case 0:
                            composer2.P(-570562827);
                            SharedUtils.VectorImage(Kind.vectorResource(R.drawable.ic_house, composer2), null, null, 0L, composer2, 48, 12);
                            composer2.G();
                            break;
                        case 1:
                            composer2.P(-570558502);
                            SharedUtils.VectorImage(Kind.vectorResource(R.drawable.ic_house_edit, composer2), null, null, 0L, composer2, 48, 12);
                            composer2.G();
                            break;
                        case 2:
                            composer2.P(-570553878);
                            CollectionUtils.loadingIndicator(0L, s1_2.g(Modifier.Companion, 24), composer2, 48, 1);
                            composer2.G();
                            break;
                        case 3:
                            composer2.P(-570550859);
                            SharedUtils.VectorImage(Kind.vectorResource(R.drawable.ic_error, composer2), null, null, 0L, composer2, 48, 12);
                            composer2.G();
                            break;
                        default:
                            composer2.P(-570563594);
                            composer2.G();
                            // An ordinal beyond 3 still pairs P with G before throwing, so no
                            // other state renders anything.
                            throw new e0_2();
                    }
                } else {
                    composer2.y();
                }
                return unit;
            }
            case 1: {
                v_2 composer2 = (v_2) composer;
                int intValue = (Integer) num;
                if (composer2.F(intValue & 1, (intValue & 3) != 2)) {
                    TextStyles.StyledText(view.getName(), null, 0L, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null, null, composer2, 0, 0, 131070);
                } else {
                    composer2.y();
                }
                return unit;
            }
            case 2: {
                v_2 composer2 = (v_2) composer;
                int intValue = (Integer) num;
                if (composer2.F(intValue & 1, (intValue & 3) != 2)) {
                    TextStyles.StyledText(view.getAddress(), null, 0L, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null, null, composer2, 0, 0, 131070);
                } else {
                    composer2.y();
                }
                return unit;
            }
            case 3: {
                v_2 composer2 = (v_2) composer;
                int intValue = (Integer) num;
                if (composer2.F(intValue & 1, (intValue & 3) != 2)) {
                    String version = view.getVersion();
                    // A null version is shown as an empty string instead of failing.
                    TextStyles.StyledText(version == null ? "" : version, null, 0L, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null, null, composer2, 0, 0, 131070);
                } else {
                    composer2.y();
                }
                return unit;
            }
            default: {
                v_2 composer2 = (v_2) composer;
                // The flags argument is ignored here, and key 1 is always passed to renderContent.
                view.renderContent(ComposeKeys.key(1), composer2);
                return unit;
            }
        }
    }
}

package app.auth.ui;

import aj.a1_2;

import androidx.compose.foundation.layout.u1_2;

import app.compose.widget.OverlayDefaults;

import app.compose.runtime.v_2;

import com.garretec.tv.R;

public final class UserAvatarContent implements uj.p_2 {
    public final boolean showIcon;
    public final q7.i_2 avatar;

    public UserAvatarContent(boolean z, q7.i_2 avatarModel) {
        this.showIcon = z;
        this.avatar = avatarModel;
    }

    @Override
    public final Object C(Object obj, Object obj2) {
        v_2 composer = (v_2) obj;
        int intValue = ((Number) obj2).intValue();
        if (composer.G(intValue & 1, (intValue & 3) != 2)) {
            // When showIcon is false, the ic_user drawable is drawn. When it is true, the avatar
            // model is drawn at size 24.
            if (!this.showIcon) {
                // Each branch opens P with its own key and closes with H, so keep them paired when
                // editing either branch.
                composer.P(586076478);
                a.a_2.c(gp.d_2.b0(R.drawable.ic_user, composer), null, null, 0L, composer, 48, 12);
                composer.H();
            } else {
                composer.P(586221279);
                r1.t_2 modifier = v1.j_2.a(androidx.compose.foundation.layout.l_2.d(u1_2.k(r1.s_2.a, 24), 1.0F), OverlayDefaults.defaultStyle);
                x.o_2.b(this.avatar, null, modifier, null, androidx.compose.ui.layout.o_2.a, 0.0F, null, composer, 25008, 104);
                composer.H();
            }
        } else {
            composer.z();
        }
        return a1_2.a;
    }
}

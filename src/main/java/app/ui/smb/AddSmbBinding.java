/*
 * Collects three objects for each of four form fields (host, share, user, password): an input, a
 * weight and a converter. It then packs all twelve into an m_2 model.
 */
package app.ui.smb;

import app.support.w_2;
import l9.d_2;
import l9.f_2;
import l9.k;
import l9.m_2;

public final class AddSmbBinding implements y6.a_2 {
    public Object hostWeight;
    public Object shareInput;
    public Object userInput;
    public Object hostInput;
    public Object passwordInput;
    public Object userWeight;
    public Object shareConverter;
    public Object userConverter;
    public Object shareWeight;
    public Object hostConverter;
    public Object passwordWeight;
    public Object passwordConverter;

    /**
     * Gives every input a new k, every weight an l9.a_2 starting at 0.0f and every converter a new
     * f_2, so no two fields share an object.
     */
    public AddSmbBinding() {
        this.hostInput = new k();
        this.shareInput = new k();
        this.userInput = new k();
        this.passwordInput = new k();
        this.hostWeight = new l9.a_2(0.0f);
        this.shareWeight = new l9.a_2(0.0f);
        this.userWeight = new l9.a_2(0.0f);
        this.passwordWeight = new l9.a_2(0.0f);
        this.hostConverter = new f_2();
        this.shareConverter = new f_2();
        this.userConverter = new f_2();
        this.passwordConverter = new f_2();
    }

    /**
     * The fields are typed Object and cast on copy, so each must hold a w_2, d_2 or f_2
     * respectively; a null field, as left by the int constructor, copies across as null. Slots a
     * to l take host, share, user and password in turn within each group.
     */
    public m_2 toAuthUiState() {
        final m_2 model = new m_2(0);
        model.a = (w_2) this.hostInput;
        model.b = (w_2) this.shareInput;
        model.c = (w_2) this.userInput;
        model.d = (w_2) this.passwordInput;
        model.e = (d_2) this.hostWeight;
        model.f = (d_2) this.shareWeight;
        model.g = (d_2) this.userWeight;
        model.h = (d_2) this.passwordWeight;
        model.i = (f_2) this.hostConverter;
        model.j = (f_2) this.shareConverter;
        model.k = (f_2) this.userConverter;
        model.l = (f_2) this.passwordConverter;
        return model;
    }

    // Leaves every field unset.
    public AddSmbBinding(int i) {
    }
}

/*
 * Routes a two-argument call to one of three renderers. Each renderer is given the same two stored
 * suppliers, content and footer, and the stored kind chooses which one runs. Kind 0 wraps the
 * suppliers in an ActionContent and passes it to Toolbar.ToolbarButtons, kind 1 hands them to
 * ActionRow, and any other kind hands them to DialogButtons. The two-argument constructor fixes
 * kind at 0, while the four-argument one takes kind from its last argument.
 */
package app.settings2;

import actions.ActionContent;

import app.media.internal.v_2;

import dialogs.DialogButtons;

import tj.p_2;

import zi.y0_2;

public final class ContentSlot implements p_2 {
    public final tj.a_2 content;

    public final int kind;

    public final tj.a_2 footer;

    @Override
    public final Object C(Object obj, Object obj2) {
        y0_2 unit = y0_2.a;
        int i = this.kind;
        v_2 composer = (v_2) obj;
        Integer num = (Integer) obj2;
        switch (i) {
            case 0:
                int intValue = num.intValue();
                // Only kind 0 reads the integer. The second flag is false only when its low two
                // bits equal 2, for example 2 or 6, and in that case y is called instead of
                // building the toolbar.
                if (composer.F(intValue & 1, (intValue & 3) != 2)) {
                    Toolbar.ToolbarButtons(null,
                            k1.f_2.e(174302501, new ActionContent(2, this.content, this.footer), composer),
                            composer, 48, 1);
                } else {
                    composer.y();
                }
                return unit;
            case 1:
                ActionRow.ActionRow(this.content, this.footer, composer, b1.m_2.v(1));
                break;
            default:
                DialogButtons.DialogButtons(this.content, this.footer, composer, b1.m_2.v(49));
                break;
        }
        return unit;
    }

    public ContentSlot(tj.a_2 supplier, tj.a_2 supplier2) {
        kind = 0;
        content = supplier;
        footer = supplier2;
    }

    public ContentSlot(tj.a_2 supplier, tj.a_2 supplier2, int i, int i2) {
        this.kind = i2;
        this.content = supplier;
        this.footer = supplier2;
    }
}

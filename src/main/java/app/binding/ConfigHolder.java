package app.binding;

import l9.k;
import l9.m_2;

/**
 * Collects the corner treatments, corner sizes and edge treatments of a {@link m_2} and builds it.
 */
public final class ConfigHolder implements y6.a_2 {
    /**
     * All twelve parts are typed Object, but build() casts each one, so a value of the wrong type
     * fails only at build time with a ClassCastException.
     */
    public Object firstCorner;

    public Object secondCorner;

    public Object thirdCorner;

    public Object fourthCorner;

    public Object firstCornerSize;

    public Object secondCornerSize;

    public Object thirdCornerSize;

    public Object fourthCornerSize;

    public Object firstEdge;

    public Object secondEdge;

    public Object thirdEdge;

    public Object fourthEdge;

    public ConfigHolder() {
        // Every corner starts as k(15), every size as a_2(0.0f) and every edge as its own f_2, so
        // build() on a default holder sets no null parts.
        firstCorner = new k(15);
        secondCorner = new k(15);
        thirdCorner = new k(15);
        fourthCorner = new k(15);
        firstCornerSize = new l9.a_2(0.0f);
        secondCornerSize = new l9.a_2(0.0f);
        thirdCornerSize = new l9.a_2(0.0f);
        fourthCornerSize = new l9.a_2(0.0f);
        firstEdge = new l9.f_2();
        secondEdge = new l9.f_2();
        thirdEdge = new l9.f_2();
        fourthEdge = new l9.f_2();
    }

    /**
     * Builds a new instance from the parts held by this builder.
     *
     * @return new instance of {@link m_2}.
     */
    public m_2 build() {
        m_2 model = new m_2(0);
        // The casts check only the type, so a holder made with the int constructor builds a model
        // whose twelve parts are all null.
        model.a = (og.a_2) firstCorner;
        model.b = (og.a_2) secondCorner;
        model.c = (og.a_2) thirdCorner;
        model.d = (og.a_2) fourthCorner;
        model.e = (l9.d_2) firstCornerSize;
        model.f = (l9.d_2) secondCornerSize;
        model.g = (l9.d_2) thirdCornerSize;
        model.h = (l9.d_2) fourthCornerSize;
        model.i = (l9.f_2) firstEdge;
        model.j = (l9.f_2) secondEdge;
        model.k = (l9.f_2) thirdEdge;
        model.l = (l9.f_2) fourthEdge;
        return model;
    }

    /** Leaves every part unset. */
    public ConfigHolder(int unused) {}
}

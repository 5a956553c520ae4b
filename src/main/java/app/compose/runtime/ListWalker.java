/*
 * Abstract holder of an item list whose subclasses define adding, membership tests and copying.
 */
package app.compose.runtime;

import java.util.ArrayList;

public abstract class ListWalker {

    public ArrayList items;

    public abstract boolean addItem(EffectLambda item);

    public abstract ListWalker copy();

    public abstract boolean containsItem(EffectLambda item);
}

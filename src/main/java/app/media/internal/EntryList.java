/*
 * Base for lists of EligibleMedia kept in entries; subclasses define copy, insert and remove, and
 * the last two report success as a boolean.
 */
package app.media.internal;

import java.util.ArrayList;

public abstract class EntryList {
    public ArrayList entries;

    public abstract EntryList copy();

    public abstract boolean insert(EligibleMedia eligibleMedia);

    public abstract boolean remove(EligibleMedia eligibleMedia);
}

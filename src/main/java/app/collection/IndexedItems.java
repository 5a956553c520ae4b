package app.collection;

/**
 * Written from its caller (the tree lacks it): the new side of a list diff that ListDiffCallback
 * reads by index, with its size.
 */
public interface IndexedItems {
    Object get(int index);

    int count();
}

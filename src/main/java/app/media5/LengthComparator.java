package app.media5;


import java.util.Comparator;

/** Orders strings from longest to shortest. */
public final class LengthComparator implements Comparator {
    @Override // java.util.Comparator
    public final int compare(Object a, Object b) {
        // Arguments are swapped (b before a) to give descending length.
        return Integer.compare(((String) b).length(), ((String) a).length());
    }
}

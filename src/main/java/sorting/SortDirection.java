package sorting;

/** The direction of a media grid's sort (MediaSortSelection). */
public enum SortDirection {
    ascending,
    descending;

    public static final kotlin.enums.EnumEntries ENTRIES = kotlin.enums.EnumEntriesKt.enumEntries(values());
}

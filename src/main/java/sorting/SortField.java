package sorting;

/**
 * The fields a media grid sorts by (MediaSortSelection); dateAdded and lastUpdated both sort by
 * the server's creation date.
 */
public enum SortField {
    title,
    year,
    rating,
    dateAdded,
    lastUpdated;

    public static final kotlin.enums.EnumEntries ENTRIES = kotlin.enums.EnumEntriesKt.enumEntries(values());
}

package sorting;


import java.util.ArrayList;


import kotlin.collections.CollectionsKt;


/**
 * Represents a single sort configuration comprised of a field and direction.
 * Provides the server sort key; the defaulting constructor sorts by date added, descending.
 *
 * @property field The property to sort by.
 * @property direction ascending or descending.
 */
public final class MediaSortSelection {

    public static final ArrayList<MediaSortSelection> ALL;

    public final SortField field;
    public final SortDirection direction;

    public MediaSortSelection(SortField field, SortDirection direction) {
        this.field = field;
        this.direction = direction;
    }

    public final String getServerSortKey() {
        int ordinal = this.field.ordinal();
        if (ordinal == 0) {
            return "SortName";
        } else if (ordinal == 1) {
            return "ProductionYear";
        } else {
            if (ordinal == 2) {
                return "CommunityRating";
            } else if (ordinal == 3 || ordinal == 4) {
                // Both date fields map to the same server key, so only the local comparator tells
                // them apart.
                return "DateCreated";
            } else {
                throw new kotlin.NoWhenBranchMatchedException();
            }
        }
    }

    public final String toKey() {
        // Title is keyed as "name" and other fields by their enum name, e.g. "name:ascending".
        // Renaming an enum constant changes the key.
        return (
                field == SortField.title ? "name" : field.name()) +
                ":" +
                direction.name();
    }

    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof MediaSortSelection)) {
            return false;
        }

        MediaSortSelection that = (MediaSortSelection) other;
        if (field != that.field) {
            return false;
        }
        if (direction != that.direction) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        // Uses the same two fields as equals, so equal selections hash equally.
        int result = field.hashCode() * 31;
        return result + direction.hashCode();
    }

    public String toString() {
        return "MediaSortSelection(field=" + field + ", direction=" + direction + ")";
    }

    static {
        // Every field combined with every direction.
        kotlin.enums.EnumEntries fields = SortField.ENTRIES;
        // Field-major order: each field appears with every direction before the next field.
        ArrayList<MediaSortSelection> combos = new ArrayList<>();
        java.util.Iterator fieldIterator = fields.iterator();
        while (fieldIterator.hasNext()) {
            SortField field = (SortField) fieldIterator.next();

            kotlin.enums.EnumEntries directionEntries = SortDirection.ENTRIES;
            ArrayList<MediaSortSelection> fieldDirections = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(directionEntries, 10));
            java.util.Iterator directionIterator = directionEntries.iterator();
            while (directionIterator.hasNext()) {
                SortDirection direction = (SortDirection) directionIterator.next();
                fieldDirections.add(new MediaSortSelection(field, direction));
            }

            CollectionsKt.addAll(combos, fieldDirections);
        }

        ALL = combos;
    }

    public MediaSortSelection(SortField field, int mask) {
        // With bit 1 of mask set, the given field is ignored and dateAdded is used. The direction
        // is always descending. Example: mask 1 gives dateAdded descending, and mask 0 gives the
        // given field descending.
        this(((mask & 1) != 0 ? SortField.dateAdded : field), SortDirection.descending);
    }

    /** The default selection: newest added first. */
    public MediaSortSelection() {
        this(SortField.dateAdded, SortDirection.descending);
    }

    /** Every selection the sort dialog offers, in its order (the same list as ALL). */
    public static final java.util.List<MediaSortSelection> options = ALL;

    /** The stored form of the selection, e.g. "name:ascending" (see toKey). */
    public final String encode() {
        return toKey();
    }
}

/*
 * A value type pairing a header id with a title. Equality, hashing and the string form all use
 * both fields.
 */
package app.cards;

import java.util.Objects;

public final class HomeViewAllCard {
    public final long headerId;
    public final String title;

    public HomeViewAllCard(long headerId, String title) {
        this.headerId = headerId;
        this.title = title;
    }

    @Override
    public final boolean equals(Object other) {
        // Cards are equal when their ids match and their titles are equal, where two null titles
        // count as equal.
        if (this == other) return true;
        if (!(other instanceof HomeViewAllCard)) return false;
        HomeViewAllCard that = (HomeViewAllCard) other;
        if (this.headerId != that.headerId) return false;
        return Objects.equals(this.title, that.title);
    }

    @Override
    public final int hashCode() {
        // Adds the id hash times 31 to the title hash, so equal cards give equal hashes.
        return this.title.hashCode() + (Long.hashCode(this.headerId) * 31);
    }

    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder();
        sb.append("HomeViewAllCard(headerId=");
        sb.append(this.headerId);
        sb.append(", title=");
        sb.append(this.title);
        sb.append(")");
        return sb.toString();
    }
}

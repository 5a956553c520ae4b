/*
 * Immutable value for a production entry with a required name and an optional logo path and badge
 * text. Equality and hashing use all three fields, and a null string counts as 0 in the hash.
 */
package app.episodes;

import kotlin.jvm.internal.Intrinsics;

public final class ProductionCard {
    public final String badgeText;
    public final String logoPath;
    public final String name;

    public ProductionCard(String name, String logoPath, String badgeText) {
        Intrinsics.checkNotNullParameter(name, "name");
        this.name = name;
        this.logoPath = logoPath;
        this.badgeText = badgeText;
    }

    public boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof ProductionCard)) return false;
        ProductionCard that = (ProductionCard) other;
        return Intrinsics.areEqual(this.name, that.name) && Intrinsics.areEqual(this.logoPath, that.logoPath) && Intrinsics.areEqual(this.badgeText, that.badgeText);
    }

    public int hashCode() {
        int result = this.name.hashCode();
        // Example: with both optional strings null, the hash is name.hashCode() * 961.
        int result2 = ((result * 31) + (this.logoPath == null ? 0 : this.logoPath.hashCode())) * 31;
        return result2 + (this.badgeText != null ? this.badgeText.hashCode() : 0);
    }

    public String toString() {
        return "ProductionCard(name=" + this.name + ", logoPath=" + this.logoPath + ", badgeText=" + this.badgeText + ")";
    }
}

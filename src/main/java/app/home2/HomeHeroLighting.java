/*
 * Immutable lighting target for the hero backdrop: primary, secondary and ambient colors plus the
 * scrim peak, with value equality over all four.
 */
package app.home2;


public final class HomeHeroLighting {
    public final int ambientColor;
    public final int primaryColor;
    public final float scrimPeak;
    public final int secondaryColor;

    /**
     * Takes the peak first and then the three colors, unlike the field order.
     */
    public HomeHeroLighting(float f2, int i, int i8, int i9) {
        this.primaryColor = i;
        this.secondaryColor = i8;
        this.ambientColor = i9;
        this.scrimPeak = f2;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof HomeHeroLighting)) {
            return false;
        }
        HomeHeroLighting homeHeroLighting = (HomeHeroLighting) obj;
        // Peaks compare with Float.compare, so two NaN peaks count as equal while 0.0 and -0.0 do
        // not.
        if (this.primaryColor != homeHeroLighting.primaryColor || this.secondaryColor != homeHeroLighting.secondaryColor || this.ambientColor != homeHeroLighting.ambientColor || Float.compare(this.scrimPeak, homeHeroLighting.scrimPeak) != 0) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // Computes ((primary * 31 + secondary) * 31 + ambient) * 31 plus the peak's hash, which is
        // consistent with equals over the same four fields.
        return Float.hashCode(this.scrimPeak) + (((Integer.hashCode(this.primaryColor) * 31 + Integer.hashCode(this.secondaryColor)) * 31) + Integer.hashCode(this.ambientColor)) * 31;
    }

    @Override
    public final String toString() {
        int i = this.primaryColor;
        int i8 = this.secondaryColor;
        int i9 = this.ambientColor;
        float f2 = this.scrimPeak;
        StringBuilder p9 = new StringBuilder("HomeHeroLighting(primary=").append(i).append(", secondary=").append(i8).append(", ambient=");
        p9.append(i9);
        p9.append(", scrimPeak=");
        p9.append(f2);
        p9.append(")");
        return p9.toString();
    }
}

/*
 * Immutable placement values: a float line with its lineType and lineAnchor ints, a float position
 * with its positionAnchor, and a verticalType. All are stored as given, with value equality,
 * hashing and text over all six.
 */
package app.subtitle;


public final class SubtitlePlacement {
    public final float line;
    public final int lineType;
    public final int lineAnchor;
    public final float position;
    public final int positionAnchor;
    public final int verticalType;

    public SubtitlePlacement(float line, int lineType, int lineAnchor, float position, int positionAnchor, int verticalType) {
        this.line = line;
        this.lineType = lineType;
        this.lineAnchor = lineAnchor;
        this.position = position;
        this.positionAnchor = positionAnchor;
        this.verticalType = verticalType;
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof SubtitlePlacement)) {
            return false;
        }
        SubtitlePlacement subtitlePlacement = (SubtitlePlacement) obj;
        // Floats go through Float.compare, so NaN matches NaN but 0.0 and -0.0 do not.
        if (Float.compare(this.line, subtitlePlacement.line) == 0 && this.lineType == subtitlePlacement.lineType && this.lineAnchor == subtitlePlacement.lineAnchor && Float.compare(this.position, subtitlePlacement.position) == 0 && this.positionAnchor == subtitlePlacement.positionAnchor && this.verticalType == subtitlePlacement.verticalType) {
            return true;
        }
        return false;
    }

    public final int hashCode() {
        // Folds the fields in declaration order with the multiply-by-31 scheme. Example: lineType
        // 1 with every other value zero gives 31^4 = 923521, since Float.hashCode(0.0f) is 0.
        return Integer.hashCode(this.verticalType) + (((((((Float.hashCode(this.line) * 31 + this.lineType) * 31) + this.lineAnchor) * 31) + Float.hashCode(this.position)) * 31) + this.positionAnchor) * 31;
    }

    public final String toString() {
        return "Placement(line=" + this.line + ", lineType=" + this.lineType + ", lineAnchor=" + this.lineAnchor + ", position=" + this.position + ", positionAnchor=" + this.positionAnchor + ", verticalType=" + this.verticalType + ")";
    }
}

/*
 * Immutable value holding a list marker's length, marker character and indentation. Equality and
 * hashing cover all three fields, so equal markers hash alike.
 */
package app.markdown;

public final class ListMarkerInfo {

    public final int markerLength;
    public final char markerType;
    public final int markerIndent;

    /**
     * The parameter order is length, indent, then character, which differs from the field order.
     * Callers must pass the indent second.
     */
    public ListMarkerInfo(int markerLength, int markerIndent, char markerType) {
        this.markerLength = markerLength;
        this.markerType = markerType;
        this.markerIndent = markerIndent;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof ListMarkerInfo)) {
            return false;
        }
        ListMarkerInfo listMarkerInfo = (ListMarkerInfo) other;
        if (this.markerLength != listMarkerInfo.markerLength) {
            return false;
        }
        if (this.markerType != listMarkerInfo.markerType) {
            return false;
        }
        return this.markerIndent == listMarkerInfo.markerIndent;
    }

    @Override
    public final int hashCode() {
        // The hash is (length*31 + type)*31 + indent. For length 2, '-' (45) and indent 0, that
        // gives (62 + 45)*31 + 0 = 3317.
        int lengthHash = Integer.hashCode(this.markerLength) * 31;
        int typeHash = (Character.hashCode(this.markerType) + lengthHash) * 31;
        return Integer.hashCode(this.markerIndent) + typeHash;
    }

    @Override
    public final String toString() {
        return androidx.compose.material3.b_2.s(new StringBuilder("ListMarkerInfo(markerLength=").append(this.markerLength)
                .append(", markerType=").append(this.markerType).append(", markerIndent="), this.markerIndent, ')');
    }
}

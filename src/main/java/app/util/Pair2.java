/*
 * Holds two values of any type as an immutable, serializable pair with equality and hashing based
 * on both elements.
 */
package app.util;

import java.io.Serializable;
import java.util.Objects;

public final class Pair2 implements Serializable {
    public final Object first;
    public final Object second;

    @Override
    public final String toString() {
        return "(" + this.first + ", " + this.second + ")";
    }

    @Override
    public final int hashCode() {
        Object firstValue = this.first;
        int secondHash = 0;
        // Combines the two hashes as 31 times the first plus the second, with null counted as 0;
        // for example, hashes 1 and 2 give 31 * 1 + 2 = 33.
        int result = firstValue != null ? firstValue.hashCode() : 0;
        Object secondValue = this.second;
        result = result * 31;
        if (secondValue != null) {
            secondHash = secondValue.hashCode();
        }
        return result + secondHash;
    }

    @Override
    public final boolean equals(Object object) {
        // Stays false, so each early return below reports inequality.
        boolean equal = false;
        if (this == object) {
            return true;
        }
        if (!(object instanceof Pair2)) {
            return false;
        }
        // Both fields must be equal, a null field only to null, for the pairs to be equal.
        if (!Objects.equals(this.first, ((Pair2)object).first)) return equal;
        if (!Objects.equals(this.second, ((Pair2)object).second)) return equal;
        return true;
    }

    public Pair2(Object first, Object second) {
        this.first = first;
        this.second = second;
    }
}

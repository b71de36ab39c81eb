/*
 * Mutable pair whose equality compares both parts with null-safe equals and whose hash XORs the
 * parts' hashes.
 */
package unnamed;
import androidx.core.util.ObjectsCompat;

public final class Pair3<F, S> {
    public F first;
    public S second;

    public final boolean equals(Object o) {
        if (!(o instanceof Pair3)) {
            return false;
        }
        Pair3 pair = (Pair3) o;
        if (!ObjectsCompat.equals(pair.first, this.first) || !ObjectsCompat.equals(pair.second, this.second)) {
            return false;
        }
        return true;
    }

    public final int hashCode() {
        F first = this.first;
        int i = first == null ? 0 : first.hashCode();
        S second = this.second;
        // A null part contributes 0, and because the fields can be reassigned, the hash of a pair
        // stored in a hash set changes if a part changes.
        return i ^ (second != null ? second.hashCode() : 0);
    }

    public final String toString() {
        return "Pair{" + this.first + " " + this.second + "}";
    }
}

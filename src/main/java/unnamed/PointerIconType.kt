/*
 * Defines a pointer icon value whose type is fixed at 1008, and whose equality and hash depend
 * only on that type.
 */
package unnamed

class AndroidPointerIconType : cb4 {
    val type: Int = 1008

    /**
     * Requires the exact same class, so subclasses never compare equal. Because type never varies,
     * any two instances of this class are equal.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (javaClass != other?.javaClass) return false
        other as AndroidPointerIconType
        return type == other.type
    }

    override fun toString(): String {
        return "AndroidPointerIcon(type=$type)"
    }

    /**
     * Returning type keeps the hash consistent with equals, so every instance hashes to 1008.
     */
    override fun hashCode(): Int {
        return type
    }

}

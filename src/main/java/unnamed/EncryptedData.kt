/*
 * Holds one preference key together with its encrypted value and two flags about how it was
 * encrypted. Equality and hashing compare all four fields by value. toString prints the value's
 * length rather than the value itself.
 */
package unnamed

class EncryptedData(
    @JvmField var prefKey: String? = null,
    @JvmField var encryptedValue: String? = null,
    @JvmField var isEncrypted: Boolean? = false,
    @JvmField var isEncryptedUsingDefaultKey: Boolean? = null
) {
    override fun toString(): String {
        return "EncryptionData(${EncryptedData::prefKey.name} = $prefKey, " +
                "${EncryptedData::encryptedValue.name}Length = ${encryptedValue?.length}, " +
                "${EncryptedData::isEncrypted.name} = $isEncrypted, " +
                "${EncryptedData::isEncryptedUsingDefaultKey.name} = $isEncryptedUsingDefaultKey)"
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true

        if (other !is EncryptedData) return false

        if (this.prefKey != other.prefKey) return false
        if (this.encryptedValue != other.encryptedValue) return false
        if (this.isEncrypted != other.isEncrypted) return false
        if (this.isEncryptedUsingDefaultKey != other.isEncryptedUsingDefaultKey) return false

        return true
    }

    /**
     * Combines the four fields in the same order equals checks them, treating null as 0; if every
     * field is null, the result is 0.
     */
    override fun hashCode(): Int {
        var result = prefKey?.hashCode() ?: 0
        result = 31 * result + (encryptedValue?.hashCode() ?: 0)
        result = 31 * result + (isEncrypted?.hashCode() ?: 0)
        result = 31 * result + (isEncryptedUsingDefaultKey?.hashCode() ?: 0)
        return result
    }
}

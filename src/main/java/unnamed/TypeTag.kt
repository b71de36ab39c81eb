package unnamed

/**
 * Tag whose identity is the simple name of its class.
 */
sealed class TypeTag {

    /**
     * Hashing the simple name keeps hashCode consistent with toString.
     */
    final override fun hashCode() = toString().hashCode()

    final override fun toString() = this::class.simpleName!!

    object TagA : TypeTag()
    object TagB : TypeTag()

}

package unnamed

/** Holds one component of the conference (its configuration, its session database, ...) once made. */
class ZConfComponentHolder<T> {
    @JvmField
    var value: T? = null
}

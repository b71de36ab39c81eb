package unnamed

/** One side of an image size (ImageSize): a number of pixels, or undefined (the source's own size). */
sealed class Dimension {
    data class Pixels(@JvmField val px: Int) : Dimension()

    object Undefined : Dimension()
}

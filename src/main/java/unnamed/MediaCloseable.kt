/*
 * Base for closeable media that issues optional tokens and opens content sources.
 */
package unnamed

import java.io.Closeable
import java.io.IOException

sealed class MediaCloseable : Closeable {
    abstract fun createToken(): Token?

    @Throws(IOException::class)
    abstract fun source(): ContentSource

    abstract class Token
}

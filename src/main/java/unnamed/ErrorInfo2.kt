package unnamed

/** A failed media event of a member's connection, as its owner reports it. */
interface ErrorInfo2 : Labeled {
    /** The media server's code (if it gave one), what failed (context) and why (reason). */
    data class ErrorInfoDetails(
        val code: Int? = null,
        val context: String? = null,
        val reason: String? = null,
    ) : ErrorInfo2 {
        override fun getTitle(): String? = context

        override fun getSubtitle(): String? = reason

        override fun getCount(): Int? = code
    }
}

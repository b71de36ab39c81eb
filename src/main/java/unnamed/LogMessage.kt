package unnamed

/** One log entry: its text, the error it reports if any, and its android.util.Log priority. */
class LogMessage(val message: String, val error: Throwable?, val priority: Int) {
    override fun toString(): String = message

    companion object {
        /** A builder that starts with the given parts, for a log text that goes on from there. */
        @JvmStatic
        fun build(vararg parts: String?): StringBuilder {
            val builder = StringBuilder()
            parts.forEach { builder.append(it) }
            return builder
        }
    }
}

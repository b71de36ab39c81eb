package unnamed

/**
 * Ends a join with a message for the user: the server's own text, or a string resource of the app.
 */
class SessionJoinException(message: String? = null, val messageResId: Int? = null) : Exception(message) {
    /** The server's text, as the session details screen reads it. */
    val errorMessage: String? get() = message

    /** The app's string resource, as the session details screen reads it. */
    val errorResId: Int? get() = messageResId
}

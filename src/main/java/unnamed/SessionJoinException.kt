package unnamed

/**
 * Ends a join with a message for the user: the server's own text, or a string resource of the app.
 */
class SessionJoinException(message: String? = null, val messageResId: Int? = null) : Exception(message)

package unnamed

/** Names of the analytics reports. */
object AppticsConstants {
    /** The session views that a join can lead to; the session details ask for the audience's details first. */
    enum class SessionViewType { BIO_CAPTURE }
}

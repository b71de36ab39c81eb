package unnamed

/** A publisher's listener that also hears why publishing could not start. */
interface PublisherErrorListener {
    fun onFailure(message: String?, reason: String?)
}

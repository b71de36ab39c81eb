package unnamed

/** Hears a media channel open and close, and starts the conference's communication listeners. */
interface MediaChannelListener {
    fun startCommunicationListeners()

    fun onMediaChannelOpened()

    fun onMediaChannelClosed()
}

package unnamed

/** Hands an error of the audio bridge plugin's event stream to the bridge. */
class AudioPluginStateHandler(private val controller: AudioStreamController) : (Throwable) -> Unit {
    override fun invoke(error: Throwable) {
        (controller as? ThrowableListener)?.onError(error)
    }
}

package unnamed

/** Lets the audio bridge plugin's events through while the bridge is not detached. */
class AudioPluginMessageHandler(private val controller: AudioStreamController) : () -> Boolean {
    override fun invoke(): Boolean = !controller.hasAudioFlag()
}

package unnamed

/**
 * The media channel as the conferences use it: it gives them their audio bridge and video room,
 * counts the conferences that run on it, routes the audio to a device, and closes once no
 * conference needs it.
 */
interface MediaChannel : MediaChannelMediator {
    fun newAudioConference(): AudioBridge

    fun newVideoConference(): VideoRoom

    fun enableAudioAndVideo(audioDevice: AudioDevice)

    fun onConferenceStarted(conferenceId: Int)

    fun onConferenceEnded(conferenceId: Int)

    fun close(force: Boolean)

    /** A bridge that released its media has ended its conference on this channel. */
    override fun releaseChannel(channelId: Int) = onConferenceEnded(channelId)

    /** With the media server down, the channel releases its conferences at once. */
    override fun reset() = close(true)
}

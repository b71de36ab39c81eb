package unnamed

/**
 * The media channel as a conference bridge uses it: a bridge gives its channel back when its
 * media is released, and resets the channel when the media server goes down.
 */
interface MediaChannelMediator {
    fun releaseChannel(channelId: Int)

    fun reset()
}

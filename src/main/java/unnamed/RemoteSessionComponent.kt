package unnamed

import android.content.Context
import kotlinx.coroutines.flow.Flow

/** The session type that the remote session's hooks give: its conference states. */
typealias TalkType = ConfStates

/**
 * The remote session's parts, as the app's hooks (AudioOnlyVideoProvider) find them in
 * ComponentRegistry: the screen share's state, the conference states, the video feeds, the video
 * and zoom modules.
 */
interface RemoteSessionComponent : ComponentInterface {
    fun screenShareController(): DeviceStateHolder?
    fun state(): TalkType?
    fun videoFeedData(): VideoFeedData
    fun videoModule(): ModuleHolder<VideoModule>?
    fun zoomModule(): ModuleHolder<ZoomModule>?
    fun observeZoomEnabled(): Flow<Boolean>?
    /** The conference's camera video format (its publisher's capture width and height), once it is made. */
    fun videoFormat(): GumConstraints?

    /** A module of the session, once it is made. */
    class ModuleHolder<T>(val instance: T?)

    /** The publishers' feeds. */
    class VideoFeedData(val publisherFeedData: Flow<List<PublisherData>>)

    interface VideoModule {
        fun audioOnlyVideoViewHolder(): AudioOnlyVideoViewHolder?
    }

    interface ZoomModule {
        val zoomEnabled: Boolean
    }
}

/** The one video tile that stands for an audio-only user: its binding and the tile's view models. */
class AudioOnlyVideoViewHolder(
    val context: Context,
    val viewModelFactory: PublisherFeedViewModel.PublisherFeedViewModelFactory
) {
    var videoFeedBinding: VideoFeedBinding? = null
}

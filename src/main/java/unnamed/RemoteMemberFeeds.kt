package unnamed

import android.content.Context
import androidx.lifecycle.lifecycleScope
import com.zoho.showtime.viewer.conf.ConfUserJson
import com.zoho.showtime.viewer.model.TalkDetails
import com.zoho.showtime.viewer.remote.session.RemotePresentationHomeActivity
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/**
 * The other members' feeds in the conference's video room: a member who publishes gets its video
 * feed (a VideoFeedController over the member's camera track, whose view joins the video grid
 * through StreamViewManager), once per member; the feed is destroyed when the member leaves or the
 * conference ends. The room's events may come on any thread; the feeds are made on the scope's.
 */
class RemoteMemberFeeds(
    private val scope: CoroutineScope,
    private val videoFeedControllerFactory: VideoFeedController.Factory,
    private val zConfMonitoring: ZConfMonitor,
) {
    private val feeds = mutableMapOf<Long, VideoFeedController>()

    fun onMemberConnected(member: MediaStream2) {
        scope.launch {
            if (feeds.containsKey(member.getMemberId())) return@launch
            // The member's publisher data says who it is (as VideoConferenceController reads it); the
            // feed's stream is the member's.
            val confUserJson = member.getPublisherData()?.let { moshi.adapter(ConfUserJson::class.java).fromJson(it) } ?: return@launch
            confUserJson.mediaClientId = member.getMemberId().toString()
            val controller = videoFeedControllerFactory.create(confUserJson, RemoteMemberCameraTrackHelper(zConfMonitoring, member), true)
            feeds[member.getMemberId()] = controller
            controller.addVideoView()
            controller.onConnected()
        }
    }

    fun onMemberLeft(memberId: Long) {
        scope.launch { feeds.remove(memberId)?.destroy() }
    }

    fun release() {
        feeds.values.forEach { it.destroy() }
        feeds.clear()
    }
}

/** Makes a member's video feed with the conference's parts, as the conference's component would. */
class VideoFeedControllerFactory(
    private val context: Context,
    private val scope: CoroutineScope,
    private val streamViewManager: StreamViewManager,
    private val zConfPublisher: ZConfPublisher,
    private val configuration: ZConfConfiguration,
    private val analytics: Analytics,
) : VideoFeedController.Factory {
    private val feedViewModels = object : PublisherFeedViewModel.PublisherFeedViewModelFactory {
        override fun create(confUserJson: ConfUserJson) = PublisherFeedViewModel(scope, analytics, context, confUserJson)
    }

    override fun create(confUserJson: ConfUserJson, cameraTrackHelper: CameraTrackHelper, awaitingFirstFrame: Boolean) =
        VideoFeedController(context, scope, streamViewManager, zConfPublisher, configuration, analytics, feedViewModels, confUserJson, cameraTrackHelper, awaitingFirstFrame)
}

/**
 * The conference's settings for the talk's room as this attendee joins it: the organisation's
 * conference settings (talking detection, the audience's cameras, unified plan) come with the
 * session's details; the audio bridge is not used.
 */
fun conferenceConfiguration(talkId: String, roomId: Long, user: UserDetails): ZConfConfiguration {
    val portal = TalkDetails.INSTANCE.talkDetailsResponse?.portal
    return ZConfConfiguration(talkId, user.token, roomId, user.userId, "ST", ServerDetails.DEFAULT_SERVER.baseDomain, null, false, null,
        portal?.isZconfUPEnabled == true, portal?.isTalkingEnabled == true, portal?.isAudienceCamSharingEnabled == true)
}

/**
 * Follows the other members of the conference's room on its signalling channel: their feeds in the
 * video grid, and the room's messages (ZConfMessageHandler: the members' audio levels, which pick the
 * active speaker, the talk's settings and media layout).
 */
fun RemotePresentationHomeActivity.followRoomMembers(channel: SessionListener, configuration: ZConfConfiguration, publisher: ZConfPublisher): RemoteMemberFeeds {
    val analytics = AppGlobals.analytics
    val monitoring = ZConfMonitor(configuration.talkId, analytics, TalkAccessApiModule.Holder.INSTANCE.get(), ZConfComponentHolder<ZConfConfiguration>().apply { value = configuration })
    val feeds = RemoteMemberFeeds(lifecycleScope, VideoFeedControllerFactory(this, lifecycleScope, confVideoRepository, publisher, configuration, analytics), monitoring)
    channel.subscribeToEvents(RemoteRoomMember.Events(feeds))
    val sessionMemberId = getSharedPreferences("view_mote_prefs", Context.MODE_PRIVATE).getString("sessionMemberId", null).orEmpty()
    channel.subscribeToEvents(ZConfMessageHandler(confVideoRepository, SelectedIdStore(), configuration, sessionMemberId))
    return feeds
}

package unnamed

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.zoho.showtime.viewer.activity.sessionDetail.SessionDetailsActivity
import com.zoho.showtime.viewer.joinSession.JoinResult
import com.zoho.showtime.viewer.model.Session
import com.zoho.showtime.viewer.model.Talk
import com.zoho.showtime.viewer.model.userinfo.SessionDetailsResponse

/**
 * What the session details screen shows, kept per screen instance: the details and their session,
 * the talk they are about, the time zone of the dates and whether the talk is live. A change of
 * the details, the session or the time zone is published on [sessionChanges].
 */
class SessionDetailsModel(@JvmField val activity: SessionDetailsActivity) {

    /** One value of the screen: [set] sets it, [get] reads it. */
    class Value<T>(private val onSet: (T?) -> Unit = {}) {
        private var value: T? = null

        fun set(value: T?) {
            this.value = value
            onSet(value)
        }

        fun get(): T? = value
    }

    private val changes = MutableLiveData<SessionDetailsModel>()
    val sessionChanges: LiveData<SessionDetailsModel> get() = changes

    /** The details' chosen talk (the earliest one unless a talk was picked). */
    val selectedTalk = Value<Talk>()
    val sessionDetails = Value<SessionDetailsResponse> {
        selectedTalk.set(it?.talk)
        changes.value = this
    }
    val session = Value<Session> { changes.value = this }
    val timeZone = Value<String> { changes.value = this }
    val isLiveSession = Value<Boolean>()

    /** The talk that the screen was opened for, if its intent names one. */
    fun getTalkId(): String? = activity.intent.getStringExtra("talk_id")

    /** Plays the session's recording (the view recordings button). */
    fun joinSession(recording: JoinResult.Recording) = activity.getNavigator().playRecordedVideo(recording)
}

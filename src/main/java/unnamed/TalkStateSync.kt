package unnamed

import com.zoho.showtime.viewer.modules.home.PresentationHomeActivity

/** On each resume the home screen checks the talk's status: a completed or deleted talk ends. */
class TalkStateSync(private val activity: PresentationHomeActivity, private val repository: TalkStateRepository) {
    fun resume() = repository.refresh { status ->
        if (status.isDeleted || status.status >= 5) {
            activity.onTalkCompleted()
        }
    }
}

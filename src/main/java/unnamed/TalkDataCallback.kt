package unnamed

import com.zoho.showtime.viewer.model.userinfo.SessionDetailsResponse
import com.zoho.showtime.viewer.model.TalkDetails.INSTANCE as TalkDetails

/** Receives the talk's details fetched again after a rejoin; they replace the held ones. */
class TalkDataCallback(private val viewModel: PresentationViewModel, private val talkId: String) : RequestExecutor.Callback {
    override fun onSuccess(obj: Any?) {
        val response = obj as? SessionDetailsResponse ?: return
        TalkDetails.talkDetailsResponse = response
        viewModel.runningTalk.postValue(TalkDetails.runningTalk)
    }

    override fun onError(errorCode: String?, errorMessage: String?) {
        DebugFlags.logError("TalkDataCallback", "talk $talkId: $errorCode $errorMessage")
    }
}

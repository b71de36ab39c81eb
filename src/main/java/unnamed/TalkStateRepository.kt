package unnamed

import com.zoho.showtime.viewer.model.SessionStatus
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

/** Keeps the talk's state fresh for the screen whose scope it runs in. */
class TalkStateRepository(private val scope: CoroutineScope, talkId: String) {
    private val repository = TalkRepository(talkId)
    private var job: Job? = null

    /** Fetches the talk's status, once at a time, and hands it on. */
    fun refresh(onStatus: (SessionStatus) -> Unit) {
        if (job?.isActive == true) {
            return
        }
        job = scope.launch {
            val status = try {
                repository.fetchStatus()
            } catch (e: Exception) {
                if (e is kotlinx.coroutines.CancellationException) {
                    throw e
                }
                logError(e)
                return@launch
            }
            onStatus(status)
        }
    }
}

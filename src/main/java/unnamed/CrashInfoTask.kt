package unnamed

import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope
import org.json.JSONObject

/** The crash prompt's "send": the last crash's report is stored and sent even without consent. */
class CrashInfoTask(private val lastCrashInfo: JSONObject, completion: Continuation<*>?) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        CrashConsentPopup.INSTANCE.store.processCrash(lastCrashInfo)
    }
}

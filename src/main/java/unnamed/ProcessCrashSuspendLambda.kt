/*
 * Records a crash on the IO dispatcher and, if a session results, uploads its label as a
 * one-element JSON array, then hands the connection to sendBatch.
 */
package unnamed

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import org.json.JSONArray
import org.json.JSONObject

class ProcessCrashSuspendLambda(
    private val crashProcessor: ExceptionReporter,
    private val crashJson: JSONObject,
    private val forceUpload: Boolean
) {

    suspend fun invokeSuspend() {
        val session = withContext(Dispatchers.IO) {
            crashProcessor.addCrashCoroutine(crashJson, forceUpload)
        } ?: return@invokeSuspend

        val crashData = JSONArray()
        // Holds crashCount as its single element; it is not an initial capacity.
        val listOfRowIDS = arrayListOf<Int>(session.crashCount)
        crashData.put(JSONObject(session.label))
        val httpURLConnection = crashProcessor.sendDataWithoutFlag(1, session.deviceRowId, session.userRowId, crashData)
        crashProcessor.sendBatch(httpURLConnection!!, listOfRowIDS)
    }
}

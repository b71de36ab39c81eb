package unnamed

import kotlinx.coroutines.CoroutineScope
import org.json.JSONArray

/**
 * Sends a batch of crash or non-fatal JSON objects to the Apptics backend.
 *
 * The payload shape follows the existing backend contract:
 * `{ "meta": { ... }, "crashes": [ ... ] }` for crashes and
 * `{ "meta": { ... }, "nonfatals": [ ... ] }` for non-fatals.
 */
internal class SendExceptionsCoroutine(
    private val reporter: ExceptionReporter,
    private val metaStringId: Int,
    private val schemaVersion: Int,
    private val type: Int,
    private val exceptions: JSONArray,
    private val upsertUser: Boolean,
) {
    /**
     * Executes the API call and returns the response from the shared network helper.
     */
    suspend fun CoroutineScope.sendExceptions(): ApiResponse3 =
        reporter.network.collectSession(
            metaStringId,
            schemaVersion,
            AppticsResponseCoroutine(
                type,
                exceptions,
                reporter,
                this,
                upsertUser,
            )::invoke,
        )
}

package unnamed

import java.util.concurrent.Callable

/** Logs a server's response with the URL it came from, off the calling thread. */
class LogResponseTask(private val response: String, private val urlString: String) : Callable<String> {
    override fun call(): String {
        DebugFlags.log("NetworkAPIUtility", "response for $urlString: $response")
        return response
    }
}

package unnamed

import kotlinx.coroutines.delay

/**
 * Waits three seconds, then reports the failed subscription to the member connector.
 */
suspend fun ConfMemberSubscriber.connectionFailureDelay(failure: MediaTrack) {
    // If the coroutine is cancelled during the wait, the failure is never reported.
    delay(3000)
    memberConnector.onMediaSubscribeFailed(failure)
}

package unnamed

import kotlinx.coroutines.delay

// Waits 15 seconds, notifies the callback and removes the entry for the stream
suspend fun networkConditionJob(
    callback: (
        (String) -> Unit
    ),
    streamId: String,
    networkCondition: NetworkCondition
) {
    delay(15_000)
    callback.invoke(streamId)
    // Cancellation during the delay skips both the callback and the removal.
    networkCondition.jobs.remove(streamId)
}

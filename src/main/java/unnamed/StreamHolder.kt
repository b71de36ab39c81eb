package unnamed

import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job

/** The pending jobs of a publisher handle's lost streams, by mid, run in the handle's own scope. */
class StreamHolder(context: CoroutineContext) {
    val scope = CoroutineScope(context)
    val jobs = mutableMapOf<String, Job>()
}

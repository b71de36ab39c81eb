/*
 * Builds a RunningTalkCombiner and casts it to a suspend function that pairs a talk with its join
 * status.
 */
package unnamed

import com.zoho.showtime.viewer.model.RunningTalk
import kotlin.coroutines.Continuation

@Suppress("UNCHECKED_CAST")
fun RunningTalkStatusCombiner(completion: Continuation<*>?) =
    RunningTalkCombiner(null) as suspend (RunningTalk, JoinRequestStatus) -> Pair<RunningTalk, JoinRequestStatus>

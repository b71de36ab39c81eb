package unnamed

import kotlinx.coroutines.CoroutineScope

/**
 * The monitoring store of one conference session: the media requests (each with its
 * MonitorParameters) are made with it, for its session host and in the session's scope.
 */
class MonitorDataManager(val mediator: SessionHost, val scope: CoroutineScope)

/*
 * Runs one updateAccessResponse call per map entry concurrently, each as an async child of the
 * given scope. It returns their results in entry order once all of them finish.
 */
package unnamed

import com.zoho.showtime.viewer.model.broadcast.access.AccessResponse
import com.zoho.showtime.viewer.remote.session.zconf.viewModel.MediaStateApiHandler
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.async
import kotlinx.coroutines.awaitAll

suspend fun updateAccessResponses(dataSource: MediaStateApiHandler, scope: CoroutineScope, accessResponses: Map<AccessResponse, AccessResponse.State>, local: Boolean) =
    accessResponses.map { entry ->
        scope.async { dataSource.updateAccessResponse(entry.key.id, entry.value, local) }
    }.awaitAll()

/*
 * Watches a permission-state flow. Whenever it reports AllowedForSession, it marks the foreground
 * session active and asks the activity to fetch the collaboration response. Every other state is
 * ignored. collectLatest cancels any unfinished handling of an older value when a newer one
 * arrives.
 */
package unnamed

import com.zoho.showtime.viewer.modules.home.PresentationHomeActivity
import com.zoho.showtime.viewer.util.service.SessionForegroundService
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.collectLatest

public class PresentationHomeCollector(private val flow: Flow<PermissionState>, private val activity: PresentationHomeActivity) {

    public suspend fun collect() {
        flow.collectLatest { status ->
            when (status) {
                PermissionState.AllowedForSession -> {
                    SessionForegroundService.sessionActive.value = true
                    activity.fetchCollaborationResponse()
                }
                else -> {}
            }
        }
    }
}

/*
 * Keeps a Compose snapshot list equal to the latest media-track emission by clearing and refilling
 * it. collectLatest cancels handling of a value when a newer one arrives.
 */
package unnamed

import androidx.compose.runtime.snapshots.SnapshotStateList
import com.zoho.showtime.viewer.conf.ConfUserJson
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.flow

internal suspend fun collectMediaTracks(
    mediaTrackList: SnapshotStateList<Pair<ConfUserJson, List<MediaTrack>>>
) {
    flow<List<Pair<ConfUserJson, List<MediaTrack>>>> { emitMediaTracks() }.collectLatest {
        mediaTrackList.clear()
        mediaTrackList.addAll(it)
    }
}

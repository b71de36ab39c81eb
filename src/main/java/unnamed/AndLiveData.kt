/*
 * True only while both given flags are true; recomputed on each read and refreshed when either
 * changes.
 */
package unnamed

import androidx.databinding.ObservableBoolean

class AndLiveData(
    private val viewButtonVisible: ObservableBoolean,
    private val canRequestVideo: ObservableBoolean
) : ObservableBoolean(viewButtonVisible, canRequestVideo) {
    override fun get() = viewButtonVisible.get().and(canRequestVideo.get())
}

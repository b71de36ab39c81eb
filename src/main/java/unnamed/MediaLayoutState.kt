package unnamed

import com.zoho.showtime.viewer.model.spotlight.MediaLayout

/** How the trainer lays out the conference's videos: as usual, or with chosen users in the spotlight. */
enum class MediaLayoutState {
    Default,
    SpotLight
}

/** The layout that a media layout message asks for: the spotlight while it names users. */
val MediaLayout?.activeLayout: MediaLayoutState
    get() = if (this != null && spotlightUsers.isNotEmpty()) MediaLayoutState.SpotLight else MediaLayoutState.Default

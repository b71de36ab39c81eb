package unnamed

import android.view.View

/**
 * The video feed that has the focus in the video grid, and whether it is shown full screen.
 */
data class FullScreenState(val view: View, val isFullScreen: Boolean)

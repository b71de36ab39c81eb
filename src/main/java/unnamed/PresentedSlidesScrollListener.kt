package unnamed

import androidx.recyclerview.widget.RecyclerView
import com.zoho.showtime.viewer.modules.home.presentation.view.presentation.thumbnailList.PresentedSlidesView

/**
 * Tells the presented slides view of each scroll of its thumbnail list, so the current slide's
 * stand-in follows the list.
 */
class PresentedSlidesScrollListener(private val view: PresentedSlidesView) : RecyclerView.OnScrollListener() {
    override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
        view.onScrolled()
    }
}

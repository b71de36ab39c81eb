/*
 * While no frame is set, reads as a new ColorDrawable of black_35 resolved with the view model's
 * context; once a frame is set it reads null.
 */
package unnamed

import android.graphics.Bitmap
import android.graphics.drawable.ColorDrawable
import androidx.databinding.ObservableField
import com.zoho.showtime.viewer.R

class PlaceholderDrawableLiveData(private val frame: ObservableField<Bitmap>,
    private val viewModel: PublisherFeedViewModel
) : ObservableField<ColorDrawable>(frame) {
    override fun get(): ColorDrawable? {
        return if (frame.get() == null) {
            ColorDrawable(resolveColorAttr(viewModel.context, R.color.black_35))
        } else {
            null
        }
    }
}

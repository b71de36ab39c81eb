package unnamed

import android.widget.ImageView
import com.bumptech.glide.Glide

/** Loads the image at url into view through Glide; a blank url leaves the view empty. */
fun loadImage(view: ImageView, url: String?) {
    if (url.isNullOrBlank()) {
        view.setImageDrawable(null)
        return
    }
    Glide.with(view).load(url).into(view)
}

/** Stops a load into view and empties it, e.g. when its row is recycled. */
fun clearImage(view: ImageView) = Glide.with(view).clear(view)

package unnamed;

import android.view.View;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.zoho.showtime.viewer.modules.home.presentation.view.presentation.thumbnailList.ThumbnailSlideView;

/**
 * Binding that holds the thumbnail list and thumbnail slide views of its layout.
 */
public abstract class ThumbnailListBinding extends ViewDataBinding {

    public final RecyclerView thumbnailList;
    public final ThumbnailSlideView thumbnailSlide;

    public ThumbnailListBinding(Object _bindingComponent, View _root, ThumbnailSlideView thumbnailSlide, RecyclerView thumbnailList) {
        // NO_FLAGS (0) is passed as the local field count, so no observable fields are tracked.
        super(_bindingComponent, _root, NO_FLAGS);
        this.thumbnailSlide = thumbnailSlide;
        this.thumbnailList = thumbnailList;
    }

    public static final int NO_FLAGS = 0;
}

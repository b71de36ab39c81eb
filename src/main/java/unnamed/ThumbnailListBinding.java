/*
 * View binding for the thumbnail list layout, exposing its RecyclerView and ThumbnailSlideView.
 * inflate inflates the layout against the parent without attaching it. It adds the root to the
 * parent only when asked, and returns a PresentationThumbnailListBinding built around that root.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.zoho.showtime.viewer.modules.home.presentation.view.presentation.thumbnailList.ThumbnailSlideView;

public abstract class ThumbnailListBinding extends ViewDataBinding {

    public final RecyclerView thumbnailList;
    public final ThumbnailSlideView thumbnailSlide;

    public ThumbnailListBinding(Object _bindingComponent, View _root, ThumbnailSlideView thumbnailSlide, RecyclerView thumbnailList) {
        super(_bindingComponent, _root, NO_FLAGS);
        this.thumbnailSlide = thumbnailSlide;
        this.thumbnailList = thumbnailList;
    }

    /**
     * Passed to ViewDataBinding as the count of observable local fields, which is zero.
     */
    public static final int NO_FLAGS = 0;

    /** Inflates presentation_thumbnail_list; with attachToParent, its root is added to parent. */
    public static ThumbnailListBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Passing parent gives the root the parent's layout params, even though attaching is left
        // to the step below. parent may be null only when attachToParent is false.
        View root = inflater.inflate(com.zoho.showtime.viewer.R.layout.presentation_thumbnail_list, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return new PresentationThumbnailListBinding(null, new View[]{root});
    }
}

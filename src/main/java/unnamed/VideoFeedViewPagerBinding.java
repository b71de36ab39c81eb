/*
 * Wraps the video_feed_view_pager layout's pager, tap overlay and page-dot indicator, each found
 * by id once at construction. The layout binds no variables, so every binding method does nothing
 * or returns false.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.zoho.showtime.viewer.R;

/**
 * The views of the video grid (video_feed_view_pager): the pager of video pages, the overlay that
 * takes taps on the grid and the page dots. The layout has no variables to bind.
 */
public final class VideoFeedViewPagerBinding extends ViewDataBinding {
    public final ViewPager2 viewPager;
    public final View touchOverlay;
    public final CirclePageIndicator dotsIndicator;

    public VideoFeedViewPagerBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        this.viewPager = root.findViewById(R.id.view_pager);
        this.touchOverlay = root.findViewById(R.id.touch_overlay);
        this.dotsIndicator = root.findViewById(R.id.dots_indicator);
        setRootTag(root);
    }

    public static VideoFeedViewPagerBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // The layout is inflated against parent without attaching it. This applies the root's
        // layout attributes for that parent and returns the root itself, which is added to parent
        // below only when attachToParent is true.
        View root = inflater.inflate(R.layout.video_feed_view_pager, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        // Passing a null component means the binding uses no custom data binding component.
        return new VideoFeedViewPagerBinding(null, root);
    }

    @Override
    protected void executeBindings() {
    }

    @Override
    public void invalidateAll() {
    }

    @Override
    public boolean hasPendingBindings() {
        // Nothing can be pending, because the layout has no variables to bind.
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object value) {
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}

package unnamed;

import android.view.View;

import androidx.databinding.ViewDataBinding;

/**
 * The binding of the video feed page's landscape constraint set (video_feed_page_view_landscape_
 * constraints): a layout of two containers with no variables.
 */
public abstract class FirstSecondLayoutBinding extends ViewDataBinding {
    public FirstSecondLayoutBinding(Object bindingComponent, View root) {
        super(bindingComponent, root, 0);
    }
}

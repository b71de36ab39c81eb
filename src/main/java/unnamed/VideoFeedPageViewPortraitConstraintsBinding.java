package unnamed;

import android.view.View;

import androidx.databinding.DataBindingComponent;

/** The binding of layout video_feed_page_view_portrait_constraints, as the app's binding mapper makes it. */
public class VideoFeedPageViewPortraitConstraintsBinding extends PlainLayoutBinding {
    public VideoFeedPageViewPortraitConstraintsBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root);
    }
}

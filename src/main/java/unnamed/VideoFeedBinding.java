/*
 * Holds one video tile's views, each looked up by id from the inflated video_feed root, plus the
 * tile's view model. A subclass stores the model and copies its values into these views. inflate
 * always builds a VideoFeedBindingImpl.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.zoho.showtime.viewer.R;
import com.zoho.showtime.viewer.remote.session.customView.VideoFeedContainer;
import com.zoho.showtime.viewer.view.custom.VideoViewContainer;

/**
 * The views of a participant's video tile (video_feed) and its one variable, the tile's
 * PublisherFeedViewModel. videoSurface is the video container under the other name its callers use.
 */
public abstract class VideoFeedBinding extends ViewDataBinding {
    public final VideoViewContainer videoViewContainer;
    /**
     * This is the same object as videoViewContainer, not a second view.
     */
    public final VideoViewContainer videoSurface;
    public final ImageView videoFrame;
    public final VideoFeedContainer tapView;
    public final LinearLayout bottomBar;
    public final ImageView micIcon;
    public final TextView speakerName;
    public final TextView roleLabel;
    public final ImageView fullScreenButton;
    /**
     * The subclass's setViewModel writes this field, and getViewModel returns it.
     */
    protected PublisherFeedViewModel mViewModel;

    protected VideoFeedBinding(DataBindingComponent bindingComponent, View root, int localFieldCount) {
        super(bindingComponent, root, localFieldCount);
        // If the layout lacks an id, findViewById returns null and the field keeps that null.
        this.videoViewContainer = root.findViewById(R.id.video_view_container);
        this.videoSurface = this.videoViewContainer;
        this.videoFrame = root.findViewById(R.id.video_frame);
        this.tapView = root.findViewById(R.id.tap_view);
        this.bottomBar = root.findViewById(R.id.bottom_bar);
        this.micIcon = root.findViewById(R.id.mic_icon);
        this.speakerName = root.findViewById(R.id.speaker_name);
        this.roleLabel = root.findViewById(R.id.role_label);
        this.fullScreenButton = root.findViewById(R.id.full_screen_button);
    }

    public abstract void setViewModel(PublisherFeedViewModel viewModel);

    public PublisherFeedViewModel getViewModel() {
        return mViewModel;
    }

    public static VideoFeedBinding inflate(LayoutInflater inflater) {
        // The view is inflated with no parent, so nothing attaches it. The caller must add the
        // binding's root to a parent itself.
        return new VideoFeedBindingImpl(null, inflater.inflate(R.layout.video_feed, null, false));
    }
}

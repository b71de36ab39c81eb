/*
 * Abstract data-binding base for a publishing controls layout. It holds its four progress bars,
 * status image, mic, screen and video publish icons and root ConstraintLayout. The constructor
 * passes 15 to ViewDataBinding as the number of local observable fields the generated bindings may
 * track. Subclasses implement setViewModel to attach a PublisherTopBarState.
 */
package unnamed;

import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.zoho.showtime.viewer.view.custom.publish.MicPublishIconView;
import com.zoho.showtime.viewer.view.custom.publish.ScreenPublishIconView;
import com.zoho.showtime.viewer.view.custom.publish.VideoPublishIconView;

public abstract class PublishControlsBinding extends ViewDataBinding {

    public final ProgressBar encodingBar;

    public final ImageView iconImage;

    public final ProgressBar loadingBar;

    public final MicPublishIconView micIcon;

    public final ConstraintLayout rootLayout;

    public final ScreenPublishIconView screenIcon;

    public final ProgressBar statusBar;

    public PublisherTopBarState viewModel;

    public final VideoPublishIconView videoIcon;

    public final ProgressBar uploadBar;

    /**
     * The parameter order differs from the field order, so a subclass must pass the views in
     * exactly this order. For example, statusBar comes fourth and micIcon fifth.
     */
    public PublishControlsBinding(Object bindingComponent, View root, ProgressBar encodingBar, ImageView iconImage,
            ProgressBar loadingBar, ProgressBar statusBar, MicPublishIconView micIcon, ConstraintLayout rootLayout,
            ScreenPublishIconView screenIcon, VideoPublishIconView videoIcon, ProgressBar uploadBar) {
        super(bindingComponent, root, 15);
        this.encodingBar = encodingBar;
        this.iconImage = iconImage;
        this.loadingBar = loadingBar;
        this.statusBar = statusBar;
        this.micIcon = micIcon;
        this.rootLayout = rootLayout;
        this.screenIcon = screenIcon;
        this.videoIcon = videoIcon;
        this.uploadBar = uploadBar;
    }

    public abstract void setViewModel(PublisherTopBarState viewModel);
}

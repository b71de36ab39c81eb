package unnamed;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.google.android.exoplayer2.ui.StyledPlayerView;

/**
 * The views of the recording player (activity_video_player): the included toolbar and the player
 * view. VideoPlayerActivity names the included toolbar toolbarContainer; both fields hold it.
 */
public abstract class RecordedVideoBindingBase extends ViewDataBinding {
    public final ActivityBindingBase includedToolbar;
    public final ActivityBindingBase toolbarContainer;
    public final StyledPlayerView playerView;

    public RecordedVideoBindingBase(Object bindingComponent, View root, ActivityBindingBase includedToolbar, StyledPlayerView playerView) {
        super(bindingComponent, root, 1);
        this.includedToolbar = includedToolbar;
        this.toolbarContainer = includedToolbar;
        this.playerView = playerView;
    }
}

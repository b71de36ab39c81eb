package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import com.zoho.showtime.viewer.R;
import com.zoho.showtime.viewer.view.custom.CustomBottomNavigationView;
import com.zoho.showtime.viewer.view.dosis.VmTextView;

/**
 * The views of the live session's home screen (activity_presentation_home), looked up by id: the
 * toolbar, the connection status, the landscape status, the bottom message, the bottom bar and
 * the overlay. The root keeps this binding as its tag.
 */
public final class ActivityPresentationHomeBinding extends ViewDataBinding {
    public final View rootLayout;
    public final ToolbarLayout toolbarLayout;
    public final TextView connectionStatusText;
    public final VmTextView pexStatusLandscape;
    /** The message shown at the bottom; pexStatusText is the same view. */
    public final VmTextView messageText;
    public final VmTextView pexStatusText;
    public final CustomBottomNavigationView bottomNavigationView;
    public final View overlayView;
    /** The open tab's fragment's container: a PresentationFrameLayout (the layout is not in the build list yet). */
    public final FrameLayout presentationLayout;
    /** The publisher's minimized video, over the open tab inside presentationLayout. */
    public final FrameLayout minimizedVideoView;
    /** The conference's publish controls (audio_video_controls) under the toolbar, shown with a top bar state. */
    public final PublishControlsBinding publishControls;

    /** The included toolbar (inflate_toolbar). */
    public static final class ToolbarLayout {
        public final Toolbar toolbar;
        public final ImageView chatMembersInfo;
        public final ImageView actionButton;

        ToolbarLayout(View root) {
            this.toolbar = root.findViewById(R.id.inflate_toolbar_tb);
            this.chatMembersInfo = root.findViewById(R.id.chat_members_info);
            this.actionButton = root.findViewById(R.id.toolbar_action_button);
        }
    }

    public ActivityPresentationHomeBinding(@NonNull View root) {
        super(null, root, 0);
        this.rootLayout = root;
        this.toolbarLayout = new ToolbarLayout(root);
        this.connectionStatusText = root.findViewById(R.id.connection_status_text);
        this.pexStatusLandscape = root.findViewById(R.id.network_status_landscape_text);
        this.messageText = root.findViewById(R.id.activity_presentation_home_ctv_bottom_alert);
        this.pexStatusText = this.messageText;
        this.bottomNavigationView = root.findViewById(R.id.presentation_bottom_bar_navigation);
        this.overlayView = root.findViewById(R.id.overlay_view);
        this.presentationLayout = root.findViewById(R.id.presentation_layout);
        this.minimizedVideoView = root.findViewById(R.id.minimized_video_view);
        this.publishControls = new PublishControlsBinding2(null, root.findViewById(R.id.publish_controls));
        setRootTag(root);
    }

    /** The conference's top bar state (the publish icons), the layout's variable. */
    public PublisherTopBarState topBarState;

    public void setTopBarState(PublisherTopBarState topBarState) {
        this.topBarState = topBarState;
        // The controls' flows are followed while the screen lives.
        publishControls.setLifecycleOwner(getLifecycleOwner() != null ? getLifecycleOwner() : (LifecycleOwner) rootLayout.getContext());
        publishControls.setViewModel(topBarState);
        publishControls.getRoot().setVisibility(topBarState != null ? View.VISIBLE : View.GONE);
        requestRebind();
    }

    public static ActivityPresentationHomeBinding inflate(LayoutInflater inflater) {
        return new ActivityPresentationHomeBinding(inflater.inflate(R.layout.activity_presentation_home, null, false));
    }

    @Override
    protected void executeBindings() {
    }

    @Override
    public void invalidateAll() {
    }

    @Override
    public boolean hasPendingBindings() {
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

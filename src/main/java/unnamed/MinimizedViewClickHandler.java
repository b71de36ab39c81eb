package unnamed;

import com.zoho.showtime.viewer.remote.session.RemotePresentationHomeActivity;
import com.zoho.showtime.viewer.view.PresentationFrameLayout;

/**
 * A tap on the minimized video, which the presentation frame layout keeps from the screen below:
 * it counts as a tap on the screen, so the session's top and bottom bars show again.
 */
public final class MinimizedViewClickHandler implements PresentationFrameLayout.MinimizedViewClickListener {
    public final RemotePresentationHomeActivity activity;

    public MinimizedViewClickHandler(RemotePresentationHomeActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick() {
        this.activity.getSessionImmersiveModeViewModel().onUserTappedScreen();
    }
}

package unnamed;

import android.view.View;

import com.zoho.showtime.viewer.modules.home.PresentationHomeActivity;

/**
 * The home screen's toolbar back arrow (kind 1, set by FragmentUiUpdater on the session details
 * tab): it goes back as the system back key does.
 */
public final class BackNavigationListener implements View.OnClickListener {
    public final PresentationHomeActivity activity;
    public final int kind;

    public BackNavigationListener(PresentationHomeActivity activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public final void onClick(View view) {
        activity.onBackPressed();
    }
}

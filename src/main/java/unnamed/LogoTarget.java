/*
 * Lifecycle callback for the session-details screen: on start it passes the binding's companyLogo
 * view to ViewVisibilityKt.show, and on finish it does nothing, so whatever start applied is left
 * unchanged.
 */
package unnamed;

import android.graphics.drawable.Drawable;
import android.widget.ImageView;

import com.zoho.showtime.viewer.activity.sessionDetail.SessionDetailsActivity;

public final class LogoTarget implements LifecycleCallback2<Drawable> {

    public final SessionDetailsActivity activity;

    public LogoTarget(SessionDetailsActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onStart() {
        ImageView logo = activity.getBinding().companyLogo;
        ViewVisibilityKt.show(logo);
    }

    @Override
    public final void onFinish() {
    }
}

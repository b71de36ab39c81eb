package unnamed;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

import com.zoho.showtime.viewer.activity.join.SessionRegistrationActivity;
import com.zoho.showtime.viewer.model.registration.Gdpr;

/**
 * Link click handler for registration. Both call arguments are ignored, and the URL always comes
 * from the Gdpr object.
 */
public final class GdprLinkClickHandler extends it2 implements e22 {

    public final SessionRegistrationActivity activity;

    public final Gdpr gdpr;

    public GdprLinkClickHandler(SessionRegistrationActivity activity, Gdpr gdpr) {
        super(2);
        this.activity = activity;
        this.gdpr = gdpr;
    }

    @Override
    public final Object m0(Object first, Object second) {
        View view = (View) first;
        String text = (String) second;
        nk2.f(view, "<anonymous parameter 0>");
        nk2.f(text, "<anonymous parameter 1>");
        SessionRegistrationActivity registrationActivity = this.activity;
        String linkUrl = this.gdpr.getLinkUrl();
        int flag = SessionRegistrationActivity.DEFAULT_FLAG;

        // Nothing opens while the activity is finishing or when the link URL is null. Otherwise
        // the normalized URL is opened with ACTION_VIEW.
        if (!registrationActivity.isFinishing() && linkUrl != null) {
            registrationActivity.startActivity(new Intent("android.intent.action.VIEW", Uri.parse(UrlUtils.normalizeUrl(linkUrl))));
        }

        return em6.a;
    }
}

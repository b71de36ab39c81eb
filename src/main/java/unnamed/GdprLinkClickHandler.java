/*
 * Click callback for a GDPR link that ignores both of its arguments apart from null checks and
 * opens the Gdpr object's link URL in a viewer.
 */
package unnamed;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

import com.zoho.showtime.viewer.activity.join.SessionRegistrationActivity;
import com.zoho.showtime.viewer.model.registration.Gdpr;

public final class GdprLinkClickHandler extends Lambda implements Function2 {

    public final SessionRegistrationActivity activity;

    public final Gdpr gdpr;

    public GdprLinkClickHandler(SessionRegistrationActivity activity, Gdpr gdpr) {
        super(2);
        this.activity = activity;
        this.gdpr = gdpr;
    }

    @Override
    public final Object invoke(Object first, Object second) {
        View view = (View) first;
        String text = (String) second;
        Intrinsics.checkNotNullParameter(view, "<anonymous parameter 0>");
        Intrinsics.checkNotNullParameter(text, "<anonymous parameter 1>");
        SessionRegistrationActivity registrationActivity = this.activity;
        String linkUrl = this.gdpr.getLinkUrl();

        // Does nothing while the activity is finishing or when the Gdpr object has no link URL.
        // Otherwise the URL goes through ExtensionUtilsKt.ensureHttpPrefix and is opened with an
        // ACTION_VIEW intent.
        if (!registrationActivity.isFinishing() && linkUrl != null) {
            registrationActivity.startActivity(new Intent("android.intent.action.VIEW", Uri.parse(ExtensionUtilsKt.ensureHttpPrefix(linkUrl))));
        }

        return Unit.INSTANCE;
    }
}

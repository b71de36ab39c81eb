/*
 * Opens a URL from the session details screen in an external viewer through an ACTION_VIEW intent,
 * after ensureHttpPrefix adjusts it.
 */
package unnamed;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

import android.content.Intent;
import android.net.Uri;

import com.zoho.showtime.viewer.activity.sessionDetail.SessionDetailsActivity;

public final class OpenUrlAction extends Lambda<Unit> implements Function0<Unit> {
    public final SessionDetailsActivity activity;
    public final String url;

    public OpenUrlAction(SessionDetailsActivity sessionDetailsActivity, String str) {
        // 0 is the arity: the action takes no arguments.
        super(0);
        this.activity = sessionDetailsActivity;
        this.url = str;
    }

    @Override
    public final Unit invoke() {
        SessionDetailsActivity sessionDetailsActivity = this.activity;
        String str = this.url;
        // Does nothing when the activity is finishing or the URL is null, so a late call on a
        // closing screen starts no activity.
        if (!sessionDetailsActivity.isFinishing() && str != null) {
            sessionDetailsActivity.startActivity(new Intent("android.intent.action.VIEW", Uri.parse(ExtensionUtilsKt.ensureHttpPrefix(str))));
        }
        return Unit.INSTANCE;
    }
}

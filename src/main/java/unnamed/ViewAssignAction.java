/*
 * When completed, starts the activity's shake animation on the held view through
 * startAnimationWithDelay and returns Unit; the view and activity are fixed at construction.
 */
package unnamed;
import kotlin.Unit;
import kotlin.jvm.internal.Lambda;

import android.view.View;

import com.zoho.showtime.viewer.activity.join.SessionRegistrationActivity;

public final class ViewAssignAction extends Lambda implements CompletionCallback {
    @Override
    public final Object onComplete() {
        ExtensionUtilsKt.startAnimationWithDelay(this.view, SessionRegistrationActivity.getShakeAnimation(this.activity));
        return Unit.INSTANCE;
    }

    public final SessionRegistrationActivity activity;

    public final View view;

    public ViewAssignAction(View view, SessionRegistrationActivity activity) {
        super(0);
        this.view = view;
        this.activity = activity;
    }
}

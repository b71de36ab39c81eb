/*
 * Zero-argument callback that, when invoked, starts the activity's shake animation on the stored
 * view through startAnimationWithDelay and returns Unit.
 */
package unnamed;
import kotlin.Unit;
import kotlin.jvm.internal.Lambda;

import android.view.View;

import com.zoho.showtime.viewer.activity.join.SessionRegistrationActivity;

public final class SessionRegistrationViewTask extends Lambda implements CompletionCallback {
    public final View view;
    public final SessionRegistrationActivity activity;

    public SessionRegistrationViewTask(View view, SessionRegistrationActivity sessionRegistrationActivity) {
        // Arity 0 matches onComplete, which takes no arguments.
        super(0);
        this.view = view;
        this.activity = sessionRegistrationActivity;
    }

    @Override // unnamed.CompletionCallback
    public final Object onComplete() {
        ExtensionUtilsKt.startAnimationWithDelay(this.view, SessionRegistrationActivity.getShakeAnimation(this.activity));
        return Unit.INSTANCE;
    }
}

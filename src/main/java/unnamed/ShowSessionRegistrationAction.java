package unnamed;
import kotlin.Unit;
import kotlin.jvm.internal.Lambda;

import android.view.ViewGroup;

import com.zoho.showtime.viewer.activity.join.SessionRegistrationActivity;

/** Plays the activity's animation on the container. */
public final class ShowSessionRegistrationAction extends Lambda implements CompletionCallback {
    public final ViewGroup container;
    public final SessionRegistrationActivity activity;

    /**
     * @param container The container view the animation is played on.
     * @param activity The activity that supplies the animation.
     */
    public ShowSessionRegistrationAction(final ViewGroup container, final SessionRegistrationActivity activity) {
        super(0);
        this.container = container;
        this.activity = activity;
    }

    @Override
    public final Object onComplete() {
       // Plays the activity's shake animation on the container through startAnimationWithDelay.
       ExtensionUtilsKt.startAnimationWithDelay(this.container, SessionRegistrationActivity.getShakeAnimation(this.activity));
       // The callback has no result, so the shared unit instance is returned.
       return Unit.INSTANCE;
    }
 }

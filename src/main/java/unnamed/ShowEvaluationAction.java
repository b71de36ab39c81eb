/*
 * When invoked, plays the evaluation screen's shake animation on the given view through
 * startAnimationWithDelay and returns Unit.
 */
package unnamed;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

import android.view.View;

import com.zoho.showtime.viewer.activity.engage.SessionEvaluationActivity;

public final class ShowEvaluationAction extends Lambda implements Function0 {
    public final View view;
    public final SessionEvaluationActivity activity;

    public ShowEvaluationAction(View view, SessionEvaluationActivity sessionEvaluationActivity) {
        // 0 is the arity: the action takes no arguments.
        super(0);
        this.view = view;
        this.activity = sessionEvaluationActivity;
    }

    @Override
    public final Object invoke() {
        ExtensionUtilsKt.startAnimationWithDelay(view, SessionEvaluationActivity.getShakeAnimation(activity));
        return Unit.INSTANCE;
    }
}

/*
 * Callback that, when onComplete fires, starts the SessionEvaluationActivity's show animation on
 * the stored root view through ExtensionUtilsKt.startAnimationWithDelay, then returns Unit.
 */
package unnamed;
import kotlin.Unit;
import kotlin.jvm.internal.Lambda;

import android.view.ViewGroup;

import com.zoho.showtime.viewer.activity.engage.SessionEvaluationActivity;

public final class EvaluationShowLambda extends Lambda implements CompletionCallback {
    public final ViewGroup rootView;
    public final SessionEvaluationActivity activity;

    public EvaluationShowLambda(ViewGroup viewGroup, SessionEvaluationActivity sessionEvaluationActivity) {
        // Arity 0: the Kotlin Lambda base records that this function takes no arguments.
        super(0);
        this.rootView = viewGroup;
        this.activity = sessionEvaluationActivity;
    }

    @Override
    public final Object onComplete() {
        ExtensionUtilsKt.startAnimationWithDelay(this.rootView, SessionEvaluationActivity.getShowAnimation(this.activity));
        return Unit.INSTANCE;
    }
}

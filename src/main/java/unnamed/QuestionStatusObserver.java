/*
 * Handles question status changes for a QuestionHomeFragment. A null response is ignored.
 * Otherwise it may log the response, then launches QuestionInitObservableSuspend in the lifecycle
 * scope of the fragment's view, so the work is bound to the view's lifecycle rather than the
 * fragment's.
 */
package unnamed;
import kotlin.jvm.functions.Function1;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LifecycleOwnerKt;
import kotlin.Unit;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import com.zoho.showtime.viewer.model.question.AudienceQuestionResponse;

public final class QuestionStatusObserver extends Lambda implements Function1 {
    public final QuestionHomeFragment fragment;

    @Override
    public final Object invoke(Object obj) {
        AudienceQuestionResponse audienceQuestionResponse = (AudienceQuestionResponse) obj;
        if (audienceQuestionResponse != null) {
            QuestionHomeFragment questionHomeFragment = this.fragment;
            // Logging runs only when DebugFlags.enabled is true. The tag joins the fragment's
            // simple class name with its identity hash, so separate instances can be told apart.
            // Any exception, including an unset analytics field, is swallowed, so logging never
            // prevents the launch below.
            if (DebugFlags.enabled) {
                try {
                    Analytics analytics = AppGlobals.analytics;
                    if (analytics == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("analytics");
                        throw null;
                    }
                    analytics.logDebug(questionHomeFragment.getClass().getSimpleName() + ":" + System.identityHashCode(questionHomeFragment), "initObservable() called with: getQuestionStatusChangeLiveData = [" + audienceQuestionResponse + "]");
                } catch (Exception ignored) {
                }
            }
            LifecycleOwner lifecycleOwner = this.fragment.getViewLifecycleOwner();
            Intrinsics.checkNotNullExpressionValue(lifecycleOwner, "viewLifecycleOwner");
            CoroutineBuildersKt.launchWithDefaults(LifecycleOwnerKt.getLifecycleScope(lifecycleOwner), null, 0, new QuestionInitObservableSuspend(this.fragment, null), 3);
        }
        return Unit.INSTANCE;
    }

    public QuestionStatusObserver(QuestionHomeFragment questionHomeFragment) {
        super(1);
        this.fragment = questionHomeFragment;
    }
}

package unnamed;
import kotlin.jvm.internal.Intrinsics;

import android.view.View;

import com.zoho.showtime.viewer.view.dosis.VmTextView;

/**
 * The kinds of ClickDispatcher that nothing in the app constructs: a flow layout's click, the
 * test preview's and questions screens' navigation, the questions tab's banner, the video feed's
 * tile and a text view's click. The screens that stand in the app make their own listeners, and
 * these name classes and members that stand nowhere. Left out of the build (README).
 */
public final class ClickDispatcherCopies implements View.OnClickListener {

    public final int type;
    public final Object target;

    @Override
    public final void onClick(View view) {
        int i = this.type;
        Object obj = this.target;
        switch (i) {
            case 0:
                FlowLayoutController.handleClick((FlowLayoutController) obj, view);
                return;
            case 3: {
                androidx.fragment.app.l fragment = (PreviewTestFragment) obj;
                PreviewTestFragment.Companion companion = PreviewTestFragment.Companion;
                Intrinsics.checkNotNullParameter(fragment, "this$0");
                fragment.c0().v.d();
                return;
            }
            case 4: {
                TrackedFragment fragment = (TrackedFragment) obj;
                TrackedFragment.Companion companion = TrackedFragment.Companion;
                Intrinsics.checkNotNullParameter(fragment, "this$0");
                Analytics analytics = AppGlobals.analytics;
                if (analytics == null) {
                    // An uninitialized analytics throws before the previous question is shown.
                    Intrinsics.throwUninitializedPropertyAccessException("analytics");
                    throw null;
                }
                analytics.trackEvent("VTest-PreviousClick", null);
                fragment.getTestViewModel().showPrevious();
                return;
            }
            case 5: {
                QuestionHomeFragment fragment = (QuestionHomeFragment) obj;
                QuestionHomeFragment.Companion companion = QuestionHomeFragment.Companion;
                Intrinsics.checkNotNullParameter(fragment, "this$0");
                LifecycleHost lifecycleHost = fragment.w();
                Intrinsics.checkNotNullExpressionValue(lifecycleHost, "viewLifecycleOwner");
                // The work is launched in the scope of the fragment's view lifecycle owner.
                LifecycleScopes.scopeOf(lifecycleHost).launch(new QuestionHomeClickAction(fragment, null));
                return;
            }
            case 7: {
                VideoFeedController controller = (VideoFeedController) obj;
                Intrinsics.checkNotNullParameter(controller, "this$0");
                // The clicked view and the controller are handed to the coroutine, which is
                // launched in the controller's scope.
                CoroutineLaunchers.launch(controller.scope, null, 0, new VideoFeedClickAction(view, controller, null), 3);
                return;
            }
            default:
                VmTextView.onClicked((VmTextView) obj);
                return;
        }
    }

    public ClickDispatcherCopies(Object target, int type) {
        this.type = type;
        this.target = target;
    }
}

package unnamed;
import kotlin.jvm.internal.Intrinsics;

import android.view.View;

import com.zoho.apptics.ui.AppticsWidget;
import com.zoho.showtime.viewer.modules.home.handouts.HandoutsActivity;
import com.zoho.showtime.viewer.ondemand.test.TestHostActivity;
import com.zoho.showtime.viewer.view.dosis.VmTextView;

/**
 * One listener class serves many views. The type selects the handler, and the target must be of
 * the class that handler casts to, or ClassCastException is thrown.
 */
public final class ClickDispatcher implements View.OnClickListener {

    public final int type;
    public final Object target;

    @Override
    public final void onClick(View view) {
        int i = this.type;
        Object obj = this.target;
        // Any type outside 0 to 7 goes to the VmTextView handler.
        switch (i) {
            case 0:
                FlowLayoutController.handleClick((FlowLayoutController) obj, view);
                return;
            case 1: {
                AppticsWidget widget = (AppticsWidget) obj;
                int widgetState = AppticsWidget.b0;
                Intrinsics.checkNotNullParameter(widget, "this$0");
                widget.v();
                return;
            }
            case 2: {
                SessionBaseActivity activity = (HandoutsActivity) obj;
                int defaultState = HandoutsActivity.DEFAULT_STATE;
                Intrinsics.checkNotNullParameter(activity, "this$0");
                activity.finish();
                return;
            }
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
            case 6: {
                TestHostActivity activity = (TestHostActivity) obj;
                int defaultState = TestHostActivity.DEFAULT_STATE;
                Intrinsics.checkNotNullParameter(activity, "this$0");
                Analytics analytics = AppGlobals.analytics;
                if (analytics == null) {
                    // An uninitialized analytics throws before the next question is shown.
                    Intrinsics.throwUninitializedPropertyAccessException("analytics");
                    throw null;
                }
                analytics.trackEvent("VTest-NextClick", null);
                activity.getTestViewModel().showNext();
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

    /**
     * The argument order, target then type, differs from the field order.
     */
    public ClickDispatcher(Object target, int type) {
        this.type = type;
        this.target = target;
    }
}

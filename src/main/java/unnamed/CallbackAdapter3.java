/*
 * Wraps one ValueFunction so that it can serve as a ValueCallback through accept or as a
 * ThrowingPredicate through test. The int kind, fixed at construction, picks a switch branch.
 * Every accept branch passes the object to the function and drops the result. Every test branch
 * passes the object and unboxes the result as a boolean. Apart from the companion object each
 * branch reads, all branches behave the same.
 */
package unnamed;
import kotlin.jvm.internal.Intrinsics;

import com.zoho.showtime.viewer.modules.home.PresentationHomeActivity;
import com.zoho.showtime.viewer.modules.home.presentation.view.PresentationFragment;

public final class CallbackAdapter3 implements ThrowingPredicate, ValueCallback {

    /**
     * Any int is accepted. Values with no case of their own fall to the default branch, so one
     * instance works through either interface whatever its kind.
     */
    public final int kind;
    public final ValueFunction function;

    /**
     * Arguments come function first, then kind. The constructor does not null-check the function,
     * so a null only fails later, at the check inside each branch.
     */
    public CallbackAdapter3(ValueFunction function1, int kind) {
        this.kind = kind;
        this.function = function1;
    }

    @Override
    public final void accept(Object obj) {
        switch (this.kind) {
            case 2:
                ValueFunction function12 = this.function;
                PresentationHomeActivity.Companion companion = PresentationHomeActivity.Companion;
                // Throws if the stored function is null, before the function is invoked.
                Intrinsics.checkNotNullParameter(function12, "$tmp0");
                // Whatever invoke returns is discarded, because accept has no result.
                function12.invoke(obj);
                return;
            case 3:
                ValueFunction function13 = this.function;
                PresentationHomeActivity.Companion companion2 = PresentationHomeActivity.Companion;
                Intrinsics.checkNotNullParameter(function13, "$tmp0");
                function13.invoke(obj);
                return;
            case 4:
                ValueFunction function14 = this.function;
                PresentationHomeActivity.Companion companion3 = PresentationHomeActivity.Companion;
                Intrinsics.checkNotNullParameter(function14, "$tmp0");
                function14.invoke(obj);
                return;
            case 5:
                ValueFunction function15 = this.function;
                PresentationFragment.Companion viewState = PresentationFragment.Companion;
                Intrinsics.checkNotNullParameter(function15, "$tmp0");
                function15.invoke(obj);
                return;
            case 6:
                ValueFunction function16 = this.function;
                PresentationFragment.Companion viewState2 = PresentationFragment.Companion;
                Intrinsics.checkNotNullParameter(function16, "$tmp0");
                function16.invoke(obj);
                return;
            case 7:
                ValueFunction function17 = this.function;
                HomeSectionFragment.Companion viewState3 = HomeSectionFragment.Companion;
                Intrinsics.checkNotNullParameter(function17, "$tmp0");
                function17.invoke(obj);
                return;
            // Covers kind 0, kind 1 and any value outside 2–7, so an adapter built for testing
            // still forwards values when used as a callback.
            default:
                ValueFunction function18 = this.function;
                QuestionHomeFragment.Companion companion4 = QuestionHomeFragment.Companion;
                Intrinsics.checkNotNullParameter(function18, "$tmp0");
                function18.invoke(obj);
                return;
        }
    }

    @Override
    public final boolean test(Object obj) {
        switch (this.kind) {
            case 0:
                ValueFunction function12 = this.function;
                Intrinsics.checkNotNullParameter(function12, "$tmp0");
                // The function must return a non-null Boolean. Any other type gives a
                // ClassCastException, and a null gives a NullPointerException on unboxing.
                return ((Boolean) function12.invoke(obj)).booleanValue();
            case 1:
                ValueFunction function13 = this.function;
                Intrinsics.checkNotNullParameter(function13, "$tmp0");
                return ((Boolean) function13.invoke(obj)).booleanValue();
            // Covers every kind other than 0 and 1, including 2–7 and negative values.
            default:
                ValueFunction function14 = this.function;
                CollaborationManager collaborationManager = CollaborationManager.INSTANCE;
                Intrinsics.checkNotNullParameter(function14, "$tmp0");
                return ((Boolean) function14.invoke(obj)).booleanValue();
        }
    }
}

/*
 * Adapts a Kotlin one-argument function to both ThrowingPredicate and ValueConsumer. test casts
 * the function's result to Boolean and returns it, while accept calls the function and drops its
 * result. The kind passed to the constructor selects a switch branch in each method, but every
 * branch makes the same call. The branches differ only in which companion object or static field
 * they read before that call.
 */
package unnamed;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

import com.zoho.showtime.viewer.modules.home.PresentationHomeActivity;
import com.zoho.showtime.viewer.modules.home.presentation.view.PresentationFragment;

public final class LambdaAdapter implements ThrowingPredicate, ValueConsumer {
    /**
     * Branch selector: 3 to 9 have their own accept branches and 0 and 1 their own test branches;
     * any other value takes the default branch.
     */
    public final int kind;
    public final Function1 function;

    @Override
    public final void accept(Object obj) {
        Function1 function1 = this.function;
        // Reading a companion field can trigger static initialization of that screen class the
        // first time a branch runs.
        switch (this.kind) {
            case 3:
                PresentationHomeActivity.Companion companion = PresentationHomeActivity.Companion;
                Intrinsics.checkNotNullParameter(function1, "$tmp0");
                function1.invoke(obj);
                return;
            case 4:
                PresentationHomeActivity.Companion companion2 = PresentationHomeActivity.Companion;
                Intrinsics.checkNotNullParameter(function1, "$tmp0");
                function1.invoke(obj);
                return;
            case 5:
                PresentationHomeActivity.Companion companion3 = PresentationHomeActivity.Companion;
                Intrinsics.checkNotNullParameter(function1, "$tmp0");
                function1.invoke(obj);
                return;
            case 6:
                ChatListFragment.Companion companion4 = ChatListFragment.Companion;
                Intrinsics.checkNotNullParameter(function1, "$tmp0");
                function1.invoke(obj);
                return;
            case 7:
                PresentationFragment.Companion companion5 = PresentationFragment.Companion;
                Intrinsics.checkNotNullParameter(function1, "$tmp0");
                function1.invoke(obj);
                return;
            case 8:
                SectionFragment.Companion companion6 = SectionFragment.Companion;
                Intrinsics.checkNotNullParameter(function1, "$tmp0");
                function1.invoke(obj);
                return;
            case 9:
                QuestionHomeFragment.Companion companion7 = QuestionHomeFragment.Companion;
                Intrinsics.checkNotNullParameter(function1, "$tmp0");
                function1.invoke(obj);
                return;
            default:
                QuestionHomeFragment.Companion companion8 = QuestionHomeFragment.Companion;
                Intrinsics.checkNotNullParameter(function1, "$tmp0");
                function1.invoke(obj);
                return;
        }
    }

    @Override
    public final boolean test(Object obj) {
        Function1 function1 = this.function;
        switch (this.kind) {
            case 0:
                Intrinsics.checkNotNullParameter(function1, "$tmp0");
                // A null result fails when unboxed with NullPointerException, and a non-Boolean
                // result throws ClassCastException.
                return ((Boolean) function1.invoke(obj)).booleanValue();
            case 1:
                Intrinsics.checkNotNullParameter(function1, "$tmp0");
                return ((Boolean) function1.invoke(obj)).booleanValue();
            default:
                int i = VideoRoom.zero;
                Intrinsics.checkNotNullParameter(function1, "$tmp0");
                return ((Boolean) function1.invoke(obj)).booleanValue();
        }
    }

    /**
     * Arguments come in the order function, then kind.
     */
    public LambdaAdapter(Function1 function1, int i) {
        this.kind = i;
        this.function = function1;
    }
}

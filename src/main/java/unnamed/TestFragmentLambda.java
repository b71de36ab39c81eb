package unnamed;
import kotlin.Pair;
import kotlin.Unit;
import kotlin.jvm.internal.Intrinsics;

import androidx.fragment.app.BackStackRecord;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import com.zoho.showtime.viewer.R;
import com.zoho.showtime.viewer.modules.home.PresentationHomeActivity;

/**
 * Shows, swaps or clears the during-session test for a test id. pendingResultMap holds the id and
 * the fragment currently in testFragmentContainer, or null when none is held.
 */
public final class TestFragmentLambda extends LambdaBase implements Function1 {
    public final PresentationHomeActivity activity;

    public TestFragmentLambda(PresentationHomeActivity presentationHomeActivity) {
        super(1);
        this.activity = presentationHomeActivity;
    }

    @Override
    public final Object invoke(Object obj) {
        String str = (String) obj;
        // A null id means no test: the container is hidden and any held fragment is passed to i.
        if (str != null) {
            this.activity.findViewById(R.id.testFragmentContainer).setVisibility(0);
            Pair pending = this.activity.pendingResultMap;
            // The same id as the held test changes nothing. Only the "none held" case builds a new
            // fragment.
            if (pending == null || Intrinsics.areEqual(pending.getFirst(), str)) {
                PresentationHomeActivity presentationHomeActivity = this.activity;
                if (presentationHomeActivity.pendingResultMap == null) {
                    DuringSessionTestFragment.Companion companion = DuringSessionTestFragment.Companion;
                    DuringSessionTestFragment duringSessionTestFragment = new DuringSessionTestFragment();
                    duringSessionTestFragment.j0(TrackedFragment.Companion2.createArguments(str));
                    // The pair is stored before the transaction is built, because the fragment
                    // passed to g is read back from it.
                    presentationHomeActivity.pendingResultMap = new Pair(str, duringSessionTestFragment);
                    FragmentManager fragmentManager = this.activity.t();
                    BackStackRecord transaction = new BackStackRecord(fragmentManager);
                    Pair added = this.activity.pendingResultMap;
                    Intrinsics.checkNotNull(added);
                    transaction.g(R.id.testFragmentContainer, (Fragment) added.getSecond(), null, 1);
                    transaction.e();
                }
            } else {
                // another test is shown: its fragment is swapped for a new one
                DuringSessionTestFragment.Companion companion2 = DuringSessionTestFragment.Companion;
                DuringSessionTestFragment duringSessionTestFragment2 = new DuringSessionTestFragment();
                duringSessionTestFragment2.j0(TrackedFragment.Companion2.createArguments(str));
                FragmentManager fragmentManager2 = this.activity.t();
                BackStackRecord transaction2 = new BackStackRecord(fragmentManager2);
                // This is never null here: this branch runs only when a pair is held and its id
                // differs.
                Pair previous = this.activity.pendingResultMap;
                Intrinsics.checkNotNull(previous);
                transaction2.i((Fragment) previous.getSecond());
                transaction2.g(R.id.testFragmentContainer, duringSessionTestFragment2, null, 1);
                transaction2.e();
                // The pair is replaced only after the old fragment was read from it for i.
                this.activity.pendingResultMap = new Pair(str, duringSessionTestFragment2);
            }
        } else {
            // 8 is View.GONE, and the 0 above is View.VISIBLE.
            this.activity.findViewById(R.id.testFragmentContainer).setVisibility(8);
            PresentationHomeActivity presentationHomeActivity2 = this.activity;
            if (presentationHomeActivity2.pendingResultMap != null) {
                FragmentManager fragmentManager3 = presentationHomeActivity2.t();
                BackStackRecord transaction3 = new BackStackRecord(fragmentManager3);
                Pair shown = this.activity.pendingResultMap;
                Intrinsics.checkNotNull(shown);
                transaction3.i((Fragment) shown.getSecond());
                transaction3.e();
            }
            // Cleared even when nothing was held, so the next non-null id always starts from the
            // "none held" case.
            this.activity.pendingResultMap = null;
        }
        Unit unit = Unit.INSTANCE;
        return unit;
    }
}

/*
 * Keeps at most one DuringSessionTestFragment in testFragmentContainer, matched to the test id
 * this function receives. activity.pendingResultMap is the shared state: it pairs the id with the
 * fragment currently added, and every branch reads it to decide what to add or remove. Passing the
 * same id again changes nothing but the container's visibility. A new id swaps fragments in one
 * transaction, and null tears everything down.
 */
package unnamed;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;
import kotlin.Pair;
import kotlin.Unit;
import kotlin.jvm.internal.Intrinsics;

import androidx.fragment.app.FragmentTransaction;
import androidx.fragment.app.Fragment;

import com.zoho.showtime.viewer.R;
import com.zoho.showtime.viewer.modules.home.PresentationHomeActivity;
import android.view.View;

public final class TestFragmentLambda extends Lambda implements Function1 {
    public final PresentationHomeActivity activity;

    public TestFragmentLambda(PresentationHomeActivity presentationHomeActivity) {
        super(1);
        this.activity = presentationHomeActivity;
    }

    /**
     * Receives the test id as a String, or null. The return value is always Unit.
     */
    @Override
    public final Object invoke(Object obj) {
        String str = (String) obj;
        // A null id means no test: the container is hidden and any held fragment is removed.
        if (str != null) {
            this.activity.findViewById(R.id.testFragmentContainer).setVisibility(View.VISIBLE);
            Pair pending = this.activity.pendingResultMap;
            // This branch is taken when nothing is pending or the pending id equals str. For
            // example, with ("a", f) stored and "a" passed, the check at the next statement fails
            // and no transaction is built.
            if (pending == null || Intrinsics.areEqual(pending.getFirst(), str)) {
                PresentationHomeActivity presentationHomeActivity = this.activity;
                if (presentationHomeActivity.pendingResultMap == null) {
                    DuringSessionTestFragment.Companion companion = DuringSessionTestFragment.Companion;
                    DuringSessionTestFragment duringSessionTestFragment = new DuringSessionTestFragment();
                    // The new fragment's arguments come from createArguments with the test id.
                    duringSessionTestFragment.setArguments(TrackedFragment.Companion2.createArguments(str));
                    // The pair is stored before the transaction is built, because the fragment
                    // added is read back from it.
                    presentationHomeActivity.pendingResultMap = new Pair(str, duringSessionTestFragment);
                    FragmentTransaction transaction = this.activity.getSupportFragmentManager().beginTransaction();
                    Pair added = this.activity.pendingResultMap;
                    Intrinsics.checkNotNull(added);
                    // The fragment is added without a tag; it is later found again through
                    // pendingResultMap, not by tag.
                    transaction.add(R.id.testFragmentContainer, (Fragment) added.getSecond(), null);
                    transaction.commit();
                }
            } else {
                // another test is shown: its fragment is swapped for a new one
                DuringSessionTestFragment.Companion companion2 = DuringSessionTestFragment.Companion;
                DuringSessionTestFragment duringSessionTestFragment2 = new DuringSessionTestFragment();
                duringSessionTestFragment2.setArguments(TrackedFragment.Companion2.createArguments(str));
                FragmentTransaction transaction2 = this.activity.getSupportFragmentManager().beginTransaction();
                Pair previous = this.activity.pendingResultMap;
                Intrinsics.checkNotNull(previous);
                // Removing the old fragment and adding the new one in the same transaction makes
                // the container switch in a single commit.
                transaction2.remove((Fragment) previous.getSecond());
                transaction2.add(R.id.testFragmentContainer, duringSessionTestFragment2, null);
                transaction2.commit();
                // The pair is replaced only after the old fragment was read from it for the removal.
                this.activity.pendingResultMap = new Pair(str, duringSessionTestFragment2);
            }
        } else {
            // The container is hidden even when no fragment was held.
            this.activity.findViewById(R.id.testFragmentContainer).setVisibility(View.GONE);
            PresentationHomeActivity presentationHomeActivity2 = this.activity;
            if (presentationHomeActivity2.pendingResultMap != null) {
                FragmentTransaction transaction3 = presentationHomeActivity2.getSupportFragmentManager().beginTransaction();
                Pair shown = this.activity.pendingResultMap;
                Intrinsics.checkNotNull(shown);
                transaction3.remove((Fragment) shown.getSecond());
                transaction3.commit();
            }
            // The pair is cleared on every null call, so the next non-null id always adds a fresh
            // fragment.
            this.activity.pendingResultMap = null;
        }
        return Unit.INSTANCE;
    }
}

/*
 * Kotlin function reference to openDestination on a DuringSessionTestFragment receiver, used as
 * the observer of the view model's destination events. invoke maps each TestDestination by ordinal
 * to a new questions, preview or result fragment and logs an analytics event for that screen. It
 * hands the receiver's test unique id to the new fragment under "test_unique_id" and swaps it into
 * the receiver's child container. Each call builds a fresh fragment, so a repeated event replaces
 * the shown screen again.
 */
package unnamed;
import kotlin.jvm.functions.Function1;
import kotlin.NoWhenBranchMatchedException;
import kotlin.Unit;
import kotlin.jvm.internal.FunctionReferenceImpl;
import kotlin.jvm.internal.Intrinsics;

import android.os.Bundle;

import androidx.fragment.app.FragmentTransaction;
import com.zoho.showtime.viewer.modules.home.presentation.view.test.TestDestination;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import java.util.Objects;

public final class DestinationOpenerFunction extends FunctionReferenceImpl implements Function1 {

    /**
     * Arity 1 and the signature string describe openDestination for Kotlin reflection; the
     * receiver is kept in the inherited receiver field and cast back in invoke.
     */
    public DestinationOpenerFunction(Object receiver) {
        super(1, receiver, DuringSessionTestFragment.class, "openDestination",
                "openDestination(Lcom/zoho/showtime/viewer/modules/home/presentation/view/test/TestDestination;)V", 0);
    }

    @Override
    public final Object invoke(Object value) {
        TestDestination destination = (TestDestination) value;
        // A null event fails here with the Kotlin parameter check, before ordinal() is reached.
        Intrinsics.checkNotNullParameter(destination, "p0");
        DuringSessionTestFragment p = (DuringSessionTestFragment) this.receiver;
        DuringSessionTestFragment.Companion companion = DuringSessionTestFragment.Companion;
        Objects.requireNonNull(p);
        Fragment destinationFragment;
        // Ordinals 0, 1 and 2 select the questions, preview and result screens. Any other ordinal
        // throws NoWhenBranchMatchedException, so a new TestDestination constant needs its own
        // case here.
        switch (destination.ordinal()) {
            case 0: {
                // AppGlobals.analytics must be set before any destination opens. If it is still
                // null, the call throws an uninitialized-property error and no screen change
                // happens.
                Analytics analytics = AppGlobals.analytics;
                if (analytics == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("analytics");
                    throw null;
                }
                analytics.trackEvent("DuringSessionTest-QuestionsScreen", null);
                DuringSessionTestQuestionsFragment.Companion questionsCompanion = DuringSessionTestQuestionsFragment.Companion;
                String testUniqueId = p.getTestUniqueId();
                Intrinsics.checkNotNullExpressionValue(testUniqueId, "testUniqueId");
                Objects.requireNonNull(questionsCompanion);
                destinationFragment = new DuringSessionTestQuestionsFragment();
                questionsCompanion = DuringSessionTestQuestionsFragment.Companion;
                // The id goes into the argument bundle under test_unique_id, the same key used by
                // all three branches.
                Bundle arguments = new Bundle();
                arguments.putString("test_unique_id", testUniqueId);
                destinationFragment.setArguments(arguments);
                break;
            }
            case 1: {
                Analytics analytics = AppGlobals.analytics;
                if (analytics == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("analytics");
                    throw null;
                }
                analytics.trackEvent("DuringSessionTest-PreviewScreen", null);
                PreviewTestFragment.Companion previewCompanion = PreviewTestFragment.Companion;
                String testUniqueId = p.getTestUniqueId();
                Intrinsics.checkNotNullExpressionValue(testUniqueId, "testUniqueId");
                Objects.requireNonNull(previewCompanion);
                destinationFragment = new PreviewTestFragment();
                previewCompanion = PreviewTestFragment.Companion;
                Bundle arguments = new Bundle();
                arguments.putString("test_unique_id", testUniqueId);
                destinationFragment.setArguments(arguments);
                break;
            }
            case 2: {
                Analytics analytics = AppGlobals.analytics;
                if (analytics == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("analytics");
                    throw null;
                }
                analytics.trackEvent("DuringSessionTest-ResultScreen", null);
                TestResultFragment.Companion resultCompanion = TestResultFragment.Companion;
                String testUniqueId = p.getTestUniqueId();
                Intrinsics.checkNotNullExpressionValue(testUniqueId, "testUniqueId");
                Objects.requireNonNull(resultCompanion);
                destinationFragment = new TestResultFragment();
                resultCompanion = TestResultFragment.Companion;
                Bundle arguments = new Bundle();
                arguments.putString("test_unique_id", testUniqueId);
                destinationFragment.setArguments(arguments);
                break;
            }
            default:
                throw new NoWhenBranchMatchedException();
        }

        // The swap runs on the child fragment manager, so the screens live inside this fragment's
        // duringSessionTestContainer. replace removes whichever screen was there, the null tag
        // leaves the new one without a tag, and commit schedules the transaction rather than
        // running it at once.
        FragmentManager childFragmentManager = p.getChildFragmentManager();
        Intrinsics.checkNotNullExpressionValue(childFragmentManager, "childFragmentManager");
        FragmentTransaction transaction = childFragmentManager.beginTransaction();
        transaction.replace(com.zoho.showtime.viewer.R.id.duringSessionTestContainer, destinationFragment, null);
        transaction.commit();

        // Unit is returned because the reference represents a Kotlin function returning Unit.
        return Unit.INSTANCE;
    }
}

package unnamed;
import kotlin.NoWhenBranchMatchedException;
import kotlin.Unit;
import kotlin.jvm.internal.FunctionReferenceImpl;
import kotlin.jvm.internal.Intrinsics;

import android.os.Bundle;

import androidx.fragment.app.BackStackRecord;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import java.util.Objects;

/**
 * Bound reference to the fragment's openDestination, used as the destination observer callback.
 */
public final class DestinationOpenerFunction extends FunctionReferenceImpl implements Function1 {

    public DestinationOpenerFunction(Object receiver) {
        super(1, receiver, DuringSessionTestFragment.class, "openDestination",
                "openDestination(Lcom/zoho/showtime/viewer/modules/home/presentation/view/test/TestDestination;)V", 0);
    }

    @Override
    public final Object invoke(Object value) {
        TestDestination destination = (TestDestination) value;
        Intrinsics.checkNotNullParameter(destination, "p0");
        DuringSessionTestFragment p = (DuringSessionTestFragment) this.receiver;
        DuringSessionTestFragment.Companion companion = DuringSessionTestFragment.Companion;
        Objects.requireNonNull(p);
        Fragment destinationFragment;
        // Ordinals 0, 1 and 2 map to the questions, preview and result screens, and anything else
        // throws. Reordering TestDestination constants changes which screen opens.
        switch (destination.ordinal()) {
            case 0: {
                Analytics analytics = AppGlobals.analytics;
                // A null analytics global stops navigation before any fragment is created.
                if (analytics == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("analytics");
                    throw null;
                }
                // Each destination logs its own screen event before the fragment is built.
                Analytics.logEvent(analytics, "DuringSessionTest-QuestionsScreen", null, 2, null);
                QuestionsFragment.Companion questionsCompanion = QuestionsFragment.companion;
                String testUniqueId = p.getTestUniqueId();
                Intrinsics.checkNotNullExpressionValue(testUniqueId, "testUniqueId");
                Objects.requireNonNull(questionsCompanion);
                destinationFragment = new QuestionsFragment();
                questionsCompanion = QuestionsFragment.companion;
                Bundle arguments = new Bundle();
                // Every screen gets the test id under the key "test_unique_id"; the receiving
                // fragments read it under that name.
                arguments.putString("test_unique_id", testUniqueId);
                destinationFragment.j0(arguments);
                break;
            }
            case 1: {
                Analytics analytics = AppGlobals.analytics;
                if (analytics == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("analytics");
                    throw null;
                }
                Analytics.logEvent(analytics, "DuringSessionTest-PreviewScreen", null, 2, null);
                PreviewTestFragment.Companion previewCompanion = PreviewTestFragment.companion;
                String testUniqueId = p.getTestUniqueId();
                Intrinsics.checkNotNullExpressionValue(testUniqueId, "testUniqueId");
                Objects.requireNonNull(previewCompanion);
                destinationFragment = new PreviewTestFragment();
                previewCompanion = PreviewTestFragment.companion;
                Bundle arguments = new Bundle();
                arguments.putString("test_unique_id", testUniqueId);
                destinationFragment.j0(arguments);
                break;
            }
            case 2: {
                Analytics analytics = AppGlobals.analytics;
                if (analytics == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("analytics");
                    throw null;
                }
                Analytics.logEvent(analytics, "DuringSessionTest-ResultScreen", null, 2, null);
                TestResultFragment.Companion resultCompanion = TestResultFragment.companion;
                String testUniqueId = p.getTestUniqueId();
                Intrinsics.checkNotNullExpressionValue(testUniqueId, "testUniqueId");
                Objects.requireNonNull(resultCompanion);
                destinationFragment = new TestResultFragment();
                resultCompanion = TestResultFragment.companion;
                Bundle arguments = new Bundle();
                arguments.putString("test_unique_id", testUniqueId);
                destinationFragment.j0(arguments);
                break;
            }
            default:
                throw new NoWhenBranchMatchedException();
        }

        FragmentManager childFragmentManager = p.l();
        Intrinsics.checkNotNullExpressionValue(childFragmentManager, "childFragmentManager");
        // The new fragment is placed in duringSessionTestContainer of the child fragment manager,
        // so it lives inside this fragment.
        BackStackRecord transaction = new BackStackRecord(childFragmentManager);
        transaction.j(com.zoho.showtime.viewer.R.id.duringSessionTestContainer, destinationFragment, null);
        transaction.e();

        return Unit.INSTANCE;
    }
}

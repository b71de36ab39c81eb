/*
 * Base fragment that logs screen analytics and lazily provides a view model for one test id. The
 * id is read from the fragment arguments, written by Companion.createArgs under "test_unique_id".
 * It is used both to build the view model factory and as the key in a ViewModelProvider scoped to
 * the host activity. Both lazies resolve on first use, so they need the fragment attached and its
 * arguments set.
 */
package unnamed;
import kotlin.jvm.internal.Lambda;
import kotlin.Lazy;
import kotlin.LazyKt;
import androidx.fragment.app.FragmentActivity;
import kotlin.jvm.internal.Intrinsics;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.lifecycle.ViewModelProvider;

public abstract class TrackedFragment extends BaseAnalyticsFragment {

    /**
     * Resolved on the first getViewModel call and kept from then on. Because it is keyed by test
     * id in the activity's store, fragments of one activity with the same id share a view model
     * and different ids get separate ones.
     */
    public final Lazy viewModelDelegate = LazyKt.lazy(() -> new ViewModelLambda().onComplete());

    public final Lazy testUniqueIdDelegate = LazyKt.lazy(() -> new TestUniqueIdLambda().onComplete());

    public static final Companion Companion2 = new Companion();

    /** The companion under the name its Kotlin callers give it. */
    public static final Companion Companion = Companion2;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(inflater, "inflater");
        // AppGlobals.analytics must be set before the view is created; otherwise this throws
        // UninitializedPropertyAccessException.
        Analytics analytics = AppGlobals.analytics;
        if (analytics == null) {
            Intrinsics.throwUninitializedPropertyAccessException("analytics");
            throw null;
        }
        analytics.trackScreen(this.getClass().getSimpleName());
        super.onCreateView(inflater, container, savedInstanceState);
        return null;
    }

    @Override
    public void onPause() {
        Analytics analytics = AppGlobals.analytics;
        if (analytics == null) {
            Intrinsics.throwUninitializedPropertyAccessException("analytics");
            throw null;
        }
        // Each pause logs a screen view under the concrete subclass's simple name.
        analytics.trackScreenView(this.getClass().getSimpleName());
        super.onPause();
    }

    public final String getTestUniqueId() {
        return (String) testUniqueIdDelegate.getValue();
    }

    public final FillInBlankViewModel getViewModel() {
        return (FillInBlankViewModel) viewModelDelegate.getValue();
    }

    /** The test's view model, as the test screens name it. */
    public final FillInBlankViewModel getTestViewModel() {
        return getViewModel();
    }

    final class ViewModelLambda extends Lambda implements CompletionCallback {
        @Override
        public final Object onComplete() {
            // The same activity serves as both the store owner and the factory's context.
            FragmentActivity owner = TrackedFragment.this.requireActivity();
            FragmentActivity activity = TrackedFragment.this.requireActivity();
            String testUniqueId = TrackedFragment.this.getTestUniqueId();
            Intrinsics.checkNotNullExpressionValue(testUniqueId, "testUniqueId");
            TestViewModelFactory factory = new TestViewModelFactory(activity, testUniqueId);
            ViewModelProvider provider = new ViewModelProvider(owner, factory);
            String key = TrackedFragment.this.getTestUniqueId();
            Intrinsics.checkNotNullExpressionValue(key, "testUniqueId");
            return provider.get(key, FillInBlankViewModel.class);
        }

        ViewModelLambda() {
            super(0);
        }
    }

    final class TestUniqueIdLambda extends Lambda implements CompletionCallback {
        @Override
        public final Object onComplete() {
            // A missing argument fails here with a NullPointerException from checkNotNull, on
            // first access of the id.
            String testUniqueId = TrackedFragment.this.requireArguments().getString("test_unique_id");
            Intrinsics.checkNotNull(testUniqueId);
            return testUniqueId;
        }

        TestUniqueIdLambda() {
            super(0);
        }
    }

    public static final class Companion {
        /**
         * Produces the arguments that TestUniqueIdLambda reads back; createArguments does the
         * same.
         */
        public final Bundle createArgs(String testUniqueId) {
            Intrinsics.checkNotNullParameter(testUniqueId, "testUniqueId");
            Bundle bundle = new Bundle();
            bundle.putString("test_unique_id", testUniqueId);
            return bundle;
        }

        public final Bundle createArguments(String testUniqueId) {
            return createArgs(testUniqueId);
        }
    }
}

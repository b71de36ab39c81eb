/*
 * Host screen for a test taken during a session: it inflates a layout whose container receives the
 * questions, preview or result screen, and routes navigation through DuringSessionViewModel. In
 * onViewCreated it observes the view model's destination events with a DestinationOpenerFunction
 * bound to itself. If the test form already holds a completed attempt, it then pushes
 * TestDestination.Result so the result screen opens.
 */
package unnamed;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.ViewModelLazy;
import kotlin.jvm.internal.Intrinsics;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.FragmentViewModelLazyKt;
import com.zoho.showtime.viewer.modules.home.presentation.view.test.TestDestination;

import com.zoho.showtime.viewer.model.test.Attempt;

import java.util.Iterator;
import java.util.List;
import kotlin.jvm.internal.Reflection;

public final class DuringSessionTestFragment extends TrackedFragment {
    public static final DuringSessionTestFragment.Companion Companion = new DuringSessionTestFragment.Companion();
    public final ViewModelLazy viewModel;
    public final String tag = "DuringSessionTestFragment";

    public DuringSessionTestFragment() {
        // The view model is created lazily on the first getValue() and lives in this fragment's
        // own ViewModelStore, so it is not shared with the activity.
        this.viewModel = (ViewModelLazy) FragmentViewModelLazyKt.createViewModelLazy(this, Reflection.getOrCreateKotlinClass(DuringSessionViewModel.class), this::getViewModelStore, this::getDefaultViewModelCreationExtras, this::getDefaultViewModelProviderFactory);
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(inflater, "inflater");
        View root = inflater.inflate(com.zoho.showtime.viewer.R.layout.fragment_during_session_test, container, false);
        Intrinsics.checkNotNullExpressionValue(root, "inflate(inflater, container, false).root");
        return root;
    }

    @Override
    public final void onViewCreated(View view, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(view, "view");
        // Observing with the view lifecycle owner ties the observer to the view, so it is removed
        // when the view is destroyed and registered again on the next onViewCreated.
        LiveEvent destination = ((DuringSessionViewModel) this.viewModel.getValue()).destination;
        LifecycleOwner lifecycleOwner = getViewLifecycleOwner();
        DestinationOpenerFunction openDestination = new DestinationOpenerFunction(this);
        destination.observe(lifecycleOwner, openDestination::invoke);

        // Go straight to the result once any attempt has been completed.
        List<Attempt> attempts = this.getViewModel().getTestForm().getAttempts();
        // A null or empty attempt list leaves hasParticipated false; the loop stops at the first
        // completed attempt.
        boolean hasParticipated = false;
        if (attempts != null) {
            if (!attempts.isEmpty()) {
                Iterator<Attempt> iterator = attempts.iterator();

                while (iterator.hasNext()) {
                    Attempt attempt = iterator.next();
                    if (attempt.isCompleted()) {
                        hasParticipated = true;
                        break;
                    }
                }
            }
        }

        // The destination observer was registered above, before this value is set, so the Result
        // event reaches openDestination and the result screen opens.
        if (hasParticipated) {
            DuringSessionViewModel sessionViewModel = (DuringSessionViewModel) this.viewModel.getValue();
            sessionViewModel.mutableDestination.setValue(TestDestination.Result);
        }

    }

    @Override
    public final String getAnalyticsName() {
        return this.tag;
    }

    public static final class Companion {
        public Companion() {
        }
    }
}

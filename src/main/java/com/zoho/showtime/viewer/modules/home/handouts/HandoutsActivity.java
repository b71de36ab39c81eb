/*
 * A handouts screen that also watches the session join status and closes itself when that status
 * is anything other than JoinSession. The constructor sets up a lazily created
 * PresentationViewModel. It draws on the activity's own store, default factory and default
 * creation extras, each supplied by a small function object. onCreate keeps the screen on and sets
 * up the toolbar. It then collects the view model's navigation flow in the lifecycle scope, with
 * SessionStatusObserver acting on each value, and adds the handouts list fragment on first
 * creation.
 */
package com.zoho.showtime.viewer.modules.home.handouts;

import android.os.Bundle;
import android.view.WindowManager;

import androidx.fragment.app.FragmentManager;

import com.zoho.showtime.viewer.R;

import unnamed.ClickDispatcher;
import kotlin.coroutines.Continuation;
import androidx.databinding.DataBindingUtil;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import unnamed.ExtensionUtilsKt;
import kotlin.jvm.functions.Function2;
import unnamed.JoinRequestStatus;
import unnamed.OnEachFlow;
import unnamed.PresentationViewModel;
import kotlin.jvm.internal.Reflection;
import kotlin.ResultKt;
import unnamed.SessionBaseActivity;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import unnamed.ToolbarBinding;
import kotlin.Unit;
import androidx.lifecycle.ViewModelLazy;
import kotlinx.coroutines.flow.FlowKt;

public final class HandoutsActivity extends SessionBaseActivity {
    /**
     * The view model is created on the first getValue call, in onCreate, and the store, factory
     * and extras suppliers run only then, not in the constructor.
     */
    public final ViewModelLazy viewModel;

    public HandoutsActivity() {
        HandoutsFactoryProvider factoryProducer = new HandoutsFactoryProvider(this);
        this.viewModel = new ViewModelLazy(Reflection.getOrCreateKotlinClass(PresentationViewModel.class), new HandoutsStoreProvider(this), factoryProducer, new HandoutsExtrasProvider(this));
    }

    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        // Keeps the display awake while this window is shown.
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);

        ToolbarBinding binding = (ToolbarBinding) DataBindingUtil.setContentView(this, R.layout.activity_after_session_handouts);
        setSupportActionBar(binding.toolbar);
        binding.toolbar.setNavigationOnClickListener(new ClickDispatcher(this, 2));

        // Collection is tied to the activity's lifecycle scope, so it stops when that scope is
        // cancelled; each emitted status goes through SessionStatusObserver.
        FlowKt.launchIn(new OnEachFlow(((PresentationViewModel) viewModel.getValue())
                .getNavigation(), new SessionStatusObserver(null)), ExtensionUtilsKt.getLifecycleScope(this));

        HandoutsListFragment.Companion companion = HandoutsListFragment.Companion;
        // Unlike AfterSessionHandoutsActivity, the third argument here is null.
        HandoutsListFragment fragment = companion
                .newInstance(getSessionHelper().getSessionId(), getSessionHelper().getTalkId(), null, true);

        // Skipped on recreation, because the fragment manager restores the fragment it already
        // added.
        if (bundle == null) {
            final FragmentManager fragmentManager = getSupportFragmentManager();
            final androidx.fragment.app.FragmentTransaction transaction = fragmentManager.beginTransaction();
            transaction.add(R.id.handout_fragment_container, fragment, HandoutsListFragment.class.getSimpleName());
            transaction.commit();
        }
    }

    // Finishes the activity once the join status is no longer JoinSession
    @DebugMetadata(c = "com.zoho.showtime.viewer.modules.home.handouts.HandoutsActivity$onCreate$2", f = "HandoutsActivity.kt", l = {}, m = "invokeSuspend")
    final class SessionStatusObserver extends SuspendLambda implements Function2<Object, Object, Object> {
        // Holds the emitted value; create or invoke sets it before invokeSuspend reads it.
        public Object state;

        public SessionStatusObserver(Continuation<? super SessionStatusObserver> continuation) {
            super(2, (Continuation) continuation);
        }

        @Override
        public final Continuation<Unit> create(Object obj, Continuation<?> continuation) {
            // A fresh instance per emission keeps one status value from carrying into another run.
            SessionStatusObserver sessionStatus = new SessionStatusObserver((Continuation) continuation);
            sessionStatus.state = obj;
            return (Continuation<Unit>) (Continuation) sessionStatus;
        }

        @Override
        public final Object invoke(Object objectobj, Object continuationObject) {
            JoinRequestStatus status = (JoinRequestStatus) objectobj;
            Continuation continuation = (Continuation) continuationObject;
            // Casts the emitted value to JoinRequestStatus and runs the body at once on a new
            // instance, returning Unit; nothing in the body suspends.
            SessionStatusObserver observer = new SessionStatusObserver(continuation);
            observer.state = status;
            Unit unit = Unit.INSTANCE;
            observer.invokeSuspend(unit);
            return unit;
        }

        @Override
        public final Object invokeSuspend(Object obj) {
            // Rethrows if the value passed in carries a failure.
            ResultKt.throwOnFailure(obj);
            JoinRequestStatus status = (JoinRequestStatus) state;

            // The isFinishing check keeps repeated non-JoinSession values from calling finish
            // again while the activity is already closing.
            if (status != JoinRequestStatus.JoinSession && !HandoutsActivity.this.isFinishing()) {
                HandoutsActivity.this.finish();
            }
            return Unit.INSTANCE;
        }
    }
}

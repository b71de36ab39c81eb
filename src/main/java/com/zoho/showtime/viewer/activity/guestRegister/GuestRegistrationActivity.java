/*
 * Guest registration screen that binds a DocumentViewModel to a layout. The view model comes
 * through a ViewModelLazy fed by the three provider lambdas, and the binding comes through a
 * LazyValue whose callback inflates the layout and sets it as the content view. onCreate logs an
 * analytics event and reads a flag from the intent of the session helper's current activity. It
 * then wires the toolbar and submit listeners, launches a startup coroutine and observes the view
 * model's events. The first getBinding call also sets the screen's content, so it must come after
 * super.onCreate.
 */
package com.zoho.showtime.viewer.activity.guestRegister;

import android.os.Bundle;

import androidx.databinding.ViewDataBinding;

import unnamed.AppGlobals;
import unnamed.Analytics;
import androidx.appcompat.app.AppCompatActivity;
import unnamed.AudienceInfoUpdateRepository;
import unnamed.ClickDispatcher3;
import unnamed.CompletionCallback;
import unnamed.ContentBindingBase;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import unnamed.DocumentViewModel;
import unnamed.ScheduleFormBinding;
import kotlin.jvm.internal.Intrinsics;
import unnamed.LazyValue;
import androidx.lifecycle.LifecycleOwnerKt;
import unnamed.ObserverDispatcher;
import unnamed.SessionBaseActivity;
import unnamed.StartupCoroutine;
import unnamed.ToolbarClickListener;
import androidx.lifecycle.ViewModelLazy;
import kotlin.jvm.internal.Reflection;

public final class GuestRegistrationActivity extends SessionBaseActivity {
    public static final int INITIAL_VALUE = 0;
    public final ViewModelLazy viewModel$delegate;
    public final AudienceInfoUpdateRepository launcherRegistry;
    public final LazyValue bindingLazy$delegate;
    /**
     * Taken in onCreate from the is_session_yet_to_start intent extra; false when the extra is
     * absent.
     */
    public boolean sessionYetToStart;

    public GuestRegistrationActivity() {
        final DefaultViewModelFactoryProvider factoryProvider = new DefaultViewModelFactoryProvider(GuestRegistrationActivity.this);
        // Nothing is built here: the view model is made on the first getValue, from the activity's
        // store, default factory and creation extras.
        viewModel$delegate = new ViewModelLazy(
                Reflection.getOrCreateKotlinClass(DocumentViewModel.class),
                new ViewModelStoreProvider(GuestRegistrationActivity.this),
                factoryProvider,new SavedStateRegistryProvider(this)
        );

        launcherRegistry = new AudienceInfoUpdateRepository();
        LazyValue binding;

        // The callback inflates the layout, makes it the content view and attaches the view model;
        // it runs when bindingLazy$delegate is read through getBinding.
        binding = new LazyValue(new CompletionCallback() {
            @Override
            public final Object onComplete() {
                ViewDataBinding binding = new ScheduleFormBinding(null, getLayoutInflater().inflate(
                        com.zoho.showtime.viewer.R.layout.activity_guest_registration, null));
                setContentView(binding.getRoot());
                GuestRegistrationActivity activity = GuestRegistrationActivity.this;
                ContentBindingBase contentBinding = (ContentBindingBase) binding;
                DocumentViewModel viewModel = viewModelOf(activity);
                contentBinding.setViewModel(viewModel);
                return contentBinding;
            }
        });
        bindingLazy$delegate = binding;

    }

    public final DocumentViewModel getViewModelOf() {
        return viewModelOf(this);
    }

    /**
     * Static form used by the binding callback above; both reads go through the same
     * ViewModelLazy.
     */
    public static final DocumentViewModel viewModelOf(GuestRegistrationActivity activity) {
        return (DocumentViewModel) activity.viewModel$delegate.getValue();
    }

    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);

        Analytics analytics = AppGlobals.analytics;
        // AppGlobals.analytics must be set before this screen is created, or onCreate throws here.
        if (analytics == null) {
            Intrinsics.throwUninitializedPropertyAccessException("analytics");
            throw null;
        }
        analytics.trackEvent("GuestRegistration-Opened", null);
        AppCompatActivity currentActivity = getSessionHelper().activity;
        // The check is on the session helper's tracked activity, not on this object; any other
        // activity there makes onCreate fail with IllegalStateException.
        if (currentActivity instanceof GuestRegistrationActivity) {
            this.sessionYetToStart = ((GuestRegistrationActivity) currentActivity).getIntent().getBooleanExtra("is_session_yet_to_start", false);
        } else {
            throw new IllegalStateException("This method is to be called only from GuestRegistrationActivity".toString());
        }
        // This first getBinding call is what inflates the layout and sets the content view.
        setSupportActionBar(getBinding().toolbar);
        getBinding().toolbar.setNavigationOnClickListener(new ToolbarClickListener(this, 4));

        StartupCoroutine coroutine = new StartupCoroutine(this);
        // The coroutine runs in the lifecycle scope, so it is cancelled when this activity is
        // destroyed.
        BuildersKt.launch(LifecycleOwnerKt.getLifecycleScope(this), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, coroutine);

        getBinding().submitButton.setOnClickListener(new ClickDispatcher3(this, 6));
        ((DocumentViewModel) viewModel$delegate.getValue()).events.observe(this, event -> new ObserverDispatcher(this, 5).onEvent(event));
    }

    public final ContentBindingBase getBinding() {
        return (ContentBindingBase) bindingLazy$delegate.getValue();
    }


}

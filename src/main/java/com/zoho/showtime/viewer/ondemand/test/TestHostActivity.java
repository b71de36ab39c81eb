/*
 * Hosts a test screen for the form whose id comes in the intent extra "extra_form_id". A
 * FillInBlankViewModel is kept under that id and bound to a data-binding layout. onCreate wires
 * the toolbar, the previous, next and submit buttons, and a question-type observer to dispatcher
 * objects. The lazies chain together: the binding needs the view model, which needs the id, and
 * the first read of the binding sets the content view, so it must come after super.onCreate. While
 * a test is in progress, back asks for confirmation, and the options menu opens a question-list
 * bottom sheet.
 */
package com.zoho.showtime.viewer.ondemand.test;

import android.content.DialogInterface;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.ViewModelProvider;

import com.zoho.showtime.viewer.model.evaluation.Form;

import unnamed.ActivityTestHostBinding;
import unnamed.ViewerSessionManager;
import unnamed.Analytics;
import unnamed.AppGlobals;
import unnamed.BaseSessionActivity;
import unnamed.ClickDispatcher3;
import unnamed.ClickDispatcher;
import androidx.databinding.DataBindingUtil;
import unnamed.DialogClickListener3;
import unnamed.DialogListeners;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import unnamed.NavigationClickDispatcher;
import unnamed.ObserverDispatcher;
import kotlin.Lazy;
import kotlin.LazyKt;
import unnamed.FillInBlankViewModel;
import unnamed.TestQuestionListBottomSheet;
import unnamed.TestQuestionType;
import unnamed.TestViewModelFactory;
import unnamed.ViewClickDispatcher;

public final class TestHostActivity extends BaseSessionActivity {
    public static final int $stable;
    public static final int DEFAULT_INDEX = 0;

    static {
        $stable = 0;
    }

    /**
     * checkNotNull throws if the launching intent lacks the extra, so the activity cannot run
     * without a form id. The value is read once and cached.
     */
    public final Lazy testUniqueIdLazy = LazyKt.lazy(new Function0() {
        @Override
        public final Object invoke() {
            String stringExtra = TestHostActivity.this.getIntent().getStringExtra("extra_form_id");
            Intrinsics.checkNotNull(stringExtra);
            return stringExtra;
        }
    });
    /**
     * The id serves both as the factory argument and as the ViewModelProvider key. A re-created
     * activity for the same test gets the same instance, while different ids get separate ones in
     * the same store.
     */
    public final Lazy viewModelLazy = LazyKt.lazy(new Function0() {
        @Override
        public final Object invoke() {
            TestHostActivity activity = TestHostActivity.this;
            String s = activity.getTestUniqueId();
            Intrinsics.checkNotNullExpressionValue(s, "testUniqueId");
            TestViewModelFactory factory = new TestViewModelFactory(activity, s);
            ViewModelProvider provider = new ViewModelProvider(activity, factory);
            String s1 = TestHostActivity.this.getTestUniqueId();
            Intrinsics.checkNotNullExpressionValue(s1, "testUniqueId");
            return provider.get(s1, FillInBlankViewModel.class);
        }
    });
    /**
     * Backs getSessionId with the navigator's session id, read once on first use and cached.
     */
    public final Lazy titleLazy = LazyKt.lazy(new Function0() {
        @Override
        public final Object invoke() {
            return TestHostActivity.this.getNavigator().getSessionId();
        }
    });
    public final Lazy bindingLazy = LazyKt.lazy(new Function0() {
        @Override
        public final Object invoke() {
            // setContentView runs on the first read, so the layout is inflated exactly once, at
            // whichever getBinding call comes first.
            ViewDataBinding binding = DataBindingUtil.setContentView(TestHostActivity.this,
                    com.zoho.showtime.viewer.R.layout.activity_test_host);
            TestHostActivity activity = TestHostActivity.this;
            ActivityTestHostBinding testHostBinding = (ActivityTestHostBinding) binding;
            // Setting the lifecycle owner lets LiveData expressions in the layout update while the
            // activity is active.
            testHostBinding.setLifecycleOwner(activity);
            testHostBinding.setViewModel(activity.getViewModel());
            return testHostBinding;
        }
    });

    /** Positive-button handler of the exit confirmation dialog. */
    public static void dismissAndExit(TestHostActivity this$0, DialogInterface di) {
        Intrinsics.checkNotNullParameter(this$0, "this$0");
        // It dismisses first, then goes straight to base back handling through
        // super$onBackPressed, skipping this class's in-progress check that would reopen the
        // dialog.
        di.dismiss();
        this$0.super$onBackPressed();
    }

    @Override
    public final void onBackPressed() {
        // Only an in-progress test needs confirmation; otherwise back behaves normally at once.
        if (getViewModel().isTestInProgress()) {
            androidx.appcompat.app.AlertDialog.Builder builder = ViewerSessionManager.INSTANCE.createAlertDialogBuilder(this);
            builder.setTitle(com.zoho.showtime.viewer.R.string.test_back_press_alert_title);
            builder.setMessage(com.zoho.showtime.viewer.R.string.test_back_press__alert_message);
            // Non-cancelable, so back or an outside tap cannot close the dialog without choosing a
            // button.
            builder.setCancelable(false);
            // The positive button gets a DialogClickListener3 with this activity and 5; the
            // negative one only dismisses, leaving the test open.
            builder.setPositiveButton(com.zoho.showtime.viewer.R.string.exit_presentation_confirmation_yes, new DialogClickListener3(this, 5))
                    .setNegativeButton(com.zoho.showtime.viewer.R.string.exit_presentation_confirmation_no, DialogListeners.DISMISS).show();
        } else {
            super.onBackPressed();
        }
    }

    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        // This first getBinding call inflates the layout and binds the view model.
        TextView view = getBinding().titleText;
        Form form = getViewModel().formDetails.getForm();
        // With no form loaded the title gets null, which a TextView shows as empty text.
        view.setText(form != null ? form.getName() : null);
        setSupportActionBar(getBinding().toolbar);
        getBinding().toolbar.setNavigationOnClickListener(new NavigationClickDispatcher(this, 14));
        getBinding().previousButton.setOnClickListener(new ClickDispatcher3(this, 15));
        getBinding().nextButton.setOnClickListener(new ClickDispatcher(this, 6));
        getBinding().submitButton.setOnClickListener(new ViewClickDispatcher(this, 11));
        // The observer is tied to this activity's lifecycle, so updates stop when it is destroyed.
        getViewModel().getQuestionType().observe(this, new ObserverDispatcher(this, 10));
    }

    @Override
    public final boolean onOptionsItemSelected(MenuItem item) {
        Intrinsics.checkNotNullParameter(item, "item");
        // Only the show-all-questions item is handled here; every other item falls through to
        // super.
        if (item.getItemId() == com.zoho.showtime.viewer.R.id.show_all_questions) {
            Analytics analytics = AppGlobals.analytics;
            if (analytics == null) {
                Intrinsics.throwUninitializedPropertyAccessException("analytics");
                throw null;
            }
            Analytics.logEvent(analytics, "VTest-QuestionListOpened", null, 2, null);
            String s = getTestUniqueId();
            Intrinsics.checkNotNullExpressionValue(s, "testUniqueId");
            TestQuestionListBottomSheet sheet = new TestQuestionListBottomSheet();
            Bundle arguments = new Bundle();
            // The sheet receives the same test id that keys this activity's view model.
            arguments.putString("extra_test_unique_id", s);
            sheet.setArguments(arguments);
            // The sheet is added under the tag "test_question_list".
            sheet.show(getSupportFragmentManager(), "test_question_list");
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public final String getSessionId() {
        return (String) this.titleLazy.getValue();
    }

    public final ActivityTestHostBinding getBinding() {
        return (ActivityTestHostBinding) this.bindingLazy.getValue();
    }

    public final String getTestUniqueId() {
        return (String) this.testUniqueIdLazy.getValue();
    }

    public final FillInBlankViewModel getViewModel() {
        return (FillInBlankViewModel) this.viewModelLazy.getValue();
    }

    @Override
    public final boolean onCreateOptionsMenu(Menu menu) {
        Intrinsics.checkNotNullParameter(menu, "menu");
        getMenuInflater().inflate(com.zoho.showtime.viewer.R.menu.test_menu, menu);
        // Returning true makes the inflated menu display.
        return true;
    }

    /** Maps TestQuestionType ordinals (the shown question's type) to switch case indices. */
    public static final class SwitchMap {
        public static final int[] $SwitchMap$unnamed$TestStatus;

        static {
            // Entries default to 0. The ordinals 0, 1, 3 and 2 map to cases 1, 2, 3 and 4, so for
            // example ordinal 2 selects case 4.
            int[] mapping = new int[TestQuestionType.values().length];
            try {
                mapping[0] = 1;
            } catch (NoSuchFieldError e) {}
            try {
                mapping[1] = 2;
            } catch (NoSuchFieldError e) {}
            try {
                mapping[3] = 3;
            } catch (NoSuchFieldError e) {}
            try {
                mapping[2] = 4;
            } catch (NoSuchFieldError e) {}
            $SwitchMap$unnamed$TestStatus = mapping;
        }
    }

    /**
     * Lets the static dismissAndExit reach the base back handling of a given instance, which a
     * static method cannot do through super.
     */
    private void super$onBackPressed() {
        super.onBackPressed();
    }
}

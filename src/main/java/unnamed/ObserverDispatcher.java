/*
 * Routes one observed value to one of several screens, chosen by the integer kind given at
 * construction together with the target object it acts on. Kind 5 submits guest user details in a
 * coroutine, 6 finishes the poll dialog once the running talk ends, 8 posts an update to the polls
 * fragment, and 9 reloads the talk when the connection comes up. Any other kind treats the value
 * as a test question type and swaps in the matching question fragment. The target's runtime type
 * must match the kind, or the cast in that branch throws ClassCastException.
 */
package unnamed;
import kotlin.jvm.internal.Intrinsics;

import android.content.Context;
import android.view.View;

import com.zoho.showtime.viewer.R;
import com.zoho.showtime.viewer.activity.guestRegister.GuestRegistrationActivity;
import com.zoho.showtime.viewer.activity.poll.PollDialogActivity;
import com.zoho.showtime.viewer.model.RunningTalk;
import com.zoho.showtime.viewer.model.poll.PollRuntimeDetail;
import com.zoho.showtime.viewer.ondemand.test.TestHostActivity;

import java.util.Arrays;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;
import java.util.Objects;
import java.util.regex.Pattern;

/* Shared callback for several call sites; kind selects which one is handled. */
public final class ObserverDispatcher implements androidx.lifecycle.Observer<Object> {
    /**
     * Kinds 5, 6, 8 and 9 have their own branches; every other value falls into the default
     * test-host branch.
     */
    public final int kind;
    public final Object target;

    public ObserverDispatcher(Object obj, int i)
    {
        kind = i;
        target = obj;
    }

    /** As a LiveData observer (the test host's question type): the same dispatch. */
    @Override
    public final void onChanged(Object obj)
    {
        // Forwarding each change to onEvent lets the same object serve as a LiveData observer or
        // be called directly.
        onEvent(obj);
    }

    public final void onEvent(Object obj)
    {
        // The fragment stays null unless the default branch matches one of four question types,
        // and null means no transaction is run.
        androidx.fragment.app.Fragment fragment = null;
        switch (kind) {
            case 5:
                GuestRegistrationActivity guestRegistrationActivity = (GuestRegistrationActivity) target;
                int s0 = GuestRegistrationActivity.INITIAL_VALUE;
                Intrinsics.checkNotNullParameter(guestRegistrationActivity, "this$0");
                // The observed value is ignored here; any emission starts the submission job.
                // Because it runs in the activity's lifecycle scope, the job is cancelled when
                // that lifecycle is destroyed.
                kotlinx.coroutines.BuildersKt.launch(androidx.lifecycle.LifecycleOwnerKt.getLifecycleScope(guestRegistrationActivity), kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT, new UserDetailsSubmitJob(guestRegistrationActivity));
                return;
            case 6:
                SessionBaseActivity sessionBaseActivity = (PollDialogActivity) target;
                RunningTalk talk = (RunningTalk) obj;
                int i = PollDialogActivity.UNSET_VALUE;
                ((PollDialogActivity) sessionBaseActivity).getClass();
                // A null talk or a status below 5 leaves the dialog open. For example, status 4
                // keeps it showing, while 5 or above finishes it.
                if (talk != null && talk.getStatus() >= 5) {
                    DebugFlags.log("PollDialogActivity", "Session completed and poll dialog is active, finishing poll dialog...");
                    ((PollDialogActivity) sessionBaseActivity).finish();
                    return;
                }
                return;
            case 8:
                PollsFragment playbackController = (PollsFragment) target;
                PollRuntimeDetail pollRuntimeDetail = (PollRuntimeDetail) obj;
                // When skipUpdates is true the change is dropped. Otherwise the poll detail itself
                // is not read; the posted runnable, built with selector 15, does the work on the
                // handler's thread.
                if (!playbackController.skipUpdates) {
                    playbackController.handler.post(new DispatchRunnable5(playbackController, 15));
                    return;
                }
                return;
            case 9:
                String tag = PresentationDetailsFragment.TAG2;
                PresentationDetailsFragment detailsFragment = (PresentationDetailsFragment) target;
                PexConnectionState connectionState = (PexConnectionState) obj;
                // A null target throws NullPointerException here, before the state is compared.
                Objects.requireNonNull(detailsFragment);
                // Any other state, including null, leaves the screen as it is.
                if (connectionState == PexConnectionState.PEX_CONNECTED) {
                    detailsFragment.loadTalk();
                    return;
                }
                return;
            default:
                final TestHostActivity testHostActivity = (TestHostActivity) target;
                TestQuestionType questionType = (TestQuestionType) obj;
                int i4 = TestHostActivity.DEFAULT_INDEX;
                Intrinsics.checkNotNullParameter(testHostActivity, "this$0");
                // The keyboard is hidden on every question-type change, whether or not a fragment
                // is shown afterwards.
                View root = testHostActivity.getBinding().root;
                Intrinsics.checkNotNullExpressionValue(root, "binding.root");
                ExtensionUtilsKt.hideKeyboard(root);
                // The debug log is wrapped in a catch-all, so a logging failure, including unset
                // analytics, never stops the fragment switch.
                if (DebugFlags.enabled) {
                    try {
                        Analytics analytics = AppGlobals.analytics;
                        if (analytics == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("analytics");
                            throw null;
                        } else {
                            analytics.logDebug("TestHostActivity:" + System.identityHashCode(testHostActivity), "selected question type: " + questionType);
                        }
                    }
                    catch (Exception unused) {
                    }
                }
                // Unlike the debug log, these analytics reads sit outside any try, so unset
                // analytics makes the observer throw before any fragment is created.
                if (questionType == TestQuestionType.SINGLE_CHOICE) {
                    Analytics analytics2 = AppGlobals.analytics;
                    if (analytics2 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("analytics");
                        throw null;
                    } else {
                        analytics2.trackEvent("VTest-SingleChoice", null);
                        TestSingleChoiceFragment.Factory factory = TestSingleChoiceFragment.factory;
                        String testUniqueId = testHostActivity.getTestUniqueId();
                        Intrinsics.checkNotNullExpressionValue(testUniqueId, "testUniqueId");
                        // Single-choice and true/false both build the same fragment with the flag
                        // true. Multi-choice passes false, and all three pass 12.
                        fragment = TestSingleChoiceFragment.Factory.createWithDefaults(testUniqueId, true, 12);
                    }
                } else if (questionType == TestQuestionType.TRUE_FALSE) {
                    Analytics analytics3 = AppGlobals.analytics;
                    if (analytics3 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("analytics");
                        throw null;
                    } else {
                        analytics3.trackEvent("VTest-TrueOrFalse", null);
                        TestSingleChoiceFragment.Factory factory2 = TestSingleChoiceFragment.factory;
                        String testUniqueId2 = testHostActivity.getTestUniqueId();
                        Intrinsics.checkNotNullExpressionValue(testUniqueId2, "testUniqueId");
                        fragment = TestSingleChoiceFragment.Factory.createWithDefaults(testUniqueId2, true, 12);
                    }
                } else if (questionType == TestQuestionType.MULTI_CHOICE) {
                    Analytics analytics4 = AppGlobals.analytics;
                    if (analytics4 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("analytics");
                        throw null;
                    } else {
                        analytics4.trackEvent("VTest-MultipleChoice", null);
                        TestSingleChoiceFragment.Factory factory3 = TestSingleChoiceFragment.factory;
                        String testUniqueId3 = testHostActivity.getTestUniqueId();
                        Intrinsics.checkNotNullExpressionValue(testUniqueId3, "testUniqueId");
                        fragment = TestSingleChoiceFragment.Factory.createWithDefaults(testUniqueId3, false, 12);
                    }
                } else if (questionType == TestQuestionType.FILL_BLANKS) {
                    Analytics analytics5 = AppGlobals.analytics;
                    if (analytics5 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("analytics");
                        throw null;
                    } else {
                        analytics5.trackEvent("VTest-FillInBlanks", null);
                        FillInBlankFragment.Factory factory4 = FillInBlankFragment.FACTORY;
                        String testUniqueId4 = testHostActivity.getTestUniqueId();
                        Intrinsics.checkNotNullExpressionValue(testUniqueId4, "testUniqueId");
                        // Fill-in-the-blanks uses a separate factory, taking the test id plus two
                        // flags.
                        fragment = factory4.newInstance(testUniqueId4, true, false);
                    }
                }
                // A null or unmatched question type leaves the current fragment in the container
                // untouched.
                if (fragment != null) {
                    androidx.fragment.app.FragmentManager fragmentManager = testHostActivity.getSupportFragmentManager();
                    androidx.fragment.app.FragmentTransaction transaction = fragmentManager.beginTransaction();
                    // Tagging with the fragment's class name lets it be found later by tag. commit
                    // schedules the replacement rather than running it immediately.
                    transaction.replace(R.id.fragment_container, fragment, fragment.getClass().getName());
                    transaction.commit();
                    return;
                }
                return;
        }
    }
}

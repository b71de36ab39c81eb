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
public final class ObserverDispatcher implements ActionHub.EventListener, ActionHub.Action, CodecSelector.ScoreFunction, BindAction, ResultListener {
    public final int kind;
    public final Object target;

    public ObserverDispatcher(Object obj, int i)
    {
        kind = i;
        target = obj;
    }

    @Override // unnamed.CodecSelector.ScoreFunction
    public final int evaluate(Object obj)
    {
        TrackFormat trackFormat = (TrackFormat) target;
        Item item = (Item)obj;
        Pattern pattern = CodecSelector.CODEC_PATTERN;
        int i = -1;
        // Result is 1 if supported and 0 if not. It stays -1 when the lookup throws, so a failed
        // search scores below an unsupported item.
        try {
            i = item.isSupported(trackFormat) ? 1 : 0;
        } catch (CodecSelector.ItemSearchException unused) {
        }
        return i;
    }

    @Override // unnamed.BindAction
    public final void bindTo(Object obj, FlagGroup flags)
    {
        ViewHolderBinder viewHolderBinder = (ViewHolderBinder) target;
        ContentBinder.ContentSink contentSink = (ContentBinder.ContentSink) obj;
        ContentBinder binder = viewHolderBinder.binder;
        // The sink gets a fresh Changes built from the flags; the binder read just above is not
        // used.
        contentSink.onChanges(new ContentBinder.Changes(flags));
    }

    @Override // unnamed.ActionHub.Action
    public final void onAction(Object obj)
    {
        switch (kind) {
            // Kind 1 pushes the outer holder's view into the sink; any other kind just calls
            // perform on the argument.
            case 1:
                ViewHolderBinder.ViewHolderCallback callback = (ViewHolderBinder.ViewHolderCallback) target;
                ((ContentBinder.ContentSink) obj).update(callback.outer.view);
                return;
            default:
                ((ActionTarget) obj).perform();
                return;
        }
    }

    @Override // unnamed.ActionHub.EventListener
    public final void onEvent(Object obj)
    {
        BaseFragment fragment = null;
        switch (kind) {
            case 5:
                GuestRegistrationActivity guestRegistrationActivity = (GuestRegistrationActivity) target;
                int s0 = GuestRegistrationActivity.INITIAL_VALUE;
                Intrinsics.checkNotNullParameter(guestRegistrationActivity, "this$0");
                CoroutineBuildersKt.launchWithDefaults(LifecycleScopes.lifecycleScope(guestRegistrationActivity), null, 0, new UserDetailsSubmitJob(guestRegistrationActivity, null), 3);
                return;
            case 6:
                SessionBaseActivity sessionBaseActivity = (PollDialogActivity) target;
                RunningTalk talk = (RunningTalk) obj;
                int i = PollDialogActivity.UNSET_VALUE;
                ((PollDialogActivity) sessionBaseActivity).getClass();
                // A null talk is ignored. Status 5 or above closes this dialog.
                if (talk != null && talk.getStatus() >= 5) {
                    DebugFlags.log("PollDialogActivity", "Session completed and poll dialog is active, finishing poll dialog...");
                    ((PollDialogActivity) sessionBaseActivity).finish();
                    return;
                }
                return;
            case 7:
                TalkActivity talkActivity = (TalkActivity) target;
                int i2 = TalkActivity.DEFAULT_STATE;
                Intrinsics.checkNotNullParameter(talkActivity, "this$0");
                talkActivity.q0(false, false);
                return;
            case 8:
                PollsFragment playbackController = (PollsFragment) target;
                PollRuntimeDetail pollRuntimeDetail = (PollRuntimeDetail) obj;
                // While paused, the poll update is dropped rather than queued.
                if (!playbackController.skipUpdates) {
                    playbackController.handler.post(new DispatchRunnable5(playbackController, 15));
                    return;
                }
                return;
            case 9:
                String tag = PresentationDetailsFragment.TAG2;
                PresentationDetailsFragment detailsFragment = (PresentationDetailsFragment) target;
                ConnectionState connectionState = (ConnectionState) obj;
                Objects.requireNonNull(detailsFragment);
                // The talk reloads only on PEX_CONNECTED; other connection states do nothing.
                if (connectionState == ConnectionState.PEX_CONNECTED) {
                    detailsFragment.loadTalk();
                    return;
                }
                return;
            default:
                final TestHostActivity testHostActivity = (TestHostActivity) target;
                QuestionType questionType = (QuestionType) obj;
                int i4 = TestHostActivity.DEFAULT_INDEX;
                Intrinsics.checkNotNullParameter(testHostActivity, "this$0");
                View root = testHostActivity.getBinding().root;
                Intrinsics.checkNotNullExpressionValue(root, "binding.root");
                // The keyboard is hidden before the question fragment is swapped in.
                ExtensionUtilsKt.hideKeyboard(root);
                if (DebugFlags.enabled) {
                    // Any exception from debug logging is swallowed so it never blocks the
                    // fragment switch.
                    try {
                        Analytics analytics = AppGlobals.analytics;
                        // A null analytics global never reaches logDebug or trackEvent;
                        // Intrinsics.m is called and null is thrown.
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
                // Single choice and true/false build the same fragment with true. Multiple choice
                // passes false.
                if (questionType == QuestionType.SINGLE_CHOICE) {
                    Analytics analytics2 = AppGlobals.analytics;
                    if (analytics2 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("analytics");
                        throw null;
                    } else {
                        analytics2.trackEvent("VTest-SingleChoice", null);
                        TestSingleChoiceFragment.Factory factory = TestSingleChoiceFragment.FACTORY;
                        String testUniqueId = testHostActivity.getTestUniqueId();
                        Intrinsics.checkNotNullExpressionValue(testUniqueId, "testUniqueId");
                        fragment = TestSingleChoiceFragment.Factory.create(testUniqueId, true, 12);
                    }
                } else if (questionType == QuestionType.TRUE_OR_FALSE) {
                    Analytics analytics3 = AppGlobals.analytics;
                    if (analytics3 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("analytics");
                        throw null;
                    } else {
                        analytics3.trackEvent("VTest-TrueOrFalse", null);
                        TestSingleChoiceFragment.Factory factory2 = TestSingleChoiceFragment.FACTORY;
                        String testUniqueId2 = testHostActivity.getTestUniqueId();
                        Intrinsics.checkNotNullExpressionValue(testUniqueId2, "testUniqueId");
                        fragment = TestSingleChoiceFragment.Factory.create(testUniqueId2, true, 12);
                    }
                } else if (questionType == QuestionType.MULTIPLE_CHOICE) {
                    Analytics analytics4 = AppGlobals.analytics;
                    if (analytics4 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("analytics");
                        throw null;
                    } else {
                        analytics4.trackEvent("VTest-MultipleChoice", null);
                        TestSingleChoiceFragment.Factory factory3 = TestSingleChoiceFragment.FACTORY;
                        String testUniqueId3 = testHostActivity.getTestUniqueId();
                        Intrinsics.checkNotNullExpressionValue(testUniqueId3, "testUniqueId");
                        fragment = TestSingleChoiceFragment.Factory.create(testUniqueId3, false, 12);
                    }
                } else if (questionType == QuestionType.FILL_IN_BLANKS) {
                    Analytics analytics5 = AppGlobals.analytics;
                    if (analytics5 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("analytics");
                        throw null;
                    } else {
                        analytics5.trackEvent("VTest-FillInBlanks", null);
                        FillInBlankFragment.Factory factory4 = FillInBlankFragment.FACTORY;
                        String testUniqueId4 = testHostActivity.getTestUniqueId();
                        Intrinsics.checkNotNullExpressionValue(testUniqueId4, "testUniqueId");
                        fragment = factory4.newInstance(testUniqueId4, true, false);
                    }
                }
                // Question types not matched above leave fragment null, and the current fragment
                // stays.
                if (fragment != null) {
                    androidx.fragment.app.q fragmentManager = testHostActivity.t();
                    androidx.fragment.app.a transaction = new androidx.fragment.app.a(fragmentManager);
                    // The fragment's class name is used as its tag in the container.
                    transaction.j(R.id.fragment_container, fragment, fragment.getClass().getName());
                    transaction.e();
                    return;
                }
                return;
        }
    }

    @Override // unnamed.ResultListener
    public final void onResultsReady(Object obj)
    {
        int i;
        PermissionHandler.ActivityResultCallback2 resultCallback2 = (PermissionHandler.ActivityResultCallback2) target;
        ResultEvent resultEvent = (ResultEvent) obj;
        Intrinsics.checkNotNullParameter(resultCallback2, "this$0");
        Context context = resultCallback2.e0();
        Collection permissionList = resultCallback2.getPermissionList();
        i = 0;
        PermissionHandler.PermissionType[] permissionTypes = (PermissionHandler.PermissionType[]) permissionList.toArray(new PermissionHandler.PermissionType[0]);
        // The permissions are passed as a copied varargs array.
        List<Boolean> list = PermissionHandler.checkPermissions(context, Arrays.copyOf(permissionTypes, permissionTypes.length));
        // i becomes 1 only when every permission check passed
        if (list.isEmpty()) {
            i = 1;
        } else {
            Iterator permissionIterator = list.iterator();
            do {
                if (!permissionIterator.hasNext()) {
                    i = 1;
                    break;
                }
            } while (((Boolean)permissionIterator.next()).booleanValue());
        }
        if (i != 0) {
            resultCallback2.setResult2(list);
        } else {
            // If any check fails, the list is not delivered; the settings coroutine runs in its
            // place.
            LifecycleScopes.lifecycleScope(resultCallback2).f(new PermissionSettingsCoroutine(resultCallback2, null));
        }
    }
}

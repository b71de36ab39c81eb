/*
 * Routes several library and screen callbacks through one small object. The constructor stores a
 * target and a kind, and each interface method casts the target to the one type it expects, so an
 * instance works only for the callback that matches what it was built with. Only onEvent reads
 * kind, choosing between a poll result, a talk status update and a channel send. onFailure and
 * onComplete swap the roles: the target is the payload and the argument is the receiver. A target
 * of the wrong type fails with a ClassCastException at the first cast.
 */
package unnamed;
import com.google.android.exoplayer2.video.VideoFrameReleaseHelper;
import kotlin.jvm.internal.Intrinsics;
import androidx.appcompat.view.ContextThemeWrapper;

import android.app.NotificationManager;
import android.content.Context;
import android.util.Log;
import android.view.Display;
import android.view.MenuItem;
import android.view.View;
import android.widget.PopupMenu;

import androidx.appcompat.widget.Toolbar;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.zoho.showtime.viewer.R;
import com.zoho.showtime.viewer.activity.sessionDetail.SessionDetailsActivity;
import com.zoho.showtime.viewer.model.AudiencePresenterInfo;
import com.zoho.showtime.viewer.model.RunningTalk;
import com.zoho.showtime.viewer.model.Talk;
import com.zoho.showtime.viewer.model.TalkDetails;
import com.zoho.showtime.viewer.model.poll.PollResult;
import com.zoho.showtime.viewer.modules.home.presentation.view.AndroidPdfView;

import java.util.ArrayList;
import java.util.Map;
import java.util.Objects;
import java.util.Set;

/**
 * The callbacks of ActionDispatcher that nothing in the tree constructs: copies of library lambdas
 * (ExoPlayer's display listener and media dispatch, a notification channel, a popup menu) and app
 * lambdas that no screen builds any more. Left out of the build (README).
 */
public final class ActionDispatcherCopies implements FragmentTasks.FragmentTask, EventCallback, VideoFrameReleaseHelper.DisplayHelper.Listener, SwipeRefreshLayout.OnRefreshListener, ChangeObserver, PageChangeListener, Toolbar.OnMenuItemClickListener, ItemConsumer {
    /**
     * Chooses the branch of onEvent; the other callbacks ignore it.
     */
    public final int kind;
    /**
     * The object each callback acts on or passes on; its type must match the callback that is
     * used.
     */
    public final Object target;

    @Override
    public final void onResult(Object obj) {
        ListFragment.ResultsFragment fragment = (ListFragment.ResultsFragment) this.target;
        Map map = (Map) obj;
        ListFragment.ResultsFragment.Companion companion = ListFragment.ResultsFragment.Companion;
        Intrinsics.checkNotNullParameter(fragment, "this$0");
        Intrinsics.checkNotNullExpressionValue(map, "result");
        // Keeps only the flags, in the order the map iterates its entries, and drops the keys;
        // e.g. two entries, true then false, give [true, false].
        ArrayList<Boolean> arrayList = new ArrayList<>(map.size());
        for (Map.Entry entry : (Set<Map.Entry>) map.entrySet()) {
            arrayList.add(Boolean.valueOf(((Boolean) entry.getValue()).booleanValue()));
        }
        fragment.onPermissionResults(arrayList);
    }

    /**
     * The page count is ignored. If the page differs from the requested page, that page
     * is shown again; only a match ends loading.
     */
    @Override
    public final void onPageChanged(int i, int i2) {
        AndroidPdfView pdfView = (AndroidPdfView) this.target;
        int flags = AndroidPdfView.STATIC_FLAGS;
        Intrinsics.checkNotNullParameter(pdfView, "this$0");
        // Compares the page that just changed with the view's current request; e.g. page 2
        // arriving while page 4 is requested calls showPage(4), and loading stops only when page 4
        // itself arrives.
        int requestedPage = pdfView.requestedPage;
        if (i != requestedPage) {
            pdfView.showPage(requestedPage);
        } else {
            pdfView.setLoading(false);
        }
    }

    @Override
    public final void onRefresh() {
        SessionDetailsActivity activity = (SessionDetailsActivity) this.target;
        int flags = SessionDetailsActivity.STATIC_FLAGS;
        Intrinsics.checkNotNullParameter(activity, "this$0");
        activity.refreshSession();
    }

    @Override
    public final void onEvent(Object event) {
        switch (this.kind) {
            // Kind 5: the event is a poll result that goes to the session manager.
            case 5:
                ((ViewerSessionManager) this.target).addPollResult((PollResult) event);
                return;
            case 6:
                {
                    PresentationDetailsFragment fragment = (PresentationDetailsFragment) this.target;
                    RunningTalk talk = (RunningTalk) event;
                    String tag = PresentationDetailsFragment.TAG;
                    // Acts only while the host screen is not finishing, the event is for this
                    // fragment's talk and its status differs from the known one, so a repeated
                    // status does nothing.
                    if (!fragment.getHostActivity().isFinishing() && Objects.equals(talk.getTalkId(), fragment.talkId) && fragment.talkStatus != talk.getStatus()) {
                        // The status is stored first, so later events with the same status are
                        // stopped by the check above.
                        int status = fragment.talkStatus = talk.getStatus();
                        AudiencePresenterInfo audiencePresenterInfo = TalkDetails.INSTANCE.audiencePresenterInfo;
                        if (audiencePresenterInfo != null) {
                            audiencePresenterInfo.runningTalk = talk;
                            if (status == 3) {
                                long scheduledTime = System.currentTimeMillis() - 500L;
                                ((Talk) audiencePresenterInfo.getTalk().get(0)).setScheduledTime(scheduledTime);
                            }
                            // Status 3 shows the started text; every other status only refreshes
                            // the status views, and status 5 also leaves the screen.
                            if (fragment.talkStatus == 3) {
                                fragment.updateStatusViews();
                                fragment.statusText.setText(R.string.presentation_started);
                            } else {
                                fragment.updateStatusViews();
                                if (fragment.talkStatus == 5 && fragment.getActivity() != null) {
                                    // Opened from a notification, the screen cancels that
                                    // notification by its id and finishes its activity; otherwise
                                    // it goes back as the back button would.
                                    if (fragment.getHostActivity().launchedFromNotification) {
                                        Context context = fragment.getContext();
                                        ViewerSessionManager sessionManager = ViewerSessionManager.INSTANCE;
                                        ((NotificationManager) context.getSystemService("notification")).cancel(67890);
                                        fragment.getActivity().finish();
                                    } else {
                                        fragment.getHostActivity().onBackPressed();
                                    }
                                }
                            }
                        }
                    }
                    return;
                }
            default:
                {
                    // Any other kind treats the target as a channel and offers the event without
                    // suspending; a closed channel gets nothing, and a failed send is not tried
                    // again.
                    EventSendChannel channel = (EventChannel) this.target;
                    Intrinsics.checkNotNullParameter(channel, "<this>");
                    if (!channel.isClosedForSend()) {
                        boolean sendFailed = channel.trySend(event) instanceof SendResult.Failed;
                    }
                    return;
                }
        }
    }

    public final void onDefaultDisplayChanged(Display display) {
        VideoFrameReleaseHelper helper = (VideoFrameReleaseHelper) this.target;
        Objects.requireNonNull(helper);
        if (display != null) {
            // The frame time in nanoseconds is one second over the refresh rate, and the offset is
            // 80% of it; at 60 Hz that gives 16,666,666 ns and 13,333,332 ns.
            helper.vsyncOffsetNs = (helper.vsyncDurationNs = (long) (1E09 / display.getRefreshRate())) * 80L / 100L;
        } else {
            Log.w("VideoFrameReleaseHelper", "Unable to query display refresh rate");
            // Without a display neither time can be measured, so both fields get the same fixed
            // value.
            helper.vsyncDurationNs = -9223372036854775807L;
            helper.vsyncOffsetNs = -9223372036854775807L;
        }
    }

    @Override
    public final boolean onMenuItemClick(MenuItem menuItem) {
        PreviewTestFragment fragment = (PreviewTestFragment) this.target;
        PreviewTestFragment.Companion companion = PreviewTestFragment.Companion;
        Intrinsics.checkNotNullParameter(fragment, "this$0");
        int itemId = menuItem.getItemId();
        boolean handled = false;
        // Only the filter item is handled; any other item returns false, reporting it as not
        // handled.
        if (itemId == R.id.filter) {
            View view = fragment.getBinding().toolbar.findViewById(R.id.filter);
            Intrinsics.checkNotNullExpressionValue(view, "anchorView");
            // The popup is themed by wrapping the anchor's context, and it is anchored to the
            // toolbar's filter view.
            ContextThemeWrapper themedContext = new ContextThemeWrapper(view.getContext(), R.style.PreviewTestFilterPopup);
            PopupMenu menu = new PopupMenu(themedContext, view);
            menu.getMenuInflater().inflate(R.menu.prevew_test_filter, menu.getMenu());
            menu.getMenu().findItem(R.id.all_questions)
                    .setTitle(fragment.getString(R.string.all_questions_with_count, Integer.valueOf(fragment.getViewModel().getQuestionCount())));
            menu.getMenu().findItem(R.id.answered)
                    .setTitle(fragment.getString(R.string.answered_with_count, Integer.valueOf(fragment.getViewModel().getAnsweredCount())));
            MenuItem yetToAnswerItem = menu.getMenu().findItem(R.id.yet_to_answer);
            Object[] formatArgs = new Object[1];
            PreviewTestViewModel viewModel = fragment.getViewModel();
            // The yet-to-answer count is all questions less the answered ones; e.g. 10 questions
            // with 4 answered shows 6.
            formatArgs[0] = viewModel.questions.size() - viewModel.getAnsweredCount();
            yetToAnswerItem.setTitle(fragment.getString(R.string.yet_to_answer_with_count, formatArgs));
            // The popup's own item clicks go to a listener that holds both the fragment and this
            // menu.
            menu.setOnMenuItemClickListener(new FilterMenuClickListener(fragment, menu));
            menu.show();
            handled = true;
        }
        return handled;
    }

    /**
     * kind and target must be paired as the method that will be called expects; nothing here
     * checks them.
     */
    public ActionDispatcherCopies(Object obj, int i) {
        this.kind = i;
        this.target = obj;
    }

    /**
     * Here the argument is the dispatcher and the target is the exception it reports as a session
     * error.
     */
    @Override
    public final void onFailure(Object obj) {
        ((DrmEventListener.DrmEventDispatcher) obj).dispatchSessionError((Exception) this.target);
    }

    /**
     * Likewise the target is the snapshot and the argument is the sink that receives it.
     */
    @Override
    public final void onComplete(Object obj) {
        ((MediaPlayerApi.ContentSink) obj).onSnapshot((SessionSnapshot) this.target);
    }
}

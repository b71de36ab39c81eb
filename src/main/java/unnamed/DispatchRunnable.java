/*
 * Bundles a target, an argument and a type code so that one Runnable class can carry several
 * different deferred UI updates. run() switches on the code, casts target and argument to the
 * classes that branch expects, and calls into the matching screen or controller. Nothing ties the
 * code to the objects passed, so a mismatch surfaces as a ClassCastException only when run()
 * executes. Most branches null-check their captured values first and fail fast with a
 * NullPointerException that names the value.
 */
package unnamed;
import kotlin.collections.CollectionsKt;
import com.google.android.exoplayer2.util.Assertions;
import com.google.android.exoplayer2.Timeline;
import kotlin.jvm.internal.Intrinsics;

import android.app.Dialog;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.ColorDrawable;
import android.os.Looper;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.PagerSnapHelper;
import androidx.recyclerview.widget.SnapHelper;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import com.zoho.showtime.viewer.R;
import com.zoho.showtime.viewer.activity.poll.PollDialogActivity;
import com.zoho.showtime.viewer.activity.sessionDetail.SessionDetailsActivity;
import com.zoho.showtime.viewer.model.ErrorResponse;
import com.zoho.showtime.viewer.model.userinfo.SessionMember;
import com.zoho.showtime.viewer.modules.home.PresentationHomeActivity;
import com.zoho.showtime.viewer.modules.home.presentation.view.videoFeed.VideoFeedGridView;
import com.zoho.showtime.viewer.modules.home.presentation.view.videoFeed.VideoFeedItem;
import com.zoho.showtime.viewer.view.dosis.VmTextView;

import java.util.Arrays;
import java.util.List;
import java.util.Objects;
import java.util.concurrent.Future;

import org.webrtc.SurfaceViewRenderer;

/** Runs one of several deferred actions, selected by {@link #type}, on a target with one argument. */
public final class DispatchRunnable implements Runnable {

    /**
     * Selects the branch in run(): 8 (the session screen's progress dialog), 9 (the poll results),
     * 10 (the registration status), 11 (an error response), 13 (the video feed's first frame) or
     * 14 (the presenter list); any other value does nothing.
     */
    public final int type;
    /**
     * Object the chosen branch acts on. Its runtime class must match the branch for type, or the
     * cast in run() throws.
     */
    public final Object target;
    /**
     * Per-branch payload: a message string, a result list, a session member, an error response, a
     * video renderer or presenter data.
     */
    public final Object argument;

    /**
     * The caller must pair type with matching target and argument classes, because the constructor
     * checks none of them.
     */
    public DispatchRunnable(Object target, Object argument, int type) {
        this.type = type;
        this.target = target;
        this.argument = argument;
    }

    @Override
    public final void run() {
        VideoFeedItem videoFeedItem;
        boolean discontinuity;
        switch (this.type) {
            case 8:
                SessionBaseActivity sessionBaseActivity = (SessionBaseActivity) this.target;
                String message = (String) this.argument;
                int none = SessionBaseActivity.NONE;
                Objects.requireNonNull(sessionBaseActivity);
                ToastUtils.init();
                // The dialog is built once and then reused, so later calls only replace the
                // message and show it again if it is hidden.
                if (sessionBaseActivity.progressDialog == null) {
                    sessionBaseActivity.progressDialog = new Dialog(sessionBaseActivity);
                    Window window = sessionBaseActivity.progressDialog.getWindow();
                    // requestFeature must run before setContentView or the platform throws.
                    window.requestFeature(Window.FEATURE_NO_TITLE);
                    window.setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
                    window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                    sessionBaseActivity.progressDialog.setCanceledOnTouchOutside(false);
                    // Back-press cancel follows isLoggingOut only as it was when the dialog was
                    // first built, because later calls reuse the dialog without setting this
                    // again.
                    sessionBaseActivity.progressDialog.setCancelable(sessionBaseActivity.isLoggingOut);
                    sessionBaseActivity.progressDialog.setContentView(R.layout.custom_progress);
                }
                // Logs the message with the paused, stopped, finishing and showing flags, which
                // explains afterwards why the show below was or was not done.
                String logTag = sessionBaseActivity.tag;
                StringBuilder sb = new StringBuilder();
                sb.append("showProgress :: ");
                sb.append(message);
                sb.append(", P = ");
                sb.append(sessionBaseActivity.isPaused);
                sb.append(", S = ");
                sb.append(sessionBaseActivity.isStopped);
                sb.append(", isF = ");
                sb.append(sessionBaseActivity.isFinishing());
                sb.append(", pS= ");
                sb.append(sessionBaseActivity.progressDialog.isShowing());
                DebugFlags.log(logTag, sb.toString());
                ((TextView) sessionBaseActivity.progressDialog.findViewById(R.id.progress_message)).setText(message);
                // The text is updated even when the dialog is not shown. It is shown only when the
                // activity is alive and the dialog is not already on screen, which avoids a second
                // show or one on a dead window.
                if (sessionBaseActivity.isActivityAlive() && !sessionBaseActivity.progressDialog.isShowing()) {
                    sessionBaseActivity.progressDialog.show();
                    return;
                }
                return;
            case 9:
                PollResponseHandler pollCallback = (PollResponseHandler) this.target;
                List results = (List) this.argument;
                PollDialogActivity pollDialogActivity = pollCallback.activity;
                int pollType = pollDialogActivity.pollType;
                // The poll view's tag holds the results adapter when one is attached; with any
                // other tag the adapter update is skipped.
                Object tag = pollDialogActivity.pollView.getTag();
                if (tag instanceof PollDialogActivity.PollResultsAdapter) {
                    ((PollDialogActivity.PollResultsAdapter) tag).setResults(results);
                }
                // For pollType 3 the star-rating layout is also refreshed from the same results
                // list.
                if (pollType == 3) {
                    pollDialogActivity.updateStarRating(pollDialogActivity.pollView.findViewById(R.id.my_poll_rating_bar_layout), results);
                    return;
                }
                return;
            case 10:
                SessionDetailsActivity sessionDetailsActivity = (SessionDetailsActivity) this.target;
                SessionMember sessionMember = (SessionMember) this.argument;
                int defaultIndex = SessionDetailsActivity.DEFAULT_INDEX;
                // Both checks throw NullPointerException before the member's status is read; only
                // that status is passed on.
                Intrinsics.checkNotNullParameter(sessionDetailsActivity, "this$0");
                Intrinsics.checkNotNullParameter(sessionMember, "$sessionMember");
                sessionDetailsActivity.setRegistrationStatus2(sessionMember.status);
                return;
            case 11:
                PresentationHomeActivity presentationHomeActivity = (PresentationHomeActivity) this.target;
                ErrorResponse errorResponse = (ErrorResponse) this.argument;
                PresentationHomeActivity.Companion companion = PresentationHomeActivity.Companion;
                Intrinsics.checkNotNullParameter(presentationHomeActivity, "this$0");
                // With debug flags off the error is never logged. In both paths a null response
                // returns before processing.
                if (!DebugFlags.enabled) {
                    if (errorResponse == null) {
                        return;
                    }
                } else {
                    // Logging failures, including an uninitialized analytics property, are caught
                    // so that the null check and processing below still run.
                    try {
                        Analytics analytics = AppGlobals.analytics;
                        if (analytics == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("analytics");
                            throw null;
                        }
                        // The key joins the activity's simple class name and identity hash, for
                        // example "PresentationHomeActivity:12345", so entries from different
                        // instances stay apart.
                        analytics.logError(presentationHomeActivity.getClass().getSimpleName() + ":" + System.identityHashCode(presentationHomeActivity), "Error stream :: " + errorResponse);
                    } catch (Exception ignored) {
                    }
                    if (errorResponse == null) {
                        return;
                    }
                }
                presentationHomeActivity.processErrorResponse(errorResponse);
                return;
            case 13:
                VideoFeedController videoFeedController = (VideoFeedController) this.target;
                SurfaceViewRenderer surfaceViewRenderer = (SurfaceViewRenderer) this.argument;
                Intrinsics.checkNotNullParameter(videoFeedController, "this$0");
                Intrinsics.checkNotNullParameter(surfaceViewRenderer, "$this_saveNextFrame");
                // Hands the renderer to the controller, which watches for its first frame.
                videoFeedController.watchFirstFrame(surfaceViewRenderer);
                return;
            case 14:
                PresenterListController presenterListController = (PresenterListController) this.target;
                List presenterListData = (List) this.argument;
                Intrinsics.checkNotNullParameter(presenterListController, "this$0");
                Intrinsics.checkNotNullParameter(presenterListData, "$presenterListData");
                // Fixed size lets the RecyclerView skip measuring itself again when the adapter's
                // items change.
                presenterListController.presenterRecyclerView.setHasFixedSize(true);
                // A new adapter is created on every run, so the presenter list is replaced as a
                // whole and never updated in place.
                PresenterListController.PresenterAdapter presenterAdapter = presenterListController.new PresenterAdapter(presenterListController.context, presenterListData, presenterListController.spanCount, presenterListController.layoutOffset);
                presenterListController.presenterRecyclerView.setAdapter(presenterAdapter);
                // layoutOffset 2 gives a staggered grid (two columns); any other value gives a
                // horizontal list.
                presenterListController.presenterRecyclerView.setLayoutManager(presenterListController.layoutOffset == 2 ? new StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL) : new LinearLayoutManager(presenterListController.context, LinearLayoutManager.HORIZONTAL, false));
                // When expanded, a pager snap helper makes a fling stop on a single item. The
                // fling listener is cleared first because attachToRecyclerView throws
                // IllegalStateException if one is already set.
                if (presenterListController.isExpanded) {
                    SnapHelper snapHelper = new PagerSnapHelper();
                    presenterListController.presenterRecyclerView.setOnFlingListener(null);
                    snapHelper.attachToRecyclerView(presenterListController.presenterRecyclerView);
                }
                // Whether the list's height is capped follows the controller's isEnabled flag.
                presenterListController.presenterRecyclerView.setApplyMaxHeight(presenterListController.isEnabled);
                return;
        }
    }
}

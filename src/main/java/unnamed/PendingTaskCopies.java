/*
 * A Runnable that carries a kind, a target and an argument, and runs the one branch its kind
 * selects, casting both to that branch's types. Branches rethrow a logged strict-mode violation,
 * forward decoder counters or a codec error to a media listener, or run a query handler's
 * delegate. Others notify a completion listener, attach a looper, or update a screen's views and
 * layout. The video feed branch watches the renderer's first frame again.
 */
package unnamed;
import com.google.android.exoplayer2.decoder.DecoderCounters;
import kotlin.jvm.internal.Intrinsics;

import android.os.Looper;
import android.util.Log;
import android.view.View;

import com.zoho.showtime.viewer.R;
import com.zoho.showtime.viewer.activity.sessionDetail.SessionDetailsActivity;
import com.zoho.showtime.viewer.application.activity.join.JoinScreenActivity;
import com.zoho.showtime.viewer.model.ErrorMessage;
import com.zoho.showtime.viewer.model.ErrorResponse;
import com.zoho.showtime.viewer.modules.home.PresentationHomeActivity;
import com.zoho.showtime.viewer.view.PresentationFrameLayout;

import java.util.Map;
import java.util.Objects;

import org.webrtc.SurfaceViewRenderer;

/**
 * The kinds of PendingTask that nothing in the tree constructs: copies of library lambdas
 * (fragment strict mode, ExoPlayer's audio and video event dispatch, a query handler, a looper
 * attach) and app lambdas
 * that no screen posts any more. Left out of the build (README).
 */
public final class PendingTaskCopies implements Runnable {
    /**
     * Selects the branch in run; kinds without a case of their own (7, 9 and any above 10) fall to
     * the frame layout branch.
     */
    public final int kind;
    public final Object target;
    /**
     * Second input of a branch; which object sits in target and which in argument differs by kind,
     * as in kind 1 where the handler is the argument and the query the target.
     */
    public final Object argument;

    public PendingTaskCopies(Object obj, Object obj2, int i) {
        this.kind = i;
        this.target = obj;
        this.argument = obj2;
    }

    @Override
    public final void run() {
        switch (this.kind) {
            case 0:
                String str = (String) this.target;
                FragmentStateException violation = (FragmentStateException) this.argument;
                Intrinsics.checkNotNullParameter(violation, "$violation");
                Log.e("FragmentStrictMode", "Policy violation with PENALTY_DEATH in " + str, violation);
                // Rethrown after logging, so the violation escapes run on whatever thread executes
                // the task.
                throw violation;
            case 1:
                QueryHandler handler = (QueryHandler) this.argument;
                String query = (String) this.target;
                Intrinsics.checkNotNullParameter(handler, "this$0");
                Intrinsics.checkNotNullParameter(query, "$query");
                // The query string is only null-checked; the delegate runs without it.
                handler.delegate.execute();
                return;
            case 2:
                AudioEventListener.EventDispatcher audioDispatcher = (AudioEventListener.EventDispatcher) this.target;
                DecoderCounters response = (DecoderCounters) this.argument;
                AudioEventListener audioListener = audioDispatcher.listener;
                int i = ObjectUtil.SDK_INT;
                audioListener.onAudioEnabled(response);
                return;
            case 3:
                VideoEventListener.EventDispatcher videoDispatcher = (VideoEventListener.EventDispatcher) this.target;
                DecoderCounters cancellable = (DecoderCounters) this.argument;
                Objects.requireNonNull(videoDispatcher);
                // Taking and releasing the counters' monitor makes writes done under that lock
                // visible here before the counters reach the listener.
                synchronized (cancellable) {
                }
                VideoEventListener videoListener = videoDispatcher.listener;
                int i1 = ObjectUtil.SDK_INT;
                videoListener.onVideoDisabled(cancellable);
                return;
            case 4:
                VideoEventListener.EventDispatcher errorDispatcher = (VideoEventListener.EventDispatcher) this.target;
                Exception exception = (Exception) this.argument;
                VideoEventListener errorListener = errorDispatcher.listener;
                int i2 = ObjectUtil.SDK_INT;
                errorListener.onVideoCodecError(exception);
                return;
            // Only the entry's key is used, as the listener to notify; its value plays no part.
            case 5:
                ((CompletionListener) ((Map.Entry) this.target).getKey()).onFinished();
                return;
            case 6:
                ContextHolder2.attachLooper((ContextHolder2) this.target, (Looper) this.argument);
                return;
            case 8:
                final JoinScreenActivity joinScreenActivity = (JoinScreenActivity) this.target;
                final JoinScreenBinding binding = (JoinScreenBinding) this.argument;
                JoinScreenActivity.UrlValidator urlValidator = JoinScreenActivity.Companion;
                Intrinsics.checkNotNullParameter(joinScreenActivity, "this$0");
                Intrinsics.checkNotNullParameter(binding, "$this_calculateAndRepositionViews");
                // The top view's height becomes the keyboard limit before the margin is updated,
                // and the follow-up task is posted so it runs later from the content view's
                // message queue rather than now.
                joinScreenActivity.keyboardTopLimit = binding.topView.getHeight();
                joinScreenActivity.updateScrollViewMargin();
                binding.contentView.post(new ViewPostTask(binding, joinScreenActivity, 6));
                return;
            case 10:
                VideoFeedController videoFeedController = (VideoFeedController) this.target;
                SurfaceViewRenderer renderer = (SurfaceViewRenderer) this.argument;
                Intrinsics.checkNotNullParameter(videoFeedController, "this$0");
                Intrinsics.checkNotNullParameter(renderer, "$this_saveNextFrame");
                PublisherFeedViewModel publisherFeedViewModel = videoFeedController.getVideoFeedBinding().viewModel;
                // Acts only while there is no avatar bitmap: a null view model or bitmap makes it
                // watch the renderer's first frame again; with an avatar the task does nothing.
                if (publisherFeedViewModel == null || publisherFeedViewModel.avatarBitmap == null) {
                    if (DebugFlags.enabled) {
                        try {
                            Analytics analytics = AppGlobals.analytics;
                            // A missing analytics instance throws inside the try and is swallowed
                            // by the catch, so the log line is skipped but watchFirstFrame still
                            // runs.
                            if (analytics == null) {
                                Intrinsics.throwUninitializedPropertyAccessException("analytics");
                                throw null;
                            }
                            // The tag joins the class's simple name with the controller's identity
                            // hash, such as VideoFeedController:12345, to tell controllers apart.
                            analytics.logError(VideoFeedController.class.getSimpleName() + ":" + System.identityHashCode(videoFeedController), videoFeedController.confUserName + " saveNextFrame called again since previous frame listener was not invoked.");
                        } catch (Exception ignored) {
                        }
                    }
                    videoFeedController.watchFirstFrame(renderer);
                    return;
                }
                return;
            default:
                View view = (View) this.target;
                PresentationFrameLayout frameLayout = (PresentationFrameLayout) this.argument;
                int i5 = PresentationFrameLayout.ZERO;
                Intrinsics.checkNotNullParameter(frameLayout, "this$0");
                // A null view leaves bottomFabView unchanged and skips the refresh.
                if (view != null) {
                    frameLayout.bottomFabView = view;
                    frameLayout.refreshLayout();
                    return;
                }
                return;
        }
    }
}

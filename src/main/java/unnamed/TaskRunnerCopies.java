/*
 * Runs one of several deferred two-argument calls chosen by kind, casting first and second to the
 * types its branch needs. Kinds 0, 1, 2, 3, 4, 7, 9 and 10 have their own branches; 5, 6, 8 and
 * any other value fall to default, which expects a VideoFileRenderer and a CountDownLatch. Each
 * branch returns from run() instead of breaking, and only the constructor sets the three fields.
 */
package unnamed;
import kotlin.jvm.internal.Intrinsics;

import android.media.MediaCodec;
import android.view.View;

import com.zoho.showtime.viewer.application.activity.join.JoinScreenActivity;
import com.zoho.showtime.viewer.model.ErrorMessage;
import com.zoho.showtime.viewer.model.ErrorResponse;
import com.zoho.showtime.viewer.model.pex.Data;
import com.zoho.showtime.viewer.view.PresentationFrameLayout;

import java.util.Objects;
import java.util.concurrent.CountDownLatch;

import org.webrtc.EglBase;
import org.webrtc.EglRenderer;
import org.webrtc.SurfaceViewRenderer;
import org.webrtc.VideoFileRenderer;

/**
 * The kinds of TaskRunner that nothing in the app constructs: copies of library lambdas (a motion
layout transition, ExoPlayer's event dispatcher and codec callback, Room's invalidation, the
WebRTC renderers) and app lambdas whose code now runs elsewhere. Left out of the build (README).
 */
public final class TaskRunnerCopies implements Runnable {
    public final int kind;
    public final Object first;
    public final Object second;

    @Override
    public final void run() {
        int kind = this.kind;
        switch (kind) {
            case 0:
                androidx.constraintlayout.motion.widget.c transition = (androidx.constraintlayout.motion.widget.c) this.first;
                View[] views = (View[]) this.second;
                // p and q are tested against -1 separately: each view is first stamped with
                // System.nanoTime() under key p, then its tag under key q is cleared, and a value
                // of -1 skips that step.
                if (transition.p != -1) {
                    for (View view : views) {
                        view.setTag(transition.p, Long.valueOf(System.nanoTime()));
                    }
                }
                if (transition.q != -1) {
                    int length = views.length;
                    for (int index = 0; index < length; index++) {
                        views[index].setTag(transition.q, null);
                    }
                    return;
                }
                return;

            case 1:
                hc1.a eventDispatcher = (hc1.a) this.first;
                ((hc1) this.second).A(eventDispatcher.a, eventDispatcher.b);
                return;

            case 2:
                ao callback = (ao) this.first;
                MediaCodec mediaCodec = (MediaCodec) this.second;
                // All of case 2 runs under the lock on callback.a and does nothing while l is
                // true. Otherwise k is decremented: k of 2 becomes 1 and the task returns; k of 1
                // becomes 0, b() runs and the codec is started; k of 0 becomes -1 and an
                // IllegalStateException goes to c.
                synchronized (callback.a) {
                    if (!callback.l) {
                        long pendingCount = callback.k - 1;
                        callback.k = pendingCount;
                        if (pendingCount > 0) {
                            return;
                        }
                        if (pendingCount < 0) {
                            callback.c(new IllegalStateException());
                            return;
                        }
                        callback.b();
                        // A null codec only skips the start; b() has already run by this point.
                        if (mediaCodec != null) {
                            try {
                                mediaCodec.start();
                            } catch (IllegalStateException e) {
                                callback.c(e);
                            } catch (Exception e) {
                                callback.c(new IllegalStateException(e));
                            }
                        }
                    }
                    return;
                }

            case 3:
                ContextHolder2 contextHolder2 = (ContextHolder2) this.first;
                CompletionCallback completionCallback = (CompletionCallback) this.second;
                Intrinsics.checkNotNullParameter(contextHolder2, "this$0");
                Intrinsics.checkNotNullParameter(completionCallback, "$completionCallback");
                EglBase eglBase = contextHolder2.eglBase;
                // The surface is detached and released only when an EglBase is set, but the
                // completion callback is called in either case.
                if (eglBase != null) {
                    eglBase.detachCurrent();
                    eglBase.releaseSurface();
                }
                completionCallback.onComplete();
                return;

            case 4:
                SessionBaseActivity sessionBaseActivity = (SessionBaseActivity) this.first;
                ErrorMessage errorMessage = (ErrorMessage) this.second;
                Objects.requireNonNull(sessionBaseActivity);
                String message = errorMessage.getMessage();
                ErrorResponse.Codes errorCode = errorMessage.getErrorCode();
                // name() is called on the error code, so getErrorCode() must not return null here.
                DebugFlags.e(sessionBaseActivity.tag, "isErrorRequiresSessionRegistrationInfoDeletion = " + errorCode.name());
                // The second argument to closeAppWithAlert is false only for
                // INVALID_ATTENDEE_PAYMENT; every other error code passes true.
                sessionBaseActivity.closeAppWithAlert(message, errorCode != ErrorResponse.Codes.INVALID_ATTENDEE_PAYMENT);
                return;

            case 7:
                VideoFeedController videoFeedController = (VideoFeedController) this.first;
                SurfaceViewRenderer surfaceViewRenderer = (SurfaceViewRenderer) this.second;
                Intrinsics.checkNotNullParameter(videoFeedController, "this$0");
                Intrinsics.checkNotNullParameter(surfaceViewRenderer, "$surfaceViewRenderer");
                videoFeedController.watchFirstFrame(surfaceViewRenderer);
                return;

            case 9:
                View obstacleView = (View) this.first;
                PresentationFrameLayout presentationFrameLayout = (PresentationFrameLayout) this.second;
                Intrinsics.checkNotNullParameter(presentationFrameLayout, "this$0");
                // A null obstacle view leaves the layout untouched; otherwise the view is stored
                // before refreshLayout() so the refresh already uses it.
                if (obstacleView != null) {
                    presentationFrameLayout.bottomObstacleView = obstacleView;
                    presentationFrameLayout.refreshLayout();
                    return;
                }
                return;

            case 10:
                // Case 10 and default differ only in the renderer class; each passes its renderer
                // and the latch to that class's static method.
                EglRenderer.d((EglRenderer) this.first, (CountDownLatch) this.second);
                return;

            default:
                VideoFileRenderer.c((VideoFileRenderer) this.first, (CountDownLatch) this.second);
                return;

        }
    }

    /**
     * kind comes last and decides how first and second are cast when run() is called.
     */
    public TaskRunnerCopies(Object first, Object second, int kind) {
        this.kind = kind;
        this.first = first;
        this.second = second;
    }
}

/*
 * Coroutine step that runs for each publisher value the activity observes. A null value hides and
 * empties the minimized video container. A non-null value syncs the presentation frame layout's
 * zoom values, places the publisher's video view alone in that container above the other video
 * surfaces, drops the screen-share surface back beneath it and installs the click handler on the
 * frame layout. invoke and create each build a fresh instance that carries the value, and
 * invokeSuspend never suspends and returns Unit on every path.
 */
package unnamed;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.Unit;
import kotlin.ResultKt;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;

import android.view.SurfaceView;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.widget.FrameLayout;

import com.zoho.showtime.viewer.modules.home.PresentationHomeActivity;
import com.zoho.showtime.viewer.modules.home.presentation.view.PresentationFragment;
import com.zoho.showtime.viewer.remote.session.RemotePresentationHomeActivity;
import com.zoho.showtime.viewer.view.PresentationFrameLayout;

import java.util.Iterator;
import java.util.Objects;

@DebugMetadata(c = "com.zoho.showtime.viewer.remote.session.RemotePresentationHomeActivity$observeForMinimizedVideo$1", f = "RemotePresentationHomeActivity.kt", l = {}, m = "invokeSuspend")
public final class MinimizedVideoObserverJob extends SuspendLambda implements Function2<Object, Object, Object> {
    public Object value;
    public final RemotePresentationHomeActivity activity;

    @Override
    public final Object invokeSuspend(Object obj) {
        // Rethrows if the coroutine resumed with a failure; a Unit argument passes straight
        // through.
        ResultKt.throwOnFailure(obj);
        PublisherData publisherData = (PublisherData) this.value;
        PresentationHomeActivity homeActivity = this.activity;
        int sessionIndex = RemotePresentationHomeActivity.DEFAULT_SESSION_INDEX;
        ViewGroup minimizedVideoView = homeActivity.getBinding().minimizedVideoView;
        Intrinsics.checkNotNullExpressionValue(minimizedVideoView, "binding.minimizedVideoView");
        // Visibility follows whether a publisher is present, and the null case also clears the
        // children so no stale video stays attached.
        if (publisherData != null) {
            ViewVisibilityKt.show(minimizedVideoView);
        } else {
            ViewVisibilityKt.hide(minimizedVideoView);
        }
        if (publisherData == null) {
            minimizedVideoView.removeAllViews();
            return Unit.INSTANCE;
        }
        PresentationFrameLayout frameLayout = (PresentationFrameLayout) this.activity.getBinding().presentationLayout;
        // positionX and positionY are passed on as the width and height of the source video.
        int width = publisherData.positionX;
        int height = publisherData.positionY;
        Objects.requireNonNull(frameLayout);
        boolean debugEnabled = DebugFlags.enabled;
        if (debugEnabled) {
            try {
                Analytics analytics = AppGlobals.analytics;
                if (analytics == null) {
                    // This call throws a RuntimeException that the surrounding catch swallows, so
                    // an unset analytics only skips the debug log.
                    Intrinsics.throwUninitializedPropertyAccessException("analytics");
                    throw null;
                }
                analytics.logDebug("PresentationFrameLayout:" + System.identityHashCode(frameLayout),
                        "setSourceVideoSize() called with: width = [" + width + "], height = [" + height + "]");
            } catch (Exception e) {
            }
        }
        // Layout is requested only when a value changes; e.g. repeated emissions with the same
        // 1280 and 720 leave the layout alone.
        if (frameLayout.zoomNumerator != width || frameLayout.zoomDenominator != height) {
            frameLayout.zoomNumerator = width;
            frameLayout.zoomDenominator = height;
            frameLayout.laidOut = true;
            frameLayout.requestLayout();
        }
        View videoView = publisherData.view;
        // A publisher without its own view gets one created from its conference user by the
        // session communicator, and the result is still null-checked below.
        if (videoView == null) {
            videoView = AppGlobals.getRemoteSessionCommunicator().createSessionView(this.activity, publisherData.confUser);
        }
        // Returns early when the container already holds exactly this view, which also skips the
        // z-order fix and the click-listener setup below.
        if (minimizedVideoView.getChildCount() == 1 && minimizedVideoView.getChildAt(0) == videoView) {
            return Unit.INSTANCE;
        }
        if (videoView != null) {
            // A view can have only one parent and addView throws if it already has one, so the
            // view is detached from its old container first.
            ViewParent parent = videoView.getParent();
            if (parent != null) {
                ((ViewGroup) parent).removeView(videoView);
            }
            minimizedVideoView.removeAllViews();
            // The surface inside the video view is marked as a media overlay so it draws over the
            // screen-share surface.
            SurfaceView surfaceView = (SurfaceView) videoView.findViewById(com.zoho.showtime.viewer.R.id.video_surface_view);
            if (surfaceView != null) {
                surfaceView.setZOrderMediaOverlay(true);
            }
            publisherData.confUser.getFlag().set(true);
            minimizedVideoView.addView(videoView);
        }
        PresentationFragment presentationFragment = this.activity.presentationFragment;
        if (presentationFragment != null) {
            FragmentPresentationBinding binding = presentationFragment.getViewBinding();
            if (binding != null) {
                TrainerMaterialView trainerMaterialView = binding.videoGrid.trainerMaterialView;
                if (trainerMaterialView != null) {
                    if (DebugFlags.enabled) {
                        try {
                            Analytics analytics = AppGlobals.analytics;
                            if (analytics == null) {
                                Intrinsics.throwUninitializedPropertyAccessException("analytics");
                                throw null;
                            }
                            analytics.logDebug(TrainerMaterialView.class.getSimpleName() + ":" + System.identityHashCode(trainerMaterialView),
                                    "fixZOrderForScreenShareVideo() called");
                        } catch (Exception e) {
                        }
                    }
                    // The screen-share surface goes back below the minimized video surface
                    FrameLayout zoomLayout = trainerMaterialView.binding.screenShareZoomLayout;
                    Intrinsics.checkNotNullExpressionValue(zoomLayout, "binding.screenShareZoomLayout");
                    // Finds the first SurfaceView child of the zoom layout, or null when there is
                    // none; only that one child is reset.
                    Iterator<View> iterator = androidx.core.view.ViewGroupKt.getChildren(zoomLayout).iterator();
                    Object child;
                    do {
                        if (!iterator.hasNext()) {
                            child = null;
                            break;
                        }
                        child = iterator.next();
                    } while (!(child instanceof SurfaceView));
                    SurfaceView screenShareSurface = (SurfaceView) (child instanceof SurfaceView ? child : null);
                    if (screenShareSurface != null) {
                        screenShareSurface.setZOrderMediaOverlay(false);
                    }
                }
            }
        }
        PresentationFrameLayout clickLayout = (PresentationFrameLayout) this.activity.getBinding().presentationLayout;
        RemotePresentationHomeActivity remoteActivity = this.activity;
        Objects.requireNonNull(remoteActivity);
        // A new listener is installed on each non-null emission that gets past the early return.
        clickLayout.setMinimizedViewClickListener(new MinimizedViewClickHandler(remoteActivity));
        return Unit.INSTANCE;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        PublisherData publisherData = (PublisherData) obj;
        Continuation continuation = (Continuation) obj2;
        MinimizedVideoObserverJob minimizedVideoObserverJob = new MinimizedVideoObserverJob(this.activity, continuation);
        minimizedVideoObserverJob.value = publisherData;
        return minimizedVideoObserverJob.invokeSuspend(Unit.INSTANCE);
    }

    public MinimizedVideoObserverJob(RemotePresentationHomeActivity remotePresentationHomeActivity, Continuation<? super MinimizedVideoObserverJob> continuation) {
        // Arity 2 matches the value and continuation pair that invoke and create receive.
        super(2, (Continuation) continuation);
        this.activity = remotePresentationHomeActivity;
    }

    @Override
    public final Continuation<kotlin.Unit> create(Object obj, Continuation<?> continuation) {
        MinimizedVideoObserverJob minimizedVideoObserverJob = new MinimizedVideoObserverJob(this.activity, (Continuation) continuation);
        minimizedVideoObserverJob.value = obj;
        return (Continuation<kotlin.Unit>) (Continuation) minimizedVideoObserverJob;
    }
}

/*
 * Applies a RunningTalkResourceState pushed to the running-talk fragment. It stores the state on
 * the fragment, sets the video grid's idle flag, closes any open test screen for non-test states
 * and starts the remote session communicator. It then branches on the state's type to change the
 * trainer material view. The Idle, Presentation, video, PDF, screen stream and breakout branches
 * run the same pass over trainerMaterialView.viewStates: they tear down screen share and video
 * content of the other states, reset zoom through zoomListener, and show only the target state's
 * views. Screen connection, dismissal and test states instead put a message or a test form on that
 * view, and the presentation load and test grace timer are launched as coroutines.
 */
package unnamed;
import kotlin.Unit;
import androidx.lifecycle.LifecycleOwner;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;

import android.view.GestureDetector;
import android.view.SurfaceView;
import android.view.View;
import android.view.ViewGroup;

import androidx.compose.ui.platform.ComposeView;
import androidx.lifecycle.ViewModelProvider;

import com.zoho.showtime.viewer.R;
import com.zoho.showtime.viewer.model.RunningTalk;
import com.zoho.showtime.viewer.model.Talk;
import com.zoho.showtime.viewer.model.TalkDetails;
import com.zoho.showtime.viewer.model.breakout.BreakoutResponse;
import com.zoho.showtime.viewer.model.broadcast.SessionSettings;
import com.zoho.showtime.viewer.model.test.Attempt;
import com.zoho.showtime.viewer.model.test.Test;
import com.zoho.showtime.viewer.modules.home.presentation.view.RunningTalkFragment;
import com.zoho.showtime.viewer.modules.home.presentation.view.RunningTalkFragment$onRunningTalkResourceChanged$1;
import com.zoho.showtime.viewer.modules.home.presentation.view.RunningTalkResourceState;
import com.zoho.showtime.viewer.modules.home.presentation.view.TestStartedSelectHandler;
import com.zoho.showtime.viewer.modules.home.presentation.view.TestStoppedSelectHandler;
import com.zoho.showtime.viewer.modules.home.presentation.view.presentation.PresentationView;
import com.zoho.showtime.viewer.modules.home.presentation.view.presentation.thumbnailList.PresentedSlidesView;

import java.util.Collection;
import java.util.Iterator;
import java.util.List;
import java.util.Objects;

// Function reference to RunningTalkFragment.onRunningTalkResourceChanged; switches the trainer material view
// to the view matching the new resource state.
public final class RunningTalkResourceChangedHandler extends o6 implements Function2 {
    /**
     * Binds the receiver that invoke reads back through this.o and casts to RunningTalkFragment,
     * so it must be that fragment; the two strings name the referenced method and its JVM
     * descriptor, which takes a RunningTalkResourceData and returns void.
     */
    public RunningTalkResourceChangedHandler(Object receiver) {
        super(receiver, RunningTalkFragment.class, "onRunningTalkResourceChanged", "onRunningTalkResourceChanged(Lcom/zoho/showtime/viewer/modules/home/presentation/view/RunningTalkResourceData;)V");
    }

    /**
     * Applies one resource state to the fragment and its trainer material view, then returns
     * Unit.INSTANCE. The continuation is never used. A state or Screen subtype not handled
     * below throws ct5.
     */
    @Override
    public final Object invoke(Object data, Object continuation) {
        // The incoming value must be a RunningTalkResourceState; anything else fails this cast
        // with a ClassCastException before any fragment state changes.
        RunningTalkResourceState runningTalkResourceState = (RunningTalkResourceState) data;
        final RunningTalkFragment runningTalkFragment = (RunningTalkFragment) this.o;
        // Debug logging is gated on DebugFlags.enabled; an uninitialized analytics property throws
        // UninitializedPropertyAccessException, a RuntimeException, which the empty catch
        // swallows, so debug logging can never abort the handler. Every later debug block follows
        // this pattern.
        if (DebugFlags.enabled) {
            try {
                Analytics analytics = AppGlobals.analytics;
                if (analytics == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("analytics");
                    throw null;
                }
                analytics.logDebug(RunningTalkFragment.class.getSimpleName() + ":" + System.identityHashCode(runningTalkFragment), "onRunningTalkResourceChanged() called with: data = [" + runningTalkResourceState + "]");
            } catch (Exception ignored) {
            }
        }
        // Both fragment fields are written before any view work, so even if a later branch throws
        // ct5, runningTalkState already holds the rejected state and pendingResourceState is null.
        runningTalkFragment.pendingResourceState = null;
        runningTalkFragment.runningTalkState = runningTalkResourceState;
        // Every branch below works on this one TrainerMaterialView taken from the video feed
        // grid's binding.
        final TrainerMaterialView trainerMaterialView = runningTalkFragment.getBinding().videoFeedGridView.getTrainerMaterialView$viewer_base_release();
        boolean isIdle = runningTalkResourceState instanceof RunningTalkResourceState.Idle;
        // Only the Idle state writes true; every other state writes false, so the flag follows the
        // latest state.
        runningTalkFragment.getBinding().videoFeedGridView.idleState.setValue(isIdle);
        // Test states are exempt because their branches decide for themselves: TestStarted closes
        // only for a different test id, and TestStopped only when no attempt is completed. Every
        // other state closes the test screen unconditionally.
        if (!(runningTalkResourceState instanceof RunningTalkResourceState.TestStarted) && !(runningTalkResourceState instanceof RunningTalkResourceState.TestStopped)) {
            runningTalkFragment.getPresentationViewModel().closeTestScreen();
        }
        if (runningTalkResourceState instanceof RunningTalkResourceState.Screen) {
            RunningTalkResourceState.Screen screen = (RunningTalkResourceState.Screen) runningTalkResourceState;
            // A screen share that is not the viewer's own starts the remote session communicator.
            if (!screen.isOwnScreen()) {
                AppGlobals.getRemoteSessionCommunicator().start();
            }
        }
        // Every state other than Idle starts the communicator; Idle leaves it as it is.
        if (!isIdle) {
            AppGlobals.getRemoteSessionCommunicator().start();
        }
        // Idle is a singleton, so equality with INSTANCE identifies it; clearMaterial runs first,
        // then the pass below reveals only the EmptyState views.
        if (Intrinsics.areEqual(runningTalkResourceState, RunningTalkResourceState.Idle.INSTANCE)) {
            runningTalkFragment.clearMaterial();
            if (DebugFlags.enabled) {
                try {
                    Analytics analytics = AppGlobals.analytics;
                    if (analytics == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("analytics");
                        throw null;
                    }
                    analytics.logDebug(TrainerMaterialView.class.getSimpleName() + ":" + System.identityHashCode(trainerMaterialView), "onEmptyMaterial() called");
                } catch (Exception ignored) {
                }
            }
            // Visibility pass, repeated in the other view branches with a different target: each
            // non-target ScreenShareState empties screenShareZoomLayout and each non-target
            // VideoState stops then releases the video. Example: with viewStates holding Empty,
            // Presentation, ScreenShare, Video and Breakout, the Idle pass clears the screen
            // share, stops and releases the video, and shows only the Empty views.
            for (TrainerMaterialView.MaterialViewState viewState : trainerMaterialView.viewStates) {
                boolean isEmpty = viewState instanceof TrainerMaterialView.MaterialViewState.EmptyState;
                if (!isEmpty) {
                    if (viewState instanceof TrainerMaterialView.MaterialViewState.ScreenShareState) {
                        trainerMaterialView.binding.screenShareZoomLayout.removeAllViews();
                    } else if (viewState instanceof TrainerMaterialView.MaterialViewState.VideoState) {
                        trainerMaterialView.videoMaterialView.stopVideo();
                        trainerMaterialView.videoMaterialView.releaseVideo();
                    }
                }
                // This test looks at the loop element, not the target, so zoomListener(false)
                // fires once per element that is not ScreenShare, Video or Pdf; in the example
                // above that is three calls (Empty, Presentation, Breakout), and none when
                // zoomListener is null.
                if (!(viewState instanceof TrainerMaterialView.MaterialViewState.ScreenShareState) && !(viewState instanceof TrainerMaterialView.MaterialViewState.VideoState) && !(viewState instanceof TrainerMaterialView.MaterialViewState.PdfState)) {
                    Function1 function1 = trainerMaterialView.zoomListener;
                    if (function1 != null) {
                        function1.invoke(Boolean.FALSE);
                    }
                }
                // Target views are shown and every other state's views hidden; a view listed by
                // two states ends with whichever visit came last.
                if (isEmpty) {
                    for (View view : viewState.views) {
                        ViewVisibilityKt.show(view);
                    }
                } else {
                    for (View view : viewState.views) {
                        ViewVisibilityKt.hide(view);
                    }
                }
            }
        } else if (runningTalkResourceState instanceof RunningTalkResourceState.Presentation) {
            // The error callback is built from the fragment and this talk and attached to the
            // presentation view before loading starts.
            RunningTalk runningTalk = ((RunningTalkResourceState.Presentation) runningTalkResourceState).getRunningTalk();
            final PresentationErrorCallback presentationErrorCallback = new PresentationErrorCallback(runningTalkFragment, runningTalk);
            // A null talk throws here, before any view is touched, and the callback built above is
            // then discarded.
            Intrinsics.checkNotNullParameter(runningTalk, "runningTalk");
            if (DebugFlags.enabled) {
                try {
                    Analytics analytics2 = AppGlobals.analytics;
                    if (analytics2 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("analytics");
                        throw null;
                    }
                    analytics2.logDebug(TrainerMaterialView.class.getSimpleName() + ":" + System.identityHashCode(trainerMaterialView), "makePresentationViewVisible() called");
                } catch (Exception ignored) {
                }
            }
            // Same visibility pass as the Idle branch with PresentationState as the target; it
            // does not touch the presentation's own content.
            for (TrainerMaterialView.MaterialViewState materialViewState : trainerMaterialView.viewStates) {
                boolean isPresentation = materialViewState instanceof TrainerMaterialView.MaterialViewState.PresentationState;
                if (!isPresentation) {
                    if (materialViewState instanceof TrainerMaterialView.MaterialViewState.ScreenShareState) {
                        trainerMaterialView.binding.screenShareZoomLayout.removeAllViews();
                    } else if (materialViewState instanceof TrainerMaterialView.MaterialViewState.VideoState) {
                        trainerMaterialView.videoMaterialView.stopVideo();
                        trainerMaterialView.videoMaterialView.releaseVideo();
                    }
                }
                if (!(materialViewState instanceof TrainerMaterialView.MaterialViewState.ScreenShareState) && !(materialViewState instanceof TrainerMaterialView.MaterialViewState.VideoState) && !(materialViewState instanceof TrainerMaterialView.MaterialViewState.PdfState)) {
                    Function1 function1 = trainerMaterialView.zoomListener;
                    if (function1 != null) {
                        function1.invoke(Boolean.FALSE);
                    }
                }
                if (isPresentation) {
                    for (View view : materialViewState.views) {
                        ViewVisibilityKt.show(view);
                    }
                } else {
                    for (View view2 : materialViewState.views) {
                        ViewVisibilityKt.hide(view2);
                    }
                }
            }
            PresentationView presentationView = trainerMaterialView.binding.presentationView;
            Objects.requireNonNull(presentationView);
            PresentedSlidesView presentedSlidesView = presentationView.binding.presentedSlidesView;
            Intrinsics.checkNotNullExpressionValue(presentedSlidesView, "binding.presentedSlidesView");
            // Presented slides stay visible unless session settings exist and ask to hide them.
            // Example: sessionSettings null gives show, hidePresentedSlides false gives show, true
            // gives hide.
            SessionSettings sessionSettings = TalkDetails.INSTANCE.sessionSettings;
            boolean showPresentedSlides = true;
            if (sessionSettings != null && sessionSettings.getHidePresentedSlides()) {
                showPresentedSlides = false;
            }
            if (showPresentedSlides) {
                ViewVisibilityKt.show(presentedSlidesView);
            } else {
                ViewVisibilityKt.hide(presentedSlidesView);
            }
            // Assigned before the load is launched, so the callback is in place before
            // loadRunningTalk starts.
            presentationView.onErrorCallback = presentationErrorCallback;
            // Only resource type 1 is loaded; any other type leaves the presentation views visible
            // without new content, logging an error only when DebugFlags.enabled.
            if (runningTalk.getResourceType() != 1) {
                if (DebugFlags.enabled) {
                    try {
                        Analytics analytics3 = AppGlobals.analytics;
                        if (analytics3 == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("analytics");
                            throw null;
                        }
                        analytics3.logError("PresentationView:" + System.identityHashCode(presentationView), "loadRunningTalk() called with: runningTalk = [" + runningTalk + "] is of other resource type, ignoring.");
                    } catch (Exception ignored) {
                    }
                }
            } else {
                if (DebugFlags.enabled) {
                    try {
                        Analytics analytics4 = AppGlobals.analytics;
                        if (analytics4 == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("analytics");
                            throw null;
                        }
                        analytics4.logDebug("PresentationView:" + System.identityHashCode(presentationView), "loadRunningTalk() called with: runningTalk = [" + runningTalk + "]");
                    } catch (Exception ignored) {
                    }
                }
                // Loading runs in a coroutine in the presentation view's lifecycle scope, given
                // this view and the talk.
                CoroutineBuildersKt.launchWithDefaults(LifecycleScopes.getScope(presentationView), null, 0, new PresentationView$loadRunningTalk$1(presentationView, runningTalk, null), 3);
            }
        } else if (runningTalkResourceState instanceof RunningTalkResourceState.VideoLoadSuccess) {
            if (DebugFlags.enabled) {
                try {
                    Analytics analytics5 = AppGlobals.analytics;
                    if (analytics5 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("analytics");
                        throw null;
                    }
                    analytics5.logDebug(TrainerMaterialView.class.getSimpleName() + ":" + System.identityHashCode(trainerMaterialView), "makeVideoMaterialViewVisible() called");
                } catch (Exception ignored) {
                }
            }
            // Same pass with VideoState as the target; the shown video is not stopped or released
            // here, only the other states' content is torn down.
            for (TrainerMaterialView.MaterialViewState materialViewState2 : trainerMaterialView.viewStates) {
                boolean isVideo = materialViewState2 instanceof TrainerMaterialView.MaterialViewState.VideoState;
                if (!isVideo) {
                    if (materialViewState2 instanceof TrainerMaterialView.MaterialViewState.ScreenShareState) {
                        trainerMaterialView.binding.screenShareZoomLayout.removeAllViews();
                    } else if (isVideo) {
                        trainerMaterialView.videoMaterialView.stopVideo();
                        trainerMaterialView.videoMaterialView.releaseVideo();
                    }
                }
                if (!(materialViewState2 instanceof TrainerMaterialView.MaterialViewState.ScreenShareState) && !isVideo && !(materialViewState2 instanceof TrainerMaterialView.MaterialViewState.PdfState)) {
                    Function1 function12 = trainerMaterialView.zoomListener;
                    if (function12 != null) {
                        function12.invoke(Boolean.FALSE);
                    }
                }
                if (isVideo) {
                    for (View view3 : materialViewState2.views) {
                        ViewVisibilityKt.show(view3);
                    }
                } else {
                    for (View view4 : materialViewState2.views) {
                        ViewVisibilityKt.hide(view4);
                    }
                }
            }
            // The video is shown only after the video views have been made visible by the pass.
            trainerMaterialView.videoMaterialView.showVideo();
        } else if (runningTalkResourceState instanceof RunningTalkResourceState.PdfLoadSuccess) {
            if (DebugFlags.enabled) {
                try {
                    Analytics analytics6 = AppGlobals.analytics;
                    if (analytics6 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("analytics");
                        throw null;
                    }
                    analytics6.logDebug(TrainerMaterialView.class.getSimpleName() + ":" + System.identityHashCode(trainerMaterialView), "makePdfViewVisible() called");
                } catch (Exception ignored) {
                }
            }
            // Same pass with PdfState as the target; zoom reset skips Pdf, Video and ScreenShare
            // elements as in the other passes.
            for (TrainerMaterialView.MaterialViewState materialViewState3 : trainerMaterialView.viewStates) {
                boolean isPdf = materialViewState3 instanceof TrainerMaterialView.MaterialViewState.PdfState;
                if (!isPdf) {
                    if (materialViewState3 instanceof TrainerMaterialView.MaterialViewState.ScreenShareState) {
                        trainerMaterialView.binding.screenShareZoomLayout.removeAllViews();
                    } else if (materialViewState3 instanceof TrainerMaterialView.MaterialViewState.VideoState) {
                        trainerMaterialView.videoMaterialView.stopVideo();
                        trainerMaterialView.videoMaterialView.releaseVideo();
                    }
                }
                if (!(materialViewState3 instanceof TrainerMaterialView.MaterialViewState.ScreenShareState) && !(materialViewState3 instanceof TrainerMaterialView.MaterialViewState.VideoState) && !isPdf) {
                    Function1 function13 = trainerMaterialView.zoomListener;
                    if (function13 != null) {
                        function13.invoke(Boolean.FALSE);
                    }
                }
                if (isPdf) {
                    for (View view5 : materialViewState3.views) {
                        ViewVisibilityKt.show(view5);
                    }
                } else {
                    for (View view6 : materialViewState3.views) {
                        ViewVisibilityKt.hide(view6);
                    }
                }
            }
        } else if (runningTalkResourceState instanceof RunningTalkResourceState.Screen) {
            final RunningTalkResourceState.Screen screen2 = (RunningTalkResourceState.Screen) runningTalkResourceState;
            // Only three Screen subtypes are handled; any other throws ct5 after the fragment
            // fields, idle flag and communicator start above have already taken effect.
            if (screen2 instanceof RunningTalkResourceState.Screen.ChoosingScreen) {
                String name = ((RunningTalkResourceState.Screen.ChoosingScreen) runningTalkResourceState).name;
                // An own share always gets connecting_to_your_screen_share; otherwise a non-null
                // name picks the with-name resource with that name as argument, and a null name
                // the plain one. Example: someone else's share with name null gives
                // choosing_screen_share.
                String string = screen2.isOwnScreen() ? runningTalkFragment.u(R.string.connecting_to_your_screen_share) : name != null ? runningTalkFragment.v(R.string.choosing_screen_share_with_name, name) : runningTalkFragment.u(R.string.choosing_screen_share);
                Intrinsics.checkNotNullExpressionValue(string, "when {\n                 \u2026                        }");
                // Only the loading message changes; viewStates visibility is left as it was.
                trainerMaterialView.showLoadingMessage(string);
            } else if (screen2 instanceof RunningTalkResourceState.Screen.Connecting) {
                String name2 = ((RunningTalkResourceState.Screen.Connecting) runningTalkResourceState).name;
                // Same rule as while choosing, with the connecting_to_screen_share resources; an
                // own share gets the same text as in the choosing step.
                String string2 = screen2.isOwnScreen() ? runningTalkFragment.u(R.string.connecting_to_your_screen_share) : name2 != null ? runningTalkFragment.v(R.string.connecting_to_screen_share_with_name, name2) : runningTalkFragment.u(R.string.connecting_to_screen_share);
                Intrinsics.checkNotNullExpressionValue(string2, "when {\n                 \u2026                        }");
                trainerMaterialView.showLoadingMessage(string2);
            } else if (screen2 instanceof RunningTalkResourceState.Screen.Stream) {
                RunningTalkResourceState.Screen.Stream screenShare = (RunningTalkResourceState.Screen.Stream) runningTalkResourceState;
                Objects.requireNonNull(trainerMaterialView);
                Intrinsics.checkNotNullParameter(screenShare, "screenShare");
                if (DebugFlags.enabled) {
                    try {
                        Analytics analytics7 = AppGlobals.analytics;
                        if (analytics7 == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("analytics");
                            throw null;
                        }
                        analytics7.logDebug(TrainerMaterialView.class.getSimpleName() + ":" + System.identityHashCode(trainerMaterialView), "startRenderingScreenShare() called with: screenShare = [" + screenShare + "]");
                    } catch (Exception ignored) {
                    }
                }
                View videoView = screenShare.videoView;
                videoView.setId(R.id.screen_share_video_view);
                ViewGroup viewGroup = trainerMaterialView.binding.screenShareZoomLayout;
                Intrinsics.checkNotNullExpressionValue(viewGroup, "binding.screenShareZoomLayout");
                boolean isSurfaceView = videoView instanceof SurfaceView;
                if (isSurfaceView) {
                    ((SurfaceView) videoView).setZOrderMediaOverlay(false);
                }
                // Android lets a view have only one parent, and addView throws
                // IllegalStateException for a child that still has one, so the view is detached
                // from any previous container first; this lets the same stream view be attached
                // again on a later state.
                ExtensionUtilsKt.removeFromParent(videoView);
                viewGroup.addView(videoView);
                // Touch handling and surface binding need both a SurfaceView and a zoom listener;
                // this check is what makes the checkNotNull below hold.
                if (isSurfaceView && trainerMaterialView.zoomListener != null) {
                    SurfaceView surfaceView = (SurfaceView) videoView;
                    // Tap detection uses a GestureDetector built with TapGestureListener on the
                    // trainer view, installed on the surface through GestureTouchListener.
                    GestureDetector gestureDetector = new GestureDetector(surfaceView.getContext(), new TapGestureListener(trainerMaterialView));
                    videoView.setOnTouchListener(new GestureTouchListener(gestureDetector));
                    AppGlobals.RemoteSessionCommunicator remoteSessionCommunicator = AppGlobals.getRemoteSessionCommunicator();
                    Function1 function14 = trainerMaterialView.zoomListener;
                    Intrinsics.checkNotNull(function14);
                    // The surface and the zoom listener are handed to the shared remote session
                    // communicator.
                    remoteSessionCommunicator.bindSurface(surfaceView, function14);
                }
                Analytics analytics8 = AppGlobals.analytics;
                if (analytics8 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("analytics");
                    throw null;
                }
                // Unlike the debug logs this call is outside any try, so analytics must be
                // initialized before a stream arrives or the handler throws.
                analytics8.trackEvent("Viewer-ScreenShareReceived", null);
                if (DebugFlags.enabled) {
                    try {
                        Analytics analytics9 = AppGlobals.analytics;
                        if (analytics9 == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("analytics");
                            throw null;
                        }
                        analytics9.logDebug(TrainerMaterialView.class.getSimpleName() + ":" + System.identityHashCode(trainerMaterialView), "makeScreenShareViewVisible() called");
                    } catch (Exception ignored) {
                    }
                }
                // Same pass with ScreenShareState as the target, so screenShareZoomLayout keeps
                // the view just added while any playing video is stopped and released.
                for (TrainerMaterialView.MaterialViewState materialViewState4 : trainerMaterialView.viewStates) {
                    boolean isScreenShare = materialViewState4 instanceof TrainerMaterialView.MaterialViewState.ScreenShareState;
                    if (!isScreenShare) {
                        if (isScreenShare) {
                            trainerMaterialView.binding.screenShareZoomLayout.removeAllViews();
                        } else if (materialViewState4 instanceof TrainerMaterialView.MaterialViewState.VideoState) {
                            trainerMaterialView.videoMaterialView.stopVideo();
                            trainerMaterialView.videoMaterialView.releaseVideo();
                        }
                    }
                    if (!isScreenShare && !(materialViewState4 instanceof TrainerMaterialView.MaterialViewState.VideoState) && !(materialViewState4 instanceof TrainerMaterialView.MaterialViewState.PdfState)) {
                        Function1 function15 = trainerMaterialView.zoomListener;
                        if (function15 != null) {
                            function15.invoke(Boolean.FALSE);
                        }
                    }
                    if (isScreenShare) {
                        for (View view7 : materialViewState4.views) {
                            ViewVisibilityKt.show(view7);
                        }
                    } else {
                        for (View view8 : materialViewState4.views) {
                            ViewVisibilityKt.hide(view8);
                        }
                    }
                }
                // After the pass, zoom is reset once more, so a stream always starts with
                // zoomListener(false) even when no loop element triggered it.
                Function1 function16 = trainerMaterialView.zoomListener;
                if (function16 != null) {
                    function16.invoke(Boolean.FALSE);
                }
            } else {
                throw new ct5();
            }
        } else if (Intrinsics.areEqual(runningTalkResourceState, RunningTalkResourceState.Dismissed.INSTANCE)) {
            // A dismissed resource shows the generic material_loading message and changes no view
            // states.
            String string3 = runningTalkFragment.u(R.string.material_loading);
            Intrinsics.checkNotNullExpressionValue(string3, "getString(R.string.material_loading)");
            trainerMaterialView.showLoadingMessage(string3);
        } else if (runningTalkResourceState instanceof RunningTalkResourceState.TestStarted) {
            Analytics analytics10 = AppGlobals.analytics;
            if (analytics10 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("analytics");
                throw null;
            }
            // Tracked outside any try, so uninitialized analytics throws here as with the screen
            // share event.
            analytics10.trackEvent("DuringSessionTest-TestStarted", null);
            PresentationViewModel presentationViewModel = runningTalkFragment.getPresentationViewModel();
            RunningTalkResourceState.TestStarted testStarted = (RunningTalkResourceState.TestStarted) runningTalkResourceState;
            String testUniqueId = testStarted.testUniqueId;
            Objects.requireNonNull(presentationViewModel);
            Intrinsics.checkNotNullParameter(testUniqueId, "testUniqueId");
            // The old test screen is closed only when the incoming id differs from what
            // testUniqueIdState.d() gives; a repeated TestStarted for the same test keeps the
            // screen open.
            if (!Intrinsics.areEqual(testUniqueId, presentationViewModel.testUniqueIdState.d())) {
                presentationViewModel.closeTestScreen();
            }
            TestStartedSelectHandler testStartedSelectHandler = new TestStartedSelectHandler(runningTalkFragment, runningTalkResourceState);
            // The started form is shown with false for the flag that the TestStopped calls pass as
            // true, plus the fragment's uniqueId and formInfo arguments.
            trainerMaterialView.showTestForm(testStarted.testUniqueId, testStarted.testFormDetails, runningTalkFragment.getArgs().uniqueId, runningTalkFragment.getArgs().formInfo, false, testStartedSelectHandler);
        } else if (runningTalkResourceState instanceof RunningTalkResourceState.TestStopped) {
            Analytics analytics11 = AppGlobals.analytics;
            if (analytics11 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("analytics");
                throw null;
            }
            analytics11.trackEvent("DuringSessionTest-TestStopped", null);
            RunningTalkResourceState.TestStopped testStopped = (RunningTalkResourceState.TestStopped) runningTalkResourceState;
            // hasCompletedAttempt becomes true at the first completed attempt; a null or empty
            // list leaves it false, as does a list with no completed entry. Example: attempts
            // [incomplete, completed] stops the scan at the second item.
            List<Attempt> attempts = testStopped.testFormDetails.getAttempts();
            boolean hasCompletedAttempt = false;
            if (attempts != null && !attempts.isEmpty()) {
                Iterator<Attempt> it = attempts.iterator();
                while (it.hasNext()) {
                    if (it.next().isCompleted()) {
                        hasCompletedAttempt = true;
                        break;
                    }
                }
            }
            if (!hasCompletedAttempt) {
                // With no completed attempt, the test screen is closed and a FillInBlankViewModel
                // for this test is fetched.
                runningTalkFragment.getPresentationViewModel().closeTestScreen();
                final String testUniqueId2 = testStopped.testUniqueId;
                // ViewModelProvider.get with a key returns the same instance from the store for
                // the same key, so each test id maps to one FillInBlankViewModel while other tests
                // get their own; TestViewModelFactory runs only when none exists yet.
                final FillInBlankViewModel fillInBlankViewModel = new ViewModelProvider(runningTalkFragment.c0(), new TestViewModelFactory(runningTalkFragment.c0(), testUniqueId2)).get(testUniqueId2, FillInBlankViewModel.class);
                Collection<Attempt> attempts2 = testStopped.testFormDetails.getAttempts();
                // Attempts exist but none is completed yet: end the test after its grace time.
                if (!(attempts2 == null || attempts2.isEmpty())) {
                    // getTests must be non-null here or checkNotNull throws; the grace time is
                    // read from the Test that CollectionUtils.firstTest returns.
                    List<Test> tests = testStopped.testFormDetails.getTests();
                    Intrinsics.checkNotNull(tests);
                    int graceTimeForEndTest = CollectionUtils.firstTest(tests).getGraceTimeForEndTest();
                    final String testUniqueId3 = testStopped.testUniqueId;
                    LifecycleOwner viewLifecycleOwner = runningTalkFragment.w();
                    Intrinsics.checkNotNullExpressionValue(viewLifecycleOwner, "viewLifecycleOwner");
                    // The timer job receives the grace time, fragment, test id and view model and
                    // is launched for the view lifecycle owner; with null or empty attempts no job
                    // starts.
                    CoroutineBuildersKt.launchWithDefaults(al2.q(viewLifecycleOwner), null, 0, new RunningTalkFragment$onRunningTalkResourceChanged$2(graceTimeForEndTest, runningTalkFragment, testUniqueId3, fillInBlankViewModel, null), 3);
                }
                // The stopped form is shown whether or not the timer started, with true for the
                // final boolean.
                TestStoppedSelectHandler testStoppedSelectHandler = new TestStoppedSelectHandler(runningTalkFragment, runningTalkResourceState);
                trainerMaterialView.showTestForm(testStopped.testUniqueId, testStopped.testFormDetails, runningTalkFragment.getArgs().uniqueId, runningTalkFragment.getArgs().formInfo, true, testStoppedSelectHandler);
            } else {
                // With at least one completed attempt, the test screen stays open, no view model
                // is fetched and no timer starts; only the stopped form is shown.
                TestStoppedSelectHandler testStoppedSelectHandler2 = new TestStoppedSelectHandler(runningTalkFragment, runningTalkResourceState);
                trainerMaterialView.showTestForm(testStopped.testUniqueId, testStopped.testFormDetails, runningTalkFragment.getArgs().uniqueId, runningTalkFragment.getArgs().formInfo, true, testStoppedSelectHandler2);
            }
        } else if (runningTalkResourceState instanceof RunningTalkResourceState.BreakoutOpened) {
            RunningTalkResourceState.BreakoutOpened breakoutOpened = (RunningTalkResourceState.BreakoutOpened) runningTalkResourceState;
            final BreakoutResponse breakoutResponse = breakoutOpened.breakoutResponse;
            // onJoin captures this state and the fragment and is used by both the debug log and
            // the breakout compose content.
            final RunningTalkFragment$onRunningTalkResourceChanged$1 onJoin = new RunningTalkFragment$onRunningTalkResourceChanged$1(runningTalkResourceState, runningTalkFragment, null);
            Objects.requireNonNull(trainerMaterialView);
            Intrinsics.checkNotNullParameter(breakoutResponse, "breakoutResponse");
            if (DebugFlags.enabled) {
                try {
                    Analytics analytics12 = AppGlobals.analytics;
                    if (analytics12 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("analytics");
                        throw null;
                    }
                    analytics12.logDebug(TrainerMaterialView.class.getSimpleName() + ":" + System.identityHashCode(trainerMaterialView), "makeBreakoutVisible() called with: breakoutResponse = [" + breakoutResponse + "], onJoin = [" + onJoin + "]");
                } catch (Exception ignored) {
                }
            }
            // Same pass with BreakoutState as the target, run before the breakout content is
            // composed.
            for (TrainerMaterialView.MaterialViewState materialViewState5 : trainerMaterialView.viewStates) {
                boolean isBreakout = materialViewState5 instanceof TrainerMaterialView.MaterialViewState.BreakoutState;
                if (!isBreakout) {
                    if (materialViewState5 instanceof TrainerMaterialView.MaterialViewState.ScreenShareState) {
                        trainerMaterialView.binding.screenShareZoomLayout.removeAllViews();
                    } else if (materialViewState5 instanceof TrainerMaterialView.MaterialViewState.VideoState) {
                        trainerMaterialView.videoMaterialView.stopVideo();
                        trainerMaterialView.videoMaterialView.releaseVideo();
                    }
                }
                if (!(materialViewState5 instanceof TrainerMaterialView.MaterialViewState.ScreenShareState) && !(materialViewState5 instanceof TrainerMaterialView.MaterialViewState.VideoState) && !(materialViewState5 instanceof TrainerMaterialView.MaterialViewState.PdfState)) {
                    Function1 function17 = trainerMaterialView.zoomListener;
                    if (function17 != null) {
                        function17.invoke(Boolean.FALSE);
                    }
                }
                if (isBreakout) {
                    for (View view9 : materialViewState5.views) {
                        ViewVisibilityKt.show(view9);
                    }
                } else {
                    for (View view10 : materialViewState5.views) {
                        ViewVisibilityKt.hide(view10);
                    }
                }
            }
            // talkName is the name of the talk that firstTalk returns; it stays null when getTalks
            // is null or firstTalk returns null.
            List<Talk> breakoutTalks = breakoutResponse.getTalks();
            Talk breakoutTalk;
            String talkName;
            if (breakoutTalks != null && (breakoutTalk = CollectionUtils.firstTalk(breakoutTalks)) != null) {
                talkName = breakoutTalk.talkName;
            } else {
                talkName = null;
            }
            // hasTalkId is true only when that talk exists and has a non-null talkId. Example:
            // talks null gives talkName null and hasTalkId false, and the compose content receives
            // both.
            boolean hasTalkId = false;
            List<Talk> talks = breakoutResponse.getTalks();
            if (talks != null) {
                Talk firstTalk = CollectionUtils.firstTalk(talks);
                if (firstTalk != null) {
                    hasTalkId = firstTalk.talkId != null;
                }
            }
            ComposeView composeView = trainerMaterialView.binding.composeView;
            // The content receives the talk name, hasTalkId, the join callback and the trainer
            // view, and reaches the ComposeView through xk0, built with a fixed int and true.
            TrainerMaterialView$makeBreakoutVisible$1 content = new TrainerMaterialView$makeBreakoutVisible$1(talkName, hasTalkId, onJoin, trainerMaterialView);
            xk0 composableLambda = new xk0(-1680585960, true);
            composableLambda.h(content);
            composeView.setContent((Function2) composableLambda);
        } else {
            // Any other state type throws ct5, after the fragment fields, idle flag, test-screen
            // and communicator steps at the top have already run.
            throw new ct5();
        }
        // Every handled state returns Unit.INSTANCE; the result carries no data.
        return Unit.INSTANCE;
    }
}

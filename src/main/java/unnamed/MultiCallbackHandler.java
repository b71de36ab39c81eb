/*
 * One class serving several unrelated callback interfaces: each callback reinterprets first and
 * second, and only onAction reads kind. requestToken treats them as a portal id and a user id and
 * asks the account client for a token. onComplete treats them as an update manager and an activity
 * and reacts to an app-update check. onFrame treats them as a video feed controller and a renderer
 * and stores a captured frame. A mismatched pair fails with ClassCastException when the callback
 * runs.
 */
package unnamed;
import com.google.android.play.core.appupdate.AppUpdateInfo;
import kotlin.jvm.internal.Intrinsics;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;

import com.zoho.apptics.appupdates.AppticsInAppUpdates;
import com.zoho.showtime.viewer.view.custom.StarRatingView;

import org.webrtc.EglRenderer;
import org.webrtc.SurfaceViewRenderer;

public final class MultiCallbackHandler implements ListenerDispatcher.Action, CompletionListener, TokenProvider, StarRatingView.Listener, EglRenderer.FrameListener
{
    public final int kind;
    public final Object first;
    public final Object second;

    public MultiCallbackHandler(final Object first, final Object second, final int kind) {
        this.kind = kind;
        this.first = first;
        this.second = second;
    }
    
    @Override
    public final void requestToken(final TokenProvider.Callback callback) {
        final String portalId = (String)this.first;
        final String userId = (String)this.second;
        final ClientPortalAuth instance = ClientPortalAuth.INSTANCE;
        // Logging is best effort: any exception, including an unset analytics property, is
        // swallowed here.
        if (DebugFlags.loggingEnabled) {
            try {
                final Analytics analytics = AppGlobals.analytics;
                if (analytics == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("analytics");
                    // throwUninitializedPropertyAccessException always throws, so this line is
                    // never reached.
                    throw null;
                }
                analytics.logInfo(ClientPortalAuth.class.getSimpleName() + ":" + System.identityHashCode(instance), "OauthUpdateHandler :: getToken called for userId: " + userId + ", portalId: " + portalId);
            }
            catch (Exception ex) {}
        }
        // A null portal id skips the token request, and the callback is never called.
        if (portalId != null) {
            final Context appContext = AppGlobals.getAppContext();
            // The shared client is created lazily from the application context on first use.
            if (AccountsHolder.client == null) {
                AccountsHolder.client = com.zoho.accounts.clientframework.d.H0(appContext);
            }
            final com.zoho.accounts.clientframework.d accounts = AccountsHolder.client;
            Intrinsics.checkNotNullExpressionValue(accounts, "getInstance(ShowTimeViewer.appContext)");
            // The callback is passed on, wrapped with the user id, only when s0 returns true;
            // otherwise only the not-logged-in event is tracked and the callback is not invoked.
            if (accounts.s0(portalId)) {
                final Analytics analytics = AppGlobals.analytics;
                // Outside the logging block, an unset analytics property escapes as an exception
                // to the caller.
                if (analytics == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("analytics");
                    throw null;
                }
                analytics.trackEvent("ClientPortalAuth-GetTokenForPexTokenCall", null);
                final AuthTokenCallback authTokenCallback = new AuthTokenCallback(callback, userId);
                final Context appContext2 = AppGlobals.getAppContext();
                if (AccountsHolder.client == null) {
                    AccountsHolder.client = com.zoho.accounts.clientframework.d.H0(appContext2);
                }
                final com.zoho.accounts.clientframework.d accounts2 = AccountsHolder.client;
                Intrinsics.checkNotNullExpressionValue(accounts2, "getInstance(ShowTimeViewer.appContext)");
                accounts2.J0(portalId, new TokenCallbackAdapter(authTokenCallback));
            }
            else {
                final Analytics analytics = AppGlobals.analytics;
                if (analytics == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("analytics");
                    throw null;
                }
                analytics.trackEvent("ClientPortalAuth-NotLoggedInOnPexTokenCall", null);
            }
        }
    }
    
    @Override
    public final void onAction(final Object o) {
        // kind 0 begins and then applies a transition, 1 cancels it, and any other value ends it.
        switch (this.kind) {
            case 0: {
                final TransitionController transitionController = (TransitionController)o;
                transitionController.beginTransition();
                transitionController.applyTransition();
                return;
            }
            case 1: {
                ((TransitionController)o).cancelTransition();
                return;
            }
            default: {
                ((TransitionController)o).endTransition();
            }
        }
    }
    
    @Override
    public final void onComplete(final Task task) {
        try {
            final UpdateManager updateManager = (UpdateManager)this.first;
            final Activity activity = (Activity)this.second;
            final AppticsInAppUpdates updates = AppticsInAppUpdates.instance;
            Intrinsics.checkNotNullParameter(updateManager, "$updateManager");
            Intrinsics.checkNotNullParameter(activity, "$activity");
            Intrinsics.checkNotNullParameter(task, "it");
            if (task.isSuccessful()) {
                final Object result = task.getResult();
                Intrinsics.checkNotNullExpressionValue(result, "it.result");
                final AppUpdateInfo pendingActionSet = (AppUpdateInfo)result;
                final int status = pendingActionSet.updateAvailability();
                // Play Core availability 2 (update available) or 3 (developer-triggered update in
                // progress) starts an update flow only if type 1, immediate, is allowed.
                if ((status == 2 || status == 3) && pendingActionSet.isUpdateTypeAllowed(1)) {
                    updateManager.startUpdateFlow(pendingActionSet, 1, activity, 500);
                    return;
                }
            }
            // Failed tasks and every other status fall through to invokeListener().
            AppticsInAppUpdates.instance.invokeListener();
        }
        catch (Throwable thrown) {
            // sneakyThrow never returns; the throw only satisfies Java's flow rules, and the
            // original throwable propagates unchanged.
            throw sneakyThrow(thrown);
        }
    }
    
    @Override
    public final void onFrame(final Bitmap bitmap) {
        final VideoFeedController videoFeedController = (VideoFeedController)this.first;
        final SurfaceViewRenderer surfaceViewRenderer = (SurfaceViewRenderer)this.second;
        Intrinsics.checkNotNullParameter(videoFeedController, "this$0");
        Intrinsics.checkNotNullParameter(surfaceViewRenderer, "$this_saveNextFrame");
        Intrinsics.checkNotNullParameter(bitmap, "bitmap");
        if (DebugFlags.loggingEnabled) {
            try {
                final Analytics analytics = AppGlobals.analytics;
                if (analytics == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("analytics");
                    throw null;
                }
                analytics.logDebug(VideoFeedController.class.getSimpleName() + ":" + System.identityHashCode(videoFeedController), videoFeedController.confUserName + " saveNextFrame() frame saved.");
            }
            catch (Exception ex) {}
        }
        // The frame is stored only when the binding has a view model; either way the delayed task
        // is posted.
        final PublisherFeedViewModel videoFeedViewModel = videoFeedController.getVideoFeedBinding().feedViewModel;
        if (videoFeedViewModel != null) {
            videoFeedViewModel.avatarBitmap = bitmap;
        }
        // Posts a follow-up for this controller and renderer on the video container, to run after
        // 15 seconds.
        videoFeedController.getVideoFeedBinding().videoContainer.postDelayed(new DispatchRunnable(videoFeedController, surfaceViewRenderer, 13), 15000L);
    }

    // Rethrows any throwable without declaring it
    private static <T extends Throwable> RuntimeException sneakyThrow(final Throwable thrown) throws T {
        throw (T) thrown;
    }
}

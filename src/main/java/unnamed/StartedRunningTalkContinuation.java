/*
 * The coroutine body run when a talk starts while the viewer waits. It stops the foreground
 * session service and removes any waiting-room fragment. It then either adds a new presentation
 * fragment or hides the presentation tab, depending on isPresentationAllowed. Finally it vibrates,
 * clears waitingRoomFragment, checks for engagement, and shows a four-second message. All fragment
 * changes share one transaction, committed last, and its commit id is the result.
 */
package unnamed;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;

import android.view.MenuItem;
import android.view.View;

import com.zoho.showtime.viewer.modules.home.PresentationHomeActivity;
import com.zoho.showtime.viewer.modules.home.presentation.view.PresentationFragment;
import com.zoho.showtime.viewer.util.service.SessionForegroundService;

/**
 * invoke and create both build a fresh instance bound to the same activity, so each start has its
 * own state.
 */
@DebugMetadata(c = "com.zoho.showtime.viewer.modules.home.PresentationHomeActivity$onStartedRunningTalkReceived$2", f = "PresentationHomeActivity.kt", l = {}, m = "invokeSuspend")
public final class StartedRunningTalkContinuation
extends SuspendLambda implements Function2<Object, Object, Object> {
    public final PresentationHomeActivity activity;

    @Override
    public final Object invokeSuspend(Object object) {
        // If the value it is resumed with is a failure, this rethrows before any fragment work
        // begins.
        kotlin.ResultKt.throwOnFailure(object);
        androidx.fragment.app.FragmentManager fragmentManager = this.activity.getSupportFragmentManager();
        // The transaction is begun first and committed only at the end, so the removal, add and
        // hide are applied together.
        androidx.fragment.app.FragmentTransaction transaction = fragmentManager.beginTransaction();
        PresentationHomeActivity activity = this.activity;
        // The service is stopped before the fragment work and on both branches.
        SessionForegroundService.Companion.stop();
        PresentationDetailsFragment waitingRoomFragment = activity.waitingRoomFragment;
        if (waitingRoomFragment != null) {
            Intrinsics.checkNotNull(waitingRoomFragment);
            // Removal is skipped when no waiting room is shown. The field is cleared near the end,
            // so a later run finds nothing to remove.
            transaction.remove(waitingRoomFragment);
        }
        if (activity.isPresentationAllowed()) {
            if (DebugFlags.enabled) {
                try {
                    Analytics analytics = AppGlobals.analytics;
                    if (analytics == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("analytics");
                        throw null;
                    }
                    analytics.log(activity.getClass().getSimpleName() + ":" + System.identityHashCode(activity),
                            "onStartedRunningTalkReceived isPresentationEnabledAndAvailable: true");
                }
                catch (Exception e) {
                    // Debug logging must not interrupt the fragment switch.
                }
            }
            // The new fragment is stored in activity.presentationFragment within the same
            // expression that adds it. It is tagged with the navigation string, so later lookups
            // by that tag find it.
            transaction.add(com.zoho.showtime.viewer.R.id.activity_presentation_fl_fragment_container,
                    activity.presentationFragment = activity.createPresentationFragment(),
                    activity.getString(com.zoho.showtime.viewer.R.string.navigation_view_presentation_fragment));
            // The new fragment is shown only when the details screen is current. Otherwise it is
            // added and then hidden within the same transaction.
            if (activity.currentFragment instanceof PresentationDetailsFragment) {
                if (DebugFlags.enabled) {
                    try {
                        Analytics analytics = AppGlobals.analytics;
                        if (analytics == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("analytics");
                            throw null;
                        }
                        analytics.log(activity.getClass().getSimpleName() + ":" + System.identityHashCode(activity),
                                "onStartedRunningTalkReceived mCurrentFragment is PresentationDetailsFragment");
                    }
                    catch (Exception e) {
                        // Debug logging must not interrupt the fragment switch.
                    }
                }
                // The presentation becomes the current fragment, the collab session is started,
                // and a "view_presentation" event is tracked.
                activity.currentFragment = activity.presentationFragment;
                activity.onCollabSessionStarted();
                activity.getViewModel().trackEvent("view_presentation");
            } else {
                if (DebugFlags.enabled) {
                    try {
                        Analytics analytics = AppGlobals.analytics;
                        if (analytics == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("analytics");
                            throw null;
                        }
                        analytics.log(activity.getClass().getSimpleName() + ":" + System.identityHashCode(activity),
                                "onStartedRunningTalkReceived mCurrentFragment is not PresentationDetailsFragment");
                    }
                    catch (Exception e) {
                        // Debug logging must not interrupt the fragment switch.
                    }
                }
                PresentationFragment presentationFragment = activity.presentationFragment;
                // This holds because the fragment was assigned a few lines above.
                Intrinsics.checkNotNull(presentationFragment);
                // The fragment is hidden so the currently shown screen stays visible until the
                // user switches.
                transaction.hide(presentationFragment);
            }
        } else {
            if (DebugFlags.enabled) {
                try {
                    Analytics analytics = AppGlobals.analytics;
                    if (analytics == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("analytics");
                        throw null;
                    }
                    analytics.log(activity.getClass().getSimpleName() + ":" + System.identityHashCode(activity),
                            "onStartedRunningTalkReceived isPresentationEnabledAndAvailable: false");
                }
                catch (Exception e) {
                    // Debug logging must not interrupt the fragment switch.
                }
            }
            // The tab's badge and menu item are hidden before a bottom tab is selected again.
            activity.setBottomMenuItemBadgeVisibility(com.zoho.showtime.viewer.R.id.navigation_presentation_screen, View.GONE);
            // The menu item must already exist. If it is null, checkNotNull throws before the
            // default tab is chosen.
            MenuItem presentationMenuItem = activity.presentationMenuItem;
            Intrinsics.checkNotNull(presentationMenuItem);
            presentationMenuItem.setVisible(false);
            activity.selectActiveBottomTab();
            activity.setDefaultBottomTab();
        }
        // Vibrates for 500 ms, then the message is shown for 4000 ms. These steps run whether or
        // not the presentation was allowed.
        ViewerSessionManager.vibrate(AppGlobals.getAppContext(), 500L);
        activity.waitingRoomFragment = null;
        activity.checkAndFetchEngagement();
        activity.showTimedMessage(com.zoho.showtime.viewer.R.string.presentation_started_now, 4000L);
        // The int from transaction.commit() is returned boxed as the coroutine's result.
        int commitId = transaction.commit();
        return new Integer(commitId);
    }

    @Override
    public final Object invoke(Object object, Object object2) {
        kotlinx.coroutines.CoroutineScope scope = (kotlinx.coroutines.CoroutineScope)object;
        Continuation continuation = (Continuation)object2;
        // The coroutine scope is not used. The body runs at once with Unit as the resumed value.
        return new StartedRunningTalkContinuation(this.activity, continuation).invokeSuspend(Unit.INSTANCE);
    }

    public StartedRunningTalkContinuation(PresentationHomeActivity presentationHomeActivity, Continuation<? super StartedRunningTalkContinuation> continuation) {
        super(2, (Continuation) continuation);
        this.activity = presentationHomeActivity;
    }

    @Override
    public final Continuation<Unit> create(Object object, Continuation<?> continuation) {
        return (Continuation<Unit>) (Continuation) new StartedRunningTalkContinuation(this.activity, (Continuation) continuation);
    }
}

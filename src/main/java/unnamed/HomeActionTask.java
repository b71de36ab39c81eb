/*
 * Runnable that performs one of four actions on PresentationHomeActivity, chosen by actionId. 0
 * checks the connection retry state, 1 leaves the current session, 2 hides the action bar, the
 * status text and the overlay, and any other value reports the activity as resumed to analytics.
 * Each branch first rejects a null activity. Debug logging is tried only when DebugFlags.enabled
 * is set, and any exception it throws, including one for unset analytics, is caught and dropped.
 */
package unnamed;
import kotlin.jvm.internal.Intrinsics;

import android.content.Intent;
import android.view.View;

import com.zoho.showtime.viewer.R;
import com.zoho.showtime.viewer.activity.engage.FeedbackActivity;
import com.zoho.showtime.viewer.model.TalkDetails;
import com.zoho.showtime.viewer.model.broadcast.SessionSettings;
import com.zoho.showtime.viewer.modules.home.PresentationHomeActivity;
import com.zoho.showtime.viewer.room.ViewerDataBase;

import java.util.Objects;

public final class HomeActionTask implements Runnable {
   public final int actionId;
   public final PresentationHomeActivity activity;

   public HomeActionTask(PresentationHomeActivity activity, int actionId) {
      this.actionId = actionId;
      this.activity = activity;
   }

   @Override
   public final void run() {
      switch (this.actionId) {
      case 0: {
         PresentationHomeActivity activity = this.activity;
         PresentationHomeActivity.Companion companion = PresentationHomeActivity.Companion;
         Intrinsics.checkNotNullParameter(activity, "this$0");
         // Nothing happens while offline or already connected, and in those cases retryCount is
         // left unchanged.
         if (!ViewerSessionManager.INSTANCE.isNetworkAvailable()) {
            return;
         }

         PexManager controller = PexManager.Companion.getController();
         if (PexManager.getConnected()) {
            return;
         }

         // retryCount is never reset here. From the fourth counted run on, every run that gets
         // this far shows the status and posts another delayed join task. For example, starting
         // from 0, runs one to three only count, and run four triggers it.
         ++activity.retryCount;
         if (DebugFlags.enabled) {
            try {
               Analytics analytics = AppGlobals.analytics;
               if (analytics == null) {
                  Intrinsics.throwUninitializedPropertyAccessException("analytics");
                  throw null;
               }

               analytics.logVerbose(activity.getClass().getSimpleName() + ":" + System.identityHashCode(activity), "retriedConnectionCount :: " + activity.retryCount);
            } catch (Exception ignored) {
            }
         }

         if (activity.retryCount >= 4) {
            activity.showPexStatus(R.string.no_connection_proxy);
            activity.mainHandler.postDelayed(new JoinCollaborationRunnable(activity, 1), 5000L);
         }
         break;
      }
      case 1: {
         PresentationHomeActivity activity = this.activity;
         PresentationHomeActivity.Companion companion = PresentationHomeActivity.Companion;
         Intrinsics.checkNotNullParameter(activity, "this$0");
         String sessionId;
         // For a breakout session the parent session id and the breakout's talk id are used;
         // otherwise both come from the navigator.
         if (TalkDetails.INSTANCE.isBreakoutSession()) {
            sessionId = TalkDetails.INSTANCE.parentSessionId;
         } else {
            sessionId = activity.getNavigator().getSessionId();
         }

         String talkId;
         if (TalkDetails.INSTANCE.isBreakoutSession()) {
            talkId = TalkDetails.INSTANCE.audiencePresenterInfo.breakout.getTalkId();
         } else {
            talkId = activity.getNavigator().getTalkId();
         }

         SessionSettings settings = activity.sessionSettings;
         // When the settings ask for evaluation on exit, the evaluation screen opens only if
         // evaluation is available and a talk is loaded. Otherwise the feedback screen is opened
         // inline below.
         if (settings != null && settings.isShowEvaluationOnSessionExit()) {
            settings = activity.sessionSettings;
            Intrinsics.checkNotNull(settings);
            if (settings.isEvaluationAvailable() && TalkDetails.INSTANCE.talk != null) {
               SessionHelper navigator = activity.getNavigator();
               Intrinsics.checkNotNullExpressionValue(sessionId, "sessionId");
               navigator.gotoEvaluationScreen(sessionId, talkId);
            } else {
               SessionHelper navigator = activity.getNavigator();
               Intrinsics.checkNotNullExpressionValue(sessionId, "sessionId");
               Objects.requireNonNull(navigator);
               Intrinsics.checkNotNullParameter(talkId, "talkId");
               if (DebugFlags.enabled) {
                  try {
                     Analytics analytics = AppGlobals.analytics;
                     if (analytics == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("analytics");
                        throw null;
                     }

                     analytics.logError(SessionHelper.class.getSimpleName() + ":" + System.identityHashCode(navigator),
                             "gotoFeedbackScreen() called with: sessionId = [" + sessionId + "], talkId = [" + talkId + "]");
                  } catch (Exception ignored) {
                  }
               }

               DebugFlags.trace();
               // Feedback opens with session_id and talk_id extras, and the home activity is
               // finished right after starting it.
               Intent intent = new Intent(navigator.activity, FeedbackActivity.class);
               intent.putExtra("session_id", sessionId);
               intent.putExtra("talk_id", talkId);
               navigator.activity.startActivity(intent);
               navigator.activity.finish();
            }
         } else {
            Intrinsics.checkNotNullExpressionValue(sessionId, "sessionId");
            Intrinsics.checkNotNullParameter(talkId, "talkId");
            // Without evaluation on exit, a talk that has after-session resources goes to the
            // handouts screen. Otherwise the loaded registered session, the presenter id and the
            // session list entry are removed before the activity finishes.
            if (ViewerDataBase.Companion.getInstance().getTalkResourceDao().hasAfterSessionResource(talkId)) {
               activity.getNavigator().gotoAfterSessionHandoutsScreen2(sessionId, talkId);
            } else {
               activity.deleteCurrentlyLoadedRegisteredSession();
               ViewerSessionManager.INSTANCE.removePresenterId();
               TalkDetails.INSTANCE.removeSessionFromList();
               activity.finish();
            }
         }
         break;
      }
      case 2: {
         PresentationHomeActivity activity = this.activity;
         PresentationHomeActivity.Companion companion = PresentationHomeActivity.Companion;
         Intrinsics.checkNotNullParameter(activity, "this$0");
         View actionBarRoot = activity.actionBarRoot;
         // If actionBarRoot is null, checkNotNull throws a NullPointerException and none of the
         // three views is hidden.
         Intrinsics.checkNotNull(actionBarRoot);
         actionBarRoot.setVisibility(View.GONE);
         activity.getPexStatusText().setVisibility(View.GONE);
         activity.getBinding().overlayView.setVisibility(View.GONE);
         break;
      }
      default: {
         PresentationHomeActivity activity = this.activity;
         PresentationHomeActivity.Companion companion = PresentationHomeActivity.Companion;
         Intrinsics.checkNotNullParameter(activity, "this$0");
         // Unlike the debug logging, unset analytics here is not caught, so the exception
         // propagates out of run.
         Analytics analytics = AppGlobals.analytics;
         if (analytics != null) {
            analytics.onActivityResumed(activity);
         } else {
            Intrinsics.throwUninitializedPropertyAccessException("analytics");
            throw null;
         }
      }
      }

   }
}

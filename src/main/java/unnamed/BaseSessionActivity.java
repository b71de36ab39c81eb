/*
 * Finishes any session screen that starts without a loaded talk, and wires up an unpublish action
 * that ends the session. In onCreate, if TalkDetails has no talk, the activity finishes, logging
 * first in debug builds. While the activity is started, activeAction points at unpublishAction,
 * and onStop clears it. When onStart finds a non-null pendingStart, it clears it and runs the
 * unpublish action once. That action logs and tracks the event, deletes the registered session
 * from QuestionDatabase, and quits the collaboration. It then shows a completed-session error on
 * the listing screen, or finishes any other screen.
 */
package unnamed;
import kotlin.Unit;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Intrinsics;

import android.os.Bundle;

import com.zoho.showtime.viewer.model.TalkDetails;
import com.zoho.showtime.viewer.ondemand.listing.OnDemandListingActivity;

public abstract class BaseSessionActivity extends SessionBaseActivity {
  public abstract String getSessionId();

  /** Opens the session's other screens (evaluation, session details ...). */
  public final SessionHelper getNavigator() {
    return getSessionHelper();
  }

  /**
   * Built once in the constructor and never reassigned, so every start reuses the same action
   * object.
   */
  public final CompletionCallback unpublishAction;

  /**
   * Set in onStart and cleared in onStop, so it is null while the activity is stopped.
   */
  public CompletionCallback activeAction;
  public Integer pendingStart;

  public static final int DEFAULT_STATE = 0;

  public BaseSessionActivity() {
    unpublishAction = new UnpublishAction();
  }

  @Override
  public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    if (TalkDetails.INSTANCE.talk == null) {// workaround for process death
      if (DebugFlags.DEBUG) {
        // Any exception from logging is swallowed, so a logging failure cannot stop finish from
        // running.
        try {
          Analytics analytics = AppGlobals.analytics;
          if (analytics == null) {
            Intrinsics.throwUninitializedPropertyAccessException("analytics");
            throw null;
          }

          analytics.logError(this.getClass().getSimpleName() + ":" + System.identityHashCode(this), "Process death happened, finishing...");
        } catch (Exception ignored) {
        }
      }

      this.finish();
    }
  }

  @Override
  public void onStart() {
    super.onStart();
    this.activeAction = this.unpublishAction;
    if (this.pendingStart != null) {
      // Cleared before the action runs, so one pending request triggers the unpublish work once,
      // not on every later start.
      this.pendingStart = null;
      CompletionCallback action = this.activeAction;
      Intrinsics.checkNotNull(action);
      action.onComplete();
    }
  }

  @Override
  public void onStop() {
    // Cleared before super.onStop, so nothing reached from the superclass's stop work sees a live
    // action.
    this.activeAction = null;
    super.onStop();
  }

  private final class UnpublishAction extends Lambda implements CompletionCallback {

    UnpublishAction() {
      super(0);
    }

    @Override
    public final Object onComplete() {
      BaseSessionActivity activity = BaseSessionActivity.this;
      if (DebugFlags.DEBUG) {
        try {
          Analytics analytics = AppGlobals.analytics;
          if (analytics == null) {
            Intrinsics.throwUninitializedPropertyAccessException("analytics");
            throw null;
          }

          analytics.logError(activity.getClass().getSimpleName() + ":" + System.identityHashCode(activity), "Session unpublished..");
        } catch (Exception ignored) {
        }
      }

      // Unlike the debug log above, this lookup sits outside any try: if analytics is
      // uninitialized, the exception leaves onComplete before the session is deleted.
      Analytics analytics = AppGlobals.analytics;
      if (analytics == null) {
        Intrinsics.throwUninitializedPropertyAccessException("analytics");
        throw null;
      }

      analytics.trackEvent("PexMessage-OnDemandUnPubished", null);
      // Uses the outer activity's abstract getSessionId, so each subclass decides which registered
      // session is removed.
      QuestionDatabase.getInstance().deleteRegisteredSession(BaseSessionActivity.this.getSessionId());
      CollaborationManager manager = CollaborationManager.INSTANCE;
      CollaborationManager.quitPex();
      // The listing screen stays open and shows the session-completed message; every other
      // subclass is closed instead.
      if (BaseSessionActivity.this instanceof OnDemandListingActivity) {
        ((SessionBaseActivity) BaseSessionActivity.this).showErrorResource(com.zoho.showtime.viewer.R.string.session_completed, -1);
      } else {
        BaseSessionActivity.this.finish();
      }

      // Returns Unit because the class is a Kotlin Lambda of arity 0, as set by super(0).
      return Unit.INSTANCE;
    }
  }
}

/*
 * Runnable bound to a JoinScreenActivity that does one of two jobs, chosen by the action code.
 * Action 0 deletes scheduled sessions from the registered_sessions table, then reloads the
 * registered sessions as of the same timestamp. It then rebuilds the sessions list, its title and
 * the scroll behaviour. Any other code asks the activity to refresh its sessions.
 */
package unnamed;
import kotlin.jvm.internal.Intrinsics;

import android.database.SQLException;
import android.database.sqlite.SQLiteDatabase;
import android.view.View;

import com.zoho.showtime.viewer.R;
import com.zoho.showtime.viewer.application.activity.join.JoinScreenActivity;
import com.zoho.showtime.viewer.model.userinfo.SessionDetailsResponse;
import com.zoho.showtime.viewer.room.SessionCleanupManager;

import java.util.List;
import java.util.Objects;

public final class JoinScreenRunnable implements Runnable {
    /**
     * 0 selects the purge-and-rebuild path; every other value selects refreshSessions.
     */
    public final int action;
    public final JoinScreenActivity activity;

    public JoinScreenRunnable(JoinScreenActivity joinScreenActivity, int i) {
        this.action = i;
        this.activity = joinScreenActivity;
    }

    @Override // java.lang.Runnable
    public final void run() {
        switch (this.action) {
            case 0: {
                JoinScreenActivity activity = this.activity;
                JoinScreenActivity.Companion companion = JoinScreenActivity.Companion;
                Intrinsics.checkNotNullParameter(activity, "this$0");
                // Taken once, so the deletion log and the reload query use the same cutoff.
                long now = System.currentTimeMillis();
                QuestionDatabase db = QuestionDatabase.getInstance();
                Objects.requireNonNull(db);
                try {
                    SQLiteDatabase database = ViewerSessionManager.INSTANCE.getWritableDatabase();
                    List<SessionDetailsResponse> scheduledList = db.getScheduledSessions();
                    DebugFlags.log("m27", "Deleting talks before : " + now + ", count :" + scheduledList.size(), true);
                    DebugFlags.log("m27", "Deleting talks list : " + scheduledList, true);
                    // Each scheduled session's row is deleted by id. The cleanup manager is told
                    // about every non-null id, even when no row was removed.
                    for (SessionDetailsResponse talkDetailsResponse : scheduledList) {
                        if (database.delete("registered_sessions", "sessionId = ?", new String[]{talkDetailsResponse.getSession().sessionId}) > 0) {
                            DebugFlags.debug("Deleted talkDetailsResponse :" + talkDetailsResponse);
                        }
                        String str = talkDetailsResponse.getSession().sessionId;
                        if (str != null) {
                            SessionCleanupManager.onSessionDeleted(str);
                        }
                    }
                } catch (SQLException e) {
                    DebugFlags.debug("Error in deleteRegisteredSessionsBefore to db :" + e.getMessage());
                }
                List sessionDetailsResponseList = QuestionDatabase.getInstance().getRegisteredSessions(now, true);
                // Debug-only logging: an unset analytics field throws, and that exception is
                // swallowed along with any other.
                if (DebugFlags.enabled) {
                    try {
                        Analytics analytics = AppGlobals.analytics;
                        if (analytics != null) {
                            analytics.logInfo("JoinScreenActivity:" + System.identityHashCode(activity), "sessionDetailsResponseList : " + sessionDetailsResponseList.size());
                        } else {
                            Intrinsics.throwUninitializedPropertyAccessException("analytics");
                            throw null;
                        }
                    } catch (Exception ignored) {
                    }
                }
                JoinScreenBinding joinScreenBinding = activity.getBinding();
                // A non-empty result gets a fresh adapter wired to the activity's click and remove
                // callbacks. For example, three sessions give the registered_talks string followed
                // by " (3)".
                if (sessionDetailsResponseList.size() > 0) {
                    activity.sessionsAdapter = new RegisteredTalkAdapter(sessionDetailsResponseList, activity.onSessionClick, activity.onSessionRemove);
                    joinScreenBinding.sessionsList.setAdapter(activity.sessionsAdapter);
                    joinScreenBinding.sessionsContainer.setVisibility(View.VISIBLE);
                    joinScreenBinding.sessionsList.setVisibility(View.VISIBLE);
                    activity.getBinding().sessionsTitle.setText(activity.getString(R.string.registered_talks) + " (" + sessionDetailsResponseList.size() + ")");
                } else {
                    // With no sessions, both the container and the list are hidden.
                    joinScreenBinding.sessionsContainer.setVisibility(View.GONE);
                    joinScreenBinding.sessionsList.setVisibility(View.GONE);
                }
                // Scrolling follows the same emptiness test: collapsing scroll is turned off for
                // an empty list and recomputed otherwise.
                if (sessionDetailsResponseList.isEmpty()) {
                    activity.disableCollapsingScroll();
                    return;
                } else {
                    activity.updateScrollState();
                    return;
                }
            }
            default: {
                JoinScreenActivity activity = this.activity;
                Intrinsics.checkNotNullParameter(activity, "this$0");
                JoinScreenActivity.Companion companion = JoinScreenActivity.Companion;
                activity.refreshSessions();
                return;
            }
        }
    }
}

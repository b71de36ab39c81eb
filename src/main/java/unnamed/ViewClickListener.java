/*
 * One click listener shared by several screens: kind selects the action, and target holds the
 * activity it acts on, cast to the type each case expects. The actions close a screen, exit the
 * app from the privacy policy screen, open settings from the join screen, leave the handouts
 * screen, or join a session recording from session details. A kind with no case here does nothing
 * on click.
 */
package unnamed;
import kotlin.jvm.internal.Intrinsics;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import com.zoho.showtime.viewer.activity.sessionDetail.SessionDetailsActivity;
import com.zoho.showtime.viewer.application.activity.CNPrivacyPolicyActivity;
import com.zoho.showtime.viewer.application.activity.join.JoinScreenActivity;
import com.zoho.showtime.viewer.application.activity.settings.SettingsActivity;
import com.zoho.showtime.viewer.joinSession.JoinResult;
import com.zoho.showtime.viewer.model.Session;
import com.zoho.showtime.viewer.model.TalkDetails;
import com.zoho.showtime.viewer.model.userinfo.SessionDetailsResponse;
import com.zoho.showtime.viewer.util.api.ApiUrls;
import com.zoho.showtime.viewer.modules.home.handouts.AfterSessionHandoutsActivity;
import com.zoho.showtime.viewer.view.dosis.VmTextView;

public final class ViewClickListener implements View.OnClickListener {
    public final int kind;
    public final Object target;

    @Override
    public final void onClick(View view) {
        String sessionZaid = null;
        int talkIdFlag = 0;
        // Only the kinds that screens create stand here (3, 4, 6, 7 and 8); the others, with the
        // VmTextView default, are in ViewClickListenerCopies.
        switch (this.kind) {
            case 3:
                // Hides the keyboard first, then performs the back action.
                SessionBaseActivity sessionBaseActivity = (SessionBaseActivity) this.target;
                sessionBaseActivity.hideSoftInput();
                sessionBaseActivity.onBackPressed();
                return;
            case 6:
                Activity activity = (CNPrivacyPolicyActivity) this.target;
                int privacyFlag = CNPrivacyPolicyActivity.initialCode;
                Intrinsics.checkNotNullParameter(activity, "this$0");
                // Clears the CN user flag, finishes this activity and those below it with the same
                // affinity, then ends the process with System.exit. The exception after it is
                // reached only if exit returns.
                ViewerSessionManager.INSTANCE.setCnUser(false);
                activity.finishAffinity();
                System.exit(0);
                throw new RuntimeException("System.exit returned normally, while it was supposed to halt JVM.");
            case 7:
                JoinScreenActivity joinScreenActivity = (JoinScreenActivity) this.target;
                JoinScreenActivity.UrlValidator joinCompanion = JoinScreenActivity.Companion;
                Intrinsics.checkNotNullParameter(joinScreenActivity, "this$0");
                Analytics joinAnalytics = AppGlobals.analytics;
                // An unset analytics global throws here, before any of the click's effects run.
                if (joinAnalytics == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("analytics");
                    throw null;
                }
                joinAnalytics.trackEvent("VJoinScreen-SettingsIconClicked", null);
                joinScreenActivity.getBinding().joinCodeInput.setCursorVisible(true);
                // The settings screen is started from this activity, using the application context
                // for the Intent.
                joinScreenActivity.startActivity(new Intent(joinScreenActivity.getApplicationContext(), SettingsActivity.class));
                return;
            case 8:
                SessionBaseActivity sessionBaseActivity2 = (AfterSessionHandoutsActivity) this.target;
                Intrinsics.checkNotNullParameter(sessionBaseActivity2, "this$0");
                // Clears the presenter id and removes the session from the list before the screen
                // finishes.
                ViewerSessionManager.INSTANCE.removePresenterId();
                TalkDetails.INSTANCE.removeSessionFromList();
                sessionBaseActivity2.finish();
                return;
            case 4:
                SessionDetailsActivity sessionDetailsActivity = (SessionDetailsActivity) this.target;
                int detailsFlag = SessionDetailsActivity.STABLE;
                Intrinsics.checkNotNullParameter(sessionDetailsActivity, "this$0");
                SessionDetailsResponse sessionDetailsResponse = sessionDetailsActivity.sessionDetailsResponse;
                // The response must already be loaded; a null response throws here.
                Intrinsics.checkNotNull(sessionDetailsResponse);
                String zaid = sessionDetailsResponse.getZaid();
                // The response's own zaid wins. Otherwise the session's zaid is used, and
                // checkNotNull throws if neither exists.
                if (zaid == null) {
                    Session session = sessionDetailsResponse.getSession();
                    if (session != null) {
                        sessionZaid = session.zaid;
                    }
                    Intrinsics.checkNotNull(sessionZaid);
                } else {
                    sessionZaid = zaid;
                }
                // A talk_id extra in the launching intent means the view model's talk id is used;
                // otherwise the talk in the response supplies it.
                if (sessionDetailsActivity.getViewModel().activity.getIntent().getStringExtra("talk_id") != null) {
                    talkIdFlag = 1;
                }
                String talkId = talkIdFlag != 0 ? sessionDetailsActivity.getViewModel().getTalkId() : sessionDetailsResponse.getTalk().talkId;
                ViewerSessionManager viewerSessionManager = ViewerSessionManager.INSTANCE;
                ApiUrls.DataCenter domainSelected = viewerSessionManager.getDomainSelected();
                // The base URL is the response's base domain behind the https scheme.
                StringBuilder baseUrl = StringBuilderFactory.create("https://");
                baseUrl.append(sessionDetailsResponse.getBaseDomain());
                // Bundles the zaid, talk id, audience id, selected data center and base URL for
                // the view model's joinSession.
                JoinResult.Recording recording2 = new JoinResult.Recording(sessionZaid, talkId, viewerSessionManager.getAudienceId(), domainSelected, baseUrl.toString());
                sessionDetailsActivity.getViewModel().joinSession(recording2);
                return;
        }
    }

    public ViewClickListener(Object obj, int i) {
        this.kind = i;
        this.target = obj;
    }
}

package unnamed;

import kotlin.collections.CollectionsKt;

import androidx.appcompat.app.AppCompatActivity;
import kotlin.jvm.internal.Intrinsics;

import android.app.Activity;
import android.content.Intent;

import com.zoho.showtime.viewer.activity.VideoPlayerActivity;
import com.zoho.showtime.viewer.activity.engage.SessionEvaluationActivity;
import com.zoho.showtime.viewer.activity.guestRegister.GuestRegistrationActivity;
import com.zoho.showtime.viewer.activity.poll.PollDialogActivity;
import com.zoho.showtime.viewer.activity.sessionDetail.SessionDetailsActivity;
import com.zoho.showtime.viewer.joinSession.JoinResult;
import com.zoho.showtime.viewer.model.AudiencePresenterInfo;
import com.zoho.showtime.viewer.model.RunningTalk;
import com.zoho.showtime.viewer.model.Talk;
import com.zoho.showtime.viewer.model.userinfo.SessionDetailsResponse;
import com.zoho.showtime.viewer.modules.home.handouts.AfterSessionHandoutsActivity;
import com.zoho.showtime.viewer.ondemand.listing.OnDemandListingActivity;
import com.zoho.showtime.viewer.util.api.ApiUrls;

/**
 * Builds the intents that navigate from the host activity to the session
 * screens. The host activity is captured once at construction time.
 */
public final class SessionHelper {

    /**
     * Every intent below uses this activity as its context. Where a method finishes an activity,
     * it is this one.
     */
    public final AppCompatActivity activity;

    public SessionHelper(AppCompatActivity activity) {
        this.activity = activity;
    }

    /**
     * Whether the host activity was launched with a {@code session_id}
     * extra.
     */
    public final boolean hasSessionId() {
        // Check this before getSessionId or gotoPollDialogScreen. Both pass the same extra through
        // Intrinsics.c.
        return activity.getIntent().getStringExtra("session_id") != null;
    }

    /**
     * Returns the session id supplied as an intent extra. The hosting
     * activity is expected to have set {@code session_id} on its launching
     * intent. Throws if missing.
     */
    public final String getSessionId() {
        String sessionId = activity.getIntent().getStringExtra("session_id");
        Intrinsics.checkNotNull(sessionId);
        return sessionId;
    }

    /**
     * Returns the talk id supplied as an intent extra. The hosting activity
     * is expected to have set {@code talk_id} on its launching intent.
     * Throws if missing.
     */
    public final String getTalkId() {
        String talkId = activity.getIntent().getStringExtra("talk_id");
        Intrinsics.checkNotNull(talkId);
        return talkId;
    }

    /**
     * Navigates to {@link SessionDetailsActivity} with the session metadata
     * serialized as {@code talk_details_intent}. Outside an on-demand session
     * the screen is opened with {@code CLEAR_TOP} and for a result.
     * The bits of {@code mask} select defaults: 4 zaid from the response,
     * 8 session id from the host intent, 0x10 no embed source, 0x20 no
     * ticket id, 0x40 not from an on-demand session.
     */
    public static void gotoSessionDetailsActivity$default(SessionHelper sessionHelper, SessionDetailsResponse sessionDetailsResponse, String talkId, String zaid, String sessionId, String embedSource, String ticketId, boolean isFromOnDemandSession, int mask) {
        // Bits 1 and 2 are never tested, so the response and talkId are always used as passed. For
        // example, mask 0x7C (4|8|0x10|0x20|0x40) replaces all five optional arguments, while mask
        // 0x0C replaces only zaid and sessionId.
        if ((mask & 4) != 0) {
            zaid = sessionDetailsResponse.getZaid();
        }
        if ((mask & 8) != 0) {
            // With bit 8 set, the host intent must carry session_id, because getSessionId goes
            // through Intrinsics.c.
            sessionId = sessionHelper.getSessionId();
        }
        if ((mask & 0x10) != 0) {
            embedSource = null;
        }
        if ((mask & 0x20) != 0) {
            ticketId = null;
        }
        if ((mask & 0x40) != 0) {
            isFromOnDemandSession = false;
        }
        // A null AppGlobals.analytics ends in throw null, which is a NullPointerException. The
        // empty catch absorbs it along with any other logging failure, so navigation always
        // continues. The same pattern repeats in every method below.
        if (DebugFlags.enabled) {
            try {
                Analytics analytics = AppGlobals.analytics;
                if (analytics == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("analytics");
                    throw null;
                }
                analytics.log(SessionHelper.class.getSimpleName() + ":" + System.identityHashCode(sessionHelper),
                        "gotoSessionDetailsActivity() called with: sessionDetailsResponse = [" + sessionDetailsResponse
                        + "], talkId = [" + talkId + "], zaid = [" + zaid + "], sessionId = [" + sessionId
                        + "], embedSource = [" + embedSource + "], ticketId = [" + ticketId
                        + "], isFromOnDemandSession = [" + isFromOnDemandSession + "]");
            } catch (Exception e) {
            }
        }
        DebugFlags.logCall();
        // The target screen gets the response only as this JSON string under talk_details_intent,
        // not as an object.
        String talkDetails = ApiUrls.toJson(sessionDetailsResponse);
        Intent intent = new Intent(sessionHelper.activity, SessionDetailsActivity.class);
        intent.putExtra("session_id", sessionId);
        intent.putExtra("talk_id", talkId);
        intent.putExtra("zaid_intent", zaid);
        intent.putExtra("talk_details_intent", talkDetails);
        intent.putExtra("embed_source_intent", embedSource);
        intent.putExtra("ticket_id_intent", ticketId);
        // This key contains spaces, and the reader must use exactly the same string.
        intent.putExtra("from inside on demand session", isFromOnDemandSession);
        // CLEAR_TOP reuses an existing SessionDetailsActivity in the task and removes the
        // activities above it. On-demand launches keep the stack as it is.
        if (!isFromOnDemandSession) {
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        }
        if (isFromOnDemandSession) {
            sessionHelper.activity.startActivity(intent);
        } else {
            // The outcome comes back to the host's onActivityResult with request code 101.
            // On-demand launches return no result.
            sessionHelper.activity.startActivityForResult(intent, 101);
        }
    }

    /**
     * Navigates to {@link GuestRegistrationActivity} for users who need to fill the
     * guest-details form before joining the talk.
     *
     * @param sessionDetailsResponse talk metadata.
     * @param audiencePresenterInfo  presenter info describing audiences and talks.
     */
    public final void gotoGuestRegistrationScreen(SessionDetailsResponse sessionDetailsResponse, AudiencePresenterInfo audiencePresenterInfo) {
        Talk talk = CollectionsKt.first(audiencePresenterInfo.talk);
        RunningTalk runningTalk = audiencePresenterInfo.runningTalk;
        if (DebugFlags.enabled) {
            try {
                Analytics analytics = AppGlobals.analytics;
                if (analytics == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("analytics");
                    throw null;
                }
                analytics.log(SessionHelper.class.getSimpleName() + ":" + System.identityHashCode(this),
                        "gotoGuestRegistrationScreen() called with: sessionDetailsResponse = [" + sessionDetailsResponse
                        + "], talk = [" + talk + "], runningTalk = [" + runningTalk + "]");
            } catch (Exception e) {
            }
        }
        DebugFlags.logCall();
        Intent intent = new Intent(this.activity, GuestRegistrationActivity.class);
        // The session extras are written first and the serialized response second.
        // GuestRegistrationActivity's intent is later copied whole by
        // gotoPresentationScreenAfterGuestRegistration2.
        putSessionExtras(intent, audiencePresenterInfo);
        intent.putExtra("talk_details_intent", ApiUrls.toJson(sessionDetailsResponse));
        this.activity.startActivity(intent);
    }

    /**
     * Navigates to the presentation Activity resolved through
     * {@link AppGlobals#getRemoteSessionCommunicator()}.
     *
     * @param audiencePresenterInfo  presenter info driving session data.
     * @param remoteSessionData      optional extra passed as {@code remote_session_data}.
     */
    public final void gotoPresentationScreen(AudiencePresenterInfo audiencePresenterInfo, RemoteSessionData remoteSessionData) {
        Talk talk = CollectionsKt.first(audiencePresenterInfo.talk);
        RunningTalk runningTalk = audiencePresenterInfo.runningTalk;
        if (DebugFlags.enabled) {
            try {
                Analytics analytics = AppGlobals.analytics;
                if (analytics == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("analytics");
                    throw null;
                }
                analytics.log(SessionHelper.class.getSimpleName() + ":" + System.identityHashCode(this),
                        "gotoPresentationScreen() called with: talk = [" + talk + "], runningTalk = [" + runningTalk
                        + "], remoteSessionData = [" + remoteSessionData + "]");
            } catch (Exception e) {
            }
        }
        DebugFlags.logCall();
        // The target class is resolved at call time, so it depends on what the communicator
        // returns at that moment.
        Intent intent = new Intent(this.activity, AppGlobals.getRemoteSessionCommunicator().getViewClass());
        putSessionExtras(intent, audiencePresenterInfo);
        // A null value leaves remote_session_data absent instead of storing a null extra.
        if (remoteSessionData != null) {
            intent.putExtra("remote_session_data", remoteSessionData);
        }
        this.activity.startActivity(intent);
    }

    /**
     * Forwards from {@link GuestRegistrationActivity} to the presentation Activity once
     * the guest form has been submitted, copying every extra off the
     * registration intent and finishing the registration screen.
     *
     * @param isYetToStart passed on as the {@code is_session_yet_to_start} extra.
     */
    public final void gotoPresentationScreenAfterGuestRegistration2(boolean isYetToStart) {
        if (DebugFlags.enabled) {
            try {
                Analytics analytics = AppGlobals.analytics;
                if (analytics == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("analytics");
                    throw null;
                }
                analytics.log(
                        SessionHelper.class.getSimpleName() + ":" + System.identityHashCode(SessionHelper.this),
                        "gotoPresentationScreenAfterGuestRegistration() called with: isYetToStart = [" + isYetToStart + "]");
            } catch (Exception e) {
            }
        }
        // From any other host this throws IllegalStateException before any activity is started or
        // finished.
        if (SessionHelper.this.activity instanceof GuestRegistrationActivity) {
            Intent intent = new Intent(SessionHelper.this.activity, AppGlobals.getRemoteSessionCommunicator().getViewClass());
            // This copies every extra of the registration intent, including the
            // is_session_yet_to_start that putSessionExtras stored there.
            intent.putExtras(((GuestRegistrationActivity) SessionHelper.this.activity).getIntent());
            // This line must follow putExtras. Otherwise the copied value would overwrite the
            // argument.
            intent.putExtra("is_session_yet_to_start", isYetToStart);
            SessionHelper.this.activity.startActivity(intent);
            // Finishing after the launch removes the registration screen from the back stack.
            SessionHelper.this.activity.finish();
            return;
        }
        throw new IllegalStateException("This method is to be called only from GuestRegistrationActivity".toString());
    }

    /**
     * Opens {@link AfterSessionHandoutsActivity} and finishes the host activity.
     *
     * @param sessionId session id used by the handout listing.
     * @param talkId    talk id of the handouts.
     */
    public final void gotoAfterSessionHandoutsScreen2(String sessionId, String talkId) {
        Intrinsics.checkNotNullParameter(sessionId, "sessionId");
        Intrinsics.checkNotNullParameter(talkId, "talkId");
        if (DebugFlags.enabled) {
            try {
                Analytics analytics = AppGlobals.analytics;
                if (analytics == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("analytics");
                    throw null;
                }
                analytics.log(SessionHelper.class.getSimpleName() + ":" + System.identityHashCode(this), "gotoAfterSessionHandoutsScreen() called with: sessionId = [" + sessionId + "], talkId = [" + talkId + "]");
            } catch (Exception e) {
            }
        }
        DebugFlags.logCall();
        Intent intent = new Intent(this.activity, AfterSessionHandoutsActivity.class);
        intent.putExtra("session_id", sessionId);
        intent.putExtra("talk_id", talkId);
        this.activity.startActivity(intent);
        // The host is finished, so Back from the handouts screen does not return to it.
        this.activity.finish();
    }

    /**
     * Plays a recording in {@link VideoPlayerActivity}. The host activity sets
     * {@code RESULT_OK} and is finished after launching the player.
     *
     * @param recording source descriptor (zaid, talk id, audience id, domain).
     */
    public final void playRecordedVideo(JoinResult.Recording recording) {
        Intrinsics.checkNotNullParameter(recording, "recording");
        if (DebugFlags.enabled) {
            try {
                Analytics analytics = AppGlobals.analytics;
                if (analytics == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("analytics");
                    throw null;
                }
                analytics.log(SessionHelper.class.getSimpleName() + ":" + System.identityHashCode(this),
                        "playRecordedVideo() called with: recording = [" + recording + "]");
            } catch (Exception e) {
            }
        }
        DebugFlags.logCall();
        Intent intent = new Intent(this.activity, VideoPlayerActivity.class);
        intent.putExtra("zaid_intent", recording.zaid);
        intent.putExtra("talk_id", recording.talkId);
        intent.putExtra("audienceId", recording.audienceId);
        // The domain's value is what gets sent, not the domain object, so recording.domain must be
        // non-null here.
        intent.putExtra("domain_str", recording.domain.domainDclBd);
        intent.putExtra("custom_domain_url", recording.customDomainUrl);
        // It is set before finish() so that it reaches whoever started the host for a result.
        this.activity.setResult(Activity.RESULT_OK);
        this.activity.startActivity(intent);
        this.activity.finish();
    }

    /**
     * Copies the standard set of session extras from an
     * {@link AudiencePresenterInfo} into the outgoing intent.
     */
    public final void putSessionExtras(Intent intent, AudiencePresenterInfo info) {
        Talk firstTalk = CollectionsKt.first(info.talk);
        RunningTalk runningTalk = info.runningTalk;

        // The talk counts as yet to start when there is no running talk or its status is 1 or 2.
        // For example, status 3 gives false.
        intent.putExtra("is_session_yet_to_start",
                runningTalk == null
                        || runningTalk.getStatus() == 1
                        || runningTalk.getStatus() == 2);

        intent.putExtra("talk_id", firstTalk.talkId);
        intent.putExtra("session_id", firstTalk.sessionId);

        // All of these extras, including topic and scheduled time taken from the talk, are present
        // only when a running talk exists. Readers must handle their absence.
        if (runningTalk != null) {
            intent.putExtra("talk_topic", firstTalk.topic);
            intent.putExtra("current_slide_id", runningTalk.getSlideId());
            intent.putExtra("recent_time_current_slide_id", runningTalk.getTime());
            intent.putExtra("current_slide_anim_state", runningTalk.getAnimationState());
            intent.putExtra("talk_res_id", runningTalk.getTalkResourceId());
            intent.putExtra("talk_scheduled_time", firstTalk.getTimerTime());
            intent.putExtra("talk_current_time", runningTalk.getCurrentSystemTime());
        }

        // The member id comes from info.audiences, not from the talk.
        intent.putExtra("session_member_id_intent", CollectionsKt.first(info.audiences).sessionMemberId);
    }

    /**
     * Opens {@link OnDemandListingActivity} for the given session and talk.
     *
     * @param sessionId session id of the talk.
     * @param talkId    talk id.
     */
    public final void gotoOnDemandSession(String sessionId, String talkId) {
        if (DebugFlags.enabled) {
            try {
                Analytics analytics = AppGlobals.analytics;
                if (analytics == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("analytics");
                    throw null;
                }
                analytics.log(SessionHelper.class.getSimpleName() + ":" + System.identityHashCode(this),
                        "gotoOnDemandSession() called with: sessionId = [" + sessionId + "], talkId = [" + talkId + "]");
            } catch (Exception e) {
            }
        }
        DebugFlags.logCall();
        Intent intent = new Intent(this.activity, OnDemandListingActivity.class);
        intent.putExtra("session_id", sessionId);
        intent.putExtra("talk_id", talkId);
        this.activity.startActivity(intent);
    }

    /**
     * Opens {@link SessionEvaluationActivity} and finishes the host activity.
     *
     * @param sessionId session whose feedback is collected.
     * @param talkId    talk the survey covers.
     */
    public final void gotoEvaluationScreen(String sessionId, String talkId) {
        if (DebugFlags.enabled) {
            try {
                Analytics analytics = AppGlobals.analytics;
                if (analytics == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("analytics");
                    throw null;
                }
                analytics.log(SessionHelper.class.getSimpleName() + ":" + System.identityHashCode(this),
                        "gotoEvaluationScreen() called with: sessionId = [" + sessionId + "], talkId = [" + talkId + "]");
            } catch (Exception e) {
            }
        }
        DebugFlags.logCall();
        Intent intent = new Intent(this.activity, SessionEvaluationActivity.class);
        intent.putExtra("session_id", sessionId);
        intent.putExtra("talk_id", talkId);
        // zaid is read from ViewerSessionManager at call time, not from the host intent.
        intent.putExtra("zaid_intent", ViewerSessionManager.INSTANCE.getZaid());
        intent.putExtra("navigate_post_feedback_intent", false);
        this.activity.startActivity(intent);
        this.activity.finish();
    }

    /**
     * Launches {@link PollDialogActivity} for the given poll, using the
     * session and talk ids of the host intent.
     *
     * @param pollId id of the poll to render.
     */
    public final void gotoPollDialogScreen(String pollId) {
        if (DebugFlags.enabled) {
            try {
                Analytics analytics = AppGlobals.analytics;
                if (analytics == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("analytics");
                    throw null;
                }
                analytics.log(
                        SessionHelper.class.getSimpleName() + ":" + System.identityHashCode(SessionHelper.this),
                        "gotoPollDialogScreen() called with: pollId = [" + pollId + "]");
            } catch (Exception e) {
            }
        }
        DebugFlags.logCall();
        // Both ids are read from the host intent before anything is built, so the host must carry
        // session_id and talk_id.
        String sessionId = SessionHelper.this.getSessionId();
        String talkId = SessionHelper.this.getTalkId();
        Intent intent = new Intent(SessionHelper.this.activity, PollDialogActivity.class);
        intent.putExtra("session_id", sessionId);
        intent.putExtra("talk_id", talkId);
        intent.putExtra("poll_id_intent", pollId);
        // The result comes back with request code 983.
        SessionHelper.this.activity.startActivityForResult(intent, 983);
    }
}

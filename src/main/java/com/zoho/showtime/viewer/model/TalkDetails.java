/*
 * Keeps the viewer's current talk state in a single process-wide enum instance: portal, session,
 * talk, running talk, materials, resources, settings and data about a parent session.
 * saveAudiencePresenterInfo takes a server response, spreads it over these fields and passes parts
 * of it on to ViewerSessionManager and TalkState. clearData resets the whole state. setRunningTalk
 * also pushes each value into a MutableStateFlow that getRunningTalkFlow exposes, so collectors
 * see running-talk changes.
 */
package com.zoho.showtime.viewer.model;
import kotlinx.coroutines.flow.StateFlowKt;

import com.zoho.showtime.viewer.model.broadcast.BroadcastSettings;
import com.zoho.showtime.viewer.model.broadcast.SessionSettings;
import com.zoho.showtime.viewer.model.registration.Portal;
import com.zoho.showtime.viewer.model.userinfo.SessionDetailsResponse;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

import unnamed.DebugFlags;
import kotlinx.coroutines.flow.MutableStateFlow;
import unnamed.SessionRemover;
import unnamed.TalkState;
import unnamed.ViewerSessionManager;
import kotlinx.coroutines.flow.Flow;

public enum TalkDetails {

    INSTANCE;
    private static final String TAG = TalkDetails.class.getSimpleName();

    public Portal portal;
    public List<Material> materials;
    public List<TalkResource> talkResources;
    public RunningTalk runningTalk;
    public Talk talk;
    public Session session;
    public SessionDetailsResponse talkDetailsResponse;
    public SessionSettings sessionSettings;
    public List<String> broadcastSeenMessageIds = new ArrayList<>();
    public AudiencePresenterInfo audiencePresenterInfo;
    public boolean sessionInProgress;
    public String parentSessionId;
    public String parentTalkPassword;
    public String parentAudienceEncryptedSessionMemberId;
    /**
     * Starts as null. Being a StateFlow, it emits nothing new when the value set is equal to the
     * current one.
     */
    private final MutableStateFlow<RunningTalk> runningTalkChangeFlow = StateFlowKt.MutableStateFlow(null);

    /**
     * Creates the BroadcastSettings on ViewerSessionManager when it is absent, then copies the
     * talk settings list and the plugins only when they are non-null, so a response that lacks
     * them keeps the earlier values. The first settings entry also becomes this holder's
     * sessionSettings and goes to TalkState. An empty list replaces the stored list but leaves
     * sessionSettings unchanged.
     */
    private static void initBroadcastSettings(AudiencePresenterInfo data) {
        if (ViewerSessionManager.INSTANCE.broadcastSettings == null)
            ViewerSessionManager.INSTANCE.broadcastSettings = new BroadcastSettings();
        if (data.broadcastTalkSettings != null) {
            ViewerSessionManager.INSTANCE.broadcastSettings.sessionSettings = data.broadcastTalkSettings;
            if (data.broadcastTalkSettings.size() >= 1) {
                INSTANCE.sessionSettings = data.broadcastTalkSettings.get(0);
                TalkState.updateTalkSettings(data.broadcastTalkSettings.get(0));
            }
            DebugFlags.log(TAG, "ViewMoteUtil.INSTANCE.broadcastSettingsData.broadcastTalkSettings assigned");
        }
        if (data.broadcastPlugins != null) {
            ViewerSessionManager.INSTANCE.broadcastSettings.broadcastPlugins = data.broadcastPlugins;
            DebugFlags.log(TAG, "ViewMoteUtil.INSTANCE.broadcastSettingsData.broadcastPlugins assigned");
        }
    }

    /**
     * Returns false in only two cases: the talk list is present but empty, or the talk list and
     * the session are both null. A null argument returns true and changes nothing. Session,
     * running talk, resources, materials and the anonymous user id are stored before these checks,
     * so they are updated even when false is returned.
     */
    public static boolean saveAudiencePresenterInfo(AudiencePresenterInfo audiencePresenterInfo) {
        DebugFlags.log(TAG, "saveAudiencePresenterInfo() called with: audiencePresenterInfo = [" + audiencePresenterInfo + "]");
        if (audiencePresenterInfo != null) {
            // For sessionType "5", the member id is read from the info stored by an earlier call,
            // before the assignment below replaces it. This needs that earlier info to exist with
            // a non-empty audiences list.
            if (audiencePresenterInfo.session != null && "5".equals(audiencePresenterInfo.session.sessionType)) {
                INSTANCE.parentAudienceEncryptedSessionMemberId = INSTANCE.audiencePresenterInfo.getAudiences().get(0).getEncryptedSessionMemberId();
            }
            INSTANCE.audiencePresenterInfo = audiencePresenterInfo;
            TalkDetails.INSTANCE.setSession(audiencePresenterInfo.session);
            TalkDetails.INSTANCE.setRunningTalk(audiencePresenterInfo.runningTalk);
            TalkDetails.INSTANCE.setTalkResources(audiencePresenterInfo.talkResources);
            TalkDetails.INSTANCE.setMaterials(audiencePresenterInfo.materials);
            ViewerSessionManager.INSTANCE.saveAnonymousUserId(audiencePresenterInfo.getAnonymousUserId());
            if (audiencePresenterInfo.getTalk() != null) {

                // Only the first talk is used. An empty list gives null and returns false before
                // the broadcast settings are set up.
                Talk talk = audiencePresenterInfo.getTalk().isEmpty() ? null : audiencePresenterInfo.getTalk().get(0);
                if (talk == null)
                    return false;
                TalkDetails.INSTANCE.setTalk(talk);
                initBroadcastSettings(audiencePresenterInfo);
                // The running talk was already set above; the timer is reset only when the
                // server's system time is positive.
                if (audiencePresenterInfo.getRunningTalk() != null) {
                    RunningTalk runningTalk = audiencePresenterInfo.getRunningTalk();
                    TalkDetails.INSTANCE.setRunningTalk(runningTalk);
                    if (runningTalk.getCurrentSystemTime() > 0)
                        ViewerSessionManager.INSTANCE.resetTimer(runningTalk.getCurrentSystemTime());
                }
                // Overwrites the topic from JSON with the session name. The Talk object is the one
                // just stored by setTalk, so the stored talk shows the change.
                if (audiencePresenterInfo.session != null)
                    talk.setTopic(audiencePresenterInfo.session.sessionName);
                if (audiencePresenterInfo.getAudiences() != null && audiencePresenterInfo.getAudiences().size() > 0)
                    ViewerSessionManager.INSTANCE.saveAudience(audiencePresenterInfo.getAudiences().get(0));
            } else if (audiencePresenterInfo.session == null) {
                return false;
            }
            return true;
        }
        return true;
    }

    /**
     * Ignores null and creates the list on first use.
     */
    public void addMaterial(Material material) {
        if (material == null)
            return;
        if (materials == null) {
            materials = new ArrayList<>();
        }
        materials.add(material);
    }

    /**
     * Unlike addMaterial, this does not check for null and adds the argument as given.
     */
    public void addTalkResource(TalkResource talkResource) {
        if (talkResources == null) {
            talkResources = new ArrayList<>();
        }
        talkResources.add(talkResource);
    }

    public void clearData() {
        DebugFlags.logError(TAG, "clearData() called");
        audiencePresenterInfo = null;
        talk = null;
        runningTalk = null;
        session = null;
        portal = null;
        talkDetailsResponse = null;
        sessionSettings = null;
        materials = null;
        talkResources = null;
        // Publishes null to the running-talk flow so collectors see the reset; it also sets
        // sessionInProgress to true.
        setRunningTalk(null);
        // Assigns a new list instead of clearing the old one, so anyone holding the old list keeps
        // its contents.
        broadcastSeenMessageIds = new ArrayList<>();
        parentTalkPassword = null;
        parentSessionId = null;
        parentAudienceEncryptedSessionMemberId = null;
    }

    /**
     * Prefers the session's id, falls back to the talk's id, and returns null when neither object
     * is set.
     */
    public String getSessionId() {
        if (session != null)
            return session.sessionId;
        else if (talk != null)
            return talk.sessionId;
        return null;
    }

    /**
     * talkId must be non-null when breakout info is present, since equals is called on it.
     */
    public boolean isBreakoutParentTalk(String talkId) {
        if (audiencePresenterInfo != null && audiencePresenterInfo.breakout != null)
            return talkId.equals(audiencePresenterInfo.breakout.getTalkId());
        return false;
    }

    public boolean isBreakoutSession() {
        // Uses the same sessionType "5" test as saveAudiencePresenterInfo.
        return (INSTANCE.session != null) && Objects.equals(INSTANCE.session.sessionType, "5");
    }

    /**
     * Returns true only when a talk is stored, both ids are non-null and they are equal; each
     * other case logs a message and returns false.
     */
    public boolean isCurrentTalk(String talkId) {
        if (INSTANCE.talk != null) {
            String currentTalkId = INSTANCE.talk.talkId;
            if (currentTalkId != null && talkId != null) {
                boolean isCurrentTalk = talkId.equals(currentTalkId);
                if (!isCurrentTalk) {
                    String log = "This is from a different talk. " + talkId;
                    DebugFlags.logError(TAG, log);
                    DebugFlags.logWarning(TAG, log);
                }
                return isCurrentTalk;
            } else {
                DebugFlags.logWarning(TAG, "currentTalkId = " + currentTalkId + ", talkId = " + talkId + " \nDifferent talk!");
            }
        } else {
            DebugFlags.logWarning(TAG, "talkId = " + talkId + " \nNo talk is running currently!");
        }
        return false;
    }

    /**
     * Removes the stored session when the talk's status is at least 5, or when it is below 5 while
     * the running talk's status is at least 5. For example, talk 3 with running talk 5 is removed,
     * but talk 3 with no running talk is not. ViewerSessionManager's session state is cleared in
     * every case, even when no talk is stored.
     */
    public void removeSessionFromList() {
        if (INSTANCE.talk != null) {
            if (INSTANCE.talk.getStatus() < 5 && INSTANCE.runningTalk != null && INSTANCE.runningTalk.getStatus() >= 5) {
                SessionRemover.remove(INSTANCE.talk.sessionId, INSTANCE.talk.talkId, false);
            } else if (INSTANCE.talk.getStatus() >= 5) {
                SessionRemover.remove(INSTANCE.talk.sessionId, INSTANCE.talk.talkId, false);
            }
        }
        ViewerSessionManager.INSTANCE.clearSessionState();
    }

    /**
     * Sets sessionInProgress to true even for a null argument, and setSession does the same.
     */
    public void setRunningTalk(RunningTalk runningTalk) {
        this.runningTalk = runningTalk;
        runningTalkChangeFlow.setValue(runningTalk);
        sessionInProgress = true;
    }

    public void setSession(Session session) {
        this.session = session;
        sessionInProgress = true;
    }

    /**
     * Exposes the state flow as a read-only Flow, so only this class can change the value.
     */
    public Flow<RunningTalk> getRunningTalkFlow() {
        return runningTalkChangeFlow;
    }

    public void setMaterials(List<Material> materials) {
        this.materials = materials;
    }

    public void setTalk(Talk talk) {
        this.talk = talk;
    }

    public void setTalkResources(List<TalkResource> talkResources) {
        this.talkResources = talkResources;
    }


}

/*
 * Receives collaboration push messages through the ChatEventListener callbacks and turns each
 * onMessage payload into updates of the current talk's shared state plus listener notifications;
 * the other callbacks only write debug logs. onMessage serializes the raw message with Gson,
 * parses it into a PEXMessageChangeResponse, then dispatches on the action string when the payload
 * has no data model, or on the model string otherwise. Most branches first drop payloads whose
 * talk id is not the current talk per TalkDetails, then write to shared singletons such as
 * TalkState, QuestionDatabase, ViewerSessionManager and PexManager.controller. Listeners are
 * reached through notifyListeners or notifyAudienceQuestion, which also store the response on the
 * MessageType value. Poll branches call pauseForTraffic after notifying, which sleeps the calling
 * thread.
 */
package unnamed;
import com.google.gson.JsonSerializer;

import com.zoho.showtime.viewer.model.Audience;
import com.zoho.showtime.viewer.model.Presenter;
import com.zoho.showtime.viewer.model.RunningTalk;
import com.zoho.showtime.viewer.model.Talk;
import com.zoho.showtime.viewer.model.TalkDetails;
import com.zoho.showtime.viewer.model.TalkPresenterDetail;
import com.zoho.showtime.viewer.model.answer.PresenterAnswer;
import com.zoho.showtime.viewer.model.breakout.Breakout;
import com.zoho.showtime.viewer.model.breakout.BroadcastMessage;
import com.zoho.showtime.viewer.model.broadcast.SessionSettings;
import com.zoho.showtime.viewer.model.broadcast.access.AccessRequestData;
import com.zoho.showtime.viewer.model.chat.Chat;
import com.zoho.showtime.viewer.model.likeinfo.Like;
import com.zoho.showtime.viewer.model.pex.PEXMessageChangeResponse;
import com.zoho.showtime.viewer.model.poll.Poll;
import com.zoho.showtime.viewer.model.poll.PollResult;
import com.zoho.showtime.viewer.model.poll.PollRuntimeDetail;
import com.zoho.showtime.viewer.model.question.AudienceQuestion;
import com.zoho.showtime.viewer.model.question.Vote;
import com.zoho.showtime.viewer.model.spotlight.MediaLayout;
import com.zoho.showtime.viewer.model.test.Test;
import com.zoho.showtime.viewer.model.userinfo.SessionDetailsResponse;

import java.util.ArrayList;
import java.util.Hashtable;
import java.util.List;
import java.util.Objects;
import java.util.stream.Collectors;

/**
 * Holds no fields of its own; everything it reads or writes lives in the singletons it calls, so
 * separate instances behave the same apart from the identity hash shown in their log tags.
 */
public final class PieCollaborationHandler implements ChatEventListener {

    /**
     * Entry point for every push payload. Control leaves early when parsing fails, when the
     * payload carries nothing usable, or when a branch returns; otherwise it reaches the one
     * trailing notifyListeners call on its side of the dispatch.
     */
    @Override
    public final void onMessage(String chid, String sender, String dname, Object msg, String time) {
        PEXMessageChangeResponse pexChangeResponse;
        // Stays null unless a branch picks a message type. notifyListeners ignores a null type, so
        // branches that never set one, such as action audience or model runningTalk, send nothing
        // through the trailing notify.
        MessageType messageToLookFor = null;

        // Each debug log is gated by DebugFlags.enabled and wrapped in its own try/catch, so a
        // failing logger cannot abort message handling. The tag joins the simple class name and
        // the identity hash to tell instances apart.
        if (DebugFlags.enabled) {
            try {
                AppGlobals.analytics.logDebug(getClass().getSimpleName() + ':' + System.identityHashCode(this), "PieCollaborationHandler :: onMessage");
            } catch (Exception e) {
            }
        }

        if (DebugFlags.enabled) {
            try {
                AppGlobals.analytics.logDebug(getClass().getSimpleName() + ':' + System.identityHashCode(this), "chid:" + chid + " sender:" + sender + " dname:" + dname + " msg:" + msg + " time:" + time);
            } catch (Exception e) {
            }
        }

        // msg arrives as a plain Object; turning it back into JSON text with Gson lets parseJson
        // read it as a string whatever its runtime type.
        String messageToBeProcessed = new com.google.gson.Gson().toJson(msg);

        if (DebugFlags.enabled) {
            try {
                AppGlobals.analytics.logDebug(getClass().getSimpleName() + ':' + System.identityHashCode(this), "message json :: " + messageToBeProcessed);
            } catch (Exception e) {
            }
        }

        // When parseJson yields null, handling stops at once with no further logging and no
        // notification.
        pexChangeResponse = PEXMessageChangeResponse.parseJson(messageToBeProcessed);

        if (pexChangeResponse == null) {
            return;
        }

        String action = pexChangeResponse.action;

        // The model name sits inside data and is copied onto the top-level field, so whoever later
        // receives this response can read it there. With data null the model is null as well.
        String model = pexChangeResponse.data != null ? pexChangeResponse.data.model : null;
        pexChangeResponse.model = model;

        if (DebugFlags.enabled) {
            try {
                AppGlobals.analytics.logDebug(getClass().getSimpleName() + ':' + System.identityHashCode(this), "model :: " + model + ", action :: " + action);
            } catch (Exception e) {
            }
        }

        // Three routes: a payload with no model, no action and no data stops here; an action
        // without a model goes to the action switch; everything else, including null model and
        // null action with data present, reaches the final else, whose model switch is skipped
        // when model is null so only the no-op notify remains.
        if (model == null && action == null && pexChangeResponse.data == null) {
            // Unexpected response received
            return;
        } else if (model == null && action != null) {

            // Action names match exactly and case-sensitively; an unlisted action falls through to
            // the trailing notify with a null type, which sends nothing.
            switch (action) {
                // The joining audience is read from data; no type is set, so
                // handleAudienceAddition is the only effect.
                case "audience":
                    handleAudienceAddition(pexChangeResponse.data.audience);
                    break;

                case "quitUser":
                    messageToLookFor = MessageType.AUDIENCE_QUIT;
                    // The quitting audience is read from the top-level field, not from data. It
                    // goes to the same addAudience call used for joins, and AUDIENCE_QUIT then
                    // reaches listeners through the trailing notify.
                    Audience quitAudience = pexChangeResponse.audience;
                    if (DebugFlags.enabled) {
                        try {
                            AppGlobals.analytics.logError(getClass().getSimpleName() + ':' + System.identityHashCode(this), "quitAudience :: " + quitAudience);
                        } catch (Exception e) {
                        }
                    }

                    if (!TalkDetails.INSTANCE.isCurrentTalk(quitAudience.getTalkId())) {
                        return;
                    }
                    PexManager.controller.addAudience(quitAudience);
                    break;

                case "talkSettingsUpdate":
                    // A missing talkSettings is skipped and handling continues to the trailing
                    // notify, which does nothing here because no type is set.
                    SessionSettings sessionSettings = pexChangeResponse.data.talkSettings;
                    if (sessionSettings != null) {
                        if (!TalkDetails.INSTANCE.isCurrentTalk(sessionSettings.getTalkId())) {
                            return;
                        }
                        TalkState.updateTalkSettings(sessionSettings);
                    }
                    break;

                case "answer_deleted":
                    messageToLookFor = MessageType.PRESENTER_ANSWER_DELETED;
                    // The type is set before this check, so PRESENTER_ANSWER_DELETED is sent by
                    // the trailing notify even when data is null or the talk differs and nothing
                    // is deleted.
                    if (pexChangeResponse.data != null && TalkDetails.INSTANCE.isCurrentTalk(pexChangeResponse.data.talkId)) {
                        QuestionDatabase.getInstance().deletePresenterAnswer(pexChangeResponse.data.qaSessionAnswerId);
                    }
                    break;

                case "breakoutSessionUpdate":
                    Breakout breakout = pexChangeResponse.breakout;

                    if (breakout == null) {
                        return;
                    }

                    // Status is compared as a number: status 4 or more emits the audio signal;
                    // status 3 or less pushes false on audioSignal and emits the screen signal
                    // instead. A null breakout returns before any notify.
                    if (breakout.getStatus() > 3) {
                        TalkState.INSTANCE.emitAudioSignal();
                    } else {
                        TalkState.audioSignal.tryEmit(false);
                        TalkState.INSTANCE.emitScreenSignal();
                    }
                    break;

                case "mediaLayoutUpdate":
                    // For another talk this breaks rather than returns, with the same result,
                    // since no type is set and the trailing notify does nothing.
                    if (!TalkDetails.INSTANCE.isCurrentTalk(pexChangeResponse.talkId)) {
                        break;
                    }

                    MediaLayout mediaLayout = pexChangeResponse.mediaLayout;

                    if (mediaLayout == null) {
                        return;
                    }

                    TalkState.INSTANCE.updateMediaLayout(mediaLayout);

                    break;

                case "talkPresenterDetails":

                    // Presenters are pushed to TalkState first; the steps after rebuild the
                    // presenter list held on the session details response so it matches the
                    // incoming ids.
                    if (!TalkDetails.INSTANCE.isCurrentTalk(pexChangeResponse.data.talkId)) {
                        return;
                    }

                    List<TalkPresenterDetail> talkPresenterDetails = pexChangeResponse.data.talkPresenterDetails;

                    if (talkPresenterDetails == null) {
                        return;
                    }

                    TalkState.INSTANCE.updatePresenters(talkPresenterDetails);

                    // Incoming ids collected so the retain step below can test membership by id.
                    List<String> talkPresenterDetailId = new ArrayList<>();

                    for (TalkPresenterDetail talkPresenterDetail : talkPresenterDetails) {
                        talkPresenterDetailId.add(talkPresenterDetail.getId());
                    }

                    if (DebugFlags.enabled) {
                        try {
                            AppGlobals.analytics.logDebug(getClass().getSimpleName() + ':' + System.identityHashCode(this), "talkPresenterDetail got from pex: " + talkPresenterDetails);
                        } catch (Exception e) {
                        }
                    }

                    SessionDetailsResponse sessionDetailsResponse = TalkDetails.INSTANCE.talkDetailsResponse;

                    // The null-safe read gives an empty starting list when no session details are
                    // loaded yet.
                    List<Presenter> presenters = sessionDetailsResponse != null ?  sessionDetailsResponse.getPresenterInfoList() : null;

                    // Copying into a fresh ArrayList lets retainAll and addAll work on a private
                    // list; the stored list changes only through setPresenterInfoList below.
                    presenters = new ArrayList<>(presenters != null ? presenters : new ArrayList<Presenter>());

                    // Keeps only existing presenters whose id appears in the incoming details. The
                    // lines after then append each incoming detail whose id is not already kept,
                    // converted to a Presenter. For existing ids [a, b] and incoming [b, c], a is
                    // dropped, the existing b stays, and converted c is added.
                    presenters.retainAll(presenters.stream().filter(presenter -> talkPresenterDetailId.contains(presenter.id)).collect(Collectors.toList()));

                    // presenters is reassigned above, so it is not effectively final and cannot be
                    // captured by the lambda on the next line; this copy serves the duplicate
                    // check instead.
                    List<Presenter> retainedPresenters = new ArrayList<>(presenters);
                    // Each incoming detail is checked only against the retained presenters, so two
                    // incoming details carrying the same new id would both be converted and added.
                    presenters.addAll(talkPresenterDetails.stream().filter(detail -> retainedPresenters.stream().noneMatch(presenter -> Objects.equals(presenter.id, detail.getId()))).map(TalkPresenterDetail::toPresenter).collect(Collectors.toList()));

                    // Read again before writing; when no details response exists the merged list
                    // is dropped.
                    sessionDetailsResponse = TalkDetails.INSTANCE.talkDetailsResponse;

                    if (sessionDetailsResponse == null) {
                        break;
                    }

                    sessionDetailsResponse.setPresenterInfoList(presenters);

                    break;

                case "broadcastMessage":
                    // Broadcast messages go out on handRaiseSignal without any talk-id check; a
                    // null one returns early.
                    BroadcastMessage broadcastMessage = pexChangeResponse.broadcastMessage;

                    if (broadcastMessage == null) {
                        return;
                    }

                    TalkState.handRaiseSignal.tryEmit(broadcastMessage);
                    break;

                case "talkInfoUpdate":
                    // Null data or a null talk ends handling; a talk with another id is ignored
                    // but still reaches the no-op trailing notify.
                    Talk updatedTalkInfo = pexChangeResponse.data != null ? pexChangeResponse.data.talk : null;
                    if (updatedTalkInfo == null) {
                        return;
                    }

                    if (TalkDetails.INSTANCE.isCurrentTalk(updatedTalkInfo.talkId)) {
                        TalkState.presentersState.setValue(updatedTalkInfo);
                    }
                    break;

                case "newchatcreated":
                    Chat chat = pexChangeResponse.data.chat;
                    // Chats from another talk are dropped, and chats whose participant is this
                    // viewer's preferred user id are skipped, so only other people's messages are
                    // published.
                    if (!TalkDetails.INSTANCE.isCurrentTalk(chat.talkId)) {
                        return;
                    }
                    if (Objects.equals(chat.participantId, ViewerSessionManager.INSTANCE.getPreferredUserId())) {
                        return;
                    }

                    messageToLookFor = MessageType.AUDIENCE_CHAT_MSG;
                    // viewerSeen is cleared before publishing to sharedState, so the new chat
                    // counts as not yet seen.
                    chat.viewerSeen = false;
                    TalkState.sharedState.setValue(pexChangeResponse.data.chat);
                    break;

                case "testSettingsUpdate":
                    Test test = pexChangeResponse.test;
                    if (test != null && TalkDetails.INSTANCE.isCurrentTalk(test.getTalkId())) {
                        TalkState.secondaryState.setValue(test);
                    }
                    // Returns instead of breaking, so this action never reaches the trailing
                    // notify.
                    return;
            }
            if (DebugFlags.enabled) {
                try {
                    AppGlobals.analytics.logDebug(getClass().getSimpleName() + ':' + System.identityHashCode(this), "messageToLookFor : " + messageToLookFor + " action : " + action);
                } catch (Exception e) {
                }
            }

            // Sends the type chosen above, if any, to both listener lists.
            notifyListeners(pexChangeResponse, messageToLookFor);

        } else {

            // Most cases in this switch end with return; cases that break fall to the notify at
            // the end with whatever type they set.
            if (model != null) { // case when the pex change response has a model attribute

                switch (model) {
                    case "question":
                        // Questions for another talk are dropped. For action slideShow the
                        // question's time is copied into pexTime first; any other action calls
                        // notifyAudienceQuestion unchanged. The return skips the generic notify,
                        // since notifyAudienceQuestion does its own.
                        if (!TalkDetails.INSTANCE.isCurrentTalk(pexChangeResponse.data.audienceQuestion.talkId)) {
                            return;
                        }
                        if ("slideShow".equals(pexChangeResponse.action)) {
                            AudienceQuestion audienceQuestion = pexChangeResponse.data.audienceQuestion;
                            audienceQuestion.pexTime = audienceQuestion.time;
                            notifyAudienceQuestion(pexChangeResponse);
                        } else {
                            notifyAudienceQuestion(pexChangeResponse);
                        }
                        return;

                    case "answer":
                        messageToLookFor = MessageType.PRESENTER_ANSWER;
                        // Starts as an edit and becomes PRESENTER_ANSWER only when no stored
                        // answer has the incoming answerId. Example: answer 7 already stored gives
                        // PRESENTER_ANSWER_EDITED; answer 8 not stored gives PRESENTER_ANSWER.
                        MessageType answerMessageType = MessageType.PRESENTER_ANSWER_EDITED;
                        AudienceQuestion audienceQuestion = pexChangeResponse.data.audienceQuestion;
                        PresenterAnswer presenterAnswer = pexChangeResponse.data.presenterAnswer;

                        if (!TalkDetails.INSTANCE.isCurrentTalk(presenterAnswer.talkId)) {
                            return;
                        }

                        // pexTime takes the answer's createdTime before the answer is stored.
                        presenterAnswer.pexTime = presenterAnswer.createdTime;
                        // With the question attached, the question is stored as well, and an
                        // edited answer is marked unseen and new before being stored again.
                        if (audienceQuestion != null) {
                            QuestionDatabase.getInstance().postAskedQuestion(pexChangeResponse.data.audienceQuestion);
                            PresenterAnswer existingAnswer = QuestionDatabase.getInstance().getPresenterAnswer(pexChangeResponse.data.presenterAnswer.answerId);
                            if (existingAnswer != null) {
                                pexChangeResponse.data.presenterAnswer.viewerSeen = false;
                                pexChangeResponse.data.presenterAnswer.isNew = true;
                            } else {
                                answerMessageType = MessageType.PRESENTER_ANSWER;
                            }
                            QuestionDatabase.getInstance().postPresenterAnswer(pexChangeResponse.data.presenterAnswer);
                            notifyListeners(pexChangeResponse, answerMessageType);
                        } else {
                            // Without the question, an edit keeps the stored viewerSeen and isNew,
                            // so editing does not change whether the viewer has seen it; a first
                            // answer is marked unseen and its question is marked unseen through
                            // updateQuestionViewerSeen.
                            PresenterAnswer existingAnswer = QuestionDatabase.getInstance().getPresenterAnswer(pexChangeResponse.data.presenterAnswer.answerId);
                            if (existingAnswer != null) {
                                pexChangeResponse.data.presenterAnswer.viewerSeen = existingAnswer.viewerSeen;
                                pexChangeResponse.data.presenterAnswer.isNew = existingAnswer.isNew;
                            } else {
                                pexChangeResponse.data.presenterAnswer.viewerSeen = false;
                                QuestionDatabase.getInstance().updateQuestionViewerSeen(pexChangeResponse.data.presenterAnswer.questionId, false);
                                answerMessageType = MessageType.PRESENTER_ANSWER;
                            }
                            QuestionDatabase.getInstance().postPresenterAnswer(pexChangeResponse.data.presenterAnswer);
                            notifyListeners(pexChangeResponse, answerMessageType);
                        }
                        // Returns, so the generic notifyListeners at the end of onMessage is
                        // skipped and listeners hear about the answer only once.
                        return;

                    case "runningTalk":
                        RunningTalk runningTalk = pexChangeResponse.data.runningTalk;

                        if (runningTalk != null) {
                            // Talk listeners hear every running-talk change before any talk-id
                            // check, so they also see changes for other talks, breakout parents
                            // included.
                            ArrayList<PexManager.PexTalkListener> listeners = PexManager.controller.getTalkListeners();
                            for (PexManager.PexTalkListener listener : listeners) {
                                listener.onTalkChanged(pexChangeResponse.data != null ? pexChangeResponse.data.runningTalk : null);
                            }

                            // For a breakout parent talk whose resource type is anything other
                            // than 21, only the audio signal is emitted and the running talk is
                            // not stored.
                            if (TalkDetails.INSTANCE.isBreakoutParentTalk(runningTalk.getTalkId()) && runningTalk.getResourceType() != 21) {
                                TalkState.INSTANCE.emitAudioSignal();
                                return;
                            }

                            if (!TalkDetails.INSTANCE.isCurrentTalk(runningTalk.getTalkId())) {
                                return;
                            }

                            TalkDetails.INSTANCE.setRunningTalk(runningTalk);

                            // Timer source: currentSystemTime when positive, else latestTime when
                            // positive, else the timer is left alone. Example: currentSystemTime 0
                            // and latestTime 5000 resets the timer with 5000.
                            if (runningTalk.getCurrentSystemTime() > 0) {
                                ViewerSessionManager.INSTANCE.resetTimer(runningTalk.getCurrentSystemTime());
                            } else if (runningTalk.getLatestTime() > 0) {
                                ViewerSessionManager.INSTANCE.resetTimer(runningTalk.getLatestTime());
                            }
                        }

                        // break leads to the final notify with no type, so running-talk changes
                        // produce no MessageType notification.
                        break;

                    case "like":
                        messageToLookFor = MessageType.LIKE_CHANGED;
                        // Likes are not stored here; LIKE_CHANGED reaches listeners through the
                        // final notify once the talk matches.
                        Like like = pexChangeResponse.data.like;
                        if (!TalkDetails.INSTANCE.isCurrentTalk(like.getTalkId())) {
                            return;
                        }
                        break;

                    case "pollResult":
                        messageToLookFor = MessageType.POLL_RESULT;

                        if (DebugFlags.enabled) {
                            try {
                                AppGlobals.analytics.logDebug(getClass().getSimpleName() + ':' + System.identityHashCode(this), "messageToLookFor : " + messageToLookFor + " model : " + model);
                            } catch (Exception e) {
                            }
                        }

                        PollResult pollResult = pexChangeResponse.data.pollResult;

                        if (!TalkDetails.INSTANCE.isCurrentTalk(pollResult.talkId)) {
                            return;
                        }

                        notifyListeners(pexChangeResponse, messageToLookFor);
                        // Listeners are notified before the pause, and the pause runs only when
                        // the result's audienceInfoId differs from this viewer's audience-talk
                        // mapping id; a result with this viewer's own id returns without sleeping.
                        if (!Objects.equals(pollResult.audienceInfoId, ViewerSessionManager.INSTANCE.getAudienceTalkMappingId())) {
                            pauseForTraffic();
                        }
                        return;

                    case "poll":
                        messageToLookFor = MessageType.POLL;

                        if (DebugFlags.enabled) {
                            try {
                                AppGlobals.analytics.logDebug(getClass().getSimpleName() + ':' + System.identityHashCode(this), "messageToLookFor : " + messageToLookFor + " model : " + model);
                            } catch (Exception e) {
                            }
                        }

                        Poll poll = pexChangeResponse.data.poll;

                        if (!TalkDetails.INSTANCE.isCurrentTalk(poll.talkId)) {
                            return;
                        }

                        // The poll and its options go into allPolls and the runtime detail is
                        // upserted before POLL is sent, so listeners can read the new state from
                        // ViewerSessionManager.
                        ViewerSessionManager.INSTANCE.allPolls.addPollData(pexChangeResponse.data.poll, pexChangeResponse.data.pollOptions);
                        ViewerSessionManager.INSTANCE.upsertPollDetail(pexChangeResponse.data.pollRuntimeDetail);
                        notifyListeners(pexChangeResponse, messageToLookFor);
                        pauseForTraffic();
                        return;

                    case "vote":
                        messageToLookFor = MessageType.VOTE_CHANGED;
                        Vote vote = pexChangeResponse.data.vote;
                        if (!TalkDetails.INSTANCE.isCurrentTalk(vote.talkId)) {
                            return;
                        }
                        // The vote is saved before the final notify sends VOTE_CHANGED.
                        QuestionDatabase.getInstance().saveAudienceVote(vote);
                        break;

                    case "audience":
                        // Only audienceJoin and audienceParticipated set a type; any other action
                        // under this model sets none. A null audience is ignored by
                        // handleAudienceAddition, yet the type is still sent by the final notify.
                        if (Objects.equals(action, "audienceJoin")) {
                            messageToLookFor = MessageType.AUDIENCE_JOINED;
                            handleAudienceAddition(pexChangeResponse.data.audience);
                            break;
                        }
                        if (Objects.equals(action, "audienceParticipated")) {
                            messageToLookFor = MessageType.AUDIENCE_PARTICIPATED;
                            handleAudienceAddition(pexChangeResponse.data.audience);
                            break;
                        }
                        break;

                    case "pollRuntimeDetail":
                        messageToLookFor = MessageType.POLL_RUNTIME_DETAIL;

                        if (DebugFlags.enabled) {
                            try {
                                AppGlobals.analytics.logDebug(getClass().getSimpleName() + ':' + System.identityHashCode(this), "messageToLookFor : " + messageToLookFor + " model : " + model);
                            } catch (Exception e) {
                            }
                        }

                        PollRuntimeDetail pollRuntimeDetail = pexChangeResponse.data.pollRuntimeDetail;

                        if (!TalkDetails.INSTANCE.isCurrentTalk(pollRuntimeDetail.talkId)) {
                            return;
                        }

                        // Same order as the poll case: store the detail, notify, then pause
                        // unconditionally.
                        ViewerSessionManager.INSTANCE.upsertPollDetail(pollRuntimeDetail);
                        notifyListeners(pexChangeResponse, messageToLookFor);
                        pauseForTraffic();

                        return;

                    case "accessRequestNew":
                        messageToLookFor = MessageType.ACCESS_REQUEST;

                        if (DebugFlags.enabled) {
                            try {
                                AppGlobals.analytics.logDebug(getClass().getSimpleName() + ':' + System.identityHashCode(this), "messageToLookFor : " + messageToLookFor + " model : " + model);
                            } catch (Exception e) {
                            }
                        }

                        AccessRequestData accessRequestData = pexChangeResponse.data.accessRequestData;

                        // The talk id is read from the top-level field here, not from the access
                        // request data.
                        if (accessRequestData == null || !TalkDetails.INSTANCE.isCurrentTalk(pexChangeResponse.talkId)) {
                            return;
                        }

                        // Talk-wide only when reason equals micToAllToggle; Objects.equals makes a
                        // null reason give false.
                        boolean isTalkWideSpeakAccess = Objects.equals(pexChangeResponse.data.reason, "micToAllToggle") ? true : false;
                        TalkState.INSTANCE.updateAccessRequestData(accessRequestData, isTalkWideSpeakAccess);
                        return;
                }
            }

            if (DebugFlags.enabled) {
                try {
                    AppGlobals.analytics.logDebug(getClass().getSimpleName() + ':' + System.identityHashCode(this), "messageToLookFor : " + messageToLookFor + " model : " + model);
                } catch (Exception e) {
                }
            }

            // Reached by model cases that break and by unknown or null models; with a null type
            // notifyListeners sends nothing.
            notifyListeners(pexChangeResponse, messageToLookFor);
        }
    }

    /**
     * This callback and the membership, typing, idle, attachment, title, invite, join and info
     * callbacks below do no handling; each only logs its arguments when debug logging is on.
     */
    @Override
    public final void onTextEntered(String chid, String wmsid) {
        if (DebugFlags.enabled) {
            try {
                AppGlobals.analytics.logDebug(getClass().getSimpleName() + ':' + System.identityHashCode(this), "onTextEntered() called with: chid = [" + chid + "], wmsid = [" + wmsid + "]");
            } catch (Exception e) {
            }
        }
    }

    @Override
    public final void onRemove(String chid, String deletedby, String deletedby_dname) {
        if (DebugFlags.enabled) {
            try {
                AppGlobals.analytics.logDebug(getClass().getSimpleName() + ':' + System.identityHashCode(this), "onRemove() called with: chid = [" + chid + "], deletedby = [" + deletedby + "], deletedby_dname = [" + deletedby_dname + "]");
            } catch (Exception e) {
            }
        }
    }

    @Override
    public final void onTyping(String chid, String wmsid) {
        if (DebugFlags.enabled) {
            try {
                AppGlobals.analytics.logDebug(getClass().getSimpleName() + ':' + System.identityHashCode(this), "onTyping() called with: chid = [" + chid + "], wmsid = [" + wmsid + "]");
            } catch (Exception e) {
            }
        }
    }

    @Override
    public final void onMembersAdded(String chid, String addedby, String addedby_dname, ArrayList users, String pcount, String time) {
        if (DebugFlags.enabled) {
            try {
                AppGlobals.analytics.logDebug(getClass().getSimpleName() + ':' + System.identityHashCode(this), "onMembersAdded() called with: chid = [" + chid + "], addedby = [" + addedby + "], addedby_dname = [" + addedby_dname + "], users = [" + users + "], pcount = [" + pcount + "], time = [" + time + "]");
            } catch (Exception e) {
            }
        }
    }

    /**
     * The cast of status.value to String, and any null status, are evaluated inside the try, so a
     * failure there is swallowed along with the log line.
     */
    @Override
    public final void onMemberOut(String chid, String wmsid, String dname, final MemberStatusEvent status) {
        if (DebugFlags.enabled) {
            try {
                AppGlobals.analytics.logDebug(getClass().getSimpleName() + ':' + System.identityHashCode(this), "PieCollaborationHandler :: onMemberOut");
            } catch (Exception e) {
            }
        }

        if (DebugFlags.enabled) {
            try {
                AppGlobals.analytics.logDebug(getClass().getSimpleName() + ':' + System.identityHashCode(this), "chid:" + chid + " wmsid:" + wmsid + " dname:" + dname + " status:" + (String) status.value);
            } catch (Exception e) {
            }
        }
    }

    @Override
    public final void onMemberIn(String wmsid) {
        if (DebugFlags.enabled) {
            try {
                AppGlobals.analytics.logDebug(getClass().getSimpleName() + ':' + System.identityHashCode(this), "PieCollaborationHandler :: onMemberIn wmsid:" + wmsid);
            } catch (Exception e) {
            }
        }
    }

    @Override
    public final void onMembersDeleted(String chid, String deletedby, String deletedby_dname, ArrayList users, String pcount, String time) {
        if (DebugFlags.enabled) {
            try {
                AppGlobals.analytics.logDebug(getClass().getSimpleName() + ':' + System.identityHashCode(this), "onMembersDeleted() called with: chid = [" + chid + "], deletedby = [" + deletedby + "], deletedby_dname = [" + deletedby_dname + "], users = [" + users + "], pcount = [" + pcount + "], time = [" + time + "]");
            } catch (Exception e) {
            }
        }
    }

    @Override
    public final void onIdle(String chid, String wmsid) {
        if (DebugFlags.enabled) {
            try {
                AppGlobals.analytics.logDebug(getClass().getSimpleName() + ':' + System.identityHashCode(this), "onIdle() called with: chid = [" + chid + "], wmsid = [" + wmsid + "]");
            } catch (Exception e) {
            }
        }
    }

    /**
     * The attachment payload is only logged; unlike onMessage it is never parsed or dispatched.
     */
    @Override
    public final void onAttachment(String chid, String wmsid, String dname, Object msg, String msgid, String msguid, String history, String mode, boolean isnew, String time, String addinfo, Object meta, String m, Hashtable extras) {
        if (DebugFlags.enabled) {
            try {
                AppGlobals.analytics.logDebug(getClass().getSimpleName() + ':' + System.identityHashCode(this), "onAttachment() called with: chid = [" + chid + "], wmsid = [" + wmsid + "], dname = [" + dname + "], msg = [" + msg + "], msgid = [" + msgid + "], msguid = [" + msguid + "], history = [" + history + "], mode = [" + mode + "], isnew = [" + isnew + "], time = [" + time + "], addinfo = [" + addinfo + "], meta = [" + meta + "], m = [" + m + "], extras = [" + extras + "]");
            } catch (Exception e) {
            }
        }
    }

    @Override
    public final void onTitleChange(String chid, String wmsid, String title, String time) {
        if (DebugFlags.enabled) {
            try {
                AppGlobals.analytics.logDebug(getClass().getSimpleName() + ':' + System.identityHashCode(this), "onTitleChange() called with: chid = [" + chid + "], wmsid = [" + wmsid + "], title = [" + title + "], time = [" + time + "]");
            } catch (Exception e) {
            }
        }
    }

    @Override
    public final void onInvite(String chid, String addedby, String addedby_dname) {
        if (DebugFlags.enabled) {
            try {
                AppGlobals.analytics.logDebug(getClass().getSimpleName() + ':' + System.identityHashCode(this), "onInvite() called with: chid = [" + chid + "], addedby = [" + addedby + "], addedby_dname = [" + addedby_dname + "]");
            } catch (Exception e) {
            }
        }
    }

    @Override
    public final void onJoin(String chid, String title, String issecret, ArrayList users, String blockpnsinterval, String addinfo, String pcount, Hashtable extras) {
        if (DebugFlags.enabled) {
            try {
                AppGlobals.analytics.logDebug(getClass().getSimpleName() + ':' + System.identityHashCode(this), "onJoin() called with: chid = [" + chid + "], title = [" + title + "], issecret = [" + issecret + "], users = [" + users + "], blockpnsinterval = [" + blockpnsinterval + "], addinfo = [" + addinfo + "], pcount = [" + pcount + "], extras = [" + extras + "]");
            } catch (Exception e) {
            }
        }
    }

    /**
     * The admin argument is written to the log under the label access.
     */
    @Override
    public final void onInfoMessage(String chid, String mode, String admin, String title, String sender, String dname, Object msg, String time, String msguid, Object addinfo, String ctype, String customgroup, Object extras) {
        if (DebugFlags.enabled) {
            try {
                AppGlobals.analytics.logDebug(getClass().getSimpleName() + ':' + System.identityHashCode(this), "onInfoMessage() called with: chid = [" + chid + "], mode = [" + mode + "], access = [" + admin + "], title = [" + title + "], sender = [" + sender + "], dname = [" + dname + "], msg = [" + msg + "], time = [" + time + "], msguid = [" + msguid + "], addinfo = [" + addinfo + "], ctype = [" + ctype + "], customgroup = [" + customgroup + "], extras = [" + extras + "]");
            } catch (Exception e) {
            }
        }
    }

    /**
     * Shared by action audience and model audience. A null audience or one from another talk is
     * ignored; otherwise it is handed to PexManager.controller.addAudience.
     */
    public final void handleAudienceAddition(Audience audience) {
        if (DebugFlags.enabled) {
            try {
                AppGlobals.analytics.logDebug(getClass().getSimpleName() + ':' + System.identityHashCode(this), "handleAudienceAddition() called with: audience = [" + audience + "]");
            } catch (Exception e) {
            }
        }

        if (audience != null) {
            if (!TalkDetails.INSTANCE.isCurrentTalk(audience.getTalkId())) {
                return;
            }
            PexManager.controller.addAudience(audience);
        }
    }

    /**
     * Marks the question unseen and stores it, calls each change listener's onAudienceQuestion
     * with the navigation flag as a separate argument, and only then copies that flag onto the
     * question, so the question's own field still holds its earlier value during those calls. Talk
     * listeners, called last, see the copied flag. Unlike notifyListeners it never calls
     * onMessageChanged or onError.
     */
    public final void notifyAudienceQuestion(PEXMessageChangeResponse pexChangeResponse) {

        MessageType messageToLookFor;
        messageToLookFor = MessageType.AUDIENCE_QUESTION;
        pexChangeResponse.data.audienceQuestion.viewerSeen = false;
        QuestionDatabase.getInstance().postAskedQuestion(pexChangeResponse.data.audienceQuestion);

        if (DebugFlags.enabled) {
            try {
                AppGlobals.analytics.logDebug(getClass().getSimpleName() + ':' + System.identityHashCode(this), "Calling " + PexManager.controller.getPexChangeMsgListeners());
            } catch (Exception e) {
            }
        }

        ArrayList<PexManager.PexChangeMsgListener> listeners = PexManager.controller.getPexChangeMsgListeners();
        for (PexManager.PexChangeMsgListener listener : listeners) {
            if (listener != null) {
                listener.onAudienceQuestion(pexChangeResponse.data.audienceQuestion, pexChangeResponse.isQuestionNavigated);
            }
        }
        pexChangeResponse.data.audienceQuestion.isQuestionNavigated = pexChangeResponse.isQuestionNavigated;

        // AUDIENCE_QUESTION keeps this response on the type value even though no listener here is
        // handed the type.
        messageToLookFor.response = pexChangeResponse;

        if (DebugFlags.enabled) {
            try {
                AppGlobals.analytics.logDebug(getClass().getSimpleName() + ':' + System.identityHashCode(this), "Calling " + PexManager.controller.getTalkListeners());
            } catch (Exception e) {
            }
        }

        ArrayList<PexManager.PexTalkListener> talkListeners = PexManager.controller.getTalkListeners();
        for (PexManager.PexTalkListener listener : talkListeners) {
            if (listener != null) {
                listener.onAudienceQuestion(pexChangeResponse.data.audienceQuestion);
            }
        }
    }

    /**
     * A null type sends nothing. Otherwise change listeners get onMessageChanged with the response
     * and type, the response is stored on the type value, and talk listeners get onError with that
     * type. Null entries in either list are skipped.
     */
    public final void notifyListeners(PEXMessageChangeResponse pexChangeResponse, MessageType messageToLookFor) {
        if (messageToLookFor != null) {

            if (DebugFlags.enabled) {
                try {
                    AppGlobals.analytics.logDebug(getClass().getSimpleName() + ':' + System.identityHashCode(this), "Calling " + PexManager.controller.getPexChangeMsgListeners() + PexManager.controller.getTalkListeners());
                } catch (Exception e) {
                }
            }

            ArrayList<PexManager.PexChangeMsgListener> listeners = PexManager.controller.getPexChangeMsgListeners();
            for (PexManager.PexChangeMsgListener listener : listeners) {
                if (listener != null) {
                    listener.onMessageChanged(pexChangeResponse, messageToLookFor);
                }
            }

            // Set after the first loop, so a change listener reading messageToLookFor.response
            // still finds the response left by the previous call with this type, while talk
            // listeners find the current one.
            messageToLookFor.response = pexChangeResponse;

            ArrayList<PexManager.PexTalkListener> talkListeners = PexManager.controller.getTalkListeners();
            for (PexManager.PexTalkListener listener : talkListeners) {
                if (listener != null) {
                    listener.onError(messageToLookFor);
                }
            }
        }
    }

    /**
     * Blocks the calling thread for 200 milliseconds. Because onMessage calls it before returning,
     * that thread handles nothing else until the sleep ends.
     */
    public final void pauseForTraffic() {
        try {
            if (DebugFlags.enabled) {
                try {
                    AppGlobals.analytics.logDebug(getClass().getSimpleName() + ':' + System.identityHashCode(this), "Sleeping for 100ms to avoid traffic");
                } catch (Exception e) {
                }
            }
            Thread.sleep(200);
        } catch (InterruptedException e) {
            // An interrupt ends the sleep early; it is printed rather than rethrown, and the
            // caller carries on normally.
            e.printStackTrace();
        }
    }
}

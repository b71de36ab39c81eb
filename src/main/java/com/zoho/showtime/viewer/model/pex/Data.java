/*
 * Payload of a real-time change message. model and action say what changed, and the entity fields
 * bind from the matching JSON keys, staying null when a key is absent. DataDeserializer builds it:
 * it lifts string "session" and "talk" values into sessionId and talkId, and copies
 * currentPresenterId into runningTalk before Gson binds the rest.
 */
package com.zoho.showtime.viewer.model.pex;

import com.zoho.showtime.viewer.model.Audience;
import com.zoho.showtime.viewer.model.AudienceProperty;
import com.zoho.showtime.viewer.model.RunningTalk;
import com.zoho.showtime.viewer.model.Session;
import com.zoho.showtime.viewer.model.Talk;
import com.zoho.showtime.viewer.model.TalkPresenterDetail;
import com.zoho.showtime.viewer.model.answer.PresenterAnswer;
import com.zoho.showtime.viewer.model.broadcast.SessionSettings;
import com.zoho.showtime.viewer.model.broadcast.access.AccessRequestData;
import com.zoho.showtime.viewer.model.chat.Chat;
import com.zoho.showtime.viewer.model.chat.ChatGroup;
import com.zoho.showtime.viewer.model.chat.ChatMember;
import com.zoho.showtime.viewer.model.likeinfo.Like;
import com.zoho.showtime.viewer.model.poll.Poll;
import com.zoho.showtime.viewer.model.poll.PollOption;
import com.zoho.showtime.viewer.model.poll.PollResult;
import com.zoho.showtime.viewer.model.poll.PollRuntimeDetail;
import com.zoho.showtime.viewer.model.question.AudienceQuestion;
import com.zoho.showtime.viewer.model.question.Vote;
import com.zoho.showtime.viewer.model.spotlight.MediaLayout;

import java.util.List;

import com.google.gson.annotations.SerializedName;

public class Data {

    /**
     * Set by DataDeserializer from a string "session" value, because the session field expects an
     * object. A "sessionId" key in the JSON also binds here.
     */
    public String sessionId;
    /**
     * Filled the same way from a string "talk" value, which would not fit the Talk field.
     */
    public String talkId;
    public String state;
    public String model;
    public String action;
    public String reason;
    public String deletedBy;
    public String qaSessionAnswerId;

    @SerializedName("pollRuntimeDetails")
    public PollRuntimeDetail pollRuntimeDetail;

    /**
     * The nested key "data" binds to mic-and-camera details, not to another Data.
     */
    @SerializedName("data")
    public MicAndCamData micAndCamData;

    public Poll poll;

    public ChatGroup chatGroup;
    public Chat chat;

    public Session session;

    @SerializedName("talkPresentersDetails")
    public List<TalkPresenterDetail> talkPresenterDetails;
    public List<Talk> talks;
    public Talk talk;
    public Audience audience;
    public Audience talkAudience;

    public PollResult pollResult;
    public List<PollOption> pollOptions;

    public Like like;
    public MediaLayout mediaLayout;
    /**
     * Also receives the currentPresenterId that DataDeserializer copies in from the top level.
     */
    public RunningTalk runningTalk;

    public AccessRequestData accessRequestData;

    @SerializedName("answer")
    public PresenterAnswer presenterAnswer;

    @SerializedName("question")
    public AudienceQuestion audienceQuestion;
    public AudienceProperty audienceProperty;
    public SessionSettings talkSettings;
    public List<ChatMember> chatMembers;
    public Vote vote;


    @Override
    public String toString() {
        StringBuilder strBuilder = new StringBuilder();
        strBuilder.append("[model = ")
                .append(model)
                .append(", action = ")
                .append(action)
                .append("]");
        return strBuilder.toString();
    }
}

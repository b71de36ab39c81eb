/*
 * Carries one attendee's registration record for a session, optionally tied to a talk, as mapped
 * by Gson. Status constants give the codes that status is compared against. Ordering and equality
 * both use sessionMemberId, and getAudienceId returns the encrypted member id after logging it.
 */
package com.zoho.showtime.viewer.model.userinfo;

import com.zoho.showtime.viewer.model.payment.TicketPayment;

import unnamed.DebugFlags;
import com.google.gson.annotations.SerializedName;

public class SessionMember
        implements Comparable<SessionMember> {

    /**
     * Values that the status field is compared against; only REGISTRATION_SUCCESS is tested in
     * this class.
     */
    public static final int REGISTRATION_INVITED = 0;

    public static final int REGISTRATION_SUCCESS = 1;

    public static final int ATTENDEE_CANCELLED = -3;

    public static final int TRAINER_REMOVED_YOU = -2;

    public static final int INVITATION_CANCELLED = -100;

    public static final int WAITING_FOR_APPROVAL = -1;

    public String session;

    public String audienceInfoId;

    public String sessionId;

    public String name;

    public String id;

    public String timezone;

    public String deliveryMode;

    public String result;

    public String redirectionUrl;

    public String source;

    public String orgId;

    /**
     * A null talkId is what the session-details lookup falls back to when no member matches the
     * selected talk.
     */
    @SerializedName("talkId")
    public String talkId;

    @SerializedName("emailId")
    public String emailId;

    @SerializedName("sessionMemberId")
    public String sessionMemberId;

    public int sessionStatus;

    public String role;

    public long time;

    public int status;

    public String register;

    public int registeredState;

    @SerializedName("paymentStatus")
    public int paymentStatus;

    private String encryptedSessionMemberId;

    public String guestName;

    public boolean isRecordingShared;

    public String getAudienceId() {
        DebugFlags.log("SessionMember", "encryptedSessionMemberId = " + encryptedSessionMemberId);
        return encryptedSessionMemberId;
    }

    @Override
    public String toString() {

        return "(sMId = " + sessionMemberId + ", eSMId = " + encryptedSessionMemberId + ")";
    }

    /**
     * Orders by sessionMemberId with String ordering. It needs that id to be non-null on both
     * members.
     */
    @Override
    public int compareTo(SessionMember another) {
        return sessionMemberId.compareTo(another.sessionMemberId);
    }

    /**
     * Two members are equal when their sessionMemberIds match. The receiver's id must be non-null.
     */
    @Override
    public boolean equals(Object o) {
        return  o instanceof SessionMember
                ? sessionMemberId.equals(((SessionMember) o).sessionMemberId)
                : super.equals(o);
    }

    /**
     * Pending means the status is anything other than REGISTRATION_SUCCESS, or TicketPayment
     * reports the paymentStatus as pending.
     */
    public boolean isRegistrationPending() {
        return status != REGISTRATION_SUCCESS || TicketPayment.isPaymentPending(paymentStatus);
    }
}

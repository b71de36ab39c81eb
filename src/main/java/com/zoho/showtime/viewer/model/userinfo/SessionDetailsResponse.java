/*
 * Holds one session-details response as mapped by Gson and derives from it the viewer's talk,
 * registration record, audience id, ticket and payment state. The selected talk is the hinge:
 * getTalk fills selectedTalkId with the earliest talk when none is set, and getSessionMember
 * matches registration records against that id. So whether getTalk ran first changes what
 * getAudienceId and getPaymentStatus return. isShowTime, read from integPropDetails, splits
 * payment and ticket logic between the matched member's paymentStatus and the first ticketPayments
 * entry. Recurrence comes from scheduleType "1" or from having more than one talk, and is then
 * refined by the registration type.
 */
package com.zoho.showtime.viewer.model.userinfo;
import kotlin.collections.CollectionsKt;

import com.zoho.showtime.viewer.model.Audience;
import com.zoho.showtime.viewer.model.DeliveryMode;
import com.zoho.showtime.viewer.model.IntegPropDetails;
import com.zoho.showtime.viewer.model.Presenter;
import com.zoho.showtime.viewer.model.PresenterSetting;
import com.zoho.showtime.viewer.model.Session;
import com.zoho.showtime.viewer.model.Talk;
import com.zoho.showtime.viewer.model.ViewerResponse;
import com.zoho.showtime.viewer.model.broadcast.SessionSettings;
import com.zoho.showtime.viewer.model.evaluation.FieldAnswer;
import com.zoho.showtime.viewer.model.evaluation.Form;
import com.zoho.showtime.viewer.model.evaluation.StarRating;
import com.zoho.showtime.viewer.model.evaluation.TextArea;
import com.zoho.showtime.viewer.model.payment.CouponDetails;
import com.zoho.showtime.viewer.model.payment.Ticket;
import com.zoho.showtime.viewer.model.payment.TicketPayment;
import com.zoho.showtime.viewer.model.payment.TicketSetting;
import com.zoho.showtime.viewer.model.registration.Field;
import com.zoho.showtime.viewer.model.registration.FieldOption;
import com.zoho.showtime.viewer.model.registration.Gdpr;
import com.zoho.showtime.viewer.model.registration.MultipleChoice;
import com.zoho.showtime.viewer.model.registration.Portal;
import com.zoho.showtime.viewer.model.registration.RegistrationSettings;
import com.zoho.showtime.viewer.model.registration.TextBox;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;
import java.util.Objects;

import unnamed.DebugFlags;
import com.google.gson.annotations.SerializedName;

public final class SessionDetailsResponse extends ViewerResponse {

    /**
     * Produced only by getSessionType. A recurring session whose registration type is neither "0"
     * nor "1", or whose registrationSettings is null, is still reported as
     * RECURRING_INDIVIDUAL_REGISTRATION.
     */
    public enum SessionType {
        ONCE,
        RECURRING_INDIVIDUAL_REGISTRATION,
        RECURRING_SINGLE_REGISTRATION
    }

    @SerializedName("session")
    private Session session;
    private int domainRequired;
    @SerializedName("talks")
    private List<? extends Talk> talks = Collections.emptyList();
    /**
     * Has no serialized name, so it is never read from the payload. Null means no talk has been
     * chosen yet; getTalk fills it, and getSessionMember matches members against it.
     */
    private String selectedTalkId;

    @SerializedName("portal")
    private Portal portal;
    @SerializedName("audience")
    private Audience audience;
    private CouponDetails couponDetails;
    @SerializedName("fieldAnswers")
    private List<FieldAnswer> fieldAnswers;
    @SerializedName("fields")
    private List<Field> fieldList;
    @SerializedName("fieldOption")
    private List<FieldOption> fieldOptionList;
    @SerializedName("forms")
    private List<Form> forms;
    @SerializedName("gdpr")
    private List<Gdpr> gdprList;
    @SerializedName("multipleChoice")
    private List<MultipleChoice> multipleChoiceList;
    @SerializedName("presenter")
    private Presenter presenterInfo;

    @SerializedName("presenters")
    private List<? extends Presenter> presenterInfoList;
    @SerializedName("presentersetting")
    private List<PresenterSetting> presenterSettings;

    private String registrationResponse;

    @SerializedName("registrationSetting")
    private RegistrationSettings registrationSettings;
    @SerializedName("sessionSettings")
    private SessionSettings sessionSettings;
    @SerializedName("sessionMembers")
    private ArrayList<SessionMember> sessionMembers;

    @SerializedName("starRating")
    private List<StarRating> starRatingList;
    @SerializedName("textArea")
    private List<TextArea> textAreaList;
    @SerializedName("textBox")
    private List<TextBox> textBoxList;
    @SerializedName("tickets")
    private List<Ticket> tickets;
    @SerializedName("ticketSettings")
    private List<TicketSetting> ticketSettings;

    @SerializedName("integPropDetails")
    private IntegPropDetails integPropDetails;

    private String baseDomain;
    private String zaid;
    /**
     * When set, getAudienceId returns it ahead of any session member's id.
     */
    private String guestAudienceId;
    private Boolean showingDateRequired;

    /**
     * Only the first entry is ever read: for the payment status, the free-ticket check and the
     * ticket-id fallback in getTicket.
     */
    private List<TicketPayment> ticketPayments;

    /**
     * Only stored and printed by toString; no derived value in this class depends on it.
     */
    private boolean validData;

    /**
     * Makes two passes over sessionMembers, and the first hit in list order wins each pass. The
     * first pass wants an exact talkId match; a null selectedTalkId matches a member whose talkId
     * is null. For example, with members [{talkId "t1"}, {talkId null}] and "t2" selected, the
     * first pass finds nothing and the second returns the null-talk member. The result is null
     * when the list is null or nothing matches.
     */
    private final SessionMember getSessionMember() {
        SessionMember result = null;
        if(sessionMembers != null) {
            for (SessionMember input : sessionMembers) {
                if (Objects.equals(input.talkId, selectedTalkId)) {
                    result = input;
                    break;
                }
            }
        }
        // Runs only when the exact match failed, so a member tied to the selected talk always
        // beats one with no talk.
        if (result == null && sessionMembers != null) {
            // Fall back to the member registered without a specific talk
            for (SessionMember input : sessionMembers) {
                if (input.talkId == null) {
                    result = input;
                    break;
                }
            }
        }
        return result;
    }

    /**
     * Does not call getTalk itself. If selectedTalkId is still null, only a member with a null
     * talkId can be found, and that member is found in the first pass.
     */
    public final String getAudienceId() {
        String audienceId  = guestAudienceId;
        if (audienceId == null) {
            SessionMember member = getSessionMember();
            audienceId = member != null ? member.getAudienceId() : null;
        }

        DebugFlags.log("SessionDetailsResponse", "audienceId = " + audienceId);
        return audienceId;
    }

    /**
     * Returns false only when registration is required, the session is recurring, and the
     * registration type is not "0". For example, a required-registration recurring session with
     * registration type "1" gives false; a one-off session always gives true.
     */
    public final boolean getCanSaveAudienceId() {
        return sessionSettings != null && sessionSettings.isRegistrationRequired && isRecurringSession()
                ? isRecurringSingleRegistration()
                : true;
    }

    /**
     * The member branch boxes the member's int paymentStatus, so it yields null only when no
     * member matched. The other branch yields null when ticketPayments is null or empty.
     */
    public final Integer getPaymentStatus() {

        if (isShowTime()) {
            SessionMember sessionMember = getSessionMember();
            return sessionMember != null ? sessionMember.paymentStatus : null;
        } else {
            TicketPayment ticketPayment = ticketPayments != null ? CollectionsKt.firstOrNull(ticketPayments) : null;
            return ticketPayment != null ? ticketPayment.getPaymentStatus() : null;
        }
    }

    public final String getSessionDescription() {
        return session == null ? null : isShowTime() ? session.description : session.description;
    }

    /**
     * For example, scheduleType "1" with registration type "0" gives
     * RECURRING_SINGLE_REGISTRATION; a single talk and any other scheduleType gives ONCE.
     */
    public final SessionType getSessionType() {

        return isRecurringSession()
                ? (isRecurringSingleRegistration()
                       ? SessionType.RECURRING_SINGLE_REGISTRATION
                       : SessionType.RECURRING_INDIVIDUAL_REGISTRATION)
                : SessionType.ONCE;
    }

    /**
     * Mutates state: the first call with no selection stores the earliest talk's id, and later
     * calls reuse it. An empty talks list leaves the selection null and returns null. A preset id
     * that matches no talk returns null without falling back to the earliest talk.
     */
    public final Talk getTalk() {

        if (selectedTalkId == null) {
            // Pick the earliest scheduled talk
            Iterator<? extends Talk> iterator = talks.iterator();
            Talk nextTalk = iterator.hasNext() ? iterator.next() : null;
            while (iterator.hasNext()) {
                Talk other = iterator.next();
                // The strict comparison keeps the earlier list entry on ties, so two talks at the
                // same scheduledTime resolve to the first one.
                if (nextTalk.scheduledTime > other.scheduledTime) {
                    nextTalk = other;
                }
            }

            selectedTalkId = nextTalk != null ? nextTalk.talkId : null;
        }
        for (Talk input : talks) {
            if (Objects.equals(input.talkId, selectedTalkId)) {
                return input;
            }
        }
        return null;

    }

    /**
     * Resolves a ticket in a fixed order: a sole ticket, then the explicit id, then the first
     * payment's ticket id, then the ticket marked default. A null tickets list is treated as
     * empty, so every branch returns null.
     */
    public final Ticket getTicket(String ticketId) {

        List<Ticket> tickets = this.tickets != null ? this.tickets
                                                    : Collections.<Ticket>emptyList();
        // A single ticket is returned even when ticketId is given and differs. For example,
        // tickets [A] with ticketId "B" returns A.
        if (tickets.size() == 1) {
            return CollectionsKt.first(tickets);
        } else if (ticketId != null) {
            for (Ticket ticket : tickets) {
                if (Objects.equals(ticket.getId(), ticketId)) {
                    return ticket;
                }
            }
            return null;
        } else {
            // This branch is reached only with a null ticketId and zero or several tickets.
            TicketPayment ticketPayment = ticketPayments != null ? CollectionsKt.firstOrNull(ticketPayments) : null;

            String ticketID = ticketPayment == null ? null : ticketPayment.getTicketId();
            // Once a payment names a ticket, a miss returns null and the default ticket is not
            // consulted.
            if (ticketID != null) {
                for (Ticket input : tickets) {
                    if (Objects.equals(input.getId(), ticketID)) {
                        return input;
                    }
                }
                return null;
            }
            for (Ticket input : tickets) {
                if (input.isDefault()) {
                    return input;
                }
            }
            return null;
        }
    }

    /**
     * In the isShowTime branch the result is the raw price, a space, and the currency type, with
     * the currency left empty when it is null. In the other branch it is the ticket's own
     * formatted amount. It is null whenever getTicket resolves nothing.
     */
    public final String getTicketPrice(String ticketId) {

        Ticket ticket = getTicket(ticketId);
        return ticket == null
               ? null
               : (isShowTime() ? ticket.getTicketPrice() + " " + (ticket.getCurrencyType() == null ? "" : ticket.getCurrencyType())
                               : ticket.getFormattedAmount());
    }

    /**
     * Always null when isShowTime is true; otherwise it is the same resolution as getTicket.
     */
    public final Ticket getTrainerCentralTicket(String ticketId) {
        return isShowTime() ? null : getTicket(ticketId);
    }

    /**
     * Requires a payment status of 1 or 8, the non-isShowTime path, a ticket id on the first
     * payment, and a resolved ticket with paymentType 0.
     */
    public final boolean isRegisteredForFreeTicket() {

        Integer paymentStatus = getPaymentStatus();
        if (paymentStatus == null || (paymentStatus != 1 && paymentStatus != 8)
                || isShowTime()) {
            return false;
        }
        // The list is non-empty here: on this path getPaymentStatus read a non-null status from
        // the first ticketPayments entry.
        String ticketId = CollectionsKt.first(ticketPayments).getTicketId();
        if (ticketId == null) {
            return false;
        }
        Ticket ticket = getTicket(ticketId);
        return ticket != null && ticket.getPaymentType() == 0;
    }

    /**
     * Without isShowTime, any resolved ticket counts as active. With isShowTime, the ticket's
     * status must equal 1, and a null status gives false.
     */
    public final boolean isTicketActive(String ticketId) {
        Ticket ticket = getTicket(ticketId);
        return ticket != null && (!isShowTime() || (ticket.getStatus() != null && ticket.getStatus() == 1));
    }

    /**
     * Returns an empty string unless both session and sessionSettings are present. getAudienceId
     * is called here, so printing the object also emits its log line.
     */
    @Override
    public String toString() {

        StringBuilder stringBuilder = new StringBuilder();
        String result;
        if (session != null && sessionSettings != null) {
            stringBuilder.append(", sT:").append(session.scheduledTime);
            stringBuilder.append(", eT:").append(session.scheduledEndTime);

            result = "(sessionName :: " + session.sessionName + ", baseDomain: " + baseDomain + ", shortenKey:" + sessionSettings.shortenKey
                             + ", sessionMemberId:" + getAudienceId() + ", status:" + session.status + ", coupon:" + couponDetails + stringBuilder + ", validData = " + validData + ')';
        } else {
            result = "";
        }
        return result;
    }

    public static void getPresenterInfo$annotations() {
    }

    /**
     * Dereferences integPropDetails, so it must be set before any service-dependent method runs.
     * Any service value other than the compared string, including null, counts as true.
     */
    private final boolean isShowTime() {
        return !Objects.equals(integPropDetails.getService(), "TrainerCentral");

    }

    /**
     * Returns the first answer whose field id equals fieldId, or null for a null id, a null list
     * or no match.
     */
    public final FieldAnswer fieldAnswerForId(final String fieldId) {
        if (fieldId == null) {
            return null;
        }
        if (null == fieldAnswers) {
            return null;
        }
        for (FieldAnswer fieldAnswer : fieldAnswers) {
            if (Objects.equals(fieldAnswer.getFieldId(), fieldId)) {
                return fieldAnswer;
            }
        }
        return null;
    }

    public final Audience getAudience() {
        return this.audience;
    }

    public final String getBaseDomain() {
        return this.baseDomain;
    }

    public final CouponDetails getCouponDetails() {
        return this.couponDetails;
    }

    public final int getDomainRequired() {
        return this.domainRequired;
    }

    public final List<FieldAnswer> getFieldAnswers() {
        return this.fieldAnswers;
    }

    public final List<Field> getFieldList() {
        return this.fieldList;
    }

    public final List<FieldOption> getFieldOptionList() {
        return this.fieldOptionList;
    }

    public final List<Form> getForms() {
        return this.forms;
    }

    public final List<Gdpr> getGdprList() {
        return this.gdprList;
    }

    public final String getGuestAudienceId() {
        return this.guestAudienceId;
    }

    /**
     * Having more than one talk is enough on its own to make isRecurringSession true.
     */
    public final boolean getHasMultipleTalks() {
        return talks.size() > 1;
    }

    public final IntegPropDetails getIntegPropDetails() {
        return this.integPropDetails;
    }

    public final List<MultipleChoice> getMultipleChoiceList() {
        return this.multipleChoiceList;
    }

    public final Portal getPortal() {
        return this.portal;
    }

    public final Presenter getPresenterInfo() {
        return this.presenterInfo;
    }

    /**
     * An unchecked cast from the wildcard list, so callers get the same list object rather than a
     * copy made here.
     */
    public final List<Presenter> getPresenterInfoList() {
        return (List<Presenter>) this.presenterInfoList;
    }

    public final List<PresenterSetting> getPresenterSettings() {
        return this.presenterSettings;
    }

    public final String getRegistrationResponse() {
        return this.registrationResponse;
    }

    public final RegistrationSettings getRegistrationSettings() {
        return this.registrationSettings;
    }

    public final String getSelectedTalkId() {
        return selectedTalkId;
    }

    public final Session getSession() {
        return this.session;
    }

    public final ArrayList<SessionMember> getSessionMembers() {
        return this.sessionMembers;
    }

    public final SessionSettings getSessionSettings() {
        return this.sessionSettings;
    }

    public final Boolean getShowingDateRequired() {
        return this.showingDateRequired;
    }

    public final List<StarRating> getStarRatingList() {
        return this.starRatingList;
    }

    /**
     * Returns the same list object that getTalk and getHasMultipleTalks read, through an unchecked
     * cast.
     */
    public final List<Talk> getTalks() {
        return (List<Talk>) this.talks;
    }

    public final List<TextArea> getTextAreaList() {
        return this.textAreaList;
    }

    public final List<TextBox> getTextBoxList() {
        return this.textBoxList;
    }

    public final List<TicketPayment> getTicketPayments() {
        return this.ticketPayments;
    }

    public final List<TicketSetting> getTicketSettings() {
        return this.ticketSettings;
    }

    public final List<Ticket> getTickets() {
        return this.tickets;
    }

    public final boolean getValidData() {
        return this.validData;
    }

    public final String getZaid() {
        return this.zaid;
    }

    /**
     * Calls getTalk, so it can set selectedTalkId as a side effect. The delivery mode is compared
     * against the enum's ordinal, so the int field must use the same ordering as DeliveryMode.
     */
    public final boolean isOnDemandSession() {
        Talk t = getTalk();
        return t != null && t.deliveryMode == DeliveryMode.ON_DEMAND.ordinal();
    }

    /**
     * Registration type "1" marks individual registration. It is compared as a string, so a null
     * registrationSettings gives false.
     */
    public final boolean isRecurringIndividualRegistration() {
        return isRecurringSession() && Objects.equals(registrationSettings == null ? null
                                                                                                      : registrationSettings.getRegistrationType(), "1");
    }

    /**
     * Either condition is enough. For example, one talk with scheduleType "1", or two talks with
     * any scheduleType, both count as recurring.
     */
    public final boolean isRecurringSession() {
        return Objects.equals(session != null ? session.scheduleType : null, "1") || getHasMultipleTalks();
    }

    /**
     * Registration type "0" marks a single registration. When the type is neither "0" nor "1",
     * this and isRecurringIndividualRegistration are both false.
     */
    public final boolean isRecurringSingleRegistration() {
        return isRecurringSession() && Objects.equals(registrationSettings == null ? null
                                                                                                       : registrationSettings.getRegistrationType(), "0");
    }

    /**
     * Only the non-isShowTime path can report a free ticket. It uses the same paymentType 0 test
     * as isRegisteredForFreeTicket.
     */
    public final boolean isTicketFree(String ticketId) {
        if (isTrainerCentral()) {
            Ticket ticket = getTicket(ticketId);
            return ticket != null && ticket.getPaymentType() == 0;
        }
        return false;
    }

    public final boolean isTrainerCentral() {
        return !isShowTime();
    }

    public final void setAudience(Audience audience) {
        this.audience = audience;
    }

    public final void setBaseDomain(String baseDomain) {
        this.baseDomain = baseDomain;
    }

    public final void setCouponDetails(CouponDetails couponDetails) {
        this.couponDetails = couponDetails;
    }

    public final void setDomainRequired(int domainRequired) {
        this.domainRequired = domainRequired;
    }

    public final void setFieldAnswers(List<FieldAnswer> fieldAnswers) {
        this.fieldAnswers = fieldAnswers;
    }

    public final void setFieldList(List<Field> fieldList) {
        this.fieldList = fieldList;
    }

    public final void setFieldOptionList(List<FieldOption> fieldOptionList) {
        this.fieldOptionList = fieldOptionList;
    }

    public final void setForms(List<Form> forms) {
        this.forms = forms;
    }

    public final void setGdprList(List<Gdpr> gdprList) {
        this.gdprList = gdprList;
    }

    public final void setGuestAudienceId(String guestAudienceId) {
        this.guestAudienceId = guestAudienceId;
    }

    public final void setIntegPropDetails(IntegPropDetails integPropDetails) {
        this.integPropDetails = integPropDetails;
    }

    public final void setMultipleChoiceList(List<MultipleChoice> multipleChoiceList) {
        this.multipleChoiceList = multipleChoiceList;
    }

    public final void setPortal(Portal portal) {
        this.portal = portal;
    }

    public final void setPresenterInfo(Presenter presenterInfo) {
        this.presenterInfo = presenterInfo;
    }

    public final void setPresenterInfoList(List<? extends Presenter> presenterInfoList) {
        this.presenterInfoList = presenterInfoList;
    }

    public final void setPresenterSettings(List<PresenterSetting> presenterSettings) {
        this.presenterSettings = presenterSettings;
    }

    public final void setRegistrationResponse(String registrationResponse) {
        this.registrationResponse = registrationResponse;
    }

    public final void setRegistrationSettings(RegistrationSettings registrationSettings) {
        this.registrationSettings = registrationSettings;
    }

    /**
     * Changing this re-targets getTalk, and also which member getAudienceId and getPaymentStatus
     * resolve.
     */
    public final void setSelectedTalkId(String selectedTalkId) {
        this.selectedTalkId = selectedTalkId;
    }

    public final void setSession(Session session) {
        this.session = session;
    }

    public final void setSessionMembers(ArrayList<SessionMember> sessionMembers) {
        this.sessionMembers = sessionMembers;
    }

    public final void setSessionSettings(SessionSettings sessionSettings) {
        this.sessionSettings = sessionSettings;
    }

    public final void setShowingDateRequired(Boolean showingDateRequired) {
        this.showingDateRequired = showingDateRequired;
    }

    public final void setStarRatingList(List<StarRating> starRatingList) {
        this.starRatingList = starRatingList;
    }

    public final void setTalks(List<? extends Talk> talks) {
        this.talks = talks;
    }

    public final void setTextAreaList(List<TextArea> textAreaList) {
        this.textAreaList = textAreaList;
    }

    public final void setTextBoxList(List<TextBox> textBoxList) {
        this.textBoxList = textBoxList;
    }

    public final void setTicketPayments(List<TicketPayment> ticketPayments) {
        this.ticketPayments = ticketPayments;
    }

    public final void setTicketSettings(List<TicketSetting> ticketSettings) {
        this.ticketSettings = ticketSettings;
    }

    public final void setTickets(List<Ticket> tickets) {
        this.tickets = tickets;
    }

    public final void setValidData(boolean validData) {
        this.validData = validData;
    }

    public final void setZaid(String zaid) {
        this.zaid = zaid;
    }
}

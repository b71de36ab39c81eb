/*
 * Gson-mapped model of one audience member in a talk, holding JSON-bound identifiers and names
 * plus non-annotated fields set in code. The status constants give the join and quit states.
 * isBlocked, getStatusMessage and validAudience read status to tell a member blocked by the
 * presenter or rejected from the waiting room. Names feed getDisplayName, isGuest and
 * isGuestNameChanged. equals and hashCode use only id, status, email, name and guestName, while
 * compareTo orders by audienceInfoId.
 */
package com.zoho.showtime.viewer.model;

import com.zoho.showtime.viewer.R;

import java.util.Objects;

import unnamed.AppGlobals;
import unnamed.DebugFlags;
import unnamed.ViewerSessionManager;
import com.google.gson.annotations.SerializedName;

public class Audience implements Comparable<Audience> {
    public static final int BLOCKED_BY_PRESENTER = -2;
    public static final int FORCE_QUIT = 3;
    public static final int JOIN = 0;
    public static final int MOVED_TO_ANOTHER_TALK = -3;
    public static final int PARTICIPATE = 1;
    public static final int QUIT_BY_AUDIENCE = 2;
    public static final int QUIT_BY_PRESENTER = 4;
    public static final int RECORDING_SHARED_BY_PRESENTER = 5;
    public static final int REGISTERED = -1;
    public static final int WAITING_ROOM_APPROVAL_REJECTED = -6;
    public static final int WAITING_ROOM_APPROVED = -5;
    public static final int WAITING_ROOM_IN = -4;
    /**
     * Each annotation sets the JSON key Gson uses for the field below it. Fields without one are
     * read under their own names.
     */
    @SerializedName("anonymousId")
    private String anonymousId;
    @SerializedName("audJoinedASID")
    private String audJoinedASID;
    @SerializedName("audienceInfoId")
    private long audienceInfoId;
    public String audienceTalkMappingId;
    private String encryptedAudienceTalkMappingId;
    private String encryptedSessionMemberId;
    @SerializedName("guestName")
    private String guestName;
    @SerializedName("id")
    private long id;
    @SerializedName("isActiveInOtherApplication")
    private boolean isActiveInOtherApplication;
    public String mediaClientId;
    private String parentTalkEncryptedAudienceId;
    @SerializedName("presenter")
    private String presenter;
    public String sessionMemberId;
    /**
     * Read from the JSON key showGuestDetailsModal, not from the field name.
     */
    @SerializedName("showGuestDetailsModal")
    private boolean shouldShowGuestRegistration;
    public int status;
    @SerializedName("talkId")
    private String talkId;
    @SerializedName("userId")
    private String userId;
    /**
     * Starts as an empty string, not null. name and zuid do the same, so a new Audience has
     * non-null values here until they are set.
     */
    @SerializedName("email")
    private String email = "";
    @SerializedName("zuid")
    public String zuid = "";
    @SerializedName("name")
    private String name = "";
    public String collaborationId = "";

    /**
     * Copies every field, including those without an SerializedName annotation. String references are shared,
     * not duplicated.
     */
    public Audience copy() {
        Audience audience = new Audience();
        audience.id = this.id;
        audience.email = this.email;
        audience.presenter = this.presenter;
        audience.audienceInfoId = this.audienceInfoId;
        audience.encryptedAudienceTalkMappingId = this.encryptedAudienceTalkMappingId;
        audience.parentTalkEncryptedAudienceId = this.parentTalkEncryptedAudienceId;
        audience.encryptedSessionMemberId = this.encryptedSessionMemberId;
        audience.audienceTalkMappingId = this.audienceTalkMappingId;
        audience.sessionMemberId = this.sessionMemberId;
        audience.userId = this.userId;
        audience.anonymousId = this.anonymousId;
        audience.zuid = this.zuid;
        audience.name = this.name;
        audience.guestName = this.guestName;
        audience.talkId = this.talkId;
        audience.shouldShowGuestRegistration = this.shouldShowGuestRegistration;
        audience.audJoinedASID = this.audJoinedASID;
        audience.isActiveInOtherApplication = this.isActiveInOtherApplication;
        audience.mediaClientId = this.mediaClientId;
        audience.collaborationId = this.collaborationId;
        audience.status = this.status;
        return audience;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj == null || getClass() != obj.getClass()) {
            return false;
        }
        Audience audience = (Audience) obj;
        // Compares the same five fields that hashCode mixes. That keeps equal objects with equal
        // hashes.
        if (this.id != audience.id) {
            return false;
        }
        if (this.status != audience.status) {
            return false;
        }
        if (!Objects.equals(this.email, audience.email)) {
            return false;
        }
        if (!Objects.equals(this.name, audience.name)) {
            return false;
        }
        return Objects.equals(this.guestName, audience.guestName);
    }

    public String getAnonymousId() {
        return this.anonymousId;
    }

    public String getAudJoinedASID() {
        return this.audJoinedASID;
    }

    public long getAudienceInfoId() {
        return this.audienceInfoId;
    }

    public String getAudienceId() {
        // A parent-talk id takes priority. The talk-mapping id is used only when the parent id is
        // null, and the result may be null if both are.
        String str = this.parentTalkEncryptedAudienceId;
        if (str == null) {
            str = this.encryptedAudienceTalkMappingId;
        }
        DebugFlags.logInfo("Audience", "encryptedAudienceTalkMappingId = " + str);
        return str;
    }

    public String getCollaborationId() {
        return this.collaborationId;
    }

    public String getDisplayName() {
        String str = this.name;
        // An empty name counts as missing. A non-null guestName is returned even if it is empty,
        // and only when it is null does the localized guest label apply.
        if (str != null && str.length() > 0) {
            return this.name;
        }
        String str2 = this.guestName;
        if (str2 != null) {
            return str2;
        }
        Objects.requireNonNull(ViewerSessionManager.INSTANCE);
        return AppGlobals.getAppContext().getString(R.string.chat_name_guest);
    }

    public String getEmail() {
        return this.email;
    }

    public String getEncryptedSessionMemberId() {
        return this.encryptedSessionMemberId;
    }

    public String getGuestName() {
        return this.guestName;
    }

    public long getId() {
        return this.id;
    }

    public String getName() {
        return this.name;
    }

    public String getPresenter() {
        return this.presenter;
    }

    public int getStatusMessage() {
        int i = this.status;
        // Both rejection states, -6 (waiting room rejected) and -2 (blocked by presenter), give
        // the blocked message. Every other status gives me_entered.
        return (i == -6 || i == -2) ? R.string.trainer_blocked_you : R.string.me_entered;
    }

    public String getTalkId() {
        return this.talkId;
    }

    public String getUserId() {
        String str = this.userId;
        // This getter writes to the field. When userId is null or empty it is replaced by
        // anonymousId, so later calls return that value even if anonymousId is also null.
        if (str == null || str.length() == 0) {
            this.userId = this.anonymousId;
        }
        return this.userId;
    }

    @Override
    public int hashCode() {
        long j = this.id;
        String str = this.email;
        // The usual 31-multiplier scheme, with nulls counted as 0. For example, id 5 with null
        // strings and status 0 gives 5*31=155, then 4805, then 148955, and finally
        // 148955*31+0=4617605.
        int hashCode = ((((int) (j ^ (j >>> 32))) * 31) + (str != null ? str.hashCode() : 0)) * 31;
        String str2 = this.name;
        int hashCode2 = (hashCode + (str2 != null ? str2.hashCode() : 0)) * 31;
        String str3 = this.guestName;
        return ((hashCode2 + (str3 != null ? str3.hashCode() : 0)) * 31) + this.status;
    }

    public boolean isActiveInOtherApplication() {
        return this.isActiveInOtherApplication;
    }

    public boolean isBlocked() {
        int i = this.status;
        return i == -2 || i == -6;
    }

    public boolean isForBreakoutChildTalk() {
        return this.parentTalkEncryptedAudienceId != null;
    }

    public boolean isGuest() {
        String str = this.name;
        // True when name is null or empty, regardless of guestName.
        return str == null || str.length() == 0;
    }

    public boolean isGuestNameChanged() {
        String str = this.name;
        // True only when name is non-empty and differs from guestName. For example, name "Ann"
        // with guestName null gives true, while name "Ann" with guestName "Ann" gives false.
        return (str == null || str.isEmpty() || this.name.equals(this.guestName)) ? false : true;
    }

    public boolean isMe() {
        // String.valueOf turns a null mapping id into "null". The stored mapping id is compared
        // against that string.
        return ViewerSessionManager.INSTANCE.getAudienceTalkMappingId().equals(String.valueOf(this.audienceTalkMappingId));
    }

    public void setAudienceInfoId(long j) {
        this.audienceInfoId = j;
    }

    public void setCollaborationId(String str) {
        this.collaborationId = str;
    }

    public void setEmail(String str) {
        this.email = str;
    }

    public void setId(long j) {
        this.id = j;
    }

    public void setName(String str) {
        this.name = str;
    }

    public void setPresenter(String str) {
        this.presenter = str;
    }

    public void setShouldShowGuestRegistration(boolean z) {
        this.shouldShowGuestRegistration = z;
    }

    public void setTalkId(String str) {
        this.talkId = str;
    }

    public void setUserId(String str) {
        this.userId = str;
    }

    public boolean shouldShowGuestRegistration() {
        return this.shouldShowGuestRegistration;
    }

    @Override
    public String toString() {
        // Lists every field except encryptedSessionMemberId, mediaClientId and
        // shouldShowGuestRegistration.
        StringBuilder b = new StringBuilder("Audience{id=");
        b.append(this.id);
        b.append(", email='");
        b.append(this.email).append('\'').append(", presenter='");
        b.append(this.presenter).append('\'').append(", audienceInfoId=");
        b.append(this.audienceInfoId);
        b.append(", encryptedAudienceTalkMappingId='");
        b.append(this.encryptedAudienceTalkMappingId).append('\'').append(", parentTalkEncryptedAudienceId='");
        b.append(this.parentTalkEncryptedAudienceId).append('\'').append(", audienceTalkMappingId='");
        b.append(this.audienceTalkMappingId).append('\'').append(", sessionMemberId='");
        b.append(this.sessionMemberId).append('\'').append(", userId='");
        b.append(this.userId).append('\'').append(", anonymousId='");
        b.append(this.anonymousId).append('\'').append(", zuid='");
        b.append(this.zuid).append('\'').append(", name='");
        b.append(this.name).append('\'').append(", guestName='");
        b.append(this.guestName).append('\'').append(", audJoinedASID='");
        b.append(this.audJoinedASID).append('\'').append(", isActiveInOtherApplication='");
        b.append(this.isActiveInOtherApplication);
        b.append('\'');
        b.append(", talkId='");
        b.append(this.talkId).append('\'').append(", collaborationId='");
        b.append(this.collaborationId).append('\'').append(", status=");
        return b.append(this.status).append('}').toString();
    }

    public static boolean validAudience(Audience audience) {
        // A null audience counts as valid. Only a present, blocked audience fails.
        return audience == null || !audience.isBlocked();
    }

    @Override
    public int compareTo(Audience audience) {
        // Orders by audienceInfoId alone. Two audiences can compare as 0 here and still be unequal
        // under equals.
        return Long.compare(this.audienceInfoId, audience.audienceInfoId);
    }
}

/*
 * Holds one talk's data as read from JSON through the Gson @SerializedName keys, and carries it
 * between Android components as a Parcelable. writeToParcel and the Parcel constructor handle the
 * same fields in the same fixed order, and CREATOR passes each incoming Parcel to that
 * constructor. The remaining members are plain accessors, plus two time getters that replace unset
 * values.
 */
package com.zoho.showtime.viewer.model;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.HashMap;
import java.util.Map;

import unnamed.StatusNames;
import unnamed.DebugFlags;
import com.google.gson.annotations.SerializedName;

public class Talk implements Parcelable {


    /**
     * Android rebuilds Talk objects from a Parcel through this field: createFromParcel delegates
     * to the Parcel constructor, and newArray returns an array of the requested length whose
     * elements are all null.
     */
    public static final Creator<Talk> CREATOR = new Creator<Talk>() {
        @Override
        public Talk createFromParcel(Parcel source) {
            return new Talk(source);
        }

        @Override
        public Talk[] newArray(int size) {
            return new Talk[size];
        }
    };
    private static final String TAG = "Talk";
    @SerializedName("deliveryMode")
    public int deliveryMode;
    @SerializedName("status")
    public int status;
    @SerializedName("id")
    public long id;
    @SerializedName("scheduledTime")
    public long scheduledTime;
    @SerializedName("startTime")
    public long startTime;
    @SerializedName("deletedTime")
    public long deletedTime;
    @SerializedName("sessionId")
    public String sessionId;
    @SerializedName("talkId")
    public String talkId;
    @SerializedName("totalSlides")
    public int totalSlides;
    @SerializedName("name")
    public String talkName;
    @SerializedName("collaborationId")
    public String collaborationId;
    /**
     * May be null on an object built from JSON or through setLinks, but after a trip through a
     * Parcel it is never null, because a null map is written as zero pairs and read back as an
     * empty HashMap.
     */
    @SerializedName("links")
    public Map<String, String> links;
    /**
     * These two start as empty strings on new Talk(), but the Parcel constructor assigns whatever
     * readString returns, which may be null.
     */
    @SerializedName("talkKey")
    public String talkKey = "";
    @SerializedName("authorName")
    public String authorName = "";
    @SerializedName("topic")
    public String topic;

    public String sessionType;
    public long scheduledEndTime;
    public String owner;
    public String orgId;

    /**
     * A zero or negative scheduledTime counts as unset, and the current clock is returned in its
     * place. For example, scheduledTime 0 gives System.currentTimeMillis() as of each call, so two
     * calls can return different values.
     */
    public long getScheduledTime() {
        DebugFlags.logVerbose(TAG, "getScheduledTime");
        if (scheduledTime <= 0) {
            return System.currentTimeMillis();
        }
        return scheduledTime;
    }

    /**
     * Returns -1 when startTime is zero or negative, unlike getStartTime, which returns the raw
     * field.
     */
    public long getTimerTime() {
        DebugFlags.logVerbose(TAG, "getTimerTime");
        if (startTime <= 0) {
            return -1;
        }
        return startTime;
    }

    @Override
    public String toString() {
        // Only the name, the two ids and the status are included, and the status is printed
        // through StatusNames.nameOf rather than as a number.
        return "Talk{" +
                "talkName='" + talkName + '\'' +
                ", sessionId='" + sessionId + '\'' +
                ", talkId='" + talkId + '\'' +
                ", status=" + StatusNames.nameOf(status) +
                '}';
    }

    /**
     * Keep this order in step with Talk(Parcel). A null links map is written as an empty one,
     * because its size is written before the pairs.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.owner);
        dest.writeString(this.orgId);
        dest.writeLong(this.scheduledEndTime);
        dest.writeString(this.talkName);
        dest.writeString(this.topic);
        dest.writeString(this.sessionId);
        dest.writeString(this.talkId);
        dest.writeInt(this.totalSlides);
        dest.writeInt(this.status);
        dest.writeString(this.collaborationId);
        dest.writeInt(this.deliveryMode);
        Map<String, String> links = this.links != null ? this.links : new HashMap<String, String>();
        dest.writeInt(links.size());
        for (Map.Entry<String, String> entry : links.entrySet()) {
            dest.writeString(entry.getKey());
            dest.writeString(entry.getValue());
        }
        dest.writeLong(this.id);
        dest.writeString(this.talkKey);
        dest.writeString(this.authorName);
        dest.writeLong(this.scheduledTime);
        dest.writeLong(this.startTime);
        dest.writeLong(this.deletedTime);
    }

    /**
     * Leaves every field at its default: numbers are zero, talkKey and authorName are empty
     * strings, and every other reference is null.
     */
    public Talk() {
    }

    /**
     * Reads the values in exactly the order writeToParcel wrote them, so adding a field means
     * adding it at the same position in both methods. The links map arrives as a count followed by
     * key/value pairs; a map {a=x} is read as 1, "a", "x".
     */
    public Talk(Parcel in) {
        this.owner = in.readString();
        this.orgId = in.readString();
        this.scheduledEndTime = in.readLong();
        this.talkName = in.readString();
        this.topic = in.readString();
        this.sessionId = in.readString();
        this.talkId = in.readString();
        this.totalSlides = in.readInt();
        this.status = in.readInt();
        this.collaborationId = in.readString();
        this.deliveryMode = in.readInt();
        int linksSize = in.readInt();
        // The pair count read above also serves as the initial capacity, and a count of 0 yields
        // an empty map, not null.
        this.links = new HashMap<>(linksSize);
        for (int i = 0; i < linksSize; i++) {
            String key = in.readString();
            String value = in.readString();
            this.links.put(key, value);
        }
        this.id = in.readLong();
        this.talkKey = in.readString();
        this.authorName = in.readString();
        this.scheduledTime = in.readLong();
        this.startTime = in.readLong();
        this.deletedTime = in.readLong();
    }

    public String getAuthorName() {
        return authorName;
    }

    public String getCollaborationId() {
        return collaborationId;
    }

    public int getDeliveryMode() {
        return deliveryMode;
    }

    public long getId() {
        return id;
    }

    /**
     * Returns the stored map itself, so changes made by the caller show up in this Talk.
     */
    public Map<String, String> getLinks() {
        return links;
    }

    public long getStartTime() {
        return startTime;
    }

    public int getStatus() {
        return status;
    }

    public String getTalkId() {
        return talkId;
    }

    public String getTalkKey() {
        return talkKey;
    }

    public String getTopic() {
        return topic;
    }

    public int getTotalSlides() {
        return totalSlides;
    }

    public void setAuthorName(String authorName) {
        this.authorName = authorName;
    }

    public void setCollaborationId(String collaborationId) {
        this.collaborationId = collaborationId;
    }

    public void setDeliveryMode(int deliveryMode) {
        this.deliveryMode = deliveryMode;
    }

    public void setId(long id) {
        this.id = id;
    }

    public void setLinks(Map<String, String> links) {
        this.links = links;
    }

    public void setScheduledTime(long scheduledTime) {
        this.scheduledTime = scheduledTime;
    }

    public void setStartTime(long startTime) {
        this.startTime = startTime;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public void setTalkId(String talkId) {
        this.talkId = talkId;
    }

    public void setTalkKey(String talkKey) {
        this.talkKey = talkKey;
    }

    public void setTopic(String topic) {
        this.topic = topic;
    }

    public void setTotalSlides(int totalSlides) {
        this.totalSlides = totalSlides;
    }

    @Override
    public int describeContents() {
        // Returns 0 because the parcel holds no file descriptors.
        return 0;
    }
}

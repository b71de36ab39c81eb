/*
 * Gson-mapped session description holding identifiers, timing values, status, links, organization
 * data and scheduling data. The no-argument constructor supplies defaults that Gson keeps for keys
 * missing from the JSON. Fields without @SerializedName bind by their own names, while sessionName
 * reads "name" and joinUrl reads "joinURL". Apart from toString, the class only stores and returns
 * values.
 */
package com.zoho.showtime.viewer.model;

import java.util.Map;

import unnamed.StringBuilderFactory;
import unnamed.TextJoiner;
import com.google.gson.annotations.SerializedName;

public class Session {

  /**
   * Compared against sessionType, which is a string field, so this constant and the schedule types
   * are strings too.
   */
  public static final String SESSION_TYPE_BREAKOUT = "5";

  public static final String SCHEDULE_TYPE_ONCE = "0";
  public static final String SCHEDULE_TYPE_RECURRING = "1";
  /**
   * Negative codes that share one range, running from -1 to -5.
   */
  public static final int JOIN_LIMIT_EXCEEDED = -2;
  public static final int REGISTRATION_LIMIT_EXCEEDED = -1;
  public static final int SESSION_DID_NOT_OCCUR = -3;
  public static final int SESSION_STATUS_COMPLETED = -4;
  public static final int SESSION_DELETED = -5;
  public String sessionType;
  @SerializedName("deletedTime")
  public long deletedTime;
  @SerializedName("id")
  public long id;
  @SerializedName("talkKey")
  public String talkKey;
  @SerializedName("resourceId")
  public String resourceId;
  @SerializedName("scheduledTime")
  public long scheduledTime;
  @SerializedName("startTime")
  public long startTime;
  @SerializedName("sessionId")
  public String sessionId;
  @SerializedName("status")
  public int status;
  @SerializedName("links")
  public Map<String, String> links;
  @SerializedName("collaborationId")
  public String collaborationId;
  @SerializedName("authorName")
  public String authorName;
  @SerializedName("deliveryMode")
  public int deliveryMode;
  @SerializedName("time")
  public long time;
  @SerializedName("name")
  public String sessionName;
  @SerializedName("topic")
  public String topic;
  public long currentSystemTime;
  public long scheduledEndTime;
  public String orgId;
  @SerializedName("totalSlides")
  public int totalSlides;
  @SerializedName("description")
  public String description;
  public String zaid;
  public String scheduledBy;
  @SerializedName("joinURL")
  public String joinUrl;
  public String referrer;
  public String timezone;
  /**
   * Starts at 0, which is not one of the negative codes above.
   */
  public int sessionClosedReason = 0;
  @SerializedName("scheduleType")
  public String scheduleType;
  @SerializedName("thumbnailImageUrl")
  public String thumbnailImageUrl;

  /**
   * Status defaults to 1 and the string fields default to empty rather than null, with a one-time
   * schedule. Because Gson uses this constructor, a payload that omits these keys still leaves
   * getTalkKey and getAuthorName non-null.
   */
  public Session() {
    status = 1;
    talkKey = "";
    authorName = "";
    joinUrl = "";
    scheduleType = Session.SCHEDULE_TYPE_ONCE;
  }

  /**
   * Includes only sessionId and sessionName.
   */
  @Override
  public String toString() {
    return TextJoiner.appendAndClose(StringBuilderFactory.create("[sessionId : ").append(sessionId).append(", sessionName : "), sessionName, "]");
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

  public Map<String, String> getLinks() {
    return links;
  }

  public String getResourceId() {
    return resourceId;
  }

  public long getScheduledTime() {
    return scheduledTime;
  }

  public String getSessionId() {
    return sessionId;
  }

  public long getStartTime() {
    return startTime;
  }

  public int getStatus() {
    return status;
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

  public void setAuthorName(final String authorName) {
    this.authorName = authorName;
  }

  public void setCollaborationId(final String collaborationId) {
    this.collaborationId = collaborationId;
  }

  public void setDeliveryMode(final int deliveryMode) {
    this.deliveryMode = deliveryMode;
  }

  public void setId(final long id) {
    this.id = id;
  }

  public void setLinks(Map<String, String> links) {
    this.links = links;
  }

  public void setResourceId(final String resourceId) {
    this.resourceId = resourceId;
  }

  public void setScheduledTime(long scheduledTime) {
    this.scheduledTime = scheduledTime;
  }

  public void setSessionId(final String sessionId) {
    this.sessionId = sessionId;
  }

  public void setStartTime(final long startTime) {
    this.startTime = startTime;
  }

  public void setStatus(final int status) {
    this.status = status;
  }

  public void setTalkKey(final String talkKey) {
    this.talkKey = talkKey;
  }

  public void setTopic(final String topic) {
    this.topic = topic;
  }

  public void setTotalSlides(final int totalSlides) {
    this.totalSlides = totalSlides;
  }
}

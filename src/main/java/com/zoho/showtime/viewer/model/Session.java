package com.zoho.showtime.viewer.model;

import java.util.Map;

import unnamed.StringBuilderFactory;
import unnamed.TextJoiner;
import unnamed.ViewNameAlias;

/**
 * Session model. Type values are strings, while the closing and limit outcomes are negative ints
 * from -1 to -5.
 */
public class Session {

  public static final String SESSION_TYPE_BREAKOUT = "5";

  public static final String SCHEDULE_TYPE_ONCE = "0";
  public static final String SCHEDULE_TYPE_RECURRING = "1";
  public static final int JOIN_LIMIT_EXCEEDED = -2;
  public static final int REGISTRATION_LIMIT_EXCEEDED = -1;
  public static final int SESSION_DID_NOT_OCCUR = -3;
  public static final int SESSION_STATUS_COMPLETED = -4;
  public static final int SESSION_DELETED = -5;
  public String sessionType;
  @ViewNameAlias("deletedTime")
  public long deletedTime;
  @ViewNameAlias("id")
  public long id;
  @ViewNameAlias("talkKey")
  public String talkKey;
  @ViewNameAlias("resourceId")
  public String resourceId;
  @ViewNameAlias("scheduledTime")
  public long scheduledTime;
  @ViewNameAlias("startTime")
  public long startTime;
  @ViewNameAlias("sessionId")
  public String sessionId;
  @ViewNameAlias("status")
  public int status;
  @ViewNameAlias("links")
  public Map<String, String> links;
  @ViewNameAlias("collaborationId")
  public String collaborationId;
  @ViewNameAlias("authorName")
  public String authorName;
  @ViewNameAlias("deliveryMode")
  public int deliveryMode;
  @ViewNameAlias("time")
  public long time;
  @ViewNameAlias("name")
  public String sessionName;
  @ViewNameAlias("topic")
  public String topic;
  public long currentSystemTime;
  public long scheduledEndTime;
  public String orgId;
  @ViewNameAlias("totalSlides")
  public int totalSlides;
  @ViewNameAlias("description")
  public String description;
  public String zaid;
  public String scheduledBy;
  @ViewNameAlias("joinURL")
  public String joinUrl;
  public String referrer;
  public String timezone;
  /**
   * Stays 0 unless set explicitly.
   */
  public int sessionClosedReason = 0;
  @ViewNameAlias("scheduleType")
  public String scheduleType;
  @ViewNameAlias("thumbnailImageUrl")
  public String thumbnailImageUrl;

  /**
   * Defaults apply when a field is never set. Status starts at 1, the schedule type is a single
   * occurrence ("0"), and the talk key, author name and join URL are empty strings, not null.
   */
  public Session() {
    status = 1;
    talkKey = "";
    authorName = "";
    joinUrl = "";
    scheduleType = Session.SCHEDULE_TYPE_ONCE;
  }

  @Override
  public String toString() {
    // Only the id and name are printed, to keep log lines short.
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

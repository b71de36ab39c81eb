/*
 * Represents one slide-linked conversation entry: the message or question, slide id and number,
 * timestamp, and whether it was sent or received. It can also hold an optional decoded slide
 * thumbnail, the audience details and the presenter answers. The bitmap can be set directly or
 * decoded from raw image bytes with Android's BitmapFactory.
 */
package com.zoho.showtime.viewer.model;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import com.zoho.showtime.viewer.model.answer.PresenterAnswer;

import java.util.List;

import unnamed.PresentorAction;
import unnamed.StringBuilderFactory;
import unnamed.Visibility;

public class SlideConversationMessage {
  private String message;

  private String questionId;

  private String slideId;

  private String audienceTalkMappingId;

  private Bitmap slideBitmap;

  private PresentorAction sentOrReceived;

  private long timestamp;

  /**
   * Defaults to 0 until a slide number is assigned.
   */
  private int slideNo = 0;

  public boolean viewerSeen = false;

  /**
   * Null until an answer type is known.
   */
  public Visibility answerType = null;

  public String audienceQaSessionId;

  public String answerText;

  /**
   * Starts false, and callers set it while a thumbnail is being fetched.
   */
  public boolean isThumbLoading = false;

  public String audienceName;

  public String audienceImageUrl;

  public long answerTime;

  public List<PresenterAnswer> presenterAnswers;

  public void setSlideBitmap(Bitmap bmp) {
    slideBitmap = bmp;
  }

  /**
   * Covers message, slide id and number, timestamp and direction, and leaves out the bitmap and
   * answer fields.
   */
  @Override
  public String toString() {
    return StringBuilderFactory.create("Msg:").append(message).append(" sID:").append(slideId).append(" sNo:").append(slideNo)
        .append(" time:").append(timestamp).append(" sR :").append(sentOrReceived).toString();
  }

  /**
   * Null or empty input leaves the current bitmap untouched. Bytes that BitmapFactory cannot
   * decode make decodeByteArray return null, which replaces any earlier bitmap.
   */
  public void setSlideBitmap(byte[] decodedString) {
    if (decodedString != null && decodedString.length > 0) {
      slideBitmap = BitmapFactory.decodeByteArray(decodedString, 0, decodedString.length);
    }
  }

  public String getAudienceTalkMappingId() {
    return audienceTalkMappingId;
  }

  public String getMessage() {
    return this.message;
  }

  public String getQuestionId() {
    return this.questionId;
  }

  public PresentorAction getSentOrReceived() {
    return this.sentOrReceived;
  }

  public Bitmap getSlideBitmap() {
    return slideBitmap;
  }

  public String getSlideId() {
    return slideId;
  }

  public int getSlideNo() {
    return slideNo;
  }

  public long getTimestamp() {
    return this.timestamp;
  }

  public void setAudienceTalkMappingId(String audienceTalkmappingId) {
    this.audienceTalkMappingId = audienceTalkmappingId;
  }

  public void setMessage(String message) {
    this.message = message;
  }

  public void setQuestionId(String questionId) {
    this.questionId = questionId;
  }

  public void setSentOrReceived(PresentorAction sentOrReceived) {
    this.sentOrReceived = sentOrReceived;
  }

  public void setSlideId(String slideId) {
    this.slideId = slideId;
  }

  public void setSlideNo(int slideNo) {
    this.slideNo = slideNo;
  }

  public void setTimestamp(long timestamp) {
    this.timestamp = timestamp;
  }
}

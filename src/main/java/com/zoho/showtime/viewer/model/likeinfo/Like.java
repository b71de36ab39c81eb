/*
 * Holds one audience like on a talk, optionally tied to a slide and a talk resource, along with
 * its id, time and audience ids. The response is kept as a string, which the constructors produce
 * from a Boolean, so it holds "true" or "false".
 */
package com.zoho.showtime.viewer.model.likeinfo;

public class Like {

    private String id;

    private String response;

    private String talkId;

    private String talkResourceId;

    private String slideId;

    private Long time;

    private String audienceEmotionalId;

    private String audienceInfoId;

    /**
     * Builds a like for a specific slide. response must be non-null because toString is called on
     * it.
     */
    public Like(String slideId, Boolean response, String talkId, String talkResourceId) {
        this.slideId = slideId;
        this.response = response.toString();
        this.talkId = talkId;
        this.talkResourceId = talkResourceId;
    }

    /**
     * Builds a like with only a response; the slide, talk and resource ids and time stay null.
     */
    public Like(Boolean response) {
        this.response = response.toString();
    }

    public String getAudienceEmotionalId() {
        return audienceEmotionalId;
    }

    public String getAudienceInfoId() {
        return audienceInfoId;
    }

    public String getId() {
        return id;
    }

    public String getResponse() {
        return response;
    }

    public String getSlideId() {
        return slideId;
    }

    public String getTalkId() {
        return talkId;
    }

    public String getTalkResourceId() {
        return talkResourceId;
    }

    /**
     * time is a boxed Long but is returned as a primitive, so call this only after time has been
     * set by setTime or by parsing. Neither constructor sets it.
     */
    public long getTime() {
        return time;
    }

    public void setAudienceEmotionalId(String audienceEmotionalId) {
        this.audienceEmotionalId = audienceEmotionalId;
    }

    public void setAudienceInfoId(String audienceInfoId) {
        this.audienceInfoId = audienceInfoId;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setResponse(String response) {
        this.response = response;
    }

    public void setSlideId(String slideId) {
        this.slideId = slideId;
    }

    public void setTalkId(String talkId) {
        this.talkId = talkId;
    }

    public void setTalkResourceId(String talkResourceId) {
        this.talkResourceId = talkResourceId;
    }

    /**
     * The primitive argument is boxed into the Long field.
     */
    public void setTime(long time) {
        this.time = time;
    }

    @Override
    public String toString() {
        // Prints every field in a fixed order; unset fields appear as "null".
        StringBuilder strBuilder = new StringBuilder();
        strBuilder.append("id:")
            .append(id)
            .append(" response:")
            .append(response)
            .append(" talkId:")
            .append(talkId)
            .append(" talkResourceId:")
            .append(talkResourceId)
            .append(" slideId:")
            .append(slideId)
            .append(" time:")
            .append(time)
            .append(" audienceEmotionalId:")
            .append(audienceEmotionalId)
            .append(" audienceInfoId:")
            .append(audienceInfoId);
        return strBuilder.toString();
    }
}

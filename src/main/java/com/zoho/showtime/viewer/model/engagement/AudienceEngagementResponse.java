package com.zoho.showtime.viewer.model.engagement;

public class AudienceEngagementResponse {

    public AudienceEngagement audienceEngagement;

    /**
     * disengage is 1 when the viewer has left the material's synchronised view.
     */
    public static class AudienceEngagement {
        public String talkId;
        public String talkResourceId;
        public String slideId;
        public int disengage;
    }
}

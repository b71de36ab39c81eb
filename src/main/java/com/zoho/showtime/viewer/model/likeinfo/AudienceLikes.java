/*
 * Wraps the likes that Gson reads from the JSON key "like". The list is null when that key is
 * absent.
 */
package com.zoho.showtime.viewer.model.likeinfo;

import java.util.List;

import com.google.gson.annotations.SerializedName;

public class AudienceLikes {
    @SerializedName("like")
    private List<Like> audienceLikes;

    public List<Like> getAudienceLikes() {
        return audienceLikes;
    }

    public void setAudienceLikes(List<Like> audienceLikes) {
        this.audienceLikes = audienceLikes;
    }
}

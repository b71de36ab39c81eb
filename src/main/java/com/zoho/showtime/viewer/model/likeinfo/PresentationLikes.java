/*
 * Holds the likes of a presentation. Gson fills the list from the key "likes" or its alternate
 * "like", so either form of payload binds to the same field.
 */
package com.zoho.showtime.viewer.model.likeinfo;

import com.zoho.showtime.viewer.model.ViewerResponse;

import java.util.List;

import com.google.gson.annotations.SerializedName;

public class PresentationLikes extends ViewerResponse {
    @SerializedName(value = "likes", alternate = "like")
    private List<Like> audienceLikes;

    public List<Like> getAudienceLikes() {
        return audienceLikes;
    }

    public void setAudienceLikes(List<Like> audienceLikes) {
        this.audienceLikes = audienceLikes;
    }
}

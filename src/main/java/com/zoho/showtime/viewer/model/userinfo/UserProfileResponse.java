/*
 * A Gson model: a ViewerResponse whose "RESULT" member is mapped onto a UserProfileResult.
 */
package com.zoho.showtime.viewer.model.userinfo;

import com.zoho.showtime.viewer.model.ViewerResponse;

import com.google.gson.annotations.SerializedName;

public class UserProfileResponse extends ViewerResponse {
    @SerializedName("RESULT")
    public UserProfileResult userProfileResult;
}

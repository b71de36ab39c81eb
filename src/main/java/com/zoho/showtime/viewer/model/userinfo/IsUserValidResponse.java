/*
 * Gson target carrying the raw string under the "RESULT" key, which callers interpret.
 */
package com.zoho.showtime.viewer.model.userinfo;

import com.google.gson.annotations.SerializedName;


public class IsUserValidResponse {

    @SerializedName("RESULT")
    public String result;
}

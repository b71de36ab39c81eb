/*
 * Gson target holding the ThankYou object read from the "thankyoumessage" key.
 */
package com.zoho.showtime.viewer.model.thanks;

import com.google.gson.annotations.SerializedName;


public class ThankYouResponse {

    @SerializedName("thankyoumessage")
    public ThankYou thankYouMessage;
}

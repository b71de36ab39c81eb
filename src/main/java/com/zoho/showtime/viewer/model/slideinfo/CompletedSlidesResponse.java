/*
 * A ViewerResponse that Gson fills with the already presented slides, read from the
 * "presentedslides" JSON key.
 */
package com.zoho.showtime.viewer.model.slideinfo;

import com.zoho.showtime.viewer.model.ViewerResponse;

import java.util.List;
import com.google.gson.annotations.SerializedName;


public class CompletedSlidesResponse extends ViewerResponse {

    /**
     * Stays null when the key is absent from the JSON.
     */
    @SerializedName("presentedslides")
    public List<CompletedSlide> completedSlides;
}

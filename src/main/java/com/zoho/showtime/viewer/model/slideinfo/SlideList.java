/*
 * Gson target that maps the JSON "slides" array onto a list of SlideKey entries.
 */
package com.zoho.showtime.viewer.model.slideinfo;

import java.util.List;
import com.google.gson.annotations.SerializedName;


public class SlideList {

    @SerializedName("slides")
    public List<SlideKey> slidesList;
}

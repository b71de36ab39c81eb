/*
 * Gives a talk's current position: slide id, animation position and slide index, with the index
 * read by Gson from "slideIndex", plus an optional SlideKey.
 */
package com.zoho.showtime.viewer.model.slideinfo;

import unnamed.StringBuilderFactory;
import com.google.gson.annotations.SerializedName;

public class SlideDetails {

    /**
     * Slide-Id
     */
    private String slideId;

    /**
     * Animation position
     */
    private long animIndex;

    /**
     * Slide position
     */
    @SerializedName("slideIndex")
    private int slideNo;

    /**
     * Has no name annotation, so Gson matches it on its field name.
     */
    private SlideKey slide;

    public SlideDetails() {}

    /**
     * Updates the id and the animation position together and leaves slideNo and slide untouched.
     */
    public void set(String id, long animationIndex) {
        slideId = id;
        animIndex = animationIndex;
    }

    @Override
    public String toString() {
        // Prints slideNo, slideId and animIndex in that order, for example SlideDetails = [3, abc,
        // 2].
        return StringBuilderFactory.create("SlideDetails = [").append(slideNo).append(", ").append(slideId).append(", ").append(animIndex).append("]").toString();
    }

    public long getAnimIndex() {
        return animIndex;
    }

    public SlideKey getSlide() {
        return slide;
    }

    public String getSlideId() {
        return slideId;
    }

    public int getSlideNo() {
        return slideNo;
    }

    /**
     * Takes an int although the field and its getter are long, so a caller holding a long position
     * must use set instead.
     */
    public void setAnimIndex(int animIndex) {
        this.animIndex = animIndex;
    }

    public void setSlide(SlideKey slide) {
        this.slide = slide;
    }

    public void setSlideId(String slideId) {
        this.slideId = slideId;
    }

    public void setSlideNo(int slideNo) {
        this.slideNo = slideNo;
    }
}

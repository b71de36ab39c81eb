package com.zoho.showtime.viewer.model.slideinfo;

/**
 * A slide of a talk resource as the server lists it (SlideList.slidesList) and as a slide's details
 * name it (SlideDetails.slide); the app reads none of its fields.
 */
public class SlideKey {
}

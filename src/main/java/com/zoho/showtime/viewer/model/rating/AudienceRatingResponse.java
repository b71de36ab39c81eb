package com.zoho.showtime.viewer.model.rating;

import com.zoho.showtime.viewer.model.ViewerResponse;

/** The server's reply to a sent rating (FeedbackActivity): its error, if any, and the status code. */
public class AudienceRatingResponse extends ViewerResponse {
}

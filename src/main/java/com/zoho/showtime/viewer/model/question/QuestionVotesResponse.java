package com.zoho.showtime.viewer.model.question;

import com.zoho.showtime.viewer.model.ViewerResponse;

import java.util.List;

/** The votes on the questions of a talk (questionvotes.json). */
public class QuestionVotesResponse extends ViewerResponse {

    public List<Vote> votes;
}

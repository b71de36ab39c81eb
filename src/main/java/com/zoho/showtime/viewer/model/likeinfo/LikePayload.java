/*
 * Carries one Like, fixed at construction, inside an ErrorResponse subtype.
 */
package com.zoho.showtime.viewer.model.likeinfo;

import com.zoho.showtime.viewer.model.ErrorResponse;

public final class LikePayload extends ErrorResponse {

	private final Like like;

	public LikePayload(Like like) {
		this.like = like;
	}

	public final Like getLike() {
		return like;
	}
}

/*
 * Response to joining a collaboration, carrying the running talk, the presented slides and the
 * like totals. requiresRefresh uses them to decide whether the caller should refresh. When it
 * returns true, it also clears the session manager's sortPending flag.
 */
package com.zoho.showtime.viewer.model.pex;

import com.zoho.showtime.viewer.model.AudiencePresenterInfo;
import com.zoho.showtime.viewer.model.ViewerResponse;
import com.zoho.showtime.viewer.model.likeinfo.AudienceLikes;
import com.zoho.showtime.viewer.model.slideinfo.CompletedSlidesResponse;

import com.google.gson.annotations.SerializedName;
import unnamed.ViewerSessionManager;

public class JoinCollaborationResponse extends ViewerResponse {

	@SerializedName("runningTalkData")
	public AudiencePresenterInfo runningTalkData;
	@SerializedName("presentedSlidesData")
	public CompletedSlidesResponse completedSlidesResponse;
	@SerializedName("likeData")
	public AudienceLikes totalAudienceLikes;
	private String status;

	/**
	 * Returns true in every case except a non-null status with all three data fields null. For
	 * example, a status with nothing else gives false, while no status at all gives true.
	 */
	public boolean requiresRefresh() {
		boolean requiresRefresh = true;
		//There is a status but no data, return false
		if (status != null && totalAudienceLikes == null && completedSlidesResponse == null && runningTalkData == null) {
			requiresRefresh = false;
		}
		if (requiresRefresh) {
			// Every true result resets the shared sortPending flag, so each call that returns true
			// repeats the reset.
			ViewerSessionManager.INSTANCE.sortPending = false;
		}
		return requiresRefresh;
	}
}

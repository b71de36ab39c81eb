/*
 * Response carrying a ticket payment and a session member. The member binds from either
 * "sessionMember" or "sessionMemberInfo".
 */
package com.zoho.showtime.viewer.model.payment;

import com.zoho.showtime.viewer.model.ViewerResponse;
import com.zoho.showtime.viewer.model.userinfo.SessionMember;

import com.google.gson.annotations.SerializedName;

public class HostedPageResponse extends ViewerResponse {

	@SerializedName("ticketPayment")
	public TicketPayment ticketPayment;

	@SerializedName(value = "sessionMember", alternate = "sessionMemberInfo")
	public SessionMember sessionMember;
}

/*
 * Registration result carrying the returned member record and ticket payment. Success means a
 * member came back with status 1.
 */
package com.zoho.showtime.viewer.model.userinfo;

import com.zoho.showtime.viewer.model.ViewerResponse;
import com.zoho.showtime.viewer.model.payment.TicketPayment;
import com.google.gson.annotations.SerializedName;


public class RegisterResponse extends ViewerResponse {

    @SerializedName("sessionMember")
    public SessionMember sessionMember;

    @SerializedName("ticketPayment")
    public TicketPayment ticketPayment;

    /**
     * A null sessionMember counts as failure instead of throwing.
     */
    public boolean isRegistrationSuccess() {
        return sessionMember != null && sessionMember.status == 1;
    }
}

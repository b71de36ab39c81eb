/*
 * Final response to a registration cancellation, exposing the returned session member through a
 * getter and setter rather than a public field.
 */
package com.zoho.showtime.viewer.model.userinfo;

import com.zoho.showtime.viewer.model.ViewerResponse;
import com.google.gson.annotations.SerializedName;


public final class RegistrationCancelResponse extends ViewerResponse {

    /**
     * Gson fills this private field by reflection, not through the setter.
     */
    @SerializedName("sessionMember")
    private SessionMember sessionMember;

    public final SessionMember getSessionMember() {
        return sessionMember;
    }

    public final void setSessionMember(SessionMember sessionMember) {
        this.sessionMember = sessionMember;
    }
}

/*
 * Response wrapper holding one Audience, printed through that audience's toString.
 */
package com.zoho.showtime.viewer.model;

public class AudienceInfo extends ViewerResponse {
    public Audience audience;

    @Override
    public String toString() {
        return "[audience : " + this.audience + "]";
    }
}
